/*
 * Holds one permission as an action name plus two flags: granted versus denied, and inherited
 * versus direct. Equality and hashing use only the action name and ignore case. So two entries for
 * the same action with different flags count as duplicates in a hash-based set.
 */
package com.ralnoro.solutions.hcm.core.security.access.model;

/**
 * Simple DTO to hold a permission
 */
public class PermissionDTO {
    private String action;
    private boolean isGranted;
    private boolean isInherited;
    
    public PermissionDTO(String action, boolean isGranted, boolean isInherited) {
        setAction(action);
        setGranted(isGranted);
        setInherited(isInherited);
    }
    
    public PermissionDTO() {
    }
    
    public String getAction() {
        return action;
    }
    
    public void setAction(String action) {
        this.action = action;
    }
    
    public boolean isGranted() {
        return isGranted;
    }
    
    public void setGranted(boolean isGranted) {
        this.isGranted = isGranted;
    }
    
    public boolean isInherited() {
        return isInherited;
    }
    
    public void setInherited(boolean isInherited) {
        this.isInherited = isInherited;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        else if (this == obj) {
            return true;
        }
        else if (!(obj instanceof PermissionDTO)) {
            return false;
        }

        PermissionDTO dto = (PermissionDTO) obj;

        // For example "Read" and "READ" are equal here, whatever their grant or inherit flags.
        return dto.getAction().equalsIgnoreCase(action);
    }

    /**
     * Upper-casing keeps the hash consistent with the case-insensitive equals, so "read" and
     * "Read" land in the same bucket.
     */
    @Override
    public int hashCode() {
        // use hash code of 'action', 'targetidentity' is part of map
        return action.toUpperCase().hashCode();
    }
    
    @Override
    public String toString() {
        // Produces for example "Read : GRANT : DIRECT" for a granted, non-inherited action.
        StringBuilder buf = new StringBuilder();
        buf.append(action);
        buf.append(" : ");
        if (isGranted) {
            buf.append("GRANT");
        }
        else {
            buf.append("DENY");
        }
        
        if (isInherited) {
            buf.append(" : ");
            buf.append("INHERITED");
        }
        else {
            buf.append(" : ");
            buf.append("DIRECT");
        }
        
        return buf.toString();
    }
}
