package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;

import java.sql.Timestamp;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Batch importer bean contains all information related to the batch importer 
 * that needs to be updated from one step to the next. 
 */
public class BatchImporterBean {
	
	// from batch importer table
	private String id;
	private String projectId;
	private String displayName;
	private String owner;
	private String xml;
	/**
	 * Starts at 0, the int default, because the constructor does not set it.
	 */
	private int status;
	private Timestamp lastRun;

	// from xml

	// hierarchy
	
	private BatchImporterDatasourceBean hierarchyData;
	
	private String hierarchyScorecardCodeColumn;
	private ArrayList<BatchImporterScorecardBean> hierarchyScorecards;
	private String elementTypeName;
	private String elementTypeColumn;

	// measures
	
	private BatchImporterDatasourceBean measuresData;
	private ArrayList<BatchImporterScorecardBean> measureScorecards;
	private String measuresScorecardColumnName;
	private String measuresElementColumnName;
	private String measuresElementName;	
	private ArrayList<BatchImporterMetricAttributeBean> metricAttributes;
	private String measuresMAColmapName;
	private String measuresMAColmapValue;
	private String measuresMAColmapURL;	
	private String measuresMAColmapText;

	// periodicity and period
	private String periodicityName;
	private String periodicityColumn;
	private String periodColumn;

	// element version (start date and end date)
	private String measuresElementStartPeriodValue;
	private String measuresElementEndPeriodValue;
	private String measuresElementStartPeriodColumn;
	private String measuresElementEndPeriodColumn;
	
	// other
	private String dateFormatString;
	private NumberFormat numberFormat;
	
	private boolean overwriteManualCell;
	private boolean overwriteFormulaCell;
	
	private boolean createElements;
	private boolean usingGlobalStartPeriodValue;
	private boolean usingGlobalEndPeriodValue;
	private boolean usingScorecardCodes;
	private boolean usingRawData;
	private boolean scorecardDataSpecified;
	private boolean isMetricAttributeColumnMapped;


	
	// from checks
	
	private boolean metricAttributeColumnMapNameExists;
	private boolean metricAttributeColumnMapValueExists;
	private boolean metricAttributeColumnMapURLExists;
	private boolean metricAttributeColumnMapTextExists;
	
	private boolean gotAttributeData;
	private boolean gotCodeColumns;
	
	private boolean scorecardCodeColumnExists;
	private boolean elementColumnExists;
	/**
	 * The explicit false matches the Java default. The constructor does not assign this field
	 * again.
	 */
	private boolean elementTypeColumnExists = false;
	private boolean elementTypeIsMappedToColumn;
	
	private boolean periodicityColumnExists;
	private boolean periodicityIsMappedToColumn;
	private boolean periodColumnExists;
	
	private boolean elementStartPeriodColumnExists;
	private boolean elementEndPeriodColumnExists;
	
	// from sas

	private DataItem elementTypeDataitem;
	
	private DataItem scorecardCodeColumn;
	
	private DataItem elementColumn;
	
	private DataItem metricAttributeNameDataitem;
	private DataItem metricAttributeValueDataitem;
	private DataItem metricAttributeURLDataitem;
	private DataItem metricAttributeTextDataitem;
	
	private DataItem periodicityDataitem;
	
	private DataItem periodDataitem;
	
	private DataItem startPeriodDataitem;
	private DataItem endPeriodDataitem;
	
	// from db
	
	private Scorecard currentScorecard;
	/**
	 * Stays null until setRootScorecards is called, because the constructor does not create it.
	 */
	private List rootScorecards;
	
	// from scb hierarchies
	
	private HashMap links;

	
	// values
	
	private String scorecardCodeValue;
	
	private String measuresMAColmapNameValue;
	private String measuresMAColmapURLValue;

	private String measuresMAColmapTextValue;
	/**
	 * A boxed Double, so it can be null when no value has been read. Unboxing it without a check
	 * would throw.
	 */
	private Double measuresMAColmapValueValue;
	
	private String periodValue;

	private ArrayList<String> dupCheck;

