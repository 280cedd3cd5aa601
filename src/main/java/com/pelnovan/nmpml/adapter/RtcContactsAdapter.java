/*
 * Shows RTC contacts in a RecyclerView and filters them by name. allContacts is the source list,
 * and visibleContacts is the list that rows and CallClickListener index into. Both start as the
 * same list. The filter builds a new matching list from allContacts and swaps it into
 * visibleContacts, so each new search starts again from the full set.
 */
package com.pelnovan.nmpml.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.bean.RTCContactsList;
import com.pelnovan.nmpml.utils.AppUtils;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.List;

/*
 * RtcContactsAdapter : To display the RTC contacts
 * and hands call clicks to the callback.
 */
public class RtcContactsAdapter extends RecyclerView.Adapter implements Filterable {

    public ArrayList<RTCContactsList> allContacts;
    public ArrayList<RTCContactsList> visibleContacts;
    public final RtcContactsAdapter.RtcContactsCallback callback;

    public RtcContactsAdapter(Context context, ArrayList<RTCContactsList> contacts, RtcContactsAdapter.RtcContactsCallback callback) {
        this.allContacts = contacts;
        // Both fields start as the same list; filtering only ever replaces visibleContacts and
        // never changes allContacts.
        this.visibleContacts = contacts;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so positions match visibleContacts.
        return visibleContacts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rtccontacts_list, parent, false);
        return new ContactViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final RtcContactsAdapter.ContactViewHolder viewHolder = (RtcContactsAdapter.ContactViewHolder) holder;
        final RTCContactsList item = visibleContacts.get(i);
        viewHolder.nameView.setText(AppUtils.defaultIfNA(item.getName()));
        viewHolder.numberView.setText(AppUtils.defaultIfNA(item.getMobileNo()));
        // CallClickListener reads visibleContacts at click time, so a call goes to the contact
        // shown in that row even after filtering.
        viewHolder.callLayout.setOnClickListener(new CallClickListener(this, viewHolder));
    }

    /** Receiver of the call clicks on a contact item. */
    public interface RtcContactsCallback {
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView numberView;
        public LinearLayout callLayout;

        public ContactViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_personName);
            numberView = itemView.findViewById(R.id.tv_contactNumber);
            callLayout = itemView.findViewById(R.id.ll_call);
        }
    }


    /** Custom filter for the contacts. Filters allContacts by name
     * according to the search text */
    public ContactsFilter contactsFilter = new ContactsFilter();
    @Override
    public Filter getFilter() {
        // The same filter instance is returned on every call.
        return contactsFilter;
    }

    public class ContactsFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Both the search text and the names are lower-cased, so matching ignores case: 'dep'
            // matches 'Depot Manager'.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();

            final List<RTCContactsList> list = allContacts;
            final int count = list.size();

            // Capacity is the full count, the most that can match.
            ArrayList<RTCContactsList> nlist = new ArrayList<RTCContactsList>(count);

            RTCContactsList filterableItem;

            for (int i = 0; i < count; i++) {
                filterableItem = list.get(i);

                // contains matches the text anywhere in the name, not only at the start.
                if (filterableItem.getName().toLowerCase().contains(filterString)) {
                    nlist.add(filterableItem);
                }
            }

            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Filter runs this on the main thread after performFiltering ran on a worker thread.
            // The whole list is redrawn since rows may move or vanish.
            visibleContacts = (ArrayList<RTCContactsList>) results.values;
            notifyDataSetChanged();
        }
    }

}
