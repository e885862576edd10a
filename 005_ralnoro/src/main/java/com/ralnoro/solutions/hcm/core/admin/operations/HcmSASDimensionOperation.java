/*
 * Reads and writes rows of the SAS dimension table, where each row is one level of a named
 * dimension belonging to a table id. Both queries filter by table id and pass separate grouping
 * and ordering maps to the inherited queryUsing, ordering on LEVEL_ORDER. getProperties and decode
 * map a HcmSASDimension bean to and from six columns, and getKeyFields makes table id, dimension
 * name and level name a composite key.
 */
package com.ralnoro.solutions.hcm.core.admin.operations;

import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASDimension;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.ralnoro.solutions.hcm.core.data.PersistenceConstants.SASDimensionsConstants.*;

public class HcmSASDimensionOperation extends
        SqlTableOperation<HcmSASDimension> {

    public HcmSASDimensionOperation() {
        super(DIMENSION_TABLE.toString());
    }

    public List<HcmSASDimension> getDimensions(int tableid)
            throws HCMCoreException {
        Map<String, String> map = new HashMap<String, String>();
        // The int table id is converted to text, so 12 becomes "12", because every condition map
        // holds strings.
        map.put(TABLE_ID.toString(), String.valueOf(tableid));
        Map<String, String> group = new HashMap<String, String>();
        // LinkedHashMap keeps the insertion order of ordering columns; here LEVEL_ORDER is the
        // only one, its value is left empty, and the grouping map stays empty.
        Map<String, String> order = new LinkedHashMap<String, String>();
        order.put(LEVEL_ORDER.toString(), "");
        return queryUsing(map, group, order);
    }

    public List<HcmSASDimension> getDimensionLevels(int tableid, String dimensionName)
            throws HCMCoreException {
        Map<String, String> map = new HashMap<String, String>();
        map.put(TABLE_ID.toString(), String.valueOf(tableid));
        // Adds the dimension name to the table id filter, narrowing the result to the levels of
        // one dimension.
        map.put(DIMENSION_NAME.toString(), dimensionName);
        Map<String, String> groupby = new HashMap<String, String>();
        groupby.put(DIMENSION_NAME.toString(), dimensionName);
        Map<String, String> orderBy = new HashMap<String, String>();
        // Unlike getDimensions, the grouping and ordering entries carry the dimension name as
        // their value; with one entry each, HashMap iteration order does not matter here.
        orderBy.put(LEVEL_ORDER.toString(), dimensionName);
        return queryUsing(map, groupby, orderBy);
    }

    @Override
    protected List<String> getAttributes() throws HCMCoreException {
        return new ArrayList<String>();
    }

    @Override
    protected List<String> getKeyFields() {
        List<String> keyFields = new ArrayList<String>();
        // A level is identified only by table id, dimension name and level name together, so two
        // levels of one dimension need different level names.
        keyFields.add(TABLE_ID.toString());
        keyFields.add(DIMENSION_NAME.toString());
        keyFields.add(LEVEL_NAME.toString());
        return keyFields;
    }

    @Override
    protected Map<String, String> getProperties(HcmSASDimension st) {
        Map<String, String> props = new HashMap<String, String>();
        props.put(TABLE_ID.toString(), String.valueOf(st.getTableId()));
        props.put(DIMENSION_NAME.toString(), st.getDimensionName());
        props.put(DIMENSION_LABEL.toString(), st.getDimensionLabel());
        props.put(DIMENSION_TYPE.toString(), st.getDimensionType());
        props.put(LEVEL_NAME.toString(), st.getLevelName());
        props.put(LEVEL_ORDER.toString(), String.valueOf(st.getLevelOrder()));
        return props;
    }

    @Override
    protected HcmSASDimension decode(ResultSet rs) throws HCMCoreException {
        HcmSASDimension dce = new HcmSASDimension();
        try {
            dce.setTableId(rs.getInt(TABLE_ID.toString()));
            dce.setDimensionName(rs.getString(DIMENSION_NAME.toString()));
            dce.setDimensionLabel(rs.getString(DIMENSION_LABEL.toString()));
            dce.setDimensionType(rs.getString(DIMENSION_TYPE.toString()));
            // getInt returns 0 for SQL NULL, so a row without a table id or level order decodes
            // with 0.
            dce.setLevelOrder(rs.getInt(LEVEL_ORDER.toString()));
            dce.setLevelName(rs.getString(LEVEL_NAME.toString()));
        } catch (SQLException ex) {
            throw new HCMCoreException("", ex);
        }
        return dce;
    }
}