	/**
	 * Create a batch importer bean instance.  
	 * Set the boolean flags to false, the column and name strings to null,
	 * and the element start and end period values to "15".
	 */
	public BatchImporterBean() {
		gotCodeColumns = false;
		gotAttributeData = false;
		isMetricAttributeColumnMapped = false;
		elementColumnExists = false;
		scorecardCodeColumnExists = false;
		
		metricAttributeColumnMapURLExists = false;
		metricAttributeColumnMapValueExists = false;
		metricAttributeColumnMapNameExists = false;
		metricAttributeColumnMapTextExists = false;
		periodColumnExists = false;
		periodicityColumnExists = false;
		elementTypeIsMappedToColumn = false;
		
		elementEndPeriodColumnExists = false;
		elementStartPeriodColumnExists = false;
		
		usingGlobalEndPeriodValue = false;
		usingGlobalStartPeriodValue = false;
		usingScorecardCodes = false;
		periodicityIsMappedToColumn = false;
		
		// The collections and datasource beans are created here so getters return empty objects
		// instead of null on a new bean. Callers may add to them directly without a null check.
		hierarchyScorecards = new ArrayList<BatchImporterScorecardBean>();
		measureScorecards = new ArrayList<BatchImporterScorecardBean>();
		metricAttributes = new ArrayList<BatchImporterMetricAttributeBean>();

		elementTypeName = null;
		elementTypeColumn = null;
		measuresScorecardColumnName = null;

		measuresMAColmapURL = null;
		measuresMAColmapValue = null;
		measuresMAColmapName = null;

		periodicityColumn = null;
		periodicityName = null;

		// Both period values start as the string "15" rather than null. Code reading them always
		// gets a value, even when the import definition sets none.
		measuresElementEndPeriodValue = "15";
		measuresElementStartPeriodValue = "15";
		
		dateFormatString = null;
		
		createElements = false;
		
		// Each datasource bean is a separate instance, so changes to hierarchy data never show up
		// in measures data.
		hierarchyData = new BatchImporterDatasourceBean();
		measuresData = new BatchImporterDatasourceBean();
		
		overwriteFormulaCell = false;
		overwriteManualCell = false;
		
		scorecardDataSpecified = false;
		
		// 100 is only the starting capacity. The list still grows past it, and lookups with
		// contains() scan every entry, so the cost rises with the number of entries recorded.
		dupCheck = new ArrayList<String>(100);
		// The formatter comes from the default locale at the time the bean is built, so grouping
		// and decimal separators follow that locale unless a different format is set. NumberFormat
		// instances are not thread-safe, so one bean should not be parsed from by several threads
		// at once.
		numberFormat = NumberFormat.getInstance();
		
		usingRawData = false;

	}

	/**
	 * Returns period column.
	 * 
	 * @return String the period column.
	 */
	public String getPeriodColumn() {
		return periodColumn;
	}

	/**
	 * Sets the period column.
	 * 
	 * @param periodColumn the name of the period column.
	 */
	public void setPeriodColumn(String periodColumn) {
		this.periodColumn = periodColumn;
	}

	/**
	 * Returns the periodicity name.
	 * 
	 * @return the periodicity name.
	 */
	public String getPeriodicityName() {
		return periodicityName;
	}

	/**
	 * Sets the periodicity name.
	 * 
	 * @param periodicityName name of the periodicity.
	 */
	public void setPeriodicityName(String periodicityName) {
		this.periodicityName = periodicityName;
	}

	/**
	 * Returns the periodicity column.
	 * 
	 * @return the periodicity column.
	 */
	public String getPeriodicityColumn() {
		return periodicityColumn;
	}

	/**
	 * Sets the periodicity column name.
	 * 
	 * @param periodicityColumn name of the periodicity column.
	 */
	public void setPeriodicityColumn(String periodicityColumn) {
		this.periodicityColumn = periodicityColumn;
	}

	/**
	 * Returns the measures element column name.
	 */
	public String getMeasuresElementColumnName() {
		return measuresElementColumnName;
	}

	/**
	 * Sets the measures element column name.
	 * 
	 * @param measuresElementColumnName name of the measures element column.
	 */
	public void setMeasuresElementColumnName(String measuresElementColumnName) {
		this.measuresElementColumnName = measuresElementColumnName;
	}

	/**
	 * Returns the hierarchy scorecards.
	 */
	public ArrayList<BatchImporterScorecardBean> getHierarchyScorecards() {
		// Returns the live list, not a copy. Additions made by a caller change this bean's state
		// for later steps.
		return hierarchyScorecards;
	}

	/**
	 * Sets the hierarchy scorecards.
	 * 
	 * @param hierarchyScorecards the hierarchy scorecards.
	 */
	public void setHierarchyScorecards(
			ArrayList<BatchImporterScorecardBean> hierarchyScorecards) {
		// Replaces the list reference. Lists returned earlier by the getter no longer reflect this
		// bean, and passing null removes the non-null guarantee set up by the constructor.
		this.hierarchyScorecards = hierarchyScorecards;
	}

	/**
	 * Returns the element type column.
	 * 
	 * @return the element type column.
	 */
	public String getElementTypeColumn() {
		return elementTypeColumn;
	}

	/**
	 * Sets the element type column.
	 * 
	 * @param elementTypeColumn the name of the element type column.
	 */
	public void setElementTypeColumn(String elementTypeColumn) {
		this.elementTypeColumn = elementTypeColumn;
	}

	/**
	 * Returns the element type name.
	 * 
	 * @return the element type name.
	 */
	public String getElementTypeName() {
		return elementTypeName;
	}

	/**
	 * Sets the element type name.
	 * 
	 * @param elementTypeName the name of the element type name.
	 */
	public void setElementTypeName(String elementTypeName) {
		this.elementTypeName = elementTypeName;
	}

	/**
	 * Returns the id.
	 * 
	 * @return the id.
	 */
	public String getId() {
		return id;
	}
	
	/**
	 * Sets the id.
	 * 
	 * @param id the id.
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns the project id.
	 * 
	 * @return the project id.
	 */
	public String getProjectId() {
		return projectId;
	}

	/**
	 * Sets the project id.
	 * 
	 * @param projectId the project id.
	 */
	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	/**
	 * Returns the display name.
	 * 
	 * @return the display name.
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Sets the display name.
	 * 
	 * @param displayName the name of the display name.
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * Returns the owner.
	 * 
	 * @return the owner.
	 */
	public String getOwner() {
		return owner;
	}

