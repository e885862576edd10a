/*
 * Reads and writes rows of the SAS information map table through the inherited SqlTableOperation
 * helpers. Single-object lookups go through getPersistentObjectFor and list lookups through
 * queryUsing, each fed a map of column name to requested value. Deletes go through deleteUsing,
 * either by id or by metadata id. getProperties and decode map a HcmSASInfoMaps bean to and from
 * nine columns, and IMAP_ID is the sole key column.
 */
package com.ralnoro.solutions.hcm.core.admin.operations;

import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASInfoMaps;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.ralnoro.solutions.hcm.core.data.PersistenceConstants.SASInfoMapConstants.*;

public class HcmSASInfoMapOperation extends SqlTableOperation<HcmSASInfoMaps> {

    public HcmSASInfoMapOperation() {
        super(HCM_SAS_INFOMAPS.toString());
    }

    public HcmSASInfoMaps getIMAPById(String imapId) throws HCMCoreException {
        Map<String, String> map = new HashMap<String, String>();
        map.put(IMAP_ID.toString(), imapId);
        // The id is given as text though decode reads IMAP_ID with getInt, because the base
        // helpers take string-valued maps.
        return getPersistentObjectFor(map);
    }

    /**
     * Lists the maps of one type; the type string is used unchanged as the IMAP_TYPE condition.
     */
    public List<HcmSASInfoMaps> getInfoMapsList(String infoMapType) throws HCMCoreException {
        Map<String, String> where = new HashMap<String, String>();
        where.put(IMAP_TYPE.toString(), infoMapType);
        return queryUsing(where);
    }

    public HcmSASInfoMaps getIMAPByName(String infoMapName) throws HCMCoreException {
        Map<String, String> map = new HashMap<String, String>();
        map.put(IMAP_NM.toString(), infoMapName);
        return getPersistentObjectFor(map);
    }

    public List<HcmSASInfoMaps> getInfoMapFromMapCode(String mapCode) throws HCMCoreException {
        Map<String, String> where = new HashMap<String, String>();
        where.put(IMAP_CODE.toString(), mapCode);
        // Returns a list rather than a single object, since the condition is on IMAP_CODE and not
        // on the key column.
        return queryUsing(where);
    }

    public HcmSASInfoMaps getIMAPByNameSrcType(String infoMapName, String sourceName, String infoMapType)
            throws HCMCoreException {
        Map<String, String> map = new HashMap<String, String>();
        map.put(IMAP_NM.toString(), infoMapName);
        map.put(SOURCE_NM.toString(), sourceName);
        map.put(IMAP_TYPE.toString(), infoMapType);
        // All three conditions go into one map, so a row must match name, source and type
        // together.
        return getPersistentObjectFor(map);
    }

    public void deleteIMAP(String id) throws HCMCoreException {
        Map<String, String> map = new HashMap<String, String>();
        map.put(IMAP_ID.toString(), id);
        deleteUsing(map);
    }

    public void deleteIMAPByMetaDataId(String metaDataId) throws HCMCoreException {
        Map<String, String> map = new HashMap<String, String>();
        map.put(IMAP_META_ID.toString(), metaDataId);
        // The condition is on IMAP_META_ID, not on the key column IMAP_ID used by deleteIMAP.
        deleteUsing(map);
    }

    @Override
    protected List<String> getAttributes() {
        return new ArrayList<String>();
    }

    @Override
    protected List<String> getKeyFields() {
        List<String> keyFields = new ArrayList<String>();
        keyFields.add(IMAP_ID.toString());
        return keyFields;
    }

    @Override
    protected Map<String, String> getProperties(HcmSASInfoMaps st) {
        Map<String, String> props = new HashMap<String, String>();

        props.put(IMAP_ID.toString(), String.valueOf(st.getInfoMapId()));
        props.put(IMAP_TYPE.toString(), st.getInfoMapType());
        props.put(SOURCE_NM.toString(), st.getSourceName());
        props.put(IMAP_NM.toString(), st.getInfoMapName());
        props.put(IMAP_DESC.toString(), st.getInfoMapDesc());
        // The security code goes through String.valueOf and the build date through concatenation
        // with an empty string; both yield the text form, and a null date becomes the text "null".
        props.put(SECURITY_CD.toString(), String.valueOf(st.getSecurityCode()));
        props.put(BUILD_DT.toString(), st.getBuildDate() + "");
        props.put(IMAP_CODE.toString(), st.getInfoMapCode());
        // The metadata id is stored as the string it already is, matching decode reading it back
        // with getString.
        props.put(IMAP_META_ID.toString(), st.getMetadataId());
        return props;
    }

    @Override
    protected HcmSASInfoMaps decode(ResultSet rs) throws HCMCoreException {
        HcmSASInfoMaps imap = new HcmSASInfoMaps();
        try {
            imap.setInfoMapId(rs.getInt(IMAP_ID.toString()));
            imap.setInfoMapType(rs.getString(IMAP_TYPE.toString()));
            imap.setSourceName(rs.getString(SOURCE_NM.toString()));
            imap.setInfoMapName(rs.getString(IMAP_NM.toString()));
            imap.setInfoMapDesc(rs.getString(IMAP_DESC.toString()));
            // getInt and getLong return 0 for SQL NULL, so a missing id or security code decodes
            // as 0.
            imap.setSecurityCode(rs.getLong(SECURITY_CD.toString()));
            imap.setBuildDate(rs.getDate(BUILD_DT.toString()));
            imap.setInfoMapCode(rs.getString(IMAP_CODE.toString()));
            imap.setMetadataId(rs.getString(IMAP_META_ID.toString()));
        } catch (SQLException ex) {
            // The SQLException is wrapped with an empty message, so its cause holds the only
            // detail.
            throw new HCMCoreException("", ex);
        }
        return imap;
    }

}
