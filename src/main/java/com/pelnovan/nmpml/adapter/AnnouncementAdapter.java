/*
 * Shows announcements in the same notification row layout the alert list uses. The time slot shows
 * the release date, the details slot shows the announcement text, and the title slot is hidden.
 * Each view holder caches the three text views, and each bind reads the item at its position from
 * the list passed in, which is held without copying.
 */
package com.pelnovan.nmpml.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.api.bean.AnnouncementList;
import com.pelnovan.nmpml.utils.AppUtils;
import com.nmpml.R;

import java.util.List;

public class AnnouncementAdapter extends RecyclerView.Adapter<AnnouncementAdapter.AnnouncementViewHolder> {

    public List<AnnouncementList> announcements;

    public AnnouncementAdapter(List<AnnouncementList> announcements) {
        this.announcements = announcements;
    }

    @Override
    public AnnouncementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View elementListRaw = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_list_raw,parent,false);

        return new AnnouncementViewHolder(elementListRaw);
    }

    @Override
    public void onBindViewHolder(AnnouncementViewHolder holder, int position) {

        AnnouncementList announcement = announcements.get(position);

        holder.dateText.setText(AppUtils.naIfEmpty(announcement.getAnnouncementReleaseDate()));
        // Announcements have no title, so the title view is hidden. No bind path in this adapter
        // makes it visible again, so recycled rows stay consistent.
        holder.hiddenTitleText.setVisibility(View.GONE);
        holder.detailText.setText(AppUtils.naIfEmpty(announcement.getAnnouncementDetail()));
    }

    @Override
    public int getItemCount() {
        return announcements.size();
    }

    public class AnnouncementViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText;
        public TextView hiddenTitleText;
        public TextView detailText;

        public AnnouncementViewHolder(View itemView) {
            super(itemView);
            // The IDs keep the alert adapter's names because the layout is shared.
            dateText = (TextView) itemView.findViewById(R.id.tv_AlertsAdapter_AlertTime);
            hiddenTitleText = (TextView) itemView.findViewById(R.id.tv_AlertsAdapter_AlertTitle);
            detailText = (TextView) itemView.findViewById(R.id.tv_AlertsAdapter_AlertDetails);
        }
    }
}
