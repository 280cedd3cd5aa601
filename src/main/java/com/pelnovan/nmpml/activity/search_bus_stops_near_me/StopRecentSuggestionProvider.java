/*
 * Content provider that keeps recent stop search queries; AUTHORITY and MODE must match the values
 * given to SearchRecentSuggestions when saving, as StopSearchableActivity does.
 */
package com.pelnovan.nmpml.activity.search_bus_stops_near_me;

import android.content.SearchRecentSuggestionsProvider;

public class StopRecentSuggestionProvider extends SearchRecentSuggestionsProvider {
    public static final String AUTHORITY = "com.pelnovan.nmpml.activity.search_bus_stops_near_me.StopRecentSuggestionProvider";
    public static final int MODE = DATABASE_MODE_QUERIES;

    public StopRecentSuggestionProvider(){
        setupSuggestions(AUTHORITY, MODE);
    }
}
