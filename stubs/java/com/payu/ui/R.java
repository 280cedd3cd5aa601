// Stand-in for PayU's checkout SDK: its resource ids (view ids are set on views built in code; the
// rest name the stand-in's resources in src/main/res/values/payu_checkout.xml).
package com.payu.ui;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int fragment_container = 0x7e010001;
        public static final int img_merchant_logo = 0x7e010002;
        public static final int btnNo = 0x7e010003;
        public static final int tvYes = 0x7e010004;
        public static final int ivCloseIcon = 0x7e010005;
        public static final int rlOfferToolbar = 0x7e010006;
        public static final int offersContainer = 0x7e010007;
        public static final int tvBankName = 0x7e010008;
        public static final int tvPaymentOption = 0x7e010009;
        public static final int tvPaymentOptionDetail = 0x7e01000a;
        public static final int tvAmount = 0x7e01000b;
        public static final int btnPay = 0x7e01000c;
        public static final int rlSavedCardBottomSheet = 0x7e01000d;
        public static final int transparentView = 0x7e01000e;
        public static final int tvTxn = 0x7e01000f;
        public static final int tvSubtotalAmountValue = 0x7e010010;
        public static final int tvConvenienceFeeValue = 0x7e010011;
        public static final int tvGSTValue = 0x7e010012;
        public static final int tvGstView = 0x7e010013;
        public static final int tvConvenienceFeeView = 0x7e010014;
        public static final int llSiOrderDetails = 0x7e010015;
        public static final int tv_amount_value = 0x7e010016;
        public static final int tv_start_date_value = 0x7e010017;
        public static final int tv_end_date_value = 0x7e010018;
        public static final int rlList = 0x7e010019;
        public static final int rcvCardDetails = 0x7e01001a;
        public static final int ivPaymentOptionIcon = 0x7e01001b;

        private id() {
        }
    }

    public static final class string {
        public static final int pay_merchant = com.nmpml.R.string.pay_merchant;
        public static final int payu_si_header_summary_start_with_free_trial = com.nmpml.R.string.payu_si_header_summary_start_with_free_trial;
        public static final int payu_si_header_summary_start_without_free_trial = com.nmpml.R.string.payu_si_header_summary_start_without_free_trial;
        public static final int payu_txn_id_s = com.nmpml.R.string.payu_txn_id_s;
        public static final int amount_with_rupee_symbol = com.nmpml.R.string.amount_with_rupee_symbol;

        private string() {
        }
    }

    public static final class dimen {
        public static final int payu_dimen_0dp = com.nmpml.R.dimen.payu_dimen_0dp;
        public static final int payu_dimen_4dp = com.nmpml.R.dimen.payu_dimen_4dp;
        public static final int payu_ck_right_padding_negative = com.nmpml.R.dimen.payu_ck_right_padding_negative;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int payu_credit_debit_cards = com.nmpml.R.drawable.payu_credit_debit_cards;

        private drawable() {
        }
    }
}
