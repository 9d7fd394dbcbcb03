package com.elrovan.shopper.notifications.entities.helpers;

/**
 * Int codes of the screens a notification target opens. A target is a 1-based position in
 * values(), and values()[k - 1] == k.
 */
public final class NotificationActionType {
    public static final int HOME = 1;
    public static final int DRAWER_HEADER = 2;
    public static final int GROUP_DISCOUNTS = 3;
    public static final int PREFERENCES_ONLS = 4;
    public static final int PREFERENCES_COLLECTIVES = 5;
    public static final int PROFILE_EDIT = 6;
    public static final int EXPLORE_PAGE_0 = 7;
    public static final int EXPLORE_PAGE_1 = 8;
    public static final int EXPLORE_PAGE_2 = 9;
    public static final int MY_NETWORK_PAGE_0 = 10;
    public static final int MY_NETWORK_PAGE_1 = 11;
    public static final int MY_NETWORK_PAGE_2 = 12;
    public static final int WALLET = 13;
    public static final int SETTINGS = 14;
    public static final int NOTIFICATIONS = 15;
    /** The pending link requests are answered in the notifications list. */
    public static final int NOTIFICATION_LINK_REQUEST_RESUME = NOTIFICATIONS;

    private static final int[] constants = {HOME, DRAWER_HEADER, GROUP_DISCOUNTS, PREFERENCES_ONLS,
            PREFERENCES_COLLECTIVES, PROFILE_EDIT, EXPLORE_PAGE_0, EXPLORE_PAGE_1, EXPLORE_PAGE_2,
            MY_NETWORK_PAGE_0, MY_NETWORK_PAGE_1, MY_NETWORK_PAGE_2, WALLET, SETTINGS, NOTIFICATIONS};

    public static int[] values() {
        return constants.clone();
    }

    private NotificationActionType() {
    }
}
