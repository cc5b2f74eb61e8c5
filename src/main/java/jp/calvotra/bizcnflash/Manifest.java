/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package jp.calvotra.bizcnflash;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "jp.calvotra.bizcnflash.permission.C2D_MESSAGE";
    }
}
