package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * This class adds the infrastructure for safe relative addressing.  This class is
 * abstract and should not be directly instantiated here.  Please use an index
 * function derived from this class.
 */
public abstract class NestableIndexFunction extends NestableFunction {

    /**
     * Total offset (sum of explicitly specified offset and base offset) for the function.
     */
    protected int totalOffset;
    
    /**
     * Boolean value that indicates if the function is an index and string function.
     */
    protected boolean isIndexAndStringFunction;
    
    /**
     * A nested function that is used to offset the calculation of the index
     * transform.
     */
    protected NestableIndexFunction nestedOffsets;
    
    /**
     * A nested formula function that is used to offset the calculation of this
     * transform.
     */
    protected DimTypeFF nestedFFOffsets;
    
    /**
     * A nested string function that is used to offset the calculation of the index
     * transform.
     */
    protected NestableStringFunction nestedStringOffset;

    /**
     * Constructor to create the index function with a specified offset.
     *
     * @param dimTypeCode The dimension type code to initialize this function
     * for.
     *
     * @param offset The offset provided to only return a member index that
     * is the offset number of members from the target member.  A positive number
     * moves to the right, and a negative number moves to the left.
     */
    public NestableIndexFunction(String dimTypeCode, int offset) {

        super(dimTypeCode);

        // getBaseOffset is called from the constructor, so a subclass override runs before that
        // subclass's own fields are set; Next therefore stores 1 plus the given offset.
        this.totalOffset = getBaseOffset() + offset;
        setIsIndexAndStringFunction(false);
        // Clears the nested offset fields that shadow the arrays of the same names in the
        // superclass, so nothing is left over from construction.
        setIsNestedOffset(null);
        setIsNestedStringOffset(null);
    }

    /**
     * Constructor to create the index function with a specified offset.
     *
     * @param dimTypeCode The dimension type code to initialize this function
     * for.
     *
     * @param stringOffset The offset, as text, provided to only return a member index that
     * is the offset number of members from the target member.  A positive number
     * moves to the right, and a negative number moves to the left.
     */
    public NestableIndexFunction(String dimTypeCode, String stringOffset) {

        super(dimTypeCode);

        // A non-numeric string throws NumberFormatException here, so construction fails.
        this.totalOffset = getBaseOffset() + Integer.parseInt(stringOffset);
        setIsIndexAndStringFunction(false);
        setIsNestedOffset(null);
        setIsNestedStringOffset(null);
    }
    
    /**
     * Constructor to create the index function with an index function nested
     * as an offset.
     *
     * @param dimTypeCode The dimension type code to initialize this function
     * for.
     *
     * @param nestedOffset An index function nested as an offset to this
     * function.
     */
    public NestableIndexFunction(String dimTypeCode, NestableIndexFunction nestedOffset) {
        
        // The cast selects the superclass constructor that takes a function offset, not the one
        // that takes a nested function.
        super(dimTypeCode, (NestableFunction)nestedOffset);
        
        // With a nested offset, the total offset holds only the base offset, with no explicit
        // amount added.
        this.totalOffset = getBaseOffset();
        setIsIndexAndStringFunction(false);
        setIsNestedOffset(nestedOffset);
        setIsNestedStringOffset(null);
    }
    
    /**
     * Constructor to create the index function with a formula function nested
     * as an offset.
     *
     * @param dimTypeCode The dimension type code to initialize this function
     * for.
     *
     * @param nestedOffset A formula function nested as an offset to this
     * function.
     */
    public NestableIndexFunction(String dimTypeCode, DimTypeFF nestedOffset) {
        
        super(dimTypeCode, nestedOffset);
        
        this.totalOffset = getBaseOffset();
        setIsIndexAndStringFunction(false);
        // Only the formula offset is set here; the nested index offset field keeps its default of
        // null.
        setIsNestedFFOffset(nestedOffset);
        setIsNestedStringOffset(null);
    }
    
    /**
     * Constructor to create the index function with a string function nested
     * as an offset.
     *
     * @param dimTypeCode The dimension type code to initialize this function
     * for.
     *
     * @param nestedStringOffset A string function nested as an offset to this
     * function.
     */
    public NestableIndexFunction(String dimTypeCode, NestableStringFunction nestedStringOffset) {
        
        // The string offset is kept only in nestedStringOffset: the superclass offsets are read
        // back as index functions.
        super(dimTypeCode);
        
        this.totalOffset = getBaseOffset();
        setIsIndexAndStringFunction(false);
        setIsNestedOffset(null);
        setIsNestedStringOffset(nestedStringOffset);
    }

