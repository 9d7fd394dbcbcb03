package com.elrovan.shopper.presentation.screens.notifications.adapter;

/**
 * Opens what a notification row points at: an id and one of the NavigationTarget codes.
 */
public interface NotificationNavigator2 {
    void openDetail(long id, int target);

    final class NavigationTarget {
        public static final int CUSTOMER = 1;
        public static final int CUSTOMER_REQUEST = 2;
        public static final int DONATION_CUSTOMER = 3;
        public static final int SOCIAL_PROJECT = 4;
        public static final int LINK_ACCEPTED = 5;
        public static final int LINK_DECLINED = 6;
        public static final int LINK_CANCELLED = 7;

        private NavigationTarget() {
        }
    }
}
