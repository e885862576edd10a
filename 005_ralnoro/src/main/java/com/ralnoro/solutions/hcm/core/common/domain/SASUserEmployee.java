/*
 * Pairs a user id with an employee id. CommonBO.userEmployeeMappingExists reads getEmployeeId and
 * treats any non-null value as meaning a mapping exists. A loaded record whose employee id was set
 * to null therefore counts as unmapped.
 */
package com.ralnoro.solutions.hcm.core.common.domain;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;

/**
 * Domain object mapping a SAS user to an employee.
 */

public class SASUserEmployee extends Container
{

    /**
     * Serial Version UID.
     */
    private static final long serialVersionUID = -8648409157897799210L;

    /**
     * Both ids are plain strings, stored as given with no trimming or format check.
     */
    private String userId;
    private String employeeId;

    /**
     * Sets the User ID.
     * 
     * @param userId
     *            the User ID.
     */
    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    /**
     * Gets the User ID.
     * 
     * @return the User ID.
     */
    public String getUserId()
    {
        return userId;
    }

    /**
     * Sets Employee ID.
     * 
     * @param employeeId
     *            the Employee ID.
     */
    public void setEmployeeId(String employeeId)
    {
        this.employeeId = employeeId;
    }

    /**
     * Gets the Employee ID.
     * 
     * @return the Employee ID.
     */
    public String getEmployeeId()
    {
        return employeeId;
    }

    /**
     * Returns all properties of the user employee mapping in string form.
     * 
     * @return all properties of the user employee mapping
     */
    public String toString()
    {
        // Prints a header and two indented lines using the platform line separator. Unset ids
        // appear as null.
        StringBuilder buffer = new StringBuilder("SASUserEmployee :");
        String lineSeparator = System.getProperty("line.separator");
        buffer.append(lineSeparator);
        buffer.append("  User Id : ");
        buffer.append(this.userId);
        buffer.append(lineSeparator);
        buffer.append("  Employee Id : ");
        buffer.append(this.employeeId);

        return buffer.toString();
    }
}
