package com.elrovan.common.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elrovan.util.ResourceIds;

/**
 * Class used to access input validation methods
 */
public final class Validators {
	public static boolean isValidEmail( String email ) {
		// matchesRegex is case-insensitive, so [A-Z]{2,4} also accepts lowercase endings. Endings
		// longer than four letters are rejected.
		String EMAIL_REGEX_PATTERN = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";

		return AppUtils.matchesRegex( EMAIL_REGEX_PATTERN, email );
	}

	public static void hideKeyboard( Context context, View view ) {
		( (InputMethodManager)context.getSystemService( Context.INPUT_METHOD_SERVICE ) )
				.hideSoftInputFromWindow( view.getWindowToken(), 0 );
	}

	/**
	 * A null argument throws. The input must be 8 digits plus a letter equal to the table entry at
	 * number % 23. For example, 12345678 % 23 = 14 gives "12345678Z"; lowercase "z" also passes.
	 */
	public static boolean isValidDni( String dni ) {
		dni = dni.toUpperCase();

		if ( dni.length() != 9 ) {
			return false;

		}else {
			// Formato de DNI es correcto por lo que se comprueba el dígito de control...

			// Examinando los 8 caracteres del número
			for ( int n = 0 ; n < dni.length() - 1 ; n++ ) {
				// Si alguno de los 8 primeros caracteres no es dígito
				if ( !Character.isDigit( dni.charAt( n ) ) ) {
					return false;
				}
			}

			String dniLetra = "TRWAGMYFPDXBNJZSQVHLCKE";
			char letra      = dni.charAt( 8 );
			int i = Integer.valueOf( dni.substring( 0, 8 ) ) % 23;

			return Character.valueOf( letra ).equals( dniLetra.charAt( i ) );
		}
	}

	public static boolean isPasswordLongEnough( Context context, String password ) {
		// A null password is never long enough.
		return ( password != null ) &&
				( password.length() >= context.getResources().getInteger( ResourceIds.Integers.password_min_chars ) );
	}
}
