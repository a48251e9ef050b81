/*
 * Fragment whose view holds a countdown; updateCountdown sets its remaining time from the value a
 * UserGoals object returns from getSurplusTime.
 */
package app.splash.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrorex.habity.biz.home.goal.bean.UserGoals;

import app.base.BaseFragment;
import app.databinding.GoalCountdownBinding;

public class GoalCountdownFragment extends BaseFragment {

    public GoalCountdownBinding binding;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = GoalCountdownBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    public void updateCountdown(UserGoals userGoals){
        // binding is assigned only in onCreateView, so callers must wait until this fragment's
        // view exists before calling updateCountdown.
        binding.countdownView.setCountDownTime(userGoals.getSurplusTime());
    }

}
