/*
 * Base fragment whose final onCreateView inflates the subclass's getLayoutId layout and keeps the
 * host AppCompatActivity for replaceFragment. replaceFragment therefore finds activity null if it
 * is called before the view has been created.
 */
package com.pelnovan.nmpml.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class LayoutFragment extends Fragment {

    public AppCompatActivity activity;

    public abstract int getLayoutId();

    /**
     * One transaction removes oldFragment and adds newFragment tagged with its simple class name;
     * the back stack entry under that name lets back restore oldFragment.
     */
    public void replaceFragment(Fragment oldFragment, int containerId,
                                Fragment newFragment) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(oldFragment);
        fragmentTransaction.add(containerId, newFragment, newFragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(newFragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The inflated view's context must be an AppCompatActivity, or this cast throws.
        activity = (AppCompatActivity) view.getContext();
        return view;
    }
}
