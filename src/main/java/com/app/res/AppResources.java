/*
 * Holds named int ids as compile-time constants in one nested class, which two empty subclasses
 * expose again under other names. All three names reach the same fields, so any lookup gives the
 * same value whichever class it goes through.
 */
package com.app.res;

/** Integer resource ids. */
public final class AppResources {
    /**
     * Left non-final so the two subclasses below can inherit its fields. Because every field is
     * static final with a constant value, Java inlines the value into calling code, so changing a
     * number here only takes effect in callers once they are recompiled.
     */
    public static class IntegerResources {
        /**
         * Fields run in alphabetical order of name with rising values, with gaps such as
         * 0x7f0d0002 followed by 0x7f0d0005. No two fields share a value, so any new id should
         * keep that.
         */
        public static final int abc_config_activityDefaultDur = 0x7f0d0001;
        public static final int abc_config_activityShortDur = 0x7f0d0002;
        public static final int cache_seconds_benefits_interval_dic = 0x7f0d0005;
        public static final int cache_seconds_config = 0x7f0d0006;
        public static final int cache_seconds_get_another_benefits = 0x7f0d0007;
        public static final int cache_seconds_get_benefits_colective = 0x7f0d0008;
        public static final int cache_seconds_get_detail = 0x7f0d0009;
        public static final int cache_seconds_get_detail_lists = 0x7f0d000a;
        public static final int cache_seconds_get_fidelization_benefits = 0x7f0d000b;
        public static final int cache_seconds_get_filter_collective_activities = 0x7f0d000c;
        public static final int cache_seconds_get_filter_onl_activities = 0x7f0d000d;
        public static final int cache_seconds_get_filter_onl_psstates = 0x7f0d000e;
        public static final int cache_seconds_get_filter_onl_types = 0x7f0d000f;
        public static final int cache_seconds_get_locations = 0x7f0d0010;
        public static final int cache_seconds_get_loyalty_card = 0x7f0d0011;
        public static final int cache_seconds_get_product_families = 0x7f0d0012;
        public static final int cache_seconds_get_retails_type = 0x7f0d0013;
        public static final int cache_seconds_help = 0x7f0d0014;
        public static final int cache_seconds_my_network = 0x7f0d0015;
        public static final int cache_seconds_purchase_intent = 0x7f0d0016;
        public static final int cache_seconds_reccomendations = 0x7f0d0017;
        public static final int cache_seconds_search = 0x7f0d0018;
        public static final int cache_seconds_suggest_products = 0x7f0d0019;
        public static final int cache_seconds_wallet = 0x7f0d001a;
        public static final int cancel_button_image_alpha = 0x7f0d001b;
        public static final int google_play_services_version = 0x7f0d0020;
        public static final int page_size_in_detail_lists = 0x7f0d0025;
        public static final int page_size_in_my_network = 0x7f0d0026;
        public static final int page_size_in_purchase_intent = 0x7f0d0027;
        public static final int page_size_in_recommendation_lists = 0x7f0d0028;
        public static final int page_size_in_recommendation_mix = 0x7f0d0029;
        public static final int page_size_in_search_results = 0x7f0d002a;
        public static final int page_size_notifications = 0x7f0d002b;
        public static final int password_min_chars = 0x7f0d002d;
        /**
         * The last field jumps from 0x7f0d002d to 0x7f0d0041.
         */
        public static final int status_bar_notification_info_maxnum = 0x7f0d0041;
    }

    /** IntegerResources under the names some callers use. */
    public static final class IntegerIds extends IntegerResources {
    }

    /**
     * The lowercase name is legal because integer is not a Java keyword. As an example,
     * integer.password_min_chars resolves to the inherited 0x7f0d002d.
     */
    public static final class integer extends IntegerResources {
    }
}
