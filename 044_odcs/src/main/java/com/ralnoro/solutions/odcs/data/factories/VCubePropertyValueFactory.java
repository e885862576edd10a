/*
 * Maps property values set on a VCube to VCubePropertyValue beans and back; each value is held per
 * property and locale and carries a revision. Finders select current rows through the inherited
 * findCurrent by combinations of VCube, property, locale and value, or fetch the latest row
 * through findLast. update, bulkDelete and copyRecords cover writes. The base class reads the
 * column metadata here, including one secondary key column, and calls load and unload to convert
 * rows.
 */
package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.beans.VCubePropertyValue;
import com.ralnoro.solutions.util.ArrayUtil;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Collection;
import java.util.List;

/**
 * VCubePropertyValueFactory
 * 
 */
public final class VCubePropertyValueFactory extends BaseFactory
{
    // Columns

    private static final String[] COLUMNS =
        new String[] {
            "PROPERTY_RK",
            "VCUBE_RK",
            "LOCALE_RK",
            "REVISION",
            "PROPERTY_VALUE",
        };
    
    /**
     * Parallel to COLUMNS; PROPERTY_VALUE is the only VARCHAR column.
     */
    private static final int[] TYPES =
        new int[] {
            Types.INTEGER,
            Types.INTEGER,
            Types.INTEGER,
            Types.INTEGER,
            Types.VARCHAR,
    };

    private static final int PROPERTY_RK = 0;
    private static final int VCUBE_RK = 1;
    private static final int LOCALE_RK = 2;
    private static final int REVISION = 3;
    private static final int PROPERTY_VALUE = 4;

    // Constants

    private static final int NUM_PRIMARY_KEYS = 4;
    
    /**
     * The literal 4 equals the PROPERTY_VALUE index, so the value column is reported as the
     * secondary key; the literal must change if the columns are reordered.
     */
    private static final int[] SECONDARY_KEYS = 
        new int[] { 4 };

    public VCubePropertyValueFactory(
        final DataCacheInterface cache,
        final String name,
        final String entityName)
    {
        super(cache,name, entityName);
    }

    public VCubePropertyValue find(
        final VCubeID vcubeID,
        final PropertyID propertyID,
        final LocaleID localeID,
        final Timestamp asOfTimestamp)
        throws SQLException
    {
        // Column names and values line up by position: VCube, then property, then locale.
        String[] elements =
            new String[] {
                COLUMNS[VCUBE_RK],
                COLUMNS[PROPERTY_RK],
                COLUMNS[LOCALE_RK],
        };
        
        Object[] values = new Object[] { vcubeID.toInteger(), propertyID.toInteger(), localeID.toInteger() };
            
        List vcubePropertyValues =
        	findCurrent(elements, values, asOfTimestamp);
        
        VCubePropertyValue vcubePropValue = null;
        
        // Zero matches returns null and one match returns that value. More than one throws
        // IllegalStateException, whose message ArrayUtil.toString builds from the three key values
        // with "," as separator.
        if ( vcubePropertyValues.size() == 0 )
        {
            // Do nothing
        }
        else if ( vcubePropertyValues.size() == 1 )
        {
            vcubePropValue = (VCubePropertyValue)vcubePropertyValues.get(0);
        }
        else
        {
            throw new IllegalStateException(ArrayUtil.toString(values,","));
        }
            
        return vcubePropValue;
    }

    public VCubePropertyValue findLast(
       final Integer vcubeRecordKey,
       final Integer propertyKey,
       final Integer localeRecordKey)
    	throws java.sql.SQLException
    {
    	 // Unlike the other finders, findLast takes column indices rather than names; the keys are
    	 // given as VCube, property, locale, even though COLUMNS lists property first.
    	 return (VCubePropertyValue)findLast(
    	 	new int[]{VCUBE_RK, PROPERTY_RK, LOCALE_RK},
    	 	new Object[]{vcubeRecordKey, propertyKey,localeRecordKey});    
    }
    public Collection findByVCube(final int vcubeRecordKey, final int localeRecordKey, final Timestamp asOfTimestamp)
        throws SQLException
    {
        // Matches VCube and locale together, so values for other locales of that VCube are
        // excluded.
        return 
            findCurrent(
                new String[] { COLUMNS[VCUBE_RK], COLUMNS[LOCALE_RK] },
				new Object[] { new Integer(vcubeRecordKey), new Integer(localeRecordKey) }, asOfTimestamp);
    }
    
    // Find by VCube only
    
    public Collection find(
        final VCubeID vcubeID,
        final Timestamp asOfTimestamp)
        throws SQLException
    {
        // No locale filter is applied, so the result can mix locales and properties for the VCube.
        return findCurrent(new String[] { COLUMNS[VCUBE_RK] },new Object[] { vcubeID.toInteger() }, asOfTimestamp);
    }