    /**
     * Constructor to create the index function that will use the base offset
     * as its offset.
     *
     * @param dimTypeCode The dimension type code to initialize this function
     * for.
     */
    public NestableIndexFunction(String dimTypeCode) {
        this(dimTypeCode, 0);
    }

    /**
     * Constructs an index transform that has been nested in the parameters
     * of another function.
     *
     * @param nestedFunction The function to be nested by the index transform.
     * @param offset The number of positions to offset.
     */
    public NestableIndexFunction(NestableIndexFunction nestedFunction, int offset) {
        super(nestedFunction);
        this.totalOffset = getBaseOffset() + offset;
        setIsIndexAndStringFunction(false);
        setIsNestedOffset(null);
        setIsNestedStringOffset(null);
    }

    /**
     * Constructs an index transform that has been nested in the parameters
     * of another function.
     *
     * @param nestedFunction The function to be nested by the index transform.
     */
    public NestableIndexFunction(NestableIndexFunction nestedFunction) {
        this(nestedFunction, 0);
    }

    /**
     * Constructs an index transform that has been nested in the parameters
     * of another string function.
     *
     * @param nestedFunction The function to be nested by the index transform.
     * @param offset The number of positions to offset.
     */
    public NestableIndexFunction(NestableStringFunction nestedFunction, int offset) {

        // The wrapper adapts the string function so it can sit in the nested function array and be
        // cast back to an index function.
        super(new StringToIndexWrapper(nestedFunction));
        this.totalOffset = getBaseOffset() + offset;
        setIsIndexAndStringFunction(false);
        setIsNestedOffset(null);
        setIsNestedStringOffset(null);
    }

    /**
     * Constructs an index transform that has been nested in the parameters
     * of another function as an offset.
     *
     * @param nestedFunction The function to be nested by the index transform.
     */
    public NestableIndexFunction(NestableStringFunction nestedFunction) {
        this(nestedFunction, 0);
    }

    /**
     * Returns the index function nested in the parameters for this
     * transform.
     *
     * @return The nested index functions.
     */
    public NestableIndexFunction[] getNestedIndexFunctions() {
        NestableFunction[] nestableFunctions = super.getNestedFunctions();
        // An empty array gives null, not an empty array, so callers must check for null.
        if (nestableFunctions.length > 0) {
            NestableIndexFunction[] nestableIndexFunctions = new NestableIndexFunction[nestableFunctions.length];
            for (int i = 0; i < nestableFunctions.length; i++) {
                // The cast throws ClassCastException if a nested entry is not an index function.
                nestableIndexFunctions[i] = (NestableIndexFunction) nestableFunctions[i];
            }

            return nestableIndexFunctions;
        } else {
            return null;
        }
    }

    /**
     * Returns the index functions being nested as offsets for this
     * transform.
     *
     * @return The nested offsets being used.
     */
    public NestableIndexFunction[] getNestedOffsets() {
        // This replaces the superclass getter with a typed copy and, like the nested index getter,
        // returns null when there are no offsets.
        NestableFunction[] nestableOffsets = super.getNestedOffsets();
        if (nestableOffsets.length > 0) {
            NestableIndexFunction[] nestableOffsetsCopy = new NestableIndexFunction[nestableOffsets.length];
            for (int i = 0; i < nestableOffsets.length; i++) {
                nestableOffsetsCopy[i] = (NestableIndexFunction) nestableOffsets[i];
            }
            return nestableOffsetsCopy;
        } else {
            return null;
        }
    }
    
    /**
     * Returns the total offset being used for this transform.
     *
     * @return int The offset being used.
     */
    public int getTotalOffset() {
        return this.totalOffset;
    }

    /**
     * Sets the total offset being used by this transform.
     *
     * @param newTotalOffset The new total offset to be used.
     */
    public void setTotalOffset(int newTotalOffset) {
        this.totalOffset = newTotalOffset;
    }

