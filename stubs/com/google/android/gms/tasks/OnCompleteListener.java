package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' listener that is told when a Task completes.
 */
public interface OnCompleteListener<TResult> {
	void onComplete(Task<TResult> task);
}
