/*
 * Builds SQL text for the persistent objects of one table in the hcm schema and runs it through
 * the inherited execute. Subclasses supply each object's column-to-value map and the list of key
 * columns. From these the class derives INSERT, UPDATE, DELETE and SELECT statements plus WHERE,
 * GROUP BY and ORDER BY clauses. Values are embedded as quoted literals rather than bound
 * parameters. WHERE comparisons ignore letter case because UPPER is applied to both column and
 * value. The key columns need only identify one row, but all must be non-null before an UPDATE or
 * DELETE can be built.
 */
package com.ralnoro.solutions.hcm.core.operations;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.persistence.PersistentObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Base class for the sql operations on the PersistentObjects of one table
 * @param E the entity class of the PO
 */
public abstract class RefactoredSqlOp<E extends PersistentObject> extends AbstractSqlOperation<E> {

    /**
     * The key fields. This does not have to be an actual key. It is enough that
     * this set of fields determines a unique object
     */
    private List<String> _keyFields = null;

    /**
     * Table name without schema; getTableName prepends "hcm." for every statement.
     */
    private String _rawTableName;
    
    private String _sciEntityKey;

    /**
     * These feed String.replaceAll in quoted and quotedUpper: _regExBackslash matches one
     * backslash, and _regExDoubleBackslash, as a replacement string, writes two.
     */
    private static String _escapedDoubleQuote = "\"";
    private static String _escapedSingleQuote = "'";
    private static String _regExBackslash = "\\\\";
    private static String _regExDoubleBackslash = _regExBackslash + _regExBackslash;
    /**
     * A WHERE map value equal to this sentinel yields "UPPER(field) is null" instead of an
     * equality test.
     */
    protected final static String IS_NULL = "fieldIsNull";
    
    /**
     * Default Constructor
     */
    private RefactoredSqlOp() {

    }

    /**
     * Constructor
     *
     * @param tableName
     */
    public RefactoredSqlOp(String tableName) {
        // The private no-argument constructor forces every subclass to name its table.
        this();
        _rawTableName = tableName;
    }

    /**
     * Returns the prefix for a delete
     *
     * @return the delete prefix from
     */
    protected String getDeletePrefixStub() {
        // Ends in a space, so a WHERE clause can be appended directly.
        return "DELETE from " + this.getTableName() + " ";
    }
    
	protected String get_sciEntityKey() {
		return _sciEntityKey;
	}

	/**
     * All implentors of this class have to define a way to get the key fields
     *
     * @return the list of key fields
     */
    protected abstract List<String> getKeyFields();

    
    protected List<String> getKeys() {
        // Key fields are fetched from the subclass once and then cached; if setKeyFields ran
        // before the first call, getKeyFields is never consulted.
        if (null == _keyFields) {
            _keyFields = getKeyFields();
        }
        return _keyFields;
    }

    /**
     * Return the prefix for a query.
     *
     * @return the prefix for a query
     */
    protected String getPrefixForQuery() {
        return getPrefixForQuery("*");
    }

    /**
     * Return the prefix for a query.
     *
     * @param s the columns to be returned
     * @return the prefix for a query
     */
    protected String getPrefixForQuery(String s) {
        // For example, with raw table name T, getPrefixForQuery() gives "SELECT * from hcm.T ",
        // ready for a WHERE clause.
        return "SELECT " + s + " from " + this.getTableName() + " ";
    }

    /**
     * All implentors must decide how to return their properties
     *
     */
    protected abstract Map<String, String> getProperties(E po);

    /**
     * Return the sql string for the delete statement. Column fields
     * Are the same as those returned by getKeyFields
     *
     * @param po the PersistentObject
     *
     * @return the sql string for delete
     * @throws  HCMCoreException the hCM core exception
     */
    protected String getSqlStringForDelete(E po) throws HCMCoreException {
        // getUniqueWhereClause throws an Error when any key value is null, so no DELETE is built
        // without a complete key.
        String sql = "DELETE from " + this.getTableName() + " " + this.getUniqueWhereClause(po);
        return sql;
    }

