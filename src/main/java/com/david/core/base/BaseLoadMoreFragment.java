/*
 * Base for paged-list fragments, built like BaseFragment, that adds a BaseQuickAdapter from
 * initAdapter and a page counter. After onViewCreated, initAdapter is called before initialize, so
 * initialize can attach mAdapter to a list. Subclasses fetch pages in loadMore and pass each
 * result to setData, which replaces or appends the data and tells the adapter whether more pages
 * may follow.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.david.core.dialog.LoadDialog;

import java.util.List;

/**
 * Fragment父类
 */

public abstract class BaseLoadMoreFragment extends Fragment {
    protected View mView;
    protected Bundle savedInstanceState;
    protected Unbinder unbinder;
    protected LoadDialog loadDialog;
    protected BaseQuickAdapter mAdapter;
    //构造翻页
    protected int mNextRequestPage = 1;
    /**
     * Page size; a page with fewer items than this is taken to be the last one.
     */
    protected final static int limit = 50;

    /**
     * 获取Fragment 要显示的内容视图
     *
     * @return layout Id
     */
    protected abstract
    @LayoutRes
    int getLayoutId();


    protected abstract void initialize();

    protected void showLoadDialog(int resId) {
        showLoadDialog(getString(resId));
    }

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

    protected abstract void initData();

    protected abstract BaseQuickAdapter initAdapter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), null);
        this.savedInstanceState = savedInstanceState;
        unbinder = ButterKnife.bind(this, mView);
        onViewCreated();
        mAdapter = this.initAdapter();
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


    protected abstract void loadMore();

    protected void setData(boolean isRefresh, List data) {
        mNextRequestPage++;
        // mAdapter must already be set by initAdapter. With a limit of 50, a 50-item page calls
        // loadMoreComplete so more can load, while a 20-item page or null data (size 0) calls
        // loadMoreEnd with isRefresh. On a refresh the adapter's data is replaced even by null;
        // otherwise an empty page adds nothing.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < limit) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

}
