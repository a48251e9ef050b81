/*
 * Draws the daily-task card in the sign-in list, a title over a nested vertical list of task rows,
 * and handles clicks on each row's two buttons. The claim button reports a click event for task
 * ids 2 and 0 and requests the bonus with type 1, passing the result to a BonusConsumer; the right
 * button opens the home page for those same ids. requestBonus calls the bonus API, moves the
 * response to the main thread and passes only successful responses with data to the given
 * consumer.
 */
package app.task.signin.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.task.bean.TaskBonusResult;
import com.lanrorex.habity.biz.home.task.bean.TaskEveryDayBean;
import com.lanrorex.habity.biz.home.task.bean.TaskItemEveryDayBean;

import app.adapter.multi.base.core.listener.ChildViewClickListener;
import app.api.service.HabityApi;
import app.route.AppNavigator;
import app.stats.labels.EventLabels;
import app.util.common.helper.ResourceUtil;
import app.core.common.net.ApiObserver;
import app.core.main.stats.event.report.EventTracker;
import reactive.android.core.thread.schedulers.UiSchedulers;

import java.util.function.Consumer;

import org.jetbrains.annotations.NotNull;

public class TaskEveryDayBinder extends BaseItemBinder<TaskEveryDayBean, BaseViewHolder> implements ChildViewClickListener {
    @Override
    public void onChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
        // The cast assumes the clicking adapter holds TaskItemEveryDayBean rows, as the
        // TaskEveryDayItemAdapter built below does.
        TaskItemEveryDayBean bean = (TaskItemEveryDayBean) baseQuickAdapter.L(i);
        switch (view.getId()) {
            case R.id.get_bonus_btn:
                if (bean.getTask_id() == 2) {
                    EventTracker.report("10000018", "", EventLabels.tag, "", "11", "click");
                } else if (bean.getTask_id() == 0) {
                    EventTracker.report("10000018", "", EventLabels.tag, "", "13", "click");
                }
                requestBonus(bean, 1, new BonusConsumer(this, bean));
                break;
            case R.id.right_btn:
                // Task ids other than 2 and 0 leave the right button with no action.
                if (bean.getTask_id() == 2 || bean.getTask_id() == 0) {
                    AppNavigator.openHomeWithPage("home");
                }
                break;
            default:
        }

    }

    @NotNull
    @Override
    public BaseViewHolder n(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_list_item, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void d(@NotNull BaseViewHolder helper, TaskEveryDayBean data) {
        helper.setText(R.id.title_tv, ResourceUtil.getString(R.string.task_every_day));
        RecyclerView recyclerView = helper.getView(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        // Card views are reused, so the layout manager and nested adapter are created only on
        // first bind; later binds pass the new lists to the existing adapter.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(i(), LinearLayoutManager.VERTICAL, false));
        }
        if (recyclerView.getAdapter() == null) {
            TaskEveryDayItemAdapter taskRewardAdapter = new TaskEveryDayItemAdapter(R.layout.user_task_item, data.getLists());
            taskRewardAdapter.i(R.id.right_btn);
            taskRewardAdapter.i(R.id.get_bonus_btn);
            taskRewardAdapter.j0(this);
            recyclerView.setAdapter(taskRewardAdapter);
        } else {
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            adapter.h0(data.getLists());
        }
    }


    /**
     * Sends the item id with the type: 1 for a first claim, 2 for the doubled claim from
     * RewardAdListener. On an ApiException, or a response without success and data, nothing
     * happens; a null consumer is allowed.
     */
    public final void requestBonus(TaskItemEveryDayBean item, int type, Consumer<TaskBonusResult> h) {
        HabityApi.getTaskBonus(item.getId(), type)
                .t(UiSchedulers.main())
                .subscribe(new ApiObserver<ApiResponse<TaskBonusResult>>(null) {
                    @Override
                    public void onFailure(@NonNull ApiException e) {
                    }

                    @Override
                    public void onSuccess(@NonNull ApiResponse<TaskBonusResult> value) {
                        if (value.isSucceedWithData()) {
                            if (h != null) {
                                h.accept(value.getData());
                            }
                        }
                    }
                });
    }
}
