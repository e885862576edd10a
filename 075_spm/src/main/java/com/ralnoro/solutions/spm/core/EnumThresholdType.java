package com.ralnoro.solutions.spm.core;

/**
 * Used to describe EnumThresholdType for Threshold
 * 
 */

public final class EnumThresholdType
{
	/**
	 * Constructor for the value that corresponds to the static
	 * final variable for a threshold type.
	 * 
	 * @param type String object
	 * 				
	 */
	private EnumThresholdType(String type)
	{
		// Holds the text returned by toString; it is only ever one of the TYPE_ constants.
		_type = type;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{		
		return _type;
	}

	/**
	 * Reference value corresponds to an entity value.
	 */
	public static final EnumThresholdType VALUE = new EnumThresholdType(EnumThresholdType.TYPE_VALUE);

	/**
	 * Reference value corresponds to a textual label (only useful for comparison).
	 */
	public static final EnumThresholdType LABEL = new EnumThresholdType(EnumThresholdType.TYPE_LABEL);

	/**
	 * Reference value corresponds to a normalized value.
	 */
	public static final EnumThresholdType NORMALIZEDVALUE = new EnumThresholdType(EnumThresholdType.TYPE_NORMALIZEDVALUE);

	/**
	 * Reference value corresponds to a 1-4 grade.
	 */
	public static final EnumThresholdType GRADE = new EnumThresholdType(EnumThresholdType.TYPE_GRADE);

	private static final String TYPE_VALUE = "value";
	private static final String TYPE_LABEL = "label";
	private static final String TYPE_NORMALIZEDVALUE = "normalizedvalue";
	private static final String TYPE_GRADE = "grade";
	
	private String _type;

	/**
	 * <p>Returns EnumThresholdType value
	 * @param val type name to compare to
	 * @return EnumThresholdType value
	 */
	public static EnumThresholdType valueOf(String val) {
		if (val == null) {
			return EnumThresholdType.VALUE;
		}
		else if (val.equalsIgnoreCase(TYPE_LABEL)) {
			return EnumThresholdType.LABEL;
		}
		else if (val.equalsIgnoreCase(TYPE_NORMALIZEDVALUE)) {
			return EnumThresholdType.NORMALIZEDVALUE;
		}
		else if (val.equalsIgnoreCase(TYPE_GRADE)) {
			return EnumThresholdType.GRADE;
		}
		else {
			return EnumThresholdType.VALUE;
		}
	}

}
