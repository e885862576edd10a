/*
 * Imports cell-format rows from a batch file into ElementColumnDisplay records and exports stored
 * records back out as BatchCellFormatBean objects. On import, createCellFormats builds and stores
 * a new record, while modifyCellFormats picks modify, delete or add from the bean's operation
 * code. Every import path takes the element from the cache bean's current element and the column
 * from the cache bean's column table, keyed by the bean's metric attribute. A failed broker call
 * is turned into a batch exception that carries the error broker's current line number, and its
 * message is rethrown as BatchIgnoreExceptionException. On export, both getCellFormats overloads
 * gather records and pass them to createReturnList, which turns stored codes into display values
 * using the output bean's data-bean lookup tables.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.cellformat;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsBase;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCellFormatBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectAddException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectCreateException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectDeleteException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectModifyException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.metricattr.BatchBrokerUtilMetricAttribute;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumnDisplay;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * Holds the data and most utility methods required to import CellFormats.
 * 
 */
public class BatchOperationsCellFormat extends BatchOperationsBase {
	// logger for this class and package
	private static Logger logger = Logger.getLogger (BatchOperationsCellFormat.class.getName());
		
		
	/**
	 * Message key for the object type; only the modify path passes it, while the other error paths
	 * pass their keys as literals.
	 */
	private static final String OBJECT_TYPE = "bmf.object.type.cellformat.txt";

		
	/**
	 * Constructor for the class; passes the key and locale to the base class.
	 */
	public BatchOperationsCellFormat(String ekey, Locale locale) {
		super(ekey, locale);
	}
	
	
	/**
	 * The record is built outside the try, so errors from createFormatCommon propagate unwrapped.
	 * One example is a NumberFormatException from a non-numeric width. Only a failure of the store
	 * call is converted into BatchIgnoreExceptionException.
	 */
	public void createCellFormats(BatchCellFormatBean bBean, 
											BatchCacheBean cacheBean, 
											BatchDataBean dataBean, 
											OperationsObjectBroker operationsBroker, 
											BatchOperationsErrorBroker errorBroker) 
											throws BatchIgnoreExceptionException, IOException, SPMException {
		
		ElementColumnDisplay ecDisplay = createFormatCommon(bBean, cacheBean, dataBean);
		
		try {
			operationsBroker.getElementColumnDisplayOperation().store(ecDisplay);
			
		} catch (Exception e) {
			// The create exception is thrown and caught at once so that its constructor builds the
			// message text. That text, not the exception, is what travels up inside
			// BatchIgnoreExceptionException.
			try {
				StringBuffer sb = new StringBuffer (100);
				// The identifier has the form elementId-id, so element "E1" and bean id "7" give
				// "E1-7".
				sb.append (bBean.getElementId())
					.append ("-")
					.append (bBean.getId());
				
				throw new BatchObjectCreateException ("bmf.object.input.file.cellformat.txt", 
											   sb.toString(), 
											   "bmf.imsg.concatenation.element.column.txt", 
											   errorBroker.getCurrentLineNumber());
			} catch (BatchObjectCreateException boce) {
				logger.error (boce);
				
				throw new BatchIgnoreExceptionException (boce.getMessage());
			}
		}	
		
	}
	
