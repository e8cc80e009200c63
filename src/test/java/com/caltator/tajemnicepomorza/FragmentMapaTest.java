/*
 * Checks the map from both ways in: the map tab, with one marker per place in title order, and an
 * open article's header map, with only that place and a camera on it. Markers are read back as
 * buttons from the map fragment's view, and clicking one opens the matching article. Further tests
 * cover the map coming back from the back stack, a header map with no place open, and the activity
 * being recreated while the map tab is shown.
 */
package com.caltator.tajemnicepomorza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.caltator.app.MySingl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class FragmentMapaTest extends GlowneEkran {

	/** The stand-in map lists each marker as a button labelled with its title. */
	private List<Button> markery() {
		List<Button> markery = new ArrayList<Button>();
		// The first child of the fragment's view holds the markers among other views, such as the
		// camera text, so only Buttons are kept.
		ViewGroup lista = (ViewGroup) ((ViewGroup) widokFragmentu("tag_mapa")).getChildAt(0);
		for (int i = 0; i < lista.getChildCount(); i++) {
			if (lista.getChildAt(i) instanceof Button) {
				markery.add((Button) lista.getChildAt(i));
			}
		}
		return markery;
	}

	private void sprawdzMarkeryWszystkich() {
		List<Button> markery = markery();
		assertEquals(tytuly.length, markery.size());
		for (int i = 0; i < tytuly.length; i++) {
			// Marker i must carry tytuly[i], so the markers are added in the order of
			// pobierzTytuly.
			assertEquals(tytuly[i], markery.get(i).getText().toString());
		}
	}

	@Test
	public void mapTabShowsAMarkerPerPlaceAndATapOpensItsArticle() {
		klik(ekran, R.id.map);
		sprawdzMarkeryWszystkich();

		// Marker 2 is the third place, whose article is ID_NEWS "3".
		markery().get(2).performClick();
		idle();
		assertEquals(MySingl.getInstance().pobierzNews("3").get("wstep"), tekst(ekran, R.id.tV_wstep));
		sprawdzNaglowekArtykulu(2);

		klik(ekran, R.id.backButton);
		sprawdzGlownyNaglowek();
		// After back, the map tab's view is rebuilt from the back stack and must draw every marker
		// again by itself.
		sprawdzMarkeryWszystkich();
	}

	@Test
	public void headerMapShowsOnlyThatPlaceAndBackReturnsToTheArticle() {
		otworzMiejsce(1);
		klik(ekran, R.id.mapa_header);
		List<Button> markery = markery();
		assertEquals(1, markery.size());
		assertEquals(tytuly[1], markery.get(0).getText().toString());
		String[] geo = MySingl.getInstance().pobierzNews("2").get("geo").split(",");
		String kamera = ((TextView) ((ViewGroup) markery.get(0).getParent()).getChildAt(0)).getText().toString();
		// Both coordinates are parsed and printed back as doubles, so the check does not depend on
		// how the geo string is written.
		assertTrue(kamera.startsWith(Double.parseDouble(geo[0]) + "," + Double.parseDouble(geo[1])));

		klik(ekran, R.id.backButton);
		assertEquals(MySingl.getInstance().pobierzNews("2").get("wstep"), tekst(ekran, R.id.tV_wstep));
		sprawdzNaglowekArtykulu(1);
		// Back from the header map returns to the article with its header map button visible
		// again.
		assertEquals(View.VISIBLE, widocznosc(ekran, R.id.mapa_header));
	}

	@Test
	public void mapTabComesBackFromTheBackStackWithAllItsMarkers() {
		klik(ekran, R.id.map);
		markery().get(2).performClick();
		idle();
		// This opens the map tab, then an article from its marker, then that article's header map.
		// The two backs lead through the article to the map tab, which must show every marker
		// again, not the single one drawn last.
		klik(ekran, R.id.mapa_header);
		klik(ekran, R.id.backButton);
		klik(ekran, R.id.backButton);
		sprawdzGlownyNaglowek();
		sprawdzMarkeryWszystkich();

		markery().get(0).performClick();
		idle();
		assertEquals(MySingl.getInstance().pobierzNews("1").get("wstep"), tekst(ekran, R.id.tV_wstep));
		klik(ekran, R.id.backButton);
		sprawdzGlownyNaglowek();
	}

	@Test
	public void headerMapWithNoPlaceOpenShowsNoMarker() {
		otworzMiejsce(1);
		// Switching to the map tab leaves no place open, so the header map adds no marker.
		klik(ekran, R.id.map);
		klik(ekran, R.id.mapa_header);
		assertEquals(0, markery().size());
	}

	@Test
	public void mapTabSurvivesTheScreenBeingRecreated() {
		// A second activity, separate from ekran, is built here so it can be recreated while the
		// map tab shows.
		ActivityController<ManuGlowne> kontroler = Robolectric.buildActivity(ManuGlowne.class).setup();
		klik(kontroler.get(), R.id.map);
		kontroler.recreate();
		idle();
		ManuGlowne glowne = kontroler.get();
		// After recreation the main header and the full list come back, not the map.
		assertEquals(TYTUL_GLOWNY, tekst(glowne, R.id.tv_tytul));
		assertEquals(View.INVISIBLE, widocznosc(glowne, R.id.backButton));
		assertEquals(tytuly.length, ((ListView) glowne.findViewById(R.id.main_menuList)).getCount());
	}
}
