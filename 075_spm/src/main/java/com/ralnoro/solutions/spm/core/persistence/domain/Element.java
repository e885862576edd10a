/*
 * Describes one element with its container, type, link, owner, security settings, period range and
 * level. When no link id is set, getLinkId falls back to the element's own id, and isLinked
 * compares the two ids. The copy overloads deep-clone the element and can move it into another
 * container. The accept overloads pass the element, along with the period, instance or type id
 * where needed, to the visitor's matching visit method.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGeneratorForElementDetail;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGeneratorForValues;

public class Element extends LabeledEntity {

	private String containerId;

	private String elementTypeId;

	private String linkId;

	private String nameLinkId;

	private String ownerId;

	public String getContainerId() {
		return containerId;
	}

	public String getElementTypeId() {
		return elementTypeId;
	}

	/**
	 * If linkId is null, the element's own id is returned, so getLinkId yields a value whenever
	 * the element has an id.
	 */
	public String getLinkId() {
		String ans;
		if (null == linkId) {
			ans = getId();
		} else {
			ans = linkId;
		}
		return ans;
	}

	/**
	 * The link that the element's name leads to, if any.
	 */
	public String getNameLinkId() {
		return nameLinkId;
	}

	public void setNameLinkId(String nameLinkId) {
		this.nameLinkId = nameLinkId;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public String getSecurityOwnerId() {
		return securityOwnerId;
	}

	public String getSecurityUseType() {
		return securityUseType;
	}

	public void setContainerId(String containerId) {
		this.containerId = containerId;
	}

	public void setElementTypeId(String elementTypeId) {
		this.elementTypeId = elementTypeId;
	}

	public void setLinkId(String linkId) {
		this.linkId = linkId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setSecurityOwnerId(String securityOwnerId) {
		this.securityOwnerId = securityOwnerId;
	}

	public void setSecurityUseType(String securityUseType) {
		this.securityUseType = securityUseType;
	}

	private String securityOwnerId;

	/**
	 * Defaults to "N" until it is set.
	 */
	private String securityUseType = "N";

	private String fromPeriodId;

	private String toPeriodId;

	/**
	 * Defaults to Integer.MAX_VALUE until a real level is set.
	 */
	private int level = Integer.MAX_VALUE;

	private String elementReference;

	public String getPeriodType() {
		return periodType;
	}

	public void setPeriodType(String periodType) {
		this.periodType = periodType;
	}

	/**
	 * Holds placeholder text until setPeriodType is called.
	 */
	private String periodType = "period type not set";

	/**
	 * Stores getLinkId in the copy. When the source had no link id, the copy keeps the source's id
	 * as its link id, so if the copy's id later differs, isLinked returns true.
	 */
	public Element copy() throws Exception {
		Element ans = (Element) super.deepClone();
		ans.setLinkId(getLinkId());
		return ans;
	}

	/**
	 * copy this element into another container
	 * 
	 * @param container
	 *            container of the new element
	 */
	public Element copy(LabeledEntity container) throws Exception {
		return copy(container.getId());
	}

	/**
	 * copy this element into another container
	 * 
	 * @param cId
	 *            container id for the new element
	 */
	public Element copy(String cId) throws Exception {

		Element ans = copy();
		ans.setContainerId(cId);
		return ans;
	}

	public String getToPeriodId() {
		return toPeriodId;
	}

	public void setToPeriodId(String toPeriodId) {
		this.toPeriodId = toPeriodId;
	}

	public String getFromPeriodId() {
		return fromPeriodId;
	}

	public void setFromPeriodId(String fromPeriodId) {
		this.fromPeriodId = fromPeriodId;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * Returns false both when linkId is null and when it equals the id, because getLinkId falls
	 * back to the id.
	 */
	public boolean isLinked() {
		if (getLinkId().equals(getId())) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Passes the element's type id along so the visitor has it without looking it up.
	 */
	public void accept(XmlGeneratorForElementDetail visitor) {
		visitor.visit(this, getElementTypeId());
	}

	public void accept(XmlGeneratorForValues visitor, String periodId,
			String instanceId) {
		visitor.visit(this, periodId, instanceId);
	}

	/**
	 * This form has no instance, so it passes null as the instance id.
	 */
	public void accept(XmlGeneratorForValues visitor, String periodId) {
		visitor.visit(this, periodId, null);
	}

	public void accept(XmlGenerationVisitor visitor) {
		visitor.visit(this);
	}

	public String getElementReference() {
		return elementReference;
	}

	public void setElementReference(String elementReference) {
		this.elementReference = elementReference;
	}

}
