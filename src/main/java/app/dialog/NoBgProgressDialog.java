/*
 * A centered progress dialog without its own background. The constructor inflates the progress
 * layout into the dialog and keeps its loading image, background container and message text so
 * callers can change them, for example through setBackgroundRes.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrorex.habity.R;

public class NoBgProgressDialog extends SafeDialog {

    public Context context2;
    public ImageView loadingImage;//加载图片
    public LinearLayout progressBackground;//背景
    public TextView tvMsg;

    public NoBgProgressDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    /**
     * Runs from the constructor, so the view fields are set before any caller can reach them;
     * context2 keeps the context passed in.
     */
    public final void initView(Context context) {
        context2 = context;
        View v= ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_progress_nobg, null);// 得到加载view
        setContentView(v);
        progressBackground = (LinearLayout) v.findViewById(R.id.ll_progress_bg);
        loadingImage = (ImageView) v.findViewById(R.id.loading_img);
        tvMsg = (TextView)v.findViewById(R.id.tv_msg);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * Does nothing when the layout has no view with id ll_progress_bg, since the field is then
     * null.
     */
    public void setBackgroundRes(int resourceId){
        if(progressBackground != null){
            progressBackground.setBackgroundResource(resourceId);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ImageView loading = loadingImage;
    }
}
