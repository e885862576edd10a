package com.ralnoro.solutions.odcs.fact;

/**
 * Primary concept used in run-based Bitset index implementation. Basic idea is
 * to track runs of fact-locations that apply to a member in particular so that
 * when trying to identify facts that apply to a combination of members it is
 * efficient (short to calculate) to wake only a portion of the larger fact tree
 * and then test against the wanted members.
 */
interface FactRun {
	/**
	 * get the index of the fact where the run starts
	 */
	public int getStart();

	/**
	 * get the index of the fact where the run ends
	 */
	public int getEnd();

	/**
	 * set the start of the run
	 * 
	 * @param start
	 */
	public void setStart(int start);

	/**
	 * set the end of the run
	 * 
	 * @param end
	 */
	public void setEnd(int end);
}
