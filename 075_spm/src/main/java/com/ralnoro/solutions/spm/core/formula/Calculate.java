package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.EnumThresholdType;
import com.ralnoro.solutions.spm.core.ResourceMgr;
import com.ralnoro.solutions.spm.core.data.DTOCell;
import com.ralnoro.solutions.spm.core.data.DataUtil;
import com.ralnoro.solutions.spm.core.listeners.ThresholdEventMessage;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.domain.CellValue;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.UserCellThreshold;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Interval;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Range;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.RangeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.UserCellThresholdOperation;
import com.ralnoro.solutions.spm.core.services.SPMYagaCache;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.time.TimePeriod;
import com.ralnoro.solutions.spm.core.time.TimePeriodUtil;
import com.ralnoro.solutions.spm.core.time.TimePeriods;
import com.ralnoro.solutions.spm.core.util.CoreHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Calculates the formula cells of projects, scorecards and elements,
 * stores the calculated values and sends threshold alerts for the cells.
 */

public final class Calculate {
	
	// Constructor 
	public Calculate(String sSCIEntityKey) throws ExceptionFormula {
		
		m_sciEntityKey = sSCIEntityKey;
		init();
	}
	
	// Constructor 
	public Calculate(String sSCIEntityKey, String sUserId) throws ExceptionFormula {
		
		m_sciEntityKey = sSCIEntityKey;
		m_UserId = sUserId;
		init();
	}
	
	private void init() throws ExceptionFormula {
		try {
			// A user id passed to the constructor wins. Otherwise the name in the entity's user
			// context is used, and the id stays null if there is no context.
			if (m_UserId == null) {
				UserContextInterface uci =  CoreHelper.getUserContext(m_sciEntityKey);
				if(uci != null) {
					m_UserId = uci.getName();
				}
			}
			ecop = new ElementColumnOperation(m_sciEntityKey);
			eop = new ElementOperation(m_sciEntityKey);
			rop = new RangeOperation(m_sciEntityKey);
			uctop = new UserCellThresholdOperation(m_sciEntityKey);
			
			isDebugEnabled = logger.isDebugEnabled();
			isInfoEnabled = logger.isInfoEnabled();
			m_ErrorList = new ArrayList();
		} catch(Throwable e) {
			throw new ExceptionFormula(e.getMessage(), e);
		}
	}
	
	private final static Logger logger = Logger.getLogger(Calculate.class);
	
	// Data Operations
	private ElementColumnOperation ecop;
    private UserCellThresholdOperation uctop;
    private ElementOperation eop;

	private RangeOperation rop;
	private Formula formulaEngine;
	private boolean migrateRanges;
	private boolean migrateThresholds;
	private boolean migrateVariables;
	private boolean migrateFormulas;
	private boolean bError;

	private boolean isDebugEnabled;
	private boolean isInfoEnabled;
	
	private String m_UserId;
	private List m_ErrorList;
	private String m_sciEntityKey;
	
	
	/**
	 * Process the matching element for the given period/column
	 * @param periodId
	 * @param elementId
	 * @param columnId
	 * @param languageId
	 * @param locale
     *
	 */
	public void calculateElement(String elementId, String columnId, String periodId, Locale locale, String languageId) throws ExceptionFormula {
		try {
			m_ErrorList.clear();
			formulaEngine = new Formula(m_sciEntityKey, languageId);
			if (isDebugEnabled) logger.debug("Starting calculate : element = " + elementId + " period = " + periodId + " language = " + languageId);

			//Create a map that contains all tokens that need to be calculated
			createLevel0MapForElement(elementId,columnId,periodId,locale,languageId);
			//Process this map one level at a time
			processLevels(locale,languageId);
			if (isDebugEnabled) logger.debug("CALCULATE PROCESS COMPLETED.");

		} catch(Throwable e) {
			logger.error(e);
			throw new ExceptionFormula(e.getMessage(), e);
		}
    }
	
	/** 
	 * Process a list of element cells.
	 * @param elementColumns A list of ElementColumn objects
	 * @param locale
	 * @param languageId  
     *
	 */
	public void calculateElements(List elementColumns, Locale locale, String languageId) throws ExceptionFormula {
		try {
			m_ErrorList.clear();
			formulaEngine = new Formula(m_sciEntityKey, languageId);
			if (isDebugEnabled) logger.debug("Starting calculate for list of elements : language = " + languageId);
			
			createLevel0MapForElements(elementColumns);
			processLevels(locale,languageId);
			if (isDebugEnabled) logger.debug("CALCULATE PROCESS COMPLETED.");
		}catch(Throwable e) {
		logger.error(e);
		throw new ExceptionFormula(e.getMessage(), e);
		}
	}	
	
	/** 
	 * Process for a list of formula IDs.
	 * @param changedFormulas
	 * @param latestMeasureModifiedDate  
     *
	 */
	public void calculateMeasureUpdates(List changedFormulas, Date latestMeasureModifiedDate) throws ExceptionFormula {
		try {
			m_ErrorList.clear();
			formulaEngine = new Formula(m_sciEntityKey, null);
			if (isDebugEnabled) logger.debug("Starting calculate for measure updates : modified date = " + latestMeasureModifiedDate);
			long start = System.currentTimeMillis();
			// find all the columns that use this measure
			List elementColumns = ecop.getElementColumnsForFormulas(changedFormulas);

			//Create a map that contains all tokens that need to be calculated
			createLevel0MapForElements(elementColumns);
			//Process this map one level at a time
			processLevels(Locale.getDefault(),null);
			if (isDebugEnabled) logger.debug("CALCULATE PROCESS COMPLETED.");

			// update the recalc dates
			updateSpmProjectRecalcDates(latestMeasureModifiedDate);
			
			if (isDebugEnabled) logger.debug(" Total Calculate time: " +(System.currentTimeMillis() - start)+ " ms ");
		}catch(Throwable e) {
			logger.error(e);
			throw new ExceptionFormula(e.getMessage(), e);
		}
	}	

