/*
 * Base for RecyclerView adapters that keeps the Context given at construction and requires
 * subclasses to take a new data list through notifyDataSetChanged(List).
 */
package com.david.core.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private Context context;
    public BaseAdapter(Context context) {
        this.context = context;
    }


    public abstract void notifyDataSetChanged(List data);

    public Context getContext() {
        return context;
    }
}
