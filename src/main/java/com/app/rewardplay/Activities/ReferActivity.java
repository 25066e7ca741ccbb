/*
 * Shows the signed-in user's refer code and balance, which are loaded once in onCreate. The copy
 * and share buttons read the code back from the referCode view rather than from the model, so they
 * use whatever text the load has put there. A banner comes from the shared AdManager, and the
 * remaining buttons open RedeemActivity or close the screen.
 */
package com.app.rewardplay.Activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.ActivityReferBinding;
import app.firestore.FirestoreRepository;

import com.app.rewardplay.GoogleAdsManager.AdManager;
import com.app.rewardplay.Models.UserProfile;

/**
 * Refer and earn: shows the user's own refer code and balance, and copies or shares the code.
 */
public class ReferActivity extends AppCompatActivity {
    ActivityReferBinding binding;
    AdManager adsManager;
    private FirestoreRepository firestoreDataManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must exist before loadUserData runs, which uses it.
        firestoreDataManager = new FirestoreRepository();
        adsManager = AdManager.getInstance(this);
        adsManager.showBannerAd(this, binding.bannerAd);
        loadUserData();

        // Copies the view's current text. Before the load returns, this is whatever text the
        // layout gave the view.
        binding.copyCode.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("Refer Code", binding.referCode.getText().toString()));
            Toast.makeText(this, "Refer code copied", Toast.LENGTH_SHORT).show();
        });

        binding.shareBtn.setOnClickListener(v -> {
            // Built from this app's package name, so the link always points at the installed
            // build's own store listing.
            String playStoreLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
            String shareText = "Play games and get rewards! Sign up with my refer code "
                    + binding.referCode.getText() + " to get bonus coins.\nApp link - " + playStoreLink;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(Intent.createChooser(intent, "Share refer code"));
        });

        binding.redeemCode.setOnClickListener(v -> startActivity(new Intent(this, RedeemActivity.class)));

        binding.backBtn.setOnClickListener(v -> finish());
    }

    // The code and balance come from User Accounts/{uid}, cache first
    private void loadUserData() {
        firestoreDataManager.fetchCollectionData("User Accounts", task -> {
            // All three checks must pass. A failed task, a null result or a missing document all
            // fall through to the error toast.
            if (task.isSuccessful() && task.getResult() != null && task.getResult().exists()) {
                UserProfile user = task.getResult().toObject(UserProfile.class);
                binding.referCode.setText(user.getReferCode());
                // Appending an empty string turns the int balance into text. Passing the int alone
                // would make setText treat it as a resource id.
                binding.coins.setText(user.getCoins() + "");
            } else {
                Toast.makeText(this, "Error Loading Data!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