	/**
	 * Calculates formula values for a data range
	 * and updates the cells that contain formulas.
	 * @param projectId
	 * @param startDate
     * @param endDate
     * @param migrateCells
     * @param  removeMigratedCells
     * @param  languageId
     * @param locale
     *
	 *
	 */
	public List calculateProject(String projectId, Date startDate, Date endDate, boolean migrateCells, boolean removeMigratedCells, Locale locale,  String languageId ){
		
		try {
			if (isDebugEnabled) logger.debug("Starting calculate : project = " + projectId + " start = " + startDate + " end = " + endDate + " migrateCells = " + migrateCells + " removeMigratedCells = " + removeMigratedCells + " language = " + languageId);
			long start = System.currentTimeMillis();
			formulaEngine = new Formula(m_sciEntityKey, languageId);
			m_ErrorList.clear();
			
			// Migration runs before the level map is built, so the formula ids it stores are in
			// the cell values that the calculation reads.
			if (migrateCells) migrateMultiPeriod(projectId, startDate, endDate, removeMigratedCells, locale, languageId);
				
			//Create a map that contains all tokens that need to be calculated for all periods
			createLevel0MapForProject(projectId,startDate,endDate,locale,languageId);
			//Process this map one level at a time
			processLevels(locale,languageId);
			// The project's recalculate date is set only after all periods have been processed
			// without an exception.
			updateProjectLastRecalcDate(projectId);
			if (isInfoEnabled) logger.info("CALCULATE PROCESS COMPLETED.");
			if (isDebugEnabled) logger.debug(" Total Calculate time: " +(System.currentTimeMillis() - start)+ " ms ");
		} catch(Throwable e) {
		    // These calculateProject and calculateScorecard overloads do not throw. Any failure is
		    // added to the returned error list, which is the same m_ErrorList object that the next
		    // call clears.
		    logger.error(e);
       	    m_ErrorList.add(e.getMessage());
		}
		return m_ErrorList;
	}

	/**
	 * Calculates a single period formula value for a data range
	 * and updates the cells that contain formulas.
	 * @param projectId
	 * @param periodId
     * @param migrateCells
     * @param  removeMigratedCells
     * @param  languageId
     * @param locale
     *
	 */
	public List calculateProject(String projectId, String periodId, boolean migrateCells, boolean removeMigratedCells, Locale locale,  String languageId ){
		try {
			if (isDebugEnabled) logger.debug("Starting calculate : project = " + projectId + " period = " + periodId + " migrateCells = " + migrateCells + " removeMigratedCells = " + removeMigratedCells + " language = " + languageId);
			long start = System.currentTimeMillis();
			formulaEngine = new Formula(m_sciEntityKey, languageId);
			m_ErrorList.clear();
			
			if (migrateCells) migrateSinglePeriod(projectId, periodId, removeMigratedCells, locale, languageId);

			//Create a map that contains all tokens that need to be calculated for all periods
			createLevel0MapForProject(projectId,periodId,locale,languageId);
			//Process this map one level at a time
			processLevels(locale,languageId);
			updateProjectLastRecalcDate(projectId);
			if (isInfoEnabled) logger.info("CALCULATE PROCESS COMPLETED.");
			if (isDebugEnabled) logger.debug(" Total Calculate time: " +(System.currentTimeMillis() - start)+ " ms ");
		} catch(Throwable e) {
		    logger.error(e);
       	    m_ErrorList.add(e.getMessage());
		}
		return m_ErrorList;
	}	


	/**
	 * Calculates the formula values of a scorecard for a single period
	 * and updates the cells that contain formulas.
	 * @param scorecardId
	 * @param periodId
     * @param locale
     * @param  languageId
	 * @param includeChildren
     *
	 */
	public List calculateScorecard(String scorecardId, String periodId, Locale locale, String languageId, boolean includeChildren ){
		try {
			if (isDebugEnabled) logger.debug("Starting calculate : scoreard = " + scorecardId + " period = " + periodId + " includeChildren = " + includeChildren + " language = " + languageId);
			long start = System.currentTimeMillis();
			formulaEngine = new Formula(m_sciEntityKey, languageId);
			m_ErrorList.clear();
			
			
			//Create a map that contains all tokens that need to be calculated for all periods
			createLevel0MapForScorecard(scorecardId,periodId,locale,languageId, includeChildren);
			//Process this map one level at a time
			processLevels(locale,languageId);
			if (isInfoEnabled) logger.info("CALCULATE PROCESS COMPLETED.");
			if (isDebugEnabled) logger.debug(" Total Calculate time: " +(System.currentTimeMillis() - start)+ " ms ");
		} catch(Throwable e) {
		    logger.error(e);
       	    m_ErrorList.add(e.getMessage());
		}
		return m_ErrorList;
	}


	/**
	 * Calculates the formula values of a scorecard for a date range
	 * and updates the cells that contain formulas.
	 * @param projectId
	 * @param scorecardId
	 * @param startDate
	 * @param endDate
     * @param locale
     * @param languageId
	 * @param includeChildren
     *
	 */
	public List calculateScorecard(String projectId, String scorecardId, Date startDate, Date endDate, Locale locale, String languageId, boolean includeChildren ){
		try {
			if (isDebugEnabled) logger.debug("Starting calculate : project = " + projectId + " scorecard = " + scorecardId + " includeChildren = " + includeChildren + " start = "+startDate+" end = "+endDate+" language = " + languageId);
			long start = System.currentTimeMillis();
			formulaEngine = new Formula(m_sciEntityKey, languageId);
			m_ErrorList.clear();
			
			
			//Create a map that contains all tokens that need to be calculated for all periods
			createLevel0MapForScorecard(projectId,scorecardId,startDate,endDate,locale,languageId, includeChildren);
			//Process this map one level at a time
			processLevels(locale,languageId);
			if (isInfoEnabled) logger.info("CALCULATE PROCESS COMPLETED.");
			if (isDebugEnabled) logger.debug(" Total Calculate time: " +(System.currentTimeMillis() - start)+ " ms ");
		} catch(Throwable e) {
		    logger.error(e);
       	    m_ErrorList.add(e.getMessage());
		}
		return m_ErrorList;
	}
	
