/*
 * Turns a Firestore task failure into a ValidationCallback block. Kind 0 reports a registration
 * failure and every other kind reports a device-check failure.
 */
package app.validation;

import com.google.android.gms.tasks.OnFailureListener;

// Reports a failed Firestore task to the callback; the kind selects the message.
public final class FailureCallbackListener implements OnFailureListener {
    public final int kind;
    public final ValidationCallback callback;

    public FailureCallbackListener(ValidationCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception exception) {
        // For example, kind 1 falls to default and calls failDeviceCheck, while kind 0 breaks out
        // and reaches failRegistration below.
        switch (this.kind) {
            default:
                DeviceValidator.failDeviceCheck(this.callback, exception);
                return;
            case 0:
                break;
        }
        DeviceValidator.failRegistration(this.callback, exception);
    }
}
