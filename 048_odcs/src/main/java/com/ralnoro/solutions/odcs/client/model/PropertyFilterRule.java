package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * The <code>PropertyFilterRule</code> is used to define the value bounds used
 * to filter members based on the values of the members properties.
 *
 */
public class PropertyFilterRule implements Serializable {
    
    /**
     * The raw strings are kept for getters and toString; the parsed sets and bounds below are what
     * includeMember actually compares against.
     */
    private String propertyCode;
    private String operatorType;
    private OperatorType operator;
    private String[] values;
    private int propType;
    
    /**
     * Only one group is filled, chosen by propType: string or boolean rules use pfrStringValues,
     * numeric equality rules use pfrNumberValues, and all other numeric rules use the start and
     * end bounds.
     */
    private Set<String> pfrStringValues;
    private Set<Double> pfrNumberValues;
    private Double pfrStartNumberValue;
    private Double pfrEndNumberValue;
    
    /**
     * Constructor takes the property code, Operator Type (which denotes
     * how the String[] values are to be used), the actual low and high
     * bound values (if necessary) and the property type.
     * 
     * @param propertyCode the String representation of the code for a property that holds the
     * value that will be filtered upon
     * @param operatorType the String representation of the OperatorType used to filter the values
     * with
     * @param values the String[] that holds the value being used in the filter condition
     * @param propType the int that represents the property code type
     */
    public PropertyFilterRule(String propertyCode, String operatorType, String[] values, int propType) {
        this.propertyCode = propertyCode;
        this.operatorType = operatorType;
        this.values = values;
        this.propType = propType;
        // This must run before validateOperatorTypes and the setters, because both read operator.
        this.operator = getOperatorTypeEnum();
        // check values
        if (getValues() == null || getValues().length == 0 || getValues()[0] == null) {
            throw new ODCSRuntimeException(
                    "No String[] values were provided to MemberPropertyFilterRule object, for Property code: " +
                    getPropertyCode());
        }
        // validate compatibility of operator types with property types
        validateOperatorTypes();
        //Grab the value type
        if (propType == 4) {
            setStringValues();
        } else if (propType == 2) {
            setBooleanValues();
        } else if (propType == 3 || 
                propType == 5 || 
                propType == 6) {
            setNumberValues();
        }  else {
            throw new UnsupportedOperationException("Property Type " + propType + ", is unsupported for Member Property " +
                    "Filter Rule operations, for Property code: " + getPropertyCode());
        } 
    }

    /**
     * Checks for operator types that are not valid for the property types
     */
    private void validateOperatorTypes() {
        // Types 4 and 2 allow only equality tests; types 3, 5 and 6 also allow ordering and range
        // tests. Any other type passes here and is rejected by the constructor afterwards.
        if (propType == 4 || 
                propType == 2) {
            // only valid operator types include equals and not_equals
            if (!operator.equals(OperatorType.EQUALS) && !operator.equals(OperatorType.NOT_EQUALS)) {
                throw new UnsupportedOperationException("Unsupported operator type: " + getOperatorType() + ", " 
                        + "for Property type:  " + getPropertyType() + "for Property code: " + getPropertyCode());
            }
        } else if (propType == 3 || 
                propType == 5 || 
                propType == 6) {
            // valid operator types include equals, not_equals, BTWN_INC, BTWN_EXC, GT_EQ, GT, LT_EQ, LT
            if (!operator.equals(OperatorType.EQUALS) && !operator.equals(OperatorType.NOT_EQUALS) &&
                    !operator.equals(OperatorType.INCLUSIVE_BETWEEN) && !operator.equals(OperatorType.EXCLUSIVE_NOT_BETWEEN) &&
                    !operator.equals(OperatorType.GREATER_THAN_EQUALS) && !operator.equals(OperatorType.LESS_THAN_EQUALS) &&
                    !operator.equals(OperatorType.GREATER_THAN) && !operator.equals(OperatorType.LESS_THAN)) {
                throw new UnsupportedOperationException("Unsupported operator type: " + getOperatorType() + ", " 
                        + "for Property type: " + getPropertyType() + "for Property code: " + getPropertyCode());
            }
        }
    }
    
    /**
     * Duplicate values collapse in the set, so ["a","a"] and ["a"] filter in the same way.
     */
    private void setStringValues() {
        pfrStringValues = new HashSet<String>();
        for (String value : values) {
            if (value != null) {
                pfrStringValues.add(value);
            }
        }
    }

