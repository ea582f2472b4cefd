package com.torletia.driverclient.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torletia.driverclient.R;

import hk.quavovik.cloud.api.result.uc.ViewSysNoticeResult;

import java.util.List;

/**
 * Notification rows. The title colour depends on the title text.
 */
public class NotificationAdapter extends BaseQuickAdapter<ViewSysNoticeResult, BaseViewHolder> {

    public NotificationAdapter(@Nullable List<ViewSysNoticeResult> data) {
        super(R.layout.item_notification, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViewSysNoticeResult item) {
        helper.setText(R.id.notification_time, item.getCreateTime());
        helper.setText(R.id.notification_content, item.getContent());
        TextView mTextView = helper.getView(R.id.notification_title);
        mTextView.setText(item.getTitle());
        // Refund titles must match this literal exactly, while system titles only need to contain
        // the other literal. Other titles get the layout's black back, as rows are reused.
        if (item.getTitle().equals("退款通知")) {
            mTextView.setTextColor(mContext.getResources().getColor(R.color.orange));
        } else if (item.getTitle().contains("系统")) {
            mTextView.setTextColor(mContext.getResources().getColor(R.color.bule));
        } else {
            mTextView.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
