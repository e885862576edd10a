/*
 * Anything with a name, which an enum supplies through name().
 */
package com.ralnoro.solutions.risk.exec;

public interface ExecutionState {

	String name();

}
