// Stand-in for the maker's ETL model column: name, type, length, formats and its table.
package com.ralnoro.etl.models.data.impl;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;

public class BaseColumn extends com.ralnoro.etl.models.impl.AbstractComplexPersistableObject implements IColumn {
    private String m_desc = "", m_format = "", m_informat = "", m_summaryRole = "", m_sortOrder;
    private int m_length = 8, m_type = NUMERIC;
    private ITable m_table;
    public BaseColumn() { }
    public BaseColumn(String id, com.ralnoro.etl.models.IModel model) { super(id, model); }
    public String getOMRType() { return "Column"; }
    public String getColumnName(boolean quoted) { return quoted ? "'" + getName() + "'n" : getName(); }
    public String getColumnName(com.ralnoro.etl.models.job.ICodeSegment code) { return getColumnName(m_table != null && m_table.isQuoted()); }
    public String getDescription() { return m_desc; }
    public void setDescription(String desc) { m_desc = desc; setChanged(true); }
    public String getFormat() { return m_format; }
    public void setFormat(String format) { m_format = format; setChanged(true); }
    public String getInformat() { return m_informat; }
    public void setInformat(String informat) { m_informat = informat; setChanged(true); }
    public int getLength() { return m_length; }
    public void setLength(int length) { m_length = length; setChanged(true); }
    private boolean m_nullable = true;
    public boolean isNullable() { return m_nullable; }
    public void setNullable(boolean nullable) { m_nullable = nullable; }
    public int getType() { return m_type; }
    public void setType(int type) { m_type = type; setChanged(true); }
    public String getSummaryRole() { return m_summaryRole; }
    public void setSummaryRole(String role) { m_summaryRole = role; }
    public void setSortOrder(String order) { m_sortOrder = order; }
    public ITable getTable() { return m_table; }
    private int m_begin, m_end;
    public int getBeginPosition() { return m_begin; }
    public void setBeginPosition(int position) { m_begin = position; }
    public int getEndPosition() { return m_end; }
    public void setEndPosition(int position) { m_end = position; }
    /** A column belongs to one table: setting it moves the column to the table's columns. */
    public void setTable(ITable table) {
        if (m_table == table) return;
        if (m_table instanceof BasePhysicalTable) ((BasePhysicalTable) m_table).removeColumn(this);
        m_table = table;
        if (table instanceof BasePhysicalTable) ((BasePhysicalTable) table).addColumn(this);
    }
    /** The ATTRIB statement part of this column: length, format, informat and label. */
    /** The column's ATTRIB statement: its name (a name literal when quoted), then its length, format, informat and label as asked. */
    public String getAttribStatement(boolean quoted, boolean length, boolean format, boolean informat, boolean label) {
        StringBuffer sb = new StringBuffer("attrib ").append(getColumnName(quoted));
        if (length) sb.append(" length=").append(m_type == CHARACTER ? "$" : "").append(m_length);
        if (format && m_format != null && m_format.length() > 0) sb.append(" format=").append(m_format);
        if (informat && m_informat != null && m_informat.length() > 0) sb.append(" informat=").append(m_informat);
        if (label && m_desc != null) sb.append(" label='").append(m_desc.replace("'", "''")).append("'");
        return sb.append(";\n").toString();
    }
    public void copy(IColumn other) {
        setName(other.getName()); m_desc = other.getDescription(); m_format = other.getFormat();
        m_informat = other.getInformat(); m_length = other.getLength(); m_type = other.getType();
    }
    public boolean delete() {
        if (m_table instanceof BasePhysicalTable) ((BasePhysicalTable) m_table).removeColumn(this);
        return super.delete();
    }
    public void saveToOMR(com.ralnoro.etl.models.impl.OMRAdapter omr) throws java.rmi.RemoteException {
        super.saveToOMR(omr);
        com.ralnoro.metadata.remote.Root r = omr.acquireOMRObject(this);
        r.attr("SASColumnLength", m_length); r.attr("SASColumnType", m_type == CHARACTER ? "C" : "N");
        r.attr("SASFormat", m_format); r.attr("SASInformat", m_informat); r.attr("SummaryRole", m_summaryRole);
        r.setDesc(m_desc);
    }
    public void loadFromOMR(com.ralnoro.etl.models.impl.OMRAdapter omr) throws java.rmi.RemoteException {
        super.loadFromOMR(omr);
        com.ralnoro.metadata.remote.Root r = omr.acquireOMRObject(this);
        if (r.attr("SASColumnLength") != null) m_length = r.intAttr("SASColumnLength");
        m_type = "C".equals(r.attr("SASColumnType")) ? CHARACTER : NUMERIC;
        m_format = r.attr("SASFormat") == null ? "" : (String) r.attr("SASFormat"); m_informat = r.attr("SASInformat") == null ? "" : (String) r.attr("SASInformat");
        m_summaryRole = r.attr("SummaryRole") == null ? "" : (String) r.attr("SummaryRole");
        m_desc = r.getDesc();
    }
}
