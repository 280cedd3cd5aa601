/*
 * Lists the smart card applications a user has filed and offers to start a new one. onCreate
 * builds the binding and attaches an adapter over the still empty cardList. Each onStart posts the
 * user's mobile number and id to the applied-card endpoint, and AppliedCardListCallback refills
 * cardList in place and calls refreshList. Because the adapter holds that same list, refilling it
 * and notifying is all a reload needs.
 */
package com.pelnovan.nmpml.activity.smart_card.register_application;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelnovan.nmpml.activity.AccountActivationActivity;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.AppliedCardListResponse;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.databinding.ActivityAppliedSmartCardListBinding;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppliedCardListActivity extends AccountActivationActivity implements View.OnClickListener {

    public ActivityAppliedSmartCardListBinding binding;
    public AppliedCardAdapter adapter;

    public List<AppliedCardListResponse> cardList = new ArrayList<>();

    /**
     * Static and given the activity so the callback can switch views: false shows only the empty
     * view, and true shows the header and the list.
     */
    public static void setContentVisible(AppliedCardListActivity activity, boolean visible) {
        if (!visible) {
            activity.binding.emptyView.setVisibility(View.VISIBLE);
            activity.binding.listHeader.setVisibility(View.GONE);
            activity.binding.recyclerView.setVisibility(View.GONE);
        } else {
            activity.binding.emptyView.setVisibility(View.GONE);
            activity.binding.listHeader.setVisibility(View.VISIBLE);
            activity.binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first call creates the adapter over cardList, and later calls only notify. This works
     * because the list is changed in place and never replaced.
     */
    public final void refreshList() {
        if (adapter == null) {
            adapter = new AppliedCardAdapter(cardList);
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.img_back:
                onBackPressed();
                break;
            // Both buttons open the same registration screen.
            case R.id.btn_new_application:
            case R.id.btn_fresh_application:
                startActivity(new Intent(this, NewSmartCardRegistrationActivity.class));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_applied_smart_card_list);
        binding.setClickListener(this);

        refreshList();
    }

    /**
     * Runs each time the screen becomes visible, so coming back from a registration reloads the
     * list.
     */
    @Override
    public void onStart() {
        super.onStart();

        HashMap<String, Object> body = new HashMap<>();
        // Falls back to an empty string when no mobile number is stored.
        body.put("strMobileNo", PrefsHelper.getInstance(this).getString("USER_MOBILE_NO", ""));
        body.put("intRequestedByUserID", PrefsHelper.getUserId(this));

        new ApiClient(this).requestTyped(1, body, ApiConstants.APPLIED_CARD_LIST,
                new AppliedCardListCallback(this), AppliedCardListResponse.class);
    }
}
