/*
 * ContentArea subtype with no added state; its copy constructor only delegates to ContentArea.
 */
package com.ralnoro.solutions.risk.irm.server.model;

public class InputArea extends ContentArea {

	public InputArea() {
	}

	public InputArea(InputArea rhs) {
		super(rhs);
	}
}