    public Collection find(
    	final PropertyID propertyID,
    	final String value, 
    	final LocaleID localeID, 
    	final Timestamp asOfTimestamp)
    	throws SQLException
   	{
        Collection vcubePropertyValues = null;

    	// A null value drops the PROPERTY_VALUE condition, returning every current value of the
    	// property in that locale; a non-null value adds an exact match on it.
    	if ( value == null )
    	{
	        vcubePropertyValues =
	        	findCurrent(
        			new String[] { 
        				COLUMNS[PROPERTY_RK],
        				COLUMNS[LOCALE_RK] },
					new Object[] { propertyID.toInteger(), localeID.toInteger() },
					asOfTimestamp);
    	}
    	else
    	{
	        vcubePropertyValues =
	        	findCurrent(
        			new String[] { 
        				COLUMNS[PROPERTY_RK],
        				COLUMNS[PROPERTY_VALUE],
        				COLUMNS[LOCALE_RK] },
					new Object[] { propertyID.toInteger(), value, localeID.toInteger() },
					asOfTimestamp);
    	}
    	
        return vcubePropertyValues;
    }

    /**
     * Finds all the cube properties defined for a given property.
     * 
     * @param propertyRecordKey the record key of the property to find values for.
     * @param asOfTimestamp the timestamp of when the current records were in effect.
     * @return Collection the VCubePropertyValues for the given property or an empty Collection
     * 		if none are found.
     */
    public Collection findByProperty(final Integer propertyRecordKey, final Timestamp asOfTimestamp) throws SQLException
    {
        return
            findCurrent(
            	new String[] { COLUMNS[PROPERTY_RK] },
				new Object[] { propertyRecordKey},
				asOfTimestamp);

    }
    public int update(final VCubePropertyValue entity) throws SQLException
    {
        // Passes true as the second argument to the inherited update, whereas the other factories
        // here call the single-argument form.
        return super.update(entity, true);
    }
    public int update(
    		final VCubePropertyValue entity, 
    		final Timestamp timestamp) 
    throws SQLException
    {
        // Forwards the caller's timestamp to the inherited two-argument update overload.
        return super.update(entity, timestamp);
    }
    
    public int delete(
        final VCubeID vcubeID,
        final DeleteOptions options)
        throws SQLException
    {
        // Matches on the VCube key alone, so no property or locale narrows the delete; null is
        // passed as the third argument.
        return
            bulkDelete(
                new String[] { COLUMNS[VCUBE_RK] },
                new Object[] { vcubeID.toInteger() },
                null,
                options);
    }

    public int delete(
        final PropertyID propertyID,
        final DeleteOptions options)
        throws SQLException
    {
        // Works like the VCube delete but is keyed on the property column.
        return
            bulkDelete(
                new String[] { COLUMNS[PROPERTY_RK] },
                new Object[] { propertyID.toInteger() },
                null,
                options);
    }

    public void copyByVCube(
        final int sourceVCubeRecordKey,
        final int targetVCubeRecordKey,
        final Timestamp asOfTimestamp)
        throws SQLException
    {
        // Passes the VCUBE_RK index along with the boxed source and target keys and the timestamp,
        // so copyRecords works on the VCube column.
        copyRecords(
            VCUBE_RK,
            new Integer(sourceVCubeRecordKey),
            new Integer(targetVCubeRecordKey),
            asOfTimestamp);
    }

    protected Object load(final Object[] values)
    {
        int propertyKey = getIntValue(values,PROPERTY_RK);
        
        // The bean gets PAST as its start and, below, FUTURE as its end, because the table has no
        // timestamp columns.
        VCubePropertyValue propValue =
            new VCubePropertyValue(
                propertyKey,
                getIntValue(values,VCUBE_RK),
                getIntValue(values,LOCALE_RK),
                PAST);

        propValue.setRevision(getIntValue(values,REVISION));
        
        // The value is cast straight from the row, so the column must hold a String or null.
        propValue.setValue((String)values[PROPERTY_VALUE]);

        propValue.setToTimestamp(FUTURE);

        return propValue;
    }

    protected Object[] unload(final Object value)
    {
        VCubePropertyValue nls = (VCubePropertyValue) value;

        Object[] values = new Object[COLUMNS.length];

        // Each slot is written at the index load reads from: the key and revision columns are
        // boxed as Integer and the value is copied as a String.
        values[PROPERTY_RK] =
            new Integer(nls.getPropertyRecordKey());

        values[VCUBE_RK] =
            new Integer(nls.getVCubeRecordKey());

        values[LOCALE_RK] =
            new Integer(nls.getLocaleRecordKey());

        values[REVISION] =
            new Integer(nls.getRevision());

        values[PROPERTY_VALUE] = nls.getValue();
        
        return values;
    }

    public String[] getColumnNames()
    {
        return COLUMNS;
    }

    public int[] getColumnTypes()
    {
        return TYPES;
    }

    public int getPrimaryKeyColumnCount()
    {
        // Four of the five columns count toward the key; PROPERTY_VALUE is reported separately
        // through SECONDARY_KEYS.
        return NUM_PRIMARY_KEYS;
    }

    public int getFromTimestampColumn()
    {
        return -1;
    }

    public int getToTimestampColumn()
    {
        return -1;
    }

    protected int getRevisionColumn()
    {
        // Reports revision column index 3, which load and unload carry through setRevision and
        // getRevision.
        return REVISION;
    }

    protected int[] getSecondaryKeyColumns()
    {
        return SECONDARY_KEYS;
    }
}
