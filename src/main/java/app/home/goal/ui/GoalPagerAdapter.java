/*
 * Pages a list of GoalFragment instances in a ViewPager2. setItems replaces the list and refreshes
 * every page, and the page count stays zero until the list is set.
 */
package app.home.goal.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.home.goal.GoalFragment;

import java.util.List;

public class GoalPagerAdapter extends FragmentStateAdapter {
    public List<GoalFragment> items;

    public List<GoalFragment> getItems() {
        return items;
    }

    public void setItems(List<GoalFragment> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public GoalPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance already held in the list instead of creating a new fragment.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
