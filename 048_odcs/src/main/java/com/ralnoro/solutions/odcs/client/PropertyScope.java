package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;

/**
 * Represents a dimension's property scope in ODCS mdx scoping
 */
public final class PropertyScope implements Serializable {
    /**
     * Instances keep an Object[] of arguments. Serializing works only when every argument is
     * itself serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     *  The String equality operator.  E.g. <code>S_EQ</code>,
     * means that a property value belong to a dimension member must be equal to
     * another value (given as part of the function's arguments) in order for the
     * dimension member to be included in the property scope.
     */
    public static final int STRING_OPERATOR_EQ = 1;
    /**
     * Each operator pairs an int code with a label. toOperatorInt and toOperatorLabel must list
     * the same pairs, so any new operator needs an entry in both.
     */
    public static final String STRING_OPERATOR_EQ_LABEL = "S_EQ";

    /**
     * The String in-equality operator.  E.g. <code>S_NE</code>,
     * means that a property value belong to a dimension member must be <em>not</em>
     * equal to another value in order for the dimension member to be included
     * in the property scope.
     */
    public static final int STRING_OPERATOR_NE = 2;
    public static final String STRING_OPERATOR_NE_LABEL = "S_NE";

    /**
     *  The Boolean equality operator.  E.g. <code>B_EQ</code>,
     * means that a property value belong to a dimension member must be equal to
     * another value (given as part of the function's arguments) in order for the
     * dimension member to be included in the property scope.
     */
    public static final int BOOLEAN_OPERATOR_EQ = 101;
    public static final String BOOLEAN_OPERATOR_EQ_LABEL = "B_EQ";

    /**
     * The Boolean in-equality operator.  E.g. <code>B_NE</code>,
     * means that a property value belong to a dimension member must be <em>not</em>
     * equal to another value in order for the dimension member to be included
     * in the property scope.
     */
    public static final int BOOLEAN_OPERATOR_NE = 102;
    public static final String BOOLEAN_OPERATOR_NE_LABEL = "B_NE";

    /**
     * The Float/Double Number less-than operator.  E.g. <code>N_LT</code>,
     * means that a property value belong to a dimension member must be less-than
     * another value (given as part of the function's arguments) in order for the
     * dimension member to be included in the property scope.
     */
    public static final int NUMERIC_OPERATOR_LT = 201;
    public static final String NUMERIC_OPERATOR_LT_LABEL = "N_LT";

    /**
     * The Float/Double Number less-than or equal-to operator.  E.g. <code>N_LE</code>,
     * means that a property value belong to a dimension member must be less-than
     * or equal to another value (given as part of the function's arguments)
     * in order for the dimension member to be included in the property scope.
     */
    public static final int NUMERIC_OPERATOR_LE = 202;
    public static final String NUMERIC_OPERATOR_LE_LABEL = "N_LE";

    /**
     * The Float/Double Number equality operator.  E.g. <code>N_EQ</code>,
     * means that a property value belong to a dimension member must be equal to
     * another value (given as part of the function's arguments) in order for the
     * dimension member to be included in the property scope.
     */
    public static final int NUMERIC_OPERATOR_EQ = 203;
    public static final String NUMERIC_OPERATOR_EQ_LABEL = "N_EQ";

    /**
     * The Float/Double Number not-equal-to operator.  E.g. <code>N_NE</code>,
     * means that a property value belong to a dimension member must be not-equal
     * to another value (given as part of the function's arguments)
     * in order for the dimension member to be included in the property scope.
     */
    public static final int NUMERIC_OPERATOR_NE = 204;
    public static final String NUMERIC_OPERATOR_NE_LABEL = "N_NE";

    /**
     * The Float/Double Number greater-than-or-equal-to operator.  E.g. <code>N_GE</code>,
     * means that a property value belong to a dimension member must be greather-than
     * or equal to another value (given as part of the function's arguments)
     * in order for the dimension member to be included in the property scope.
     */
    public static final int NUMERIC_OPERATOR_GE = 205;
    public static final String NUMERIC_OPERATOR_GE_LABEL = "N_GE";

    /**
     * The Float/Double Number greater-than operator.  E.g. <code>N_GT</code>,
     * means that a property value belong to a dimension member must be greather-than
     * another value (given as part of the function's arguments)
     * in order for the dimension member to be included in the property scope.
     */
    public static final int NUMERIC_OPERATOR_GT = 206;
    public static final String NUMERIC_OPERATOR_GT_LABEL = "N_GT";

