/*
 * Shows and edits the current user's profile: initView fills name, phone, sex, birthday and avatar
 * from App.getUserInfo, and onViewClick sends each edit down its own path. Name, phone and sex
 * open EditSettingActivity, whose result code says which field came back and is handled in
 * onActivityResult; the birthday picker saves at once through saveUserInfo. The avatar goes
 * through the picture selector, an upload, an update call and a reload of the user record before
 * Glide shows it. The jsonObject field is reused by saveUserInfo across calls.
 */
package com.torletia.driverclient.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.david.core.base.BaseActivity;
import com.david.core.utils.DateUtils;
import com.david.core.utils.LogUtils;
import com.david.core.utils.PictureSelectorUtils;
import com.david.core.utils.SPHelper;
import com.david.core.utils.ToastUtils;
import com.david.core.utils.UIUtils;
import com.david.core.utils.UploadFileUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.torletia.driverclient.App;
import com.torletia.driverclient.R;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.quavovik.cloud.android.CloudService;
import hk.quavovik.cloud.android.callback.UIThreadResponseFailureCallback;
import hk.quavovik.cloud.android.callback.UIThreadResponseSuccessCallback;
import hk.quavovik.cloud.api.result.ResponseResult;
import hk.quavovik.cloud.api.result.RestfulResult;
import hk.quavovik.cloud.api.result.uc.UserInfo;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 用户信息修改
 */
public class UserInfoEditActivity extends BaseActivity {
    @BindView(R.id.iv_user_pic)
    CircleImageView iv_user_pic;
    @BindView(R.id.tv_setting_name)
    TextView tv_setting_name;
    @BindView(R.id.tv_setting_phone)
    TextView tv_setting_phone;
    @BindView(R.id.tv_setting_sex)
    TextView tv_setting_sex;
    @BindView(R.id.setting_birthday)
    TextView setting_birthday;
    /**
     * Shared by every saveUserInfo call and never cleared, so a key put by an earlier call is sent
     * again with later updates.
     */
    private JSONObject jsonObject = new JSONObject();

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, UserInfoEditActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void toolbarSetting() {
        initOnlyBackToolbar();
    }

    @Override
    protected void initView() {
        UserInfo userInfo = App.getUserInfo();
        // Each empty or null value leaves its label as the layout set it.
        String uNickname = userInfo.getUnickname();
        String uSex = userInfo.getUsex();
        String uPhone = userInfo.getUloginid();
        String uPic = userInfo.getUheadportrait();
        String uAge = userInfo.getUage();
        if (!StringUtils.isEmpty(uNickname)) {
            tv_setting_name.setText("" + uNickname);
        }
        if (!StringUtils.isEmpty(uAge)) {
            setting_birthday.setText("" + uAge);
        }
        if (!StringUtils.isEmpty(uSex)) {
            // Sex 1 shows male and any other non-empty value female, while onActivityResult maps 0
            // to female and the rest to male.
            String sexStr = "1".equals(uSex) ? getString(R.string.setting_male) : getString(R.string.setting_female);
            tv_setting_sex.setText(sexStr);
        }
        if (!StringUtils.isEmpty(uPhone)) {
            tv_setting_phone.setText("" + uPhone);
        }
        if(!StringUtils.isEmpty(uPic)){
            // Stored avatar paths are turned into full resource URLs by
            // CloudService.getOSSResourcePath before Glide loads them.
            Glide.with(this)
                    .load(CloudService.getOSSResourcePath(uPic))
                    .into(iv_user_pic);
        }

    }

