/*
 * Inflates the fragment_sharejourney layout with no further setup and prints a line to standard
 * output at onAttach, onCreate and onCreateView.
 */
package com.pelnovan.nmpml.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nmpml.R;

public class ShareJourneyFragment extends Fragment {

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        System.out.println("MM_ShareJourneyFragment : onAttach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("MM_ShareJourneyFragment : onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        System.out.println("MM_ShareJourneyFragment : onCreateView");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing the container still lets the layout root's parameters apply.
        return inflater.inflate(R.layout.fragment_sharejourney, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Passes the flag straight to the base class, so visibility hints behave just as they do
        // in a plain Fragment.
        super.setUserVisibleHint(isVisibleToUser);
    }

}
