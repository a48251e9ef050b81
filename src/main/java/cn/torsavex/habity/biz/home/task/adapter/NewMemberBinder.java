/*
 * Renders the new-member section as a titled card holding a nested vertical RecyclerView whose
 * rows come from NewMemberAdapter, and reacts to taps on each row's two buttons. The layout
 * manager and nested adapter are created on a holder's first binding and reused after that; later
 * bindings only replace the row list. A bonus claim calls the new-member bonus API; on success it
 * shows a toast and posts a TaskEvent so the task fragment reloads both sections. The other button
 * routes by item id to the settings or phone-binding screen.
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
import cn.torsavex.habity.biz.home.task.bean.TaskBonusResult;
import cn.torsavex.habity.biz.home.task.bean.TaskEvent;
import cn.torsavex.habity.biz.home.task.bean.TaskItemNewMemberBean;
import cn.torsavex.habity.biz.home.task.bean.TaskNewMemberBean;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class NewMemberBinder extends BaseItemBinder<TaskNewMemberBean, BaseViewHolder> implements OnItemClickListener, OnItemChildClickListener {

    @Override
    public void convert(BaseViewHolder baseViewHolder, TaskNewMemberBean taskItem) {
        baseViewHolder.setText(R.id.title_tv, StringUtils.getString(R.string.task_new_member));
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        // A recycled holder already has its layout manager, so one is created only on the first
        // binding.
        if(recyclerView.getLayoutManager() == null){
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        }
        // The child-click listener is attached only when the adapter is created. Reused adapters
        // get new rows through setList and keep that listener.
        if(recyclerView.getAdapter() == null){
            NewMemberAdapter nestAdapter = new NewMemberAdapter(R.layout.user_task_item, taskItem.getList());
            // Only the right button and the bonus button are registered, so these are the only
            // child views that reach onItemChildClick.
            nestAdapter.addChildClickViewIds(R.id.right_btn);
            nestAdapter.addChildClickViewIds(R.id.get_bonus_btn);
            nestAdapter.setOnItemChildClickListener(this);
            recyclerView.setAdapter(nestAdapter);
        } else {
            ((BaseQuickAdapter)recyclerView.getAdapter()).setList(taskItem.getList());
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BaseViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.task_list_item,
                viewGroup, false));
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The item is looked up in the nested adapter, because the position comes from that
        // adapter.
        TaskItemNewMemberBean taskNewMemberBean = (TaskItemNewMemberBean)adapter.getItem(position);
        int id = view.getId();
        if (id == R.id.get_bonus_btn) {
            // The result is observed on the main thread, because the callback shows a toast and
            // posts a TaskEvent.
            HabityApi.getNewMemberTaskBonus(taskNewMemberBean.getId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiResultObserver<ApiResponse<TaskBonusResult>>(null) {
                        @Override
                        protected void onResult(ApiResponse<TaskBonusResult> taskBonusResultApiResponse) {
                            if (taskBonusResultApiResponse.isSucceedWithData()) {
                                ToastUtils.showLong(R.string.get_bonus_success);
                                // The TaskEvent makes TaskFragment reload both sections, so the
                                // claimed row comes back with its new draw status.
                                LiveEventBus.get(TaskEvent.class).post(new TaskEvent());
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {

                        }
                    });
        } else if (id == R.id.right_btn) {
            // Routing here uses getId, not a task id field: id 2 opens settings, id 3 opens phone
            // binding, and any other id does nothing.
            if (taskNewMemberBean.getId() == 2) {
                Navigator.gotoSettingActivity();
            } else if (taskNewMemberBean.getId() == 3) {
                Navigator.gotoBindPhoneActivity();
            }
        }
    }
}