	/**
	 * Sets the owner.
	 * 
	 * @param owner the name of the owner.
	 */
	public void setOwner(String owner) {
		this.owner = owner;
	}

	/**
	 * Returns the xml.
	 */
	public String getXml() {
		return xml;
	}

	/**
	 * Sets the xml.
	 */
	public void setXml(String xml) {
		this.xml = xml;
	}

	/**
	 * Returns the status.
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * Sets the status.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Returns last run.
	 * 
	 * @return the last run.
	 */
	public Timestamp getLastRun() {
		// Returns the stored Timestamp itself. Timestamp is mutable, so changing the returned
		// object changes this bean's value too.
		return lastRun;
	}

	/**
	 * Sets the last run.
	 */
	public void setLastRun(Timestamp lastRun) {
		this.lastRun = lastRun;
	}

	/**
	 * Returns the measures scorecard column.
	 */
	public String getMeasuresScorecardColumnName() {
		return measuresScorecardColumnName;
	}

	/**
	 * Sets the measures scorecard column.
	 */
	public void setMeasuresScorecardColumnName(String measuresScorecardColumnName) {
		this.measuresScorecardColumnName = measuresScorecardColumnName;
	}

	/**
	 * Returns the measure scorecards.
	 */
	public ArrayList<BatchImporterScorecardBean> getMeasureScorecards() {
		return measureScorecards;
	}

	/**
	 * Sets the measure scorecards.
	 */
	public void setMeasureScorecards(
			ArrayList<BatchImporterScorecardBean> measureScorecards) {
		// Replaces the list reference in the same way as setHierarchyScorecards. A null argument
		// makes later getter calls return null.
		this.measureScorecards = measureScorecards;
	}

	/**
	 * Returns the metric attributes.
	 */
	public ArrayList<BatchImporterMetricAttributeBean> getMetricAttributes() {
		return metricAttributes;
	}

	/**
	 * Sets the metric attributes.
	 */
	public void setMetricAttributes(ArrayList<BatchImporterMetricAttributeBean> metricAttributes) {
		// Replaces the list reference. A null argument undoes the empty list created in the
		// constructor.
		this.metricAttributes = metricAttributes;
	}

	/**
	 * Returns the measures metric attribute column map name.
	 */
	public String getMeasuresMAColmapName() {
		return measuresMAColmapName;
	}

	/**
	 * Sets the measures metric attribute column map name.
	 */
	public void setMeasuresMAColmapName(String measuresMAColmapName) {
		this.measuresMAColmapName = measuresMAColmapName;
	}

	/**
	 * Returns the measure metric attribute column value.
	 */
	public String getMeasuresMAColmapValue() {
		return measuresMAColmapValue;
	}

	/**
	 * Sets the measure metric attribute column value.
	 */
	public void setMeasuresMAColmapValue(String measuresMAColmapValue) {
		this.measuresMAColmapValue = measuresMAColmapValue;
	}

	/**
	 * Returns the measures metric attribute column URL.
	 */
	public String getMeasuresMAColmapURL() {
		return measuresMAColmapURL;
	}

	/**
	 * Sets the measures metric attribute column URL.
	 */
	public void setMeasuresMAColmapURL(String measuresMAColmapURL) {
		this.measuresMAColmapURL = measuresMAColmapURL;
	}

	/**
	 * Returns whether got attribute data.
	 * 
	 * @return the true or false.
	 */
	public boolean isGotAttributeData() {
		return gotAttributeData;
	}

	/**
	 * Sets whether got attribute data.
	 * 
	 * @param gotAttributeData true or false.
	 */
	public void setGotAttributeData(boolean gotAttributeData) {
		this.gotAttributeData = gotAttributeData;
	}

	/**
	 * Returns whether got code column.
	 * 
	 * @return true or false.
	 */
	public boolean isGotCodeColumns() {
		return gotCodeColumns;
	}

	/**
	 * Sets whether got code column.
	 * 
	 * @param gotCodeColumns true or false.
	 */
	public void setGotCodeColumns(boolean gotCodeColumns) {
		this.gotCodeColumns = gotCodeColumns;
	}

	/**
	 * Returns whether element type column exists.
	 * 
	 * @return true or false.
	 */
	public boolean isElementTypeColumnExists() {
		return elementTypeColumnExists;
	}

	/**
	 * Sets whether element type column exists.
	 * 
	 * @param elementTypeColumnExists true or false.
	 */
	public void setElementTypeColumnExists(boolean elementTypeColumnExists) {
		this.elementTypeColumnExists = elementTypeColumnExists;
	}

	/**
	 * Returns the element type dataitem.
	 */
	public DataItem getElementTypeDataitem() {
		return elementTypeDataitem;
	}

	/**
	 * Sets the element type dataitem.
	 */
	public void setElementTypeDataitem(DataItem elementTypeDataitem) {
		this.elementTypeDataitem = elementTypeDataitem;
	}

	/**
	 * Returns whether scorecard code column exists.
	 * 
	 * @return true or false.
	 */
	public boolean isScorecardCodeColumnExists() {
		return scorecardCodeColumnExists;
	}

