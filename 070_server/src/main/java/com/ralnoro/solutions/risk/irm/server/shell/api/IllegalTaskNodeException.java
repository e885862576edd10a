/*
 * Unchecked, so it passes up through task-node code without throws clauses; it carries only a
 * message.
 */
package com.ralnoro.solutions.risk.irm.server.shell.api;

/**
 * A task node (its definition, package or documentation) is not valid.
 */
public class IllegalTaskNodeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public IllegalTaskNodeException(String message) {
		super(message);
	}
}