	public void modifyCellFormats(BatchCellFormatBean bBean, 
											BatchCacheBean cacheBean, 
											BatchDataBean dataBean, 
											OperationsObjectBroker operationsBroker, 
											BatchOperationsErrorBroker errorBroker) 
											throws BatchIgnoreExceptionException, IOException, SPMException {
	
		// based on opCode: 1 = modify, 2 = delete, 3 = add
		switch (bBean.getOperationCode() ) {
			// Codes other than 1, 2 and 3 match no case, so the row is passed over without any
			// action or error.
			case 1 :
				modifyCellFormat (bBean, cacheBean, dataBean, operationsBroker, errorBroker);
				break;
				
			case 2 :
				deleteCellFormat (bBean, cacheBean, operationsBroker, errorBroker);
				break;
				
			case 3 :
				addCellFormat (bBean, cacheBean, dataBean, operationsBroker, errorBroker) ;
				break;
		}
		
	}
	
	
	/**
	 * Deletes the stored record for the current element and the column mapped to the bean's metric
	 * attribute. The record is looked up first so that delete receives the persisted object.
	 */
	private void deleteCellFormat(BatchCellFormatBean bBean, 
									BatchCacheBean cacheBean, 
									OperationsObjectBroker operationsBroker, 
									BatchOperationsErrorBroker errorBroker)
									throws BatchIgnoreExceptionException, IOException {
		
		ElementColumnDisplay ecDisplay = null;
		Element element = cacheBean.getCurrentElement();
		//Extracts a Column Definition from the Column Table in Cache Bean
		ColumnDefinition currentColumnDefinition =  cacheBean.getColumnTable().get(bBean.getMetricAttribute());
		// If the lookup itself throws, findCellFormat raises BatchIgnoreExceptionException and the
		// delete is never attempted.
		ecDisplay = findCellFormat (element.getId(), currentColumnDefinition.getId(), operationsBroker, errorBroker);
		
		try {
			// now delete it
			operationsBroker.getElementColumnDisplayOperation().delete(ecDisplay);
			
		} catch (Exception e) {
			
			logger.error (e);
			
			try {
				StringBuffer sb = new StringBuffer (100);
				sb.append (bBean.getElementId())
					.append ("-")
					.append (bBean.getId());
					
				throw new BatchObjectDeleteException ("bmf.object.input.file.cellformat.txt", 
					sb.toString(), 
					"bmf.imsg.concatenation.element.column.txt", 
					errorBroker.getCurrentLineNumber());
				
			} catch (BatchObjectDeleteException boae) {
				
				throw new BatchIgnoreExceptionException (boae.getMessage());
			}
		}
	}
	
	
	/**
	 * Builds the record exactly as createCellFormats does, but logs the original broker exception
	 * and wraps the failure as an add error. Unlike createCellFormats, it does not declare
	 * SPMException.
	 */
	private void addCellFormat(BatchCellFormatBean bBean, 
									BatchCacheBean cacheBean, 
									BatchDataBean dataBean, 
									OperationsObjectBroker operationsBroker, 
									BatchOperationsErrorBroker errorBroker)
									throws BatchIgnoreExceptionException, IOException  {
		
		ElementColumnDisplay ecDisplay = createFormatCommon(bBean, cacheBean, dataBean);
		
		try {
			operationsBroker.getElementColumnDisplayOperation().store(ecDisplay);
		} catch (Exception e) {
			logger.error (e);
			try {
				StringBuffer sb = new StringBuffer (100);
				sb.append (bBean.getElementId())
					.append ("-")
					.append (bBean.getId());
			
				throw new BatchObjectAddException ("bmf.object.input.file.cellformat.txt", 
					sb.toString(), 
					"bmf.imsg.concatenation.element.column.txt", 
					errorBroker.getCurrentLineNumber());
			} catch (BatchObjectAddException boae) {
				throw new BatchIgnoreExceptionException (boae.getMessage());
			}
		}
	}

	
	/**
	 * Builds a new unsaved record from the input bean. A null format type means the column's own
	 * format applies, so format and format type are cleared and both widths are set to 0.
	 * Otherwise the format type, format and any non-blank widths are copied. For example, type
	 * "N", width "12" and a blank decimal width give width 12 and leave the decimal width at the
	 * constructor's value.
	 */
	private ElementColumnDisplay createFormatCommon(BatchCellFormatBean bBean, 
											BatchCacheBean cacheBean, 
											BatchDataBean dataBean) {
		boolean useColumnFormat=false;
		
		// Set up the ElementColumnDisplay object.
		ElementColumnDisplay ecDisplay = new ElementColumnDisplay();
		ecDisplay.setElementId(cacheBean.getCurrentElement().getId());
						
		// Look up the column definition for the metric attribute
		ColumnDefinition currentColumnDefinition = cacheBean.getColumnTable().get(bBean.getMetricAttribute());
		ecDisplay.setColumnId(currentColumnDefinition.getId());
		
		
		String formatType = bBean.getFormatType();
		
		if (formatType == null) {
			useColumnFormat=true;
			ecDisplay.setFormat (null);
			ecDisplay.setFormatType (null);
			ecDisplay.setWidth (0);
			ecDisplay.setDecimalWidth (0);
		} else {
			useColumnFormat=false;
			ecDisplay.setFormatType (formatType);
		}
	
	
		// The flag is true exactly when formatType is null, so format, width and decimal width are
		// only taken from the bean when a format type was given.
		if (!useColumnFormat) ecDisplay.setFormat(bBean.getFormat());

		// Widths are parsed with Integer.parseInt, so a non-blank, non-numeric value throws
		// NumberFormatException to the caller.
		if (!Utility.isBlank (bBean.getWidth()) && !useColumnFormat) 
			ecDisplay.setWidth (Integer.parseInt (bBean.getWidth()));
		if (!Utility.isBlank(bBean.getDecimalWidth()) && !useColumnFormat)
			ecDisplay.setDecimalWidth (Integer.parseInt (bBean.getDecimalWidth()));
		
		// Alignment, colours and text style are copied whether or not a format type was given.
		ecDisplay.setAlignment(bBean.getAlignment());
		ecDisplay.setTextColor(bBean.getTextColor());
		ecDisplay.setTextStyle(bBean.getTextStyle());
		ecDisplay.setBgColor(bBean.getBackgroundColor());
		return ecDisplay;
		
	}

	
	/**
	 * Loads the existing record for the element and column, overwrites it with the same rules as
	 * createFormatCommon, and stores it back. The difference is that a blank width or decimal
	 * width keeps the stored value instead of the constructor's value.
	 */
	private void modifyCellFormat(BatchCellFormatBean bBean, 
			BatchCacheBean cacheBean, 
			BatchDataBean dataBean, 
			OperationsObjectBroker operationsBroker, 
			BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException, IOException {
		String value;
		
		Element element = cacheBean.getCurrentElement();
		
		boolean useColumnFormat=false;
		
		//Extracts a Column Definition from the Column Table in Cache Bean
		ColumnDefinition currentColumnDefinition = cacheBean.getColumnTable().get(bBean.getMetricAttribute());		
		// The record comes from storage, so fields that this method does not set keep their
		// persisted values.
		ElementColumnDisplay ecDisplay = findCellFormat (element.getId(), currentColumnDefinition.getId(), operationsBroker, errorBroker) ;

		String formatType = bBean.getFormatType();
		
		if (formatType == null) {
			useColumnFormat=true;
			ecDisplay.setFormat (null);
			ecDisplay.setFormatType (null);
			ecDisplay.setWidth (0);
			ecDisplay.setDecimalWidth (0);
		} else {
			useColumnFormat=false;
			ecDisplay.setFormatType (formatType);
		}
		
		value = bBean.getFormat();
		if (!useColumnFormat) ecDisplay.setFormat(value);

		value = bBean.getWidth();
		// With a stored width of 10 and a blank input width, the record is saved with width 10
		// unchanged.
		if (!Utility.isBlank (value) && !useColumnFormat) {
			int width = Integer.parseInt (value);
			ecDisplay.setWidth(width);
		}
		value = bBean.getDecimalWidth();
		if (!Utility.isBlank (value) && !useColumnFormat) {
			int width = Integer.parseInt (value);
			ecDisplay.setDecimalWidth(width);
		}
		
		// These four fields are overwritten unconditionally, so the input value replaces the
		// stored one whatever it holds.
		value = bBean.getAlignment();
		ecDisplay.setAlignment(value);
		value = bBean.getTextStyle();
		ecDisplay.setTextStyle(value);
		value = bBean.getTextColor();
		ecDisplay.setTextColor(value);
		value = bBean.getBackgroundColor();
		ecDisplay.setBgColor(value);
		
		try {
			operationsBroker.getElementColumnDisplayOperation().store(ecDisplay);
			
		} catch (Exception e) {
			logger.error (e);
				
			try {
				StringBuffer sb = new StringBuffer (100);
				// This identifier uses the bean's mattr id, where the create, add and delete paths
				// use getId.
				sb.append (bBean.getElementId())
					.append ("-")
					.append (bBean.getMattrId());
					
				throw new BatchObjectModifyException (OBJECT_TYPE, 
					sb.toString(), 
					"bmf.imsg.concatenation.element.column.txt", 
					errorBroker.getCurrentLineNumber());
				
			} catch (BatchObjectModifyException bome) {
				
				throw new BatchIgnoreExceptionException (bome.getMessage());
			}
		}
	
	}
	
	/**
	 * Looks up the single record for an element and column. Only an exception from the broker is
	 * converted into BatchIgnoreExceptionException. If the broker returns null without throwing,
	 * null is returned to the caller.
	 */
	public ElementColumnDisplay findCellFormat(String elementId, String columnId, 
									OperationsObjectBroker operationsBroker,
									BatchOperationsErrorBroker errorBroker) 
									throws BatchIgnoreExceptionException, IOException {
		ElementColumnDisplay ecDisplay = null;
		try {
			ecDisplay  = operationsBroker.getElementColumnDisplayOperation().getElementColumnDisplayFor (elementId, columnId);
		} catch (Exception e) {
			logger.error (e);
			try {
				StringBuffer sb = new StringBuffer (100);
				sb.append (elementId).append ("-").append (columnId);
			
				throw new BatchObjectNotFoundException ("bmf.object.input.file.cellformat.txt", 
										   "bmf.object.type.cellformat.txt", 
										   "bmf.imsg.while.cell.formats.txt", 
										   errorBroker.getCurrentLineNumber());
			} catch (BatchObjectNotFoundException bonf) {
				throw new BatchIgnoreExceptionException (bonf.getMessage());
			}
		}
		return ecDisplay;
	}
	
	
	/** **********************************************************	
	 * Retrieves a list of cell formats for the given element.
	 * @return ArrayList of BatchCellFormatBean objects
	 */
	public ArrayList getCellFormats (BatchOutputSPMDataBean outputBean, 
									  String elementId, 
									  OperationsObjectBroker operationsBroker, 
									 BatchOperationsErrorBroker errorBroker) throws Exception {
		ArrayList cfBeans = new ArrayList();
		// The list returned by the broker goes straight to createReturnList, which treats a null
		// list as having no records.
		List formats = operationsBroker.getElementColumnDisplayOperation().getElementColumnDisplayForElementId (elementId);
		
		createReturnList (outputBean, elementId, formats, cfBeans, 
				operationsBroker, errorBroker);
		
		return cfBeans;
	}
	
	/** ***********************************************************
	 * Retrieves the cell format for the given element and column.
	 *@return ArrayList of BatchCellFormatBean objects (empty if none is found)
	 */
	
	public ArrayList getCellFormats (BatchOutputSPMDataBean outputBean, 
									  String elementId,
									  String columnId, 
									  OperationsObjectBroker operationsBroker, 
									  BatchOperationsErrorBroker errorBroker) throws Exception {
		
		ArrayList cfBeans = new ArrayList();
		ArrayList columnFormats = new ArrayList();
		// Unlike findCellFormat, broker exceptions here are not wrapped and propagate as declared
		// by throws Exception.
		ElementColumnDisplay ecDisplay = operationsBroker.getElementColumnDisplayOperation().getElementColumnDisplayFor (elementId, columnId);
		
		// When no record exists, an empty list is passed on, so the caller receives an empty
		// result list.
		if (ecDisplay != null) columnFormats.add(ecDisplay);
		
		createReturnList (outputBean, elementId, columnFormats, cfBeans, 
						operationsBroker, errorBroker);
		
		return cfBeans;
	}
	
	/** **********************************************************	
	 * Helper method to take a List of Column Formats and process into a 
	 * Bean for output.
	 */
	private void createReturnList (BatchOutputSPMDataBean outputBean, String elementId, 
								   List columnFormats, ArrayList cfBeans, 
								   OperationsObjectBroker operationsBroker, 
								   BatchOperationsErrorBroker errorBroker) throws Exception {
		// Appends one output bean to cfBeans for each record whose column definition can be found.
		// The caller owns cfBeans and gets results through it rather than through a return value.
		// The culture id selects the column name, and displayShort chooses between the short and
		// long display forms.
		ElementColumnDisplay ecDisplay = null;
		
		//Retrieving information from the Batch Output Bean
		String cultureId = outputBean.getTemplate().getDefaultCultureId ();
		BatchDataBean dataBean = outputBean.getDataBean();
		boolean displayShort = outputBean.isDisplayShort ();
		
		
		if (columnFormats != null) {
			Iterator iter = columnFormats.iterator();
		
			
			while (iter.hasNext()) {
				ecDisplay = (ElementColumnDisplay) iter.next();
				// we need to get the name
				
				ColumnDefinition colDef = BatchBrokerUtilMetricAttribute.getMetricAttributeForId (ecDisplay.getColumnId(), "bmf.object.input.file.cellformat.txt", operationsBroker, errorBroker
				);
				
				// A record whose column id has no definition is logged at info level and skipped.
				// The output can therefore hold fewer beans than there are records.
				if (colDef == null) {
					// log and skip this format without stopping
					logger.info (BatchOperationsUtil.generateErrorMsg("bmf.imsg.cellformat.coldef.not.found.fmt", ecDisplay.getColumnId()));
					continue;
				}
				
				BatchCellFormatBean cfBean = new BatchCellFormatBean();
				
				// fill in the Bean
				cfBean.setElementId(elementId);
				// The column id is stored as the mattr id, which is the same value the modify path
				// uses in its error identifier.
				cfBean.setMattrId(ecDisplay.getColumnId());
				cfBean.setMetricAttribute (colDef.getNameForCultureId (cultureId));
				cfBean.setFormat(ecDisplay.getFormat());
				// Each coded field goes through getDisplayValue with a selector and its own lookup
				// table: 1 with the cell format types, 0 with the alignments and 2 with the
				// colours.
				cfBean.setFormatType (BatchBrokerUtilCellFormat.getDisplayValue(1, ecDisplay.getFormatType(), displayShort, dataBean.getCellFormatTypes()));
				// Widths are written as decimal strings, so a record stored with a null format
				// type exports "0" rather than a blank.
				cfBean.setWidth(Integer.toString(ecDisplay.getWidth()));
				cfBean.setDecimalWidth(Integer.toString(ecDisplay.getDecimalWidth()));
				cfBean.setAlignment(BatchBrokerUtilCellFormat.getDisplayValue(0, ecDisplay.getAlignment(), displayShort, dataBean.getFormatAlignment()));
				// Text style uses its own conversion, which also receives the data bean's shared
				// util buffer.
				cfBean.setTextStyle (BatchBrokerUtilCellFormat.getTextStyleDisplayValue(ecDisplay.getTextStyle(), dataBean.getTextStyles(), dataBean.getUtilBuffer(), displayShort));
				cfBean.setTextColor(BatchBrokerUtilCellFormat.getDisplayValue(2, ecDisplay.getTextColor(), displayShort, dataBean.getFormatColors()));
				cfBean.setBackgroundColor(BatchBrokerUtilCellFormat.getDisplayValue(2, ecDisplay.getBgColor(), displayShort, dataBean.getFormatColors()));
				
				// add to list
				cfBeans.add (cfBean);
			}
		}
		
	}
	

}
