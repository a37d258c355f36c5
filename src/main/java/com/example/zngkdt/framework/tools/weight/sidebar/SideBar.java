package com.example.zngkdt.framework.tools.weight.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧字母索引: touching a letter reports it to the listener.
 */
public class SideBar extends View {

    private Object[] b = new Object[0];
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStringB(Object[] b) {
        this.b = b;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (b.length == 0) {
            return;
        }
        int singleHeight = getHeight() / b.length;
        paint.setTextSize(Math.min(getWidth() * 0.6f, singleHeight * 0.8f));
        for (int i = 0; i < b.length; i++) {
            String letter = String.valueOf(b[i]);
            canvas.drawText(letter, getWidth() / 2 - paint.measureText(letter) / 2, singleHeight * i + singleHeight, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int c = (int) (event.getY() / getHeight() * b.length);
        if (c >= 0 && c < b.length && onTouchingLetterChangedListener != null) {
            onTouchingLetterChangedListener.onTouchingLetterChanged(String.valueOf(b[c]));
        }
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
