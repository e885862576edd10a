/*
 * A mutable record of one column. Only the table name is fixed, given to the constructor. Every
 * other field is filled through the setters after construction.
 */
package com.ralnoro.solutions.profitability.common.core.data.metadata;

/**
 * One column of a table read from the model database: name, label, JDBC type and length.
 */
public class TableColumn
{
    private String tableName;
    private String schemaName;
    private String columnName;
    private String columnLabel;
    /**
     * Holds a JDBC type code exactly as the caller sets it. The value is zero until it is set, and
     * nothing here checks it.
     */
    private int columnType;
    private int columnLength;

    public TableColumn(String tableName)
    {
        this.tableName = tableName;
    }

    public String getTableName() { return tableName; }
    /**
     * Schema, column name and label stay null until they are set.
     */
    public String getSchemaName() { return schemaName; }
    public void setSchemaName(String schemaName) { this.schemaName = schemaName; }
    public String getColumnName() { return columnName; }
    public void setColumnName(String columnName) { this.columnName = columnName; }
    public String getColumnLabel() { return columnLabel; }
    public void setColumnLabel(String columnLabel) { this.columnLabel = columnLabel; }
    public int getColumnType() { return columnType; }
    public void setColumnType(int columnType) { this.columnType = columnType; }
    public int getColumnLength() { return columnLength; }
    public void setColumnLength(int columnLength) { this.columnLength = columnLength; }
}
