// Stand-in for AgentWeb (com.just.library), which no registry serves: a plain WebView page for this app's callers.
package com.just.library;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * A web page in a plain WebView, built with
 * AgentWeb.with(activity).setAgentWebParent(parent, layoutParams)
 * .useDefaultIndicator().setIndicatorColor(color) or .closeProgressBar(),
 * then .createAgentWeb().ready().go(url).
 * With closeProgressBar() the WebView itself is added to the parent with the given LayoutParams;
 * with the default indicator, a FrameLayout holding the WebView and a thin progress bar across its top is.
 * Links open inside the WebView; JavaScript and DOM storage are on.
 */
public class AgentWeb {
    private final WebView webView;
    private final WebLifeCycle webLifeCycle;

    private AgentWeb(WebView webView) {
        this.webView = webView;
        this.webLifeCycle = new WebLifeCycle(webView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /**
     * Clears the WebView's cache, including files on disk.
     */
    public void clearWebCache() {
        webView.clearCache(true);
    }

    /**
     * Goes back one page if the WebView can; returns whether it did.
     */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Handles the back key by going back one page; returns whether the key was used.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return back();
        }
        return false;
    }

    public static final class AgentBuilder {
        private final Activity activity;

        private AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(new Config(activity, parent, layoutParams));
        }
    }

    public static final class IndicatorBuilder {
        private final Config config;

        private IndicatorBuilder(Config config) {
            this.config = config;
        }

        public IndicatorColorBuilder useDefaultIndicator() {
            config.indicator = true;
            return new IndicatorColorBuilder(config);
        }

        public CommonBuilder closeProgressBar() {
            config.indicator = false;
            return new CommonBuilder(config);
        }
    }

    public static final class IndicatorColorBuilder {
        private final Config config;

        private IndicatorColorBuilder(Config config) {
            this.config = config;
        }

        /**
         * Sets the progress bar's colour: a colour resource id (as the app passes) or a colour value.
         */
        public CommonBuilder setIndicatorColor(int color) {
            try {
                config.indicatorColor = config.activity.getResources().getColor(color);
            } catch (Resources.NotFoundException e) {
                config.indicatorColor = color;
            }
            return new CommonBuilder(config);
        }
    }

    public static final class CommonBuilder {
        private final Config config;

        private CommonBuilder(Config config) {
            this.config = config;
        }

        /**
         * Creates the WebView (and progress bar) and adds it to the parent.
         */
        public PreAgentWeb createAgentWeb() {
            WebView webView = new WebView(config.activity);
            if (config.indicator) {
                FrameLayout frame = new FrameLayout(config.activity);
                frame.addView(webView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                final View bar = new View(config.activity);
                bar.setBackgroundColor(config.indicatorColor);
                bar.setPivotX(0);
                bar.setScaleX(0);
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                        config.activity.getResources().getDisplayMetrics());
                frame.addView(bar, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        bar.setScaleX(newProgress / 100f);
                        bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                    }
                });
                config.parent.addView(frame, config.layoutParams);
            } else {
                config.parent.addView(webView, config.layoutParams);
            }
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;
        private boolean ready;

        private PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * Sets the WebView up: JavaScript and DOM storage on, links opened inside it.
         */
        public PreAgentWeb ready() {
            if (!ready) {
                WebSettings settings = agentWeb.webView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                agentWeb.webView.setWebViewClient(new WebViewClient());
                ready = true;
            }
            return this;
        }

        /**
         * Loads url (readying the WebView first if needed) and returns the AgentWeb.
         */
        public AgentWeb go(String url) {
            ready();
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }

    private static final class Config {
        final Activity activity;
        final ViewGroup parent;
        final ViewGroup.LayoutParams layoutParams;
        boolean indicator;
        int indicatorColor;

        Config(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }
    }
}