	// Update project last recalculate date
	private void updateProjectLastRecalcDate(String projectId) throws Exception {
		ProjectOperationLite po = new ProjectOperationLite(m_sciEntityKey);
		Project project = po.getProjectForId(projectId);
		project.setLastRecalcDate(new Date());	
		po.store(project);

	}

	// Update the last recalculate date of all projects
	private void updateSpmProjectRecalcDates(Date latestMeasureModifiedDate) throws Exception {
		ProjectOperationLite pop = new ProjectOperationLite(m_sciEntityKey);
		List prjList = pop.getAllProjects();
		Iterator iter = prjList.iterator();
		while(iter.hasNext()){
			Project proj = (Project)iter.next();
			proj.setLastRecalcDate(latestMeasureModifiedDate);
			pop.store(proj);
		}
	}

	/**
	 *  Calculate and save the ElementColumn for the passed objectId and period Id
	 * @param elementId objectId 
	 * @param columnId Measure Id
	 * @param periodId period Id
	 * @param locale Locale 
	 * @param languageId LanguageId 
	 */
	private void createLevel0MapForElement(String elementId, String columnId, String periodId,  Locale locale,  String languageId) throws Exception {
		
		ElementColumn ec = null;
		ec = ecop.getElementColumnFor(elementId,columnId,periodId);
		if(ec != null) {
			List elemList = new ArrayList();
			CellValue cellValue = new CellValue(ec);
			elemList.add(cellValue);
			setupFormulaMapForCellValues(elemList);
		}
	}

	private void createLevel0MapForElements(List elementColumns) throws Exception {
		Iterator iter = elementColumns.iterator();
		List cellValueList = new ArrayList();
		while(iter.hasNext()) {
			ElementColumn ec = (ElementColumn) iter.next();
			CellValue cellValue = new CellValue(ec);
			cellValueList.add(cellValue);
		}
		setupFormulaMapForCellValues(cellValueList);
	}
	

	/**
	 * Retrieves the formulas as well as columns and periods
	 * for all elements of the scorecard and sends them to the formula engine
	 * @param scorecardId
	 * @param periodId
	 * @param locale
	 * @param languageId
	 * @param includeChildren
     *
	 */
	private void createLevel0MapForScorecard(String scorecardId, String periodId, Locale locale, String languageId, boolean includeChildren)  throws Exception {
		if (isDebugEnabled) logger.debug("Creating the level map for period=" + periodId + " scorecard = " + scorecardId );
		long start = System.currentTimeMillis();
		List ids = new Vector();
		ids.add(scorecardId);
		if(includeChildren) {
			ScorecardOperation sop = new ScorecardOperation(m_sciEntityKey);

			Scorecard sc = sop.getScorecardForId(scorecardId);
			//get the children recursively
			generateScorecardIdList(sc.getChildScorecards().iterator(),ids);
		}
		List elemList = ecop.getCellValuesForListOfContainerIds(ids, null, periodId, null);

		if (isDebugEnabled) logger.debug(" Time to retrieve element columns: " +(System.currentTimeMillis() - start)+ " ms ");
		if (isDebugEnabled) logger.debug("Number of element columns for this project="+elemList.size());

		setupFormulaMapForCellValues(elemList);
	}
	
	/**
	 * Construct the supporting data for a Yaga formula engine and
	 * execute all of the persisted formulas.
	 * @param elemList
     *
	 */
	private void setupFormulaMapForCellValues(List elemList) throws Exception {

		// A null list is ignored. An empty list still reaches executeFormulas, with empty maps and
		// no targets.
		if (elemList == null) return;
				
		Iterator elemCols = elemList.iterator();
		CellValue ec = null;

		//Yaga engine needs these
		String[] dimensionNameArray = new String[] {"ELE", "COL", "PER"};
		
		HashMap elemMap = new HashMap();
		HashMap colMap = new HashMap();
		HashMap perMap = new HashMap();
		int eIndex = 0;
		int cIndex = 0;
		int pIndex = 0;
		
		List manualCells = new ArrayList();

		//List of entries for formulaEngine.executeFormulas():
		//String[] { ElementUuid, MeasureUuid, PeriodUuid, FormulaUuid }
		ArrayList formulaTargetList = new ArrayList();
		
		long start = System.currentTimeMillis();
		while(elemCols.hasNext()) {
			ec =  (CellValue) elemCols.next();

			// A cell counts as level 0 when the user overrode its value or its formula is null or
			// blank. Such a cell is not sent to the engine, but it still gets its alerts below.
			if(ec.isUserOverrideValue() || ec.getFormula() == null || ec.getFormula().trim().length() == 0)
			{
				// no formula or user overrode value. This is a level 0 cell
				manualCells.add(ec);
				continue;
			}

			//Setup the Maps
			if(!elemMap.containsKey(ec.getElementId())) {
				elemMap.put(ec.getElementId(),new Integer(eIndex++));
			}
			if(!colMap.containsKey(ec.getColumnId())) {
				colMap.put(ec.getColumnId(),new Integer(cIndex++));
			}
			if(!perMap.containsKey(ec.getPeriodId())) {
				perMap.put(ec.getPeriodId(),new Integer(pIndex++));
			}

			//Put it in the node map
			formulaTargetList.add(new String[] { ec.getElementId(), ec.getColumnId(), ec.getPeriodId(), ec.getFormula() });
		}
		
		// make sure any manual cells get alerts sent on them
		sendAlertsOnManualCells(manualCells);
		
		//Don't need the original list any more
		elemList.clear();
		if (isDebugEnabled) logger.debug(" Time to create maps for the formulaEngine: " +(System.currentTimeMillis() - start)+ " ms ");
		if (isDebugEnabled) logger.debug(" Sizes  --- elemMap = "+elemMap.size() + " colMap = "+colMap.size() + " perMap = "+perMap.size()+ " formulaList = "+formulaTargetList.size());
		if (isDebugEnabled) logger.debug(" Original list : " + elemList.size());
		
		start = System.currentTimeMillis();
		   // The dimension names, the map array and each target entry all use the same order:
		   // element, column, period. The maps must stay in the same order as dimensionNameArray.
		   formulaEngine.executeFormulas(dimensionNameArray, new HashMap[] {elemMap, colMap,perMap}, formulaTargetList);
		if (isDebugEnabled) logger.debug(" Time to execute formulas: " +(System.currentTimeMillis() - start)+ " ms ");
		
	}

