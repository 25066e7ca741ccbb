/*
 * Builds the profile screen for the signed-in user and wires its buttons. onCreateView sets up
 * Firebase, a Google sign-in client and a loading dialog, then loadUserData reads the user's
 * account document, fills in the name, email, coin count and picture, and keeps the refer code for
 * sharing. The other handlers open policy pages, switch to the wallet page and its bottom bar
 * item, share an invitation text, confirm logout and open the store listing. Logout passes through
 * a confirmation dialog to logoutUser, which signs out by provider; goToLoginActivity then
 * replaces this activity with the login screen.
 */
package com.app.rewardplay.Fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.binding.ProfileBinding;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import com.app.rewardplay.Activities.LoginActivity;
import com.app.rewardplay.Models.UserProfile;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.squareup.picasso.Picasso;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

public class ProfileFragment extends Fragment {
    BottomNavigationView bottomNavigationView;
    ProfileBinding binding;
    FirebaseStorage storage;
    FirebaseAuth auth;
    FirebaseFirestore firestore;
    FirebaseUser user;
    String referCode;
    Uri imageUri;
    Dialog loadingDialog;
    GoogleSignInClient mGoogleSignInClient;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Changes the host activity's whole window, not only this fragment: the window draws the
        // system bar backgrounds and its background becomes the secondary color.
        Window window = getActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setBackgroundDrawableResource(ColorIds.secondary);
        // Inflate the layout for this fragment
        binding = ProfileBinding.inflate(inflater,container,false);
        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();
        storage = FirebaseStorage.getInstance();
        user = auth.getCurrentUser();
        // The ID token and email requests configure the Google client; in this class it is used
        // only by logoutUser to sign the Google account out.
        GoogleSignInOptions mGoogleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(StringIds.default_web_client_id))
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), mGoogleSignInOptions);
        // The loading dialog opens before the fetch starts. Only loadUserData closes it, once the
        // read has answered, whether or not the profile document exists.
        loadingDialog = new Dialog(getContext());
        loadingDialog.setContentView(LayoutIds.loading_dialog);
        loadingDialog.show();
        loadUserData();

        // The terms entry and the privacy entry both open the same page in an outside viewer.
        binding.termsAndConditions.setOnClickListener(v->{
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy")));
        });

        binding.privacyPolicy.setOnClickListener(v->{
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy")));
        });

        binding.transaction.setOnClickListener(v-> {
            // Replaces the shared container with a new WalletFragment and keeps the transaction on
            // the back stack so Back returns here; the bottom bar is then set to the wallet item
            // so its highlight matches the page shown.
            getParentFragmentManager().beginTransaction().replace(ViewIds.container, new WalletFragment()).addToBackStack(null).commit();
            bottomNavigationView = requireActivity().findViewById(ViewIds.bnView);
            bottomNavigationView.setSelectedItemId(ViewIds.nav_wallet);
        });

        binding.share.setOnClickListener(v->{
            // The store link is built from the running app's package name, so it follows whatever
            // id the build uses.
            String playStoreLink = "https://play.google.com/store/apps/details?id=" + getContext().getPackageName();
            // referCode is set only by loadUserData; if sharing runs before that read succeeds, or
            // the profile document is missing, string concatenation puts the text null at the end.
            String shareText = "\uD83D\uDCEEये नया ऐप बहुत कमाल का है। | RewardPlay - Play games & Get Rewards, Best Earning App #1Best Earning App\n" +
                    "\n" +
                    "\uD83C\uDDEE\uD83C\uDDF3 Per Refer - 2000 Coins\n" +
                    "\uD83C\uDDEE\uD83C\uDDF3 Ad click offer - 1000 Coins\n" +
                    "\uD83C\uDDEE\uD83C\uDDF3 Offers - Unlimited coins\n" +
                    "\uD83C\uDDEE\uD83C\uDDF3 Spin Wheel - 5000+ Coins\n" +
                    "\uD83C\uDDEE\uD83C\uDDF3 Scratch - 1000+ Coins\n" +
                    "\uD83C\uDDEE\uD83C\uDDF3 Join youtube -200 coins\n" +
                    "\uD83C\uDDEE\uD83C\uDDF3 Join telegram - 200 coins\n" +
                    "\uD83C\uDDEE\uD83C\uDDF3 Join Whatsapp - 200 coins\n" +
                    "\n" +
                    "\uD83D\uDCB5Minimum Redeem - 5 Rs Only\n" +
                    "\n" +
                    "\uD83D\uDCCCApp link - "+playStoreLink +
                    " Refer code : " +referCode;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareText);

            // A plain-text send intent is started directly, so the system chooses or asks for the
            // receiving app.
            startActivity(intent);
        });

        binding.logout.setOnClickListener(v -> {
            // Not cancelable, so tapping outside or pressing Back does not close it; only the two
            // buttons end it.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext(), android.R.style.Theme_DeviceDefault_Light_Dialog);
            alertDialog.setTitle("Logout Confirmation");
            alertDialog.setMessage("Are you sure you want to logout?");
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton("Logout", (dialog, which) -> {
                // User confirmed logout
                logoutUser();
            });

            alertDialog.setNegativeButton("Cancel", (dialog, which) -> {
                // User canceled logout
                dialog.dismiss();
            });
            AlertDialog dialog = alertDialog.create();
            dialog.show();

        });

        binding.rateUs.setOnClickListener(v->{
            // Opens the same store listing as the share text, built the same way.
            String url = "https://play.google.com/store/apps/details?id=" + getContext().getPackageName();

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));

            startActivity(intent);
        });

        return binding.getRoot();
    }
    private void loadUserData() {
        // toObject returns null for a missing document, which is why the fields are read only
        // after the exists check.
        firestore.collection("User Accounts").document(FirebaseAuth.getInstance().getUid()).get().addOnSuccessListener(snapshot -> {
            UserProfile userProfile = snapshot.toObject(UserProfile.class);
            if (snapshot.exists()) {
                binding.userName.setText(userProfile.getName());
                binding.profileEmail.setText(userProfile.getEmail());
                // The empty-string prefix turns the coin count into text before it is passed to
                // setText.
                binding.totalCoin.setText("" + userProfile.getCoins());
                // Kept for the share button's text.
                referCode = userProfile.getReferCode();
                // Picasso shows the user drawable while the picture loads.
                Picasso.get().load(userProfile.getProfile()).placeholder(DrawableIds.user).into(binding.userProfile);
            }
            loadingDialog.dismiss();
        }).addOnFailureListener(e -> loadingDialog.dismiss());
    }

    /**
     * The first linked provider that matches runs its sign-out and navigation. A user with both
     * Google and email entries goes through it once. With no current user, only the toast is shown.
     */
    private void logoutUser() {
        FirebaseUser user = auth.getCurrentUser();
        if (user!=null) {
            // Entries are checked in the order the user record lists them, with Google tested
            // before email within each entry; if no entry matches either provider, the loop ends
            // with no sign-out and no toast.
            for (UserInfo userInfo : user.getProviderData()) {
                if(userInfo.getProviderId().equals(GoogleAuthProvider.PROVIDER_ID)){
                    // User is signed in with Google
                    mGoogleSignInClient.signOut().addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            // User is signed out.
                            auth.signOut();
                            goToLoginActivity();
                        }
                    });
                    break;
                }
                else if(userInfo.getProviderId().equals(EmailAuthProvider.PROVIDER_ID)){
                    // Email sign-in has no second client, so the Firebase sign-out and the
                    // navigation run at once.
                    auth.signOut();
                    goToLoginActivity();
                    break;
                }
            }
        }else{
            // Handle the case where no user is signed in.
            Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    private void goToLoginActivity() {
        // Navigate back to the login activity.

        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // CLEAR_TOP removes any activities above an existing login instance, and finishing this
        // activity afterwards keeps Back from returning to the signed-out screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }
}
