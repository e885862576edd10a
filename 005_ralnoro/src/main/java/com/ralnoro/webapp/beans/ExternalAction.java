/*
 * Mutable holder for one action: a name, a link, an integer id and type, and two independent flags
 * for the employee-detail and department levels. Each field keeps its Java default (null, 0 or
 * false) until its setter runs, and no setter checks its input.
 */
package com.ralnoro.webapp.beans;

public class ExternalAction {
    private String actionName, actionLink;
    private int actionId, actionType;
    private boolean employeeDetailLevel, departmentLevel;

    public void setEmployeeDetailLevel( boolean detailLevel ) {
        employeeDetailLevel = detailLevel;
    }

    public boolean getEmployeeDetailLevel() {
        return employeeDetailLevel;
    }

    public void setDepartmentLevel( boolean deptLevel ) {
        departmentLevel = deptLevel;
    }

    public boolean getDepartmentLevel() {
        return departmentLevel;
    }


    public void setActionName( String name ) {
        actionName = name;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionLink( String link ) {
        actionLink = link;
    }

    public String getActionLink() {
        return actionLink;
    }

    public void setActionId( int id ) {
        actionId = id;
    }

    public int getActionId() {
        return actionId;
    }

    public void setActionType( int type ) {
        actionType = type;
    }

    public int getActionType() {
        return actionType;
    }

    /**
     * Returns only the name, so an action whose name was never set prints as null.
     */
    public String toString() {
        return actionName;
    }
}
