/*
 * Holds the same per-crossing PP and EP values as the dense layout. Segment arrays are allocated
 * only for crossings that are touched, and for EP only for the currencies touched. Every get and
 * add calls the matching allocate method first, so reading an untouched cell creates its array and
 * returns 0.
 */
package com.ralnoro.solutions.odcs.query.fm.account;

import java.util.Arrays;

public class RTAMultiSparseStorage extends RTAMultiStorage {
	private double[][][] epmulti;
	private double[][] epsingle;
	private double[][] ppsingle;
	private int epcurrency[];
	/**
	 * For each crossing, epcurrency holds NOFACTS, or the single currency whose values sit in
	 * epsingle, or MULTIFACTS once that crossing's values live per currency in epmulti.
	 */
	private static final int NOFACTS = -1;
	private static final int MULTIFACTS = -2;

	public RTAMultiSparseStorage(final int nCrossings, final int nPPSegs, final int nEPSegs, final int nCurrencies) {
		super(nCrossings, nPPSegs, nEPSegs, nCurrencies);
		epcurrency = new int[nCrossings];
		Arrays.fill(epcurrency, NOFACTS);
	}

	private void allocateEP(final int xing, final int seg, final int curr) {
		if (epsingle == null) {
			epsingle = new double[nCrossings][];
		}
		// The first currency gets a single array. A different currency moves that array into its
		// own slot in epmulti, allocates an array for the new currency and switches the crossing
		// to MULTIFACTS. The same currency again needs no work.
		if (epcurrency[xing] == NOFACTS) {
			epcurrency[xing] = curr;
			epsingle[xing] = new double[nEPSegs];
		} else if (epcurrency[xing] != MULTIFACTS) {
			if (epcurrency[xing] != curr) {
				if (epmulti == null) {
					epmulti = new double[nCrossings][][];
				}
				if (epmulti[xing] == null) {
					epmulti[xing] = new double[nCurrencies][];
				}
				epmulti[xing][epcurrency[xing]] = epsingle[xing];
				epmulti[xing][curr] = new double[nEPSegs];
				epcurrency[xing] = MULTIFACTS;
			}
		} else {
			if (epcurrency[xing] == MULTIFACTS) {
				if (epmulti[xing][curr] == null) {
					epmulti[xing][curr] = new double[nEPSegs];
				}
			}
		}
	}

	@Override
	public double getEP(final int xing, final int seg, final int curr) {
		allocateEP(xing, seg, curr);
		// In the single state, curr is not used to pick the array, because epcurrency already
		// records the only currency present.
		return epcurrency[xing] == MULTIFACTS ? epmulti[xing][curr][seg] : epsingle[xing][seg];
	}

	@Override
	public void addEP(final int xing, final int seg, final int curr, final double value) {
		allocateEP(xing, seg, curr);
		if (epcurrency[xing] == MULTIFACTS) {
			epmulti[xing][curr][seg] += value;
		} else {
			epsingle[xing][seg] += value;
		}
	}

	void allocatePP(final int xing, final int seg) {
		if (ppsingle == null) {
			ppsingle = new double[nCrossings][];
		}
		if (ppsingle[xing] == null) {
			ppsingle[xing] = new double[nPPSegs];
		}
	}

	@Override
	public double getPP(final int xing, final int seg) {
		allocatePP(xing, seg);
		return ppsingle[xing][seg];
	}

	@Override
	public void addPP(final int xing, final int seg, final double value) {
		allocatePP(xing, seg);
		ppsingle[xing][seg] += value;
	}

}
