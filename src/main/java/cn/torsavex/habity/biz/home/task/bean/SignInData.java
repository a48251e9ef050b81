/*
 * Holds the server's sign-in state: the sign count as a string and the list of day items. Helpers
 * parse the count and turn it into a percentage.
 */
package cn.torsavex.habity.biz.home.task.bean;

import java.io.Serializable;
import java.util.List;

public class SignInData implements Serializable {

    private String sign_count;

    private List<SignInItemBean> lists;

    public String getSign_count() {
        return sign_count;
    }

    /**
     * A value that is null or not a number is logged and yields 0.
     */
    public int getSignCount() {
        try {
            return Integer.valueOf(sign_count);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }


    public int getProgress() {

        // This is a whole percentage against 21, truncated. For example, 7 gives 7 / 21 * 100 =
        // 33.33, so 33. Counts above 21 give more than 100.
        return (int) (getSignCount() / 21f * 100);
    }

    public void setSign_count(String sign_count) {
        this.sign_count = sign_count;
    }

    public List<SignInItemBean> getLists() {
        return lists;
    }

    public void setLists(List<SignInItemBean> lists) {
        this.lists = lists;
    }

}
