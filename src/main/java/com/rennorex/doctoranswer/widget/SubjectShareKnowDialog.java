/*
 * Bottom-anchored dialog that shows one of two fixed web pages in a WebView, chosen by the type
 * given to the constructor, with a close icon that dismisses it.
 */
package com.rennorex.doctoranswer.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.rennorex.doctoranswer.R;

public class SubjectShareKnowDialog extends Dialog {
    private ImageView iv_ztb_close;
    private WebView share_know_wv;
    /**
     * A value of 1 loads the first page; any other value, including 0 or a negative, loads the
     * second.
     */
    private int type;
    public SubjectShareKnowDialog(@NonNull Context context, int type ) {
        super(context, R.style.MyDialog2);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_subject_share_know);
        share_know_wv=(WebView)findViewById(R.id.share_know_wv);
        if (type == 1){//分享须知
            share_know_wv.loadUrl("http://www.company.example/manager-web/fenxiangxuzhi");
        } else{//邀请须知
            share_know_wv.loadUrl("http://www.company.example/manager-web/yaoqingxuzhi");
        }
        // Returning true after loadUrl keeps tapped links inside this WebView instead of passing
        // them to an external browser. The client is registered after the initial load has been
        // requested and governs links followed from that page.
        share_know_wv.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //显示加载网页
                view.loadUrl(url);
                //设置网页在WebView上加载
                return true;
            }
        });
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(wl);
        iv_ztb_close=(ImageView)findViewById(R.id.iv_ztb_close);
        iv_ztb_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
