/*
 * Animates a fling on a MyWheelView when run repeatedly by a timer. The first run caps the
 * starting velocity at ±2000. Each run then moves the wheel's total scroll by velocity/100, and on
 * a non-looping wheel it bounces at either end. It cuts the speed by 20 toward zero and posts
 * MSG_INVALIDATE to the wheel's handler. Once the speed is within ±20, it calls cancelFuture and
 * posts MSG_SETTLE instead of moving.
 */
package com.torletia.driverclient.ui.widget;

import java.util.TimerTask;

/**
 * 平滑滚动的实现
 */
public final class MyInertiaTimerTask extends TimerTask {
    private float mCurrentVelocityY;
    private final MyWheelView mWheelView;
    private final float mFirstVelocityY;

    public MyInertiaTimerTask(MyWheelView wheelView, float velocityY) {
        super();
        this.mWheelView = wheelView;
        this.mFirstVelocityY = velocityY;
        // Integer.MAX_VALUE is a sentinel meaning the first run has not yet happened, so run()
        // knows to load mFirstVelocityY.
        mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            if (Math.abs(mFirstVelocityY) > 2000F) {
                mCurrentVelocityY = mFirstVelocityY > 0 ? 2000F
                        : -2000F;
            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }
        if (Math.abs(mCurrentVelocityY) >= 0F && Math.abs(mCurrentVelocityY) <= 20F) {
            mWheelView.cancelFuture();
            // 滚动结束
            mWheelView.getHandler().sendEmptyMessage(MyWheelView.MSG_SETTLE);
            return;
        }
        // For example, a velocity of 1500 gives dy = 15 px for this tick, and the velocity becomes
        // 1480 for the next.
        int dy = (int) (mCurrentVelocityY / 100F);
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - dy);
        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            float top = -mWheelView.getInitPosition() * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            // Within a quarter item of an edge, that bound becomes the position before this tick's
            // move (current + dy), so the check below snaps back to it.
            if (mWheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
                top = mWheelView.getTotalScrollY() + dy;
            } else if (mWheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = mWheelView.getTotalScrollY() + dy;
            }
            if (mWheelView.getTotalScrollY() <= top) {
                // At the edge, a speed of 40 with the 20 decay below leaves 20, so the next run
                // settles, after one bounce step.
                mCurrentVelocityY = 40F;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40F;
            }
        }
        if (mCurrentVelocityY < 0F) {
            mCurrentVelocityY += 20F;
        } else {
            mCurrentVelocityY -= 20F;
        }
        // 刷新界面
        mWheelView.getHandler().sendEmptyMessage(MyWheelView.MSG_INVALIDATE);
    }
}
