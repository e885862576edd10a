package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.solutions.itms.models.jaxb.summary.ClassColumnListType;
import com.ralnoro.solutions.itms.models.jaxb.summary.ClassColumnType;
import com.ralnoro.solutions.itms.models.jaxb.summary.ColumnListType;
import com.ralnoro.solutions.itms.models.jaxb.summary.IDColumnListType;
import com.ralnoro.solutions.itms.models.jaxb.summary.IDColumnType;
import com.ralnoro.solutions.itms.models.jaxb.summary.ObjectFactory;
import com.ralnoro.solutions.itms.models.jaxb.summary.RankColumnListType;
import com.ralnoro.solutions.itms.models.jaxb.summary.RankColumnType;
import com.ralnoro.solutions.itms.models.jaxb.summary.StatisticColumnListType;
import com.ralnoro.solutions.itms.models.jaxb.summary.StatisticColumnType;
import com.ralnoro.solutions.itms.models.jaxb.summary.SummaryAggregation;
import com.ralnoro.solutions.itms.models.replication.PublishTemplate;
import com.ralnoro.solutions.itms.models.utils.ModelsUtils;
import com.ralnoro.workspace.WsAppServer;
import com.ralnoro.workspace.WsAppServerCodeException;
import com.ralnoro.workspace.WsAppServerFailException;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Create the user-generated Aggregation table
 * 
 */
public class PublishAdapterAggregationTable extends PublishTemplate {
	/**
	 * Shared factory for every JAXB summary element this publisher builds; the same ObjectFactory
	 * class is passed to super.doPublish so the marshaller knows these types.
	 */
	private ObjectFactory m_objectFactory = new ObjectFactory();
	/**
	 * Rebuilt from scratch by each createMarshalObject call; it stays null until that call has
	 * run, so doPublish must build it before handing it to super.doPublish.
	 */
	private SummaryAggregation m_templateSummaryTable = null;
	private WsAppServer m_appServer = null;
	
	/**
	 * Every flag here is kept as a string and passed to the template as is; the four flags that
	 * setMemberValues lowercases arrive as "true"/"false" style text, never as parsed booleans.
	 */
	private String m_columnsTable, m_aggTableName, m_aggTableLabel, m_stageTableName, m_aging, m_ageLimitDays, m_agingColumn, 
	m_agingColumnType, m_cutOffTimeColumn, m_cutOffTime, m_MVSDatasetQualifier, m_duplicateCheckingColumn, m_performDuplicateChecking, m_purgeInputTable, m_purgeOnReload, m_aswConfigLevel;
	
	/**
	 * Used both when the short constructor is called and when a null or blank duplicate checking
	 * column is passed to the long one.
	 */
	private static final String DUPCHECK_COLUMN_DEFAULT = "LSTPDATE";
	private static final String AGING_DEFAULT = "true";
	private static final String DUPCHECK_DEFAULT = "true";
	private static final String PURGE_INPUT_TABLE_DEFAULT = "false";
	private static final String PURGE_ON_RELOAD_DEFAULT = "false";
	
	/**
	 * Matched case-insensitively against the columnType field of each row of the columns table; a
	 * row whose type matches none of these four is skipped without a message.
	 */
	private static final String CLASS = "CLASS";
	private static final String ID = "ID";
	private static final String RANK = "RANK";
	private static final String STATISTIC = "STATISTIC";
	
	/**
	 * Column names read from the columns table by name, so that table must expose every one of
	 * these; statisticType, weight, rankOrder and rankOver are read only for rows of the matching
	 * type.
	 */
	private static final String COLUMNTYPE_COLUMN = "columnType";
	private static final String INPUTCOLUMNNAME_COLUMN = "inputColumnName";
	private static final String OUTPUTCOLUMNLABEL_COLUMN = "outputColumnLabel";
	private static final String OUTPUTCOLUMNFORMAT_COLUMN = "outputColumnFormat";
	private static final String OUTPUTCOLUMNNAME_COLUMN = "outputColumnName";
	private static final String STATISTICTYPE_COLUMN = "statisticType";
	private static final String WEIGHT_COLUMN = "weight";
	private static final String RANKORDER_COLUMN = "rankOrder";
	private static final String RANKOVER_COLUMN = "rankOver";
	private static final String TYPE_COLUMN = "type";
	private static final String LENGTH_COLUMN = "length";

