/*
 * Custom view that paints equal slices from a WheelSlice list and spins by animating its own
 * rotation. setData must come before a spin because the stop angle divides by the slice count.
 * setRound sets both the number of full turns and the spin's length, at one second per turn. When
 * the animation ends, the listener receives the target index.
 */
package com.app.rewardplay.SpinWheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * A prize wheel: draws one slice per WheelSlice and spins to a chosen slice.
 * The layout puts the pointer above the view, so the slice at the top is the one selected.
 * At rest slice 0 is centred at the top and the others follow clockwise.
 */
public class LuckyWheelView extends View {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Starts empty, so nothing is drawn until setData supplies a list. The list passed in is kept
     * as is, not copied.
     */
    private List<WheelSlice> slices = new ArrayList<>();
    private int rounds = 1;
    private WheelSelectionListener listener;

    public LuckyWheelView(Context context) {
        super(context);
        init();
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(0xFF9E9E9E);
        rimPaint.setStrokeWidth(3f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public void setData(List<WheelSlice> data) {
        slices = data;
        invalidate();
    }

    // Full turns the wheel makes before it settles on the target slice
    public void setRound(int round) {
        rounds = round;
    }

    public void setLuckyRoundItemSelectedListener(WheelSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Turns the wheel clockwise for the set number of rounds and stops with slice index under the
     * pointer; the listener hears of it when the animation ends.
     */
    public void startLuckyWheelWithTargetIndex(int index) {
        float sweep = 360f / slices.size();
        // Slice index sits at the top once the wheel has turned by -index * sweep (mod 360)
        float stop = rounds * 360f + (360f - index * sweep) % 360f;
        // Example: 8 slices, 3 rounds, target 2. sweep is 45 and (360 - 90) % 360 = 270, so the
        // wheel ends at 1080 + 270 = 1350 degrees. The start is taken mod 360, so a later spin
        // begins at the visible angle (1350 becomes 270) rather than the accumulated one.
        ObjectAnimator spin = ObjectAnimator.ofFloat(this, View.ROTATION, getRotation() % 360f, stop);
        // For example, 3 rounds take 3000 ms.
        spin.setDuration(rounds * 1000L);
        spin.setInterpolator(new DecelerateInterpolator());
        spin.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.LuckyRoundItemSelected(index);
                }
            }
        });
        spin.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An empty list draws nothing, which also keeps the division by the slice count below from
        // running.
        if (slices.isEmpty()) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The rim's stroke width is taken off the radius so the outline stays inside the view's
        // bounds.
        float radius = Math.min(cx, cy) - rimPaint.getStrokeWidth();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / slices.size();
        for (int i = 0; i < slices.size(); i++) {
            WheelSlice slice = slices.get(i);
            // Canvas angles run clockwise from three o'clock, so the top is -90
            float centre = -90f + i * sweep;
            slicePaint.setColor(slice.color);
            // Each slice spans half a sweep either side of its centre. With 4 slices, slice 0 runs
            // from -135 to -45, centred at the top.
            canvas.drawArc(oval, centre - sweep / 2f, sweep, true, slicePaint);
            // The same arc is drawn twice: first filled, then the grey outline on top.
            canvas.drawArc(oval, centre - sweep / 2f, sweep, true, rimPaint);

            // Turn the canvas so this slice points up, then write its text near the rim
            canvas.save();
            // Rotating by centre + 90 brings this slice's centre to the top (0 for slice 0), so
            // both text lines can be drawn straight up along cx.
            canvas.rotate(centre + 90f, cx, cy);
            textPaint.setColor(slice.textColor);
            textPaint.setTextSize(radius * 0.16f);
            canvas.drawText(slice.topText, cx, cy - radius * 0.70f, textPaint);
            textPaint.setTextSize(radius * 0.09f);
            canvas.drawText(slice.secondaryText, cx, cy - radius * 0.55f, textPaint);
            canvas.restore();
        }
    }
}
