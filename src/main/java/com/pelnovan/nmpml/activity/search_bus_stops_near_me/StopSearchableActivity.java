/*
 * Receives search intents. For ACTION_SEARCH it stores the query text as a recent suggestion under
 * StopRecentSuggestionProvider's authority and mode, then shows the query in a toast. Any other
 * action only shows the layout.
 */
package com.pelnovan.nmpml.activity.search_bus_stops_near_me;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;

import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

public class StopSearchableActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop_searchable);
        Intent intent = getIntent();
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this,
                    StopRecentSuggestionProvider.AUTHORITY, StopRecentSuggestionProvider.MODE);
            suggestions.saveRecentQuery(query, null);
            // The query is appended straight after the label, with no space between them.
            ToastUtil.showToast(this, "You have written" +query);
        }
    }
}