	/**
	 * Holds the code templates appended by getAggTablesAndInfomapCode; the keys used there must
	 * exist in the resource for this class.
	 */
	private static CodegenResource CR = CodegenResource.getInstance(PublishAdapterAggregationTable.class);

	/**
	 * Constructor for publishing Aggregation table to a XML file
	 * @param logFileName                  The log filename to log messages to
	 * @param appServer                    The SAS appserver connection
	 * @param columnsTable                 The columns table name
	 * @param aggTableName                 The Aggregation table name
	 * @param aggTableLabel                The Aggregation table label
	 * @param stageTableName               The Aggregation stage table name
	 * @param ageLimitDays				   The Age-limit for data
	 * @param agingColumn            	   The Aging Column
	 * @param agingColumnType              The data type for the aging column
	 * @param cutOffTimeColumn             The Aging Constant Column
	 * @param cutOffTime            	   The Aging Constant
	 * @param MVSDatasetQualifier          The MVS dataset qualifier
	 * @param aswConfigLevel               The Common ASW Config Level
	 */
	public PublishAdapterAggregationTable (String logFileName, WsAppServer appServer, 
			String columnsTable, String aggTableName, String aggTableLabel, String stageTableName, String ageLimitDays, String agingColumn, 
			String agingColumnType, String cutOffTimeColumn, String cutOffTime, 
			String MVSDatasetQualifier, String aswConfigLevel) {
		super(logFileName);
		// The short constructor always turns aging and duplicate checking on and both purges off,
		// and uses LSTPDATE as the duplicate checking column.
		setMemberValues(logFileName, appServer, columnsTable, aggTableName, aggTableLabel, stageTableName, AGING_DEFAULT, ageLimitDays, agingColumn, 
				agingColumnType, cutOffTimeColumn, cutOffTime, MVSDatasetQualifier, aswConfigLevel, DUPCHECK_COLUMN_DEFAULT, DUPCHECK_DEFAULT, 
				PURGE_INPUT_TABLE_DEFAULT, PURGE_ON_RELOAD_DEFAULT);
	}
	
	/**
	 * Constructor for publishing Aggregation table to a XML file
	 * @param logFileName                  The log filename to log messages to
	 * @param appServer                    The SAS appserver connection
	 * @param columnsTable                 The columns table name
	 * @param aggTableName                 The Aggregation table name
	 * @param aggTableLabel                The Aggregation table label
	 * @param stageTableName               The Aggregation stage table name
	 * @param aging						   Flag indicating this Aggregation table has data aging
	 * @param ageLimitDays				   The Age-limit for data
	 * @param agingColumn            	   The Aging Column
	 * @param agingColumnType              The data type for the aging column
	 * @param cutOffTimeColumn             The Aging Constant Column
	 * @param cutOffTime            	   The Aging Constant
	 * @param MVSDatasetQualifier          The MVS dataset qualifier
	 * @param aswConfigLevel               The Common ASW Config Level
	 * @param duplicateCheckingColumn      The Duplicate checking column (default: LSTPDATE)
	 * @param performDuplicateChecking     The flag to request duplicate checking
	 * @param purgeInputTable              The flag to purge the staging table
	 * @param purgeOnReload                The flag to purge on reload
	 */
	public PublishAdapterAggregationTable (String logFileName, WsAppServer appServer, String columnsTable, 
			String aggTableName, String aggTableLabel, String stageTableName, String aging, String ageLimitDays, String agingColumn, 
			String agingColumnType, String cutOffTimeColumn, String cutOffTime, String MVSDatasetQualifier, 
			String aswConfigLevel, String duplicateCheckingColumn, String performDuplicateChecking, String purgeInputTable, 
			String purgeOnReload){
		super(logFileName);
		// A null or blank flag or duplicate checking column falls back to its default in
		// setMemberValues, so callers may pass null for any of them.
		setMemberValues(logFileName, appServer, columnsTable, aggTableName, aggTableLabel, stageTableName, aging, ageLimitDays, agingColumn, 
				agingColumnType, cutOffTimeColumn, cutOffTime, MVSDatasetQualifier, aswConfigLevel, duplicateCheckingColumn, 
				performDuplicateChecking, purgeInputTable, purgeOnReload);
	}
	
