package com.baidu.mobileguardian.antispam.modules.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical strip of index letters; touching a letter tells the LetterNavListener.
 */
public class NavView extends View {
    private List<String> letters = new ArrayList<String>();
    private LetterNavListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NavView(Context context) {
        this(context, null);
    }

    public NavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexLetters(List<String> letters) {
        this.letters = letters;
    }

    public void setNavListener(LetterNavListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters == null || letters.isEmpty()) {
            return;
        }
        float cell = (float) getHeight() / letters.size();
        paint.setTextSize(cell * 0.8f);
        for (int i = 0; i < letters.size(); i++) {
            canvas.drawText(letters.get(i), getWidth() / 2f, cell * (i + 1) - cell * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters == null || letters.isEmpty() || getHeight() == 0) {
            return false;
        }
        int index = (int) (event.getY() * letters.size() / getHeight());
        if (index >= 0 && index < letters.size() && listener != null) {
            listener.onLetterSelected(letters.get(index));
        }
        return true;
    }
}
