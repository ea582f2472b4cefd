/*
 * Base for the app's screens. onCreate runs a fixed template: it registers the instance in a
 * static weak-reference map, inflates getContentView and binds views with ButterKnife, then calls
 * onViewCreated, toolbarSetting, initGPSUI and initView in that order. Subclasses build the shared
 * toolbar through initializeToolbar or one of its presets, and back and right-button clicks go to
 * handlers they can override. Permissions queued with loadPermissions are requested on each
 * onResume until a request result contains a denial. The show and hide helpers share one lazily
 * made LoadDialog, which is dismissed in onDestroy, and LocaleUtils wraps the base context before
 * it is attached.
 */
package com.david.core.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.david.core.MyApp;
import com.david.core.R;
import com.david.core.dialog.LoadDialog;
import com.david.core.utils.LocaleUtils;
import com.david.core.utils.ToastUtils;
import com.david.core.utils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Request code passed with every permission request; onRequestPermissionsResult only acts on
     * results carrying this value.
     */
    private final static int PERMISSON_REQUESTCODE = 0;
    /**
     * Static registry of instances keyed by each instance's toString(). Weak references let
     * destroyed screens be collected, and writes are synchronized on the map itself.
     */
    private static final Map<String, WeakReference<BaseActivity>> activities = new HashMap<>();
    private LoadDialog loadDialog;
    protected Toolbar toolbar;
    protected ImageView toolbarBtnBack;
    protected TextView toolbarTextTitle;
    protected TextView toolbarBtnRight;
    /**
     * Permissions queued by loadPermissions, without duplicates, and checked in onResume.
     */
    protected List<String> needPermissions = new ArrayList<>();
    /**
     * Stays true until a permission request reports any denial; while it is false, onResume skips
     * the check.
     */
    public boolean isNeedCheck = true;


    /**
     * 获取所有打开的作为恢复目的的Activity.
     *
     * @return 返回Activity列表
     */
    public static List<BaseActivity> getAllActivity() {
        // References whose activity has already been collected return null from get() and are left
        // out, so the list holds only reachable instances.
        List<BaseActivity> result = new ArrayList<>();
        for (WeakReference<BaseActivity> ref : activities.values()) {
            if (ref.get() != null) {
                result.add(ref.get());
            }
        }
        return result;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration happens before super.onCreate, so the instance is listed while the rest of
        // creation runs.
        synchronized (activities) {
            activities.put(toString(), new WeakReference<>(this));
        }
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, which looks up the bound views in this
        // layout.
        setContentView(getContentView());
        MyApp.getActivities().add(this);
        ButterKnife.bind(this);
        // The hooks run in this order: onViewCreated, then toolbarSetting (where a subclass builds
        // the toolbar), then initGPSUI with the saved state, then initView. Code in initView can
        // therefore rely on toolbar fields set by toolbarSetting.
        onViewCreated();
        toolbarSetting();
        initGPSUI(savedInstanceState);
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // LocaleUtils wraps the new base context before it is attached, so resources resolve in
        // the locale it sets.
        Context context = LocaleUtils.setLocal(newBase);
        super.attachBaseContext(context);
    }

    @Override
    protected void onDestroy() {
        synchronized (activities) {
            activities.remove(getClass().getName());
            activities.remove(toString());
        }
        // Dismisses the shared loading dialog if it is still showing before the activity is torn
        // down.
        hideLoadDialog();
        super.onDestroy();
    }

    /**
     * 获取Activity 要显示的内容视图
     *
     * @return layout Id
     */
    protected abstract @LayoutRes
    int getContentView();

    /**
     * Called for clicks on R.id.toolbar_btn_right; empty by default.
     */
    protected void onToolbarBtnClick(View view) {
    }

    /**
     * 可在View创建成功后调用的方法
     */
    protected void onViewCreated() {
    }


    @Override
    public void setTitle(CharSequence title) {
        // Writes to the custom toolbar title view, not the action bar. toolbarTextTitle must first
        // be set by initializeToolbar, or this throws NullPointerException.
        toolbarTextTitle.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        toolbarTextTitle.setText(titleId);
    }


    /**
     * Subclasses choose the toolbar setup here, typically by calling initializeToolbar,
     * initOnlyBackToolbar or initSaveToolbar.
     */
    protected abstract void toolbarSetting();

    protected abstract void initView();

    /**
     * Receives the same savedInstanceState that was passed to onCreate; empty by default.
     */
    protected void initGPSUI(@Nullable Bundle savedInstanceState) {
    }

    protected void initializeToolbar() {
        // The content view must contain R.id.toolbar. The three child views are looked up inside
        // it and may be null, which is why the listener setup and the presets check them.
        toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        toolbarBtnBack = (ImageView) toolbar.findViewById(R.id.toolbar_btn_back);
        toolbarTextTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarBtnRight = (TextView) toolbar.findViewById(R.id.toolbar_btn_right);
        setSupportActionBar(toolbar);
        // One listener serves both buttons and dispatches on view id: back goes to
        // onToolbarBackBtnClick, and the right button goes to onToolbarBtnClick.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.toolbar_btn_back) {
                    onToolbarBackBtnClick(v);
                } else if (id == R.id.toolbar_btn_right) {
                    onToolbarBtnClick(v);
                }
            }
        };
        if (toolbarBtnBack != null)
            toolbarBtnBack.setOnClickListener(onClickListener);
        if (toolbarBtnRight != null)
            toolbarBtnRight.setOnClickListener(onClickListener);
    }

    /**
     * The default back action is the system back press; override this to intercept it.
     */
    protected void onToolbarBackBtnClick(View v) {
        onBackPressed();
    }

    protected void initTransparentBar() {
        // Applies only on API levels above 19. The translucent-status flag is ORed into the
        // window's current attributes, so existing flags are kept.
        if (Build.VERSION.SDK_INT > 19) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | params.flags);
        }
    }

    /**
     * Preset that shows the back button and hides the right button.
     */
    public void initOnlyBackToolbar() {
        initializeToolbar();
        if (toolbarBtnBack != null) {
            toolbarBtnBack.setVisibility(View.VISIBLE);
            toolbarBtnBack.setTag("back");
        }
        if (toolbarBtnRight != null) {
            toolbarBtnRight.setVisibility(View.GONE);
        }
    }

    /**
     * Preset that shows both buttons, labels the right one with R.string.save and tags it "save".
     */
    public void initSaveToolbar() {
        initializeToolbar();
        if (toolbarBtnBack != null) {
            toolbarBtnBack.setVisibility(View.VISIBLE);
            toolbarBtnBack.setTag("back");
        }
        if (toolbarBtnRight != null) {
            toolbarBtnRight.setVisibility(View.VISIBLE);
            toolbarBtnRight.setText(R.string.save);
            toolbarBtnRight.setTag("save");
        }
    }

    /**
     * This setter and the three below assume the toolbar was initialized; unlike the presets, they
     * do not null-check the views.
     */
    protected void setBtnRight(int textId) {
        toolbarBtnRight.setText(textId);
    }

    public void setBtnBackImg(int resId) {
        toolbarBtnBack.setImageResource(resId);
    }

    public void btnSetVisibility(int visibility) {
        toolbarBtnBack.setVisibility(visibility);
    }

    public void toolbarSetVisibility(int visibility) {
        toolbar.setVisibility(visibility);
    }

    /**
     * 设置全屏
     */
    protected void setFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Posts to the UI handler, so it can be called from a worker thread. The int overload below
     * calls ToastUtils on the calling thread instead.
     */
    protected void showToast(final String msg) {
        UIUtils.getUIHandler().post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(BaseActivity.this, msg);
            }
        });
    }

    protected void showToast(int messageId) {
        ToastUtils.showToast(this, messageId);
    }

    protected void showLoadDialog(int messageId) {
        showLoadDialog(getString(messageId));
    }

    protected void showLoadDialog(String message) {
        // One dialog is created lazily and reused. setState(LOAD_ING) resets it before each use,
        // and show() is skipped if it is already visible.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(getActivity());
        }
        loadDialog.setState(LoadDialog.LOAD_ING);
        loadDialog.setContent(message);
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    /**
     * Reuses the same dialog as showLoadDialog. After the dialog is reset to LOAD_ING, setProgress
     * receives the error text and type in place of plain content.
     */
    protected void showProgressDialog(String error, int errorType) {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(getActivity());
        }
        loadDialog.setState(LoadDialog.LOAD_ING);
        loadDialog.setProgress(error, errorType);
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    /**
     * Does nothing if no dialog was ever created or if it is already hidden.
     */
    protected void hideLoadDialog() {
        if (loadDialog == null) {
            return;
        }
        if (loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    /**
     * 获取当前Activity
     *
     * @return activity
     */
    protected Activity getActivity() {
        // Returns this activity, which serves as the Context when the dialog is created.
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so permissions queued before the first resume (for example in
        // initView) are requested at once. Example: needPermissions holds CAMERA and CALL_PHONE,
        // and only CAMERA is granted with no rationale, so checkPermissions requests just
        // CALL_PHONE.
        if (isNeedCheck && needPermissions != null && needPermissions.size() > 0) {
            checkPermissions(needPermissions.toArray(new String[needPermissions.size()]));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Queues six permissions at once: coarse and fine location, external storage read and write,
     * phone calls and camera. They are requested on the next resume.
     */
    public void loadLocationPermissions() {

        loadPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        loadPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        loadPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        loadPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        loadPermissions(Manifest.permission.CALL_PHONE);
        loadPermissions(Manifest.permission.CAMERA);
    }

    protected void loadCameraPermissions() {
        loadPermissions(Manifest.permission.CAMERA);
    }

    protected void loadReadPhoneStatePermission() {
        loadPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * The contains check keeps the queue free of duplicates, so repeated calls have no extra
     * effect.
     */
    protected void loadPermissions(String permission) {
        if (!needPermissions.contains(permission)) {
            needPermissions.add(permission);
        }
    }

    /**
     * Nothing is requested when findDeniedPermissions returns an empty list; otherwise every
     * listed permission goes into one request with PERMISSON_REQUESTCODE.
     */
    protected void checkPermissions(String... permissions) {
        List<String> needRequestPermissionList = findDeniedPermissions(permissions);
        if (needRequestPermissionList.size() > 0) {
            ActivityCompat.requestPermissions(this, needRequestPermissionList.toArray(new String[needRequestPermissionList.size()]), PERMISSON_REQUESTCODE);

        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     *
     * @param permissions
     * @return
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        // A permission is listed when it is not granted, or when it is granted but
        // shouldShowRequestPermissionRationale still returns true for it.
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(perm);
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                    needRequestPermissionList.add(perm);
                }
            }
        }
        return needRequestPermissionList;
    }

    /**
     * 系统请求权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any entry that is not granted clears isNeedCheck, so later resumes stop asking; a result
        // where everything is granted leaves checking on.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(grantResults)) {
                isNeedCheck = false;
            }
        }
    }

    private boolean verifyPermissions(int[] grantResults) {
        // An empty results array has no failing entry, so it counts as all granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    public void reload() {
        // Restarts this screen with its current intent. overridePendingTransition(0, 0) around
        // finish and FLAG_ACTIVITY_NO_ANIMATION keep both the exit and the new start from
        // animating.
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    //fragment 承载方式
    protected void replaceFragment(@IdRes int container, Fragment fragment) {
        // Replaces whatever fragment is in the container. commit() throws IllegalStateException if
        // the activity's state has already been saved.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(container, fragment);
        fragmentTransaction.commit();
    }


}