	/**
	 * Sets whether scorecard code column exists.
	 * 
	 * @param scorecardCodeColumnExists true or false.
	 */
	public void setScorecardCodeColumnExists(boolean scorecardCodeColumnExists) {
		this.scorecardCodeColumnExists = scorecardCodeColumnExists;
	}

	/**
	 * Returns the scorecard code column.
	 */
	public DataItem getScorecardCodeColumn() {
		return scorecardCodeColumn;
	}

	/**
	 * Sets the scorecard code column.
	 */
	public void setScorecardCodeColumn(DataItem scorecardCodeColumn) {
		this.scorecardCodeColumn = scorecardCodeColumn;
	}

	/**
	 * Returns whether element column exists.
	 * 
	 * @return true or false.
	 */
	public boolean isElementColumnExists() {
		return elementColumnExists;
	}

	/**
	 * Sets whether element column exists.
	 * 
	 * @param elementColumnExists true or false.
	 */
	public void setElementColumnExists(boolean elementColumnExists) {
		this.elementColumnExists = elementColumnExists;
	}

	/**
	 * Returns the element column.
	 * 
	 * @return the element column.
	 */
	public DataItem getElementColumn() {
		return elementColumn;
	}

	/**
	 * Sets the element column.
	 * 
	 * @param elementColumn the element column.
	 */
	public void setElementColumn(DataItem elementColumn) {
		this.elementColumn = elementColumn;
	}

	/**
	 * Returns whether metric attribute column mapped.
	 * 
	 * @return true or false.
	 */
	public boolean isMetricAttributeColumnMapped() {
		return isMetricAttributeColumnMapped;
	}

	/**
	 * Sets whether metric attribute column mapped.
	 * 
	 * @param isMetricAttributeColumnMapped true or false.
	 */
	public void setMetricAttributeColumnMapped(boolean isMetricAttributeColumnMapped) {
		this.isMetricAttributeColumnMapped = isMetricAttributeColumnMapped;
	}

	/**
	 * Returns whether metric attribute column mapname exists.
	 * 
	 * @return true or false.
	 */
	public boolean isMetricAttributeColumnMapNameExists() {
		return metricAttributeColumnMapNameExists;
	}

	/**
	 * Sets whether metric attribute column mapname exists, true or false.
	 * 
	 * @param metricAttributeColumnMapNameExists true or false.
	 */
	public void setMetricAttributeColumnMapNameExists(boolean metricAttributeColumnMapNameExists) {
		this.metricAttributeColumnMapNameExists = metricAttributeColumnMapNameExists;
	}

	/**
	 * Returns whether metric attribute column map value exists.
	 * 
	 * @return true or false.
	 */
	public boolean isMetricAttributeColumnMapValueExists() {
		return metricAttributeColumnMapValueExists;
	}

	/**
	 * Sets whether metric attribute column map value exists.
	 * 
	 * @param metricAttributeColumnMapValueExists true or false.
	 */
	public void setMetricAttributeColumnMapValueExists(boolean metricAttributeColumnMapValueExists) {
		this.metricAttributeColumnMapValueExists = metricAttributeColumnMapValueExists;
	}

	/**
	 * Returns whether metric attribute column map url exists.
	 * 
	 * @return true or false.
	 */
	public boolean isMetricAttributeColumnMapURLExists() {
		return metricAttributeColumnMapURLExists;
	}

	/**
	 * Sets whether metric attribute column map url exists.
	 * 
	 * @param metricAttributeColumnMapURLExists true or false.
	 */
	public void setMetricAttributeColumnMapURLExists(boolean metricAttributeColumnMapURLExists) {
		this.metricAttributeColumnMapURLExists = metricAttributeColumnMapURLExists;
	}

	/**
	 * Returns the metric attribute name data item.
	 * 
	 * @return the metric attribute name data item.
	 */
	public DataItem getMetricAttributeNameDataitem() {
		return metricAttributeNameDataitem;
	}

	/**
	 * Sets the metric attribute name data item.
	 * 
	 * @param metricAttributeNameDataitem the metric attribute name data item.
	 */
	public void setMetricAttributeNameDataitem(DataItem metricAttributeNameDataitem) {
		this.metricAttributeNameDataitem = metricAttributeNameDataitem;
	}

	/**
	 * Returns the metric attribute value data item.
	 * 
	 * @return the metric attribute value data item.
	 */
	public DataItem getMetricAttributeValueDataitem() {
		return metricAttributeValueDataitem;
	}

	/**
	 * Sets the metric attribute value data item.
	 * 
	 * @param metricAttributeValueDataitem the metric attribute value data item.
	 */
	public void setMetricAttributeValueDataitem(DataItem metricAttributeValueDataitem) {
		this.metricAttributeValueDataitem = metricAttributeValueDataitem;
	}

	/**
	 * Returns metric attribute URL Dataitem.
	 * 
	 * @return metric attribute URL Dataitem.
	 */
	public DataItem getMetricAttributeURLDataitem() {
		return metricAttributeURLDataitem;
	}

	/**
	 * Sets the metric attribute URL Dataitem.
	 * 
	 * @param metricAttributeURLDataitem the metric attribute URL Dataitem.
	 */
	public void setMetricAttributeURLDataitem(DataItem metricAttributeURLDataitem) {
		this.metricAttributeURLDataitem = metricAttributeURLDataitem;
	}

