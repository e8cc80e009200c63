/*
 * Builds a ViewPager in code, with no layout, and feeds it one page per photo name from
 * MySingl.pobierzFoto. Each page uses the gallery's pokazZPostepem, so it shows its loading view
 * until its picture is in. Pages are plain views: instantiateItem adds each one and returns it as
 * its own key, destroyItem removes it, and isViewFromObject compares by identity.
 */
package com.caltator.tajemnicepomorza;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caltator.app.MySingl;

/** A place's photos (argument ID_NEWS, one-based) in a pager, a page each. */
public class FragmentSlider extends Fragment {

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Arguments must be set before the view is created, or getArguments is null here. The
		// array is read once, so its length stays the page count for this view.
		final String[] zdjecia = MySingl.getInstance().pobierzFoto(getArguments().getString("ID_NEWS"));
		ViewPager pager = new ViewPager(getActivity());
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return zdjecia.length;
			}

			@Override
			public Object instantiateItem(ViewGroup kontener, int position) {
				View strona = inflater.inflate(R.layout.item_pager_image, kontener, false);
				FragmentGalleryView.pokazZPostepem(zdjecia[position],
						(ImageView) strona.findViewById(R.id.image), strona.findViewById(R.id.loading));
				// The pager needs the page added here. The returned view is the key that
				// destroyItem and isViewFromObject receive later.
				kontener.addView(strona);
				return strona;
			}

			@Override
			public void destroyItem(ViewGroup kontener, int position, Object strona) {
				kontener.removeView((View) strona);
			}

			@Override
			public boolean isViewFromObject(View view, Object strona) {
				return view == strona;
			}
		});
		return pager;
	}
}
