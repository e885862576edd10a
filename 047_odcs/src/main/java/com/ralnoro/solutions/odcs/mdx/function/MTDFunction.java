/*
 * Frequency member function bound to the member code "MTD".
 */
package com.ralnoro.solutions.odcs.mdx.function;

class MTDFunction extends FrequencyMemberFunction {

	public MTDFunction() {
		super("MTD");
	}
}
