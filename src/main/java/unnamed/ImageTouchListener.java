/*
 * Touch handler for a TouchImageView. It feeds each event to the view's scale detector, pans the
 * image matrix with one-finger drags, and treats a near-stationary press and release as a click.
 * The matrix is reapplied after every event.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.braverex.safebox.image.TouchImageView;

public final class ImageTouchListener implements View.OnTouchListener {
    final TouchImageView imageView;

    public ImageTouchListener(TouchImageView imageView) {
        super();
        this.imageView = imageView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
          // The detector runs first, so a pinch can set mode 2 before the switch below reads the
          // mode.
          imageView.scaleDetector.onTouchEvent(event);
          PointF point = new PointF(event.getX(), event.getY());
    	float dx;
    	float dy;
    	float transX;
    	float transY;
        // mode: 0 = idle, 1 = dragging, 2 = zooming
        switch (event.getActionMasked()) {
           case MotionEvent.ACTION_DOWN: {
              imageView.lastPoint.set(point);
              imageView.startPoint.set(imageView.lastPoint);
              imageView.mode = 1;
           }
           
           break;
           case MotionEvent.ACTION_POINTER_UP:
              // Lifting one finger of a pinch sets mode 0, so the remaining finger does not pan
              // until a new ACTION_DOWN.
              imageView.mode = 0;
           
           break;
           
           
           case MotionEvent.ACTION_MOVE: {
              if(imageView.mode == 1) {
                 // Only when zoomed in does the parent lose the right to intercept, so drags then
                 // pan the image instead of scrolling the container.
                 if(imageView.currentScale > 1.0F) {
                    imageView.getParent().requestDisallowInterceptTouchEvent(true);
                 }
                 dx = point.x - imageView.lastPoint.x;
                 dy = point.y - imageView.lastPoint.y;
                 // Each axis passes the drag delta, the view size and the scaled image size to
                 // fixDragTranslation. The result is applied and then corrected by fixTranslation.
                 transX = TouchImageView.fixDragTranslation(dx, imageView.viewWidth, imageView.originalWidth * imageView.currentScale);
                 transY = TouchImageView.fixDragTranslation(dy, imageView.viewHeight, imageView.originalHeight * imageView.currentScale);
                 imageView.matrix.postTranslate(transX, transY);
                 imageView.fixTranslation();
                 imageView.lastPoint.set(point.x, point.y);
              }
           }
           
           break;
        
           case MotionEvent.ACTION_UP:
              imageView.mode = 0;
              // A press at (100, 100) released at (102, 101) gives deltas of 2 and 1, both under
              // 3, so it counts as a click.
              int deltaX = (int)Math.abs(point.x - imageView.startPoint.x);
              int deltaY = (int)Math.abs(point.y - imageView.startPoint.y);
              if(deltaX < 3 && deltaY < 3) {
                 imageView.performClick();
              }
              break;
           }

        imageView.setImageMatrix(imageView.matrix);
        imageView.invalidate();
        return true;
     }
}
