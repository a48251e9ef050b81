/*
 * Renders the new-member task card: d() sets its title and fills a nested RecyclerView with a
 * NewMemberTaskAdapter, handing the right_btn and get_bonus_btn ids to i() and this binder to
 * j0(). Child clicks then arrive in b() with the nested adapter and a position. For the bonus
 * button it logs an event, calls HabityApi.claimBonus and, on a successful response with data,
 * shows a PrizeBoxDialog and posts a TaskEvent on LiveEventBus. For right_btn it logs and opens
 * settings or phone binding, depending on the item id.
 */
package app.task.signin.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.task.bean.TaskBonusResult;
import com.lanrorex.habity.biz.home.task.bean.TaskEvent;
import com.lanrorex.habity.biz.home.task.bean.TaskItemNewMemberBean;
import com.lanrorex.habity.biz.home.task.bean.TaskNewMemberBean;

import app.api.service.HabityApi;
import app.core.net.ApiObserver;
import app.dialog.PrizeBoxDialog;
import app.route.AppNavigator;
import app.stats.labels.EventLabels;
import app.stats.tracker.EventTracker;

import d.d.a.a.b0;

import org.jetbrains.annotations.NotNull;

public class TaskNewMemberBinder extends BaseItemBinder<TaskNewMemberBean, BaseViewHolder> implements d.g.a.b.a.d.d_2, d.g.a.b.a.d.b {
    @Override
    public void a(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {

    }

    @Override
    public void b(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The item comes from the nested adapter through L and is cast, so that adapter must hold
        // only TaskItemNewMemberBean items.
        TaskItemNewMemberBean item = (TaskItemNewMemberBean) adapter.L(position);
        int viewId = view.getId();
        if (viewId == R.id.get_bonus_btn) {
            // Only ids 2 and 3 are tracked here, but the claim below runs for any id.
            if (item.getId() == 2) {
                EventTracker.track("10000018", "", EventLabels.tag, "", "7", "click");
            } else if (item.getId() == 3) {
                EventTracker.track("10000018", "", EventLabels.tag, "", "9", "click");
            }
            HabityApi.claimBonus(item.getId())
                    .t(f.a.a.a.b.b.b())
                    .subscribe(new ApiObserver<ApiResponse<TaskBonusResult>>(null) {
                        @Override
                        public void onSuccess(@NonNull ApiResponse<TaskBonusResult> response) {
                            if (response.isSucceedWithData()) {
                                // Integer.parseInt throws NumberFormatException for a non-numeric
                                // gold value, so neither the dialog nor the TaskEvent would
                                // follow.
                                PrizeBoxDialog.create(1003,
                                        Integer.parseInt(response.getData().getGold()),
                                        AdvManager.ADV_INTALL_EVERYDAY_TASK_POPU,
                                        AdvManager.ADV_VOIDEO_EVERYDAY_TASK,
                                        null);
                                // A TaskEvent is posted only after a successful claim with data; a
                                // response without data leaves listeners untouched.
                                LiveEventBus.get(TaskEvent.class).post(new TaskEvent());
                            }
                        }

                        @Override
                        public void onFailure(@NonNull ApiException e) {

                        }
                    });
        } else if (viewId == R.id.right_btn) {
            // Id 2 logs and opens settings, id 3 logs and opens phone binding; any other id does
            // nothing.
            if (item.getId() == 2) {
                EventTracker.track("10000018", "", EventLabels.tag, "", "5", "click");
                AppNavigator.openSettings();
            } else if (item.getId() == 3) {
                EventTracker.track("10000018", "", EventLabels.tag, "", "6", "click");
                AppNavigator.openBindPhone();
            }
        }
    }

    @NotNull
    @Override
    public BaseViewHolder n(@NotNull ViewGroup viewGroup, int viewType) {
        // Inflates task_list_item without attaching it to the parent, since RecyclerView adds the
        // view itself.
        return new BaseViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.task_list_item, viewGroup, false));
    }

    @Override
    public void d(@NotNull BaseViewHolder baseViewHolder, TaskNewMemberBean taskNewMemberBean) {
        baseViewHolder.setText(R.id.title_tv, b0.b(R.string.task_new_member));
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        // Holders are reused, so the layout manager and adapter are created only on the first bind
        // of a given view.
        if(recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(i(), LinearLayoutManager.VERTICAL, false));
        }
        // On a reused holder, the existing adapter receives the new list through h0 rather than
        // being replaced, keeping the ids and listener set up on first bind.
        if (recyclerView.getAdapter() == null) {
            BaseQuickAdapter bqa = new NewMemberTaskAdapter(R.layout.user_task_item, taskNewMemberBean.getList());
            bqa.i(R.id.right_btn);
            bqa.i(R.id.get_bonus_btn);
            bqa.j0(this);
            recyclerView.setAdapter(bqa);
        } else {
            ((BaseQuickAdapter) recyclerView.getAdapter()).h0(taskNewMemberBean.getList());
        }
    }
}
