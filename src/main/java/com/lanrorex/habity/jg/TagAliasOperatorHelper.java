package com.lanrorex.habity.jg;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送的别名、标签设置
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_SET = 2;

    /**
     * 每次请求前加 1，作为 JPush 回调里对应请求的序号
     */
    public static int sequence = 1;

    public static TagAliasOperatorHelper sInstance = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return sInstance;
    }

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (tagAliasBean.action != ACTION_SET) {
            LogUtils.dTag("jpush", "unsupported action " + tagAliasBean.action);
            return;
        }
        if (tagAliasBean.isAliasAction) {
            JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
        } else {
            JPushInterface.setTags(context, sequence, tagAliasBean.tags);
        }
    }
}
