package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' Task, which is not rebuilt here: only the result that the cast
 * handlers read.
 */
public abstract class Task<TResult> {
	public abstract boolean isSuccessful();
}
