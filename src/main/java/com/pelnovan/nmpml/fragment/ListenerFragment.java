/*
 * Fragment that records its host as an AttachListener during onAttach when the host implements
 * that empty interface; otherwise listener stays null.
 */
package com.pelnovan.nmpml.fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * A simple {@link Fragment} subclass.
 *
 */
public class ListenerFragment extends Fragment {

    public AttachListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if(context instanceof AttachListener){
            this.listener = (AttachListener) context;
        }

    }

    public interface AttachListener{
    }
}
