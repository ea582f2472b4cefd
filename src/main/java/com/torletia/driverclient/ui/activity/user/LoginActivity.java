/*
 * Signs a user in and moves on to HomeActivity once the chat client connects. initView first
 * checks the stored token and chat token; if both exist it connects at once. Otherwise it
 * registers for country-code events, shows the code (default 86) and runs registerApiData, which
 * either configures CloudService and connects or wipes the partial session. A login tap checks the
 * fields, calls the login API, saves the returned tokens and user id, and reuses registerApiData
 * to connect. The connect callbacks finish this screen on success or toast an error.
 */
package com.torletia.driverclient.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.david.core.MyApp;
import com.david.core.base.BaseActivity;
import com.david.core.utils.SPHelper;
import com.david.core.utils.ToastUtils;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.HomeActivity;
import com.torletia.driverclient.ui.activity.VCodeActivity;
import com.torletia.driverclient.ui.event.UpdateVCodeEvent;
import com.torletia.driverclient.ui.widget.ClearEditText;
import com.torletia.driverclient.ui.widget.KeyboardLayout;
import com.torletia.driverclient.ui.widget.PwdEditView;

import hk.quavovik.cloud.android.CloudService;
import hk.quavovik.cloud.android.model.Token;
import hk.quavovik.cloud.api.callback.ResponseFailureCallback;
import hk.quavovik.cloud.api.callback.ResponseSuccessCallback;
import hk.quavovik.cloud.api.result.ResponseResult;
import hk.quavovik.cloud.api.result.RestfulResult;
import hk.quavovik.cloud.api.result.uc.LoginResult;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.cet_phone)
    ClearEditText cet_phone;
    @BindView(R.id.et_pwd)
    PwdEditView et_pwd;
    @BindView(R.id.tv_country_code)
    TextView tv_country_code;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    @BindView(R.id.keyboard_layout)
    KeyboardLayout mKeyboardLayout;


    /**
     * Runs on the main thread when a country-code update is posted. The code is re-read from
     * SPHelper rather than taken from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateVCodeEvent event) {
        tv_country_code.setText("+"+ SPHelper.getVcode());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void toolbarSetting() {

    }

    @Override
    protected void onDestroy() {
        // The activity is unregistered before super.onDestroy, so no event is delivered while it
        // is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {

        String rongToken = SPHelper.getRongToken();
        String token = SPHelper.getToken();

        // With both tokens saved, the form setup below is skipped and connect alone decides what
        // happens: on success HomeActivity opens and this screen finishes.
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(rongToken)) {
            connect(rongToken);
            return;
        }
        // Registration happens only on the path that shows the login form, which is the only path
        // where tv_country_code is updated.
        EventBus.getDefault().register(this);

        String vcode = SPHelper.getVcode();
        // When no code is saved, 86 is stored as well as shown, so later SPHelper.getVcode reads
        // return it too.
        if (StringUtils.isEmpty(vcode)) {
            String v="86";
            SPHelper.saveVcode(v);
            tv_country_code.setText("+"+v);
        }else{
            tv_country_code.setText("+"+vcode);
        }
        // Reaching this line means the token or the chat token is empty. registerApiData therefore
        // takes its else branch and clears the token, the chat token and the user id, dropping any
        // partial session.
        registerApiData();

        // This looks up the same view id that ButterKnife already bound to this field.
        mKeyboardLayout = (KeyboardLayout) findViewById(R.id.keyboard_layout);
        mKeyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                // Only a keyboard opening scrolls: the ScrollView scrolls down by the keyboard
                // height and hides its scroll bar. Closing the keyboard leaves the position as it
                // is.
                if (isActive) {
                    mScrollView.setVerticalScrollBarEnabled(false);
                    mScrollView.scrollTo(0, keyboardHeight);
                }
            }
        });

    }

    /**
     * Returns true and calls connect only when the token, the chat token and the user id are all
     * non-empty. Otherwise it clears all three keys and returns false. Neither caller uses the
     * returned value.
     */
    private boolean registerApiData() {
        String rongToken = SPHelper.getRongToken();
        String token = SPHelper.getToken();
        String userId = SPHelper.getUserId();

        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(rongToken) && !StringUtils.isEmpty(userId)) {
            CloudService.getDefault().setUserID(SPHelper.getUserId());
            // getToken reads SPHelper on every call, so CloudService always gets whatever token is
            // saved at that moment.
            CloudService.getDefault().setToken(new Token() {
                String token = "";

                @Override
                public String getToken() {
                    return SPHelper.getToken();
                }

                @Override
                public void setToken(String s) {
                    token = SPHelper.getToken();
                }
            });
            connect(rongToken);
            return true;
        } else {
            SPHelper.clearRongToken();
            SPHelper.clearToken();
            SPHelper.clearUserId();
            return false;
        }
    }

    @OnClick({R.id.btn_commit, R.id.btn_register, R.id.ll_select_country, R.id.tv_forget_pwd})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Only emptiness is checked. The phone text is sent as typed as the account, and
                // the country code is not added to it.
                String name = cet_phone.getText().toString();
                String pwd = et_pwd.getText().toString();
                if (StringUtils.isEmpty(name)) {
                    showToast(R.string.login_error_name);
                    return;
                }

                if (StringUtils.isEmpty(pwd)) {
                    showToast(R.string.login_error_pwd);
                    return;
                }

                loginApi(name, pwd);
                break;
            case R.id.btn_register:
                // The int argument picks RegisterActivity's mode: 1 from the register button, 0
                // from forgot password.
                RegisterActivity.startActivity(this,1);
                break;
            case R.id.tv_forget_pwd:
                RegisterActivity.startActivity(this,0);
                break;
            case R.id.ll_select_country:
                VCodeActivity.startActivity(this);
                break;
            default:
                break;
        }
    }

    private void loginApi(String account, String password) {
        // On the success path this dialog is hidden by connect's callbacks, and on failure by the
        // onFailure handler below.
        showLoadDialog("请稍后...");
        CloudService.getDefault().getUcApi()
                .login(account, password)
                .onSuccess((ResponseSuccessCallback<RestfulResult>) result -> {
                    // The data is cast to LoginResult. All three values are saved before
                    // registerApiData runs, because registerApiData reads them back from SPHelper.
                    LoginResult resultData = (LoginResult) result.getData();
                    SPHelper.saveRongToken(resultData.getRongCloudToken());
                    SPHelper.saveToken(resultData.getToken());
                    SPHelper.saveUserId(resultData.getUserId());

                    // JPush's setAlias takes a sequence number, here 1, which JPush echoes back in
                    // its alias callback, and uses the user id as the alias.
                    JPushInterface.setAlias(LoginActivity.this, 1, resultData.getUserId());
                    // Reusing registerApiData gives the same checks as a saved session: if any
                    // returned value is empty, all three keys are cleared instead of connecting.
                    registerApiData();

                })
                .onFailure(new ResponseFailureCallback() {
                    @Override
                    public void call(Throwable exception, ResponseResult res) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null res leaves no server message to show, so a fixed text is
                                // used instead.
                                if(res==null){
                                    ToastUtils.showToast(LoginActivity.this,"登陆失败");
                                }else{
                                    ToastUtils.showToast(LoginActivity.this,res.getMsg());
                                }
                            }
                        });

                        hideLoadDialog();
                    }
                })
                .exec();
    }


    private void connect(String token) {
        // RongIM is connected only when the current process name equals the package name, that is,
        // in the app's main process.
        if (getApplicationInfo().packageName.equals(MyApp.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(LoginActivity.this, "融云Token错误");
                        }
                    });

                    hideLoadDialog();
                }

                @Override
                public void onSuccess(String userid) {
                    // On success the chat user id is saved, HomeActivity is started and this
                    // screen is finished, so Back does not return to login.
                    Log.d("LoginActivity", "--onSuccess" + userid);
                    hideLoadDialog();
                    HomeActivity.startActivity(LoginActivity.this);
                    SPHelper.saveRongUserId(userid);
                    finish();
                }

                @Override
                public void onError(final RongIMClient.ErrorCode errorCode) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // errorCode.getValue() gives the numeric code that the toast shows
                            // after the fixed text.
                            ToastUtils.showToast(LoginActivity.this, "连接融云失败,错误码为" + errorCode.getValue());
                        }
                    });

                    hideLoadDialog();
                }
            });
        }
    }


}
