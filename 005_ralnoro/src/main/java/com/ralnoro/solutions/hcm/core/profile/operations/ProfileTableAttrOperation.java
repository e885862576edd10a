/*
 * Maps rows of the PROFILETABLEATTR table to ProfileTableAttr objects and offers two lookups: all
 * attributes of one profile and table, or a single attribute. Both lookups put key values into a
 * map and hand it to inherited query methods. Rows read back are turned into objects by decode.
 * The constructor passes the datasource name and the fixed table name to the base class.
 */
package com.ralnoro.solutions.hcm.core.profile.operations;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;
import com.ralnoro.solutions.hcm.core.persistence.PersistentObject;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileTableAttr;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  This is the operation to obtain the descendant ProfileTableAttr objects
 *  Table: PROFILETABLEATTR
 */
public class ProfileTableAttrOperation extends SqlTableOperation {

    public ProfileTableAttrOperation(String datasource) {
        super(datasource, "PROFILETABLEATTR");
    }

    /**
     * Get the list of objects with the given profileId and tableId
     * @param profileId
     * @param tableId
     * @return
     * @throws HCMCoreException
     */
    public List getTableAttributes(String profileId, String tableId)
            throws HCMCoreException {
        // HashMap accepts null values, so a null profileId or tableId is stored as is rather than
        // rejected here.
        Map values = new HashMap();
        values.put("ProfileId", profileId);
        values.put("id", tableId);

        // The list comes straight from the inherited query with no filtering or casting here.
        return queryUsing(values);
    }

    /**
     * Method used to get the individual table attributes
     * @param profileId
     * @param id
     * @param attrId
     * @return
     * @throws HCMCoreException
     */
    public ProfileTableAttr
            getTableAttribute(String profileId, String id,
                             String attrId) throws HCMCoreException {

        Map values = new HashMap();
        values.put("ProfileId", profileId);
        values.put("id", id);
        // The third key narrows the match to one attribute, and the result is cast to
        // ProfileTableAttr, so any other PersistentObject type returned would throw
        // ClassCastException.
        values.put("TableAttrId", attrId);
        return (ProfileTableAttr) getPersistentObjectFor(values);
    }

    protected List getAttributes() throws HCMCoreException {
        List tableAttrList = new ArrayList();

        return tableAttrList;
    }

    protected List getKeyFields() {
        return null;
    }

    protected Map getProperties(PersistentObject object) {
        return null;
    }

    protected PersistentObject decode(ResultSet rs) throws HCMCoreException {
        try {
            ProfileTableAttr profileTableAttr = new ProfileTableAttr();
            // decode never calls rs.next(), so the caller must already have the cursor on a row.
            profileTableAttr.setProfileId(rs.getString("ProfileId"));
            profileTableAttr.setTableId(rs.getString("TableId"));
            profileTableAttr.setTableAttrId(rs.getString("TableAttrId"));
            profileTableAttr.setAttributeValue(rs.getString("AttributeValue"));

            return profileTableAttr;

        } catch (SQLException sqlException) {
            HCMCoreException hcmException =
                    new HCMCoreException(
                            "SQLException @ProfileTableAttrOperation.decode()");
            // initCause keeps the driver's SQLException attached, so its message and stack trace
            // stay visible behind the generic message.
            hcmException.initCause(sqlException);
            throw hcmException;
        }

    }

}
