package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * This class holds all the necessary information to perform a property filter rule 
 * on a Member object
 *
 */
public class PropertyFilterRule implements Serializable {

	private String propertyCode;
	private String operatorType;
	private OperatorType operator;
	private String[] values;
	private int propType;
	
	// Set String type used in processing operations with STRING & BOOLEAN property types
	private Set<String> pfrStringValues;

	// Set Double type used when IN, NOT IN operators are used with NUMERIC, DATE & TIME property types 
	private Set<Double> pfrNumberValues;

	// Numeric Ranges used for comparison operations with Numeric, Date, & Time property types
	private Double pfrStartNumberValue;
	private Double pfrEndNumberValue;
	
	public PropertyFilterRule(
			String propertyCode, 
			String operatorType, 
			String[] values, int propType) 
	{
		this.propertyCode = propertyCode;
		this.operatorType = operatorType;
		this.values = values;
		this.propType = propType;
		
		// The operator enum is resolved before any validation, so validateOperatorTypes and
		// setNumberValues can rely on it being set.
		operator = getOperatorTypeEnum();
		
		// Only the first value is checked for null; later null entries are skipped by the set
		// builders, and an empty or null first value is rejected here.
		if (getValues() == null || getValues().length == 0 || getValues()[0] == null) {
			throw new ODCSRuntimeException("No String[] values were provided to MemberPropertyFilterRule object, for Property code: " + getPropertyCode());
		}
		
		// Validate the supplied operator type invariably supports supplied property type
		validateOperatorTypes();
		
		// Validates the format/type of the values (typically associated with expression operators) 
		// & initializes appropriate collections values based on their type
		if (propType == 4)
			setStringValues();         // string
		else if (propType == 2) 
			setBooleanValues();        // boolean
		else if (propType == 3		// numeric
				|| propType == 5		// date
				|| propType == 6 )		// time
				setNumberValues();
		else 
			throw new UnsupportedOperationException("Property Type " + propType + ", is unsupported for Member Property Filter Rule operations, for Property code: " + getPropertyCode());
	}

	/**
	 * String and boolean types allow only EQUALS and NOT_EQUALS; numeric, date and time types also
	 * allow the range and comparison operators.
	 */
	private void validateOperatorTypes() 
	{
		// Validation check applicable to String or Boolean property types
		if (propType == 4 || propType == 2) {
			if (!operator.equals(OperatorType.EQUALS) && !operator.equals(OperatorType.NOT_EQUALS)) {
				throw new UnsupportedOperationException("Unsupported operator type: " + 
						getOperatorType() + ", for Property type:  " + getPropertyType() +
						"for Property code: " + getPropertyCode());
			}
		}
		else // Validation check applicable to Date, Time or Numeric property types
		if (propType == 3 ||  
			propType == 5 ||
			propType == 6)
		{
			if (!operator.equals(OperatorType.EQUALS) && 
				!operator.equals(OperatorType.NOT_EQUALS) && 
				!operator.equals(OperatorType.INCLUSIVE_BETWEEN) && 
				!operator.equals(OperatorType.EXCLUSIVE_NOT_BETWEEN) &&
				!operator.equals(OperatorType.GREATER_THAN_EQUALS) && 
				!operator.equals(OperatorType.LESS_THAN_EQUALS) && 
				!operator.equals(OperatorType.GREATER_THAN) && 
				!operator.equals(OperatorType.LESS_THAN))
					throw new UnsupportedOperationException("Unsupported operator type: " + 
							getOperatorType() + ", for Property type: " + getPropertyType() +
							"for Property code: " + getPropertyCode());
		}
	}

	/**
	 * Initialize a string type representation of the values for IN/NOT IN criteria
	 * set at Rule component level, for String criteria 
	 */
	private void setStringValues() {
		pfrStringValues = new HashSet<String>(); 
		for (String value : values) {
			if (value != null) pfrStringValues.add(value);
		}			
	}
	
