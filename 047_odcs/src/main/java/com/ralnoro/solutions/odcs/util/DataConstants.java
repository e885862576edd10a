/*
 * Declares one shared constant, CODE_MAX_LEN, with the value 32.
 */
package com.ralnoro.solutions.odcs.util;

public interface DataConstants
{
	int CODE_MAX_LEN = 32;
}
