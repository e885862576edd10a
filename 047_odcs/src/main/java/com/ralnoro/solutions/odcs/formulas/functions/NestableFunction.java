package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.util.ObjectUtil;

/**
 * This class contains the infrastructure to support function parameter nesting - that is to allow
 * other functions to be used as parameters of other functions.  This class is abstract 
 * and should not be directly instantiated - instead the other NestableIndexFunction
 * and NestableStringFunction should be used.
 */
public abstract class NestableFunction extends DimTypeFunction {

    /**
     * A list of functions to be nested to the current function.
     */
    protected final NestableFunction[] nestedFunctions;
    
    /**
     * A list of offset functions to be nested to the current function.
     */
    protected final NestableFunction[] nestedOffsets;

    /**
     * A list of formula functions to be nested as an offset to the current function.
     */
    protected final DimTypeFF[] nestedFFOffsets;
    
    /**
     * Constructs an instance of the function with no other functions to be nested in it.
     *
     * @param dimTypeCode The dimension type code for the function.
     */
    public NestableFunction(String dimTypeCode) {
        // All three arrays start empty rather than null, so callers can read their length without
        // a null check.
        super(dimTypeCode);
        nestedFunctions = new NestableFunction[0];
        nestedOffsets = new NestableFunction[0];
        // The empty offset array is created as a CachedStringFF array, and storing any other
        // DimTypeFF in it would throw ArrayStoreException.
        nestedFFOffsets = new CachedStringFF[0];
    }

    /**
     * Constructs an instance of the function with as an offset for another function.
     *
     * @param dimTypeCode The dimension type code for the function.
     * @param nestedOffset The function, as an offset parameter for the function.
     */
    public NestableFunction(String dimTypeCode, NestableFunction nestedOffset) {
        super(dimTypeCode);
        nestedFunctions = new NestableFunction[0];
        // Exactly one offset function is stored, and no nested functions.
        nestedOffsets = new NestableFunction[1];
        nestedOffsets[0] = nestedOffset;
        nestedFFOffsets = new CachedStringFF[0];
    }
    
    /**
     * Constructs an instance of the function with as an offset for another function.
     *
     * @param dimTypeCode The dimension type code for the function.
     * @param nestedFFOffset The function, as an formula function offset parameter for the function.
     */
    public NestableFunction(String dimTypeCode, DimTypeFF nestedFFOffset) {
        super(dimTypeCode);
        nestedFunctions = new NestableFunction[0];
        nestedOffsets = new NestableFunction[0];
        nestedFFOffsets = new DimTypeFF[1];
        nestedFFOffsets[0] = nestedFFOffset;
    }
    
    /**
     * Constructs an instance of the function with another function nested in it.
     *
     * @param nestedFunction The function, as an offset parameter for the function.
     */
    public NestableFunction(NestableFunction nestedFunction) {
        // The dimension type code is inherited from the nested function, so a null argument fails
        // here.
        super(nestedFunction.getDimTypeCode());
        nestedFunctions = new NestableFunction[1];
        nestedFunctions[0] = nestedFunction;
        nestedOffsets = new NestableFunction[0];
        nestedFFOffsets = new CachedStringFF[0];
    }

    /**
     * Constructs an instance of the function with another function nested in it.
     *
     * @param nestedFunction The function, as an offset parameter for the function.
     * @param nestedFunction2 The function, as an offset parameter for the function.
     */
    public NestableFunction(NestableFunction nestedFunction, NestableFunction nestedFunction2) {
        // Both nested functions pass their codes to the superclass, and their order in the array
        // follows the argument order.
        super(nestedFunction.getDimTypeCode(), nestedFunction2.getDimTypeCode());
        nestedFunctions = new NestableFunction[2];
        nestedFunctions[0] = nestedFunction;
        nestedFunctions[1] = nestedFunction2;
        nestedOffsets = new NestableFunction[0];
        nestedFFOffsets = new CachedStringFF[0];
    }

    /**
     * Returns an array of all functions.
     *
     * @return an array of nested functions.
     */
    public NestableFunction[] getNestedFunctions() {
        return nestedFunctions;
    }
    /**
     * Returns an array of all the offset functions.
     *
     * @return an array of the offset functions.
     */
    public NestableFunction[] getNestedOffsets() {
        return nestedOffsets;
    }

    /**
     * This is an override to indicate that nesting with the object is supported
     * by default.  Descendents can override this if the function does not support
     * nesting.
     * @return A boolean value that indicates that the function supports nesting.
     */
    public boolean supportsNesting() {
        return true;
    }
    
    /**
     * {@inheritDoc}
     *
     * @param o The object to test for equality with.
     * @return boolean true of both objects are equal, otherwise, false.
     */
    public boolean equals(Object o) {
        // The superclass test runs first, so a false result there ends the comparison.
        if (!super.equals(o)) {
            return false;
        }

        if (!(o instanceof NestableFunction)) {
            return false;
        }

        NestableFunction that = (NestableFunction) o;

        // Only nested functions take part in equality; the two offset arrays are ignored.
        if (this.nestedFunctions.length != that.nestedFunctions.length) {
            return false;
        }

        for (int i = 0; i < nestedFunctions.length; i++) {
            // ObjectUtil.equals compares each pair position by position, so the same functions in
            // a different order are not equal.
            if (!ObjectUtil.equals(this.nestedFunctions[i], that.nestedFunctions[i])) {
                return false;
            }
        }

        return true;
    }

    /**
     * {@inheritDoc}
     *
     * @return String The string representation of the object.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append(super.toString());

        // The output lists nested functions only, not offsets.
        for (int i = 0; i < nestedFunctions.length; i++) {
            sb.append(" nestedFunction ").append(nestedFunctions[i]);
        }

        return sb.toString();
    }

    /**
     * Indicates if over two nested string functions in the parameters is supported
     * by the current object.
     *
     * @return boolean Indicates that over two nested string functions in the parameters
     * is not supported.
     */
    public boolean supportsOverTwoNestedStringFunctionsInParms (){
        // Returning false limits nesting to at most two string functions in the parameters unless
        // a subclass overrides this.
        return false;
    }
}
