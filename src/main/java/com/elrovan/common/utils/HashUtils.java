package com.elrovan.common.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Class used to get hash values from strings
 */
public final class HashUtils {
	public static String sha256( String base ) {
		return hexDigest( base, "SHA-256" );
	}

	@Deprecated
	public static String sha1( String base ) {
		return hexDigest( base, "SHA-1" );
	}

	/**
	 * Get a hex String from the digest of the encoded bytes.
	 * @param str String
	 * @return Hash String
	 */
	private static String hexDigest( String str, String digestMethod ) {
		byte[] digest = null;

		try {
			MessageDigest md = MessageDigest.getInstance( digestMethod );
			md.reset();

			digest = md.digest( str.getBytes( "UTF-8" ) );
		} catch ( NoSuchAlgorithmException e ) {
			// If digest stays null, the method returns an empty string instead of throwing.
			e.printStackTrace(); // Realmente esto no debería suceder nunca
		} catch ( UnsupportedEncodingException e1 ) {
			e1.printStackTrace(); // Realmente esto no debería suceder nunca
		}

		StringBuffer strbuf = new StringBuffer();

		// Transform bytes into a readable string
		if ( digest != null ) {
			// Writes two lowercase hex chars per byte, high nibble first: 48 is '0' and 97 is 'a'.
			// Byte 0xAB gives "ab", and SHA-256 gives 64 chars.
			for ( int i = 0 ; i < digest.length ; i++ ) {
				for ( int j = 0 ; j < 2 ; j++ ) {
					int pos = 0;

					if ( j > 0 ) {
						pos = ( digest[i] & 0x0f );
					}else {
						// The mask drops the sign extension, so negative bytes still give 0..15.
						pos = ( digest[i] >>> 4 & 0x0f );
					}

					if ( pos >= 0 && pos <= 9 ) {
						strbuf.append( (char)( pos + 48 ) );
					}else {
						strbuf.append( (char)( pos - 10 + 97 ) );
					}
				}
			}
		}

		return strbuf.toString();
	}
}
