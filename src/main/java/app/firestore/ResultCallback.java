package app.firestore;

/**
 * Callback interface for asynchronous result handling of Firestore operations.
 * Used to notify the UI layer of success or failure.
 */
public interface ResultCallback {
    /**
     * Called when the data operation is successful.
     * @param message A success message describing the result.
     */
    void onSuccess(String message);

    /**
     * Called when the data operation fails.
     * @param e The exception associated with the failure.
     */
    void onFailure(Exception e);
}
