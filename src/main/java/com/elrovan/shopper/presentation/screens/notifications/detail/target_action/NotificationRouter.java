/*
 * Maps a notification's numeric target action to a screen, and either reports that screen or opens
 * it. The number is a 1-based index into NotificationActionType.values(). Each resulting type
 * picks either HomeActivity with a "navigate_to" id, plus "start_page" for the explore and network
 * tabs, or one of four profile screens that receive the stored shopper under "shopper".
 * getDestinationClass writes those extras into a caller's Bundle and returns the class without
 * starting anything, while navigate builds and starts the Intent itself. The two switches carry
 * the same keys and values per type, so a change to one mapping needs the same change in the
 * other.
 */
package com.elrovan.shopper.presentation.screens.notifications.detail.target_action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.notifications.entities.helpers.NotificationActionType;
import com.elrovan.shopper.presentation.screens.home.HomeActivity;
import com.elrovan.shopper.presentation.screens.profile.discounts.GroupDiscountsFromProfileActivity;
import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditActivity;
import com.elrovan.shopper.presentation.screens.profile.preferences.collectives.PreferencesCollectivesActivity;
import com.elrovan.shopper.presentation.screens.profile.preferences.onls.PreferencesOnlsActivity;

public final class NotificationRouter {

    /**
     * Fills args in place and returns only the class, so the caller must pass a non-null Bundle
     * and build its own Intent from both. For the four profile screens the shopper is read
     * synchronously on the calling thread here, unlike navigate. An index outside
     * 1..values().length, such as 0 giving values()[-1], throws ArrayIndexOutOfBoundsException
     * before any extra is written.
     */
    public static Class getDestinationClass(Context context, int targetAction, Bundle args) {

        // the target is a 1-based position in the list of action types
        int actionType = NotificationActionType.values()[targetAction - 1];
        Class destination;

        // Example: targetAction 1 reads values()[0]; if that is HOME, args gains navigate_to =
        // R.id.nav_home and HomeActivity is returned.
        switch (actionType) {
            case NotificationActionType.HOME:
                args.putInt("navigate_to", R.id.nav_home);
                destination = HomeActivity.class;
                break;

            case NotificationActionType.DRAWER_HEADER:
                args.putInt("navigate_to", R.id.drawer_header);
                destination = HomeActivity.class;
                break;

            case NotificationActionType.GROUP_DISCOUNTS:
                args.putParcelable("shopper", ShopperPreferences.getShopper(context));
                destination = GroupDiscountsFromProfileActivity.class;
                break;

            case NotificationActionType.PREFERENCES_ONLS:
                args.putParcelable("shopper", ShopperPreferences.getShopper(context));
                destination = PreferencesOnlsActivity.class;
                break;

            case NotificationActionType.PREFERENCES_COLLECTIVES:
                args.putParcelable("shopper", ShopperPreferences.getShopper(context));
                destination = PreferencesCollectivesActivity.class;
                break;

            case NotificationActionType.PROFILE_EDIT:
                args.putParcelable("shopper", ShopperPreferences.getShopper(context));
                destination = ProfileEditActivity.class;
                break;

            // The explore and network cases share their tab id and differ only in start_page,
            // which is 0, 1 or 2 and matches the number in the constant's name. The cases are not
            // listed in page order, but each ends in break, so their order has no effect.
            case NotificationActionType.EXPLORE_PAGE_0:
                args.putInt("navigate_to", R.id.nav_explore);
                args.putInt("start_page", 0);
                destination = HomeActivity.class;
                break;

            case NotificationActionType.EXPLORE_PAGE_2:
                args.putInt("navigate_to", R.id.nav_explore);
                args.putInt("start_page", 2);
                destination = HomeActivity.class;
                break;

            case NotificationActionType.EXPLORE_PAGE_1:
                args.putInt("navigate_to", R.id.nav_explore);
                args.putInt("start_page", 1);
                destination = HomeActivity.class;
                break;

            case NotificationActionType.MY_NETWORK_PAGE_0:
                args.putInt("navigate_to", R.id.nav_my_network);
                args.putInt("start_page", 0);
                destination = HomeActivity.class;
                break;

            case NotificationActionType.MY_NETWORK_PAGE_2:
                args.putInt("navigate_to", R.id.nav_my_network);
                args.putInt("start_page", 2);
                destination = HomeActivity.class;
                break;

            case NotificationActionType.MY_NETWORK_PAGE_1:
                args.putInt("navigate_to", R.id.nav_my_network);
                args.putInt("start_page", 1);
                destination = HomeActivity.class;
                break;

            case NotificationActionType.WALLET:
                args.putInt("navigate_to", R.id.nav_wallet);
                destination = HomeActivity.class;
                break;

            case NotificationActionType.SETTINGS:
                args.putInt("navigate_to", R.id.nav_settings);
                destination = HomeActivity.class;
                break;

            case NotificationActionType.NOTIFICATIONS:
                args.putInt("navigate_to", R.id.nav_notifications);
                destination = HomeActivity.class;
                break;

            // Any type without its own case lands here and gets navigate_to = R.id.nav_help on
            // HomeActivity, so an unmapped action still yields a screen instead of failing.
            default:
                args.putInt("navigate_to", R.id.nav_help);
                destination = HomeActivity.class;
                break;
        }

        return destination;
    }

