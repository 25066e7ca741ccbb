/*
 * Lets a user request a Firebase password-reset email. The button checks the email field, shows a
 * progress dialog and calls sendPasswordResetEmail. On completion it either returns to the login
 * screen or shows an error toast. A second link goes back to login without sending anything.
 */
package com.app.rewardplay.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import app.binding.ForgetBinding;

import androidx.appcompat.app.AppCompatActivity;

public class ForgetActivity extends AppCompatActivity {

    ForgetBinding binding;

    FirebaseAuth auth;
    ProgressDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ForgetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        auth = FirebaseAuth.getInstance();

        // Built once in onCreate and shown for each request; both completion branches dismiss it.
        dialog = new ProgressDialog(this);
        dialog.setTitle("Please Wait");
        dialog.setMessage("Getting Details...");

        binding.btnForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = binding.edtForgetEmail.getText().toString();
                // Only an empty field is rejected here; any other text is passed to Firebase,
                // which decides whether the address is accepted.
                if (email.isEmpty()) {
                    binding.edtForgetEmail.setError("Enter Email");
                } else {
                    dialog.show();
                    auth.sendPasswordResetEmail(email).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                dialog.dismiss();
                                Toast.makeText(ForgetActivity.this, "We have send reset link, " +
                                        "Please check your email inbox!", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(ForgetActivity.this, LoginActivity.class);
                                startActivity(intent);
                                // Finishing removes this screen from the back stack, so pressing
                                // back on the login screen does not return here.
                                finish();
                            }else {
                                dialog.dismiss();
                                // Every failure cause gets this same message about the address.
                                Toast.makeText(ForgetActivity.this, "Please Enter Correct" +
                                        " Email Address", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                }
            }
        });

        binding.BacktoLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ForgetActivity.this,LoginActivity.class);
                startActivity(intent);
                // Also finished, matching the success path, so this screen is not left behind
                // login.
                finish();
            }
        });
    }
}
