/*
 * Shows two image slots loaded from file paths and turns taps into action codes for the owner. A
 * slot with a non-blank path is loaded with Glide and shows a delete icon. A null or blank path
 * clears the image and hides the icon. Clicks in ImageViewHolder are forwarded to the listener as
 * handleImageSlotResult(position, code), so the listener must be an ImageSlotHandler.
 */
package com.pelnovan.nmpml.fragment.smart_card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelnovan.nmpml.databinding.RowImageRegistrationBinding;
import com.nmpml.R;

import java.io.File;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    public List<String> images;
    public ImageActionListener listener;

    public interface ImageActionListener {
    }

    public ImageAdapter(List<String> _images, ImageActionListener _listener) {
        images = _images;
        listener = _listener;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at two whatever the list holds, so images must contain at least two
        // entries or the get in onBindViewHolder throws IndexOutOfBoundsException.
        return 2;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image_registration, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder vh, final int position) {
        if (images.get(position) != null && !images.get(position).trim().isEmpty()) {
            Glide.with(vh.itemView.getContext())
                    .load(new File(images.get(position)))
                    .into(vh.binding.ivIdProof);
            vh.binding.ivDelete.setVisibility(View.VISIBLE);
        } else {
            // Clearing is needed because holders are recycled; without it a slot could keep an
            // image loaded for an earlier path.
            Glide.with(vh.itemView.getContext())
                    .clear(vh.binding.ivIdProof);
            vh.binding.ivDelete.setVisibility(View.GONE);
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RowImageRegistrationBinding binding;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = (RowImageRegistrationBinding) DataBindingUtil.bind(itemView);
            binding.setClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The delete icon sends code -1. Tapping the image sends 2 when the slot has a path
            // and 1 when it is empty. getAdapterPosition is read at click time, so the slot
            // reported is the holder's current one.
            switch (view.getId()) {
                case R.id.iv_delete:
                    ((ImageSlotHandler) listener).handleImageSlotResult(getAdapterPosition(), -1);
                    break;

                case R.id.iv_id_proof:
                    if (images.get(getAdapterPosition()) != null && !images.get(getAdapterPosition()).trim().isEmpty()) {
                        ((ImageSlotHandler) listener).handleImageSlotResult(getAdapterPosition(), 2);
                    } else {
                        ((ImageSlotHandler) listener).handleImageSlotResult(getAdapterPosition(), 1);
                    }
                    break;
            }
        }
    }

}
