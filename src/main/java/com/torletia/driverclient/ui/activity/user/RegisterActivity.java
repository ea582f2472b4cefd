/*
 * Drives a phone-number screen that either resets a forgotten password or registers a new account,
 * chosen by the int extra passed to startActivity. initView reads that mode, fills the
 * country-code prefix from SPHelper, sets the titles and wires the get-code widget to sendVCode.
 * Clicks then go through onItemClick, which checks the three inputs with checkInput before
 * requestApi calls the matching UC API. The screen registers with EventBus in initView and
 * unregisters in onDestroy, so country-code updates reach it only while it is alive.
 */
package com.torletia.driverclient.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.david.core.base.BaseActivity;
import com.david.core.utils.DateUtils;
import com.david.core.utils.SPHelper;
import com.david.core.utils.ToastUtils;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.activity.VCodeActivity;
import com.torletia.driverclient.ui.activity.WebActivity;
import com.torletia.driverclient.ui.event.UpdateVCodeEvent;
import com.torletia.driverclient.ui.widget.ClearEditText;
import com.torletia.driverclient.ui.widget.MyVerificationCode;
import com.torletia.driverclient.ui.widget.PwdEditView;

import hk.quavovik.cloud.android.CloudService;
import hk.quavovik.cloud.android.callback.UIThreadResponseFailureCallback;
import hk.quavovik.cloud.android.callback.UIThreadResponseSuccessCallback;
import hk.quavovik.cloud.api.payload.uc.RegisterPayload;
import hk.quavovik.cloud.api.payload.uc.VCodePayload;
import hk.quavovik.cloud.api.result.ResponseResult;
import hk.quavovik.cloud.api.result.RestfulResult;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注册/忘记密码页面
 */
public class RegisterActivity extends BaseActivity {


