/*
 * Subclasses supply onCreateViewHolder and the holder types. The adapter keeps the Context and the
 * RecyclerView it is attached to, and the holders' layout-id constructor uses both when inflating.
 */
package com.torletia.driverclient.ui.widget;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

/**
 * RecyclerView adapter whose holders bind themselves: onBindViewHolder calls the holder's
 * onBindView. A holder can be made from a layout id, inflated into the RecyclerView this adapter
 * is attached to.
 */
public abstract class BaseRecyclerViewAdapter<VH extends BaseRecyclerViewAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final Context mContext;
    private RecyclerView mRecyclerView;

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.onBindView(position);
    }

    /**
     * Inner (non-static) so that holders reach the adapter's context and RecyclerView, which means
     * they must be created from an adapter instance.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@LayoutRes int layoutId) {
            // Inflates with the attached RecyclerView as parent but does not add the view to it,
            // so the layout's root params apply; when the adapter is not attached the parent is
            // null and those params are dropped.
            this(LayoutInflater.from(mContext).inflate(layoutId, mRecyclerView, false));
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void onBindView(int position);
    }
}
