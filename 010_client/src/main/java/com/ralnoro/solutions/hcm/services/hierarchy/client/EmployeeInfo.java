/*
 * Holds one employee as a hierarchy member: the inherited code, name and description, plus the
 * code of its parent member and its ordinal among siblings.
 */
package com.ralnoro.solutions.hcm.services.hierarchy.client;

/**
 * Hierarchy employee info.
 * 
 */
public final class EmployeeInfo extends MetadataElementInfo {
    /**
     * Null until setParentMemberCode is called; getParentEmployeeId returns this same value.
     */
    private String parentMemberCode;
    /**
     * Stays 0 when never set.
     */
    private int childOrdinal;

    /**
     * Constructor.
     * 
     * @param code
     */
    public EmployeeInfo(String code, String name, String description) {
        super(code, name, description);
    }

    public String getParentMemberCode() {
        return parentMemberCode;
    }

    /**
     * Returns this so the setters can be chained after the constructor.
     */
    public EmployeeInfo setParentMemberCode(String parentMemberCode) {
        this.parentMemberCode = parentMemberCode;
        return this;
    }

    public int getChildOrdinal() {
        return childOrdinal;
    }

    public EmployeeInfo setChildOrdinal(int childOrdinal) {
        this.childOrdinal = childOrdinal;
        return this;
    }

    /**
     * The employee id is the member code itself.
     */
    public String getEmployeeId() {
        return getCode();
    }

    public String getParentEmployeeId() {
        return getParentMemberCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Employee: ");
        sb.append(super.toString());
        sb.append(" parent: ").append(parentMemberCode);
        sb.append(" childOrdinal: ").append(childOrdinal);
        return sb.toString();
    }
}
