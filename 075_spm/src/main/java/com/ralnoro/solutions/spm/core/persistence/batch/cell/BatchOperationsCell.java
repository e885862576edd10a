/*
 * Applies batch cell rows to stored element columns, and writes stored columns back out as cell
 * rows. For new cells (createCells, or operation code 3 through addCell), createCellCommon builds
 * an unsaved ElementColumn from the cache bean's current element, period and column table. The
 * caller's switch then sets a numeric value or a compiled formula id, and the column is stored.
 * Modify and delete first load the existing column through getElementColumn. Any lookup or store
 * failure is logged and surfaced as BatchIgnoreExceptionException, carrying the message of a typed
 * batch exception. Output goes the other way: outputCellData turns each stored column into a
 * BatchCellBean through getCellBean and hands it to BatchCellFileIO.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.cell;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsBase;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCellBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchLinkBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectAddException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectCreateException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectDeleteException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectModifyException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGenericException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchPeriodUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Range;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.util.CSVWriter;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

public class BatchOperationsCell extends BatchOperationsBase {
	/**
	 * One class-wide logger, shared by every instance, receives all failures caught in this class.
	 */
	private static Logger logger = Logger.getLogger(BatchOperationsCell.class.getName());

	
	/**
	 * Passed as the object-type argument of every batch exception built here, so all error
	 * messages name the same object kind.
	 */
	private final static String OBJECT_TYPE   = "bmf.object.type.cell.txt";          //$NON-NLS-1$
	/**
	 * Placeholder written as the cell value when a stored formula id cannot be turned back into
	 * formula text.
	 */
	private final static String ERROR_FORMULA = "<ERROR>";                           //$NON-NLS-1$
	
	/**
	 * The entityKey used by the formula calls below is not declared in this class; it comes from
	 * the superclass chain.
	 */
	public BatchOperationsCell(String ekey, Locale locale) {
		super(ekey, locale);
	}

	/**
	 * Creates one cell from an input row; the debug and templateId parameters are never read. Cell
	 * type 1 stores the bean's double value and cell type 2 stores the id of a freshly compiled
	 * formula.
	 */
	public void createCells(
    		boolean debug, 
    		BatchCellBean bBean, 
    		BatchCacheBean cacheBean,
    		String projectId,
    		String templateId,  // not used
    		String cultureId,       		 
    		BatchDataBean dataBean, 
    		OperationsObjectBroker operationsBroker,
    		BatchOperationsErrorBroker errorBroker) 
    throws BatchIgnoreExceptionException, IOException, SPMException {

    	// Fills in element, period, column, link, range, threshold and text; the value or formula
    	// is left to the switch below.
    	ElementColumn elementColumn = createCellCommon(bBean,
    			cacheBean,
    			dataBean,
    			projectId,
    			cultureId,     		
    			operationsBroker,
    			errorBroker);
    	String formulaId;
    	Element element;
    	// 1 = simple value, 2 = formula
    	switch (bBean.getCellType()) {
    	case 1:
    		elementColumn.setValue(bBean.getDoubleValue());
    		break;
    	case 2:
    		// The formula context comes from the element held by dataBean's cache bean, not from
    		// the cacheBean parameter.
    		element = dataBean.getCacheBean().getCurrentElement();
    		formulaId = BatchCellFormulaMethods.compileFormula(
    				element.getContainerId(), 
    				bBean.getValueString(), 
    				projectId,
    				cultureId,
    				entityKey,
    				element.getId(),
    				element.getElementTypeId(), 
    				errorBroker.getCurrentLineNumber(),
    				operationsBroker);
    		
    		elementColumn.setFormula(formulaId);
    		// The flag is set together with the id, so the stored column records both the formula
    		// and that it was set explicitly.
    		elementColumn.setFormulaExplicitlySet(true);
    		break;
    	// Any other cell type stores a column with only the common fields set.
    	default:
    		break;
    	}
		//
		// Store
		//
    	try {
    		operationsBroker.getElementColumnOperation().store(elementColumn);
    	}
    	catch (Exception e) {
    		logger.error(e);
    		// A BatchObjectCreateException is built only to obtain its message, keyed by element,
    		// column and period joined through concatKeys. It is caught at once and rethrown as
    		// BatchIgnoreExceptionException, and the store failure itself is only logged, not
    		// chained.
    		try {
    			throw new  BatchObjectCreateException(
    					OBJECT_TYPE,
    					BatchOperationsUtil.concatKeys(
    							elementColumn.getElementId(),
    							elementColumn.getColumnId(),
    							elementColumn.getPeriodId()),
    							"bmf.header.cell.element.column.txt",//$NON-NLS-1$
    							errorBroker.getCurrentLineNumber());
    		}
    		catch (BatchObjectCreateException boce) {
    			throw new BatchIgnoreExceptionException(boce.getMessage());
    		}
    	}    	
	}


	/**
	 * Dispatches a modify-file row by operation code; unknown codes are silently ignored. The
	 * debug and templateId parameters are unused.
	 */
	public void modifyCells(
    		boolean debug, 
    		BatchCellBean bBean, 
    		BatchCacheBean cacheBean,
    		String projectId,
    		String templateId,
    		String cultureId,       		 
    		BatchDataBean dataBean, 
    		OperationsObjectBroker operationsBroker,
    		BatchOperationsErrorBroker errorBroker) 
    throws BatchIgnoreExceptionException, IOException, SPMException {

    	// 1 = modify, 2 = delete, 3 = add
    	switch (bBean.getOperationCode()) {
    	case 1:
    		// modifyCell takes cultureId before projectId, the reverse of deleteCell and addCell,
    		// and the call matches that order.
    		modifyCell(bBean, 
    				cacheBean, 
    				dataBean, operationsBroker, cultureId, projectId, errorBroker);
    		break;
    	case 2:
    		deleteCell(bBean, cacheBean, dataBean, operationsBroker, projectId, cultureId, errorBroker);
    		break;
    	case 3:
    		addCell(bBean, cacheBean, dataBean, operationsBroker, projectId, cultureId, errorBroker);
    		break;
    	default:
    		break;
    	}
	}    	

	/**
	 * Same steps as createCells, except that the element is read before the switch and a storage
	 * failure is reported through BatchObjectAddException, which is also logged.
	 */
	private void addCell(BatchCellBean bBean, 
			BatchCacheBean cacheBean,     
			BatchDataBean dataBean, 
			OperationsObjectBroker operationsBroker, 
			String projectId,
			String cultureId,
			BatchOperationsErrorBroker errorBroker) 
	throws BatchIgnoreExceptionException, IOException, SPMException {

		ElementColumn elementColumn = createCellCommon(bBean,
				cacheBean,
				dataBean,
				projectId,
				cultureId,     		
				operationsBroker,
				errorBroker);
		String formulaId;
		Element element = dataBean.getCacheBean().getCurrentElement();
		switch (bBean.getCellType()) {
		case 1:
			elementColumn.setValue(bBean.getDoubleValue());
			break;
		case 2:
			formulaId = BatchCellFormulaMethods.compileFormula(
					element.getContainerId(),
					bBean.getValueString(), 
					projectId,
					cultureId,
					entityKey,
					element.getId(),
					element.getElementTypeId(), 
					errorBroker.getCurrentLineNumber(),
					operationsBroker);
			elementColumn.setFormula(formulaId);
			elementColumn.setFormulaExplicitlySet(true);
			break;
		default:
			break;
		}

		//
		// Store
		//
		try {
			operationsBroker.getElementColumnOperation().store(elementColumn);
		}
		catch (Exception e) {
			logger.error(e);
			try {
				throw new  BatchObjectAddException(
						OBJECT_TYPE,
						BatchOperationsUtil.concatKeys(elementColumn.getElementId(), elementColumn.getColumnId(), elementColumn.getPeriodId()),
						"bmf.header.cell.element.column.txt",//$NON-NLS-1$
						errorBroker.getCurrentLineNumber());
			}
			catch (BatchObjectAddException boae) {
				logger.error(boae);
				throw new BatchIgnoreExceptionException(boae.getMessage());
			}
		}
	}


	/**
	 * Removes an existing cell. The column definition is found by the row's measure name, the
	 * stored column is loaded for the current period, and then it is deleted. A missing column
	 * surfaces from getElementColumn as BatchIgnoreExceptionException before any delete is
	 * attempted.
	 */
	private void deleteCell(
			BatchCellBean bBean, 
			BatchCacheBean cacheBean,
			BatchDataBean dataBean, 
			OperationsObjectBroker operationsBroker, 
			String projectId,
			String cultureId,		
			BatchOperationsErrorBroker errorBroker) 
	throws BatchIgnoreExceptionException, IOException, SPMException {		
		Element element = cacheBean.getCurrentElement();
		ColumnDefinition currentColumnDefinition = 
			(cacheBean.getColumnTable()).get(bBean.getMaName());
		

		ElementColumn elementColumn = getElementColumn(element, 
				currentColumnDefinition.getId(),
				dataBean, 
				bBean,
				operationsBroker,
				cultureId,
				projectId,
				errorBroker);
		try {
			operationsBroker.getElementColumnOperation().delete(elementColumn);
		}
		catch (Exception e) {
			logger.error(e);
			try {
				// The same build-catch-rethrow pattern as the create path, so the caller only ever
				// sees BatchIgnoreExceptionException.
				throw new  BatchObjectDeleteException(
						OBJECT_TYPE,
						BatchOperationsUtil.concatKeys(elementColumn.getElementId(), elementColumn.getColumnId(), 
								elementColumn.getPeriodId()),
						"bmf.header.cell.element.column.txt",//$NON-NLS-1$
						errorBroker.getCurrentLineNumber());

			}
			catch (BatchObjectDeleteException bode) {
				logger.error(bode);
				throw new BatchIgnoreExceptionException(bode.getMessage());
			}
		}

	}

	/**
	 * Updates a loaded column in place and stores it. Value, formula, range and text change only
	 * as the bean's flags and cell type request, but the link id and the threshold fields are
	 * always rewritten.
	 */
	private void modifyCell(
			BatchCellBean bBean, 
			BatchCacheBean cacheBean,
			BatchDataBean dataBean, 
			OperationsObjectBroker operationsBroker, 
			String cultureId,
			String projectId,
			BatchOperationsErrorBroker errorBroker) 
	throws BatchIgnoreExceptionException, IOException, SPMException {		
		Element element = cacheBean.getCurrentElement();
		ColumnDefinition currentColumnDefinition = 
			(cacheBean.getColumnTable()).get(bBean.getMaName());


		ElementColumn elementColumn = getElementColumn(element, 
				currentColumnDefinition.getId(),
				dataBean, 
				bBean,
				operationsBroker,
				cultureId,
				projectId,
				errorBroker);

		String formulaId;
		switch (bBean.getCellType()) {
		case 1:
			// For a value cell, isDeleteValue clears the value to null; otherwise the bean's
			// double value replaces it.
			if (bBean.isDeleteValue()) {
				elementColumn.setValue(null);
			} else {
				elementColumn.setValue(bBean.getDoubleValue());
			}
			break;
		case 2:{
			// This check runs on the column while it still holds its old formula, because
			// setFormula below replaces that formula.
			BatchCellFormulaMethods.checkFormulaUse(
					elementColumn,
					entityKey,
					operationsBroker); 	

			formulaId = BatchCellFormulaMethods.compileFormula(
					element.getContainerId(), 
					bBean.getValueString(), 
					projectId,
					cultureId,
					entityKey,
					element.getId(),
					element.getElementTypeId(), 
					errorBroker.getCurrentLineNumber(),
					operationsBroker);
			elementColumn.setFormula(formulaId);
			elementColumn.setFormulaExplicitlySet(true);
		}
		break;
		default:
			break;
		}
		// The link id is always overwritten with whatever the row carries, so it is never kept
		// from the stored column.
		elementColumn.setLinkId(bBean.getLinkIdString());

		// isDeleteRange takes precedence over isHasRange. If neither flag is set, the stored range
		// and its explicit flag are left as they were.
		if (bBean.isDeleteRange()) {
            elementColumn.setRangeId(null);         // delete the range on the threshold
            elementColumn.setRangeExplicitlySet(false); 
        } else if (bBean.isHasRange()) {
        	// The range id is looked up by the row's range name in the cache bean's range table.
        	elementColumn.setRangeId(
        			cacheBean.getRangeTable().get(bBean.getRangeName()));
        	elementColumn.setRangeExplicitlySet(true); 		
        }
		
		// This always rewrites the threshold fields. A row whose interval type is not 1 to 4
		// therefore resets the stored threshold to none rather than keeping it.
		handleGlobalThreshold(bBean, elementColumn);
		// Text rule: isDeleteText clears the text, non-blank text replaces it, and blank text
		// leaves the stored text unchanged.
		if (bBean.isDeleteText()) {
			elementColumn.setMetricTextValue(null);
		}
		else {
			String cellText = bBean.getCellText();
			if (!Utility.isBlank(cellText))
				elementColumn.setMetricTextValue(cellText);
		}
		// Store the element column
		try {
			operationsBroker.getElementColumnOperation().store(elementColumn);
		}
		catch (Exception e) {
			logger.error(e);
			try {
				// The store failure is logged, but only the BatchObjectModifyException message
				// reaches the caller.
				throw new  BatchObjectModifyException(
						OBJECT_TYPE,
						BatchOperationsUtil.concatKeys(
								elementColumn.getElementId(), 
								elementColumn.getColumnId(), 
								elementColumn.getPeriodId()),
								"bmf.header.cell.element.column.txt",//$NON-NLS-1$
								errorBroker.getCurrentLineNumber());
			}
			catch (BatchObjectModifyException bome) {
				throw new BatchIgnoreExceptionException(bome.getMessage());		
			}
		}

	}
	//-------------------------------------------------------------------------
	//
	//           Output
	//
	//-------------------------------------------------------------------------
	public void outputCellData(
			BatchOutputSPMDataBean outputBean, 
			CSVWriter writer,
			Element element,
			BatchElementBean eBean,
			List elementColumns, 
			String cultureId,
			OperationsObjectBroker operationsBroker,
			BatchCacheBean cacheBean,
			boolean displayShort,
			BatchOperationsErrorBroker errorBroker) 
	throws Exception {
		// With a null or empty list nothing is written, not even headers.
		if (elementColumns == null || elementColumns.isEmpty()) {
			return; // no cells
		}			

		// The headers and the data bean are fetched once and reused for every column in the list.
		String headers[] = outputBean.getHeaders();			
		BatchDataBean dataBean = outputBean.getDataBean();

		ElementColumn ec;
		BatchCellBean bBean;
		Iterator iter = elementColumns.iterator();
		while (iter.hasNext()) {
			// The raw list is cast element by element, so every entry must be an ElementColumn.
			ec = (ElementColumn) iter.next();
			//
			// get the CellBean and generate the output
			//
			bBean = getCellBean(outputBean,
					ec, element, eBean, 
					cultureId,
					cacheBean, 
					displayShort,
					operationsBroker,
					errorBroker);
			// A null bean means getCellBean decided to skip the column, because there is no
			// current period type or the period has no label. The column is then left out of the
			// output.
			if (bBean != null) {
				BatchCellFileIO.writeElementCellResultsData(outputBean,
						writer,
						dataBean,
						headers,
						bBean,
						displayShort);  				
			}

		}
		return;			
	}

	/**
	 * Get the element columns associated with the element
	 * @param oob the operations object broker
	 * @param element the element
	 * @return the List of ElementColumn objects or null
	 * @throws BatchOperationsGenericException error retrieving the list
	 */
	public  List getElementColumnsForElement(OperationsObjectBroker oob, Element element) 
	throws BatchOperationsGenericException {
		// The debug flag is read once, so the size count below is only computed when debug logging
		// is on.
		boolean debug = logger.isDebugEnabled();
		List elementColumns;
		//
		// Get the element columns associated with the element
		//
		try {   		      	
			elementColumns =
				oob.getElementColumnOperation().getElementColumnsForElementId(element.getId());
				

		}
		catch (Exception e) {
			// The underlying exception is logged and replaced by a generic exception that carries
			// only a message key.
			logger.error(e);		
			throw new BatchOperationsGenericException("bmf.emsg.element.columns.reason.txt"); //$NON-NLS-1$
		}
		if (debug) {
			int len = 0;
			// The logged count treats a null list as 0 entries.
			if (elementColumns == null) {
				len = 0;
			} else {
				len = elementColumns.size();
			}      
			logger.debug(
					BatchOperationsUtil.generateInfoMsg(
							"bmf.imsg.cell.getting.list.fmt", //$NON-NLS-1$
							Integer.toString(len)));
		}   		
		
		return elementColumns;
	}

	private BatchCellBean getCellBean(
			BatchOutputSPMDataBean outputBean,
			ElementColumn elementColumn, 
			Element element,
			BatchElementBean eBean,        		
			String cultureId,
			BatchCacheBean cacheBean,
			boolean displayShort,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) 
	throws Exception {

		// Builds an output bean for one stored column. It returns null, and so skips the column,
		// when no period type is current or the period cannot be labelled.
		BatchCellBean bBean = new BatchCellBean();
		BatchDataBean dataBean = outputBean.getDataBean();
		String projectId = outputBean.getProject().getId();

		bBean.setId(elementColumn.getElementId());
		bBean.setElementName(eBean.getElementName());
		bBean.setContainerName(eBean.getContainerName());
		// The column name is resolved before the period checks, so this lookup runs even for
		// columns that end up skipped; it yields null if no definition matches.
		bBean.setColumnName(getElementColumnName(
				elementColumn.getColumnId(),
				dataBean.getColumnDefinitions(
						outputBean.getOperationsBroker(), 
						outputBean.getTemplate().getId(), 
						cultureId),
				cultureId));
		PeriodType periodType = cacheBean.getCurrentPeriodType();
		if (periodType == null) {
			return null;
		}
		bBean.setPeriodTypeName(periodType.getName());
		// The period id is turned into a label using the data bean's period data and the cache's
		// tps; a blank result means the period is not in that list.
		String value =  BatchPeriodUtil.getPeriodLabelFromId(
				elementColumn.getPeriodId(),
				dataBean.getPeriodData(),
				cacheBean.getTps(),
				periodType,
				displayShort);
		//
		// If the period isn't in the list
		//
		if (Utility.isBlank(value)) {
			logger.info(
					BatchOperationsUtil.generateErrorMsg("bmf.imsg.cell.period.not.found.fmt", //$NON-NLS-1$
							elementColumn.getPeriodId()));
			return null;  // Don't output the period in the result - not linked to proper period
		} 
		bBean.setPeriodName(value);
		// A non-blank formula makes the cell type 2 whatever numeric value is stored; otherwise
		// the cell is type 1.
		if (!Utility.isBlank(elementColumn.getFormula())) {
			bBean.setCellType(2);
			String scorecardId;
			// A scorecard id is passed only when the element's container differs from the project;
			// project-level elements pass null.
			if (element.getContainerId().equals(projectId)) {
				scorecardId = null; // project
			} else
				scorecardId = element.getContainerId();
			// Formula text is fetched in the template's default culture, not in the cultureId
			// parameter.
			String formulaText = getFormulaTextForId(elementColumn.getFormula(),
					dataBean,
					element.getElementTypeId(),
					scorecardId,
					projectId,
					outputBean.getTemplate().getDefaultCultureId(), 
					outputBean.getOperationsBroker());
			if (formulaText == null) {
				formulaText = BatchOperationsCell.ERROR_FORMULA;  // use an error symbol
			}
			// A missing text becomes "<ERROR>" before formatting, so formatFormulaString always
			// receives a non-null string.
			bBean.setValueString(BatchBrokerUtilCell.formatFormulaString(formulaText,
					outputBean.getUtilBuffer()));
		} else {
			bBean.setCellType(1);

			// A stored value prints through Double.toString, for example 12.5 becomes "12.5". A
			// null value prints as a single space.
			if (elementColumn.getValue() != null) {
			
				Double dval = elementColumn.getValue();
	
				bBean.setValueString(dval.toString());
			}
			else {
				bBean.setValueString(" "); //$NON-NLS-1$
			}
		}
		bBean.setLinkIdString(elementColumn.getLinkId());	
		// A blank range id gives an empty range name and leaves the bean's range id unset.
		// Otherwise the name is looked up in the template's default culture.
		if (Utility.isBlank(elementColumn.getRangeId())) {
			bBean.setRangeName(""); //$NON-NLS-1$
		}
		else {
			bBean.setRangeId(elementColumn.getRangeId());
			

			bBean.setRangeName(getRangeNameForId(
					elementColumn.getRangeId(),
					dataBean.getRanges(),
					outputBean.getTemplate().getDefaultCultureId()));
		}
		// Operator 0 means no threshold, so interval type 0 and the string "none" are written and
		// the threshold fields are not read.
		int tgOperator = elementColumn.getThresholdOperator();
		bBean.setTgOperator(tgOperator);
		if (tgOperator == 0) {
			bBean.setTgIntervalType(0);
			bBean.setTgOperatorString("none"); //$NON-NLS-1$
		}
		else {
			// The stored threshold type string is converted to an interval code, and the switch
			// below reads only the field that matches that code.
			int tgType = BatchCellThresholdMethods.getThresholdType(elementColumn.getThresholdType(), errorBroker);
			bBean.setTgIntervalType(tgType);
			

			bBean.setTgOperatorString(BatchCellThresholdMethods.convertThresholdOperatorCode(elementColumn.getThresholdOperator()));
			
			// 1 = value, 2 = label, 3 = grade, 4 = normalized value
			switch (tgType) {
			case 1:
				bBean.setTgThresholdValue(new Double(elementColumn.getThreshold()));
				break;
			case 2:
				// Label (type 2) and grade (type 3) use the same lookup on the column's range and
				// interval id. The selector is 1 for a label and 2 for a grade.
				bBean.setTgThresholdStringValue(
						BatchCellThresholdMethods.getIntervalLabelOrGradeForIntervalId(
								elementColumn.getRangeId(),
								elementColumn.getThresholdIntervalId(),
								cultureId,
								1,
								operationsBroker));
				break;
			case 3:
				bBean.setTgThresholdStringValue(
						BatchCellThresholdMethods.getIntervalLabelOrGradeForIntervalId(
								elementColumn.getRangeId(),
								elementColumn.getThresholdIntervalId(),
								cultureId,
								2,
								operationsBroker));
				break;
			case 4:
				// A normalized-value threshold is read from the interval rather than from the
				// column's numeric threshold.
				bBean.setTgThresholdValue(
						BatchCellThresholdMethods.getIntervalNormalizedValueForIntervalId(
								elementColumn.getRangeId(),
								elementColumn.getThresholdIntervalId(),
								cultureId,
								operationsBroker));
				break;

			default:
				break;
			}
		}
		// Blank metric text is written as an empty string, never as null.
		value = elementColumn.getMetricTextValue();
		if (!Utility.isBlank(value))
			bBean.setCellText(value);
		else
			bBean.setCellText(""); //$NON-NLS-1$
		
		return bBean;  	 

	}

	/**
	 * Scans the definitions in order and stops at the first id match, returning its name in the
	 * given language. It returns null when nothing matches. Callers pass a culture id here.
	 */
	private String getElementColumnName(String id, List columnDefinitions,String defaultLanguageId) {
		boolean found = false;
		ColumnDefinition colDef;
		String  cName = null;

		Iterator iter = columnDefinitions.iterator();
		while (iter.hasNext() && !found) {    		
			colDef = (ColumnDefinition) iter.next();  
			if (colDef.getId().equals(id)) {
				found = true; 				
				cName = colDef.getName(defaultLanguageId); 					    			
			}
		} 
		if (found)
			return cName;
		return null;
	}


	/**
	 * The entity key comes from the data bean rather than the inherited entityKey field.
	 */
	private String getFormulaTextForId(
			String formulaId,
			BatchDataBean dataBean,
			String elementTypeId,
			String scorecardId,
			String projectId, 
			String cultureId,
			OperationsObjectBroker operationsBroker) {
		String formulaText = 
			BatchCellFormulaMethods.getFormulaText(formulaId, dataBean.getEntityKey(), cultureId,
					projectId, scorecardId, elementTypeId, operationsBroker);
	
		return formulaText;

	}   

	/**
	 * Returns null for a blank id without scanning. The found flag is needed because range still
	 * holds the last element after a full scan with no match.
	 */
	private String getRangeNameForId(String id, List ranges, String defaultLanguageId) {
		boolean found = false;
		Range range = null;

		if (Utility.isBlank(id)) return null;

		Iterator iter = ranges.iterator();
		while (iter.hasNext() && !found) {
			range = (Range) iter.next();
			if (range.getId().equals(id)) {
				found = true;		
			}
		}
		if (found)
			return range.getNameForCultureId(defaultLanguageId);
		return null;
	}
	/**
	 * Loads the stored column for the element, the given column and the current period. A lookup
	 * exception and a null result both end in BatchIgnoreExceptionException.
	 */
	private ElementColumn getElementColumn(
			Element element,
			String columnId,
			BatchDataBean dataBean,
			BatchCellBean bBean,
			OperationsObjectBroker operationsBroker, 
			String cultureId, 
			String projectId,
			BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException, IOException, SPMException {

		ElementColumn elementColumn = null;
		Exception esave = null;
		boolean err = false;
		// The period comes from dataBean's cache bean, not from any cacheBean the caller holds.
		String periodId = dataBean.getCacheBean().getCurrentPeriod1().getId();	
		//
		// gather information about the element column
		//
		try {   		      	
			elementColumn =
				operationsBroker.getElementColumnOperation().getElementColumnFor(
						element.getId(), 
						columnId, 
						periodId);
		}
		//
		// Remember the failure; it is reported below as a missing cell.
		//
		catch (Exception e) {
			esave = e;
			err = true;
		}
		// A lookup that returns nothing is reported exactly like one that threw.
		if (elementColumn == null) {
			err = true;
		}
		if (err) {
			try {
				throw new BatchObjectNotFoundException(
						"bmf.object.input.file.cell.txt", //$NON-NLS-1$
						OBJECT_TYPE, // element column
						"bmf.imsg.while.cells.txt",
						errorBroker.getCurrentLineNumber());
			}
			catch (BatchObjectNotFoundException bonf) {
				// The real cause, if there was one, is what gets logged; otherwise the not-found
				// exception is logged.
				if (esave != null)
					logger.error(esave);
				else 
					logger.error(bonf);
				throw new BatchIgnoreExceptionException(bonf.getMessage()); 
			}
		}

		return elementColumn;  	
	}
	/**
	 * Builds an unsaved column holding only the fields shared by create and add. It must run after
	 * the cache bean holds the current element, period and column table, since all three are read
	 * here.
	 */
	private ElementColumn createCellCommon(
    		BatchCellBean bBean, 
    		BatchCacheBean cacheBean,  
    		BatchDataBean dataBean,
    		String projectId,
    		String cultureId,
    		OperationsObjectBroker operationsBroker,
    		BatchOperationsErrorBroker errorBroker) 
	throws BatchIgnoreExceptionException, IOException, SPMException {
		BatchLinkBean linkBean = null;
		
		ElementColumn elementColumn = new ElementColumn();
		elementColumn.setElementId(cacheBean.getCurrentElementId());
		
		elementColumn.setPeriodId(cacheBean.getCurrentPeriod1().getId());
		
		// The column definition is looked up by the row's measure name; its id becomes the column
		// id.
		ColumnDefinition currentColumnDefinition = 
			(cacheBean.getColumnTable()).get(bBean.getMaName());		
		elementColumn.setColumnId(currentColumnDefinition.getId());
		
		elementColumn.setLinkId(bBean.getLinkIdString());

		// The same range rule as modifyCell: deleting clears the range, naming a range sets it
		// from the range table, and otherwise the range stays unset.
		if (bBean.isDeleteRange()) {
            elementColumn.setRangeId(null);         // delete the range on the threshold
            elementColumn.setRangeExplicitlySet(false); 
        } else if (bBean.isHasRange()) {
        	elementColumn.setRangeId(
        			cacheBean.getRangeTable().get(bBean.getRangeName()));
        	elementColumn.setRangeExplicitlySet(true); 		
        }
		
		handleGlobalThreshold(bBean, elementColumn);
		// Blank text leaves the metric text unset on the new column.
		String cellText = bBean.getCellText();
		if (!Utility.isBlank(cellText))
			elementColumn.setMetricTextValue(cellText);
        
		return elementColumn;
	}
	
    /**
     * Maps the row's interval type onto the column's threshold fields, and every branch clears the
     * explicit flag. Only type 1 stores a numeric threshold; types 2 to 4 store 0.0 plus the row's
     * interval id. For example, type 3 with operator 2 and interval "i" gives type "grade",
     * operator 2, threshold 0.0 and interval id "i".
     */
    private void handleGlobalThreshold(BatchCellBean bBean, ElementColumn elementColumn) {
        
        int tType = bBean.getTgIntervalType();
        // 1 = value, 2 = label, 3 = grade, 4 = normalized value, otherwise no threshold
        switch(tType) {
        case 1:
            elementColumn.setThresholdType("value");             //$NON-NLS-1$
            elementColumn.setThresholdOperator(bBean.getTgOperator());               
            elementColumn.setThreshold(bBean.getTgThresholdValue()); 
            elementColumn.setThresholdExplicitlySet(false);
            break;
        case 2:
            elementColumn.setThresholdType("label");            //$NON-NLS-1$
            elementColumn.setThresholdOperator(bBean.getTgOperator());               
            elementColumn.setThreshold(0.0); 
            elementColumn.setThresholdIntervalId(bBean.getIntervalId());
            elementColumn.setThresholdExplicitlySet(false);
            break;
        case 3:
            elementColumn.setThresholdType("grade");              //$NON-NLS-1$
            elementColumn.setThresholdOperator(bBean.getTgOperator());               
            elementColumn.setThreshold(0.0); 
            elementColumn.setThresholdIntervalId(bBean.getIntervalId());
            elementColumn.setThresholdExplicitlySet(false);
            break;
        case 4:
            elementColumn.setThresholdType("normalizedvalue");        //$NON-NLS-1$
            elementColumn.setThresholdOperator(bBean.getTgOperator());               
            elementColumn.setThreshold(0.0); 
            elementColumn.setThresholdIntervalId(bBean.getIntervalId());
            elementColumn.setThresholdExplicitlySet(false);
            break;
        default:
            // Any other type resets the threshold to 0.0, the type to "" and the operator to 0,
            // but leaves the interval id as it was.
            elementColumn.setThreshold(0.0);
            elementColumn.setThresholdType("");        //$NON-NLS-1$
            elementColumn.setThresholdOperator(0);               
            elementColumn.setThresholdExplicitlySet(false);
            break;
        }
		
	}

}
