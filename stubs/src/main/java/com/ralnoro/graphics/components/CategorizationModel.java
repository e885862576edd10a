// Stand-in for the platform's categorization of a continuous response into colour ranges.
package com.ralnoro.graphics.components;

import java.io.Serializable;

public class CategorizationModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int type;
	private final int count;

	private CategorizationModel(int type, int count) {
		this.type = type;
		this.count = count;
	}

	/** A categorization of that type into that many ranges (0: as many as the data gives). */
	public static CategorizationModel newCategorizationModel(int type, int count) {
		return new CategorizationModel(type, count);
	}

	public int getType() { return type; }
	public int getCount() { return count; }
}
