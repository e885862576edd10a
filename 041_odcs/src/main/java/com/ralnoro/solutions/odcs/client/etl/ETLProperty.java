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
}
