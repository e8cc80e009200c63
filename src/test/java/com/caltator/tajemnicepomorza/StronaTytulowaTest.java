/*
 * Robolectric tests of the StronaTytulowa title screen, using helpers inherited from Ekran to
 * click views and read visibility, text and image resources. Each test gets a fresh activity, set
 * up when JUnit creates the instance, and utworzony is recorded just before it so timing can be
 * measured from onCreate. What a click opens is read from the shadow's queue of started
 * activities.
 */
package com.caltator.tajemnicepomorza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import com.caltator.app.MySingl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

public class StronaTytulowaTest extends Ekran {

	/** When onCreate posts the next button; the clock moves on while the screen is set up. */
	private final long utworzony = SystemClock.uptimeMillis();
	private final StronaTytulowa ekran = Robolectric.setupActivity(StronaTytulowa.class);

	/**
	 * getNextStartedActivity removes the intent from the shadow's queue, so each call sees what
	 * this click started. If the click starts nothing, intent is null and getAction throws.
	 */
	private String otwartyAdres(int id) {
		klik(ekran, id);
		Intent intent = shadowOf(ekran).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void startCopiesTheBundledDatabaseAndTheTitleScreenOpensOnIt() {
		assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("baza").exists());
		assertEquals(3, MySingl.getInstance().pobierzTytuly().length);
		assertEquals(View.GONE, widocznosc(ekran, R.id.rl_info));
	}

	@Test
	public void infoTextWithNoLogoTappedOpensTheFirstAddress() {
		assertEquals("http://www.wydawca.example", otwartyAdres(R.id.tv_info));
	}

	@Test
	public void eachLogoShowsItsPictureAndTextAndItsAddress() {
		// Each row holds a logo, the background drawable it should put in iV_tlo, and which of the
		// two text views should carry its text.
		int[][] logoTloTekst = { { R.id.logo_walkapps, R.drawable.tlo_walkapps, R.id.tv_info },
				{ R.id.logo_pomeranus, R.drawable.tlo_pomeranus, R.id.tv_info },
				{ R.id.logo_walkowska, R.drawable.tlo_walkowska, R.id.tv_info },
				{ R.id.logo_main, R.drawable.tlo_pomorz, R.id.tv_info_pomorze } };
		String[] adresy = { "http://www.studio.example", "http://www.fundacja.example",
				"http://www.wydawca.example", "http://www.wzp.pl" };
		for (int i = 0; i < adresy.length; i++) {
			klik(ekran, logoTloTekst[i][0]);
			assertEquals(View.VISIBLE, widocznosc(ekran, R.id.rl_info));
			assertEquals(logoTloTekst[i][1], zasob((ImageView) ekran.findViewById(R.id.iV_tlo)));
			// The text view this logo does not use must read empty after the click.
			int inny = logoTloTekst[i][2] == R.id.tv_info ? R.id.tv_info_pomorze : R.id.tv_info;
			assertEquals("", tekst(ekran, inny));
			assertTrue(tekst(ekran, logoTloTekst[i][2]).toLowerCase().contains(adresy[i].substring(11)));
			assertEquals(adresy[i], otwartyAdres(logoTloTekst[i][2]));
		}
	}

	@Test
	public void nextShowsOnlyAfterTwoSecondsAndOpensTheMainScreen() {
		// Idles until one millisecond short of two seconds after utworzony. If setup took 30 ms,
		// this idles 1969 ms and the button must still be INVISIBLE; the next 1 ms must show it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(utworzony + 1999 - SystemClock.uptimeMillis()));
		assertEquals(View.INVISIBLE, widocznosc(ekran, R.id.ib_dalej));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(View.VISIBLE, widocznosc(ekran, R.id.ib_dalej));

		klik(ekran, R.id.ib_dalej);
		// The for-result entry also carries the request code, which must be 0.
		ShadowActivity.IntentForResult menu = shadowOf(ekran).getNextStartedActivityForResult();
		assertEquals(ManuGlowne.class.getName(), menu.intent.getComponent().getClassName());
		assertEquals(0, menu.requestCode);
	}

	@Test
	public void onlyResult100FromTheMainScreenClosesTheTitleScreen() {
		klik(ekran, R.id.ib_dalej);
		Intent menu = shadowOf(ekran).getNextStartedActivity();
		// Result code 0 must leave the screen open; only 100 makes it finish. The same intent is
		// passed back so the shadow matches the result to that request.
		shadowOf(ekran).receiveResult(menu, 0, null);
		assertFalse(ekran.isFinishing());
		shadowOf(ekran).receiveResult(menu, 100, null);
		assertTrue(ekran.isFinishing());
	}
}