    /**
     * The Float/Double Number between operator.  E.g. <code>N_BETWEEN</code>,
     * means that a property value belong to a dimension member must be betwee
     * another pair value (given as part of the function's arguments)
     * in order for the dimension member to be included in the property scope.
     */
    public static final int NUMERIC_OPERATOR_BETWEEN = 207;
    public static final String NUMERIC_OPERATOR_BETWEEN_LABEL = "N_BETWEEN";

    /**
     * The Float/Double Number not-between operator.  E.g. <code>N_NOT_BETWEEN</code>,
     * means that a property value belong to a dimension member must be not-between
     * another pair of value (given as part of the function's arguments)
     * in order for the dimension member to be included in the property scope.
     */
    public static final int NUMERIC_OPERATOR_NOT_BETWEEN = 208;
    public static final String NUMERIC_OPERATOR_NOT_BETWEEN_LABEL = "N_NOT_BETWEEN";


    /**
     * The Integer Number less-than operator.  E.g. <code>I_LT</code>,
     * means that a property value belong to a dimension member must be less-than
     * another value (given as part of the function's arguments) in order for the
     * dimension member to be included in the property scope.
     */
    public static final int INTEGER_OPERATOR_LT = 301;
    public static final String INTEGER_OPERATOR_LT_LABEL = "I_LT";

    /**
     * The Integer Number less-than or equal-to operator.  E.g. <code>I_LE</code>,
     * means that a property value belong to a dimension member must be less-than
     * or equal to another value (given as part of the function's arguments)
     * in order for the dimension member to be included in the property scope.
     */
    public static final int INTEGER_OPERATOR_LE = 302;
    public static final String INTEGER_OPERATOR_LE_LABEL = "I_LE";

    /**
     * The Integer Number equality operator.  E.g. <code>I_EQ</code>,
     * means that a property value belong to a dimension member must be equal to
     * another value (given as part of the function's arguments) in order for the
     * dimension member to be included in the property scope.
     */
    public static final int INTEGER_OPERATOR_EQ = 303;
    public static final String INTEGER_OPERATOR_EQ_LABEL = "I_EQ";

    /**
     * The Integer Number not-equal-to operator.  E.g. <code>I_NE</code>,
     * means that a property value belong to a dimension member must be not-equal
     * to another value (given as part of the function's arguments)
     * in order for the dimension member to be included in the property scope.
     */
    public static final int INTEGER_OPERATOR_NE = 304;
    public static final String INTEGER_OPERATOR_NE_LABEL = "I_NE";

    /**
     * The Integer Number greater-than-or-equal-to operator.  E.g. <code>I_GE</code>,
     * means that a property value belong to a dimension member must be greather-than
     * or equal to another value (given as part of the function's arguments)
     * in order for the dimension member to be included in the property scope.
     */
    public static final int INTEGER_OPERATOR_GE = 305;
    public static final String INTEGER_OPERATOR_GE_LABEL = "I_GE";

    /**
     * The Integer Number greater-than operator.  E.g. <code>I_GT</code>,
     * means that a property value belong to a dimension member must be greather-than
     * another value (given as part of the function's arguments)
     * in order for the dimension member to be included in the property scope.
     */
    public static final int INTEGER_OPERATOR_GT = 306;
    public static final String INTEGER_OPERATOR_GT_LABEL = "I_GT";

    /**
     * The Integer Number between operator.  E.g. <code>I_BETWEEN</code>,
     * means that a property value belong to a dimension member must be betwee
     * another pair value (given as part of the function's arguments)
     * in order for the dimension member to be included in the property scope.
     */
    public static final int INTEGER_OPERATOR_BETWEEN = 307;
    public static final String INTEGER_OPERATOR_BETWEEN_LABEL = "I_BETWEEN";

    /**
     * The Integer Number not-between operator.  E.g. <code>I_NOT_BETWEEN</code>,
     * means that a property value belong to a dimension member must be not-between
     * another pair of value (given as part of the function's arguments)
     * in order for the dimension member to be included in the property scope.
     */
    public static final int INTEGER_OPERATOR_NOT_BETWEEN = 308;
    public static final String INTEGER_OPERATOR_NOT_BETWEEN_LABEL = "I_NOT_BETWEEN";