	/**
	 * Initialize a string type representation of the values for IN/NOT IN criteria
	 * set at rule component level, for Boolean criteria 
	 */
	private void setBooleanValues() {
		pfrStringValues = new HashSet<String>(); 
		for (String value : values) {
			if (value != null) {
				// Values are matched case-insensitively and stored in canonical form, "TRUE"
				// becoming "true", so includeMember can compare exact strings.
				if (value.equalsIgnoreCase(Boolean.TRUE.toString())) 
					pfrStringValues.add(Boolean.TRUE.toString());
				else
				if (value.equalsIgnoreCase(Boolean.FALSE.toString())) 
					pfrStringValues.add(Boolean.FALSE.toString());	
				else
				if (value.equalsIgnoreCase("_None"))
					pfrStringValues.add("_None");
				else 
					throw new ODCSRuntimeException("Invalid boolean value (" + value + ") provided to " 
							+ "Member Property Filter Rule, for Property code: " + getPropertyCode());
			}
		}							
	}

	/**
	 * Initialize a Double type representation of the Numeric, Date or Time value(s)
	 * applicable to the IN/NOT IN, >, <, >=, <= or BETWEEN operators
	 */
	private void setNumberValues() {
		// EQUALS and NOT_EQUALS test membership in a set, so every non-null value counts, for
		// example ["1","2"] gives {1.0, 2.0}.
		if (operator.equals(OperatorType.EQUALS) 	||
			operator.equals(OperatorType.NOT_EQUALS))
		{
			pfrNumberValues = new HashSet<Double>();
			for (String value : values) {
				if (value != null) {
					// "_None" is stored as NaN; Double.equals treats NaN as equal to NaN, so a
					// "_None" member value matches it in the set.
					if (value.equals("_None"))
						pfrNumberValues.add(Double.NaN);
					else
						pfrNumberValues.add(new Double(value));
				}
			}		
		}
		else {
			// Comparison operators use only the start value; the end value matters only for the
			// BETWEEN operators.
			pfrStartNumberValue = new Double(values[0]);
			if (values.length > 1 && values[1] != null && !values[1].equals("")) {
				pfrEndNumberValue = new Double(values[1]);
				// Bounds are swapped when given in reverse, so ["10","5"] yields start 5.0 and end
				// 10.0.
				if (pfrStartNumberValue.compareTo(pfrEndNumberValue) > 0) {
					// out of order - switch
					pfrStartNumberValue = new Double(values[1]);
					pfrEndNumberValue = new Double(values[0]);				
				}
			}
			else {
				// no end value given - use an open upper bound
				if (propType == 5) 
					pfrEndNumberValue = new Double(Double.MAX_VALUE);
				else
					pfrEndNumberValue = new Double(2.147483647E09);
			}
		}
	}
	
	public String getPropertyCode() {
		return propertyCode;
	}
	
	public String getOperatorType() {
		return operatorType;
	}
	
	public String[] getValues() {
		return values;
	}
	
	public int getPropertyType() {
		return propType;
	}
	
	public OperatorType getOperatorTypeEnum() {
		return OperatorType.getOperatorType(operatorType);
	}

