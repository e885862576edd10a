/*
 * Builds an information map object from the rows of a table queried over the app server
 * connection, then hands it to the inherited publish to be saved in a repository folder. doPublish
 * calls createMarshalObject, which names the map and then calls setColumns; setColumns reads every
 * row of the infomap table and sorts it into date filters, rank filters, category columns or
 * measure columns. m_templateInformationMap is the shared state between these steps, and
 * setColumns dereferences it, so createMarshalObject must run before it. An app server or SQL
 * exception while building is logged and makes doPublish return null.
 */
package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.solutions.itms.models.data.InformationMapXMLImporter;
import com.ralnoro.solutions.itms.models.jaxb.infomap.CategoryColumnListType;
import com.ralnoro.solutions.itms.models.jaxb.infomap.CategoryColumnType;
import com.ralnoro.solutions.itms.models.jaxb.infomap.ColumnListType;
import com.ralnoro.solutions.itms.models.jaxb.infomap.ComputedDataItemListType;
import com.ralnoro.solutions.itms.models.jaxb.infomap.DateFilterListType;
import com.ralnoro.solutions.itms.models.jaxb.infomap.DateFilterType;
import com.ralnoro.solutions.itms.models.jaxb.infomap.InformationMap;
import com.ralnoro.solutions.itms.models.jaxb.infomap.MeasureColumnListType;
import com.ralnoro.solutions.itms.models.jaxb.infomap.MeasureColumnType;
import com.ralnoro.solutions.itms.models.jaxb.infomap.ObjectFactory;
import com.ralnoro.solutions.itms.models.jaxb.infomap.RankFilterListType;
import com.ralnoro.solutions.itms.models.jaxb.infomap.RankFilterType;
import com.ralnoro.solutions.itms.models.replication.PublishTemplate;
import com.ralnoro.workspace.WsAppServer;
import com.ralnoro.workspace.WsAppServerCodeException;
import com.ralnoro.workspace.WsAppServerFailException;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Create the user-generated Aggregation table's Infomap
 * 
 */
public class PublishAdapterInfomap extends PublishTemplate {
	/**
	 * Creates every element of the information map, including the container lists filled by
	 * setColumns.
	 */
	private ObjectFactory m_objectFactory = new ObjectFactory();
	/**
	 * Null until createMarshalObject runs; doPublish passes this object to the inherited publish.
	 */
	private InformationMap m_templateInformationMap = null;
	private WsAppServer m_appServer = null;
	
	/**
	 * m_infomapTable is the table queried by setColumns; m_aggTableName names both the information
	 * map and its aggregation; m_aswConfigLevel is copied onto the map and onto every filter and
	 * column built from the rows.
	 */
	private String m_infomapTable, m_aggTableName, m_aswConfigLevel;
	
	/**
	 * Result-set columns read by name: filter rows use the Filter columns, and column rows use
	 * inputColumnName and the DataItem columns.
	 */
	private static final String INPUTCOLUMNNAME_COLUMN = "inputColumnName";
	private static final String IMCOLUMNTYPE_COLUMN = "imColumnType";
	private static final String FILTERNAME_COLUMN = "FilterName";
	private static final String FILTEREXPRESSION_COLUMN = "FilterExpression";
	private static final String FILTERDESCRIPTION_COLUMN = "FilterDescription";
	private static final String DATAITEMNAME_COLUMN = "DataItemName";
	private static final String DATAITEMDESCRIPTION_COLUMN = "DataItemDescription";

	/**
	 * Constructor for publishing an Aggregation table's Infomap
	 * @param logFileName      The log filename to log messages to
	 * @param appServer        The SAS appserver connection
	 * @param infomapTable     The infomap table name
	 * @param aggTableName     The Aggregation table name
	 * @param aswConfigLevel   The Common ASW Config Level
	 */
	public PublishAdapterInfomap (String logFileName, WsAppServer appServer, 
			String infomapTable, String aggTableName, String aswConfigLevel){
		super(logFileName);
		
		this.m_appServer = appServer;
		this.m_infomapTable = infomapTable;
		this.m_aggTableName = aggTableName;
		this.m_aswConfigLevel = aswConfigLevel;
	}
	
