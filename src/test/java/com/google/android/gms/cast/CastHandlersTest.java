/*
 * Checks two handlers against the recording service stub. zzaa, on a completed task, posts a
 * message chosen by the task's success and sets the service's value to null either way. zzy, when
 * run, passes its NotificationSettings to the service.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.android.gms.tasks.Task;

import org.junit.Test;

public class CastHandlersTest {
	private final CastRemoteDisplayLocalService service = new CastRemoteDisplayLocalService();

	private static Task<Void> task(final boolean successful) {
		return new Task<Void>() {
			@Override
			public boolean isSuccessful() {
				return successful;
			}
		};
	}

	@Test
	public void stopReportsItsResultAndClearsEitherWay() {
		new zzaa(service).onComplete(task(true));
		assertEquals("remote display stopped", service.lastMessage);
		assertNull(service.value);
		// A fresh value is set first, so the failure path's clearing is seen rather than the
		// earlier null.
		service.value = new Object();
		new zzaa(service).onComplete(task(false));
		assertEquals("Unable to stop the remote display, result unsuccessful", service.lastMessage);
		assertNull(service.value);
	}

	@Test
	public void runHandsOnItsNotificationSettings() {
		CastRemoteDisplayLocalService.NotificationSettings settings = new CastRemoteDisplayLocalService.NotificationSettings();
		new zzy(service, settings).run();
		assertSame(settings, service.notificationSettings);
	}
}