    /**
     * The Date date less-than operator.  E.g. <code>D_LT</code>,
     * means that a property value belong to a dimension member must be less-than
     * another date (given as part of the function's arguments) in order for the
     * dimension member to be included in the property scope.
     */
    public static final int DATE_OPERATOR_LT = 401;
    public static final String DATE_OPERATOR_LT_LABEL = "D_LT";

    /**
     * The Date less-than or equal-to operator.  E.g. <code>D_LE</code>,
     * means that a property value belong to a dimension member must be less-than
     * or equal to another date (given as part of the function's arguments) in
     * order for the dimension member to be included in the property scope.
     */
    public static final int DATE_OPERATOR_LE = 402;
    public static final String DATE_OPERATOR_LE_LABEL = "D_LE";

    /**
     * The Date equality operator.  E.g. <code>D_EQ</code>,
     * means that a property value belong to a dimension member must be equal to
     * another date (given as part of the function's arguments) in order for the
     * dimension member to be included in the property scope.
     */
    public static final int DATE_OPERATOR_EQ = 403;
    public static final String DATE_OPERATOR_EQ_LABEL = "D_EQ";

    /**
     * The Date not-equal-to operator.  E.g. <code>D_NE</code>,
     * means that a property value belong to a dimension member must be not-equal
     * to another date (given as part of the function's arguments) in order for the
     * dimension member to be included in the property scope.
     */
    public static final int DATE_OPERATOR_NE = 404;
    public static final String DATE_OPERATOR_NE_LABEL = "D_NE";

    /**
     * The Date greater-than-or-equal-to operator.  E.g. <code>D_GE</code>,
     * means that a property value belong to a dimension member must be greather-than-or-equal
     * another date (given as part of the function's arguments) in order for the
     * dimension member to be included in the property scope.
     */
    public static final int DATE_OPERATOR_GE = 405;
    public static final String DATE_OPERATOR_GE_LABEL = "D_GE";

    /**
     * The Date greater-than operator.  E.g. <code>D_GT</code>,
     * means that a property value belong to a dimension member must be greather-than
     * another date (given as part of the function's arguments) in order for the
     * dimension member to be included in the property scope.
     */
    public static final int DATE_OPERATOR_GT = 406;
    public static final String DATE_OPERATOR_GT_LABEL = "D_GT";

    /**
     * The Date between operator.  E.g. <code>D_BETWEEN</code>,
     * means that a property value belong to a dimension member must be between
     * a pair date (given as part of the function's arguments) in order for the
     * dimension member to be included in the property scope.
     */
    public static final int DATE_OPERATOR_BETWEEN = 407;
    public static final String DATE_OPERATOR_BETWEEN_LABEL = "D_BETWEEN";

    /**
     * The Date not-between operator.  E.g. <code>D_NOT_BETWEEN</code>,
     * means that a property value belong to a dimension member must be not-between
     * a pair date (given as part of the function's arguments) in order for the
     * dimension member to be included in the property scope.
     */
    public static final int DATE_OPERATOR_NOT_BETWEEN = 408;
    public static final String DATE_OPERATOR_NOT_BETWEEN_LABEL = "D_NOT_BETWEEN";

    /**
     * All fields are final and set once in the constructor. The class is final, so an instance
     * cannot change after it is built except through the arguments array that the getter returns.
     */
    private final String dimensionTypeCode;
    private final String propertyCode;
    private final int operator;
    private final Object[] valueArguments;


    /**
     * Constructor
     * 
     * @param dimensionTypeCode The dimension type code.
     * @param propertyCode The code of the property being queried.
     * @param mdxOperator The MDX operator value.
     * @param functionArguments The values to compare against for this property.
     */
    public PropertyScope( String dimensionTypeCode, String propertyCode,
            int mdxOperator, Object[] functionArguments ) {
        // A blank code such as "  " is rejected the same way as null.
        if ( dimensionTypeCode == null || dimensionTypeCode.trim().length() == 0 ) {
            throw new IllegalArgumentException( "Dimension type is null or empty." );
        }
        if ( propertyCode == null || propertyCode.trim().length() == 0 ) {
            throw new IllegalArgumentException( "Property is null or empty." );
        }
        // This checks only the overall bounds, from 1 up to 408. Codes inside the bounds that are
        // not one of the constants, such as 3 or 150, get past this check. Calling toOperatorLabel
        // on them later throws.
        if ( mdxOperator < STRING_OPERATOR_EQ  || mdxOperator > DATE_OPERATOR_NOT_BETWEEN ) {
            throw new IllegalArgumentException( "operator value is undefined" );
        }

        this.dimensionTypeCode = dimensionTypeCode;
        this.propertyCode = propertyCode;
        this.operator = mdxOperator;
        // The arguments are copied so that later changes to the caller's array do not reach this
        // scope. The copy is shallow: the argument objects themselves are shared. A null array
        // stays null; an empty one becomes an empty copy.
        if ( functionArguments != null ) {
            int length = functionArguments.length;
            valueArguments = new Object[length];
            System.arraycopy( functionArguments, 0, valueArguments, 0, length );
        } else {
            valueArguments = null;
        }
    }

