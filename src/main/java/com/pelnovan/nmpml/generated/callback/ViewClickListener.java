package com.pelnovan.nmpml.generated.callback;

/**
 * Click listener that forwards each click to a handler together with a fixed id.
 */
public final class ViewClickListener implements android.view.View.OnClickListener {

    public interface ClickHandler {
        void handleClick(int viewId, android.view.View v);
    }

    /**
     * The id is fixed at construction and passed with every click, so one handler can tell many
     * views apart.
     */
    public final ClickHandler handler;
    public final int viewId;

    public ViewClickListener(ClickHandler handler, int viewId) {
        this.handler = handler;
        this.viewId = viewId;
    }

    @Override
    public void onClick(android.view.View v) {
        handler.handleClick(viewId, v);
    }
}
