/*
 * Email sign-up. The form is checked field by field and only the first failing field is flagged.
 * Then the Firebase Auth user is created and the device is checked before the new user is handed
 * to LoginActivity.updateUserProfile. If the device check blocks, the just-created auth user is
 * deleted and the logout dialog opens, so no account is kept. The Google and already-registered
 * buttons hand over to LoginActivity and close this screen.
 */
package com.app.rewardplay.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.SignUpBinding;
import app.validation.DeviceValidator;
import app.validation.ValidationCallback;

import com.app.rewardplay.Dialogs.LogoutDialog;
import com.app.rewardplay.Dialogs.SweetAlertHelper;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * Email sign-up: creates the Firebase user, then writes the account through Login's new-user
 * path (LoginActivity.updateUserProfile), which opens Main.
 */
public class SignUpActivity extends AppCompatActivity {
    SignUpBinding binding;
    FirebaseAuth auth;
    SweetAlertHelper sweetDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SignUpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sweetDialog = new SweetAlertHelper(this);
        auth = FirebaseAuth.getInstance();

        binding.btnSignUp.setOnClickListener(v -> {
            String name = binding.edtName.getText().toString().trim();
            String email = binding.edtEmail.getText().toString().trim();
            String mobile = binding.edtMobile.getText().toString().trim();
            // Only the password is left untrimmed, so leading or trailing spaces count as part of
            // it.
            String pass = binding.edtPassword.getText().toString();
            String referCode = binding.edtRefer.getText().toString().trim();
            if (name.isEmpty()) {
                binding.edtName.setError("Enter Name");
            } else if (email.isEmpty()) {
                binding.edtEmail.setError("Enter Email");
            } else if (mobile.length() != 10) {
                // The same rule as Login's new-user dialog
                binding.edtMobile.setError("Enter valid 10-digit mobile number");
            } else if (pass.isEmpty()) {
                binding.edtPassword.setError("Enter Password");
            } else {
                // The dialog stays up until the auth call completes and is dismissed first thing
                // in the callback, on success and on failure alike.
                sweetDialog.showDialogWithContext("Signing Up", "We are creating your account", 5);
                auth.createUserWithEmailAndPassword(email, pass).addOnCompleteListener(task -> {
                    sweetDialog.dismissDialog();
                    if (task.isSuccessful()) {
                        // createUserWithEmailAndPassword signs the new user in, so getCurrentUser
                        // returns that user here.
                        checkDeviceAndSave(auth.getCurrentUser(), name, mobile, referCode);
                    } else {
                        Toast.makeText(this, "Sign Up Failed: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        // Google sign-up is Login's Google flow, so Login runs it
        binding.btnGoogleSignUp.setOnClickListener(v -> {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("googleSignIn", true);
            startActivity(intent);
            // finish takes sign-up off the back stack, so pressing Back in Login does not return
            // here.
            finish();
        });

        binding.alreadyAccount.setOnClickListener(v -> {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });
    }

    // One account per device, as on Login's Google path: a device bound to another account gets no new one
    private void checkDeviceAndSave(FirebaseUser user, String name, String mobile, String referCode) {
        DeviceValidator.validateOneAccountPerDevice(this, new ValidationCallback() {
            @Override
            public void onValidationPassed() {
                // The name, mobile and refer code are the trimmed values captured when the button
                // was pressed.
                LoginActivity.updateUserProfile(SignUpActivity.this, user, name, mobile, referCode);
            }

            @Override
            public void onBlocked(String message) {
                // The dialog opens once the delete completes, whatever its outcome, because the
                // listener does not look at the task.
                user.delete().addOnCompleteListener(task -> LogoutDialog.show(SignUpActivity.this, "login"));
            }
        });
    }
}
