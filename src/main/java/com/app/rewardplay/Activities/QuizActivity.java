/*
 * Runs an arithmetic quiz that spends a stored number of chances and credits coins for right
 * answers. generateQuestion sets correctAnswer, and setOptions places it with three wrong values
 * on the four buttons. A tap goes through checkAnswer, which ignores further taps for 1.5 seconds;
 * a wrong answer calls updateCoins with 0, and grantCorrectBonus calls it with 5. updateCoins
 * lowers guessChance, may stamp time3 in the timer collection, writes the coins and reloads the
 * profile. When the loaded guessChance is 0, or an answer used the last chance, resetTimer2
 * fetches time3 and handleResetTimerResult counts down the rest of an hour with the buttons
 * disabled, then restores guessChance to 5.
 */
package com.app.rewardplay.Activities;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

import androidx.core.graphics.Insets;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.app.rewardplay.Dialogs.ProgressDialog2;
import com.app.rewardplay.Dialogs.RewardDialog;
import com.app.rewardplay.GoogleAdsManager.AdManager;
import com.app.rewardplay.Models.UserProfile;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.RawIds;
import app.res.ViewIds;
import app.firestore.FirestoreRepository;
import app.firestore.ResultCallback;
import app.binding.ActivityQuizBinding;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Random;

public class QuizActivity extends AppCompatActivity {
    TextView question, result;
    /**
     * correctButton is the option holding correctAnswer; setOptions sets it, and it is highlighted
     * after a wrong tap.
     */
    Button option1, option2, option3, option4, correctButton;
    int correctAnswer;
    ProgressDialog2 progressDialog;
    RewardDialog winDialog;
    ActivityQuizBinding binding;

    private FirestoreRepository firestoreDataManager;

    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load and passed to play for right and wrong answers.
     */
    private int wrong, right;

    int clickCounter = 0;
    boolean answered; // set from an answer until the next question is asked
    AdManager adsManager;

    /**
     * The running wait countdown, kept so it can be cancelled before a new one starts and when the
     * activity is destroyed.
     */
    CountDownTimer timer2;
    /**
     * currentquiz mirrors the last loaded guessChance, or the 5 written at a reset. updatedquiz is
     * the value one answer leaves, and the update callback reads it again.
     */
    int currentquiz, updatedquiz;

    MediaPlayer mp, mp2;

    /* ===== Lifecycle ===== */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawableResource(DrawableIds.gradient_statusbar);


