/*
 * One Paint is shared by the ring, the arc and the text, so onDraw sets style and colour before
 * each draw. update stores the angle and text and calls invalidate to schedule a redraw.
 */
package com.lorrovio.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round download progress: a grey ring with a coloured arc of the given angle (0-360, from
 * 12 o'clock) and an optional text in the centre.
 */
public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int angle;
    private String text = "";

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 3 dp stroke, for example 9 px at density 3.0.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void update(int angle, String text) {
        this.angle = angle;
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = paint.getStrokeWidth();
        // Insets by half the stroke so the stroke's outer edge touches the view bounds; a 9 px
        // stroke on a 100 px view gives an oval from 4.5 to 95.5.
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFFF5A623);
        // The sweep grows clockwise, so angle 90 fills the top-right quarter; the value is not
        // clamped.
        canvas.drawArc(oval, -90, angle, false, paint);
        if (!text.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(getHeight() / 4f);
            // Subtracting the negative ascent and the descent centres the glyph vertically; height
            // 100 with ascent -20 and descent 5 gives a baseline at 57.5.
            canvas.drawText(text, getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
        }
    }
}
