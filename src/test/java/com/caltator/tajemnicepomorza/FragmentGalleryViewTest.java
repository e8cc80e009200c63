/*
 * Drives the gallery tab from start to finish. It checks the grid's count and a cell's progress
 * view during loading, then a tap that opens the slider for that place under the article header,
 * then paging, and finally back to the main header and the grid.
 */
package com.caltator.tajemnicepomorza;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.caltator.app.MySingl;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;

public class FragmentGalleryViewTest extends GlowneEkran {

	/** The picture and the loading indicator of a grid cell or a slider page. */
	private static void sprawdzObrazPoPostepie(View komorka, int postep) throws InterruptedException {
		czekajNaObraz((ImageView) komorka.findViewById(R.id.image));
		idle();
		assertEquals(View.GONE, komorka.findViewById(postep).getVisibility());
	}

	@Test
	public void galleryShowsEveryIconAndATapOpensThatPlacesPhotosInTheSlider() throws Exception {
		// Pausing the loader keeps the cell's progress view visible long enough to assert it.
		// resume lets the picture load.
		ImageLoader.getInstance().pause();
		klik(ekran, R.id.galeria);
		GridView siatka = (GridView) ekran.findViewById(R.id.gridview);
		assertEquals(tytuly.length, siatka.getCount());
		assertEquals(View.VISIBLE, siatka.getChildAt(1).findViewById(R.id.progress).getVisibility());
		ImageLoader.getInstance().resume();
		sprawdzObrazPoPostepie(siatka.getChildAt(1), R.id.progress);

		// Position 1 is the second place, so the page count is compared with pobierzFoto("2"), the
		// one-based id.
		siatka.performItemClick(siatka.getChildAt(1), 1, 1);
		idle();
		ViewPager pager = (ViewPager) widokFragmentu("tag_widokslider");
		assertEquals(MySingl.getInstance().pobierzFoto("2").length, pager.getAdapter().getCount());
		sprawdzNaglowekArtykulu(1);
		// The header map button stays hidden over the slider, unlike over an article.
		assertEquals(View.INVISIBLE, widocznosc(ekran, R.id.mapa_header));

		pager.setCurrentItem(1);
		idle();
		assertEquals(1, pager.getCurrentItem());
		// Only the pages the pager has built are children: the current page and its neighbours.
		// Each of them must have its picture and a hidden loading view.
		for (int i = 0; i < pager.getChildCount(); i++) {
			sprawdzObrazPoPostepie(pager.getChildAt(i), R.id.loading);
		}

		klik(ekran, R.id.backButton);
		sprawdzGlownyNaglowek();
		assertEquals(tytuly.length, ((GridView) ekran.findViewById(R.id.gridview)).getCount());
	}
}