	/**
	 * Retrieves the formulas as well as columns and periods
	 * of the scorecard for each period in the date range and
	 * sends them to the formula engine.
	 * @param projectId
	 * @param scorecardId
	 * @param startDate
	 * @param endDate
	 * @param locale
	 * @param languageId
	 * @param includeChildren
     *
	 */
	private Map createLevel0MapForScorecard(String projectId, String scorecardId, Date startDate, Date endDate, Locale locale, String languageId, boolean includeChildren)  throws Exception {
		
		Map levelMap = new HashMap();
		TimePeriods tp = null;
		try {
            if (isDebugEnabled) logger.debug("Getting time period information for this project");
			//Get the time period information for the project.
			TimePeriodUtil timePeriodUtil = TimePeriodUtil.getInstance(m_sciEntityKey);
			tp = timePeriodUtil.getTimePeriods(projectId);
			List periodList = tp.getTimePeriods(startDate,endDate,null);
			List ids = new Vector();
			ids.add(scorecardId);
			if(includeChildren) {
				ScorecardOperation sop = new ScorecardOperation(m_sciEntityKey);

				Scorecard sc = sop.getScorecardForId(scorecardId);
				//get the children recursively
				generateScorecardIdList(sc.getChildScorecards().iterator(),ids);
			}

			
            if (isDebugEnabled) logger.debug("Getting the list of periods between "
            		                                 + startDate.toString()+" and "
            		                                 + endDate.toString());
            Iterator periodIds = periodList.iterator();
			if (isDebugEnabled) logger.debug("Number of time periods " + periodList.size());
			TimePeriod valPer = null;
			PeriodType perType = null;
			
			while(periodIds.hasNext()) {
				valPer = (TimePeriod) periodIds.next();
				String periodId = valPer.getId();
			    perType = tp.getPeriodType(valPer);
			       			
				if (isDebugEnabled) logger.debug("Creating the level map for period=" + periodId);
				long start = System.currentTimeMillis();
				List elemList = ecop.getCellValuesForListOfContainerIds(ids, null, periodId, perType.getId());
				if (isDebugEnabled) logger.debug(" Time to retrieve element columns: " +(System.currentTimeMillis() - start)+ " ms ");                                     
				if (isDebugEnabled) logger.debug("Number of element columns for this project="+elemList.size());

				setupFormulaMapForCellValues(elemList); 

			}
		} catch(Exception e) {
		   // Any failure while reading periods or cells, even one that is not about periods, is
		   // rethrown as the localized "no periods" message and the cause is dropped. The returned
		   // map is always empty.
		   throw new Exception(ResourceMgr.getResourceString(EnumCoreModule.FORMULA,locale, "noPeriodsError.txt"));
		}
		return levelMap;
	}


	/**
	 * Retrieves the formulas as well as columns and periods
	 * for a single period.  Then constructs a map of all
	 * formulas and sends them to the formula engine.
	 * @param projectId
	 * @param periodId
	 * @param locale
	 * @param languageId
     *
	 */
	private void createLevel0MapForProject(String projectId, String periodId, Locale locale, String languageId)  throws Exception {
		
		
		if (isDebugEnabled) logger.debug("Creating the level map for period=" + periodId + " project=" + projectId);
		long start = System.currentTimeMillis();
		
		List elemList = ecop.getCellValues(projectId, null, periodId, null);
		
		if (isDebugEnabled) logger.debug(" Time to retrieve element columns: " +(System.currentTimeMillis() - start)+ " ms ");
		
		if (isDebugEnabled) logger.debug("Number of element columns for this project="+elemList.size());

		setupFormulaMapForCellValues(elemList);
		
	}				
					
	
	/**
	 * Retrieves the formulas as well as columns and periods
	 * for each period in the date range.  Then constructs a map of all
	 * formulas and sends them to the formula engine.
	 * @param projectId
	 * @param startDate
	 * @param endDate
	 * @param locale
	 * @param languageId
     *
	 */
	private void createLevel0MapForProject(String projectId, Date startDate, Date endDate, Locale locale, String languageId)  throws Exception {

		
		TimePeriods tp = null;
		try {
            if (isDebugEnabled) logger.debug("Getting time period information for this project");
			//Get the time period information for the project.
			TimePeriodUtil timePeriodUtil = TimePeriodUtil.getInstance(m_sciEntityKey);
			tp = timePeriodUtil.getTimePeriods(projectId);
			List periodList = tp.getTimePeriods(startDate,endDate,null);
            if (isDebugEnabled) logger.debug("Getting the list of periods between "
            		                                 + startDate.toString()+" and "
            		                                 + endDate.toString());
            Iterator periodIds = periodList.iterator();
			if (isDebugEnabled) logger.debug("Number of time periods " + periodList.size());
			TimePeriod valPer = null;
			PeriodType perType = null;
			
			while(periodIds.hasNext()) {
				valPer = (TimePeriod) periodIds.next();
				String periodId = valPer.getId();
			    perType = tp.getPeriodType(valPer);
			       			
				if (isDebugEnabled) logger.debug("Creating the level map for period=" + periodId);
				long start = System.currentTimeMillis();
				List elemList = ecop.getCellValues(projectId, null, periodId, perType.getId());
				if (isDebugEnabled) logger.debug(" Time to retrieve element columns: " +(System.currentTimeMillis() - start)+ " ms ");                                     
				if (isDebugEnabled) logger.debug("Number of element columns for this project="+elemList.size());

				setupFormulaMapForCellValues(elemList); 

			}
		} catch(Exception e) {
		   // As in the scorecard version, any failure in this loop becomes the localized "no
		   // periods" message.
		   throw new Exception(ResourceMgr.getResourceString(EnumCoreModule.FORMULA,locale, "noPeriodsError.txt"));
		}
	}