	/**
	 * Method setting the member variables to the values passed from the constructor
	 * 
	 * @param logFileName                 The log filename to log messages to
	 * @param appServer                   The SAS appserver connection
	 * @param columnsTable                The columns table name
	 * @param aggTableName                The Aggregation table name
	 * @param aggTableLabel               The Aggregation table label
	 * @param stageTableName              The Aggregation stage table name
	 * @param aging						  Flag indicating this Aggregation table has data aging
	 * @param ageLimitDays				  The Age-limit for data
	 * @param agingColumn            	  The Aging Column
	 * @param agingColumnType             The data type for the aging column
	 * @param cutOffTimeColumn            The Aging Constant Column
	 * @param cutOffTime            	  The Aging Constant
	 * @param MVSDatasetQualifier         The MVS dataset qualifier
	 * @param aswConfigLevel              The Common ASW Config Level
	 * @param duplicateCheckingColumn     The Duplicate checking column (default: LSTPDATE)
	 * @param performDuplicateChecking    The flag to request duplicate checking
	 * @param purgeInputTable             The flag to purge the staging table
	 * @param purgeOnReload               The flag to purge on reload
	 */
	private void setMemberValues(String logFileName, WsAppServer appServer, 
			String columnsTable, String aggTableName, String aggTableLabel, String stageTableName, String aging, String ageLimitDays, String agingColumn, 
			String agingColumnType, String cutOffTimeColumn, String cutOffTime, String MVSDatasetQualifier, 
			String aswConfigLevel, String duplicateCheckingColumn, String performDuplicateChecking, String purgeInputTable, 
			String purgeOnReload) {
		
		this.m_appServer = appServer;
		this.m_columnsTable = columnsTable;
		this.m_aggTableName = aggTableName;
		this.m_aggTableLabel = aggTableLabel;
		this.m_stageTableName = stageTableName;
		// Overwritten by the defaulting below; this first assignment keeps the raw value only
		// until then.
		this.m_aging = aging;
		this.m_ageLimitDays = ageLimitDays;
		this.m_agingColumn = agingColumn;
		this.m_agingColumnType = agingColumnType;
		this.m_cutOffTimeColumn = cutOffTimeColumn;
		this.m_cutOffTime = cutOffTime;
		this.m_MVSDatasetQualifier = MVSDatasetQualifier;
		this.m_aswConfigLevel = aswConfigLevel;
		
		// A null, empty or whitespace-only value counts as missing. A nonblank value is stored
		// untrimmed and in its original case, unlike the flags below.
		if(duplicateCheckingColumn != null && duplicateCheckingColumn.trim().length() > 0){
			this.m_duplicateCheckingColumn = duplicateCheckingColumn;
		}else{ //set default column
			this.m_duplicateCheckingColumn = DUPCHECK_COLUMN_DEFAULT;
		}
		
		// Flags are lowercased so "TRUE" and "true" reach the template the same way; any other
		// text, such as "yes", is stored lowercased as is.
		if(aging != null && aging.trim().length() > 0){
			this.m_aging = aging.toLowerCase();
		}else{ //set default 
			this.m_aging = AGING_DEFAULT;
		}
		
		if(performDuplicateChecking != null && performDuplicateChecking.trim().length() > 0){
			this.m_performDuplicateChecking = performDuplicateChecking.toLowerCase();
		}else{ //set default 
			this.m_performDuplicateChecking = DUPCHECK_DEFAULT;
		}
		
		if(purgeInputTable != null && purgeInputTable.trim().length() > 0){
			this.m_purgeInputTable = purgeInputTable.toLowerCase();
		}else{ //set default 
			this.m_purgeInputTable = PURGE_INPUT_TABLE_DEFAULT;
		}
		
		if(purgeOnReload != null && purgeOnReload.trim().length() > 0){
			this.m_purgeOnReload = purgeOnReload.toLowerCase();
		}else{ //set default 
			this.m_purgeOnReload = PURGE_ON_RELOAD_DEFAULT;
		}
	}
	
