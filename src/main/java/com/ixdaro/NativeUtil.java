/*
 * Static helpers for an agreement dialog and a form POST. showUserAgreement turns the dialog's
 * button clicks into View.OnClickListener calls. postRequest encodes, sends and reads on a new
 * thread, so its OnResponseListener callbacks run off the UI thread.
 */
package com.ixdaro;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

public class NativeUtil {
    public static void showUserAgreement(Activity activity, View.OnClickListener agree, View.OnClickListener refuse) {
        // Not cancelable, so only a button closes it; the pressed Button is handed to the listener
        // as the View.
        new AlertDialog.Builder(activity).setTitle("用户协议和隐私政策").setMessage("请阅读并同意后开始游戏。")
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> agree.onClick(((AlertDialog) d).getButton(which)))
                .setNegativeButton("拒绝", (d, which) -> refuse.onClick(((AlertDialog) d).getButton(which)))
                .show();
    }

    public static void postRequest(String url, Map<String, String> params, String charset, OnResponseListener listener) {
        new Thread(() -> {
            try {
                StringBuilder body = new StringBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    // Joins URL-encoded pairs in map iteration order, e.g. {q: "a b", n: "1"}
                    // gives "q=a+b&n=1"; an unknown charset throws UnsupportedEncodingException,
                    // caught below as an IOException.
                    body.append(body.length() > 0 ? "&" : "").append(URLEncoder.encode(e.getKey(), charset))
                            .append('=').append(URLEncoder.encode(e.getValue(), charset));
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setDoOutput(true);
                conn.getOutputStream().write(body.toString().getBytes(charset));
                // Any status but 200 is an error, e.g. 201 reports "HTTP 201".
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    listener.onError("HTTP " + conn.getResponseCode());
                    return;
                }
                // The \A delimiter makes next() return the whole stream as one token; an empty
                // body has no token, hence "".
                Scanner response = new Scanner(conn.getInputStream(), charset).useDelimiter("\\A");
                listener.onSuccess(response.hasNext() ? response.next() : "");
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
