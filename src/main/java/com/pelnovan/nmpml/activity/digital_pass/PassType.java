/*
 * Pairs pass kinds with int codes; declaration order differs from the codes, so use getValue, not
 * ordinal.
 */
package com.pelnovan.nmpml.activity.digital_pass;

public enum PassType {
    OpenEndedPass(2),
    RouteSpecificPass(1),
    StudentPass(3);

    public int value;
    PassType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