	/**
	 * Publishes the aggregation template table to the specified folder in the metadata repository
	 * @param name          The name of the Aggregation Table template
	 * @param description   The description of the Aggregation Table template
	 * @param folder        The folder in the metadata repository to save the Aggregation table template to
	 * @return The result of the publish, or null if building the template failed
	 */
	@Override
	public String doPublish(String name, String description, IFolder folder) {
		//Log some summary information
		logSummary(name, folder);

        // Any failure while building the object is logged and ends the publish with null, so
        // nothing partial is passed to the base publish.
        try {
			createMarshalObject();
		} catch (WsAppServerCodeException e) {
			e.printStackTrace();
			if(m_logWriter != null){
				m_logWriter.println("FAILED: " + e.getMessage());
			}
			return null;
		} catch (WsAppServerFailException e) {
			e.printStackTrace();
			if(m_logWriter != null){
				m_logWriter.println("FAILED: " + e.getMessage());
			}
			return null;
		} catch (SQLException e) {
			e.printStackTrace();
			if(m_logWriter != null){
				m_logWriter.println("FAILED: " + e.getMessage());
			}
			return null;
		}
        
        // Runs only after createMarshalObject has finished, so m_templateSummaryTable is fully
        // built here.
        return super.doPublish(m_templateSummaryTable, ObjectFactory.class, name, description, folder);
	}
	
	@Override
	public String getTableType() {
		// Tells the base publisher which kind of template this is; the infomap publisher uses its
		// own type string.
		return "UserDefinedSummaryTemplate";
	}

	private static String trimOrNull(String value) {
		return value == null ? null : value.trim();
	}

	/**
	 * Creates the java object that will be marshalled for the Aggregation template table metadata
	 * @throws WsAppServerFailException 
	 * @throws SQLException 
	 * @throws WsAppServerCodeException 
	 */
	public void createMarshalObject() throws WsAppServerFailException, SQLException, WsAppServerCodeException{
		if(m_logWriter != null){
			m_logWriter.print("Initializing... ");
		}
		
		// A new root object on each call, so calling this twice does not add the columns of the
		// first run to the second.
		m_templateSummaryTable = m_objectFactory.createSummaryAggregation();
		m_templateSummaryTable.setName(m_aggTableName);
		m_templateSummaryTable.setDescription(m_aggTableLabel);
		m_templateSummaryTable.setInputTable(m_stageTableName);
		m_templateSummaryTable.setAging(m_aging);
		m_templateSummaryTable.setAgeLimitDays(m_ageLimitDays);
		m_templateSummaryTable.setAgingColumn(m_agingColumn);
		m_templateSummaryTable.setAgingColumnType(m_agingColumnType);
		m_templateSummaryTable.setCutoffTime(m_cutOffTime);
		m_templateSummaryTable.setCutoffTimeColumn(m_cutOffTimeColumn);
		m_templateSummaryTable.setDuplicateCheckingColumn(m_duplicateCheckingColumn);
		m_templateSummaryTable.setMVSDatasetQualifier(m_MVSDatasetQualifier);
		m_templateSummaryTable.setASWConfigLevel(m_aswConfigLevel);
		// The output SAS table name is always the aggregation table name; no separate value is
		// kept for it.
		m_templateSummaryTable.setOutputSASTableName(m_aggTableName);
		m_templateSummaryTable.setPerformDuplicateChecking(m_performDuplicateChecking);
		m_templateSummaryTable.setPurgeInputTable(m_purgeInputTable);
		m_templateSummaryTable.setPurgeOnReload(m_purgeOnReload);
		
		if(m_logWriter != null){
			m_logWriter.println("DONE.");
		}
		
		// Must come after the root object is created, since setColumns attaches its column list to
		// m_templateSummaryTable.
		setColumns();
	}

