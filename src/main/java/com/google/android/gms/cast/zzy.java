package com.google.android.gms.cast;

/**
 * Defers the access$1300 call with the given settings until this Runnable is run.
 */
final class zzy implements Runnable {
    private CastRemoteDisplayLocalService zzeke;
    private CastRemoteDisplayLocalService.NotificationSettings zzekh;

    zzy(CastRemoteDisplayLocalService service, CastRemoteDisplayLocalService.NotificationSettings notificationSettings) {
        this.zzeke = service;
        this.zzekh = notificationSettings;
    }

    @Override
    public final void run() {
        CastRemoteDisplayLocalService.access$1300(this.zzeke, this.zzekh);
    }
}