    /**
     * Return the sql string for the Insert statement
     *
     * @param po the PersistentObject
     *
     * @return the sql string for Insert
     */
    private String getSqlStringForInsert(E po) {
        // Columns appear in the map's iteration order; entries with a null value are left out of
        // both lists, so the statement does not set those columns.
        Map<String, String> props = this.getProperties(po);

        StringBuffer sqlBuff = new StringBuffer();
        sqlBuff.append("INSERT INTO ");
        sqlBuff.append(this.getTableName());

        StringBuffer fieldList = new StringBuffer(" ( ");
        StringBuffer valuesClause = new StringBuffer(" VALUES ( ");
        String separator = "";

        Iterator<Map.Entry<String, String>> fields = props.entrySet().iterator();
        while (fields.hasNext()) {
            Map.Entry<String, String> entry = fields.next();
            String value = entry.getValue();
            
            if (null == value) {
                continue;
            }
            // Example: {id="7", name=null} on table T gives INSERT INTO hcm.T ( id )  VALUES (
            // '7'  ), with the padding spaces coming from quoted.
            value = quoted(value);
            fieldList.append(separator);
            fieldList.append(entry.getKey());
            valuesClause.append(separator);
            valuesClause.append(value);
            separator = ", ";
        }

        valuesClause.append(" ) ");
        fieldList.append(" ) ");
        sqlBuff.append(fieldList);
        sqlBuff.append(valuesClause);
        return sqlBuff.toString();

    }

    /**
     * Return the sql string for the Update statement if the object is already
     * stored, otherwise for the Insert statement
     *
     * @param po the PersistentObject
     *
     * @return the sql string for Update or Insert
     */
    protected String getSqlStringForStore(E po) throws HCMCoreException {
        String ans;
        // isStoredInDb, set by executeOn on every decoded row, decides between UPDATE and INSERT.
        if (po.isStoredInDb()) {
            ans = getSqlStringForUpdate(po);
        } else {
            ans = getSqlStringForInsert(po);
        }
        return ans;
    }

    /**
     * Return the sql string for the update statement.
     *
     * @param po the PersistentObject
     *
     * @return the sql string for Update
     */
    private String getSqlStringForUpdate(E po) throws HCMCoreException {
        Map<String, String> props = this.getProperties(po);

        StringBuffer sqlBuff = new StringBuffer();
        sqlBuff.append("UPDATE ");
        sqlBuff.append(this.getTableName());

        // The WHERE clause is built before the SET list, so a null key value throws before any SET
        // text exists.
        String where = this.getUniqueWhereClause(po);
        String separator = " SET ";

        Iterator<Map.Entry<String, String>> fields = props.entrySet().iterator();
        while (fields.hasNext()) {
            Map.Entry<String, String> entry = fields.next();

            String value = entry.getValue();
            if (null == value) {
                // Unlike the insert path, a null is kept and written as unquoted SQL null, which
                // clears the column; key columns are also rewritten in SET with their current
                // values.
                value = "null";
            } else {
                value =quoted(entry.getValue());
            }
            
            sqlBuff.append(separator);
            sqlBuff.append(entry.getKey());
            sqlBuff.append('=');
            sqlBuff.append(value);
            separator = ", ";
        }

        // Example: key id and {id="7", name=null}, iterated id first, give UPDATE hcm.T SET id=
        // '7' , name=null  Where  UPPER(id)= '7' .
        sqlBuff.append(' ');
        sqlBuff.append(where);

        return sqlBuff.toString();

    }

    /**
     * Returns the table name
     *
     * @return the table name
     */
    protected String getTableName() {
        return "hcm." + _rawTableName;
    }

    protected String getRawTableName() {
    	return _rawTableName;
    }
    
    /**
     * Return the quoted version of the string
     *
     * @param object the input value
     *
     * @return the quoted string
     */
    protected String quoted(Object object) {
        // Double quotes become single quotes, backslashes are doubled, then every single quote is
        // doubled: a"b\c becomes a''b\\c, returned as  'a''b\\c' . A null object becomes the text
        // null inside the quotes.
        String ans = "" + object;

        //Escape quotes
        ans = ans.replaceAll(_escapedDoubleQuote, _escapedSingleQuote);
        ans =ans.replaceAll(_regExBackslash,_regExDoubleBackslash);
        ans =ans.replaceAll("'","''");
        return " '" + ans + "' ";
    }

    
    protected String quotedUpper(Object object) {
    	String ans = "" + object;

    	//Escape quotes
    	ans = ans.replaceAll(_escapedDoubleQuote, _escapedSingleQuote);
    	ans =ans.replaceAll(_regExBackslash,_regExDoubleBackslash);
    	ans =ans.replaceAll("'","''");
    	// Same escaping as quoted, upper-cased afterwards to match the UPPER applied to columns in
    	// getGutsOfTheWhereCLause.
    	return " '" + ans.toUpperCase() + "' ";
    }
    /**
     * Sets the key fields.
     *
     * @param fields the new key fields
     */
    protected void setKeyFields(List<String> fields) {
        // Replaces any cached list; setting null makes the next getKeys call ask getKeyFields
        // again.
        _keyFields = fields;
    }