	/**
	 * Obtains the summary columns from the columns table and populates the java object
	 * @throws WsAppServerFailException 
	 * @throws SQLException 
	 * @throws WsAppServerCodeException 
	 */
	public void setColumns() throws WsAppServerFailException, SQLException, WsAppServerCodeException{
		if(m_logWriter != null){
			m_logWriter.println("Getting all Aggregation columns to publish... ");
		}
		
		//get all column info stored in the columns table
		StringBuffer sqlStatement = new StringBuffer();
		// The table name is put into the SQL text unquoted, so m_columnsTable must be a valid
		// table reference for the SAS server.
		sqlStatement.append("select * from " + m_columnsTable);
		
		ColumnListType columnListType = m_objectFactory.createColumnListType();

		ResultSet rs = m_appServer.submitSQLStatement(sqlStatement.toString());

		ClassColumnType classColumnType;
		IDColumnType idColumnType;
		RankColumnType rankColumnType;
		StatisticColumnType statColumnType;
		
		ClassColumnListType classColumnListType = m_objectFactory.createClassColumnListType();
		IDColumnListType idColumnListType = m_objectFactory.createIDColumnListType();
		RankColumnListType rankColumnListType = m_objectFactory.createRankColumnListType();
		StatisticColumnListType statisticColumnListType = m_objectFactory.createStatisticColumnListType();
		
		// With no rows, the loop never runs and all four column lists are still attached, just
		// empty.
		boolean isValidRow = rs.next();
		
		while(isValidRow){
			// The type and name columns read here are trimmed without a null check, so a missing
			// value in any of these fields of any row throws NullPointerException and the publish
			// returns null only if that exception is caught by a caller. A missing label or format
			// stays null.
			String columnType = rs.getString(COLUMNTYPE_COLUMN).trim();
			String inputColumnName = rs.getString(INPUTCOLUMNNAME_COLUMN).trim();
			String outputColumnName = rs.getString(OUTPUTCOLUMNNAME_COLUMN).trim();
			String outputColumnLabel = trimOrNull(rs.getString(OUTPUTCOLUMNLABEL_COLUMN));
			String outputColumnFormat = trimOrNull(rs.getString(OUTPUTCOLUMNFORMAT_COLUMN));
			String type = rs.getString(TYPE_COLUMN).trim();
			// getInt returns 0 for a missing value, which the check below turns into the default
			// length.
			int length = rs.getInt(LENGTH_COLUMN);
			
			//use a default length of 8 when no positive length is recorded
			if(length <= 0)
				length = 8;
			
			// Rows are kept in the order the result set returns them within each type list;
			// duplicate rows are added twice.
			if(columnType.equalsIgnoreCase(CLASS)){
				classColumnType = m_objectFactory.createClassColumnType();
				classColumnType.setInputColumnName(inputColumnName);
				classColumnType.setOutputColumnName(outputColumnName);
				classColumnType.setOutputColumnLabel(outputColumnLabel);
				// Only an exact, uppercase "C" is read as Character; anything else, including "c"
				// or blank, becomes Numeric.
				classColumnType.setOutputColumnType(type.equals("C") ? "Character" : "Numeric");
				// The length is stored as text, for example 0 or -3 becomes "8" and 12 stays "12".
				classColumnType.setOutputColumnLength("" + length);
				classColumnType.setOutputColumnFormat(outputColumnFormat);
				classColumnType.setASWConfigLevel(m_aswConfigLevel);
				classColumnListType.getClassColumn().add(classColumnType);
			}else if(columnType.equalsIgnoreCase(ID)){
				idColumnType = m_objectFactory.createIDColumnType();
				idColumnType.setInputColumnName(inputColumnName);
				idColumnType.setOutputColumnName(outputColumnName);
				idColumnType.setOutputColumnLabel(outputColumnLabel);
				idColumnType.setOutputColumnType(type.equals("C") ? "Character" : "Numeric");
				idColumnType.setOutputColumnLength("" + length);
				idColumnType.setOutputColumnFormat(outputColumnFormat);
				idColumnType.setASWConfigLevel(m_aswConfigLevel);
				idColumnListType.getIDColumn().add(idColumnType);
			}else if(columnType.equalsIgnoreCase(STATISTIC)){
				String statisticType = rs.getString(STATISTICTYPE_COLUMN).trim();
				// A missing weight stays null; a null or empty weight is then left unset on the
				// element rather than written as blank.
				String weight = trimOrNull(rs.getString(WEIGHT_COLUMN));
				statColumnType = m_objectFactory.createStatisticColumnType();
				statColumnType.setInputColumnName(inputColumnName);
				statColumnType.setOutputColumnName(outputColumnName);
				statColumnType.setOutputColumnLabel(outputColumnLabel);
				statColumnType.setOutputColumnFormat(outputColumnFormat);
				statColumnType.setOutputColumnType(type.equals("C") ? "Character" : "Numeric");
				statColumnType.setOutputColumnLength("" + length);
				statColumnType.setStatisticType(statisticType);
				// Only a nonblank weight is written, so the element carries no weight when the
				// field is empty.
				if(ModelsUtils.isNotNullAndEmpty(weight)){
					statColumnType.setWeight(weight);
				}
				statColumnType.setASWConfigLevel(m_aswConfigLevel);
				statisticColumnListType.getStatisticColumn().add(statColumnType);
			}else if(columnType.equalsIgnoreCase(RANK)){
				String rankOrder = rs.getString(RANKORDER_COLUMN).trim();
				String rankOver = rs.getString(RANKOVER_COLUMN).trim();
				
				rankColumnType = m_objectFactory.createRankColumnType();
				rankColumnType.setInputColumnName(inputColumnName);
				rankColumnType.setOutputColumnName(outputColumnName);
				rankColumnType.setOutputColumnLabel(outputColumnLabel);
				rankColumnType.setOutputColumnType(type.equals("C") ? "Character" : "Numeric");
				rankColumnType.setOutputColumnLength("" + length);
				rankColumnType.setRankOrder(rankOrder);
				rankColumnType.setRankOver(rankOver);
				rankColumnType.setASWConfigLevel(m_aswConfigLevel);
				rankColumnListType.getRankColumn().add(rankColumnType);
			}
			
			isValidRow = rs.next();
		}
		
		// Each list is attached even when empty, so the output always has all four column lists.
		columnListType.setClassColumnList(classColumnListType);
		columnListType.setIDColumnList(idColumnListType);
		columnListType.setStatisticColumnList(statisticColumnListType);
		columnListType.setRankColumnList(rankColumnListType);
		
		m_templateSummaryTable.setColumnList(columnListType);

        // The result set is closed only on success; if any row throws, it is left open.
        rs.close();
	}
	