     /**
     * Turn operator string into integer.
     *
     * @param operator
     *            parse the operator String into integer
     * @return The operator as int.
     */
    public static int toOperatorInt( String operator ) {
        // A null, empty or all-blank label defaults to string equality. Only a non-blank label
        // that is not in the list below throws.
        if ( operator == null ) {
            return STRING_OPERATOR_EQ;
        }

        if ( operator.trim().length() == 0 ) {
            return STRING_OPERATOR_EQ;
        }

        // Matching ignores case, so "n_lt" gives NUMERIC_OPERATOR_LT. Surrounding spaces are not
        // trimmed, so " N_LT" throws.
        if (STRING_OPERATOR_EQ_LABEL.equalsIgnoreCase(operator)) {
            return STRING_OPERATOR_EQ; 
        }
    	if (STRING_OPERATOR_NE_LABEL.equalsIgnoreCase(operator)) {
    		return STRING_OPERATOR_NE;
    	}
    	if (BOOLEAN_OPERATOR_EQ_LABEL.equalsIgnoreCase(operator)) {
            return BOOLEAN_OPERATOR_EQ;
        }
    	if (BOOLEAN_OPERATOR_NE_LABEL.equalsIgnoreCase(operator)) {
    		return BOOLEAN_OPERATOR_NE;
    	}
    	if (NUMERIC_OPERATOR_LT_LABEL.equalsIgnoreCase(operator)) {
            return NUMERIC_OPERATOR_LT; 
        }
    	if (NUMERIC_OPERATOR_LE_LABEL.equalsIgnoreCase(operator)) {
            return NUMERIC_OPERATOR_LE;
        }
    	if (NUMERIC_OPERATOR_EQ_LABEL.equalsIgnoreCase(operator)) {
            return NUMERIC_OPERATOR_EQ;
        }
    	if (NUMERIC_OPERATOR_NE_LABEL.equalsIgnoreCase(operator)) {
    		return NUMERIC_OPERATOR_NE;
    	}
    	if (NUMERIC_OPERATOR_GE_LABEL.equalsIgnoreCase(operator)) {
    		return NUMERIC_OPERATOR_GE;
    	}
    	if (NUMERIC_OPERATOR_GT_LABEL.equalsIgnoreCase(operator)) {
    		return NUMERIC_OPERATOR_GT;
    	}
    	if (NUMERIC_OPERATOR_BETWEEN_LABEL.equalsIgnoreCase(operator)) {
    		return NUMERIC_OPERATOR_BETWEEN;
    	}
    	if (NUMERIC_OPERATOR_NOT_BETWEEN_LABEL.equalsIgnoreCase(operator)) {
    		return NUMERIC_OPERATOR_NOT_BETWEEN;
    	}

        if (INTEGER_OPERATOR_LT_LABEL.equalsIgnoreCase(operator)) {
        	return INTEGER_OPERATOR_LT; 
        }
    	if (INTEGER_OPERATOR_LE_LABEL.equalsIgnoreCase(operator)) {
    		return INTEGER_OPERATOR_LE;
    	}
    	if (INTEGER_OPERATOR_EQ_LABEL.equalsIgnoreCase(operator)) {
    		return INTEGER_OPERATOR_EQ;
    	}
    	if (INTEGER_OPERATOR_NE_LABEL.equalsIgnoreCase(operator)) {
    		return INTEGER_OPERATOR_NE;
    	}
    	if (INTEGER_OPERATOR_GE_LABEL.equalsIgnoreCase(operator)) {
    		return INTEGER_OPERATOR_GE;
    	}
    	if (INTEGER_OPERATOR_GT_LABEL.equalsIgnoreCase(operator)) {
    		return INTEGER_OPERATOR_GT;
    	}
    	if (INTEGER_OPERATOR_BETWEEN_LABEL.equalsIgnoreCase(operator)) {
    		return INTEGER_OPERATOR_BETWEEN;
    	}
    	if (INTEGER_OPERATOR_NOT_BETWEEN_LABEL.equalsIgnoreCase(operator)) {
    		return INTEGER_OPERATOR_NOT_BETWEEN;
    	}


    	if (DATE_OPERATOR_LT_LABEL.equalsIgnoreCase(operator)) {
    		return DATE_OPERATOR_LT; 
    	}
    	if (DATE_OPERATOR_LE_LABEL.equalsIgnoreCase(operator)) {
    		return DATE_OPERATOR_LE;
    	}
    	if (DATE_OPERATOR_EQ_LABEL.equalsIgnoreCase(operator)) {
    		return DATE_OPERATOR_EQ;
    	}
    	if (DATE_OPERATOR_NE_LABEL.equalsIgnoreCase(operator)) {
    		return DATE_OPERATOR_NE;
    	}
    	if (DATE_OPERATOR_GE_LABEL.equalsIgnoreCase(operator)) {
    		return DATE_OPERATOR_GE;
    	}
    	if (DATE_OPERATOR_GT_LABEL.equalsIgnoreCase(operator)) {
    		return DATE_OPERATOR_GT;
    	}
    	if (DATE_OPERATOR_BETWEEN_LABEL.equalsIgnoreCase(operator)) {
    		return DATE_OPERATOR_BETWEEN;
    	}
    	if (DATE_OPERATOR_NOT_BETWEEN_LABEL.equalsIgnoreCase(operator)) {
    		return DATE_OPERATOR_NOT_BETWEEN;
    	}
    	// Unknown labels fail here with IllegalArgumentException. The lookup never falls back to a
    	// default for them.
    	throw new IllegalArgumentException( "Invalid operator in property function." );
    }
    
