/*
 * Base for fragments. onCreateView inflates getLayoutId, binds views with ButterKnife, then runs
 * onViewCreated and initialize in that order, and onDestroyView releases the binding. The show and
 * hide helpers share one lazily created LoadDialog tied to the host activity.
 */
package com.david.core.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.david.core.dialog.LoadDialog;

/**
 * Fragment父类
 */

public abstract class BaseFragment extends Fragment {
    protected View mView;
    protected Bundle savedInstanceState;
    protected Unbinder unbinder;
    protected LoadDialog loadDialog;

    /**
     * 获取Fragment 要显示的内容视图
     *
     * @return layout Id
     */
    protected abstract @LayoutRes
    int getLayoutId();


    protected abstract void initialize();

    protected void showLoadDialog(int resId) {
        showLoadDialog(getString(resId));
    }

    /**
     * The dialog is built from getActivity(), so the fragment must be attached when this is first
     * called; later calls reset and reuse the same dialog.
     */
    protected void showLoadDialog(String title) {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(getActivity());
        }
        loadDialog.setState(LoadDialog.LOAD_ING);
        loadDialog.setContent(title);
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    protected void hideLoadDialog() {
        if (loadDialog == null) {
            return;
        }
        if (loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    /**
     * 可在View创建成功后调用的方法
     */
    protected void onViewCreated() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), null);
        this.savedInstanceState = savedInstanceState;
        // The Unbinder is kept so that onDestroyView can release the bound views; initialize runs
        // after binding and may use them.
        unbinder = ButterKnife.bind(this, mView);
        onViewCreated();
        initialize();
        return mView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
