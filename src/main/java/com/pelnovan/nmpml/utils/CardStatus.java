/*
 * Card and application lifecycle states, each with a fixed numeric code from 1 for New up to 26
 * for Refund. The constants are declared in descending code order, so ordinal() is not the code:
 * Refund has ordinal 0 and value 26, and in general value equals 26 minus the ordinal. Use
 * getValue for the code.
 */
package com.pelnovan.nmpml.utils;

public enum CardStatus {

    Refund(26),
    TopUp_Payment_Failed(25),
    TopUp_Successful(24),
    TopUp_Payment_Pending(23),
    TopUp_Payment_Successful(22),
    Card_Issued(21),
    Card_Issuance_InProcess(20),
    Application_Rejected(19),
    Application_Accepted(18),
    Application_Payment_Failed(17),
    Application_Verification_Stage(16),
    Request_for_CardReplacement(15),
    Application_Paymen_pending(14),
    Delivered_To_Customer(13),
    Delivered_To_CPoint(12),
    PrintCard(11),
    Replaced(10),
    Request_For_ReActivation(9),
    InActive(8),
    Request_for_InActive(7),
    Request_For_Block(6),
    Blocked(5),
    Active(4),
    Initialized(3),
    Renew(2),
    New(1);

    public int value;
    CardStatus(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
}
