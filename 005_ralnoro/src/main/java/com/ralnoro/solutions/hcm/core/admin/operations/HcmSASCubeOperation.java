/*
 * Reads and writes rows of the SAS cube table by handing column-to-value maps to the inherited
 * SqlTableOperation helpers. Each lookup and delete builds a one-entry map keyed by either the
 * cube id or the cube name. getProperties and decode translate a HcmSASCubes bean to and from the
 * same eleven columns, and getKeyFields gives the base class CUBE_ID as its single key column.
 */
package com.ralnoro.solutions.hcm.core.admin.operations;

import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASCubes;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.ralnoro.solutions.hcm.core.data.PersistenceConstants.SASCubeConstants.*;

public class HcmSASCubeOperation extends SqlTableOperation<HcmSASCubes> {

    public HcmSASCubeOperation() {
        // The table name comes from the HCM_SAS_CUBES constant, so every inherited query and
        // delete in this class runs against that table.
        super(HCM_SAS_CUBES.toString());
    }

    public List<HcmSASCubes> getCubesList() throws HCMCoreException {
        Map<String, String> where = new HashMap<String, String>();
        // always-true condition so every cube is returned
        where.put("1", "1");
        return queryUsing(where);
    }

    @Override
    protected List<String> getAttributes() {
        // Returns a new empty list on every call, so no extra attribute columns are declared for
        // cubes.
        return new ArrayList<String>();
    }

    public HcmSASCubes getHcmCube(String cubeId) throws HCMCoreException {
        Map<String, String> map = new HashMap<String, String>();
        // The id is passed as text even though decode reads CUBE_ID with getInt, because the base
        // helpers take string-valued maps.
        map.put(CUBE_ID.toString(), cubeId);
        return getPersistentObjectFor(map);
    }

    public HcmSASCubes getHcmCubeByName(String cubeName) throws HCMCoreException {
        Map<String, String> map = new HashMap<String, String>();
        // Matches on CUBE_NM, which is not the column listed in getKeyFields, so the lookup is by
        // name rather than by key.
        map.put(CUBE_NM.toString(), cubeName);
        return getPersistentObjectFor(map);
    }

    public void deleteCube(String cubeId) throws HCMCoreException {
        Map<String, String> props = new HashMap<String, String>();
        props.put(CUBE_ID.toString(), cubeId);
        deleteUsing(props);
    }

    public void deleteCubeByName(String cubeName) throws HCMCoreException {
        Map<String, String> props = new HashMap<String, String>();
        props.put(CUBE_NM.toString(), cubeName);
        // Same shape as deleteCube, but the condition is on CUBE_NM instead of CUBE_ID.
        deleteUsing(props);
    }

    @Override
    protected List<String> getKeyFields() {
        List<String> keyFields = new ArrayList<String>();
        // CUBE_ID is the only key column, so a cube is identified by its id alone.
        keyFields.add(CUBE_ID.toString());
        return keyFields;
    }

    @Override
    protected Map<String, String> getProperties(HcmSASCubes st) {
        Map<String, String> props = new HashMap<String, String>();
        // String.valueOf turns the numeric fields into text, so cube id 7 becomes "7"; string
        // getters are put in as they are, null included.
        props.put(CUBE_ID.toString(), String.valueOf(st.getCubeId()));
        props.put(BASE_TABLE_NM.toString(), st.getBaseTableName());
        props.put(CUBE_NM.toString(), st.getCubeName());
        props.put(CUBE_DESC.toString(), st.getCubeDesc());
        props.put(USER_DEFINED.toString(), String.valueOf(st.getUserDefined()));
        props.put(DIMENSIONS.toString(), st.getDimensions());
        props.put(MEAS_STATS.toString(), st.getMeasureStats());
        props.put(MACRO_CODE.toString(), st.getMacroCode());
        props.put(SECURITY_CD.toString(), String.valueOf(st.getSecurityCode()));
        props.put(BUILD_DT.toString(), String.valueOf(st.getBuildDate()));
        props.put(CUBE_META_ID.toString(), String.valueOf(st.getMetadataId()));
        return props;
    }

    @Override
    protected HcmSASCubes decode(ResultSet rs) throws HCMCoreException {
        HcmSASCubes cube = new HcmSASCubes();
        try {
            cube.setCubeId(rs.getInt(CUBE_ID.toString()));
            cube.setBaseTableName(rs.getString(BASE_TABLE_NM.toString()));
            cube.setCubeName(rs.getString(CUBE_NM.toString()));
            cube.setCubeDesc(rs.getString(CUBE_DESC.toString()));
            cube.setUserDefined(rs.getInt(USER_DEFINED.toString()));
            cube.setDimensions(rs.getString(DIMENSIONS.toString()));
            cube.setMeasureStats(rs.getString(MEAS_STATS.toString()));
            cube.setMacroCode(rs.getString(MACRO_CODE.toString()));
            // JDBC getInt and getLong return 0 for SQL NULL, so a missing id, USER_DEFINED value
            // or security code decodes as 0 rather than null.
            cube.setSecurityCode(rs.getLong(SECURITY_CD.toString()));
            cube.setBuildDate(rs.getDate(BUILD_DT.toString()));
            cube.setMetadataId(rs.getString(CUBE_META_ID.toString()));
        } catch (SQLException ex) {
            // The SQLException is wrapped with an empty message, so its cause carries the only
            // detail.
            throw new HCMCoreException("", ex);
        }
        return cube;
    }

}
