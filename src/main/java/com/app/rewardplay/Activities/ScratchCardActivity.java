/*
 * Runs a Firestore-backed scratch-card screen: it loads the user's coins and remaining scratches,
 * credits each revealed amount through updateCoins, and puts the card under a cooldown once
 * scratches run out. After each non-final scratch a 5-second timer re-masks the card. When the
 * cooldown ends, "scratch" is written back as 5. The cooldown start is read as "time2" from the
 * "timer" collection and counts down 60 minutes. currentCoins and currentScratch cache the latest
 * load and are read by updateCoins and the short timer. onCreate must build the reward dialog and
 * the short timer before any reveal, because updateCoins uses both.
 */
package com.app.rewardplay.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.app.rewardplay.GoogleAdsManager.AdManager;
import com.app.rewardplay.Models.UserProfile;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import app.binding.ActivityScratchCardBinding;
import app.firestore.FirestoreRepository;
import app.firestore.ResultCallback;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.RawIds;
import app.res.ViewIds;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Random;

public class ScratchCardActivity extends AppCompatActivity {
    ActivityScratchCardBinding binding;
    Dialog dialog;
    TextView wonCoins, betterLuck, again, youHave_text;
    TextView added;
    AdManager adsManager;
    SweetAlertDialog dialog2;
    Button btnGetCoins;
    CountDownTimer timer,timer2;

