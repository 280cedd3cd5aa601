package com.pelnovan.nmpml.adapter;

/**
 * The Class FragmentCountAdapter.
 */
public class FragmentCountAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

	public int count;

	public FragmentCountAdapter(androidx.fragment.app.FragmentManager fm, int pages) {
		super(fm);
		count = pages;
	}

	/**
	 * SearchByRoutes' second tab, Favourites, shows the favourite routes. No fragment for the
	 * first tab, All Routes, is in the sources (that list is TrackBusByRoutesActivity), so that
	 * page is left blank.
	 */
	@Override
	public androidx.fragment.app.Fragment getItem(int position) {
		return position == 1 ? new com.pelnovan.nmpml.fragment.FavouriteRoutesFragment() : new androidx.fragment.app.Fragment();
	}

	/**
	 * Returns the page count fixed at construction; nothing here changes it.
	 */
	@Override
	public int getCount() {

		return this.count;

	}
}
