/*
 * Adapts a list of AMap input tips to rows of item_search_result. The adapter keeps the list
 * reference it was given, so later changes to that list show after notifyDataSetChanged. The
 * tipList passed in must not be null, as getCount reads its size.
 */
package com.torletia.driverclient.ui.activity.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.torletia.driverclient.R;

import java.util.List;

/**
 * Rows of input tips: the place name and its address. getItem gives the Tip.
 */
public class SearchResultAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Tip> mListData;

    public SearchResultAdapter(Context context, List<Tip> tipList) {
        mContext = context;
        mListData = tipList;
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are positions, so they change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is only inflated when none is recycled. Passing parent with false applies its
            // layout params without attaching the row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_result, parent, false);
        }
        // Both texts are set on every bind, so a recycled row never keeps the previous tip's text.
        Tip tip = mListData.get(position);
        ((TextView) convertView.findViewById(R.id.tv_poi_name)).setText(tip.getName());
        ((TextView) convertView.findViewById(R.id.tv_poi_address)).setText(tip.getAddress());
        return convertView;
    }
}
