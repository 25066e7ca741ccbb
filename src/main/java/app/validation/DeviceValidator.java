/*
 * Checks asynchronously that the signed-in Firebase user is the only account tied to this device,
 * and reports the result through a ValidationCallback. It reads the Firestore document keyed by
 * the device's Android ID. A matching uid passes, a different uid blocks, and a missing document
 * is created for this user. Failures of the read or the write go through FailureCallbackListener
 * to the static failure helpers, which ignore the exception and send a fixed message.
 */
package app.validation;

import listeners.TaskSuccessListener;

import android.app.Activity;
import android.provider.Settings;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

public class DeviceValidator {
    public static void failRegistration(ValidationCallback callback, Exception exception) {
        callback.onBlocked("Failed to register device.");
    }

    public static void passValidation(ValidationCallback callback, Void result) {
        callback.onValidationPassed();
    }

    public static void failDeviceCheck(ValidationCallback callback, Exception exception) {
        callback.onBlocked("Device check failed.");
    }

    // Binds the device's Android ID to the signed-in user; another user on the same device is blocked.
    public static void validateOneAccountPerDevice(Activity activity, ValidationCallback callback) {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

        // Blocks at once and never touches Firestore when nobody is signed in.
        if (firebaseUser == null) {
            callback.onBlocked("User not signed in.");
            return;
        }

        final String userId = firebaseUser.getUid();

        // Keying the document by Android ID keeps one record per device.
        final String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);

        final DocumentReference reference = FirebaseFirestore
                .getInstance()
                .collection("deviceIds")
                .document(deviceId);

        // A failed read uses kind 1, which reports "Device check failed."
        reference.get()
                .addOnSuccessListener((DocumentSnapshot doc) -> {
                    if (doc.exists()) {
                        String registeredUserId = doc.getString("uid");

                        // If the stored document has no uid field, registeredUserId is null,
                        // equals returns false and the user is blocked.
                        if (!userId.equals(registeredUserId)) {
                            callback.onBlocked("This device has already been used to register another account.");
                            return;
                        }

                        callback.onValidationPassed();
                        return;
                    }

                    // No record for this device yet, so this user claims it.
                    Map<String, Object> data = new HashMap<>();
                    data.put("uid", userId);

                    // A failed write uses kind 0, which reports "Failed to register device."
                    reference.set(data)
                            .addOnSuccessListener(new TaskSuccessListener(callback, 6))
                            .addOnFailureListener(new FailureCallbackListener(callback, 0));
                })
                .addOnFailureListener(new FailureCallbackListener(callback, 1));
    }
}
