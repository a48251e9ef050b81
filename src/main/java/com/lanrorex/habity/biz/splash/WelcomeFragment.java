/*
 * Fragment that inflates the welcome layout and forwards a goal's remaining time to its count-down
 * view.
 */
package com.lanrorex.habity.biz.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrorex.habity.biz.home.goal.bean.UserGoals;
import com.lanrorex.habity.core.BaseFragment;
import com.lanrorex.habity.databinding.FragmentWelcomeBinding;

public class WelcomeFragment extends BaseFragment {

    public FragmentWelcomeBinding binding;

    public WelcomeFragment() {
        // Required empty public constructor
    }

    @Override
    public String getPageName() {
        return "WelcomeFragment";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWelcomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Valid only after onCreateView, since binding is assigned there; the goal's surplus time is
     * treated as seconds by setCountDownTime.
     */
    public void setGoalDetail(UserGoals goals) {
        binding.countDownView.setCountDownTime(goals.getSurplusTime());
    }
}