        this.binding = ActivityQuizBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());

        firestoreDataManager = new FirestoreRepository();

        progressDialog = new ProgressDialog2(this);
        winDialog = new RewardDialog(this);

        // Apply padding to the main view to avoid overlap with system bars
        View mainView = findViewById(ViewIds.main);
        // The static helper below pads the root view so content stays clear of the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(mainView, QuizActivity::applyWindowInsets);

        adsManager = AdManager.getInstance(this);
        adsManager.showBannerAd(this, findViewById(ViewIds.bannerAd));


        // Initialize UI components
        question = findViewById(ViewIds.question);
        option1 = findViewById(ViewIds.option1);
        option2 = findViewById(ViewIds.option2);
        option3 = findViewById(ViewIds.option3);
        option4 = findViewById(ViewIds.option4);
        result = findViewById(ViewIds.result);

        // Load sound effects
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        right = soundPool.load(this, RawIds.currect_sound, 1);
        wrong = soundPool.load(this, RawIds.wrong_sound, 1);

        // Each loadCoins call opens the progress dialog and starts its own fetch, and the second
        // generateQuestion replaces the first question.
        loadCoins();
        generateQuestion();
        // Generate initial question
        generateQuestion();
        loadCoins();

        // Handle answer submission
        View.OnClickListener submitAnswerListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button clickedButton = (Button) v;
                // Enabled buttons always show a number written by setOptions. During the wait the
                // buttons show text labels but are disabled, so parseInt never receives those
                // labels.
                int selectedAnswer = Integer.parseInt(clickedButton.getText().toString());
                checkAnswer(clickedButton, selectedAnswer);
            }
        };

        option1.setOnClickListener(submitAnswerListener);
        option2.setOnClickListener(submitAnswerListener);
        option3.setOnClickListener(submitAnswerListener);
        option4.setOnClickListener(submitAnswerListener);

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.cons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens RedeemActivity on top, leaving this quiz in the back stack.
                Intent intent = new Intent(QuizActivity.this, RedeemActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Back goes through the quit confirmation instead of closing at once.
     */
    @Override
    public void onBackPressed() {
        showQuitConfirmationDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer2 != null) timer2.cancel(); // a reload after the wait resets the chances
        soundPool.release();
    }

    /**
     * Builds a question from two operands in 1 to 20 and one of four operators, stores its integer
     * answer in correctAnswer, then lays out the options.
     */
    private void generateQuestion() {
        Random random = new Random();
        int num1 = random.nextInt(20) + 1;  // Random number between 1 and 20
        int num2 = random.nextInt(20) + 1;  // Random number between 1 and 20
        int operation = random.nextInt(4);  // Randomly choose between +, -, *, /

        switch (operation) {
            case 0: // Addition
                correctAnswer = num1 + num2;
                question.setText(num1 + " + " + num2 + " = ?");
                break;
            case 1: // Subtraction
                // Subtraction can go negative, for example 3 - 15 expects -12.
                correctAnswer = num1 - num2;
                question.setText(num1 + " - " + num2 + " = ?");
                break;

            case 2: // Multiplication
                // Products reach at most 20 * 20 = 400.
                correctAnswer = num1 * num2;
                question.setText(num1 + " * " + num2 + " = ?");
                break;
            case 3: // Division
                // Avoid division by zero
                if (num2 == 0) {
                    num2 = 1;
                }
                // Integer division truncates, so 17 / 5 expects 3.
                correctAnswer = num1 / num2;
                question.setText(num1 + " / " + num2 + " = ?");
                break;
        }

        // Generate options (one correct answer and three wrong answers)
        setOptions(random.nextInt(4));
    }

    /**
     * Draws values from 1 to 40 until one differs from correctAnswer. The loop always ends because
     * at most one of the 40 values is excluded, and wrong answers may repeat each other.
     */
    private int generateWrongAnswer() {
        Random random = new Random();
        int wrongAnswer;
        do {
            wrongAnswer = random.nextInt(40) + 1;
        } while (wrongAnswer == correctAnswer);
        return wrongAnswer;
    }

    // Set options with one correct and three wrong answers
    private void setOptions(int correctOption) {
        int[] options = new int[4];
        options[correctOption] = correctAnswer;

        for (int i = 0; i < 4; i++) {
            if (i != correctOption) {
                options[i] = generateWrongAnswer();
            }
        }

        option1.setText(String.valueOf(options[0]));
        option2.setText(String.valueOf(options[1]));
        option3.setText(String.valueOf(options[2]));
        option4.setText(String.valueOf(options[3]));

        switch (correctOption) {
            case 0:
                correctButton = option1;
                break;
            case 1:
                correctButton = option2;
                break;
            case 2:
                correctButton = option3;
                break;
            case 3:
                correctButton = option4;
                break;
        }
    }

    // Check if user's answer is correct
    private void checkAnswer(Button clickedButton, int selectedAnswer) {
        if (answered) return; // taps before the next question would spend more chances and credit again
        answered = true;

        // No coins are written on this path; the right answer only plays its sample, marks the
        // tapped button and shows an interstitial.
        if (selectedAnswer == correctAnswer) {
            soundPool.play(right, 1, 1, 0, 0, 1);
            result.setText("Correct!");
            result.setTextColor(Color.GREEN);
            clickedButton.setBackgroundDrawable(getResources().getDrawable(DrawableIds.correct_button));
            adsManager.showInterstitialAd(QuizActivity.this, new MultiActionListener(selectedAnswer, 0, this));
        } else {
            soundPool.play(wrong, 1, 1, 0, 0, 1);
            result.setText("Incorrect!");
            result.setTextColor(Color.RED);
            correctButton.setBackgroundDrawable(getResources().getDrawable(DrawableIds.correct_button));  // Highlight the correct answer
            clickedButton.setBackgroundDrawable(getResources().getDrawable(DrawableIds.wrong_button));  // Highlight the wrong answer
            // A wrong answer still spends a chance, through updateCoins with 0 coins.
            updateCoins(0, selectedAnswer);
            Toast.makeText(QuizActivity.this, "Incorrect!", Toast.LENGTH_SHORT).show();
        }

        // Delay before resetting buttons and generating new question
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                answered = false;
                resetButtons();
                generateQuestion();  // Generate a new question
            }
        }, 1500);
    }

    /**
     * Passes the chosen answer on so updateCoins can compare it with correctAnswer when deciding
     * whether to stamp time3.
     */
    void grantCorrectBonus(int userChoice){
        updateCoins(5, userChoice);
        Toast.makeText(QuizActivity.this, "Correct!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Wraps the counter after its third increment, so it goes 0, 1, 2, 0.
     */
    private void adsOnClickCount(){

        clickCounter++;
        if(clickCounter >= 3) {
            clickCounter = 0;
        }
    }

    private void resetButtons() {
        option1.setBackgroundDrawable(getResources().getDrawable(DrawableIds.spin_btn_back));
        option2.setBackgroundDrawable(getResources().getDrawable(DrawableIds.spin_btn_back));
        option3.setBackgroundDrawable(getResources().getDrawable(DrawableIds.spin_btn_back));
        option4.setBackgroundDrawable(getResources().getDrawable(DrawableIds.spin_btn_back));
        result.setText("");  // Clear the result text
    }

    /**
     * Plays the coin sample at one fifth volume on a newly created player each time.
     */
    public void playSound() {
        mp = MediaPlayer.create(this, RawIds.coin_sound);
        mp.setVolume(0.2f, 0.2f);
        mp.setOnCompletionListener(new MediaCompletionListener()); // each call makes a new player
        mp.start(); // create() returns a prepared player, so onPrepared below never fires
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                mp.start();
            }
        });
    }

    /**
     * Requests the timer document so the remaining wait can be computed from time3. It runs when
     * the loaded chances are 0 and after an answer uses the last chance.
     */
    private void resetTimer2() {
        Log.e("Functional","[ENTER] resetTimer2 in spin");

        firestoreDataManager.fetchCollectionData(
                "timer",
                new QuizCompleteListener(this, 1)
        );

        Log.e("Functional","[EXIT] resetTimer2  in spin");
    }

    void handleResetTimerResult(Task<DocumentSnapshot> task) {

        if (task.isSuccessful() && task.getResult() != null && task.getResult().exists()) {
            // time3 is the wall-clock millisecond stamp written by updateCoins, so the wait is
            // measured from the last right answer or last-chance answer.
            long savedTime = task.getResult().getLong("time3");  // Retrieve saved time
            long currentTime = System.currentTimeMillis();

            long timeDiff = currentTime - savedTime;
            // For a time3 saved 20 minutes ago, timeDiff is 1,200,000 ms and timeLeft is 2,400,000
            // ms, so a 40-minute countdown starts. After an hour or more, timeLeft is zero or less
            // and the else branch resets at once.
            long timeLeft = 60 * 60 * 1000 - timeDiff; // Total time for the countdown (1 hour)

            if (timeLeft > 0) {
                if (timer2 != null) timer2.cancel(); // the update callback and the reload both start one
                timer2 = new CountDownTimer(timeLeft, 1000) {

                    public void onTick(long millisUntilFinished) {
                        // Converts milliseconds to minutes and seconds, so 61,500 ms shows as
                        // 01:01.
                        String timeLeftFormatted = String.format("%02d:%02d",
                                (int) (millisUntilFinished / 60000),
                                (int) (millisUntilFinished / 1000 % 60));

                        binding.quiztimer.setVisibility(View.VISIBLE);
                        binding.quiztimer.setText(String.valueOf("Quiz open again after "+timeLeftFormatted));

                        // Every tick relabels and disables all four buttons and resets the
                        // question text, so anything another path writes to them is overwritten
                        // within a second while the wait runs.
                        int[] optionIds = {ViewIds.option1, ViewIds.option2, ViewIds.option3, ViewIds.option4};
                        String[] optionLabels = {"Option1", "Option2", "Option3", "Option4"}; // Labels for the options

                        for (int i = 0; i < optionIds.length; i++) {
                            Button button = findViewById(optionIds[i]);
                            button.setText(optionLabels[i]); // Reset text to original name
                            button.setEnabled(false); // Disable the button
                            question.setText("Question"); // Reset question text
                        }

                    }

                    public void onFinish() {
                        // When the hour ends, guessChance is written back as 5 and currentquiz is
                        // set to match.
                        currentquiz = 5;

                        HashMap<String, Object> map = new HashMap<>();
                        map.put("guessChance", currentquiz);

                        firestoreDataManager.updateCollectionData(QuizActivity.this, "User Accounts", map, new ResultCallback() {
                            @Override
                            public void onSuccess(String documentId) {

                            }

                            @Override
                            public void onFailure(Exception e) {
                                Toast.makeText(QuizActivity.this, "Failed to update chances.", Toast.LENGTH_SHORT).show();
                            }
                        });

                        // Hiding Quiz Timer
                        binding.quiztimer.setVisibility(View.GONE); // Hide the timer TextView

                        int[] optionIds = {ViewIds.option1, ViewIds.option2, ViewIds.option3, ViewIds.option4};

                        // The buttons are re-enabled before generateQuestion puts numbers on them,
                        // then the profile is reloaded to show the restored count.
                        for (int optionId : optionIds) {
                            findViewById(optionId).setEnabled(true);
                        }
                        generateQuestion();

                        loadCoins();
                    }
                }.start();
            } else {

                // The wait has already passed, so chances are restored immediately with no
                // countdown.
                currentquiz = 5;

                HashMap<String, Object> map = new HashMap<>();
                map.put("guessChance", currentquiz);

                firestoreDataManager.updateCollectionData(this, "User Accounts", map, new ResultCallback() {
                    @Override
                    public void onSuccess(String documentId) {

                    }

                    @Override
                    public void onFailure(Exception e) {
                        Toast.makeText(QuizActivity.this, "Failed to update chances.", Toast.LENGTH_SHORT).show();
                    }
                });

                binding.quiztimer.setVisibility(View.GONE);
                loadCoins();
            }
        } else {
            Toast.makeText(QuizActivity.this, "Error Loading Data!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The dialog stays up until handleLoadCoinsResult dismisses it, which it does on both
     * outcomes.
     */
    private void loadCoins(){

        progressDialog.showDialog("Loading data...", Color.BLUE);

        firestoreDataManager.fetchCollectionData(
                "User Accounts",
                new QuizCompleteListener(this, 0)
        );
    }

    void handleLoadCoinsResult(Task<DocumentSnapshot> task){
        if (task.isSuccessful() && task.getResult() != null && task.getResult().exists()) {
            progressDialog.dismissDialog();

            UserProfile user = task.getResult().toObject(UserProfile.class);
            binding.coins.setText(user.getCoins() + "");

            // currentquiz is refreshed from the stored guessChance on every load; this is the
            // count updateCoins decrements.
            currentquiz = user.getGuessChance();
            binding.currentQz.setText(String.valueOf(currentquiz));

            // Only exactly zero starts the wait check; updateCoins clamps the stored count at 0.
            if(user.getGuessChance() == 0){
                resetTimer2();
            }

        } else {
            Toast.makeText(QuizActivity.this, "Document does not exist!", Toast.LENGTH_SHORT).show();
            progressDialog.dismissDialog();
        }
    }

    /* ===== DIALOGS ===== */

    private void showQuitConfirmationDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(QuizActivity.this);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(LayoutIds.game_quit_dialog,null);
        alertDialogBuilder.setView(dialogView);

        AlertDialog ad = alertDialogBuilder.create();
        ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so only the yes and no buttons close it: yes finishes the activity, no
        // just dismisses the dialog.
        ad.setCancelable(false);

        View yesButton = dialogView.findViewById(ViewIds.yes);
        View noButton = dialogView.findViewById(ViewIds.no);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
            }
        });
        ad.show();
    }

    /* ===== UPDATED COINS ===== */

    private void updateCoins(int coins, int selectedAnswer) {

        progressDialog.showDialog("Processing...", Color.BLUE);
        // currentquiz changes only on reload. If it is 1, the stored value becomes 0; if it is 0,
        // -1 is clamped and stored as 0.
        updatedquiz = currentquiz-1;

        long currentTime = System.currentTimeMillis();

        HashMap<String, Object> map = new HashMap<>();
        map.put("guessChance", Math.max(updatedquiz, 0));

        firestoreDataManager.updateCollectionData(this, "User Accounts", map, new ResultCallback() {
            @Override
            public void onSuccess(String documentId) {

                progressDialog.dismissDialog();

                // On the last chance the buttons reset and the wait check starts from the stored
                // time3.
                if (updatedquiz <= 0 ) {
                    Toast.makeText(QuizActivity.this, "Your Quiz is over! wait for 60 Minutes", Toast.LENGTH_SHORT).show();
                    resetButtons();
                    resetTimer2();
                }
            }

            @Override
            public void onFailure(Exception e) {

                progressDialog.dismissDialog();
                Toast.makeText(QuizActivity.this, "Failed to update chances.", Toast.LENGTH_SHORT).show();
            }
        });

        // a right answer, and the last chance whatever the answer, saves the start of the wait
        if (selectedAnswer == correctAnswer || updatedquiz <= 0) {

            // For example, a right answer with 3 chances left and a wrong one with 1 left both
            // write the current time; a wrong one with 3 left writes nothing.
            HashMap<String, Object> tiMap = new HashMap<>();
            tiMap.put("time3",currentTime);

            firestoreDataManager.updateCollectionData(this, "timer", tiMap, new ResultCallback() {
                @Override
                public void onSuccess(String documentId) {}

                @Override
                public void onFailure(Exception e) {
                    Toast.makeText(QuizActivity.this, "Failed to update time.", Toast.LENGTH_SHORT).show();
                }
            });

        }

        HashMap<String, Object> coinsMap = new HashMap<>();
        // coins is 5 from grantCorrectBonus or 0 for a wrong answer, and it goes into the coins
        // field as given.
        coinsMap.put("coins", coins);

        firestoreDataManager.updateCollectionData(this, "User Accounts", coinsMap, new ResultCallback() {
            @Override
            public void onSuccess(String documentId) {

                progressDialog.dismissDialog();
                if (coins == 0) return; // a wrong answer wins nothing: no coin sound, no win dialog
                playSound(); // Call playSound on success
                winDialog.showDialog(coins, "You Have Won", v -> {
                    winDialog.dismissDialog();
                    Toast.makeText(QuizActivity.this, coins + " Coins Added Successfully", Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onFailure(Exception e) {

                progressDialog.dismissDialog();
                Toast.makeText(QuizActivity.this, "Failed to update coins.", Toast.LENGTH_SHORT).show();
            }
        });
        // This reload also resets currentquiz from the stored guessChance.
        loadCoins();

    }

    // Pads the view by the system bar insets
    private static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(
                systemBars.left,  // Left padding
                systemBars.top,   // Top padding
                systemBars.right,  // Right padding
                systemBars.bottom // Bottom padding
        );
        // Returning the insets unconsumed lets child views still receive them.
        return insets;
    }



}