    /**
     * Cached from the last successful load only; failed loads leave the previous values, which
     * start at 0.
     */
    private int currentCoins;
    /**
     * Not decremented locally; updateCoins relies on the reload after its write to bring this back
     * in line with the stored count.
     */
    private int currentScratch;
    LottieAnimationView animationView;
    private FirestoreRepository firestoreDataManager;
    /**
     * Shared with RevealHandler, which increments it per reveal and resets it after every third
     * one.
     */
    int clickCounter = 0;
    /**
     * Each call creates its own player and releases it when playback completes, so overlapping
     * sounds do not share a player.
     */
    private void coinSound() {
        MediaPlayer scratchSound = MediaPlayer.create(this, RawIds.coin_sound);

        scratchSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                scratchSound.release();
            }
        });
        scratchSound.start();
    }
    private void dialog2() {
        dialog2 = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        dialog2.getProgressHelper().setBarColor(Color.parseColor("#A5DCB6"));
        dialog2.setTitleText("Ad Loading");
        dialog2.setCancelable(false);
    }

    /**
     * These static entry points forward a finished Firestore task to the matching private handler;
     * each handler casts the result to DocumentSnapshot, so only document-read tasks may be
     * passed.
     */
    public static void onStartCallResult(ScratchCardActivity activity, Task task) {
        activity.handleStartCallResult(task);
    }

    public static void onResetTimer2Result(ScratchCardActivity activity, Task task) {
        activity.handleResetTimer2Result(task);
    }

    public static void onLoadCoinsResult(ScratchCardActivity activity, Task task) {
        activity.handleLoadCoinsResult(task);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The reward dialog must exist before updateCoins runs, since that method fills wonCoins and
     * shows it; being non-cancelable, it closes only through btnGetCoins.
     */
    private void initializeDialog() {
        dialog = new Dialog(this);
        dialog.setContentView(LayoutIds.flip_dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
     * Refreshes both the on-screen values and the cached counts that updateCoins and the short
     * timer read.
     */
    private void handleLoadCoinsResult(Task task) {
        if (task.isSuccessful() && task.getResult() != null && ((DocumentSnapshot) task.getResult()).exists()) {
            UserProfile user = ((DocumentSnapshot) task.getResult()).toObject(UserProfile.class);
            binding.coins.setText(user.getCoins() + "");
            currentCoins = user.getCoins();
            currentScratch = user.getScratch();
            binding.currentSc.setText(String.valueOf(currentScratch));
        } else {
            Toast.makeText(this, "Error Loading Data!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The read completes asynchronously, so currentScratch is not yet updated when this returns.
     */
    private void loadCoins() {
        firestoreDataManager.fetchCollectionData("User Accounts", new FetchCallback(this, 0));
    }

    /**
     * Runs once on open: with scratches left it only reports the count; at zero or below it covers
     * the card and starts the cooldown check through resetTimer2.
     */
    private void handleStartCallResult(Task task) {
        if (task.isSuccessful() && task.getResult() != null && ((DocumentSnapshot) task.getResult()).exists()) {
            DocumentSnapshot document = (DocumentSnapshot) task.getResult();
            UserProfile user = document.toObject(UserProfile.class);
            if (document.exists()) {
                int remainingShows = user.getScratch();
                if (remainingShows > 0) {
                    Toast.makeText(this, "You have left " + remainingShows + " Scratchs", Toast.LENGTH_SHORT).show();

                } else {
                    binding.scratchOverlayImage.setVisibility(View.VISIBLE);

                    resetTimer2();
                }
            }


        } else {
            Toast.makeText(this, "Error Loading Data!", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Remaining cooldown is 3,600,000 ms minus the time since time2; for example, a time2 20
     * minutes ago gives 3,600,000 - 1,200,000 = 2,400,000 ms, so the countdown starts near 40:00.
     */
    private void handleResetTimer2Result(Task task) {
        if (task.isSuccessful() && task.getResult() != null && ((DocumentSnapshot) task.getResult()).exists()) {
            long time2 = ((DocumentSnapshot) task.getResult()).getLong("time2");
            long currentTime = System.currentTimeMillis();
            long timeIn60Minutes = 60 * 60 * 1000;

            long remainingTime = timeIn60Minutes - (currentTime - time2);
            if (remainingTime > 0) {
                timer2 = new CountDownTimer(remainingTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Minutes are not wrapped into hours because the wait never exceeds 60
                        // minutes; 125,000 ms shows as 02:05.
                        int minutes = (int) (millisUntilFinished / 60000);
                        int seconds = (int) (millisUntilFinished / 1000) % 60;

                        // Visibility is reapplied on every tick, so the card stays hidden and the
                        // overlay stays shown for the whole wait.
                        binding.scratchTime.setVisibility(View.VISIBLE);
                        binding.scratchCoin.setVisibility(View.VISIBLE);
                        binding.scratchView.setVisibility(View.GONE);
                        binding.scratchOverlayImage.setVisibility(View.VISIBLE);


                        String timeLeft = String.format("%02d:%02d",  minutes, seconds);
                        binding.scratchTime.setText( "Please Wait till " + timeLeft);
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends, "scratch" is written back as 5, the card is
                        // re-masked, shown and enabled, and a reload follows so the cached count
                        // matches.
                        HashMap<String, Object> coinsAndTickets = new HashMap<>();
                        int newScratch = 5;
                        coinsAndTickets.put("scratch", newScratch);

                        firestoreDataManager.updateCollectionData(ScratchCardActivity.this, "User Accounts", coinsAndTickets, new ResultCallback() {
                            @Override
                            public void onSuccess(String message) {
                            }

                            @Override
                            public void onFailure(Exception e) {
                                Toast.makeText(ScratchCardActivity.this, "Failed to update data!", Toast.LENGTH_SHORT).show();
                            }

                        });
                        binding.scratchView.mask();
                        binding.scratchTime.setVisibility(View.GONE);
                        binding.scratchCoin.setVisibility(View.VISIBLE);
                        binding.scratchView.setVisibility(View.VISIBLE);
                        binding.scratchOverlayImage.setVisibility(View.GONE);
                        binding.scratchView.setEnabled(true);

                        loadCoins();
                    }
                }.start();
            } else {

                // The cooldown has already passed, so scratches are restored at once with no
                // countdown.
                HashMap<String, Object> coinsAndTickets = new HashMap<>();
                int newScratch = 5;
                coinsAndTickets.put("scratch", newScratch);

                firestoreDataManager.updateCollectionData(ScratchCardActivity.this, "User Accounts", coinsAndTickets, new ResultCallback() {
                    @Override
                    public void onSuccess(String message) {
                    }

                    @Override
                    public void onFailure(Exception e) {
                        Toast.makeText(ScratchCardActivity.this, "Failed to update data!", Toast.LENGTH_SHORT).show();
                    }
                });
                binding.scratchView.mask();
                binding.scratchTime.setVisibility(View.GONE);
                binding.scratchView.setEnabled(true);
                binding.scratchCoin.setVisibility(View.VISIBLE);
                binding.scratchOverlayImage.setVisibility(View.GONE);
                loadCoins();

            }
        } else {
            Toast.makeText(this, "Error Loading Data!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds the 5-second timer without starting it; updateCoins starts it after every non-final
     * scratch, and each tick shows the whole seconds left.
     */
    private void resetTimer() {
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.scratchTime.setText(String.valueOf("Wait for " + millisUntilFinished / 1000 + " Sec."));
            }

            @Override
            public void onFinish() {
                // The moment the short wait ends, not the moment of the scratch, is what gets
                // stored as time2.
                long currentTimeInMillis = System.currentTimeMillis();
                binding.scratchView.mask();

                timer.cancel();
                binding.scratchTime.setVisibility(View.GONE);

                // time2 is written only when the cached count is exactly 1. For example, a scratch
                // from 2 writes 1; if the reload finishes within the 5 seconds, currentScratch is
                // 1 when the timer ends and time2 is recorded.
                if (currentScratch == 1) {
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("time2", currentTimeInMillis);
                    firestoreDataManager.updateCollectionData(ScratchCardActivity.this, "timer", data, new ResultCallback() {
                        @Override
                        public void onSuccess(String message) {
                            Log.e("Firestore Time Update", "Time updated successfully.");
                        }

                        @Override
                        public void onFailure(Exception e) {
                            Log.e("Firestore Time Update", "Time update failed.");
                        }
                    });
                } else {
                    Log.e("Firestore Time Update", "Time not update yet");
                }
            }
        };
    }
    /**
     * The "timer" document is handed to handleResetTimer2Result, which decides whether to count
     * down or restore scratches immediately.
     */
    private void resetTimer2() {
        firestoreDataManager.fetchCollectionData("timer", new FetchCallback(this, 2));
    }

    /**
     * Sends the revealed amount under "coins" together with the decremented scratch count. For
     * example, currentScratch 3 gives newScratch 2 and takes the normal branch, which starts the
     * 5-second timer. currentScratch 1 gives 0 and takes the final branch, which stores 0 and
     * starts the cooldown lookup only after the write succeeds.
     */
    final void updateCoins(final int scratchedCoin) {
        int newScratch = currentScratch - 1;

        // Zero or below is treated as the last scratch; the count stored is clamped to 0 rather
        // than a negative value.
        if (newScratch <= 0) {
            wonCoins.setText(scratchedCoin + "");
            coinSound();
            dialog.show();

            HashMap<String, Object> coinsAndTickets = new HashMap<>();
            coinsAndTickets.put("coins", scratchedCoin);
            coinsAndTickets.put("scratch", 0);

            firestoreDataManager.updateCollectionData(ScratchCardActivity.this, "User Accounts", coinsAndTickets, new ResultCallback() {
                @Override
                public void onSuccess(String message) {
                    Toast.makeText(ScratchCardActivity.this, "your Scratch's is over! wait for 60 seconds", Toast.LENGTH_SHORT).show();
                    resetTimer2();

                }

                @Override
                public void onFailure(Exception e) {
                    Toast.makeText(ScratchCardActivity.this, "Something Went Wrong." + e, Toast.LENGTH_SHORT).show();
                }

            });

        } else {

            HashMap<String, Object> coinsAndTickets = new HashMap<>();
            coinsAndTickets.put("coins", scratchedCoin);
            coinsAndTickets.put("scratch", newScratch);

            firestoreDataManager.updateCollectionData(ScratchCardActivity.this, "User Accounts", coinsAndTickets, new ResultCallback() {
                @Override
                public void onFailure(Exception e) {
                    Toast.makeText(ScratchCardActivity.this, "Failed to update data!", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(String message) {
                    Toast.makeText(ScratchCardActivity.this, scratchedCoin+" Coins Added Successfully", Toast.LENGTH_SHORT).show();
                    loadCoins();
                }

            });

            wonCoins.setText(scratchedCoin + "");
            binding.scratchTime.setVisibility(View.VISIBLE);
            // The timer is started only here, so the last scratch never re-masks the card through
            // it; the cooldown path handles masking instead.
            timer.start();
            coinSound();
            dialog.show();
        }
    }

    /**
     * Order matters: the dialog and short timer are created before the reveal listener is
     * attached, and the account read in onStartCall decides whether the card is usable.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawableResource(DrawableIds.gradient_statusbar);
        binding = ActivityScratchCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Initialize the Firestore data manager
        firestoreDataManager = new FirestoreRepository();

        // Initialize and show AdMob banner ad
        adsManager = AdManager.getInstance(this);
        FrameLayout bannerAdContainer = findViewById(ViewIds.bannerAd);
        adsManager.showBannerAd(this, bannerAdContainer);


        initializeDialog();
        loadCoins();
        resetTimer();
        onStartCall();

        Random random = new Random();
        // This initial 0 to 24 value is only displayed; RevealHandler replaces it with a fresh 0
        // to 19 amount before anything is credited.
        final int randomCoins = random.nextInt(25);
        binding.scratchCoin.setText(randomCoins + "");
        binding.scratchView.setRevealListener(new RevealHandler(this
        ));
        // Closing the reward dialog also reloads the account, so the screen shows the counts after
        // the write.
        btnGetCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaPlayer clickSound = MediaPlayer.create(getApplicationContext(), RawIds.button_click);

                clickSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        clickSound.release();
                    }
                });
                clickSound.start();


                dialog.dismiss();
                loadCoins();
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
                Intent intent = new Intent(ScratchCardActivity.this, RedeemActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Stops the cooldown countdown so its ticks and finish handler no longer run on this screen
     * after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer2 != null) {
            timer2.cancel();
        }
    }

    /**
     * Reads the user account at startup; its result goes to handleStartCallResult to show the
     * remaining scratches or start the cooldown.
     */
    public void onStartCall() {
        firestoreDataManager.fetchCollectionData("User Accounts", new FetchCallback(this, 1));
    }
}
