/*
 * Told of status changes; DefaultStoredProcessRunner passes itself as the source.
 */
package com.ralnoro.solutions.risk.exec;

public interface ExecutionStatusListener {

	void statusChanged(Object source, ExecutionStatus status);

}
