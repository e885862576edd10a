/*
 * Carries a where clause together with the names of a lastrec column and an employee status
 * column, all as plain strings. Each field starts as an empty string, so a getter returns ""
 * rather than null unless a setter was given null. Nothing is validated or parsed.
 */
package com.ralnoro.solutions.hcm.core.common.domain;

/**
 * The Class FilterQueryDTO.
 */
public class FilterQueryDTO
{
    /** The where clause string. */
    private String whereClause = "";

    /** The lastrec column name. */
    private String lastrecColumn = "";

    /** The employee status column name. */
    private String employeeStatusColumn = "";

    /**
     * Gets the employee status column.
     * 
     * @return the employee status column
     */
    public String getEmployeeStatusColumn()
    {
        return employeeStatusColumn;
    }

    /**
     * Sets the employee status column.
     * 
     * @param employeeStatusColumn
     *            the new employee status column
     */
    public void setEmployeeStatusColumn(String employeeStatusColumn)
    {
        this.employeeStatusColumn = employeeStatusColumn;
    }

    /**
     * Gets the lastrec column string.
     * 
     * @return the lastrec column string
     */
    public String getLastrecColumn()
    {
        return lastrecColumn;
    }

    /**
     * Sets the lastrec column string.
     * 
     * @param lastrecColumn
     *            the new lastrec column string
     */
    public void setLastrecColumn(String lastrecColumn)
    {
        this.lastrecColumn = lastrecColumn;
    }

    /**
     * Gets the where clause.
     * 
     * @return the where clause string
     */
    public String getWhereClause()
    {
        return whereClause;
    }

    /**
     * Sets the where clause.
     * 
     * @param whereClause
     *            the new where clause string
     */
    public void setWhereClause(String whereClause)
    {
        // Stored as given. The DTO does not check the clause's syntax or combine it with the
        // column names.
        this.whereClause = whereClause;
    }

    /**
     * Method to print the field values.
     */
    public String toString()
    {
        // Joins each label and value with no separator in between. For example, "A=1", "_lastrec"
        // and "STAT" give whereClause:A=1lastrecColumn:_lastrecemployeeStatusColumn:STAT.
        StringBuffer stringValue = new StringBuffer();
        stringValue.append("whereClause:").append(whereClause).append("lastrecColumn:")
                        .append(lastrecColumn).append("employeeStatusColumn:").append(
                                        employeeStatusColumn);
        return stringValue.toString();
    }
}
