/*
 * Loads and deletes profile table rows for a given profile and user through the inherited
 * SqlTableOperation helpers. getTables and deleteComponents both build a key map of ProfileId and
 * UserId. getProperties maps a ProfileTable to column values and decode does the reverse for one
 * result row, so the column names in the two must stay in step. Errors while decoding surface as
 * HCMCoreException, which wraps the SQLException.
 */
package com.ralnoro.solutions.hcm.core.profile.operations;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;
import com.ralnoro.solutions.hcm.core.persistence.PersistentObject;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileTable;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is the operation to obtain the descendant ProfileTable objects
 *
 */
public class ProfileTableOperation extends SqlTableOperation {

    /**
     * Binds this operation to the given datasource name and to the table name passed to the
     * superclass.
     */
    public ProfileTableOperation(String datasource) {
        super(datasource, "PROFILETABLEATTR");
    }

    /**
     * Method used to get the profile tables for the given profileId and userId
     *
     * @param profileId
     * @param userId
     * @return
     * @throws HCMCoreException
     */
    public List getTables(String profileId, String userId)
            throws HCMCoreException {

        // Both keys are stored even when null, since HashMap accepts null values; the list
        // returned is whatever queryUsing yields for these two criteria.
        Map keyProfileValues = new HashMap();

        keyProfileValues.put("ProfileId", profileId);
        keyProfileValues.put("UserId", userId);

        return queryUsing(keyProfileValues);
    }

    protected List getAttributes() throws HCMCoreException {
        return new ArrayList();
    }

    protected List getKeyFields() {
        return null;
    }

    protected Map getProperties(PersistentObject persistentObject) {
        // The cast means only ProfileTable objects may be passed; any other type throws
        // ClassCastException.
        ProfileTable profileTable = (ProfileTable) persistentObject;
        Map valueMap = new HashMap();

        valueMap.put("ProfileId", profileTable.getProfileId());
        valueMap.put("TableId", profileTable.getTableId());
        valueMap.put("DataSource", profileTable.getDatasource());
        valueMap.put("ModelID", profileTable.getModelId());
        // Concatenating with an empty string turns the label into text, so a null label is stored
        // as the four characters "null" rather than as null.
        valueMap.put("MenuLabel", "" + profileTable.getMenuLabel());
        valueMap.put("Description", profileTable.getDatasourceDescription());
        valueMap.put("UserId", profileTable.getUserId());

        return valueMap;
    }

    /**
     * The criteria hold only ProfileId and UserId, not TableId, so the delete is keyed on the
     * profile and user pair rather than on this one table.
     */
    public void deleteComponents(PersistentObject persistentObject) throws HCMCoreException {

        ProfileTable profileTable = (ProfileTable) persistentObject;

        Map keyProfileValues = new HashMap();
        keyProfileValues.put("ProfileId", profileTable.getProfileId());
        keyProfileValues.put("UserId", profileTable.getUserId());

        deleteUsing(keyProfileValues);

    }

    protected PersistentObject decode(ResultSet rs) throws HCMCoreException {
        try {
            ProfileTable profileTable = new ProfileTable();

            profileTable.setProfileId(rs.getString("ProfileId"));
            profileTable.setTableId(rs.getString("TableId"));
            profileTable.setDatasource(rs.getString("DataSource"));
            profileTable.setModelId(rs.getString("ModelID"));
            // MenuLabel comes back as a string, the counterpart of the text form that
            // getProperties stores.
            profileTable.setMenuLabel(rs.getString("MenuLabel"));
            profileTable.setDatasourceDescription(rs.getString("Description"));
            profileTable.setUserId(rs.getString("UserId"));

            return profileTable;

        } catch (SQLException sqlException) {
            HCMCoreException hcmException =
                    new HCMCoreException(
                            "SQLException @ProfileTableOperation.decode()");
            // The SQLException is kept as the cause, so callers can still reach the driver's error
            // details.
            hcmException.initCause(sqlException);
            throw hcmException;
        }
    }
}
