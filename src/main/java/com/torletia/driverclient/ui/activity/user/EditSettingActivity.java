/*
 * Lets the user change one account setting per launch: sex, phone number, password, signature,
 * nickname, email or a group name, chosen by the type extra read in initView. initView shows the
 * layout section for that type and pre-fills it from App.getUserInfo(), or from the NAME extra for
 * the group name, keeping the starting value in tempString. The toolbar button runs
 * onToolbarBtnClick, which validates the input and sends it through CloudService. Successful
 * requests finish the activity, most with the type constant as the result code and the new value
 * in the result intent. The EventBus registration made in initView is paired with the unregister
 * in onDestroy.
 */
package com.torletia.driverclient.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.david.core.base.BaseActivity;
import com.david.core.utils.SPHelper;
import com.david.core.utils.ToastUtils;
import com.torletia.driverclient.App;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.activity.VCodeActivity;
import com.torletia.driverclient.ui.event.UpdateVCodeEvent;
import com.torletia.driverclient.ui.widget.ClearEditText;
import com.torletia.driverclient.ui.widget.MyVerificationCode;
import com.torletia.driverclient.ui.widget.PwdEditView;

import hk.quavovik.cloud.android.CloudService;
import hk.quavovik.cloud.android.callback.UIThreadResponseFailureCallback;
import hk.quavovik.cloud.android.callback.UIThreadResponseSuccessCallback;
import hk.quavovik.cloud.api.payload.uc.VCodePayload;
import hk.quavovik.cloud.api.result.ResponseResult;
import hk.quavovik.cloud.api.result.uc.UserInfo;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One layout holds a section for every kind of edit; initView makes visible only the section that
 * matches type, and every later step branches on that same type.
 */
public class EditSettingActivity extends BaseActivity {

    /**
     * 性别
     */
    public static final int ET_SEX_TYPE = 0;
    /**
     * 更换手机号
     */
    public static final int ET_PHONE_TYPE = 1;
    /**
     * 修改密码
     */
    public static final int ET_PWD_TYPE = 2;
    /**
     * 修改个性签名
     */
    public static final int ET_SIGNATURE_TYPE = 3;
    /**
     * 修改昵称
     */
    public static final int ET_NAME_TYPE = 4;
    /**
     * 修改邮箱
     */
    public static final int ET_MAIL_TYPE = 5;
    /**
     * 修改车队名
     */
    public static final int ET_GROUP_NAME = 101;

    private static final String GROUPID = "GROUPID";

    /**
     * NAME, MAIL, SIGNATURE and SEX serve twice: as the field names saveUserInfo puts into the
     * request body and as the extra keys of the result intent. NAME also carries the current group
     * name in and the edited one out.
     */
    public static final String NAME = "uNickname";
    /**
     * Extra key under which changePhone returns the new number.
     */
    public static final String PHONE = "phone";
    public static final String MAIL = "uEmail";
    public static final String SIGNATURE = "uSignature";
    public static final String SEX = "uSex";
    /**
     * Both startActivity overloads pass this to startActivityForResult, so the caller receives
     * whatever result code and intent the success paths set.
     */
    public static final int REQUEST_CODE = 200;

    /**
     * Extra key for the edit type; initView falls back to ET_SEX_TYPE when the extra is absent.
     */
    public static final String ET_TYPE = "ET_TYPE";
    /**
     * 修改类型
     */
    private int type;
    /**
     * 性别
     */
    private Boolean isFemale = null;
    /**
     * 临时缓存修改信息数据
     */
    private String tempString;

    /**
     * Request body for updateYhUserById. initView seeds it with uId and saveUserInfo adds one
     * field before each request. Because type is only set in initView, a retry after a failure
     * overwrites the same key rather than adding another.
     */
    private JSONObject jsonObject = new JSONObject();

    @BindView(R.id.iv_select_female)
    ImageView iv_select_female;

    @BindView(R.id.iv_select_male)
    ImageView iv_select_male;

    @BindView(R.id.ll_edit_sex)
    LinearLayout ll_edit_sex;

    @BindView(R.id.ll_edit_phone)
    LinearLayout ll_edit_phone;

    @BindView(R.id.ll_change_phone)
    LinearLayout ll_change_phone;

    @BindView(R.id.ll_edit_pwd)
    LinearLayout ll_edit_pwd;

