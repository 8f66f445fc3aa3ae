package com.quabedor.utils;

import java.io.Serializable;

/**
 * Enum for the Landing page, with the address of its events.
 */
public enum LandingPageEnum implements Serializable {
    FACEBOOK("https://m.facebook.com/events/");
    private final String url;

    LandingPageEnum(String s) {
        url = s;
    }

    public String getUrl() {
        return this.url;
    }
}
