// Stand-in for the maker's ETL model column.
package com.ralnoro.etl.models.data;

public interface IColumn extends com.ralnoro.etl.models.IComplexPersistableObject {
    /** Column types: 0 character, 1 numeric. */
    public static final int CHARACTER = 0, NUMERIC = 1;
    public void setName(String name);
    public String getColumnName(boolean quoted);
    public String getColumnName(com.ralnoro.etl.models.job.ICodeSegment code);
    public String getDescription();
    public void setDescription(String desc);
    public String getFormat();
    public void setFormat(String format);
    public String getInformat();
    public void setInformat(String informat);
    public int getLength();
    public void setLength(int length);
    public int getType();
    public void setType(int type);
    public String getSummaryRole();
    public default void setSummaryRole(String role) { throw new UnsupportedOperationException(getClass().getName() + " does not hold setSummaryRole"); }
    /** The column's LABEL= statement for its description; empty when it has none. */
    public default String getLabelStatement() { String d = getDescription(); return d == null || d.length() == 0 ? "" : "label='" + d.replace("'", "''") + "'"; }
    public ITable getTable();
    public com.ralnoro.etl.models.other.IExtendedAttribute[] getExtendedAttributes();
    public String getAttribStatement(boolean a0, boolean a1, boolean a2, boolean a3, boolean a4);
    public void copy(IColumn other);
    public boolean delete();
    public default void setChanged(boolean changed) { throw new UnsupportedOperationException(getClass().getName() + " does not hold setChanged"); }
    /** Whether the column has not been saved yet. */
    public default boolean isNew() { return getModel() != null && getModel().isNewObjectID(getID()); }
    /** The column's first and last positions in a fixed-width external file. */
    public default int getBeginPosition() { throw new UnsupportedOperationException(getClass().getName() + " does not hold getBeginPosition"); }
    public default void setBeginPosition(int position) { throw new UnsupportedOperationException(getClass().getName() + " does not hold setBeginPosition"); }
    public default int getEndPosition() { throw new UnsupportedOperationException(getClass().getName() + " does not hold getEndPosition"); }
    public default void setEndPosition(int position) { throw new UnsupportedOperationException(getClass().getName() + " does not hold setEndPosition"); }
}
