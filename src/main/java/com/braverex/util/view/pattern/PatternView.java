package com.braverex.util.view.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.PatternCell;
import unnamed.PatternListener;

/**
 * A 3x3 board of dots: dragging across dots draws a pattern, and lifting the finger hands the
 * dots passed, in order, to the listener.
 */
public class PatternView extends View {
    private final List<PatternCell> cells = new ArrayList<PatternCell>();
    private final boolean[][] used = new boolean[3][3];
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PatternListener listener;

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.WHITE);
        linePaint.setColor(Color.rgb(0x4c, 0xaf, 0x50));
        linePaint.setStrokeWidth(8);
    }

    public void setOnPatternListener(PatternListener listener) {
        this.listener = listener;
    }

    public void resetPattern() {
        cells.clear();
        used[0] = new boolean[3];
        used[1] = new boolean[3];
        used[2] = new boolean[3];
        invalidate();
    }

    /** The pattern as the digits 1-9 of its dots, row by row. */
    public static String encodePattern(List<PatternCell> cells) {
        StringBuilder sb = new StringBuilder();
        for (PatternCell cell : cells) {
            sb.append(cell.row * 3 + cell.column + 1);
        }
        return sb.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                resetPattern();
            case MotionEvent.ACTION_MOVE:
                float cellWidth = getWidth() / 3f, cellHeight = getHeight() / 3f;
                int column = (int) (event.getX() / cellWidth), row = (int) (event.getY() / cellHeight);
                if (row >= 0 && row < 3 && column >= 0 && column < 3 && !used[row][column]) {
                    used[row][column] = true;
                    cells.add(new PatternCell(row, column));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (listener != null && !cells.isEmpty()) {
                    listener.onPatternComplete(new ArrayList<PatternCell>(cells));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 3f, cellHeight = getHeight() / 3f;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                canvas.drawCircle((column + 0.5f) * cellWidth, (row + 0.5f) * cellHeight,
                        Math.min(cellWidth, cellHeight) / 8, dotPaint);
            }
        }
        for (int i = 1; i < cells.size(); i++) {
            PatternCell a = cells.get(i - 1), b = cells.get(i);
            canvas.drawLine((a.column + 0.5f) * cellWidth, (a.row + 0.5f) * cellHeight,
                    (b.column + 0.5f) * cellWidth, (b.row + 0.5f) * cellHeight, linePaint);
        }
    }
}
