package com.ralnoro.storage.flattened.sasmdx;

import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;
import com.ralnoro.iom.SASMDX.DataType;
import com.ralnoro.iom.SASMDX.DataTypeSeqHolder;
import com.ralnoro.iom.SASMDX.IFlatDataSet;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * JDBC metadata over one flat data set, with each column's facts kept in a list at the fixed
 * positions below. Columns are looked up 1-based from callers and stored under 0-based keys.
 */
public class FlattenResultSetMetadata implements ResultSetMetaData {

    /**
     * Keys are Integer column positions from 0, kept in column order; each value is the per-column
     * list.
     */
    private LinkedHashMap columnList;
    public static final String RB_KEY = "FlattenResultSetMetadata.";
    private IFlatDataSet _flatDataSet;
    /**
     * -1 means the column info has not been read yet; getList reloads it while it stays -1.
     */
    private int numCols = -1;
    /**
     * 1 or 2 makes every column a String column; any other value types columns from their raw data
     * type.
     */
    private int cellValueFormat;

    //Positions of the metadata entries within each column's list.
    private static int COLUMN_INDEX = 0;
    private static int LONG_HEADING = 1;
    private static int SHORT_HEADING = 2;
    private static int DATA_TYPE = 3;
    private static int COLUMN_TYPE = 4;
    private static int COLUMN_TYPE_NAME = 5;
    private static int COLUMN_CLASS_NAME = 6;    
    /**
     * The list for each column is built by appending in this order, so these positions must stay 0
     * to 7 and in sequence.
     */
    private static int MAX_SIZE = 7;


    public FlattenResultSetMetadata(IFlatDataSet flatDataSet, int cellFormat) throws SQLException {
        _flatDataSet = flatDataSet;
        cellValueFormat = cellFormat;
        // The column info is read eagerly here, so a failing data set makes the constructor throw.
        initializeColumnInfo();
    }

    //Initialize the column info map
    private void initializeColumnInfo() throws SQLException {
        try {
            StringSeqHolder shortHeadings = new StringSeqHolder();
            StringSeqHolder longHeadings = new StringSeqHolder();
            DataTypeSeqHolder dataTypes = new DataTypeSeqHolder();
            VariableArray2dOfStringHolder uniqueNames = new VariableArray2dOfStringHolder();
            LongSeqHolder maxSize = new LongSeqHolder();

            // uniqueNames is never filled, and the long headings are fetched but not stored.
            _flatDataSet.GetColumnInfo(shortHeadings, longHeadings, dataTypes, maxSize);

            // The column count comes from the short headings alone, so the other sequences must be
            // at least this long.
            numCols = shortHeadings.value.length; //Gets the number of columns

            String[] headings = shortHeadings.value;
            columnList = new LinkedHashMap(numCols);
            for (int i = 0; i < numCols; i++) { //for each column
                List columnElement = new ArrayList(8);
                Integer key = new Integer(i);
                columnElement.add(COLUMN_INDEX, key);
                // Slot 1 holds the short heading too, so a column's name appears twice in its
                // list.
                columnElement.add(shortHeadings.value[i]);              //LONG HEADING value not used.
                columnElement.add(SHORT_HEADING, shortHeadings.value[i]);
                columnElement.add(DATA_TYPE, dataTypes.value[i]);

                //Initialize the List with the appropriate datatype info
                columnElement = initDataTypeInfo(columnElement);
                // Added last, after initDataTypeInfo has filled positions 4 to 6, so that it lands
                // at position 7.
                columnElement.add(MAX_SIZE, new Integer(0));  //initialize with 0 for unused value

                columnList.put(key, columnElement);   //index, column element
            }
        } catch (Exception e) {
            // Any failure, including a shorter sequence, surfaces as a bare SQLException with no
            // cause.
            throw new SQLException();}
    }

    // Retrieve the column info for a given column reference
    private List getList(int columnIndex) throws SQLException {
        if (numCols == -1)
            initializeColumnInfo();

        // Callers pass a 1-based column, so column 1 maps to key 0; out of range gives null and
        // the getters then throw NullPointerException.
        Integer key = new Integer(columnIndex - 1);
        if (columnList.containsKey(key))
            return (List) columnList.get(key);
        else
            return null;
    }

    // Retrieve the column info for a given column reference
    private List getList(String columnName) throws SQLException {
        if (numCols == -1)
            initializeColumnInfo();

        //iterate over the column info of all columns
        Iterator item = columnList.values().iterator();
        List columnElement;

        while (item.hasNext()) {
            columnElement = (List) item.next();
            // Matches any element equal to the name, so the short heading is found, and the first
            // column whose list holds it wins when headings repeat.
            if (columnElement.contains(columnName)) {
                 //If list contains name, return it
                 return columnElement;
            }
        }
        return null;
    }

    
    public String getSchemaName(int column) throws SQLException {
        return null;
    }

    public boolean isSearchable(int column) throws SQLException {
        return true;
    }

    public int getPrecision(int column) throws SQLException {
        return 0; //Precision not yet implemented.
    }

    public boolean isAutoIncrement(int column) throws SQLException {
        return true;
    }

    public boolean isWritable(int column) throws SQLException {
        return false; //Writable not currently implemented.
    }

    public String getCatalogName(int column) throws SQLException {
        return null;
    }

    public int getColumnDisplaySize(int column) throws SQLException { 
        // Always 0 here, since MAX_SIZE is stored as 0 for every column.
        return ((Integer)getList(column).get(MAX_SIZE)).intValue();
    }

    public String getColumnName(int column) throws SQLException {
        return (String)getList(column).get(SHORT_HEADING);
    }

