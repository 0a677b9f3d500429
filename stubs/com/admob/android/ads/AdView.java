// Stand-in for the AdMob SDK's ad view, which no registry serves: an ad service is not rebuilt.
// It takes its place in the menu layout and asks for nothing; no ad is ever shown.
package com.admob.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty here, whereas the AdMob view asks for a new ad.
	 */
	public void requestFreshAd() {
	}
}
