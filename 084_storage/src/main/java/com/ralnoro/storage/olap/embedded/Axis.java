package com.ralnoro.storage.olap.embedded;

import com.ralnoro.storage.olap.AxisInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.OLAPUtil;
import com.ralnoro.storage.olap.ResultSetMetadataInterface;
import com.ralnoro.storage.olap.TupleElementInterface;
import com.ralnoro.storage.olap.TupleInterface;
import com.ralnoro.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of the {@link AxisInterface} using in-memory results.
 */
public class Axis implements AxisInterface {

    /**
     * The {@link ResourceBundle} key for this class.
     */
    public static final String RB_KEY = "Axis."; //$NON-NLS-1$
    
    /**
     * They dimensions for this axis.
     */
    private String[] dimensions;

    /**
     * They hierarchies for this axis.
     */
    private String[] hierarchies;

    /**
     * They unique level names for this axis.
     */
    private String[] uniqueLevelNames;

    /**
     * The list of tuples for the axis.
     */
    private ArrayList tuples;

    /**
     * The number of tuples in the axis.
     */
    private int tupleCount;

    /**
     * The number associated with this axis.
     */
    private int axisNumber;

    /**
     * The headers to display for this axis.
     */
    private String[] labels;
    
    /**
     * They <i>ResultSetMetadata</i> containing this axis.
     */
    private ResultSetMetadataInterface resultSetMetadata;

    /**
     * Creates a default instance of this <code>Axis</code> implementation 
     * with the specified axis number and no tuples or axis headers.
     * 
     * @param axisNumber This axis' number
     * 
     * @throws OLAPException
     */
    public Axis(int axisNumber) throws OLAPException {
        // Delegates with null headers and null tuples, so the axis starts with an empty tuple list
        // and a tuple count of zero.
        this(axisNumber, null, null);
    }
    
    /**
     * Creates an instance of this <code>Axis</code> implementation with the 
     * specified axis number, list of header titles and set of tuples.
     * 
     * @param axisNumber The assigned axis number
     * 
     * @param axisHeaders The axis header titles or <code>null</code> if not 
     * applicable
     * 
     * @param tuples The set of <code>TupleInterface</code> objects to add
     * 
     * @throws OLAPException
     */
    public Axis(int axisNumber, String[] axisHeaders, 
            TupleInterface[] tuples) throws OLAPException {
        
        // The axis number must be assigned before any tuple is attached, because it identifies
        // this axis when later registered with result set metadata.
        this.axisNumber = axisNumber;
        setAxisHeaders(axisHeaders);

        // The tuple list is always created here, so later null checks on it in this class never
        // succeed for an axis built through these constructors.
        this.tuples = new ArrayList(10); 
        
        // A null tuple array is treated as empty. Null entries inside a non-null array are still
        // added and counted.
        for (int i=0; tuples!=null && i<tuples.length; i++) {
            this.tuples.add(tuples[i]);
            tupleCount++;

            // Only the embedded Tuple learns its parent axis; other TupleInterface implementations
            // are stored without a back reference.
            if (tuples[i] instanceof Tuple) {
                ((Tuple)tuples[i]).setAxis(this);
            }
        }

        // Index numbering must run after all tuples are added so each Tuple's index matches its
        // list position, for example 0, 1, 2 for three tuples.
        calculateTupleIndex();
        // Coordinates are derived from the full tuple list after indexing, so they reflect final
        // positions.
        calculateMinMaxCoordinates(asTupleArray(this.tuples));
    }

    /**
     * Establishes this axis with the indicated dimension names.
     * 
     * @param dimensionNames An array of dimension names
     * 
     * @throws OLAPException
     */
    public void setDimensionNames(String[] dimensionNames) throws OLAPException {
        
        // The array is kept by reference; later changes by the caller to the array show through
        // this axis.
        this.dimensions = dimensionNames;
    }
    
    /**
     * Establishes this axis with the indicated result set metadata. An axis can 
     * only be associated with one meta data instance at a time.
     * 
     * @param resultSetMetadata The results set meta data to associate with this 
     * axis
     * 
     * @throws OLAPException
     */
    public void setResultSetMetadata(ResultSetMetadataInterface resultSetMetadata) 
            throws OLAPException {
        
        // Reassigning the same metadata is a no-op, which keeps this from re-adding the axis to
        // the same metadata repeatedly.
        if (Util.unequal(this.resultSetMetadata, resultSetMetadata)) {
            this.resultSetMetadata = resultSetMetadata;
            
            if (this.resultSetMetadata instanceof ResultSetMetadata) {
                // Asks the metadata for one axis at this axis number; the axis is added only when
                // that slot is empty, so an existing axis at that number is not replaced.
                AxisInterface axes[] = resultSetMetadata.getAxes(axisNumber,1);
                
                if (axes==null || axes.length==0) {
                    ((ResultSetMetadata)this.resultSetMetadata).addAxis(this);
                }
            }
        }
    }
    
