/*
 * scale returns a scaled bitmap and, whenever a new one was made, keeps the source in a static
 * list. clearCache recycles every kept source, so callers must not draw those sources afterwards.
 */
package com.hj.usa.util;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class ImageUtils {
	private static final List<Bitmap> cache = new ArrayList<Bitmap>();

	public static Bitmap scale(Bitmap bitmap, int width, int height) {
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
		if (scaled != bitmap)
			cache.add(bitmap);
		return scaled;
	}

	public static void clearCache() {
		for (Bitmap bitmap : cache)
			bitmap.recycle();
		cache.clear();
	}
}