	/**
	 * Stores the calculated formula cells of the formula engine
	 * and sends the alerts for them.
	 * @param locale
	 * @param languageId
     *
	 */
	private void processLevels(Locale locale, String languageId) throws Throwable{

		// Only the engine callback's cell map is read, so this must run after
		// setupFormulaMapForCellValues has executed the formulas on the same formulaEngine.
		Iterator iter =  formulaEngine.getCallback().getCellValueMap().values().iterator();
		ElementColumn ec = null;

		Range range = null;
		UserCellThreshold uct = null;

		while(iter.hasNext()) {

			ec =  (ElementColumn) iter.next();

			if(ec.getFormula() == null || ec.getFormula().length() == 0) {
				continue;
			}

			// Non-dirty calculated cells are skipped with no save and no alert. Overridden cells
			// with a formula are never saved, but they still get alerts.
			if(!ec.isUserOverrideValue()) {
				//if not user override, only process dirty...
				if(!ec.isDirty()) {
					continue;
				}
			
				//Update the database if not user override
				saveCalculatedResults(ec);
			}
			 
			//Find the range if this node has one
			range = null;
			if(ec.getRangeId() != null) {
				range = rop.getRangeForId(ec.getRangeId(),ec);				
			}
			//Find the threshold value if there is one
			uct = uctop.getUserCellThreshold(ec.getElementId(), ec.getColumnId(), m_UserId, ec.getPeriodId());
			
			//Find the matching interval for this range if there is one
			if(range != null) {
				// A cell with a range can send two alerts: one with the id of the interval its
				// value falls in, and one with its double value.
				Interval interval = range.getIntervalContaining(ec.getValue());
				if(interval != null) {
                    sendAlert(this.getClass().getName(), ec, interval.getId(), uct);
				}
			}

			// A null value sends no value alert. The range lookup above still runs with that null
			// value.
			if(ec.getValue() != null) {
                 sendAlert(this.getClass().getName(), ec, ec.getDoubleValue(), uct);
			}

		}

		if (isDebugEnabled) logger.debug(" processLevels() has finished successfully.");
	}
	
	/**
	 * Store the calculated results from evaluating the Element Column Formula
	 * 
	 * @param ec
	 * 
	 */	
	void saveCalculatedResults(ElementColumn ec)
	{
		// tell persistence layer not to delete nested objects when we delete the column
		ecop.preserveComponentsOnDelete(true);
		
		SpmThreadBasedTransaction.begin();
		try
		{
			// The row is deleted and then stored again inside one transaction. On any failure the
			// transaction rolls back, an error is logged and the failure is passed on to the caller.
			ecop.delete(ec);
			ecop.store(ec);
			SpmThreadBasedTransaction.commit();
		}
		catch(Throwable ex)
		{
			SpmThreadBasedTransaction.rollback();
			logger.error("problem saving element column" +
						 " elementId=" + ec.getElementId() +
						 "  columnId=" + ec.getColumnId() + 
						 "  periodId=" + ec.getPeriodId());
			ecop.preserveComponentsOnDelete(false);
			throw new RuntimeException(ex.getMessage(), ex);
		}
		ecop.preserveComponentsOnDelete(false);
		return;
	}	

	/**
	 * Trigger any alerts associated with Manual Cells
	 * @param cellList
     *
	 */
	void sendAlertsOnManualCells(List cellList) throws Exception {
		Iterator iter = cellList.iterator();
		ElementColumn ec = null;
		CellValue cell = null;
		Range range = null;
		UserCellThreshold uct = null;

		while(iter.hasNext()) {

			cell =  (CellValue) iter.next();
			
			// Manual cells are read again from storage by element, column and period. A cell with
			// no stored row sends no alerts.
			ec = ecop.getElementColumnFor(cell.getElementId(), cell.getColumnId(), cell.getPeriodId());
			if(ec == null) {
				continue;
			}
			//Find the range if this node has one
			range = null;
			if(ec.getRangeId() != null) {
				range = rop.getRangeForId(ec.getRangeId(),ec);				
			}
			//Find the threshold value if there is one
			uct = uctop.getUserCellThreshold(ec.getElementId(), ec.getColumnId(), m_UserId, ec.getPeriodId());
			
			//Find the matching interval for this range if there is one
			if(range != null) {
				Interval interval = range.getIntervalContaining(ec.getValue());
				if(interval != null) {
                    sendAlert(this.getClass().getName(), ec, interval.getId(), uct);
				}
			}

			if(ec.getValue() != null) {
                 sendAlert(this.getClass().getName(), ec, ec.getDoubleValue(), uct);
			}

		}

	}
	/**
	 * Migrate all of the 1.4 Ranges, Variables, Thresholds, and Formulas of a single period
	 * @param projectId
	 * @param periodId
     * @param deleteSV14
     * @param locale
     * @param languageId
     */


