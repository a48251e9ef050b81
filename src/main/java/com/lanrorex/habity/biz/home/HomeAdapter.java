/*
 * FragmentStateAdapter over a list of tab fragments supplied by the caller. It returns the stored
 * instances instead of creating new ones, and reports 0 items until a list is set.
 */
package com.lanrorex.habity.biz.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lanrorex.habity.core.BaseFragment;

import java.util.List;

public class HomeAdapter extends FragmentStateAdapter {

    public List<BaseFragment> fragmentList;

    public HomeAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Indexes the list directly, so setFragmentList must run before the pager requests any
        // page.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList != null ? fragmentList.size() : 0;
    }

    public List<BaseFragment> getFragmentList() {
        return fragmentList;
    }

    public void setFragmentList(List<BaseFragment> fragmentList) {
        this.fragmentList = fragmentList;
    }
}