    /**
     * Same mapping as getDestinationClass, but it starts the screen itself. Home-based routes go
     * through startWithFlags, which finishes the calling activity. The four profile screens go
     * through openWithShopper, which leaves the caller open and starts the screen only once the
     * shopper has been loaded. The same 1-based index rule applies: targetAction 0 throws before
     * any Intent is made.
     */
    public static void navigate(final android.support.v7.a.f_2 activity, int targetAction) {
        int actionType = NotificationActionType.values()[targetAction - 1];
        switch (actionType) {
            case NotificationActionType.HOME:
                Intent intent = new Intent(activity, HomeActivity.class);
                intent.putExtra("navigate_to", R.id.nav_home);
                startWithFlags(activity, intent);
                break;

            case NotificationActionType.DRAWER_HEADER:
                Intent profileIntent = new Intent(activity, HomeActivity.class);
                profileIntent.putExtra("navigate_to", R.id.drawer_header);
                startWithFlags(activity, profileIntent);
                break;

            case NotificationActionType.GROUP_DISCOUNTS:
                // No extras are set here; openWithShopper adds the "shopper" extra before this
                // Intent is started.
                openWithShopper(activity, new Intent(activity, GroupDiscountsFromProfileActivity.class));
                break;

            case NotificationActionType.PREFERENCES_ONLS:
                openWithShopper(activity, new Intent(activity, PreferencesOnlsActivity.class));
                break;

            case NotificationActionType.PREFERENCES_COLLECTIVES:
                openWithShopper(activity, new Intent(activity, PreferencesCollectivesActivity.class));
                break;

            case NotificationActionType.PROFILE_EDIT:
                openWithShopper(activity, new Intent(activity, ProfileEditActivity.class));
                break;

            case NotificationActionType.EXPLORE_PAGE_0:
                Intent exploreRetailsIntent = new Intent(activity, HomeActivity.class);
                exploreRetailsIntent.putExtra("navigate_to", R.id.nav_explore);
                exploreRetailsIntent.putExtra("start_page", 0);
                startWithFlags(activity, exploreRetailsIntent);
                break;

            case NotificationActionType.EXPLORE_PAGE_2:
                Intent exploreOnlsIntent = new Intent(activity, HomeActivity.class);
                exploreOnlsIntent.putExtra("navigate_to", R.id.nav_explore);
                exploreOnlsIntent.putExtra("start_page", 2);
                startWithFlags(activity, exploreOnlsIntent);
                break;

            case NotificationActionType.EXPLORE_PAGE_1:
                Intent exploreCollectivesIntent = new Intent(activity, HomeActivity.class);
                exploreCollectivesIntent.putExtra("navigate_to", R.id.nav_explore);
                exploreCollectivesIntent.putExtra("start_page", 1);
                startWithFlags(activity, exploreCollectivesIntent);
                break;

            case NotificationActionType.MY_NETWORK_PAGE_0:
                Intent networkRetailsIntent = new Intent(activity, HomeActivity.class);
                networkRetailsIntent.putExtra("navigate_to", R.id.nav_my_network);
                networkRetailsIntent.putExtra("start_page", 0);
                startWithFlags(activity, networkRetailsIntent);
                break;

            case NotificationActionType.MY_NETWORK_PAGE_2:
                Intent networkOnlsIntent = new Intent(activity, HomeActivity.class);
                networkOnlsIntent.putExtra("navigate_to", R.id.nav_my_network);
                networkOnlsIntent.putExtra("start_page", 2);
                startWithFlags(activity, networkOnlsIntent);
                break;

            case NotificationActionType.MY_NETWORK_PAGE_1:
                Intent networkCollectivesIntent = new Intent(activity, HomeActivity.class);
                networkCollectivesIntent.putExtra("navigate_to", R.id.nav_my_network);
                networkCollectivesIntent.putExtra("start_page", 1);
                startWithFlags(activity, networkCollectivesIntent);
                break;

            case NotificationActionType.WALLET:
                Intent walletIntent = new Intent(activity, HomeActivity.class);
                walletIntent.putExtra("navigate_to", R.id.nav_wallet);
                startWithFlags(activity, walletIntent);
                break;

            case NotificationActionType.SETTINGS:
                Intent settingsIntent = new Intent(activity, HomeActivity.class);
                settingsIntent.putExtra("navigate_to", R.id.nav_settings);
                startWithFlags(activity, settingsIntent);
                break;

            case NotificationActionType.NOTIFICATIONS:
                Intent notificationsIntent = new Intent(activity, HomeActivity.class);
                notificationsIntent.putExtra("navigate_to", R.id.nav_notifications);
                startWithFlags(activity, notificationsIntent);
                break;

            // Mirrors the default of getDestinationClass: any unlisted type opens the help tab,
            // and the caller is finished like every other home route.
            default:
                Intent helpIntent = new Intent(activity, HomeActivity.class);
                helpIntent.putExtra("navigate_to", R.id.nav_help);
                startWithFlags(activity, helpIntent);
                break;
        }
    }

