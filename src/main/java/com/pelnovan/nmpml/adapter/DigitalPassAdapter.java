/*
 * Binds each DigitalPassList to a pass card in a RecyclerView. onBindViewHolder picks the title
 * and colours from the pass type ID. The request status ID then decides which of the pay-now and
 * remark panels show, and the status label comes from the activation and expiry flags. Each bind
 * attaches a DigitalPassClickListener to the button row and a PassPayClickListener to the pay-now
 * view. Both get this adapter and the holder, so they read items and callback from here at click
 * time.
 */
package com.pelnovan.nmpml.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.activity.digital_pass.PassStatus;
import com.pelnovan.nmpml.activity.digital_pass.PassType;
import com.pelnovan.nmpml.api.bean.DigitalPassListModal.DigitalPassList;
import com.pelnovan.nmpml.utils.AppUtils;
import com.nmpml.R;

import java.util.ArrayList;

/*
 * DigitalPassAdapter : To display all the digital passes
 * and hands their clicks to the callback.
 */
public class DigitalPassAdapter extends RecyclerView.Adapter {

    /**
     * Used only in onBindViewHolder to look up strings and colours; inflation uses the parent's
     * context instead.
     */
    public Context context;
    /**
     * This is the caller's list itself, not a copy. The click listeners index it with the holder's
     * adapter position, so any change to it must be followed by a notify call to keep rows and
     * positions in step.
     */
    public ArrayList<DigitalPassList> items;
    /**
     * Not called in this adapter; the click listeners read it when a row is tapped.
     * PassPayClickListener casts it to PassItemClickListener, so it must be that type for paying
     * to work.
     */
    public DigitalPassCallback callback;

    public DigitalPassAdapter(Context context, ArrayList<DigitalPassList> items,  DigitalPassCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.digital_pass_list_item, parent, false);
        return new DigitalPassViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder creates only DigitalPassViewHolder instances.
        final DigitalPassViewHolder viewHolder = (DigitalPassViewHolder) holder;
        final DigitalPassList item = items.get(i);

        // With a null name the view keeps its current text, which on a recycled holder is the name
        // of the item last bound to it.
        if (item.getStrFullName() != null) {
            viewHolder.applicantNameView.setText(item.getStrFullName());
        }

