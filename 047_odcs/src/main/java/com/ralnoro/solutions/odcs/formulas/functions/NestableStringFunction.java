package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * This class add nesting infrastructure, functionality to function transforms
 * that return member codes.  This class is abstract, and descendants should be used.
 */
public abstract class NestableStringFunction extends NestableFunction {

    /**
     * Constructs an instance of the function with no other functions to be nested in it.
     *
     * @param dimTypeCode The dimension type code for the function.
     */
    public NestableStringFunction(String dimTypeCode) {
        // Starts with no nested functions, no offsets and no formula offsets.
        super(dimTypeCode);
    }


    /**
     * Constructs an instance of the function with the function to be
     * nested in it.
     *
     * @param nestedFunction The nestable function to be nested in the function.
     */
    public NestableStringFunction(NestableStringFunction nestedFunction) {
        super(nestedFunction);
    }

    /**
     * Constructs an instance of the function with two functions to be
     * nested in it.
     *
     * @param nestedFunction The first nestable function to be nested in the function.
     * @param nestedFunctionB The second nestable function to be nested in the function.
     */
    public NestableStringFunction(NestableStringFunction nestedFunction, NestableStringFunction nestedFunctionB) {
        super(nestedFunction, nestedFunctionB);
    }


    /**
     * Constructs an instance of the function with the index function to be
     * nested in it.
     *
     * @param nestedFunction The nestable index function to be nested in the
     * function.
     */
    public NestableStringFunction(NestableIndexFunction nestedFunction) {
        // The index function is wrapped so it can be stored among the string nested functions.
        super(new IndexToStringWrapper(nestedFunction));
    }

    /**
     * Constructs an instance of the function with two index functions to be
     * nested in it.
     *
     * @param nestedFunctionA The first of two nestable index functions to be
     * nested into the function.
     * @param nestedFunctionB The second of two nestable index functions to be
     * nested into the function.
     */
    public NestableStringFunction(NestableIndexFunction nestedFunctionA, NestableIndexFunction nestedFunctionB) {
        // Both index functions are wrapped and kept in argument order.
        super(new IndexToStringWrapper(nestedFunctionA), new IndexToStringWrapper(nestedFunctionB));
    }
    
    /**
     * Constructs an instance of the function with the first of two functions
     * to be nested in it is an index function and the second is 
     * a string function to be nested in it.
     *
     * @param nestedFunctionA The first of two nestable functions to be
     * nested into the function (where the first function is an index function).
     * @param nestedFunctionB The second of two nestable functions to be
     * nested into the function.
     */
    public NestableStringFunction(NestableIndexFunction nestedFunctionA, NestableStringFunction nestedFunctionB) {
        // Only the index argument is wrapped; the string argument is stored as given.
        super(new IndexToStringWrapper(nestedFunctionA), nestedFunctionB);
    }
    
    /**
     * Constructs an instance of the function with the first of two functions
     * to be nested in it is an string function and the second is 
     * an index function to be nested in it.
     *
     * @param nestedFunctionA The first of two nestable functions to be
     * nested into the function (where the first function is a string function).
     * @param nestedFunctionB The second of two nestable functions to be
     * nested into the function.
     */
    public NestableStringFunction(NestableStringFunction nestedFunctionA, NestableIndexFunction nestedFunctionB) {
        // Only the second argument is wrapped here, so argument order is kept.
        super(nestedFunctionA, new IndexToStringWrapper(nestedFunctionB));
    }

    /**
     * Returns a list of all the nested string functions.
     *
     * @return An array of all nested string functions.
     */
    public NestableStringFunction[] getNestedStringFunctions() {
        NestableFunction[] nestableFunctions = super.getNestedFunctions();
        // Returns null when nothing is nested, and throws ClassCastException if an entry is not a
        // string function.
        if (nestableFunctions.length > 0) {
            NestableStringFunction[] nestableStringFunctions = new NestableStringFunction[nestableFunctions.length];
            for (int i = 0; i < nestableFunctions.length; i++) {
                nestableStringFunctions[i] = (NestableStringFunction) nestableFunctions[i];
            }
            return nestableStringFunctions;
        } else {
            return null;
        }
    }


    /**
     * Indicates that the class supports nesting.
     *
     * @return A boolean indicating that this object supports nesting of other
     * functions.
     */
    public boolean supportsNesting() {
        return true;
    }

     /**
      * {@inheritDoc}
      * <p>
      * Adds an indeterminate reference for the dimension type being transformed.
      */
    public void initTransform(int dimTypeIdx, FormulaSetupEnv setupEnv) throws FormulaSetupException {
        // The target member here cannot be predicted from position, so the reference is recorded
        // as indeterminate rather than relative.
        setupEnv.getMetadataContext().addIndeterminateReference(dimTypeIdx);
    }

     /**
     * Override to provide the execution functionality of the transform.  When
     * executing the transform, the function object will be created and the
     * transform operation will be invoked on the index tree.
     *
     * @param memberCode The member code to transform.
     * @param tree tree:The tree represented by the dimension type.
     * @return The calculated member code that corresponds to this transform.
     */
    public abstract String transform(String memberCode, CompressedIndexTree tree);

    /**
     * Executes the transform based off of an member index.  Converts the index to a code value, and calls
     * the corresponding transform.
     *
     * @param mIdx The member index to transform.
     * @param tree The tree represented by the dimension type.
     * @return String Calculated member code that corresponds to this
     *  transform.
     */
    public String transform(int mIdx, CompressedIndexTree tree) {
        // The index is turned into a member code before the string transform runs.
        return transform(tree.code(mIdx), tree);
    }

    /**
     * Override to provide the execution functionality of the transform for
     * the case where a tuple is used more then one dimension type is used to address
     * the value required.
     *
     * @param tupleValue The tuple referenced.
     * @param tree The index tree for the dimension type.
     * @return The calculated member code that corresponds to this transform.
     */
    public String transform(String[] tupleValue, CompressedIndexTree tree) {
        // Returns null for every tuple unless a subclass overrides this.
        return null;
    }

    /**
     * Return the string transform that corresponds to the function.
     *
     * @param setupEnv The setup transform to use when creating the xform.
     * @param cached Boolean indicating if the transform should be cached.
     * @return String transform corresponding to the function.
     * @throws FormulaSetupException Will throw an exception if there is a problem
     * constructing the string transform.
     */
    public StringXform getXform(FormulaSetupEnv setupEnv, boolean cached) throws FormulaSetupException {
        // Returns a string transform, where index functions return an index transform.
        return cached ? new CachedStringXform(this, setupEnv) : new StringXform(this, setupEnv);
    }

}
