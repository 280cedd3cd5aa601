/*
 * Keeps the halt row's circles, texts, dotted line and divider as final public fields, set once
 * from the subclass constructor's arguments. It also exposes a mutable scheduleHalt field and the
 * abstract setHalt, through which a concrete binding receives its data. The class itself binds no
 * values.
 */
package com.pelnovan.nmpml.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnovan.nmpml.api.bean.ScheduleInGeneralHalt;

import androidx.databinding.ViewDataBinding;

/**
 * Views of one halt row of an end-to-end connection; the halt is applied by the subclass.
 */
public abstract class BaseScheduleHaltItemBinding extends ViewDataBinding {

    public final ImageView imgCircle;
    public final ImageView imgHaltCircle;
    public final ImageView imgLastCircle;
    public final TextView endTimeText;
    public final TextView haltStationNameText;
    public final TextView routeNoText;
    public final TextView haltTimeText;
    public final TextView vehicleNoText;
    public final TextView fromStationNameText;
    public final TextView startTimeText;
    public final View haltDottedLine;
    public final View divider;

    /**
     * This field is public and not final, and nothing in this class assigns it.
     */
    public ScheduleInGeneralHalt scheduleHalt;

    public BaseScheduleHaltItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgCircle
            , ImageView imgHaltCircle
            , ImageView imgLastCircle
            , TextView endTimeText
            , TextView haltStationNameText
            , TextView routeNoText
            , TextView haltTimeText
            , TextView vehicleNoText
            , TextView fromStationNameText
            , TextView startTimeText
            , View haltDottedLine
            , View divider
    ) {
        // _localFieldCount goes unchanged to ViewDataBinding, which uses it to size its tracking
        // of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCircle = imgCircle;
        this.imgHaltCircle = imgHaltCircle;
        this.imgLastCircle = imgLastCircle;
        this.endTimeText = endTimeText;
        this.haltStationNameText = haltStationNameText;
        this.routeNoText = routeNoText;
        this.haltTimeText = haltTimeText;
        this.vehicleNoText = vehicleNoText;
        this.fromStationNameText = fromStationNameText;
        this.startTimeText = startTimeText;
        this.haltDottedLine = haltDottedLine;
        // The views are stored exactly as passed; no check is made here, so a null argument stays
        // null in its field.
        this.divider = divider;
    }

    /**
     * Each concrete binding decides how the halt is stored and shown in these views.
     */
    public abstract void setHalt(ScheduleInGeneralHalt scheduleHalt);
}
