package com.ralnoro.solutions.odcs.data;

/**
 * Represents a single parsed fact from an input file.  The fact's
 * member keys have not been compressed.
 */
public class UncompressedFact extends Entity {
	/**
	 * The uncompressed keys.
	 */
	public int [] memberIds;
	/**
	 * The fact value. 
	 */
	public double value;

	/**
	 * Constructor.
	 */
	public UncompressedFact() {
	}

	/**
	 * Constructor.
	 * @param memberIds The keys for the fact.
	 * @param value The value of the fact.
	 */
	public UncompressedFact(int [] memberIds, double value) {
		this.memberIds = memberIds;
		this.value = value;
	}

	/**
	 * Lists the keys in order separated by commas after the base description; memberIds must be
	 * non-null or this throws. For keys {3,7} and value 2.5 the tail is " keys=(3,7) value=2.5".
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < memberIds.length; i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append(Integer.toString(memberIds[i]));
		}
		return super.toString() + " keys=(" + sb + ") value=" + value;
	}
}
