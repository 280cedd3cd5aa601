/*
 * Base fragment for data-binding screens. Its final onCreateView inflates the subclass's
 * getLayoutId layout, binds it, and stores both the binding and the host activity. It then hands
 * the binding to initBinding before returning the root view. replaceFragment uses the stored
 * activity, so it can run only after onCreateView has.
 */
package com.pelnovan.nmpml.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class BindingFragment extends Fragment {
    public ViewDataBinding binding;
    public AppCompatActivity activity;

    public abstract int getLayoutId();
    public abstract void initBinding(ViewDataBinding binding);

    /**
     * Removes oldFragment and adds newFragment in one transaction, tagged and back-stacked under
     * newFragment's simple class name, so pressing back reverses both steps and brings oldFragment
     * back.
     */
    public void replaceFragment(Fragment oldFragment, int containerId, Fragment newFragment) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(oldFragment);
        fragmentTransaction.add(containerId, newFragment, newFragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(newFragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        binding = DataBindingUtil.bind(inflater.inflate(layoutId, container, false));
        // The inflated root's context must be an AppCompatActivity, or this cast throws.
        activity = (AppCompatActivity) binding.getRoot().getContext();
        initBinding(this.binding);
        return  binding.getRoot();
    }
}
