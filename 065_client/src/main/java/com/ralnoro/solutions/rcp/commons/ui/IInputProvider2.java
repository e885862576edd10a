/*
 * Lets callers ask a part for the one input it shows.
 */
package com.ralnoro.solutions.rcp.commons.ui;

/**
 * A part that shows one input (a view of one dimension, say): what it shows.
 */
public interface IInputProvider2 {

	Object getInput();
}
