/*
 * Base for ViewHolders that find their views in initView during construction and keep the bound
 * position and item from setData.
 */
package com.david.core.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    T data;
    int position;

    public BaseViewHolder(View itemView) {
        super(itemView);
        // initView runs from the superclass constructor, before any subclass field initializers.
        initView(itemView);
    }

    public abstract void initView(View itemView);

    public void setData(int position, T data) {
        this.position = position;
        this.data = data;
    }
}
