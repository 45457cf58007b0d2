/*
 * A white text view showing one service's image above its name, pushed onto the library's
 * ViewFlipper; goBack slides back to the previous child and then removes itself.
 */
package com.hj.usa.view;

import android.graphics.Color;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.hj.usa.Library;
import com.hj.usa.util.AnimationPresets;

public class DetailView extends TextView {
	public DetailView(Library library, int image, String name) {
		super(library);
		setBackgroundColor(Color.WHITE);
		setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0);
		setText(name);
	}

	public void goBack() {
		// The parent must be the flipper it was added to; showPrevious runs first so the earlier
		// view is displayed before this one goes.
		ViewFlipper flipper = (ViewFlipper) getParent();
		flipper.setInAnimation(AnimationPresets.backIn);
		flipper.setOutAnimation(AnimationPresets.backOut);
		flipper.showPrevious();
		flipper.removeView(this);
	}
}
