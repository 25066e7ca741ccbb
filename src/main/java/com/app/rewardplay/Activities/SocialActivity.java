/*
 * Runs a social-media offer screen that pays a one-time 100-coin bonus. It reads the offer's name,
 * image key and link from shared preferences, then gates the steps through button states. The
 * offer button opens the link and later enables the upload button, the upload button leads to the
 * image picker, and a returned image enables the claim button. A claim reads the user's Firestore
 * account, and if the offer's status flag is unset, it adds the coins, sets the flag in one update
 * and logs a history record.
 */
package com.app.rewardplay.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.rewardplay.GoogleAdsManager.AdManager;
import com.app.rewardplay.Models.RewardRecord;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.picasso.Picasso;

import app.binding.SocialBinding;
import app.res.DrawableIds;
import app.res.ViewIds;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SocialActivity extends AppCompatActivity {

    /**
     * Package-visible so OfferClickListener and UploadClickListener can show ads through it.
     */
    AdManager adsManager;

    private boolean isImageUploaded = false;
    /**
     * dialog is the progress dialog of the current claim; the Firestore callbacks and claimBonus
     * reuse it for the result message, so it is created before statusRef.get() runs.
     */
    SweetAlertDialog dialog2, dialog;
    /**
     * Set in the claim handler just before the read, and reused by claimBonus to write the coins
     * to the same account document.
     */
    DocumentReference statusRef;
    /**
     * Package-visible so DelayedEnableTask can reach uploadImageButton.
     */
    SocialBinding binding;
    FirebaseFirestore db;
    /**
     * imageName is compared with youtube, telegram and whatsapp to pick the placeholder and the
     * status field; link is the URL OfferClickListener opens.
     */
    String imageName, link, title;
    /**
     * Request code shared by UploadClickListener's picker launch and the check in
     * onActivityResult.
     */
    static final int PICK_IMAGE = 1;



    @Override
    public void onBackPressed() {
        super.onBackPressed(); // Go back to the previous activity
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //Transparent Status Bar
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setBackgroundDrawableResource(DrawableIds.gradient_statusbar);

        binding = SocialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adsManager = AdManager.getInstance(SocialActivity.this);
        FrameLayout adContainer;
        adContainer = findViewById(ViewIds.bannerAd);
        // The banner goes into the bannerAd container of the inflated layout, so this must come
        // after setContentView.
        adsManager.showBannerAd(this, adContainer);

        // Keys missing from MyPrefs fall back to the given defaults rather than null, so the
        // equals calls below never see null.
        SharedPreferences preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Retrieve data from shared preferences
        title = preferences.getString("name", "");
        imageName = preferences.getString("imageName", "");
        link = preferences.getString("link", "");

        binding.toolbarTitle.setText(title);

        // Only the placeholder differs per offer; a name other than the three leaves offerImage as
        // laid out.
        if(imageName.equals("youtube")){

            Picasso.get()
                    .load(imageName)
                    .placeholder(DrawableIds.youtube2)
                    .into(binding.offerImage);
        }

        else if(imageName.equals("telegram")){

            Picasso.get()
                    .load(imageName)
                    .placeholder(DrawableIds.telegram2)
                    .into(binding.offerImage);
        }

        else if(imageName.equals("whatsapp")){

            Picasso.get()
                    .load(imageName)
                    .placeholder(DrawableIds.whatsapp2)
                    .into(binding.offerImage);
        }

            binding.backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // Both start disabled: the upload button is enabled three seconds after the offer link
            // opens, and the claim button once a screenshot is picked in onActivityResult.
            binding.uploadImageButton.setEnabled(false);
            binding.getCoins.setEnabled(false);
            binding.getoffer.setOnClickListener(new OfferClickListener(this));

            binding.uploadImageButton.setOnClickListener(new UploadClickListener(this));

            binding.getCoins.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap while the last claim still runs would read the status unset again and pay twice
                    if (dialog != null && dialog.isShowing()) return;

                    // A new progress dialog per claim; later callbacks turn this same instance
                    // into the warning or success message, or dismiss it on failure.
                    dialog = new SweetAlertDialog(SocialActivity.this, SweetAlertDialog.PROGRESS_TYPE);
                    dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DCB6"));
                    dialog.setTitleText("Loading");
                    dialog.show();

                    Drawable defaultDrawable = binding.uploadedImageView.getDrawable();
                    Drawable previewDrawable = getResources().getDrawable(DrawableIds.ss_preview);

                    // Comparing constant states tells whether the view still shows the ss_preview
                    // resource; the null checks keep an empty view or a drawable without shared
                    // state from throwing, and only an exact match blocks the claim.
                    if (defaultDrawable != null && defaultDrawable.getConstantState() != null
                        && defaultDrawable.getConstantState().equals(previewDrawable.getConstantState()))
                    {Toast.makeText(SocialActivity.this, "Please upload Screenshot to get coins", Toast.LENGTH_SHORT).show();
                }
                    else {

                    db = FirebaseFirestore.getInstance();
                    // The account document is keyed by the signed-in user's id, the same key later
                    // used for the coins history.
                    statusRef = db.collection("User Accounts").document(FirebaseAuth.getInstance().getUid());

                    statusRef.get()
                        .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                            @Override
                            public void onSuccess(DocumentSnapshot documentSnapshot) {

                                boolean youtubestatus = documentSnapshot.getBoolean("youtubeStatus");
                                boolean telegramstatus = documentSnapshot.getBoolean("telegramStatus");

                                // The offer name picks which status field claimBonus checks and
                                // sets, e.g. youtube checks and sets youtubeStatus.
                                if (imageName.equals("youtube")) {
                                    claimBonus(youtubestatus, imageName, "youtubeStatus");
                                }
                                else if (imageName.equals("telegram")) {
                                    claimBonus(telegramstatus, imageName, "telegramStatus");
                                }
                                else if (imageName.equals("whatsapp")) {
                                    // Accounts hold no whatsappStatus until the first claim: missing means unclaimed
                                    claimBonus(Boolean.TRUE.equals(documentSnapshot.getBoolean("whatsappStatus")), imageName, "whatsappStatus");
                                }

                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {

                                dialog.dismiss();
                                Toast.makeText(SocialActivity.this, "Failed to get firebase reference.", Toast.LENGTH_SHORT).show();
                            }
                        });
                }
            }
        });
    }

    /**
     * Starts an ACTION_VIEW intent for the link through the clicked view's context, so the system
     * picks the app that handles it.
     */
    final void openOfferLink(View rootview, String offerLink) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(offerLink));
        rootview.getContext().startActivity(intent);

    }

    private void dialog2() {
        dialog2 = new SweetAlertDialog(SocialActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        dialog2.getProgressHelper().setBarColor(Color.parseColor("#A5DCB6"));
        dialog2.setTitleText("Ad Loading");
        dialog2.setCancelable(false);
    }

    /**
     * Finishes a claim once the account is read: a true status turns the open dialog into an
     * already-redeemed warning, otherwise it credits the coins and marks the offer as claimed.
     * Expects dialog and statusRef to be set by the claim handler.
     */
    private void claimBonus(Boolean status, String imageName, String statusType) {

        if (status) {
            dialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
            dialog.setTitleText("Nice");
            dialog.setContentText("You Have Already Redeem " + imageName + " Bonus");
            dialog.setConfirmButton("Dismiss", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    dialog.dismissWithAnimation();
                }
            }).show();

        } else {

            int coins = 100;
            // One update adds the coins with a server-side atomic increment and sets the status
            // flag, so both change together; for youtube, coins grows by 100 and youtubeStatus
            // becomes true.
            statusRef.update("coins", FieldValue.increment(coins), statusType, true)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {

                            dialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                            dialog.setTitleText("Success");
                            dialog.setContentText(imageName + " Bonus " + coins + " Coins Added");
                            dialog.setConfirmButton("Dismiss", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    dialog.dismissWithAnimation();
                                }
                            }).show();

                            //Storing Coins History
                            // here, so it is written only once the coins are stored
                            Calendar calendar = Calendar.getInstance();
                            // The pattern gives two-digit day, month and year joined by hyphens,
                            // in the device's default locale and time zone.
                            SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yy");
                            String formattedDate = dateFormatter.format(calendar.getTime());

                            // Create a new RewardRecord instance
                            RewardRecord reward = new RewardRecord(coins , imageName + " Bonus", formattedDate);

                            // Add the new document to the "History" sub-collection under the current user's document
                            FirebaseFirestore.getInstance().collection("Coins History")
                                    .document(FirebaseAuth.getInstance().getUid())
                                    .collection("History")
                                    .document()
                                    .set(reward);
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {

                            dialog.dismiss();
                            Toast.makeText(SocialActivity.this, "Getting System Failure", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) { super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return for PICK_IMAGE with result data counts; a cancelled pick keeps
        // the claim button disabled.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri imageUri = data.getData();
                // Showing the picked image makes the view differ from ss_preview, which the claim
                // handler's drawable check requires.
                binding.uploadedImageView.setImageURI(imageUri);
                isImageUploaded = true;
                binding.getCoins.setEnabled(true);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
            finish();
    }
}
