package com.lanrorex.habity.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.habity.AppDriver;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.HomeActivity;
import com.lanrorex.habity.biz.home.task.bean.TaskItemNewMemberBean;
import com.lanrorex.sharelib.platform.PlatformConstants;
import com.lanrorex.sharelib.ui.ShareDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @After
    public void endTheRun() {
        AppDriver.endTheRun();
    }

    /** WeChat as the share SDK gives it, keeping what it was asked to share. */
    static class SharedOnWechat extends Wechat {
        Platform.ShareParams shared;

        @Override
        public void share(ShareParams params) {
            shared = params;
            super.share(params);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xxhdpi")
    public void theInviteTaskSharesThePosterImageOnWechat() throws Exception {
        HomeActivity home = AppDriver.launchToHome().get();
        home.bottomNavigation.setCurrentItem(home.findPageIndex("signin"));
        RecyclerView rows = null;
        // the task list answers on a network thread
        for (int t = 0; t < 100 && (rows == null || rows.getAdapter().getItemCount() == 0); t++) {
            Thread.sleep(50);
            AppDriver.idle(100);
            rows = findNewMemberRows(home.findViewById(R.id.home_pager));
        }
        assertNotNull(rows);
        BaseQuickAdapter<TaskItemNewMemberBean, ?> adapter = (BaseQuickAdapter<TaskItemNewMemberBean, ?>) rows.getAdapter();
        int invite = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getId() == TaskItemNewMemberBean.TASK_ID_INVITE) invite = i;
        }
        rows.findViewHolderForAdapterPosition(invite).itemView.findViewById(R.id.right_btn).performClick();

        Dialog dialog = null;
        for (int t = 0; t < 100 && !(dialog instanceof ShareDialog); t++) {
            Thread.sleep(50);
            AppDriver.idle(100);
            dialog = ShadowDialog.getLatestDialog();
        }
        assertTrue(String.valueOf(dialog), dialog instanceof ShareDialog);
        // the QR code holds the task's share url and, once, the invite code
        assertEquals(adapter.getData().get(invite).getShare_url() + "#" + AccountManager.getInstance().getAccountInfo().getInvite_code(),
                AppDriver.posterQrText((ShareDialog<?>) dialog));

        Platform wechat = PlatformConstants.WeChat.platform;
        SharedOnWechat recorder = new SharedOnWechat();
        PlatformConstants.WeChat.platform = recorder;
        try {
            ((ShareDialog<?>) dialog).binding.weixinLay.performClick();
            AppDriver.idle(100);
        } finally {
            PlatformConstants.WeChat.platform = wechat;
        }
        assertEquals(Platform.SHARE_IMAGE, recorder.shared.getShareType());
        assertEquals(720, recorder.shared.getImageData().getWidth());
    }

    private static RecyclerView findNewMemberRows(View view) {
        if (view instanceof RecyclerView && view.getId() == R.id.recycler && view.getParent() instanceof View
                && ((RecyclerView) view).getAdapter() instanceof BaseQuickAdapter
                && !((BaseQuickAdapter<?, ?>) ((RecyclerView) view).getAdapter()).getData().isEmpty()
                && ((BaseQuickAdapter<?, ?>) ((RecyclerView) view).getAdapter()).getData().get(0) instanceof TaskItemNewMemberBean) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findNewMemberRows(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