    @OnClick({R.id.ll_setting_name, R.id.ll_phone, R.id.ll_setting_sex, R.id.ll_birthday, R.id.iv_user_pic, R.id.iv_back})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setting_name:
                EditSettingActivity.startActivity(this, EditSettingActivity.ET_NAME_TYPE);
                break;
            case R.id.ll_phone:
                EditSettingActivity.startActivity(this, EditSettingActivity.ET_PHONE_TYPE);
                break;
            case R.id.ll_setting_sex:
                EditSettingActivity.startActivity(this, EditSettingActivity.ET_SEX_TYPE);
                break;
            case R.id.ll_birthday:
                // The picked date is formatted with DateUtils.timeStamp2Date, shown, and saved
                // right away under the uAge key, the same field initView reads into the birthday
                // label.
                TimePickerView pvTime = new TimePickerBuilder(UserInfoEditActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String dateStr = DateUtils.timeStamp2Date(date.getTime());
                        setting_birthday.setText(dateStr);
                        saveUserInfo("uAge", dateStr);
                    }
                }).setTextColorCenter(getResources().getColor(R.color.orange))
                        .setSubmitColor(getResources().getColor(R.color.orange))
                        .setCancelColor(getResources().getColor(R.color.white)).build();
                pvTime.show();
                break;
            // The request code 188 passed to the selector is the one onActivityResult matches to
            // take the picked image.
            case R.id.iv_user_pic:
                //选择头像
                PictureSelectorUtils.openSinglePictureSelect(this, 188);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // EditSettingActivity replies with its field-type constant as the result code, so the
        // branches below test resultCode against those constants rather than RESULT_OK.
        if (requestCode == EditSettingActivity.REQUEST_CODE) {
            // Without data there is nothing to read, so the method returns here.
            if (data == null) return;
            // A new phone is only shown; unlike name and sex, the cached UserInfo is not updated.
            if (resultCode == EditSettingActivity.ET_PHONE_TYPE) {
                //设置返回
                String phone = data.getStringExtra(EditSettingActivity.PHONE);
                if (StringUtils.isEmpty(phone)) return;
                tv_setting_phone.setText(phone);
            }
            if (resultCode == EditSettingActivity.ET_NAME_TYPE) {
                //设置返回
                String uNickname = data.getStringExtra(EditSettingActivity.NAME);
                // An empty name returns early, leaving both the cache and the label unchanged.
                if (StringUtils.isEmpty(uNickname)) return;
                //更新用户名称
                App.getUserInfo().setUnickname(uNickname);
                tv_setting_name.setText(uNickname);

            }
            if (resultCode == EditSettingActivity.ET_SEX_TYPE) {
                String uSex = data.getStringExtra(EditSettingActivity.SEX);
                //设置返回
                if (StringUtils.isEmpty(uSex)) return;

                //更新用户性别
                App.getUserInfo().setUsex(uSex);
                // Example: returned sex 0 shows female and 1 shows male, and the same string is
                // stored in the cached UserInfo first.
                tv_setting_sex.setText("0".equals(uSex) ? getString(R.string.setting_female) : getString(R.string.setting_male));

            }
        }
        // Avatar flow: take the first picked image's compressed path, upload it, write the
        // returned URL to the user record, then fetch the record and show its stored avatar.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // An empty selection does nothing.
            if (list.isEmpty()) {
                return;
            }
            //选择头像
            UploadFileUtils.uploadHeadPhoto(list.get(0).getCompressPath(), "A0", new UploadFileUtils.UploadPhotoCallback() {
                @Override
                public void onSuccess(List<String> urls) {


                    // A local object is built here, so this update carries only the id and avatar,
                    // not keys left in the shared field.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("uId", SPHelper.getUserId());
                    jsonObject.put("uHeadportrait", urls.get(0));
                    try {
                        // await blocks until the update completes; the user record is fetched
                        // again only when it reports success, and the avatar shown is the path the
                        // server now holds.
                        RestfulResult<UserInfo> ret = CloudService.getDefault().getUcApi().updateYhUserById(jsonObject).await();
                        if (ret.isSuccess()) {
                            RestfulResult<UserInfo> userInfo = CloudService.getDefault().getUcApi().getYhUserById(SPHelper.getUserId()).await();
                            final String uHeadportrait = userInfo.getData().getUheadportrait();
                            // Glide and the image view are touched through the UI handler's post
                            // so they run on the main thread.
                            UIUtils.getUIHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.e(CloudService.getOSSResourcePath(uHeadportrait));
                                    Glide.with(UserInfoEditActivity.this)
                                            .load(CloudService.getOSSResourcePath(uHeadportrait)).into(iv_user_pic);
                                }
                            });

                        } else {
                            showToast(ret.getMsg());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception from either call, including a missing data body, ends in
                        // the same retry toast.
                        showToast(getString(R.string.request_failed_retry));
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    LogUtils.e(message);
                    showToast(getString(R.string.request_failed_retry));
                }
            });

        }
        // The super call runs after the request-specific handling on every path that does not
        // return early.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Merges the key into the shared jsonObject with the user id and sends it; success only hides
     * the dialog, since the caller has already updated the label.
     */
    private void saveUserInfo(String key, String value) {
            showLoadDialog(R.string.show_load_dialog_save);
            jsonObject.put(key, value);
            jsonObject.put("uId", SPHelper.getUserId());
            CloudService.getDefault().getUcApi().updateYhUserById(jsonObject)
                    .onSuccess(new UIThreadResponseSuccessCallback<ResponseResult>() {
                        @Override
                        public void callOnUiThread(ResponseResult result) {
                            hideLoadDialog();
                        }
                    })
                    .onFailure(new UIThreadResponseFailureCallback() {
                        @Override
                        public void callOnUiThread(Throwable e, ResponseResult result) {
                            hideLoadDialog();
                            ToastUtils.showToast(UserInfoEditActivity.this,
                                    "" + result.getMsg());
                        }
                    })
                    .exec();
        }

    @Override
    protected int getContentView() {
        return R.layout.activity_user_info_edit;
    }
}
