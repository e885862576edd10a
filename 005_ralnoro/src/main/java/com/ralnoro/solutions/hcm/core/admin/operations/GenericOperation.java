/*
 * Runs a SELECT of caller-chosen columns over a caller-named table and returns each row as a
 * GenericDTO holding the values as strings in select order. It uses SqlTableOperation only to run
 * a query string and decode rows, so the key, attribute and property hooks return empty
 * collections.
 */
package com.ralnoro.solutions.hcm.core.admin.operations;

import com.ralnoro.solutions.hcm.core.admin.beans.GenericDTO;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GenericOperation extends SqlTableOperation<GenericDTO> {

    public GenericOperation() {
        // A fixed label is passed up; getDataList supplies the real table in its own SQL.
        super("Generic Table");
    }

    /**
     * @param tableName
     * @param columnList
     * @return DataList
     * @throws HCMCoreException
     */
    public List<GenericDTO> getDataList(String tableName, List<String> columnList) throws HCMCoreException {
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        for(String column : columnList) {
            // Column and table names are inserted verbatim into the SQL text.
            query.append(column);
            query.append(", ");
        }
        // Removes the comma of the trailing ", ": for columns A and B, "SELECT A, B, " becomes
        // "SELECT A, B " before FROM is added; columnList is expected to hold at least one column.
        query.deleteCharAt(query.length() - 2);
        query.append(" FROM ");
        query.append(tableName);
        return queryUsing(query.toString());
    }

    @Override
    protected List<String> getAttributes() {
        return new ArrayList<>();
    }

    @Override
    protected List<String> getKeyFields() {
        return new ArrayList<>();
    }

    @Override
    protected Map<String, String> getProperties(GenericDTO po) {
        return new HashMap<>();
    }

    @Override
    protected GenericDTO decode(ResultSet rs) throws HCMCoreException {
        GenericDTO genericDTO = new GenericDTO();
        try{
            ResultSetMetaData resultSetMetaData = rs.getMetaData();
            int columnCount = resultSetMetaData.getColumnCount();
            List<String> dataRowValue = new ArrayList<>();
            // JDBC columns are 1-based, so i runs from 1 to the column count; every value is read
            // with getString, so NULL becomes null in the list.
            for(int i = 1; i <= columnCount; i++) {
                dataRowValue.add(rs.getString(i));
            }
            genericDTO.setDataList(dataRowValue);
            return genericDTO;
        } catch(SQLException e) {
            throw new HCMCoreException("Error in decode method", e);
        }
    }
}
