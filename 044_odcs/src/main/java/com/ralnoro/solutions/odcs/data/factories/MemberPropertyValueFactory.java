/*
 * Maps rows of an eight-column member property value table to MemberPropertyValue beans and back,
 * and supplies the column layout that BaseFactory uses for its generic lookups and writes. A
 * lazily built static map holds the allowed values for five properties (AccountBehavior,
 * ExchangeRateType, RollForwardMethod, FormulaType and Level), keyed by each property's record
 * key. The static initializer forces that map to be built when this class loads. After that, load
 * passes the stored value of any of those five properties through the property's
 * ConstrainedPropertyValues; unload writes the value back unchanged. The query helpers filter by
 * dimension, member, property and locale, either returning the last entries or the entries current
 * at a timestamp.
 */
package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.data.beans.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.beans.Property;
import com.ralnoro.solutions.odcs.metadata.ConstrainedPropertyValues;
import com.ralnoro.solutions.odcs.metadata.PropertyHelper;
import com.ralnoro.solutions.odcs.util.PropertyConstants;
import com.ralnoro.solutions.util.CollectionUtil;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * A factory for MemberPropertyValue objects.
 */
public final class MemberPropertyValueFactory extends BaseFactory {
 
    /**
     * Column names in table order; the trailing numbers are 1-based positions, while the index
     * constants below are 0-based.
     */
    private static final String [] COLUMNS = new String [] {
        "PROPERTY_RK"   , // 1
        "MEMBER_RK"     , // 2
        "DIM_INTERNAL_RK", // 3
        "LOCALE_RK"     , // 4 
        "REVISION" ,      // 5
        "PROPERTY_VALUE", // 6        
        "VALID_FROM_DTTM" , // 7
        "VALID_TO_DTTM"     // 8
    };
    
    /**
     * JDBC type codes, one for each entry of COLUMNS and in the same order, so both arrays must be
     * edited together.
     */
    private static final int[] TYPES = new int[] {    
    	Types.INTEGER,     // PROPERTY_RK
    	Types.INTEGER,     // MEMBER_RK
    	Types.INTEGER,     // DIM_INTERNAL_RK
    	Types.INTEGER,     // LOCALE_RK
    	Types.INTEGER,     // REVISION
    	Types.BLOB,        // PROPERTY_VALUE
    	Types.TIMESTAMP,   // VALID_FROM_DTTM  
    	Types.TIMESTAMP    // VALID_TO_DTTM
    };

    /**
     * The 0-based positions below index COLUMNS, TYPES and the row arrays that load receives and
     * unload returns.
     */
    private static final int PROPERTY_RK = 0;    
    private static final int MEMBER_RK = 1;    
    private static final int DIM_INTERNAL_RK = 2;
    private static final int LOCALE_RK = 3;    
    private static final int REVISION = 4;
    private static final int PROPERTY_VALUE = 5;    
    private static final int VALID_FROM_DTTM = 6;
    private static final int VALID_TO_DTTM = 7;

    /**
     * Count of key columns reported to BaseFactory.
     */
    private static final int NUM_PRIMARY_KEYS = 5;    

    /**
     * PROPERTY_VALUE is the only secondary key column.
     */
    private static final int[] SECONDARY_KEYS = new int[] { PROPERTY_VALUE };

    static {
        // Calling getCPVs initializes CPVHolder while this class loads, so a missing property
        // fails the factory class at load time, not on the first load call.
        getCPVs();
    }

    /** CPV Cache */
    private static final class CPVHolder {
       
        /**
         * The holder idiom means the JVM runs initCPVs once, thread-safely, the first time
         * CPVHolder is touched.
         */
        static final FastIntMap CPVs = initCPVs();
        
