/*
 * Holds one fact as an array of member ids plus a numeric value, and renders both for display.
 */
package com.ralnoro.solutions.odcs.data;

public class UncompressedFact extends Entity {
	int[] memberIds;
	double value;

	public UncompressedFact() {
	}

	public UncompressedFact(int[] memberIds, double value) {
		this.memberIds = memberIds;
		this.value = value;
	}

	/**
	 * Joins the ids with commas, so ids {4,9} with value 2.5 print as keys=(4,9) value=2.5 after
	 * the superclass text.
	 */
	public String toString() {
		StringBuffer memberIdString = new StringBuffer();
		for (int i = 0; i < memberIds.length; i++) {
			if (i > 0) {
				memberIdString.append(",");
			}
			memberIdString.append(Integer.toString(memberIds[i]));
		}
		return super.toString() + " keys=(" + memberIdString + ") value="
				+ value;
	}

}
