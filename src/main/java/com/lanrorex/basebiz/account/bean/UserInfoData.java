/*
 * Login response shape in which the token, invite code, first-login flag, register bonus and lock
 * flag sit beside the nested account record; AccountManager.saveAccountInfo copies the first four
 * onto that record, but not is_lock.
 */
package com.lanrorex.basebiz.account.bean;

import java.io.Serializable;

public class UserInfoData implements Serializable {
    private String invite_code;
    private String first_login;
    private String login_token;
    private int register_bonus;
    private int is_lock;

    /**
     * Gson reads and writes this under the field name userinfo, not the accessor names.
     */
    private AccountInfo userinfo;

    public AccountInfo getUserInfo() {
        return userinfo;
    }

    public void setUserInfo(AccountInfo userInfo) {
        this.userinfo = userInfo;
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

    public int getIs_lock() {
        return is_lock;
    }
}
