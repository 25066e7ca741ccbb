/*
 * Lets a signed-in user redeem a promo code after watching an ad. A tap stores the trimmed,
 * upper-cased code in promoCode, then shows an interstitial on the first two taps and a rewarded
 * ad on the third; both applyPromoAfter methods run applyPromoCode with 100 coins. applyPromoCode
 * checks the promo document, then the user's claimed list, then writes the account update, whose
 * result goes to PromoApplyCallback. That callback calls back into addCoinsHistory, coinSound and
 * loadCoins, so promoCode must still hold the applied code when it fires.
 */
package com.app.rewardplay.Activities;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import com.app.rewardplay.Dialogs.ProgressDialog2;
import com.app.rewardplay.Dialogs.RewardDialog;
import com.app.rewardplay.Dialogs.SweetAlertHelper;
import com.app.rewardplay.GoogleAdsManager.AdManager;
import com.app.rewardplay.Models.RewardRecord;
import com.app.rewardplay.Models.UserProfile;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

import app.res.DrawableIds;
import app.res.RawIds;
import app.res.ViewIds;
import app.firestore.FirestoreRepository;
import app.binding.PromoCodeBinding;
import listeners.FirestoreFetchListener;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PromoCode extends AppCompatActivity {
    String promoCode;
    PromoCodeBinding binding;
    /**
     * Counts non-empty taps in the current ad cycle: 1 and 2 show an interstitial, 3 shows a
     * rewarded ad and resets it to 0.
     */
    int clickCounter = 0;

    /**
     * The dialogs are package-private because PromoApplyCallback, in the same package, dismisses
     * and shows them directly.
     */
    ProgressDialog2 progressDialog;
    RewardDialog winDialog;

    private FirestoreRepository firestoreDataManager;

    SweetAlertHelper sweetDialog;
    AdManager adsManager;

    /**
     * Works in three steps: read the promo document, read the user document, then write the
     * account update. Any rejection ends with an alert and writes nothing.
     */
    private void applyPromoCode(String code, final int rewardCoins) {
        progressDialog.showDialog("Applying promo code...", Color.BLUE);
        DocumentReference promoRef = firestoreDataManager.db.collection("promoCodes").document(code);
        DocumentReference userRef = firestoreDataManager.db.collection("User Accounts").document(firestoreDataManager.getCurrentUserId());

        promoRef.get().addOnSuccessListener(snapshot -> {
            // The progress dialog closes as soon as the promo read returns, so the user lookup
            // that follows runs with no progress shown.
            progressDialog.dismissDialog();
            if (snapshot.exists()) {
                Boolean active = snapshot.getBoolean("active");
                Timestamp createdAt = snapshot.getTimestamp("createdAt");
                Long validDays = snapshot.getLong("validDays");

                // All three fields must be present and active must be true; a missing createdAt or
                // validDays counts as invalid rather than as never expiring.
                if (active != null && active && createdAt != null && validDays != null) {
                    Date now = new Date();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(createdAt.toDate());
                    // Expiry is createdAt plus validDays calendar days, so a code created at noon
                    // with validDays 7 expires at noon seven days later.
                    calendar.add(Calendar.DAY_OF_YEAR, validDays.intValue());
                    Date expiryDate = calendar.getTime();

                    // The test is not-after, so a use at the exact expiry instant still passes.
                    if (!now.after(expiryDate)) {
                        userRef.get().addOnSuccessListener(userSnapshot -> {
                            if(!userSnapshot.exists()){
                                sweetDialog.showDialog("User data not found", 1);
                                return;
                            }

                            List<String> claimedPromos = (List<String>) userSnapshot.get("claimedPromos");

                            // A user without a claimedPromos field is treated as having claimed
                            // nothing.
                            if (claimedPromos == null) {
                                claimedPromos = new ArrayList<>();
                            }

                            // Matching is by exact string; because the tap handler upper-cases
                            // input, save10 and SAVE10 are the same code.
                            if (claimedPromos.contains(code)) {
                                sweetDialog.showDialog("You already used this promo code", 3);
                                return;
                            }

                            claimedPromos.add(code);

                            HashMap<String, Object> updates = new HashMap<>();
                            updates.put("coins", rewardCoins);
                            // The claimed list goes out in the same write as the reward, so a code
                            // is never marked used without the coins update also being sent.
                            updates.put("claimedPromos", claimedPromos);

                            firestoreDataManager.updateCollectionData(this, "User Accounts", updates, new PromoApplyCallback(this, rewardCoins));

                        });
                    } else {
                        sweetDialog.showDialog("Promo code is invalid or expired", 1);
                    }
                } else {
                    sweetDialog.showDialog("Promo code is invalid or expired", 1);
                }
            } else {
                sweetDialog.showDialog("Invalid PromoCode, Please enter valid PromoCode", 1);
            }
        }).addOnFailureListener(new FailureDispatcher(this,0));
    }

    /**
     * Adds a Coins History entry under the current user for the code in promoCode, dated as
     * two-digit day, month and year. The amount is always 100, whatever reward applyPromoCode was
     * given.
     */
    final void addCoinsHistory(){

        // Create date string
        String currentDate = new SimpleDateFormat("dd-MM-yy", Locale.ENGLISH).format(Calendar.getInstance().getTime());

        // Create object
        RewardRecord reward = new RewardRecord(
                100,
                promoCode,
                currentDate
        );

        firestoreDataManager.db.collection("Coins History").document(firestoreDataManager.getCurrentUserId())
                .collection("History").add(reward);
    }

    /**
     * Each call creates its own player and releases it on completion, so overlapping calls do not
     * share a player.
     */
    final void coinSound() {
        MediaPlayer mediaPlayer = MediaPlayer.create(this, RawIds.coin_sound);
        mediaPlayer.setOnCompletionListener(mp -> {
            mp.release();
        });
        mediaPlayer.start();
    }

    final void loadCoins() {

        progressDialog.showDialog("Loading data...", Color.BLUE);

        firestoreDataManager.fetchCollectionData(
                "User Accounts",
                new FirestoreFetchListener(this,2)
        );

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawableResource(DrawableIds.gradient_statusbar);


        binding = PromoCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        firestoreDataManager = new FirestoreRepository();
        progressDialog = new ProgressDialog2(this);
        winDialog = new RewardDialog(this);
        sweetDialog = new SweetAlertHelper(this);

        loadCoins();

        adsManager = AdManager.getInstance(this);
        adsManager.showBannerAd(this, findViewById(ViewIds.bannerAd));

        binding.btnApplyPromo.setOnClickListener(new ViewClickDispatcher(this, 1));
    }

    void onApplyPromoClicked(View view) {
        promoCode = binding.etPromoCode.getText().toString().trim().toUpperCase();
        // An empty or whitespace-only entry shows an alert and does not count toward the ad cycle.
        if (!promoCode.isEmpty()) {
            clickCounter++;
            if (clickCounter < 3) {
                adsManager.showInterstitialAd(PromoCode.this, new PromoAdCompleteListener(this,0));
            } else {
                adsManager.showRewardedAd(PromoCode.this, new PromoAdCompleteListener(this, 1));
                clickCounter = 0;
            }
        } else {
            sweetDialog.showDialog("Enter a promo code", 1);
        }
    }

    void applyPromoAfterInterstitial() {
        applyPromoCode(promoCode, 100);
    }

    /* ===== Firestore fetch listener ===== */

    public void onCoinsLoaded(Task<DocumentSnapshot> task){
        // A failed task, a null result and a missing document all end in the same error alert;
        // both branches close the dialog opened by loadCoins.
        if (task.isSuccessful() && task.getResult() != null && task.getResult().exists()) {
            progressDialog.dismissDialog();

            UserProfile user = task.getResult().toObject(UserProfile.class);
            binding.coins.setText(user.getCoins() + "");

        } else {
            progressDialog.dismissDialog();
            sweetDialog.showDialog("Error Loading Data!", 1);
        }
    }

    void onPromoFetchFailed(Exception e) {
        progressDialog.dismissDialog();
        sweetDialog.showDialog("Error fetching promo code", 1);
    }
    void applyPromoAfterRewardedAd() {
        applyPromoCode(promoCode, 100);
    }
}
