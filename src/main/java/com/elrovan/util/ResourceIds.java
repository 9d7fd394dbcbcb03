package com.elrovan.util;

/**
 * Constants to access resources without declaring the actual type of resource ( getResources().getX( id ) )
 */
public final class ResourceIds {
	/**
	 * Simply the primitive data type int
	 */

	public static final class Integers {
		/**
		 * Raw ids passed to getResources(). Validators reads password_min_chars with getInteger,
		 * so each value must match the id of that resource.
		 */
		public static final int password_min_chars            = 2131558445;
		public static final int abc_config_activityShortDur   = 2131558402;
		public static final int abc_config_activityDefaultDur = 2131558401;
		public static final int cancel_button_image_alpha     = 2131558427;
		public static final int google_play_services_version  = 2131558432;
		public static final int status_bar_notification_info_maxnum  = 2131558465;
	}
}
