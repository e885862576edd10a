/*
 * Models one reporting hierarchy built on a dimension table of a model, together with the report
 * layouts attached to it. Validation checks the model's other hierarchies for a duplicate name or
 * table, and queries the server for an empty table. Two report-facing helpers fetch dimension
 * members through DimensionMemberService on ServerConnection's server: one picks the shallowest
 * level column whose members cover a report's line items, the other lists line items absent from
 * the members down to the report's chosen level. Property and association lookups expose fields by
 * key for callers working through INamedProperties and INamedAssociations.
 */
package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeGenerationException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IDatabaseIdentity;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedAssociations;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;
import com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.services.DimensionMemberService;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

// ===============================================================
// Report Hierarchy
// A dimension table hierarchy of the model and the report
// layouts that belong to it.
// ===============================================================
public class ReportHierarchy implements Comparable,
                                        INamedAssociations,
                                        INamedProperties,
                                        IDatabaseIdentity
{
    // ==========================================================
    // Class Constants
    // ==========================================================
    public static final String Column_Id = "id";
    /**
     * Property keys for getProperty, which compares them by reference, so callers must pass these
     * constants rather than equal strings.
     */
    public static final String Column_Name = "name";
    public static final String Column_RepositoryName = "repositoryName";
    public static final String Column_LibraryName = "libraryName";
    public static final String Column_TableName = "sasTableName";
    public static final String Column_Layouts = "Layouts";
    /**
     * Association key for getAssociation, compared by reference like the property keys.
     */
    public static final String Assoc_Layouts = "reportLayouts";
    public static final int Column_NameLength = 64;
    public static final int Column_DescriptionLength = 1024;
    public static final int Default_Behavior_Column_Length = 32;

    // ==========================================================
    // Class Logging
    // ==========================================================
    private static final Log log = LogFactory.getLog( ReportHierarchy.class );

    // ==========================================================
    // Members
    // ==========================================================
    private Integer id = null;
    /**
     * Defaults to empty rather than null; isValid calls length on it and toString returns it
     * unchanged.
     */
    private String name = "";
    private String description = "";
    private Model model = null;
    private DimensionTable dimensionTable = null;
    /**
     * Natural-order TreeSet, so added layouts must be mutually comparable; setReportLayouts can
     * swap in any Set.
     */
    private Set reportLayouts = new TreeSet();

    // ==========================================================
    // Class Constructors
    // ==========================================================
    public ReportHierarchy()
    {
    }

    public ReportHierarchy( final Model value,
                            final DimensionTable table )
    {
        model = value;
        dimensionTable = table;
    }

    // ==========================================================
    // Method overrides
    // ==========================================================
    @Override
    public String toString()
    {
        return name;
    }

    @Override
    public Integer getId()
    {
        return id;
    }

    public Model getModel()
    {
        return model;
    }

    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;
    }

    public DimensionTable getDimensionTable()
    {
        return dimensionTable;
    }

    public Column getIdColumn()
        throws ProfitabilityManagementException
    {
        Column idColumn = null;
        // Assumes a dimension table is set, since a null one throws NullPointerException here;
        // returns null when there is no physical table or it has no columns.
        PhysicalTable physicalTable = getDimensionTable().getPhysicalTable();

        if( null != physicalTable )
        {
            Collection columns = physicalTable.getColumns();

            if( !columns.isEmpty() )
            {
                // the ID column is taken to be the first column in the table
                Iterator iColumn = columns.iterator();
                idColumn = (Column)iColumn.next();
            }
        }
        return idColumn;
    }

    @Override
    public String getProperty( final Object object,
                               final String property )
        throws ProfitabilityManagementException
    {
        ReportHierarchy table = (ReportHierarchy)object;

        if( property == Column_Id )
        {
            // A null id, as on an unsaved hierarchy, throws here; the remaining keys read through
            // the dimension table, which must be set.
            return table.getId().toString();
        }
        else if( property == Column_Name )
        {
            return table.getName();
        }
        else if( property == Column_RepositoryName )
        {
            return table.getDimensionTable().getRepositoryName();
        }
        else if( property == Column_LibraryName )
        {
            return table.getDimensionTable().getLibraryName();
        }
        else if( property == Column_TableName )
        {
            return table.getDimensionTable().getSasTableName();
        }
        return "";
    }

    @Override
    public Collection getAssociation( final Object object,
                                      final String association )
    {
        ReportHierarchy table = (ReportHierarchy)object;

        if( association == Assoc_Layouts )
        {
            // Returns a fresh set ordered by ReportLayout.LAYOUT_NAME_ORDER, so callers get name
            // order, and adding to or removing from the copy leaves reportLayouts unchanged.
            Set tables = new TreeSet( ReportLayout.LAYOUT_NAME_ORDER );
            tables.addAll( table.getReportLayouts() );
            return tables;
        }
        // Any other key gives null, not an empty collection.
        return null;
    }

    @Override
    public int compareTo( Object object )
    {
        // Orders by name, then by id with null mapped to ModelUtil.UnsavedId, then by identity
        // hash, so distinct hierarchies never compare as 0.
        if( equals( object ) )
            return 0;

        int hashcodeat = 0;


        // cast the object
        ReportHierarchy oa = (ReportHierarchy)object;

        // perform the compare
        int result = ModelUtil.compare( getName(), oa.getName() );

        if( result == 0 )
        {
            Integer v_id = id;
            if( null == v_id )
            {
                v_id = ModelUtil.UnsavedId;
            }
            Integer oid = oa.id;
            if( null == oid )
            {
                oid = ModelUtil.UnsavedId;
            }
            result = v_id.compareTo( oid );
        }

        if( result == 0 )
        {
            // Equal hashes yield 1 from both sides.
            hashcodeat = hashCode();
            if( hashcodeat < oa.hashCode() )
            {
                result = -1;
            }
            else
            {
                result = 1;
            }
        }
        return result;
    }

    public Set getReportLayouts()
    {
        return reportLayouts;
    }

    // ==========================================================
    // Methods
    // ==========================================================
    public void addLayoutTable( final ReportLayout table )
    {
        if( null != table )
        {
            // The back-reference is set before insertion, so the layout already points here when
            // the set compares it; null layouts are ignored.
            table.setReportHierarchy( this );
            reportLayouts.add( table );
        }
    }

    public boolean hasLayoutTables()
    {
        boolean hasThem = false;
        // Covers a null set handed to setReportLayouts.
        if( null != reportLayouts )
        {
            hasThem = !reportLayouts.isEmpty();
        }
        return hasThem;
    }

    /**
     * Protected, so ids are assigned outside the public API; until then id is null, and the
     * duplicate checks below skip only this exact object.
     */
    protected void setId( final Integer value )
    {
        id = value;
    }

    protected void setReportLayouts( final Set tables )
    {
        reportLayouts = tables;
    }

    public void setName( final String value )
    {
        name = value;
    }

    public void setModel( final Model value )
    {
        model = value;
    }

    public void setDescription( final String value )
    {
        description = value;
    }

    public void setDimensionTable( final DimensionTable table )
    {
        dimensionTable = table;
    }

    public boolean isValid( final IServer server )
        throws ProfitabilityManagementException
    {
        // Checks run cheapest first: a non-empty name unique in the model, then a present and
        // existing dimension table, and only then the server query; the first failure returns
        // false.
        if( name.length() <= 0 || doesNameExist( name ) )
            return false;

        if( dimensionTable == null || dimensionTable.isTableMissing() )
            return false;

        PhysicalTable table = dimensionTable.getPhysicalTable();
        // This query goes to the server, which is why it runs last; a table with no rows makes the
        // hierarchy invalid.
        if( table.isTableEmpty( server ) )
            return false;

        return true;
    }

    public boolean doesNameExist( final String value )
    {
        // Needs model to be set; the name match is case-insensitive, so "Region" clashes with
        // "REGION".
        Collection hierarchies = model.getReportHierarchies();

        Iterator iHierarchy = hierarchies.iterator();
        while( iHierarchy.hasNext() )
        {
            ReportHierarchy hierarchy = (ReportHierarchy)iHierarchy.next();
            // The entry is skipped when it is this object, or when both ids are set and equal in
            // value; unsaved hierarchies with null ids are still checked against each other.
            if( hierarchy != this && ( null == id || !id.equals( hierarchy.getId() ) ) )
            {
                if( hierarchy.getName().equalsIgnoreCase( value ) )
                    return true;
            }
        }
        return false;
    }

    public boolean doesTableExist( final PhysicalTableReference reference )
        throws ProfitabilityManagementException
    {
        Collection hierarchies = model.getReportHierarchies();

        Iterator iHierarchy = hierarchies.iterator();
        while( iHierarchy.hasNext() )
        {
            ReportHierarchy hierarchy = (ReportHierarchy)iHierarchy.next();
            // Same skip rule as in doesNameExist.
            if( hierarchy != this && ( null == id || !id.equals( hierarchy.getId() ) ) )
            {
                // Asks each other hierarchy's dimension table whether it uses the reference's
                // physical table; every such hierarchy must have a dimension table.
                if( hierarchy.getDimensionTable().isSameTable( reference.getPhysicalTable() ) )
                    return true;
            }
        }
        return false;
    }


    //========================================================================
    // Method:      getHighestLevelForReport
    //
    // Description: Determines highest profit hierarchy level to be
    //              used in report specification.
    //
    //========================================================================
    public Column getHighestLevelForReport( IReportSpecification reportSpec )
       throws ProfitabilityManagementException
    {
        Column sasColumnReturn = null;
        Collection sasTableColumns = null;

        // Position n in this collection is the level passed to getMembersToLevel as n, both here
        // and in the final walk below.
        sasTableColumns = this.dimensionTable.getLevelColumns();

        // With one level or none, the first level is used.
        int levelColumnCount = 1;
        if( sasTableColumns.size() > 1 )
        {
            // Server queries happen only when there are at least two levels to choose between, so
            // with two or more the result is never the first level.
            DimensionMemberService service = new DimensionMemberService( ServerConnection.getServer() );
            Collection reportLineItems = new ArrayList();
            Collection memberNames = new ArrayList();
            Collection reportMembersProfitHierarchy = new ArrayList();
            reportLineItems = reportSpec.getReportLayout().getNonCalculatedReportLayouts();

            // Adds one level per pass, starting at level 2, until every line item has matched a
            // member or the last level is reached. Example: three level columns and four line
            // items; level 2 members match two items, level 3 members the other two, so the loop
            // stops with levelColumnCount 3. Repeated line items can never all be counted, so the
            // loop then runs to the last level.
            while( reportMembersProfitHierarchy.size() < reportLineItems.size() && levelColumnCount + 1 <= sasTableColumns.size() )
            {
                levelColumnCount += 1;
                memberNames = new ArrayList();
                try
                {
                    // Any failure fetching members is logged and rethrown wrapped in
                    // ProfitabilityManagementException.
                    memberNames = service.getMembersToLevel( this.dimensionTable, levelColumnCount );
                }
                catch( Exception ex )
                {
                    log.error( "ReportHierarchy.getHighestLevelForReport()", ex );
                    throw new ProfitabilityManagementException( Resources.getString( "ReportHierarchy.GetHighestProfitLevel.Error.txt" ), ex );
                }
                for( Iterator iteration = reportLineItems.iterator(); iteration.hasNext(); )
                {
                    String reportMember = (String)iteration.next();
                    for( Iterator it2 = memberNames.iterator(); it2.hasNext(); )
                    {
                        DimensionMember member = (DimensionMember)it2.next();
                        // Each matched name is collected once, case-insensitively, so the count
                        // measures distinct line items covered so far.
                        if( reportMember.equalsIgnoreCase( member.getName() ) && !reportMembersProfitHierarchy.contains( reportMember ) )
                            reportMembersProfitHierarchy.add( reportMember );
                    }
                }
            }
        }

        // Returns the levelColumnCount-th level column counting from 1: with count 3 the walk
        // stops on the third column, with count 1 on the first; with no level columns the result
        // is null.
        int highestProfitLevel = 0;
        for( Iterator iteration = sasTableColumns.iterator(); iteration.hasNext(); )
        {
            sasColumnReturn = (Column)iteration.next();

            highestProfitLevel += 1;
            if( highestProfitLevel >= levelColumnCount )
                break;
        }
        return sasColumnReturn;
    }


    //========================================================================
    // Method:      getInvalidReportMembers
    //
    // Description: Compares report members with profit hierarchy members.
    //              Adds invalid members to collection and returns the collection.
    //
    //========================================================================
    public Collection getInvalidReportMembers( IReportSpecification reportSpec )
       throws CodeGenerationException, ProfitabilityManagementException
    {
        Collection invalidMembers = new ArrayList();
        // Needs a dimension table; its SAS table name picks out this hierarchy's entry among the
        // report's levels, which span every dimension.
        String profitTableName = this.getDimensionTable().getSasTableName();

        String profitLowestLevel = "";
        String reportProfitLowestLevel = "";
        Collection reportDimensionLevels = null;
        int numberReportProfitLevels = 0;

        // Find the level column of the report in the hierarchy
        reportDimensionLevels = reportSpec.getDimensionLevels();
        if( reportDimensionLevels != null && reportDimensionLevels.size() > 0 )
        {
            // find the level of the current profit table (this list has all dimensions included)
            ReportDimensionLevel rdLevel = null;
            for( Iterator iteration = reportDimensionLevels.iterator(); iteration.hasNext(); )
            {
                rdLevel = (ReportDimensionLevel)iteration.next();
                // The first level whose dimension table name matches, ignoring case, supplies the
                // report's chosen level column.
                if( profitTableName.equalsIgnoreCase( rdLevel.getDimensionTableName() ) )
                {
                    reportProfitLowestLevel = rdLevel.getColumnName();
                    break;
                }
            }
            // No matching level, or one with an empty column name, stops generation with
            // CodeGenerationException.
            if( reportProfitLowestLevel.length() <= 0 )
                throw new CodeGenerationException( Resources.getString( "SummaryReport.GenerateCube.Error.NoHierarchyLevel.txt" ) );

            //====================================================
            // Determine the position of the report level among the profit table levels.
            //====================================================
            Column sasLevelColumnProfitHierarchy = null;
            Collection sasTableColumnsProfitHierarchy = this.dimensionTable.getLevelColumns();
            // Computes the 1-based position of that column among the level columns; if none
            // matches, numberReportProfitLevels stays 0 and is passed on as is. Example: levels
            // REGION, BRANCH, DESK with report level "branch" gives 2.
            int levelColumnCount = 0;
            for( Iterator iterateLevelNames = sasTableColumnsProfitHierarchy.iterator(); iterateLevelNames.hasNext(); )
            {
                levelColumnCount += 1;
                sasLevelColumnProfitHierarchy = (Column)iterateLevelNames.next();
                profitLowestLevel = sasLevelColumnProfitHierarchy.getSasColumnName();
                if( profitLowestLevel.equalsIgnoreCase( reportProfitLowestLevel ) )
                    numberReportProfitLevels = levelColumnCount;
            }
        }
        else
        {
            // A report with no dimension levels has nothing to check, so the empty list returns
            // without a server call.
            return invalidMembers;
        }

        //====================================================
        // Get a collection of all members in the report hierarchy to numberReportProfitLevels.
        //====================================================
        DimensionMemberService service = new DimensionMemberService( ServerConnection.getServer() );
        Collection allMembersInProfitLevels = new ArrayList();
        try
        {
            // Wrapped and rethrown on any failure, like the layout lookup below.
            allMembersInProfitLevels = service.getMembersToLevel( this.getDimensionTable(), numberReportProfitLevels );
        }
        catch( Exception ex )
        {
            log.error( "ReportHierarchy.getInvalidReportMembers()", ex );
            throw new ProfitabilityManagementException( Resources.getString( "ReportHierarchy.GetMembers.Error.txt" ), ex );
        }

        Collection reportMembers = new ArrayList();
        try
        {
            reportMembers = reportSpec.getReportLayout().getNonCalculatedReportLayouts();
        }
        catch( Exception e )
        {
            log.error( e );
            throw new ProfitabilityManagementException( Resources.getString( "ReportHierarchy.GetLayouts.Error.txt" ), e );
        }

        Collection validMembers = new ArrayList();
        DimensionMember member = null;
        for( Iterator iteration = allMembersInProfitLevels.iterator(); iteration.hasNext(); )
        {
            member = (DimensionMember)iteration.next();
            // Only names are kept; the containment test below uses String.equals, so unlike the
            // level matching above it is case-sensitive.
            validMembers.add( member.getName() );
        }

        // This code block loops through the report members and adds invalid ones to collection
        String memberName = "";
        // Each report line item not among the member names is added in report order; a repeated
        // invalid item appears once per occurrence.
        if( reportMembers.size() > 0 )
        {
            for( Iterator iteration = reportMembers.iterator(); iteration.hasNext(); )
            {
                memberName = (String)iteration.next();
                if( !validMembers.contains( memberName ) )
                    invalidMembers.add( memberName );
            }
        }
        return invalidMembers;
    }

}
