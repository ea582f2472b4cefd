/*
 * Runs the settings screen. It shows the cache size and the selected language, keeps a saved
 * do-not-disturb switch, clears the cache after the user confirms, opens the language, password
 * and agreement screens, and logs out. initView reads the stored switch state into isChecked.
 * onStart refreshes the language label. Every bound click goes through the single onClick switch,
 * which either starts another screen or changes the cache or switch state in place.
 */
package com.torletia.driverclient.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.david.core.MyApp;
import com.david.core.base.BaseActivity;
import com.david.core.dialog.DefaultAlertDialog;
import com.david.core.utils.SPHelper;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.activity.WebActivity;
import com.torletia.driverclient.utils.CacheUtil;
import com.torletia.driverclient.utils.LocalManageUtil;
import com.torletia.driverclient.utils.SPUtil;

public class CommonSettingActivity extends BaseActivity {

    /**
     * Bound together with the other three views below before initView runs, so every method here
     * can use them.
     */
    @BindView(R.id.tv_quit)
    TextView tv_quit;
    @BindView(R.id.tv_setting_language)
    TextView mTvSettingLanguage;
    @BindView(R.id.tv_setting_cache)
    TextView mTvSettingCache;
    @BindView(R.id.tb_uninterrupted)
    ImageView mTbUninterrupted;
    /**
     * Holds the in-memory copy of the saved do-not-disturb flag; each toggle writes it back to
     * SPUtil right away.
     */
    private boolean isChecked;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CommonSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void toolbarSetting() {
        initOnlyBackToolbar();
        setTitle(R.string.setting);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_common_setting;
    }

    @Override
    protected void initView() {
        setCache();
        // Only the open icon is set here, so when the stored flag is false the ImageView keeps the
        // image the layout gives it.
        isChecked = SPUtil.getInstance(CommonSettingActivity.this).getUninterrupted();
        if (isChecked) {
            mTbUninterrupted.setImageResource(R.mipmap.ic_icon_btn_open);
        }
    }

    /**
     * 设置缓存
     */
    private void setCache() {
        // Any exception from measuring the cache is only printed, leaving the label unchanged
        // instead of stopping the screen.
        try {
            mTvSettingCache.setText(CacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart rather than initView so the label is refreshed each time the screen
        // becomes visible again, such as after returning from LanguageSettingActivity.
        mTvSettingLanguage.setText(String.valueOf(LocalManageUtil.getSelectLanguage(this)));
    }

    private void showQuitDialog() {
        DefaultAlertDialog.buildAffirmDialog(CommonSettingActivity.this, R.string.dialog_title,
                R.string.user_quit_dialog,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The login screen is started before the listed activities are finished,
                        // including this one.
                        LoginActivity.startActivity(CommonSettingActivity.this);
                        // 注销推送接口
                        JPushInterface.deleteAlias(CommonSettingActivity.this, 2);
                        // Stored user info is cleared only after the user confirms in the dialog,
                        // never on the first tap of tv_quit.
                        SPHelper.clearUserInfoAfterLoginOut();
                        // 移除所有activity
                        for (Activity activity : MyApp.getActivities()) {
                            activity.finish();
                        }
                    }
                }).show();
    }

    @OnClick({R.id.setting_language, R.id.tv_quit, R.id.ll_setting_cache, R.id.tb_uninterrupted
    , R.id.ll_change_pwd, R.id.yhg_user_agreement, R.id.yhg_privacy_agreement})
    public void onClick(View view) {
        // The binding attaches this handler to exactly the seven ids listed in @OnClick, so each
        // tap lands in one of these cases.
        switch (view.getId()) {
            case R.id.yhg_privacy_agreement:
                WebActivity.startActivity(this, 2);
                break;
            case R.id.yhg_user_agreement:
                WebActivity.startActivity(this, 3);
                break;
            case R.id.ll_change_pwd:
                ChangePwdActivity.startActivity(this);
                break;
            case R.id.ll_setting_cache:
                //清除缓存
                DefaultAlertDialog.buildAffirmDialog(CommonSettingActivity.this, R.string.dialog_title, R.string.is_clear_cache, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setCache runs after clearing so the label shows the recomputed size, not
                        // the old one.
                        CacheUtil.clearAllCache(CommonSettingActivity.this);
                        setCache();
                    }
                }).show();
                break;
            case R.id.setting_language:
                //选择语言
                LanguageSettingActivity.startActivity(CommonSettingActivity.this, String.valueOf(LocalManageUtil.getSelectLanguage(this)));
                break;
            case R.id.tb_uninterrupted:
                // toggle the do-not-disturb switch and persist it
                if (isChecked) {
                    isChecked = !isChecked;
                    SPUtil.getInstance(this).saveUninterrupted(isChecked);
                    mTbUninterrupted.setImageResource(R.mipmap.ic_icon_btn_close);
                } else {
                    isChecked = !isChecked;
                    SPUtil.getInstance(this).saveUninterrupted(isChecked);
                    mTbUninterrupted.setImageResource(R.mipmap.ic_icon_btn_open);
                }
                break;
            // Only opens the confirmation; the logout steps run in that dialog's listener.
            case R.id.tv_quit:
                showQuitDialog();
                break;
            //默认
            default:
                break;
        }
    }
}
