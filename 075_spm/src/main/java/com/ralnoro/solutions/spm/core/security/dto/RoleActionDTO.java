/*
 * Action DTO carrying one role id. The role is added to ActionDTO's equality check and text
 * output.
 */
package com.ralnoro.solutions.spm.core.security.dto;

public class RoleActionDTO extends ActionDTO {
    private int role;

    public RoleActionDTO() {
        super();
        this.dtoType = ActionDTO.ROLE;
        // The role id stays -1 until setRoleId is called.
        this.role = -1;
    }

    public int getRoleId() {
        return this.role;
    }

    public void setRoleId(int id) {
        this.role = id;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof RoleActionDTO)) {
            return false;
        }

        RoleActionDTO dto = (RoleActionDTO)obj;
        // Role ids must match before the shared ActionDTO fields, dtoType included, are compared.
        if (this.getRoleId() == dto.getRoleId())
            return super.equals(obj);
        else
            return false;
    }

    public String toString() {
        String part1 = super.toString();
        StringBuffer rtnVal = new StringBuffer(1024);

        rtnVal.append(getClass().getName());
        rtnVal.append("[");
        // Reuses the inner field list of ActionDTO's text and appends the role. An unset role ends
        // the list with ", role=-1".
        rtnVal.append(part1.substring(part1.indexOf('[') + 1,
                                  part1.lastIndexOf(']')));
        rtnVal.append(", role=");
        rtnVal.append(this.getRoleId());
        rtnVal.append("]");
        return rtnVal.toString();
    }
}
