/*
 * Shows the wallet screen: the user's coin balance, two tabs holding the transaction history and
 * the withdrawal history, and a redeem button that opens RedeemActivity. The balance is read once
 * from the user's account document when the view is created, and a failed read leaves the text as
 * the layout sets it.
 */
package com.app.rewardplay.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.binding.WalletBinding;
import app.res.ColorIds;

import com.app.rewardplay.Activities.RedeemActivity;
import com.app.rewardplay.Adapters.WalletPagerAdapter;
import com.app.rewardplay.Models.UserProfile;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

public class WalletFragment extends Fragment {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    WalletBinding binding;
    FirebaseFirestore firestore;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes the same window changes as the profile screen, applied to the host activity.
        Window window = getActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setBackgroundDrawableResource(ColorIds.secondary);
        // Inflate the layout for this fragment
        binding = WalletBinding.inflate(inflater,container,false);
        firestore = FirebaseFirestore.getInstance();
        tabLayout = binding.tab;
        viewPager = binding.pager;
        // Runs asynchronously; the balance is filled in after the view has been returned, and only
        // if the document exists.
        loadUserData();
        // Linking the tabs before the adapter is set works because TabLayout follows the pager's
        // adapter changes and builds the tab titles when setAdapter runs.
        tabLayout.setupWithViewPager(viewPager);
        // Uses the child fragment manager because the pages live inside this fragment; with this
        // behavior only the visible page is resumed and the other stays at started.
        WalletPagerAdapter walletPagerAdapter = new WalletPagerAdapter(getChildFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Tabs appear in the order they are added: Transactions first, then Withdrawals.
        walletPagerAdapter.addFragment(new CoinsHistoryFragment(),"Transactions");
        walletPagerAdapter.addFragment(new HistoryFragment(),"Withdrawals");
        viewPager.setAdapter(walletPagerAdapter);

        binding.redeem.setOnClickListener(v->{
            Intent intent = new Intent(getActivity(), RedeemActivity.class);
            startActivity(intent);
        });
        return binding.getRoot();
    }
    private void loadUserData() {
        firestore.collection("User Accounts").document(FirebaseAuth.getInstance().getUid()).get().addOnSuccessListener(snapshot -> {
            UserProfile userProfile = snapshot.toObject(UserProfile.class);
            if (snapshot.exists()) {
                binding.blcoins.setText("" + userProfile.getCoins());
            }
        } );
    }
}
