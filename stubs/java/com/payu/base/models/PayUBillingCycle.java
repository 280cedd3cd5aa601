// Stand-in for PayU's checkout SDK: how often a standing-instruction payment repeats.
package com.payu.base.models;

public enum PayUBillingCycle {
    DAILY, WEEKLY, MONTHLY, YEARLY, ONCE, ADHOC
}
