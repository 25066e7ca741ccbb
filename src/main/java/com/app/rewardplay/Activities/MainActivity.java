package com.app.rewardplay.Activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.r;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.X_2;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.text.StringFormatter;
import app.update.InAppUpdateHelper;
import app.validation.DeviceValidator;
import app.validation.ValidationCallback;

import com.app.rewardplay.Fragments.HomeFragment;
import com.app.rewardplay.Fragments.ProfileFragment;
import com.app.rewardplay.Fragments.WalletFragment;
import com.app.rewardplay.GoogleAdsManager.AdManager;
import com.app.rewardplay.Others.NotificationService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import j.k;

public class MainActivity extends k {
    com.app.rewardplay.GoogleAdsManager.AdManager adsManager;
    BottomNavigationView bottomNavigationView;
    private InAppUpdateHelper inAppUpdateManager;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        inAppUpdateManager.onActivityResult(requestCode, resultCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        r.a(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawableResource(DrawableIds.coverback);
        setContentView(LayoutIds.activity_main);
        validateDeviceAccount();
        adsManager=AdManager.getInstance(this);
        NotificationService notificationService = new NotificationService(this);
        notificationService.checkNotificationPermission(this);
        bottomNavigationView=(BottomNavigationView) findViewById(ViewIds.bnView);
        inAppUpdateManager = new InAppUpdateHelper(this);
        inAppUpdateManager.checkForAppUpdate();
        bottomNavigationView.setOnNavigationItemSelectedListener(new L2.d_2() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                int items = item.getItemId();
                if (items == ViewIds.nav_home) {
                    loadFragment(new HomeFragment(),false);
                } else if (items == ViewIds.nav_wallet) {
                    loadFragment(new WalletFragment(),false);
                }else{
                    loadFragment(new ProfileFragment(),false);
                }
                return true;
            }
        });
        bottomNavigationView.setSelectedItemId(ViewIds.nav_home);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("referralCode")) {
            String referCode = intent.getStringExtra("referralCode");
            int referCoins = intent.getIntExtra("referCoins", 0);

            if (referCode != null && !referCode.isEmpty()) {
                showReferralDialog(referCode,referCoins);
            }
        }
    }
    public void loadFragment(Fragment fragment,boolean flag) {
        X_2 fm = getSupportFragmentManager();
        androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fm);
        if(flag){
            fragmentTransaction.c(ViewIds.container, fragment,null,1);
        }
        else{
            int container = ViewIds.container;
            if (container == 0) {
                throw new IllegalArgumentException("Must use non-zero containerViewId");
            }
            fragmentTransaction.c(container, fragment, null, 2);
        }
        fragmentTransaction.f(false);
    }

    @Override
    public void onBackPressed() {
        j.h_2 ab = new j.h_2(this);
        View alter= getLayoutInflater().inflate(LayoutIds.exit_dialog,null);
        ab.a.l = alter;
        j.i_2 dialog=ab.a();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        View cancel,ok;
        cancel=alter.findViewById(ViewIds.yes);
        ok=alter.findViewById(ViewIds.no);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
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
        inAppUpdateManager.onResume();
    }
    private void showReferralDialog(String referCode, int referCoins) {
        if (referCode != null){
            j.h_2 builder = new j.h_2(this, android.R.style.Theme_DeviceDefault_Light_Dialog);
            String message = StringFormatter.concat(referCoins
                    ,"You have received", " coins for using a friend referral code!");
            j.d_2 params = builder.a;
            params.f = message;
            ReferralOkListener okListener = new ReferralOkListener(this);
            params.g = "OK";
            params.h = okListener;
            builder.a().show();
        }
    }
    private void validateDeviceAccount() {
        DeviceValidator.validateOneAccountPerDevice(this, new ValidationCallback() {
            @Override
            public void onValidationPassed() {
            }

            @Override
            public void onBlocked(String message) {
                com.app.rewardplay.Dialogs.LogoutDialog.show(MainActivity.this,"main");
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Notification permission granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Notification permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