        /**
         * Builds a ConstrainedPropertyValues for each of the five properties and keys it by that
         * property's record key. If any lookup fails, the whole build is abandoned and the error
         * is rethrown unchecked.
         */
        private static FastIntMap initCPVs() {
            
            FastIntMap result = null;
            try {
                HashMap map = new HashMap();
                ConstrainedPropertyValues cpv = null;
                 
                cpv = new ConstrainedPropertyValues("AccountBehavior");
                cpv.setIgnoreCase(true,true);
                cpv.put("Balance");
                cpv.put("Flow");
                cpv.put("Hybrid");
                cpv.put("CTA");
                cpv.put("NonFrequency");
                // The lookup throws NotFoundException when the property is absent, which aborts
                // the whole map build through the catch below.
                Property property = PropertyHelper.getPropertyOrThrowNFE("AccountBehavior",null);
                // The record key is boxed because the intermediate HashMap needs object keys;
                // FastIntMap.create then builds the int-keyed map from it.
                Integer propertyRK = new Integer(property.getRecordKey());                
                map.put(propertyRK, cpv);

                cpv = new ConstrainedPropertyValues("ExchangeRateType");
                cpv.setIgnoreCase(true,true);
                cpv.put("Custom1");
                cpv.put("Custom2");
                cpv.put("Derived");
                cpv.put("Historic");
                cpv.put("None");
                cpv.put("PeriodAverage");
                cpv.put("PeriodClose");
                cpv.put("PeriodOpen");
                property = PropertyHelper.getPropertyOrThrowNFE("ExchangeRateType",null);
                propertyRK = new Integer(property.getRecordKey());                
                map.put(propertyRK, cpv);

                cpv = new ConstrainedPropertyValues("RollForwardMethod");
                cpv.setIgnoreCase(true,true);
                cpv.put(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTBOP);
                cpv.put(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTBOY);
                cpv.put(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTD);
                cpv.put(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_PA);
                cpv.put(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_YTBOP);
                cpv.put(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_YTD);
                property = PropertyHelper.getPropertyOrThrowNFE("RollForwardMethod",null);
                propertyRK = new Integer(property.getRecordKey());                
                map.put(propertyRK, cpv);

                cpv = new ConstrainedPropertyValues("FormulaType");
                cpv.setIgnoreCase(true,true);
                cpv.put("All");
                cpv.put("Leaf");
                cpv.put("NonLeaf");
                property = PropertyHelper.getPropertyOrThrowNFE("FormulaType",null);
                propertyRK = new Integer(property.getRecordKey());                
                map.put(propertyRK, cpv);

                cpv = new ConstrainedPropertyValues("Level");
                cpv.setIgnoreCase(true,true);
                cpv.put(PeriodTypeName.ALL_YEARS.getKey());
                cpv.put(PeriodTypeName.CURRENT_PERIOD.getKey());
                cpv.put(PeriodTypeName.DAY.getKey());
                cpv.put(PeriodTypeName.HALF_YEAR.getKey());
                cpv.put(PeriodTypeName.MONTH.getKey());
                cpv.put(PeriodTypeName.QUARTER_YEAR.getKey());
                cpv.put(PeriodTypeName.WEEK.getKey());
                cpv.put(PeriodTypeName.YEAR.getKey());
                property = PropertyHelper.getPropertyOrThrowNFE("Level",null);    
                propertyRK = new Integer(property.getRecordKey());
                map.put(propertyRK, cpv);            

                // Reached only after all five properties have been resolved, so the normal return
                // value is never null.
                result = FastIntMap.create(map);
            }
            catch(NotFoundException enf) {
                logger.error(enf.getMessage(),enf);
                // Wrapping the checked exception lets it escape the static initializer, where it
                // surfaces as an ExceptionInInitializerError.
                throw new RuntimeException(enf);
            }
            catch(SQLException sqlException) {
                logger.error(sqlException.getMessage(),sqlException);
                throw new RuntimeException(sqlException);                
            }
            return result;
        }
    }

    /**
     * Reading CPVHolder.CPVs triggers the one-time holder initialization on first use.
     */
    private static FastIntMap getCPVs() {
        return CPVHolder.CPVs;
    }

    
    /** Constructor. */
    public MemberPropertyValueFactory(DataCacheInterface dataCache, String schemaName, String tableName) {
        super(dataCache, schemaName, tableName);
    }

    /**
     * Find the last member property value for the given key.
     * @param dim RK of the dimension
     * @param member RK of the member
     * @param property RK of the property
     * @param locale RK of the locale
     * @return last member property value
     */
    public MemberPropertyValue findLast(Integer dim, Integer member, Integer property, Integer locale) throws SQLException {
       // Column indexes and values are paired by position: dim with DIM_INTERNAL_RK, member with
       // MEMBER_RK, and so on.
       return (MemberPropertyValue) findLast(new int[]{DIM_INTERNAL_RK,MEMBER_RK,PROPERTY_RK,LOCALE_RK},new Object[]{dim,member,property,locale});
    }     

