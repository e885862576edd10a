package com.ralnoro.solutions.odcs.rates;

/**
 * Fills missing entries of a QuickRate with unit rates for matching
 * currencies, reciprocals, and triangulation through a base currency.
 */

public final class FillRate {
	/** the QuickRate object to fill */
	private QuickRate qr;
	/** index within location vector of 'from currency' identifier */
	private int fromCurrencyIndex;
	/** index within location vector of 'to currency' identifier */
	private int toCurrencyIndex;
	/** index within currency identifier list of the base currency */
	private int baseCurrencyPosition;
	/** set to pass calculation methodology to recursive call */
	private int method;
	/** size of each dimension */
	private int[] cardinality;
	/** array of element positions traversed by recursive code */
	private int[] location;
	/** support for moving location around */
	private int[] tempLocation;

	/** code for the 'add reciprocal' method of filling missing rates */
	private final static int ADDING_RECIPROCALS = 0;
	/** 
	 * code for the 'add triangulation' method of filling missing rates
	 */
	private final static int ADDING_TRIANGULATION = 1;

	/** used as scratch buffer by QuickRate lookups */
	int[] lookupKey;
	/** spare scratch buffer */
	int[] spareKey;

	/**
	 * fill the rates
	 * 
	 * @param qr
	 *            the QuickRate
	 * @param fromCurrencyIndex
	 * @param toCurrencyIndex
	 * @param baseCurrency
	 */
	public static void fill(QuickRate qr, int fromCurrencyIndex, int toCurrencyIndex,
			int baseCurrency) {

		// first add reciprocals when possible

		FillRate fillRate = new FillRate(qr, fromCurrencyIndex, toCurrencyIndex,
				baseCurrency);
		fillRate.doit(ADDING_RECIPROCALS);

		// now add triangulation through the base currency
		// if it was found (2147483436 marks a member that is not present)
		if (fillRate.findBaseCurrencyPosition(baseCurrency) != 2147483436)
			fillRate.doit(ADDING_TRIANGULATION);
	}

	/**
	 * construct FillRate object
	 */
	FillRate(QuickRate qr_, int fromCurrencyIndex_, int toCurrencyIndex_, int baseCurrency) {

		qr = qr_;
		fromCurrencyIndex = fromCurrencyIndex_;
		toCurrencyIndex = toCurrencyIndex_;
		baseCurrencyPosition = findBaseCurrencyPosition(baseCurrency);
		cardinality = qr_.cardinality();
		location = new int[cardinality.length];
		tempLocation = new int[cardinality.length];
		lookupKey = new int[tempLocation.length];
		spareKey = new int[tempLocation.length];

	}

	/**
	 * find the position of the base currency among the members of the
	 * 'to currency' column
	 */
	private int findBaseCurrencyPosition(int baseCurrency) {
		return qr.columnMemberToIndexMap()[toCurrencyIndex].get(baseCurrency);
	}

	/** do the filling with the specified method */
	private void doit(int method) {
		this.method = method;
		recurse(0);
	}

	/** recursive routine the fill in location elements */
	private void recurse(int idx) {

		// Walks every cell of the full uncompressed space in order, with the last dimension
		// varying fastest.
		for (int cnt = 0; cnt < cardinality[idx]; cnt++) {

			location[idx] = cnt;

			if (idx < cardinality.length - 1) {
				// not full depth so set more
				recurse(idx + 1);
			} else {

				// leaf so process it
				double rate = get(location, lookupKey);
				// Only missing (NaN) cells are filled; rates already present are never
				// overwritten.
				if (!Double.isNaN(rate))
					continue;

				if (location[fromCurrencyIndex] == location[toCurrencyIndex]) {

					// same currency on both sides, so the rate is 1
					put(location, 1.0, 1);

				} else {

					if (method == ADDING_RECIPROCALS) {
						addReciprocal();

					} else {
						triangulate();
					}
				}
			}
		}
	}

	/** take the inverse of the similarly indexed reciprocal element */
	private void addReciprocal() {

		maketemp();
		tempLocation[fromCurrencyIndex] = location[toCurrencyIndex];
		tempLocation[toCurrencyIndex] = location[fromCurrencyIndex];
		double rate = get(tempLocation, lookupKey);
		// Filled only when the opposite direction exists: a 0.8 rate gives 1.25.
		if (!Double.isNaN(rate))
			put(location, 1 / rate, 2);

	}

	/** provide a triangulation when possible */
	private void triangulate() {

		// set to : fromcurrency = fromcurr & tocurrency = baseCurr
		maketemp();
		// Uses the base currency's position in the 'to currency' column for the 'from currency'
		// side as well, so both columns must list members in the same order.
		tempLocation[toCurrencyIndex] = baseCurrencyPosition;
		double rate1 = get(tempLocation, lookupKey);

		// set to : fromcurrency = baseCurr & tocurrency = tocurr
		tempLocation[fromCurrencyIndex] = baseCurrencyPosition;
		tempLocation[toCurrencyIndex] = location[toCurrencyIndex];
		double rate2 = get(tempLocation, lookupKey);

		// set to : fromcurrency = fromcurr & tocurrency = tocurr
		// if both are found
		if (!Double.isNaN(rate1) && !Double.isNaN(rate2))
			put(location, rate1 * rate2, 4);
	}

	/** make the location vector a temporary vector that we can change */
	private void maketemp() {
		System.arraycopy(location, 0, tempLocation, 0, location.length);
	}

	/** get the requested uncompressed element */
	private double get(int tloc[], int[] lkey) {
		return qr.lookup(tloc, lkey);
	}

	/** set the requested uncompressed elsement to value and set target */
	private void put(int[] loc, double rate, int targ) {
		qr.store(loc, rate, targ);
	}

}
