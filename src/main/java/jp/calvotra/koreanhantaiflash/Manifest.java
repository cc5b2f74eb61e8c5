/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package jp.calvotra.koreanhantaiflash;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "jp.calvotra.koreanhantaiflash.permission.C2D_MESSAGE";
	}

}
