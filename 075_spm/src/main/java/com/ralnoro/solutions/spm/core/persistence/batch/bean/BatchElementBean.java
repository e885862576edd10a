/*
 * Holds one batch element's values (name, type, description, period range, link, container and
 * period type, mostly as strings) on top of the permission and ownership data inherited from its
 * base class. Callers fill it through setters and read it back through getters, and nothing here
 * validates or derives a value. clone builds a fresh instance and copies a chosen subset of fields
 * into it through setters.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

public class BatchElementBean extends BatchPermissionsBaseBean{


	private static final String ELEMENT_BEAN = "bmf.bean.values.element.txt"; 

	private String elementName=null;
	private String elementTypeId;
	private String periodId;
	private String elementTypeName;
	private String description=null;
	private String startPeriod;
	private String endPeriod;	
	private String startPeriodId;
	private String endPeriodId;
	private String linkId;
	private String containerName;
	private String periodTypeId;
	//used for measures
	private Integer measureId;

	// is linkID of specified type == "GUID"
	private boolean linkGuidBased;

	// link number, used when linkGuidBased == false
	private int linkNumber;

	/**
	 * Starts with no container, period, link or type name, the link flagged as not GUID based, and
	 * a link number of -1 until a caller sets one.
	 */
	public BatchElementBean(){
		super();
		// containerId is inherited, so it is reset here alongside this class's own fields.
		this.containerId=null;		
		this.containerName=null;		
		this.startPeriod=null;		
		this.endPeriod=null;		
		this.periodTypeId=null;		
		this.linkId=null;	
		this.elementTypeName=null;
		this.linkGuidBased = false;
		this.linkNumber = -1;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// The superclass clone is called and its result dropped, so it can still throw
		// CloneNotSupportedException before any copy is made; the copy itself comes from a new
		// instance below.
		super.clone();

		BatchElementBean newBean = new BatchElementBean();

		// Only the fields set below reach the copy; elementTypeId, periodId, startPeriodId,
		// endPeriodId, containerName, measureId and linkGuidBased keep the constructor defaults
		// (null or false), so a field added to this class must also be set here to survive
		// cloning.
		newBean.setId(this.id);
		newBean.setContainerId(this.containerId);
		newBean.setContainerRefNumber(this.containerRefNumber);
		newBean.setElementName(this.elementName);
		newBean.setElementTypeName(this.elementTypeName);
		newBean.setDescription(this.description);
		newBean.setPeriodName(this.periodName);
		newBean.setStartPeriod(this.startPeriod);
		newBean.setEndPeriod(this.endPeriod);
		newBean.setLinkId(this.linkId);
		newBean.setLinkNumber(this.linkNumber);
		newBean.setOwner(this.owner);
		newBean.setOrder(this.order);
		newBean.setSecurityIdentity(this.securityIdentity);
		newBean.setSecurityIDType(this.securityIDType);
		newBean.setPermissions(this.permissions);
		newBean.setPeriodTypeId(this.periodTypeId);

		return newBean;
	}

	public String getElementName() {
		return elementName;
	}
	public void setElementName(String elementName) {
		this.elementName = elementName;
	}
	public String getElementTypeId() {
		return elementTypeId;
	}
	public void setElementTypeId(String elementTypeId) {
		this.elementTypeId = elementTypeId;
	}
	public String getPeriodId() {
		return periodId;
	}
	public void setPeriodId(String periodId) {
		this.periodId = periodId;
	}
	public String getElementTypeName() {
		return elementTypeName;
	}
	public void setElementTypeName(String elementTypeName) {
		this.elementTypeName = elementTypeName;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getEndPeriod() {
		return endPeriod;
	}
	public void setEndPeriod(String endPeriod) {
		this.endPeriod = endPeriod;
	}
	public String getEndPeriodId() {
		return endPeriodId;
	}
	public void setEndPeriodId(String endPeriodId) {
		this.endPeriodId = endPeriodId;
	}
	public String getStartPeriod() {
		return startPeriod;
	}
	public void setStartPeriod(String startPeriod) {
		this.startPeriod = startPeriod;
	}
	public String getStartPeriodId() {
		return startPeriodId;
	}
	public void setStartPeriodId(String startPeriodId) {
		this.startPeriodId = startPeriodId;
	}
	public String getLinkId() {
		return linkId;
	}
	public void setLinkId(String linkId) {
		this.linkId = linkId;
	}
	public int getLinkNumber( ){
		return linkNumber;
	}
	public void setLinkNumber( int linkNumber ){
		this.linkNumber = linkNumber;
	}

	/**
	 * Null until set, and clone does not carry it over.
	 */
	public Integer getMeasureId() {
		return measureId;
	}

	public void setMeasureId(Integer measureId) {
		this.measureId = measureId;
	}

	public String getContainerName() {
		return containerName;
	}

	public void setContainerName(String containerName) {
		this.containerName = containerName;
	}

	/**
	 * False by default and not copied by clone, so a clone always reports a non-GUID link.
	 */
	public boolean isLinkGuidBased( ){
		return linkGuidBased;
	}

	public void setLinkGuidBased( boolean linkGuidBased ){
		this.linkGuidBased = linkGuidBased;
	}

	/**
	 * Unlike the start and end period ids, this value is copied by clone.
	 */
	public String getPeriodTypeId() {
		return periodTypeId;
	}

	public void setPeriodTypeId(String periodTypeId) {
		this.periodTypeId = periodTypeId;
	}

}
