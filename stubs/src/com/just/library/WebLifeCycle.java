// Stand-in for AgentWeb (com.just.library), which no registry serves: a plain WebView page for this app's callers.
package com.just.library;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Passes the activity's lifecycle on to an AgentWeb's WebView.
 */
public class WebLifeCycle {
    private final WebView webView;

    WebLifeCycle(WebView webView) {
        this.webView = webView;
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    /**
     * Stops the page, takes the WebView out of its parent and destroys it.
     */
    public void onDestroy() {
        webView.stopLoading();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}
