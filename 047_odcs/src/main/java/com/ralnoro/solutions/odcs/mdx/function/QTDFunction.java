/*
 * Frequency member function bound to the member code "QTD".
 */
package com.ralnoro.solutions.odcs.mdx.function;

class QTDFunction extends FrequencyMemberFunction {

	public QTDFunction() {
		super("QTD");
	}
}
