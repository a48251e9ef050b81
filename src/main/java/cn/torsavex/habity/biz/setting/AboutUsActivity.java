/*
 * Screen that shows two policy rows, a contact line and the app version. Tapping a row opens its
 * page through Navigator, and the title bar's left button closes the screen. onCreate sets the
 * layout, then finds views, fills text and wires listeners, in that order, because the later steps
 * use the fields found by initView.
 */
package cn.torsavex.habity.biz.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.torsavex.basebiz.AppManager;
import cn.torsavex.habity.R;
import cn.torsavex.habity.biz.Navigator;
import cn.torsavex.habity.core.BaseActivity;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public class AboutUsActivity extends BaseActivity {
    private View mPolicy;
    private View mPrivacy;
    private TextView mAboutUsTitleTv;
    private TextView mClearMemoryTitleTv;
    private TextView mBusinessCpTv;
    private TextView mVersionTv;
    private TitleBar mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mPolicy = findViewById(R.id.aboutus_container);
        // mPrivacy is the view with id clear_memory_container. Its tap opens the privacy page.
        mPrivacy = findViewById(R.id.clear_memory_container);
        // Both rows reuse a shared item layout, so each title is found inside its own container
        // and not on the whole window.
        mAboutUsTitleTv = mPolicy.findViewById(R.id.item_title_tv);
        mClearMemoryTitleTv = this.mPrivacy.findViewById(R.id.item_title_tv);
        // This is looked up on the whole window, so it takes the first item_des_tv in the layout,
        // whichever row holds it.
        mBusinessCpTv = findViewById(R.id.item_des_tv);
        mVersionTv = findViewById(R.id.version_tv);
        mTitleBar = findViewById(R.id.topbar);
    }

    private void initData() {
        mAboutUsTitleTv.setText("趣养成用户协议");
        mClearMemoryTitleTv.setText("隐私政策");
        mBusinessCpTv.setText("office@company.example");
        // The version_info format is filled with the running app's version name.
        mVersionTv.setText(getString(R.string.version_info, AppManager.getAppVersionName()));
    }

    private void initListener() {
        mPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.gotoPolicyPage();
            }
        });

        mPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.gotoPrivacyPage();
            }
        });

        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left title-bar button closes the screen. Title and right taps do nothing.
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

}
