/*
 * Fills each row of a driver order list through BaseQuickAdapter. convert asks DriverManager to
 * build the content block and title, then shows either a completion image or the status text. It
 * picks the button labels from one adapter-wide type. Taps on the confirm, evaluation and receipt
 * buttons go to optional listeners with the row's order. type applies to every row and should be
 * set before rows are bound; a listener reads it at tap time, not bind time.
 */
package com.torletia.driverclient.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torletia.driverclient.DriverManager;
import com.torletia.driverclient.R;

import hk.quavovik.cloud.api.result.order.OrderResult;

import java.util.List;

public class DriverOrderAdapter extends BaseQuickAdapter<OrderResult, BaseViewHolder> {

    /**
     * Selects the button set for all rows; the default 0 gives the pay label, and only 0, 1, 2, 4,
     * 5 and 10 set a label.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Any listener may stay null, and taps on its button are then ignored.
     */
    private OnClickConfirmListener onClickConfirmListener;

    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }

    private OnClickEvaluationListener onClickEvaluationListener;

    public void setOnClickEvaluationListener(OnClickEvaluationListener onClickEvaluationListener) {
        this.onClickEvaluationListener = onClickEvaluationListener;
    }

    private OnClickReceiptListener onClickReceiptListener;

    public void setOnClickReceiptListener(OnClickReceiptListener onClickReceiptListener) {
        this.onClickReceiptListener = onClickReceiptListener;
    }

    public DriverOrderAdapter(@Nullable List<OrderResult> data) {
        // Every row inflates item_driver_order_view; the data list may be null, as annotated.
        super(R.layout.item_driver_order_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderResult item) {
        TextView tvConfirmOrder = helper.getView(R.id.tv_confirm_order);
        TextView tvReceipt = helper.getView(R.id.tv_receipt);
        // Rows are reused, so visibility is reset on each bind: receipt and evaluation start
        // hidden and confirm shown, and only type 4 reveals the other two.
        tvReceipt.setVisibility(View.GONE);
        tvConfirmOrder.setVisibility(View.VISIBLE);
        LinearLayout mLinearLayout = helper.getView(R.id.ll_content);
        DriverManager.createLinearLayout(mContext, mLinearLayout, item);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvType = helper.getView(R.id.tv_type);
        ImageView completeOrderIv = helper.getView(R.id.complete_order_iv);
        TextView tvEvaluation = helper.getView(R.id.tv_evaluation_order);
        tvEvaluation.setVisibility(View.GONE);
        tvTitle.setText(DriverManager.createTitle(mContext, item));
        // The null check comes first. A completed order shows the image and hides the status text.
        // Any other status, null included, is shown as text.
        if (item.getOrderstatuscopy()!= null && item.getOrderstatuscopy().equals("已完成")) {
            completeOrderIv.setVisibility(View.VISIBLE);
            tvType.setVisibility(View.GONE);
        } else {
            tvType.setText(item.getOrderstatuscopy());
            completeOrderIv.setVisibility(View.GONE);
            tvType.setVisibility(View.VISIBLE);
        }
        // Example: type 4 shows three buttons: evaluate, receipt and contact customer service.
        switch (type) {
            case 5:
                tvConfirmOrder.setText(mContext.getString(R.string.reservation_again));
                break;
            case 0:
                tvConfirmOrder.setText(mContext.getString(R.string.goto_pay));
                break;
            // Types 1 and 2 give the same label; listeners still receive the distinct type.
            case 2:

                tvConfirmOrder.setText(mContext.getString(R.string.contact_customer_service));
                break;
            case 1:
                tvConfirmOrder.setText(mContext.getString(R.string.contact_customer_service));
                break;
            case 4:
                tvEvaluation.setVisibility(View.VISIBLE);
                tvReceipt.setVisibility(View.VISIBLE);
                tvEvaluation.setText(mContext.getString(R.string.go_evaluate));
                tvConfirmOrder.setText(mContext.getString(R.string.contact_customer_service));
                break;
            // Type 10 overwrites the status text with a refund label from item.getStatus(), e.g.
            // "26" gives agree_to_refund. Any other status keeps the text set above.
            case 10:
                tvConfirmOrder.setText(mContext.getString(R.string.view_details));
                // Forces the status text visible even when the completed branch hid it, so both
                // the image and the text can then show.
                tvType.setVisibility(View.VISIBLE);
                switch (item.getStatus()) {
                    case "25":
                        tvType.setText(mContext.getString(R.string.apply_for_refund));
                        break;
                    case "26":
                        tvType.setText(mContext.getString(R.string.agree_to_refund));
                        break;
                    case "27":
                        tvType.setText(mContext.getString(R.string.refund_failed));
                        break;
                    case "28":
                        tvType.setText(mContext.getString(R.string.refusal_of_refund));
                        break;
                    case "30":
                        tvType.setText(mContext.getString(R.string.refunded));
                        break;
                }
                break;
        }

        // A new listener is set on each bind so it captures this row's item; type is read as a
        // field when tapped.
        tvConfirmOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickConfirmListener != null) {
                    onClickConfirmListener.onClickConfirmListener(item, type);
                }
            }
        });
        tvEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickEvaluationListener != null) {
                    onClickEvaluationListener.onClickEvaluationListener(item, type);
                }
            }
        });
        tvReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickReceiptListener != null) {
                    onClickReceiptListener.onClickReceiptListener(item, type);
                }
            }
        });
    }

    /**
     * Each callback receives the tapped order and the adapter's type at tap time.
     */
    public interface OnClickConfirmListener {
        void onClickConfirmListener(OrderResult order, int type);
    }

    public interface OnClickEvaluationListener {
        void onClickEvaluationListener(OrderResult order, int type);
    }

    public interface OnClickReceiptListener {
        void onClickReceiptListener(OrderResult order, int type);
    }
}
