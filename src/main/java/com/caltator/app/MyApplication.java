/*
 * At process start, builds the MySingl instance and its database, then configures the global
 * ImageLoader with three worker threads and a bounded memory cache.
 */
package com.caltator.app;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

		initSingletons();


		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext()).threadPoolSize(3).threadPriority(3)
				.memoryCacheSize(1500000).denyCacheImageMultipleSizesInMemory()
				.build();

		ImageLoader.getInstance().init(config);
	}

	protected void initSingletons() {
		// Must come first, because getInstance returns null until initInstance has run.
		MySingl.initInstance(this);

		MySingl.getInstance().initDB();
	}
}
