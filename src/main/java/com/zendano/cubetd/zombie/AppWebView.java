/*
 * A NativeWebView subclass marked Keep, adding no members of its own.
 */
package com.zendano.cubetd.zombie;

import androidx.annotation.Keep;

import com.ixdaro.NativeWebView;

@Keep
public class AppWebView extends NativeWebView {
}
