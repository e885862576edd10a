/*
 * Caches name-to-object lookups for one profitability model so that callers can resolve names
 * without case sensitivity and without repeated server or model queries. Each kind of object has
 * its own cache field, which starts as null. The first lookup or add for that kind calls a private
 * init method, which fills the cache from the Model or from services reached through the IServer;
 * later calls reuse the filled cache. Keys are lowercased both when stored and when looked up. The
 * add methods put newly created objects into the same caches so that later lookups find them.
 */
package com.ralnoro.solutions.profitability.common.core.operation;

import com.ralnoro.solutions.profitability.common.core.data.metadata.Repository;
import com.ralnoro.solutions.profitability.common.core.data.model.AssignmentRule;
import com.ralnoro.solutions.profitability.common.core.data.model.BehaviorAssignment;
import com.ralnoro.solutions.profitability.common.core.data.model.DetailReport;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportHierarchy;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportLayout;
import com.ralnoro.solutions.profitability.common.core.data.model.SummaryReport;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableColumn;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IColumnSpecification;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.services.AssignmentRuleService;
import com.ralnoro.solutions.profitability.common.core.services.BehaviorAssignmentService;
import com.ralnoro.solutions.profitability.common.core.services.BehaviorDataService;
import com.ralnoro.solutions.profitability.common.core.services.DimensionMemberService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Keeps one Model and one IServer for its lifetime, so every cache reflects that model as it stood
 * on first use plus whatever was passed to the add methods.
 */
public class KeyLookups
{

	/**
	 * Loads nothing; each cache stays null until the first call that needs it.
	 */
	public KeyLookups( Model model, IServer server )
	{
		this.model = model;
		this.server = server;
	}

	// Uses a cache of time dimension member IDs... populated on demand
	public boolean lookupPeriod( String memberId ) throws ProfitabilityManagementException
	{
		// Both sides are lowercased, so "Jan2005" and "jan2005" match the same member; a null
		// memberId throws NullPointerException from toLowerCase.
		initPeriods();
		return this.periodIdSet.contains( memberId.toLowerCase() );
	}

	private void initPeriods() throws ProfitabilityManagementException
	{
		if ( periodIdSet == null )
		{
			// The set is assigned before loading, so if getMemberIds fails, an empty set stays in
			// place and later calls do not retry.
			periodIdSet = new HashSet();
			DimensionMemberService service = new DimensionMemberService( this.server );
			// Period IDs come from the server through DimensionMemberService for the model's time
			// dimension, not from the Model object itself.
			Collection memberIds = service.getMemberIds( model.getTimeDimension() );
			for ( Iterator it = memberIds.iterator(); it.hasNext(); )
			{
				String id = (String) it.next();
				periodIdSet.add( id.toLowerCase() );
			}
		}
	}

	// Uses a cache of dimension table name to dimension table... populated on demand
	public DimensionTable lookupDimensionTable( String name ) throws ProfitabilityManagementException
	{
		initDimensionTables();
		// Returns null when no dimension table has that name in any letter case.
		return (DimensionTable) dimTableMap.get( name.toLowerCase() );
	}

	public void addDimensionTable( DimensionTable dimTable ) throws ProfitabilityManagementException
	{
		// Loading the model's tables first matters: if the map were created here empty, init would
		// see it non-null and never load the model's tables.
		initDimensionTables();
		// A table whose lowercased name is already present replaces the earlier entry.
		dimTableMap.put( dimTable.getName().toLowerCase(), dimTable );
	}

	private void initDimensionTables() throws ProfitabilityManagementException
	{
		if ( dimTableMap == null )
		{
			dimTableMap = new HashMap();
			Collection dimTables = this.model.getDimensionTables();
			for ( Iterator it = dimTables.iterator(); it.hasNext(); )
			{
				DimensionTable dimTable = (DimensionTable) it.next();
				dimTableMap.put( dimTable.getName().toLowerCase(), dimTable );
			}
		}
	}

	public TransactionTableGroup lookupTableGroup( String name )
	{
		initTableGroups();
		// Returns null for an unknown group name.
		return (TransactionTableGroup) tableGroupMap.get( name.toLowerCase() );
	}

