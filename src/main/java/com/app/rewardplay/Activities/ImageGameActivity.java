/*
 * Runs a timed image quiz of up to ten questions, allowed once per day according to a timestamp
 * stored remotely. On creation it fetches the "timer" document: a missing, failed or expired
 * timestamp leads straight to loadQuestions, otherwise a dialog that cannot be dismissed counts
 * down and loads the questions when the wait ends. Questions are shuffled, capped and shown one at
 * a time; each answer tap or ten-second timeout advances currentQuestionIndex, and the round ends
 * in showEndGameDialog once the index passes the last question. That dialog stores the score and a
 * new play timestamp, then offers a retry or an exit. The two CountDownTimers and the SoundPool
 * are shared state that onDestroy stops.
 */
package com.app.rewardplay.Activities;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.firestore.FirestoreRepository;
import app.firestore.ResultCallback;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.RawIds;
import app.res.ViewIds;
import com.app.rewardplay.GoogleAdsManager.AdManager;
import com.app.rewardplay.Models.Question;
import com.app.rewardplay.Models.UserProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ImageGameActivity extends AppCompatActivity {


    /**
     * Upper bound on questions per round; a collection with fewer documents gives a shorter round,
     * for example 7 documents give "1/7" through "7/7".
     */
    private final int MAX_QUESTIONS = 10;
    /**
     * Position in selectedQuestions; checkAnswer and the timer's onFinish advance it, and only
     * resetGame sets it back to zero.
     */
    private int currentQuestionIndex = 0;
    private List<Integer> usedQuestionIndexes = new ArrayList<>();

    private ImageView questionImage;
    private Button option1, option2, option3, option4;
    private TextView timerText;
    private TextView coins;
    private TextView scoreText;
    private TextView wrongCountText;
    private TextView correctCountText;
    /**
     * Each correct answer adds 3, so a full ten-question round scores at most 30.
     */
    private int score = 0, correctCount = 0, wrongCount = 0;

    private TextView questionCountText;

    private FirestoreRepository firestoreDataManager;
    private ProgressBar loadingSpinner;
    private CountDownTimer timer;
    private CountDownTimer cooldownTimer; // kept so onDestroy can stop it

    private List<DocumentSnapshot> allQuestions;
    /**
     * A subList view over the shuffled allQuestions, not a separate copy, so it is replaced
     * whenever allQuestions is reloaded.
     */
    private List<DocumentSnapshot> selectedQuestions;

    SoundPool soundPool;

    private Question currentQuestion;
    AdManager adsManager;

    /**
     * Sound IDs returned by SoundPool.load and later passed to play.
     */
    private int gameOverSound, right, wrong;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The transparent status bar lets the window's gradient background show through behind it.
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        getWindow().setBackgroundDrawableResource(DrawableIds.gradient_statusbar);

        setContentView(LayoutIds.activity_image_game);

        firestoreDataManager = new FirestoreRepository();
        adsManager = AdManager.getInstance(this);

        // The views are looked up before the remote calls below start, because their callbacks
        // write to these views.
        questionImage = findViewById(ViewIds.question_image);
        option1 = findViewById(ViewIds.option1);
        option2 = findViewById(ViewIds.option2);
        option3 = findViewById(ViewIds.option3);
        option4 = findViewById(ViewIds.option4);
        scoreText = findViewById(ViewIds.score_text);
        timerText = findViewById(ViewIds.timer_text);
        coins = findViewById(ViewIds.coins);
        loadingSpinner = findViewById(ViewIds.loading_spinner);
        questionCountText = findViewById(ViewIds.question_count_text);
        correctCountText = findViewById(ViewIds.correct_count_text);
        wrongCountText = findViewById(ViewIds.wrong_count_text);

        // The eligibility check and the coin load run asynchronously, so their callbacks may
        // arrive in either order.
        checkGameEligibility();
        soundPool();
        loadCoins();

        // One listener serves all four buttons: it passes the button's visible text to
        // checkAnswer, so scoring depends on the shuffled labels and not on which button was
        // pressed.
        View.OnClickListener listener = v -> checkAnswer(((Button) v).getText().toString());
        option1.setOnClickListener(listener);
        option2.setOnClickListener(listener);
        option3.setOnClickListener(listener);
        option4.setOnClickListener(listener);

    }

    private void checkGameEligibility() {
        firestoreDataManager.fetchCollectionData("timer", task -> handleEligibilityResult(task));
    }

    // Eligibility result handler: a day must pass between two games
    private void handleEligibilityResult(Task<DocumentSnapshot> task) {

        // All three conditions must hold before the timestamp is read; any other outcome falls
        // through to the branch that allows play.
        if (task.isSuccessful() && task.getResult() != null && task.getResult().exists()) {

            Long lastPlayedTime = task.getResult().getLong("time5");

            if (lastPlayedTime == null) {
                // No timestamp -> allow play
                Log.i("checkGameEligibility", "No cooldown time set, allow game");
                loadQuestions();
                return;
            }

            long currentTime = System.currentTimeMillis();

            // 86,400,000 ms is 24 hours. For example, a game 20 hours ago gives a difference of
            // 72,000,000, which is under the limit, so remaining is 14,400,000 ms, or four hours.
            if (currentTime - lastPlayedTime < 86400000L) {
                // still on cooldown
                long remaining = (86400000L - (currentTime - lastPlayedTime));
                Log.i("checkGameEligibility", "Cooldown active, remaining: " + remaining);
                blockGameForCooldown(remaining);
            } else {
                // cooldown over -> allow play
                Log.i("checkGameEligibility", "Cooldown over, allow game");
                loadQuestions();
            }

        } else {
            // Document missing or request failed -> allow play
            Log.i("checkGameEligibility", "Timer document missing or fetch failed, allow game");
            loadQuestions();
        }
    }

    // Block game and show cooldown dialog
    private void blockGameForCooldown(long remaining) {
        final Dialog cooldownDialog = new Dialog(this);
        cooldownDialog.setContentView(LayoutIds.dialog_cooldown);

// Make the dialog window background transparent **before** showing it
        if (cooldownDialog.getWindow() != null) {
            cooldownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // With cancelling turned off, the back button cannot close the dialog and expose the quiz
        // during the wait; only the exit button or the end of the countdown closes it.
        cooldownDialog.setCancelable(false);

        final TextView countdownText = cooldownDialog.findViewById(ViewIds.cooldown_timer_text);
        final Button exitButton = cooldownDialog.findViewById(ViewIds.btn_exit_game);

        CountDownTimer countDownTimer = new CountDownTimer(remaining, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Hours are not reduced modulo 24, but remaining is always under a day here. For
                // example, 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5
                // seconds, shown as "01:02:05".
                int hours = (int) (millisUntilFinished / (1000 * 60 * 60));
                int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                int seconds = (int) ((millisUntilFinished / 1000) % 60);

                countdownText.setText(String.format("Come back in %02d:%02d:%02d", hours, minutes, seconds));
            }

            @Override
            public void onFinish() {
                cooldownDialog.dismiss();
                // When the wait finishes while the screen is open, the quiz starts without a
                // second eligibility check.
                loadQuestions();
            }
        };

        // set listeners on the exit button
        exitButton.setOnClickListener(v -> handleCooldownExit(cooldownDialog, v));

        // start timer and show dialog
        cooldownTimer = countDownTimer;
        countDownTimer.start();
        cooldownDialog.show();
    }

    // Static forwarders for ImageGameClickListener and ImageGameCompleteListener
    public static void invokeCooldownExit(ImageGameActivity activity, Dialog dialog, View view) {
        activity.handleCooldownExit(dialog, view);
    }

    public static void invokeEndGameRetry(ImageGameActivity activity, Dialog dialog, View view) {
        activity.handleEndGameRetry(dialog, view);
    }

    public static void invokeEndGameExit(ImageGameActivity activity, Dialog dialog, View view) {
        activity.handleEndGameExit(dialog, view);
    }

    public static void invokeEligibilityResult(ImageGameActivity activity, Task<DocumentSnapshot> task) {
        activity.handleEligibilityResult(task);
    }

    public static void invokeLoadCoinsResult(ImageGameActivity activity, Task<DocumentSnapshot> task) {
        activity.handleLoadCoinsResult(task);
    }

    // Exit action of the cooldown dialog
    private void handleCooldownExit(Dialog dialog, View view) {
        dialog.dismiss();
        // Finishing the activity triggers onDestroy, which cancels the running cooldown timer.
        finish();
    }

    private void loadCoins() {
        firestoreDataManager.fetchCollectionData("User Accounts", task -> handleLoadCoinsResult(task));
    }

    // Load coins result handler
    private void handleLoadCoinsResult(Task<DocumentSnapshot> task) {
        if (task.isSuccessful() && task.getResult() != null && task.getResult().exists()) {
            // Only the coins value of the mapped profile is shown; it is not kept in a field and
            // plays no part in scoring.
            UserProfile userProfile = task.getResult().toObject(UserProfile.class);
            coins.setText(String.valueOf(userProfile.getCoins()));
        } else {
            Toast.makeText(ImageGameActivity.this, "Error Loading Data!", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadQuestions() {
        showLoading(true);
        // The whole Image_Quiz collection is fetched, and the random subset is chosen on the
        // device.
        firestoreDataManager.db.collection("Image_Quiz").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                // The spinner is hidden on success and on failure alike, so after a failed load
                // the buttons are visible again but hold no question.
                showLoading(false);
                if (task.isSuccessful() && task.getResult() != null) {
                    allQuestions = task.getResult().getDocuments();
                    if (allQuestions.size() > 0) {
                        // Shuffle the quiz
                        Collections.shuffle(allQuestions);
                        // Get the first 'MAX_QUESTIONS' from the shuffled quiz
                        selectedQuestions = allQuestions.subList(0, Math.min(MAX_QUESTIONS, allQuestions.size()));
                        // Load the first question
                        loadNewQuestion();
                    } else {
                        // No questions available
                        showEndGameDialog();
                    }
                } else {
                    Toast.makeText(ImageGameActivity.this, "Failed to load questions", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void loadNewQuestion() {
        // This guard is the only exit taken from the timeout path, so after the last timeout the
        // round ends here.
        if (currentQuestionIndex >= selectedQuestions.size()) {
            // All questions answered, show end game dialog
            showEndGameDialog();
            return;
        }

        // Get the current question in sequence
        DocumentSnapshot document = selectedQuestions.get(currentQuestionIndex);
        currentQuestion = document.toObject(Question.class);

        // Update the total questions count
        questionCountText.setText((currentQuestionIndex + 1) + "/" + selectedQuestions.size());

        updateUIWithQuestion();
        // A new ten-second timer starts for every question; the old one has already been cancelled
        // or has finished.
        startTimer();
    }
    private void updateUIWithQuestion() {
        if (currentQuestion != null) {
            Glide.with(this).load(currentQuestion.getImageUrl()).into(questionImage);
            List<String> options = new ArrayList<>();
            options.add(currentQuestion.getOption1());
            options.add(currentQuestion.getOption2());
            options.add(currentQuestion.getOption3());
            options.add(currentQuestion.getOption4());
            // The four option labels are shuffled separately from the question order, so the
            // correct answer lands on a random button. Because answers are matched by text, two
            // options with the same text would both count as correct.
            Collections.shuffle(options);
            option1.setText(options.get(0));
            option2.setText(options.get(1));
            option3.setText(options.get(2));
            option4.setText(options.get(3));
        }
    }

    private void checkAnswer(String answerText) {
        // The timer is cancelled first so its onFinish cannot also count this question as wrong
        // and move the index forward a second time.
        if (timer != null) timer.cancel();
        // Without a loaded question, a tap only stops the timer and changes nothing else.
        if (currentQuestion != null) {
            if (answerText.equals(currentQuestion.getCorrectOption())) {
                soundPool.play(right, 1, 1, 0, 0, 1);
                score += 3; // Increase score
                correctCount++;
                correctCountText.setText("Correct: " + correctCount);
            } else {
                soundPool.play(wrong, 1, 1, 0, 0, 1);
                wrongCount++;
                wrongCountText.setText("Wrong: " + wrongCount);
            }
            scoreText.setText("Score: " + score);
            currentQuestionIndex++;
            // This check makes sure the round ends as soon as the last answer is given, without
            // going through the guard in loadNewQuestion.
            if (currentQuestionIndex < selectedQuestions.size()) {
                loadNewQuestion();
            } else {
                showEndGameDialog();
            }
        }
    }

    private void resetGame() {
        score = 0;
        correctCount = 0;
        wrongCount = 0;
        currentQuestionIndex = 0;
        scoreText.setText("Score: " + score);
        correctCountText.setText("Correct: " + correctCount);
        wrongCountText.setText("Wrong: " + wrongCount);
        // usedQuestionIndexes is cleared here, but nothing else in the class reads it or adds to
        // it.
        usedQuestionIndexes.clear();
        checkGameEligibility(); // a retry is a new game, so the day's wait holds
        // currentQuestion is left unchanged, so a tap before the new questions arrive is still
        // scored against the last question of the previous round.
        loadCoins();
    }

    private void showEndGameDialog() {
        // The score and the play timestamp are written every time the dialog appears, including
        // the case where the collection was empty and the score is 0.
        storeFinalScore(score);
        soundPool.play(gameOverSound, 1, 1, 0, 0, 1);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutIds.game_over_dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        TextView finalScoreText = dialog.findViewById(ViewIds.yourScore);
        finalScoreText.setText("Your score: " + score);
        Button retry = dialog.findViewById(ViewIds.retry);

        Button exit = dialog.findViewById(ViewIds.exit);
        retry.setOnClickListener(v -> handleEndGameRetry(dialog, v));
        exit.setOnClickListener(v -> handleEndGameExit(dialog, v));
        // Turning off cancelling forces a choice between retry and exit, so the finished quiz
        // cannot be played on with an index past the end.
        dialog.setCancelable(false);
        dialog.show();
    }

    // Retry action of the game-over dialog
    private void handleEndGameRetry(Dialog dialog, View view) {
        // resetGame starts a new eligibility check; if the timestamp written by storeFinalScore
        // has already been saved, that check shows the cooldown dialog and does not load
        // questions.
        resetGame();
        dialog.dismiss();
    }

    // Exit action of the game-over dialog
    private void handleEndGameExit(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    private void startTimer() {
        timerText.setText("10");
        // Ticks arrive every 100 ms, but the shown value is whole seconds rounded down, so it
        // changes about once a second; for example, 9,950 ms shows "Time Left 09".
        timer = new CountDownTimer(10000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerText.setText(String.format(Locale.getDefault(), "Time Left %02d", (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                Toast.makeText(ImageGameActivity.this, "Time's up!", Toast.LENGTH_SHORT).show();
                // A timeout counts as wrong but adds no points, and it moves on through
                // loadNewQuestion rather than through checkAnswer.
                wrongCount++;
                wrongCountText.setText("Wrong: " + wrongCount);
                currentQuestionIndex++;
                loadNewQuestion();
            }
        }.start();
    }

    private void showLoading(boolean isLoading) {
        // The answer buttons are hidden while loading, so no tap can reach checkAnswer during a
        // fetch.
        loadingSpinner.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        option1.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        option2.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        option3.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        option4.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        if (isLoading) timerText.setVisibility(View.GONE);
        else timerText.setVisibility(View.VISIBLE);
    }

    private void soundPool() {
        // The pool allows at most 10 streams at once on the music stream. The loads run
        // asynchronously, so a sound played before it has finished loading may not be heard.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        gameOverSound = soundPool.load(this, RawIds.bit_sound, 1);
        right = soundPool.load(this, RawIds.currect_sound, 1);
        wrong = soundPool.load(this, RawIds.wrong_sound, 1);
    }

    private void storeFinalScore(int finalScore) {


        HashMap<String, Object> coinsData = new HashMap<>();
        // The round's score is sent under the "coins" key; whether it is added to the stored
        // balance or replaces it depends on updateCollectionData.
        coinsData.put("coins", finalScore);

        ResultCallback coinsCallback = new ResultCallback() {
            @Override
            public void onSuccess(String messageOrId) {
                Toast.makeText(ImageGameActivity.this, finalScore + " Coins Updated Successfully", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Exception e) {
                Log.i("checkGameEligibility", e.getMessage());
            }
        };
        firestoreDataManager.updateCollectionData(this, "User Accounts",coinsData, coinsCallback);

        // This timestamp is what handleEligibilityResult compares against the 24-hour limit on the
        // next check.
        long currentTime = System.currentTimeMillis();

        HashMap<String, Object> lastPlayedData = new HashMap<>();
        lastPlayedData.put("time5", currentTime);
        ResultCallback lastPlayedCallback = new ResultCallback() {
            @Override
            public void onSuccess(String messageOrId) {
                Log.i("checkGameEligibility", "Time Updated Successfully");
            }
            @Override
            public void onFailure(Exception e) {
                Log.i("checkGameEligibility", e.getMessage());
            }
        };
        firestoreDataManager.updateCollectionData(this, "timer", lastPlayedData, lastPlayedCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the question timer stops its onFinish from changing counters or starting a
        // new question after the activity is gone.
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
        if (cooldownTimer != null) cooldownTimer.cancel(); // a reopen checks the wait again
        // Releasing the pool frees the loaded sounds; play must not be called after this point.
        soundPool.release();
    }
}
