/*
 * Receives the MobLink SDK's scene-restore callbacks and logs each scene as JSON. Only the
 * not-found callback acts: it takes an inviter from the scene parameters, stores it on the account
 * manager and, when the inviter is non-empty, starts a login.
 */
package com.lanrorex.habity.link;

import android.app.Activity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.utils.ToolUtil;
import com.lanrorex.habity.biz.user.UserModel;
import com.mob.moblink.RestoreSceneListener;
import com.mob.moblink.Scene;

public class SceneListener implements RestoreSceneListener {

    /**
     * Picks the login path from the stored token. With any non-null token it calls autoLogin,
     * otherwise visitLogin, each on a fresh UserModel.
     */
    public void checkLogin() {
        UserModel userModel = new UserModel();
        if (AccountManager.getInstance().getLoginToken() != null) {
            userModel.autoLogin();
        } else {
            userModel.visitLogin();
        }
    }

    /**
     * 唤醒还原场景结束
     *
     * @param scene 当前场景
     */
    @Override
    public void completeRestore(Scene scene) {
        LogUtils.iTag("MobSdk", "completeRestore", GsonUtils.toJson(scene));
    }

    /**
     * 没有找到场景
     *
     * @param scene 当前场景
     */
    @Override
    public void notFoundScene(Scene scene) {
        LogUtils.iTag("MobSdk", "notFoundScene", GsonUtils.toJson(scene));
        // The inviter is the "key1" scene parameter, or null when that key is absent.
        String inviter = ToolUtil.getOrDefault(scene.getParams(), "key1", null);
        // Stored even when null, so a scene without "key1" replaces any earlier inviter with null.
        AccountManager.getInstance().setInviter(inviter);

        LogUtils.eTag("MobSdk", "inviter", inviter);

        // Login only starts when an inviter was found; a scene with an empty or missing "key1" is
        // just recorded and logged.
        if (ObjectUtils.isNotEmpty(inviter)) {
            this.checkLogin();
        }

    }

    /**
     * 将要唤醒的场景
     *
     * @param scene 当前场景
     * @return 跳转到指定Activity
     */
    @Override
    public Class<? extends Activity> willRestoreScene(Scene scene) {
        LogUtils.iTag("MobSdk", "willRestoreScene", GsonUtils.toJson(scene));
        return null;
    }
}
