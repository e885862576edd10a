package com.ralnoro.solutions.hcm.core.geoanalysis.models;

import java.util.Map;

/**
 * The Class StatusCheckDTO.
 */
public class StatusCheckDTO {
    
    /** The is all present. */
    private boolean isAllPresent;
    
    /** The column status. */
    private Map<String, Boolean> columnStatus;

    
    /**
     * Gets the column status.
     *
     * @return the column status
     */
    public Map<String, Boolean> getColumnStatus() {
        // Returns the stored map itself, which is null until the setter is called.
        return columnStatus;
    }

    
    /**
     * Sets the column status.
     *
     * @param columnStatus the column status
     */
    public void setColumnStatus(Map<String, Boolean> columnStatus) {
        this.columnStatus = columnStatus;
    }

    
    /**
     * Checks if is all present.
     *
     * @return true, if is all present
     */
    public boolean isAllPresent() {
        // The flag is stored separately and is not derived from columnStatus, so the two can
        // disagree.
        return isAllPresent;
    }

    
    /**
     * Sets the all present.
     *
     * @param isAllPresent the new all present
     */
    public void setAllPresent(boolean isAllPresent) {
        this.isAllPresent = isAllPresent;
    }
    
}
