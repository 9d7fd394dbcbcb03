/*
 * Holds hard-coded Android resource identifiers as int constants, with string resources in
 * StringIds and integer resources in IntegerIds. Code hands them to Android resource lookups, as
 * SocialLogin does with google_server_client_id and Context.getString. Each value must therefore
 * equal the id that the app's compiled resource table gives that name; if resources are rebuilt
 * and ids move, a constant resolves to some other resource or the lookup throws
 * Resources.NotFoundException. No two constants in the file share a value.
 */
package com.elrovan.app;

/**
 * Every field below is a static final int set from a literal, so it is a compile-time constant
 * that the Java compiler copies into each class that reads it; a changed value reaches those
 * classes only when they are recompiled too.
 */
public final class ResourceIds {
	/**
	 * This suppression is attached to StringIds alone, so unused-constant warnings are still
	 * reported for fields of IntegerIds.
	 */
	@SuppressWarnings("unused")
	public final static class StringIds{
		/**
		 * SocialLogin reads this through Context.getString to get the server client id for its
		 * Google sign-in options. At 2131296509 it is the highest string id here, and an id with
		 * no string resource behind it makes that call throw.
		 */
		public static final int google_server_client_id = 2131296509;
		
		/**
		 * From here to com_facebook_tooltip_default the values run from 2131296275 to 2131296290
		 * without gaps, rising in alphabetical order of the names.
		 */
		public static final int com_facebook_image_download_unknown_error=2131296275;
		public static final int com_facebook_internet_permission_error_message=2131296276;
		public static final int com_facebook_internet_permission_error_title=2131296277;
		public static final int com_facebook_like_button_liked=2131296278;
		public static final int com_facebook_like_button_not_liked=2131296279;
		public static final int com_facebook_loading=2131296280;
		public static final int com_facebook_loginview_cancel_action=2131296281;
		public static final int com_facebook_loginview_log_in_button=2131296282;
		public static final int com_facebook_loginview_log_in_button_long=2131296283;
		public static final int com_facebook_loginview_log_out_action=2131296284;
		public static final int com_facebook_loginview_log_out_button=2131296285;
		public static final int com_facebook_loginview_logged_in_as=2131296286;
		public static final int com_facebook_loginview_logged_in_using_facebook=2131296287;
		public static final int com_facebook_send_button_text=2131296288;
		public static final int com_facebook_share_button_text=2131296289;
		public static final int com_facebook_tooltip_default=2131296290;
		
		public static final int messenger_send_button_text=2131296311;
		
		/**
		 * app_name, at 2131296356, lies outside the runs around it, so the order of lines in this
		 * class says nothing about numeric order.
		 */
		public final static int app_name=2131296356;
		/**
		 * Apart from the font family entries, the abc_ ids take 2131296256 to 2131296274. Together
		 * with the Facebook, common, messenger, search and status bar strings they fill 2131296256
		 * to 2131296313, one id per name in alphabetical order.
		 */
		public static final int abc_action_bar_home_description=2131296256;
		public static final int abc_action_bar_home_description_format=2131296257;
		public static final int abc_action_bar_home_subtitle_description_format=2131296258;
		public static final int abc_action_bar_up_description=2131296259;
		public static final int abc_action_menu_overflow_description=2131296260;
		public static final int abc_action_mode_done=2131296261;
		public static final int abc_activity_chooser_view_see_all=2131296262;
		public static final int abc_activitychooserview_choose_application=2131296263;
		public static final int abc_capital_off=2131296264;
		public static final int abc_capital_on=2131296265;
		/**
		 * The font family ids form a run of their own, 2131296319 to 2131296330, separate from the
		 * other abc_ strings.
		 */
		public static final int abc_font_family_body_1_material=2131296319;
		public static final int abc_font_family_body_2_material=2131296320;
		public static final int abc_font_family_button_material=2131296321;
		public static final int abc_font_family_caption_material=2131296322;
		public static final int abc_font_family_display_1_material=2131296323;
		public static final int abc_font_family_display_2_material=2131296324;
		public static final int abc_font_family_display_3_material=2131296325;
		public static final int abc_font_family_display_4_material=2131296326;
		public static final int abc_font_family_headline_material=2131296327;
		public static final int abc_font_family_menu_material=2131296328;
		public static final int abc_font_family_subhead_material=2131296329;
		public static final int abc_font_family_title_material=2131296330;
		public static final int abc_search_hint=2131296266;
		public static final int abc_searchview_description_clear=2131296267;
		public static final int abc_searchview_description_query=2131296268;
		public static final int abc_searchview_description_search=2131296269;
		public static final int abc_searchview_description_submit=2131296270;
		public static final int abc_searchview_description_voice=2131296271;
		public static final int abc_shareactionprovider_share_with=2131296272;
		public static final int abc_shareactionprovider_share_with_application=2131296273;
		public static final int abc_toolbar_collapse_description=2131296274;
		public static final int common_google_play_services_enable_button=2131296291;
		public static final int common_google_play_services_enable_text=2131296292;
		public static final int common_google_play_services_enable_title=2131296293;
		public static final int common_google_play_services_install_button=2131296294;
		public static final int common_google_play_services_install_text_phone=2131296295;
		public static final int common_google_play_services_install_text_tablet=2131296296;
		public static final int common_google_play_services_install_title=2131296297;
		public static final int common_google_play_services_notification_ticker=2131296298;
		public static final int common_google_play_services_unknown_issue=2131296299;
		public static final int common_google_play_services_unsupported_text=2131296300;
		public static final int common_google_play_services_unsupported_title=2131296301;
		public static final int common_google_play_services_update_button=2131296302;
		public static final int common_google_play_services_update_text=2131296303;
		public static final int common_google_play_services_update_title=2131296304;
		public static final int common_google_play_services_updating_text=2131296305;
		public static final int common_google_play_services_updating_title=2131296306;
		public static final int common_google_play_services_wear_update_text=2131296307;
		public static final int common_open_on_phone=2131296308;
		public static final int common_signin_button_text=2131296309;
		public static final int common_signin_button_text_long=2131296310;
		public static final int search_menu_title=2131296312;
		public static final int status_bar_notification_info_overflow=2131296313;
	}
	
