/*
 * Runs a prize wheel. A tap picks a random slice, and the wheel's selection listener turns it into
 * a coin amount. An interstitial or rewarded ad is then shown, and its result comes back through
 * the static deliver methods to updateCoins, which writes the coins and one spin less to the user
 * document through FirestoreRepository. Reads of the user document are likewise routed back to
 * private handlers that refresh the coin and spin counts. When no spins remain, those handlers
 * read a stored timestamp and count down a one-hour cooldown before writing 5 spins back. The
 * fields currentSpin, timer and dialog are shared by these steps, so onCreate must build the
 * dialog and the timer before any spin can finish.
 */
package com.app.rewardplay.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import com.app.rewardplay.GoogleAdsManager.AdManager;
import com.app.rewardplay.Models.UserProfile;
import com.app.rewardplay.SpinWheel.WheelSlice;
import com.app.rewardplay.SpinWheel.WheelSelectionListener;

import app.binding.SpinBinding;
import app.firestore.FirestoreRepository;
import app.firestore.ResultCallback;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.RawIds;
import app.res.ViewIds;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class SpinActivity extends AppCompatActivity {

    /**
     * Eight slices in index order. The switch in updateCash relies on the same order, so the
     * topText of slice i must equal the coins paid for index i.
     */
    List<WheelSlice> data;
    TextView wonCoins,betterLuck,added,again,youHave_text;
    Button btnGetCoins;
    Dialog dialog;
    SweetAlertDialog dialog2;
    MediaPlayer mp,mp2;
    private AdManager adsManager;
    private FirestoreRepository firestoreDataManager;
    /**
     * currentSpin mirrors the spins count last read from the user document, or 5 after a cooldown.
     * updatedSpin is that value minus one, floored at 0, and is the count written after a spin.
     */
    int currentSpin,updatedSpin;
    /**
     * Coins won by the latest spin; it is reset to 0 before each lookup.
     */
    long cash;
    /**
     * timer is the 10-second wait between spins, created once in resetTimer and started after each
     * spin that leaves spins. timer2 is the one-hour cooldown, created anew from each timestamp
     * read.
     */
    CountDownTimer timer,timer2;
    int clickCounter = 0; // Counter for ad display logic
    LottieAnimationView animationView;
    private SweetAlertDialog loadingDialog;
    SpinBinding binding;

    private static final int AD_LOAD_TIMEOUT = 10000;



    /**
     * Builds a non-cancellable progress dialog titled for ad loading and stores it in dialog2;
     * this method does not show it.
     */
    private void dialog2(){
        Log.i("Functional", "[ENTER] dialog2  in spin");
        dialog2 = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        dialog2.getProgressHelper().setBarColor(Color.parseColor("#A5DCB6"));
        dialog2.setTitleText("Ad Loading");
        dialog2.setCancelable(false); // Prevent user from dismissing it
        Log.i("Functional", "[EXIT] dialog2  in spin");
    }

    private void coinSound(){
        Log.i("Functional", "[ENTER] coinSound in spin");
        // Each call creates its own player and releases it in its own completion listener, so
        // overlapping coin sounds each free their player when done.
        MediaPlayer mediaPlayer = MediaPlayer.create(this, RawIds.coin_sound);
        mediaPlayer.setOnCompletionListener(mp -> mp.release());
        mediaPlayer.start();
        Log.i("Functional", "[EXIT] coinSound in spin");
    }

    // Static forwarders to the private result handlers
    public static void deliverTimerResult(SpinActivity activity, Task task) {
        activity.handleResetTimerResult(task);
    }

    public static void deliverCoinsResult(SpinActivity activity, Task task) {
        activity.handleLoadCoinsResult(task);
    }

    /**
     * Interstitial and rewarded ads end in the same updateCoins call; the ad kind only decides
     * which ad is shown.
     */
    public static void deliverCashAfterInterstitialAd(SpinActivity activity, String cashUpdated) {
        activity.creditCashAfterInterstitialAd(cashUpdated);
    }

    public static void deliverStartCallResult(SpinActivity activity, Task task) {
        activity.handleStartCallResult(task);
    }

    public static void deliverCashAfterRewardedAd(SpinActivity activity, String cashUpdated) {
        activity.creditCashAfterRewardedAd(cashUpdated);
    }




    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawableResource(DrawableIds.gradient_statusbar);
        binding = SpinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Initialize Firebase Database Helper
        firestoreDataManager = new FirestoreRepository();

        /*** Manage Ads Accordingly ***/
        adsManager =AdManager.getInstance(this);
        adsManager.showBannerAd(this,(FrameLayout) findViewById(ViewIds.bannerAd)); // Show Banner ad
        data = new ArrayList<>();
        // Order matters here. loadCoins and onStartCall are asynchronous reads. winDialog must run
        // before btnGetCoins gets its listener below, because it assigns that field. resetTimer
        // must create timer before updateCoins can call timer.start().
        loadCoins(); // Initial load
        winDialog();
        resetTimer();
        onStartCall();


        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                Color.parseColor("#FF0000"),
                Color.parseColor("#00FF00")}
        );
        gradientDrawable.setCornerRadius(50f);
        // Slices hold the payouts 1, 3, 5, 7, 9, 11, 13 and 0 in index order, alternating light
        // and white backgrounds.
        WheelSlice c0 = new WheelSlice(); c0.topText = "1"; c0.secondaryText = "Coins"; c0.textColor = Color.parseColor("#212121"); c0.color = Color.parseColor("#eceff1"); data.add(c0);
        WheelSlice c1 = new WheelSlice(); c1.topText = "3"; c1.secondaryText = "Coins"; c1.textColor = Color.parseColor("#00cf00"); c1.color = Color.parseColor("#ffffff"); data.add(c1);
        WheelSlice c2 = new WheelSlice(); c2.topText = "5"; c2.secondaryText = "Coins"; c2.textColor = Color.parseColor("#212121"); c2.color = Color.parseColor("#eceff1"); data.add(c2);
        WheelSlice c3 = new WheelSlice(); c3.topText = "7"; c3.secondaryText = "Coins"; c3.textColor = Color.parseColor("#7f00d9"); c3.color = Color.parseColor("#ffffff"); data.add(c3);
        WheelSlice c4 = new WheelSlice(); c4.topText = "9"; c4.secondaryText = "Coins"; c4.textColor = Color.parseColor("#212121"); c4.color = Color.parseColor("#eceff1"); data.add(c4);
        WheelSlice c5 = new WheelSlice(); c5.topText = "11"; c5.secondaryText = "Coins"; c5.textColor = Color.parseColor("#dc0000"); c5.color = Color.parseColor("#ffffff"); data.add(c5);
        WheelSlice c6 = new WheelSlice(); c6.topText = "13"; c6.secondaryText = "Coins"; c6.textColor = Color.parseColor("#212121"); c6.color = Color.parseColor("#eceff1"); data.add(c6);
        WheelSlice c7 = new WheelSlice(); c7.topText = "0"; c7.secondaryText = "Coins"; c7.textColor = Color.parseColor("#008bff"); c7.color = Color.parseColor("#ffffff"); data.add(c7);

        binding.wheelview.setData(data);
        binding.wheelview.setRound(5);



        binding.spinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    mp2 = MediaPlayer.create(getApplicationContext(), RawIds.button_click);
                    mp2.setOnCompletionListener(mp -> mp.release()); // mp2 may be a newer click's player by then
                    mp2.start();

                    /*** Spin Wheel Sound ***/
                    playSound();

                    int index;
                    Random random = new Random();
                    // nextInt(8) gives 0 to 7, one value per slice, each with chance 1/8. For
                    // example, 5 lands on the "11" slice, and updateCash later credits 11.
                    index = random.nextInt(8);
                    binding.wheelview.startLuckyWheelWithTargetIndex(index);
            }
        });

        binding.wheelview.setLuckyRoundItemSelectedListener(new WheelSelectionListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                // Crediting starts from this callback with the index the wheel reports, not from
                // the tap itself.
                updateCash(index);
            }
        });

        btnGetCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), RawIds.button_click);
                mediaPlayer.setOnCompletionListener(mp -> mp.release());
                mediaPlayer.start();
                // The dialog is not cancelable, so this button is its only way out. It dismisses
                // the dialog and builds the ad-loading dialog through dialog2().
                dialog.dismiss();
                dialog2();
            }
        });

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.cons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens RedeemActivity on top; this activity stays on the back stack.
                Intent intent = new Intent(SpinActivity.this, RedeemActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Refreshes the coin label and currentSpin from the user document. A failed task, a null
     * result or a missing document shows an error toast and leaves currentSpin unchanged.
     */
    private void handleLoadCoinsResult(Task task){
        if (task.isSuccessful() && task.getResult() != null && ((DocumentSnapshot) task.getResult()).exists()) {
            DocumentSnapshot document = (DocumentSnapshot) task.getResult();
            UserProfile user = document.toObject(UserProfile.class);
            binding.coins.setText(user.getCoins() + "");
            currentSpin = user.getSpins();
            binding.currentSp.setText(String.valueOf(currentSpin));
        } else Toast.makeText(this, "Error Loading Data!", Toast.LENGTH_SHORT).show();

    }


    /**
     * Reads the user document once at start so the spin button can be blocked when no spins are
     * left.
     */
    public void onStartCall() {
        Log.i("Functional","[ENTER] onStartCall in spin");
        firestoreDataManager.fetchCollectionData("User Accounts", new SpinTaskListener(this,1));
        Log.i("Functional","[EXIT] onStartCall in spin");
    }

    private void handleStartCallResult(Task task) {
        if (task.isSuccessful() && task.getResult() != null && ((DocumentSnapshot) task.getResult()).exists()) {
            // Get data from the document snapshot
            DocumentSnapshot document = (DocumentSnapshot) task.getResult();
            UserProfile user = document.toObject(UserProfile.class);
            int spins = user.getSpins();
            // Zero or negative spins disables the button and reads the stored timestamp to learn
            // whether the cooldown is still running.
            if (spins <= 0) {
                binding.spinBtn.setEnabled(false);
                resetTimer2();
            }
            else  Toast.makeText(this, "You have left "+spins+" Spin", Toast.LENGTH_SHORT).show();

        } else Toast.makeText(this, "Error Loading Data!", Toast.LENGTH_SHORT).show();
    }

    private void resetTimer(){
        Log.i("Functional","[ENTER] resetTimer in spin");
        // A 10,000 ms countdown that ticks each second. It is only created here and is started by
        // updateCoins after a spin that leaves spins.
        timer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick stops the wheel music and keeps the button disabled for the whole
                // wait. The label truncates, so 7,300 ms left shows "Please wait 7 Sec.".
                mp.stop();
                String sDuration = String.valueOf("Please wait " + (millisUntilFinished / 1000)+" Sec.");
                binding.spintimer.setText(sDuration);
                binding.spinBtn.setEnabled(false);
            }

            @Override
            public void onFinish() {
                long currentTime = System.currentTimeMillis();

                timer.cancel();
                binding.spintimer.setVisibility(View.GONE);
                binding.spinBtn.setEnabled(true);
                // The timestamp is written only when currentSpin is 1. A spin that drops spins
                // from 2 to 1 reloads the document; if that reload has landed, this wait ends with
                // one spin left, and its time is the stamp handleResetTimerResult later measures
                // the hour from.
                if(currentSpin==1) {
                    HashMap<String, Object> timestampMap = new HashMap<>();
                    timestampMap.put("time", currentTime);
                    firestoreDataManager.updateCollectionData(SpinActivity.this,"timer", timestampMap, new ResultCallback() {
                        @Override
                        public void onSuccess(String result) {
                            Log.i("Firestore Time Update", "Time updated successfully.");
                        }
                        @Override
                        public void onFailure(Exception exception) {
                            Toast.makeText(SpinActivity.this, "Failed to update time.", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                else Log.i("Firestore Time Update", "Time not update yet");
            }
        };
        Log.i("Functional","[EXIT] resetTimer in spin");
    }

    private void resetTimer2(){
        Log.i("Functional","[ENTER] resetTimer2 in spin");
        // Reads the "timer" document, which holds the stamp written when a spin wait ended.
        firestoreDataManager.fetchCollectionData("timer", new SpinTaskListener(this,2));
        Log.i("Functional","[EXIT] resetTimer2  in spin");
    }

    private void handleResetTimerResult(Task task) {
        if (task.isSuccessful() && task.getResult() != null && ((DocumentSnapshot) task.getResult()).exists()) {
            // Get data from the document snapshot
            DocumentSnapshot document = (DocumentSnapshot) task.getResult();
            long storedTimestamp = document.getLong("time"); // Retrieve timestamp
            long currentTime = System.currentTimeMillis();
            long oneHourMillis = 60 * 60 * 1000; // 1 hour in milliseconds
            // Remaining cooldown is one hour minus the time since the stamp. A stamp 20 minutes
            // old gives 3,600,000 − 1,200,000 = 2,400,000 ms. A stamp more than an hour old gives
            // zero or less and takes the else branch.
            long remainingTime = oneHourMillis - (currentTime - storedTimestamp);

            if (remainingTime > 0) {
                // Start counting if 1 hour has not passed
                timer2 = new CountDownTimer(remainingTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Formats mm:ss from the remaining millis: 2,400,000 gives 40:00 and
                        // 125,000 gives 02:05. Minutes are not wrapped at 60, so a full hour shows
                        // 60:00.
                        String sDuration = String.format("%02d:%02d",
                                (int) (millisUntilFinished / 60000),
                                (int) (millisUntilFinished / 1000 % 60));

                        binding.spintimer.setVisibility(View.VISIBLE);
                        binding.spintimer.setText(String.valueOf("Please Wait till " + sDuration));
                        binding.spinBtn.setEnabled(false);
                    }

                    @Override
                    public void onFinish() {
                        // When the hour runs out, spins are refilled to 5 both locally and in the
                        // user document. The wait label is hidden and a reload refreshes the
                        // labels; a failed write is ignored.
                        currentSpin = 5;
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("spins", currentSpin);
                        firestoreDataManager.updateCollectionData(SpinActivity.this,"User Accounts", map, new ResultCallback() {
                            @Override
                            public void onSuccess(String result) {

                            }

                            @Override
                            public void onFailure(Exception exception) {


                            }
                        });
                        binding.spintimer.setVisibility(View.GONE);
                        binding.spinBtn.setEnabled(true);
                        loadCoins();
                    }
                }.start();
            } else {
                // The cooldown is already over, so the same refill to 5 happens at once, without a
                // countdown.
                currentSpin = 5;
                HashMap<String, Object> map = new HashMap<>();
                map.put("spins", currentSpin);
                firestoreDataManager.updateCollectionData(SpinActivity.this,"User Accounts", map, new ResultCallback() {
                    @Override
                    public void onSuccess(String result) {

                    }

                    @Override
                    public void onFailure(Exception exception) {


                    }
                });
                binding.spintimer.setVisibility(View.GONE);
                binding.spinBtn.setEnabled(true);
                loadCoins();
            }

        } else {
            Toast.makeText(this, "Error Loading Data!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the user document to refresh the coin and spin labels. It is called at start, after
     * each saved spin that leaves spins, and after a cooldown ends.
     */
    private void loadCoins() {
        Log.i("Functional","[ENTER] loadCoins in spin");
        firestoreDataManager.fetchCollectionData("User Accounts", new SpinTaskListener(this,0));
        Log.i("Functional","[EXIT] loadCoins in spin");
    }

    private void updateCash(int index){
        Log.i("Functional","[ENTER] updateCash in spin");
        cash = 0;
        // Payouts mirror the slice labels; any index outside 0 to 7 keeps the 0 set above.
        switch (index){
            case 0: cash = 1; break;
            case 1: cash = 3; break;
            case 2: cash = 5; break;
            case 3: cash = 7; break;
            case 4: cash = 9; break;
            case 5: cash = 11; break;
            case 6: cash = 13; break;
            case 7: cash = 0; break;
        }
        String cashUpdated = String.valueOf(cash);

        // Every third spin shows a rewarded ad instead of an interstitial. The counter goes to 1
        // and 2 (interstitial), then 3 (rewarded), then back to 0. It lives in this activity
        // instance and starts over when the screen is reopened.
        clickCounter++;
        // Display ads based on logic
        if (clickCounter < 3) {
            adsManager.showInterstitialAd(this,new SpinAdListener(this,cashUpdated,0));   // Show InterStitial start app
        } else {
            adsManager.showRewardedAd(this,new SpinAdListener(this,cashUpdated,1));   // Show Reward ad
            clickCounter = 0; // Reset counter
        }
        Log.i("Functional","[EXIT] updateCash in spin");
    }

    private void creditCashAfterRewardedAd(String cashUpdated){
        updateCoins(cashUpdated);
    }

    private void creditCashAfterInterstitialAd(String cashUpdated){
        updateCoins(cashUpdated);
    }

    private void updateCoins(String cashUpdated){
        Log.i("Functional","[ENTER] updateCoins in spin");
        // The string is built from cash in updateCash, so it holds digits only.
        int coins = Integer.parseInt(cashUpdated);
        // One spin is used per credit. With currentSpin 3 the write stores spins 2. With
        // currentSpin 1, or a stale 0, the result is floored to 0 and the final-spin branch runs.
        updatedSpin = currentSpin - 1;
        if (updatedSpin<=0){
            updatedSpin=0;
                wonCoins.setText(""+coins);
                coinSound();
                dialog.show();
                HashMap<String, Object> map = new HashMap<>();
                map.put("coins", coins);
                map.put("spins", updatedSpin);
                // The final spin skips the 10-second timer. After a successful write, resetTimer2
                // reads the timestamp to start the hour-long cooldown.
                firestoreDataManager.updateCollectionData(SpinActivity.this,"User Accounts", map, new ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        Toast.makeText(SpinActivity.this, "your spins is over! wait for 1 hour", Toast.LENGTH_SHORT).show();
                        resetTimer2();
                    }
                    @Override
                    public void onFailure(Exception exception) {
                        Toast.makeText(SpinActivity.this, "Failed to update data!", Toast.LENGTH_SHORT).show();
                    }
                });
        }
        else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("coins", coins);
            map.put("spins", updatedSpin);
            firestoreDataManager.updateCollectionData(SpinActivity.this,"User Accounts", map, new ResultCallback() {
                @Override
                public void onSuccess(String result) {
                    Toast.makeText(SpinActivity.this, coins + " Coins Added Successfully", Toast.LENGTH_SHORT).show();
                    // Reloading on success brings currentSpin up to date, since the next
                    // updatedSpin is computed from it.
                    loadCoins();
                }
                @Override
                public void onFailure(Exception exception) {
                    Toast.makeText(SpinActivity.this, "Failed to update data!", Toast.LENGTH_SHORT).show();
                }
            });
            wonCoins.setText("" + coins);
            // Coin Sound and Dialog
            binding.spintimer.setVisibility(View.VISIBLE);
            coinSound();
            dialog.show();
            // Starts the 10-second wait that keeps the spin button disabled until the timer's
            // onFinish.
            timer.start();
        }
        Log.i("Functional","[EXIT] updateCoins in spin");
    }

    /**
     * Builds the win dialog once and binds its views into fields that updateCoins and the
     * get-coins button reuse. It must run before anything calls dialog.show() or sets wonCoins.
     */
    private void winDialog(){
        dialog = new Dialog(SpinActivity.this);
        dialog.setContentView(LayoutIds.flip_dialog);
        if (dialog.getWindow()!=null){
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so back presses and outside taps can't close it; only btnGetCoins
            // does.
            dialog.setCancelable(false);
        }
        wonCoins = dialog.findViewById(ViewIds.wonCoins);
        btnGetCoins = dialog.findViewById(ViewIds.btnGetCoins);
        youHave_text = dialog.findViewById(ViewIds.youHave);
        added = dialog.findViewById(ViewIds.added);
        betterLuck = dialog.findViewById(ViewIds.congrats);
        again = dialog.findViewById(ViewIds.again);
        animationView = dialog.findViewById(ViewIds.LottieAnimation);
        youHave_text.setText("You Have Won");
        again.setText("You are playing great, win more");
        added.setText("Coins Added Successfully");
        betterLuck.setText("Congratulations");
        animationView.setAnimation(RawIds.gift_prize);
    }

    /**
     * Called on each spin tap. The player is kept in mp so the ticks of the 10-second timer can
     * stop it.
     */
    public void playSound(){
        if (mp != null) mp.release(); // the previous spin's player, else each spin leaks one
        mp = MediaPlayer.create(this,RawIds.spin_wheel_music);
        mp.setVolume(0.2f, 0.2f);
        mp.start(); // create() returns a prepared player, so onPrepared below never fires
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mp.start();
            }
        });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the cooldown countdown so its ticks no longer touch this activity's views once it
        // is destroyed.
        if (timer2 != null) timer2.cancel();
        finish();
    }

}