    /**
     * Return the where clause.
     * @param props the hash map of properties
     * @return the where clause
     */
    protected String getWhereClause(Map<String, String> props) throws HCMCoreException  {
        StringBuffer ans = new StringBuffer(40);
        // An empty map yields an empty string, so callers can append the result unconditionally.
        if (!props.isEmpty()) {
            ans.append(" Where ");
            ans.append(getGutsOfTheWhereCLause(props));
        }
        return ans.toString();
    }


    /*
     * Return the where, group by and order by clauses
     *
     * @param where the hash map of where properties
     * @param grps the hash map of group by properties
     * @param ordrs the hash map of order by properties
     * @return the all clauses
     */
    protected String getWhereClause(Map<String, String> where, Map<String, String> grps,
        Map<String, String> ordrs) throws HCMCoreException  {
        StringBuffer ans = new StringBuffer(40);

        // Clauses are appended in the order SQL requires; every map must be non-null, and an empty
        // one omits its clause.
        ans.append(getWhereClause(where));
        ans.append(getGroupByClause(grps));
        ans.append(getOrderByClause(ordrs));

        return ans.toString();
    }
    
    /**
     * Return the group by clause.    
     *
     * @param props the hash map of Group by properties
     *
     * @return the group by clause
     */
    protected String getGroupByClause(Map<String, String> props)
    	{
    	StringBuffer ans = new StringBuffer(40);
    	if (!props.isEmpty()) {
    		ans.append(" GROUP BY ");

    		// Only keys are used, joined by " , " in the map's iteration order; values are
    		// ignored, so a LinkedHashMap gives a predictable column order.
    		Iterator<String> fields = props.keySet().iterator();

    		while (fields.hasNext()) {
    			String f = fields.next();
    			ans.append(f);
    			if (fields.hasNext()) {
    				ans.append(" , ");
    			}
    		}
    	}
    	return ans.toString();
    }

    /**
     * Return the order by clause.    
     *
     * @param props the hash map of Order by properties
     *
     * @return the order by clause
     */
    protected String getOrderByClause(Map<String, String> props)
    	{
    	StringBuffer ans = new StringBuffer(40);
    	if (!props.isEmpty()) {
    		ans.append(" ORDER BY ");

    		// Keys are appended verbatim and values ignored, so a direction such as DESC can only
    		// be carried in the key text.
    		Iterator<String> fields = props.keySet().iterator();

    		while (fields.hasNext()) {
    			String f =  fields.next();
    			ans.append(f);
    			if (fields.hasNext()) {
    				ans.append(" , ");
    			}
    		}
    	}
    	return ans.toString();
    }
    /**
     * Gets the guts of the where cLause.
     *
     * @param props the hash map of field names to values
     *
     * @return the guts of the where clause
     */
    protected String getGutsOfTheWhereCLause(Map<String, String> props) throws HCMCoreException  {

        StringBuffer ans = new StringBuffer();
        // The first condition is preceded by a space and each later one by AND; entries with a
        // null value are skipped without affecting the separator.
        String separator = " ";
        Iterator<String> fields =  props.keySet().iterator();

        while (fields.hasNext()) {
            String f = fields.next();
            String field =null;

            field = f;
            Object value = props.get( (field));
            // For example {name="o'Brien"} yields  UPPER(name)= 'O''BRIEN' , which matches
            // regardless of letter case.
            if (null == value) {
                continue;
            }
            
            if (IS_NULL.equals(value)){
            	ans.append(separator);
            	ans.append("UPPER").append( '(').append(field).append(')');
            	ans.append(" is null ");
                separator = " AND ";
                continue;
            }
            ans.append(separator);
            ans.append("UPPER").append( '(').append(field).append(')');
            ans.append('=');
            ans.append(quotedUpper(value));
            separator = " AND ";
        }
        return ans.toString();
    }

    /**
     * Gets the where clause for unique identification of a row
     *
     * @param po the PersistentObject
     *
     * @return the where clause
     * @throws  HCMCoreException 
     */
    protected final String getUniqueWhereClause(E po) throws HCMCoreException  {

        Map<String, String> props = this.getProperties(po);
        // Only key columns go into this map; a missing key value aborts with java.lang.Error, not
        // HCMCoreException, so handlers for HCMCoreException will not catch it.
        Map<String, String> keyMap = new HashMap<String, String>();
        for (String key : this.getKeys()) {
            String value = props.get(key);
            if (null == value) {
                throw new java.lang.Error("RefactoredSqlOp.VALUE_FOR_KEY_FIELD"+key + "RefactoredSqlOp.IS_NULL");
            } else {
                keyMap.put(key,value);
            }
        }
        return getWhereClause(keyMap);
    }

}
