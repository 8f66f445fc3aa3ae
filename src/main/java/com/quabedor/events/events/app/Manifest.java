/*
 * Holds a single constant naming the app's custom C2D_MESSAGE permission string.
 */
package com.quabedor.events.events.app;

public final class Manifest {
    // [BEGIN methods]
    public static final class permission {
        public static final String C2D_MESSAGE = "com.quabedor.events.events.permission.C2D_MESSAGE";
    }
    // [END methods]
}
