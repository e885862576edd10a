/*
 * Carries the values read for one cell in a batch: names and ids that locate it, its type, a
 * numeric or string value, tg threshold settings, a link id, text and delete flags. Every member
 * is a plain getter or setter, two of them overriding BatchBaseBean's period name accessors. The
 * constructor sets linkId, cellType and elementReferenceNumber to -1 and clears every delete flag.
 * It leaves the Double fields null, so an absent value can be told apart from 0.0.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

public class BatchCellBean extends BatchBaseBean {
	private static final String CELL_BEAN = "bmf.bean.values.cell.txt";
	
	private String elementName;
	private String containerName;
	private String columnId;
	private String columnName;
	private String rangeId;
	private String rangeName;
	private String periodName;
	private String periodTypeName;
	private String periodTypeId;
	
	private String cellTypeString;
	/**
	 * -1 from the constructor means no type has been set. cellTypeString is stored separately, and
	 * the two are not kept in step.
	 */
	private int cellType;
	
	/**
	 * Uses boxed Double rather than double, so null can mean no value was given while 0.0 is a
	 * real zero.
	 */
	private Double doubleValue;
	private Double tgThresholdValue;

	/**
	 * Set to -1 by the constructor, unlike the -999 that BatchCacheBean uses for its cached
	 * reference number.
	 */
	private int elementReferenceNumber;
	
	/**
	 * tgOperator and tgIntervalType get no value in the constructor, so they read 0 until set.
	 */
	private int tgOperator;
	private String tgOperatorString;
	private int tgIntervalType;
	
	private String linkIdString;
	private String tgThresholdStringValue;
	
	private String intervalId;
	
	private String cellText = null;
	
	private String valueString;
	private boolean hasRange;
	private boolean deleteRange;
	private boolean deleteValue;
	
	private boolean deleteText;
	
	/**
	 * The link can be held as linkId or as linkIdString. linkIsString is a separate flag that
	 * nothing here derives from either field.
	 */
	private int linkId;
	private boolean linkIsString;
	private String maName;

	/**
	 * Only some fields are set here. The name and id strings not mentioned stay null, and cellText
	 * is null from its initializer.
	 */
	public BatchCellBean() {
		this.rangeName = null;
		this.valueString = null;
		this.linkIdString = null;
		this.doubleValue = null;
		this.tgThresholdValue = null;
		this.deleteRange = false;
		this.hasRange = false;
		this.deleteText = false;
		this.deleteValue = false;
		this.linkIsString = false;
		this.linkId = -1;
		this.cellType = -1;
		this.elementReferenceNumber = -1;
		
	}
	public boolean isLinkIsString() {
		return linkIsString;
	}

	public void setLinkIsString(boolean linkIsString) {
		this.linkIsString = linkIsString;
	}

	public int getLinkId() {
		return linkId;
	}

	public void setLinkId(int linkId) {
		this.linkId = linkId;
	}

	public String getLinkIdString() {
		return linkIdString;
	}

	public void setLinkIdString(String linkIdString) {
		this.linkIdString = linkIdString;
	}

	public String getColumnId() {
		return columnId;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	public String getMaName() {
		return maName;
	}

	public void setMaName(String maName) {
		this.maName = maName;
	}

	public Double getDoubleValue() {
		return doubleValue;
	}

	public void setDoubleValue(Double doubleValue) {
		this.doubleValue = doubleValue;
	}

	public int getElementReferenceNumber() {
		return elementReferenceNumber;
	}

	public void setElementReferenceNumber(int elementReferenceNumber) {
		this.elementReferenceNumber = elementReferenceNumber;
	}

	public String getValueString() {
		return valueString;
	}

	public void setValueString(String valueString) {
		this.valueString = valueString;
	}

	public String getPeriodTypeId() {
		return periodTypeId;
	}

	public void setPeriodTypeId(String periodTypeId) {
		this.periodTypeId = periodTypeId;
	}

	public String getPeriodTypeName() {
		return periodTypeName;
	}

	public void setPeriodTypeName(String periodTypeName) {
		this.periodTypeName = periodTypeName;
	}

	public int getCellType() {
		return cellType;
	}

	public void setCellType(int cellType) {
		this.cellType = cellType;
	}

	public String getRangeId() {
		return rangeId;
	}

	public void setRangeId(String rangeId) {
		this.rangeId = rangeId;
	}

	/**
	 * Overrides the BatchBaseBean accessor, so a call through a BatchBaseBean reference reads this
	 * class's own periodName field.
	 */
	@Override
	public String getPeriodName() {
		return periodName;
	}

	/**
	 * Writes only this class's field and does not call the BatchBaseBean version.
	 */
	@Override
	public void setPeriodName(String periodName) {
		this.periodName = periodName;
	}

	public Double getTgThresholdValue() {
		return tgThresholdValue;
	}

	public void setTgThresholdValue(Double tgThresholdValue) {
		this.tgThresholdValue = tgThresholdValue;
	}

	public int getTgOperator() {
		return tgOperator;
	}

	public void setTgOperator(int tgOperator) {
		this.tgOperator = tgOperator;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getTgOperatorString() {
		return tgOperatorString;
	}

	public void setTgOperatorString(String tgOperatorString) {
		this.tgOperatorString = tgOperatorString;
	}

	public String getRangeName() {
		return rangeName;
	}

	public void setRangeName(String rangeName) {
		this.rangeName = rangeName;
	}

	public String getElementName() {
		return elementName;
	}

	public void setElementName(String elementName) {
		this.elementName = elementName;
	}

	public String getContainerName() {
		return containerName;
	}

	public void setContainerName(String containerName) {
		this.containerName = containerName;
	}

	public String getCellTypeString() {
		return cellTypeString;
	}

	public void setCellTypeString(String cellTypeString) {
		this.cellTypeString = cellTypeString;
	}

	public String getCellText() {
		return cellText;
	}

	public void setCellText(String cellText) {
		this.cellText = cellText;
	}

	public int getTgIntervalType() {
		return tgIntervalType;
	}

	public void setTgIntervalType(int tgIntervalType) {
		this.tgIntervalType = tgIntervalType;
	}

	public String getTgThresholdStringValue() {
		return tgThresholdStringValue;
	}

	public void setTgThresholdStringValue(String tgThresholdStringValue) {
		this.tgThresholdStringValue = tgThresholdStringValue;
	}

	public boolean isHasRange() {
		return hasRange;
	}

	/**
	 * hasRange is only stored: setting rangeId or rangeName does not change it.
	 */
	public void setHasRange(boolean hasRange) {
		this.hasRange = hasRange;
	}

	public String getIntervalId() {
		return intervalId;
	}

	public void setIntervalId(String intervalId) {
		this.intervalId = intervalId;
	}

	public boolean isDeleteRange() {
		return deleteRange;
	}

	/**
	 * Each delete flag is independent, so setting one leaves the value, text and range fields as
	 * they are.
	 */
	public void setDeleteRange(boolean deleteRange) {
		this.deleteRange = deleteRange;
	}

	public boolean isDeleteValue() {
		return deleteValue;
	}

	public void setDeleteValue(boolean deleteValue) {
		this.deleteValue = deleteValue;
	}

	public boolean isDeleteText() {
		return deleteText;
	}

	public void setDeleteText(boolean deleteText) {
		this.deleteText = deleteText;
	}




}
