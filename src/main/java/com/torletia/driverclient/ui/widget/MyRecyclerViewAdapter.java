/*
 * Generic RecyclerView adapter that holds a list of items plus paging state (page number,
 * last-page flag) and a free tag. Each method that changes the list then issues the matching
 * notify call, so the view's animations match the data. Its nested ViewHolder binds ButterKnife
 * fields on the item view, and SimpleHolder is a holder with no binding work.
 */
package com.torletia.driverclient.ui.widget;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 带分页信息和数据的Adapter
 */
public abstract class MyRecyclerViewAdapter<T> extends BaseRecyclerViewAdapter<MyRecyclerViewAdapter.ViewHolder> {
    private List<T> mDataSet;
    /**
     * Page numbering starts at 1. No data method reads or changes it, so the caller must keep it
     * in step with loads.
     */
    private int mPageNumber = 1;
    private boolean mLastPage;
    private Object mTag;

    public MyRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    /**
     * 设置数据
     *
     * @param dataSet 数据集
     */
    public void setData(List<T> dataSet) {
        // Keeps the caller's list object itself, so later addData, addItem and removeItem calls
        // change that same list.
        mDataSet = dataSet;
        notifyDataSetChanged();
    }

    /**
     * 获取数据
     *
     * @return 数据集
     */
    @Nullable
    public List<T> getData() {
        return mDataSet;
    }

    /**
     * 添加列表项
     *
     * @param dataSet 添加的数据集
     */
    public void addData(List<T> dataSet) {
        if (dataSet == null || dataSet.size() == 0) {
            return;
        }
        // When nothing is shown yet, the incoming list replaces the data with a full refresh
        // instead of a range insert.
        if (mDataSet == null || mDataSet.size() == 0) {
            setData(dataSet);
        } else {
            mDataSet.addAll(dataSet);
            // For example, 10 existing items plus 5 new gives an insert at start 10 with count 5.
            notifyItemRangeInserted(mDataSet.size() - dataSet.size(), dataSet.size());
        }
    }

    /**
     * 清空列表数据
     */
    public void clearData() {
        if (mDataSet == null || mDataSet.size() == 0) {
            return;
        }
        mDataSet.clear();
        notifyDataSetChanged();
    }

    /**
     * 获取指定位置的列表项数据
     *
     * @param position 位置
     * @return 对应的列表项数据
     */
    public T getItem(int position) {
        // Requires data to have been set and position to be in range, since there is no check
        // here.
        return mDataSet.get(position);
    }

    /**
     * 修改指定位置的列表项数据
     *
     * @param position 位置
     * @param item     列表项数据
     */
    public void setItem(int position, T item) {
        if (mDataSet == null) {
            mDataSet = new ArrayList<>();
        }
        mDataSet.set(position, item);
        notifyItemChanged(position);
    }

    /**
     * 添加列表项
     *
     * @param item 列表项数据
     */
    public void addItem(T item) {
        if (mDataSet == null) {
            mDataSet = new ArrayList<>();
        }
        addItem(mDataSet.size(), item);
    }

    /**
     * 添加列表项
     *
     * @param index 下标
     * @param item  列表项数据
     */
    public void addItem(int index, T item) {
        if (mDataSet == null) {
            mDataSet = new ArrayList<>();
        }
        int addIndex;
        // An index at or past the end appends: with 3 items and index 7, the item goes to position
        // 3 and position 3 is notified.
        if (index < mDataSet.size()) {
            mDataSet.add(index, item);
            addIndex = index;
        } else {
            mDataSet.add(item);
            addIndex = mDataSet.size() - 1;
        }
        notifyItemInserted(addIndex);
    }

    /**
     * 移除列表项
     *
     * @param item 列表项
     */
    public void removeItem(T item) {
        // indexOf matches by equals and only the first match is removed. An absent item changes
        // nothing.
        int index = mDataSet.indexOf(item);
        if (index != -1) {
            removeItem(index);
        }
    }

    /**
     * 移除列表项
     *
     * @param index 下标
     */
    public void removeItem(int index) {
        // Removes by position, so the list must already exist and the index must be valid.
        mDataSet.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * 获取当前页数
     *
     * @return 当前页数
     */
    public int getPageNumber() {
        return mPageNumber;
    }

    /**
     * 设置当前页数
     *
     * @param pageNumber 当前页数
     */
    public void setPageNumber(int pageNumber) {
        mPageNumber = pageNumber;
    }

    /**
     * 当前页数是否为最后一页
     *
     * @return 当前页数是否为最后一页
     */
    public boolean isLastPage() {
        return mLastPage;
    }

    /**
     * 设置当前页数是否为最后一页
     *
     * @param lastPage 当前页数是否为最后一页
     */
    public void setLastPage(boolean lastPage) {
        this.mLastPage = lastPage;
    }

    /**
     * 获取标记
     *
     * @return 标记
     */
    public Object getTag() {
        return mTag;
    }

    /**
     * 设置标记
     *
     * @param tag 标记
     */
    public void setTag(Object tag) {
        this.mTag = tag;
    }

    /**
     * 默认的ViewHolder实现，onBindView为空实现
     */
    public class SimpleHolder extends ViewHolder{
        /**
         * 构造方法
         *
         * @param layoutId 布局文件id
         */
        public SimpleHolder(@LayoutRes int layoutId) {
            super(layoutId);
        }

        /**
         * 构造方法
         *
         * @param itemView 根布局实例
         */
        public SimpleHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {}
    }

    /**
     * 抽象的ViewHolder
     */
    public abstract class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder {
        /**
         * 构造方法
         *
         * @param layoutId 布局文件id
         */
        public ViewHolder(@LayoutRes int layoutId) {
            super(layoutId);
            // Binding comes after super so the inflated itemView exists.
            ButterKnife.bind(this, itemView);
        }

        /**
         * 构造方法
         *
         * @param viewRoot 根布局实例
         */
        public ViewHolder(View viewRoot) {
            super(viewRoot);
            ButterKnife.bind(this, viewRoot);
        }
    }
}
