/*
 * Supplies the two pages of the profile pager: page 0 is the statistics fragment and page 1 is the
 * graph fragment, each built anew when the pager asks for it.
 */
package com.garnevan.fasttyping.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.garnevan.fasttyping.fragments.ProfileGraphFragment;
import com.garnevan.fasttyping.fragments.ProfileStatisticsFragment;

public class ProfileViewPagerAdapter extends FragmentStateAdapter {
    public ProfileViewPagerAdapter(FragmentActivity fa){
        super(fa);
    }

    // create the fragment for the given position
    @Override
    public Fragment createFragment(int position){
        Fragment fragment;

        // Only position 1 gives the graph page; 0 and any other value fall to the default
        // statistics page.
        switch (position) {
            case 1:
                fragment = new ProfileGraphFragment();
                break;

            default:
                fragment = new ProfileStatisticsFragment();
                break;
        }

        return fragment;
    }

    // number of pages
    @Override
    public int getItemCount(){
        // Keep in step with createFragment, whose two pages are positions 0 and 1.
        return 2;
    }
}
