/*
 * Holds the TT_PANGOLIN permission name as a constant that code can reference.
 */
package com.zendano.cubetd.zombie;

public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN = "com.zendano.cubetd.zombie.openadsdk.permission.TT_PANGOLIN";
    }
}
