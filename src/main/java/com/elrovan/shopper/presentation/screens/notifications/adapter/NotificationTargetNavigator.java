package com.elrovan.shopper.presentation.screens.notifications.adapter;

/**
 * Opens what a notification row points at: an id and one of the NavigationTarget codes. The rows name the target
 * by what they hold (customer type 1 retail, 3 collective, 2 ONL, or a social project); the presenter by the
 * screen it opens, so each pair of names shares one code.
 */
public interface NotificationTargetNavigator {
    void openDetail(long id, int target);

    final class NavigationTarget {
        public static final int CUSTOMER = 1;
        public static final int CUSTOMER_REQUEST = 2;
        public static final int DONATION_CUSTOMER = 3;
        public static final int SOCIAL_PROJECT = 4;
        public static final int LINK_ACCEPTED = CUSTOMER_REQUEST;
        public static final int LINK_DECLINED = SOCIAL_PROJECT;
        public static final int LINK_CANCELLED = DONATION_CUSTOMER;

        private NavigationTarget() {
        }
    }
}
