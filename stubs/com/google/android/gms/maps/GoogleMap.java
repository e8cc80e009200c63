/*
 * Stand-in for Google Play services' GoogleMap: markers are buttons in a list, the camera is a line
 * of text above them, and tapping a button is tapping that marker's info window.
 */
package com.google.android.gms.maps;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	private final LinearLayout markery;
	private final TextView kamera;
	private OnInfoWindowClickListener infoWindowListener;

	GoogleMap(LinearLayout markery) {
		this.markery = markery;
		kamera = new TextView(markery.getContext());
		markery.addView(kamera);
	}

	public Marker addMarker(MarkerOptions options) {
		// The options' position is not carried over: this Marker has no getPosition, unlike Play
		// services' Marker.
		final Marker marker = new Marker(options.getTitle());
		Button przycisk = new Button(markery.getContext());
		przycisk.setText(marker.getTitle());
		przycisk.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (infoWindowListener != null) {
					infoWindowListener.onInfoWindowClick(marker);
				}
			}
		});
		markery.addView(przycisk);
		return marker;
	}

	public void moveCamera(CameraUpdate update) {
		kamera.setText(update.target.latitude + "," + update.target.longitude + " zoom " + update.zoom);
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowListener = listener;
	}
}
