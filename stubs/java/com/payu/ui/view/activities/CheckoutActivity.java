// Stand-in for PayU's checkout SDK: the checkout screen, built in code, showing the open checkout.
package com.payu.ui.view.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.ImageParam;
import com.payu.base.models.PayUOfferDetails;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.SavedCardOption;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.viewmodel.CheckoutViewModel;

import java.util.ArrayList;

public class CheckoutActivity extends AppCompatActivity implements View.OnClickListener {
    public CheckoutViewModel viewModel;
    public ViewGroup parentLayout;
    public CollapsingToolbarLayout toolbarLayout;
    public CollapsingToolbarLayout collapsingToolbar;
    public String toolbarTitle;
    public TextView ctaTimer;
    public ImageView toolbarIcon;
    public TextView headerItemsText;
    public ArrayList<String> headerItems = new ArrayList<>();
    public ImageView bankLogo;
    public float bankLogoSize;
    public View contentView;
    public View sideView;
    public ArrayList<String> cardDetails = new ArrayList<>();
    public View toggledView;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public LinearLayout loadingLayout;
    public TextView statusTextView;
    public TextView infoTextView;
    public PaymentOption selectedPaymentOption;
    public PaymentOption pendingOption;
    public Fragment offersFragment;
    public ArrayList<PayUOfferDetails> offersList = new ArrayList<>();
    public Button payButton;
    public RelativeLayout savedCardBottomSheet;
    public View transparentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        parentLayout = root;