    /**
     * Values are stored in canonical case ("TRUE" becomes "true") so that the contains checks in
     * includeMember match regardless of the input's case.
     */
    private void setBooleanValues() {
        pfrStringValues = new HashSet<String>();
        for (String value : values) {
            if (value != null) {
                if (value.equalsIgnoreCase(Boolean.TRUE.toString())) {
                    pfrStringValues.add(Boolean.TRUE.toString());
                } else if (value.equalsIgnoreCase(Boolean.FALSE.toString())) {
                    pfrStringValues.add(Boolean.FALSE.toString());
                } else if (value.equalsIgnoreCase("_None")) {
                    pfrStringValues.add("_None");
                } else {
                    throw new ODCSRuntimeException("Invalid boolean value (" + value + ") provided to Member Property Filter " +
                            "Rule, for Property code: " + getPropertyCode());
                }
            }
        }
    }
    
    /**
     * A non-numeric value makes the Double constructor throw NumberFormatException out of the
     * constructor.
     */
    private void setNumberValues() {
        // determine rule type and corresponding attributes
        if (operator.equals(OperatorType.EQUALS) || operator.equals(OperatorType.NOT_EQUALS)) {
            pfrNumberValues = new HashSet<Double>();
            for (String value : values) {
                if (value != null) {
                    if (value.equals("_None")) {
                        // "_None" is stored as NaN. Double.equals treats NaN as equal to NaN, so a
                        // member whose value parses to NaN can match it in the set.
                        pfrNumberValues.add(new Double(Double.NaN));
                    } else {
                        pfrNumberValues.add(new Double(value));
                    } 
                }
            }
        } else {
            // For single-bound operators such as GT or LT, only this start value is compared.
            pfrStartNumberValue = new Double(values[0]);
            // An empty or null second value counts as absent, so the upper bound falls back to a
            // type-dependent maximum.
            if (values.length > 1 && (values[1] != null && !values[1].equals(""))) {
                pfrEndNumberValue = new Double(values[1]);
                // (for Inclusive/Exclusive Not Between rule types) keep bounds ordered; swap bound values if necessary
                if (pfrStartNumberValue.compareTo(pfrEndNumberValue) > 0) {
                    pfrStartNumberValue = new Double(values[1]);
                    pfrEndNumberValue = new Double(values[0]);
                }
            } else {
                // Type 5 defaults the upper bound to Double.MAX_VALUE; types 3 and 6 default to
                // Integer.MAX_VALUE (2147483647.0).
                if (propType == 5) {
                    pfrEndNumberValue = new Double(Double.MAX_VALUE);
                } else {
                    pfrEndNumberValue = new Double((double)Integer.MAX_VALUE);
                }
            }
        }
    }

    /**
     * Returns this Property Filter Rule's Property code (Name).
     * @return String - Property code
     */
    public String getPropertyCode() {
        return propertyCode;
    }

    /**
     * Returns this Property Filter Rule's Operator Type
     * (see the OperatorType class for a listing).
     * @return String - Operator Type
     */
    public String getOperatorType() {
        return operatorType;
    }


    /**
     * Returns this Property Filter Rule's value(s), where
     * the values may start with an index of 0 up to 1 for
     * the between and comparison Operator Types, or an index of 0 up to anything
     * for the equals and not equals Operator Types.
     * @return the rule's values
     */
    public String[] getValues() {
        return values;
    }

    /**
     * Returns this Property Filter Rule's property type
     * @return the property type
     */
    public int getPropertyType() {
        return propType;
    }

    /**
     * Return the OperatorType based on the value represented
     * by the operatorType String.
     * @return OperatorType representing the String
     */
    public OperatorType getOperatorTypeEnum() {
        return OperatorType.getOperatorType(operatorType);
    }
    
