package com.ralnoro.solutions.odcs.rates;

import java.io.Serializable;

/**
 * Storage for rate values; all storage methods are addressed by int index.
 *
 */
public interface RateStorage extends Serializable {

	void setSize(int capacity);
	void put(int index, double v);
	double get(int index);
	int size();
	/**
	 * Called once after setSize and setMissing, before any rates are seeded.
	 */
	void fill();
	/**
	 * Marks the end of construction.
	 */
	void setupComplete();
	int[] indices();
	
	void setMissing(double missing);
}