        AppBarLayout appBar = new AppBarLayout(this);
        toolbarLayout = new CollapsingToolbarLayout(this);
        collapsingToolbar = toolbarLayout;
        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.VERTICAL);
        LinearLayout headerRow = new LinearLayout(this);
        toolbarIcon = add(headerRow, new ImageView(this), View.NO_ID);
        bankLogoSize = 48 * getResources().getDisplayMetrics().density;
        bankLogo = add(headerRow, new ImageView(this), R.id.img_merchant_logo);
        bankLogo.setLayoutParams(new LinearLayout.LayoutParams((int) bankLogoSize, (int) bankLogoSize));
        ctaTimer = add(headerRow, new TextView(this), View.NO_ID);
        header.addView(headerRow);
        headerItemsText = add(header, new TextView(this), View.NO_ID);
        toolbarLayout.addView(header);
        appBar.addView(toolbarLayout);
        root.addView(appBar);

        loadingLayout = add(root, new LinearLayout(this), View.NO_ID);
        loadingLayout.addView(new ProgressBar(this));
        statusTextView = add(root, new TextView(this), View.NO_ID);
        infoTextView = add(root, new TextView(this), View.NO_ID);
        add(root, new FrameLayout(this), R.id.fragment_container);
        contentView = add(root, buildContentView(), View.NO_ID);
        sideView = add(root, buildSideView(), View.NO_ID);
        toggledView = add(root, new TextView(this), View.NO_ID);
        toggledView.setVisibility(View.GONE);
        setContentView(root);

        viewModel = new ViewModelProvider(this).get(CheckoutViewModel.class);
        viewModel.merchantName.observe(this, new ToolbarTitleObserver<String>(this));
        viewModel.merchantLogo.observe(this, new MerchantLogoObserver<>(this));
        viewModel.summary.observe(this, summary -> headerItemsText.setText(summary));
        viewModel.amount.observe(this, amount -> ctaTimer.setText(amount));
        viewModel.loading.observe(this, new LoadingVisibilityObserver<>(this));
        viewModel.confirmVisible.observe(this, new ConfirmButtonsObserver<>(this));
        viewModel.fragmentRequest.observe(this, new FragmentSwapObserver<>(this));
        viewModel.paymentOption.observe(this, new PaymentOptionObserver<>(this));
        viewModel.savedCardOption.observe(this, new SavedCardObserver<>(this));
        viewModel.sodexoCardOption.observe(this, new SodexoCardObserver<>(this));
        viewModel.offersVisible.observe(this, new OffersSheetObserver<>(this));
        viewModel.summaryVisible.observe(this, new SummaryViewBinder<Boolean>(this));
        viewModel.hideKeyboard.observe(this, new HideKeyboardObserver<Boolean>(this));
        viewModel.toggledViewVisible.observe(this, new LayoutVisibilityObserver<Boolean>(this));
        viewModel.exitCheckout.observe(this, exit -> {
            if (exit) {
                finish();
            }
        });
        appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        root.post(new CheckoutInitRunnable(this));
    }

    private View buildContentView() {
        LinearLayout view = new LinearLayout(this);
        view.setOrientation(LinearLayout.VERTICAL);
        add(view, new ImageView(this), R.id.ivPaymentOptionIcon);
        add(view, new TextView(this), R.id.tvBankName);
        add(view, new TextView(this), R.id.tvPaymentOption);
        add(view, new TextView(this), R.id.tvPaymentOptionDetail);
        add(view, new TextView(this), R.id.tvAmount);
        add(view, new Button(this), R.id.btnPay).setText("Pay");
        RelativeLayout offerToolbar = add(view, new RelativeLayout(this), R.id.rlOfferToolbar);
        add(offerToolbar, new ImageView(this), R.id.ivCloseIcon);
        add(view, new FrameLayout(this), R.id.offersContainer);
        RelativeLayout sheet = add(view, new RelativeLayout(this), R.id.rlSavedCardBottomSheet);
        sheet.setVisibility(View.GONE);
        add(view, new View(this), R.id.transparentView);
        add(view, new Button(this), R.id.btnNo).setText("No");
        add(view, new TextView(this), R.id.tvYes).setText("Yes");
        return view;
    }

    private View buildSideView() {
        LinearLayout view = new LinearLayout(this);
        view.setOrientation(LinearLayout.VERTICAL);
        add(view, new TextView(this), R.id.tvTxn);
        add(view, new TextView(this), R.id.tvSubtotalAmountValue);
        LinearLayout fee = add(view, new LinearLayout(this), R.id.tvConvenienceFeeView);
        add(fee, new TextView(this), R.id.tvConvenienceFeeValue);
        LinearLayout gst = add(view, new LinearLayout(this), R.id.tvGstView);
        add(gst, new TextView(this), R.id.tvGSTValue);
        LinearLayout si = add(view, new LinearLayout(this), R.id.llSiOrderDetails);
        si.setVisibility(View.GONE);
        add(si, new TextView(this), R.id.tv_amount_value);
        add(si, new TextView(this), R.id.tv_start_date_value);
        add(si, new TextView(this), R.id.tv_end_date_value);
        RelativeLayout list = add(view, new RelativeLayout(this), R.id.rlList);
        add(list, new RecyclerView(this), R.id.rcvCardDetails);
        add(view, new ImageView(this), R.id.ivCloseIcon);
        return view;
    }

    private static <T extends View> T add(ViewGroup parent, T child, int id) {
        child.setId(id);
        parent.addView(child);
        return child;
    }

    /** Shows the chosen option; its Pay button pays with it. */
    public void showPaymentOption(PaymentOption option, View view) {
        if (view == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.tvBankName)).setText(option.getBankName());
        ((TextView) view.findViewById(R.id.tvPaymentOption)).setText(String.valueOf(option.getPaymentType()));
        BaseApiLayer apiLayer = SdkUiInitializer.getApiLayer();
        if (apiLayer != null) {
            apiLayer.getImageForPaymentOption(new ImageParam(option, true, R.drawable.payu_credit_debit_cards), new PaymentImageCallback(view));
        }
        payButton = view.findViewById(R.id.btnPay);
        payButton.setOnClickListener(v -> {
            BaseApiLayer layer = SdkUiInitializer.getApiLayer();
            if (layer != null) {
                layer.makePayment(option);
            }
            finish();
        });
    }

    /** Shows a saved card with its bottom sheet; a tap on the overlay hides the sheet. */
    public void showSavedCardOption(SavedCardOption option, View view) {
        showPaymentOption(option, view);
        savedCardBottomSheet = view.findViewById(R.id.rlSavedCardBottomSheet);
        savedCardBottomSheet.setVisibility(View.VISIBLE);
        transparentView = view.findViewById(R.id.transparentView);
        transparentView.setOnClickListener(this);
    }

    public static void closeOffersSheet(CheckoutActivity activity) {
        View container = activity.contentView != null ? activity.contentView.findViewById(R.id.offersContainer) : null;
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        if (activity.viewModel != null) {
            activity.viewModel.offersVisible.setValue(Boolean.FALSE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == transparentView && savedCardBottomSheet != null) {
            savedCardBottomSheet.setVisibility(View.GONE);
        }
    }
}
