/*
 * Activity whose whole content is a WebView loading the URL passed as the starting intent's data.
 */
package com.ixdaro;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class NativeWebView extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getDataString());
    }
}
