// Stand-in for the JVerification one-key login SDK (not served by any registry): click callback of
// a view added to the auth screen.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