	public void addTableGroup( TransactionTableGroup tableGroup )
	{
		// Initialised first for the same reason as addDimensionTable, so that the model's groups
		// are not skipped.
		initTableGroups();
		tableGroupMap.put( tableGroup.getName().toLowerCase(), tableGroup );
	}

	private void initTableGroups()
	{
		if ( tableGroupMap == null )
		{
			tableGroupMap = new HashMap();
			Collection tableGroups = this.model.getTransactionTableGroups();
			for ( Iterator it = tableGroups.iterator(); it.hasNext(); )
			{
				TransactionTableGroup tableGroup = (TransactionTableGroup) it.next();
				tableGroupMap.put( tableGroup.getName().toLowerCase(), tableGroup );
			}
		}
	}

	public void addAssignmentRule( AssignmentRule rule )
	{
		// Keeps both rule maps in step: ruleMap maps name to ID and rulesMap maps name to the rule
		// object.
		initRules();
		ruleMap.put( rule.getName().toLowerCase(), rule.getId() );
		rulesMap.put( rule.getName().toLowerCase(), rule );
	}

	public void addAssignmentRule( String ruleName, Integer ruleID )
	{
		initRules();
		// Updates only the ID map, so getAssignmentRule returns null for this name unless a rule
		// object under that name was loaded or added separately.
		ruleMap.put( ruleName.toLowerCase(), ruleID );
	}

	public AssignmentRule getAssignmentRule( String name )
	{
		initRules();
		// Returns the full rule object, whereas lookupAssignmentRule returns only its ID; both
		// return null for unknown names.
		return (AssignmentRule) rulesMap.get( name.toLowerCase() );
	}

	public Integer lookupAssignmentRule( String name )
	{
		initRules();
		return (Integer) ruleMap.get( name.toLowerCase() );
	}

	private void initRules()
	{
		if ( ruleMap == null )
		{
			// Both maps are assigned before loading, so after a failure the partly filled maps
			// remain and later calls do not reload them.
			ruleMap = new HashMap();
			rulesMap = new HashMap();
			AssignmentRuleService service = new AssignmentRuleService( this.server );

			// Rules are loaded group by group, and the maps are keyed by rule name only, so a name
			// that appears in two groups keeps the rule from the group iterated last.
			Set groups = model.getTransactionTableGroups();
			try
			{
				for ( Iterator iGroup = groups.iterator(); iGroup.hasNext(); )
				{
					TransactionTableGroup group = (TransactionTableGroup) iGroup.next();
					int ruleCount = service.getNumberOfRules( group );
					// Pages through the rules DELTA at a time; for example, a count of 2500 calls
					// getAssignmentRules with offsets 0, 1000 and 2000, and a count of 0 calls it
					// not at all.
					for ( int i = 0; i < ruleCount; i += DELTA )
					{
						List rules = service.getAssignmentRules( group, i, DELTA );
						for ( Iterator iRule = rules.iterator(); iRule.hasNext(); )
						{
							AssignmentRule rule = (AssignmentRule) iRule.next();
							ruleMap.put( rule.getName().toLowerCase(), rule.getId() );
							rulesMap.put( rule.getName().toLowerCase(), rule );
						}
					}
				}
			}
			catch ( Exception ex )
			{
				log.error( ex );
				// Any failure, including ProfitabilityManagementException, is logged and rethrown
				// as an unchecked IllegalStateException, which is why initRules and its callers
				// declare no checked exception.
				throw new IllegalStateException( Resources.getString("KeyLookups.Error.CannotInitCache.txt ") + " " + ex ); //$NON-NLS-1$
			}
		}
	}
	
	public ReportHierarchy lookupReportHierarchy( String name ) throws ProfitabilityManagementException
	{
		initReportHierarchy();
		// Returns null when no report hierarchy has that name.
		return (ReportHierarchy) reportHierarchyMap.get( name.toLowerCase() );
	}

	public void addReportHierarchyTable( ReportHierarchy table )
	throws ProfitabilityManagementException
	{
		initReportHierarchy();
		reportHierarchyMap.put( table.getName().toLowerCase(), table );
	}

	private void initReportHierarchy() throws ProfitabilityManagementException
	{
		if ( reportHierarchyMap == null )
		{
			reportHierarchyMap = new HashMap();
			Collection reportHierarchyTables = this.model.getReportHierarchies();
			for ( Iterator it = reportHierarchyTables.iterator(); it.hasNext(); )
			{
				ReportHierarchy hierarchyTable = 
					(ReportHierarchy) it.next();
				reportHierarchyMap.put( hierarchyTable.getName().toLowerCase(), hierarchyTable );
			}
		}
	}
	
