/*
 * Fills the three article texts from pobierzNews and builds one dot view per photo. Each dot is
 * tagged with its index and uses this fragment as its click listener. A tap shows that photo in
 * karuzela and recolours every dot. karuzela, kropki and zdjecia are shared by onCreateView and
 * pokazZdjecie, so they must be set before any click.
 */
package com.caltator.tajemnicepomorza;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltator.app.MySingl;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;

/**
 * A place's article (argument ID_NEWS, one-based): its photos one at a time with a dot each, then
 * the intro, the main text and the directions. The place's geo goes to MySingl for the header map.
 */
public class FragmentWidokNewsa extends Fragment implements View.OnClickListener {

	private ImageView karuzela;
	private ImageView[] kropki;
	private String[] zdjecia;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tresc, container, false);
		String idNews = getArguments().getString("ID_NEWS");

		HashMap<String, String> news = MySingl.getInstance().pobierzNews(idNews);
		((TextView) view.findViewById(R.id.tV_wstep)).setText(news.get("wstep"));
		((TextView) view.findViewById(R.id.tV_glownyText)).setText(news.get("text"));
		((TextView) view.findViewById(R.id.tV_dojazd)).setText(news.get("dojazd"));
		// Runs on every view creation, including a return from the back stack, so MySingl's geo
		// follows the article shown last.
		MySingl.getInstance().setGeoStuff(news.get("geo"));

		karuzela = (ImageView) view.findViewById(R.id.img_karuzela);
		zdjecia = MySingl.getInstance().pobierzFoto(idNews);
		LinearLayout przyciski = (LinearLayout) view.findViewById(R.id.przyciski_scrollera);
		kropki = new ImageView[zdjecia.length];
		for (int i = 0; i < zdjecia.length; i++) {
			kropki[i] = (ImageView) inflater.inflate(R.layout.przycisk, przyciski, false);
			// The tag is the photo index that onClick casts back to Integer.
			kropki[i].setTag(i);
			kropki[i].setOnClickListener(this);
			przyciski.addView(kropki[i]);
		}
		// Photo 0 is shown first, which needs at least one photo.
		pokazZdjecie(0);
		return view;
	}

	@Override
	public void onClick(View v) {
		pokazZdjecie((Integer) v.getTag());
	}

	private void pokazZdjecie(int numer) {
		ImageLoader.getInstance().displayImage("assets://" + zdjecia[numer], karuzela);
		// For numer 2 of four photos, dots 0, 1 and 3 get szara_kropka and dot 2 gets
		// czerwona_kropka. Every dot is set each time, so no earlier red dot stays red.
		for (int i = 0; i < kropki.length; i++) {
			kropki[i].setImageResource(i == numer ? R.drawable.czerwona_kropka : R.drawable.szara_kropka);
		}
	}
}
