/*
 * Announcement screen built on the alerts layout: it relabels the title, list heading and
 * empty-state text, hides the list and empty text, and requests announcements for the current
 * language. The reply is parsed as AnnouncementList and handed to AnnouncementsApiListener with
 * this activity.
 */
package com.pelnovan.nmpml.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.pelnovan.nmpml.utils.ScreenHelpers;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.AnnouncementList;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.nmpml.R;

import java.util.HashMap;

public class AnnouncementActivity extends BaseActivity {

    public ImageView backButton;

    public TextView titleText;
    public TextView listTitleText;
    public TextView noAnnouncementText;

    public RecyclerView announcementList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the alerts layout, which is why the view ids below carry alerts names.
        setContentView(R.layout.activity_alerts);


        backButton = (ImageView) findViewById(R.id.img_back);
        titleText = (TextView) findViewById(R.id.tv_toolbar_title);
        titleText.setText(R.string.announcement);
        listTitleText = (TextView) findViewById(R.id.tv_list_title);
        announcementList = (RecyclerView) findViewById(R.id.rv_AlertsActivity_AlertList);
        noAnnouncementText = (TextView) findViewById(R.id.txtNonotificationAvailable);

        noAnnouncementText.setText(getString(R.string.no_annoucement_found));

        announcementList.setVisibility(View.GONE);
        noAnnouncementText.setVisibility(View.GONE);
        listTitleText.setText(getString(R.string.all_announcements));

        // No body parameters are sent; the language travels in the URL instead.
        HashMap<String, Object> params = new HashMap<>();
        String currentlyUsedLanguage = ScreenHelpers.getLanguage();

        new ApiClient(this)
                .requestTyped(
                        1,
                        params,
                        ApiConstants.ANNOUNCEMENTS_URL + currentlyUsedLanguage,
                        new AnnouncementsApiListener(this),
                        AnnouncementList.class);

        backButton.setOnClickListener(new AnnouncementCloseListener(this));
    }

}
