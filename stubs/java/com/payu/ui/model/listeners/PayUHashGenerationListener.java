// Stand-in for PayU's checkout SDK: receives the hashes the merchant app computed.
package com.payu.ui.model.listeners;

import java.util.HashMap;

public interface PayUHashGenerationListener {
    void onHashGenerated(HashMap<String, String> map);
}
