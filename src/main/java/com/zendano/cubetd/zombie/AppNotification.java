/*
 * A NativeNotification subclass marked Keep, adding no members of its own.
 */
package com.zendano.cubetd.zombie;

import androidx.annotation.Keep;

import com.ixdaro.NativeNotification;

@Keep
public class AppNotification extends NativeNotification {

}
