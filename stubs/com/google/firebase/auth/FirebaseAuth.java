// Stand-in for Firebase Auth (com.google.firebase.auth), which is not served here.
// Accounts live in memory for the life of the process; no mail is sent and no server is asked.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String NO_USER =
            "There is no user record corresponding to this identifier. The user may have been deleted.";

    // Accounts by email, and the password of each email account (Google accounts have none).
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    // Registers the account and signs it in.
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // Any address and password are taken here, while Firebase refuses a malformed email or a
        // password under six characters.
        if (users.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthException("The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(email, null, EmailAuthProvider.PROVIDER_ID);
        users.put(email, user);
        passwords.put(email, password);
        return signIn(user);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!users.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthException(NO_USER));
        }
        // A null password throws NullPointerException here, while Firebase throws
        // IllegalArgumentException for a null or empty one.
        if (!password.equals(passwords.get(email))) {
            return Tasks.forException(new FirebaseAuthException("The password is invalid or the user does not have a password."));
        }
        return signIn(users.get(email));
    }

    // The credential's id token is read as the Google account's email; the account is made on
    // first sign-in, named after the part of the email before '@'.
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String email = credential.idToken;
        if (!users.containsKey(email)) {
            users.put(email, new FirebaseUser(email, email.split("@")[0], GoogleAuthProvider.PROVIDER_ID));
        }
        return signIn(users.get(email));
    }

    // No mail can be sent from here: a known address is all the call checks.
    public Task<Void> sendPasswordResetEmail(String email) {
        if (!users.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthException(NO_USER));
        }
        return Tasks.forResult(null);
    }

    public void signOut() {
        currentUser = null;
    }

    void deleteUser(FirebaseUser user) {
        users.remove(user.getEmail());
        passwords.remove(user.getEmail());
        if (user == currentUser) {
            currentUser = null;
        }
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        // The task is already complete on return, while Firebase finishes sign-in asynchronously.
        return Tasks.forResult(() -> user);
    }
}
