/*
 * Runs the daily check-in screen. On start it shows a banner ad and loads the user's coin balance.
 * A tap on the daily reward button moves one non-cancelable dialog through a chain of Firestore
 * calls. The chain reads the user's "Daily Check" document and compares its stored day with today;
 * on a new day it reads "User Accounts", writes coins plus 20 and spins plus 1, then stores the
 * new check-in date and a coin-history entry. The same dialog is re-typed for each outcome, and
 * the public static methods let outside callback classes reach the private handlers.
 */
package com.app.rewardplay.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.rewardplay.GoogleAdsManager.AdManager;
import com.app.rewardplay.Models.RewardRecord;
import com.app.rewardplay.Models.UserProfile;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import app.binding.CheckInBinding;
import app.firestore.FirestoreRepository;
import app.firestore.ResultCallback;
import app.res.DrawableIds;
import app.res.RawIds;
import app.res.ViewIds;

import callbacks.RewardConfirmListener;
import listeners.FirestoreFetchListener;
import util.MapFactory;

import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class CheckInActivity extends AppCompatActivity {
    CheckInBinding binding;
    SweetAlertDialog dialog, dialog2;
    AdManager adsManager;
    /**
     * Created in onCreate; every Firestore path here is keyed by its current user id, so it must
     * exist before any click handler runs.
     */
    private FirestoreRepository firestoreDataManager;

    /**
     * Appends a 20-coin entry to the user's "History" subcollection under "Coins History". Its
     * date uses the short dd-MM-yy form, which is separate from the dd/MM/yyyy form the
     * daily-check comparison parses.
     */
    private void addCoinsHistory() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        String date = dateFormat.format(calendar.getTime());

        RewardRecord record = new RewardRecord(20, "Check-In Bonus", date);
        firestoreDataManager
                .db.collection("Coins History")
                .document(firestoreDataManager.getCurrentUserId())
                .collection("History")
                .add(record);
    }
    /**
     * The current time is captured when the button is tapped, before the read. A missing "Daily
     * Check" document leads to the "System Busy" warning rather than a reward, and a failed read
     * shows the error text and closes the dialog.
     */
    private void checkDailyRewardAvailable(SweetAlertDialog loadingDialog) {
        Calendar calendar = Calendar.getInstance();
        Date now = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        firestoreDataManager.db.collection("Daily Check")
                .document(firestoreDataManager.getCurrentUserId())
                .get()
                .addOnSuccessListener(documentSnapshot -> {
                    if (documentSnapshot.exists()) {
                        handleDailyCheckIn(documentSnapshot, now, sdf, loadingDialog);
                    } else {
                        showSystemBusyDialog(loadingDialog);
                    }
                })
                .addOnFailureListener(e -> showCheckFailure(loadingDialog, e));
    }

    /**
     * Non-cancelable so the user cannot close it while the Firestore chain runs; every later
     * outcome either changes its type in place or dismisses it.
     */
    private SweetAlertDialog createLoadingDialog() {
        SweetAlertDialog loadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DCB6"));
        loadingDialog.setTitleText("Loading");
        loadingDialog.setCancelable(false);
        return loadingDialog;
    }

    // Rewards only when today is later than the stored check-in date.
    private void handleDailyCheckIn(DocumentSnapshot documentSnapshot, Date now, SimpleDateFormat sdf, SweetAlertDialog loadingDialog) {
        String storedDate = documentSnapshot.getString("date");

        try {
            // The stored string must be in the same dd/MM/yyyy form that updateDailyCheckDate
            // writes; otherwise parsing fails and the catch only closes the dialog, with no reward
            // and no message.
            Date lastCheckIn = sdf.parse(storedDate);
            // Formatting now and parsing it back drops the time of day, so both values are
            // midnight of their day: 23:59 on one day and 00:01 the next compare as different
            // days, while two taps on the same day compare equal and fall to the already-rewarded
            // branch.
            Date today = sdf.parse(sdf.format(now));
            if (today.after(lastCheckIn)) {
                rewardUserWithCoinsAndSpins(loadingDialog);
            } else {
                showAlreadyRewardedDialog(loadingDialog);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            loadingDialog.dismiss();
        }
    }

    /**
     * Re-reads the account so the new totals are computed from the current coin and spin counts.
     */
    private void rewardUserWithCoinsAndSpins(SweetAlertDialog loadingDialog) {
        firestoreDataManager.db.collection("User Accounts")
                .document(firestoreDataManager.getCurrentUserId())
                .get()
                .addOnSuccessListener(documentSnapshot -> applyRewardToAccount(loadingDialog, documentSnapshot))
                .addOnFailureListener(e -> showRewardError(loadingDialog, e));
    }

    private void showAlreadyRewardedDialog(SweetAlertDialog loadingDialog) {
        showSuccessDialog(loadingDialog, "You have already rewarded, Come back tomorrow", new SweetAlertClickListener(loadingDialog, 0));
    }

    /**
     * Reuses the caller's dialog: changing its type and calling show again turns the loading
     * spinner into the result in place, with the given listener on its only button.
     */
    private void showSuccessDialog(SweetAlertDialog loadingDialog, String message, SweetAlertDialog.OnSweetClickListener listener) {
        loadingDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
        loadingDialog.setTitleText("Success");
        loadingDialog.setContentText(message);
        loadingDialog.setConfirmButton("Dismiss", listener);
        loadingDialog.show();
    }

    private void showSystemBusyDialog(SweetAlertDialog loadingDialog) {
        loadingDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        loadingDialog.setTitleText("System Busy");
        loadingDialog.setContentText("System is busy right now");
        loadingDialog.setConfirmButton("Dismiss", new SweetAlertClickListener(loadingDialog, 1));
        loadingDialog.show();
    }

    /**
     * Requests the "User Accounts" data through the repository with a FirestoreFetchListener.
     * Called at startup and again after the reward dialog closes, so the shown balance follows the
     * stored one; the Log.e calls only mark entry and exit.
     */
    private void loadCoins() {
        Log.e("Functional","[ENTER] loadCoins in Checkin");
        firestoreDataManager.fetchCollectionData("User Accounts",new FirestoreFetchListener(this, 1));
        Log.e("Functional","[EXIT] loadCoins in Checkin");
    }

    /**
     * Each click creates a new MediaPlayer for the sound and attaches a completion listener before
     * starting it.
     */
    private void playButtonClickSound() {
        MediaPlayer click = MediaPlayer.create(this, RawIds.button_click);
        click.setOnCompletionListener(new MediaCompletionListener());
        click.start();
    }

    /**
     * Writes today's date in dd/MM/yyyy, the exact form handleDailyCheckIn parses, to the "Daily
     * Check" collection through the repository; the outcome is only logged.
     */
    private void updateDailyCheckDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        String currentDate = sdf.format(calendar.getTime());

        HashMap dailyCheckData = MapFactory.hashMapOf("date", currentDate);

        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                Log.i("Daily Check-in", "Updated daily check date");
            }

            @Override
            public void onFailure(Exception e) {
                Log.i("Daily Check-in", "Failed to update daily check date");
            }
        };

        firestoreDataManager.updateCollectionData(
                this,
                "Daily Check",
                dailyCheckData,
                callback
        );
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawableResource(DrawableIds.gradient_statusbar);
        binding = CheckInBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        firestoreDataManager = new FirestoreRepository();
        adsManager = AdManager.getInstance(this);

        // Looked up only after setContentView, since the container belongs to the inflated layout.
        FrameLayout bannerContainer = findViewById(ViewIds.bannerAd);
        adsManager.showBannerAd(this, bannerContainer);

        dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        // Fills the coin counter as soon as the screen opens.
        loadCoins();


        binding.dailyReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonClickSound();
                // A fresh dialog per tap, so each check-in attempt carries its own dialog through
                // the whole callback chain.
                SweetAlertDialog loadingDialog = createLoadingDialog();
                loadingDialog.show();

                checkDailyRewardAvailable(loadingDialog);
            }

        });

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.cons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the redeem screen without finishing this one, so back returns here.
                Intent intent = new Intent(CheckInActivity.this, RedeemActivity.class);
                startActivity(intent);
            }
        });

    }
    /**
     * These public static methods only forward to private instance methods, giving callback
     * objects built outside this class a way to reach them with the activity passed in.
     */
    public static void handleRewardFailure(CheckInActivity activity, SweetAlertDialog loadingDialog, Exception e) {
        activity.showRewardError(loadingDialog, e);
    }
    public static void dismissSystemBusyDialog(SweetAlertDialog loadingDialog, SweetAlertDialog clickedDialog) {
        closeBusyDialog(loadingDialog, clickedDialog);
    }
    public static void onRewardDismissed(CheckInActivity activity, SweetAlertDialog loadingDialog, SweetAlertDialog clickedDialog) {
        activity.closeRewardDialog(loadingDialog, clickedDialog);
    }
    public static void onRewardSnapshot(CheckInActivity activity, SweetAlertDialog loadingDialog, DocumentSnapshot documentSnapshot) {
        activity.applyRewardToAccount(loadingDialog, documentSnapshot);
    }

    public static void onLoadCoinsComplete(CheckInActivity activity, Task<DocumentSnapshot> task) {
        activity.onLoadCoins(task);
    }

    public static void dismissAlreadyRewardedDialog(SweetAlertDialog loadingDialog, SweetAlertDialog clickedDialog) {
        closeRewardedDialog(loadingDialog, clickedDialog);
    }

    public static void onDailyCheckFailure(CheckInActivity activity, SweetAlertDialog loadingDialog, Exception e) {
        activity.showCheckFailure(loadingDialog, e);
    }

    private void onLoadCoins(Task<DocumentSnapshot> task) {
        // Each check guards a separate case: a failed task, a null result or a missing document
        // all show the error toast instead of reading coins.
        if (task.isSuccessful() && task.getResult() != null && task.getResult().exists()) {
            UserProfile model = task.getResult().toObject(UserProfile.class);
            // Concatenating with an empty string turns the int into text for the view, e.g. 120
            // shows as "120".
            binding.coins.setText(model.getCoins() + "");
        } else {
            Toast.makeText(CheckInActivity.this, "Error Loading Data!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dismissing matters because the dialog is non-cancelable; without it the user would be left
     * behind the spinner.
     */
    private void showRewardError(SweetAlertDialog loadingDialog, Exception e) {
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        loadingDialog.dismiss();
    }

    private void closeRewardDialog(SweetAlertDialog loadingDialog, SweetAlertDialog clickedDialog) {
        // Reloading after the success dialog closes makes the counter show the new total, e.g. 100
        // becomes 120.
        loadingDialog.dismissWithAnimation();
        loadCoins();
    }

    private static void closeRewardedDialog(SweetAlertDialog loadingDialog, SweetAlertDialog clickedDialog) {
        loadingDialog.dismissWithAnimation();
    }

    private static void closeBusyDialog(SweetAlertDialog loadingDialog, SweetAlertDialog clickedDialog) {
        loadingDialog.dismissWithAnimation();
    }

    private void showCheckFailure(SweetAlertDialog loadingDialog, Exception e) {
        Toast.makeText(CheckInActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        loadingDialog.dismiss();
    }

    private void applyRewardToAccount(SweetAlertDialog loadingDialog, DocumentSnapshot documentSnapshot) {
        UserProfile profile = documentSnapshot.toObject(UserProfile.class);
        // Worked example: a profile with 100 coins and 3 spins is written back as 120 coins and 4
        // spins. Both are absolute values taken from the snapshot read just before, not increments
        // applied on the server.
        int updatedCoins = profile.getCoins() + 20;
        int updatedSpins = profile.getSpins() + 1;

        firestoreDataManager.db
                .collection("User Accounts")
                .document(firestoreDataManager.getCurrentUserId())
                .update("coins", updatedCoins, "spins", updatedSpins)
                // The date, the success and the history only once the reward is stored
                .addOnSuccessListener(unused -> {
                    updateDailyCheckDate();
                    showSuccessDialog(loadingDialog, "You got 20 Coins & 1 Spins", new RewardConfirmListener(4, this, loadingDialog));
                    addCoinsHistory();
                })
                .addOnFailureListener(e -> showRewardError(loadingDialog, e));
    }
}
