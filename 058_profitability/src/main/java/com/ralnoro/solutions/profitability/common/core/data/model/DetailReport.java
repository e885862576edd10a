package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IConnectionInfo;
import com.ralnoro.solutions.profitability.common.core.interfaces.IDatabaseIdentity;
import com.ralnoro.solutions.profitability.common.core.interfaces.IDisplayState;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** The DetailReport class is used to contain the entire set of information needed to
 * generate the table output reports on individual dimension level columns within a 
 * profit rule.
 */
public class DetailReport extends ReportSpecification implements
	Comparable, IDatabaseIdentity, IDisplayState, INamedProperties
{
	// column names for database insert/update/retrieval
	public static final String		Column_Id              = "id";
	public static final String		Column_Column       = "column";
	public static final String		Column_Hierarchy    = "hierarchyName";    //for sorting
	public static final String		Column_Layout       = "layoutName";       //for sorting
	public static final String		Column_isUpgraded   = "isUpgraded";     //for sorting
	
	// input currency field display state 
	public static final String		DisplayState_Text = "_Text";
	public static final String		DisplayState_Numeric = "_Numeric";
	
	// analysis table type defines
	public static final String		AnalysisTable_Type = "VIEW";
	
	// mapping file for cube / infomap
	public static final String 		CreateCubeFileName  = "CreatexxxCube.sas";
	public static final String 		DeleteCubeFileName  = "DeletexxxCube.sas";
	public static final String 		CreateMapFileName   = "MapxxxCube.sas";
	public static final String 		DeleteMapFileName   = "UnMapxxxCube.sas";
	public static final String 		CreateViewFileName  = "CreatexxxView.sas";
	
	/** Default constructor.
	 */
	public DetailReport() 
	{
		super(null);
	}
	
	/** Constructor that initialises the report specification.
	 * @param model The model instance for the report.
	 */
	public DetailReport(Model model)
	{
		super(model);
	}
	
	/** Constructor that initialises the report specification.
	 * @param model The model instance for the report.
	 * @param cubeName The cube name to associate with the report.
	 */
	public DetailReport(Model model, String cubeName)
	{
		super(model);
		this.cubeName = cubeName;
	}
	
	
	/** This method is used to compare two DetailReport instances.  Note that the report is
	 * identified by its reporting column name and identifier.
	 * 
	 * @param o The object to compare this one with.  Note that this DetailReport instance 
	 * is compared to that passed against the column name, id and hash code values.  The hash 
	 * code comparison will always ensure that the ordering is unique for sorting etc.
	 * @return int -1 for less than, 0 for equal to, and 1 for greater than.
	 */
	public int compareTo(Object o)
	{
		// Initial equality check
		if (equals(o))
			return 0;
		
		DetailReport rhs = (DetailReport)o;
		
		// Reports are ordered first by reporting column, so reports on the same column sit
		// together in a sorted set.
		int compare = ModelUtil.compare(getColumn(), rhs.getColumn());
		
		if (compare == 0)
		{
			// Compare id.
			Integer myId = this.id;
			// An unsaved report has a null id; substituting ModelUtil.UnsavedId on both sides lets
			// unsaved and saved reports be compared without a null pointer.
			if (myId == null)
				myId = ModelUtil.UnsavedId;
				
			compare = myId.compareTo(rhs.id != null ? rhs.id : ModelUtil.UnsavedId);
		}
		
		if (compare == 0)
		{
			// Never returns 0 here, so two distinct reports with the same column and id both
			// survive in a TreeSet. Equal hash codes give 1 both ways, so the order between such a
			// pair is not symmetric.
			compare = (this.hashCode() < rhs.hashCode()) ? -1 : 1;
		}
		
		return compare;
	}
	
	/**
	 * Returns the current input currency display state for the instance.
	 * 
	 * @return String The input currency display state for the instance.
	 */
	public String getDisplayState()
	{
		String state;
		
		// Only a column type of exactly "C" is text; any other value, including the default "N",
		// is numeric. A null column type throws here.
		if (columnType.equals("C"))
		{
			state = DetailReport.DisplayState_Text;
		}
		else
		{
			state = DetailReport.DisplayState_Numeric;
		} 
		
		return state;
	}

	/** This method is used to retrieve a column property value, given the column
	 * name for insert/update/retrieve purposes from the database tables.
	 * 
	 * @param object The object to extract the property value from.
	 * @param name The name of the column to extract the value for
	 * 
	 * @return String The value of the property to return.
	 */
	public String getProperty(Object object, String name)
	{
		DetailReport report = (DetailReport)object;
		
		// These are identity comparisons, not equals(), so the name must be the very Column_
		// constant instance; an equal string built elsewhere falls through to "".
		if (name == Column_Id)
			return report.getId().toString();
		else if (name == Column_Column)
			return report.getColumn();
		else if (name == Column_Hierarchy)		//for sorting
			return report.getReportHierarchy().getName();
		else if (name == Column_Layout)			//for sorting
			return report.getReportLayout().getName();
		else
			return "";
	}
	
	/**
	 * Returns the identifier for the DetailReport instance.
	 * 
	 * @return Integer The identifier for the DetailReport instance (a unique 
	 * integer primary key used by the database).
	 */
	public Integer getId()
	{
		return id;
	}
	
	/**
	 * @return java.lang.String Returns the column.
	 */
	public String getColumn() 
	{
		return column;
	}
	/**
	 * @param column The column to set.
	 */
	public void setColumn(String column) 
	{
		this.column = column;
		// Refreshes the cached name; if no name was set yet, this fixes the name to the cube name,
		// generating one if needed.
		this.name = getName();
	}
	
	/**
	 * @return boolean Indicates if the column associated with this report
	 * is a time dimension level report column.
	 */
	public boolean isColumnTime()
	{
		boolean time = false;
		// Throws if the column is null; the default is "", which is never a time column.
		if (column.equalsIgnoreCase("PERIOD"))
			time = true;
		return time;
	}
	
	/**
	 * @return Returns the model.
	 */
	public Model getModel() 
	{
		return super.getModel();
	}
	/**
	 * @param model The model to set.
	 */
	public void setModel(Model model) 
	{
		super.setModel(model);
	}
	/**
	 * @return Returns the columnType.
	 */
	public String getColumnType() 
	{
		return columnType;
	}
	
	/**
	 * Returns the report name, defaulting it to the cube name when not set.
	 */
	public String getName() 
	{
		// An empty name is replaced by the cube name once and then kept, so later cube name
		// changes do not alter the name until resetNames() clears it.
		if (name.length() <= 0)
			name = getCubeName();
		return name;
	}

	/**
	 * Clears the cached name, cube name and analysis table together, so the next getName() or
	 * getAnalysisTable() regenerates from a new cube name.
	 */
	public void resetNames() 
	{
		name = "";
		cubeName = "";
		analysisTable = null;
	}

	/**
	 * @param name The name to set.
	 */
	public void setName(String name) 
	{
		this.name = name;
	}

	
	/**
	 * @param columnType The columnType to set.
	 */
	public void setColumnType(String columnType) 
	{
		this.columnType = columnType;
	}
	
	/** 
	 * Returns the server folder, defaulting it to the model's detail reports folder when not set.
	 */
	public String getServerFolder() throws ProfitabilityManagementException
	{
		// Null and empty both count as unset. The folder is looked up from the model once and
		// cached; any failure is logged and rethrown wrapped.
		if ((serverFolder == null) || (serverFolder.length() <= 0))
		{
			try 
			{
				serverFolder = super.getModel().getDetailReportsFolder();
			}
			catch (Exception e)
			{
				log.error(e);
				throw new ProfitabilityManagementException(Resources.getString("ReportSpecification.Get.Server.Folder.ERROR.txt"), e);
			}
		}
		return serverFolder;
	}

	/**
	 * Returns the cube name, generating a unique one when not set.
	 */
	public String getCubeName() 
	{
		// A generated name is stored, so repeated calls return the same name rather than a new
		// time-based one.
		if (cubeName.length() <= 0)
			cubeName = generateCubeName();
		return cubeName;
	}
	/**
	 * 
	 * @param cubeName The cube name for the report.
	 */
	public void setCubeName(String cubeName) 
	{
		this.cubeName = cubeName;
	}


	/**
	 * @return Returns the queryValue.
	 */
	public String getQueryValue() 
	{
		return queryValue;
	}
	/**
	 * @param searchFor The queryValue to set.
	 */
	public void setQueryValue(String searchFor) 
	{
		this.queryValue = searchFor;
	}
	/**
	 * @param serverFolder The serverFolder to set.
	 */
	public void setServerFolder(String serverFolder) 
	{
		this.serverFolder = serverFolder;
	}
	
	/**
	 * @return Returns the dimension levels.
	 */
	public Set getDimensionLevels() 
	{
		return dimensionLevels;
	}

	/** This is the method used to access the various dimension levels used within the post
	 * upgrade report layout that is generated from this report.
	 * 
	 * @return Set The collection of	dimension levels used within this report.
	 */
	public Set getPostUpgradeDimensionLevels() throws ProfitabilityManagementException
	{
		// With no upgrades, the levels are built on the fly from the dimensions used, not taken
		// from the stored set.
		if (this.getupGrades().size() == 0)
		{
			Set upgradeDimensionLevels = new TreeSet();
			
			for (Iterator iteration = getDimensionsUsed().iterator(); iteration.hasNext(); )
			{
				String 				levelColumn = "";
				
				DimensionTable table = (DimensionTable)iteration.next();
				
				// Find the lowest level column for the dimension table
				Collection levelColumns = table.getLevelColumns();
				for (Iterator columnIteration = levelColumns.iterator(); columnIteration.hasNext(); )
				{
					Column column = (Column)columnIteration.next();
					// Keeps overwriting, so the last level column in iteration order is used as
					// the lowest level; an empty level list leaves "".
					levelColumn = column.getSasColumnName();
				}
				
				upgradeDimensionLevels.add(new DetailReportDimensionLevel(this, table, levelColumn));
			}
			return upgradeDimensionLevels;
		}
		else
			return dimensionLevels;
	}
	
	/**
	 * @param dimensionLevels The dimensionLevels to set.
	 */
	public void setDimensionLevels(Set dimensionLevels) 
	{
		this.dimensionLevels = dimensionLevels;
	}
	
	/** This method is used to return the dimension table that has the name passed in.
	 * 
	 * @param dimension The name to match as a dimension.
	 * @return DimensionTable The dimension that has the matching name; if none matches,
	 * the last dimension examined, or null if there are none.
	 */
	public DimensionTable getDimensionTable(String dimension) throws ProfitabilityManagementException
	{
		DimensionTable table = null;
		
		// If no name matches, the loop leaves the last table examined in table, so callers get a
		// non-matching table rather than null unless no dimensions exist.
		for (Iterator iteration = getDimensionsUsed().iterator(); iteration.hasNext(); )
		{
			table = (DimensionTable)iteration.next();
			if (table.getSasTableName().equalsIgnoreCase(dimension))
				break;
		}
		return table;
	}
	
	/**
	 * @return Returns the dimensionsUsed array that contains the 
	 * DimensionTable instances, holding information on the dimension tables
	 * that are used when retrieving the Cube data.
	 */
	
	public Set getDimensionsUsed() throws ProfitabilityManagementException
	{
		// Pre-upgrade reports derive their dimensions from the model's analysis table; upgraded
		// reports use their own dimension levels.
		if (this.getupGrades().size() ==0)
		{
			Set queryDimensions = new TreeSet();
			
			Model model = getModel();	// Model for the cube
			Map dimensionMap = null;	// All dimension columns, mapped to their dimension and columns
			if (model != null)
			{
				AnalysisTable analysisTable = model.getAnalysisTable(); 
				if (analysisTable != null)
					dimensionMap = analysisTable.getDimensionColumns();
			}
			
			if (dimensionMap != null)
			{
				// Get the names of essential dimensions
				String timeDimensionName = getModel().getTimeDimension().getName();
				String profitDimensionName = null;
				ReportHierarchy reportHierarchy = getReportHierarchy();
				if (reportHierarchy != null)
					profitDimensionName = reportHierarchy.getDimensionTable().getSasTableName();
				
				// Iterate through all the dimension columns
				for (Iterator iteration = dimensionMap.entrySet().iterator(); iteration.hasNext(); )
				{
					java.util.Map.Entry mapEntry = (java.util.Map.Entry)iteration.next();
					
					TransactionTableColumn tableColumn = (TransactionTableColumn)mapEntry.getKey();
					// Get the name of the dimension
					DimensionTable table = tableColumn.getDimensionTable();
					String dimensionTableName = "";
					if (table != null)
						dimensionTableName = table.getName();
					
					// Always include the time and profit dimension
					if ((dimensionTableName.equalsIgnoreCase(timeDimensionName))
							|| (dimensionTableName.equalsIgnoreCase(profitDimensionName)))
						queryDimensions.add(tableColumn.getDimensionTable());
					else
					{
						// Include the mapped dimensions of columns other than the report column
						if (!tableColumn.getSasColumnName().equalsIgnoreCase(column))
						{
							// Get the dimension table instance mapped to the column
							table = (DimensionTable)dimensionMap.get(tableColumn);
							if (table != null)
								queryDimensions.add(table);
						}
					}
				}
			}
			return queryDimensions;
		}
		else
		{
			/* Post upgrade: the dimensions used are those of the report's dimension levels. */
			Set dimensionUsedInReport = new TreeSet();
			
			Set dimensionLevels = this.getDimensionLevels();
			
			for (Iterator iteration = dimensionLevels.iterator(); iteration.hasNext();)
			{
				DetailReportDimensionLevel level = (DetailReportDimensionLevel)iteration.next();
				dimensionUsedInReport.add(level.getDimensionTable());
			}
			return dimensionUsedInReport;
		}
	}
	
	/**
	 * Returns the measures, defaulting to a single "VALUE" measure when none are set.
	 */
	public Set getMeasures() 
	{
		// A null measure set, which only arises after setMeasures(null), is replaced by a single
		// "VALUE" measure and kept.
		if (measures == null)
		{
			measures = new TreeSet();
			DetailReportMeasure reportMeasure = new DetailReportMeasure(this, "VALUE");
			measures.add(reportMeasure);
		}
		return measures;
	}
	/**
	 * @param measures The measures to set.
	 */
	public void setMeasures(Set measures) 
	{
		this.measures = measures;
	}
	
	/**
	 * The information map name is the cube name.
	 */
	public String getInfoMapName() 
	{
		return getCubeName();
	}

	public String getReportsInfoMapMetadataFolder() throws ProfitabilityManagementException
	{
		return this.getModel().getDetailReportsMetadataFolder();
	}

	public String getFullPathReportInfoMap() throws ProfitabilityManagementException 
	{
		return this.getModel().getDetailReportsMetadataFolder() + "/" + this.getInfoMapName();
	}
	
	public String getCreateCubeFileName()
	{
		// replaceAll treats the name as a regex replacement, so a name holding "$" or "\\" alters
		// or breaks the result. For name "PM_JSMITH1700000000000" the result is
		// "CreatePM_JSMITH1700000000000Cube.sas".
		return CreateCubeFileName.replaceAll("xxx", this.getName());
	}

	public String getDeleteCubeFileName()
	{
		return DeleteCubeFileName.replaceAll("xxx", this.getName());
	}

	public String getCreateMapFileName()
	{
		return CreateMapFileName.replaceAll("xxx", this.getName());
	}

	public String getDeleteMapFileName()
	{
		return DeleteMapFileName.replaceAll("xxx", this.getName());
	}

	public String getCreateViewFileName()
	{
		return CreateViewFileName.replaceAll("xxx", this.getName());
	}

	/**
	 * This is the method used to validate this instance.
	 * 
	 * @return boolean Indicates if the instance is valid.
	 */
	public boolean isValid () throws ProfitabilityManagementException
	{
		// Throws if dimensionLevels or measures have been set to null, since these fields are used
		// directly here.
		return (this.layoutTable != null) && (this.dimensionLevels.size() > 0)
			&& (this.measures.size() > 0) && (this.getDuplicateLevelNames().size() == 0)
			&& this.isProfitLevelOK();
	}
	
		
	/**
	 * This method is used to validate the memberID passed in is valid for the dimension passed in.
	 * Currently every memberID is accepted.
	 * 
	 * @param dimension The name of the dimension to validate the identifier against.
	 * @param memberID The internal memberID of the member to validate
	 * @return boolean Always true.
	 */
	public boolean isValidMemberID(String dimension, String memberID)
	{
		boolean valid = false;
		
		valid = true;
		
		//TODO Need a method to validate dimension ID
		return valid;
	}
	
	/**
	 * Indicates if the hierarchy associated with the report
	 * matches one of the levels specified in the dimension 
	 * level array used by the instance.
	 * Obviously if the hierarchy is not set, then false will 
	 * be returned by definition.
	 * 
	 * @return boolean Indicates that the hierarchy dimension level is used.
	 */
	public boolean isHierarchyDimensionLevelUsed()	
	{
		boolean found = false;

		/** 
		 * In the case of a detail report, the report hierarchy is actually
		 * the summary hierarchy. This is used so should not be compared
		 * against the dimension level for the reference column, rather for 
		 * the profitability rule hierarchy column.
		 */
		DimensionTable hierarchyDimensionTable = null;
		ReportLayout   layout = this.getReportLayout();
		if (layout != null)
		{
			ReportHierarchy hierarchy = layout.getReportHierarchy();
			if (hierarchy != null)
				hierarchyDimensionTable = hierarchy.getDimensionTable();
		}
		
		if (hierarchyDimensionTable != null)
		{
			for (Iterator iDimensionLevels = this.getDimensionLevels().iterator(); iDimensionLevels.hasNext(); )
			{
				DetailReportDimensionLevel level = (DetailReportDimensionLevel)iDimensionLevels.next();
				// Compares the ids by value, so separately loaded copies of a table match.
				if (java.util.Objects.equals(level.getDimensionTable().getId(), hierarchyDimensionTable.getId()))
				{
					found = true;
					break;
				}
			}
		}
		return found;
	}

	/** This method is used to return the analysis table that will be used by the instance.
	 * 
	 * @return AnalysisTable The analysis table for the instance.
	 *
	 */
	public AnalysisTable getAnalysisTable()
	{
		// Built once and cached; resetNames() clears it so the next call picks up a new cube name.
		if (analysisTable == null)
		{
			/** 
			 * Create a separate AnalysisTable for the instance, based on the
			 * model's summary analysis table and named after the cube.
			 */
			AnalysisTable summaryAnalysis = super.getModel().getAnalysisTable();
			
			// The copy takes the summary table's repository, librefs, measures and periods but is
			// named after this report's cube.
			this.analysisTable =  new AnalysisTable(super.getModel(), summaryAnalysis.getRepositoryId(), summaryAnalysis.getLibrefName(), 
					this.getCubeName(), summaryAnalysis.getOutputLibrefName());
			
			this.analysisTable.setMeasures(summaryAnalysis.getMeasures());
			this.analysisTable.setPeriods(summaryAnalysis.getPeriods());
		}
		return analysisTable;
	}
	

	/**
	 * Returns the collection of DetailReportUpgrades used by the instance.
	 * 
	 * @return Set The collection of upgrades used by the instance.
	 */
	public Set getupGrades()
	{
		return this.upgrades;
	}
	/**
	 * Sets the collection of DetailReportUpgrades used by the instance.
	 * 
	 * @param detailRptUpgrades The collection of DetailReportUpgrades to use 
	 * in the instance.  An empty set indicates that the pre-upgrade usage 
	 * of the report is to be adhered to, on a column by column basis.
	 */
	public void setupGrades(Set detailRptUpgrades)
	{
		this.upgrades = detailRptUpgrades;
	}


	/*
	 * generate a SAS dataset / cube name for this report
	 */
	public static String generateCubeName()
	{
		// Builds "PM_" plus the user name, capped at 16 characters, then appends up to 16 clock
		// digits, staying within 32 characters. For user "DOM\\j.smith" the user part becomes
		// "j.smith", which is filtered to "PM_jsmith", giving for example
		// "PM_jsmith1700000000000".
		String uniqueSASName = "";

		// get name from username value within login
		IServer server = ServerConnection.getServer();
		IConnectionInfo connectionInfo = server.getConnectionInfo();
		String userName = connectionInfo.getUsername();
		
		// compute number of characters for each part of the dataset name
		int firstNameLength = 16;
		int secondNameLength = 32 - firstNameLength;
		
		// do we have a domain\account login ?
		if (userName.indexOf("\\") >= 0)
			userName = userName.substring(userName.indexOf("\\")  + 1);
		
		// do we have a username@domain login ?
		userName = userName.replace('@', '_');
		
		String tempName = "PM_" + userName.trim();
		// SAS names are only allowed to contain letters or numbers 
		// - we filter in the whole of the username if this gives a valid SAS name.
		// - if not, we filter out any other characters and limit the length
		if (ModelUtil.validSASLength(tempName, firstNameLength))
		{
			uniqueSASName = tempName;
		}
		else
		{
			tempName = "PM_";
			uniqueSASName = tempName;
			for (int iCh = 0; iCh < userName.length(); iCh++)
			{
				char ch = userName.charAt(iCh);
				if (Character.isLetterOrDigit(ch))
				{
					tempName += ch;
					// Characters are added one at a time until the length check fails, so the user
					// part is cut off rather than rejected.
					if (ModelUtil.validSASLength(tempName, firstNameLength))
						uniqueSASName += ch;
					else
						break;
				}
			}
		}
		
		// slice up the system clock to give us a unique set of letters / numbers
		// This ensures that cube names are unique if a user creates profitability rule detail reports
		long time = System.currentTimeMillis();
		// Names are unique only while no two are generated in the same millisecond.
		String timeString = Long.toString(time);
		
		if (timeString.length() > secondNameLength)
			timeString = timeString.substring(0, secondNameLength);
		
		// both parts together fit within 32 characters
		uniqueSASName += timeString;
		return uniqueSASName;
	}

	/**
	 * Check that all active dimensional level names are unique across the whole rule
	 * and return a list of the duplicates suitable for display in a meaningful error
	 * message.
	 * @return list of any duplicate names
	 */
	public Collection getDuplicateLevelNames() throws ProfitabilityManagementException 
	{
		Collection duplicateLevelNames = new ArrayList();
		Collection levelNames          = new ArrayList();
		Iterator iDimensionLevel = this.dimensionLevels.iterator();
		
		while (iDimensionLevel.hasNext())
		{
			// for each DetailReportDimensionLevel ...
			//

			DetailReportDimensionLevel dimensionLevel = (DetailReportDimensionLevel)iDimensionLevel.next();
		
			// get details of dimension from DetailReportDimensionLevel
			//

			DimensionTable dimension = dimensionLevel.getDimensionTable();
			String lowestLevel = dimensionLevel.getColumnName();
		
			// get the complete list of dimension levels. Note that the column name may not refer
			// to the lowest level so we may get more levels here than are used in the rule...
			//

			Iterator iColumn = dimension.getLevelColumns().iterator();
		
			// iterate through the list of levels remembering all the names and reporting the
			// duplicates ...
			//
			while (iColumn.hasNext())
			{
				Column column = (Column)iColumn.next();
				// Names are collected in upper case so duplicates are found regardless of case,
				// while the reported name keeps its original case.
				String columnName = column.getSasColumnName().toUpperCase();

				// A level whose name equals its own dimension's name also counts as a duplicate,
				// even when it is the first time that name is seen.
				if (((levelNames.contains(columnName)) || (columnName.equalsIgnoreCase(dimension.getName()))) )
				{
					duplicateLevelNames.add(column.getSasColumnName());
				}
				else
				{
					levelNames.add(columnName);
				}

				// Stop when the lowest level for the dimension has been reached.
				//
				if (columnName.equalsIgnoreCase(lowestLevel))
					break;
			}
		}
		return duplicateLevelNames;
	}
	
	/**
	 * Find the column specification that is furthest down the hierarchy (closest to
	 * the leaf level of the hierarchy) that is required by any of the levels in
	 * this report.
	 * This is need to derive the lowest level of output required for a profit level.
	 *
	 * @return the column specification of the highest column
	 */
	public Column getHighestLevelRequired() throws ProfitabilityManagementException
	{
		return super.getHighestLevelRequired();
	}

	/**
	 * Adds a dimension level for the dimension table and level column passed in.
	 */
	public void addDimensionLevel(DimensionTable dimension, String levelName)
	{
		String level = levelName;
		
		dimensionLevels.add(new DetailReportDimensionLevel(this, dimension, level));
	}
	

	/**
	 * Removes the dimension level whose dimension table name matches that of the level passed in.
	 */
	public void removeDimensionLevel(Object removeDimensionLevel) throws ProfitabilityManagementException
	{
		for (Iterator iDimensionLevel = dimensionLevels.iterator(); iDimensionLevel.hasNext(); )
		{
			DetailReportDimensionLevel dimensionLevel = (DetailReportDimensionLevel)iDimensionLevel.next();
			DetailReportDimensionLevel removeLevel = (DetailReportDimensionLevel)removeDimensionLevel;
					
			if (dimensionLevel.getDimensionTableName().equalsIgnoreCase(removeLevel.getDimensionTableName()))
			{
				// Removing through the set rather than the iterator is safe only because the loop
				// breaks at once; only the first match is removed.
				dimensionLevels.remove(dimensionLevel);
				break;
			}
		}
	}

	/**
	 * Replaces the dimension level of the old table with one for the new table.
	 * 
	 * @param oldTable
	 * @param newTable
	 * @throws ProfitabilityManagementException
	 */
	public void updateReportHierarchy(DimensionTable oldTable, DimensionTable newTable) throws ProfitabilityManagementException
	{
		for (Iterator iDimensionLevel = dimensionLevels.iterator(); iDimensionLevel.hasNext(); )
		{
			DetailReportDimensionLevel dimensionLevel = (DetailReportDimensionLevel)iDimensionLevel.next();
			
			// remove old dimension level based on the old summary reference column
			if (dimensionLevel.getDimensionTableName().equalsIgnoreCase(oldTable.getSasTableName()))
			{
				dimensionLevels.remove(dimensionLevel);
				break;
			}
		}
		// add the new report hierarchy as the drill-on-drill-off column
		this.addDimensionLevel(newTable, this.getHighestLevelRequired().getSasColumnName());
	}

	/**
	 * Lowers the report hierarchy dimension level to the highest level required, if needed.
	 */
	public void updateReportHierarchyLevel() throws ProfitabilityManagementException
	{
		DetailReportDimensionLevel dimensionLevel = null;
		for (Iterator iDimensionLevel = dimensionLevels.iterator(); iDimensionLevel.hasNext(); )
		{
			DetailReportDimensionLevel candidateLevel = (DetailReportDimensionLevel)iDimensionLevel.next();
			// If no level matches, dimensionLevel stays null and no adjustment is made.
			if (candidateLevel.getDimensionTableName().equalsIgnoreCase(
					this.getReportHierarchy().getDimensionTable().getSasTableName()))
			{
				dimensionLevel = candidateLevel;
				break;
			}
		}

		if (dimensionLevel != null)
		{
			DimensionTable table = this.getReportHierarchy().getDimensionTable();
			
			Collection levelColumns = table.getLevelColumns();
			Column highestLevel = this.getHighestLevelRequired();
			Column currentLevel = dimensionLevel.getColumn();
			
			/** Make sure that the Report Hierarchy column is the lowest of all summary reference, and hierarchy columns
			 * Note that this is typically going to be the report hierarchy. If any of the ratio / value / cost
			 * objects for example went further, then this report hierarchy needs to be increased to suit the deepest, 
			 * rather than the summary reference column.
			 */
			int currentLevelNumber = 0;
			int highestLevelNumber = 0;
			int columnNumber = 0;
			for (Iterator iColumns = levelColumns.iterator(); iColumns.hasNext(); )
			{
				Column column = (Column)iColumns.next();
				if (column.compareTo(highestLevel) == 0)
				{
					highestLevelNumber = columnNumber;
				}
				if (column.compareTo(currentLevel) == 0)
				{
					currentLevelNumber = columnNumber;
				}
				columnNumber++;
			}
			// A higher index means a lower level, so the current column is only ever moved down,
			// never up. The column object is changed in place, so any other holder of it sees the
			// change.
			if (currentLevelNumber < highestLevelNumber)
			{
				currentLevel.setSasColumnLength(highestLevel.getSasColumnLength());
				currentLevel.setSasColumnName(highestLevel.getSasColumnName());
				currentLevel.setSasColumnType(highestLevel.getSasColumnType());
			}
		}
	}
	
	protected void setId(Integer id)
	{
		this.id = id;
	}

	public String toString()
	{
		return column;
	}
	

	/**
	 * @return Returns the layoutTable.
	 */
	public ReportLayout getReportLayout()
	{
		return layoutTable;
	}
	/**
	 * @param table The layoutTable to set.
	 */
	public void setReportLayout(ReportLayout table)
	{
		layoutTable = table;
	}
	
	/** This method is used to retrieve the reference to the original report hierarchy for the report.
	 * @return ReportHierarchy The original report hierarchy set for use by the report.
	 */
	public ReportHierarchy getOldReportHierarchy()
	{
		return oldReportHierarchy;
	}
	public void setOldReportHierarchy(ReportHierarchy hierarchy)
	{
		oldReportHierarchy = hierarchy;
	}

	/**
	 * @return Returns the reporting hierarchy to use in this report.
	 */
	public ReportHierarchy getReportHierarchy()
	{
		if (layoutTable != null)
			return layoutTable.getReportHierarchy();
		else 
			return null;
	}	
	
	/**
	 * Returns the reference to the TransactionTableColumn that the DetailReport is working 
	 * against.
	 * 
	 * @return TransactionTableColumn The instance that represents the column that
	 * the instance of this DetailReport is for.
	 */
	public TransactionTableColumn getTransactionTableColumn()
	{
		return transactionColumn;
	}
	
	/**
	 * Sets the reference to the TransactionTableColumn that the DetailReport is working 
	 * against.
	 * 
	 * @param column The instance that represents the column that the instance of this 
	 * DetailReport is for.
	 */
	public void setTransactionTableColumn(TransactionTableColumn column)
	{
		transactionColumn = column;
	}


	/** Data members for the instance. */
	private Integer       id = null;
	private String 		  column = "";
	private String 		  columnType = "N";
	private String 		  name = "";
	private String 		  serverFolder = null;
	private String 		  cubeName = "";
	private String 		  queryValue = null;
	private AnalysisTable analysisTable = null;
	private Set	  		  dimensionLevels = new TreeSet();
	private Set	  		  measures = new TreeSet();
	private Set	  		  upgrades = new TreeSet();
	private TransactionTableColumn 
	                      transactionColumn = null;
	
	/**
	 * The original report hierarchy for which the detail report was created,
	 * used to detect whether the user has selected a new hierarchy for the report.
	 */
	private ReportHierarchy
	                      oldReportHierarchy = null;
	
	/* Logger for this class. */
	private static final Log log = LogFactory.getLog(DetailReport.class);
}