    @BindView(R.id.rv_edit_signature)
    RelativeLayout rv_edit_signature;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.et_signature)
    EditText et_signature;

    @BindView(R.id.pet_old_pwd)
    PwdEditView pet_old_pwd;

    @BindView(R.id.pet_new_pwd)
    PwdEditView pet_new_pwd;

    @BindView(R.id.pet_new_pwd_confirm)
    PwdEditView pet_new_pwd_confirm;

    /**
     * Shows how many signature characters remain; only the watcher in initView updates it.
     */
    @BindView(R.id.tv_edit_max_count)
    TextView tv_edit_max_count;

    /**
     * Holds the stored country code with a leading plus; changePhone sends this displayed text as
     * it is.
     */
    @BindView(R.id.tv_country_code)
    TextView tv_country_code;

    @BindView(R.id.cet_phone)
    ClearEditText cet_phone;

    @BindView(R.id.et_code)
    ClearEditText et_code;

    /**
     * Verification-code button: its countdown starts before sendVCode runs, and the failure
     * callback resets and re-enables it.
     */
    @BindView(R.id.cd_code)
    MyVerificationCode cd_code;

    private CharSequence editChatSequence;
    /**
     * Only used for the counter text: the remaining count is this minus the current length.
     */
    private int editMaxCount = 30;


    /**
     * Uses startActivityForResult so the result code and extras set on success reach the calling
     * activity.
     */
    public static void startActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, EditSettingActivity.class);
        intent.putExtra(ET_TYPE, type);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Used for ET_GROUP_NAME. The current name travels under NAME and is pre-filled into et_phone;
     * the edited name comes back under NAME, with ET_GROUP_NAME as the result code.
     */
    public static void startActivity(Activity activity, int type, String name, String groupId) {
        Intent intent = new Intent(activity, EditSettingActivity.class);
        intent.putExtra(ET_TYPE, type);
        intent.putExtra(NAME, name);
        intent.putExtra(GROUPID, groupId);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void toolbarSetting() {
        initSaveToolbar();
    }

    @Override
    protected void initView() {
        // A missing extra yields ET_SEX_TYPE, so the sex editor is the default screen.
        type = getIntent().getIntExtra(ET_TYPE, ET_SEX_TYPE);

        UserInfo driverInfo = App.getUserInfo();
        // Registration for onEvent; it must be undone in onDestroy, which does so.
        EventBus.getDefault().register(this);
        String vCode = SPHelper.getVcode();
        // When no country code is stored yet, 86 is saved as well as shown. sendVCode reads the
        // stored code, so both then agree on 86.
        if (StringUtils.isEmpty(vCode)) {
            SPHelper.saveVcode("86");
            tv_country_code.setText("+86");
        } else {
            tv_country_code.setText("+" + vCode);
        }
        cd_code.setEnabled(true);
        // The countdown starts before the request goes out; sendVCode's failure callback resets it
        // so the user is not left waiting after an error.
        cd_code.setOnGetCodeClickListener(new MyVerificationCode.OnGetCodeClickListener() {
            @Override
            public void onGetCodeClick(MyVerificationCode myVerificationCode) {
                cd_code.start();
                sendVCode();
            }
        });
        // Every profile update carries the stored user id alongside the one edited field.
        jsonObject.put("uId", SPHelper.getUserId());

        // Added before the switch so that pre-filling the signature with setText below also
        // updates the counter.
        et_signature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, 12 characters give 30 - 12 = 18 and the text reads 18/30.
                tv_edit_max_count.setText((editMaxCount - s.length()) + "/30");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        switch (type) {
            case ET_SEX_TYPE:
                setTitle(R.string.setting_sex_title);
                // The stored sex uses 0 for female and 1 for male. Any other value, empty
                // included, leaves isFemale null and neither icon switched to the selected image.
                tempString = driverInfo.getUsex();
                if (StringUtils.isEmpty(tempString)) {
                    isFemale = null;
                }
                if ("0".equals(tempString)) {
                    isFemale = true;
                    iv_select_female.setImageResource(R.mipmap.ic_icon_select_sex_selected);
                }
                if ("1".equals(tempString)) {
                    isFemale = false;
                    iv_select_male.setImageResource(R.mipmap.ic_icon_select_sex_selected);
                }
                ll_edit_sex.setVisibility(View.VISIBLE);
                break;
            case ET_PHONE_TYPE:
                // The phone change sets no title and pre-fills nothing; only the country code
                // prepared above is shown.
                ll_change_phone.setVisibility(View.VISIBLE);
                break;
            case ET_PWD_TYPE:
                setTitle(R.string.setting_show_user_pwd);
                ll_edit_pwd.setVisibility(View.VISIBLE);
                break;
            case ET_SIGNATURE_TYPE:
                setTitle(R.string.setting_show_signature);
                tempString = driverInfo.getUsignature();
                if (!StringUtils.isEmpty(tempString)) {
                    et_signature.setText(tempString);
                }
                rv_edit_signature.setVisibility(View.VISIBLE);
                break;
            case ET_NAME_TYPE:
                setTitle(R.string.setting_nick_name_title);
                // et_phone is shared by nickname, email and group name. The first two switch it to
                // plain text input, while the group name keeps the input type it already has.
                et_phone.setInputType(InputType.TYPE_CLASS_TEXT);
                tempString = driverInfo.getUnickname();
                if (!StringUtils.isEmpty(tempString)) {
                    et_phone.setText(tempString);
                }
                ll_edit_phone.setVisibility(View.VISIBLE);
                break;
            case ET_MAIL_TYPE:
                setTitle(R.string.setting_mail_title);
                et_phone.setInputType(InputType.TYPE_CLASS_TEXT);
                tempString = driverInfo.getUemail();
                if (!StringUtils.isEmpty(tempString)) {
                    et_phone.setText(tempString);
                }
                ll_edit_phone.setVisibility(View.VISIBLE);
                break;
            case ET_GROUP_NAME:
                setTitle(R.string.setting_change_group_name);
                // The group name comes from the caller's intent, not from the user profile.
                tempString = getIntent().getStringExtra(NAME);
                if (!StringUtils.isEmpty(tempString)) {
                    et_phone.setText(tempString);
                }
                ll_edit_phone.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    @OnClick({R.id.ll_female, R.id.ll_male})
    public void onViewClick(View view) {
        // Each choice sets its own icon to selected and the other to normal, so after any click
        // exactly one option shows as selected.
        switch (view.getId()) {
            case R.id.ll_female:
                isFemale = true;
                iv_select_female.setImageResource(R.mipmap.ic_icon_select_sex_selected);
                iv_select_male.setImageResource(R.mipmap.ic_icon_select_sex_nromal);
                break;
            case R.id.ll_male:
                isFemale = false;
                iv_select_female.setImageResource(R.mipmap.ic_icon_select_sex_nromal);
                iv_select_male.setImageResource(R.mipmap.ic_icon_select_sex_selected);
                break;
            default:
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_setting;
    }

    /**
     * Each branch that sends a request checks its input first and returns without sending when
     * the check fails.
     */
    @Override
    protected void onToolbarBtnClick(View view) {
        String content;
        switch (type) {
            case ET_SEX_TYPE:
                ll_edit_sex.setVisibility(View.VISIBLE);
                // With no option chosen, the button does nothing and shows no message.
                if (isFemale == null) {
                    return;
                }
                // Maps the choice back to the stored form, so picking the sex that is already
                // saved is caught by the next check.
                content = isFemale ? "0" : "1";
                if (content.equals(tempString)) {
                    ToastUtils.showToast(this, R.string.setting_edit_error_sex);
                    return;
                }
                saveUserInfo(SEX, content, ET_SEX_TYPE);
                break;
            case ET_PHONE_TYPE:
                // Taken from the displayed text, so the plus sign is included, for example +86.
                String vCode = tv_country_code.getText().toString();
                String phone = cet_phone.getText().toString();
                String verifyCode = et_code.getText().toString();
                // checkInput requires a phone of at least five characters and a non-empty code.
                if (!checkInput(phone, verifyCode)) {
                    ToastUtils.showToast(this, R.string.intput_edit_wrong);
                    return;
                }
                changePhone(phone, verifyCode, vCode);
                break;
            case ET_PWD_TYPE:
                ll_edit_pwd.setVisibility(View.VISIBLE);
                String oldPwd = pet_old_pwd.getText().toString();
                String newPwd = pet_new_pwd.getText().toString();
                String newPwdConfirm = pet_new_pwd_confirm.getText().toString();
                // The checks run in order: all three filled, each at least 8 characters, then new
                // equal to confirmation. For example, a 7-character old password stops at the
                // length message even when the two new entries match.
                if (StringUtils.isEmpty(oldPwd) || StringUtils.isEmpty(newPwd) || StringUtils.isEmpty(newPwdConfirm)) {
                    ToastUtils.showToast(this, R.string.change_pwd_error_msg);
                    return;
                }
                if (oldPwd.length() < 8 || newPwd.length() < 8 || newPwdConfirm.length() < 8) {
                    ToastUtils.showToast(this, R.string.change_pwd_prompt_error_msg);
                    return;
                }
                if (!newPwd.equals(newPwdConfirm)) {
                    ToastUtils.showToast(this, R.string.change_pwd_not_match_error_msg);
                    return;
                }
                changePwd(oldPwd, newPwd);
                break;
            case ET_SIGNATURE_TYPE:
                rv_edit_signature.setVisibility(View.VISIBLE);
                content = et_signature.getText().toString();
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.showToast(this, R.string.setting_edit_error_signature);
                    return;
                }
                // An unchanged signature gets the same message as an empty one.
                if (content.equals(tempString)) {
                    ToastUtils.showToast(this, R.string.setting_edit_error_signature);
                    return;
                }
                saveUserInfo(SIGNATURE, content, ET_SIGNATURE_TYPE);
                break;
            case ET_NAME_TYPE:
                // Nickname and email both read et_phone. Each rejects empty input and input equal
                // to the value shown at start.
                content = et_phone.getText().toString();
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.showToast(this, R.string.setting_edit_error_nickname);
                    return;
                }
                if (content.equals(tempString)) {
                    ToastUtils.showToast(this, R.string.setting_edit_error_nickname);
                    return;
                }
                saveUserInfo(NAME, content, ET_NAME_TYPE);

                break;
            case ET_MAIL_TYPE:
                content = et_phone.getText().toString();
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.showToast(this, R.string.setting_edit_error_mail);
                    return;
                }
                if (content.equals(tempString)) {
                    ToastUtils.showToast(this, R.string.setting_edit_error_mail);
                    return;
                }
                saveUserInfo(MAIL, content, ET_MAIL_TYPE);

                break;
            case ET_GROUP_NAME:
                // No request is sent here; the caller saves the returned name.
                setResult(ET_GROUP_NAME, new Intent().putExtra(NAME, et_phone.getText().toString()));
                finish();
                break;
            default:
        }
    }

    /**
     * Adds one field to jsonObject and posts the whole body. On success it finishes with
     * resultCode and returns the same key and value in the intent, for example key uNickname with
     * the new nickname. On failure it hides the dialog, shows the server message and keeps the
     * screen open for another try.
     */
    private void saveUserInfo(String key, String value, int resultCode) {
        showLoadDialog(R.string.show_load_dialog_save);
        jsonObject.put(key, value);
        CloudService.getDefault().getUcApi().updateYhUserById(jsonObject)
                .onSuccess(new UIThreadResponseSuccessCallback<ResponseResult<Boolean>>() {
                    @Override
                    public void callOnUiThread(ResponseResult<Boolean> data) {
                        hideLoadDialog();
                        Intent intent = new Intent();
                        intent.putExtra(key, value);
                        setResult(resultCode, intent);
                        finish();
                    }
                }).onFailure(new UIThreadResponseFailureCallback<ResponseResult<Boolean>>() {
                    @Override
                    public void callOnUiThread(Throwable e, ResponseResult<Boolean> data) {
                        hideLoadDialog();
                        ToastUtils.showToast(EditSettingActivity.this, "" + data.getMsg());
                    }
                }).exec();
    }

    /**
     * On success, finishes with ET_PHONE_TYPE as the result code and the new number under PHONE.
     */
    private void changePhone(String phone, String verifyCode, String countryCode) {
        showLoadDialog(R.string.show_load_dialog_save);
        String userId = SPHelper.getUserId();
        // The server receives the stored user id, the new number, the code and the displayed
        // country code with its plus sign.
        CloudService.getDefault().getUcApi().updateMobil(userId, phone, verifyCode, countryCode)
                .onSuccess(new UIThreadResponseSuccessCallback<ResponseResult<Boolean>>() {
                    @Override
                    public void callOnUiThread(ResponseResult<Boolean> data) {
                        ToastUtils.showToast(EditSettingActivity.this, R.string.change_phone_success);
                        hideLoadDialog();
                        setResult(ET_PHONE_TYPE, new Intent().putExtra(PHONE, phone));
                        finish();
                    }
                }).onFailure(new UIThreadResponseFailureCallback<ResponseResult<Boolean>>() {
                    @Override
                    public void callOnUiThread(Throwable e, ResponseResult<Boolean> data) {
                        hideLoadDialog();
                        // The screen stays open with the entered number and code, so the user can
                        // correct them and press save again.
                        ToastUtils.showToast(EditSettingActivity.this, "" + data.getMsg());
                    }
                }).exec();
    }

    /**
     * Sets no result before finishing.
     */
    private void changePwd(String oldPwd, String newPwd) {
        showLoadDialog(R.string.show_load_dialog_save);
        CloudService.getDefault().getUcApi().updatePassword(oldPwd, newPwd)
                .onSuccess(new UIThreadResponseSuccessCallback<ResponseResult<Boolean>>() {
                    @Override
                    public void callOnUiThread(ResponseResult<Boolean> data) {
                        // The confirmation is shown and the activity closes; the caller gets no
                        // result data for a password change.
                        ToastUtils.showToast(EditSettingActivity.this, R.string.change_pwd_success);
                        hideLoadDialog();
                        finish();
                    }
                }).onFailure(new UIThreadResponseFailureCallback<ResponseResult<Boolean>>() {
                    @Override
                    public void callOnUiThread(Throwable e, ResponseResult<Boolean> data) {
                        hideLoadDialog();
                        ToastUtils.showToast(EditSettingActivity.this, "" + data.getMsg());
                    }
                }).exec();
    }

    @OnClick(R.id.ll_select_country)
    public void onItemClick(View view) {
        // Opens the country-code picker; the code shown here changes only when onEvent runs.
        switch (view.getId()) {
            case R.id.ll_select_country:
                VCodeActivity.startActivity(this);
                break;
            default:
        }
    }

    /**
     * Runs on the main thread because it updates a view. It re-reads the stored code instead of
     * taking a value from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateVCodeEvent event) {
        tv_country_code.setText("+" + SPHelper.getVcode());
    }

    /**
     * Returns false for a phone shorter than 5 characters, such as 1234, or for an empty code. A
     * 5-character phone with a 1-digit code passes. The empty-string tests are already covered by
     * the length tests.
     */
    private boolean checkInput(String phone, String verifyCode) {
        if ("".equals(phone) || phone.length() < 5) {
            return false;
        } else if ("".equals(verifyCode) || verifyCode.length() <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Sends the phone field as typed, without checkInput, together with the stored country code
     * (no plus sign) and a fixed send type.
     */
    private void sendVCode() {
        showLoadDialog(R.string.sending_verification_code);
        VCodePayload codePayload = new VCodePayload();
        // requireNonNull throws if the field returns no text object.
        codePayload.setPhone(Objects.requireNonNull(cet_phone.getText()).toString());
        codePayload.setSendType("A2");
        codePayload.setCode(SPHelper.getVcode());
        CloudService.getDefault()
                .getUcApi()
                .verificationCode(codePayload)
                .onSuccess(new UIThreadResponseSuccessCallback<ResponseResult<Boolean>>() {
                    @Override
                    public void callOnUiThread(ResponseResult<Boolean> booleanResponseResult) {
                        hideLoadDialog();
                        ToastUtils.showToast(EditSettingActivity.this, R.string.send_verification_code_success);
                    }
                })
                .onFailure(new UIThreadResponseFailureCallback<ResponseResult<Boolean>>() {
                    @Override
                    public void callOnUiThread(Throwable e, ResponseResult<Boolean> booleanResponseResult) {
                        hideLoadDialog();
                        ToastUtils.showToast(EditSettingActivity.this, R.string.send_verification_code_error);
                        // Clears the countdown and re-enables the button so the user can request a
                        // code again at once.
                        cd_code.reset();
                        cd_code.setEnabled(true);
                    }
                })
                .exec();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the bus keeps no reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
