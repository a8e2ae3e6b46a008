/*
 * Holds one integer resource identifier, assigned once in a static initializer.
 */
package com.config;

public final class ResourceIds {

    public static final class ResourceId {
        public static final int resourceId;

        static {
            resourceId = 2131755049;
        }
    }
}
