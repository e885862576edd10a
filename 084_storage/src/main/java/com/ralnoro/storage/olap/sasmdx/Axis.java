package com.ralnoro.storage.olap.sasmdx;

import com.ralnoro.storage.olap.AxisInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.ResultSetMetadataInterface;
import com.ralnoro.storage.olap.TupleInterface;

/**
 * The SAS implementation for <code>AxisInterface</code>.
 */
public class Axis implements AxisInterface {
    /**
     * An array that contains the property names in each of the tuple elements in
     * this <b>AxisInterface</b>.
     */
    protected String[][] propertyNames;

    /**
     * The tuples of this axis.
     */
    protected TupleInterface[] tuples;

    /**
     * The axis headers (for flattened axes).
     */
    protected String[] axisHeaders;

    /**
     * The axis number. Ordinal enumeration of axis in a dataset returned by an
     * execute request. -1 is the special ordinal for the slicer axis.
     */
    protected int axisNumber;
    /**
     * Names handed in by the last two constructors; the getters return them as stored, so both
     * stay null when the three-argument constructor is used.
     */
    private String[] baseDimensionNames;
    private String[] baseUniqueHierarchyNames;
    protected ResultSetMetadataInterface resultSetMetadata;
    /**
     * Set only by the constructors; the cache reads it through getTupleCount() when it is built,
     * so it must be set before an AxisCache is created for this axis.
     */
    protected int tupleCount; // the tuple count

    /**
     * Every name, header, depth and tuple query below is delegated to this cache, so it must be
     * set, here or through setAxisCache, before any of those getters is called.
     */
    protected AxisCache cache;

    /**
     * Instantiate and initialize all of the instance variables of this class.
     * 
     * @param cache The <code>AxisCache</code> id assigned.
     * @param axisNumber The number of axis.
     * @param rsmdi The <code>ResultSetMetadataInterface</code> objects.
     * 
     * @throws OLAPException if an error occurs.
     */
    public Axis(AxisCache cache, int axisNumber, ResultSetMetadataInterface rsmdi) throws OLAPException {
        // Delegates with zero tuples, zero depth and no base dimension names; the unique hierarchy
        // names also stay null.
        this(cache, axisNumber, 0, 0, (String[]) null, rsmdi);     
    }

    /**
     * Instantiate and initialize all of the instance variables of this class.
     * 
     * @param cache The <code>AxisCache</code> id assigned.
     * @param axisNumber The number of axis.
     * @param tupleCount The tuple count.
     * @param tupleDepth The tuple depth.
     * @param baseDimensionNames The base dimension names.
     * @param rsmdi The <code>ResultSetMetadataInterface</code> objects.
     * 
     * @throws OLAPException if an error occurs.
     */
    public Axis(AxisCache cache, int axisNumber, int tupleCount, int tupleDepth, String[] baseDimensionNames,
                ResultSetMetadataInterface rsmdi) throws OLAPException {
        // The cache is stored as given and may be null here; it can be attached later with
        // setAxisCache.
        this.cache = cache;
        this.resultSetMetadata = rsmdi;
        this.axisNumber = axisNumber;
        this.tupleCount = tupleCount;
        // The depth stored here is the number of elements the tuple reader parses for each tuple,
        // so it must match the layout of the names returned for this axis.
        this.tupleDepth = tupleDepth;
        this.baseDimensionNames = baseDimensionNames;
    }

    /**
     * Instantiate and initialize all of the instance variables of this class.
     * 
     * @param cache The AxisCache id assigned.
     * @param axisNumber The number of axis.
     * @param tupleCount The tuple count.
     * @param tupleDepth The tuple depth.
     * @param baseUniqueHierarchyNames The unique hierarchy names.
     * @param baseDimensionNames The base dimension names.
     * @param rsmdi The <code>ResultSetMetadataInterface</code> objects.
     * 
     * @throws OLAPException if an error occurs.
     */
    public Axis(AxisCache cache, int axisNumber, int tupleCount, int tupleDepth, String[] baseUniqueHierarchyNames,
                String[] baseDimensionNames, ResultSetMetadataInterface rsmdi) throws OLAPException {
        this.cache = cache;
        this.resultSetMetadata = rsmdi;
        this.axisNumber = axisNumber;
        this.tupleCount = tupleCount;
        this.tupleDepth = tupleDepth;
        this.baseDimensionNames = baseDimensionNames;
        this.baseUniqueHierarchyNames = baseUniqueHierarchyNames;
    }

