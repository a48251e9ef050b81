/*
 * FragmentStateAdapter over a list supplied from outside. Until setFragments is called the count
 * is 0, and createFragment returns the stored instances themselves rather than building new ones.
 */
package app.home.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.base.BaseFragment;

import java.util.List;

public class TabFragmentAdapter extends FragmentStateAdapter {

    public List<BaseFragment> fragments;

    public TabFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public List<BaseFragment> getFragments() {
        return fragments;
    }

    public void setFragments(List<BaseFragment> fragments) {
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the pager shows no pages instead of calling size on
        // null.
        return fragments != null ? fragments.size() : 0;
    }
}