    /**
     * This is the inverse of toOperatorInt for every defined code. The result can be passed back
     * to toOperatorInt and gives the same int.
     */
    public String toOperatorLabel() {
    	String labelName = "";

    	switch (this.getOperator()) {

        case STRING_OPERATOR_EQ:  labelName = STRING_OPERATOR_EQ_LABEL; break;
    	case STRING_OPERATOR_NE:	labelName = STRING_OPERATOR_NE_LABEL; break;
        case BOOLEAN_OPERATOR_EQ:  labelName = BOOLEAN_OPERATOR_EQ_LABEL; break;
    	case BOOLEAN_OPERATOR_NE:  labelName = BOOLEAN_OPERATOR_NE_LABEL; break;    	
        case NUMERIC_OPERATOR_LT:  labelName = NUMERIC_OPERATOR_LT_LABEL; break;
        case NUMERIC_OPERATOR_LE:  labelName = NUMERIC_OPERATOR_LE_LABEL; break;
        case NUMERIC_OPERATOR_EQ:  labelName = NUMERIC_OPERATOR_EQ_LABEL; break;
    	case NUMERIC_OPERATOR_NE:  labelName = NUMERIC_OPERATOR_NE_LABEL; break;
    	case NUMERIC_OPERATOR_GE:  labelName = NUMERIC_OPERATOR_GE_LABEL; break;
    	case NUMERIC_OPERATOR_GT:  labelName = NUMERIC_OPERATOR_GT_LABEL; break;
    	case NUMERIC_OPERATOR_BETWEEN: labelName = NUMERIC_OPERATOR_BETWEEN_LABEL; break;
    	case NUMERIC_OPERATOR_NOT_BETWEEN:	labelName = NUMERIC_OPERATOR_NOT_BETWEEN_LABEL; break;    
        case INTEGER_OPERATOR_LT:  labelName = INTEGER_OPERATOR_LT_LABEL; break;
        case INTEGER_OPERATOR_LE:  labelName = INTEGER_OPERATOR_LE_LABEL; break;
        case INTEGER_OPERATOR_EQ:  labelName = INTEGER_OPERATOR_EQ_LABEL; break;
    	case INTEGER_OPERATOR_NE:  labelName = INTEGER_OPERATOR_NE_LABEL; break;
    	case INTEGER_OPERATOR_GE:  labelName = INTEGER_OPERATOR_GE_LABEL; break;
    	case INTEGER_OPERATOR_GT:  labelName = INTEGER_OPERATOR_GT_LABEL; break;
    	case INTEGER_OPERATOR_BETWEEN: labelName = INTEGER_OPERATOR_BETWEEN_LABEL; break;
    	case INTEGER_OPERATOR_NOT_BETWEEN:	labelName = INTEGER_OPERATOR_NOT_BETWEEN_LABEL; break;
        case DATE_OPERATOR_LT:  labelName = DATE_OPERATOR_LT_LABEL; break;
        case DATE_OPERATOR_LE:  labelName = DATE_OPERATOR_LE_LABEL; break;
        case DATE_OPERATOR_EQ:  labelName = DATE_OPERATOR_EQ_LABEL; break;
    	case DATE_OPERATOR_NE:  labelName = DATE_OPERATOR_NE_LABEL; break;
    	case DATE_OPERATOR_GE:  labelName = DATE_OPERATOR_GE_LABEL; break;
    	case DATE_OPERATOR_GT:  labelName = DATE_OPERATOR_GT_LABEL; break;
    	case DATE_OPERATOR_BETWEEN: labelName = DATE_OPERATOR_BETWEEN_LABEL; break;
    	case DATE_OPERATOR_NOT_BETWEEN:	labelName = DATE_OPERATOR_NOT_BETWEEN_LABEL; break;    

    	default:
            // Reached for codes that pass the constructor's range check but are not defined
            // constants.
            throw new AssertionError("PropertyScope with invalid includes property operator " + getOperator() );
        }

    	return labelName;
    }


