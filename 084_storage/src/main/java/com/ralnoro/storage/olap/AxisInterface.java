// Stand-in for the maker's com.ralnoro.storage.olap.AxisInterface (not in this copy of the library): one axis of a result set and its tuples.
package com.ralnoro.storage.olap;

/**
 * One axis of a result set: its number, its metadata, its tuples by index or as a range, and name
 * arrays for headers, dimensions, hierarchies and levels.
 */
public interface AxisInterface
{
    public ResultSetMetadataInterface getResultSetMetadata() throws OLAPException;

    public int getAxisNumber() throws OLAPException;

    /**
     * getTupleCount gives the total that getTuple and getTuples index into, and
     * getMaximumTupleDepth the deepest tuple.
     */
    public int getTupleCount() throws OLAPException;

    public int getMaximumTupleDepth() throws OLAPException;

    public TupleInterface[] getTuples(int startIndex, int count) throws OLAPException;

    public TupleInterface getTuple(int index) throws OLAPException;

    public String[] getAxisHeaders() throws OLAPException;

    public String[] getDimensionNames() throws OLAPException;

    public String[] getHierarchyNames() throws OLAPException;

    public String[] getUniqueLevelNames() throws OLAPException;
}
