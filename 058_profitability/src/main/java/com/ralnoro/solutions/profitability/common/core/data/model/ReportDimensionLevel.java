/*
 * Ties one report specification to one level column of a dimension table, so a report can record
 * the depth at which that dimension is shown. The level is held only as a column name and resolved
 * on demand: getColumn scans the table's level columns for a case-insensitive match, and getName
 * and the property lookup build on that result, falling back to the raw column name when nothing
 * matches. Ordering goes by display name, then saved id, then identity hash, so distinct levels
 * sort apart in sorted sets.
 */
package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IDatabaseIdentity;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;
import com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification;

import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

// ==========================================================
// ReportDimensionLevel
// A container for a dimension table and levels that are in a
// report specification profit map.
// ==========================================================
public class ReportDimensionLevel implements Comparable,
                                             IDatabaseIdentity,
                                             INamedProperties
{
    /**
     * Stays null until setId is called; compareTo treats null as ModelUtil.UnsavedId.
     */
    protected Integer id = null;
    protected IReportSpecification report = null;
    protected DimensionTable dimensionTable = null;
    /**
     * Physical level column name as stored; it is matched case-insensitively against the table's
     * level columns, so its case need not agree with the metadata.
     */
    protected String columnName = null;
    protected final String clazzName = Resources.getString( "ReportDimensionLevel.Class.Name.txt" );

    // ==========================================================
    // Class Constants
    // ==========================================================
    public static final String Column_Dimension = "dimension";
    /**
     * This and Column_Dimension are the keys getProperty understands; it compares them by
     * reference, so callers pass these constants themselves rather than equal strings.
     */
    public static final String Column_Level = "level";

    // ==========================================================
    // Class Logging
    // ==========================================================
    private static final Log log = LogFactory.getLog( ReportDimensionLevel.class );

    // ==========================================================
    // Class Constructors
    // ==========================================================
    public ReportDimensionLevel()
    {
    }

    public ReportDimensionLevel( IReportSpecification value,
                                 DimensionTable table,
                                 String column )
    {
        report = value;
        dimensionTable = table;
        columnName = column;
    }

    // ==========================================================
    // Method overrides
    // ==========================================================
    @Override
    public int compareTo( Object object )
    {
        // Returns 0 only when equals matches; otherwise the tie-breaks below keep two distinct
        // objects from comparing as 0, so a TreeSet keeps both.
        if( equals( object ) )
            return 0;

        // cast the object and perform the compare
        int result = 0;
        int hashcodeat = 0;
        ReportDimensionLevel aValue = (ReportDimensionLevel)object;

        // If the name lookup fails the error is logged and result stays 0, so ordering falls
        // through to the id comparison instead of failing.
        try
        {
            result = ModelUtil.compare( getName(), aValue.getName() );
        }
        catch( ProfitabilityManagementException epm )
        {
            log.error( epm );
        }

        if( result == 0 )
        {
            // Unsaved levels have null ids; substituting ModelUtil.UnsavedId lets them compare
            // without a null dereference, and two unsaved levels with the same name tie here.
            Integer v_id = id;
            if( null == v_id )
                v_id = ModelUtil.UnsavedId;
            Integer oid = aValue.id;
            if( null == oid )
                oid = ModelUtil.UnsavedId;
            result = v_id.compareTo( oid );
        }

        // Last resort: the identity hash decides, giving -1 or 1 but never 0; equal hashes give 1
        // from both sides.
        if( result == 0 )
        {
            hashcodeat = hashCode();
            if( hashcodeat < aValue.hashCode() )
                result = -1;
            else
                result = 1;
        }
        return result;
    }

    @Override
    public String getProperty( final Object object,
                               final String property )
        throws ProfitabilityManagementException
    {
        // Reads from the passed object, not this one; an argument of another type throws
        // ClassCastException, and an unknown key gives an empty string.
        ReportDimensionLevel rdl = (ReportDimensionLevel)object;

        if( property == Column_Dimension )
        {
            return rdl.getDimensionTableName();
        }
        else if( property == Column_Level )
        {
            // The level name comes from the object passed in, as does the dimension name above.
            return rdl.getName();
        }
        return "";
    }

    @Override
    public Integer getId()
    {
        return id;
    }

    public String getName()
        throws ProfitabilityManagementException
    {
        // Example: columnName "REGION" with a level column whose SAS name is "Region" and
        // description "Sales Region" gives "Sales Region"; with no dimension table or no match it
        // gives "REGION".
        String name = columnName;

        Column metadata = getColumn();
        if( null != metadata )
        {
            name = metadata.getDescription();
        }
        return name;
    }

    public DimensionTable getDimensionTable()
    {
        return dimensionTable;
    }
    public void setDimensionTable( final DimensionTable value )
    {
        dimensionTable = value;
    }

    public String getDimensionTableName()
        throws ProfitabilityManagementException
    {
        // Empty string rather than null when no table is set, so toString and the property lookup
        // always get a usable value.
        String name = "";

        if( null != dimensionTable )
        {
            name = dimensionTable.getName();
        }

        return name;
    }

    public String getColumnName()
    {
        return columnName;
    }
    public void setColumnName( final String value )
    {
        columnName = value;
    }

    public Column getColumn()
        throws ProfitabilityManagementException
    {
        Column metadata = null;

        if( dimensionTable != null )
        {
            Collection levelcolumns = dimensionTable.getLevelColumns();

            Iterator iColumn = levelcolumns.iterator();
            while( iColumn.hasNext() )
            {
                Column column = (Column)iColumn.next();
                // The first case-insensitive match wins; a null columnName never matches, so the
                // result is then null.
                if( column.getSasColumnName().equalsIgnoreCase( columnName ) )
                {
                    metadata = column;
                    break;
                }
            }
        }
        return metadata;
    }

    @Override
    public String toString()
    {
        // The class name is kept only when the table name lookup throws; with no dimension table
        // the result is the empty string.
        String result = ReportDimensionLevel.class.getSimpleName();
        try
        {
            result = getDimensionTableName();
        }
        catch( ProfitabilityManagementException e )
        {
            log.error( e );
        }
        return result;
    }

    // ==========================================================
    // Methods
    // ==========================================================
    protected void setId( final Integer value )
    {
        id = value;
    }
}
