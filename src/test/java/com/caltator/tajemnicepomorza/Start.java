/*
 * Launches the app's launcher activity under Robolectric with native rendering and runs the main
 * looper for two seconds. It then walks the view tree once to print it, and draws it once into a
 * fixed-size PNG. Printing comes before the fixed measure and layout, so it shows the tree as the
 * activity left it.
 */
package com.caltator.tajemnicepomorza;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The launcher's part, with Robolectric as the app's host: starts the MAIN/LAUNCHER activity of the
 * packaged manifest (MyApplication has run first), lets its 2 s pass, prints what it shows and
 * saves a picture of it as target/strona_tytulowa.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launch intent's component names the activity. The cast is unchecked because
		// Class.forName yields Class<?>. If the manifest declares no launcher,
		// getLaunchIntentForPackage returns null and this line throws.
		Class<? extends Activity> klasa = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
		Activity ekran = Robolectric.buildActivity(klasa, launcher).setup().get();
		// setup() has already taken the activity to resumed. Idling moves the clock 2 s, so tasks
		// posted with delays up to that run before the tree is read.
		ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);

		View widok = ekran.getWindow().getDecorView().getRootView();
		System.out.println("Started " + klasa.getSimpleName() + " of " + app.getClass().getSimpleName() + "; it shows:");
		wypisz(widok);
		// Measuring and laying out at exactly 480×800 makes the view fill the bitmap created
		// below. The target folder must exist, or FileOutputStream throws.
		widok.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		widok.layout(0, 0, 480, 800);
		Bitmap obraz = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		widok.draw(new Canvas(obraz));
		try (FileOutputStream plik = new FileOutputStream("target/strona_tytulowa.png")) {
			obraz.compress(Bitmap.CompressFormat.PNG, 100, plik);
		}
		System.out.println("Picture: target/strona_tytulowa.png");
	}

	private static void wypisz(View v) {
		// A view that is not VISIBLE returns before the recursion, so its whole subtree is left
		// out.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		// Only ids whose top byte is 0x7f, the app package's resource ids, are named. Views with
		// no id or with framework ids are not printed, but their children are still visited.
		if (v.getId() > 0 && (v.getId() >>> 24) == 0x7f) {
			String tekst = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
			if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
				// An ImageView prints the entry name of the resource its drawable was loaded from.
				// When the shadow gives no positive id, nothing follows the view's name.
				int obraz = Shadows.shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
				tekst = obraz > 0 ? " showing " + v.getResources().getResourceEntryName(obraz) : "";
			}
			System.out.println("  " + v.getResources().getResourceEntryName(v.getId()) + " ("
					+ v.getClass().getSimpleName() + ")" + tekst);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				wypisz(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