    /**
     * Override to provide the base offset for the function.
     * The base offset is used in cases where it is implicit for the function
     * to specify an offset (such as "previous member" function where the
     * actual offset is "previous member in dimension" - offset is 1.
     *
     * @return An offset of 0.
     */
    protected int getBaseOffset() {
        // Subclasses that move implicitly override this; Next returns 1.
        return 0;
    }

    /**
     * Indicates if this function supports addressing using nested functions.
     *
     * @return boolean Always false.
     */
    public boolean supportsAddressing() {
        return false;
    }

    /**
     * Override to provide the execution functionality of the transform.  When
     * executing the transform, the function object will be created and the
     * transform operation will be invoked on the index tree.
     *
     * @param mIdx The member index to transform.
     * @param tree The tree represented by the dimension type.
     * @return The calculated index that corresponds to this transform.
     */
    public abstract int transform(int mIdx, CompressedIndexTree tree);

    /**
     * Returns the execution functionality to handle when an offset function is 
     * used to create the transform.  When executing the transform, the function 
     * object will be created and the transform operation will be invoked on the 
     * index tree.
     *
     * @param mIdx The member index to take the offset from.
     * @param tree The tree represented by the dimension type.
     * @return The calculated offset that corresponds to this transform.
     */
    public abstract int offsetTransform(int mIdx, CompressedIndexTree tree);

    /**
     * Override to provide the execution functionality of the transform to handle
     * the case when code is passed in the function instead of index.  When
     * executing the transform, the function object will be created and the
     * transform operation will be invoked on the code before it.
     *
     * @param memberCode The member code to transform.
     * @param tree The tree represented by the dimension type.
     * @return The calculated index for the member code that corresponds to this
     * transform.
     */
    public int transform(String memberCode, CompressedIndexTree tree) {
        // Looks up the member index from the code and then runs the index form of the transform.
        return this.transform(tree.idx(memberCode), tree);
    }
    
    /**
     * Override to provide the execution functionality of the transform to handle
     * the case when code is passed in the function instead of index.  When
     * executing the transform, the function object will be created and the
     * transform operation will be invoked on the code before it.
     *
     * @param memberCode The member code to apply the offset to.
     * @param tree The tree represented by the dimension type.
     * @return The calculated index for the member code that corresponds to this
     * transform.
     */
    public int offsetTransform(String memberCode, CompressedIndexTree tree) {
        // Converts the code to an index before applying the offset transform.
        return this.offsetTransform(tree.idx(memberCode), tree);
    }

    /**
     * Calls the peer function of an index tree with the total offset.  If the
     * total offset is Integer.MAX_VALUE, Integer.MAX_VALUE is returned; if it is
     * 0, the passed in index is returned unchanged.
     *
     * @param memIdx The index of tree member to get the offset position for.
     * @param tree The tree represented by the dimension type that will be offset.
     * @return The calculated peer index.
     */
    protected int offset(int memIdx, CompressedIndexTree tree) {
        // Integer.MAX_VALUE is passed through unchanged and not treated as an offset.
        if (totalOffset == Integer.MAX_VALUE) { 
            return Integer.MAX_VALUE; 
        } else {
            // A zero total offset skips the tree call and returns the index unchanged; otherwise
            // the tree moves by totalOffset peers.
            return (totalOffset != 0) ? tree.peer(memIdx, totalOffset, true) : memIdx;
        }
    }

    /**
     * Returns an index transform corresponding to this function object created
     * for the specified setup env.
     *
     * @param setupEnv The setup context to use.
     * @param cached Boolean indicating if a cached transform should be used.
     * @return The transform to use.
     * @throws FormulaSetupException Will throw an exception if there a problem
     * creating the transform.
     */
    public IndexXform getXform(FormulaSetupEnv setupEnv, boolean cached) throws FormulaSetupException {
        // The cached flag selects only the transform class; both receive this function and the
        // setup environment.
        return cached ? new CachedIndexXform(this, setupEnv) : new IndexXform(this, setupEnv);
    }

    /**
     * Returns an index transform corresponding to this function object created
     * for the specified setup env and target dimension index.
     *
     * @param setupEnv The setup context to use.
     * @param targetDimTypeIdx The index of the target dimension type.
     * @param cached Boolean indicating if a cached transform should be used.
     * @return The transform to use.
     * @throws FormulaSetupException Will throw an exception if there a problem
     * creating the transform.
     */
    public IndexXform getXform(FormulaSetupEnv setupEnv, int targetDimTypeIdx, boolean cached) throws FormulaSetupException {
        return cached ? new CachedIndexXform(this, targetDimTypeIdx, setupEnv) : new IndexXform(this, targetDimTypeIdx, setupEnv);
    }
    
