/*
 * Account record deserialized with Gson and stored as JSON, holding a list of linked platform
 * entries (visitor, phone, WeChat, QQ) keyed by a numeric user_type string. Lookups scan that list
 * in order and return the first match. getPriorityPlatFormInfo picks one entry by a fixed
 * preference and caches it, and getNickName and the manager's priority queries build on that
 * choice.
 */
package com.lanrorex.basebiz.account.bean;

import com.blankj.utilcode.util.ObjectUtils;

import java.io.Serializable;
import java.util.List;

public class AccountInfo implements Serializable {

    /**
     * These values are compared with each entry's user_type after it is parsed as an int.
     */
    public static final int TYPE_VISITOR = 0;
    public static final int TYPE_PHONE = 1;
    public static final int TYPE_WEI_XIN = 2;
    public static final int TYPE_QQ = 3;

    /**
     * 性别 0未知，1男，2女
     */
    public static final int SEX_UNKNOWN = 0;
    public static final int SEX_MALE = 1;
    public static final int SEX_FEMALE = 2;

    private String first_login;
    private String invite_code;
    private String mobile;
    private int register_bonus;
    private String login_token;
    private String uid;
    private long create_time;
    private int is_lock;
    private List<PlatformInfoBean> info;

    /**
     * Transient, so Gson skips it and it is recomputed after loading. Once cached, it is reset
     * when setInfo replaces the list.
     */
    private transient PlatformInfoBean priorityInfo;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Returns the live list; editing it in place does not drop the cached priority entry, only
     * setInfo does.
     */
    public List<PlatformInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<PlatformInfoBean> info) {
        this.info = info;
        this.priorityInfo = null;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getFirst_login() {
        return first_login;
    }

    public void setFirst_login(String first_login) {
        this.first_login = first_login;
    }

    public String getLogin_token() {
        return login_token;
    }

    public void setLogin_token(String login_token) {
        this.login_token = login_token;
    }

    public int getRegister_bonus() {
        return register_bonus;
    }

    public void setRegister_bonus(int register_bonus) {
        this.register_bonus = register_bonus;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public String getAvatar() {
        // Only the first WeChat entry supplies the avatar, returned as stored; with no WeChat
        // entry, or a null or empty list, the result is "".
        if (ObjectUtils.isNotEmpty(info)) {
            for (PlatformInfoBean pl : info
            ) {
                if (pl.getUserTypeInt() == TYPE_WEI_XIN) {
                    return pl.getFigure_url();
                }
            }
        }
        return "";
    }

    public PlatformInfoBean getPriorityPlatFormInfo() {
        // Preference order is WeChat, then QQ, then phone, then visitor, e.g. entries of types 1
        // and 3 give the QQ one. When nothing matches, the cache stays null and the scan repeats
        // on each call.
        if (priorityInfo == null) {
            priorityInfo = findPlatformInfo(TYPE_WEI_XIN);
            if (priorityInfo == null) {
                priorityInfo = findPlatformInfo(TYPE_QQ);
            }

            if (priorityInfo == null) {
                priorityInfo = findPlatformInfo(TYPE_PHONE);
            }

            if (priorityInfo == null) {
                priorityInfo = findPlatformInfo(TYPE_VISITOR);
            }
        }
        return priorityInfo;
    }

    public PlatformInfoBean findPlatformInfo(int type) {
        if (ObjectUtils.isNotEmpty(info)) {
            for (PlatformInfoBean pl : info
            ) {
                // Returns the first entry whose type matches, so later entries of the same type
                // are never reached; null when the list is null or empty.
                if (pl.getUserTypeInt() == type) {
                    return pl;
                }
            }
        }
        return null;
    }

    public String getNickName() {
        if (ObjectUtils.isNotEmpty(info)) {
            // Only the priority entry's nickname is used: if the QQ entry wins but has no
            // nickname, "" is returned even when the phone entry has one.
            PlatformInfoBean pinfo = getPriorityPlatFormInfo();
            if (pinfo != null && ObjectUtils.isNotEmpty(pinfo.getNickname())) {
                return pinfo.getNickname();
            }
        }
        return "";
    }


    /**
     * One linked login method; every field arrives as a string, including the type and creation
     * time.
     */
    public static class PlatformInfoBean implements Serializable {

        private String create_time;
        private String sex;
        private String account_name;
        private String nickname;
        private String user_type;
        private String figure_url;


        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAccount_name() {
            return account_name;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUser_type() {
            return user_type;
        }

        /**
         * Parses the stored string on every call; a null or non-numeric value throws
         * NumberFormatException, which then surfaces from any lookup that scans the list.
         */
        public int getUserTypeInt() {
            return Integer.parseInt(user_type);
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getFigure_url() {
            return figure_url;
        }

        public void setFigure_url(String figure_url) {
            this.figure_url = figure_url;
        }
    }

}
