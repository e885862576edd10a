/*
 * Unchecked not-found error. Its constructors pass a message, a cause, or both to
 * ExceptionCoreBaseUnchecked.
 */
package com.ralnoro.solutions.spm.core.dimension;

import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;

public class EntityNotFound extends ExceptionCoreBaseUnchecked {

	public EntityNotFound(String errorMsg) {
		super(errorMsg);
	}
	
	public EntityNotFound(String errorMsg, Throwable cause) {
		super(errorMsg, cause);
	}
	public EntityNotFound(Throwable cause) {
		super(cause);
	}
}
