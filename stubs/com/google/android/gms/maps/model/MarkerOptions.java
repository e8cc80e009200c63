/*
 * Stand-in for Google Play services' MarkerOptions: a marker to add. The stand-in map draws no map,
 * so it keeps the position without showing it.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {

	/**
	 * Set but never read: this stub has no getPosition, unlike Play services' MarkerOptions.
	 */
	private LatLng position;
	private String title;

	public MarkerOptions position(LatLng latLng) {
		position = latLng;
		return this;
	}

	public MarkerOptions title(String text) {
		title = text;
		return this;
	}

	public String getTitle() {
		return title;
	}
}
