/*
 * Maps each of this module's layout resources to the binding class that wraps views inflated from
 * it, and answers the androidx data binding library's lookups. A layout resource id becomes a
 * local number from 1 to 65 through layoutIdKeys. getDataBinder then checks the root view's tag
 * against the expected "layout/<name>_0" string and constructs the matching binding. LayoutTagMap
 * holds the reverse lookup from tag string to resource id, which getLayoutId uses. A layout that
 * is present in a table but has no case in the switch gets null back from getDataBinder rather
 * than a binding.
 */
package com.pelnovan.nmpml;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnovan.nmpml.databinding.ActivityAppliedSmartCardListBinding;
import com.pelnovan.nmpml.databinding.ActivityBusFareBinding;
import com.pelnovan.nmpml.databinding.ActivityLogoutBinding;
import com.pelnovan.nmpml.databinding.ActivityTransactionWebBinding;
import com.pelnovan.nmpml.databinding.SmartCardStepThreeBinding;
import com.pelnovan.nmpml.databinding.RowFareCircularBinding;
import com.pelnovan.nmpml.databinding.ActivityMyGrievanceBinding;
import com.pelnovan.nmpml.databinding.ActivityUpdateAadharDetailsBinding;
import com.pelnovan.nmpml.databinding.CardRegistrationStepTwoBinding;
import com.pelnovan.nmpml.databinding.GrievanceChildBinding;
import com.pelnovan.nmpml.databinding.ActivityCardBlockBinding;
import com.pelnovan.nmpml.databinding.ActivityPaymentBinding;
import com.pelnovan.nmpml.databinding.ActivityViewAllTransactionHistoryBinding;
import com.pelnovan.nmpml.databinding.SmartCardDetailsBinding;
import com.pelnovan.nmpml.databinding.RaiseTicketDetailsBinding;
import com.pelnovan.nmpml.databinding.PinEntryBinding;
import com.pelnovan.nmpml.databinding.GrievanceFormBinding;
import com.pelnovan.nmpml.databinding.ActivityWebViewBinding;
import com.pelnovan.nmpml.databinding.IncludeContactusToolbarBinding;
import com.pelnovan.nmpml.databinding.RowIdProofItemBinding;
import com.pelnovan.nmpml.databinding.ActivityCardRegistrationBinding;
import com.pelnovan.nmpml.databinding.ActivityRegisterBinding;
import com.pelnovan.nmpml.databinding.CategoryBottomSheetBinding;
import com.pelnovan.nmpml.databinding.IncludeSmartCardToolbarBinding;
import com.pelnovan.nmpml.databinding.RowImageRegistrationBinding;
import com.pelnovan.nmpml.databinding.ActivityChangePasswordBinding;
import com.pelnovan.nmpml.databinding.ActivityReplaceCardDetailsBinding;
import com.pelnovan.nmpml.databinding.DialogBlockCardConfirmationBinding;
import com.pelnovan.nmpml.databinding.MergeAvailableBalanceBinding;
import com.pelnovan.nmpml.databinding.LinkedCardRowBinding;
import com.pelnovan.nmpml.databinding.ActivityContactwithusBinding;
import com.pelnovan.nmpml.databinding.ActivitySearchReplaceCardBinding;
import com.pelnovan.nmpml.databinding.DialogNewCardApplySucceedBinding;
import com.pelnovan.nmpml.databinding.RowAppliedCardItemBinding;
import com.pelnovan.nmpml.databinding.RouteDataBinding;
import com.pelnovan.nmpml.databinding.ActivityCovidguidelineBinding;
import com.pelnovan.nmpml.databinding.SearchedRouteListBinding;
import com.pelnovan.nmpml.databinding.DialogRechargeSuccessfulBinding;
import com.pelnovan.nmpml.databinding.RowCardBlockReplaceReasonItemBinding;
import com.pelnovan.nmpml.databinding.SearchedRouteRowBinding;
import com.pelnovan.nmpml.databinding.EndToEndConnectivityBinding;
import com.pelnovan.nmpml.databinding.ActivityShowImageBinding;
import com.pelnovan.nmpml.databinding.DialogReopenGrievanceBinding;
import com.pelnovan.nmpml.databinding.RowCountryStateCityListBinding;
import com.pelnovan.nmpml.databinding.TransactionParentRowBinding;
import com.pelnovan.nmpml.databinding.ActivityFaqsBinding;
import com.pelnovan.nmpml.databinding.ActivitySmartCardRechargeBinding;
import com.pelnovan.nmpml.databinding.DialogReplaceCardSuccessBinding;
import com.pelnovan.nmpml.databinding.RowCspCenterBinding;
import com.pelnovan.nmpml.databinding.TransactionHistoryBinding;
import com.pelnovan.nmpml.databinding.SubmitGrievanceBinding;
import com.pelnovan.nmpml.databinding.SmartCardBinding;
import com.pelnovan.nmpml.databinding.CardInfoBinding;
import com.pelnovan.nmpml.databinding.ScheduleHaltItemBinding;
import com.pelnovan.nmpml.databinding.TransactionDetailsBinding;
import com.pelnovan.nmpml.databinding.LanguageSelectionBindingImpl;
import com.pelnovan.nmpml.databinding.StationSuggestionBindingImpl;
import com.pelnovan.nmpml.databinding.CardIssuanceBindingImpl;
import com.pelnovan.nmpml.databinding.FaqBindingImpl;
import com.pelnovan.nmpml.databinding.TopUpAmountBindingImpl;
import com.pelnovan.nmpml.databinding.ActivityLinkedSmartCardBinding;
import com.pelnovan.nmpml.databinding.TrackByRouteBinding;
import com.pelnovan.nmpml.databinding.SmartCardStepOneBinding;
import com.pelnovan.nmpml.databinding.FaqParentBinding;
import com.pelnovan.nmpml.databinding.TypeRowBinding;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup state lives in two static tables, layoutIdKeys here and LayoutTagMap.tagToLayoutId
 * below, and each is filled by a static block when its class is first used. The instance methods
 * keep no state of their own, so every instance answers the same way. Layouts not listed in
 * layoutIdKeys are reported as unknown: getDataBinder returns null for them before it looks at any
 * tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Turns an R.layout resource id into a local number from 1 to 65, which the switches in
     * getDataBinder test. SparseIntArray.get returns 0 for a key it does not hold, so numbering
     * starts at 1 and 0 means "not one of this module's layouts". The initial capacity of 65
     * equals the number of put calls below, so the array never has to grow while the static block
     * runs.
     */
    public static final SparseIntArray layoutIdKeys = new SparseIntArray(65);

    static {
        // Numbers follow the alphabetical order of the layout names, not any screen flow. The
        // switches test the number, not the resource id, so a number here must equal its case
        // label in getDataBinder. If a number is changed without changing its case, the view is
        // routed to another layout's tag check, which then throws IllegalArgumentException.
        layoutIdKeys.put(R.layout.activity_applied_smart_card_list, 1);
        layoutIdKeys.put(R.layout.activity_bus_fare, 2);
        layoutIdKeys.put(R.layout.activity_card_block, 3);
        // activity_card_block_otp gets number 4, and its case builds PinEntryBinding. The binding
        // class cannot be derived from the layout name; read it from the case.
        layoutIdKeys.put(R.layout.activity_card_block_otp, 4);
        layoutIdKeys.put(R.layout.activity_card_registration, 5);
        layoutIdKeys.put(R.layout.activity_change_password, 6);
        layoutIdKeys.put(R.layout.activity_contactwithus, 7);
        layoutIdKeys.put(R.layout.activity_covidguideline, 8);
        // activity_end_to_end_connectivity (9) builds EndToEndConnectivityBinding, while
        // row_end_to_end_connectivity (50) builds ScheduleHaltItemBinding.
        layoutIdKeys.put(R.layout.activity_end_to_end_connectivity, 9);
        layoutIdKeys.put(R.layout.activity_faqs, 10);
        layoutIdKeys.put(R.layout.activity_grievance, 11);
        layoutIdKeys.put(R.layout.activity_language, 12);
        layoutIdKeys.put(R.layout.activity_linked_smart_card, 13);
        layoutIdKeys.put(R.layout.activity_logout, 14);
        layoutIdKeys.put(R.layout.activity_my_grievance, 15);
        layoutIdKeys.put(R.layout.activity_payment, 16);
        layoutIdKeys.put(R.layout.activity_raise_ticket, 17);
        layoutIdKeys.put(R.layout.activity_register, 18);
        layoutIdKeys.put(R.layout.activity_replace_card_details, 19);
        layoutIdKeys.put(R.layout.activity_search_replace_card, 20);
        layoutIdKeys.put(R.layout.activity_searched_route_list, 21);
        layoutIdKeys.put(R.layout.activity_show_image, 22);
        layoutIdKeys.put(R.layout.activity_smart_card_recharge, 23);
        layoutIdKeys.put(R.layout.activity_smart_card_recharge_module, 24);
        layoutIdKeys.put(R.layout.activity_stop_searchable, 25);
        layoutIdKeys.put(R.layout.activity_track_by_route, 26);
        layoutIdKeys.put(R.layout.activity_transaction_web, 27);
        layoutIdKeys.put(R.layout.activity_update_aadhar_details, 28);
        layoutIdKeys.put(R.layout.activity_view_all_transaction_history, 29);
        layoutIdKeys.put(R.layout.activity_web_view, 30);
        layoutIdKeys.put(R.layout.category_bottomsheet, 31);
        layoutIdKeys.put(R.layout.dialog_block_card_confirmation, 32);
        layoutIdKeys.put(R.layout.dialog_new_card_apply_succeed, 33);
        layoutIdKeys.put(R.layout.dialog_recharge_successful, 34);
        layoutIdKeys.put(R.layout.dialog_reopen_grievance, 35);
        layoutIdKeys.put(R.layout.dialog_replace_card_success, 36);
        layoutIdKeys.put(R.layout.dialog_success, 37);
        // Because numbering is alphabetical, the four registration steps get 38 (four), 39 (one),
        // 40 (three) and 41 (two). These numbers do not follow step order.
        layoutIdKeys.put(R.layout.fragment_card_registration_step_four, 38);
        layoutIdKeys.put(R.layout.fragment_card_registration_step_one, 39);
        layoutIdKeys.put(R.layout.fragment_card_registration_step_three, 40);
        layoutIdKeys.put(R.layout.fragment_card_registration_step_two, 41);
        layoutIdKeys.put(R.layout.include_card_details, 42);
        layoutIdKeys.put(R.layout.include_contactus_toolbar, 43);
        layoutIdKeys.put(R.layout.include_smart_card_toolbar, 44);
        // merge_available_balance (45) is the only layout that also has a case in the View[]
        // overload of getDataBinder.
        layoutIdKeys.put(R.layout.merge_available_balance, 45);
        layoutIdKeys.put(R.layout.row_applied_card_item, 46);
        layoutIdKeys.put(R.layout.row_card_block_replace_reason_item, 47);
        layoutIdKeys.put(R.layout.row_country_state_city_list, 48);
        layoutIdKeys.put(R.layout.row_csp_center, 49);
        // Number 50 is the last one in the first dispatch block: (50 - 1) / 50 = 0.
        layoutIdKeys.put(R.layout.row_end_to_end_connectivity, 50);
        // Number 51 opens the second dispatch block: (51 - 1) / 50 = 1.
        layoutIdKeys.put(R.layout.row_faqs_child, 51);
        layoutIdKeys.put(R.layout.row_faqs_parent, 52);
        layoutIdKeys.put(R.layout.row_fare_circular, 53);
        layoutIdKeys.put(R.layout.row_grievance_child, 54);
        layoutIdKeys.put(R.layout.row_grievance_parent, 55);
        layoutIdKeys.put(R.layout.row_id_proof_item, 56);
        layoutIdKeys.put(R.layout.row_image_registration, 57);
        layoutIdKeys.put(R.layout.row_linked_smart_card, 58);
        layoutIdKeys.put(R.layout.row_route_data, 59);
        layoutIdKeys.put(R.layout.row_searched_route, 60);
        layoutIdKeys.put(R.layout.row_smart_card_transaction_parent, 61);
        layoutIdKeys.put(R.layout.row_smart_card_transaction_ticket_expanded_view, 62);
        layoutIdKeys.put(R.layout.row_smart_card_transaction_top_up_expanded_view, 63);
        layoutIdKeys.put(R.layout.row_top_up_info, 64);
        // 65 is the highest number in use. A 66th layout would still fall in the second block,
        // since (66 - 1) / 50 = 1, but it needs its own inner case there and an entry in
        // LayoutTagMap.
        layoutIdKeys.put(R.layout.row_type_list, 65);
    }

    /**
     * Returns the other mappers that this one relies on; here that is one mapper from the
     * library's baseAdapters package. A new list is built on every call, so a caller that changes
     * the returned list does not affect later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single element added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The class is written out in full because its simple name is the same as this class's
        // name, and an import of it would clash with the class being declared.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a view inflated from layoutId. The path is: resource id, then local
     * number via layoutIdKeys, then block, then case, then tag check, then constructor. It returns
     * null when layoutId is not one of this module's layouts. It throws when the layout is known
     * but the view's tag is missing or does not match that layout. bindingComponent is only passed
     * on to the constructor.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id from outside this module, or 0, is not a key, so this yields 0 and the method
        // skips straight to the final return null.
        int localizedLayoutId = layoutIdKeys.get(layoutId);
        // Stored numbers run from 1 to 65, so "> 0" is exactly the test for "this module's
        // layout".
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong here, so untagged views of
            // foreign layouts are never rejected by this mapper.
            final Object tag = view.getTag();
            // For this module's layouts a tag is required. A missing tag throws RuntimeException,
            // while a wrong tag throws IllegalArgumentException in the cases below.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // layouts are dispatched in blocks of 50
            switch((localizedLayoutId - 1) / 50) {
                // Numbers 1 to 50 land here, because integer division gives (1 - 1) / 50 = 0 up to
                // (50 - 1) / 50 = 0. Number 51 gives 50 / 50 = 1 and goes to the next block. The
                // number is always positive in this branch, so no negative block can arise.
                case 0: {
                    switch(localizedLayoutId) {
                        // Every case follows the same pattern. The tag must equal "layout/" plus
                        // the layout name plus "_0" exactly, compared case-sensitively; if it
                        // does, the listed binding is constructed on the view. equals is called on
                        // the string constant, so a tag that is not a String just fails the
                        // comparison instead of throwing ClassCastException.
                        case 1: {
                            if ("layout/activity_applied_smart_card_list_0".equals(tag)) {
                                return new ActivityAppliedSmartCardListBinding(bindingComponent, view);
                            }
                            // Each case ends in a throw instead of falling through, so a
                            // mismatched tag never reaches another case or the final return null.
                            // The message names the expected layout and echoes the tag that was
                            // received.
                            throw new IllegalArgumentException("The tag for activity_applied_smart_card_list is invalid. Received: " + tag);
                        }
                        case 2: {
                            if ("layout/activity_bus_fare_0".equals(tag)) {
                                return new ActivityBusFareBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_bus_fare is invalid. Received: " + tag);
                        }
                        case 3: {
                            if ("layout/activity_card_block_0".equals(tag)) {
                                return new ActivityCardBlockBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_card_block is invalid. Received: " + tag);
                        }
                        case 4: {
                            if ("layout/activity_card_block_otp_0".equals(tag)) {
                                return new PinEntryBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_card_block_otp is invalid. Received: " + tag);
                        }
                        case 5: {
                            if ("layout/activity_card_registration_0".equals(tag)) {
                                return new ActivityCardRegistrationBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_card_registration is invalid. Received: " + tag);
                        }
                        case 6: {
                            if ("layout/activity_change_password_0".equals(tag)) {
                                return new ActivityChangePasswordBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
                        }
                        case 7: {
                            if ("layout/activity_contactwithus_0".equals(tag)) {
                                return new ActivityContactwithusBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_contactwithus is invalid. Received: " + tag);
                        }
                        case 8: {
                            if ("layout/activity_covidguideline_0".equals(tag)) {
                                return new ActivityCovidguidelineBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_covidguideline is invalid. Received: " + tag);
                        }
                        case 9: {
                            if ("layout/activity_end_to_end_connectivity_0".equals(tag)) {
                                return new EndToEndConnectivityBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_end_to_end_connectivity is invalid. Received: " + tag);
                        }
                        case 10: {
                            if ("layout/activity_faqs_0".equals(tag)) {
                                return new ActivityFaqsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_faqs is invalid. Received: " + tag);
                        }
                        // activity_grievance builds SubmitGrievanceBinding, while
                        // activity_raise_ticket (case 17) builds GrievanceFormBinding. The two are
                        // easy to mix up when editing.
                        case 11: {
                            if ("layout/activity_grievance_0".equals(tag)) {
                                return new SubmitGrievanceBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_grievance is invalid. Received: " + tag);
                        }
                        // Cases 12, 25, 38, 51 and 64 construct classes whose names end in Impl.
                        // Whatever the class, the declared return type is ViewDataBinding, so a
                        // caller that casts the result must cast to the class built here or a
                        // supertype of it.
                        case 12: {
                            if ("layout/activity_language_0".equals(tag)) {
                                return new LanguageSelectionBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
                        }
                        case 13: {
                            if ("layout/activity_linked_smart_card_0".equals(tag)) {
                                return new ActivityLinkedSmartCardBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_linked_smart_card is invalid. Received: " + tag);
                        }
                        case 14: {
                            if ("layout/activity_logout_0".equals(tag)) {
                                return new ActivityLogoutBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_logout is invalid. Received: " + tag);
                        }
                        case 15: {
                            if ("layout/activity_my_grievance_0".equals(tag)) {
                                return new ActivityMyGrievanceBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_my_grievance is invalid. Received: " + tag);
                        }
                        case 16: {
                            if ("layout/activity_payment_0".equals(tag)) {
                                return new ActivityPaymentBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
                        }
                        case 17: {
                            if ("layout/activity_raise_ticket_0".equals(tag)) {
                                return new GrievanceFormBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_raise_ticket is invalid. Received: " + tag);
                        }
                        case 18: {
                            if ("layout/activity_register_0".equals(tag)) {
                                return new ActivityRegisterBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
                        }
                        case 19: {
                            if ("layout/activity_replace_card_details_0".equals(tag)) {
                                return new ActivityReplaceCardDetailsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_replace_card_details is invalid. Received: " + tag);
                        }
                        case 20: {
                            if ("layout/activity_search_replace_card_0".equals(tag)) {
                                return new ActivitySearchReplaceCardBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_search_replace_card is invalid. Received: " + tag);
                        }
                        case 21: {
                            if ("layout/activity_searched_route_list_0".equals(tag)) {
                                return new SearchedRouteListBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_searched_route_list is invalid. Received: " + tag);
                        }
                        case 22: {
                            if ("layout/activity_show_image_0".equals(tag)) {
                                return new ActivityShowImageBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_show_image is invalid. Received: " + tag);
                        }
                        case 23: {
                            if ("layout/activity_smart_card_recharge_0".equals(tag)) {
                                return new ActivitySmartCardRechargeBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_smart_card_recharge is invalid. Received: " + tag);
                        }
                        // activity_smart_card_recharge_module builds SmartCardBinding, while
                        // activity_smart_card_recharge (case 23) builds
                        // ActivitySmartCardRechargeBinding.
                        case 24: {
                            if ("layout/activity_smart_card_recharge_module_0".equals(tag)) {
                                return new SmartCardBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_smart_card_recharge_module is invalid. Received: " + tag);
                        }
                        case 25: {
                            if ("layout/activity_stop_searchable_0".equals(tag)) {
                                return new StationSuggestionBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_stop_searchable is invalid. Received: " + tag);
                        }
                        case 26: {
                            if ("layout/activity_track_by_route_0".equals(tag)) {
                                return new TrackByRouteBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_track_by_route is invalid. Received: " + tag);
                        }
                        case 27: {
                            if ("layout/activity_transaction_web_0".equals(tag)) {
                                return new ActivityTransactionWebBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_transaction_web is invalid. Received: " + tag);
                        }
                        case 28: {
                            if ("layout/activity_update_aadhar_details_0".equals(tag)) {
                                return new ActivityUpdateAadharDetailsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_update_aadhar_details is invalid. Received: " + tag);
                        }
                        case 29: {
                            if ("layout/activity_view_all_transaction_history_0".equals(tag)) {
                                return new ActivityViewAllTransactionHistoryBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_view_all_transaction_history is invalid. Received: " + tag);
                        }
                        case 30: {
                            if ("layout/activity_web_view_0".equals(tag)) {
                                return new ActivityWebViewBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
                        }
                        case 31: {
                            if ("layout/category_bottomsheet_0".equals(tag)) {
                                return new CategoryBottomSheetBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for category_bottomsheet is invalid. Received: " + tag);
                        }
                        case 32: {
                            if ("layout/dialog_block_card_confirmation_0".equals(tag)) {
                                return new DialogBlockCardConfirmationBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_block_card_confirmation is invalid. Received: " + tag);
                        }
                        case 33: {
                            if ("layout/dialog_new_card_apply_succeed_0".equals(tag)) {
                                return new DialogNewCardApplySucceedBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_new_card_apply_succeed is invalid. Received: " + tag);
                        }
                        case 34: {
                            if ("layout/dialog_recharge_successful_0".equals(tag)) {
                                return new DialogRechargeSuccessfulBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_recharge_successful is invalid. Received: " + tag);
                        }
                        case 35: {
                            if ("layout/dialog_reopen_grievance_0".equals(tag)) {
                                return new DialogReopenGrievanceBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_reopen_grievance is invalid. Received: " + tag);
                        }
                        case 36: {
                            if ("layout/dialog_replace_card_success_0".equals(tag)) {
                                return new DialogReplaceCardSuccessBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_replace_card_success is invalid. Received: " + tag);
                        }
                        // dialog_success builds CardInfoBinding, not a class named after the
                        // dialog.
                        case 37: {
                            if ("layout/dialog_success_0".equals(tag)) {
                                return new CardInfoBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_success is invalid. Received: " + tag);
                        }
                        case 38: {
                            if ("layout/fragment_card_registration_step_four_0".equals(tag)) {
                                // Step four is bound by CardIssuanceBindingImpl; steps one to three
                                // use SmartCardStepOneBinding, CardRegistrationStepTwoBinding and
                                // SmartCardStepThreeBinding.
                                return new CardIssuanceBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_card_registration_step_four is invalid. Received: " + tag);
                        }
                        case 39: {
                            if ("layout/fragment_card_registration_step_one_0".equals(tag)) {
                                return new SmartCardStepOneBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_card_registration_step_one is invalid. Received: " + tag);
                        }
                        case 40: {
                            if ("layout/fragment_card_registration_step_three_0".equals(tag)) {
                                return new SmartCardStepThreeBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_card_registration_step_three is invalid. Received: " + tag);
                        }
                        case 41: {
                            if ("layout/fragment_card_registration_step_two_0".equals(tag)) {
                                return new CardRegistrationStepTwoBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_card_registration_step_two is invalid. Received: " + tag);
                        }
                        case 42: {
                            if ("layout/include_card_details_0".equals(tag)) {
                                return new SmartCardDetailsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for include_card_details is invalid. Received: " + tag);
                        }
                        case 43: {
                            if ("layout/include_contactus_toolbar_0".equals(tag)) {
                                return new IncludeContactusToolbarBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for include_contactus_toolbar is invalid. Received: " + tag);
                        }
                        case 44: {
                            if ("layout/include_smart_card_toolbar_0".equals(tag)) {
                                return new IncludeSmartCardToolbarBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for include_smart_card_toolbar is invalid. Received: " + tag);
                        }
                        // The merge layout's binding constructor takes an array of root views.
                        // This overload has only one view, so the view is wrapped in a one-element
                        // array. This is the only case here that does not pass view directly.
                        case 45: {
                            if ("layout/merge_available_balance_0".equals(tag)) {
                                return new MergeAvailableBalanceBinding(bindingComponent, new View[]{view});
                            }
                            throw new IllegalArgumentException("The tag for merge_available_balance is invalid. Received: " + tag);
                        }
                        case 46: {
                            if ("layout/row_applied_card_item_0".equals(tag)) {
                                return new RowAppliedCardItemBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for row_applied_card_item is invalid. Received: " + tag);
                        }
                        case 47: {
                            if ("layout/row_card_block_replace_reason_item_0".equals(tag)) {
                                return new RowCardBlockReplaceReasonItemBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for row_card_block_replace_reason_item is invalid. Received: " + tag);
                        }
                        case 48: {
                            if ("layout/row_country_state_city_list_0".equals(tag)) {
                                return new RowCountryStateCityListBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for row_country_state_city_list is invalid. Received: " + tag);
                        }
                        case 49: {
                            if ("layout/row_csp_center_0".equals(tag)) {
                                return new RowCspCenterBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for row_csp_center is invalid. Received: " + tag);
                        }
                        // Last case of block 0. Its layout name and its binding class name differ;
                        // see the note on row_end_to_end_connectivity in layoutIdKeys.
                        case 50: {
                            if ("layout/row_end_to_end_connectivity_0".equals(tag)) {
                                return new ScheduleHaltItemBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for row_end_to_end_connectivity is invalid. Received: " + tag);
                        }
                    }
                    // Reached only if a number from 1 to 50 had no inner case. With layoutIdKeys
                    // filled as above, every number from 1 to 50 has one, so control leaves this
                    // block through a return or a throw. After the break the method returns null.
                    break;
                }
                // Numbers 51 to 100 would land here; only 51 to 65 are used. For example,
                // row_top_up_info is 64, and (64 - 1) / 50 = 1.
                case 1: {
                    switch(localizedLayoutId) {
                        // Worked path: getLayoutId("layout/row_faqs_child_0") gives
                        // R.layout.row_faqs_child, and layoutIdKeys maps that to 51. (51 - 1) / 50
                        // = 1 selects this block, the tag check passes, and FaqBindingImpl is
                        // built.
                        case 51: {
                            if ("layout/row_faqs_child_0".equals(tag)) {
                                return new FaqBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for row_faqs_child is invalid. Received: " + tag);
                        }
                        case 52: {
                            if ("layout/row_faqs_parent_0".equals(tag)) {
                                return new FaqParentBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for row_faqs_parent is invalid. Received: " + tag);
                        }
                        case 53: {
                            if ("layout/row_fare_circular_0".equals(tag)) {
                                return new RowFareCircularBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for row_fare_circular is invalid. Received: " + tag);
                        }
                        // row_grievance_child builds GrievanceChildBinding, while
                        // row_grievance_parent (case 55) builds RaiseTicketDetailsBinding.
                        case 54: {
                            if ("layout/row_grievance_child_0".equals(tag)) {
                                return new GrievanceChildBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for row_grievance_child is invalid. Received: " + tag);
                        }
                        case 55: {
                            if ("layout/row_grievance_parent_0".equals(tag)) {
                                return new RaiseTicketDetailsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for row_grievance_parent is invalid. Received: " + tag);
                        }
                        case 56: {
                            if ("layout/row_id_proof_item_0".equals(tag)) {
                                return new RowIdProofItemBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for row_id_proof_item is invalid. Received: " + tag);
                        }
                        case 57: {
                            if ("layout/row_image_registration_0".equals(tag)) {
                                return new RowImageRegistrationBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for row_image_registration is invalid. Received: " + tag);
                        }
                        case 58: {
                            if ("layout/row_linked_smart_card_0".equals(tag)) {
                                return new LinkedCardRowBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for row_linked_smart_card is invalid. Received: " + tag);
                        }
                        case 59: {
                            if ("layout/row_route_data_0".equals(tag)) {
                                return new RouteDataBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for row_route_data is invalid. Received: " + tag);
                        }
                        case 60: {
                            if ("layout/row_searched_route_0".equals(tag)) {
                                return new SearchedRouteRowBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for row_searched_route is invalid. Received: " + tag);
                        }
                        case 61: {
                            if ("layout/row_smart_card_transaction_parent_0".equals(tag)) {
                                return new TransactionParentRowBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for row_smart_card_transaction_parent is invalid. Received: " + tag);
                        }
                        // The ticket expanded row builds TransactionHistoryBinding, and the top-up
                        // expanded row (case 63) builds TransactionDetailsBinding. Both sit under
                        // the parent row, which builds TransactionParentRowBinding.
                        case 62: {
                            if ("layout/row_smart_card_transaction_ticket_expanded_view_0".equals(tag)) {
                                return new TransactionHistoryBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for row_smart_card_transaction_ticket_expanded_view is invalid. Received: " + tag);
                        }
                        case 63: {
                            if ("layout/row_smart_card_transaction_top_up_expanded_view_0".equals(tag)) {
                                return new TransactionDetailsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for row_smart_card_transaction_top_up_expanded_view is invalid. Received: " + tag);
                        }
                        case 64: {
                            if ("layout/row_top_up_info_0".equals(tag)) {
                                return new TopUpAmountBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for row_top_up_info is invalid. Received: " + tag);
                        }
                        case 65: {
                            if ("layout/row_type_list_0".equals(tag)) {
                                return new TypeRowBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for row_type_list is invalid. Received: " + tag);
                        }
                    }
                    // Like the break in block 0, this is reached only for a number from 51 to 100
                    // that has no inner case, which none of the stored numbers is.
                    break;
                }
            }
        }
        // null tells the caller that this mapper has no binding for layoutId.
        return null;
    }

    /**
     * Builds the binding for a layout whose root is several sibling views. Only
     * merge_available_balance (45) is handled here. Any other known layout still goes through the
     * null-tag check, then falls out of the switch and gets null, so single-root layouts must use
     * the View overload.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, which guarantees that views[0]
        // exists below. Elements after the first are not examined here.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as in the single-view overload: an unknown id gives 0 and the method returns
        // null.
        int localizedLayoutId = layoutIdKeys.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root view's tag is checked. For a merge with three roots, views[0]
            // must carry "layout/merge_available_balance_0"; the other two are not looked at.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is only one case here, so the number is switched on directly without the block
            // step used in the single-view overload.
            switch(localizedLayoutId) {
                case 45: {
                    if ("layout/merge_available_balance_0".equals(tag)) {
                        // The same array reference that was received is passed on, so the binding
                        // gets every root view in the caller's order.
                        return new MergeAvailableBalanceBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for merge_available_balance is invalid. Received: " + tag);
                }
            }
        }
        // Reached for unknown layouts and for every known layout except number 45.
        return null;
    }

    /**
     * No layout of this module declares variables through the BR table, so no id has a name here.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every localId, including 0 and negative values. The argument is not
        // read.
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder: turns a root tag such as
     * "layout/activity_payment_0" into R.layout.activity_payment through LayoutTagMap. It returns
     * 0 for a null tag or any string not in the map. Android resource ids are never 0, so feeding
     * that 0 back into getDataBinder finds no entry in layoutIdKeys and yields null.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap.get(null) on a map with no null key would also return null and lead to 0, so
        // this check only short-circuits to the same result.
        if (tag == null) {
            return 0;
        }
        // The lookup is exact and case-sensitive. "layout/Activity_payment_0" or a tag with a
        // trailing space gives null here.
        Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
        // Unboxing happens only after the null test, so an absent key gives 0 instead of a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * LayoutTagMap is a separate static class, so its static block runs on the first use of
     * tagToLayoutId, which here is the first getLayoutId call with a non-null tag. It does not run
     * when the outer class is loaded, and getDataBinder never triggers it.
     */
    public static class LayoutTagMap {

        /**
         * Keys are the exact tag strings that getDataBinder compares against, and values are the
         * R.layout ids used as keys in layoutIdKeys. HashMap rounds the initial capacity of 65 up
         * to a 128-slot table with a threshold of 96 at load factor 0.75, so the 65 puts below
         * cause no resize.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(65);

        static {
            // Each string must be identical to the one in the matching case of getDataBinder.
            // Otherwise getLayoutId returns an id whose binding then fails its tag check and
            // throws IllegalArgumentException.
            tagToLayoutId.put("layout/activity_applied_smart_card_list_0", R.layout.activity_applied_smart_card_list);
            tagToLayoutId.put("layout/activity_bus_fare_0", R.layout.activity_bus_fare);
            tagToLayoutId.put("layout/activity_card_block_0", R.layout.activity_card_block);
            // The tag is mapped to activity_card_block_otp's id even though that layout's binding
            // class is PinEntryBinding; only layout names appear in this table.
            tagToLayoutId.put("layout/activity_card_block_otp_0", R.layout.activity_card_block_otp);
            tagToLayoutId.put("layout/activity_card_registration_0", R.layout.activity_card_registration);
            tagToLayoutId.put("layout/activity_change_password_0", R.layout.activity_change_password);
            tagToLayoutId.put("layout/activity_contactwithus_0", R.layout.activity_contactwithus);
            tagToLayoutId.put("layout/activity_covidguideline_0", R.layout.activity_covidguideline);
            tagToLayoutId.put("layout/activity_end_to_end_connectivity_0", R.layout.activity_end_to_end_connectivity);
            tagToLayoutId.put("layout/activity_faqs_0", R.layout.activity_faqs);
            tagToLayoutId.put("layout/activity_grievance_0", R.layout.activity_grievance);
            tagToLayoutId.put("layout/activity_language_0", R.layout.activity_language);
            tagToLayoutId.put("layout/activity_linked_smart_card_0", R.layout.activity_linked_smart_card);
            tagToLayoutId.put("layout/activity_logout_0", R.layout.activity_logout);
            tagToLayoutId.put("layout/activity_my_grievance_0", R.layout.activity_my_grievance);
            tagToLayoutId.put("layout/activity_payment_0", R.layout.activity_payment);
            tagToLayoutId.put("layout/activity_raise_ticket_0", R.layout.activity_raise_ticket);
            tagToLayoutId.put("layout/activity_register_0", R.layout.activity_register);
            tagToLayoutId.put("layout/activity_replace_card_details_0", R.layout.activity_replace_card_details);
            tagToLayoutId.put("layout/activity_search_replace_card_0", R.layout.activity_search_replace_card);
            tagToLayoutId.put("layout/activity_searched_route_list_0", R.layout.activity_searched_route_list);
            tagToLayoutId.put("layout/activity_show_image_0", R.layout.activity_show_image);
            tagToLayoutId.put("layout/activity_smart_card_recharge_0", R.layout.activity_smart_card_recharge);
            tagToLayoutId.put("layout/activity_smart_card_recharge_module_0", R.layout.activity_smart_card_recharge_module);
            tagToLayoutId.put("layout/activity_stop_searchable_0", R.layout.activity_stop_searchable);
            tagToLayoutId.put("layout/activity_track_by_route_0", R.layout.activity_track_by_route);
            tagToLayoutId.put("layout/activity_transaction_web_0", R.layout.activity_transaction_web);
            tagToLayoutId.put("layout/activity_update_aadhar_details_0", R.layout.activity_update_aadhar_details);
            tagToLayoutId.put("layout/activity_view_all_transaction_history_0", R.layout.activity_view_all_transaction_history);
            tagToLayoutId.put("layout/activity_web_view_0", R.layout.activity_web_view);
            tagToLayoutId.put("layout/category_bottomsheet_0", R.layout.category_bottomsheet);
            tagToLayoutId.put("layout/dialog_block_card_confirmation_0", R.layout.dialog_block_card_confirmation);
            tagToLayoutId.put("layout/dialog_new_card_apply_succeed_0", R.layout.dialog_new_card_apply_succeed);
            tagToLayoutId.put("layout/dialog_recharge_successful_0", R.layout.dialog_recharge_successful);
            tagToLayoutId.put("layout/dialog_reopen_grievance_0", R.layout.dialog_reopen_grievance);
            tagToLayoutId.put("layout/dialog_replace_card_success_0", R.layout.dialog_replace_card_success);
            tagToLayoutId.put("layout/dialog_success_0", R.layout.dialog_success);
            tagToLayoutId.put("layout/fragment_card_registration_step_four_0", R.layout.fragment_card_registration_step_four);
            tagToLayoutId.put("layout/fragment_card_registration_step_one_0", R.layout.fragment_card_registration_step_one);
            tagToLayoutId.put("layout/fragment_card_registration_step_three_0", R.layout.fragment_card_registration_step_three);
            tagToLayoutId.put("layout/fragment_card_registration_step_two_0", R.layout.fragment_card_registration_step_two);
            tagToLayoutId.put("layout/include_card_details_0", R.layout.include_card_details);
            tagToLayoutId.put("layout/include_contactus_toolbar_0", R.layout.include_contactus_toolbar);
            tagToLayoutId.put("layout/include_smart_card_toolbar_0", R.layout.include_smart_card_toolbar);
            // The merge layout is listed like the others; the tag-to-id mapping does not depend on
            // how many root views a layout has.
            tagToLayoutId.put("layout/merge_available_balance_0", R.layout.merge_available_balance);
            tagToLayoutId.put("layout/row_applied_card_item_0", R.layout.row_applied_card_item);
            tagToLayoutId.put("layout/row_card_block_replace_reason_item_0", R.layout.row_card_block_replace_reason_item);
            tagToLayoutId.put("layout/row_country_state_city_list_0", R.layout.row_country_state_city_list);
            tagToLayoutId.put("layout/row_csp_center_0", R.layout.row_csp_center);
            tagToLayoutId.put("layout/row_end_to_end_connectivity_0", R.layout.row_end_to_end_connectivity);
            tagToLayoutId.put("layout/row_faqs_child_0", R.layout.row_faqs_child);
            tagToLayoutId.put("layout/row_faqs_parent_0", R.layout.row_faqs_parent);
            tagToLayoutId.put("layout/row_fare_circular_0", R.layout.row_fare_circular);
            tagToLayoutId.put("layout/row_grievance_child_0", R.layout.row_grievance_child);
            tagToLayoutId.put("layout/row_grievance_parent_0", R.layout.row_grievance_parent);
            tagToLayoutId.put("layout/row_id_proof_item_0", R.layout.row_id_proof_item);
            tagToLayoutId.put("layout/row_image_registration_0", R.layout.row_image_registration);
            tagToLayoutId.put("layout/row_linked_smart_card_0", R.layout.row_linked_smart_card);
            tagToLayoutId.put("layout/row_route_data_0", R.layout.row_route_data);
            tagToLayoutId.put("layout/row_searched_route_0", R.layout.row_searched_route);
            tagToLayoutId.put("layout/row_smart_card_transaction_parent_0", R.layout.row_smart_card_transaction_parent);
            tagToLayoutId.put("layout/row_smart_card_transaction_ticket_expanded_view_0", R.layout.row_smart_card_transaction_ticket_expanded_view);
            tagToLayoutId.put("layout/row_smart_card_transaction_top_up_expanded_view_0", R.layout.row_smart_card_transaction_top_up_expanded_view);
            tagToLayoutId.put("layout/row_top_up_info_0", R.layout.row_top_up_info);
            // Last of 65 entries, in the same order as layoutIdKeys. A new layout needs an entry
            // in both tables and a case in getDataBinder.
            tagToLayoutId.put("layout/row_type_list_0", R.layout.row_type_list);
        }
    }
}
