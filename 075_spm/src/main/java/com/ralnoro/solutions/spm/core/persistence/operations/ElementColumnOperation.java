package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.AuditUtil;
import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.formula.DelegateFormula;
import com.ralnoro.solutions.spm.core.formula.FormulaPostProcessBean;
import com.ralnoro.solutions.spm.core.notification.DTOAlert;
import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistenceLog;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.brokers.AlertBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.SpmImage;
import com.ralnoro.solutions.spm.core.persistence.domain.Trend;
import com.ralnoro.solutions.spm.core.persistence.domain.UserCellThreshold;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.AttributeFilter;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.PersistentSelection;
import com.ralnoro.solutions.spm.core.persistence.domain.link.Link;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Interval;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Range;
import com.ralnoro.solutions.spm.core.persistence.operations.link.LinkOperation;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.time.TimePeriod;
import com.ralnoro.solutions.spm.core.time.TimePeriodUtil;
import com.ralnoro.solutions.spm.core.time.TimePeriods;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 *
 * This class provides persistence of elementcolumn objects.  An elementcolumn is
 * the combination of an element and a column.  It is the cell on a scorecard for a given period.
 * An element column values represents the combination of an element and a Metric or Attribute column.
 *
*/
public class ElementColumnOperation extends CompoundKeyedOperations
{

    // These constants represent the position of "value" object types (i.e. column, element, period)
    // in the concatenated string that used as a lookup key into a list of element column objects.
    // For example, the string 101.102.2010, when parsed into a string array, has the columnID
    // in position 0, elementID in position 1, and periodID in position 2
    public static final String MAPBEAN_DELIMITER = ".";
    /**
     * "." must be escaped to be used as a split regex.
     */
    public static final String MAPBEAN_DELIMITER_REGEX = "\\" + ElementColumnOperation.MAPBEAN_DELIMITER;
    public static final int COLUMN_POS = 0;
    public static final int ELEMENT_POS = 1;
    public static final int PERIOD_POS = 2;


    private static Logger logger = Logger.getLogger(ElementColumnOperation.class.getName());

	// Element operation.
	private ElementOperation _eop;

	// Range operation.
	private RangeOperation _rangeOp;

	// Link operation.
	private LinkOperation _linkOp;

	/*
	 * Formula Engine
	 */
	private DelegateFormula _formulaEngine;

	/**
	 * User cell threshold operation.
	 */
	private UserCellThresholdOperation _uctOp = null;

	/**
	 * Alert broker.
	 */
	private AlertBroker _abroker = null;

	/**
	 * To preserve component objects on delete
	 */
	private boolean _preserveComponents = false;

	/**
	 * Flag to set whether the table is WDETempTable or not.
	 */
	private boolean writesToWDETempTable = false;



	public ElementColumnOperation(String sciEntityKey)
	{
		super(sciEntityKey, "ElementColumn");
	}

	/**
	 * Constructor for the WDETempTable table.  For certain table operations, SpmObjectDetails.xml
	 * is modified to handle a temporary table that is used for workspace development enabled and locked containers.
	 * This constructor allows for simple overriding of the default operations typically used for operating on
	 * the main cell value tables.
	 * @param sciEntityKey
	 * @param toTempTable
	 */
	public ElementColumnOperation(String sciEntityKey, boolean toTempTable)
	{
		// The entity name "WDETempTable" points the base operations at the workspace temp table.
		// The flag also switches queries and the value column name in this class.
		super(sciEntityKey, "WDETempTable");
		writesToWDETempTable = toTempTable;
	}

	/**
	 * Rows need no decoding; the object is returned as read.
	 */
	@Override
	protected PersistentObject decode(PersistentObject po) throws Exception {
		return po;
	}

	public ElementColumn getElementColumnFor(ElementColumn ec)
			throws Exception {
		return getElementColumnFor(ec.getElementId(), ec.getColumnId(), ec
				.getPeriodId());
	}

	public ElementColumn getElementColumnFor(String elementId, String columnId,
			String periodId) throws Exception {
		Map props = new HashMap();
		props.put("periodid", periodId);
		props.put("columnid", columnId);
		props.put("elementid", elementId);
		if (writesToWDETempTable) {
			return (ElementColumn) queryForObject("getWDEElementColumn", props);
		} else {
			return (ElementColumn) queryForObject("getElementColumn", props);
		}
	}

	public List getAllElementColumnsFor(String elementId, String columnId)
			throws Exception {
		Map props = new HashMap();
		props.put("columnid", columnId);
		props.put("elementid", elementId);
		if (writesToWDETempTable) {
			return queryForList("getWDEAllElementColumn", props);
		} else {
			return queryForList("getAllElementColumn", props);
		}
	}

	public List getElementColumnFor(String elementId, String periodId)
			throws Exception {
		Map props = new HashMap();
		props.put("elementid", elementId);
		props.put("periodid", periodId);
		return queryForList("getElementColumnsForElementAndPeriod", props);//$NON-NLS-1$
	}

	/**
	 * Rows are identified by element, column and period. getKeyValues must return the same three
	 * keys.
	 */
	@Override
	protected List getKeyFields()
	{
		List fields = new ArrayList();
		fields.add("elementid");
		fields.add("columnid");
		fields.add("periodid");
		return fields;
	}

	@Override
	protected Map getKeyValues(PersistentObject po)
	{
		ElementColumn ec = (ElementColumn)po;
		HashMap values = new HashMap();
		values.put("elementid", ec.getElementId());
		values.put("columnid",  ec.getColumnId());
		values.put("periodid",  ec.getPeriodId());
		return values;
	}

	@Override
	protected Map getSecurityProperties(PersistentObject po)
	{
		ElementColumn ec = (ElementColumn)po;
		Map props = new HashMap();
		props.put("elementid", ec.getElementId());
		return props;
	}

