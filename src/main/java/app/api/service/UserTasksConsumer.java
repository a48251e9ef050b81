/*
 * Consumer attached to the getSignInItems result. It hands the sign-in item list from a successful
 * response with data to UserTaskManager.setupConfig and ignores null or unsuccessful responses.
 */
package app.api.service;

import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.habity.biz.home.task.UserTaskManager;
import com.lanrorex.habity.biz.home.task.bean.SignInItemBean;

import f.a.a.f.g_2;

import java.util.List;

public final class UserTasksConsumer<T> implements g_2<ApiResponse<List<SignInItemBean>>> {

    public final static UserTasksConsumer INSTANCE = new UserTasksConsumer();

    @Override
    public final void accept(ApiResponse<List<SignInItemBean>> it) {
        if (it != null && it.isSucceedWithData()) {
            UserTaskManager.setupConfig((List) it.getData());
        }

    }
}
