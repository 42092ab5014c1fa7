/*
 * Backs a ViewPager with one PageFragment per integer in the list, built from that entry. The page
 * count equals the list size, so an empty list shows no pages.
 */
package com.brabevel.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brabevel.fragments.PageFragment;

import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Integer> imageList;

    public ViewPagerAdapter(FragmentManager manager, List<Integer> imageList) {
        super(manager);
        this.imageList = imageList;
    }

    @Override
    public Fragment getItem(int i) {
        return PageFragment.getInstance(imageList.get(i));
    }

    @Override
    public int getCount() {
        return imageList.size();
    }
}
