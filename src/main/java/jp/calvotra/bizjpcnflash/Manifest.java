/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package jp.calvotra.bizjpcnflash;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="jp.calvotra.bizjpcnflash.permission.C2D_MESSAGE";
    }
}
