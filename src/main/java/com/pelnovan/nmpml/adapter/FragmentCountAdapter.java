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
	 * Returns the page count fixed at construction; nothing here changes it.
	 */
	@Override
	public int getCount() {

		return this.count;

	}
}
