/*
 * Performs one-time Hilt injection of the gallery activity once its context is available, using
 * the activity's injected flag to skip any later call.
 */
package app.gallery;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dalterel.product_details.imageGallery.view.ImageGalleryActivity;

public final class GalleryContextListener implements OnContextAvailableListener {
	public final HiltGalleryActivity owner;

	public GalleryContextListener(HiltGalleryActivity hiltGalleryActivity) {
		this.owner = hiltGalleryActivity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		HiltGalleryActivity hiltGalleryActivity = this.owner;
		if (hiltGalleryActivity.injected) {
			return;
		}
		// The flag is set before injecting, so any later callback returns early at the check
		// above.
		hiltGalleryActivity.injected = true;
		GalleryInjector injector = (GalleryInjector) hiltGalleryActivity.generatedComponent();
		// fails fast when this base is not an ImageGalleryActivity
		ImageGalleryActivity activity = (ImageGalleryActivity) hiltGalleryActivity;
		injector.inject();
	}
}
