/*
 * Lets the user pick goals from a three-column grid and saves the choice. GoalModel.loadData
 * supplies UserGoals, and its cultivate list fills the adapter. Taps flip each item's selected
 * flag in place, and items marked must refuse the change and show a toast. The choose button
 * passes the adapter's whole list, flags included, to UserGoalManager.filterAndSaveSelectedGoals
 * and closes the screen. The title bar's left button closes it without saving.
 */
package cn.torsavex.habity.biz.home.goal;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.torsavex.baselib.view.recycler.AverageGapItemDecoration;
import cn.torsavex.habity.R;
import cn.torsavex.habity.biz.home.goal.adapter.ChooseGoalAdapter;
import cn.torsavex.habity.biz.home.goal.bean.GoalItem;
import cn.torsavex.habity.biz.home.goal.bean.UserGoals;
import cn.torsavex.habity.biz.home.goal.vm.GoalModel;
import cn.torsavex.habity.core.BaseActivity;
import cn.torsavex.habity.databinding.ActivityChooseGoalsBinding;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;

import java.util.List;

public class ChooseGoalsActivity extends BaseActivity {
    private ActivityChooseGoalsBinding binding;

    private GoalModel goalModel;

    private ChooseGoalAdapter chooseGoalAdapter;

    private UserGoals userGoals;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_goals);
        getWindow().setNavigationBarColor(ColorUtils.getColor(R.color.goal_nav_bg));

        // The model is scoped to this activity, so it lasts as long as the activity does.
        goalModel = new ViewModelProvider(this).get(GoalModel.class);
        initUI();
    }

    private void initUI() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.goalsRv.setLayoutManager(gridLayoutManager);

        chooseGoalAdapter = new ChooseGoalAdapter(R.layout.goal_choose_item);
        binding.goalsRv.setAdapter(chooseGoalAdapter);

        // Adds evenly spaced gaps between grid cells; the 15f is passed as the middle setting.
        AverageGapItemDecoration averageGapItemDecoration = new AverageGapItemDecoration(0f,15f,0f);
        binding.goalsRv.addItemDecoration(averageGapItemDecoration);

        binding.chooseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over every item, selected or not, because filtering happens inside
                // UserGoalManager.
                List<GoalItem> data = chooseGoalAdapter.getData();

                //过滤出选中的目标保存
                UserGoalManager.filterAndSaveSelectedGoals(data);

                //关闭选择页面
                finish();
            }
        });

        binding.topbar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        loadConfigs();
    }

    private void loadConfigs() {
        //配置目标选择页面数据和功能
        goalModel.loadData().observe(this, new Observer<UserGoals>() {
            @Override
            public void onChanged(UserGoals userGoals) {
                // The UI is built only when isIdleWithData reports true; other emissions are
                // ignored.
                if (goalModel.isIdleWithData()) {
                    setupUI(userGoals);
                }
            }
        });
    }

    private void setupUI(UserGoals userGoals) {
        this.userGoals = userGoals;

        List<GoalItem> goals = userGoals.getCultivate();

        //点击目标的行为
        chooseGoalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads from the list given to setList, by the position the adapter reports.
                GoalItem item = goals.get(position);
                if (item.isMust()) {
                    //必选的目标不允许取消
                    ToastUtils.showShort(R.string.select_can_not_cancel);
                    return;
                }
                // Changes the flag on the GoalItem itself, which is the state the choose button
                // later saves.
                item.setSelected(!item.isSelected());
                // Rebinds every cell, so each one shows its current selection state.
                adapter.notifyDataSetChanged();
            }
        });

        chooseGoalAdapter.setList(goals);
    }
}
