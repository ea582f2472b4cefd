/*
 * Draws the items around initPosition, shifted by totalScrollY, and a drag changes that offset,
 * clamped to the list ends. A fling schedules MyInertiaTimerTask on a shared executor thread, and
 * its messages come back through the main-looper handler, which redraws or settles. Settling folds
 * the rounded offset into initPosition and zeroes totalScrollY, as setCurrentItem also does.
 * getCurrentItem reads initPosition plus the rounded offset in items, clamped to the list.
 */
package com.torletia.driverclient.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A vertical wheel of texts: drag or fling it, it settles on the item nearest the centre band.
 * totalScrollY is the offset in pixels from initPosition (positive = later items).
 */
public class MyWheelView extends View {

    private static final int VISIBLE_ITEMS = 5;
    static final int MSG_INVALIDATE = 1000;
    static final int MSG_SETTLE = 2000;
    /**
     * One daemon thread, shared by every wheel, runs all inertia tasks one at a time and never
     * keeps the process alive.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "MyWheelView");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Bound to the main looper, so messages posted from the executor thread redraw and settle on
     * the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_SETTLE) {
                settle();
            }
        }
    };
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint();
    private final GestureDetector gestureDetector;
    private ScheduledFuture<?> mFuture;

    private List<String> items = new ArrayList<>();
    private String label = "";
    private float lineSpacingMultiplier = 1.6f;
    private WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    private int textXOffset;
    /**
     * Volatile, so a value written from another thread through setTotalScrollY is seen by drawing
     * on the UI thread.
     */
    private volatile float totalScrollY;
    private int initPosition;
    private float lastY;

    public MyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        setTextSize(18 * context.getResources().getDisplayMetrics().density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                // Replaces any running inertia with a task fed the vertical fling speed, run every
                // 5 ms starting at once.
                mFuture = EXECUTOR.scheduleWithFixedDelay(new MyInertiaTimerTask(MyWheelView.this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    public void setItems(List<String> items) {
        this.items = items;
        // Keeps the current index, capped at the new last item; an empty list gives -1, which
        // setCurrentItem raises to 0.
        setCurrentItem(Math.min(getCurrentItem(), items.size() - 1));
    }

    public void setCurrentItem(int position) {
        // Stops inertia first so a running task cannot keep moving the offset after the jump.
        cancelFuture();
        initPosition = Math.max(0, position);
        totalScrollY = 0;
        invalidate();
    }

    /** The item in the centre band. */
    public int getCurrentItem() {
        if (items.isEmpty()) return 0;
        // e.g. item height 32 px, initPosition 3, totalScrollY 70: 70 / 32 rounds to 2, so item 5
        // if the list has at least six items.
        int position = initPosition + Math.round(totalScrollY / getItemHeight());
        return Math.max(0, Math.min(items.size() - 1, position));
    }

    public void setTextSize(float px) {
        paintCenter.setTextSize(px);
        paintOuter.setTextSize(px);
        requestLayout();
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
    }

    public void setTextColorOut(int color) {
        paintOuter.setColor(color);
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        this.dividerType = dividerType;
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
    }

    public void cancelFuture() {
        if (mFuture != null) {
            mFuture.cancel(true);
            mFuture = null;
        }
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public boolean isLoop() {
        return false;
    }

    public float getItemHeight() {
        // Row pitch is text size times spacing, e.g. 20 px times 1.6 = 32 px.
        return paintCenter.getTextSize() * lineSpacingMultiplier;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return items.size();
    }

    /** MyInertiaTimerTask sends its redraw (MSG_INVALIDATE) and end-of-fling (MSG_SETTLE) messages here. */
    @Override
    public Handler getHandler() {
        return mHandler;
    }

    /** Snaps to the nearest item. */
    private void settle() {
        int position = getCurrentItem();
        initPosition = position;
        totalScrollY = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getY();
                // Stops scrolling parents from taking over the drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // The bounds let the first item reach the centre at the top and the last item at
                // the bottom; moving the finger up adds to totalScrollY and shows later items.
                float top = -initPosition * getItemHeight();
                float bottom = (items.size() - 1 - initPosition) * getItemHeight();
                totalScrollY = Math.max(top, Math.min(bottom, totalScrollY + lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                break;
            default:
                // Up, cancel and any other action settle at once unless the detector saw a fling,
                // in which case the inertia task carries on.
                if (!fling) settle();
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always five rows tall, e.g. 5 x 32 = 160 px; the width follows the parent's spec.
        int height = (int) (getItemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getItemHeight();
        float centerY = getHeight() / 2f;
        float scroll = totalScrollY;
        // Splits the offset into whole rows and a remainder: scroll 40 with h 32 centres item
        // initPosition + 1, drawn 8 px above the middle.
        int center = initPosition + (int) (scroll / h);
        float offset = scroll % h;
        // Draws one extra row beyond each edge (i from -3 to 3) so partly scrolled rows at the top
        // and bottom are filled.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = center + i;
            if (index < 0 || index >= items.size()) continue;
            float y = centerY + i * h - offset;
            Paint paint = Math.abs(y - centerY) < h / 2 ? paintCenter : paintOuter;
            // Shifts by half of ascent plus descent so the text is centred on y.
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(items.get(index) + label, getWidth() / 2f + textXOffset, baseline, paint);
        }
        float left = 0;
        float right = getWidth();
        if (dividerType == WheelView.DividerType.WRAP && !items.isEmpty()) {
            // WRAP spans the first item's text plus label, with a quarter row of margin on each
            // side.
            float half = paintCenter.measureText(items.get(0) + label) / 2 + h / 4;
            left = getWidth() / 2f - half;
            right = getWidth() / 2f + half;
        }
        canvas.drawLine(left, centerY - h / 2, right, centerY - h / 2, paintDivider);
        canvas.drawLine(left, centerY + h / 2, right, centerY + h / 2, paintDivider);
    }
}
