/*
 * A serializable record of the app's stored settings: the landing page, the coin balance with a
 * date and app version, and the notification interval with a counter. Every field starts with a
 * default. A fresh instance therefore has the default landing page constant, zero coins, its
 * creation time as the coins date, an empty version and weekly notifications.
 */
package com.quabedor.utils;

import java.io.Serializable;
import java.util.Date;

/**
 * Template for Application Database Information.
 */
public class DatabaseInformation implements Serializable {
    // Landing page
    private LandingPageEnum landingPageEnum = LandingPageEnum.FACEBOOK;

    // Coins
    private int coins = 0;
    /**
     * Set when the object is built; the getter returns this same mutable Date object.
     */
    private Date coinsDate = new Date();
    private String appVersion = "";

    // Notifications
    private NotificationsEnum notificationsEnum = NotificationsEnum.ENABLED_1W;
    private int lastNotificationsCounter = 0;
    /**
     * A fixed serial ID keeps previously serialized instances readable after compatible field
     * changes; changing it makes stored objects fail to deserialize.
     */
    private static final long serialVersionUID = 2853114400432669944L;

    // [BEGIN set/get_methods]
    public LandingPageEnum getLandingPageEnum() {
        return landingPageEnum;
    }

    public void setLandingPageEnum(LandingPageEnum landingPageEnum) {
        this.landingPageEnum = landingPageEnum;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public Date getCoinsDate() {
        return coinsDate;
    }

    public void setCoinsDate(Date coinsDate) {
        this.coinsDate = coinsDate;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public NotificationsEnum getNotificationsEnum() {
        return notificationsEnum;
    }

    public void setNotificationsEnum(NotificationsEnum notificationsEnum) {
        this.notificationsEnum = notificationsEnum;
    }

    public int getLastNotificationsCounter() {
        return lastNotificationsCounter;
    }

    public void setLastNotificationsCounter(int lastNotificationsCounter) {
        this.lastNotificationsCounter = lastNotificationsCounter;
    }
    // [END set/get_methods]
}