	/**
	 * Returns whether periodicity column exists.
	 * 
	 * @return true or false.
	 */
	public boolean isPeriodicityColumnExists() {
		return periodicityColumnExists;
	}

	/**
	 * Sets whether periodicity column exists.
	 * 
	 * @param periodicityColumnExists true or false.
	 */
	public void setPeriodicityColumnExists(boolean periodicityColumnExists) {
		this.periodicityColumnExists = periodicityColumnExists;
	}

	/**
	 * Returns periodicity dataitem.
	 * 
	 * @return periodicity dataitem.
	 */
	public DataItem getPeriodicityDataitem() {
		return periodicityDataitem;
	}

	/**
	 * Sets the periodicity dataitem.
	 * 
	 * @param periodicityDataitem the periodicity dataitem.
	 */
	public void setPeriodicityDataitem(DataItem periodicityDataitem) {
		this.periodicityDataitem = periodicityDataitem;
	}

	/**
	 * Returns period column exists.
	 * 
	 * @return period column exists.
	 */
	public boolean isPeriodColumnExists() {
		return periodColumnExists;
	}

	/**
	 * Sets whether period column exists.
	 * 
	 * @param periodColumnExists true or false.
	 */
	public void setPeriodColumnExists(boolean periodColumnExists) {
		this.periodColumnExists = periodColumnExists;
	}

	/**
	 * Returns the period dataitem.
	 * 
	 * @return the period dataitem.
	 */
	public DataItem getPeriodDataitem() {
		return periodDataitem;
	}

	/**
	 * Sets the period dataitem.
	 * 
	 * @param periodDataitem the period dataitm.
	 */
	public void setPeriodDataitem(DataItem periodDataitem) {
		this.periodDataitem = periodDataitem;
	}

	/**
	 * Returns the scorecard code column value.
	 * 
	 * @return the scorecard code column value.
	 */
	public String getScorecardCodeValue() {
		return scorecardCodeValue;
	}

	/**
	 * Sets the scorecard code column value.
	 * 
	 * @param scorecardCodeValue the scorecard code column value.
	 */
	public void setScorecardCodeValue(String scorecardCodeValue) {
		this.scorecardCodeValue = scorecardCodeValue;
	}

	/**
	 * Returns measures metric attribute mapname value.
	 * 
	 * @return measures metric attribute mapname value.
	 */
	public String getMeasuresMAColmapNameValue() {
		return measuresMAColmapNameValue;
	}

	/**
	 * Sets measures metric attribute map name value.
	 * 
	 * @param measuresMAColmapNameValue the measures metric attribute mapname value.
	 */
	public void setMeasuresMAColmapNameValue(String measuresMAColmapNameValue) {
		this.measuresMAColmapNameValue = measuresMAColmapNameValue;
	}

	/**
	 * Returns measures metric attribute map URL value.
	 * 
	 * @return measures metric attribute map URL value.
	 */
	public String getMeasuresMAColmapURLValue() {
		return measuresMAColmapURLValue;
	}

	/**
	 * Sets measures metric attribute map URL value.
	 * 
	 * @param measuresMAColmapURLValue the measures metric attribute map URL value.
	 */
	public void setMeasuresMAColmapURLValue(String measuresMAColmapURLValue) {
		this.measuresMAColmapURLValue = measuresMAColmapURLValue;
	}

	/**
	 * Returns measures metric attribute map value.
	 * 
	 * @return measures metric attribute map value.
	 */
	public Double getMeasuresMAColmapValueValue() {
		return measuresMAColmapValueValue;
	}

	/**
	 * Sets the measures metric attribute map value.
	 * 
	 * @param measuresMAColmapValueValue the measures metric attribute map value.
	 */
	public void setMeasuresMAColmapValueValue(Double measuresMAColmapValueValue) {
		this.measuresMAColmapValueValue = measuresMAColmapValueValue;
	}

	/**
	 * Returns the period value.
	 * 
	 * @return the period value.
	 */
	public String getPeriodValue() {
		return periodValue;
	}

	/**
	 * Sets the period value.
	 * 
	 * @param periodValue the period value.
	 */
	public void setPeriodValue(String periodValue) {
		this.periodValue = periodValue;
	}

	/**
	 * Returns the current scorecard.
	 * 
	 * @return the current scorecard.
	 */
	public Scorecard getCurrentScorecard() {
		return currentScorecard;
	}

	/**
	 * Sets the current scorecard.
	 * 
	 * @param currentScorecard the current scorecard.
	 */
	public void setCurrentScorecard(Scorecard currentScorecard) {
		this.currentScorecard = currentScorecard;
	}

	/**
	 * Returns measures element start period value,
	 * a date formated in a string.
	 * 
	 * @return a date formated in a string.
	 */
	public String getMeasuresElementStartPeriodValue() {
		// Returns "15" unless a setter has replaced it, and null if a setter passed null.
		return measuresElementStartPeriodValue;
	}

	/**
	 * Sets measures element start period value.
	 * 
	 * @param measuresElementStartPeriodValue
	 */
	public void setMeasuresElementStartPeriodValue(String measuresElementStartPeriodValue) {
		this.measuresElementStartPeriodValue = measuresElementStartPeriodValue;
	}

