/*
 * Shows a searchable list of RTC contacts for one selected category, fetched from the contact
 * service. onCreate binds views and calls loadContacts, which posts a ContactUs request with
 * depotId as its id and, on reply, rebuilds the adapter over the parsed contacts. Tapping the
 * category row opens a dialog of radio buttons whose ticked option mirrors depotId; the
 * RtcContactFilterListener attached to that group handles the user's later choices. The search
 * watcher filters whichever adapter is current.
 */
package com.pelnovan.nmpml.activity.about_apsrtc;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnovan.nmpml.adapter.RtcContactsAdapter;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.RTCContactsList;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Passes itself to each RtcContactsAdapter as that adapter's callback.
 */
public class RTCContactsActivity extends AppCompatActivity implements View.OnClickListener, RtcContactsAdapter.RtcContactsCallback {
    public RecyclerView contactsList;
    public RtcContactsAdapter adapter;
    /**
     * Starts empty and is replaced by each successful reply.
     */
    public ArrayList<RTCContactsList> contacts = new ArrayList<>();
    public TextView noContactsView;
    public TextView titleView;
    public ImageView closeButton;
    public ImageView backButton;
    public EditText searchEditText;
    public LinearLayout depotLayout;
    public RadioButton allRadio;
    public RadioButton depotManagerRadio;
    public RadioButton regionManagerRadio;
    public RadioButton dycmeRadio;
    public RadioButton dyctmRadio;
    public RadioButton edRadio;
    public RadioGroup depotRadioGroup;
    /**
     * A new dialog is created on every tap of the category row; this field holds the latest one.
     */
    public Dialog depotDialog;
    /**
     * The id sent with each request and the key used to tick a radio button; "4" ticks
     * depotManagerRadio, so that option is preselected on first open.
     */
    public String depotId = "4";
    public TextView contactListNameView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtccontacts);
        this.contactsList = (RecyclerView) findViewById(R.id.rv_RTCContactsActivity);
        this.noContactsView = (TextView) findViewById(R.id.tvnocontactsAvailable);
        this.titleView = (TextView) findViewById(R.id.tv_toolbar_title);
        this.closeButton = (ImageView) findViewById(R.id.iv_RTCContactsActivity_CloseBtn);
        this.searchEditText = (EditText) findViewById(R.id.et_contactName);
        this.depotLayout = (LinearLayout) findViewById(R.id.ll_depotName);
        this.backButton = (ImageView) findViewById(R.id.img_back);
        this.contactListNameView = (TextView) findViewById(R.id.tv_contatListName);
        this.titleView.setText("RTC Contacts");
        this.backButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        this.depotLayout.setOnClickListener(this);
        this.searchEditText.addTextChangedListener(new RtcContactsSearchWatcher(this));
        // Fetches the first list using depotId's starting value.
        loadContacts();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back finishes the screen; the clear button empties the search text, which refilters the
        // current adapter with an empty string; the category row builds and shows the choice
        // dialog.
        if (id != R.id.img_back) {
            if (id == R.id.iv_RTCContactsActivity_CloseBtn) {
                this.searchEditText.setText("");
            } else if (id == R.id.ll_depotName) {
                this.depotDialog = new Dialog(this);
                // The no-title feature has to be requested before setContentView, which follows
                // two lines down.
                this.depotDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                this.depotDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.depotDialog.setContentView(R.layout.dialog_depotname);
                // Full width and centred, keeping the window's other attributes.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(this.depotDialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                lp.windowAnimations = R.style.DialogAnimation;
                this.depotDialog.getWindow().setAttributes(lp);
                // Looked up on the dialog because the buttons live in its layout; the fields are
                // refreshed on each open so they point at the newest dialog.
                allRadio = (RadioButton) depotDialog.findViewById(R.id.rb_RTCContact_all);
                depotManagerRadio = (RadioButton) depotDialog.findViewById(R.id.rb_RTCContact_depotManager);
                regionManagerRadio = (RadioButton) depotDialog.findViewById(R.id.rb_RTCContact_regionManager);
                dycmeRadio = (RadioButton) depotDialog.findViewById(R.id.rb_RTCContact_dycme);
                dyctmRadio = (RadioButton) depotDialog.findViewById(R.id.rb_RTCContact_dyctm);
                edRadio = (RadioButton) depotDialog.findViewById(R.id.rb_RTCContact_ed);
                depotRadioGroup = (RadioGroup) depotDialog.findViewById(R.id.radioGroup_rtcContactActivity);

                // Maps depotId to the option to tick: "5" allRadio, "4" depotManagerRadio, "3"
                // dyctmRadio, "2" regionManagerRadio, "6" dycmeRadio, "1" edRadio. Any other value
                // leaves none ticked.
                if (depotId.equals("5")) {
                    allRadio.setChecked(true);
                } else if (depotId.equals("4")) {
                    depotManagerRadio.setChecked(true);
                } else if (depotId.equals("3")) {
                    dyctmRadio.setChecked(true);
                } else if (depotId.equals("2")) {
                    regionManagerRadio.setChecked(true);
                } else if (depotId.equals("6")) {
                    dycmeRadio.setChecked(true);
                } else if (depotId.equals("1")) {
                    edRadio.setChecked(true);
                }

                // Attached after the starting tick, so setting the initial selection does not
                // reach the listener; only the user's later choice does.
                depotRadioGroup.setOnCheckedChangeListener(new RtcContactFilterListener(this));
                this.depotDialog.show();
            }
        } else {
            finish();
        }
    }

    /**
     * Sends a ContactUs request whose body is the single pair id=depotId; with the default depotId
     * "4" it sends id=4. The reply replaces contacts and, when contacts are present, the adapter.
     */
    public final void loadContacts() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", this.depotId);
        new ApiClient(this).postSoapRequest(map, ApiConstants.SERVICE_URL, "ContactUs", new ApiClient.StringCallback() {

            @Override
            public void onSuccess(String response, String message) {
                // An empty or null reply changes nothing; the list keeps its previous contents and
                // visibility.
                if (!TextUtils.isEmpty(response)) {
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds RTCContactsList objects rather than plain maps.
                    contacts = new Gson().fromJson(response, new TypeToken<ArrayList<RTCContactsList>>() {
                        }.getType());
                    // A null or empty parse result hides the list; otherwise only the first
                    // element's status is checked, and any value other than "0" shows the list.
                    if (contacts != null && contacts.size() > 0) {
                        // Status "0" means there are no contacts to show
                        if (contacts.get(0).getStatus().equals("0")) {
                            setListVisible(RTCContactsActivity.this, false);
                            return;
                        } else {
                            setListVisible(RTCContactsActivity.this, true);
                            // A new adapter is built on every successful reload, which is why the
                            // search watcher reads the adapter field on each change instead of
                            // keeping one.
                            adapter = new RtcContactsAdapter(RTCContactsActivity.this, contacts, RTCContactsActivity.this);
                            // The one-argument LinearLayoutManager lays items out vertically in
                            // normal order.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RTCContactsActivity.this);
                            contactsList.setLayoutManager(linearLayoutManager);
                            contactsList.setItemAnimator(new DefaultItemAnimator());
                            contactsList.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        contactsList.setVisibility(View.GONE);
                        noContactsView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(String errorMessage, String jsonerror) {
                // Both arguments are ignored; a fixed message from resources is shown and the list
                // keeps its current state.
                Toast.makeText(RTCContactsActivity.this, RTCContactsActivity.this.getResources().getString(R.string.problem_occured_try_again), Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Shows exactly one of the list and the no-contacts text: true shows the list, false shows the
     * text.
     */
    public static void setListVisible(RTCContactsActivity activity, boolean state) {
        if (state) {
            activity.contactsList.setVisibility(View.VISIBLE);
            activity.noContactsView.setVisibility(View.GONE);
        } else {
            activity.contactsList.setVisibility(View.GONE);
            activity.noContactsView.setVisibility(View.VISIBLE);
        }
    }
}
