/*
 * Orders source-destination bus entries by their raw ids parsed as integers, ascending; for
 * example "3" comes before "12", unlike string order.
 */
package com.pelnovan.nmpml.activity;

import com.pelnovan.nmpml.api.bean.GetSourceDescBusesInfo;

import java.util.Comparator;

public class RawIdComparator implements Comparator {

    public final PlanJourney journey;

    public RawIdComparator(PlanJourney journey) {
        this.journey = journey;
    }

    @Override
    public int compare(Object o, Object o1) {
        GetSourceDescBusesInfo a = (GetSourceDescBusesInfo) o;
        GetSourceDescBusesInfo b = (GetSourceDescBusesInfo) o1;
        // A raw id that is not a number throws NumberFormatException.
        return Integer.parseInt(a.getRawId()) - Integer.parseInt(b.getRawId());
    }
}
