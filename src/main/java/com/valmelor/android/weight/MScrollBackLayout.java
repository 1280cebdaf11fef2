/*
 * A LinearLayout whose first child can be dragged sideways and, when released, slides either back
 * to its laid-out spot or one full width to the right. Touches go from onInterceptTouchEvent and
 * onTouchEvent into a ViewDragHelper, whose callback records during each move whether the child is
 * past half its width. On release that flag picks the settle target, and computeScroll keeps the
 * slide going frame by frame. Sizes come from onMeasure and targets from onLayout; a
 * ScrollListener is told each new left edge and gets onFinish once the child reaches its full
 * width.
 */
package com.valmelor.android.weight;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

public class MScrollBackLayout extends LinearLayout {

    /**
     * Created by every constructor, so it is non-null whenever touch or scroll callbacks run.
     */
    private ViewDragHelper dragHelper;

    private String logTag = "MScrollBackLayout";

    /**
     * First child; null until onFinishInflate or the first onMeasure finds one.
     */
    View contentView;

    /**
     * Measured width of the child, used both for the half-way threshold and for the finish point.
     */
    private int contentWidth;

    private Point closedPosition = new Point();

    private Point openPosition = new Point();

    /**
     * Rewritten on every horizontal move and read only when the child is released.
     */
    boolean pastThreshold = false;

    ScrollListener listener;


    public MScrollBackLayout(@NonNull Context context) {
        super(context);
        initDragHelper();
    }

    public MScrollBackLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDragHelper();

    }

    public MScrollBackLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper();
    }

    private void initDragHelper() {
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View view, int i) {
                // Only the first child, captured in onFinishInflate or at the first measure, can be
                // dragged; while there is none nothing is ever captured.
                return view == contentView;
            }

            /*当控件view被移动时被回调*/
            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                Log.e(logTag, "clampViewPositionHorizontal -> left = "+left);
                Log.e(logTag, "clampViewPositionHorizontal -> dx = "+dx);
                // Integer division: with contentWidth 1000 the threshold is 500, so left 501 sets
                // true and left 500 sets false. Left is returned unclamped, so the child can also
                // go left of its start; a release there settles back because the flag is false.
                pastThreshold = left > contentWidth / 2;
                return left;
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                // Vertical motion is cancelled by holding the child's top at 0.
                return 0;
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                super.onEdgeDragStarted(edgeFlags, pointerId);

            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                Log.e(logTag, "onViewPositionChanged -> left "+left + " top = "+top);
                if (listener != null) {
                    listener.onPositionChanged(left);
                }
                // Called on every move at or beyond the content width, including each settling
                // step, so onFinish can fire more than once per gesture.
                if (left>=contentWidth){
                    if (listener!=null){
                        listener.onFinish();
                    }
                }
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                Log.e(logTag, "onViewReleased -> xvel = "+xvel);
                Log.e(logTag, "onViewReleased -> yvel = "+yvel);
                if (releasedChild == contentView) {
                    // Release velocity is not used; only the last threshold result decides the
                    // target.
                    if (pastThreshold) {
                        dragHelper.settleCapturedViewAt(openPosition.x, openPosition.y);
                    } else {
                        dragHelper.settleCapturedViewAt(closedPosition.x, closedPosition.y);
                    }
                    // Starts the computeScroll loop that advances the settle animation.
                    invalidate();
                }
            }
        });
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_BOTTOM);
    }

    @Override
    public void computeScroll() {
        // Each call moves the child one step toward the target; invalidating again makes
        // computeScroll run next frame until settling ends.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }

    }

    public ScrollListener getScrollListener() {
        return listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once the helper sees a drag start, touches are taken from the child and sent to
        // onTouchEvent.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputed on every layout so the targets follow size changes; with no child there is
        // nothing to place.
        if (contentView == null) {
            return;
        }
        closedPosition.x = contentView.getLeft();
        closedPosition.y = contentView.getTop();
        openPosition.x = contentView.getLeft() + contentView.getWidth();
        openPosition.y = contentView.getTop();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children added in code never pass through onFinishInflate, so the first child is taken
        // here.
        if (contentView == null) {
            contentView = getChildAt(0);
        }
        if (contentView != null) {
            contentWidth = contentView.getMeasuredWidth();
        }
        Log.e(logTag, "measuredWidth -> "+contentWidth);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Always consuming keeps the rest of the gesture flowing to this layout, even when no
        // child is captured.
        return true;
    }

    public void setScrollListener(ScrollListener listener) {
        this.listener = listener;
    }


    /**
     * onPositionChanged receives the child's current left edge in pixels.
     */
    public interface ScrollListener {
        public void onFinish();
        public void onPositionChanged(int leftX);
    }
}
