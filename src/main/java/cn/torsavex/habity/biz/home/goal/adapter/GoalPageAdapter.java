/*
 * Feeds ViewPager2 pages from a list of GoalListFragment that the caller supplies. The count is 0
 * until a list is set. Replacing the list calls notifyDataSetChanged so the pager rebuilds its
 * pages.
 */
package cn.torsavex.habity.biz.home.goal.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.torsavex.habity.biz.home.goal.GoalListFragment;

import java.util.List;

public class GoalPageAdapter extends FragmentStateAdapter {
    List<GoalListFragment> goalListFragments;

    public GoalPageAdapter(Fragment fragment) {
        super(fragment);
    }

    public List<GoalListFragment> getGoalListFragments() {
        return goalListFragments;
    }

    public void setGoalListFragments(List<GoalListFragment> goalListFragments) {
        this.goalListFragments = goalListFragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself; position stays within 0 to size minus 1 because
        // getItemCount bounds it.
        return goalListFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return goalListFragments != null ? goalListFragments.size() : 0;
    }
}
