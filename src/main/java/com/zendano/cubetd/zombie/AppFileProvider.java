/*
 * A FileProvider subclass marked Keep so that shrinking preserves this class name.
 */
package com.zendano.cubetd.zombie;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

@Keep
public class AppFileProvider extends FileProvider {
}