    public int getOperator() {
        return operator;
    }

    public String getDimensionTypeCode() {
        return dimensionTypeCode;
    }

    public String getPropertyCode() {
        return propertyCode;
    }

    /**
     * This returns the internal array itself, not a copy, and it may be null.
     */
    public Object[] getFunctionArguments () {
        return valueArguments;
    }

    /**
     * Equality compares dimension type, property code, operator and the arguments.
     */
    private boolean equals(PropertyScope ms) {
        boolean returnBool = (getDimensionTypeCode().equals(ms.getDimensionTypeCode())) &&
                (getPropertyCode().equals(ms.getPropertyCode())) &&
                (getOperator() == ms.getOperator()) &&
                (getFunctionArguments() == null ? ms.getFunctionArguments() == null :
                    (ms.getFunctionArguments() != null &&
                     getFunctionArguments().length == ms.getFunctionArguments().length));

        if (returnBool && getFunctionArguments() != null) {
            for (int idx = 0; idx < getFunctionArguments().length; idx++){
                Object mine = getFunctionArguments()[idx];
                Object other = ms.getFunctionArguments()[idx];
                returnBool = returnBool && (mine == null ? other == null : mine.equals(other));
            }
        }
        return returnBool;
    }

    @Override
    public boolean equals(Object obj) {
        // Uses an exact class match instead of instanceof. The class is final, so the two give the
        // same result here.
        return (obj != null) && (obj.getClass() == PropertyScope.class) &&
                  equals((PropertyScope)obj);
    }

	@Override
	public int hashCode() {
	    // Built only from fields that equals also compares, so equal scopes always hash alike.
	    // Example: property code "A" (hash 65) with S_EQ (1) gives 65 * 17 + 1 = 1106.
	    return getPropertyCode().hashCode() * 17 + getOperator();
	}


    /** The String form of this PropertyScope.
     */
    @Override
	public String toString() {
        int i;
        Object[] functionArguments = getFunctionArguments();
        StringBuffer b = new StringBuffer();
        // The result starts with the word "property". String arguments are quoted and other
        // arguments are printed as they are, for example property("x",5).
        b.append('p').append("roperty");
        if (functionArguments != null) {
            final int length = functionArguments.length;
            for (i = 0; i < length; i++) {
                // add separators and be careful about nesting
                if (i == 0) {
                    b.append( '(' );
                } else {
                    b.append( ",");
                }
                boolean isString = functionArguments[i] instanceof String;
                if (isString) b.append("\"");
                b.append( functionArguments[i] );
                if (isString) b.append("\"");
            }
            // The closing parenthesis is added only when an opening one was added. A null or empty
            // argument array therefore prints just "property".
            if (length > 0) {
                b.append( ')' );
            }
        }
        return b.toString();
    }
}
