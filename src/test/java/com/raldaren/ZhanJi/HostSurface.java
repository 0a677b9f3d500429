package com.raldaren.ZhanJi;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadow.api.Shadow;

/**
 * Stand-in for the host's part of a SurfaceView: Robolectric gives a SurfaceView no surface, so
 * this shadow's holder hands out a Canvas over a screen-sized Bitmap, and create makes the
 * surfaceCreated call that the host makes once the surface exists.
 */
@Implements(SurfaceView.class)
public class HostSurface extends ShadowSurfaceView {
	final Holder holder = new Holder();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}

	static class Holder extends FakeSurfaceHolder {
		/**
		 * Screen-sized, so any point the game draws inside the display lands in the bitmap;
		 * Play.screen copies it under the holder's lock.
		 */
		final Bitmap frame;

		Holder() {
			DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
			frame = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
		}

		@Override
		public Canvas lockCanvas() {
			// Each lock wraps the same bitmap in a new Canvas, so a frame keeps whatever the last
			// one drew until it is drawn over.
			return new Canvas(frame);
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			// The dirty rectangle is ignored: the whole bitmap is always handed out.
			return lockCanvas();
		}
	}

	static Holder of(SurfaceView view) {
		// Throws ClassCastException for a view whose shadow is not a HostSurface.
		return ((HostSurface) Shadow.extract(view)).holder;
	}

	/** The host's surfaceCreated call to each callback of the view's holder. */
	static Holder create(SurfaceView view) {
		Holder holder = of(view);
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		return holder;
	}
}
