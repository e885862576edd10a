/*
 * Stores per-crossing values in flat arrays that are fully allocated up front: one PP value per
 * crossing and segment, and one EP value per crossing, segment and currency. Each read and each
 * addition indexes straight into these arrays.
 */
package com.ralnoro.solutions.odcs.query.fm.account;

public class RTAMultiDenseStorage extends RTAMultiStorage {
	private double[] epd;
	private double[] ppd;

	public RTAMultiDenseStorage(final int nCrossings, final int nPPSegs, final int nEPSegs, final int nCurrencies) {
		super(nCrossings, nPPSegs, nEPSegs, nCurrencies);
		ppd = new double[nCrossings * nPPSegs];
		epd = new double[nCrossings * nEPSegs * nCurrencies];
	}

	@Override
	public double getEP(final int xing, final int seg, final int curr) {
		return epd[epAddr(xing, seg, curr)];
	}

	@Override
	public void addEP(final int xing, final int seg, final int curr, final double value) {
		epd[epAddr(xing, seg, curr)] += value;
	}

	@Override
	public double getPP(final int xing, final int seg) {
		return ppd[ppAddr(xing, seg)];
	}

	@Override
	public void addPP(final int xing, final int seg, final double value) {
		ppd[ppAddr(xing, seg)] += value;
	}

	/**
	 * Row-major order: with nPPSegs 4, crossing 2 and segment 1 give 2*4+1 = 9.
	 */
	private int ppAddr(final int xing, final int seg) {
		return xing * nPPSegs + seg;
	}

	/**
	 * Currency varies fastest: with nEPSegs 3 and nCurrencies 2, crossing 1, segment 2 and
	 * currency 1 give 6+4+1 = 11.
	 */
	private int epAddr(final int xing, final int seg, final int curr) {
		return xing * nEPSegs * nCurrencies + seg * nCurrencies + curr;
	}

}
