package com.ralnoro.solutions.odcs.client.etl;

public final class ETLProperty extends ETLLocalizable {
	private int type;

	public ETLProperty() {
	}

	/**
	 * The type stays 0 until setType is called.
	 */
	public ETLProperty(String propCode) {
		super(propCode);
	}

	public void setType(final int type) {
		this.type = type;
	}

	public int getType() {
		return this.type;
	}

	/** The values an enumerated property may take (null when it is not enumerated). */
	private java.util.Set<String> enumValues;
	private double minValue;
	private double maxValue;
	private int options;

	public java.util.Set<String> getEnumValues() {
		return enumValues;
	}

	/** The least value of a numeric property. */
	public double getMinValue() {
		return minValue;
	}

	/** The greatest value of a numeric property. */
	public double getMaxValue() {
		return maxValue;
	}

	/** The property's option flags. */
	public int getOptions() {
		return options;
	}

	public void setOptions(int options) {
		this.options = options;
	}
}