	/**
	 * Do the publish
	 * @param name       The name of the Infomap
	 * @param description The description of the Infomap
	 * @param folder  The folder in the metadata repository to save the Aggregation table's infomap to
	 * @return The result of the publish, or null if building the infomap failed
	 */
	@Override
	public String doPublish(String name, String description, IFolder folder) {
		logSummary(name, folder);

        // The three catch blocks act alike: print the stack trace, log FAILED with the message
        // when a log writer exists, and return null so super.doPublish is never reached.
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
        
        // Reached only after the map and all its lists were built without an app server or SQL
        // exception.
        return super.doPublish(m_templateInformationMap, ObjectFactory.class, name, description, folder);
	}
	
	@Override
	public String getTableType() {
		return "UserDefinedInfoMapTemplate";
	}

	/**
	 * Creates the java object that will be marshalled for the Infomap template metadata
	 * @throws WsAppServerFailException 
	 * @throws SQLException 
	 * @throws WsAppServerCodeException 
	 */
	public void createMarshalObject() throws WsAppServerFailException, SQLException, WsAppServerCodeException{
		if(m_logWriter != null){
			m_logWriter.print("Initializing... ");
		}
		
		// A new map is created on each call, so calling again discards lists built by an earlier
		// call.
		m_templateInformationMap = m_objectFactory.createInformationMap();
		m_templateInformationMap.setInformationMapName(m_aggTableName);
		m_templateInformationMap.setAggregationName(m_aggTableName);
		m_templateInformationMap.setASWConfigLevel(m_aswConfigLevel);

		if(m_logWriter != null){
			m_logWriter.println("DONE.");
		}
		
		// Must stay after the map is created above, because setColumns attaches its lists to
		// m_templateInformationMap.
		setColumns();
	}