	/**
	 * Returns the measures element end period value, a date formated in a string.
	 * 
	 * @return the measures element end period value.
	 */
	public String getMeasuresElementEndPeriodValue() {
		return measuresElementEndPeriodValue;
	}

	/**
	 * Sets the measures element end period value.
	 * 
	 * @param measuresElementEndPeriodValue
	 */
	public void setMeasuresElementEndPeriodValue(String measuresElementEndPeriodValue) {
		this.measuresElementEndPeriodValue = measuresElementEndPeriodValue;
	}

	/**
	 * Returns the measures element start period column.
	 * 
	 * @return the measures element start period column.
	 */
	public String getMeasuresElementStartPeriodColumn() {
		return measuresElementStartPeriodColumn;
	}

	/**
	 * Sets the measures element start period column.
	 * 
	 * @param measuresElementStartPeriodColumn
	 */
	public void setMeasuresElementStartPeriodColumn(String measuresElementStartPeriodColumn) {
		this.measuresElementStartPeriodColumn = measuresElementStartPeriodColumn;
	}

	/**
	 * Returns the measures element end period column.
	 * 
	 * @return the measures element end period column.
	 */
	public String getMeasuresElementEndPeriodColumn() {
		return measuresElementEndPeriodColumn;
	}

	/**
	 * Sets the measure element end period column.
	 * 
	 * @param measuresElementEndPeriodColumn
	 */
	public void setMeasuresElementEndPeriodColumn(String measuresElementEndPeriodColumn) {
		this.measuresElementEndPeriodColumn = measuresElementEndPeriodColumn;
	}

	/**
	 * Returns whether element start period column exists, true or false.
	 * 
	 * @return true or false.
	 */
	public boolean isElementStartPeriodColumnExists() {
		return elementStartPeriodColumnExists;
	}

	/**
	 * Sets whether elementstart period column exists.
	 * 
	 * @param elementStartPeriodColumnExists true or false.
	 */
	public void setElementStartPeriodColumnExists(boolean elementStartPeriodColumnExists) {
		this.elementStartPeriodColumnExists = elementStartPeriodColumnExists;
	}

	/**
	 * Returns whether element end period column exists.
	 * 
	 * @return true of false.
	 */
	public boolean isElementEndPeriodColumnExists() {
		return elementEndPeriodColumnExists;
	}

	/**
	 * Sets whether element end period column exists.
	 * 
	 * @param elementEndPeriodColumnExists true of false.
	 */
	public void setElementEndPeriodColumnExists(boolean elementEndPeriodColumnExists) {
		this.elementEndPeriodColumnExists = elementEndPeriodColumnExists;
	}

	/**
	 * Returns start period dataitem.
	 * 
	 * @return the start period dataitem.
	 */
	public DataItem getStartPeriodDataitem() {
		return startPeriodDataitem;
	}

	/**
	 * Sets the start period dataitem.
	 * 
	 * @param startPeriodDataitem the start period dataitem.
	 */
	public void setStartPeriodDataitem(DataItem startPeriodDataitem) {
		this.startPeriodDataitem = startPeriodDataitem;
	}

	/**
	 * Returns the end period dataitem.
	 * 
	 * @return the end period dataitem.
	 */
	public DataItem getEndPeriodDataitem() {
		return endPeriodDataitem;
	}

	/**
	 * Sets the end period dataitem.
	 * 
	 * @param endPeriodDataitem the end period dataitem.
	 */
	public void setEndPeriodDataitem(DataItem endPeriodDataitem) {
		this.endPeriodDataitem = endPeriodDataitem;
	}

	/**
	 * Returns date format string.
	 * 
	 * @return date format string.
	 */
	public String getDateFormatString() {
		return dateFormatString;
	}

	/**
	 * Sets the date format string.
	 * 
	 * @param dateFormatString the date format string.
	 */
	public void setDateFormatString(String dateFormatString) {
		this.dateFormatString = dateFormatString;
	}

	/**
	 * Returns measures element name.
	 * 
	 * @return the measures element name.
	 */
	public String getMeasuresElementName() {
		return measuresElementName;
	}

	/**
	 * Sets the measures element name.
	 * 
	 * @param measuresElementName the measures element name.
	 */
	public void setMeasuresElementName(String measuresElementName) {
		this.measuresElementName = measuresElementName;
	}

	/**
	 * Returns whether create elements.  
	 * If true, create element.  If false, do not create element.
	 * 
	 * @return create elements.
	 */
	public boolean isCreateElements() {
		return createElements;
	}

	/**
	 * Sets whether create elements.
	 * 
	 * @param createElements create elements.
	 */
	public void setCreateElements(boolean createElements) {
		this.createElements = createElements;
	}

	/**
	 * Returns the measures metric attribute map text.
	 * 
	 * @return the measures metric attribute map text.
	 */
	public String getMeasuresMAColmapText() {
		return measuresMAColmapText;
	}

	/**
	 * Sets the measures metric attribute map text.
	 * 
	 * @param measuresMAColmapText the measures metric attribute map text.
	 */
	public void setMeasuresMAColmapText(String measuresMAColmapText) {
		this.measuresMAColmapText = measuresMAColmapText;
	}

