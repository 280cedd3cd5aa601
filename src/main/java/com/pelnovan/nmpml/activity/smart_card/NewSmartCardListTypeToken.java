/*
 * Gson type token for a GenericApiResponse holding a List of NewSmartCardResponse, which lets the
 * response listener parse that generic type at runtime; the constructor does not store its
 * argument.
 */
package com.pelnovan.nmpml.activity.smart_card;

import com.google.gson.reflect.TypeToken;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.api.bean.smart_card_recharge.NewSmartCardResponse;

import java.util.List;

public class NewSmartCardListTypeToken extends TypeToken<GenericApiResponse<List<NewSmartCardResponse>>> {
    public NewSmartCardListTypeToken(NewSmartCardResponseListener newSmartCardResponseListener) {
    }
}
