/*
 * Draws one of three contents: a bitmap whose centred square is stretched over the view, a
 * fallback drawable, or a solid fill colour, checked in that order in onDraw. setImage,
 * setDrawable and setColor switch the content and request a redraw. The crop rectangle is computed
 * lazily on the first draw after setImage.
 */
package com.baidu.mobileguardian.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.bairInject.Hack;

public class PartImageView extends View {

	private Bitmap bitmap = null;
	private Rect srcRect = null;
	private Rect destRect = null;

	private int viewHeight = -1;
	private int viewWidth = -1;
	/**
	 * -1 means no fill colour, and onDraw then skips it.
	 */
	private int fillColor = -1;

	private Drawable fallbackDrawable;

	public PartImageView(Context context) {
		super(context);
		Class<Hack> hackClass = Hack.class;
	}

	public PartImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		Class<Hack> hackClass = Hack.class;
	}

	public PartImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Spec sizes are forced only until viewHeight is set, here or in onSizeChanged; after that
		// the measurement from View stands.
		if (viewHeight == -1) {
			viewWidth = android.view.View.MeasureSpec.getSize(widthMeasureSpec);
			viewHeight = android.view.View.MeasureSpec
					.getSize(heightMeasureSpec);
			setMeasuredDimension(viewWidth, viewHeight);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		viewWidth = w;
		viewHeight = h;
	}



	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (bitmap != null) {
			// Built once from the size at the first bitmap draw and kept afterwards, including
			// across later setImage calls.
			if (destRect == null) {
				destRect = new Rect();
				destRect.left = destRect.top = 0;
				destRect.right = viewWidth;
				destRect.bottom = viewHeight;
			}
			try {
				if (srcRect == null) {
					centerCropRect(bitmap);
				}
				canvas.drawBitmap(bitmap, srcRect, destRect, null);
			} catch (Exception e) {
				if (fallbackDrawable != null) {
					fallbackDrawable.draw(canvas);
				} else {
					canvas.drawColor(Color.GRAY);
				}
			}
		} else if (fallbackDrawable != null) {
			fallbackDrawable.draw(canvas);
		} else if (fillColor != -1) {
			canvas.drawColor(fillColor);
		}
	}

	public void setImage(Bitmap bm, Drawable fallbackDrawable) {
		bitmap = bm;
		fillColor = -1;
		srcRect = null;
		this.fallbackDrawable = fallbackDrawable;
		// postInvalidate lets setImage be called off the UI thread, unlike the other setters.
		postInvalidate();
	}

	public void setColor(int color) {
		// The bitmap and drawable are left in place, so this colour shows only when both are null.
		fillColor = color;
		invalidate();
	}

	/**
	 * 设置背景，并清理bitmap和color，一起只会有一个内容显示.
	 */
	public void setDrawable(Drawable drawable) {
		fallbackDrawable = drawable;
		bitmap = null;
		fillColor = -1;
		invalidate();
	}

	private void centerCropRect(Bitmap bitmap) {
		// 设置中心剪裁的原图矩形
		srcRect = new Rect();
		// Example: a 400x600 bitmap gives left 0, right 400, top 100, bottom 500, the centred
		// 400x400 square.
		if (bitmap.getHeight() >= bitmap.getWidth()) {
			srcRect.left = 0;
			srcRect.right = bitmap.getWidth();
			srcRect.top = (bitmap.getHeight() - bitmap.getWidth()) / 2;
			srcRect.bottom = (bitmap.getHeight() + bitmap.getWidth()) / 2;
		} else {
			srcRect.left = (bitmap.getWidth() - bitmap.getHeight()) / 2;
			srcRect.right = (bitmap.getWidth() + bitmap.getHeight()) / 2;
			srcRect.top = 0;
			srcRect.bottom = bitmap.getHeight();
		}
	}
}
