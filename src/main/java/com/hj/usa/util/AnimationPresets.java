/*
 * Two shared 300 ms horizontal slides measured in parent widths. backIn starts one full width to
 * the left and ends in place; backOut moves from in place to one width right.
 */
package com.hj.usa.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationPresets {
	public static final Animation backIn = slide(-1, 0);
	public static final Animation backOut = slide(0, 1);

	private static Animation slide(float fromX, float toX) {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, fromX,
				Animation.RELATIVE_TO_PARENT, toX, Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_PARENT, 0);
		animation.setDuration(300);
		return animation;
	}
}