	//Migration Methods
	public void migrateSinglePeriod(String projectId, String periodId, boolean deleteSV14, Locale locale, String languageId) throws Exception {

		TimePeriods tp = null;
		PeriodType perType = null;
		HashMap formulaMap = new HashMap();

		try {
            if (isDebugEnabled) logger.debug("Getting time period information for this project");
			//Get the time period information for the project.
			TimePeriodUtil timePeriodUtil = TimePeriodUtil.getInstance(m_sciEntityKey);
			tp = timePeriodUtil.getTimePeriods(projectId);
           	TimePeriod valPer = tp.getTimePeriod(periodId);
            if(valPer != null) {
                if (isDebugEnabled) logger.debug("Migrating for period " + valPer.getId() + " Name = " + valPer.getName());
    			perType = tp.getPeriodType(valPer);			    
            }
		}catch(Exception e) {
		   // Only the period lookup is wrapped. An unknown period leaves perType null, so nothing
		   // is migrated and no error is raised.
		   throw new Exception(ResourceMgr.getResourceString(EnumCoreModule.FORMULA, locale, "noPeriodsError.txt"));
		} 
		
		if(perType != null) {
			if (isDebugEnabled) logger.debug("Migrating for period type "+perType.getId() + " Name = " + perType.getName());
				migrateCells(projectId, periodId, perType, formulaMap, deleteSV14, locale, languageId);
		}
		
		formulaMap.clear();
	}

	/**
	 * Migrate all of the 1.4 Ranges, Variables, Thresholds, and Formulas for each period in the date range
	 * @param projectId
	 * @param startDate
     * @param endDate
     * @param deleteSV14
     * @param locale
     * @param languageId
     */


	//Migration Methods
	public void migrateMultiPeriod(String projectId, Date startDate, Date endDate, boolean deleteSV14, Locale locale, String languageId) throws Exception {

		TimePeriods tp = null;
		Iterator periodIds;
		try {
            if (isDebugEnabled) logger.debug("Getting time period information for this project");
			//Get the time period information for the project.
			TimePeriodUtil timePeriodUtil = TimePeriodUtil.getInstance(m_sciEntityKey);
			tp = timePeriodUtil.getTimePeriods(projectId);
			List periodList = tp.getTimePeriods(startDate,endDate,null);
            if (isDebugEnabled) logger.debug("Getting the list of periods between "
            		                                 + startDate.toString()+" and "
            		                                 + endDate.toString());
            periodIds = periodList.iterator();
			if (isDebugEnabled) logger.debug("Number of time periods " + periodList.size());
		}catch(Exception e) {
		   throw new Exception(ResourceMgr.getResourceString(EnumCoreModule.FORMULA,locale, "noPeriodsError.txt"));
		} 
		
		TimePeriod valPer = null;
		PeriodType perType = null;
		HashMap formulaMap = new HashMap();
		
		while(periodIds.hasNext()) {
			valPer = (TimePeriod) periodIds.next();
			String periodId = valPer.getId();
		    perType = tp.getPeriodType(valPer);
		    // Periods with no period type are skipped without an error.
		    if(null != perType ) {
		    	migrateCells(projectId, periodId, perType, formulaMap, deleteSV14, locale, languageId);
		    }
		}
		formulaMap.clear();
	}

