/*
 * Loads the user's grievance tickets from the server and shows them in a RecyclerView, or the
 * server's message when none come back. The activity hands itself to GrievanceAdapter in all three
 * listener roles. The public fields carry the chosen ticket and the dialog input over to the
 * static closeTicket and acceptTicket, which read them into the request body when they are called.
 * An authentication failure refreshes the token and, if that succeeds, loads the list again.
 */
package com.pelnovan.nmpml.activity.grievance;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.pelnovan.nmpml.adapter.GrievanceAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.UserTokenRequest;
import com.pelnovan.nmpml.api.bean.GetRaiseTicketResponse;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.databinding.ActivityMyGrievanceBinding;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import java.util.HashMap;
import java.util.List;

/**
 * The user's grievances with their status history. A resolved one can be reopened with remarks
 * (closeTicket) or accepted with a rating (acceptTicket); the adapter's dialogs set the fields first.
 */
public class MyGrievanceActivity extends AccountActivationActivity implements View.OnClickListener,
        GrievanceAdapter.GrievanceItemListener, GrievanceAdapter.GrievanceDetailsListener, GrievanceAdapter.GrievanceActionListener {

    public ActivityMyGrievanceBinding binding;
    /**
     * Read at call time by both closeTicket and acceptTicket, so it must hold the ticket the
     * dialog acted on before either runs.
     */
    public int selectedTicketId;
    public String remarks;
    /**
     * Sent under the rating key as given; nothing here checks its range.
     */
    public int ratingStar;
    public String ratingRemarks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_grievance);
        binding.setTitle(getString(R.string.my_grievance));
        binding.setClickListener(this);
        // The layout manager is set before any adapter, which reloadTickets attaches only when
        // data arrives.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        reloadTickets(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    /**
     * Static and given the activity explicitly, so the anonymous callbacks, including the retry
     * after a token refresh, can call it again with the same activity.
     */
    public static void reloadTickets(final MyGrievanceActivity activity) {
        // Only the user ID is sent, and the server picks the tickets.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", PrefsHelper.getUserId(activity));
        // An AuthAwareCallback routes an authentication failure to onAuthFailure rather than to
        // onError.
        new ApiClient(activity, true).requestJsonWithBearerToken(1, params, ApiConstants.MY_GRIEVANCES_URL, new ApiClient.AuthAwareCallback() {
            @Override
            public void onSuccess(BaseResponse response, String key) {
                // The cast holds because GetRaiseTicketResponse.class is the parse type passed as
                // the last argument.
                List<GetRaiseTicketResponse.RaiseTicketData> tickets = ((GetRaiseTicketResponse) response).getData();
                // A failed flag, a null list and an empty list all count as empty; for example,
                // issuccess true with zero tickets still shows the empty view.
                boolean empty = !response.isIssuccess() || tickets == null || tickets.isEmpty();
                activity.binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
                activity.binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                // The server message is set even when the list shows, but the empty view is hidden
                // then.
                activity.binding.emptyView.setText(response.getMessage());
                if (!empty) {
                    // A new adapter on each load replaces the old list, with the activity in the
                    // item, details and action listener roles.
                    activity.binding.recyclerView.setAdapter(new GrievanceAdapter(tickets, activity, activity, activity));
                }
            }

            @Override
            public void onError(String error, String key) {
                // Errors only show a toast, so the views keep their previous state.
                ToastUtil.showToast(activity, error);
            }

            @Override
            public void onAuthFailure() {
                // Requests a fresh token, then runs the whole load again only when the token comes
                // back valid; otherwise the screen stays as it is.
                new UserTokenRequest(activity, ApiConstants.TOKEN_URL, false, null, new UserTokenRequest.UserTokenCallback() {
                    @Override
                    public void onResult(boolean isValidToken, String message) {
                        if (isValidToken) {
                            reloadTickets(activity);
                        }
                    }

                    @Override
                    public void onInternetConnectivity() {
                    }
                });
            }
        }, GetRaiseTicketResponse.class);
    }

    /** Reopens selectedTicketId with the remarks entered in the reopen dialog. */
    public static void closeTicket(MyGrievanceActivity activity) {
        // The fields are read now, into the keys userid, ticketid and remarks.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", PrefsHelper.getUserId(activity));
        params.put("ticketid", activity.selectedTicketId);
        params.put("remarks", activity.remarks);
        // The reply goes to MyGrievanceReopenCallback, parsed as FavouriteItemResponse.
        new ApiClient(activity, true).requestJsonWithBearerToken(1, params, ApiConstants.REOPEN_GRIEVANCE_URL,
                new MyGrievanceReopenCallback(activity), com.pelnovan.nmpml.api.bean.FavouriteItemResponse.class);
    }

    /** Accepts the resolution of selectedTicketId with the rating and remarks of the accept sheet. */
    public static void acceptTicket(MyGrievanceActivity activity) {
        // Same shape as closeTicket plus the rating; for example, ratingStar 4 and ratingRemarks
        // "Good" send rating 4 and remarks "Good" for selectedTicketId.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", PrefsHelper.getUserId(activity));
        params.put("ticketid", activity.selectedTicketId);
        params.put("rating", activity.ratingStar);
        params.put("remarks", activity.ratingRemarks);
        // The reply goes to FavouriteStatusCallback, parsed as FavouriteItemResponse.
        new ApiClient(activity, true).requestJsonWithBearerToken(1, params, ApiConstants.ACCEPT_GRIEVANCE_URL,
                new FavouriteStatusCallback(activity), com.pelnovan.nmpml.api.bean.FavouriteItemResponse.class);
    }
}