	/**
	 * Obtains column and filter information and populates the java object
	 * @throws WsAppServerFailException 
	 * @throws SQLException 
	 * @throws WsAppServerCodeException 
	 */
	public void setColumns() throws WsAppServerFailException, SQLException, WsAppServerCodeException{
		if(m_logWriter != null){
			m_logWriter.println("Getting all Infomap columns and filters to publish... ");
		}
		
		//get all Infomap column and filter info 
		StringBuffer sqlStatement = new StringBuffer();
		// Every column is selected and read by name below, so extra columns in the table are
		// ignored.
		sqlStatement.append("select * from " + m_infomapTable);
		
		ResultSet rs = m_appServer.submitSQLStatement(sqlStatement.toString());

		// All containers exist before the loop, so an infomap table with no rows still yields a
		// map with empty filter and column lists.
		RankFilterListType rankFilterListType = m_objectFactory.createRankFilterListType();
		DateFilterListType dateFilterListType = m_objectFactory.createDateFilterListType();
		ColumnListType columnListType = m_objectFactory.createColumnListType();
		ComputedDataItemListType computedDataItemList = m_objectFactory.createComputedDataItemListType();
		CategoryColumnListType categoryColumnListType = m_objectFactory.createCategoryColumnListType();
		MeasureColumnListType measureColumnListType = m_objectFactory.createMeasureColumnListType();
		DateFilterType dateFilterType;
		RankFilterType rankFilterType;
		CategoryColumnType categoryColumnType;
		MeasureColumnType measureColumnType;
		
		boolean isValidRow = rs.next();
		
		while(isValidRow){
			// imColumnType must be non-null in every row, since it is trimmed before any check;
			// trimming and the case-insensitive comparisons mean surrounding blanks and letter
			// case do not affect which branch a row takes.
			String imColumnType = rs.getString(IMCOLUMNTYPE_COLUMN).trim();
			
			//check if the imColumnType is a filter
			if(imColumnType.equalsIgnoreCase(InformationMapXMLImporter.DATEFILTER)){
				// Date and rank filter rows read the same three fields, and each must be non-null
				// because each is trimmed.
				String filterName = rs.getString(FILTERNAME_COLUMN).trim();
				String filterExpression = rs.getString(FILTEREXPRESSION_COLUMN).trim();
				String filterDescription = rs.getString(FILTERDESCRIPTION_COLUMN).trim();
				
				dateFilterType = m_objectFactory.createDateFilterType();
				dateFilterType.setFilterName(filterName);
				dateFilterType.setFilterExpression(filterExpression);
				dateFilterType.setFilterDescription(filterDescription);
				dateFilterType.setASWConfigLevel(m_aswConfigLevel);
				dateFilterListType.getDateFilter().add(dateFilterType);
			}else if(imColumnType.equalsIgnoreCase(InformationMapXMLImporter.RANKFILTER)){
				String filterName = rs.getString(FILTERNAME_COLUMN).trim();
				String filterExpression = rs.getString(FILTEREXPRESSION_COLUMN).trim();
				String filterDescription = rs.getString(FILTERDESCRIPTION_COLUMN).trim();
				
				rankFilterType = m_objectFactory.createRankFilterType();
				rankFilterType.setFilterName(filterName);
				rankFilterType.setFilterExpression(filterExpression);
				rankFilterType.setFilterDescription(filterDescription);
				rankFilterType.setASWConfigLevel(m_aswConfigLevel);
				rankFilterListType.getRankFilter().add(rankFilterType);
			}else{
				// These fields are read for every row that is not a filter, before its kind is
				// checked, so even a row that is later ignored needs non-null values here or a
				// NullPointerException escapes, as doPublish does not catch it.
				String inputColumnName = rs.getString(INPUTCOLUMNNAME_COLUMN).trim();
				String dataItemName = rs.getString(DATAITEMNAME_COLUMN).trim();
				String dataItemDescription = rs.getString(DATAITEMDESCRIPTION_COLUMN).trim();
				
				// For example, a row with imColumnType "measure" lands in the measure list, while
				// a row with "Dimension" matches neither branch and adds nothing.
				if(imColumnType.equalsIgnoreCase("Category")){
					categoryColumnType = m_objectFactory.createCategoryColumnType();
					categoryColumnType.setInputColumnName(inputColumnName);
					categoryColumnType.setDataItemName(dataItemName);
					categoryColumnType.setDataItemDescription(dataItemDescription);
					categoryColumnType.setASWConfigLevel(m_aswConfigLevel);
					categoryColumnListType.getCategoryColumn().add(categoryColumnType);
				}else if(imColumnType.equalsIgnoreCase("Measure")){
					measureColumnType = m_objectFactory.createMeasureColumnType();
					measureColumnType.setInputColumnName(inputColumnName);
					measureColumnType.setDataItemName(dataItemName);
					measureColumnType.setDataItemDescription(dataItemDescription);
					measureColumnType.setASWConfigLevel(m_aswConfigLevel);
					measureColumnListType.getMeasureColumn().add(measureColumnType);
				}
			}
			
			isValidRow = rs.next();
		}
		
		// The result set is closed once every row has been read; the lists built from it are
		// already in memory.
		rs.close();
		
		// Category and measure lists are nested under one column list, while the two filter lists
		// are attached to the map directly.
		columnListType.setCategoryColumnList(categoryColumnListType);
		columnListType.setMeasureColumnList(measureColumnListType);
		
		m_templateInformationMap.setColumnList(columnListType);
		// No row populates the computed data item list, so it is always attached empty.
		m_templateInformationMap.setComputedDataItemList(computedDataItemList);
		m_templateInformationMap.setRankFilterList(rankFilterListType);
		m_templateInformationMap.setDateFilterList(dateFilterListType);		
	}
}
