package com.ralnoro.storage.olap.embedded;

import com.ralnoro.storage.olap.AxisInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.OLAPUtil;
import com.ralnoro.storage.olap.ResultSetInterface;
import com.ralnoro.storage.olap.ResultSetMetadataInterface;
import com.ralnoro.util.Util;

import java.util.ArrayList;

/**
 * Implementation of the {@link ResultSetInterface} using in-memory results.
 */
public class ResultSet implements ResultSetInterface {

    /**
     * The Resource bundle key for this class.
     */
    public static final String RB_KEY = "ResultSet."; //$NON-NLS-1$

    /**
     * They original MDX query used to populate this result set.
     */
    private String mdxQuery;

    /**
     * The formatted cell values for this result set.
     */
    private ArrayList cellValues;

    /**
     * The meta data for this result set.
     */
    private ResultSetMetadataInterface resultSetMetadata;

    /**
     * Creates a default instance of this <code>ResultSet</code>
     * implementation.
     * 
     * @throws OLAPException
     */
    public ResultSet() throws OLAPException {

        // Null metadata causes the other constructor to create a default ResultSetMetadata.
        this(null);
    }

    /**
     * Creates an instance of this <code>ResultSet</code> implementation with
     * the indicated meta data.
     * 
     * @param resultSetMetadata The associated result set meta data or
     * <code>null</code> to create a default implementation
     */
    public ResultSet(ResultSetMetadataInterface resultSetMetadata)
            throws OLAPException {

        // The metadata is never null after construction, although setResultSetMetadata can later
        // replace it with null.
        this.resultSetMetadata = (resultSetMetadata == null) ? new ResultSetMetadata()
                : resultSetMetadata;
        // The cell list starts empty and grows as cells are set or read.
        this.cellValues = new ArrayList(10);
    }

    /**
     * Returns the meta data associated with the cells in this result set
     * instance.
     * 
     * @return The meta data describing the cells or <code>null</code> if
     * not available
     */
    public final ResultSetMetadataInterface getResultSetMetadata()
            throws OLAPException {

        // Returns the metadata object itself, not a copy.
        return resultSetMetadata;
    }

    /**
     * Returns the MDX query statement used to create this result set or
     * <code>null</code> if not known.
     * 
     * @return The associated MDX query statement
     */
    public final String getQueryStatement() throws OLAPException {

        // Nothing in this class assigns the query, so this returns null.
        return mdxQuery;
    }

    /**
     * Returns the number of cells in this result set. The number of cells is 
     * the product of the tuple counts of all axes, ignoring the slicer axis.
     * @return The number of cells in this result set.
     * @throws OLAPException
     */
    public long getCellCount() throws OLAPException {

        // Start 0 and count -1 request every axis, including any slicer axis.
        AxisInterface axes[] = resultSetMetadata.getAxes(0,-1);
        // The product is held in an int, so it can overflow for large axes even though the method
        // returns a long.
        int count = 0;
        
        if (axes != null) {
            int n = axes.length;
            
            // The slicer axis is assumed to be last, so decrementing n drops the final axis from
            // the product. For example, axes of 3 and 4 tuples plus a slicer give 12 cells. This
            // cast requires the embedded ResultSetMetadata.
            if (((ResultSetMetadata)resultSetMetadata).getSlicerAxis() != null) {
                n--; // ignore slicer axis
            }
            
            // With no axes, or only a slicer axis, the cell count is 0.
            if (n > 0) {
                count = axes[0].getTupleCount();
                for (int i=1; i<n; i++) {
                    count *= axes[i].getTupleCount();
                }
            }
        }
        
        return count;
    }

