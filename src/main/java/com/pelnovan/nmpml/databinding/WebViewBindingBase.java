/*
 * Holds a web screen's action button, floating button, progress bar and WebView, plus a url and a
 * click listener that subclasses set through the two abstract setters and apply when they bind.
 */
package com.pelnovan.nmpml.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class WebViewBindingBase extends ViewDataBinding {

    public final Button actionButton;

    public final FloatingActionButton fabButton;

    public final ProgressBar progressBar;

    public final WebView webView;

    /**
     * Stored value only; nothing in this class loads it into webView.
     */
    public String url;

    public View.OnClickListener clickListener;

    public WebViewBindingBase(Object registry, View root, int i,
                              Button actionButton, FloatingActionButton fabButton,
                              ProgressBar progressBar, WebView webView) {
        super(registry, root, i);

        this.actionButton = actionButton;
        this.fabButton = fabButton;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public abstract void setFabClickListener(View.OnClickListener clickListener);

    public abstract void setUrl(String url);
}
