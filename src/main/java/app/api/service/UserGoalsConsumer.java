/*
 * Consumer attached to the getUserGoals result. On a successful response with data, it passes that
 * response's cultivate configs to UserGoalHelper.getInstance(), and it ignores null or
 * unsuccessful responses.
 */
package app.api.service;

import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.habity.biz.home.goal.UserGoalHelper;
import com.lanrorex.habity.biz.home.goal.bean.UserGoals;

import f.a.a.f.g_2;

public final class UserGoalsConsumer<T> implements g_2<ApiResponse<UserGoals>> {

    /**
     * Has no fields, so this one instance serves every call.
     */
    public final static UserGoalsConsumer INSTANCE = new UserGoalsConsumer();

    @Override
    public final void accept(ApiResponse<UserGoals> it) {
        if (it != null && it.isSucceedWithData()) {
            UserGoalHelper helper = UserGoalHelper.getInstance();
            UserGoals goals = (UserGoals) it.getData();
            helper.bindConfigs(goals.getCultivate());
        }

    }
}
