/*
 * Stand-in for Google Play services' SupportMapFragment, which no registry here serves. It draws no
 * map: its view lists each marker of its GoogleMap as a button labelled with the marker's title.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class SupportMapFragment extends Fragment {

	private GoogleMap map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout markery = new LinearLayout(getActivity());
		markery.setOrientation(LinearLayout.VERTICAL);
		// The GoogleMap exists as soon as onCreateView runs, with no Play services availability
		// check. getMap returns it until onDestroyView clears it.
		map = new GoogleMap(markery);
		ScrollView widok = new ScrollView(getActivity());
		widok.addView(markery);
		return widok;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		map = null;
	}

	/** The map of the current view; null while the fragment has no view. */
	public final GoogleMap getMap() {
		return map;
	}
}
