/*
 * Holds a view through a weak reference so an image request can size and fill it without keeping
 * it alive. Width and height come first from the laid-out size, then from the layout params, then
 * from ImageView's max-size field read by reflection. Each later step runs only when the earlier
 * one gave 0 or less. setBitmap works only on the main thread and reports whether the view still
 * existed.
 */
package com.baidu.brain.cachecontroller.view;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cachecontroller.CacheLogger;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class ViewHolder {

	private Reference<View> viewRef;


	public ViewHolder(View view) {
		viewRef = new WeakReference<View>(view);
		// keeps a reference to the injection Hack class
		Class<Hack> hackClass = Hack.class;
	}

	public int getWidth() {
		int width = measureWidth();
		if (width <= 0) {
			// The fallback casts to ImageView, so a wrapped view of another type throws
			// ClassCastException here.
			ImageView imageView = (ImageView) viewRef.get();
			if (imageView != null) {
				width = readImageViewField(imageView, "mMaxWidth");
			}
		}

		return width;
	}

	public int getHeight() {
		int height = measureHeight();
		if (height <= 0) {
			ImageView imageView = (ImageView) viewRef.get();
			if (imageView != null) {
				height = readImageViewField(imageView, "mMaxHeight");
			}
		}

		return height;
	}


	public View getView() {
		return viewRef.get();
	}

	public boolean isViewCollected() {
		return viewRef.get() == null;
	}




	public boolean setBitmap(final Bitmap bitmap) {
        boolean imageAwareIsValid = false;
        // only allowed on the main thread; otherwise logs and returns false
        if (Looper.myLooper() != Looper.getMainLooper()) {
        	CacheLogger.info("ViewHolder", "setImageBitmap should be used in UI thread");
        	return imageAwareIsValid;
        }

        final View view = viewRef.get();
        imageAwareIsValid = false;
        if (view != null) {
        	// True is returned once the view is alive, even if the bitmap itself is null.
        	applyBitmap(bitmap, view);
            imageAwareIsValid = true;
        }

        return imageAwareIsValid;
	}

    private void applyBitmap(final Bitmap bitmap, View v) {
        ImageView ivv = (ImageView) v;
        ivv.setImageBitmap(bitmap);
    }

	private int measureWidth() {
		View view = viewRef.get();
		int width = 0;
		if (view != null) {
			final ViewGroup.LayoutParams params = view.getLayoutParams();
			// The current width is skipped for WRAP_CONTENT, because it would reflect the current
			// content rather than the available slot.
			if (params != null && params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
				width = view.getWidth();
			}
			if (width <= 0 && params != null) {
				// A MATCH_PARENT (-1) or WRAP_CONTENT (-2) value is 0 or less, so getWidth falls
				// through to the reflected max width; for example, params.width -2 yields -2 here
				// and then mMaxWidth is read.
				width = params.width;
			}
		}

		return width;
	}

	private int measureHeight() {
		View view = viewRef.get();
		int height = 0;
		if (view != null) {
			final ViewGroup.LayoutParams params = view.getLayoutParams();
			if (params != null && params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
				height = view.getHeight();
			}
			if (height <= 0 && params != null) {
				height = params.height;
			}
		}

		return height;
	}

	// reads a private int field of ImageView via reflection, 0 if unset or unreadable
	private int readImageViewField(Object object, String fieldName) {
		int fieldValue = 0;
		try {
			// The field is looked up on ImageView itself, so it resolves for subclasses too as
			// long as the passed object is an ImageView.
			Field field = ImageView.class.getDeclaredField(fieldName);
			field.setAccessible(true);
			int value = (Integer) field.get(object);
			// Only values from 1 to Integer.MAX_VALUE minus one are kept; MAX_VALUE is treated as
			// no limit set and leaves 0.
			if (value > 0 && value < Integer.MAX_VALUE) {
				fieldValue = value;
			}
		} catch (Exception e) {
			CacheLogger.errorWithException("ViewHolder", "get image view field value error", e);
		}
		return fieldValue;
	}

}
