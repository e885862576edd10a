// Stand-in for the maker's com.ralnoro.storage.olap.ResultSetMetadataInterface (not in this copy of the library): the axes and tuples of a result set.
package com.ralnoro.storage.olap;

/**
 * Reaches into a result by axis ordinal; the embedded ResultSetMetadata treats ordinal -1 as the
 * slicer axis and numAxes -1 as every axis from the ordinal on.
 */
public interface ResultSetMetadataInterface
{
    public ResultSetInterface getResultSet() throws OLAPException;

    public AxisInterface getAxis(int axisOrdinal) throws OLAPException;

    public AxisInterface[] getAxes(int axisOrdinal, int numAxes) throws OLAPException;

    public TupleInterface[] getTuples(int axisOrdinal, int offset, int number) throws OLAPException;

    public TupleElementInterface[] getElements(int axisOrdinal, int positionOrdinal, int offset, int number) throws OLAPException;
}
