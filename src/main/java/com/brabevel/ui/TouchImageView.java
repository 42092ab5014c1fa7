/*
 * Pinch zoom and one-finger drag share three fields: matrix, scale and last. While scale is 1 the
 * view stays in FIT_CENTER. The first pinch switches to MATRIX, seeded from the fitted image
 * matrix, and zooming back to 1 returns to FIT_CENTER. Each touch goes to the scale detector
 * first, then the move logic pans only when no pinch is running.
 */
package com.brabevel.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that the user can pinch to zoom (1x to 4x) and drag while zoomed. The image starts
 * fitted to the view; zooming back to 1x fits it again.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f, MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    /**
     * Zoom relative to the fitted image, kept between MIN_SCALE and MAX_SCALE.
     */
    private float scale = MIN_SCALE;
    private final ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // For example, at scale 3.5 with a factor of 1.5, the product 5.25 is clamped to
                // 4. The matrix then scales by 4/3.5, about 1.14, around the pinch focus, so
                // matrix and scale stay in step.
                float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                // This must run before postScale, so the scale applies to the fitted transform and
                // not to an empty matrix.
                startZoom();
                matrix.postScale(newScale / scale, newScale / scale, detector.getFocusX(), detector.getFocusY());
                scale = newScale;
                applyMatrix();
                return true;
            }
        });
    }

    // Switches from the fitted layout to the matrix, starting from what FIT_CENTER shows
    private void startZoom() {
        if (getScaleType() != ScaleType.MATRIX) {
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }

    private void applyMatrix() {
        // At 1x the matrix is left as it is and FIT_CENTER ignores it, and the next zoom seeds it
        // again from the fitted image.
        if (scale <= MIN_SCALE) {
            scale = MIN_SCALE;
            setScaleType(ScaleType.FIT_CENTER);
        } else {
            setImageMatrix(matrix);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress below reflects the current gesture.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only when zoomed, with no pinch under way and exactly one finger down.
                if (scale > MIN_SCALE && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    applyMatrix();
                }
                // last is updated even when no pan happens, so a drag that follows a pinch starts
                // from the finger's current spot and does not jump.
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger continues the drag from where it is
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(remaining), event.getY(remaining));
                break;
            case MotionEvent.ACTION_UP:
                // performClick on release lets click listeners and accessibility services see a
                // tap.
                performClick();
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
