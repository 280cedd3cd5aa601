package com.pelnovan.nmpml.adapter;

/**
 * The Class FragmentCountAdapter.
 */
public class FragmentCountAdapter extends androidx.fragment.app.k0 {

	public int count;

	public FragmentCountAdapter(androidx.fragment.app.c0 fm, int pages) {
		super(fm);
		count = pages;
	}

	/**
	 * Returns the page count fixed at construction; nothing here changes it.
	 */
	@Override
	public int c() {

		return this.count;

	}
}