    /**
     * Determines whether the given property value associated with a client supplied member
     * satisfies the filter criteria (rule's values) of this property.
     * @param mpvValue String representation of the actual property value associated with
     * the client supplied member
     * @return boolean value that indicates whether or not to keep the member (based on its
     * property values)
     */
    public boolean includeMember (String mpvValue) {
        // Stays false for any operator that no branch below handles.
        boolean includeMbr = false;
        // special treatment for No_Value property values
        if ((mpvValue == null) || (mpvValue.trim().equals(""))) {
            // a blank string property value is compared as an empty string; null or blank
            // values of any other kind only satisfy a not equals rule
            if ((getPropertyType() == 4) && (mpvValue != null)) {
                // A blank string is normalised to "", so it matches a rule only if "" is one of
                // the rule's values.
                mpvValue = "";
            } else {
                if (operator.equals(OperatorType.NOT_EQUALS)) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        // A string comparison is exact and case-sensitive, unlike the boolean comparison below.
        if (getPropertyType() == 4) {
            if (operator.equals(OperatorType.EQUALS)) {
                includeMbr = pfrStringValues.contains(mpvValue); 
            } else if (operator.equals(OperatorType.NOT_EQUALS)) {
                includeMbr = !pfrStringValues.contains(mpvValue);
            }
        } else if (getPropertyType() == 2) {
            // set boolean equivalent of mpvValue
            if (mpvValue.equalsIgnoreCase(Boolean.TRUE.toString())) {
                mpvValue = Boolean.TRUE.toString(); 
            } else if (mpvValue.equalsIgnoreCase(Boolean.FALSE.toString())) {
                mpvValue = Boolean.FALSE.toString(); 
            } else if (mpvValue.equalsIgnoreCase("_None")) {
                mpvValue = "_None"; 
            } else {
                // invalid boolean value
                return false;
            }
            // evaluate equality of the boolean values
            if (operator.equals(OperatorType.EQUALS)) {
                includeMbr =  pfrStringValues.contains(mpvValue); 
            } else if (operator.equals(OperatorType.NOT_EQUALS)) {
                includeMbr = !pfrStringValues.contains(mpvValue);
            }
        } else if ((getPropertyType() == 3) || 
                (getPropertyType() == 5) || 
                (getPropertyType() == 6)) {
            Double mpvNmbr = null;
            // set double equivalent of mpvValue
            if (mpvValue.equals("_None")) {
                mpvNmbr = new Double(Double.NaN);
            } else {
                mpvNmbr = new Double(mpvValue);
            }
            if (operator.equals(OperatorType.EQUALS)) {
                includeMbr = pfrNumberValues.contains(mpvNmbr); 
            } else if (operator.equals(OperatorType.NOT_EQUALS)) {
                includeMbr = !pfrNumberValues.contains(mpvNmbr);
            } else if (mpvNmbr.compareTo(Double.NaN) == 0) { // any other operator type with No_Value should fail
                includeMbr = false;
            } else {
                if (operator.equals(OperatorType.GREATER_THAN)) {                 // GT
                    includeMbr = (mpvNmbr.compareTo(pfrStartNumberValue) > 0);    // >
                } else if (operator.equals(OperatorType.GREATER_THAN_EQUALS)) {   // GT_EQ
                    includeMbr = (mpvNmbr.compareTo(pfrStartNumberValue) >= 0);   //  >=
                } else if (operator.equals(OperatorType.LESS_THAN)) {             // LT
                    includeMbr = (mpvNmbr.compareTo(pfrStartNumberValue) < 0);    //  <
                } else if (operator.equals(OperatorType.LESS_THAN_EQUALS)) {      // LT_EQ
                    includeMbr = (mpvNmbr.compareTo(pfrStartNumberValue) <= 0);   //  <=
                } else if (operator.equals(OperatorType.INCLUSIVE_BETWEEN)) {     // BTWN_INC
                    // Both ends are included here; because the bounds were ordered in
                    // setNumberValues, start is never greater than end.
                    includeMbr = (mpvNmbr.compareTo(pfrStartNumberValue) >= 0)    //  >= x AND
                                    && (mpvNmbr.compareTo(pfrEndNumberValue) <= 0);//     <= y
                } else if (operator.equals(OperatorType.EXCLUSIVE_NOT_BETWEEN)) { //BTWN_EXC
                    // Includes only values strictly outside the range; a value equal to either
                    // bound is excluded.
                    includeMbr = (mpvNmbr.compareTo(pfrStartNumberValue) < 0)     // < x OR
                                    || (mpvNmbr.compareTo(pfrEndNumberValue) > 0); //    > y
                }
            }
        } else {
            throw new UnsupportedOperationException("Property Type " + propType + ", is unsupported for Member Property " +
                    "Filter Rule operations, for Property code: " + getPropertyCode());
        } 
        return includeMbr;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Property Filter Rule - ");
        sb.append("Code: ").append(propertyCode);
        sb.append(", Operator type: ").append(operatorType);
        sb.append(", Value(s): ");
        // Every value is followed by ", ", so the output ends with a trailing separator.
        for (String value : values) {
            sb.append(value).append(", ");
        }
        return sb.toString();
    }
}
