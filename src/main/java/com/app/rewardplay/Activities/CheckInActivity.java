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

import callbacks.AdCallback;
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
    private FirestoreRepository firestoreDataManager;

    private void addCoinsHistory() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        String date = dateFormat.format(calendar.getTime());

        RewardRecord model = new RewardRecord(20, "Check-In Bonus", date);
        firestoreDataManager
                .db.collection("Coins History")
                .document(firestoreDataManager.getCurrentUserId())
                .collection("History")
                .add(model);
    }
    private void checkDailyRewardAvailable(SweetAlertDialog pd_) {
        Calendar calendar = Calendar.getInstance();
        Date date_ = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        firestoreDataManager.db.collection("Daily Check")
                .document(firestoreDataManager.getCurrentUserId())
                .get()
                .addOnSuccessListener(documentSnapshot -> {
                    if (documentSnapshot.exists()) {
                        handleDailyCheckIn(documentSnapshot, date_, sdf, pd_);
                    } else {
                        showSystemBusyDialog(pd_);
                    }
                })
                .addOnFailureListener(e -> showCheckFailure(pd_, e));
    }

    private SweetAlertDialog createLoadingDialog() {
        SweetAlertDialog pd = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pd.getProgressHelper().setBarColor(Color.parseColor("#A5DCB6"));
        pd.setTitleText("Loading");
        pd.setCancelable(false);
        return pd;
    }

    // Rewards only when today is later than the stored check-in date.
    private void handleDailyCheckIn(DocumentSnapshot documentSnapshot, Date date_, SimpleDateFormat sdf, SweetAlertDialog pd_) {
        String storedDate = documentSnapshot.getString("date");

        try {
            Date date2 = sdf.parse(storedDate);
            Date formattedDate_ = sdf.parse(sdf.format(date_));
            if (formattedDate_.after(date2)) {
                rewardUserWithCoinsAndSpins(pd_);
            } else {
                showAlreadyRewardedDialog(pd_);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            pd_.dismiss();
        }
    }

    private void rewardUserWithCoinsAndSpins(SweetAlertDialog pd_) {
        firestoreDataManager.db.collection("User Accounts")
                .document(firestoreDataManager.getCurrentUserId())
                .get()
                .addOnSuccessListener(documentSnapshot -> applyRewardToAccount(pd_, documentSnapshot))
                .addOnFailureListener(e -> showRewardError(pd_, e));
    }

    private void showAlreadyRewardedDialog(SweetAlertDialog pd_) {
        showSuccessDialog(pd_, "You have already rewarded, Come back tomorrow", new SweetAlertClickListener(pd_, 0));
    }

    private void showSuccessDialog(SweetAlertDialog pd_, String message, SweetAlertDialog.OnSweetClickListener listener) {
        pd_.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
        pd_.setTitleText("Success");
        pd_.setContentText(message);
        pd_.setConfirmButton("Dismiss", listener);
        pd_.show();
    }

    private void showSystemBusyDialog(SweetAlertDialog pd_) {
        pd_.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        pd_.setTitleText("System Busy");
        pd_.setContentText("System is busy right now");
        pd_.setConfirmButton("Dismiss", new SweetAlertClickListener(pd_, 1));
        pd_.show();
    }

    private void loadCoins() {
        Log.e("Functional","[ENTER] loadCoins in Checkin");
        firestoreDataManager.fetchCollectionData("User Accounts",new FirestoreFetchListener(this, 1));
        Log.e("Functional","[EXIT] loadCoins in Checkin");
    }

    private void playButtonClickSound() {
        MediaPlayer click = MediaPlayer.create(this, RawIds.button_click);
        click.setOnCompletionListener(new MediaCompletionListener());
        click.start();
    }

    private void updateDailyCheckDate() {
        SimpleDateFormat sdf_ = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        Calendar calendar_ = Calendar.getInstance();
        String currentDate = sdf_.format(calendar_.getTime());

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

        FrameLayout bannerContainer = findViewById(ViewIds.bannerAd);
        adsManager.showBannerAd(this, bannerContainer);

        dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loadCoins();


        binding.dailyReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonClickSound();
                SweetAlertDialog pd_ = createLoadingDialog();
                pd_.show();

                checkDailyRewardAvailable(pd_);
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
                Intent intent = new Intent(CheckInActivity.this, RedeemActivity.class);
                startActivity(intent);
            }
        });

    }
    public static void handleRewardFailure(CheckInActivity activity, SweetAlertDialog pd_, Exception e) {
        activity.showRewardError(pd_, e);
    }
    public static void dismissSystemBusyDialog(SweetAlertDialog pd_, SweetAlertDialog sDialog) {
        closeBusyDialog(pd_, sDialog);
    }
    public static void onRewardDismissed(CheckInActivity activity, SweetAlertDialog pd_, SweetAlertDialog sDialog) {
        activity.closeRewardDialog(pd_, sDialog);
    }
    public static void onRewardSnapshot(CheckInActivity activity, SweetAlertDialog pd_, DocumentSnapshot documentSnapshot) {
        activity.applyRewardToAccount(pd_, documentSnapshot);
    }

    public static void onLoadCoinsComplete(CheckInActivity activity, Task<DocumentSnapshot> task) {
        activity.onLoadCoins(task);
    }

    public static void dismissAlreadyRewardedDialog(SweetAlertDialog pd_, SweetAlertDialog sDialog) {
        closeRewardedDialog(pd_, sDialog);
    }

    public static void onDailyCheckFailure(CheckInActivity activity, SweetAlertDialog pd_, Exception e) {
        activity.showCheckFailure(pd_, e);
    }

    private void onLoadCoins(Task<DocumentSnapshot> task) {
        if (task.isSuccessful() && task.getResult() != null && task.getResult().exists()) {
            UserProfile model = task.getResult().toObject(UserProfile.class);
            binding.coins.setText(model.getCoins() + "");
        } else {
            Toast.makeText(CheckInActivity.this, "Error Loading Data!", Toast.LENGTH_SHORT).show();
        }
    }

    private void showRewardError(SweetAlertDialog pd_, Exception e) {
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        pd_.dismiss();
    }

    private void closeRewardDialog(SweetAlertDialog pd_, SweetAlertDialog sDialog) {
        pd_.dismissWithAnimation();
        loadCoins();
    }

    private static void closeRewardedDialog(SweetAlertDialog pd_, SweetAlertDialog sDialog) {
        pd_.dismissWithAnimation();
    }

    private static void closeBusyDialog(SweetAlertDialog pd_, SweetAlertDialog sDialog) {
        pd_.dismissWithAnimation();
    }

    private void showCheckFailure(SweetAlertDialog pd_, Exception e) {
        Toast.makeText(CheckInActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        pd_.dismiss();
    }

    private void applyRewardToAccount(SweetAlertDialog pd_, DocumentSnapshot documentSnapshot) {
        UserProfile profile = documentSnapshot.toObject(UserProfile.class);
        int updatedCoins = profile.getCoins() + 20;
        int updatedSpins = profile.getSpins() + 1;

        firestoreDataManager.db
                .collection("User Accounts")
                .document(firestoreDataManager.getCurrentUserId())
                .update("coins", updatedCoins, "spins", updatedSpins)
                // The date, the success and the history only once the reward is stored
                .addOnSuccessListener(unused -> {
                    updateDailyCheckDate();
                    showSuccessDialog(pd_, "You got 20 Coins & 1 Spins", new AdCallback(4, this, pd_));
                    addCoinsHistory();
                })
                .addOnFailureListener(e -> showRewardError(pd_, e));
    }
}