    public ResultSetMetadataInterface getResultSetMetadata() {
        return resultSetMetadata;
    }

    /**
     * Returns an int representing the axis ordinal.
     * 
     * @return The axis ordinal, an int representing the axis ordinal.
     */
    public int getAxisNumber() throws OLAPException {
        return axisNumber;
    }

    /**
     * Returns the number of tuples on this axis.
     * 
     * @return The tuple count.
     * 
     * @throws OLAPException if an error occurs.
     */
    public int getTupleCount() throws OLAPException {
        return tupleCount;
    }

    /**
     * Returns all hierarchy unique names on this axis in the order they appear
     * at the top-level of the TupleElements.
     * 
     * @throws OLAPException if an error occurs.
     */
    public String[] getHierarchyNames() throws OLAPException {
        // Read from the cache rather than from baseUniqueHierarchyNames, so the result reflects
        // the tuples read so far and not the names given to the constructor.
        return cache.getHierarchyNames();
    }

    /**
     * Returns all dimension names on this axis in the order they appear in the
     * axis.
     * <p>
     * The returned array always contains a name for each top level tuple element
     * on this axis.
     * 
     * @return All dimension names on this axis in the order they appear in the
     * axis, an array of String.
     * 
     * @throws OLAPException if an error occurs.
     */
    public String[] getDimensionNames() throws OLAPException {
        return cache.getDimensionNames();
    }

    /**
     * Returns an array of tuples from the underlying tuple cache starting at the
     * specified tuple index, the size of the array being maxTuples.
     * 
     * @throws OLAPException if an error occurs.
     * 
     * @param startTupleIndex int representing the index of the tuple to start the
     * array.
     * @param maxTuples int representing the size of the tuples array to return.
     * 
     * @return An array of tuples, a <code>Tuple</code> array.
     */
    public TupleInterface[] getTuples(int startTupleIndex, int maxTuples) throws OLAPException {
        // A size of -18 or a start of -12 asks the cache for the tuples it already holds, and a
        // size of -1 asks for every tuple on the axis.
        return cache.getTuples(startTupleIndex, maxTuples);
        
    }

    
    /**
     * Given a tuple index, it gets the corresponding tuple
     * 
     * @param index The tuple index
     * @return a Tuple object at the given index
     * 
     * @throws OLAPException if any cube access error occurs
     */
    public TupleInterface getTuple(int index) throws OLAPException {
        // Fetches a chunk of one; indexing [0] throws ArrayIndexOutOfBoundsException when the
        // cache returns an empty array, as it does when the tuple count is zero.
        return cache.getTuples(index, 1)[0];
    }
    
    /**
     * Returns the maximum tuple depth for the axis.
     * 
     * @throws OLAPException if an error occurs.
     */
    public int getMaximumTupleDepth() throws OLAPException {
        return cache.getMaximumTupleDepth();
    }

    /**
     * Return the axis header for this axis.
     * This is only applicable if the StorageContext.PROPERTY_CONTEXT_TYPE indicated
     * that the data should be flattened.
     * 
     * @return an array of String where cell on each row is indicating the values as they
     * should be layed out in the form of a table.
     */
    public String[] getAxisHeaders() throws OLAPException {
        return cache.getAxisHeaders();
    }

    /**
     * Returns the current unique level names.
     * 
     * @throws OLAPException if an error occurs.
     */
    public String[] getUniqueLevelNames() throws OLAPException {
        return cache.getUniqueLevelNames();
    }

    /**
     * Package-private; returns the array given to the constructor, which is null when the
     * three-argument constructor was used.
     */
    String[] getBaseDimensionNames() throws OLAPException {
        return baseDimensionNames;
    }

    
    String[] getBaseUniqueHierarchyNames() throws OLAPException {
        return baseUniqueHierarchyNames;
    }
    
    /**
     * Tuple depth as given to the constructor; the tuple reader uses it as the element count of
     * every tuple it builds.
     */
    protected int tupleDepth;

    public int getTupleDepth() throws OLAPException {
        return tupleDepth;
    }
    
    /**
     * Lets the cache be attached after construction, since an AxisCache itself needs this axis
     * when it is built.
     */
    void setAxisCache(AxisCache cacheId) {
        this.cache = cacheId;
    }

}