    /**
     * Returns a set of cell values for the given range of coordinates. The 
     * cell coordinate is a position in the <code>ResultSet</code> based on 
     * an axis element order.
     * <p>
     * Cells not yet set within the range are filled with <code>"."</code>.
     * @param startCoordinate The starting cell coordinate
     * @param endCoordinate The ending cell coordinate to return or -1 to return all to the end
     * @return The cell values for the given coordinates
     * @throws OLAPException
     */
    public Object[] getCells(long startCoordinate, long endCoordinate) throws OLAPException {

        // -1 means the last cell. With 12 cells the range becomes 0 through 11. With no cells it
        // becomes -1 and is rejected below.
        if (endCoordinate==-1) {
            endCoordinate = getCellCount()-1;
        }
        
        // Both ends are inclusive and must be non-negative and in order.
        if (startCoordinate<0 || endCoordinate<0 || startCoordinate>endCoordinate) {
            throw new IllegalArgumentException(
                    RB.getStringResource(RB_KEY, "invalidOrdinal.ex.txt")); //$NON-NLS-1$
        }
        
        // Any stored list shorter than a requested ordinal is padded with "." placeholders, so a
        // read always finds an entry.
        long n[] = getCellOrdinals(startCoordinate, endCoordinate);
        for (int i=0; i<n.length; i++) {
            int ncells = cellValues.size();
            // Padding runs up to and including the ordinal. For example, with 5 stored cells and
            // ordinal 7, indexes 5, 6 and 7 are filled.
            if (n[i] >= ncells) {
                for (int cell=ncells; cell<=n[i]; cell++) {
                    cellValues.add(cell, "."); //$NON-NLS-1$
                }
            }
        }
        
        // The slice is by coordinate, not by ordinal, so it depends on padding having reached
        // endCoordinate. The ints are truncated from the long coordinates.
        return cellValues.subList((int)startCoordinate, (int)endCoordinate+1).toArray();
    }

