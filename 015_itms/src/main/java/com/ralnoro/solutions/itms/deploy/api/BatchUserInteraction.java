/*
 * Supplies fixed answers to every prompt, cancel and progress call, so operations run unattended.
 */
package com.ralnoro.solutions.itms.deploy.api;

import com.ralnoro.metadata.logical.OperationUserInteractionInterface;

/**
 * Non-interactive implementation for batch runs: no prompting, no
 * cancellation and no progress output.
 */
public class BatchUserInteraction implements
		OperationUserInteractionInterface {

	public boolean continueOperationWithPrompting() {
		return false;
	}

	/**
	 * Always returns 0, whatever the message, type or options passed.
	 */
	public int displayMessage(String arg0, String arg1, int arg2, int[] arg3) {
		return 0;
	}

	public boolean isOperationCancelled() {
		return false;
	}

	public boolean isUserInteractionSupported() {
		return false;
	}

	public void setContinueOperationWithPrompting(boolean arg0) {

	}

	/**
	 * A no-op, so isOperationCancelled still returns false after this is called with true.
	 */
	public void setOperationCancelled(boolean arg0) {

	}

	public void updateProgress(String arg0) {

	}

}
