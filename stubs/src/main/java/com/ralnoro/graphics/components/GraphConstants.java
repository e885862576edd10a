// Stand-in for the platform's graph constants: the custom options and the skins that are valid.
package com.ralnoro.graphics.components;

public final class GraphConstants {

	public static final int CUSTOM_OPTION_ZERO_DATA_VALUES_MESSAGE_ENABLED = 1;
	public static final int CUSTOM_OPTION_NULL_MODEL_MESSAGE_ENABLED = 2;

	/** The skins, numbered 12300 (none) to 12305. */
	public static final Range SKIN = new Range(12300, 12305);

	private GraphConstants() {
	}

	/** A range of valid values of a constant. */
	public static final class Range {

		private final int low;
		private final int high;

		Range(int low, int high) {
			this.low = low;
			this.high = high;
		}

		public boolean isValid(int value) { return low <= value && value <= high; }
	}
}
