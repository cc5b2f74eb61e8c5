/*
 * Unlike Play services' class, this is not an Android Service and starts nothing.
 */
package com.google.android.gms.cast;

/**
 * Stand-in for Play services' cast remote display service, which drives a cast device and is not
 * rebuilt here. It keeps what the handlers zzaa and zzy tell it, so that their work can be seen.
 */
public class CastRemoteDisplayLocalService {
	/** The last message given to zzdn. */
	String lastMessage;
	/** The settings last handed on through access$1300. */
	NotificationSettings notificationSettings;
	/** The value last set through access$2200; zzaa clears it with null. */
	Object value = new Object();

	public static class NotificationSettings {
	}

	void zzdn(String message) {
		lastMessage = message;
	}

	static void access$2200(CastRemoteDisplayLocalService service, Object value) {
		service.value = value;
	}

	static void access$1300(CastRemoteDisplayLocalService service, NotificationSettings settings) {
		service.notificationSettings = settings;
	}
}
