// Stand-in for PayU's checkout SDK: a note shown in the checkout header, optionally per payment type.
package com.payu.base.models;

import java.util.ArrayList;

public class CustomNote {
    private final String custom_note;
    private final ArrayList<PaymentType> custom_note_category;

    public CustomNote(String custom_note, ArrayList<PaymentType> custom_note_category) {
        this.custom_note = custom_note;
        this.custom_note_category = custom_note_category;
    }

    public String getCustom_note() {
        return custom_note;
    }

    public ArrayList<PaymentType> getCustom_note_category() {
        return custom_note_category;
    }
}
