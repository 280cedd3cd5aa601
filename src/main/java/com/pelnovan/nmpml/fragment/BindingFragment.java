package com.pelnovan.nmpml.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.k;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e;
import androidx.fragment.app.c0;
import androidx.fragment.app.m;
import androidx.fragment.app.m0;

/**
 * Subclasses supply a layout id and set up the binding; onCreateView is final, so every subclass
 * inflates the same way.
 */
public abstract class BindingFragment extends m {
    public ViewDataBinding binding;
    public k activity;

    public abstract int getLayoutId();
    public abstract void initBinding(ViewDataBinding binding);

    /**
     * Needs activity, which is set only in onCreateView. The new fragment's simple class name is
     * used for both name arguments, so two instances of one class share it.
     */
    public void replaceFragment(m oldFragment, int containerId, m newFragment) {
        c0 fragmentManager = activity.C();
        m0 fragmentTransaction = new androidx.fragment.app.a(fragmentManager);
        fragmentTransaction.k(oldFragment);
        fragmentTransaction.j(containerId, newFragment, newFragment.getClass().getSimpleName(), 1);
        fragmentTransaction.e(newFragment.getClass().getSimpleName());
        fragmentTransaction.f();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        binding = e.b(e.b, inflater.inflate(layoutId, container, false), layoutId);
        // The inflated root's context must be a k, or this cast throws.
        activity = (k) binding.d_3.getContext();
        initBinding(this.binding);
        return  binding.d_3;
    }
}
