/*
 * Binds alert contacts to rows showing name and number with a delete button. It holds the caller's
 * own ArrayList, so deletes change that list too. Each delete removes the entry, refreshes the
 * rows and rewrites the encrypted CONTACT_LIST value: Gson JSON of the remaining contacts, or an
 * empty string once none remain, followed by a call to onContactRemoved.
 */
package com.pelnovan.nmpml.activity.emergency_category;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelnovan.nmpml.api.bean.AlertContact;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.nmpml.R;

import java.util.ArrayList;

public class ContactsAdapter extends BaseAdapter {

    // Fields
    public ArrayList<AlertContact> contacts;
    public Context context;
    public ContactChangeListener listener;

    // Constructor
    public ContactsAdapter(Context context, ArrayList<AlertContact> contacts, ContactChangeListener listener) {
        this.context = context;
        this.contacts = contacts;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so ids shift down after an earlier row is deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ContactViewHolder holder = new ContactViewHolder();
        // A row is inflated and its child views cached in the tag only when no recycled view is
        // passed in; a recycled row reuses its cached holder.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.contacts_item, null);
            holder.nameView = convertView.findViewById(R.id.txtContactName);
            holder.numberView = convertView.findViewById(R.id.txtContactNumber);
            holder.deleteButton = convertView.findViewById(R.id.deleteContactImage);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }
        // Null or empty values are bound as empty text so a recycled row never keeps the previous
        // contact's name or number.
        if (!TextUtils.isEmpty(contacts.get(position).getContactName())) {
            holder.nameView.setText(contacts.get(position).getContactName());
        } else {
            holder.nameView.setText("");
        }
        if (!TextUtils.isEmpty(contacts.get(position).getContactNumber())) {
            holder.numberView.setText(contacts.get(position).getContactNumber());
        } else {
            holder.numberView.setText("");
        }
        // A new listener is set on every bind so the position it captures belongs to the contact
        // now shown in this row.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove(int) shifts later entries down, e.g. deleting index 1 from [A, B, C]
                // leaves [A, C], and notifyDataSetChanged then rebinds rows with those new
                // positions.
                contacts.remove(position);
                notifyDataSetChanged();
                // When the list is empty, an empty string is stored rather than the JSON array []
                // that Gson would produce.
                if (contacts.size() <= 0) {
                    // Key and value are both encrypted before they are stored
                    EncryptedSharedPreferences prefs = PrefsHelper.getInstance(context);
                    SharedPreferences.Editor editor = prefs.prefs.edit();
                    editor.putString(prefs.encryptString("CONTACT_LIST"), prefs.encryptString(""));
                    editor.apply();
                    listener.onContactRemoved();
                } else {
                    Gson gson = new Gson();
                    // The whole remaining list is serialised each time, so the stored JSON matches
                    // the adapter's contents after every delete.
                    String jsonObject = gson.toJson(contacts);
                    System.out.println("jsonObject : " + jsonObject);
                    EncryptedSharedPreferences prefs = PrefsHelper.getInstance(context);
                    SharedPreferences.Editor editor = prefs.prefs.edit();
                    editor.putString(prefs.encryptString("CONTACT_LIST"), prefs.encryptString(jsonObject));
                    editor.apply();
                }
            }
        });
        return convertView;
    }

    /**
     * Caches one row's child views so recycled rows skip repeated findViewById lookups.
     */
    public class ContactViewHolder {
        public TextView nameView;
        public TextView numberView;
        public ImageView deleteButton;
    }

    // Public Interfaces
    public interface ContactChangeListener {
        // Called after the last contact has been removed
        void onContactRemoved();

        void onContactChange(AlertContact contact);

        void onContactDelete(AlertContact contact);

    }
}
