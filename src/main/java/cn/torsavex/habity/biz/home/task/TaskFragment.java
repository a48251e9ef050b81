/*
 * Hosts the task page: a vertical RecyclerView whose BaseBinderAdapter draws the sign-in,
 * new-member and daily task sections, with one binder per bean class. When the view is created, it
 * sends a sign-in request and observes the model's loadData result. Every onResume, and every
 * TaskEvent on LiveEventBus (the task binders post one after a successful bonus claim), requests
 * the new-member and daily lists again. Each list result replaces the adapter's whole list, so
 * every update is the model's merged list of all sections loaded so far.
 */
package cn.torsavex.habity.biz.home.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torsavex.baselib.view.DividerView;
import cn.torsavex.habity.R;
import cn.torsavex.habity.biz.home.task.adapter.EveryDayTaskBinder;
import cn.torsavex.habity.biz.home.task.adapter.NewMemberBinder;
import cn.torsavex.habity.biz.home.task.adapter.SignInBinder;
import cn.torsavex.habity.biz.home.task.bean.SignInData;
import cn.torsavex.habity.biz.home.task.bean.SignInResult;
import cn.torsavex.habity.biz.home.task.bean.TaskEvent;
import cn.torsavex.habity.biz.home.task.bean.TaskEveryDayBean;
import cn.torsavex.habity.biz.home.task.bean.TaskNewMemberBean;
import cn.torsavex.habity.core.BaseFragment;
import cn.torsavex.habity.databinding.FragmentTaskBinding;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

public class TaskFragment extends BaseFragment {

    private FragmentTaskBinding taskBinding;
    private TaskSignModel taskSignModel;
    private BaseBinderAdapter binderAdapter;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        taskBinding = FragmentTaskBinding.inflate(inflater, container, false);
        // The model is scoped to this fragment through ViewModelProvider, so its cached sections
        // outlive view recreation while the fragment itself lives.
        taskSignModel = new ViewModelProvider(this).get(TaskSignModel.class);
        setUp();
        return taskBinding.getRoot();
    }

    private void setUp() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        taskBinding.recycler.setLayoutManager(layoutManager);
        binderAdapter = new BaseBinderAdapter();
        // Items are routed to binders by their class, so only SignInData, TaskNewMemberBean and
        // TaskEveryDayBean objects in the list have a binder.
        binderAdapter.addItemBinder(SignInData.class, new SignInBinder());
        binderAdapter.addItemBinder(TaskNewMemberBean.class, new NewMemberBinder());
        binderAdapter.addItemBinder(TaskEveryDayBean.class, new EveryDayTaskBinder());
        // Spacer views give a 30dp gap above the first card and a gap the height of
        // home_nav_height below the last one.
        binderAdapter.addHeaderView(new DividerView(getContext(), SizeUtils.dp2px(30), 0));
        binderAdapter.addFooterView(new DividerView(getContext(), getResources().getDimensionPixelOffset(R.dimen.home_nav_height), 0));
        taskBinding.recycler.setAdapter(binderAdapter);
        // Sign-in with type 1 and share task 0 is sent each time the view is created. The toast
        // appears only for a non-null result, which the model posts only when the response
        // succeeds with data.
        taskSignModel.signIn(1, 0).observe(getViewLifecycleOwner(), new Observer<SignInResult>() {
            @Override
            public void onChanged(SignInResult signInResult) {
                //签到接口成功一次
                if(signInResult != null){
                    ToastUtils.showLong(R.string.signin_ok);
                }
            }
        });

        taskSignModel.loadData().observe(getViewLifecycleOwner(), new Observer<List>() {
            @Override
            public void onChanged(List list) {
                binderAdapter.setList(list);
            }
        });

        LiveEventBus.get(TaskEvent.class).observe(getViewLifecycleOwner(), new Observer<TaskEvent>() {
            @Override
            public void onChanged(TaskEvent taskEvent) {
                LogUtils.d("收到TaskEvent");
                loadTasks();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume repeats both task requests whenever the page comes back to the
        // foreground.
        loadTasks();
    }

    private void loadTasks(){
        // Both getters return the same mainData object. LiveData ignores a repeat observe with the
        // same observer and owner, so calling loadTasks many times adds no extra registrations.
        taskSignModel.getNewMemberTasks().observe(getViewLifecycleOwner(), taskUpdateObserver);
        taskSignModel.getEveryDayList().observe(getViewLifecycleOwner(), taskUpdateObserver);
    }

    /**
     * The same observer serves both task requests. Each emission replaces the adapter content with
     * the latest merged list.
     */
    Observer<List<Object>> taskUpdateObserver = new Observer<List<Object>>() {
        @Override
        public void onChanged(List<Object> objects) {
             binderAdapter.setList(objects);
        }
    };
}