	/**
	 * Method used to match a member property value with a property filter rule, 
	 * for String,  Numeric and Boolean property filter rule operations
	 * 
	 * @param mpvValue
	 * @return <code>true</code> if the member property value matches
	 * 			<code>false</code> if the member property value does not match,
	 * 			or any parameters are invalid. 
	 */
	public boolean includeMember(String mpvValue) {

		// Stays false when no operator branch applies.
		boolean includeMbr = false; // default
		
		// if incoming value is empty or null, ...
		if (mpvValue == null || mpvValue.trim().equals("")) {
			
			// for a String property, treat a blank value as empty String
			if (getPropertyType() == 4 && mpvValue != null) {
				// For a string property, a whitespace-only value becomes "" and can then match an
				// empty-string rule value; a null value takes the branch below.
				mpvValue = "";
			}
			else {
				// a missing value can only match the NOT_EQUALS operator
				if (operator.equals(OperatorType.NOT_EQUALS)) return(true);
				else return(false);
			}
		}
		
		// Strings are compared exactly, with no trimming or case folding.
		if (getPropertyType() == 4) {
			// a blank inbound value has been replaced by ""
			if (operator.equals(OperatorType.EQUALS)) 
				includeMbr = pfrStringValues.contains(mpvValue);
			else
				if (operator.equals(OperatorType.NOT_EQUALS)) 
					includeMbr = !pfrStringValues.contains(mpvValue);
		}
		else
		if (getPropertyType() == 2) { 
			// normalize to one of 3 possible values, anything else does not match
			if (mpvValue.equalsIgnoreCase(Boolean.TRUE.toString())) mpvValue = Boolean.TRUE.toString();
			else
			if (mpvValue.equalsIgnoreCase(Boolean.FALSE.toString())) mpvValue = Boolean.FALSE.toString();
			else
			if (mpvValue.equalsIgnoreCase("_None")) mpvValue = "_None";
			else return(false);

			if (operator.equals(OperatorType.EQUALS)) 
				includeMbr = pfrStringValues.contains(mpvValue);
			else
				if (operator.equals(OperatorType.NOT_EQUALS)) 
					includeMbr = !pfrStringValues.contains(mpvValue);
		}
		else
		if (getPropertyType() == 3 ||
			getPropertyType() == 5 ||
			getPropertyType() == 6) {

			Double mpvNmbr = null;
			// The member value must parse as a double, or NumberFormatException is thrown; "_None"
			// is taken as NaN, as in setNumberValues.
			if (mpvValue.equals("_None"))
				mpvNmbr = Double.NaN;
			else
				mpvNmbr = new Double(mpvValue); 
			
			if (operator.equals(OperatorType.EQUALS)) {
				includeMbr = pfrNumberValues.contains(mpvNmbr);
			}
			else 
			if (operator.equals(OperatorType.NOT_EQUALS))			
				includeMbr = !pfrNumberValues.contains(mpvNmbr);
			else
			if (!mpvNmbr.isNaN()) {
				// A NaN member value never satisfies a range or comparison operator.
				if (operator.equals(OperatorType.GREATER_THAN))
					includeMbr = mpvNmbr.compareTo(pfrStartNumberValue) > 0; 	
				else
				if (operator.equals(OperatorType.GREATER_THAN_EQUALS))		
					includeMbr = mpvNmbr.compareTo(pfrStartNumberValue) >= 0;	
				else
				if (operator.equals(OperatorType.LESS_THAN))
					includeMbr = mpvNmbr.compareTo(pfrStartNumberValue) < 0;
				else
				if (operator.equals(OperatorType.LESS_THAN_EQUALS))
					includeMbr = mpvNmbr.compareTo(pfrStartNumberValue) <= 0;		
				else 
				if (operator.equals(OperatorType.INCLUSIVE_BETWEEN))
					includeMbr = mpvNmbr.compareTo(pfrStartNumberValue) >= 0 && 
								 mpvNmbr.compareTo(pfrEndNumberValue) <= 0;
				else 
				if (operator.equals(OperatorType.EXCLUSIVE_NOT_BETWEEN))
					includeMbr = mpvNmbr.compareTo(pfrStartNumberValue) < 0 || 
								 mpvNmbr.compareTo(pfrEndNumberValue) > 0;
			}
			else  includeMbr = false;	
		}
		else
		 throw new UnsupportedOperationException("Property Type " + propType + ", is unsupported " +
		 		"for Member Property Filter Rule operations, for Property code: " + getPropertyCode());

		return includeMbr;
	}
	
	public String toString() {
		StringBuilder sb = new StringBuilder("Property Filter Rule - ");
		sb.append("Code: ").append(propertyCode);
		sb.append(", Operator type: ").append(operatorType);
		sb.append(", Value(s): ");
		// Each value is followed by ", ", so the output ends with a trailing separator.
		for (String value : values ) {
			sb.append(value).append(", ");
		}	
		return sb.toString();
	}
}