	/**
	 * Returns whether metric attribute column map text exists.
	 * 
	 * @return true or false.
	 */
	public boolean isMetricAttributeColumnMapTextExists() {
		return metricAttributeColumnMapTextExists;
	}

	/**
	 * Sets whether metric attribute column map text exists.
	 * 
	 * @param metricAttributeColumnMapTextExists true or false.
	 */
	public void setMetricAttributeColumnMapTextExists(boolean metricAttributeColumnMapTextExists) {
		this.metricAttributeColumnMapTextExists = metricAttributeColumnMapTextExists;
	}

	/**
	 * Returns metric attribute text dataitem.
	 * 
	 * @return metric attribute text dataitem.
	 */
	public DataItem getMetricAttributeTextDataitem() {
		return metricAttributeTextDataitem;
	}

	/**
	 * Sets the metric attribute text dataitem.
	 * 
	 * @param metricAttributeTextDataitem the metric attribute text dataitem.
	 */
	public void setMetricAttributeTextDataitem(DataItem metricAttributeTextDataitem) {
		this.metricAttributeTextDataitem = metricAttributeTextDataitem;
	}

	/**
	 * Returns metric attribute text value.
	 * 
	 * @return metric attribute text value.
	 */
	public String getMeasuresMAColmapTextValue() {
		return measuresMAColmapTextValue;
	}

	/**
	 * Sets metric attribute text value.
	 * 
	 * @param measuresMAColmapTextValue the map's metric attribute text value.
	 */
	public void setMeasuresMAColmapTextValue(String measuresMAColmapTextValue) {
		this.measuresMAColmapTextValue = measuresMAColmapTextValue;
	}

	/**
	 * Returns whether element type is mapped to a column.
	 * 
	 * @return true or false.
	 */
	public boolean isElementTypeIsMappedToColumn() {
		return elementTypeIsMappedToColumn;
	}

	/**
	 * Sets whether element type is mapped to a column.
	 * 
	 * @param elementTypeIsMappedToColumn true or false.
	 */
	public void setElementTypeIsMappedToColumn(boolean elementTypeIsMappedToColumn) {
		this.elementTypeIsMappedToColumn = elementTypeIsMappedToColumn;
	}

	/**
	 * Returns whether periodicity is mapped to a column.  Returns true if mapped, otherwise false.
	 * 
	 * @return periodicityIsMappedToColumn true or false.
	 */
	public boolean isPeriodicityIsMappedToColumn() {
		return periodicityIsMappedToColumn;
	}

	/**
	 * Sets whether periodicity is mapped to a column.  True if mapped, otherwise, false.
	 * 
	 * @param periodicityIsMappedToColumn  true or false.
	 */
	public void setPeriodicityIsMappedToColumn(boolean periodicityIsMappedToColumn) {
		this.periodicityIsMappedToColumn = periodicityIsMappedToColumn;
	}

	/**
	 * Returns whether using scorecard codes.
	 * 
	 * @return true or false.
	 */
	public boolean isUsingScorecardCodes() {
		return usingScorecardCodes;
	}

	/**
	 * Sets whether using scorecard code.
	 * 
	 * @param usingScorecardCodes true or false.
	 */
	public void setUsingScorecardCodes(boolean usingScorecardCodes) {
		this.usingScorecardCodes = usingScorecardCodes;
	}

	/**
	 * Returns hierarchy data.
	 * 
	 * @return the hierarchy data.
	 */
	public BatchImporterDatasourceBean getHierarchyData() {
		return hierarchyData;
	}

	/**
	 * Sets the hierarchy data.
	 * 
	 * @param hierarchyData the heirarchy data.
	 */
	public void setHierarchyData(BatchImporterDatasourceBean hierarchyData) {
		// Replacing this object breaks the separation from measures data only if the same instance
		// is also passed to setMeasuresData.
		this.hierarchyData = hierarchyData;
	}

	/**
	 * Returns measures data.
	 * 
	 * @return measures data.
	 */
	public BatchImporterDatasourceBean getMeasuresData() {
		return measuresData;
	}

	/**
	 * Sets the measures data.
	 * 
	 * @param measuresData the measures data.
	 */
	public void setMeasuresData(BatchImporterDatasourceBean measuresData) {
		this.measuresData = measuresData;
	}

	/**
	 * Returns whether overwrite manual cell, true or false.
	 * 
	 * @return true or false.
	 */
	public boolean isOverwriteManualCell() {
		return overwriteManualCell;
	}

	/**
	 * Sets whether to overwrite manual cell, true or false.
	 * 
	 * @param overwriteManualCell true or false.
	 */
	public void setOverwriteManualCell(boolean overwriteManualCell) {
		this.overwriteManualCell = overwriteManualCell;
	}

	/**
	 * Returns whether overwrite formula cell, true or false.
	 * 
	 * @return true or false.
	 */
	public boolean isOverwriteFormulaCell() {
		return overwriteFormulaCell;
	}

	/**
	 * Sets whether overwrite formula cell, true or false.
	 * 
	 * @param overwriteFormulaCell true or false.
	 */
	public void setOverwriteFormulaCell(boolean overwriteFormulaCell) {
		this.overwriteFormulaCell = overwriteFormulaCell;
	}

