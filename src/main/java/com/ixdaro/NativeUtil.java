package com.ixdaro;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class NativeUtil {
    /**
     * Shown on every start; it cannot be cancelled, so only its two buttons close it.
     */
    public static void showUserAgreement(Activity activity, View.OnClickListener agree, View.OnClickListener refuse) {
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("请阅读并同意用户协议和隐私政策后开始游戏。")
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> agree.onClick(((AlertDialog) d).getButton(which)))
                .setNegativeButton("拒绝", (d, which) -> refuse.onClick(((AlertDialog) d).getButton(which)))
                .show();
    }

    /**
     * Posts the params as a form on a background thread; the listener is called on that thread.
     */
    public static void postRequest(String url, Map<String, String> params, String charset, OnResponseListener listener) {
        new Thread(() -> {
            try {
                StringBuilder body = new StringBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (body.length() > 0) body.append('&');
                    body.append(URLEncoder.encode(e.getKey(), charset)).append('=')
                            .append(URLEncoder.encode(e.getValue(), charset));
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.toString().getBytes(charset));
                }
                int code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    listener.onError("HTTP " + code);
                    return;
                }
                ByteArrayOutputStream response = new ByteArrayOutputStream();
                try (InputStream in = conn.getInputStream()) {
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) response.write(buf, 0, n);
                }
                listener.onSuccess(response.toString(charset));
            } catch (IOException e) {
                listener.onError(e.toString());
            }
        }).start();
    }

    public interface OnResponseListener {
        void onSuccess(String response);

        void onError(String error);
    }
}
