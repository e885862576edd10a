/*
 * Keeps per-run lookup state for a batch: the element being processed, the current period type and
 * two periods, a list of period types, id and name tables, four calendar bounds, overwrite flags
 * and a table of cached date periods. Every member is a getter or setter except
 * getCurrentElementId, which reads through the element, so values persist between calls until a
 * setter replaces them. The constructor gives each table and the period type list an empty
 * instance and most other references null. As a result, the table getters on a new bean return
 * empty maps rather than null.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import com.ralnoro.solutions.spm.core.formula.FormulaIdToNameTranslator;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.time.TimePeriod;
import com.ralnoro.solutions.spm.core.time.TimePeriods;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;

public class BatchCacheBean {

	/**
	 * Sentinel for an element reference number that has not been cached yet. A new bean reports
	 * -999 from getCachedElementReferenceNumber until the setter is called.
	 */
	public static final int ELEMENT_REF_DEFAULT = -999;

	/**
	 * Only setPeriodTypes changes this flag, so it tracks whether a non-null list was last passed
	 * in, not whether the list has entries.
	 */
	private boolean gotPeriodTypesList;
	private boolean period2Float;
	private boolean period1Float;
	private boolean overwriteIfHasValue;
	private boolean overwriteIfHasFormula;
	
	/**
	 * Only getCurrentElementId reads through this field. The other accessors store and return
	 * references as given.
	 */
	private Element currentElement;
	private List periodTypes; 
	
	private int elementReferenceNumber;
	
	private PeriodType currentPeriodType;
	private TimePeriod currentPeriod1;
	private TimePeriod currentPeriod2;
	
	private TimePeriods tps;
	private FormulaIdToNameTranslator translator;
	
	/**
	 * Hashtable rejects null keys and null values with a NullPointerException, so entries added to
	 * these tables must have both parts non-null.
	 */
	private Hashtable<String, String> rangeTable;
	private Hashtable<String, ColumnDefinition> columnTable;
	private Hashtable<String, String> elementTypeTable;
	
	private GregorianCalendar startPeriodBegin;
	private GregorianCalendar startPeriodEnd;
	private GregorianCalendar endPeriodBegin;
	private GregorianCalendar endPeriodEnd;
	
	/**
	 * Each String key maps to a list of BatchCachePeriodBean, so one key can hold several cached
	 * periods.
	 */
	private Hashtable<String, ArrayList<BatchCachePeriodBean>> dates; 
	private BatchCachePeriodBean currentDateStartPeriod;
	private BatchCachePeriodBean currentDateEndPeriod;
	private BatchCachePeriodBean currentDatePeriod;
	public BatchCacheBean() {
		this.currentElement = null;
		this.translator = null;
		this.rangeTable = new Hashtable<String, String>();
		this.columnTable = new Hashtable<String, ColumnDefinition>();
		this.elementTypeTable = new Hashtable<String, String>();
		// The empty list is not counted as fetched: gotPeriodTypesList stays false until
		// setPeriodTypes runs.
		this.periodTypes = new ArrayList();
		this.gotPeriodTypesList = false;
		this.currentPeriodType = null;
		this.currentPeriod1 = null;
		this.currentPeriod2 = null;
		this.tps = null;
		this.period1Float = false;
		this.period2Float = false;
		this.translator = null;
		this.elementReferenceNumber = ELEMENT_REF_DEFAULT;
		this.endPeriodBegin = null;
		this.endPeriodEnd = null;
		this.startPeriodBegin = null;
		this.startPeriodEnd = null;
		this.overwriteIfHasValue = false;
		this.overwriteIfHasFormula = false;
		this.dates = new Hashtable<String, ArrayList<BatchCachePeriodBean>>();
		this.currentDateStartPeriod = null;
		this.currentDateEndPeriod = null;
		this.currentDatePeriod = null;
	}
	public Element getCurrentElement() {
		return currentElement;
	}
	public void setCurrentElement(Element currentElement) {
		this.currentElement = currentElement;
	}
	/**
	 * Returns null instead of throwing when no element is cached, so callers can read the id
	 * without checking the element first.
	 */
	public String getCurrentElementId() {
		if (this.currentElement != null) {
			return currentElement.getId();
		} else {
			return null;
		}
	}

	public List getPeriodTypes() {
		return periodTypes;
	}
	/**
	 * For example, passing an empty ArrayList sets the flag to true with nothing in the list.
	 * Passing null sets it to false and makes getPeriodTypes return null instead of the
	 * constructor's empty list.
	 */
	public void setPeriodTypes(List periodTypes) {
		this.periodTypes = periodTypes;
		if (periodTypes != null) {
			this.gotPeriodTypesList = true;
		} else {
			gotPeriodTypesList = false;
		}
	}
	public PeriodType getCurrentPeriodType() {
		return currentPeriodType;
	}
	public void setCurrentPeriodType(PeriodType currentPeriodType) {
		this.currentPeriodType = currentPeriodType;
	}
	public boolean isGotPeriodTypesList() {
		return gotPeriodTypesList;
	}

	public TimePeriod getCurrentPeriod1() {
		return currentPeriod1;
	}
	public void setCurrentPeriod1(TimePeriod currentPeriod1) {
		this.currentPeriod1 = currentPeriod1;
	}
	public TimePeriod getCurrentPeriod2() {
		return currentPeriod2;
	}
	public void setCurrentPeriod2(TimePeriod currentPeriod2) {
		this.currentPeriod2 = currentPeriod2;
	}
	public TimePeriods getTps() {
		return tps;
	}
	public void setTps(TimePeriods tps) {
		this.tps = tps;
	}
	public boolean isPeriod1Float() {
		return period1Float;
	}
	public void setPeriod1Float(boolean period1Float) {
		this.period1Float = period1Float;
	}
	public boolean isPeriod2Float() {
		return period2Float;
	}
	public void setPeriod2Float(boolean period2Float) {
		this.period2Float = period2Float;
	}
	public FormulaIdToNameTranslator getTranslator() {
		return translator;
	}
	public void setTranslator(FormulaIdToNameTranslator translator) {
		this.translator = translator;
	}
	public int getCachedElementReferenceNumber() {
		return elementReferenceNumber;
	}
	public void setCachedElementReferenceNumber(int elementReferenceNumber) {
		this.elementReferenceNumber = elementReferenceNumber;
	}
	public Hashtable<String, String> getRangeTable() {
		return rangeTable;
	}
	/**
	 * Replaces the table object. Passing null makes getRangeTable return null, unlike the empty
	 * table a new bean starts with.
	 */
	public void setRangeTable(Hashtable<String, String> rangeTable) {
		this.rangeTable = rangeTable;
	}
	public Hashtable<String, ColumnDefinition> getColumnTable() {
		return columnTable;
	}
	public void setColumnTable(Hashtable<String, ColumnDefinition> columnTable) {
		this.columnTable = columnTable;
	}
	public Hashtable<String, String> getElementTypeTable() {
		return elementTypeTable;
	}
	public void setElementTypeTable(Hashtable<String, String> elementTypeTable) {
		this.elementTypeTable = elementTypeTable;
	}
	public GregorianCalendar getStartPeriodBegin() {
		return startPeriodBegin;
	}
	public void setStartPeriodBegin(GregorianCalendar startPeriodBegin) {
		this.startPeriodBegin = startPeriodBegin;
	}
	public GregorianCalendar getStartPeriodEnd() {
		return startPeriodEnd;
	}
	public void setStartPeriodEnd(GregorianCalendar startPeriodEnd) {
		this.startPeriodEnd = startPeriodEnd;
	}
	public GregorianCalendar getEndPeriodBegin() {
		return endPeriodBegin;
	}
	public void setEndPeriodBegin(GregorianCalendar endPeriodBegin) {
		this.endPeriodBegin = endPeriodBegin;
	}
	public GregorianCalendar getEndPeriodEnd() {
		return endPeriodEnd;
	}
	public void setEndPeriodEnd(GregorianCalendar endPeriodEnd) {
		this.endPeriodEnd = endPeriodEnd;
	}
	public boolean isOverwriteIfHasValue() {
		return overwriteIfHasValue;
	}
	public void setOverwriteIfHasValue(boolean overwriteIfHasValue) {
		this.overwriteIfHasValue = overwriteIfHasValue;
	}
	public boolean isOverwriteIfHasFormula() {
		return overwriteIfHasFormula;
	}
	public void setOverwriteIfHasFormula(boolean overwriteIfHasFormula) {
		this.overwriteIfHasFormula = overwriteIfHasFormula;
	}
	/**
	 * Returns the live table, not a copy, so entries added by the caller are seen by every later
	 * reader of this bean.
	 */
	public Hashtable<String, ArrayList<BatchCachePeriodBean>> getDates() {
		return dates;
	}
	public void setDates(Hashtable<String, ArrayList<BatchCachePeriodBean>> dates) {
		this.dates = dates;
	}
	public BatchCachePeriodBean getCurrentDateStartPeriod() {
		return currentDateStartPeriod;
	}
	public void setCurrentDateStartPeriod(
			BatchCachePeriodBean currentDateStartperiod) {
		this.currentDateStartPeriod = currentDateStartperiod;
	}
	public BatchCachePeriodBean getCurrentDateEndPeriod() {
		return currentDateEndPeriod;
	}
	public void setCurrentDateEndPeriod(BatchCachePeriodBean currentDateEndPeriod) {
		this.currentDateEndPeriod = currentDateEndPeriod;
	}
	public BatchCachePeriodBean getCurrentDatePeriod() {
		return currentDatePeriod;
	}
	public void setCurrentDatePeriod(BatchCachePeriodBean currentDatePeriod) {
		this.currentDatePeriod = currentDatePeriod;
	}

}
