/*
 * Listens for the end of a Void task for CastRemoteDisplayLocalService and hands the service one
 * of two status messages through zzdn, chosen by whether the task succeeded.
 */
package com.google.android.gms.cast;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class zzaa implements OnCompleteListener<Void> {
    private CastRemoteDisplayLocalService service;

    zzaa(CastRemoteDisplayLocalService service) {
        this.service = service;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            this.service.zzdn("remote display stopped");
        } else {
            this.service.zzdn("Unable to stop the remote display, result unsuccessful");
        }
        // Runs on both outcomes, always after the message.
        CastRemoteDisplayLocalService.access$2200(this.service, null);
    }
}
