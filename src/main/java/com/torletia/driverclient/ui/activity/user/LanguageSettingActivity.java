/*
 * Shows three language choices, each with a check icon, and saves the one picked. initView marks
 * the language named by the "language" extra that startActivity puts in. A tap on a row sets
 * languageTag and swaps the icons, and a tap on save stores the tag through LocalManageUtil and
 * calls MainActivity.reStart. Saving before any row is tapped only shows a toast, because initView
 * sets languageTag to -1.
 */
package com.torletia.driverclient.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.david.core.base.BaseActivity;
import com.david.core.utils.ToastUtils;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.MainActivity;
import com.torletia.driverclient.utils.LocalManageUtil;

/**
 * 语言切换
 */
public class LanguageSettingActivity extends BaseActivity {

    @BindView(R.id.iv_language_simplified)
    ImageView mIvLanguageSimplified;
    @BindView(R.id.iv_language_traditional)
    ImageView mIvLanguageTraditional;
    @BindView(R.id.iv_language_english)
    ImageView  mIvLanguageEnglish;

    /**
     * Holds -1 until a row is tapped on this screen, then 0 for simplified, 1 for traditional and
     * 2 for English; this is the value handed to LocalManageUtil.saveSelectLanguage.
     */
    private  int languageTag;

    @Override
    protected int getContentView() {
        return R.layout.activity_language_setting;
    }

    @Override
    protected void toolbarSetting() {
            initOnlyBackToolbar();
            setTitle(R.string.language_setting);
    }

    @Override
    protected void initView() {
        String language = getIntent().getStringExtra("language");
        // This is reset even though the current language gets a check below, so saving the current
        // language unchanged still needs a tap on its row.
        languageTag=-1;
        // A missing extra counts as simplified Chinese. The extra is compared with the localized
        // display strings, so it must carry exactly that text; a value that matches none marks no
        // row, and the other icons keep their layout image.
        if (language == null || language.equals(getString(R.string.simplified_chinese))) {//简体
            mIvLanguageSimplified.setImageResource(R.mipmap.ic_icon_select_time_selected);
        } else if (language.equals(getString(R.string.traditional_chinese))) {//繁體
            mIvLanguageTraditional.setImageResource(R.mipmap.ic_icon_select_time_selected);
        } else if (language.equals(getString(R.string.english))) {//English
            mIvLanguageEnglish.setImageResource(R.mipmap.ic_icon_select_time_selected);
        }
    }

    /**
     * The caller passes the current language's display name, which initView matches against the
     * language string resources.
     */
    public static void startActivity(Context context,String language) {
        Intent intent = new Intent(context, LanguageSettingActivity.class);
        intent.putExtra("language",language);
        context.startActivity(intent);
    }

    @OnClick({R.id.language_simplified, R.id.language_traditional, R.id.language_english, R.id.language_save})
    public void onClick(View view) {
        // Each row tap sets its own icon to selected and the other two to normal, so exactly one
        // check shows after any tap.
        switch(view.getId()){
            case R.id.language_simplified:
                languageTag=0;
                mIvLanguageSimplified.setImageResource(R.mipmap.ic_icon_select_time_selected);
                mIvLanguageTraditional.setImageResource(R.mipmap.ic_icon_select_time_normal);
                mIvLanguageEnglish.setImageResource(R.mipmap.ic_icon_select_time_normal);
                break;
            case R.id.language_traditional:
                languageTag=1;
                mIvLanguageTraditional.setImageResource(R.mipmap.ic_icon_select_time_selected);
                mIvLanguageSimplified.setImageResource(R.mipmap.ic_icon_select_time_normal);
                mIvLanguageEnglish.setImageResource(R.mipmap.ic_icon_select_time_normal);
                break;
            case R.id.language_english:
                languageTag=2;
                mIvLanguageEnglish.setImageResource(R.mipmap.ic_icon_select_time_selected);
                mIvLanguageSimplified.setImageResource(R.mipmap.ic_icon_select_time_normal);
                mIvLanguageTraditional.setImageResource(R.mipmap.ic_icon_select_time_normal);
                break;
            case R.id.language_save:
                // -1 means no row has been tapped since initView, even if a language was already
                // marked on entry.
                if (languageTag==-1){
                    ToastUtils.showToast(LanguageSettingActivity.this,getString(R.string.modify_language));
                }else{
                    // Here the tag is 0, 1 or 2. It is saved before MainActivity.reStart runs, so
                    // the stored choice is in place by then.
                    LocalManageUtil.saveSelectLanguage(LanguageSettingActivity.this, languageTag);//保存设置的语言
                    MainActivity.reStart(this);
                }
                break;
        }
    }
}