	private void migrateCells(String projectId, String periodId, PeriodType perType,  HashMap formulaMap, boolean deleteSV14, Locale locale, String languageId) throws Exception {

		// Get all of the 1.4 Elements
		List elem14List = ecop.getProjectColumns(projectId, null, "0", perType.getId());

		if (isDebugEnabled) logger.debug("Migrating " + elem14List.size()+ " 1.4 Cells.");
		
		Iterator iter14Elems = elem14List.iterator();
		ElementColumn ec14, ec20;
		String formulaId = "";
		DTOCell cell = new DTOCell();
 
        while(iter14Elems.hasNext()) {

        	ec14 = (ElementColumn) iter14Elems.next();
        	//Make sure we don't create two EC for the same cell, period combo
        	ec20 = ecop.getElementColumnFor(ec14.getElementId(),ec14.getColumnId(), periodId);
        	if(ec20 == null) {
        		ec20 = new ElementColumn();
        		ec20.setElementId(ec14.getElementId());
            	ec20.setColumnId(ec14.getColumnId());
            	ec20.setPeriodId(periodId);
            	// The old formula text is copied only onto a newly created row. A reused row keeps
            	// its own text.
            	ec20.setV14Formula(ec14.getV14Formula());
        	}
            // These flags are fields, so they are reset for every cell. Otherwise a setting left
            // from the previous cell would leak into this one.
            migrateRanges = false;
            migrateThresholds = false;
            migrateVariables = false;
            migrateFormulas = false;
            bError = false;
            
            if (isDebugEnabled) logger.debug("Migrating cell Id = " + ec14.getElementId() + " ColumnId = " + ec14.getColumnId());
            
            //Migrate Ranges if any
            if(ec14.getRangeId() != null && ec14.getRangeId().length() != 0) {
            	if (isDebugEnabled) logger.debug("Found a 1.4 Range : " + ec14.getRangeId());
                migrateRanges = true;
            }
            

            //Migrate value thresholds if any
            if(ec14.getThresholdType() != null && ec14.getThresholdType().equals(EnumThresholdType.VALUE.toString())){
	            // A value threshold is migrated only when its operator is non-zero.
	            if(ec14.getThresholdOperator()!= 0){
	            	if (isDebugEnabled) logger.debug("Found a 1.4 Threshold : Type = " + ec14.getThresholdType() + " operator = " + ec14.getThresholdOperator());
	            	migrateThresholds = true;
	            }
            }
            
            //Migrate Variables if any
            if(ec14.getValue() != null) {
             	if (isDebugEnabled) logger.debug("Found a 1.4 Variable with value : " + ec14.getValue());
                migrateVariables = true;
            }

            //Migrate Formulas if any
            if(ec14.getV14Formula() != null && ec14.getV14Formula().length() != 0) {
             	if (isDebugEnabled) logger.debug("Found a 1.4 Formula : " + ec14.getV14Formula());
	             	// formulaMap is shared across every period of one migrate call. The same old
	             	// formula text is validated once and its id reused. A failed validation is not
	             	// cached, so it is tried again and reported again for each cell.
	             	formulaId = (String) formulaMap.get(ec14.getV14Formula());
	             	if(formulaId == null) {
		                cell.clear();
		                cell.setElementId(ec14.getElementId());
		                cell.setColumnId(ec14.getColumnId());
	             		try
	            		{
	             			formulaId = formulaEngine.validate(cell, ec14.getV14Formula(), EnumResultType.NUMERIC);
	             			formulaMap.put(ec14.getV14Formula(), formulaId);
	             			migrateFormulas = true;
	            		} catch(ExceptionFormula e){
	            			Element elem = eop.getElementWithId(ec14.getElementId());
	            			Object[] formatArgs = {(elem != null ? elem.getName() : ""), ec14.getV14Formula(), e.getMessage()};
	                        String msg = MessageFormat.format(ResourceMgr.getResourceString(EnumCoreModule.FORMULA,locale, "v14formulaMigrationError.fmt.txt"),formatArgs);
	                        m_ErrorList.add(msg);
	                        bError = true;
	            		}
	            	} else {
	             		migrateFormulas = true;
	            		if (isDebugEnabled) logger.debug("Found a 2.0 Formula Id : " + formulaId);
	            	}
            	
            }

            if(migrateFormulas) {
            	ec20.setFormula(formulaId);
            	ec20.setFormulaExplicitlySet(ec14.isFormulaExplicitlySet());
            }
            if(migrateRanges) {
            	ec20.setRangeId(ec14.getRangeId());
            	ec20.setRangeExplicitlySet(ec14.isRangeExplicitlySet());
            }
            
            if(migrateThresholds) {
            	ec20.setThreshold(ec14.getThreshold());
            	ec20.setEnumThresholdType(EnumThresholdType.valueOf(ec14.getThresholdType()));
            	ec20.setThresholdOperator(ec14.getThresholdOperator());
            	ec20.setThresholdExplicitlySet(ec14.isThresholdExplicitlySet());
            }
            
            if(migrateVariables) {
            	//Update the 2.0 Cell with the 1.4 Value
            	ec20.setValue(ec14.getDoubleValue());
            }

            //Finally write the records
            ecop.store(ec20);
            
            // The old row is deleted only when asked for and only when this cell's formula
            // validated. The new row has already been stored in both cases.
            if(deleteSV14 && !bError) { 	
            	if (isDebugEnabled) logger.debug("Removing successfully migrated cell Id = " + ec14.getElementId() + " ColumnId = " + ec14.getColumnId());
                ecop.delete(ec14);
            }
		}
	}

	/**
	 * Sends a threshold event message for the passed cell value
	 * @param sender
     * @param node
     * @param nodeValue
     * @param uct
	 *
	 */
	private void sendAlert(String sender, ElementColumn node, Object nodeValue, UserCellThreshold uct){

		String cell = DataUtil.toFormulaToken(node.getElementId(),node.getColumnId(),node.getPeriodId());

		if (isDebugEnabled) logger.debug("Sending an alert for " + cell + " Value = " + nodeValue);
		
		ThresholdEventMessage msg = new ThresholdEventMessage();
	    msg.setCell(node, nodeValue);
	    msg.setEntityKey(m_sciEntityKey);
	    msg.setUserCellThreshold(uct);
	    CoreHelper.getEventSender().send(msg);
			
	}

