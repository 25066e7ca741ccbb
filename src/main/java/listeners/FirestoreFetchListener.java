/*
 * Passes a completed user-document read to the screen stored as owner. owner is typed Object and
 * is cast on delivery. It must be a CheckInActivity for kind 1 and a PromoCode for every other
 * kind.
 */
package listeners;

import com.app.rewardplay.Activities.CheckInActivity;
import com.app.rewardplay.Activities.PromoCode;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

// Hands the fetched user document back to the screen that asked for it; the kind names the screen.
public final class FirestoreFetchListener implements OnCompleteListener<DocumentSnapshot> {
    public final Object owner;
    public final int kind;

    public FirestoreFetchListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task<DocumentSnapshot> task) {
        switch (this.kind) {
            case 1:
                // A mismatched owner fails with a ClassCastException, and only when the read
                // completes.
                CheckInActivity.onLoadCoinsComplete((CheckInActivity) this.owner, task);
                return;
            default:
                ((PromoCode) this.owner).onCoinsLoaded(task);
                return;
        }
    }
}
