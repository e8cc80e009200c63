/*
 * Tests the main screen as a user moves through it. A list row opens its article, whose texts,
 * photo and dots follow the place and the dot tapped. The back button, the list tab and the info
 * button bring back or leave the main header. System back pops the stack and then, at the root,
 * needs a second press before the activity finishes with result 100.
 */
package com.caltator.tajemnicepomorza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltator.app.MySingl;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ManuGlowneTest extends GlowneEkran {

	@Test
	public void listShowsEveryPlaceAndATapShowsItsArticle() throws Exception {
		assertEquals(tytuly.length, lista().getCount());
		// Row 2 must show tytuly[2]. Its icon loads asynchronously, so the test waits for the
		// drawable.
		View wiersz = lista().getChildAt(2);
		assertEquals(tytuly[2], ((TextView) wiersz.findViewById(R.id.tV_menuItem)).getText().toString());
		ImageView ikona = (ImageView) wiersz.findViewById(R.id.iV_menuItem);
		czekajNaObraz(ikona);
		assertNotNull(ikona.getDrawable());

		// Row 1 opens ID_NEWS "2": its three texts are shown and its geo becomes MySingl's geo.
		otworzMiejsce(1);
		java.util.HashMap<String, String> news = MySingl.getInstance().pobierzNews("2");
		assertEquals(news.get("wstep"), tekst(ekran, R.id.tV_wstep));
		assertEquals(news.get("text"), tekst(ekran, R.id.tV_glownyText));
		assertEquals(news.get("dojazd"), tekst(ekran, R.id.tV_dojazd));
		assertEquals(news.get("geo"), MySingl.getInstance().getGeoStuff());
		sprawdzNaglowekArtykulu(1);
		assertEquals(View.VISIBLE, widocznosc(ekran, R.id.mapa_header));
		ImageView karuzela = (ImageView) ekran.findViewById(R.id.img_karuzela);
		czekajNaObraz(karuzela);
		assertNotNull(karuzela.getDrawable());
	}

	@Test
	public void theDotsFollowThePhotoShown() {
		otworzMiejsce(1);
		String[] zdjecia = MySingl.getInstance().pobierzFoto("2");
		android.view.ViewGroup kropki = (android.view.ViewGroup) ekran.findViewById(R.id.przyciski_scrollera);
		assertEquals(zdjecia.length, kropki.getChildCount());
		for (int pokazane : new int[] { 0, 2 }) {
			// The click only starts a load, so the loader's URI for karuzela is checked instead of
			// the picture. Only its prefix is compared, so text after the asset path does not
			// matter.
			kropki.getChildAt(pokazane).performClick();
			assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) ekran.findViewById(R.id.img_karuzela))
					.startsWith("assets://" + zdjecia[pokazane]));
			for (int i = 0; i < zdjecia.length; i++) {
				// For dot 0 and then dot 2, only the tapped dot has czerwona_kropka.
				assertEquals(i == pokazane ? R.drawable.czerwona_kropka : R.drawable.szara_kropka,
						zasob((ImageView) kropki.getChildAt(i)));
			}
		}
	}

	@Test
	public void backFromAnArticleRestoresTheListAndTheMainHeader() {
		otworzMiejsce(0);
		klik(ekran, R.id.backButton);
		sprawdzGlownyNaglowek();
		assertEquals(tytuly.length, lista().getCount());
	}

	@Test
	public void listTabClearsTheStackAndInfoClosesTheMainScreen() {
		otworzMiejsce(0);
		klik(ekran, R.id.galeria);
		klik(ekran, R.id.punkt);
		// After an article and the gallery tab, the punkt tab leaves no back-stack entries and
		// restores the main header.
		assertEquals(0, ekran.getSupportFragmentManager().getBackStackEntryCount());
		assertEquals(TYTUL_GLOWNY, tekst(ekran, R.id.tv_tytul));
		assertEquals(View.INVISIBLE, widocznosc(ekran, R.id.backButton));
		assertNotNull(lista());
		klik(ekran, R.id.info);
		// info finishes the activity.
		assertTrue(ekran.isFinishing());
	}

	@Test
	public void systemBackPopsAndAtTheRootAsksOnceThenEndsWith100() {
		klik(ekran, R.id.map);
		ekran.onBackPressed();
		idle();
		// After back from the map tab, tv_punkty shows the font_aktywny colour.
		assertEquals(ekran.getResources().getColor(R.color.font_aktywny),
				((TextView) ekran.findViewById(R.id.tv_punkty)).getCurrentTextColor());
		otworzMiejsce(0);
		ekran.onBackPressed();
		idle();
		sprawdzGlownyNaglowek();
		assertNotNull(lista());
		// Popping back from an article shows no toast.
		assertEquals(null, ShadowToast.getTextOfLatestToast());

		ekran.onBackPressed();
		assertFalse(ekran.isFinishing());
		// At the root, the first back only shows a toast containing "ponownie" and keeps the
		// activity open.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("ponownie"));
		ekran.onBackPressed();
		assertTrue(ekran.isFinishing());
		// The second back finishes the activity with result code 100.
		assertEquals(100, org.robolectric.Shadows.shadowOf(ekran).getResultCode());
	}
}
