/*
 * ProgressBar that draws an optional string centred over the bar after the normal progress
 * drawing. Text color and size come from TextProgressBarAppearance attributes, with a white color
 * and a default dimension used when an attribute is missing or the bar is built in code.
 * setTextWithColor replaces both the text and the paint color and requests a redraw.
 */
package com.baidu.mobileguardian.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.commonui.R;

/**
 * 自定义的进度条,在中央展示文本
 */
public class BdTextProgressBar extends ProgressBar {

    /**
     * Reused on every draw so that onDraw allocates no Rect.
     */
    private Rect textBounds = new Rect();
    /**
     * Created in initPaint, which every constructor calls.
     */
    private Paint textPaint;
    private String text;// 要显示的文本

    public BdTextProgressBar(Context context) {
        super(context);
        initPaint(context, null);
        // keeps a reference to the Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public BdTextProgressBar(
            Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context, attrs);
        Class<Hack> hackClass = Hack.class;
    }

    public BdTextProgressBar(
            Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint(context, attrs);
        Class<Hack> hackClass = Hack.class;
    }

    private void initPaint(Context context, AttributeSet attrs) {
        int textColor;
        float fontSize;
        // A bar built in code has no attribute set, so the default color and size are read
        // directly.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(
                    attrs, R.styleable.TextProgressBarAppearance);
            textColor = a.getColor(R.styleable.TextProgressBarAppearance_textcolor,
                    ContextCompat.getColor(context, R.color.common_white));
            fontSize = a.getDimension(R.styleable.TextProgressBarAppearance_textsize,
                    getResources().getDimension(R.dimen.common_progress_bar_text_default_size));
            a.recycle();
        } else {
            textColor = ContextCompat.getColor(context, R.color.common_white);
            fontSize = getResources().getDimension(R.dimen.common_progress_bar_text_default_size);
        }
        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(fontSize);
    }

    /**
     * Null text is ignored, and the text and color stay unchanged; postInvalidate allows this call
     * from a thread other than the UI thread.
     */
    public void setTextWithColor(String text, int color) {
        if (text != null) {
            textPaint.setColor(color);
            this.text = text;
            postInvalidate();
        }
    }

    public String getText() {
        return text;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text == null) {
            return;
        }

        textBounds.setEmpty();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        // Subtracting the bounds' centre, not half the text width, corrects for glyphs being
        // offset from the baseline origin. Example: width 200 with bounds centreX 40 gives x 60;
        // height 20 with bounds top -12 and bottom 2 gives centreY -5, so the baseline sits at y
        // 15.
        int x = getWidth() / 2 - textBounds.centerX();
        int y = getHeight() / 2 - textBounds.centerY();

        canvas.drawText(this.text, x, y, textPaint);
    }
}
