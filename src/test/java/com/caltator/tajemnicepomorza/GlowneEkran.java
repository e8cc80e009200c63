/*
 * Gives each test a freshly started main activity and the place titles. It adds helpers to open a
 * place from the list, find the view a tagged fragment made, and check the two header states.
 */
package com.caltator.tajemnicepomorza;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.caltator.app.MySingl;

import org.robolectric.Robolectric;

/** The main screen after the app's start, with the checks of its header that its tests share. */
public abstract class GlowneEkran extends Ekran {

	final ManuGlowne ekran = Robolectric.setupActivity(ManuGlowne.class);
	/**
	 * Read after ekran is set up, since field initialisers run in the order they are declared.
	 */
	final String[] tytuly = MySingl.getInstance().pobierzTytuly();

	ListView lista() {
		return (ListView) ekran.findViewById(R.id.main_menuList);
	}

	void otworzMiejsce(int p) {
		ListView lista = lista();
		// p is passed as both position and id. The row must already be laid out, so p must be a
		// visible row.
		lista.performItemClick(lista.getChildAt(p), p, p);
		idle();
	}

	/** The view a fragment made; the support library wraps it in a frame of its own. */
	View widokFragmentu(String tag) {
		// Throws NullPointerException if no fragment has that tag or it has no view.
		return ((ViewGroup) ekran.getSupportFragmentManager().findFragmentByTag(tag).getView()).getChildAt(0);
	}

	void sprawdzGlownyNaglowek() {
		assertEquals(TYTUL_GLOWNY, tekst(ekran, R.id.tv_tytul));
		assertEquals(View.INVISIBLE, widocznosc(ekran, R.id.backButton));
		// The main header hides back and the header map and shows info. The article header shows
		// back and hides info, and leaves the map button for each test to check.
		assertEquals(View.INVISIBLE, widocznosc(ekran, R.id.mapa_header));
		assertEquals(View.VISIBLE, widocznosc(ekran, R.id.info));
	}

	void sprawdzNaglowekArtykulu(int p) {
		assertEquals(tytuly[p], tekst(ekran, R.id.tv_tytul));
		assertEquals(View.VISIBLE, widocznosc(ekran, R.id.backButton));
		assertEquals(View.INVISIBLE, widocznosc(ekran, R.id.info));
	}
}
