/*
 * Holds one new-member task as sent by the server: an id that selects one of the three task kinds,
 * completion and claim state codes, a gold reward, invite counts, and the poster and share url
 * used for inviting. NewMemberBinder compares getId against the TASK_ID constants to choose what
 * each button logs and does, and passes the poster and url to the invite share.
 */
package com.lanrorex.habity.biz.home.task.bean;

import java.io.Serializable;

public class TaskItemNewMemberBean implements Serializable {

    /**
     * Task ids compared with == in NewMemberBinder; an id outside 1 to 3 gets no action from the
     * action button.
     */
    public static final int TASK_ID_INVITE = 1;
    public static final int TASK_ID_BIND_WX = 2;
    public static final int TASK_ID_BIND_PHONE = 3;

    /**
     * 1：已完成),0：未完成
     */
    public static final int STATUS_DONE = 1;
    /**
     * Completion codes for the status field.
     */
    public static final int STATUS_UNDONE = 0;
    /**
     * 领取状态（1：可领取），0：不可领取，2：已领取）
     */
    public static final int DRAW_STATUS_CAN = 1;
    /**
     * Claim codes for draw_status: 1 means the reward can be claimed, 0 means it cannot, 2 means
     * it has been claimed.
     */
    public static final int DRAW_STATUS_CANNOT = 0;
    public static final int DRAW_STATUS_DONE = 2;
    public int can_invite;
    public int gold;
    public int draw_status;
    public int id;
    public String name;
    /**
     * Image passed, together with share_url, to AppSharer.shareInvite when inviting.
     */
    public String poster;
    public int now_invite;
    /**
     * AppSharer.shareInvite appends "#" plus the user's invite code for the QR code.
     */
    public String share_url;
    public int status;
    public String ver;

    public int getCan_invite() {
        return can_invite;
    }

    public void setCan_invite(int can_invite) {
        this.can_invite = can_invite;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getDraw_status() {
        return draw_status;
    }

    public void setDraw_status(int draw_status) {
        this.draw_status = draw_status;
    }

    /**
     * Sent to HabityApi as the task id when the bonus is claimed.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public int getNow_invite() {
        return now_invite;
    }

    public void setNow_invite(int now_invite) {
        this.now_invite = now_invite;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
