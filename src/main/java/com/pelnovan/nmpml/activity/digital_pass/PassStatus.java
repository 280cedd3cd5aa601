/*
 * Maps four pass status names to the int codes 16 to 19, read through getType.
 */
package com.pelnovan.nmpml.activity.digital_pass;

public enum PassStatus {
    passVerificationStatusId(16),
    paymentFailedStatusId(17),
    paymentPendingStatusId(18),
    rejectedStatusId(19);

    public int type;
    PassStatus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