    /**
     * Find the last member property values for the given member record keys.
     * @param dim RK of the dimension
     * @param memberRecs RK of the members
     * @return last member property values
     */
    public List findLasts(Integer dim, Collection memberRecs) throws SQLException {
       // Returns before any SQL is built, because an empty member collection would produce "IN
       // ()", which is not valid SQL.
       int size = memberRecs.size();
       if (size == 0) {
          return Collections.EMPTY_LIST;
       }
       // Builds a raw WHERE fragment, for example dim 7 and members {1,2} give "DIM_INTERNAL_RK=7
       // AND MEMBER_RK IN (1,2)". The values go into the text directly, not as bind parameters.
       StringBuffer sb = new StringBuffer();
       sb.append(COLUMNS[DIM_INTERNAL_RK]).append("=").append(dim);
       sb.append(" AND "); 
       sb.append(COLUMNS[MEMBER_RK]).append(" IN (");
       CollectionUtil.toString(sb,memberRecs,",");
       sb.append(")");
       return findLasts(sb.toString(),null);     
    }     
    
    /**
     * Returns the rows of one dimension that are current at effectiveTS.
     */
    public List find(Integer dim, Timestamp effectiveTS) throws SQLException {
        return findCurrent(new String[] { COLUMNS[DIM_INTERNAL_RK] }, new Object[] { dim }, effectiveTS);
    }

    public Collection findByProperty(PropertyID propertyKey, Timestamp effectiveTS) throws SQLException {
        // The PropertyID is converted to an Integer so that it matches the INTEGER type of
        // PROPERTY_RK.
        return findCurrent(new String[] { COLUMNS[PROPERTY_RK] }, new Object[] { new Integer(propertyKey.intValue()) }, effectiveTS);
    }

    /**
     * Converts a row of column values into a MemberPropertyValue object.
     * @param result row of column values
     * @return MemberPropertyValue object
     */
    protected Object load(Object[] result) {

        // The property key is kept in a local because it also selects the constrained-value lookup
        // further down.
        int propertyRecordKey = getIntValue(result,PROPERTY_RK);
        MemberPropertyValue mpa = new MemberPropertyValue(propertyRecordKey,
                getIntValue(result,MEMBER_RK),
                getIntValue(result,DIM_INTERNAL_RK),
                getIntValue(result,LOCALE_RK),
                (Timestamp) result[VALID_FROM_DTTM]);
        mpa.setRevision(getIntValue(result,REVISION));
        
        // A null result means the property has no constraint, so the raw stored value is kept.
        ConstrainedPropertyValues cpv = (ConstrainedPropertyValues) getCPVs().get(propertyRecordKey);
        if (cpv == null) {
            mpa.setValue( (String) result[PROPERTY_VALUE]);
        }
        else {
            // The stored value is the lookup key, and the bean receives whatever that property's
            // ConstrainedPropertyValues returns for it.
            mpa.setValue( (String) cpv.get(result[PROPERTY_VALUE]));
        }        
        mpa.setToTimestamp((Timestamp) result[VALID_TO_DTTM]);
        return mpa;
    }

    /**
     * Prepare the MemberPropertyValue object for storage in the database.
     * @param so MemberPropertyValue object
     * @return array of database ready objects.
     */
    protected Object[] unload(Object so) {
        // Mirrors load, with each field placed by its index constant; the value is written as held
        // in the bean, without constraint mapping.
        MemberPropertyValue mpa = (MemberPropertyValue) so;
        Object[] result = new Object[COLUMNS.length];
        result[PROPERTY_RK] = new Integer(mpa.getPropertyRecordKey());
        result[MEMBER_RK] = new Integer(mpa.getMemberRecordKey());
        result[DIM_INTERNAL_RK] = new Integer(mpa.getDimensionRecordKey());
        result[LOCALE_RK] = new Integer(mpa.getLocaleRecordKey());
        result[REVISION] = new Integer(mpa.getRevision());

        result[VALID_FROM_DTTM] = mpa.getFromTimestamp();
        result[PROPERTY_VALUE] = mpa.getValue();
        result[VALID_TO_DTTM] = mpa.getToTimestamp();

        return result;
    }

    /**
     * The same static array is returned to every caller, so callers must not modify it.
     */
    public String[] getColumnNames() {
        return COLUMNS;
    }

    public int[] getColumnTypes() {
        return TYPES;
    }

    public int getPrimaryKeyColumnCount() {
        return NUM_PRIMARY_KEYS;
    }

    /**
     * The from/to columns below let BaseFactory treat rows as time-bounded versions.
     */
    public int getFromTimestampColumn() {
        return VALID_FROM_DTTM;
    }

    public int getToTimestampColumn() {
        return VALID_TO_DTTM;
    }

    protected int getRevisionColumn() {
        return REVISION;
    }

    /**
     * Returns the shared static array holding PROPERTY_VALUE.
     */
    protected int[] getSecondaryKeyColumns() {
        return SECONDARY_KEYS;
    }
}
