package com.pelnovan.nmpml.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.k;
import androidx.fragment.app.c0;
import androidx.fragment.app.m;
import androidx.fragment.app.m0;

/**
 * Like BindingFragment but without data binding: subclasses only supply a layout id.
 */
public abstract class LayoutFragment extends m {

    public k activity;

    public abstract int getLayoutId();

    /**
     * Needs activity, which is set only in onCreateView; the tag is the new fragment's simple
     * class name.
     */
    public void replaceFragment(m oldFragment, int containerId,
                                m newFragment) {
        c0 fragmentManager = activity.C();
        m0 fragmentTransaction = new androidx.fragment.app.a(fragmentManager);
        fragmentTransaction.k(oldFragment);
        fragmentTransaction.j(containerId, newFragment, newFragment.getClass().getSimpleName(), 1);
        fragmentTransaction.e(newFragment.getClass().getSimpleName());
        fragmentTransaction.f();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The inflated view's context must be a k, or this cast throws.
        activity = (k) view.getContext();
        return view;
    }
}
