/*
 * Serializable record of which dialog tags were noted on one date, with a check against today's
 * formatted date and JSON output.
 */
package com.lanrorex.habity.dialog;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.basebiz.utils.FormatCommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class DialogRecord implements Serializable {

    public List<String> records;

    public String date;

    public boolean contains(String tag) {
        return ObjectUtils.isNotEmpty(records) && records.contains(tag);
    }

    /**
     * Returns false when date is null or holds another day.
     */
    public boolean isToday() {
        return FormatCommonUtils.formatMillisToDate(System.currentTimeMillis()).equals(date);
    }

    /**
     * Stamps today's date but keeps the existing records, then returns the whole object as JSON.
     */
    public String formatAsToday() {
        this.date = FormatCommonUtils.formatMillisToDate(System.currentTimeMillis());
        return GsonUtils.toJson(this);
    }

    public void putTag(@NonNull String tag) {
        if (records == null) {
            records = new ArrayList<>();
        }
        // Duplicate and empty tags are ignored, so each tag appears at most once.
        if (!records.contains(tag) && ObjectUtils.isNotEmpty(tag)) {
            records.add(tag);
        }
    }

}