	@Override
	protected Map getProperties(PersistentObject po)
	{
		ElementColumn ec = (ElementColumn)po;
		Map props = new HashMap();

		// Booleans are persisted as "0" or "1" strings.
		String failedToMeet = "0";
		if(ec.isFailedToMeetThreshold())
		{
			failedToMeet = "1";
		}

		String userOverride = "0";
		if(ec.isUserOverrideValue())
		{
			userOverride = "1";
		}

		String rangeExplitlySet = "0";
		if(ec.isRangeExplicitlySet())
		{
			rangeExplitlySet = "1";
		}
		String formulaExplitlySet = "0";
		if(ec.isFormulaExplicitlySet())
		{
			formulaExplitlySet = "1";
		}

		String thresholdExplicitlySet = "0";
		if(ec.isThresholdExplicitlySet())
		{
			thresholdExplicitlySet = "1";
		}

		// Only the temp table row carries a project id; main-table rows are keyed by element,
		// column and period alone.
		if (writesToWDETempTable) {
			props.put("projectid", ec.getProjectId());
		}

		props.put("formula", ec.getFormula() );
		props.put("rangeid",  ec.getRangeId() );
		props.put("linkid", ec.getLinkId());
		props.put("columnid",  ec.getColumnId());
		props.put("elementid",  ec.getElementId());
		props.put("periodid",  ec.getPeriodId());
		props.put("v14formula",  ec.getV14Formula());
		props.put("metrictextvalue",  ec.getMetricTextValue());
		// getDateString formats the last-modified date.
		props.put("lastmodifieddate",  this.getDateString(ec.getLastModifiedDate()));
		props.put("threshold", "" + ec.getThreshold());
		props.put("thresholdoperator", "" + ec.getThresholdOperator());
		props.put("failedtomeetthreshold", failedToMeet);
		props.put("isuseroverridevalue", userOverride);
		props.put("rangeexplicitlyset", rangeExplitlySet);
		props.put("formulaexplicitlyset", formulaExplitlySet);
		props.put("thresholdexplicitlyset", thresholdExplicitlySet);
		props.put("thresholdtype", ec.getThresholdType());
		props.put("thresholdintervalid", ec.getThresholdIntervalId());
		props.put("storedprocessid",  ec.getStoredProcessId() );
		props.put("storedprocessparms",  ec.getStoredProcessParms() );
		Integer tInt = ec.getMeasureId();
		props.put("measureid",  (tInt != null)?tInt.toString():null );
		Double value = ec.getRawValue();
		String stringValue = null;
		if (null != value)
		{
			stringValue = "" + value;
		}

		// The value column name differs between the temp table and the main table. The number is
		// stored as its Java string form, or null when it has no value.
		if (writesToWDETempTable) {
			props.put("WDEVALUE", stringValue);
		} else {
			props.put("METRICVALUE", stringValue);
		}

		return props;
	}

	/**
	 * Retreive the element column objects for a specific time id and column id.
	 * @param columnId - Item to identify the column for the elements being selected.
	 * @return List: List of the items retrieved - could be null/empty
	 * @throws Exception
	 */
	public List getElementColumnsFor(String columnId, String periodId)
	throws Exception
	{
		Map props = new HashMap();
		props.put("columnid", columnId);
		props.put("periodid", periodId);
		return queryForList("getElementColumnsForColumnAndPeriod", props);
	}

	/**
	 * Retrieve the element column objects for the given time id
	 * @param periodId - Time period used to query for the items.
	 * @return List - list of items retrieved
	 * @throws Exception
	 */
	public List getElementColumnsForPeriodId(String periodId)
	throws Exception
	{
		return queryForList("getElementColumnsForPeriod", periodId); //$NON-NLS-1$
	}

	/**
	 * Get a list of element columns for details run at specified range id.
	 * @param rangeId
	 * @return
	 * @throws Exception
	 */
	public List getElementColumnsForRangeId(String rangeId) throws Exception
	{
		return queryForList("getElementColumnsForRange", rangeId); //$NON-NLS-1$
	}

	/**
	 * Get a list of element columns for details run at specified link id.
	 * @param linkId
	 * @return
	 * @throws Exception
	 */
	public List getElementColumnsForLinkId(String linkId) throws Exception
	{
		return queryForList("getElementColumnsForLink", linkId); //$NON-NLS-1$
	}


	/**
	 * Get a list of element columns for details run at specified formula id.
	 * @param formulaId
	 * @return
	 * @throws Exception
	 */
	public List getElementColumnsForFormulaId(String formulaId) throws Exception
	{
		return queryForList("getElementColumnsForFormula", formulaId); //$NON-NLS-1$
	}

	/**
	 * Get a sorted list of element columns for details run at specified formula id.
	 * @param formulaIds - list of formula IDs ordered by formula name
	 * @return
	 * @throws Exception
	 */
	public List getElementColumnsForFormulas(List formulaIds) throws Exception
	{
		return queryForList("getElementColumnsForFormulas", formulaIds); //$NON-NLS-1$
	}

	/**
	 * Get the elementcolumns for a group of containers.
	 * @param elementIds
	 * @param columnId
	 * @param periodId
	 * @return
	 * @throws Exception
	 */
	public List getElementColumnsFor(List elementIds, String columnId,
			String periodId) throws Exception {
		Map props = new HashMap();
		props.put("elementid", elementIds);
		props.put("columnid", columnId);
		props.put("periodid", periodId);
		return queryForList("getElementColumnsForElements", props);
	}

	/**
	 * Get the column values for elements in a project based upon a columnId and periodId
	 * @param projectid the Id of the project
	 * @param columnId - Item to identify the column for the elements being selected.
	 * @return List - the element columns of the project and its scorecards
	 * @throws Exception
	 */
	public List getProjectColumns(String projectId,
			String columnId, String periodId, String periodTypeId)
	throws Exception
	{
		// The project id is included with all its scorecards so the project-level cells come back
		// too. Any failure rolls back the thread transaction and is rethrown unchecked.
		try
		{
			SpmThreadBasedTransaction.begin();
			ScorecardOperationLite sop = new ScorecardOperationLite(get_sciEntityKey());
			List cards = sop.getAllScorecardsForProjectId(projectId, false);
			Iterator things = cards.iterator();
			List ids = new Vector();
			ids.add(projectId);
			while (things.hasNext()) {
				LabeledEntity entity = (LabeledEntity) things.next();
				ids.add(entity.getId());
			}
			List ans = getElementColumnsForListOfContainerIds(ids, columnId,
					periodId, periodTypeId);
			SpmThreadBasedTransaction.commit();
			return ans;
		}
		catch(Throwable ex)
		{
			SpmThreadBasedTransaction.rollback();
			throw new ExceptionCoreBaseUnchecked(ex);
		}
	}

	/**
	 * Get the column values for elements in a project based upon a columnId and periodId
	 * @param projectid the Id of the project
	 * @param columnId - Item to identify the column for the elements being selected.
	 * @return List - the cell values of the project and its scorecards
	 * @throws Exception
	 */
	public List getCellValues(String projectId,
			String columnId, String periodId, String periodTypeId)
			throws Exception
	{
		// This follows the same container gathering and transaction handling as getProjectColumns,
		// but returns cell values instead of cell objects.
		try
		{
			SpmThreadBasedTransaction.begin();
			ScorecardOperationLite sop = new ScorecardOperationLite(get_sciEntityKey());
			List cards = sop.getAllScorecardsForProjectId(projectId, false);
			Iterator things = cards.iterator();
			List ids = new Vector();
			ids.add(projectId);
			while (things.hasNext()) {
				LabeledEntity entity = (LabeledEntity) things.next();
				ids.add(entity.getId());
			}
			List ans = getCellValuesForListOfContainerIds(ids, columnId,
					periodId, periodTypeId);
			SpmThreadBasedTransaction.commit();
			return ans;
		}
		catch (Throwable ex)
		{
			SpmThreadBasedTransaction.rollback();
			throw new ExceptionCoreBaseUnchecked(ex);
		}
	}

	/**
	 * Get the elementcolumns for a list of containers.
	 * @param List - list of container id's to retrieve for
	 * @param columnId - Item to identify the column for the elements being selected.
	 * @return List - list of items retreived from the database
	 * @throws Exception
	 */
	public List getCellValuesForListOfContainerIds(List containerIds, String columnId,
			String periodId, String periodTypeId) throws Exception {

		Map props = new HashMap();
		props.put("containerid", containerIds);
		props.put("columnid", columnId);
		props.put("periodType", periodTypeId);
		props.put("periodid", periodId);

		// The extra arguments run the query as a plain SELECT that is not mapped to element column
		// objects.
		List results = queryForList("getCellValuesForListOfContainers", props, false, "SELECT", 0, false);

		return results;
	}

