/*
 * Unchecked error that reports an operation can no longer be performed.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

/**
 * Extends Error, so handlers that catch only Exception let it pass.
 */
public class OpException extends Error {

	public OpException() {
		super("Operation refactored due to DB changes. you cant do this anymore");
	}

}
