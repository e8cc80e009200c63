/*
 * Shows a grid of icon names from MySingl.pobierzIkony. Each cell loads its picture from assets
 * through the shared ImageLoader, and a progress view stays up until that load ends. A tap passes
 * the cell's zero-based position to the host activity through OnHeadlineSelectedListener, which
 * the activity must implement because onAttach casts to it. pokazZPostepem is static and takes
 * plain views, so the slider reuses it for its pages.
 */
package com.caltator.tajemnicepomorza;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.caltator.app.MySingl;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * The gallery: every place's icon in a grid. Tapping one tells the activity, which opens that
 * place's photos.
 */
public class FragmentGalleryView extends Fragment {

	public interface OnHeadlineSelectedListener {
		void onArticleSelectedGallery(int position);
	}

	private OnHeadlineSelectedListener mCallback;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the activity lacks the interface. onAttach runs before
		// onCreateView, so mCallback is set before any cell can be tapped.
		mCallback = (OnHeadlineSelectedListener) activity;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_image_grid, container, false);
		GridView siatka = (GridView) view.findViewById(R.id.gridview);
		siatka.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.grid_image_item,
				MySingl.getInstance().pobierzIkony()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled cell is reused when the grid offers one. pokazZPostepem runs for it
				// either way, so a reused cell shows its progress view again until the new
				// position's picture is in.
				View komorka = convertView != null ? convertView
						: inflater.inflate(R.layout.grid_image_item, parent, false);
				pokazZPostepem(getItem(position), (ImageView) komorka.findViewById(R.id.image),
						komorka.findViewById(R.id.progress));
				return komorka;
			}
		});
		siatka.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The position is zero-based in the order of pobierzIkony. The tests expect
				// position 1 to open the photos of ID_NEWS "2".
				mCallback.onArticleSelectedGallery(position);
			}
		});
		return view;
	}

	/** Loads a picture from assets into obraz, with postep shown until it is there or has failed. */
	static void pokazZPostepem(String nazwa, ImageView obraz, final View postep) {
		// Made visible first because a recycled cell may have had it hidden by an earlier load.
		// Both callbacks hide it, so it goes away whether the picture loads or fails.
		postep.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().displayImage("assets://" + nazwa, obraz, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				postep.setVisibility(View.GONE);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				postep.setVisibility(View.GONE);
			}
		});
	}
}