    // loads the stored shopper in the background and opens the screen with it
    private static void openWithShopper(final android.support.v7.a.f_2 activity, final Intent intent) {
        f.c_2.a(new f.c.d_2() {
            @Override
            public Object call() {
                // ShopperPreferences.getShopper runs only when call() is invoked, not while
                // openWithShopper itself is executing.
                return f.c_2.b(ShopperPreferences.getShopper(activity))
                        .b(f.g.a_2.b());
            }
        })
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .a(StackTracePrinter.getInstance())
                .b(new f.c.b_2() {
                    @Override
                    public final void call(Object shopper) {
                        // The loaded value is cast to Shopper and attached under "shopper", the
                        // same key getDestinationClass uses. The calling activity is not finished
                        // and no CLEAR_TOP flag is added, so it stays beneath the profile screen.
                        intent.putExtra("shopper", (Shopper) shopper);
                        activity.startActivity(intent);
                    }
                })
                .e();
    }

    /**
     * Used for every HomeActivity route. FLAG_ACTIVITY_CLEAR_TOP makes Android clear the
     * activities above an existing HomeActivity in the task instead of stacking another copy on
     * top. finish() then removes the calling activity too, so going back from home does not return
     * to the notification screen.
     */
    private static void startWithFlags(android.support.v7.a.f_2 activity, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