	/**
	 * Returns whether scorecard data specified.
	 * 
	 * @return scorecard data specified, true or false.
	 */
	public boolean isScorecardDataSpecified() {
		return scorecardDataSpecified;
	}

	/**
	 * Sets whether scorecard data specified.
	 * 
	 * @param scorecardDataSpecified true or false.
	 */
	public void setScorecardDataSpecified(boolean scorecardDataSpecified) {
		this.scorecardDataSpecified = scorecardDataSpecified;
	}

	/**
	 * Returns list of root scorecards.
	 * 
	 * @return list of root scorecards.
	 */
	public List getRootScorecards() {
		return rootScorecards;
	}

	/**
	 * Sets the root scorecards.
	 * 
	 * @param rootScorecards list containing root scorecards.
	 */
	public void setRootScorecards(List rootScorecards) {
		this.rootScorecards = rootScorecards;
	}

	/**
	 * Returns links of hierarchies.
	 * 
	 * @return hashmap containing links.
	 */
	public HashMap getLinks() {
		return links;
	}

	/**
	 * Sets links.
	 * 
	 * @param links hashmap containing links.
	 */
	public void setLinks(HashMap links) {
		this.links = links;
	}

	/**
	 * Returns whether usingGlobalStartPeriodValue.
	 * 
	 * @return usingGlobalStartPeriodValue.
	 */
	public boolean isUsingGlobalStartPeriodValue() {
		return usingGlobalStartPeriodValue;
	}

	/**
	 * Sets whether usingGlobalStartPeriodValue.
	 * 
	 * @param usingGlobalStartPeriodValue
	 */
	public void setUsingGlobalStartPeriodValue(boolean usingGlobalStartPeriodValue) {
		this.usingGlobalStartPeriodValue = usingGlobalStartPeriodValue;
	}

	/**
	 * Returns whether usingGlobalEndPeriodValue.
	 * 
	 * @return usingGlobalEndPeriodValue.
	 */
	public boolean isUsingGlobalEndPeriodValue() {
		return usingGlobalEndPeriodValue;
	}

	/**
	 * Sets whether usingGlobalEndPeriodValue.
	 * 
	 * @param usingGlobalEndPeriodValue
	 */
	public void setUsingGlobalEndPeriodValue(boolean usingGlobalEndPeriodValue) {
		this.usingGlobalEndPeriodValue = usingGlobalEndPeriodValue;
	}

	/**
	 * Returns hierarchyScorecardCodeColumn.
	 * 
	 * @return hierarchyScorecardCodeColumn.
	 */
	public String getHierarchyScorecardCodeColumn() {
		return hierarchyScorecardCodeColumn;
	}

	/**
	 * Sets hierarchyScorecardCodeColumn.
	 * 
	 * @param hierarchyScorecardCodeColumn
	 */
	public void setHierarchyScorecardCodeColumn(String hierarchyScorecardCodeColumn) {
		this.hierarchyScorecardCodeColumn = hierarchyScorecardCodeColumn;
	}

	/**
	 * Returns the list used for duplicate checks.
	 * 
	 * @return the list used for duplicate checks.
	 */
	public ArrayList<String> getDupCheck() {
		// Returns the live list, so entries added by callers accumulate across rows for the life
		// of this bean.
		return dupCheck;
	}

	/**
	 * Sets the list used for duplicate checks.
	 * 
	 * @param dupCheck the list used for duplicate checks.
	 */
	public void setDupCheck(ArrayList<String>  dupCheck) {
		// Replacing the list drops every entry recorded so far. Duplicate checks then start again
		// from whatever list is passed in.
		this.dupCheck = dupCheck;
	}

	/**
	 * Returns number format.
	 * 
	 * @return number format.
	 */
	public NumberFormat getNumberFormat() {
		return numberFormat;
	}

	/**
	 * Sets number format.
	 * 
	 * @param numberFormat number format.
	 */
	public void setNumberFormat(NumberFormat numberFormat) {
		// Passing null here makes every later getNumberFormat call return null, replacing the
		// instance created in the constructor.
		this.numberFormat = numberFormat;
	}


	/**
	 * Returns whether usingRawData.
	 * 
	 * @return usingRawData.
	 */
	public boolean isUsingRawData() {
		return usingRawData;
	}

	/**
	 * Sets whether usingRawData.
	 * 
	 * @param usingRawData usingRawData.
	 */
	public void setUsingRawData(boolean usingRawData) {
		this.usingRawData = usingRawData;
	}

	/**
	 * Returns whether hasNonblankValue.
	 * 
	 * @return hasNonblankValue.
	 */
	public boolean isHasNonblankValue() {
		return hasNonblankValue;
	}

	/**
	 * Sets whether hasNonblankValue.
	 * 
	 * @param hasNonblankValue hasNonblankValue.
	 */
	public void setHasNonblankValue(boolean hasNonblankValue) {
		this.hasNonblankValue = hasNonblankValue;
	}
	
	/**
	 * This flag is declared after the accessors and is not set in the constructor. It starts false
	 * from the Java field default.
	 */
	private boolean hasNonblankValue;


}
