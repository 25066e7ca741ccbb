/*
 * Decides what happens after a Google sign-in once the email query on "User Accounts" returns. A
 * known user goes to MainActivity. A new user's device id is then looked up in "deviceIds": a
 * device that already has an account gets the new Firebase user deleted, signed out of Google and
 * shown LogoutDialog. Otherwise, the user-info dialog leads to profile creation. Any failed lookup
 * signs the user out and shows "Authentication Failed.".
 */
package com.app.rewardplay.Activities;

import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.app.rewardplay.Dialogs.LogoutDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

public class UserCheckListener implements OnCompleteListener<QuerySnapshot> {
    final LoginActivity activity;
    final FirebaseUser user;

    public UserCheckListener(LoginActivity activity, FirebaseUser user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            boolean userExists = false;
            // An empty result leaves userExists false; any returned document makes it true.
            for (QueryDocumentSnapshot document : task.getResult()) {
                if (document.exists()) {
                    userExists = true;
                    break;
                }
            }
            if (userExists) {
                activity.proceedToMainActivity(userExists);
            } else {
                String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                 // This is the device-to-uid document that onAccountSaved writes for every new
                 // account.
                 activity.firestore.collection("deviceIds").document(deviceId).get()
                        .addOnSuccessListener(documentSnapshot -> onDeviceSnapshot(user, documentSnapshot))
                        .addOnFailureListener(e ->{
                                    // Unknown whether this device has an account: sign out, so the user can try again
                                    activity.auth.signOut();
                                    activity.sweetDialog.showDialog("Authentication Failed.", 1);
                                }
                        );
            }
        } else {
            Log.d("FadeMove", "Error getting documents: ", task.getException());
            // As for the device check: unknown whether the user has an account, so sign out and say so
            activity.auth.signOut();
            activity.sweetDialog.showDialog("Authentication Failed.", 1);
        }
    }

    // Static forwarders for LoginCompleteListener, LoginFailureListener and SnapshotSuccessListener
    public static void handleLoginTask(UserCheckListener listener, Task<Void> task) {
        listener.showLogoutDialog(task);
    }

    public static void handleDeleteResult(UserCheckListener listener, Task<Void> task) {
        listener.onUserDeleted(task);
    }

    public static void ignoreFailure(Exception e) {
    }

    public static void handleUserSnapshot(UserCheckListener listener, FirebaseUser user, DocumentSnapshot snapshot) {
        listener.onDeviceSnapshot(user, snapshot);
    }

    /**
     * The delete removes the account that sign-in has only just created, so no profile is ever
     * written for it.
     */
    private void onDeviceSnapshot(FirebaseUser user, DocumentSnapshot snapshot) {
        if (snapshot.exists()) {
            // This device already has an account: remove the new user again
            user.delete().addOnCompleteListener(this::onUserDeleted);
        } else {
            activity.showUserInfoDialog(new UserInfoProvider(this,user));
        }
    }

    private void showLogoutDialog(Task<Void> task) {
        LogoutDialog.show(activity,"login");
    }
    private  void  onUserDeleted(Task<Void> task){

        if(task.isSuccessful()){
            // The Google sign-out runs only after a successful delete, and LogoutDialog appears
            // only once that sign-out completes.
            activity.googleSignInClient.signOut().addOnCompleteListener(this::showLogoutDialog);
        }
        else {
            // On failure, only a toast is shown; the user stays signed in to Firebase.
            Toast.makeText(activity, "Access denied. Failed to delete user.", Toast.LENGTH_SHORT).show();
        }
    }
}
