/*
 * An EditText that hides its own text (transparent colour, no cursor, no background) and draws six
 * square boxes instead, each showing one typed digit. The length filter caps input at six
 * characters, and the numeric input type brings up the number keyboard. While the view has focus,
 * the box after the last digit is highlighted.
 */
package com.lorrovio.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry for a 6-digit code, drawn as six boxes with one digit each.
 */
public class CodeInputView extends AppCompatEditText {
    private static final int LENGTH = 6;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFilters replaces any filters set by XML attributes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setBackground(null);
        setTextColor(Color.TRANSPARENT);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 8 * getResources().getDisplayMetrics().density;
        // Box size is the smaller of the width share and the height minus one stroke. Example: 600
        // px wide at density 3 gives a gap of 24 and (600 - 120) / 6 = 80; a height of 100 leaves
        // 97, so the size is 80.
        float size = Math.min((getWidth() - gap * (LENGTH - 1)) / LENGTH, getHeight() - paint.getStrokeWidth());
        // Centres the row; with the numbers above, 600 - 480 - 120 = 0, so left is 0.
        float left = (getWidth() - size * LENGTH - gap * (LENGTH - 1)) / 2;
        float top = (getHeight() - size) / 2;
        CharSequence code = getText();
        paint.setTextSize(size / 2);
        for (int i = 0; i < LENGTH; i++) {
            float x = left + i * (size + gap);
            paint.setStyle(Paint.Style.STROKE);
            // Highlights the box whose index equals the text length, the next one to fill; with
            // six digits entered no index matches, so no box is highlighted.
            paint.setColor(i == (code == null ? 0 : code.length()) && isFocused() ? 0xFFF5A623 : Color.LTGRAY);
            canvas.drawRect(x, top, x + size, top + size, paint);
            if (code != null && i < code.length()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.BLACK);
                // The digit is centred at x + size / 2, and its baseline is centred between top
                // and top + size.
                canvas.drawText(String.valueOf(code.charAt(i)), x + size / 2, top + (size - paint.ascent() - paint.descent()) / 2, paint);
            }
        }
    }
}
