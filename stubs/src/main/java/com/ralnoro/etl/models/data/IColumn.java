// Stand-in for the maker's ETL model column.
package com.ralnoro.etl.models.data;

public interface IColumn extends com.ralnoro.etl.models.IPersistableObject {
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
    public ITable getTable();
    public com.ralnoro.etl.models.other.IExtendedAttribute[] getExtendedAttributes();
    public String getAttribStatement(boolean a0, boolean a1, boolean a2, boolean a3, boolean a4);
    public void copy(IColumn other);
    public boolean delete();
}