    /* Olap table name is unknown.
     */
    public String getTableName(int column) throws SQLException {
        return null;
    }

    public boolean isDefinitelyWritable(int column) throws SQLException {
        return false; //definitelyWritable not currently implemented.
    }

    public String getColumnTypeName(int column) throws SQLException {
        return (String) getList(column).get(COLUMN_TYPE_NAME);
    }

    public boolean isCaseSensitive(int column) throws SQLException {
        return true;   //Always returns true
    }

    public boolean isReadOnly(int column) throws SQLException {
        return true; //ColumnReadOnly not yet implemented.
    }

    public int getScale(int column) throws SQLException {
        return 0;
    }

    public boolean isSigned(int column) throws SQLException {
        return true; // Signed not yet implemented.
    }

    /**
     * Retrieves whether a column supports sql null value.
     */
    public int isNullable(int column) throws SQLException {
        // 0 is ResultSetMetaData.columnNoNulls.
        return 0;           //Always reports columnNoNulls
    }

    public boolean isCurrency(int column) throws SQLException {
        return false;
    }

    public int getColumnCount() throws SQLException {
        // Reports -1 if the column info was never loaded.
        return numCols;
    }

    /**
     * Return the name of a Java <code>Class</code> used to create the
     * value of a given column.
     */
    public String getColumnClassName(int column) throws SQLException {
        return (String) getList(column).get(COLUMN_CLASS_NAME); // return fully qualified class name of class used to construct the value for
                                                                //the given column
    }

    /**
     * Retrieves the suggested column label for use in printouts
     * and displays, if any.
     */
    public String getColumnLabel(int column) throws SQLException {
        // The short heading serves as both name and label.
        return getColumnName(column);
    }

    /**
     * Retrieves the SQL type of a given column.
     */
    public int getColumnType(int column) throws SQLException {
        return ((Integer) getList(column).get(COLUMN_TYPE)).intValue();
    }

    public int getColumnIndex(String name) throws SQLException {
        // The index returned is 0-based, unlike the 1-based positions the other getters take; an
        // unknown name throws NullPointerException.
        return ((Integer) getList(name).get(COLUMN_INDEX)).intValue();
    }

    public void close() {
        try {
            // Closing the metadata closes the shared data set as well; failures are only printed.
            _flatDataSet.Close();
        } catch (Exception e) {
            e.printStackTrace();}
    }

    /* Initialize the proper datatype info for a given column,
     * depending on the cell value format and the column's data type.
    *  Stores COLUMN_TYPE, COLUMN_TYPE_NAME and COLUMN_CLASS_NAME into list.
    */
    private List initDataTypeInfo(List returnList) {
        // Called with exactly positions 0 to 3 filled, so the three adds below append at 4, 5 and
        // 6.
        DataType dataType = (DataType) returnList.get(DATA_TYPE);

       //If cellValue format is set to formatted_value or both
        if (cellValueFormat == 1 || cellValueFormat == 2) {
            //then column will be string data type. 
            returnList.add(COLUMN_TYPE, new Integer(Types.CHAR));
            returnList.add(COLUMN_TYPE_NAME, "String");
            returnList.add(COLUMN_CLASS_NAME, "java.lang.String");
        } else {
            // Codes 0 to 5 map to fixed JDBC types; any other code is treated as a String column.
            switch (dataType.value()) { // otherwise, determine the datatype based on the raw data values.
                case 0:
                    returnList.add(COLUMN_TYPE, new Integer(Types.JAVA_OBJECT));
                    returnList.add(COLUMN_TYPE_NAME, "Unspecified");
                    returnList.add(COLUMN_CLASS_NAME, "java.lang.Object");
                    break;
                case 1:
                    returnList.add(COLUMN_TYPE, new Integer(Types.CHAR));
                    returnList.add(COLUMN_TYPE_NAME, "String");
                    returnList.add(COLUMN_CLASS_NAME, "java.lang.String");
                    break;
                case 2:
                    returnList.add(COLUMN_TYPE, new Integer(Types.DOUBLE));
                    returnList.add(COLUMN_TYPE_NAME, "Double");
                    returnList.add(COLUMN_CLASS_NAME, "java.lang.Double");
                    break;
                case 3:
                    returnList.add(COLUMN_TYPE, new Integer(Types.BIGINT));
                    returnList.add(COLUMN_TYPE_NAME, "Long");
                    returnList.add(COLUMN_CLASS_NAME, "java.lang.Long");
                    break;
                case 4:
                    returnList.add(COLUMN_TYPE, new Integer(Types.SMALLINT));
                    returnList.add(COLUMN_TYPE_NAME, "Short");
                    returnList.add(COLUMN_CLASS_NAME, "java.lang.Short");
                    break;
                case 5:
                    returnList.add(COLUMN_TYPE, new Integer(Types.BOOLEAN));
                    returnList.add(COLUMN_TYPE_NAME, "Boolean");
                    returnList.add(COLUMN_CLASS_NAME, "java.lang.Boolean");
                    break;
                default:
                    returnList.add(COLUMN_TYPE, new Integer(Types.CHAR));
                    returnList.add(COLUMN_TYPE_NAME, "String");
                    returnList.add(COLUMN_CLASS_NAME, "java.lang.String");
                    break;
            }
        }
        return returnList;
    }

    // JDBC 4 members

    public <T> T unwrap(Class<T> iface) throws SQLException {
        if (!iface.isInstance(this))
            throw new SQLException("Not a wrapper for " + iface.getName());
        return iface.cast(this);
    }

    public boolean isWrapperFor(Class<?> iface) { return iface.isInstance(this); }
}
