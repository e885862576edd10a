package com.ralnoro.solutions.odcs.fact;

/**
 * Collects plain facts (no object ids) into parallel row-major arrays; facts with ids are
 * rejected.
 */
final class RowMajorInitializer implements CompressedListInitializer
{
	/*----------+--------------+*/
	/*   Data   |              |*/
	/*----------+--------------+*/
	
	static final int EXTRA_SPACE = 10000; 
	
	private final int numberDims;
	private final CompressedIdxs compressedIdxs;
	/**
	 * Row i holds the compressed member idxs of fact i and values[i] its value; only the first
	 * numberFacts rows are filled.
	 */
	private short memberIdxs[][];
	private double values[];
	private int numberFacts = 0;

	
	/*----------+--------------+*/
	/*   Code   |              |*/
	/*----------+--------------+*/
	
	protected RowMajorInitializer(final int numberDims, final int size, final CompressedIdxs compressedIdxs)
	{
		this.numberDims = numberDims;
		this.compressedIdxs = compressedIdxs;

		// Create memberIdxs and values arrays
		this.memberIdxs = new short[size][];
		this.values = new double[size];
	}

	@Override
	public void add(final int[] memberIds, final double value)
	{
		// Check if need to grow arrays
		if (this.numberFacts == this.values.length)
			grow();
		
		// Add member idxs and value to arrays...memberIdxs needs to be compressed
		this.memberIdxs[this.numberFacts] = this.compressedIdxs.compressKeysDuringDBLoad(memberIds); 
		this.values[this.numberFacts] = value;
		this.numberFacts++;
	}
	
	@Override
	public void add(final short[] factMemberIdxs, final double value)
	{
		// Check if need to grow arrays
		if (this.numberFacts == this.values.length)
			grow();
		
		// Add member idxs and value to arrays
		this.memberIdxs[this.numberFacts] = factMemberIdxs; 
		this.values[this.numberFacts] = value;
		this.numberFacts++;
	}
	
	@Override
	public void add(final int[] memberIds, final double value, final int objectTypeId, final int objectId)
	{
		//	Facts with ids are not supported here
		throw new IllegalArgumentException();
	}

	@Override
	public void add(final short[] factMemberIdxs, final double value, final int objectTypeId, final int objectId)
	{
		//	Facts with ids are not supported here
		throw new IllegalArgumentException();
	}

	/**
	 * Trims to numberFacts so the arrays given to the list carry no empty trailing rows.
	 */
	@Override
	public void finish()
	{
		// Check to see if arrays have the exact size needed
		if (this.numberFacts != this.values.length)
			compact();
	}

	@Override
	public CompressedList getCompressedList()
	{
		// Create row major compressed list and return
		final CompressedListRowMajor list = new CompressedListRowMajor(this.numberDims);
		// Hands over the arrays themselves, so finish() must have run first or trailing null rows
		// are passed on.
		list.add(this.memberIdxs, this.values, true);
		return list;
	}
	
	@Override
	public int getNumberDims() {
		return this.numberDims;
	}

	/**
	 * Grow arrays
	 */
	private void grow()
	{
		// Grow by EXTRA_SPACE
		int oldSize = this.values.length;
		// Grows linearly, so a load of n facts from a small start costs about n / 10000 full
		// copies, e.g. 25000 facts from size 0 grow three times.
		int newSize = oldSize + EXTRA_SPACE;
		
		short newMemberIdxs[][] = new short[newSize][];
		double newValues[] = new double[newSize];

		// Copy in old arrays
		for (int i = 0; i < oldSize; i++) {
			// Each row is copied with numberDims entries, so every stored row must hold at least
			// numberDims shorts or the copy throws.
			newMemberIdxs[i] = new short[this.numberDims];
			System.arraycopy(this.memberIdxs[i], 0, newMemberIdxs[i], 0, this.numberDims);
		}
		// This runs only when every slot is full, so all oldSize rows are non-null.
		System.arraycopy(this.values, 0, newValues, 0, oldSize);
		this.memberIdxs = newMemberIdxs;
		this.values = newValues;
	}

	/**
	 * Compact arrays to exact size needed
	 */
	private void compact()
	{
		// Number of facts added is the exact size needed
		int newSize = this.numberFacts;
		
		// Create new sized arrays
		short newMemberIdxs[][] = new short[newSize][];
		double newValues[] = new double[newSize];

		// Copy old arrays to new arrays
		for (int i = 0; i < newSize; i++) {
			// Only the numberFacts filled rows are copied; with no facts both arrays become empty.
			newMemberIdxs[i] = new short[this.numberDims];
			System.arraycopy(this.memberIdxs[i], 0, newMemberIdxs[i], 0, this.numberDims);
		}
		System.arraycopy(this.values, 0, newValues, 0, newValues.length);

		// Set members to new arrays
		this.memberIdxs = newMemberIdxs;
		this.values = newValues;
	}

	@Override
	public boolean includeIds() {
		return false;
	}
}
