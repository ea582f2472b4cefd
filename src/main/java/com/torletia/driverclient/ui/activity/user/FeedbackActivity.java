/*
 * Collects a feedback message and a contact phone number and submits them through CloudService's
 * addAdvicetable. The click listener set in initView checks that both fields are filled, shows a
 * loading dialog and sends the request. On success it shows a confirmation and closes the screen.
 * On failure it shows the server's message and leaves the typed text in place for another try.
 */
package com.torletia.driverclient.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.david.core.base.BaseActivity;
import com.torletia.driverclient.R;

import hk.quavovik.cloud.android.CloudService;
import hk.quavovik.cloud.android.callback.UIThreadResponseFailureCallback;
import hk.quavovik.cloud.android.callback.UIThreadResponseSuccessCallback;
import hk.quavovik.cloud.api.result.ResponseResult;

import org.apache.commons.lang3.StringUtils;

public class FeedbackActivity extends BaseActivity {

    /**
     * Plain start with no result, so the caller is not told whether feedback was sent.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @BindView(R.id.et_feedback)
    EditText et_feedback;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.tv_commit)
    TextView tv_commit;

    @Override
    protected void toolbarSetting() {
        initOnlyBackToolbar();
        initTransparentBar();
        setTitle(R.string.title_activity_feedback);
    }

    @Override
    protected void initView() {
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String feedback = et_feedback.getText().toString();
                String phoneNum = et_phone.getText().toString();
                // Both fields are required; the phone number gets no format or length check.
                if (StringUtils.isEmpty(feedback) || StringUtils.isEmpty(phoneNum)) {
                    showToast(R.string.feedback_error_msg);
                    return;
                }
                showLoadDialog(R.string.submit);
                // The two strings go to the request exactly as typed, without trimming.
                CloudService.getDefault().getAppCarApi().addAdvicetable(feedback, phoneNum)
                        .onSuccess(new UIThreadResponseSuccessCallback<ResponseResult<Void>>() {
                            @Override
                            public void callOnUiThread(ResponseResult<Void> voidResponseResult) {
                                showToast(R.string.feedback_success_msg);
                                hideLoadDialog();
                                finish();
                            }
                        }).onFailure(new UIThreadResponseFailureCallback<ResponseResult<Void>>() {
                    @Override
                    public void callOnUiThread(Throwable e, ResponseResult<Void> voidResponseResult) {
                        // Shows the message carried by the failed response; the fields keep their
                        // text so the user can resubmit.
                        showToast(voidResponseResult.getMsg());
                        hideLoadDialog();
                    }
                }).exec();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_feedback;
    }
}
