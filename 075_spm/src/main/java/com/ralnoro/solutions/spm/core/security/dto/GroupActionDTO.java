/*
 * Action DTO naming a user group. The group is added to the ActionDTO fields used for equality and
 * for the text form.
 */
package com.ralnoro.solutions.spm.core.security.dto;

public class GroupActionDTO extends ActionDTO {
    private String group;

    public GroupActionDTO() {
        super();
        this.dtoType = ActionDTO.GROUP;
        this.group = null;
    }

    public String getGroup() {
        // A null group reads as an empty string, so equals treats null and "" as the same group.
        return (this.group == null ? "" : this.group);
    }

    public void setGroup(String newVal) {
        this.group = newVal;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof GroupActionDTO)) {
            return false;
        }

        GroupActionDTO dto = (GroupActionDTO)obj;
        // Group names are compared case-sensitively before ActionDTO.equals checks the inherited
        // fields.
        if (this.getGroup().equals(dto.getGroup()))
            return super.equals(obj);
        else
            return false;
    }

    public String toString() {
        String part1 = super.toString();
        StringBuffer rtnVal = new StringBuffer(1024);

        rtnVal.append(getClass().getName());
        rtnVal.append("[");
        // Drops ActionDTO's class name and outer brackets, so the group is appended inside a
        // single bracketed list.
        rtnVal.append(part1.substring(part1.indexOf('[') + 1,
                                  part1.lastIndexOf(']')));
        rtnVal.append(", group=");
        rtnVal.append(this.getGroup());
        rtnVal.append("]");
        return rtnVal.toString();
    }
}
