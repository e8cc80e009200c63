/*
 * Lists the place titles from MySingl, with each row's icon loaded from assets. On a tap it
 * replaces the content container with a FragmentWidokNewsa for that place, puts the change on the
 * back stack, and then gives the host activity the zero-based position. Titles and icons are
 * indexed by the same position, so the two arrays are taken to be parallel. The host must
 * implement OnHeadlineSelectedListener, since onAttach casts to it.
 */
package com.caltator.tajemnicepomorza;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.caltator.app.MySingl;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The list of places: a title and an icon a row. Tapping a row opens that place's article and
 * tells the activity, which shows the article's header.
 */
public class FragmentMenuList extends Fragment {

	public interface OnHeadlineSelectedListener {
		void onArticleSelected(int position);
	}

	private OnHeadlineSelectedListener mCallback;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the host activity does not implement the interface.
		mCallback = (OnHeadlineSelectedListener) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_menulist, container, false);
		// Read once per view and captured by the adapter and listener. A change in MySingl shows
		// only when the view is rebuilt.
		final String[] tytuly = MySingl.getInstance().pobierzTytuly();
		final String[] ikony = MySingl.getInstance().pobierzIkony();

		ListView lista = (ListView) view.findViewById(R.id.main_menuList);
		lista.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.main_menu_item,
				R.id.tV_menuItem, tytuly) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// super.getView inflates or recycles the row and puts the title into tV_menuItem.
				// Only the icon is added here.
				View wiersz = super.getView(position, convertView, parent);
				ImageLoader.getInstance().displayImage("assets://" + ikony[position],
						(ImageView) wiersz.findViewById(R.id.iV_menuItem));
				return wiersz;
			}
		});
		lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Bundle bundl = new Bundle();
				// For row 2 the bundle carries tytuly[2] and ID_NEWS "3".
				bundl.putString("TYTUL_TEXTU", tytuly[position]);
				// ID_NEWS is one-based, as in ManuGlowne.
				bundl.putString("ID_NEWS", String.valueOf(position + 1));
				FragmentWidokNewsa frag = new FragmentWidokNewsa();
				frag.setArguments(bundl);

				FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
				// The tag "tag_widoktext" names the article fragment for lookups. addToBackStack
				// makes back bring this list back.
				fragmentTransaction.replace(R.id.fragment_kontener, frag, "tag_widoktext");
				fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				fragmentTransaction.addToBackStack(null);
				fragmentTransaction.commit();

				// commit only schedules the transaction, so the activity hears of the position
				// while the article is still pending.
				mCallback.onArticleSelected(position);
			}
		});
		return view;
	}
}
