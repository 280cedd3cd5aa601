// Stand-in for PayU's checkout SDK: keeps a toggled view in sight of its parent while the layout changes.
package com.payu.ui.model.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Ref;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ViewGroup parent;
    private final View toggledView;

    /** Puts itself into the holder, so the caller can remove it later. */
    public GlobalLayoutListener(Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener> holder, ViewGroup parent, View toggledView) {
        this.parent = parent;
        this.toggledView = toggledView;
        holder.element = this;
    }

    @Override
    public void onGlobalLayout() {
        if (parent != null && toggledView != null && toggledView.getVisibility() == View.VISIBLE) {
            Rect rect = new Rect();
            toggledView.getDrawingRect(rect);
            toggledView.requestRectangleOnScreen(rect);
        }
    }
}
