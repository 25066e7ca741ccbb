// Stand-in for Firebase Auth (com.google.firebase.auth), which is not served here.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String displayName;
    private final String providerId;

    FirebaseUser(String email, String displayName, String providerId) {
        // A new random uid, 28 characters like Firebase's.
        this.uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
        this.email = email;
        this.displayName = displayName;
        this.providerId = providerId;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    // This stand-in keeps no profile photos.
    public Uri getPhotoUrl() {
        return null;
    }

    // The provider the account signs in with ("password" or "google.com").
    public List<? extends UserInfo> getProviderData() {
        return Collections.singletonList((UserInfo) () -> providerId);
    }

    // Removes the account; a deleted user is signed out, as in Firebase.
    public Task<Void> delete() {
        // Always succeeds at once, while Firebase can refuse with a recent-login-required error.
        FirebaseAuth.getInstance().deleteUser(this);
        return Tasks.forResult(null);
    }
}
