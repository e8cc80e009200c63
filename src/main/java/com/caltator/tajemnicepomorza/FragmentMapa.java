/*
 * Puts place markers from MySingl on a support map. drawStuffOnMap(true) adds one marker per
 * place. drawStuffOnMap(false) adds only the open place and centres the camera on it.
 * MapCallback.onMapReady lets the caller draw once getMap has a map on the first view. The mode is
 * stored in wszystkie, so a view rebuilt later redraws itself in onActivityCreated without asking
 * again. A tap on an info window sends the marker's title, not an index, to
 * OnMarkerSelectedListener.
 */
package com.caltator.tajemnicepomorza;

import android.app.Activity;
import android.os.Bundle;

import com.caltator.app.MySingl;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The map: every place from the footer's map tab, or the place of the open article from the
 * header. A tap on a marker's info window opens that place's article.
 */
public class FragmentMapa extends SupportMapFragment {

	public interface MapCallback {
		void onMapReady();
	}

	public interface OnMarkerSelectedListener {
		void OnMarkerSelected(String tytul);
	}

	private MapCallback mapCallback;
	private OnMarkerSelectedListener mCallback;
	/** What this map drew first, all places or the open one; null until it has drawn. */
	private Boolean wszystkie;

	/**
	 * Must be set before the first view is created, or no first draw is requested. With no
	 * callback and no earlier mode, the map stays empty.
	 */
	public void setMapCallback(MapCallback callback) {
		mapCallback = callback;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the host activity does not implement
		// OnMarkerSelectedListener.
		mCallback = (OnMarkerSelectedListener) activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The map exists once the view does; it is made anew each time the view is. Only its first
		// view asks the activity; a view back from the back stack draws the same again by itself.
		if (getMap() != null) {
			if (wszystkie != null) {
				drawStuffOnMap(wszystkie);
			} else if (mapCallback != null) {
				mapCallback.onMapReady();
			}
		}
	}

	public void drawStuffOnMap(boolean wszystkie) {
		// Stored before drawing, so the mode survives even if the drawing below throws.
		this.wszystkie = wszystkie;
		GoogleMap mapa = getMap();
		MySingl singl = MySingl.getInstance();
		if (wszystkie) {
			String[] geo = singl.pobierzGeoWszystkie();
			String[] tytuly = singl.pobierzTytuly();
			// geo and tytuly are used as parallel arrays: entry i of each is the same place. The
			// tests match markers to pobierzTytuly by index, and tytuly needs at least as many
			// entries as geo.
			for (int i = 0; i < geo.length; i++) {
				mapa.addMarker(new MarkerOptions().position(naLatLng(geo[i])).title(tytuly[i]));
			}
		} else if (!"".equals(singl.getGeoStuff())) { // "" while no place is open
			LatLng punkt = naLatLng(singl.getGeoStuff());
			mapa.addMarker(new MarkerOptions().position(punkt).title(singl.pobierzTytul()));
			// Zoom 12 centres on the single place. In all-places mode the camera is left where it
			// was.
			mapa.moveCamera(CameraUpdateFactory.newLatLngZoom(punkt, 12));
		}
		// Set in both modes, even when no marker was added.
		mapa.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
			public void onInfoWindowClick(Marker marker) {
				mCallback.OnMarkerSelected(marker.getTitle());
			}
		});
	}

	/** geo is "lat,lng". */
	private static LatLng naLatLng(String geo) {
		String[] czesci = geo.split(",");
		// "53.4,14.5" gives latitude 53.4 and longitude 14.5. A string without a comma throws
		// ArrayIndexOutOfBoundsException, and a part that is not a number throws
		// NumberFormatException.
		return new LatLng(Double.parseDouble(czesci[0]), Double.parseDouble(czesci[1]));
	}
}
