/*
 * Reports a finished Void task as a passed validation. It does this by calling
 * DeviceValidator.passValidation with the callback given at construction and the task's result.
 * The int kind is kept alongside the callback.
 */
package listeners;

import app.validation.DeviceValidator;
import app.validation.ValidationCallback;

import com.google.android.gms.tasks.OnSuccessListener;

// The device registration write succeeded: validation passes.
public final class TaskSuccessListener implements OnSuccessListener<Void> {
    public final ValidationCallback callback;
    public final int kind;

    public TaskSuccessListener(ValidationCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Void result) {
        // Kind 6 (device registration) is the only kind the app constructs.
        DeviceValidator.passValidation(this.callback, result);
    }
}
