package com.baidu.brain.cachecontroller.image.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.brain.cachecontroller.image.ImageSize;
import com.baidu.brain.common.StatReporter;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * <p>
 * Bitmap解码类
 *
 */

public class BitmapDecoder {

	public BitmapDecoder() {
	}

	/**
	 * Decode and sample down a bitmap from a data
	 * 
	 * @param data  The data to decode into a bitmap
	 * @param targetSize  The size of the view that the bitmap will be loaded into.
	 * @return The decoded bitmap, or null if it can't be decoded
	 */
	public Bitmap decodeBitmap(byte[] data, ImageSize targetSize) {
		// The same bytes are read twice: once for bounds only, then for pixels. If the bounds
		// cannot be read the options are null and the image decodes at full size. Null data throws
		// NullPointerException.
		final BitmapFactory.Options decodingOptions = computeDecodeOptions(new ByteArrayInputStream(data), targetSize, null);
		return BitmapFactory.decodeByteArray(data, 0, data.length, decodingOptions);
	}
	
	private BitmapFactory.Options computeDecodeOptions(InputStream stream, ImageSize size, Bitmap.Config preferredConfig) {
		BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
		decodingOptions.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
		// allocated.
		BitmapFactory.decodeStream(stream, null, decodingOptions);

		// -1 means the header could not be read.
		if (decodingOptions.outHeight == -1 || decodingOptions.outWidth == -1) {
			return null;
		}
		int sampleSize = computeSampleSize(new ImageSize(decodingOptions.outWidth, decodingOptions.outHeight),
				size);
		// BitmapFactory rounds the sample size down to a power of two, so 3 acts as 2.
		decodingOptions.inSampleSize = sampleSize;
		// Reports 1 when the image is downsampled, and 0 otherwise.
		StatReporter.getInstance().reportInt(924, 924010, decodingOptions.inSampleSize > 1 ? 1 : 0);
		// This must be reset, or the second pass returns no bitmap.
		decodingOptions.inJustDecodeBounds = false;
		
		decodingOptions.inDither = true;
		decodingOptions.inMutable = true;
		// preferredConfig is always null here, so BitmapFactory picks its default config.
		decodingOptions.inPreferredConfig = preferredConfig;

		return decodingOptions;
	}
	
	/**
	 * Computes the sample size for an image with the specified source dimensions and a target
	 * dimensions. Returns 1 if any dimension is not positive or the source is not larger than the target.
	 * 
	 * @return The sample size
	 */
	private int computeSampleSize(ImageSize srcSize, ImageSize targetSize) {

		int scale = 1;
		final int srcWidth = srcSize.getWidth();
		final int srcHeight = srcSize.getHeight();
		final int targetWidth = targetSize.getWidth();
		final int targetHeight = targetSize.getHeight();
		
		// A non-positive source or target side means no downsampling.
		if(srcHeight <= 0 || srcWidth <= 0){
			return scale;
		}
		if(targetWidth <= 0 || targetHeight <= 0){
			return scale;
		}
		// Scaling happens only when both sides exceed the target. Taking the smaller ratio keeps
		// both sides at or above the target. Example: source 1000x800 and target 300x300 give
		// min(3, 2) = 2, which decodes to 500x400.
		if (srcHeight > targetHeight && srcWidth > targetWidth) {
			scale = Math.min(srcWidth / targetWidth, srcHeight / targetHeight);
		}

		return scale;
	}

}