    /**
     * Returns an index transform corresponding to this function object created
     * for the specified setup env.  Used when the function is intended to work as a offset.
     *
     * @param setupEnv The setup context to use.
     * @param cached Boolean indicating if a cached transform should be used.
     * @return The transform to use.
     * @throws FormulaSetupException Will throw an exception if there a problem
     * creating the transform.
     */
    public IndexXform getOffsetXform(FormulaSetupEnv setupEnv, boolean cached) throws FormulaSetupException {
        // Builds the same transform as getXform; the offset role is not marked in the transform.
        return cached ? new CachedIndexXform(this, setupEnv) : new IndexXform(this, setupEnv);
    }
    
    /**
     * Returns an index transform corresponding to this function object created
     * for the specified setup env and target dimension index.  Used when the function is intended to work as a offset.
     *
     * @param setupEnv The setup context to use.
     * @param targetDimTypeIdx The index of the target dimension type.
     * @param cached Boolean indicating if a cached transform should be used.
     * @return The transform to use.
     * @throws FormulaSetupException Will throw an exception if there a problem
     * creating the transform.
     */
    public IndexXform getOffsetXform(FormulaSetupEnv setupEnv, int targetDimTypeIdx, boolean cached) throws FormulaSetupException {
        return cached ? new CachedIndexXform(this, targetDimTypeIdx, setupEnv) : new IndexXform(this, targetDimTypeIdx, setupEnv);
    }

    /**
     * {@inheritDoc}
     *
     * @param o The object to test for equality with.
     * @return boolean if both objects are equal, otherwise, false.
     */
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }

        // Reached only after the superclass test, which already checks that nested functions
        // match.
        if (!(o instanceof NestableIndexFunction)) {
            return false;
        }

        NestableIndexFunction that = (NestableIndexFunction) o;

        // The total offset, base offset included, must also match, so Next("X") and Current("X",
        // 1) compare equal here only if the superclass checks also pass.
        if (this.totalOffset != that.totalOffset) {
            return false;
        }

        return true;
    }

    /**
     * {@inheritDoc}
     *
     * @return String The String representation of the object.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append(super.toString());

        sb.append(" totalOffset ").append(totalOffset);

        return sb.toString();
    }
    
    /**
     * Returns the isIndexAndString function attribute.
     * 
     * @return the value for isIndexAndStringFunction.
     */
    public boolean getIsIndexAndStringFunction() {
        return isIndexAndStringFunction;
    }
    
    /**
     * Sets the isIndexAndString function attribute.
     * @param flag the new value for isIndexAndStringFunction
     */
    public void setIsIndexAndStringFunction(boolean flag) {
        isIndexAndStringFunction = flag;
    }
      
    /**
     * Returns the nested offset functions attribute.
     * @return the nested offset functions attribute.
     */
    public NestableIndexFunction getIsNestedOffset() {
        return this.nestedOffsets;
    }
    
    /**
     * Sets the nested offset function attribute
     * @param nestedOffsets
     */
    public void setIsNestedOffset(NestableIndexFunction nestedOffsets) {
        this.nestedOffsets = nestedOffsets;
    }
    
    /**
     * Returns the nested formula offset functions attribute.
     * @return the nested formula offset functions attribute.
     */
    public DimTypeFF getIsNestedFFOffset() {
        return this.nestedFFOffsets;
    }
    
    /**
     * Sets the nested formula offset function attribute
     * @param nestedFFOffsets
     */
    public void setIsNestedFFOffset(DimTypeFF nestedFFOffsets) {
        this.nestedFFOffsets = nestedFFOffsets;
    }
     
    /**
     * Returns the nested string function as an offset functions attribute.
     * @return the nested offset functions attribute.
     */
    public NestableStringFunction getIsNestedStringOffset() {
        return this.nestedStringOffset;
    }
    
    /**
     * Sets the nested string offset function attribute
     * @param nestedStringOffset
     */
    public void setIsNestedStringOffset(NestableStringFunction nestedStringOffset) {
        this.nestedStringOffset = nestedStringOffset;
    }
}
