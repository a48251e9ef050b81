/*
 * Adds a calendar event requested by the page. It first makes sure both read and write calendar
 * permissions are granted, asking for them if needed. When the page asks for it, a confirmation
 * dialog is shown first. The title, body, reminder id and time string then go to CalendarManger.
 * The completion handler is only called when that dialog is confirmed, so the direct path, a
 * permission denial and a dismissed dialog all leave the page without an answer.
 */
package com.lanrorex.basebiz.hybird.helper;

import ad.listener.CalendarCallbackHelper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.appcompat.widget.shadow.calendar.CalendarManger;
import androidx.appcompat.widget.shadow.interfaces.CanlendarCallback;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.dialog.CommonDialog;
import com.lanrorex.basebiz.hybird.dsbridge.CompletionHandler;
import com.lanrorex.bizlib.R;

import org.json.JSONObject;

public class H5CalendarHelper {
    @SuppressLint("WrongConstant")
    public void insertCalendarPermissions(JSONObject object, CompletionHandler<ApiResponse> completionHandler) {
        //确认已有日历读写权限
        if (PermissionUtils.isGranted(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
            showDialogCalendar(object, completionHandler);
        } else {
            //执行申请权限
            PermissionUtils.permission(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR).callback((isAllGranted, permissionsGranted, permissionsDeniedForever, permissionsDenied) -> {
                if (isAllGranted) {
                    showDialogCalendar(object, completionHandler);
                } else {
                    ToastUtils.showShort(StringUtils.getString(R.string.calendar_permission_tips));
                }
            }).request();
        }

    }

    public void showDialogCalendar(JSONObject object, CompletionHandler<ApiResponse> completionHandler) {
        // A null argument returns early without completing the handler.
        if (object == null) {
            return;
        }
        String isShow = object.optString("isShow");
        // Only the exact string "1" shows the dialog; a missing or empty value, or something like
        // "true", goes straight to insertion.
        if (TextUtils.isEmpty(isShow) || !isShow.equals("1")) {
            insertCalendar(object, completionHandler);
        } else {
            // The dialog attaches to whatever activity is on top at that moment.
            new CommonDialog(ActivityUtils.getTopActivity(), R.layout.calendar_dialog_new)
                    .setContent(StringUtils.getString(R.string.calendar_remind_tips))
                    .setRightButton("设置")
                    .setOnClickListener(new CommonDialog.DialogClickListener() {
                        // Cancel and close do nothing, so the page gets no response when the user
                        // declines.
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            ApiResponse<String> response = new ApiResponse<>();
                            response.setCode(ApiResponse.CODE_SUCCESS);
                            response.setMessage("");
                            // Success is reported to the page before the event is inserted, so it
                            // only means the user confirmed, not that the insertion worked.
                            completionHandler.complete(response);
                            insertCalendar(object, completionHandler);
                        }

                        @Override
                        public void onClose() {

                        }
                    }).show();
        }
    }

    public void insertCalendar(JSONObject object, CompletionHandler<ApiResponse> completionHandler) {
        String title = object.optString("title");
        String body = object.optString("body");
        // remindId is 0 when the key is missing or not numeric.
        int remindId = object.optInt("remindId", 0);
        String timeString = object.optString("timeString");
        // None of these callbacks reaches the page: delete results are forwarded to
        // CalendarCallbackHelper and insert results are only logged.
        CalendarManger.insertCalendarEvent(ActivityUtils.getTopActivity(), title, body, remindId, timeString, new CanlendarCallback() {
            @Override
            public void deleteSuccess() {
                CalendarCallbackHelper.notifyCalendarReady(this);
            }

            @Override
            public void deleteOnError(String e) {
                CalendarCallbackHelper.notifyCalendarMessage(this, e);
            }

            @Override
            public void insertSuccess() {
                LogUtils.e("日历事件添加成功");
            }

            @Override
            public void insertOnError(String e) {
                LogUtils.e(e);
            }
        });
    }
}
