/*
 * Shows a profile screen with a tab bar and a swipeable pager kept in step with each other. It
 * also steps a visit counter in shared preferences that shows an interstitial ad every third
 * visit, and makes back open MainActivity. Theme setup runs before the layout is inflated, and the
 * pager gets its adapter before either listener can move it.
 */
package com.garnevan.fasttyping.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.garnevan.fasttyping.InterstitialAdManager;
import com.garnevan.fasttyping.R;
import com.garnevan.fasttyping.ThemeConfig;
import com.garnevan.fasttyping.adapters.ProfileViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class ProfileActivity extends AppCompatActivity {

    ThemeConfig themeConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so whatever the theme sets is in place when the layout
        // inflates.
        themeConfig = new ThemeConfig(this);
        themeConfig.setTheme();

        setContentView(R.layout.activity_profile);


        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager2 viewPager2 = findViewById(R.id.view_pager);

        ProfileViewPagerAdapter profileViewPagerAdapter = new ProfileViewPagerAdapter(this);
        viewPager2.setAdapter(profileViewPagerAdapter);

        // The counter is read before it is incremented, so visits with counts 0, 3 and 6 show the
        // ad, while counts 1, 2, 4 and 5 do not.
        showAd();

        // Tapping a tab moves the pager, and the page callback below selects the matching tab when
        // a swipe lands, so both controls always show the same index.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager2.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tabLayout.getTabAt(position).select();
            }
        });


        // Enabled from the start, this callback replaces the default back action. It opens
        // MainActivity with no animation and finishes this screen so it is not left on the back
        // stack beneath.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent intent = new Intent(ProfileActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

    }

    private void showAd() {
        // Same preferences file and key as RankingActivity's showAd, so both screens advance one
        // shared counter.
        SharedPreferences prefs = getSharedPreferences("Prefs", MODE_PRIVATE);
        int clickCounter = prefs.getInt("ClickAdCounter", 0);

        if (clickCounter % 3 == 0) {
            InterstitialAdManager.getInstance(this).showAd(this);
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("ClickAdCounter", clickCounter + 1);
        editor.apply();
    }

}
