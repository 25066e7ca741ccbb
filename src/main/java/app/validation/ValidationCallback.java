/*
 * Receives device-validation outcomes: a pass, or a block with a message.
 */
package app.validation;

public interface ValidationCallback {
    void onValidationPassed();
    void onBlocked(String message);
}
