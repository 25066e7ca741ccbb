// Stand-in for the ScratchView library (com.anupkumarpanwar:scratchview, not served): a small working
// replacement of its ScratchView.
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

/**
 * A silver layer over what lies under the view. A drag erases it along a round brush; the erased
 * share is counted on a GRID x GRID board of cells (a cell is erased once the brush covers its
 * centre), so the count needs no pixel reads. Past REVEAL_SHARE the listener hears onRevealed once.
 */
public class ScratchView extends View {
    private static final int GRID = 20;
    private static final float REVEAL_SHARE = 0.7f;
    private static final float BRUSH_RADIUS_DP = 24f;

    private final boolean[][] erased = new boolean[GRID][GRID];
    private int erasedCount;
    private boolean revealed;
    private boolean cleared;
    private final Path strokes = new Path();
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float brushRadius;
    private float lastX;
    private float lastY;
    private IRevealListener revealListener;

    public ScratchView(Context context) {
        this(context, null);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        brushRadius = BRUSH_RADIUS_DP * context.getResources().getDisplayMetrics().density;
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeWidth(2 * brushRadius);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setStrokeJoin(Paint.Join.ROUND);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setRevealListener(IRevealListener revealListener) {
        this.revealListener = revealListener;
    }

    // Covers the view again and forgets every stroke, ready for a new scratch.
    public void mask() {
        for (boolean[] row : erased) {
            Arrays.fill(row, false);
        }
        erasedCount = 0;
        revealed = false;
        cleared = false;
        strokes.reset();
        invalidate();
    }

    // Uncovers the whole view; counts as revealed, so later drags report nothing new.
    public void clear() {
        cleared = true;
        revealed = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cleared) {
            return;
        }
        // The strokes clear a layer of their own, not what lies under the view.
        int layer = canvas.saveLayer(null, null);
        // The cover is always this plain grey, and attrs are passed only to View. The library's
        // ScratchView instead draws an overlay image set through its own layout attributes.
        canvas.drawColor(Color.rgb(192, 192, 192));
        canvas.drawPath(strokes, eraser);
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cleared || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        int before = erasedCount;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A scrolling parent must not take the drag away.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                strokes.moveTo(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                eraseAround(lastX, lastY);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int h = 0; h < event.getHistorySize(); h++) {
                    strokeTo(event.getHistoricalX(h), event.getHistoricalY(h));
                }
                strokeTo(event.getX(), event.getY());
                break;
            default:
                return true;
        }
        invalidate();
        if (erasedCount != before) {
            reportProgress();
        }
        return true;
    }

    private void strokeTo(float x, float y) {
        strokes.lineTo(x, y);
        // Steps of half a radius along the segment leave no cell between two brush dabs.
        float dx = x - lastX;
        float dy = y - lastY;
        int steps = (int) Math.ceil(Math.hypot(dx, dy) / (brushRadius / 2));
        for (int s = 1; s <= steps; s++) {
            eraseAround(lastX + dx * s / steps, lastY + dy * s / steps);
        }
        lastX = x;
        lastY = y;
    }

    private void eraseAround(float x, float y) {
        float cellWidth = (float) getWidth() / GRID;
        float cellHeight = (float) getHeight() / GRID;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                float cx = (col + 0.5f) * cellWidth - x;
                float cy = (row + 0.5f) * cellHeight - y;
                if (!erased[row][col] && cx * cx + cy * cy <= brushRadius * brushRadius) {
                    erased[row][col] = true;
                    erasedCount++;
                }
            }
        }
    }

    private void reportProgress() {
        float percent = (float) erasedCount / (GRID * GRID);
        boolean nowRevealed = !revealed && percent >= REVEAL_SHARE;
        revealed |= nowRevealed;
        if (revealListener == null) {
            return;
        }
        revealListener.onRevealPercentChangedListener(this, percent);
        if (nowRevealed) {
            revealListener.onRevealed(this);
        }
    }

    public interface IRevealListener {
        void onRevealed(ScratchView scratchView);

        void onRevealPercentChangedListener(ScratchView scratchView, float percent);
    }
}
