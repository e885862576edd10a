/*
 * Unchecked exception with one fixed message: a project unlink is pending, so the requested
 * dimension and hierarchy ids are not valid.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;

public class UnlinkPendingException extends ExceptionCoreBaseUnchecked {

	public UnlinkPendingException() {
		super ("Project unlink pending. Request dimension and hierarchy id is not valid");
	}
}
