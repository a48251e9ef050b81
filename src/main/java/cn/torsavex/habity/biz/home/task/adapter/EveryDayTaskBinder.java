/*
 * Renders the daily task section as a titled card holding a nested vertical RecyclerView of rows
 * drawn by EveryDayTaskAdapter, and handles taps on each row's two buttons. The nested adapter is
 * built once per view holder, and later bindings only swap its list, so its click wiring stays in
 * place. A bonus claim calls the daily bonus API; on success it shows a toast and posts a
 * TaskEvent, which makes the task fragment reload both task sections. The other button opens the
 * goal page of home for certain task ids.
 */
package cn.torsavex.habity.biz.home.task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torsavex.basebiz.api.ApiException;
import cn.torsavex.basebiz.api.ApiResponse;
import cn.torsavex.basebiz.api.ApiResultObserver;
import cn.torsavex.habity.R;
import cn.torsavex.habity.api.HabityApi;
import cn.torsavex.habity.biz.Navigator;
import cn.torsavex.habity.biz.home.HomeActivity;
import cn.torsavex.habity.biz.home.task.bean.TaskBonusResult;
import cn.torsavex.habity.biz.home.task.bean.TaskEvent;
import cn.torsavex.habity.biz.home.task.bean.TaskEveryDayBean;
import cn.torsavex.habity.biz.home.task.bean.TaskItemEveryDayBean;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class EveryDayTaskBinder extends BaseItemBinder<TaskEveryDayBean, BaseViewHolder> implements OnItemChildClickListener {
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BaseViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.task_list_item,
                viewGroup, false));
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TaskEveryDayBean taskEveryDayBean) {
        baseViewHolder.setText(R.id.title_tv, StringUtils.getString(R.string.task_every_day));
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        // A recycled holder keeps its layout manager, so one is set only on the holder's first
        // binding.
        if(recyclerView.getLayoutManager() == null){
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        }

        // The first binding creates the adapter and wires the clicks. Later bindings only replace
        // the rows through setList, which relies on the adapter being the BaseQuickAdapter set
        // here.
        if(recyclerView.getAdapter() == null) {
            EveryDayTaskAdapter nestAdapter = new EveryDayTaskAdapter(R.layout.user_task_item,
                    taskEveryDayBean.getLists());
            // Only these two view ids are delivered to onItemChildClick. Other taps on a row do
            // not reach this binder.
            nestAdapter.addChildClickViewIds(R.id.right_btn);
            nestAdapter.addChildClickViewIds(R.id.get_bonus_btn);
            nestAdapter.setOnItemChildClickListener(this);
            recyclerView.setAdapter(nestAdapter);
        } else {
            ((BaseQuickAdapter)recyclerView.getAdapter()).setList(taskEveryDayBean.getLists());
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The position is relative to the nested adapter, so the item comes from that adapter's
        // own data.
        TaskItemEveryDayBean taskNewMemberBean = (TaskItemEveryDayBean) adapter.getItem(position);
        int id = view.getId();
        if (id == R.id.get_bonus_btn) {
            // The response is observed on the main thread so that the toast and the event post run
            // there.
            HabityApi.getEveryDayTaskBonus(taskNewMemberBean.getId(), 1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiResultObserver<ApiResponse<TaskBonusResult>>(null) {
                        @Override
                        protected void onResult(ApiResponse<TaskBonusResult> taskBonusResultApiResponse) {
                            if(taskBonusResultApiResponse.isSucceedWithData()){
                                ToastUtils.showLong(R.string.get_bonus_success);
                                // The TaskEvent makes TaskFragment call loadTasks. The refetched
                                // daily list then redraws this row with its new draw status.
                                LiveEventBus.get(TaskEvent.class).post(new TaskEvent());
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {

                        }
                    });
        } else if (id == R.id.right_btn) {
            // Task ids 2 and 0 both open the goal page; any other task id does nothing.
            if (taskNewMemberBean.getTask_id() == 2) {
                Navigator.gotoHomePage(HomeActivity.PAGE_GOAL);
            } else if (taskNewMemberBean.getTask_id() == 0) {
                Navigator.gotoHomePage(HomeActivity.PAGE_GOAL);
            }
        }
    }
}
