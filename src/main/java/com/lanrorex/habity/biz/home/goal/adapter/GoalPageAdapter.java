/*
 * Pages goal task fragments in a ViewPager2 from a list set from outside; fragments are returned
 * as stored, not created here. Item ids are the fragments' hash codes. containsItem checks the
 * current list, so after setGoalTaskFragments the adapter can drop saved fragments that are no
 * longer listed.
 */
package com.lanrorex.habity.biz.home.goal.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lanrorex.habity.biz.home.goal.GoalTaskFragment;

import java.util.List;

public class GoalPageAdapter extends FragmentStateAdapter {

    public List<GoalTaskFragment> goalTaskFragments;

    public GoalPageAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return goalTaskFragments.get(position);
    }

    public List<GoalTaskFragment> getGoalTaskFragments() {
        return goalTaskFragments;
    }

    @Override
    public int getItemCount() {
        // Zero pages until a list has been set.
        return goalTaskFragments != null ? goalTaskFragments.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Must match containsItem, which compares these same hashCode values.
        return goalTaskFragments.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        if (goalTaskFragments == null) {
            return false;
        }
        for (GoalTaskFragment fragment : goalTaskFragments) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    public void setGoalTaskFragments(List<GoalTaskFragment> goalTaskFragments) {
        this.goalTaskFragments = goalTaskFragments;
        notifyDataSetChanged();
    }

}
