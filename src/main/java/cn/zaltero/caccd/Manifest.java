/*
 * Holds the app's custom location permission name as a constant.
 */
package cn.zaltero.caccd;

public final class Manifest {
	public static final class permission {
		public static final java.lang.String BAIDU_LOCATION_SERVICE = 
			"android.permission.BAIDU_LOCATION_SERVICE";
	}
}