    @BindView(R.id.tv_country_code)
    TextView tv_country_code;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.yhg_user_agreement)
    TextView yhg_user_agreement;

    /**
     * Intent extra key for the mode; a missing extra reads as 0, the forgot-password mode.
     */
    private static final String TYPE = "com.torletia.driverclient.ui.activity.user.TYPE";
    @BindView(R.id.cd_code)
    MyVerificationCode cd_code;
    @BindView(R.id.cet_phone)
    ClearEditText cet_phone;
    @BindView(R.id.et_code)
    ClearEditText et_code;
    @BindView(R.id.et_pwd)
    PwdEditView et_pwd;
    @BindView(R.id.btn_commit)
    Button btn_commit;

    /**
     * 0 selects forgot password and any other value selects register, both for initView's labels
     * and for requestApi's endpoint; sendVCode instead picks its send type by comparing with 1.
     */
    private int type = 0;//注册或忘记密码

    public static void startActivity(Context mContext, int type) {
        Intent intent = new Intent(mContext, RegisterActivity.class);
        intent.putExtra(TYPE, type);
        mContext.startActivity(intent);
    }

    /**
     * Runs on the main thread when an UpdateVCodeEvent is posted and redisplays the prefix from
     * the stored code, so a country chosen elsewhere shows here without reloading the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateVCodeEvent event) {
        tv_country_code.setText("+"+SPHelper.getVcode());
    }
    @Override
    protected void onDestroy() {
        //解除注册
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy; without this registration onEvent never fires.
        EventBus.getDefault().register(this);
        type = getIntent().getIntExtra(TYPE, 0);
        String sp_vcode = SPHelper.getVcode();
        // With no stored code the screen falls back to 86 and saves it, so sendVCode and
        // requestApi, which read SPHelper.getVcode, send the same value the label shows.
        if (StringUtils.isEmpty(sp_vcode)) {
            SPHelper.saveVcode("86");
            tv_country_code.setText("+86");
        } else {
            tv_country_code.setText("+" + sp_vcode);
        }
        if (type == 0) {
            //忘记密码
            btn_commit.setText(R.string.btn_forget_phone);
            tv_title.setText(getString(R.string.forget_phone_title));
        } else {
            tv_title.setText(getString(R.string.register_phone_title));
            btn_commit.setText(R.string.btn_register_phone);
        }
        // A click calls start() on the widget before the request goes out; sendVCode's failure
        // path resets and re-enables it so the user can ask again.
        cd_code.setEnabled(true);
        cd_code.setOnGetCodeClickListener(new MyVerificationCode.OnGetCodeClickListener() {
            @Override
            public void onGetCodeClick(MyVerificationCode codeView) {
                cd_code.start();
                sendVCode();
            }
        });
        privateView();

    }

    @OnClick({R.id.ll_select_country, R.id.btn_commit, R.id.iv_back_register, R.id.yhg_privacy_agreement, R.id.yhg_user_agreement})
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_register:
                finish();
                break;
            case R.id.ll_select_country:
                VCodeActivity.startActivity(this);
                break;
            case R.id.btn_commit:
                // Example: phone 1234 (4 characters) fails checkInput and only a toast shows;
                // phone 12345 with an 8 to 16 character password and a non-empty code passes on to
                // requestApi.
                String s_phone = cet_phone.getText().toString();
                String s_pwd = et_pwd.getText().toString();
                String s_code = et_code.getText().toString();
                if (!checkInput(s_phone, s_pwd, s_code)) {
                    ToastUtils.showToast(this, R.string.intput_edit_wrong);
                    return;
                }
                //请求接口
                requestApi(s_code, s_phone, s_pwd);

                break;

            case R.id.yhg_privacy_agreement:
                WebActivity.startActivity(this, 2);
                break;
            case R.id.yhg_user_agreement:
                WebActivity.startActivity(this, 3);
                break;
            default:
                break;
        }
    }

    /**
     * Arguments arrive as code, then login id, then password, while RegisterPayload takes country
     * code, login id, password, code. Both branches show the same loading dialog, hide it in each
     * callback, and finish the screen only on success.
     */
    private void requestApi(String s_code, String s_Loginid, String s_pwd) {

        if (type == 0) {
            //忘记密码
            showLoadDialog(R.string.registered);
            // On success the user is told to log in again, LoginActivity is opened and this screen
            // closes; the result body is not read.
            CloudService.getDefault().getUcApi().forgetupdatePassWord(new RegisterPayload(
                    SPHelper.getVcode(), s_Loginid, s_pwd, s_code))
                    .onSuccess(new UIThreadResponseSuccessCallback<RestfulResult<String>>() {
                        @Override
                        public void callOnUiThread(RestfulResult<String> result) {
                            ToastUtils.showToast(RegisterActivity.this, R.string.pwd_change_successfully_login_again);

                            LoginActivity.startActivity(RegisterActivity.this);

                            hideLoadDialog();
                            finish();
                        }
                    })
                    .onFailure(new UIThreadResponseFailureCallback() {
                        @Override
                        public void callOnUiThread(Throwable e, ResponseResult result) {
                            //失败回调
                            hideLoadDialog();
                            // The failure message comes from the server result rather than a local
                            // string.
                            ToastUtils.showToast(RegisterActivity.this, result.getMsg());

                        }
                    })
                    .exec();
        } else {
            //注册
            showLoadDialog(R.string.registered);
            // Registration success only closes this screen, returning to the activity below it.
            CloudService.getDefault().getUcApi().register(new RegisterPayload(SPHelper.getVcode(),
                    s_Loginid, s_pwd, s_code))
                    .onSuccess(new UIThreadResponseSuccessCallback<ResponseResult>() {
                        @Override
                        public void callOnUiThread(ResponseResult result) {
                            ToastUtils.showToast(RegisterActivity.this, R.string.registered_successfully);
                            hideLoadDialog();
                            finish();
                        }
                    })
                    .onFailure(new UIThreadResponseFailureCallback() {
                        @Override
                        public void callOnUiThread(Throwable e, ResponseResult result) {
                            //失败回调
                            hideLoadDialog();
                            ToastUtils.showToast(RegisterActivity.this, result.getMsg());

                        }
                    })
                    .exec();
        }
    }


    /**
     * 发送验证码
     */
    private void sendVCode() {
        // The phone is sent as typed; checkInput guards only the commit button.
        showLoadDialog(R.string.sending_verification_code);
        VCodePayload para = new VCodePayload();
        para.setPhone(Objects.requireNonNull(cet_phone.getText()).toString());
        // Register mode (1) sends A0 and every other mode sends A1; the country code and the
        // current time from DateUtils go with it.
        para.setSendType(type == 1 ? "A0" : "A1");
        para.setCode(SPHelper.getVcode());
        para.setAppTime(String.valueOf(DateUtils.currentTimeMillis()));
        CloudService.getDefault().getUcApi().verificationCode(para)
                .onSuccess(new UIThreadResponseSuccessCallback<ResponseResult>() {
                    @Override
                    public void callOnUiThread(ResponseResult result) {
                        hideLoadDialog();
                        ToastUtils.showToast(RegisterActivity.this, R.string.send_verification_code_success);
                    }
                })
                .onFailure(new UIThreadResponseFailureCallback() {
                    @Override
                    public void callOnUiThread(Throwable e, ResponseResult result) {
                        hideLoadDialog();
                        ToastUtils.showToast(RegisterActivity.this, R.string.send_verification_code_error);
                        // Resetting and re-enabling the widget undoes the start() made on click,
                        // so another code can be requested at once.
                        cd_code.reset();
                        cd_code.setEnabled(true);
                    }
                })
                .exec();
    }

    /**
     * 验证输入
     */
    private boolean checkInput(String s_phone, String s_pwd, String s_code) {
        //手机号码
        if ("".equals(s_phone) || s_phone.length() < 5) {
            // Phones shorter than 5 characters are rejected.
            return false;
        }
        //用户密码
        if ("".equals(s_pwd) || s_pwd.length() < 8 || s_pwd.length() > 16) {
            // Password length must be 8 to 16 inclusive: 7 or 17 characters both fail.
            return false;
        }
        //验证码
        if ("".equals(s_code) || s_code.length() <= 0) {
            return false;
        }
        // Reached only when all three fields pass; onItemClick then calls requestApi.
        return true;
    }

    private void privateView() {

    }


    /**
     * Left empty, so no toolbar setup runs for this screen.
     */
    @Override
    protected void toolbarSetting(){}

    @Override
    protected int getContentView() {
        return R.layout.activity_register;
    }
}
