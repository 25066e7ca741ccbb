/*
 * Shows a non-cancelable dialog whose single button either closes it or signs the user out. The
 * button dismisses the dialog and, for any non-empty task, signs out of Firebase. For task "main"
 * it also signs out of the Google client. When that finishes, a kind-0 TaskCompleteListener calls
 * onLogoutComplete, which opens LoginActivity and finishes the activity.
 */
package com.app.rewardplay.Dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;
import com.app.rewardplay.Activities.LoginActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public class LogoutDialog {

    public static void show(Context context, String task) {
        // The dialog is shown in an Activity, and the logout path later finishes that Activity, so
        // any other context returns without showing anything.
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(context).inflate(LayoutIds.access_denied_dialog, null);
        builder.setView(view);

        AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);

        Button logoutBtn = view.findViewById(ViewIds.logout_button);

        // Task "login" only relabels the button CLOSE. Pressing it still signs out of Firebase,
        // because only a null or empty task skips sign-out.
        if (task != null && task.equals("login")) {
            logoutBtn.setText("CLOSE");
        } else {
            logoutBtn.setText("LOGOUT");
        }

        logoutBtn.setOnClickListener(v -> {
            dialog.dismiss();

            if (task == null || task.isEmpty()) return;

            FirebaseAuth.getInstance().signOut();

            if (task.equals("main")) {
                // Sign-in options are derived from the defaults, requesting an ID token for the web client id
                String webClientId = context.getString(StringIds.default_web_client_id);
                GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(webClientId).requestEmail().build();
                // Kind 0 makes the listener cast its target to Context and its argument to
                // Activity, so the order context, activity matters.
                GoogleSignIn.getClient(context, gso).signOut().addOnCompleteListener(new TaskCompleteListener(0, context, activity));

            } else {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public static void onLogoutComplete(Context context, Activity activity, Task task) {
        openLoginScreen(context, activity, task);

    }

    private static void openLoginScreen(Context context, Activity activity, Task task) {

        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        activity.finish();
    }
}
