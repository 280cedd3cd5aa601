/*
 * Shows selectable types in a RecyclerView through data binding, with search via TypeFilter.
 * allTypes holds every type and filteredTypes the shown ones; both start as the passed list, and
 * each filter run replaces filteredTypes. A row tap looks up the type at that position in
 * filteredTypes and passes it to RaiseTicketActivity.onTypeSelected. It then dismisses the bottom
 * sheet held by the listener.
 */
package com.pelnovan.nmpml.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.activity.grievance.RaiseTicketActivity;
import com.pelnovan.nmpml.activity.grievance.TypeSelectListener;
import com.pelnovan.nmpml.api.bean.TypeResponse;
import com.pelnovan.nmpml.databinding.TypeRowBinding;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.List;

public class TypeListAdapter extends RecyclerView.Adapter<TypeListAdapter.TypeViewHolder> implements Filterable {

    public ArrayList<TypeResponse.TypeData> allTypes;
    public List<TypeResponse.TypeData> filteredTypes;

    public TypeSelectionListener listener;

    public TypeListAdapter(ArrayList<TypeResponse.TypeData> list, TypeSelectionListener listener) {
        this.allTypes = list;
        this.filteredTypes = list;
        this.listener = listener;
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_type_list, viewGroup, false);
        TypeViewHolder viewHolder = new TypeViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, int position) {
        holder.binding.setTypeData(filteredTypes.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return filteredTypes != null ? filteredTypes.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // Each call returns a fresh TypeFilter bound to this adapter.
        return new TypeFilter(this);
    }

    public interface TypeSelectionListener {
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public TypeRowBinding binding;


        public TypeViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The holder is its own click listener and is attached once at creation, so it
            // survives recycling.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION occurs while a row is being removed or before layout, and such taps are
            // ignored.
            if (position == RecyclerView.NO_POSITION) return;
            TypeResponse.TypeData data = TypeListAdapter.this.filteredTypes.get(position);
            // listener must be a TypeSelectListener. Its activity, selectedValue and bottomSheet are used.
            TypeSelectListener selectListener = (TypeSelectListener) listener;
            RaiseTicketActivity.onTypeSelected(selectListener.activity, data, selectListener.selectedValue);
            // The sheet is dismissed after the selection call, so the choice is delivered before
            // the sheet closes.
            selectListener.bottomSheet.dismiss();
        }

    }
}