	public ReportLayout lookupReportLayoutTable( String hierarchyName, String layoutName )
	throws ProfitabilityManagementException
	{
		initReportLayoutTables();
		// The key is the hierarchy name directly followed by the layout name, both lowercased; for
		// example, "Sales" and "Q1" give "salesq1", the same form that add and init build.
		return (ReportLayout) reportLayoutsMap.get( hierarchyName.toLowerCase() + layoutName.toLowerCase() );
	}

	public void addReportLayoutTable( ReportHierarchy hierarchy, ReportLayout layout )
	throws ProfitabilityManagementException
	{
		initReportLayoutTables();
		// Builds the key exactly as initReportLayoutTables does, so added layouts are found by the
		// same lookup.
		reportLayoutsMap.put( hierarchy.getName().toLowerCase() + layout.getName().toLowerCase(), layout );
	}

	/**
	 * Layouts have no cache of their own in the model; they are gathered by walking every
	 * hierarchy's layout list.
	 */
	private void initReportLayoutTables() throws ProfitabilityManagementException
	{
		if ( reportLayoutsMap == null )
		{
			// Get layouts from model
			reportLayoutsMap = new HashMap();
			Collection hierarchies = this.model.getReportHierarchies();
			for ( Iterator iHierarchy = hierarchies.iterator(); iHierarchy.hasNext(); )
			{
				ReportHierarchy hierarchy = (ReportHierarchy) iHierarchy.next();
				for ( Iterator it = hierarchy.getReportLayouts().iterator(); it.hasNext(); )
				{
					ReportLayout layoutTable = (ReportLayout) it.next();
					reportLayoutsMap.put( hierarchy.getName().toLowerCase() + layoutTable.getName().toLowerCase(), layoutTable );
				}
			}
		}
	}
	
	public SummaryReport lookupSummaryReport( String name )
	{
		initSummaryReports();
		// Returns null when no summary report has that name.
		return (SummaryReport) summaryReportMap.get( name.toLowerCase() );
	}

	public void addSummaryReport( SummaryReport report )
	{
		initSummaryReports();
		summaryReportMap.put( report.getName().toLowerCase(), report );
	}

	private void initSummaryReports()
	{
		if ( summaryReportMap == null )
		{
			summaryReportMap = new HashMap();
			Collection reports = this.model.getSummaryReports();
			for ( Iterator it = reports.iterator(); it.hasNext(); )
			{
				SummaryReport report = (SummaryReport) it.next();
				summaryReportMap.put( report.getName().toLowerCase(), report );
			}
		}
	}

	/**
	 * Detail reports are keyed by their column, not by a name, so the argument is matched against
	 * getColumn.
	 */
	public DetailReport lookupDetailReport( String column )
	{
		initDetailReports();
		return (DetailReport) detailReportMap.get( column.toLowerCase() );
	}

	public void addDetailReport( DetailReport report )
	{
		initDetailReports();
		detailReportMap.put( report.getColumn().toLowerCase(), report );
	}

	private void initDetailReports()
	{
		if ( detailReportMap == null )
		{
			detailReportMap = new HashMap();
			Collection reports = this.model.getDetailReports();
			for ( Iterator it = reports.iterator(); it.hasNext(); )
			{
				DetailReport report = (DetailReport) it.next();
				detailReportMap.put( report.getColumn().toLowerCase(), report );
			}
		}
	}

	public TransactionTable lookupTable(
		TransactionTableGroup group,
		String repository,
		String libref,
		String name ) throws ProfitabilityManagementException
	{
		initTables();
		// Two-level lookup: the group selects an inner map, which is keyed by repository, libref
		// and table name; an unknown group gives null before any key is built.
		Map groupToTableMap = (Map) tableMap.get( group );
		if ( groupToTableMap == null )
		{
			return null;
		}
		// For example, "Repo", "LIB" and "Trans" give the key "repo.lib.trans"; a null part
		// becomes the text "null" through string concatenation.
		String key = ( repository + "." + libref + "." + name ).toLowerCase();
		return (TransactionTable) groupToTableMap.get( key );
	}

