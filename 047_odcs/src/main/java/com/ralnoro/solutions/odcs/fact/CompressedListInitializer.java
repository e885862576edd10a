package com.ralnoro.solutions.odcs.fact;

public interface CompressedListInitializer {
	/**
	 * Adds the given memberIds and value when passed in from the DB.
	 * 
	 * @param memberIds - the member ids that uniquely identify/serialize a fact key.
	 * @param value - the fact value associated with the given memberIds.
	 */
	public void addFromDB(int[] memberIds, double value);

	
	/**
	 * Adds the given memberIds and value when passed in from the user.
	 * 
	 * @param memberIds - the member ids that uniquely identify/serialize a fact key.
	 * @param value - the fact value associated with the given memberIds.
	 */
	public void add(int[] memberIds, double value);
	
	
	/**
	 * <p>see addFromDB(int[] memberIds, double value)</p>
	 * <p>
	 * Variant of addFromDB for implementers who need the fact set information.
	 * </p>
	 * 
	 * @param memberIds - the member ids that uniquely identify/serialize a fact key.
	 * @param value - the fact value associated with the given memberIds.
	 * @param firstCount - the count of the first fact set the fact is a member of, or zero if no fact sets.
	 * @param secondCount - the count of the second fact set the fact is a member of, or zero if less than two fact sets.
	 */
	public void addFromDB(int[] memberIds, double value, int firstCount, int secondCount, String label, long createDate);

	
	/**
	 * <p>see add(int[] memberIds, double value)</p>
	 * <p>
	 * Variant of add for implementers who need the fact set information.
	 * </p>
	 * 
	 * @param memberIds - the member ids that uniquely identify/serialize a fact key.
	 * @param value - the fact value associated with the given memberIds.
	 * @param firstCount - the count of the first fact set the fact is a member of, or zero if no fact sets.
	 * @param secondCount - the count of the second fact set the fact is a member of, or zero if less than two fact sets.
	 */
	public void add(int[] memberIds, double value, int firstCount, int secondCount, String label, long createDate);
	
	
	/**
	 * Prepares this instance to return a compressed list. This method must be called before
	 * getCompressedList.
	 */
	public void finish();
	
	
	/**
	 * Returns the internal compressed list at this position in this interface.  This method must be called after finish() has been called.
	 * @return the internal compressed list at this position in this interface.
	 * @param factSetID - id of the fact set to associate with the given compressed list.
	 * @see #finish()
	 */
	public CompressedList getCompressedList(int factSetID);
	
	/**
	 * Number of dimensions, and so the length every memberIds array passed to add must have.
	 */
	public int getNumberDims();
	
	/** Indicates if this initializer stores the memberIds with the facts in its compressed list.
	 * @see CompressedList#includeIds
	 */
	public boolean includeIds();
}
