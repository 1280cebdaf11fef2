/*
 * Builds a 1000×500 MScrollBackLayout with one full-size child and drives it with synthetic
 * touches. The finger goes down at x=100, moves in 50 px steps to 100+toX, then lifts. The test
 * then steps the main looper in 16 ms frames, calling computeScroll each frame so the settle runs
 * to its end. A 700 px drag passes half the width and ends with the child's left edge at 1000, and
 * a 400 px drag ends back at 0.
 */
package com.valmelor.android.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/** A sideways drag of the first child settles open past half its width, else back. */
@RunWith(RobolectricTestRunner.class)
public class MScrollBackLayoutTest {
    /**
     * Counted by the listener. JUnit makes a new test object for each method, so the count starts
     * at 0 in each test.
     */
    private int finishes;

    @Test
    public void aDragPastHalfTheWidthSettlesOpenAndCallsOnFinish() {
        // The 700 px drag is past the 500 px half-width, so the child must settle fully open at
        // 1000.
        MScrollBackLayout layout = dragAndRelease(700, true);
        assertEquals(1000, layout.contentView.getLeft());
        // The test asks only for at least one onFinish call, not exactly one.
        assertTrue(finishes >= 1);
    }

    @Test
    public void aShortDragSettlesBackWithoutOnFinish() {
        // The 400 px drag is short of 500, so the child returns to 0 and onFinish is never called.
        MScrollBackLayout layout = dragAndRelease(400, true);
        assertEquals(0, layout.contentView.getLeft());
        assertEquals(0, finishes);
    }

    @Test
    public void aLayoutBuiltInCodeDragsItsFirstChildAndOneWithoutChildrenLaysOut() {
        // A childless layout must survive measure and layout without throwing; nothing else is
        // checked on it.
        MScrollBackLayout empty = new MScrollBackLayout(RuntimeEnvironment.getApplication());
        empty.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        empty.layout(0, 0, 1000, 500);
        // Without onFinishInflate, the layout must still find its first child and drag it.
        MScrollBackLayout layout = dragAndRelease(700, false);
        assertEquals(1000, layout.contentView.getLeft());
        assertTrue(finishes >= 1);
    }

    private MScrollBackLayout dragAndRelease(int toX, boolean inflated) {
        MScrollBackLayout layout = new MScrollBackLayout(RuntimeEnvironment.getApplication());
        layout.addView(new View(layout.getContext()),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (inflated) {
            layout.onFinishInflate(); // as the inflater does once the children are added
        }
        // An exact 1000 px width fixes the half-width threshold at 500 px.
        layout.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1000, 500);
        layout.setScrollListener(new MScrollBackLayout.ScrollListener() {
            @Override
            public void onFinish() {
                finishes++;
            }

            @Override
            public void onPositionChanged(int leftX) {
            }
        });

        touch(layout, MotionEvent.ACTION_DOWN, 100);
        // For toX=700, the moves fall at x=150, 200, … 800, fourteen in all. For toX=400, they run
        // from 150 to 500, eight in all.
        for (int x = 150; x <= 100 + toX; x += 50) {
            touch(layout, MotionEvent.ACTION_MOVE, x);
        }
        touch(layout, MotionEvent.ACTION_UP, 100 + toX);
        // 200 frames of 16 ms is 3.2 s of looper time. computeScroll is called by hand because
        // nothing draws the view to call it.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            layout.computeScroll();
        }
        return layout;
    }

    private static void touch(View view, int action, float x) {
        // The arguments are down time 0, the current uptime as event time, the action, x, a fixed
        // y of 100, and no meta state.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 100, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // Each event is followed by 100 ms of looper time, so moves are spaced apart and anything
        // the layout posted gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }
}
