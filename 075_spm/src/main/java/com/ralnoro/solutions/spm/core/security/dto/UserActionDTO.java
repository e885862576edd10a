/*
 * Action DTO for one user. The user name is added to ActionDTO's equality check and text output.
 */
package com.ralnoro.solutions.spm.core.security.dto;

public class UserActionDTO extends ActionDTO {
    private String user;

    public UserActionDTO() {
        super();
        this.dtoType = ActionDTO.USER;
        this.user = null;
    }

    public String getUser() {
        // A null user reads as an empty string, so toString never prints null here, and equals
        // treats an unset user the same as "".
        return (this.user == null ? "" : this.user);
    }

    public void setUser(String newUser) {
        this.user = newUser;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof UserActionDTO)) {
            return false;
        }

        UserActionDTO dto = (UserActionDTO)obj;
        // A differing user ends the check at once. Only matching users go on to ActionDTO.equals.
        if (this.getUser().equals(dto.getUser()))
            return super.equals(obj);
        else
            return false;
    }

    public String toString() {
        String part1 = super.toString();
        StringBuffer rtnVal = new StringBuffer(1024);

        rtnVal.append(getClass().getName());
        rtnVal.append("[");
        // Takes the text between the first '[' and the last ']' of ActionDTO's output, then closes
        // the list after the user.
        rtnVal.append(part1.substring(part1.indexOf('[') + 1,
                                  part1.lastIndexOf(']')));
        rtnVal.append(", user=");
        rtnVal.append(this.getUser());
        rtnVal.append("]");
        return rtnVal.toString();
    }
}
