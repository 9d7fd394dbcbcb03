package com.elrovan.common.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Non strictly 'utils' class which extends functionality of classes from the Android
 * and Google APIs
 */
public final class AppUtils {
	public static boolean isLocationEnabled( Context context ) {
		LocationManager locationManager = (LocationManager)context.getSystemService( Context.LOCATION_SERVICE );

		// True if either the GPS or the network provider is enabled.
		return ( locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER ) ||
		         locationManager.isProviderEnabled( LocationManager.NETWORK_PROVIDER ) );
	}

	public static String formatNumber( float number ) {
		// Whole values print without decimals and others with two, in the default locale. 3.0
		// gives "3"; 3.5 gives "3.50", or "3,50" in comma locales.
		if ( ( number % 1 ) != 0 ) {
			return String.format( Locale.getDefault(), "%.2f", number );

		}else {
			return String.format( Locale.getDefault(), "%d", (int)number );
		}
	}

	public static String formatDecimal( float number ) {
		return String.format( Locale.getDefault(), "%.2f", number );
	}

	public static Integer parseColor( String color ) {
		Integer colorCode = null;

		if ( color != null ) {
			// Returns null for a null or unparseable color. The failure is only logged.
			color = color.toUpperCase();

			try {
				colorCode = Color.parseColor( color );
			}catch ( IllegalArgumentException iae ) {
				iae.printStackTrace();
			}
		}

		return colorCode;
	}

	/**
	 * @param text a not {@code null} instance of {@link String}
	 * @return a new {@link String} instance with no accents
	 * @example "todólpe" returns "todolpe" <br>
	 * "aáãâÂÃeéêÊiíîÎoõóôÔOÕÓÔuúüÜçÇ" returns "aaaaAAeeeeiiiioooooOOOOuuuuccC"
	 */
	public static String removeAccents( String text ) {
		// NFD splits each accented letter into its base letter and combining marks, and the regex
		// then drops the marks.
		return Normalizer.normalize( text, Normalizer.Form.NFD )
				.replaceAll( "\\p{InCombiningDiacriticalMarks}+", "" );
	}

	public static Intent createShareIntent( String sharingAppName, String body1, String subject, String body2 ) {
		Intent sharingIntent = new Intent( Intent.ACTION_SEND );
		sharingIntent.setType( "text/plain" );
		sharingIntent.putExtra( Intent.EXTRA_SUBJECT, subject );
		sharingIntent.putExtra( Intent.EXTRA_TEXT, body1 + body2 );

		return Intent.createChooser( sharingIntent, sharingAppName );
	}

	public static JSONArray removeJsonItem( JSONArray candidates, int itemIndex ) {
		// Below KitKat a filtered copy is returned and the argument is untouched. Otherwise the
		// argument itself is modified. Callers must use the returned array either way.
		if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ) {
			JSONArray newArray = new JSONArray();
			int total          = candidates.length();

			for ( int i = 0 ; i < total ; i++ ) {
				if ( i != itemIndex ) {
					try {
						newArray.put( candidates.get( i ) );
					}catch ( JSONException jsone ) {
						jsone.printStackTrace();
					}
				}
			}

			candidates = newArray;

		}else {
			// Solo está permitido el remove en JSONArray desde API > 18
			candidates.remove( itemIndex );
		}

		return candidates;
	}

	/**
	 * @param base64 Base64 text of UTF-8 bytes
	 */
	public static String decodeBase64( String base64 ) throws UnsupportedEncodingException, IllegalArgumentException {
		// Base64.decode throws IllegalArgumentException on malformed input, as the signature
		// declares.
		byte[] data = Base64.decode( base64, Base64.DEFAULT );

		return new String( data, "UTF-8" );
	}

	/**
	 * Example HEX colors = #000, #ddd, #5984c2, #ffffff
	 * @param hex color
	 * @return true if {@code hex} has valid a hex color format
	 */
	public static boolean isHexColor( String hex ) {
		// Accepts #RGB or #RRGGBB. The $ anchors only the second alternative, but matches()
		// already requires the whole string.
		String HEX_REGEX = "(\\#[0-9A-Fa-f]{6})|(\\#[0-9A-Fa-f]{3})$";

		return matchesRegex( HEX_REGEX, hex );
	}

	/**
	 * @param pattern regular expression
	 * @param value string to compare
	 * @return true if the string value matches the specified pattern
	 */
	public static boolean matchesRegex( String pattern, String value ) {
		// Returns false for an empty pattern or a null or empty value. Matching is
		// case-insensitive and must cover the whole value.
		return ( ( pattern.length() != 0 ) && ( value != null ) && ( value.length() != 0 ) ) &&
				Pattern.compile( pattern, Pattern.CASE_INSENSITIVE ).matcher( value ).matches();
	}
}