	public void addTable(
		TransactionTableGroup group,
		TransactionTable table ) throws ProfitabilityManagementException
	{
		initTables();
		Map groupToTableMap = (Map) tableMap.get( group );
		if ( groupToTableMap == null )
		{
			// Creates the inner map on demand for a group that was not in the model when the cache
			// was loaded.
			groupToTableMap = new HashMap();
			tableMap.put( group, groupToTableMap );
		}
		// Must match the key format in lookupTable and initTables, or added tables would never be
		// found.
		String key = ( table.getRepositoryName() + "." + table.getLibrefName() + "." + table.getName() ).toLowerCase();
		groupToTableMap.put( key, table );
	}

	private void initTables() throws ProfitabilityManagementException
	{
		if ( tableMap == null )
		{
			tableMap = new HashMap();
			for ( Iterator iGroup = this.model.getTransactionTableGroups().iterator(); iGroup.hasNext(); )
			{
				TransactionTableGroup group = (TransactionTableGroup) iGroup.next();
				// Every group gets an inner map, even one with no tables, so lookups for a known
				// group reach the inner map and fail only on the key.
				Map groupToTableMap = new HashMap();
				tableMap.put( group, groupToTableMap );
				for ( Iterator iTable = group.getTables().iterator(); iTable.hasNext(); )
				{
					TransactionTable table = (TransactionTable) iTable.next();
					groupToTableMap.put(
						( table.getRepositoryName() + "." + table.getLibrefName() + "." + table.getName() ).toLowerCase(),
						table );
				}
			}
		}
	}

	public TransactionTableColumn lookupTableColumn( TransactionTableGroup group, String name )
	{
		initTableColumns();
		// Columns are scoped by group, so one column name can map to different column objects in
		// different groups.
		Map groupToColumnMap = (Map) tableColumnMap.get( group );
		if ( groupToColumnMap == null )
		{
			return null;
		}
		return (TransactionTableColumn) groupToColumnMap.get( name.toLowerCase() );
	}

	public void addTableColumn( TransactionTableGroup group, TransactionTableColumn column )
		throws ProfitabilityManagementException
	{
		initTableColumns();
		Map groupToColumnMap = (Map) tableColumnMap.get( group );
		if ( groupToColumnMap == null )
		{
			groupToColumnMap = new HashMap();
			tableColumnMap.put( group, groupToColumnMap );
		}
		// Columns are keyed by their SAS column name, the same value that initTableColumns and
		// lookupTableColumn use.
		String key = column.getSasColumnName().toLowerCase();
		groupToColumnMap.put( key, column );
	}

	private void initTableColumns()
	{
		if ( tableColumnMap == null )
		{
			tableColumnMap = new HashMap();
			for ( Iterator iGroup = this.model.getTransactionTableGroups().iterator(); iGroup.hasNext(); )
			{
				TransactionTableGroup group = (TransactionTableGroup)iGroup.next();
				Map groupToColumnMap = new HashMap();
				tableColumnMap.put( group, groupToColumnMap );
				for ( Iterator iColumn = group.getColumns().iterator(); iColumn.hasNext(); )
				{
					TransactionTableColumn column = (TransactionTableColumn)iColumn.next();
					groupToColumnMap.put( column.getSasColumnName().toLowerCase(), column );
				}
			}
		}
	}

	public BehaviorAssignment lookupBehaviorAssignment( String behaviorReference )
	{
		initAssociations();
		// Keyed by the assignment's behavior reference, lowercased; returns null when none
		// matches.
		return (BehaviorAssignment) associationMap.get( behaviorReference.toLowerCase() );
	}

	public void addBehaviorAssignment( BehaviorAssignment association )
	{
		initAssociations();
		associationMap.put( association.getBehaviorReference().toLowerCase(), association );
	}

