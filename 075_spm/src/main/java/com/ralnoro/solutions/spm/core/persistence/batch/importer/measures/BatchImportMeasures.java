package com.ralnoro.solutions.spm.core.persistence.batch.importer.measures;

import com.ralnoro.iquery.dataretrieval.QueryConnector;
import com.ralnoro.iquery.dataretrieval.RetrievalPolicy;
import com.ralnoro.iquery.execution2.ResultSetInterface;
import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceFactory;
import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceInterface;
import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.business.BusinessQueryProperty;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.iquery.metadata.business.DataItemActionType;
import com.ralnoro.iquery.metadata.business.DataSelection;
import com.ralnoro.iquery.metadata.business.DataSelectionFactory;
import com.ralnoro.iquery.metadata.business.DataSourceTable;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchExceptionParmsBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterDatasourceBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterMetricAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.cell.BatchOperationsCellBuilder;
import com.ralnoro.solutions.spm.core.persistence.batch.element.BatchBrokerUtilElement;
import com.ralnoro.solutions.spm.core.persistence.batch.element.BatchOperationsElementBuilder;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchImporterException;
import com.ralnoro.solutions.spm.core.persistence.batch.importer.util.BatchImporterUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchCacheManager;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class BatchImportMeasures 
{
	private static Logger logger = Logger.getLogger(BatchImportMeasures.class.getName());
	
	private static final String MAP_ID								= "myID";
	private static final String SCORECARD							= "bmf.object.type.scorecard.txt";
	public static final String DATA_FILE_TYPE						= "bmf.object.input.file.import.datasource.txt";
	private static final String SCORECARDS							= "bmf.object.type.scorecards.txt";

	private static final String ELEMENT_TYPE_DESC					= "bmf.imsg.import.column.description.element.type.txt";
	private static final String	IMSG_COLUMN_NOT_FOUND				= "bmf.imsg.import.dataset.column.not.found.fmt.txt";
	private static final String UNIQUE_ID_DESC						= "bmf.imsg.import.column.description.unique.scorecard.identifier.txt";
	private static final String HIERARCHY_LEVEL_DESC				= "bmf.imsg.import.column.description.hierarchy.level.txt";
	private static final String ELEMENT_DESC						= "bmf.imsg.import.column.description.element.txt";
	private static final String ELEMENT_START_DESC					= "bmf.imsg.import.column.description.element.start.period.txt";
	private static final String ELEMENT_END_DESC					= "bmf.imsg.import.column.description.element.end.period.txt";
	private static final String METRIC_ATTR_CM_NAME					= "bmf.imsg.import.column.description.metric.attribute.name.txt";
	private static final String METRIC_ATTR_CM_VALUE				= "bmf.imsg.import.column.description.metric.attribute.value.txt";
	private static final String PERIODICITY_DESC					= "bmf.imsg.import.column.description.periodicity.txt";
	private static final String PERIOD_DESC							= "bmf.imsg.import.column.description.period.txt";
	
	private static final String EMSG_ALL_COLUMNS_BLANK				= "bmf.emsg.import.all.columns.blank.txt";
	
	/**
	 * Imports measures from a registered data source. It loads root scorecards only when scorecard
	 * data is specified, and loads the project's link names for resolving URL values into link
	 * ids.
	 */
	public static void processMeasureData(BatchImporterBean iBean, String owner, String templateId, String projectId, String cultureId, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchImporterException
	{
        InformationMap map = null;
        
        try
        {

        	// For Scorecard Measures, retrieve the rootScorecards needed to check for unique Element Names
        	if (iBean.isScorecardDataSpecified())
        	{
        		// Place the returned List into the Importer Bean
				String errorMsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.list.get.fmt", RB.getString(SCORECARDS));    			 
        		List rootScorecards = BatchOperationsUtil.getRootScorecards(projectId, operationsBroker, errorMsg);
        		iBean.setRootScorecards(rootScorecards);
        	}
        	
        	// Retrieve all links for the project and create a HashMap with the names and IDs as Key, Value Pairs.
        	List links = operationsBroker.getLinkOperation().getLinksForProject(projectId);
        	HashMap linkMap = BatchImporterUtil.generateLinksMap(links, cultureId);
        	iBean.setLinks(linkMap);
        	
        	// Create the InformationMap object needed to perform the query
    		IntelligentQueryMetadataServiceFactory iQueryFactory = new IntelligentQueryMetadataServiceFactory();
    		IntelligentQueryMetadataServiceInterface iQueryService = iQueryFactory.newService();
    		map = iQueryService.newInformationMap(operationsBroker.getSessionContextInterface());
    		map.setID(MAP_ID);

    	    DataSourceTable dsTable = BatchImporterUtil.getDatasourceReference(iBean.getMeasuresData(), map, operationsBroker.getSessionContextInterface());
    		map.addDataSource(dsTable);
    		
    		submitQuery(map, dsTable, iBean, dataBean, templateId, projectId, cultureId, owner, operationsBroker, errorBroker);
    		
        }
        catch (BatchImporterException bie)
        {
        	// The rethrown exception keeps only the message and drops the importer id and display
        	// name from the original.
        	throw new BatchImporterException(bie.getMessage());
        }
        catch (Exception e)
        {
			String emsg = RB.getString("bmf.emsg.import.processing.measure.error.txt");
			logger.error(emsg, e);
        	throw new BatchImporterException(iBean.getId(), iBean.getDisplayName(), emsg);
        }
        finally
        {
        	// Runs even when setup fails; map may still be null at this point.
        	BatchImporterUtil.closeMap(map, logger);
        }

	}
	
	/**
	 * Same flow as processMeasureData, except that the data source table comes from an
	 * unregistered data source reference, which needs the query service.
	 */
	public static void processMeasureDataUnregistered(BatchImporterBean iBean, String owner, String templateId, String projectId, String cultureId, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchImporterException
	{
		
        InformationMap map = null;
        
        try
        {
    		SessionContextInterface sessionContext = operationsBroker.getSessionContextInterface();
    		
        	// For Measures, retrieve the rootScorecards needed to check for unique Element Names
        	if (iBean.isScorecardDataSpecified())
        	{
        		// Place the returned List into the Importer Bean
				String errorMsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.list.get.fmt", RB.getString(SCORECARDS));    			 
        		List rootScorecards = BatchOperationsUtil.getRootScorecards(projectId, operationsBroker, errorMsg);
        		iBean.setRootScorecards(rootScorecards);
        	}
        	
        	// Retrieve all links for the project and create a HashMap with the names and IDs as Key, Value Pairs.
        	List links = operationsBroker.getLinkOperation().getLinksForProject(projectId);
        	HashMap linkMap = BatchImporterUtil.generateLinksMap(links, cultureId);
        	iBean.setLinks(linkMap);
        	
        	// Create the InformationMap object needed to perform the query
    		IntelligentQueryMetadataServiceFactory iQueryFactory = new IntelligentQueryMetadataServiceFactory();
    		IntelligentQueryMetadataServiceInterface iQueryService = iQueryFactory.newService();
    		map = iQueryService.newInformationMap(sessionContext);
    		map.setID(MAP_ID);

    	    DataSourceTable dsTable = BatchImporterUtil.getUnregisteredDatasourceReference(iBean.getMeasuresData(), map, iQueryService, sessionContext);
    		map.addDataSource(dsTable);
    		
    		submitQuery(map, dsTable, iBean, dataBean, templateId, projectId, cultureId, owner, operationsBroker, errorBroker);
    		
        }
        catch (BatchImporterException bie)
        {
        	throw new BatchImporterException(bie.getMessage());
        }
        catch (Exception e)
        {
			String emsg = RB.getString("bmf.emsg.import.processing.measure.error.txt");
			logger.error(emsg, e);
        	throw new BatchImporterException(iBean.getId(), iBean.getDisplayName(), emsg);
        }
        finally
        {
        	BatchImporterUtil.closeMap(map, logger);
        }
	}
	
	/**
	 * Builds the data selection, validates the mappings, runs the query and processes every row,
	 * then closes the query resources.
	 */
	private static void submitQuery(InformationMap map, DataSourceTable dsTable, BatchImporterBean iBean, BatchDataBean dataBean, String templateId, String projectId, String cultureId, String owner, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchImporterException
	{
        DataSelection dataSelection = null;
    	QueryConnector qc = null;
        ResultSet rs = null;
    	ResultSetInterface resultset = null;
    	BatchCacheBean cacheBean = dataBean.getCacheBean();
    	
		try
		{
			dataSelection = analyzeTableForMeasures(map, dsTable, iBean, dataBean, operationsBroker);
			// Unformatted data is requested so the period and date getters can parse values with
			// the configured date format.
			dataSelection.setQueryProperty(BusinessQueryProperty.RETURN_UNFORMATTED_DATA, true);
			
			// Validation runs after the analysis step, because that step sets the column-exists
			// flags that validation checks.
			BatchImportMeasuresValidate.validateMappedTableItemsForMeasures(iBean, dataBean);
			
			// retrieve query results as HashMap
			RetrievalPolicy policy = new RetrievalPolicy();
			// The query results are read below as a map keyed by the data selection ID, which must
			// be the ID used in the lookup.
			policy.setPolicyValue(0);
			qc = new QueryConnector();
			qc.setRetrievalPolicy(policy);
			try
			{
			    Map<String, ResultSetInterface> results = qc.retrieveQueryResultMap(Collections.singletonList(dataSelection));
			    resultset = results.get(dataSelection.getID());
			    rs = (ResultSet)resultset.getResultSet();
			}
			catch (Throwable th)
			{
			    logger.error(th);
			}
			
			if (logger.isDebugEnabled())
			{
				logger.debug(qc.getPhysicalQuery(dataSelection));
			}
			
			processMeasuresResultsSetLoop(iBean, rs, dataBean, owner, templateId, cultureId, projectId, cacheBean, DATA_FILE_TYPE, operationsBroker, errorBroker);			
			
		}
		catch (Exception e)
		{
			logger.error(e);
			throw new BatchImporterException(iBean.getId(), iBean.getDisplayName(), RB.getString("bmf.emsg.import.processing.measure.error.txt"));
		}
		finally
		{
			// This also closes the map; the public callers close it again in their own finally
			// blocks.
			BatchImporterUtil.closeAll(operationsBroker.getSessionContextInterface(), rs, map, qc, dataSelection, logger);
		}
	}
	
	private static DataSelection analyzeTableForMeasures(InformationMap map, DataSourceTable dsTable, BatchImporterBean iBean, BatchDataBean dataBean, OperationsObjectBroker operationsBroker) throws MetadataException
	{
        // Set up the variables needed to analyze each column
	    String dataSourceName = "";
		
		// For flat file inputs, use the name, not the location
		if (iBean.getMeasuresData().getSourceType() == 2)
		{
			if (iBean.getMeasuresData().isSbiptype())
			{
				dataSourceName = iBean.getMeasuresData().getSbipURL();
			}
			else
			{
				dataSourceName = iBean.getMeasuresData().getSpreadsheetFileName();				
			}
			
		}
		else
		{
			dataSourceName = iBean.getMeasuresData().getSbipURL();
		}

		
		
        // First we analyze each column in the data tables in order to understand what we are looking to import to SPM
		
		// Iterate through each column to determine what we will do
	    iterateThroughMeasuresColumns(map, dsTable, iBean, "bmf.imsg.import.dataset.column.name.fmt.txt", dataSourceName);
				
		// Inform the user of missing columns
		notifyUserOfMissingDataColumns(iBean, dataBean, operationsBroker);

		// Create the dataItems and add them to the map
		BatchImportMeasuresUtil.addMeasureItemsToMap(iBean, map);
		
		// Create the DataSelection from the map
	    DataSelection dataSelection = DataSelectionFactory.newDataSelection(map);
	    
	    // Add the dataItems to the DataSelection
		BatchImportMeasuresUtil.addMeasureItemsToDataSelection(iBean, dataSelection);
		
		return dataSelection;
    	
    }
		
	private static void iterateThroughMeasuresColumns(InformationMap map, DataSourceTable dsTable, BatchImporterBean iBean, String msgTemplate, String dataSource) throws MetadataException
	{
	    
	    // Each column is tested against the mappings in a fixed priority order, and the first
	    // match claims it, so a column name mapped twice binds only to the earliest role.
	    List<DataItem> dataItems = map.newDataItems(dsTable);
	    
	    for (Iterator<DataItem> iter = dataItems.iterator(); iter.hasNext();)
		{
			DataItem di = iter.next();
			
        	String columnName = di.getLabel();

        	// set the usage of each item
        	di.setUsage(DataItemActionType.USAGE_DETAIL);
        	
        	String msg = "";
        	boolean found = false;
        			
        	// Log the column being analyzed
        	if (logger.isDebugEnabled())
        	{
        		msg = BatchOperationsUtil.generateInfoMsg(msgTemplate, dataSource, columnName);
        		logger.debug(msg);
        	}
        	
        	// Check for existence of Element Type column if mapped to a column
            found = BatchImportMeasuresUtil.findElementTypeColumn(columnName, iBean, di);
        	
        	// Check for existence of Scorecard Code column if mapped to only one column
        	if (!found)
        	{
        		if (iBean.isUsingScorecardCodes())
        		{
        			found = BatchImportMeasuresUtil.findScorecardCodeColumnForMeasures(columnName, iBean, di);
        		}
        		else
        		{
					found = BatchImporterUtil.findScorecardItem(iBean.getMeasureScorecards(), columnName, di);
        		}
        	}
        	
        	// Check for existence of Element column
        	if (!found)
        	{
        		found = BatchImportMeasuresUtil.findElementColumn(columnName, iBean, di);
        	}
        	
			// Check for existence of the Start Period column if mapped to a column and not using global value.
			if (!found && !iBean.isUsingGlobalStartPeriodValue())
			{
				found = BatchImportMeasuresUtil.findElementStartPeriodColumn(columnName, iBean, di);				
			}
	
			// Check for existence of the End Period column if mapped to a column and not using global value.
			if (!found && !iBean.isUsingGlobalEndPeriodValue())
			{
				found = BatchImportMeasuresUtil.findElementEndPeriodColumn(columnName, iBean, di);				
			}
        	
        	// Check for metric attribute column(s)
        	if (!found)
        	{
        		if (iBean.isMetricAttributeColumnMapped())
        		{
        			found = BatchImportMeasuresUtil.findMetricAttributeColumnMapItems(columnName, iBean, di);
        		}
        		else
        		{
        			found = BatchImportMeasuresUtil.findMetricAttributeIndividualItems(iBean.getMetricAttributes(), columnName, iBean, di);
        		}
        	}
        	
        	// Check for Periodicity column, if mapped
        	if (!found)
        	{
        		found = BatchImportMeasuresUtil.findPeriodicity(columnName, iBean, di);
        	}
        	
        	// Check for Period column
        	if (!found)
        	{
        		found = BatchImportMeasuresUtil.findPeriod(columnName, iBean, di);
        	}
        				
        	// We do not flag unused columns unless debugging
        	if (logger.isDebugEnabled() && !found)
        	{
        		msg = BatchOperationsUtil.generateInfoMsg("bmf.imsg.import.dataset.column.not.used.fmt.txt", columnName);
				logger.debug(msg);
        	}
			
		}
	    
	}
	
	private static void processMeasuresResultsSetLoop(BatchImporterBean iBean, ResultSet rs, BatchDataBean dataBean, String owner, String templateId, String cultureId, String projectId, BatchCacheBean cacheBean, String dataFileType, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchImporterException
	{
		// Read in data for each row and create the Element, if they do not exist, and Cells
		int obs = 1;
		// Shared across all rows so the scorecard hierarchy resolved for one row can be reused by
		// later rows.
		ArrayList<BatchScorecardBean> scorecardChain = new ArrayList<BatchScorecardBean>();
		
		BatchExceptionParmsBean parmsBean = new BatchExceptionParmsBean();
		parmsBean.setDataFileType(dataFileType);
		parmsBean.setColumn(SCORECARD);
				
			try
			{
				ResultSetMetaData meta = rs.getMetaData();
				
				while (rs.next())
				{
					// Observation numbers start at 1 and count every row read, including rows that
					// are skipped, so reported line numbers match the data source rows.
					errorBroker.setCurrentLineNumber(obs);
					parmsBean.setLineNumber(obs);
					
					try
					{
						processMeasuresResultsSet(iBean, rs, obs, parmsBean, cacheBean, dataBean, templateId, cultureId, projectId, scorecardChain, meta, owner, operationsBroker, errorBroker);					
					}
					catch (BatchIgnoreExceptionException bie)
					{
						BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
						BatchOperationsUtil.flagForError(dataBean);
						logger.error(bie.getMessage());
					}
										
					obs++;
				}
			}
			catch (Exception e)
			{
				logger.error(e);
				// The original cause is only logged; the rethrown exception carries no message,
				// and the caller replaces it with its own.
				throw new BatchImporterException();
			}		
		
	}
	
	/**
	 * Processes one result row: reads the mapped values, caches the lookups, resolves the
	 * scorecard and element, then builds the cells.
	 */
	private static void processMeasuresResultsSet(BatchImporterBean iBean, ResultSet rs, int obs, BatchExceptionParmsBean parmsBean, BatchCacheBean cacheBean, BatchDataBean dataBean, String templateId, String cultureId, String projectId, ArrayList<BatchScorecardBean> scorecardChain, ResultSetMetaData meta, String owner, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException
	{
		String dataFileType = parmsBean.getDataFileType();

		// Columns are read in a fixed order (element type, scorecard, element, start, end, metric
		// attributes, periodicity, period), and each getter returns the next column index to read,
		// so this order must match the column order the analysis step used when adding data items
		// to the selection.
		int column = 1;
		String currentScorecardId = null;
		String linkId = null;
		
		BatchImporterDatasourceBean dsBean = iBean.getMeasuresData();
		
		// Get the values for each of the defined columns and store into variables
		// Reset for each row
		iBean.setHasNonblankValue(false);
		
		// Check for value of Element Type if mapped to a column
		if (iBean.isElementTypeIsMappedToColumn())
		{
			column = BatchImportMeasuresUtil.getElementTypeValue(iBean, rs, column, obs, dataFileType);
		}
		
		// Check for and retrieve Scorecard value
		if (iBean.isScorecardDataSpecified())
		{
			if (iBean.isUsingScorecardCodes())
			{
	        	// Get Scorecard Code value for a unique identifier for the parent scorecard
	        	if (iBean.isScorecardCodeColumnExists())
	        	{
	        		column = BatchImporterUtil.getScorecardCodeValue(iBean, rs, column, false, obs, dataFileType);
	        	}
			}
			else
			{
				// Get the scorecard names
				column = BatchImportMeasuresUtil.getScorecardNameValuesForMeasures(iBean, rs, column, obs, dataFileType);
			}
		}
		
        // Get the element name
        column = BatchImportMeasuresUtil.getElementNameValue(iBean, rs, column, obs, dataFileType);

			
		// Check for and retrieve the Start Period value, if mapped
		if (!iBean.isUsingGlobalStartPeriodValue())
		{
			 column = BatchImportMeasuresUtil.getElementStartPeriodValue(iBean, rs, column, obs, dataFileType, dsBean.getSourceType(), dataBean.getValuesControlBean().getSdf());
		}
		
     
		// Check for and retrieve the End Period value, if mapped
		if (!iBean.isUsingGlobalEndPeriodValue())
		{
			column = BatchImportMeasuresUtil.getElementEndPeriodValue(iBean, rs, column, obs, dataFileType, dsBean.getSourceType(), dataBean.getValuesControlBean().getSdf());
		}

        
        // If mapped, get the metric attribute information (Metric Attribute Column and URL) then get the value
		// otherwise get the individually mapped metric attributes
        if (iBean.isMetricAttributeColumnMapped())
        {
        	column = BatchImportMeasuresUtil.getMetricAttributeColmapValues(iBean, rs, meta, column, obs, dataFileType);
        }
        else
        {
    		column = BatchImportMeasuresUtil.getMetricAttributeValues(iBean, rs, meta, column, obs, dataFileType);			
        }
		
		// Get the Periodicity (if mapped to a column)
        if (iBean.isPeriodicityIsMappedToColumn())
        {
		    column = BatchImportMeasuresUtil.getPeriodicityValue(iBean, rs, column, obs, dataFileType);
        }
		    
        // Get the Period value
		BatchImportMeasuresUtil.getPeriodValue(iBean, rs, column, obs, dataFileType, dsBean.getSourceType(), dataBean.getValuesControlBean().getSdf());
		
		// Skip the row if all data columns are blank.
		if (!iBean.isHasNonblankValue())
		{
        	// Thrown before anything is cached or built, so a blank row creates no element or
        	// cell; the loop logs it, flags the data bean for error and moves on to the next row.
        	throw new BatchIgnoreExceptionException(dataFileType, obs, RB.getString(EMSG_ALL_COLUMNS_BLANK));
		}
		
		// Add the objects to the cache
		cacheObjects(iBean, cacheBean, dataBean, cultureId, templateId, dataFileType, operationsBroker, errorBroker);
				
        // Determine the Current Scorecard and Scorecard Name to be set at the element level
        if (iBean.isScorecardDataSpecified())
        {
			// Only set when scorecard data is specified; otherwise currentScorecardId stays null
			// and the element is looked up by project instead.
			currentScorecardId = BatchImportMeasuresUtil.determineCurrentScorecard(iBean, projectId, cultureId, dataBean, parmsBean, scorecardChain, operationsBroker, errorBroker);        		
        }

		// Check for and retrieve the element and apply the changes 
		BatchElementBean eBean = checkElement(iBean, currentScorecardId, projectId, cultureId, dataFileType, cacheBean, operationsBroker, errorBroker);

		// Create and set the name, description
		// if it does not exist, all other data elements will be on the cells themselves
		if (!eBean.isGuidBased())
		{
			if (iBean.isCreateElements())
			{
				BatchOperationsElementBuilder.buildElement(eBean, currentScorecardId, projectId, cultureId, iBean.getElementTypeName(), owner, cacheBean, true, dataFileType, 2, operationsBroker, errorBroker);
			}
		}
		else
		{
			// Element exists, determine whether name or parent scorecard have changed
		    if (BatchImportMeasuresUtil.elementHasChanged(eBean, iBean, cacheBean, iBean.getElementTypeName()))
		    {
			    BatchOperationsElementBuilder.buildElement(eBean, currentScorecardId, projectId, cultureId, iBean.getElementTypeName(), owner, cacheBean, true, dataFileType, 2, operationsBroker, errorBroker);
		    }
		}

		
		// Determine whether we are using a Metric Attribute Column Map or are mapping directly to individual ones
		if (iBean.isMetricAttributeColumnMapped())
		{
			String linkName = iBean.getMeasuresMAColmapURLValue();
			if (!Utility.isBlank(linkName))
			{
				// The link id stays null when the URL value is blank; a name missing from the
				// project link map also yields null.
				linkId = (String)iBean.getLinks().get(linkName);
			}
			
			BatchOperationsCellBuilder.buildCellForImport(iBean.getMeasuresMAColmapValueValue(), iBean.getMeasuresMAColmapTextValue(), linkId, eBean, iBean.getMeasuresMAColmapNameValue(), false, false, cacheBean, dataFileType, operationsBroker, errorBroker);
		}
		else
		{
			buildCellsFromList(iBean, eBean, cacheBean, dataFileType, dataBean, operationsBroker, errorBroker);
		}
		
	}
	
	/**
	 * When scorecard data is specified the element is looked up under the current scorecard;
	 * otherwise it is looked up under the project.
	 */
	private static BatchElementBean checkElement(BatchImporterBean iBean, String currentScorecardId, String projectId, String cultureId, String dataFileType, BatchCacheBean cacheBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException
	{
    	// Check for existence of the element and retrieve it, if found
    	BatchElementBean eBean;
	    String elementName = iBean.getMeasuresElementName();

		if (iBean.isScorecardDataSpecified())
		{
			eBean = BatchBrokerUtilElement.getElementDataFromDatabase(iBean.getMeasuresElementName(), currentScorecardId, cacheBean.getElementTypeTable().get(iBean.getElementTypeName()), cultureId, dataFileType, operationsBroker, errorBroker);
		}
    	else
    	{
			eBean = BatchBrokerUtilElement.getElementDataFromDatabase(iBean.getMeasuresElementName(), projectId, cacheBean.getElementTypeTable().get(iBean.getElementTypeName()), cultureId, dataFileType, operationsBroker, errorBroker);
    	}
    	
    	// If it does not exist, then create the new BatchElementBean with default values
    	if (eBean == null)
    	{
    		eBean = new BatchElementBean();
    		eBean.setElementName(elementName);
    	}
    	
    	
    	return eBean;
		
	}
	
	private static void buildCellsFromList(BatchImporterBean iBean, BatchElementBean eBean, BatchCacheBean cacheBean, String dataFileType, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
	{
		// Each metric attribute builds its own cell, and a failure in one is logged and flagged
		// without stopping the others on the same row.
		for (Iterator<BatchImporterMetricAttributeBean> iter = iBean.getMetricAttributes().iterator(); iter.hasNext();)
		{
			// Get each mapped column that contains the values to be added to the cell
        	BatchImporterMetricAttributeBean mBean = iter.next();
        	String linkId = null;
        	String linkName = mBean.getUrlValue();
        	if (!Utility.isBlank(linkName))
			{
				linkId = (String)iBean.getLinks().get(linkName);
			}

			try
			{
				BatchOperationsCellBuilder.buildCellForImport(mBean.getValue(), mBean.getTextColumnValue(), linkId, eBean, mBean.getName(), false, false, cacheBean, dataFileType, operationsBroker, errorBroker);
			}
			catch (BatchIgnoreExceptionException bie)
			{
				BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
				BatchOperationsUtil.flagForError(dataBean);
				logger.error(bie.getMessage());
			}

		
		}
		
		
	}
	
	private static void cacheObjects(BatchImporterBean iBean, BatchCacheBean cacheBean, BatchDataBean dataBean, String cultureId, String templateId, String dataFileType, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException
	{
		
		// Cache each of the following objects, in order
		
		// Element Type
		BatchCacheManager.cacheElementType(iBean.getElementTypeName(), cacheBean, cultureId, templateId, dataBean, dataFileType, operationsBroker, errorBroker);		

		// Periodicity (it is required in the cached value for the start and end dates)
		BatchCacheManager.cachePeriodTypeByPeriodName(iBean.getPeriodicityName(), dataFileType, errorBroker.getCurrentLineNumber(), cacheBean);
		
		// Element Start Date
		if (!iBean.isUsingGlobalStartPeriodValue())
		{
			BatchCacheManager.cacheDateTimeStartPeriod(iBean.getMeasuresElementStartPeriodValue(), dataBean.getValuesControlBean().getDatePattern(), dataBean.getValuesControlBean().getSdf(), cacheBean, cacheBean.getCurrentPeriodType(), "bmf.object.input.file.import.txt", "bmf.header.period.start.txt", errorBroker);
		}

		// Element End Date
		if (!iBean.isUsingGlobalEndPeriodValue())
		{
			BatchCacheManager.cacheDateTimeEndPeriod(iBean.getMeasuresElementEndPeriodValue(), dataBean.getValuesControlBean().getDatePattern(), dataBean.getValuesControlBean().getSdf(), cacheBean, cacheBean.getCurrentPeriodType(), "bmf.object.input.file.import.txt", "bmf.header.period.end.txt", errorBroker);
		}
		
		// Column Definition used by the Metric Attribute Column Map
		if (iBean.isMetricAttributeColumnMapped())
		{
			BatchCacheManager.cacheColumnDefinition(iBean.getMeasuresMAColmapNameValue(), templateId, cultureId, cacheBean, dataFileType, operationsBroker, errorBroker);
		}
		
		// Date Time value for the Period - this will be updated during processing as this can change across rows in the data
		BatchCacheManager.cacheDateTimePeriod(iBean.getPeriodValue(), dataBean.getValuesControlBean().getDatePattern(), dataBean.getValuesControlBean().getSdf(), cacheBean, cacheBean.getCurrentPeriodType(), "bmf.object.input.file.import.txt", "bmf.header.date.value.txt", errorBroker);

	}	

	/**
	 * Writes one message for each mapped but absent column to the debug log and to the output
	 * file; it never throws, so a missing column is not rejected here.
	 */
	private static void notifyUserOfMissingDataColumns(BatchImporterBean iBean, BatchDataBean dataBean, OperationsObjectBroker operationsBroker)
	{
		String msg = "";
		
		// Element Type
		if (iBean.isElementTypeIsMappedToColumn())
		{
			if (!iBean.isElementTypeColumnExists())
			{
				msg = BatchOperationsUtil.generateInfoMsg(IMSG_COLUMN_NOT_FOUND, iBean.getElementTypeColumn(), RB.getString(ELEMENT_TYPE_DESC));
				logger.debug(msg);
				BatchOperationsUtil.logMessage(msg, operationsBroker.getOutputFileBroker());
			}
		}
		
		if (iBean.isUsingScorecardCodes())
		{
			if (!iBean.isScorecardCodeColumnExists())
			{
				msg = BatchOperationsUtil.generateInfoMsg(IMSG_COLUMN_NOT_FOUND, iBean.getMeasuresScorecardColumnName(), RB.getString(UNIQUE_ID_DESC));
				logger.debug(msg);
				BatchOperationsUtil.logMessage(msg, operationsBroker.getOutputFileBroker());
			}			
		}
		else
		{
			// loop through the hierarchy columns individually, reporting missing hierarchy columns
			BatchImporterScorecardBean sBean;
			for (Iterator<BatchImporterScorecardBean> iter = iBean.getMeasureScorecards().iterator(); iter.hasNext();)
			{
				sBean = iter.next();
				if (!sBean.isColumnExists())
				{
					msg = BatchOperationsUtil.generateInfoMsg(IMSG_COLUMN_NOT_FOUND, sBean.getColumnName(), RB.getString(HIERARCHY_LEVEL_DESC));
					logger.debug(msg);
					BatchOperationsUtil.logMessage(msg, operationsBroker.getOutputFileBroker());
				}
			}
		}
		if (!iBean.isElementColumnExists())
		{
			msg = BatchOperationsUtil.generateInfoMsg(IMSG_COLUMN_NOT_FOUND, iBean.getMeasuresElementColumnName(), RB.getString(ELEMENT_DESC));
			logger.debug(msg);
			BatchOperationsUtil.logMessage(msg, operationsBroker.getOutputFileBroker());
		}
		if (!iBean.isUsingGlobalStartPeriodValue())
		{
			if (!iBean.isElementStartPeriodColumnExists())
			{
				msg = BatchOperationsUtil.generateInfoMsg(IMSG_COLUMN_NOT_FOUND, iBean.getMeasuresElementStartPeriodColumn(), RB.getString(ELEMENT_START_DESC));
				logger.debug(msg);
				BatchOperationsUtil.logMessage(msg, operationsBroker.getOutputFileBroker());
			}
		}
		if (!iBean.isUsingGlobalEndPeriodValue())
		{
			if (!iBean.isElementEndPeriodColumnExists())
			{
				msg = BatchOperationsUtil.generateInfoMsg(IMSG_COLUMN_NOT_FOUND, iBean.getMeasuresElementEndPeriodColumn(), RB.getString(ELEMENT_END_DESC));
				logger.debug(msg);
				BatchOperationsUtil.logMessage(msg, operationsBroker.getOutputFileBroker());
			}
		}
		if (iBean.isMetricAttributeColumnMapped())
		{
			if (!iBean.isMetricAttributeColumnMapNameExists())
			{
				msg = BatchOperationsUtil.generateInfoMsg(IMSG_COLUMN_NOT_FOUND, iBean.getMeasuresMAColmapName(), RB.getString(METRIC_ATTR_CM_NAME));
				logger.debug(msg);
				BatchOperationsUtil.logMessage(msg, operationsBroker.getOutputFileBroker());
			}
			if (!iBean.isMetricAttributeColumnMapValueExists())
			{
				// Both metric attribute column-map messages name the same column-map name; only
				// the description text differs.
				msg = BatchOperationsUtil.generateInfoMsg(IMSG_COLUMN_NOT_FOUND, iBean.getMeasuresMAColmapName(), RB.getString(METRIC_ATTR_CM_VALUE));
				logger.debug(msg);
				BatchOperationsUtil.logMessage(msg, operationsBroker.getOutputFileBroker());
			}			
		}
		else
		{
			// loop through the Metric Attributes, reporting missing ones
			BatchImporterMetricAttributeBean mBean;
			for (Iterator<BatchImporterMetricAttributeBean> iter2 = iBean.getMetricAttributes().iterator(); iter2.hasNext();)
			{
				mBean = iter2.next();
				if (!mBean.isValuesColumnExists())
				{
					msg = BatchOperationsUtil.generateInfoMsg(IMSG_COLUMN_NOT_FOUND, mBean.getValuesColumnName(), RB.getString(METRIC_ATTR_CM_VALUE));
					logger.debug(msg);
					BatchOperationsUtil.logMessage(msg, operationsBroker.getOutputFileBroker());
				}
			}
		}
		if (iBean.isPeriodicityIsMappedToColumn())
		{
			if (!iBean.isPeriodicityColumnExists())
			{
				msg = BatchOperationsUtil.generateInfoMsg(IMSG_COLUMN_NOT_FOUND, iBean.getPeriodicityColumn(), RB.getString(PERIODICITY_DESC));
				logger.debug(msg);
				BatchOperationsUtil.logMessage(msg, operationsBroker.getOutputFileBroker());
			}
		}
		if (!iBean.isPeriodColumnExists())
		{
			msg = BatchOperationsUtil.generateInfoMsg(IMSG_COLUMN_NOT_FOUND, iBean.getPeriodColumn(), RB.getString(PERIOD_DESC));
			logger.debug(msg);
			BatchOperationsUtil.logMessage(msg, operationsBroker.getOutputFileBroker());
		}
	}
	
}
