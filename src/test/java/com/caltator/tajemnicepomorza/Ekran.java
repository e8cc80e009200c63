/*
 * Base for the Robolectric tests. It sets the test runner, shuts the image loader down after each
 * test, and supplies static helpers that click views and read texts, visibilities and drawable
 * resources. Clicks and waits end by running the main looper, so posted work such as fragment
 * commits and loaded pictures is done before the caller asserts.
 */
package com.caltator.tajemnicepomorza;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the screen tests share: taps, texts and the image loader's threads. */
@RunWith(RobolectricTestRunner.class)
public abstract class Ekran {

	/**
	 * The title tv_tytul shows on the main header when no article is open.
	 */
	static final String TYTUL_GLOWNY = "Tajemnice Pomorza Zachodniego";

	@After
	public void zamknijLoader() {
		// The loader keeps its first Context, and Robolectric keeps statics across tests.
		ImageLoader.getInstance().destroy();
	}

	static void idle() {
		// Runs the tasks queued on the main looper now, such as fragment commits and the loader's
		// posted pictures.
		shadowOf(getMainLooper()).idle();
	}

	static void klik(Activity ekran, int id) {
		ekran.findViewById(id).performClick();
		idle();
	}

	static String tekst(Activity ekran, int id) {
		return ((TextView) ekran.findViewById(id)).getText().toString();
	}

	static int widocznosc(Activity ekran, int id) {
		return ekran.findViewById(id).getVisibility();
	}

	static int zasob(ImageView obraz) {
		// Works only for a drawable created from a resource id, as setImageResource makes.
		return shadowOf(obraz.getDrawable()).getCreatedFromResId();
	}

	/** The loader decodes on its own threads and posts the picture to the main looper. */
	static void czekajNaObraz(ImageView obraz) throws InterruptedException {
		// Waits at most 250 × 20 ms, about 5 s, and returns quietly on timeout, so callers assert
		// the drawable themselves.
		for (int i = 0; i < 250 && obraz.getDrawable() == null; i++) {
			Thread.sleep(20);
			idle();
		}
	}
}
