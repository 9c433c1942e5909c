package app.gallery;

import android.content.Context;

import com.dalterel.product_details.imageGallery.view.ImageGalleryActivity;

public final class GalleryContextListener implements e.b_2 {
	public final HiltGalleryActivity owner;

	public GalleryContextListener(HiltGalleryActivity hiltGalleryActivity) {
		this.owner = hiltGalleryActivity;
	}

	@Override
	public final void a(Context context) {
		HiltGalleryActivity hiltGalleryActivity = this.owner;
		// Injects at most once per activity. The cast throws if the subclass is not
		// ImageGalleryActivity, before inject can run.
		if (hiltGalleryActivity.injected) {
			return;
		}
		hiltGalleryActivity.injected = true;
		GalleryInjector injector = (GalleryInjector) hiltGalleryActivity.c();
		// fails fast when this base is not an ImageGalleryActivity
		ImageGalleryActivity activity = (ImageGalleryActivity) hiltGalleryActivity;
		injector.inject();
	}
}