	/**
	 * Ids of integer resources, all between 2131558401 and 2131558465. Each value is an
	 * identifier, not the setting its name describes: a minimum length, cache lifetime or page
	 * size has to be fetched with this id from the app's resources, for example with
	 * Resources.getInteger, rather than used as the number itself.
	 */
	public final static class IntegerIds{
		/**
		 * password_min_chars and google_play_services_version sit outside the cache and page size
		 * runs, at 2131558445 and 2131558432.
		 */
		public final static int password_min_chars=2131558445;
		public final static int google_play_services_version=2131558432;
		
		/**
		 * The cache_seconds ids run from 2131558405 to 2131558426 without gaps and rise in
		 * alphabetical order of the names, not in the order listed;
		 * cache_seconds_benefits_interval_dic, for example, is the lowest at 2131558405.
		 */
		public final static int cache_seconds_config=2131558406;
		public static final int cache_seconds_help=2131558420;
		public final static int cache_seconds_get_detail_lists=2131558410;
		public final static int cache_seconds_get_fidelization_benefits=2131558411;
		public final static int cache_seconds_get_loyalty_card=2131558417;
		public final static int cache_seconds_get_detail=2131558409;
		public final static int cache_seconds_suggest_products=2131558425;
		public final static int cache_seconds_search=2131558424;
		public final static int cache_seconds_get_benefits_colective=2131558408;
		public final static int cache_seconds_get_another_benefits=2131558407;
		public final static int cache_seconds_benefits_interval_dic=2131558405;
		public final static int cache_seconds_get_retails_type=2131558419;
		public final static int cache_seconds_get_locations=2131558416;
		public final static int cache_seconds_get_product_families=2131558418;
		public final static int cache_seconds_wallet=2131558426;
		public final static int cache_seconds_purchase_intent=2131558422;
		public final static int cache_seconds_get_filter_onl_types=2131558415;
		public final static int cache_seconds_get_filter_collective_activities=2131558412;
		public final static int cache_seconds_get_filter_onl_activities=2131558413;
		public final static int cache_seconds_get_filter_onl_psstates=2131558414;
		public final static int cache_seconds_my_network=2131558421;
		public final static int cache_seconds_reccomendations=2131558423;

		/**
		 * The page_size ids take 2131558437 to 2131558443, also in name order:
		 * page_size_in_detail_lists is 2131558437 and page_size_notifications is 2131558443.
		 */
		public final static int page_size_notifications=2131558443;
		public final static int page_size_in_search_results=2131558442;
		public final static int page_size_in_recommendation_mix=2131558441;
		public final static int page_size_in_recommendation_lists=2131558440;
		public final static int page_size_in_detail_lists=2131558437;
		public final static int page_size_in_my_network=2131558438;
		public final static int page_size_in_purchase_intent=2131558439;
		
		/**
		 * This is the highest id in IntegerIds; the two abc_ durations below hold the lowest,
		 * 2131558401 and 2131558402.
		 */
		public final static int status_bar_notification_info_maxnum=2131558465;
		public static final int abc_config_activityDefaultDur=2131558401;
		public static final int abc_config_activityShortDur=2131558402;
		public static final int cancel_button_image_alpha=2131558427;
	}
}