        // The pass type ID chooses title and colours. Route-specific and unknown types share one
        // colour set. Only the student pass starts with the pay-now panel visible, and the status
        // check below sets that panel again for every item.
        if (item.getIntPassTypeID() == PassType.RouteSpecificPass.getValue()) {
            viewHolder.passIdView.setText(context.getString(R.string.route_specific_pass));
            viewHolder.headerLayout.setBackgroundColor(context.getResources().getColor(R.color.mopass_bhuw_color_header));
            viewHolder.midLayout.setBackgroundColor(context.getResources().getColor(R.color.mopass_bhuw_color));
            viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.mopass_bhuw_color_header));
            viewHolder.activationStatusLayout.setVisibility(View.VISIBLE);
            viewHolder.payNowLayout.setVisibility(View.GONE);
            viewHolder.remarkLayout.setVisibility(View.GONE);
        } else if (item.getIntPassTypeID() == PassType.OpenEndedPass.getValue()) {
            viewHolder.passIdView.setText(context.getString(R.string.open_ended_pass));
            viewHolder.headerLayout.setBackgroundColor(context.getResources().getColor(R.color.mopass_magic_color_header));
            viewHolder.midLayout.setBackgroundColor(context.getResources().getColor(R.color.mopass_magic_color));
            viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.mopass_magic_color_header));
            viewHolder.activationStatusLayout.setVisibility(View.VISIBLE);
            viewHolder.payNowLayout.setVisibility(View.GONE);
            viewHolder.remarkLayout.setVisibility(View.GONE);
        }else if (item.getIntPassTypeID() == PassType.StudentPass.getValue()) {
            viewHolder.passIdView.setText(context.getString(R.string.student_pass));
            viewHolder.headerLayout.setBackgroundColor(context.getResources().getColor(R.color.student_pass_color_header));
            viewHolder.midLayout.setBackgroundColor(context.getResources().getColor(R.color.student_pass_color));
            viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.student_pass_color_header));
            viewHolder.activationStatusLayout.setVisibility(View.VISIBLE);
            viewHolder.payNowLayout.setVisibility(View.VISIBLE);
            viewHolder.remarkLayout.setVisibility(View.GONE);
        }else {
            // Unknown type IDs show the item's own pass type text instead of a fixed string
            // resource.
            viewHolder.passIdView.setText(AppUtils.naIfEmpty(item.getStrPassType()));
            viewHolder.headerLayout.setBackgroundColor(context.getResources().getColor(R.color.mopass_bhuw_color_header));
            viewHolder.midLayout.setBackgroundColor(context.getResources().getColor(R.color.mopass_bhuw_color));
            viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.mopass_bhuw_color_header));
            // INVISIBLE, unlike GONE, keeps the panel's space in the card layout.
            viewHolder.activationStatusLayout.setVisibility(View.INVISIBLE);
            viewHolder.payNowLayout.setVisibility(View.GONE);
            viewHolder.remarkLayout.setVisibility(View.GONE);
        }

        viewHolder.validFromView.setText(AppUtils.naIfEmpty(item.getDtePassActivationDate()));
        viewHolder.activationStatusView.setText(AppUtils.naIfEmpty(item.getStrStatus()));
        viewHolder.expireOnView.setText(AppUtils.naIfEmpty(item.getDtePassExpiryDate()));


        // Three fields are joined with '|' into one line, so service type A, category B and
        // frequency C read as 'A|B|C'.
        viewHolder.passTypeView.setText(AppUtils.naIfEmpty(item.getStrServiceType())
                + "|" + AppUtils.naIfEmpty(item.getStrPassengerCategory())
                + "|" + AppUtils.naIfEmpty(item.getStrPassFrequency()));

        viewHolder.referenceNoView.setText(AppUtils.naIfEmpty(item.getPassReferenceNo()));
        viewHolder.paymentOrderView.setText(AppUtils.naIfEmpty(item.getPaymentOrderNo()));

        viewHolder.fromStationView.setText(AppUtils.naIfEmpty(item.getStrFromStation()));
        viewHolder.toStationView.setText(AppUtils.naIfEmpty(item.getStrToStation()));
        viewHolder.remarkView.setText(AppUtils.naIfEmpty(item.getStrStatusRemarks()));

        viewHolder.requestedDateView.setText(AppUtils.naIfEmpty("" + item.getIntRequestStatusID()));

        // Student passes show the issue date as the requested date and the activation date as the
        // issue date. Every other type shows the issue date in both fields.
        if (item.getIntPassTypeID() == PassType.StudentPass.getValue()) {
            viewHolder.requestedDateView.setText(AppUtils.naIfEmpty(item.getDteIssueDate()));
            viewHolder.issueDateView.setText(AppUtils.naIfEmpty(item.getDtePassActivationDate()));
        } else {
            viewHolder.requestedDateView.setText(AppUtils.naIfEmpty(item.getDteIssueDate()));
            viewHolder.issueDateView.setText(AppUtils.naIfEmpty(item.getDteIssueDate()));
        }

        // The amount is appended as the item returns it, with no formatting: the rs string, a
        // space, then for example '250'.
        viewHolder.fareView.setText(context.getResources().getString(R.string.rs) +" " +item.getPassAmount());

        // This runs after the type branch and overrides its pay-now and remark visibility. A
        // student pass whose status is rejected ends with pay-now gone and the remark shown, and
        // only a payment-pending status leaves pay-now visible.
        if (item.getIntRequestStatusID() == PassStatus.paymentPendingStatusId.getType()) {
            viewHolder.payNowLayout.setVisibility(View.VISIBLE);
            viewHolder.remarkLayout.setVisibility(View.GONE);
        } else if (item.getIntRequestStatusID() == PassStatus.rejectedStatusId.getType()) {
            viewHolder.payNowLayout.setVisibility(View.GONE);
            viewHolder.remarkLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.payNowLayout.setVisibility(View.GONE);
            viewHolder.remarkLayout.setVisibility(View.GONE);
        }

        // Once activation has started, an expired pass shows expired and any other shows running.
        // Before activation the expired flag is ignored: verification or payment-pending statuses
        // show in progress, and any other status shows inactive.
        boolean isExpired = item.getIsExpired();
        boolean activationDateStart = item.isActivationDateStarted();

        if (activationDateStart) {
            if (isExpired) {
                viewHolder.passStatusView.setText(context.getString(R.string.expired));
            } else {
                viewHolder.passStatusView.setText(context.getString(R.string.running_pass));
            }
        } else {
            if (item.getIntRequestStatusID() == PassStatus.passVerificationStatusId.getType()
                    ||
                    item.getIntRequestStatusID() == PassStatus.paymentPendingStatusId.getType()) {
                viewHolder.passStatusView.setText(context.getString(R.string.inprogress));
            } else {
                viewHolder.passStatusView.setText(context.getString(R.string.inactive));
            }
        }

        // New listeners are made on each bind because they hold this holder. They read its adapter
        // position when clicked, not the bind position i.
        viewHolder.buttonLayout.setOnClickListener(new DigitalPassClickListener(this,viewHolder));
        viewHolder.payNowView.setOnClickListener(new PassPayClickListener(this,viewHolder));


    }

    /**
     * Implemented by the screen that lists passes; PassPayClickListener expects it to be a
     * PassItemClickListener.
     */
    public interface DigitalPassCallback {
        void onPassSelected(DigitalPassList pass);
    }

    /**
     * Looks up each view once per inflated row, so binds only set values. All IDs come from
     * digital_pass_list_item, and a missing ID leaves its field null.
     */
    public class DigitalPassViewHolder extends RecyclerView.ViewHolder {
        public TextView passIdView;
        public TextView passStatusView;
        public TextView validFromView;
        public TextView expireOnView;
        public TextView passTypeView;
        public TextView issueDateView;
        public TextView referenceNoView;
        public TextView paymentOrderView;
        public TextView fromStationView;
        public TextView toStationView;
        public TextView activationStatusView;
        public TextView fareView;
        public TextView remarkView;
        public TextView payNowView;
        public RecyclerView routesRecycler;
        public LinearLayout headerLayout;
        public LinearLayout midLayout;
        public LinearLayout buttonLayout;
        public CardView cardView;
        public LinearLayout activationStatusLayout;
        public LinearLayout payNowLayout;
        public LinearLayout remarkLayout;
        public TextView passDateView;
        public TextView requestedDateView;
        public TextView applicantNameView;

        public DigitalPassViewHolder(View view) {
            super(view);
            passIdView = (TextView) view.findViewById(R.id.tv_DigitalPassAdapter_PassUniqueId);
            passStatusView = (TextView) view.findViewById(R.id.tv_DigitalPassAdapter_PassStatus);
            validFromView = view.findViewById(R.id.tv_DigitalPassAdapter_ValidFrom);
            expireOnView = view.findViewById(R.id.tv_DigitalPassAdapter_ExpireOn);
            passTypeView = view.findViewById(R.id.tv_DigitalPassAdapter_PassType);
            issueDateView = view.findViewById(R.id.tv_DigitalPassAdapter_IssueDate);
            paymentOrderView = view.findViewById(R.id.tv_DigitalPassAdapter_PaymentOrderNo);
            referenceNoView = view.findViewById(R.id.tv_DigitalPassAdapter_ReferenceNo);
            fromStationView = view.findViewById(R.id.tv_DigitalPassAdapter_FromStation);
            toStationView = view.findViewById(R.id.tv_DigitalPassAdapter_ToStation);
            activationStatusView = view.findViewById(R.id.tv_DigitalPassAdapter_PassActivationStatus);
            fareView = view.findViewById(R.id.tv_DigitalPassAdapter_PassFare);
            remarkView = view.findViewById(R.id.tv_DigitalPassAdapter_StudentRemark);
            payNowView = view.findViewById(R.id.tv_DigitalPassAdapter_PayNow);

            passDateView = view.findViewById(R.id.tv_DigitalPassAdapter_PassDate);
            requestedDateView = view.findViewById(R.id.tv_DigitalPassAdapter_RequestedDate);

            headerLayout = view.findViewById(R.id.ll_DigitalPassAdapter_PassHeader);
            midLayout = view.findViewById(R.id.ll_DigitalPassAdapter_llmidlayout);

            buttonLayout = view.findViewById(R.id.ll_DigitalPassAdapter_PassBtn);
            activationStatusLayout = view.findViewById(R.id.ll_DigitalPassAdapter_PassActivationStatusLayout);
            payNowLayout = view.findViewById(R.id.ll_DigitalPassAdapter_PayNowLayout);
            remarkLayout = view.findViewById(R.id.ll_DigitalPassAdapter_RemarkLayout);

            cardView = view.findViewById(R.id.cv_DigitalPassAdapter_cardview);
            routesRecycler = view.findViewById(R.id.rv_DigitalPassAdapter_RoutesDetails);

            applicantNameView = view.findViewById(R.id.tvApplicantName);
        }
    }
}
