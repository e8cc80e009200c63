/*
 * Hosts a single fragment container and swaps the list, the maps, the gallery, articles and the
 * image slider into it, under a header (back, info and map buttons, title) and a three-tab footer.
 * The field widok records which view is showing, and the back handlers read it together with the
 * back-stack count to decide when to restore the default header. Fragments report back through the
 * implemented listener interfaces. Selections set the header title from tytuly, a map marker opens
 * its article, and onMapReady asks the map fragment to draw. onCreate must bind the views before
 * the first list view styles them.
 */
package com.caltator.tajemnicepomorza;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.caltator.app.MySingl;

import java.util.Arrays;

public class ManuGlowne extends FragmentActivity implements View.OnClickListener,
	FragmentMenuList.OnHeadlineSelectedListener, FragmentMapa.MapCallback, FragmentMapa.OnMarkerSelectedListener, FragmentGalleryView.OnHeadlineSelectedListener{

	private TextView punkt_Tv, map_Tv, galeria_Tv, tv_tytul;
	private ImageButton back_B, info_B, mapaheader_B,punkt_B, mapa_B, galeria_B;
	
	/**
	 * Each wypelnijWidok method writes this, and onClick reads it to tell which header state a
	 * back-stack pop returns to.
	 */
	private int widok = 0;
	/**
	 * The widok under a header map, restored when back leaves that map; it is stored only when
	 * widok is not already 3, so a second header map keeps the first tab.
	 */
	private int widokPrzedMapa = 0;
	private FragmentMapa mMapFragment;
	/**
	 * Decides in wypelnijWidokMapa whether the map takes the footer tab, and is passed to
	 * drawStuffOnMap once the map is ready.
	 */
	private Boolean mapaWszystkie = false;
	/**
	 * A title's zero-based index picks the header title, and index plus one becomes the ID_NEWS
	 * argument.
	 */
	private String[] tytuly;
	/**
	 * Counts system back presses made while the back stack is empty; a press that pops a fragment
	 * resets it to 0.
	 */
	private int backCount;
	/**
	 * Set only for the duration of the gallery's onArticleSelected call, so the slider's header
	 * keeps the map button hidden.
	 */
	private Boolean dontShowMap = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.glowne);
		// Loaded before any fragment exists, because onArticleSelected indexes into it.
		tytuly = MySingl.getInstance().pobierzTytuly();
		
		wypelnij();
		wypelnijWidokLista();
	}
	
	/**
	 * Binds the header and footer views; every button sends its clicks to onClick, which switches
	 * on the view id.
	 */
	private void wypelnij(){
		back_B = (ImageButton)findViewById(R.id.backButton);
		back_B.setOnClickListener(this);
		
		info_B = (ImageButton)findViewById(R.id.info);
		info_B.setOnClickListener(this);
		
		mapaheader_B = (ImageButton)findViewById(R.id.mapa_header);
		mapaheader_B.setOnClickListener(this);
		
		punkt_B = (ImageButton)findViewById(R.id.punkt);
		punkt_B.setOnClickListener(this);
		
		mapa_B = (ImageButton)findViewById(R.id.map);
		mapa_B.setOnClickListener(this);
		
		galeria_B = (ImageButton)findViewById(R.id.galeria);
		galeria_B.setOnClickListener(this);
		
		punkt_Tv = (TextView)findViewById(R.id.tv_punkty);
		
		map_Tv = (TextView)findViewById(R.id.tv_map);
		
		galeria_Tv = (TextView)findViewById(R.id.tv_galeria);
		
		tv_tytul = (TextView)findViewById(R.id.tv_tytul);
	}
	
	private void wypelnijWidokLista() {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fm.beginTransaction();
		// The list is never added to the back stack, so it is the root: the count is 0 whenever
		// the list tab shows.
		fragmentTransaction.replace(R.id.fragment_kontener,
				new FragmentMenuList(), "tag_lista");
		fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_ENTER_MASK);
		fragmentTransaction.commit();

		punkt_B.setImageResource(R.drawable.ico_punkt_active);
		mapa_B.setImageResource(R.drawable.xml_ico_map);
		galeria_B.setImageResource(R.drawable.xml_ico_galeria);
		punkt_Tv.setTextColor(getResources().getColor(R.color.font_aktywny));
		map_Tv.setTextColor(getResources().getColor(R.color.font_szary));
		galeria_Tv.setTextColor(getResources().getColor(R.color.font_szary));
		widok = 0;
	}
	
	private void wypelnijWidokMapa() {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fm.beginTransaction();
		mMapFragment = new FragmentMapa();
		mMapFragment.setMapCallback(this);
		fragmentTransaction.replace(R.id.fragment_kontener, mMapFragment,
				"tag_mapa");
		fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_ENTER_MASK);
		// Pushed so that back leaves the map; an all-points map opened after the tab clear sits at
		// count 1.
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();

		// Only the all-points map owns the footer tab; a map opened from the header leaves the
		// footer alone and is marked widok 3; the widok under it comes back with the back button.
		if (mapaWszystkie) {
			punkt_B.setImageResource(R.drawable.xml_ico_punkt);
			mapa_B.setImageResource(R.drawable.ico_map_active);
			galeria_B.setImageResource(R.drawable.xml_ico_galeria);
			punkt_Tv.setTextColor(getResources().getColor(R.color.font_szary));
			map_Tv
					.setTextColor(getResources().getColor(R.color.font_aktywny));
			galeria_Tv.setTextColor(getResources().getColor(R.color.font_szary));
			widok = 1;
		}else{
			if (widok != 3)
				widokPrzedMapa = widok;
			widok = 3;
		}
	}
	
	private void wypelnijWidokGaleria(){
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fm.beginTransaction();
		
		fragmentTransaction.replace(R.id.fragment_kontener,
				new FragmentGalleryView(), "tag_galeria");
		fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_ENTER_MASK);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();

		punkt_B.setImageResource(R.drawable.xml_ico_punkt);
		mapa_B.setImageResource(R.drawable.xml_ico_map);
		galeria_B.setImageResource(R.drawable.ico_galeria_active);
		punkt_Tv.setTextColor(getResources().getColor(R.color.font_szary));
		map_Tv.setTextColor(getResources().getColor(R.color.font_szary));
		galeria_Tv.setTextColor(getResources().getColor(R.color.font_aktywny));
		widok = 2;
	}
	
	private void wypelnijWidokNewsa(String tytul){
		Bundle bundl = new Bundle();
		// The ID is one-based: the third title in tytuly gives "3".
		int pozycja = Arrays.asList(tytuly).indexOf(tytul);
		bundl.putString("TYTUL_TEXTU", tytul);
		bundl.putString("ID_NEWS", String.valueOf(pozycja +1));
		
		FragmentManager fm = getSupportFragmentManager();
		FragmentWidokNewsa frag = new FragmentWidokNewsa();
		frag.setArguments(bundl);
		
		FragmentTransaction fragmentTransaction = fm.beginTransaction();
		fragmentTransaction.replace(R.id.fragment_kontener, frag, "tag_widoktext");
		fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();

		// Reuses the list-selection path, so an article opened from a marker gets the same header
		// as one opened from the list.
		onArticleSelected(pozycja);
	}

	@Override
	public void onClick(View v) {
		int sId = v.getId();
		FragmentManager fm = getSupportFragmentManager();
		switch (sId) {
		case R.id.backButton:
			if (fm != null) {
				if (fm.getBackStackEntryCount() > 0) {
					// ii is the count before the pop. For example, list then article gives widok 0
					// and ii 1, so the pop returns to the list root and the default header comes
					// back.
					int ii = fm.getBackStackEntryCount();
					fm.popBackStack();
					//0 lista, 1 mapa wszystkich punktów, 2 galeria, 3 mapa z nagłówka
					if (widok == 0 && ii == 1){
						back_B.setVisibility(View.INVISIBLE);
						mapaheader_B.setVisibility(View.INVISIBLE);
						info_B.setVisibility(View.VISIBLE);
						tv_tytul.setText("Tajemnice Pomorza Zachodniego");				
					}
					// A header map opened over an article leaves two entries over the list, or three
					// over the map tab, so popping returns to the article; the header stays as it
					// is, widok goes back to the tab's, and the break skips the check below, which
					// would otherwise reset it.
					if (widok == 3 && ii == (widokPrzedMapa == 1 ? 3 : 2)){
						widok = widokPrzedMapa;
						break;
					}					
					// Gallery tab (1) then slider (2), or map tab (1) then marker article (2): the
					// pop returns to the tab's root fragment, which has the default header.
					if(widok > 0 && ii ==2){
						back_B.setVisibility(View.INVISIBLE);
						mapaheader_B.setVisibility(View.INVISIBLE);
						info_B.setVisibility(View.VISIBLE);
						tv_tytul.setText("Tajemnice Pomorza Zachodniego");
					}
				}
			}
			break;

		case R.id.info:
			this.finish();
			break;
			
		case R.id.punkt:
			if (fm != null) {
				// popBackStack only queues a pop; ii+1 pops are queued for ii entries before the
				// list replaces the container.
				if (fm.getBackStackEntryCount() > 0) {
					int ii = fm.getBackStackEntryCount();
					fm.popBackStack();
					for (int i = ii; i > 0; i--) {
						fm.popBackStack();
					}
					back_B.setVisibility(View.INVISIBLE);
				}
			}
			tv_tytul.setText("Tajemnice Pomorza Zachodniego");
			wypelnijWidokLista();
			break;
			
		case R.id.mapa_header:
			// The header itself is left as it is, so the article's title stays above the map.
			back_B.setVisibility(View.VISIBLE);			
			mapaWszystkie = false;
			wypelnijWidokMapa();
			break;
			
		case R.id.map:
			if (fm != null) {
				if (fm.getBackStackEntryCount() > 0) {
					int ii = fm.getBackStackEntryCount();
					fm.popBackStack();
					// Same clearing as for the list tab, so the new map is the only back-stack
					// entry.
					for (int i = ii; i > 0; i--) {
						fm.popBackStack();
					}
					back_B.setVisibility(View.INVISIBLE);
				}
			}
			MySingl.getInstance().setGeoStuff("");
			mapaWszystkie = true;
			tv_tytul.setText("Tajemnice Pomorza Zachodniego");
			wypelnijWidokMapa();
			break;
			
		case R.id.galeria:
			if (fm != null) {
				if (fm.getBackStackEntryCount() > 0) {
					int ii = fm.getBackStackEntryCount();
					fm.popBackStack();
					// Cleared the same way, so the gallery is the only back-stack entry and widok
					// 2 with ii 2 marks a return to it.
					for (int i = ii; i > 0; i--) {
						fm.popBackStack();
					}
					back_B.setVisibility(View.INVISIBLE);
				}
			}			
			tv_tytul.setText("Tajemnice Pomorza Zachodniego");
			wypelnijWidokGaleria();
			break;
			
			
		}		
	}

	@Override
	public void onArticleSelected(int position) {
		// Guards calls that arrive before wypelnij has bound the views.
		if(back_B != null){
			back_B.setVisibility(View.VISIBLE);
			info_B.setVisibility(View.INVISIBLE);
			if(!dontShowMap){
				mapaheader_B.setVisibility(View.VISIBLE);
			}
			// position must be a valid index into tytuly; the title is also stored in MySingl.
			tv_tytul.setText(tytuly[position]);
			MySingl.getInstance().setTytul(tytuly[position]);
		}		
	}

	@Override
	public void onMapReady() {
		// mMapFragment is assigned in wypelnijWidokMapa before its commit, so it is set by the
		// time this callback arrives; true draws all points.
		mMapFragment.drawStuffOnMap(mapaWszystkie);
		
	}

	@Override
	public void OnMarkerSelected(String tytul) {
		// The marker's title is looked up in tytuly to build the article.
		wypelnijWidokNewsa(tytul);		
	}

	@Override
	public void onBackPressed() {		
		FragmentManager fm = getSupportFragmentManager();
		if(fm != null){
			if(fm.getBackStackEntryCount() > 0){
				// As the header's back button; back from the map or gallery tab's root is the list tab.
				onClick(fm.getBackStackEntryCount() == 1 && widok > 0 ? punkt_B : back_B);
				backCount = 0;
				return;
			}
		}
		// The first press with an empty stack shows a toast; the next one sets result 100 and lets
		// the activity close.
		backCount++;
		if(backCount ==1){
			Toast.makeText(getApplicationContext(), "Naciśnij przycisk \"powrót\" ponownie aby zamknąć aplikację",
					Toast.LENGTH_SHORT).show();
		}else{
			setResult(100);
			super.onBackPressed();			
		}		
	}

	@Override
	public void onArticleSelectedGallery(int position) {
		Bundle bundl = new Bundle();
		// position is zero-based, like the index in wypelnijWidokNewsa, so the same item gets the
		// same ID_NEWS.
		bundl.putString("ID_NEWS", String.valueOf(position +1));	
		
		FragmentManager fm = getSupportFragmentManager();
		FragmentSlider frag = new FragmentSlider();
		frag.setArguments(bundl);
		
		FragmentTransaction fragmentTransaction = fm.beginTransaction();
		fragmentTransaction.replace(R.id.fragment_kontener, frag, "tag_widokslider");
		fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
		// Reset straight after the call so that later list or marker selections show the map
		// button again.
		dontShowMap = true;
		onArticleSelected(position);
		dontShowMap = false;		
	}
	
}