	/**
	 * Get the elementcolumns for a list of containers.
	 * @param List - list of container id's to retrieve for
	 * @param columnId - Item to identify the column for the elements being selected.
	 * @return List - list of items retreived from the database
	 * @throws Exception
	 */
	public List getElementColumnsForListOfContainerIds(List containerIds, String columnId,
			String periodId, String periodTypeId) throws Exception {
		Map props = new HashMap();
		props.put("containerid", containerIds);
		props.put("columnid", columnId);
		props.put("periodType", periodTypeId);
		props.put("periodid", periodId);

		List results = queryForList("getElementColumnsForListOfContainers", props);

		return results;
	}

	/**
	 * Get the elementcolumnfor a container.
	 * @param containerId
	 * @param columnId
	 * @param periodId
	 */
	public List getElementColumnForTheContainer(String containerId, String columnId,
			String periodId) throws Exception {

		Map props = new HashMap();
		List containerIds = new ArrayList();
		containerIds.add(containerId);
		props.put("containerid", containerIds);
		props.put("columnid", columnId);
		props.put("periodid", periodId);
		List results = queryForList("getElementColumnsForListOfContainers", props);

		return results;

	}

	/**
	 * From all the cells get the most recent date that one of them was modified.
	 *
	 * @param elementId
	 * @return
	 * @throws Exception
	 */
	public Calendar getLastModifiedDate(String elementId) throws Exception {
		Iterator elementColumns = this.getElementColumnsForElementId(elementId).iterator();
		Calendar ans = null;
		while (elementColumns.hasNext()) {
			ElementColumn ec = (ElementColumn) elementColumns.next();
			Calendar lmd = null;
			Date date = ec.getLastModifiedDate();
			if (date != null) {
				lmd = Calendar.getInstance();
				lmd.setTime(date);
			}
			if (null == ans) {
				ans = lmd;
			} else {
				if (ans.before(lmd)) {
					ans = lmd;
				}
			}
		}
		return ans;
	}

	public List getElementColumnsForElementId(String elementId) throws Exception
	{
		if (writesToWDETempTable) {
			return queryForList("getWDEElementColumnsForElementId", elementId);
		} else {
			return queryForList("getElementColumnsForElementId", elementId); //$NON-NLS-1$
		}

	}

	public int countElementColumnsForElementId(String elementId)
			throws Exception {
		Integer count = queryForInt("countElementColumnsForElementId",
				elementId);
		return count.intValue();
	}