	/** 
	 * Utility method for going through the Scorecard Formula table and
	 * replacing the 1.4 Formula text of the cells with validated Formula IDs
	 * @param projectId
	 * @param columnId
	 * @param periodId
	 * @param periodTypeId
	 * @param version
	 * @param locale
	 */
	public void importFormulaTextForProject(String projectId, String columnId, String periodId, String periodTypeId, String version, Locale locale) throws Exception{
		DTOCell cell = new DTOCell();
		ElementColumn ec = null;
			

		FormulaIdToNameTranslator fint = null;
		// A Formula left by an earlier calculate call is reused only if its callback is already a
		// FormulaIdToNameTranslator. Otherwise a new engine is built around a new translator and
		// replaces formulaEngine.
		if(formulaEngine != null && formulaEngine.getCallback() instanceof FormulaIdToNameTranslator) {
			fint = (FormulaIdToNameTranslator) formulaEngine.getCallback();
		} else {
			fint = new FormulaIdToNameTranslator(m_sciEntityKey, null, null);
			formulaEngine = new Formula(fint);
		}
		
		List elemList = ecop.getProjectColumns(projectId, columnId, periodId, periodTypeId);
		
		int nElemCol = elemList.size();
		int errorCount = 0;
		int successCount = 0;
		int noFormulaCount = 0;
		
		
       	
		if (isDebugEnabled) logger.debug("Processing " + nElemCol + " ElementColumns");

		String formulaText = null;
		String formulaId = null;

		// The cache and the error cache are both created with 1000 as their constructor argument.
		SPMYagaCache formulaCache = new SPMYagaCache(1000);
		SPMYagaCache formulaErrorCache = new SPMYagaCache(1000);
		
		
		Iterator ecIter;
		String ecPeriodId;
		boolean useOldFormulaId = false;

		// the first cell with formula text decides which key the caches use
		ecIter = elemList.iterator();
		while(ecIter.hasNext()) {
	   		ec = (ElementColumn) ecIter.next();
	   		ecPeriodId = ec.getPeriodId();
	   		formulaText = ec.getV14Formula();
	   		// Cells in period "0" are skipped here and again in the second pass, and they count
	   		// toward noFormulaCount. A skipped cell can be counted twice, once in each pass.
	   		if((formulaText == null || formulaText.length() < 1 || ecPeriodId.equals("0"))) {
	   			noFormulaCount++;
	   			continue;
	   		}  // formula text
	   		if(ec.getFormula() == null) {
	 		  	useOldFormulaId = false;
	 	   	} else {
	 			useOldFormulaId = true;
	 	   	}
	   	   	break;
		}
		
		// The second pass validates each distinct key only once. A cached id is reused, and a
		// cached error message makes later cells with the same key count as errors without
		// validating them again.
		ecIter = elemList.iterator();
    	while(ecIter.hasNext()) {
	
    		ec = (ElementColumn) ecIter.next();

    		// First off, check to see if it has a formula
    		
    		ecPeriodId = ec.getPeriodId();
    		formulaText = ec.getV14Formula();
    		
    		if(formulaText == null || formulaText.length() < 1 || ecPeriodId.equals("0")) {
    			noFormulaCount++;
    			continue;
    		}
    		
 	   	
    		//Use the cache for the formula    		    			
   	   	
    		bError = false;
    		if(useOldFormulaId) {
    			formulaId = (String) formulaCache.getCacheEntry(ec.getFormula());
    		} else {
    			formulaId = (String) formulaCache.getCacheEntry(formulaText);
    		}
    		if(formulaId == null) {
    	  	   	
    			//Validate the formula
    	   	   	
    			String errormsg = null;
    			if(useOldFormulaId) {
        			errormsg = (String) formulaErrorCache.getCacheEntry(ec.getFormula());
        		} else {
        			errormsg = (String) formulaErrorCache.getCacheEntry(formulaText);
        		}
    			// A key that failed before counts as an error here and adds no second message to
    			// m_ErrorList.
    			if(errormsg != null) {
    				errorCount++;
    				continue;
    			}
		   	
				cell.clear();
				cell.setElementId(ec.getElementId());
				cell.setColumnId(ec.getColumnId());
				// The translator is given the element of the cell being validated, so names in the
				// formula resolve against that element.
				fint.setElementId(ec.getElementId());
	        	try
	        	{
	        		formulaId = formulaEngine.validate(cell, formulaText, EnumResultType.NUMERIC);
	        		if(useOldFormulaId) {
	          			formulaCache.addCacheEntry(ec.getFormula(), formulaId);
	          		} else {
	        			formulaCache.addCacheEntry(formulaText, formulaId);
	          		}	
	        	} catch(ExceptionFormula e){
	        		
	    			Element elem = eop.getElementWithId(ec.getElementId());
	    			Object[] formatArgs = {(elem != null ? elem.getName() : ""), formulaText, e.getMessage()};
	                String msg = MessageFormat.format(ResourceMgr.getResourceString(EnumCoreModule.FORMULA,locale, "ImportFormulaTextError.fmt.txt"),formatArgs);
	                m_ErrorList.add(msg);
	          		
	        		if(useOldFormulaId) {
	        			formulaErrorCache.addCacheEntry(ec.getFormula(), msg);
	          		} else {
	        			formulaErrorCache.addCacheEntry(formulaText, msg);
	          		}
	        		
	                bError = true;
	                
	                if (isDebugEnabled) logger.error(msg);
		
	        	} 
    		}
    		// A cell is stored only when validation succeeded and gave a non-empty id. Every other
    		// cell that reaches this point counts as an error.
    		if(!bError && formulaId != null && formulaId.length() > 0) {
    			// Put the new Formula Id in the cell and zero out the old Text
       			ec.setFormula(formulaId);
       			// The new formula id replaces the formula text, and the text is emptied so a later
       			// import run counts this cell as having no formula and leaves it alone.
       			ec.setV14Formula("");
       			ecop.store(ec);
       			successCount++;
       		}
       		else
       		{
       			errorCount++;
       		}
       		 		
    	}
    	
    	if(isDebugEnabled){
           String msg = "Imported Formula Text for " + 
	                     nElemCol + " ElementColumsns" +
	                     " with (success, errors, no formula) " +
	                     successCount + ", " + errorCount +",  " + noFormulaCount;   
	   
	   		
    		logger.debug(msg);
    		
    	}
   }
    

    /**
	 * Dumps entire cached Map of formulas.
	 *
	 * @param levelMap Map
	 */
	private void printLevelMap(Map levelMap) {
		if(isDebugEnabled) {
			Iterator iter = levelMap.keySet().iterator();
			logger.debug("Printing level Map. Size=" + levelMap.size());
			while(iter.hasNext()){
				String key = (String)iter.next();
				logger.debug("Target " + key +"  Formula = " + levelMap.get(key));
			}
			logger.debug("Printing level Map. DONE");
		}
	}
	
	/**
	 * Child ids are added depth first, parent before children. There is no check for cycles or
	 * duplicates, so a scorecard reachable twice is listed twice.
	 */
	private void generateScorecardIdList(Iterator iter, List ids) {
		while(iter.hasNext()) {
			Scorecard sc = (Scorecard)iter.next();
			ids.add(sc.getId());
			//recurse
			generateScorecardIdList(sc.getChildScorecards().iterator(),ids);
		}
	}
}
