/*
 * Changes the password after SMS verification. initView fills the country code and login id from
 * the stored user info and wires the code button to sendVCode. A commit click checks the fields
 * before changePwd sends the request. Both requests open the loading dialog and close it on
 * success or failure, and a successful change closes the screen. The login id, user id and country
 * code sent all come from UserInfoHelper and SPHelper, so user info must be loaded before this
 * screen opens.
 */
package com.torletia.driverclient.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.david.core.base.BaseActivity;
import com.david.core.utils.DateUtils;
import com.david.core.utils.SPHelper;
import com.david.core.utils.ToastUtils;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.widget.ClearEditText;
import com.torletia.driverclient.ui.widget.MyVerificationCode;
import com.torletia.driverclient.ui.widget.PwdEditView;
import com.torletia.driverclient.utils.UserInfoHelper;

import hk.quavovik.cloud.android.CloudService;
import hk.quavovik.cloud.android.callback.UIThreadResponseFailureCallback;
import hk.quavovik.cloud.android.callback.UIThreadResponseSuccessCallback;
import hk.quavovik.cloud.api.payload.uc.VCodePayload;
import hk.quavovik.cloud.api.result.ResponseResult;

import org.apache.commons.lang3.StringUtils;

/**
 * 修改密码
 */
public class ChangePwdActivity extends BaseActivity {

    @BindView(R.id.pet_old_pwd)
    TextView pet_old_pwd;
    @BindView(R.id.pet_new_pwd)
    PwdEditView pet_new_pwd;
    @BindView(R.id.pet_new_pwd_confirm)
    PwdEditView pet_new_pwd_confirm;
    @BindView(R.id.tv_country_code)
    TextView tv_country_code;
    @BindView(R.id.cd_code)
    MyVerificationCode cd_code;
    @BindView(R.id.et_code)
    ClearEditText et_code;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ChangePwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void toolbarSetting() {
        initOnlyBackToolbar();
        setTitle(R.string.title_activity_change_pwd);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initView() {
        tv_country_code.setText("+"+UserInfoHelper.getInstance().getUserInfoResult().getUloginCode());
        // The view bound as pet_old_pwd shows the login id, and onViewClick reads that text back
        // as oldPwd, so the empty and length checks apply to it.
        pet_old_pwd.setText(UserInfoHelper.getInstance().getUserInfoResult().getUloginid());
        cd_code.setEnabled(true);
        cd_code.setOnGetCodeClickListener(new MyVerificationCode.OnGetCodeClickListener() {
            @Override
            public void onGetCodeClick(MyVerificationCode verificationCode) {
                // The countdown starts before the request is sent; on failure sendVCode resets it
                // and re-enables the button.
                cd_code.start();
                sendVCode();
            }
        });
    }

    @OnClick(R.id.tv_commit)
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.tv_commit:
                String oldPwd = pet_old_pwd.getText().toString();
                String newPwd = pet_new_pwd.getText().toString();
                String code = et_code.getText().toString();
                String confirmPwd = pet_new_pwd_confirm.getText().toString();
                // Checks run in this order and stop at the first failure: code, then empty fields,
                // then length, then match, each with its own toast.
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showToast(this, R.string.login_code_hint);
                    return;
                }

                if (StringUtils.isEmpty(oldPwd) || StringUtils.isEmpty(newPwd) || StringUtils.isEmpty(confirmPwd)) {
                    ToastUtils.showToast(this, R.string.change_pwd_error_msg);
                    return;
                }

                // Each value needs at least 6 characters, so a 5-character new password is
                // rejected before the match check.
                if (oldPwd.length() < 6 || newPwd.length() < 6 || confirmPwd.length() < 6) {
                    ToastUtils.showToast(this, R.string.change_pwd_prompt_error_msg);
                    return;
                }

                // The comparison is exact, so differences in case or spaces fail the match.
                if (!newPwd.equals(confirmPwd)) {
                    ToastUtils.showToast(this, R.string.change_pwd_not_match_error_msg);
                    return;
                }

                changePwd(oldPwd, newPwd,code);
                break;
        }
    }

    private void changePwd(String oldPwd, String newPwd,String vCode) {
        showLoadDialog(R.string.loading);
        // The request carries the stored user id, the new password, the login id and the SMS code.
        CloudService.getDefault().getUcApi().updateYhUserPassWordById(SPHelper.getUserId(), newPwd, UserInfoHelper.getInstance().getUserInfoResult().getUloginid(),vCode)
                .onSuccess(new UIThreadResponseSuccessCallback() {
                    @Override
                    public void callOnUiThread(ResponseResult result) {
                        ToastUtils.showToast(ChangePwdActivity.this, R.string.change_pwd_success);
                        hideLoadDialog();
                        finish();
                    }
                })
                .onFailure(new UIThreadResponseFailureCallback() {
                    @Override
                    public void callOnUiThread(Throwable ex, ResponseResult errResp) {
                        hideLoadDialog();
                        // Shows the server message from errResp; the empty-string prefix turns it
                        // into a String for the toast.
                        ToastUtils.showToast(ChangePwdActivity.this, "" + errResp.getMsg());
                    }
                })
                .exec();
    }

    /**
     * 获取短信验证码
     */
    private void sendVCode() {
        showLoadDialog(R.string.sending_verification_code);
        VCodePayload vCodePayload = new VCodePayload();
        vCodePayload.setPhone(UserInfoHelper.getInstance().getUserInfoResult().getUloginid());
        vCodePayload.setSendType("A1");//验证方式
        vCodePayload.setUserId(UserInfoHelper.getInstance().getUserInfoResult().getUid());
        vCodePayload.setCode(UserInfoHelper.getInstance().getUserInfoResult().getUloginCode());
        // The current time in milliseconds, as text.
        vCodePayload.setAppTime(String.valueOf(DateUtils.currentTimeMillis()));
        CloudService.getDefault().getUcApi().verificationCode(vCodePayload)
                .onSuccess(new UIThreadResponseSuccessCallback() {
                    @Override
                    public void callOnUiThread(ResponseResult result) {
                        hideLoadDialog();
                        ToastUtils.showToast(ChangePwdActivity.this, R.string.send_verification_code_success);
                    }
                })
                .onFailure(new UIThreadResponseFailureCallback() {
                    @Override
                    public void callOnUiThread(Throwable ex, ResponseResult errResp) {
                        hideLoadDialog();
                        ToastUtils.showToast(ChangePwdActivity.this, R.string.send_verification_code_error);
                        // Stops the countdown so the user can ask for a new code straight away.
                        cd_code.reset();
                        cd_code.setEnabled(true);
                    }
                })
                .exec();
    }
}
