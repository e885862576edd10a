/*
 * Creates and drops per-fact-set physical fact tables whose layout depends on a dimension count. A
 * table has an unsigned FACT_IDX, one member id column per dimension, the fact value, the object
 * type and object ids, and the audit user and timestamp columns.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.data.client.DBColumn;
import com.ralnoro.solutions.data.client.DBTableFactory;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public final class FactTableFactory extends DBTableFactory {

    private static final FactTableFactory singleton = new FactTableFactory();

    public static final String FACT_IDX_COLUMN = "FACT_IDX";
    public static final String MEM_COLUMN_PREFIX = "DIM_";
    public static final String MEM_COLUMN_SUFFIX = "_MEM_ID";
    public static final String VALUE_COLUMN = "FACT_VALUE";
    public static final String OBJECT_TYPE_COLUMN = "OBJECT_TYPE_ID";
    public static final String OBJECT_COLUMN = "OBJECT_ID";
    public static final String USER_ID_COLUMN = "USER_ID";
    public static final String TIMESTAMP_COLUMN = "TIMESTAMP_TS";
    
    private static final String CURRENT_TIMESTAMP = "CURRENT_TIMESTAMP";

    public static FactTableFactory getInstance() {
        return singleton;
    }

    private FactTableFactory() {

    }

    public void createTable (String dataSource, String tableName, int numDimensions) {

        final int BIG_INTEGER_LEN = 0;
        final int BIG_DECIMAL_LEN = 0;

        // The capacity is the dimension count plus six other columns: index, value, object type,
        // object, user and timestamp.
        List columns = new ArrayList(numDimensions+6);
        DBColumn factIdxCol = new DBColumn(Types.INTEGER, BIG_INTEGER_LEN, FACT_IDX_COLUMN, true );
        factIdxCol.setUnsigned(true);
        columns.add(factIdxCol);

        for (int i = 0; i < numDimensions; i++) {
            // Dimensions are numbered from 0, so three dimensions give DIM_0_MEM_ID, DIM_1_MEM_ID
            // and DIM_2_MEM_ID.
            String colName = MEM_COLUMN_PREFIX + i + MEM_COLUMN_SUFFIX;
            DBColumn memCol = new DBColumn(Types.INTEGER, BIG_INTEGER_LEN, colName, true);
            columns.add(memCol);
        }

        DBColumn valueCol = new DBColumn (Types.DOUBLE, BIG_DECIMAL_LEN, VALUE_COLUMN, true );
        columns.add(valueCol);

        DBColumn objectTypeCol = new DBColumn (Types.INTEGER, BIG_INTEGER_LEN, OBJECT_TYPE_COLUMN, true );
        columns.add(objectTypeCol);

        DBColumn objectCol = new DBColumn (Types.INTEGER, BIG_INTEGER_LEN, OBJECT_COLUMN, true );
        columns.add(objectCol);
		
		/* AUDIT TRAIL */
		DBColumn userIdCol = new DBColumn(Types.VARCHAR, 255, USER_ID_COLUMN, false);
		columns.add(userIdCol);
		
		DBColumn timestampCol = new DBColumn(Types.TIMESTAMP, 0, TIMESTAMP_COLUMN, true);
		// With quoting off, the default is emitted as the SQL CURRENT_TIMESTAMP function, not as a
		// string literal.
		timestampCol.setDefaultValue(CURRENT_TIMESTAMP);
		timestampCol.setQuoteDefaultValue(false);
        columns.add(timestampCol);

        super.createTable(dataSource, tableName, columns);
    }

    public void dropTable(String dataSource, String tableName) {

        // Checks for the table first, so dropping a table that does not exist does nothing.
        if (tableExists(dataSource, tableName)){
            super.dropTable (dataSource, tableName);
        }
    }
    
    public boolean tableExists (String dataSource, String tableName) {
    	return super.tableExists(dataSource, tableName);
    }

}