    /*(non-Javadoc)
     * @see com.ralnoro.storage.olap.AxisInterface#getDimensionNames()
     */
    public String[] getDimensionNames() throws OLAPException {
    
        return dimensions;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.AxisInterface#getTuples(int, int)
     */
    public TupleInterface[] getTuples(int startIndex, int count) throws OLAPException {
        
        // A zero count or an empty axis returns the shared empty array before any range check, so
        // even an out-of-range start index succeeds in those cases.
        if (count == 0 || tupleCount == 0) {
            return OLAPUtil.EMPTY_TUPLE_ARRAY;
        }
        
        // A count of -1 means "to the end". For example, start 2 with count 3 gives end 5, the
        // exclusive upper bound for subList.
        int end = (count==-1) ? tupleCount : startIndex + count;
        
        // The end is exclusive and must be at least 1 and at most the tuple count. A start equal
        // to the tuple count passes this check but then yields an end beyond the count, which is
        // rejected.
        if ((startIndex<0 || startIndex>tupleCount) || (end<=0 || end>tupleCount)) {
            throw new OLAPException(
                    RB.getStringResource(RB_KEY, "invalidIndex.ex.txt")); //$NON-NLS-1$
        }

        // Spans are recomputed over every tuple, not just the requested range, because a span
        // depends on neighbouring tuples.
        TupleInterface myTuples[] = (TupleInterface[])tuples.toArray(OLAPUtil.EMPTY_TUPLE_ARRAY);
        calculateSpan(myTuples);

        // The returned array is a new array, though it holds the same tuple objects as this axis.
        return asTupleArray(tuples.subList(startIndex, end));
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.AxisInterface#getTuple(int)
     */
    public TupleInterface getTuple(int tupleIndex) throws OLAPException {
        
        // The upper bound accepts an index equal to the tuple count, and the later list access
        // then throws IndexOutOfBoundsException rather than OLAPException.
        if ((tupleIndex<0) || (tupleIndex>tupleCount)) {
            throw new OLAPException(
                    RB.getStringResource(RB_KEY, "invalidIndex.ex.txt")); //$NON-NLS-1$
        }

        // Spans are refreshed across the whole axis before returning a tuple, so its elements
        // carry current span values.
        calculateSpan(asTupleArray(tuples));
        
        return (TupleInterface)tuples.get(tupleIndex);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.AxisInterface#addTuple(com.ralnoro.storage.olap.TupleInterface)
     */
    public void addTuple(TupleInterface tuple) throws OLAPException {

        // -1 is the sentinel for appending after the last tuple.
        addTuple(-1, tuple);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.AxisInterface#addTuple(int,
     * com.ralnoro.storage.olap.TupleInterface)
     */
    public void addTuple(int index, TupleInterface tuple) throws OLAPException {
        
        // A null tuple is silently ignored instead of raising an error.
        if (tuple == null) { return; }

        // With three tuples, -1 becomes index 3, which appends; any index from 0 through 3 is
        // accepted.
        index = (index==-1) ? tupleCount : index; // add at end if default
        if (index>tupleCount || index<0) {
            throw new OLAPException(
                    RB.getStringResource(RB_KEY, "invalidIndex.ex.txt")); //$NON-NLS-1$
        }

        // The back reference is set before insertion so the tuple is attached to this axis by the
        // time indexes and coordinates are recalculated.
        if (tuple instanceof Tuple) {
            ((Tuple)tuple).setAxis(this);
        }
        // Inserting shifts later tuples one position to the right, which is why every index is
        // renumbered next.
        tuples.add(index, tuple);
        tupleCount++;

        // Renumbering must precede the coordinate calculation, which works from each tuple's
        // position.
        calculateTupleIndex();
        calculateMinMaxCoordinates(asTupleArray(tuples));
    }

    /**
     * Recalculates the index values of the {@link Tuple} objects 
     * contained in this axis.
     * 
     * @throws OLAPException
     */
    private void calculateTupleIndex() throws OLAPException {

        // Only embedded Tuple objects carry an index to update; other implementations are skipped.
        for (int i=0, n=tuples.size(); i<n; i++) {
            Object o = tuples.get(i);
            if (o instanceof Tuple) {
                ((Tuple)o).setTupleIndex(i);
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.AxisInterface#setTuple(int,
     * com.ralnoro.storage.olap.TupleInterface)
     */
    public void setTuple(int index, TupleInterface tuple) throws OLAPException {
        
        // Unlike addTuple, which ignores null, setTuple rejects a null tuple with an exception.
        if (tuple == null) {
            throw new OLAPException(
                    RB.getStringResource(RB_KEY, "invalidTuple.ex.txt")); //$NON-NLS-1$
        }

        // Unlike addTuple, replacement does not change the tuple count, so only the replaced
        // tuple's index is set and the others keep theirs.
        basicSetTuple(index, tuple);
        calculateMinMaxCoordinates(asTupleArray(tuples));
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.AxisInterface#setTuples(int, int,
     * com.ralnoro.storage.olap.TupleInterface[])
     */
    public void setTuples(int startIndex, int endIndex, TupleInterface[] tuples)
            throws OLAPException {

        // The replaced range is start inclusive to end exclusive, and both ends must lie within
        // the current tuple count.
        if (tuples == null || startIndex<0 || 
                startIndex>tupleCount || endIndex<startIndex || endIndex>tupleCount) {
            throw new OLAPException(
                    RB.getStringResource(RB_KEY, "invalidIndex.ex.txt")); //$NON-NLS-1$
        }
        
        int tcount = 0;
        // The replacement array is read from position 0. It must hold at least endIndex minus
        // startIndex tuples, or an ArrayIndexOutOfBoundsException results.
        for (int i=startIndex; i<endIndex; i++, tcount++) {
            basicSetTuple(i, tuples[tcount]);
        }
        // Coordinates are recalculated once after all replacements rather than after each one.
        calculateMinMaxCoordinates(asTupleArray(this.tuples));
    }

    /**
     * Establishes the indicated <code>TupleInterface</code> at the specified 
     * index.
     * 
     * @param index The position where to add this tuple
     * 
     * @param tuple The <code>TupleInterface</code> object to add
     */
    private void basicSetTuple(int index, TupleInterface tuple)
                throws OLAPException {

        // Replaces in place, so the list size and tuple count are unchanged; the index must
        // already exist in the list.
        tuples.set(index, tuple);
        // A replaced tuple is attached and given its index directly, because no full renumbering
        // follows.
        if (tuple instanceof Tuple) {
            ((Tuple)tuple).setAxis(this);
            ((Tuple)tuple).setTupleIndex(index);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.AxisInterface#removeTuple(int)
     */
    public TupleInterface removeTuple(int tupleIndex) throws OLAPException {
        
        // An index equal to the tuple count passes this check. No tuple is removed in that case,
        // but indexes, spans and coordinates are still recalculated and null is returned.
        if ((tupleIndex<0) || (tupleIndex>tupleCount) || tuples==null) {
            throw new OLAPException(
                    RB.getStringResource(RB_KEY, "invalidIndex.ex.txt")); //$NON-NLS-1$
        }
        
        TupleInterface tuple = null;
        if (tuples != null && tupleIndex<tupleCount) {
            tuple = (TupleInterface)tuples.remove(tupleIndex);
        }

        // The count is decremented only when a non-null tuple was actually removed.
        if (tuple != null) {
            tupleCount--;
        }
        
        // Renumbering comes first so the span and coordinate passes see tuples at their new
        // positions.
        calculateTupleIndex();
        calculateSpan(asTupleArray(tuples));
        calculateMinMaxCoordinates(asTupleArray(tuples));
        
        return tuple;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.AxisInterface#getTupleCount()
     */
    public int getTupleCount() {

        // The tuple count is maintained alongside the list, not taken from the list size.
        return tupleCount;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.AxisInterface#getMaximumTupleDepth()
     */
    public int getMaximumTupleDepth() throws OLAPException {

        // The depth is the largest element count over all tuples, and 0 for an empty axis.
        int depth = 0;
        
        if (tuples != null) {
            for (int i=0; i<tupleCount; i++) {
                // Every tuple here must be the embedded Tuple, otherwise a ClassCastException
                // results.
                TupleElementInterface e[] = ((Tuple)tuples.get(i)).getElements(0, -1);
                depth = Math.max(depth, e.length);
            }
        }
        
        return depth;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.AxisInterface#getAxisHeaders()
     */
    public String[] getAxisHeaders() throws OLAPException {
        // Returns the stored array itself, which is null when no headers were given.
        return labels;
    }

    /**
     * Establishes the tabular display headers associated with this axis.
     * 
     * @param axisHeaders the axis headers to set
     */
    public void setAxisHeaders(String[] axisHeaders) throws OLAPException {
        // Null is accepted and clears the headers.
        this.labels = axisHeaders;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.AxisInterface#getHierarchyNames()
     */
    public String[] getHierarchyNames() throws OLAPException {
        // Returns the stored array itself, or null if none was set.
        return hierarchies;
    }

    /**
     * Establishes the names of the hierarchies associated with the level names
     * for this axis.
     * 
     * @param hierarchyNames The hierarchy names
     * 
     * @throws OLAPException
     */
    public void setHierarchyNames(String[] hierarchyNames) throws OLAPException {
        
        // Null is stored and clears the hierarchy names.
        this.hierarchies = hierarchyNames;
    }

    /**
     * Returns the names of the unique level for this axis.
     * @return The unique level names
     * @throws OLAPException
     */
    public String[] getUniqueLevelNames() throws OLAPException {
        // Returns null until a non-null array has been set.
        return uniqueLevelNames;
    }
    
    /**
     * Establishes the names of the unique level for this axis; 
     * <code>null</code> is ignored.
     * @param uniqueLevelNames
     * @throws OLAPException
     */
    public void setUniqueLevelNames(String[] uniqueLevelNames) throws OLAPException {
        // Once set, the unique level names cannot be cleared back to null through this setter.
        if (uniqueLevelNames != null) {
            this.uniqueLevelNames = uniqueLevelNames;
        }
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.AxisInterface#getResultSetMetadata()
     */
    public ResultSetMetadataInterface getResultSetMetadata() throws OLAPException {
        // Null until metadata has been associated through setResultSetMetadata.
        return resultSetMetadata;
    }

    /**
     * Returns the axis number associated with this <code>Axis</code>
     * implementation.
     * @return The axis number associated with this <code>Axis</code>.
     * @throws OLAPException
     */
    public int getAxisNumber() throws OLAPException {
        // This is the value used to look this axis up within its result set metadata.
        return axisNumber;
    }

    /**
     * Establishes the axis number with this axis.
     *
     * @param axisNumber
     */
    void setAxisNumber(int axisNumber) {
        // Only the number is changed; any metadata registration made under the old number is not
        // updated here.
        this.axisNumber = axisNumber;
    }

    /**
     * Determines the min and max coordinates for all tuple elements contained 
     * in this axis such that each tuple element is assigned a coordinate that 
     * describes its rendered location when displayed.
     * <p>
     * The minimum coordinate specifies the leftmost, top-most border; the 
     * maximum coordinate specifies the rightmost, bottom-most border.
     * 
     * @param tupleList An array of tuples to evaluate or <code>null</code> to 
     * use the contents of this axis
     * 
     * @throws OLAPException
     */
    void calculateMinMaxCoordinates(TupleInterface tupleList[]) 
            throws OLAPException {

        // Null means the whole axis, and a snapshot of the current list is taken at the time of
        // the call.
        if (tupleList == null) {
            tupleList = 
                    (TupleInterface[])tuples.toArray(OLAPUtil.EMPTY_TUPLE_ARRAY);
        }
        
        // The shared utility assigns the min and max coordinate of every element in the given
        // tuples.
        OLAPUtil.calculateMinMaxCoordinates(tupleList);
    }

    /**
     * Calculates the span for tuple elements contained in this axis.
     * 
     * @param tupleList The list of tuples to evaluate or <code>null</code> to 
     * use the tuples associated with this axis
     * 
     * @throws OLAPException
     */
    void calculateSpan(TupleInterface tupleList[]) throws OLAPException {

        // Null means the whole axis, as in calculateMinMaxCoordinates.
        if (tupleList == null) {
            tupleList = 
                    (TupleInterface[])tuples.toArray(OLAPUtil.EMPTY_TUPLE_ARRAY);
        }

        // Reset tuple element span to default
        for (int i=0; i<tupleList.length; i++) {
            // The element count of each tuple bounds the reset loop, so every element of every
            // tuple is covered.
            int n = tupleList[i].getTupleDepth();
            
            for (int tupleIndex=0; tupleIndex<n; tupleIndex++) {
                // Every span is reset to 1 first so spans from an earlier pass do not carry into
                // the recomputation.
                tupleList[i].getElement(tupleIndex).setSpan(1);
            }
        }
        
        // Recompute element spans
        OLAPUtil.calculateSpan(tupleList);
    }
    
    /**
     * Converts the value in <code>sourceList</code>, to an array of 
     * {@link TupleInterface} objects.
     *
     * @param sourceList
     * @return The tuples of <code>sourceList</code>, or an empty array if this
     * axis has no tuple list
     */
    public TupleInterface[] asTupleArray(List sourceList) {
     
        // The null check is on this axis's own list, but the conversion is of sourceList, so a
        // null sourceList throws NullPointerException while the axis list exists.
        return (tuples == null) ? OLAPUtil.EMPTY_TUPLE_ARRAY : 
                (TupleInterface[])sourceList.toArray(OLAPUtil.EMPTY_TUPLE_ARRAY);
    }
}
