/*
 * Notification intervals, each carrying a display label that toString returns instead of the
 * constant name.
 */
package com.quabedor.utils;

import java.io.Serializable;

/**
 * Enum for the Notifications interval.
 */
public enum NotificationsEnum implements Serializable {
    DISABLED("Disabled"),
    ENABLED_1D("Every day"),
    ENABLED_1W("Every week"),
    ENABLED_1MTH("Every month");
    private final String name;

    NotificationsEnum(String s) {
        name = s;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
