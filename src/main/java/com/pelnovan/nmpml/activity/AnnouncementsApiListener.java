/*
 * Typed callback for the announcements request: ApiClient delivers an already parsed
 * GenericApiResponse, whose data list fills AnnouncementActivity's RecyclerView or, when absent,
 * switches to its empty text. Errors are shown as a toast with the message unchanged.
 */
package com.pelnovan.nmpml.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnovan.nmpml.adapter.AnnouncementAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.AnnouncementList;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.utils.ToastUtil;

import java.util.List;

/**
 * Api Callback For The Announcements List
 */
public class AnnouncementsApiListener implements ApiClient.GenericResponseCallback<List<AnnouncementList>> {

    public final AnnouncementActivity activity;

    public AnnouncementsApiListener(AnnouncementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage, String apiName) {
        ToastUtil.showToast(activity, errorMessage);
    }

    /**
     * Null or empty data shows the no-announcement text and hides the list.
     */
    @Override
    public void onSuccess(GenericApiResponse<List<AnnouncementList>> response, String apiName) {
        // response itself is dereferenced without a check, so only its data may be null.
        List<AnnouncementList> announcements = response.getData();
        if (announcements != null && announcements.size() > 0) {
            activity.announcementList.setVisibility(View.VISIBLE);
            activity.noAnnouncementText.setVisibility(View.GONE);
            // The layout manager and adapter are recreated on each success, so a second reply
            // replaces the list rather than appending to it.
            activity.announcementList.setLayoutManager(new LinearLayoutManager(activity));
            activity.announcementList.setAdapter(new AnnouncementAdapter(announcements));
        } else {
            activity.announcementList.setVisibility(View.GONE);
            activity.noAnnouncementText.setVisibility(View.VISIBLE);
        }
    }
}