	private void initAssociations()
	{
		if ( associationMap == null )
		{
			associationMap = new HashMap();
			try
			{
				BehaviorDataService behaviorService = new BehaviorDataService( this.server );
				BehaviorAssignmentService associationService = new BehaviorAssignmentService( this.server );
				// Behaviors are read in pages of DELTA, and each page's IDs are sent in one
				// getBehaviorAssignments call, so 2500 behaviors make three assignment queries.
				int behaviorCount = behaviorService.getBehaviorsCount( model );
				for ( int i = 0; i < behaviorCount; i += DELTA )
				{
					List behaviors = behaviorService.getBehaviors( model, i, DELTA );
					List behaviorIds = new ArrayList();
					for ( Iterator iBehavior = behaviors.iterator(); iBehavior.hasNext(); )
					{
						BehaviorDataService.Behavior behavior = (BehaviorDataService.Behavior) iBehavior.next();
						behaviorIds.add( behavior.getId() );
					}
					List associations = associationService.getBehaviorAssignments( model, behaviorIds );
					for ( Iterator iAssociation = associations.iterator(); iAssociation.hasNext(); )
					{
						BehaviorAssignment association = (BehaviorAssignment) iAssociation.next();
						associationMap.put( association.getBehaviorReference().toLowerCase(), association );
					}
				}
			}
			catch ( Exception ex )
			{
				// Unlike initRules, this path does not log before converting the failure into
				// IllegalStateException; the map assigned above stays in place.
				throw new IllegalStateException( Resources.getString("KeyLookups.Error.FailedToLoadCache.txt") + " " + ex ); //$NON-NLS-1$
			}
		}
	}

	public Repository lookupRepository( String name )
	{
		initRepositories();
		// A null name is rejected with IllegalArgumentException instead of failing inside
		// toLowerCase.
		if ( name == null )
		{
			throw new IllegalArgumentException( "Missing repository in table definition" );
		}
		return (Repository) repositoryMap.get( name.toLowerCase() );
	}

	private void initRepositories()
	{
		if ( repositoryMap == null )
		{
			repositoryMap = new HashMap();
			try
			{
				// Repositories come from the server's metadata service rather than from the model,
				// and no add method exists, so only server-listed repositories are found.
				Collection colRepos = this.server.getMetadataService().getRepositories();
				for ( Iterator iRepo = colRepos.iterator(); iRepo.hasNext(); )
				{
					Repository repo = (Repository) iRepo.next();
					repositoryMap.put( repo.getName().toLowerCase(), repo );
				}
			}
			catch ( ProfitabilityManagementException e )
			{
				throw new IllegalStateException( Resources.getString("KeyLookups.Error.FailedToLoadRepos.txt") + " " + e ); //$NON-NLS-1$
			}
		}
	}
	
    public boolean lookupMeasureColumn( String name )
    {
        initMeasureColumns();
        // Returns true only if the analysis table lists a measure column with this SAS name, in
        // any letter case.
        return measureColumnSet.contains( name.toLowerCase() );
    }

    private void initMeasureColumns()
    {
        if ( measureColumnSet == null )
        {
            measureColumnSet = new HashSet();
            for ( Iterator iMeasureColumn = model.getAnalysisTable().getMeasureColumns().iterator(); iMeasureColumn.hasNext(); )
            {
                IColumnSpecification measure = (IColumnSpecification) iMeasureColumn.next();
                // The SAS column name is turned into text with toString before it is lowercased,
                // because the key must be a lowercased string.
                measureColumnSet.add( measure.getSasColumnName().toString().toLowerCase() );
            } 
        }
    }

	// Cache of time dimension member IDs... populated on demand
	private Set periodIdSet = null;
	/**
	 * Every cache below is null until its init method runs, and every string key in them is
	 * lowercased.
	 */
	private Map dimTableMap = null;
	private Map tableGroupMap = null;
	/**
	 * Maps each group to an inner map from lowercased SAS column name to column.
	 */
	private Map tableColumnMap = null;
	/**
	 * Maps each group to an inner map from "repository.libref.name" to table.
	 */
	private Map tableMap = null;
	/**
	 * Rule name to rule ID; it can hold names that rulesMap lacks, through
	 * addAssignmentRule(String, Integer).
	 */
	private Map ruleMap = null;
	private Map rulesMap = null;
	private Map associationMap = null;
	private Map reportHierarchyMap = null;
	/**
	 * Keyed by hierarchy name concatenated with layout name.
	 */
	private Map reportLayoutsMap = null;
	private Map summaryReportMap = null;
	private Map detailReportMap = null;
	private Map repositoryMap = null;
	private Set measureColumnSet = null;
	private Model model;
	private IServer server;

	private static final int DELTA = 1000; // page size when fetching rules and behaviors
	private static final Log log = LogFactory.getLog( KeyLookups.class );
}
