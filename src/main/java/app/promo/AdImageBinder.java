/*
 * Picks one of four ad images at random from a caller-chosen set of slots, shows it in a view, and
 * wires the click action that belongs to that slot. Slot constants index both adImages and
 * clickListeners, so the two arrays must stay in the same order; the preset slot arrays name
 * common subsets that callers pass in.
 */
package app.promo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.habity.R;

import d.e.a.b;
import core.AppContext;
import app.dialog.SafeDialog;
import app.route.AppNavigator;

import java.util.Random;

public class AdImageBinder {
    public static AdImageBinder instance = new AdImageBinder();

    public static int[] adImages =
            {
                    R.drawable.img_df_dialog_adv1,
                    R.drawable.img_df_dialog_adv4,
                    R.drawable.img_df_dialog_adv3,
                    R.drawable.img_df_dialog_adv2
            };
    public static int TYPE_FIRST = 0;
    public static int TYPE_SECOND = 1;
    public static int TYPE_THIRD = 2;
    public static int TYPE_FOURTH = 3;

    public static int[] singleSlot = {TYPE_FOURTH};
    public static int[] edgeSlots = {TYPE_FIRST, TYPE_FOURTH};
    public static int[] firstThreeSlots = {TYPE_FIRST, TYPE_SECOND, TYPE_THIRD};
    public static int[] allSlots = {TYPE_FIRST, TYPE_SECOND, TYPE_THIRD, TYPE_FOURTH};

    public String message = "幸运大转盘，小米电视免费送！";

    public static AdImageBinder getInstance() {
        return instance;
    }

    public void bindAdWithDismiss(View view,FrameLayout frameLayout,int[] typeToChange,SafeDialog dialog) {
        // nextInt throws IllegalArgumentException for a length of 0, so typeToChange needs at
        // least one slot. Example: edgeSlots with index 1 gives slot 3, the fourth image and
        // activityListener.
        int index = new Random().nextInt(typeToChange.length);
        // Only an ImageView gets the image; any other view still gets the click action.
        if (view instanceof ImageView) {
            b.v(AppContext.getContext()).p(adImages[typeToChange[index]]).p0((ImageView) view);
        }
        LogUtils.m("eeeeeeadasdas----"+index);
        // The whole frame is clickable: the slot's action runs first, then the dialog is
        // dismissed.
        frameLayout.setOnClickListener(v->{
            clickListeners[typeToChange[index]].onClick(v);
            dialog.dismiss();
        });
    }
    public void bindAd(View view, int[] typeToChange) {
        int index = new Random().nextInt(typeToChange.length);
        if (view instanceof ImageView) {
            b.v(AppContext.getContext()).p(adImages[typeToChange[index]]).p0((ImageView) view);
        }
        view.setOnClickListener(clickListeners[typeToChange[index]]);
    }


    public View.OnClickListener coinDetailListener;
    public View.OnClickListener homeListener;
    public View.OnClickListener secondHomeListener;
    public View.OnClickListener activityListener;

    /**
     * Field initializers run in order, so each lambda is stored both in its named field and in the
     * array; its array position must match its slot constant.
     */
    public View.OnClickListener[] clickListeners = {
            //点击进入金币页面
            coinDetailListener = v -> {
                // In review mode the tap opens nothing, though bindAdWithDismiss still dismisses
                // its dialog.
                if (!CloudSwitches.isReviewMode()) {
                    AppNavigator.openCoinDetail();
                }
            },
            homeListener = v -> AppNavigator.openHomeWithPage("home"),
            secondHomeListener = v -> AppNavigator.openHomeWithPage("home"),
            activityListener = v -> AppNavigator.openHomeWithPage("activity")
    };
}