	/**
	 * This loads every cell just to test for existence; countElementColumnsForElementId gives the
	 * same answer by count.
	 */
	public boolean doesElementHaveElementColumns(String elementId)
			throws Exception {
		List elemList = getElementColumnsForElementId(elementId);
		if (elemList.isEmpty()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Copy the element column records associated with 'fromElement' using 'toElement' as
	 * the element to associate the records with.
	 *
	 * @param fromElement - Element to retrieve the ElementColumn Object information from.
	 * @param toElement - Element to associate the retrieved ElementColumn object with.
	 * @throws Exception
	 */
	public void copyForElement(Element fromElement, Element toElement) throws Exception
	{
		// This plain copy keeps every field of each source cell and bypasses the audit in
		// store(ElementColumn).
		Iterator ecolumns = this.getElementColumnsForElementId(fromElement.getId()).iterator();

		while (ecolumns.hasNext())
		{
			ElementColumn elementColumn = (ElementColumn)ecolumns.next();
			super.store(elementColumn.copy(toElement.getId()));
		}
	}


	public void copyForElement(Element fromElement, Element toElement, CopyContainerParameter copyParms) throws Exception
	{
		Collection elementColumns = this.getElementColumnsForElementId(fromElement.getId());
		Iterator ecolumns = elementColumns.iterator();

		// Each flag in copyParms strips one aspect of the copied cell before it is stored.
		// Thresholds and alerts are copied after the cell is stored or queued, and only when
		// thresholds are included.
		while (ecolumns.hasNext()) {
			ElementColumn oldElementColumn = (ElementColumn) ecolumns.next();

			// Initialize flag for storing the newly copied element column.
			// It's possible that the store flag gets set to false in the
			// dealWithFormulas method so we initialize it to true by default.
			boolean storeIt = true;

			// Copy the element column
			ElementColumn newElementColumn = oldElementColumn.copy(toElement.getId());

			// Is metric data included in the element column?
			if (!copyParms.isIncludeMetricAttributeValues()) {
				nullOutMetricAttrValues(newElementColumn);
			}

			// Are formulas included in the element column?
			storeIt = dealWithFormulas(copyParms, storeIt, oldElementColumn, newElementColumn);

			// Are ranges included in the element column?
			if (!copyParms.isIncludeRanges()) {
				nullOutRanges(newElementColumn);
			}

			// Are thresholds included in the element column?
			if (!copyParms.isIncludeThresholds())
			{
				nullOutGlobalThreshold(newElementColumn);
			}

			// Are links included for the element column?
			if (!copyParms.isIncludeLinks())
			{
				nullOutLinks(newElementColumn);
			}

			// If we've got a formula then store the element column with the source
			// element ID, name and culture.  We'll need this info when we run
			// post processing for formulas.  Then replace the column.
			if (storeIt)
			{
				// Cells not deferred for formula post-processing are written right away through
				// the base store. That path does not trigger the value-change audit in this
				// class's store.
				super.store(newElementColumn);
			}
			else
			{
				noteElementColumnForLaterStorage(fromElement, oldElementColumn,
												 newElementColumn, copyParms);
			}

			// Do thresholds.
			if (copyParms.isIncludeThresholds())
			{
				dealWithThresholdsAndAlerts(oldElementColumn, newElementColumn,
						toElement, copyParms);
			}
		}
	}

	/**
	 * Apply the specified range to the cell if it has not explicitly set a range.
	 * @param r - Range
	 * @param elementId - the elementId
	 * @param columnId - the columnId
	 * @param periodId - the periodId
	 * @throws Exception
	 */
	public void applyRange(Range r, String elementId, String columnId, String periodId) throws Exception
	{
		// This goes through the column-default path, so a cell with an explicit range keeps it.
		ElementColumn cell = this.getElementColumnFor(elementId, columnId, periodId);
		applyRange(r, cell, false);
	}

	/**
	 * Determines whether to override previous assigned value
	 * @param formulaId - FormulaId
	 * @param ec - the element column
	 * @param isCellOperation - flag to apply for the cell
	 * @throws Exception
	 */
	public void applyFormulaId(String formulaId, ElementColumn ec, boolean isCellOperation) throws Exception
	{
		// Apply to the column in general
		if (!isCellOperation)
		{
			assert (null != ec);
			// Apply the default to the cell that does not already have it
			if (!ec.isFormulaExplicitlySet())
			{
				setFormulaId(formulaId, ec);
				super.store(ec);
			}
		}
		else
		{
			setFormulaId(formulaId, ec);
			ec.setFormulaExplicitlySet(true);
			super.store(ec);
		}


	}

	/**
	 *
	 * @param ec - ElementColumn
	 * @param r - Range to attach
	 * @param isCellOperation - determines whether to override previous assigned value
	 *
	 * @throws Exception
	 */
	public void applyRange(Range r, ElementColumn ec, boolean isCellOperation) throws Exception
	{
		// Apply to the column in general
		if (!isCellOperation)
		{
			assert (null != ec);
			// Apply the default to the cell that does not already have it
			if (!ec.isRangeExplicitlySet())
			{
				setRangeId(r, ec);
				super.store(ec);
			}
		}
		else
		{
			setRangeId(r, ec);
			ec.setRangeExplicitlySet(true);
			super.store(ec);
		}
	}

	/**
	 * Adjust the column to have the specified range id.
	 *
	 * @param r
	 * @param ec
	 */
	private void setRangeId(Range r, ElementColumn ec)
	{
		assert (null != r);
		assert (null != r.getId());
		ec.setRangeId(r.getId());
	}


	/**
	 * Adjust the column to have the specified formula id.
	 *
	 * @param fid
	 * @param ec
	 */
	private void setFormulaId(String fid, ElementColumn ec){

		assert (null != fid);
		ec.setFormula(fid);

	}

	/**
	 * Get the range for the element column.
	 * @param cell - the element column
	 * @return
	 * @throws Exception
	 */
	public Range getRangeForElementColumn(ElementColumn cell) throws Exception {
		return getROP().getRangeForElementColumn(cell);
	}

	/**
	 * Get the link for the element column.
	 * @param cell - the element column
	 * @return
	 * @throws Exception
	 */
	public Link getLinkForElementColumn(ElementColumn cell) throws Exception {
		return getLOP().getLinkForElementColumn(cell);
	}

	/**
	 * Given a cell, this determines the range that should be used across its
	 * column for the same period.  The range of the first cell that has not
	 * explicitly set a range is used.  If no such range is found, null is returned.
	 *
	 * @param cell
	 * @return
	 * @throws Exception
	 */
	public Range getColumnRangeForCell(ElementColumn cell) throws Exception {
		Iterator cells = this
				.getElementColumnsFor(cell.getColumnId(), cell.getPeriodId())
				.iterator();
		return getColumnRangeForListOfCellsl(cells);
	}

	/**
	 * Get the range that can be applied to the given list of cells.
	 *
	 * @param cells
	 * @return
	 * @throws Exception
	 */
	public Range getColumnRangeForListOfCellsl(List cells) throws Exception {
		Iterator iter = cells.iterator();
		return getColumnRangeForListOfCellsl(iter);
	}

	/**
	 * ColumnRangeNotSet is caught and ignored, leaving null. Both "not set" and "indeterminate"
	 * are reported to callers as null.
	 */
	public Range getColumnRangeForListOfCellsl(Iterator cells) throws Exception {
		Range ans = null;
		try {
			ans = getColumnRangeForTheseCells(cells);
		} catch (ColumnRangeNotSet cnse) {
		} catch (ColumnRangeIndeterminateException crie) {
			ans = null;
		}
		return ans;
	}

	/**
	 * As with ranges, a missing or indeterminate column formula yields null and not an exception.
	 */
	public String getColumnFormulaForListOfCellsl(Iterator cells) throws Exception {
		String ans = null;
		try {
			ans = getColumnFormulaForTheseCells(cells);
		} catch (ColumnFormulaNotSet cnse) {
		} catch (ColumnFormulaIndeterminateException crie) {
			ans = null;
		}
		return ans;
	}

	/**
	 * Do the work needed to determine whether a specific range id should be
	 * applied to all the cells.
	 *
	 * @param cells
	 * @return
	 * @throws Exception
	 */
	private Range getColumnRangeForTheseCells(Iterator cells) throws Exception {
		String rangeId = null;
		ElementColumn cell = null;
		// Take the range id of the first cell that has not explicitly set one
		while (cells.hasNext() && rangeId == null) {
			cell = (ElementColumn) cells.next();
			if (!cell.isRangeExplicitlySet()) {
				rangeId = cell.getRangeId();
			}
		}
		if (null == rangeId) {
			throw new ColumnRangeIndeterminateException();
		} else {
			return getROP().getRangeForId(rangeId, cell);
		}
	}

	/**
	 * Do the work needed to determine whether a specific formula id should be
	 * applied to all the cells.
	 *
	 * @param cells
	 * @return
	 * @throws Exception
	 */
	private String getColumnFormulaForTheseCells(Iterator cells) throws Exception {
		String formulaId = null;
		// Take the formula id of the first non-measure cell that has not explicitly set one
		while (cells.hasNext() && formulaId == null) {
			ElementColumn cell = (ElementColumn) cells.next();

			if (!cell.isFormulaExplicitlySet() && !cell.isMeasureBased()) {
				formulaId = cell.getFormula();
			}
		}
		if (null == formulaId) {
			throw new ColumnFormulaIndeterminateException();
		} else {
			return formulaId;
		}
	}

	public Trend getTrend(ElementColumn cell, Project project) throws Exception {
		ElementColumn current = cell;
		ElementColumn previous = null;
		// The previous cell is the one in the period one step back in the project's calendar, and
		// may be null when no such cell exists.
		TimePeriod previousTp = project.getNextTimePeriod(cell.getPeriodId(),
				-1);

		previous = getElementColumnFor(cell.getElementId(),
				cell.getColumnId(), previousTp.getId());

		return new Trend(current, previous);
	}

	public ElementColumn getLastTouchedCell(String elementTypeId,
			String containerId, String periodId) throws Exception {
		Map props = new HashMap();
		props.put("elementtypeid", elementTypeId);
		props.put("containerid", containerId);
		props.put("periodid", periodId);
		return (ElementColumn) queryForObject(
				"getLastTouchedElementColumn", props);
	}

	public List getElementColumnsForColumnId(String columnId) throws Exception {
		return queryForList("getElementColumnsForColumn", columnId);
	}

	/**
	 * The main table deletes objects one by one so deleteComponents cleans up alerts, thresholds
	 * and formulas. The temp table deletes by statement without touching components.
	 */
	public void deleteAllForElementIds(List ids) throws Exception {
		if(!writesToWDETempTable)
		{
			List poList = queryForListOfObjects("getElementColumnsForElementIds", ids);
			delete(poList);
		}
		else
		{
			deleteUsing("deleteWDETempTableList", ids, false);
		}
	}


	/**
	 * Delete element columns for a column id
	 * @param cid
	 * @throws Exception
	 */
	public void deleteElementColumnsForColumnId(String cid)
	throws Exception
	{
		Map props = new HashMap();
		props.put("columnid", cid);
		super.deleteUsing("deleteElementColumnsForColumnId", props);
	}

	public void deleteElementColumnsForProjectId(String projectId)
	throws Exception
	{
		Map props = new HashMap();
		super.delete("deleteElementColumnsForProjectId", projectId, props);

	}

	/**
	 * Method to delete the element columns associated with the workspace
	 * development enabled container and locked containers.
	 *
	 * @param projectId
	 * @throws Exception
	 */
	public void deleteWDEElementColumnsForProjectId(String projectId) throws Exception {

		// A blank project id is ignored instead of deleting. Errors are logged and rethrown
		// wrapped.
		if (Utility.isBlank(projectId)) {
			return;
		}
		// Setup the properties we will set on the query.
		Map props = new HashMap();
		props.put("projectid", projectId);
		try {
			super.delete("deleteWDEElementColumnsForProjectId",
					projectId, props);
		} catch (Exception e) {
			logger.error("Exception deleting WDE entries", e);
			throw new Exception(e);
		}
	}

	/**
	 * Given an element, queries for, then compares, the element column's
	 * timeperiod against the elements timeperiod.
	 *
	 * If the element column falls outside the element timeperiod, the element
	 * column is then deleted.
	 * @param element
	 * @param projectId
	 * @throws Exception
	 */
	public void deleteElementColumnsOutsideElementTimePeriod(Element element, String projectId)
			throws Exception {
		// A cell is deleted only when the element has at least one period bound and at least one
		// cell. The count query avoids computing periods for an element with no cells.
		if (element.getFromPeriodId() == null
				&& element.getToPeriodId() == null) {
			return;
		}

		int size = countElementColumnsForElementId(element.getId());
		if (size == 0) {
			return;
		}

		List eCols = getElementColumnsOutsideElementTimePeriod(element, projectId);

	 	Iterator i = eCols.iterator();
		while(i.hasNext())
		{
			ElementColumn ec = (ElementColumn) i.next();
			delete(ec);
		}
	}

	public List getElementColumnsForProject(String projectId) throws Exception
	{
	 List results = null;
	 // A blank project id returns null, not an empty list. This always reads from the WDE temp
	 // table.
	 if (Utility.isBlank(projectId))
		 {
		 return results;
		 }
	 else
		{
		 Map props = new HashMap();
		 props.put("projectid", projectId);

		 try {
		  results = queryForList("getWDEElementColumnsForProject", projectId);
	 } catch (Exception e) {
		logger.error("Exception getting WDE entries", e);
		throw new Exception(e);
	}
		}
	 return results;
	}

	/**
	 * Get the element columns that fall outside the
	 * start (from period id) and ending (to period id)
	 * time periods, as identifed by the provided element.
	 *
	 * @param element
	 * @return call collection of element columns that are outside
	 * the defined element time period window.
	 * @throws Exception
	 */
	public List getElementColumnsOutsideElementTimePeriod(Element element, String projectId)
		throws Exception
	{
		TimePeriodUtil tpUtil = TimePeriodUtil.getInstance(this.get_sciEntityKey());
		TimePeriods tps = tpUtil.getTimePeriods(projectId);
		TimePeriod startTp = tpUtil.getTimePeriod(element.getFromPeriodId(), projectId);
		TimePeriod endTp   = tpUtil.getTimePeriod(element.getToPeriodId(), projectId);

		PeriodType periodType = TimePeriods.getPeriodType(element.getPeriodType());
		Date startDate = null;
		Date endDate   = null;
		// A missing start or end period leaves that date null, so the period list is bounded on
		// one side only. The query returns the element's cells whose period is not in that list.
		if (startTp != null) {
			startDate = tps.getStartDate(startTp);
		}
		if (endTp != null) {
			endDate = tps.getEndDate(endTp);
		}
		List tpL = tps.getTimePeriods(startDate, endDate, periodType);

		Map props = new HashMap();
		props.put("elementid", element.getId());
		props.put("periodid", tpL);

		return queryForList("getElementColumnsOutsideElementTimePeriod",
						props);
	}

	/**
	 * Retrieve a list of element columns based on the element object and
	 * a list of time period objects.
	 *
	 * @param element
	 * @param tpL
	 * @return
	 * @throws Exception
	 */
	public List getElementColumnsForElementTimePeriods(Element element, List tpL) throws Exception
	{
		Map props = new HashMap();
		props.put("elementid", element.getId());
		props.put("periodid", tpL);
		return queryForList("getElementColumnsForElementTimePeriods", props);
	}

	public List getElementColumnsForTimePeriods(String elementId, String columnId, List tpL)
		throws Exception
	{
		Map props = new HashMap();
		props.put("elementid", elementId);
		props.put("columnid",  columnId);
		props.put("periodid",  tpL);
		return queryForList("getElementColumnsForTimePeriods", props);
	}

	/**
	 * Set this flag to true when you want to completely delete a record
	 * but want to preserve its components (alert, user cell threshold)
	 * @param preserveComponents
	 */
	public void preserveComponentsOnDelete(boolean preserveComponents)
	{
		_preserveComponents = preserveComponents;
	}

	/**
	 * A single delete is routed through the list form so that both paths share one component
	 * cleanup.
	 */
	@Override
	protected void deleteComponents(PersistentObject po) throws Exception
	{
		List poList = new ArrayList();
		poList.add(po);
		deleteComponents(poList);
	}

	@Override
	protected void deleteComponents(List poList) throws Exception
	{
		// When preserve is set, alerts, user cell thresholds and formulas all survive the delete;
		// only the cell rows go. The flag stays set on this operation until it is reset.
		if (_preserveComponents)
		{
			return;
		}

		// getAlertBroker swallows construction errors, so the broker may be null here.
		AlertBroker alertBroker = getAlertBroker();
		alertBroker.deleteAlertsForElementColumns(poList);

		getUCTOP().deleteUserCellThresholdsForElementColumns(poList);

		Iterator i = poList.iterator();
		while(i.hasNext())
		{
			ElementColumn ec = (ElementColumn)i.next();
			String formulaId = ec.getFormula();
			// A failure on one formula is logged and the loop goes on, so one bad formula never
			// blocks deleting the other components or cells.
			try
			{
				if (null != formulaId)
				{
					// A formula is shared by every cell whose formula field holds its id. It is
					// deleted only when this cell is its sole user (count 1). The count is taken
					// before the cell row itself is removed.
					int useCount = forumalUseCount(formulaId);
					if (1 == useCount)
					{
						getFormula().delete(formulaId);
					}
					else
					{
						PersistenceLog.info("formula " + formulaId
								+ " was not deleted because its use count is " + useCount);
					}
				}
			}
			catch (Throwable t)
			{
				PersistenceLog.error("Unable to delete formula with ID: " + formulaId
						+ " due to: " + t);
			}
		}
	}

	/*
	 * Returns the number of element columns using the given formula id.
	 */
	public int formulaUseCount(String formulaId )
		throws Exception
		{
			Integer count = queryForInt("getFormulaCount", formulaId);
			return count.intValue();
		}

	/*
	 * Returns the number of element columns using the given formula id.
	 */
	private int forumalUseCount(String formulaId)
		throws Exception
	{
		Integer count = queryForInt("getFormulaCount", formulaId);
		return count.intValue();
	}

	/**
	 * Get the formulas being used for a specific containerId
	 */
	public List getFormulaCountForContainerId(String containerId) throws Exception
	{
		List formulaL = queryForList("getFormulaCountForContainerId", containerId, false,	"SELECT", 0, false);

		return formulaL;
	}


	/**
	 * Get the formulas being used for a projectId
	 */
	public List getFormulaCountForProjectId(String projectId) throws Exception
	{
		List formulaL = queryForList("getFormulaCountForProjectId", projectId, false, "SELECT", 0, false);

		return formulaL;
	}


	/**
	 * Get the total usage for the formulas
	 */
	public List getTotalFormulaCountForFormulaIds(List formulaL) throws Exception
	{
		List totalL = queryForList("getTotalFormulaCountForFormulaIds", formulaL, false, "SELECT", 0, false);

		return totalL;
	}

	/**
	 * This method will take the ElementColumn and return the SpmImage that was associated to the value.
	 * @param ec
	 * @return
	 * @throws Exception
	 */
	public SpmImage getImage(ElementColumn ec) throws Exception
	{
		SpmImage ans = null;

		if (null != ec)
		{
			if (null != ec.getRangeId())
			{
				if (null != ec.getDoubleValue())
				{
					// First we have to get the range
					Range r = getROP().getRangeForId(ec.getRangeId(),ec);
					if (null != r)
					{
						// Now that we have the range, we can find the interval associated that contains the value of the element column
						Interval interval = r.getIntervalContaining(ec.getDoubleValue().doubleValue());
						//Now that we have the interval we can get the image to return
						ans = interval.getImage();
					}
				}
			}
		}
		return ans;
	}

	/**
	 * Get the elementColumns for the specified Project, container id, element type id and date.
	 * Supports impersonation.
	 * @param project
	 * @param containerId
	 * @param elementTypeId
	 * @param date
	 * @param af -- null if no element security
	 * @return
	 * @throws Exception
	 */
	public SpmCellValueMap getElementColumnsFor(Project project,
			String containerId, String elementTypeId, Date date, AttributeFilter af)
	throws Exception
	{
		return getElementColumnsFor(project, containerId, elementTypeId, date, af, null);
	}

	/**
	 * Get the elementColumns for the container id, element type id, date and template id.
	 * @param project
	 * @param containerId
	 * @param elementTypeId
	 * @param date
	 * @param templateId - can be null
	 * @return
	 * @throws Exception
	 */
	public SpmCellValueMap getElementColumnsFor(Project project,
			String containerId, String elementTypeId, Date date, String templateId)
	throws Exception
	{
		ColumnDefinitionOperation cdop = new ColumnDefinitionOperation(get_sciEntityKey());
		List colDefs = cdop.getColumnDefsForTemplateId(templateId);
		return getElementColumnsFor(project, containerId, elementTypeId, date, null, colDefs);
	}

	/**
	 * Callers pass either a filter or column definitions, never both, through the public
	 * overloads.
	 */
	private SpmCellValueMap getElementColumnsFor(Project project,
		String containerId, String elementTypeId, Date date, AttributeFilter af, List colDefs)
	throws Exception
	{
		Iterator elements = getEOP().getActiveElementsOfTypeIdInContainerId(elementTypeId, containerId, date, project).iterator();

		List ecList = new ArrayList();

		int numCols = 0;

		if (colDefs != null) {
			numCols = colDefs.size();
		}


		while(elements.hasNext())
		{
			Element element = (Element)elements.next();
			String elementId = element.getId();

			// Without element security, every element yields one key per template column for the
			// period that contains the date. Elements whose period type has no period at that date
			// are skipped. With no column definitions nothing is requested.
			if (af == null)
			{
				// element security doesn't exist

				//This element may serve multiple columns, so get them all
				String periodId = project.getPeriodId(element.getPeriodType(), date);
				//let element security filter out. now throw out elements that occur before or after the selected period
				if (periodId == null)
					continue;

				for (int i = 0; i < numCols; i++) {
					ColumnDefinition colDef = (ColumnDefinition) colDefs.get(i);

					ElementColumnValues ecv = new ElementColumnValues(elementId, colDef.getId(), periodId);
					ecList.add(ecv);
				}
			}
			else
			{
				// element security exists

				// verify each of the metric columns to see if security allows that column
				// to be viewed

				Iterator selections = af.getSelections();
				while(selections.hasNext())
				{
					PersistentSelection selection = (PersistentSelection)selections.next();
					if (selection.isMetricColumnSelection())
					{
						PersistentSelection pmcs = selection;
						// The period is resolved per selection and element, so a
						// selection may yield no period for this element

						String periodId = project.getPeriodId(pmcs, element, date);
			           	if (periodId != null)
			           	{

			           	  ElementColumnValues ecv = new ElementColumnValues(
								  elementId, selection.getAssociatedId(), periodId);
						  ecList.add(ecv);
						}
					}
				}

	        }
        }

		// get ready to return the filtered map
		List ecols = queryForListOfObjects("getElementColumnsFor", ecList);

		// An empty result still gives an empty map for the project, never null.
		SpmCellValueMap ans = new SpmCellValueMap(project);
	    if (ecols.size() > 0)
		{
			ans = new SpmCellValueMap(project);
		Iterator cells = ecols.iterator();
		while (cells.hasNext()){
			ElementColumn cell = (ElementColumn) cells.next();
			ans.add(cell);
		}
      }

      return ans;
    }


	/**
	 * Broker construction errors are swallowed, so this may return null and retry on the next
	 * call.
	 */
	private AlertBroker getAlertBroker()
	{
		if(_abroker == null)
		{
			try {
				_abroker = new AlertBroker(this.get_sciEntityKey());
			}
			catch (Exception ex){}
		}
		return _abroker;
	}

	public void collectDumpStringsForElementId(String elementId,
											   List ans,
											   DumpOptions dumpOpts)
		throws Exception
	{
		List elemcols = this.getElementColumnsForElementId(elementId);
		Iterator elemcols_iter = elemcols.iterator();
		this.collectDumpStrings(elemcols_iter, ans, dumpOpts);
	}

	@Override
	public void collectDumpStrings(PersistentObject po,
								   List ans,
								   DumpOptions dumpOpts)
		throws Exception
	{
		ElementColumn elemcol = (ElementColumn) po;
		String formulaId = null;
		//  Get the projectId from the WDE temp table.  Do not dump if
		// WDE active or WDE deleted for this entry since either could have
		// been modified in WDE and never stored back to the cell operation
		// table.
		if (writesToWDETempTable && (null == elemcol.getProjectId()))
		{
			//Do not dump this element column since it contains a record that
			// was newly added in the WDE and not yet persisted in the
			// main spm operation table.
			return;
		}

		// Only need to supply this for a base component within an element
		if (dumpOpts.bNoFormulas == false)
			formulaId = elemcol.getFormula();
		if (formulaId == null)
			formulaId = "";

		// The formula text is cached in formulaMap for the duration of this
		// dump operation so each formula is only looked up once.
		if (formulaId.length() > 0)
		{
			if (dumpOpts.formulaMap == null)
				dumpOpts.formulaMap = new HashMap(100);

			String formulaText = (String)dumpOpts.formulaMap.get(formulaId);

			if (formulaText == null)
			{
				try{
					// A lookup failure is reported as a WARNING line in the dump output instead of
					// aborting the whole dump.
					formulaText = getFormula().getStringVersion(formulaId);
				}catch(Exception ex){
					logger.debug("GET formulaText failed");
					logger.error(ex);
					String warn = "-- WARNING: Get Formula Text failed in the following elementcolumn : " + ex.getMessage();
					ans.add(warn);
					formulaText = "";
				}

				// Check if this formula calls any metrics and
				// the no-metric-formulas option has been supplied
				// set formulaText to blank
				if (dumpOpts.bNoMetricFormulas &&
					formulaText.toLowerCase().indexOf("tablemap(") >= 0)
				{
					String note = "-- NOTE: The following elementcolumn Formula Text was removed due to -nometricformulas option";
					ans.add(note);
					ans.add("-- " + formulaText);
					formulaText = "";
				}

				if (formulaText == null)
					formulaText = "";

				// add entry to formulaMap
				dumpOpts.formulaMap.put(formulaId, formulaText);
			} // if formulaText == null

			if (formulaText == null)
				formulaText = "";

			// The resolved text is written into the v14 formula field so that getProperties,
			// called by the base dump, emits it under "v14formula".
			elemcol.setV14Formula(formulaText);
		}

		super.collectDumpStrings(po, ans, dumpOpts);
	}


	private UserCellThresholdOperation getUCTOP()
	{
		if(_uctOp == null)
		{
			_uctOp = new UserCellThresholdOperation(this.get_sciEntityKey());
	    }
		return _uctOp;
	}

	public double getGradeBasedScore(ElementColumn ec) throws Exception
	{

		// A cell without a valid range id scores its raw value. Otherwise it scores the value of
		// the range interval that contains it.
		if(!Utility.IdIsValid(ec.getRangeId()))
		{
			return ec.getDoubleValue();
		}
		else
		{
			RangeOperation rop = new RangeOperation(this.get_sciEntityKey());
			Range r = rop.getRangeForId(ec.getRangeId(),ec);
		    Interval i =  r.getIntervalContaining(ec.getValue());
			double gradeBasedScore = i.getValue();
			return gradeBasedScore;
		}
	}

	@Override
	public String getSecObjType()
	{
		return "SPMElement";
	}


	/**
	 * Security checks see inserts and deletes of a cell as updates, because a cell belongs to its
	 * element and adding or removing one changes that element. Returning null for SELECT means
	 * reads get no action-specific check here. Any other action is passed through as given.
	 */
	@Override
	public String getSqlAction(String sqlAction)
	{
		if ( sqlAction.equalsIgnoreCase("SELECT") ) {
			return null;
		}
		else if ( sqlAction.equalsIgnoreCase("INSERT") ||
		     	  sqlAction.equalsIgnoreCase("DELETE") )
		{
			return "UPDATE";
		}
		return sqlAction;
	}


	/**
	 * The secured object is the element, not the cell. So the map passed in must carry an
	 * "elementid" entry, and getSecurityProperties supplies exactly that key.
	 */
	@Override
	public String getSecObjId(Map props)
	{
		return (String)props.get("elementid");
	}


	@Override
	public String getSecOwnerId(Map props)
	{
		return null;
	}


	@Override
	public boolean isTableSecured()
	{
		return true;
	}

    /**
     * This is a utility class that contains the values necessary to support retrieval of
     * metric/attribute values across a column, period, element combination.
     */
    public class ElementColumnValues
    {
        private String elementId;
        private String columnId;
        private String periodId;

        public ElementColumnValues(String eId, String cId, String pId)
        {
            this.elementId = eId;
            this.columnId = cId;
            this.periodId = pId;
        }

        public String getElementId()
        {
            return elementId;
        }

        public String getColumnId()
        {
            return columnId;
        }

        public String getPeriodId()
        {
            return this.periodId;
        }

    }

	/**
	 * After a single store, a value-change audit is submitted when auditing is enabled.
	 */
	public void store(ElementColumn ec) throws Exception {
		super.store(ec);
		if (AuditUtil.isValueChangeAuditEnabled()) {
			AuditUtil.submitValueChangeAudit(this.get_sciEntityKey(), "SPMElementColumn", ec);
		}
	}

    /* Store a list of elementcolumns, then audit each of them if value change auditing is enabled.
     */
    @Override
    public void store(List elementsColumns) throws Exception {
		// All cells are stored first and then audited one by one, so an audit failure comes after
		// the rows are written.
		super.store(elementsColumns);
		boolean auditValue = AuditUtil.isValueChangeAuditEnabled();
		if (auditValue) {
			int size = elementsColumns.size();
			for (int i = 0; i < size; i++) {
				ElementColumn ec = (ElementColumn) elementsColumns.get(i);
				AuditUtil.submitValueChangeAudit(this.get_sciEntityKey(), "SPMElementColumn", ec);
			}
		}
	}

    /**
     * Given an element column, return a table map hash key in the form:
     * column id.element id.period id
     * @param ec -- element column
     * @return String -- table map hash key
     */
    public String getECHashEntry(ElementColumn ec)
    {
        // The key has the form column.element.period, for example 101.102.2010. It splits back by
        // position with COLUMN_POS, ELEMENT_POS and PERIOD_POS, which holds only while no id
        // contains ".".
        StringBuffer sb = new StringBuffer(110);
        sb.append(ec.getColumnId()).append(ElementColumnOperation.MAPBEAN_DELIMITER);
        sb.append(ec.getElementId()).append(ElementColumnOperation.MAPBEAN_DELIMITER);
        sb.append(ec.getPeriodId());
        return sb.toString();
    }

    /**
     * The delimiter is escaped because split takes a regex and "." would match any character.
     */
    public String[] getECKeyValues(String hashString)
    {
        return hashString.split(ElementColumnOperation.MAPBEAN_DELIMITER_REGEX);
    }

	//Method to remove the formula and it's reference from the Copied Element Column
	private boolean dealWithFormulas(CopyContainerParameter copyParms,
			boolean si, ElementColumn oldElementColumn,
			ElementColumn newElementColumn) {
		boolean storeIt = si;

		// When formulas are copied for a scorecard or project copy, a cell with a formula is not
		// stored now. It is queued in the mapping bean so formula post-processing can re-target
		// the formula and store the cell later. Its copied value is cleared unless the user
		// overrode it, since the formula will recompute it.
		if (copyParms.isIncludeFormulas()) {
			// This is only true when (a) this is a project distribution or
			// (b)
			// locked and published scorecard project are being copied from
			// the
			// source to another project because of the multiple projects
			// that can
			// reference the scorecard.
			if ((copyParms.isScorecardCopy() || copyParms.isProjectCopy())
					&& !Utility.isBlank(oldElementColumn.getFormula())) {
				// Let postprocessing store object so formulas can be
				// handled.
				storeIt = false;
				// The value copied from source will be wrong if the
				// column has a formula.
				// The value is not wrong if the column was user
				// overridden.
				if (!newElementColumn.isUserOverrideValue()) {
					newElementColumn.setValue(null);
				}
			}
		} else {
			// Remove all formula references.
			newElementColumn.setFormula(null);
			newElementColumn.setFormulaExplicitlySet(false);
			// If the column used a formula in the old box then the
			// value must be wrong
			// on the new box. We assume that the value couldn't be
			// legitimately set
			// as the sum of the value of all the children elements'
			// values in the column.
			// Formulas are actually the only possible source for this.
			// User
			// overrides must also be dropped if the formula is dropped.
			if (!Utility.isBlank(oldElementColumn.getFormula())) {
				newElementColumn.setValue(null);
			}
			newElementColumn.setUserOverrideValue(false);

			// Clear the measureId on the Element Column.
			newElementColumn.setMeasureId(null);

		}
		// This returns the caller's flag unchanged unless a formula cell is deferred above. A
		// false result means the caller must queue the cell instead of storing it.
		return storeIt;
	}

	/**
	 * Create a null global threshold on the given column.
	 *
	 * @param newElementColumn
	 *            - The new or copied ElementColumn
	 */
	private void nullOutGlobalThreshold(ElementColumn newElementColumn) {
		// Zero is used as the "no threshold" value for both threshold and operator, since both are
		// primitives stored as strings in getProperties.
		newElementColumn.setThreshold(0);
		newElementColumn.setThresholdExplicitlySet(false);
		newElementColumn.setThresholdIntervalId(null);
		newElementColumn.setThresholdOperator(0);
		newElementColumn.setFailedToMeetThreshold(false);
	}

	/**
	 * Create a null link on the given column.
	 *
	 * @param newElementColumn
	 *            - The new or copied ElementColumn
	 */
	private void nullOutLinks(ElementColumn newElementColumn) {
		newElementColumn.setLinkId(null);
	}

	/**
	 * Null out the range settings on the copy.
	 *
	 * @param newElementColumn
	 *            - The new or copied ElementColumn
	 */
	private void nullOutRanges(ElementColumn newElementColumn) {
		newElementColumn.setRangeId(null);
		newElementColumn.setRangeExplicitlySet(false);
	}

	/**
	 * Null out the metric/attribute value on the copy.
	 *
	 * @param newElementColumn
	 *            - The new ElementColumn
	 */
	private void nullOutMetricAttrValues(ElementColumn newElementColumn) {
		newElementColumn.setValue(null);
	}

	/**
	 * Create a "note" on the given ElementColumn.
	 *
	 * @param fromElement
	 *            - The old Element
	 * @param oldElementColumn
	 *            - the old ElementColumn
	 * @param newElementColumn
	 *            - the new or copied ElementColumn
	 * @param copyParms
	 *            - The copy parameters in effect during the copy operation
	 *            as queues for later storage.
	 */
	private void noteElementColumnForLaterStorage(Element fromElement,
			ElementColumn oldElementColumn, ElementColumn newElementColumn,
			CopyContainerParameter copyParms) {
		// The source element's name in its default culture, and its type, travel with the queued
		// cell for formula post-processing.
		String elementName = fromElement.getName(fromElement
				.getDefaultCulture());
		FormulaPostProcessBean fBean = new FormulaPostProcessBean(
				newElementColumn, oldElementColumn.getFormula(),
				elementName, fromElement.getElementTypeId());
		// The key is column.element.period of the new cell (see getECHashEntry). A second cell
		// with the same key would replace the earlier entry.
		copyParms.getMappingBean().getCellMappings().put(
				getECHashEntry(newElementColumn), fBean);
	}

	/**
	 * Create alerts for the given column.
	 *
	 * @param oldElementColumn
	 *            - The old ElementColumn
	 * @param newElementColumn
	 *            - The new or copied ElementColumn
	 * @param toElement
	 *            - The new Element
	 * @param copyParms
	 *            - The copy parameters in effect during the copy operation
	 *            as queues for later storage.
	 * @throws Exception
	 */
	private void dealWithThresholdsAndAlerts(ElementColumn oldElementColumn,
			ElementColumn newElementColumn, Element toElement,
			CopyContainerParameter copyParms) throws Exception {
		AlertBroker alertBroker = getAlertBroker();

		// An assigned alert is copied only when the source cell has a threshold type. Personal
		// thresholds are always copied. Only the opted-in alert of copyParms' user is copied, not
		// those of other users.
		if (!Utility.isBlank(oldElementColumn.getThresholdType())) {
			DTOAlert alertDTO = alertBroker.loadAssignedAlert(
					oldElementColumn.getElementId(),
					oldElementColumn.getColumnId(),
					oldElementColumn.getPeriodId());
			if (alertDTO != null) {
				alertDTO.setElementId(toElement.getId());
				this.getAlertBroker().insertAssignedAlert(alertDTO,
						newElementColumn);
			}
		}

		// Load up all the personal thresholds from
		// the old box and copy them to the new box
		List personalThresholdList = this.getUCTOP()
				.getUserCellThreshold(oldElementColumn.getElementId(),
						oldElementColumn.getColumnId(),
						oldElementColumn.getPeriodId());
		Iterator iter = personalThresholdList.iterator();
		while (iter.hasNext()) {
			UserCellThreshold oldThreshold = (UserCellThreshold) iter.next();
			UserCellThreshold newThreshold = oldThreshold
					.copy();
			newThreshold.setElementId(toElement.getId());
			this.getUCTOP().store(newThreshold);
		}

		DTOAlert alertDTO = alertBroker.loadOptedInAlert(oldElementColumn
				.getElementId(), oldElementColumn.getColumnId(),
				oldElementColumn.getPeriodId(), copyParms.getUserId());
		if (alertDTO != null) {
			alertDTO.setElementId(toElement.getId());
			alertBroker.insertOptedInAlert(alertDTO, newElementColumn);
		}

	}


	/**
	 * Get our element operation.  Create it on demand.
	 * @return
	 */
	private ElementOperation getEOP()
	{
		if (_eop == null) {
			_eop = new ElementOperation(get_sciEntityKey());
		}
		return _eop;
	}

	/**
	 * Get our range operation.  Create it on demand.
	 * @return
	 */
	private RangeOperation getROP()
	{
		if (_rangeOp == null) {
			_rangeOp = new RangeOperation(this.get_sciEntityKey());
		}
		return _rangeOp;
	}

	/**
	 * Get our link operation.  Create it on demand.
	 * @return
	 */
	private LinkOperation getLOP()
	{
		if (_linkOp == null) {
			_linkOp = new LinkOperation(this.get_sciEntityKey());
		}
		return _linkOp;
	}
	/**
	 * Get our formula engine.
	 *
	 * @return
	 */
	private DelegateFormula getFormula()
	{
		if (_formulaEngine == null) {
			try
			  {
              	_formulaEngine = new DelegateFormula(this.get_sciEntityKey());
			  }
            catch(Exception ex)
    		  {
    		  }
		}
		return _formulaEngine;
	}

	public void deleteElementColumnsForContainerIds(java.util.List containerIds) throws Exception {
		delete("deleteElementColumnsForContainerIds", containerIds);
	}

	public List getFormulaCountForContainerIds(List containerIds) throws Exception
	{
		return queryForList("getFormulaCountForContainerIds", containerIds, false, "SELECT", 0, false);
	}
}
