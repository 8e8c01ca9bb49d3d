package com.braverex.safebox.image;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import unnamed.ImageScaleListener;
import unnamed.ImageTouchListener;

/**
 * The viewer's image: fitted to the view, then pinch-zoomed between minScale and maxScale and
 * dragged within its edges (ImageScaleListener and ImageTouchListener drive it).
 */
public class TouchImageView extends ImageView {
    public Matrix matrix = new Matrix();
    public int mode = 0;
    public PointF lastPoint = new PointF();
    public PointF startPoint = new PointF();
    public float minScale = 1f;
    public float maxScale = 3f;
    public float currentScale = 1f;
    public float viewWidth;
    public float viewHeight;
    public float originalWidth;
    public float originalHeight;
    public ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ImageScaleListener(this, (byte) 0));
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new ImageTouchListener(this));
    }

    /** Keeps the image from leaving the view: a side larger than the view may not show a gap. */
    public void fixTranslation() {
        float[] values = new float[9];
        matrix.getValues(values);
        float fixX = fixTranslation(values[Matrix.MTRANS_X], viewWidth, originalWidth * currentScale);
        float fixY = fixTranslation(values[Matrix.MTRANS_Y], viewHeight, originalHeight * currentScale);
        if (fixX != 0 || fixY != 0) {
            matrix.postTranslate(fixX, fixY);
        }
    }

    static float fixTranslation(float trans, float viewSize, float contentSize) {
        float min = contentSize <= viewSize ? 0 : viewSize - contentSize;
        float max = contentSize <= viewSize ? viewSize - contentSize : 0;
        if (trans < min) {
            return -trans + min;
        }
        if (trans > max) {
            return -trans + max;
        }
        return 0;
    }

    /** A drag along a side that fits in the view is dropped. */
    public static float fixDragTranslation(float delta, float viewSize, float contentSize) {
        return contentSize <= viewSize ? 0 : delta;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        Drawable drawable = getDrawable();
        if (currentScale != 1f || drawable == null || drawable.getIntrinsicWidth() <= 0
                || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float scale = Math.min(viewWidth / drawable.getIntrinsicWidth(),
                viewHeight / drawable.getIntrinsicHeight());
        originalWidth = scale * drawable.getIntrinsicWidth();
        originalHeight = scale * drawable.getIntrinsicHeight();
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - originalWidth) / 2, (viewHeight - originalHeight) / 2);
        setImageMatrix(matrix);
    }
}
