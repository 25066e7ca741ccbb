/*
 * Signs a user in with email and password or with Google, and creates the Firestore account record
 * the first time a Google user signs in. Email sign-in goes straight to MainActivity. The Google
 * path runs signInWithGoogle, then onActivityResult, firebaseAuthWithGoogle and
 * checkUserInFirestore. Its UserCheckListener either forwards a known user through
 * proceedToMainActivity, or checks the device and then collects a mobile number and referral code
 * through showUserInfoDialog and updateUserProfile. The static updateUserProfile and
 * onAccountSaved pair looks up the referrer, reads the reward, saves the profile and writes the
 * follow-up records. Package-visible fields such as auth, firestore, sweetDialog and
 * googleSignInClient are also used by those listener classes.
 */
package com.app.rewardplay.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import app.binding.LoginBinding;
import app.firestore.FirestoreRepository;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;
import util.MapFactory;

import com.app.rewardplay.Dialogs.SweetAlertHelper;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LoginActivity extends AppCompatActivity{
    LoginBinding binding;
    FirebaseAuth auth;
    FirebaseUser user;
    /**
     * Request code that onActivityResult compares against to recognise the Google picker's result;
     * any other code only reaches super.
     */
    private static final int RC_SIGN_IN = 9001;
    SweetAlertHelper sweetDialog;
    private FirestoreRepository firestoreDataManager;
    /**
     * Sent as an extra by proceedToMainActivity for a new user; separate from the amount that
     * updateUserProfile reads from referData.
     */
    int referCoins=250;
    FirebaseFirestore firestore;
    /**
     * Written on each valid submit of the user-info dialog. It is trimmed, so a blank field gives
     * an empty string, not null.
     */
    String enteredReferCode;
    GoogleSignInClient googleSignInClient;

    /**
     * The chosen account comes back asynchronously through onActivityResult, tagged with
     * RC_SIGN_IN.
     */
    private void signInWithGoogle() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException whenever no account came back, including a
                // cancelled picker, so the catch covers both with one dialog.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                sweetDialog.showDialog("Google sign in failed",1);
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding=LoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        firestoreDataManager = new FirestoreRepository();
        sweetDialog = new SweetAlertHelper(this);
        auth=FirebaseAuth.getInstance();
        // Read once here. A session that is already signed in is forwarded to MainActivity further
        // down, after the click listeners are set.
        user=auth.getCurrentUser();
        firestore = FirebaseFirestore.getInstance();
        // Default sign-in options extended with an ID token for the web client id
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(StringIds.default_web_client_id))
                .requestEmail()
                .build();
        googleSignInClient=GoogleSignIn.getClient(this, options);
        binding.btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; format and password rules are left to Firebase,
                // and any failure ends in the same "Wrong Email or Password!" toast.
                String email=binding.edtLogEmail.getText().toString();
                String pass=binding.edtLogPass.getText().toString();
                if(email.isEmpty()){
                    binding.edtLogEmail.setError("Enter Email");
                }else if(pass.isEmpty()){
                    binding.edtLogPass.setError("Enter Password");
                } else{
                    sweetDialog.showDialogWithContext("Logging In","We are Logging in to your account",5);
                    auth.signInWithEmailAndPassword(email,pass).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(Task<AuthResult> task) {
                            // Dismissed before branching, so the progress dialog never stays over
                            // the next screen or the error toast.
                            sweetDialog.dismissDialog();
                            if(task.isSuccessful()){
                                Intent intent=new Intent(LoginActivity.this,MainActivity.class);
                                startActivity(intent);
                                finish();
                                Toast.makeText(LoginActivity.this, "Login Successfully", Toast.LENGTH_SHORT).show();
                            }else {
                                sweetDialog.dismissDialog();
                                Toast.makeText(LoginActivity.this, "Wrong Email or Password!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
        binding.signUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, SignUpActivity.class);
                startActivity(intent);
                // finish() takes this screen off the back stack, so the only way back is for
                // another screen to start LoginActivity again.
                finish();
            }
        });
        binding.edtForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, ForgetActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // finish() does not end onCreate, so for this finishing instance the Google listener and
        // the googleSignIn extra check below still run.
        if(user!=null){
            startActivity(new Intent(this, MainActivity.class));
            finish(); // else back from the main screen returns to login
        }
        binding.googleSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signInWithGoogle();
            }
        });
        // SignUpActivity's Google button hands over here, to the one Google flow
        if(getIntent().getBooleanExtra("googleSignIn",false)){
            signInWithGoogle();
        }
    }
    private void firebaseAuthWithGoogle(GoogleSignInAccount account) {
        // The ID token is present because the options above call requestIdToken. Only the ID token
        // is used; the access-token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        sweetDialog.showDialogWithContext("Authenticating...","Please wait...",5);
        auth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        sweetDialog.dismissDialog();
                        if (task.isSuccessful()) {
                            FirebaseUser user = auth.getCurrentUser();
                            // Existence is decided in checkUserInFirestore by matching the email
                            // in "User Accounts", not by uid.
                            checkUserInFirestore(user);
                        } else {
                            sweetDialog.showDialog("Authentication Failed.",1);
                            updateUserProfile(null,null,null);
                        }
                    }
                });
    }
    private void checkUserInFirestore(FirebaseUser user) {
        String userEmail= user.getEmail();
        // Any document with the same email counts as an existing account, even one stored under a
        // different uid.
        firestore.collection("User Accounts")
                .whereEqualTo("email",userEmail)
                .get()
                .addOnCompleteListener(new UserCheckListener(this,user));
    }
    /**
     * The dialog cannot be cancelled, so it closes only on a valid submit, and the listener fires
     * only then. The check is only that the trimmed length is exactly 10, with no digit check. For
     * example, "12345 6789" keeps its inner space, is 10 characters long and is accepted. The
     * referral field may be left empty.
     */
    final void showUserInfoDialog(UserInfoEnteredListener listener) {
        View dialogView=getLayoutInflater().inflate(LayoutIds.dialog_user_info, null);
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        EditText edtMobile=dialogView.findViewById(ViewIds.edtMobile);
        EditText edtReferral=dialogView.findViewById(ViewIds.edtReferral);
        Button btnSubmit=dialogView.findViewById(ViewIds.btnSubmit);
        btnSubmit.setOnClickListener(v->{
            String mobile=edtMobile.getText().toString().trim();
            enteredReferCode=edtReferral.getText().toString().trim();
            if(mobile.length()!=10){
                edtMobile.setError("Enter valid 10-digit mobile number");
                return;
            }
            dialog.dismiss();
            listener.onUserInfoEntered(mobile,enteredReferCode);
        });
    }


    /**
     * true means a returning user and gets only a toast. false passes enteredReferCode and
     * referCoins, and MainActivity shows its referral dialog only when that code is non-empty.
     */
    final void proceedToMainActivity(Boolean userExists) {
        if(userExists) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            Toast.makeText(this, "Welcome back", Toast.LENGTH_SHORT).show(); // a toast outlives the finished screen, a dialog leaks
        }else{
            Intent intent=new Intent(this, MainActivity.class);
            intent.putExtra("referralCode", enteredReferCode);
            intent.putExtra("referCoins", referCoins);
            startActivity(intent);
            finish();
            sweetDialog.showDialog("Account Created Successfully",2);
        }
    }

    /**
     * The Google path passes a null fullName, so the static overload falls back to the account's
     * display name.
     */
    final void updateUserProfile(FirebaseUser user,String mobile,String referCode){
        updateUserProfile(this, user, null, mobile, referCode);
    }

    // The new-user path, shared with SignUpActivity; a null fullName takes the account's display name (Google)
    static void updateUserProfile(Activity activity, FirebaseUser user, String fullName, String mobile, String referCode){
        // A fresh dialog helper and repository are made on each call, because the method is static
        // and is also called with other activities.
        SweetAlertHelper sweetDialog = new SweetAlertHelper(activity);
        FirestoreRepository firestoreDataManager = new FirestoreRepository();
        // With a null user, nothing at all happens: no dialog and no writes.
        if(user!=null){
            String name=fullName!=null ? fullName : user.getDisplayName();
            String email=user.getEmail();
            String uid=user.getUid();
            String photo;
            photo = user.getPhotoUrl() != null ? user.getPhotoUrl().toString() : null; // Picasso refuses "", null shows the placeholder
            String createdRefCode;
            // The email must contain "@", or substring(0, -1) throws. For the local part
            // "abcdefgh", prefix is "abc" and suffix is "fgh", giving "ABCFGH". For "abcd", the
            // suffix is the whole part, giving "ABCABCD". For "ab", the result is "ABAB".
            String localPart = email.substring(0, email.lastIndexOf("@"));
            String prefix = localPart.length() >= 3 ? localPart.substring(0, 3) : localPart;
            String suffix = localPart.length() >= 6 ? localPart.substring(localPart.length() - 3) : localPart;
            createdRefCode = (prefix +suffix).toUpperCase();
            // This dialog stays up through both queries and the save, until onAccountSaved
            // dismisses it.
            sweetDialog.showDialogWithContext("Finalizing...","Creating your account...",5);
            firestoreDataManager.db.collection("User Accounts")
                    .whereEqualTo("referCode", referCode)
                    .get()
                    .addOnCompleteListener(referResultTask -> {
                        String referrerUid = null;
                        boolean isValidReferral = false;
                        // The first matching document is taken as the referrer. A failed query and
                        // a code with no match both count as "no referral", so account creation
                        // still goes ahead.
                        if (referResultTask.isSuccessful() && !referResultTask.getResult().isEmpty()) {
                            DocumentSnapshot referrerDoc = referResultTask.getResult().getDocuments().get(0);
                            referrerUid = referrerDoc.getId();
                            isValidReferral = true;
                        }
                        // Effectively final copies, so the nested lambda can capture them.
                        String finalReferrerUid = referrerUid;
                        boolean finalIsValidReferral = isValidReferral;
                        firestoreDataManager.db.collection("referData").get()
                                .addOnCompleteListener(referDataTask -> {
                                    // If referData cannot be read, this 250 is used. Every
                                    // document with a coins field overwrites it, so the last one
                                    // in query order wins.
                                    int referCoins = 250;
                                    if (referDataTask.isSuccessful() && referDataTask.getResult() != null) {
                                        QuerySnapshot result = referDataTask.getResult();
                                        for (DocumentSnapshot doc : result.getDocuments()) {
                                            if (doc.exists()) {
                                                Long coins = doc.getLong("coins");
                                                if (coins != null) {
                                                    referCoins = coins.intValue();
                                                }
                                            }
                                        }
                                    } else {
                                        Toast.makeText(activity, "Error loading referData", Toast.LENGTH_SHORT).show();
                                    }
                                    // With a valid referral and referData coins of 300,
                                    // finalReferCoins is 300 and totalCoins is 400. Without a
                                    // valid referral they are 0 and 100. The 100 matches the
                                    // baseCoins passed to onAccountSaved.
                                    int finalReferCoins = finalIsValidReferral ? referCoins : 0;
                                    int totalCoins = 100 + finalReferCoins;
                                    // The referrer's code is stored only when the referral was
                                    // valid; otherwise that slot is null.
                                    com.app.rewardplay.Models.UserProfile profile = new com.app.rewardplay.Models.UserProfile(
                                            name,      // Full name
                                            email,     // Email
                                            null,
                                            mobile,         // Mobile number
                                            photo,          // Profile photo
                                            createdRefCode,           // Generated Refer code
                                            "false",
                                            finalIsValidReferral ? referCode : null,//Refer Code
                                            totalCoins,            // Coins
                                            5,
                                            5,
                                            5,
                                            4,
                                            false,
                                            false,
                                            finalIsValidReferral,          // Is valid referral
                                            uid          // UID
                                    );
                                    // The document id is the uid, so saving again for the same
                                    // user overwrites the record instead of adding a second one.
                                    firestoreDataManager.db.collection("User Accounts")
                                            .document(uid)
                                            .set(profile)
                                            .addOnCompleteListener(saveTask ->
                                                    onAccountSaved(activity, sweetDialog, firestoreDataManager, uid, 100, finalIsValidReferral, finalReferrerUid, finalReferCoins, referCode, saveTask));
                                });
                    });
        }
    }
    private static void onAccountSaved(Activity activity, SweetAlertHelper sweetDialog,
                                FirestoreRepository firestoreDataManager, String uid, int baseCoins, boolean isValidReferral,
                                String referrerUid, int referCoins,
                                String enteredReferCode, Task<Void> task) {
        // Dismissed first, so the finalizing dialog closes whether the save succeeded or failed.
        sweetDialog.dismissDialog();

        if (task.isSuccessful()) {
            // Maps ANDROID_ID to uid in "deviceIds". UserCheckListener reads this same document to
            // refuse a second new account on the device.
            String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            Map<String, Object> deviceData = MapFactory.hashMapOf(
                    "uid", uid
            );
            firestoreDataManager.db.collection("deviceIds").document(deviceId).set(deviceData);
            // Proceed to the app
            Intent intent = new Intent(activity, MainActivity.class);
            // MainActivity shows the referral dialog from these extras
            if (isValidReferral) intent.putExtra("referralCode", enteredReferCode).putExtra("referCoins", referCoins);
            // The screen is already finishing when the writes below are issued; none of them is
            // awaited or checked.
            activity.startActivity(intent);
            activity.finish();
            Toast.makeText(activity, "Account Created", Toast.LENGTH_SHORT).show();
            Toast.makeText(activity, "Account Created Successfully", Toast.LENGTH_SHORT).show(); // not a dialog on the finished screen

            // The dd-MM-yy text, in the default locale, is the timestamp on every coin-history
            // record written here.
            String timeStamp = new SimpleDateFormat("dd-MM-yy", Locale.getDefault()).format(Calendar.getInstance().getTime());

            // Sign-up coin history
            firestoreDataManager.db.collection("Coins History")
                    .document(uid).collection("History")
                    .add(new com.app.rewardplay.Models.RewardRecord(baseCoins,
                            "Sing-Up Bonus", timeStamp));

            // Both sides get the same referCoins. The referrer's balance goes up through
            // FieldValue.increment, so concurrent referrals add up instead of overwriting each
            // other.
            if (isValidReferral && referrerUid != null) {
                firestoreDataManager.db.collection("Coins History")
                        .document(uid).collection("History")
                        .add(new com.app.rewardplay.Models.RewardRecord(referCoins,
                                "Refer Code Bonus", timeStamp));

                // Add referral coins to referrer
                firestoreDataManager.db.collection("User Accounts")
                        .document(referrerUid)
                        .update("coins", FieldValue.increment(referCoins));

                firestoreDataManager.db.collection("Coins History")
                        .document(referrerUid).collection("History")
                        .add(new com.app.rewardplay.Models.RewardRecord(referCoins,
                                "Referral Bonus", timeStamp));

                Toast.makeText(activity, "Referral applied. You and your friend received coins!", Toast.LENGTH_LONG).show();
            } else if (enteredReferCode != null && !enteredReferCode.isEmpty()) {
                Toast.makeText(activity, "Invalid referral code", Toast.LENGTH_SHORT).show();
            }
            // Stores yesterday's date as dd/MM/yyyy in the English locale, a different format from
            // the history timestamp above.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            Map<String, Object> dailyCheckData = MapFactory.hashMapOf(
                    "date", new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(calendar.getTime())
            );
            firestoreDataManager.db.collection("Daily Check").document(uid).set(dailyCheckData);
            // All four timer fields start at the same current time, in milliseconds.
            long currentTime = System.currentTimeMillis();
            Map<String, Object> timeData = new HashMap<>();
            timeData.put("time", currentTime);
            timeData.put("time2",currentTime);
            timeData.put("time3",currentTime);
            timeData.put("time4",currentTime);
            firestoreDataManager.db.collection("timer").document(uid).set(timeData);
        } else {
            // Reached only when the profile save failed; no follow-up records are written then.
            Toast.makeText(activity, "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
