/*
 * Hosts the main screen: three bottom-navigation tabs that swap fragments into one container. On
 * creation it first runs the one-account-per-device check, which shows LogoutDialog when the
 * device is blocked. It then starts ads, the notification permission check and the in-app update
 * check, whose helper is also driven from onActivityResult, onResume and onDestroy. Referral
 * extras from LoginActivity bring up a one-time dialog. Its OK button goes to ReferralOkListener,
 * which reads the adsManager field.
 */
package com.app.rewardplay.Activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.update.InAppUpdateHelper;
import app.validation.DeviceValidator;
import app.validation.ValidationCallback;

import com.app.rewardplay.Dialogs.LogoutDialog;
import com.app.rewardplay.Fragments.HomeFragment;
import com.app.rewardplay.Fragments.ProfileFragment;
import com.app.rewardplay.Fragments.WalletFragment;
import com.app.rewardplay.GoogleAdsManager.AdManager;
import com.app.rewardplay.Others.NotificationService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    /**
     * Package-visible because ReferralOkListener calls showInterstitialAd on it.
     */
    AdManager adsManager;
    BottomNavigationView bottomNavigationView;
    private InAppUpdateHelper inAppUpdateHelper;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        inAppUpdateHelper.onActivityResult(requestCode, resultCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawableResource(DrawableIds.coverback);
        setContentView(LayoutIds.activity_main);
        // Runs before any other setup. A blocked result shows LogoutDialog with the "main" tag; a
        // passed result does nothing.
        validateDeviceAccount();
        adsManager=AdManager.getInstance(this);
        NotificationService notificationService = new NotificationService(this);
        notificationService.checkNotificationPermission(this);
        bottomNavigationView=findViewById(ViewIds.bnView);
        inAppUpdateHelper = new InAppUpdateHelper(this);
        inAppUpdateHelper.checkForAppUpdate();
        // Set before setSelectedItemId below, so that call fires it and loads HomeFragment as the
        // first screen. Each selection builds a new fragment, and any id other than home or wallet
        // falls through to ProfileFragment.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == ViewIds.nav_home) {
                    loadFragment(new HomeFragment(),false);
                } else if (itemId == ViewIds.nav_wallet) {
                    loadFragment(new WalletFragment(),false);
                }else{
                    loadFragment(new ProfileFragment(),false);
                }
                // Returning true keeps the tapped item shown as selected.
                return true;
            }
        });
        bottomNavigationView.setSelectedItemId(ViewIds.nav_home);
        Intent intent = getIntent();
        // Missing coins default to 0, and a null or empty code shows no dialog.
        if (intent != null && intent.hasExtra("referralCode")) {
            String referCode = intent.getStringExtra("referralCode");
            int referCoins = intent.getIntExtra("referCoins", 0);

            if (referCode != null && !referCode.isEmpty()) {
                showReferralDialog(referCode,referCoins);
            }
        }
    }
    /**
     * add keeps the fragments already in the container, while replace removes them. No back-stack
     * entry is made, so back never pops a fragment.
     */
    public void loadFragment(Fragment fragment,boolean add) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if(add){
            fragmentTransaction.add(ViewIds.container, fragment);
        }
        else{
            fragmentTransaction.replace(ViewIds.container, fragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Every back press opens this confirmation instead of leaving. It cannot be cancelled, so
        // only yes or no closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView= getLayoutInflater().inflate(LayoutIds.exit_dialog,null);
        builder.setView(dialogView);
        AlertDialog dialog=builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        View yes,no;
        yes=dialogView.findViewById(ViewIds.yes);
        no=dialogView.findViewById(ViewIds.no);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // finishAffinity closes this activity and the ones below it in the same task.
                finishAffinity();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onResume(){
        super.onResume();
        inAppUpdateHelper.onResume();
    }

    @Override
    public void onDestroy() {
        // The update helper is released before the activity itself is torn down.
        inAppUpdateHelper.onDestroy();
        super.onDestroy();
    }
    private void showReferralDialog(String referCode, int referCoins) {
        if (referCode != null){
            // The OK button is the only action; ReferralOkListener dismisses the dialog and then
            // shows an interstitial ad.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog);
            String message = "You have received " + referCoins
                    + " coins for using a friend referral code!";
            builder.setMessage(message);
            ReferralOkListener okListener = new ReferralOkListener(this);
            builder.setPositiveButton("OK", okListener);
            builder.create().show();
        }
    }
    private void validateDeviceAccount() {
        DeviceValidator.validateOneAccountPerDevice(this, new ValidationCallback() {
            @Override
            public void onValidationPassed() {
            }

            @Override
            public void onBlocked(String message) {
                LogoutDialog.show(MainActivity.this,"main");
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 123 are handled, and the first grant result alone decides
        // which toast appears.
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Notification permission granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Notification permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
