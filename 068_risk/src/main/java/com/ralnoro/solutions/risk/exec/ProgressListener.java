/*
 * Told how far a source has got, as a current position out of a final position.
 */
package com.ralnoro.solutions.risk.exec;

public interface ProgressListener<T> {

	public void progressUpdate(int currentPosition, int finalPosition,
			T source);

}
