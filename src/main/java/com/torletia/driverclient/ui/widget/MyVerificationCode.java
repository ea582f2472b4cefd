package com.torletia.driverclient.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torletia.driverclient.R;

/**
 * Compound "send verification code" control. It inflates a layout holding a label, a success icon
 * and a clickable container, and styled attributes can override the label, countdown format,
 * seconds, background and text colour. A click on the container is passed to the listener; the
 * caller then uses start() to run a countdown and showSuccess() to stop it and show the icon.
 * reset() cancels any countdown, restores the label and disables the control, and the constructor
 * calls it, so the caller must enable the control before it can be clicked.
 */
public class MyVerificationCode extends LinearLayout {

    private final TextView sendCode;
    private final ImageView successCode;
    private final View llCountDownRoot;
    private int countDownMaxSeconds = 60;
    private String buttonString = "发送验证码";
    private String retryString = "重新发送";
    private String countDownPattern = "%ds";
    CountDownTimer countDownTimer;
    OnGetCodeClickListener onGetCodeClickListener;

    public MyVerificationCode(Context context, AttributeSet attrs) {
        super(context, attrs);


        // attachToRoot is true, so the layout's children are added to this LinearLayout.
        View root = LayoutInflater.from(context).inflate(R.layout.count_down_layout, this, true);
        sendCode = root.findViewById(R.id.tv_send_code);
        successCode = root.findViewById(R.id.iv_success_code);
        llCountDownRoot = root.findViewById(R.id.ll_count_down);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MyVerificationCode);

        // 按钮默认文字
        if (a.hasValue(R.styleable.MyVerificationCode_vcodeButton)) {
            buttonString = a.getString(R.styleable.MyVerificationCode_vcodeButton);
        }

        // 倒计时文字格式
        if (a.hasValue(R.styleable.MyVerificationCode_vcodePattern)) {
            countDownPattern = a.getString(R.styleable.MyVerificationCode_vcodePattern);
        }

        // 倒计时秒数
        if (a.hasValue(R.styleable.MyVerificationCode_vcodeCountSeconds)) {
            countDownMaxSeconds = a.getInteger(R.styleable.MyVerificationCode_vcodeCountSeconds, 60);
        }
        // 背景
        if (a.hasValue(R.styleable.MyVerificationCode_vcodeCountBg)) {
            llCountDownRoot.setBackground(getResources().getDrawable(a.getResourceId(R.styleable.MyVerificationCode_vcodeCountBg, R.drawable.select_vcode_bg)));
        }

        // 文字颜色
        if (a.hasValue(R.styleable.MyVerificationCode_vcodeTextColor)) {
            sendCode.setTextColor(getResources().getColorStateList(a.getResourceId(R.styleable.MyVerificationCode_vcodeTextColor, R.drawable.select_vcode_text_color)));
        }
        // Recycled only after every attribute has been read.
        a.recycle();

        reset();


        llCountDownRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onGetCodeClickListener !=null ){
                    onGetCodeClickListener.onGetCodeClick(MyVerificationCode.this);
                }
            }
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        llCountDownRoot.setEnabled(enabled);
        sendCode.setEnabled(enabled);
        // Clickability follows enabled state. start() clears it only on the container to block
        // repeat taps during a countdown.
        llCountDownRoot.setClickable(enabled);
    }

    public void setOnGetCodeClickListener(OnGetCodeClickListener listener){
        this.onGetCodeClickListener = listener;
    }


    public boolean isSuccess(){
        // Success state lives only in the icon's visibility; no separate flag is kept.
        return successCode.getVisibility() == VISIBLE;
    }

    public void showSuccess(){

        if(countDownTimer !=null){
            countDownTimer.cancel();
        }
        // Clearing the reference lets start() and reset() skip the cancel when no timer is
        // running.
        countDownTimer = null;
        successCode.setVisibility(VISIBLE);
        sendCode.setVisibility(GONE);
    }

    /**
     * Restores the label only. It neither touches the timer nor changes enabled or clickable
     * state.
     */
    public void hidSuccess(){
        successCode.setVisibility(GONE);
        sendCode.setVisibility(VISIBLE);
        sendCode.setText(buttonString);
    }

    public void reset(){

        if(countDownTimer !=null){
            countDownTimer.cancel();
        }
        countDownTimer = null;
        successCode.setVisibility(GONE);
        sendCode.setVisibility(VISIBLE);
        sendCode.setText(buttonString);
        setEnabled(false);
    }

    public void start(){

        if(countDownTimer !=null){
            countDownTimer.cancel();
        }
        llCountDownRoot.setClickable(false);
        // With 60 seconds this runs 60000 ms in ticks of 1000. millisUntilFinished / 1000 uses
        // integer division, so 59990 ms shows as "59s".
        countDownTimer = new CountDownTimer(countDownMaxSeconds *1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCode.setText(String.format(countDownPattern,millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // If success was shown first, the container stays unclickable and the label is not
                // changed to the retry text.
                if(successCode.getVisibility() != VISIBLE){
                    sendCode.setText(retryString);
                    llCountDownRoot.setClickable(true);
                }
            }
        };
        countDownTimer.start();

    }




    public interface OnGetCodeClickListener{
        void onGetCodeClick(MyVerificationCode root);
    }


}