	/**
	 * Method that returns the code to generate the xml for the adapter aggregation tables
	 * @param day          Whether the day tables are generated
	 * @param week         Whether the week tables are generated
	 * @param month        Whether the month tables are generated
	 * @param shift        Whether the shift tables are generated
	 * @param keymetrics   Whether the key metrics tables are generated
	 * @param adapterKey   The domain category of the adapter
	 * @return The generated code
	 */
	public static StringBuffer getAggTablesAndInfomapCode(boolean day, boolean week, boolean month, boolean shift,
			boolean keymetrics, String adapterKey) {
		StringBuffer code = new StringBuffer();

		// Each option becomes a SAS macro variable set to 1 or 0, for example day=true gives "%let
		// day = 1;". These must come before the template code so that code can use them.
		code.append("%let day = " + (day ? "1;\n" : "0;\n"))
				.append("%let week = " + (week ? "1;\n" : "0;\n"))
				.append("%let month = " + (month ? "1;\n" : "0;\n"))
				.append("%let shift = " + (shift ? "1;\n" : "0;\n"))
				.append("%let keyMetrics = " + (keymetrics ? "1;\n" : "0;\n"))
				.append("%let domainCategory = " + adapterKey + ";\n")
				.append(CR.getString("PublishAdapterAggregationTable.makeAggColumnsTablesForXML"))
				.append(CR.getString("PublishAdapterAggregationTable.makeInfomapsForXML"));

		return code;
	}
}
