package com.ralnoro.solutions.hcm.core.profile.models;

/**
 * The class is not Serializable, so this suppression has no effect.
 */
@SuppressWarnings("serial")
public class AdditionalTablesModel {
    /** List of ProfileTableModel[] */
    private ProfileTableModel[] _additionalTables = null;

    /**
     * return the ProfileTableModel[] of additional tables of the object
     * @return ProfileTableModel[] 
     */
    public ProfileTableModel[] getAdditionalTables() {
        return _additionalTables;
    }
    /**
     * This methods sets the added table models
     * @param tables additional tables
     */
    public void setAdditionalTables(ProfileTableModel[] tables) {
        _additionalTables = tables;
    }
}
