// Stand-in for Cloud Firestore (com.google.firebase.firestore), which is not served here: an in-memory replacement.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.Map;

// A document as it was when read; later writes don't change it.
public class DocumentSnapshot {
    private final String id;
    // Null when the document does not exist.
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data == null ? null : FirebaseFirestore.fieldsOf(data);
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getData() {
        return data == null ? null : FirebaseFirestore.fieldsOf(data);
    }

    public Object get(String field) {
        // A dotted path is read as one top-level key, while Firestore walks into nested maps.
        return data == null ? null : data.get(field);
    }

    public String getString(String field) {
        return typed(field, String.class);
    }

    // Any stored number answers, a Double (left by increment(double)) as its long value.
    public Long getLong(String field) {
        Number value = typed(field, Number.class);
        return value == null ? null : value.longValue();
    }

    public Boolean getBoolean(String field) {
        return typed(field, Boolean.class);
    }

    public Timestamp getTimestamp(String field) {
        return typed(field, Timestamp.class);
    }

    // Firestore's typed getters fail on a value of another type rather than convert it.
    private <T> T typed(String field, Class<T> type) {
        Object value = get(field);
        if (value != null && !type.isInstance(value)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return type.cast(value);
    }

    // Fills a new instance through its public setters (setX for field x) or public fields;
    // fields the class has no place for are skipped.
    public <T> T toObject(Class<T> valueType) {
        if (data == null) {
            return null;
        }
        try {
            Constructor<T> constructor = valueType.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                String name = entry.getKey();
                // Annotations such as @PropertyName, @DocumentId and @Exclude are not read here,
                // unlike Firestore.
                Method setter = findSetter(valueType, "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
                if (setter != null) {
                    Class<?> type = setter.getParameterTypes()[0];
                    if (entry.getValue() != null || !type.isPrimitive()) {
                        setter.invoke(object, convert(entry.getValue(), type, name));
                    }
                    continue;
                }
                Field field = findField(valueType, name);
                if (field != null && (entry.getValue() != null || !field.getType().isPrimitive())) {
                    field.set(object, convert(entry.getValue(), field.getType(), name));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of class " + valueType.getName(), e);
        }
    }

    private static Method findSetter(Class<?> type, String name) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == 1
                    && !Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        return null;
    }

    private static Field findField(Class<?> type, String name) {
        try {
            Field field = type.getField(name);
            return Modifier.isStatic(field.getModifiers()) ? null : field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    // Numbers take the property's numeric type; a Timestamp becomes a Date where one is wanted;
    // anything else must already fit, as in Firestore.
    private static Object convert(Object value, Class<?> type, String name) {
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                // An out-of-range value wraps silently here, while Firestore throws for a number
                // outside the 32-bit range.
                return number.intValue();
            }
            if (type == long.class || type == Long.class) {
                return number.longValue();
            }
            if (type == double.class || type == Double.class) {
                return number.doubleValue();
            }
            if (type == float.class || type == Float.class) {
                return number.floatValue();
            }
        }
        if (value instanceof Timestamp && type == Date.class) {
            return ((Timestamp) value).toDate();
        }
        // A nested map is not turned into a POJO here and fails the type check, while Firestore
        // maps nested objects recursively.
        if (value == null || (type == boolean.class ? value instanceof Boolean : type.isInstance(value))) {
            return value;
        }
        throw new RuntimeException("Could not deserialize object. Failed to convert value of type "
                + value.getClass().getName() + " to " + type.getSimpleName() + " (found in field '" + name + "')");
    }
}
