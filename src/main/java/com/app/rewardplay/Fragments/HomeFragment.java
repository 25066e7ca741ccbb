/*
 * Builds the app's home screen and loads the signed-in user's name, email, coin balance and photo
 * from Firestore. It also builds a scrolling message strip from the marqueeMessages collection.
 * Firestore results come back through TaskCompleteListener and then the static handle methods,
 * which call the private apply methods. The tiles use separate listener classes that read this
 * fragment's package-private adsManager and call socialRedirect. The offer wall is set up once per
 * view creation, and each claimed reward adds coins to the user's account and a history entry. A
 * counter in preferences shows a rating popup on every fourth view creation.
 */
package com.app.rewardplay.Fragments;

import static android.content.ContentValues.TAG;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.binding.HomeBinding;
import app.firestore.FirestoreRepository;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.app.rewardplay.Activities.SocialActivity;
import com.app.rewardplay.Dialogs.ProgressDialog2;
import com.app.rewardplay.GoogleAdsManager.AdManager;
import com.app.rewardplay.Models.RewardRecord;
import com.app.rewardplay.Models.UserProfile;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.alvarel.sdkone.offerwall.OfferWall;
import com.alvarel.sdkone.offerwall.OfferWallConfig;
import com.alvarel.sdkone.offerwall.models.OfferWallInitListener;
import com.alvarel.sdkone.offerwall.models.OfferWallListener;
import com.alvarel.sdkone.offerwall.models.Reward;
import com.alvarel.sdkone.offerwall.models.errors.InitError;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class HomeFragment extends Fragment {
    // Global Declaration
    HomeBinding binding;
    FirebaseAuth auth;
    FirebaseFirestore firestore;
    FirebaseStorage storage;
    FirebaseUser user;
    /**
     * This is built in alvarel and passed to OfferWall.launch when cardView11 is tapped.
     * onCreateView assigns it before wiring that click.
     */
    OfferWallListener offerWallListener;
    /**
     * The open counter lives in its own preferences file. It is separate from the MyPrefs file
     * that socialRedirect writes.
     */
    private static final String PREFS_NAME = "AppPrefs";
    private static final String KEY_APP_OPEN_COUNT = "appOpenCount";
    /**
     * This is shown by loadUserData and dismissed in applyUserData on both the success path and
     * the error path.
     */
    ProgressDialog2 progressDialog;
    FirestoreRepository firestoreDataManager;
    BottomNavigationView bottomNavigationView;
    /**
     * Package-private, so the click listener classes in this package can reach it to request
     * interstitial ads.
     */
    AdManager adsManager;


    /**
     * Initializes the offer wall SDK with the current Firebase uid as its unique id. The same uid
     * keys the User Accounts document that rewards are added to. Both init callbacks are empty, so
     * a failed init produces no message here.
     */
    private void alvarel() {
        OfferWall.init(new OfferWallConfig.Builder(requireContext(), "YOUR_ALVAREL_APP_ID")
                .setUniqueId(FirebaseAuth.getInstance().getUid())
                .setFullscreenEnabled(false)  // Set to false if you don't want a full-screen wall
                .build(), new OfferWallInitListener() {
            @Override
            public void onInitSuccess() {
            }

            @Override
            public void onInitFailed(InitError initError) {

            }
        });
        offerWallListener = new OfferWallListener() {
            @Override
            public void onOfferWallShowed() {
                Log.d(TAG, "Offer wall showed.");
            }

            @Override
            public void onRewardClaimed(@NonNull Reward reward) {
                Log.d(TAG, "Offer wall reward claimed. Reward Amount: " + reward.getAmount());
                // The reward amount arrives as a float, and addCoinsToUserAccount truncates it to
                // whole coins.
                addCoinsToUserAccount(reward.getAmount());
            }

            @Override
            public void onFailed(@NonNull String errorMessage) {
                Log.d(TAG, "onFailed: " + errorMessage);
            }

            @Override
            public void onOfferWallClosed() {
                Log.d(TAG, "Offer wall closed.");
            }
        };
    }

    /**
     * Fetches the user's account document. Only after that fetch succeeds does it increment coins,
     * show a toast and append a dated entry to Coins History/uid/History. The fetched snapshot's
     * fields are never read, and a failed fetch only shows its error message.
     */
    private void addCoinsToUserAccount(float amount) {
        // The cast truncates toward zero, so 12.9 becomes 12 and 0.5 becomes 0.
        int rewardCoins = (int) amount;
        firestore.collection("User Accounts")
                .document(auth.getUid())
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        // Added in the store, so rewards close together and changes made elsewhere all count
                        firestore.collection("User Accounts")
                                .document(auth.getUid())
                                .update("coins", FieldValue.increment(rewardCoins));
                        // The fetch can finish after the fragment has left its activity
                        if (isAdded()) {
                            Toast.makeText(requireContext(), rewardCoins + " Coins Updated Successfully", Toast.LENGTH_SHORT).show();
                        }

                        Calendar calendar = Calendar.getInstance();
                        // The pattern gives day, month and two-digit year, using the device's
                        // default time zone and locale.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy");
                        String currentDate = sdf.format(calendar.getTime());

                        RewardRecord rewardRecord = new RewardRecord(rewardCoins, "OfferWall Reward", currentDate);
                        // document() with no id creates a new random document each time. Every
                        // reward therefore adds its own history entry instead of replacing the
                        // last one.
                        FirebaseFirestore.getInstance().collection("Coins History")
                                .document(FirebaseAuth.getInstance().getUid())
                                .collection("History").document().set(rewardRecord);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        if (isAdded()) {
                            Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * Reads every document in marqueeMessages. Kind 0 routes the result to applyMarqueeMessages.
     */
    private void loadMarqueeMessages() {
        FirebaseFirestore.getInstance().collection("marqueeMessages")
                .get()
                .addOnCompleteListener(new TaskCompleteListener(this, 0));
    }

    // Handle the result of fetching marquee messages
    public static void handleMarqueeResult(HomeFragment fragment, Task task) {
        // Static bridge so that TaskCompleteListener can reach the private applyMarqueeMessages.
        fragment.applyMarqueeMessages(task);
    }

    /**
     * Joins every non-empty message field with a bullet separator. The strip is hidden when the
     * task failed, its result is null, or no document had a usable message.
     */
    private void applyMarqueeMessages(Task task) {
        if (task.isSuccessful() && task.getResult() != null) {
            StringBuilder marqueeText = new StringBuilder();
            for (DocumentSnapshot document : ((QuerySnapshot) task.getResult()).getDocuments()) {
                if (document.exists()) {
                    String message = document.getString("message");
                    if (message != null && !message.isEmpty()) {
                        marqueeText.append(message);
                        // The seven-character separator also follows the last message, so repeated
                        // copies join evenly.
                        marqueeText.append("   •   ");
                    }
                }
            }
            if (marqueeText.length() > 0) {
                String messageText = marqueeText.toString();
                // Short text is tripled once to fill the scroll. For example, messages Win and
                // Play give 21 characters, which becomes 63. Text of 100 characters or more is
                // used as is.
                if (messageText.length() < 100) {
                    messageText = messageText + messageText + messageText;
                }
                binding.marqueeMessage.setText(messageText);
                binding.marqueeMessage.setVisibility(View.VISIBLE);
                // A TextView marquee scrolls only while selected (or focused), so selection starts
                // the scroll.
                binding.marqueeMessage.setSelected(true);
            } else {
                binding.marqueeMessage.setVisibility(View.GONE);
            }
        } else {
            binding.marqueeMessage.setVisibility(View.GONE);
        }
    }

    // This will load the users profile image name balance
    public static void handleUserDataResult(HomeFragment fragment, Task task) {
        // Static bridge used by TaskCompleteListener for any kind other than 0.
        fragment.applyUserData(task);
    }

    /**
     * Runs from onCreateView and again from every onResume, including the first one after
     * creation. Each call shows the progress dialog.
     */
    private void loadUserData() {
        progressDialog.showDialog("Loading data...", Color.BLUE);
        firestoreDataManager.fetchCollectionData("User Accounts", new TaskCompleteListener(this, 1));
    }

    private void applyUserData(Task task) {
        // The document must exist and the task must succeed with a result; otherwise the error
        // path runs. The dialog is dismissed in both cases.
        if (task.isSuccessful() && task.getResult() != null && ((DocumentSnapshot) task.getResult()).exists()) {
            progressDialog.dismissDialog();
            UserProfile userProfile = ((DocumentSnapshot) task.getResult()).toObject(UserProfile.class);
            binding.profilename.setText(userProfile.getName());
            binding.email.setText(userProfile.getEmail());
            // Concatenating with an empty string turns the coin value into text for the TextView.
            binding.bal.setText("" + userProfile.getCoins());
            // The user drawable shows until the profile image URL has loaded.
            Picasso.get().load(userProfile.getProfile()).placeholder(DrawableIds.user).into(binding.profileimage);
            return;
        }
        progressDialog.dismissDialog();
        // getContext() is null once the fragment has left its activity
        if (isAdded()) {
            Toast.makeText(getContext(), "Error Loading Data!", Toast.LENGTH_SHORT).show();
        }
    }

    // This will load the users profile image name balance
    @Override
    public void onResume() {
        super.onResume();
        loadUserData();
    }

    // Create the main View
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getActivity().getWindow();
        // This flag lets the window draw the system bar backgrounds, and the window background is
        // set to the secondary color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setBackgroundDrawableResource(ColorIds.secondary);
        // Initialize ViewBinding
        binding = HomeBinding.inflate(inflater, container, false);
        // Initialize Firebase auth firestore storage
        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();
        storage = FirebaseStorage.getInstance();
        user = auth.getCurrentUser();
        firestoreDataManager = new FirestoreRepository();
        progressDialog = new ProgressDialog2(getActivity());
        adsManager = AdManager.getInstance(getActivity());
        // Load the marquee message
        loadMarqueeMessages();
        // Track app open count and show rating dialog at appropriate intervals
        trackAppOpenCount();
        // For Loading users balance, profile image and name
        loadUserData();
        // This must run before the cardView11 click is wired, so that offerWallListener is set
        // when the offer wall launches.
        alvarel();
        // Opens the offer wall
        binding.cardView11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OfferWall.launch(requireActivity(), offerWallListener);
            }
        });

        // Each of these tiles uses a listener class that asks adsManager for an interstitial
        // before its screen can open.
        binding.dailyCheckIn.setOnClickListener(new CheckInClickListener(this));

        binding.spinCard.setOnClickListener(new SpinClickListener(this));

        binding.cardScratch.setOnClickListener(new ScratchCardClickListener(this));

        binding.wallet.setOnClickListener(new RedeemClickListener(this));

        binding.quizCard.setOnClickListener(new ImageGameClickListener(this));

        binding.profileimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps ProfileFragment into the container and adds it to the back stack, so Back
                // returns to this screen.
                getParentFragmentManager().beginTransaction()
                        .replace(ViewIds.container, new ProfileFragment())
                        .addToBackStack(null)
                        .commit();
                bottomNavigationView = requireActivity().findViewById(ViewIds.bnView);
                // Moves the bottom bar's selection to the profile item so it matches the fragment
                // now shown.
                bottomNavigationView.setSelectedItemId(ViewIds.nav_profile);
            }
        });

        binding.youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // YouTube opens straight away. Telegram goes through TelegramClickListener and its
                // interstitial first.
                socialRedirect("youtube");
            }
        });

        binding.telegram.setOnClickListener(new TelegramClickListener(this));

        binding.refer.setOnClickListener(new ReferClickListener(this));

        binding.cardView10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "Coming Soon", Toast.LENGTH_SHORT).show();
            }
        });

        binding.cardView9.setOnClickListener(new QuizClickListener(this));

        binding.cardView12.setOnClickListener(new PromoCodeClickListener(this));

        return binding.getRoot();
    }

    /**
     * Passes nothing in the Intent. The link, title and drawable name are left in MyPrefs under
     * link, name and imageName, and then SocialActivity starts. Any platform other than the three
     * listed does nothing. It is package-private so TelegramClickListener can call it.
     */
    final void socialRedirect(String platform) {

        if (platform.equals("youtube")) {
            if (!platform.isEmpty()) {
                SharedPreferences preferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("link", "https://youtube.com/@examplechannel");
                editor.putString("name", "Subscribe YouTube");
                editor.putString("imageName", "youtube"); // Store just the name of the drawable
                // apply() updates the in-memory preferences at once and writes to disk later, so a
                // reader in the same process sees the new values.
                editor.apply();

                Intent intent = new Intent(getActivity(), SocialActivity.class);
                startActivity(intent);
            }
        } else if (platform.equals("telegram")) {
            if (!platform.isEmpty()) {
                SharedPreferences preferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("link", "https://t.me/example_channel");
                editor.putString("name", "Join Telegram Channel");
                editor.putString("imageName", "telegram"); // Store just the name of the drawable
                editor.apply();

                Intent intent = new Intent(getActivity(), SocialActivity.class);
                startActivity(intent);
            }
        } else if (platform.equals("whatsapp")) {
            if (!platform.isEmpty()) {
                SharedPreferences preferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("link", "https://whatsapp.com/channel/EXAMPLE_CHANNEL_ID");
                editor.putString("name", "Join WhatsApp Channel");
                editor.putString("imageName", "whatsapp"); // Store just the name of the drawable
                editor.apply();

                Intent intent = new Intent(getActivity(), SocialActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Inflates the rate_us_dialog layout into an AlertDialog. Rate now opens this package's store
     * page through a market URI, and the close icon goes through RatingDialogClickListener.
     */
    private void showRatingPopup() {
        View ratePopupView = LayoutInflater.from(getContext()).inflate(LayoutIds.rate_us_dialog, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
        dialogBuilder.setView(ratePopupView);

        Button rateNowButton = ratePopupView.findViewById(ViewIds.rate_now_button);
        ImageView ratePopupClose = ratePopupView.findViewById(ViewIds.remove);

        rateNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + requireContext().getPackageName()));

                // With no app to handle market URIs, the tap does nothing instead of throwing
                // ActivityNotFoundException.
                if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });

        AlertDialog dialog = dialogBuilder.create();
        // A transparent window lets the layout's own background and shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // The listener gets the dialog created above so it can dismiss the popup later.
        ratePopupClose.setOnClickListener(new RatingDialogClickListener(this, dialog));
    }

    /**
     * Counts each time this view is created, not process launches. The new count is stored after
     * the check.
     */
    private void trackAppOpenCount() {
        SharedPreferences preferences = requireContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        int appOpenCount = preferences.getInt(KEY_APP_OPEN_COUNT, 0);
        appOpenCount++;
        // A stored 3 becomes 4 and shows the popup, and a stored 4 becomes 5 and shows nothing.
        // The popup therefore appears on counts 4, 8, 12 and so on.
        if (appOpenCount % 4 == 0) {
            showRatingPopup();
        }
        preferences.edit().putInt(KEY_APP_OPEN_COUNT, appOpenCount).apply();
    }
}
