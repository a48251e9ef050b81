/*
 * Binds a sign-in record row in a multi-type list and turns a tapped day into a sign-in request.
 * onCreateViewHolder inflates the row and sends each day tap through the binder's onClick, after
 * first storing which record view was tapped. convert fills the row from SignInData. A successful
 * request redraws that same view with the returned data.
 */
package cn.torsavex.habity.biz.home.task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.torsavex.basebiz.api.ApiException;
import cn.torsavex.basebiz.api.ApiResponse;
import cn.torsavex.basebiz.api.ApiResultObserver;
import cn.torsavex.basebiz.listener.OnItemClickListener;
import cn.torsavex.habity.R;
import cn.torsavex.habity.api.HabityApi;
import cn.torsavex.habity.biz.home.task.bean.SignInData;
import cn.torsavex.habity.biz.home.task.bean.SignInItemBean;
import cn.torsavex.habity.view.SignInRecordView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class SignInBinder extends BaseItemBinder<SignInData, BaseViewHolder> implements OnItemClickListener<SignInItemBean> {
    /**
     * Set when a day item is tapped. It holds the record view that was tapped, and the sign-in
     * result of that tap is written to it.
     */
    private SignInRecordView signInRecordView;

    @Override
    public void convert(
            BaseViewHolder baseViewHolder,
            SignInData bean
    ) {

        // The view is looked up on every bind because holders are recycled. This local hides the
        // field, so binding never changes which view a pending tap writes to.
        SignInRecordView signInRecordView = baseViewHolder.getView(R.id.sign_in_record);
        signInRecordView.setRecords(bean);
        signInRecordView.setProgress(bean.getProgress());
        // The parsed sign count is formatted into signin_days. A count that does not parse shows
        // as 0.
        baseViewHolder.setText(R.id.signin_title_tv, StringUtils.getString(R.string.signin_days, bean.getSignCount()));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(
            ViewGroup viewGroup,
            int viewType
    ) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.task_sign_record_view, viewGroup, false);
        final SignInRecordView recordView = view.findViewById(R.id.sign_in_record);
        // One listener is made per holder when it is created, not on every bind.
        recordView.setOnItemClickListener(new OnItemClickListener<SignInItemBean>() {
            @Override
            public boolean onClick(SignInItemBean item) {
                // This must be stored before delegating, because onClick reads the field to know
                // which view to refresh.
                signInRecordView = recordView;
                return SignInBinder.this.onClick(item);
            }
        });
        return new BaseViewHolder(view);
    }

    @Override
    public boolean onClick(SignInItemBean signInItemBean) {
        // The field is copied into a final local so the response updates the view tapped now, even
        // if another tap reassigns the field before this request finishes.
        final SignInRecordView recordView = signInRecordView;
        HabityApi.doSignInTask(signInItemBean, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResultObserver<ApiResponse<SignInData>>(null) {
                    @Override
                    protected void onResult(
                            ApiResponse<SignInData> response
                    ) {
                        // Only a success that carries data redraws the row. Other responses and
                        // errors leave it unchanged and show no message.
                        if(response.isSucceedWithData()) {
                            ToastUtils.showLong(R.string.get_bonus_success);
                            recordView.setRecords(response.getData());
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }
                });
        // Returns false on every tap, whether or not the request later succeeds.
        return false;
    }
}
