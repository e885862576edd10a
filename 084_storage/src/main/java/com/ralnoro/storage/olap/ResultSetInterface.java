// Stand-in for the maker's com.ralnoro.storage.olap.ResultSetInterface (not in this copy of the library): the cells of an OLAP query result.
package com.ralnoro.storage.olap;

/**
 * Cells are addressed by long ordinals, so a result may hold more cells than an int can count;
 * getCellCount gives the total.
 */
public interface ResultSetInterface
{
    public ResultSetMetadataInterface getResultSetMetadata() throws OLAPException;

    public String getQueryStatement() throws OLAPException;

    public boolean isReadOnly() throws OLAPException;

    public long getCellCount() throws OLAPException;

    /**
     * Raw cells come back as Object values and formatted cells as String values, each for an
     * ordinal range, and both forms can also be written back.
     */
    public Object[] getCells(long startOrdinal, long endOrdinal) throws OLAPException;

    public String[] getFormattedCells(long startOrdinal, long endOrdinal) throws OLAPException;

    public void setCells(long startOrdinal, long endOrdinal, Object[] cells) throws OLAPException;

    public void setFormattedCells(long startOrdinal, long endOrdinal, String[] cells) throws OLAPException;

    public void close() throws OLAPException;
}
