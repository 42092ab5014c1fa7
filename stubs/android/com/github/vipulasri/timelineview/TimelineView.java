// Stand-in for com.github.vipulasri.timelineview.TimelineView: a View that draws a marker centred
// in it, with a line from its top edge down to the marker and one from the marker to its bottom.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {

    private static final int LINE_COLOR = Color.GRAY;

    private final Paint startLine = new Paint();
    private final Paint endLine = new Paint();
    private Drawable marker;

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float width = 2 * getResources().getDisplayMetrics().density;
        startLine.setStrokeWidth(width);
        endLine.setStrokeWidth(width);
        initTimeLineInViewHolder();
    }

    /** Shows the marker tinted with color. */
    public void setMarker(Drawable marker, int color) {
        this.marker = marker == null ? null : marker.mutate();
        if (this.marker != null) {
            this.marker.setTint(color);
        }
        invalidate();
    }

    /** Colours the line below the marker; viewType is accepted as the caller passes it, unused. */
    public void setEndLineColor(int color, int viewType) {
        endLine.setColor(color);
        invalidate();
    }

    /** Puts a recycled row's timeline back to plain lines with no marker until the bind sets one. */
    public void initTimeLineInViewHolder() {
        marker = null;
        startLine.setColor(LINE_COLOR);
        endLine.setColor(LINE_COLOR);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        int size = Math.min(getWidth(), getHeight());
        int top = (getHeight() - size) / 2;
        canvas.drawLine(centerX, 0, centerX, top, startLine);
        canvas.drawLine(centerX, top + size, centerX, getHeight(), endLine);
        if (marker != null) {
            int left = (getWidth() - size) / 2;
            marker.setBounds(left, top, left + size, top + size);
            marker.draw(canvas);
        }
    }
}
