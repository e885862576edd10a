// Stand-in for the platform's length of a graph style: a value in a unit (px, in, pt, cm, mm).
package com.ralnoro.measures;

import java.io.Serializable;

public class BaseLength implements Serializable {

	private static final long serialVersionUID = 1L;

	private final double value;
	private final String unit;

	public BaseLength(double value, String unit) {
		this.value = value;
		this.unit = unit;
	}

	/** A length written with its unit, such as "0.15in". */
	public BaseLength(String length) {
		int i = 0;
		while (i < length.length() && (Character.isDigit(length.charAt(i)) || length.charAt(i) == '.' || length.charAt(i) == '-'))
			i++;
		this.value = Double.parseDouble(length.substring(0, i));
		this.unit = length.substring(i).trim();
	}

	public double getValue() { return value; }
	public String getUnit() { return unit; }

	@Override
	public String toString() { return value + unit; }
}
