// Stand-in for Cloud Firestore (com.google.firebase.firestore), which is not served here: an in-memory replacement.
// One store per process keeps every document; reads, queries, writes, batches and increments work on it.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    // Every document by its full path ("User Accounts/uid", "Coins History/uid/History/id").
    // Sorted, so a collection lists its documents in id order, as Firestore does.
    final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();

    // For tests only: reads and/or writes fail as they do offline or on a rules denial.
    static boolean readsFail;
    static boolean writesFail;

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    // For tests only: the store lives as long as the process, so each test can start empty.
    public static void resetForTests() {
        INSTANCE.documents.clear();
        failForTests(false, false);
    }

    // For tests only: from now on every read (document and query gets) and/or every write fails.
    public static void failForTests(boolean reads, boolean writes) {
        readsFail = reads;
        writesFail = writes;
    }

    static FirebaseFirestoreException unavailable() {
        return new FirebaseFirestoreException("UNAVAILABLE: The service is currently unavailable.");
    }

    // Settings change nothing for an in-memory store.
    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    // The fields a Map or a POJO writes, in stored form.
    @SuppressWarnings("unchecked")
    static Map<String, Object> fieldsOf(Object data) {
        return (Map<String, Object>) toStored(data);
    }

    // Converts a value the way Firestore stores it: whole numbers as Long, other numbers as Double,
    // dates as Timestamp, maps and lists copied, POJOs as the map of their bean properties.
    static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double || value instanceof Timestamp || value instanceof FieldValue) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Map) {
            Map<String, Object> copy = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // A non-String key throws ClassCastException here, while Firestore throws
                // IllegalArgumentException.
                copy.put((String) entry.getKey(), toStored(entry.getValue()));
            }
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) value) {
                copy.add(toStored(item));
            }
            return copy;
        }
        // Enums and arrays fall through to the bean reader here, while Firestore stores an enum as
        // its name and refuses arrays.
        return beanToMap(value);
    }

    // Public getters (getX, or isX for a boolean) and public fields, as Firestore reads a POJO.
    private static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> map = new HashMap<>();
        try {
            // Annotations such as @Exclude and @PropertyName are ignored here, unlike Firestore.
            for (Method method : bean.getClass().getMethods()) {
                String name = method.getName();
                if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0
                        || method.getDeclaringClass() == Object.class) {
                    continue;
                }
                String property;
                if (name.startsWith("get") && name.length() > 3) {
                    property = name.substring(3);
                } else if (name.startsWith("is") && name.length() > 2 && method.getReturnType() == boolean.class) {
                    property = name.substring(2);
                } else {
                    continue;
                }
                property = Character.toLowerCase(property.charAt(0)) + property.substring(1);
                map.put(property, toStored(method.invoke(bean)));
            }
            for (Field field : bean.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    map.put(field.getName(), toStored(field.get(bean)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not serialize object of class " + bean.getClass().getName(), e);
        }
        return map;
    }
}
