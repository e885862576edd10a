/*
 * A message-only exception of the security services, built on SASSolutionsException with no cause
 * attached.
 */
package com.ralnoro.solutions.security;

import com.ralnoro.solutions.SASSolutionsException;

/**
 * A failure of the security services.
 */
public class BaseException extends SASSolutionsException {
	private static final long serialVersionUID = 1L;

	public BaseException(String message) {
		super(message);
	}
}
