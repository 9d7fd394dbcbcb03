package com.elrovan.common.utils;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GeoUtils {
	/**
	 * @param gmap GoogleMap object
	 * @param distanceUnit DistanceUnit.METERS, DistanceUnit.KILOMETERS
	 * @return the radius of the visible screen of google maps
	 */
	public static float getVisibleRadius( GoogleMap gmap, int distanceUnit ) {
		// Half the diagonal between the farLeft and nearRight corners. A 3000 m diagonal gives
		// 1500 m, or 1.5 km. A null map gives 0.
		float radius = 0;

		if ( gmap != null ) {
			LatLng farLeft   = gmap.getProjection().getVisibleRegion().farLeft;
			LatLng nearRight = gmap.getProjection().getVisibleRegion().nearRight;

			float[] results = new float[1];

			Location.distanceBetween( farLeft.latitude, farLeft.longitude, nearRight.latitude, nearRight.longitude, results );

			radius = ( results[0] / 2 );

			// Any unit other than KILOMETERS leaves the value in meters.
			if ( distanceUnit == DistanceUnit.KILOMETERS ) {
				radius = radius / 1000;
			}
		}

		return radius;
	}

	public static boolean isInside( LatLng southwest, LatLng northeast, LatLng location ) {
		// LatLngBounds throws if the southwest latitude is above the northeast latitude.
		return new LatLngBounds( southwest, northeast ).contains( location );
	}

	/**
	 * @param from source location
	 * @param to destination location
	 * @param distanceUnit DistanceUnit.METERS, DistanceUnit.KILOMETERS
	 * @return the distance between the specified source and destination
	 */
	public static float distanceBetween( LatLng from, LatLng to, int distanceUnit ) {
		// Location.distanceBetween writes meters into results[0].
		float[] results = new float[1];

		Location.distanceBetween( from.latitude, from.longitude, to.latitude, to.longitude, results );

		float distance = results[0];

		if ( distanceUnit == DistanceUnit.KILOMETERS ) {
			distance = distance / 1000;
		}

		return distance;
	}

	public static final class DistanceUnit {
		public static final int KILOMETERS = 1;
		public static final int METERS     = 2;
	}
}