    /**
     * Returns the text representation for a set of cell values for the given 
     * range of coordinates.
     * <p>
     * This method behaves the same way as the overloaded method 
     * {@link #getCells(long, long)} but returns the string form of each cell.
     * @param startCoordinate The starting cell coordinate
     * @param endCoordinate The ending cell coordinate to return or -1 to return all to the end
     * @return The cell values for the given coordinates
     * @throws OLAPException
     */
    public String[] getFormattedCells(long startCoordinate, long endCoordinate) 
            throws OLAPException {
        
        // Uses the same range rules and "." padding as getCells.
        Object[] values = getCells(startCoordinate, endCoordinate);
        String buf[] = new String[values.length];
        for (int i=0; i<values.length; i++) {
            // A null stored cell causes a NullPointerException here.
            buf[i] = values[i].toString();
        }
        
        return buf;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.ResultSetInterface#isReadOnly()
     */
    public boolean isReadOnly() throws OLAPException {

        // Cells can always be changed through setCells and removeCells.
        return false;
    }

    /**
     * Establishes this result set with the indicated result set meta data.
     * 
     * @param resultSetMetadata The results set meta data to associate with this 
     * result set
     * 
     * @throws OLAPException
     */
    public void setResultSetMetadata(ResultSetMetadataInterface resultSetMetadata) 
            throws OLAPException {
        
        // Reassigning the same metadata does nothing, which avoids calling back into the metadata
        // again.
        if (Util.unequal(this.resultSetMetadata, resultSetMetadata)) {
            this.resultSetMetadata = resultSetMetadata;
            
            // The back reference lets the embedded metadata reach this result set.
            if (this.resultSetMetadata instanceof ResultSetMetadata) {
                ((ResultSetMetadata)resultSetMetadata).setResultSet(this);
            }
        }
    }
    
    /**
     * Sets the cell values for the given range of coordinates as 
     * formatted text representation for display purposes.
     * @param startCoordinate The starting cell coordinate
     * @param endCoordinate The ending cell coordinate
     * @param cells The formatted cell text representation
     * @throws OLAPException
     * @see #setCells(long, long, Object[])
     */
    public void setFormattedCells(long startCoordinate, long endCoordinate, 
            String cells[]) throws OLAPException {
        
        // Strings are stored like any other cell value, with no separate formatted storage.
        setCells(startCoordinate, endCoordinate, cells);
    }

    /**
     * Modify this <code>ResultSet</code> by setting the specified cell values
     * for the range indicated by the <code>startCoordinate</code> and
     * <code>endCoordinate</code> values.
     * <p>
     * Cells beyond the currently stored values are appended. If 
     * <code>cells</code> is <code>null</code> or empty the call is discarded.
     * If <code>endCoordinate</code> is less than <code>startCoordinate</code>,
     * the ending coordinate is taken from the length of <code>cells</code>.
     * @param startCoordinate The starting cell coordinate
     * @param endCoordinate The ending cell coordinate
     * @param cells The cell values
     * @throws OLAPException
     * @see com.ralnoro.storage.olap.ResultSetInterface#setCells(long, long, Object[])
     */
    public void setCells(long startCoordinate, long endCoordinate, Object cells[]) 
            throws OLAPException {
        
        // A null or empty array leaves the cells unchanged and raises no error.
        if ((cells==null) || (cells.length<=0)) { return; }
        
        // A reversed range becomes 0 through cells.length - 1, whatever the start was. For a start
        // of 4 with 3 cells, the end becomes 2 and the start check below then rejects the call.
        if (endCoordinate < startCoordinate) {
            endCoordinate = cells.length-1;
        }
        if (startCoordinate<0 || endCoordinate<0 || startCoordinate>endCoordinate) {
            throw new IllegalArgumentException(
                    RB.getStringResource(RB_KEY, "invalidOrdinal.ex.txt")); //$NON-NLS-1$
        }
    
        int index=0;

        // The ordinals come from the metadata and may not be contiguous, so each cell is placed by
        // its own ordinal.
        long n[] = getCellOrdinals(startCoordinate, endCoordinate);
        
        // Set or add each cell in cell list
        for (int i=0; i<n.length; i++) {
            // Ordinals beyond the stored list are appended after padding the gap with "."
            // placeholders, so they land at their ordinal position. More ordinals
            // than cells cause an ArrayIndexOutOfBoundsException.
            if (n[i]<cellValues.size() && index<cells.length) {
                cellValues.set((int)n[i], cells[index++]);
            } else {
                while (cellValues.size() < n[i]) { cellValues.add("."); } //$NON-NLS-1$
                cellValues.add(cells[index++]);
            }
        }
    }

    /**
     * Modify this <code>ResultSet</code> by adding the specified cell values.
     * This method is equivalent to {@link #setCells(long, long, Object[])}.
     * @param startCoordinate The starting cell coordinate
     * @param endCoordinate The ending cell coordinate
     * @param cells The cell values
     * @throws OLAPException
     * @see com.ralnoro.storage.olap.ResultSetInterface#setCells(long, long, Object[])
     */
    public void addCells(long startCoordinate, long endCoordinate, Object cells[]) 
            throws OLAPException {

        // Adding and setting follow the same path.
        setCells(startCoordinate, endCoordinate, cells);
    }

    /**
     * Rewrites the indicated range of cell values in the result set with 
     * <b>undetermined</b> values.
     * @param startCoordinate The starting cell coordinate to replace
     * @param endCoordinate The ending cell coordinate to replace or -1 to replace all to the end
     * @throws OLAPException
     */
    public void removeCells(long startCoordinate, long endCoordinate) 
        throws OLAPException {

        // An empty result set is rejected here, unlike getCells, which pads.
        if ((cellValues==null) || (cellValues.size()==0)) {
            throw new IllegalArgumentException(
                    RB.getStringResource(RB_KEY, "invalidOrdinal.ex.txt")); //$NON-NLS-1$
        }
        
        // -1 means through the last cell, using the same cell count as getCells.
        if (endCoordinate==-1) {
            endCoordinate = getCellCount()-1;
        }
        
        // There is no range validation or padding here, so an ordinal at or beyond the stored size
        // throws IndexOutOfBoundsException.
        long n[] = getCellOrdinals(startCoordinate, endCoordinate);
        for (int i=0; i<n.length; i++) {
            // A removed cell keeps its slot with the "." placeholder, so the positions of the
            // other cells do not shift.
            cellValues.set(new Long(n[i]).intValue(), "."); //$NON-NLS-1$
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.storage.olap.ResultSetInterface#close()
     */
    public void close() {

        // nothing to do
    }

    /**
     * Returns the cell ordinal values for all cells between the indicated 
     * starting- and ending row and column coordinates.
     * @param startCoordinate The starting coordinate to compute
     * @param endCoordinate The ending coordinate to compute
     * @return The corresponding cell ordinals values
     * @throws OLAPException
     */
    private long[] getCellOrdinals(long startCoordinate, long endCoordinate) 
            throws OLAPException {

        // With no metadata there are no ordinals, which makes set, get and remove loops do
        // nothing.
        if (resultSetMetadata == null) {
            return new long[0];
        }
        
        // The long coordinates are truncated to int for the utility calls.
        int startCoordinate0 = (int)startCoordinate;
        int endCoordinate0 = (int)endCoordinate;
        
        // Converts linear cell coordinates into one tuple position per axis.
        int startTupleCoordinate[] = 
                OLAPUtil.calculateTupleCoordinates(resultSetMetadata, startCoordinate0);
        
        int endTupleCoordinate[] = 
                OLAPUtil.calculateTupleCoordinates(resultSetMetadata, endCoordinate0);
        
        int coordinates[] = new int[startTupleCoordinate.length];
        
        // With a single axis, the count is simply the number of coordinates in the range, for
        // example 3 for 2 through 4.
        int ncells = endCoordinate0 - startCoordinate0 + 1;
        for (int i=1; i<startTupleCoordinate.length; i++) {
            // With more than one axis, the count restarts at 1 and multiplies the range widths of
            // all axes. For two axes with widths 2 and 3 this gives 6.
            if (i == 1) { ncells = 1; }
            ncells *= endTupleCoordinate[i]-startTupleCoordinate[i]+1;
            if (i == 1) { ncells *= endTupleCoordinate[0]-startTupleCoordinate[0]+1; }
        }
        // The array size must match the cells produced by the recursion; the guard there prevents
        // overflow.
        long ordinals[] = new long[ncells];
        
        // Recursively calculate and add cell ordinal values for all cells 
        // within range
        calculateOrdinals(coordinates.length-1, startTupleCoordinate, 
                endTupleCoordinate, coordinates, ordinals, 0);
        
        return ordinals;
    }
    
    /**
     * Recursively calculates the ordinal value for all cells in the range of
     * the specified starting- and ending tuple coordinates and inserts each
     * ordinal into <code>ordinals</code>.
     * @param index The axis index representing the current dimension
     * @param startCoordinates The starting tuple coordinates 
     * (relative to the axis)
     * @param endCoordinates They ending tuple coordinates (relative to 
     * the axis)
     * @param coordinates They calculated coordinates
     * @param ordinals They computed cell ordinals values
     * @param numCoordinates They number of ordinals computed so far
     * @return The number of ordinals computed after this level
     * @throws OLAPException
     */
    private int calculateOrdinals(int index, int startCoordinates[], 
            int endCoordinates[], int coordinates[], long ordinals[], 
            int numCoordinates) throws OLAPException {
    
        // Each level fixes one axis position and recurses to the next lower axis, so axis 0 varies
        // fastest.
        int c;
 
        // Generate coordinates only for the range of values to return
        for (c=startCoordinates[index]; c<=endCoordinates[index]; c++) {
            // Positions for higher axes stay in the shared array while lower axes iterate.
            coordinates[index] = c;
            // Only at axis 0 is the coordinate set complete enough to yield an ordinal.
            if (index == 0) {

                // Set cell ordinal
                if (numCoordinates < ordinals.length) {
                    // Ordinals beyond the array size are dropped rather than written.
                    ordinals[numCoordinates++] = 
                            OLAPUtil.calculateCellOrdinal(resultSetMetadata, coordinates);
                }
            } else {
                // The running count is carried through the recursion so ordinals fill the array in
                // order.
                numCoordinates = calculateOrdinals(index-1, startCoordinates, 
                        endCoordinates, coordinates, ordinals, numCoordinates);
            }
        }
        
        return numCoordinates;
    }
}
