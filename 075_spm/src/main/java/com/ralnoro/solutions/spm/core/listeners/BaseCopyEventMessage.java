/*
 * Serializable carrier of copy options read from an untyped property map: eleven boolean flags
 * plus language, user and entity key strings. The constructor reads each flag under its property
 * name, turns only the string "1" into true, and copies the three strings unchanged. After
 * construction the getters and setters are plain field access. Several property keys differ from
 * the field names, so whoever builds the map must use the keys read in the constructor, not the
 * field names.
 */
package com.ralnoro.solutions.spm.core.listeners;

import java.io.Serializable;
import java.util.Map;

public class BaseCopyEventMessage implements Serializable {

	/**
	 * Only this exact string maps to true; "true", "yes" or "1 " with a trailing space all map to
	 * false.
	 */
	private static final String CP_TRUE = "1";

	private static final long serialVersionUID = 1L;

	private String languageId;
	private String entityKey;
	private String userId;

	private boolean includeMetricAttributeValues;
	private boolean includeFormulas;
	private boolean includeRanges;
	private boolean includeThresholds;
	private boolean includeLinks;
	private boolean includeScorecards;
	private boolean includeElements;
	private boolean includeAttributes;
	private boolean maintainElementLinks;
	private boolean maintainElementAttributeLinks;
	private boolean maintainHierarchyBasis;

	/**
	 * @param eventProps the event properties; copy flags are "1" for true
	 */
	public BaseCopyEventMessage(Map eventProps) {
		// Each value is cast to String, so a non-String value in the map throws
		// ClassCastException. An absent key gives null, which converts to false. Note that the key
		// IncludeMetricValues fills the metric attribute values flag.
		setIncludeMetricAttributeValues(convertToBoolean((String)eventProps.get("IncludeMetricValues")));
		setIncludeFormulas(convertToBoolean((String)eventProps.get("IncludeFormulas")));
		setIncludeRanges(convertToBoolean((String)eventProps.get("IncludeRanges")));
		setIncludeThresholds(convertToBoolean((String)eventProps.get("IncludeThresholds")));
		setIncludeLinks(convertToBoolean((String)eventProps.get("IncludeLinks")));
		setIncludeScorecards(convertToBoolean((String)eventProps.get("IncludeScorecards")));
		setIncludeElements(convertToBoolean((String)eventProps.get("IncludeElements")));
		setIncludeAttributes(convertToBoolean((String)eventProps.get("IncludeAttributes")));
		// The maintain flags are read from Include-prefixed keys: IncludeElementLinks,
		// IncludeAttributeLinks and IncludeHierarchyBasis fill the three maintain fields.
		setMaintainElementLinks(convertToBoolean((String)eventProps.get("IncludeElementLinks")));
		setMaintainElementAttributeLinks(convertToBoolean((String)eventProps.get("IncludeAttributeLinks")));
		setMaintainHierarchyBasis(convertToBoolean((String)eventProps.get("IncludeHierarchyBasis")));
		// The string properties use lowercase keys, with scientitykey supplying the entity key; a
		// missing key leaves the field null.
		setLanguageId((String)eventProps.get("languageid"));
		setUserId((String)eventProps.get("userid"));
		setEntityKey((String)eventProps.get("scientitykey"));
	}

	public String getLanguageId() {
		return languageId;
	}

	public String getEntityKey() {
		return entityKey;
	}

	public String getUserId() {
		return userId;
	}

	public boolean getIncludeMetricAttributeValues() {
		return includeMetricAttributeValues;
	}

	public boolean getIncludeFormulas() {
		return includeFormulas;
	}

	public boolean getIncludeRanges() {
		return includeRanges;
	}

	public boolean getIncludeThresholds() {
		return includeThresholds;
	}

	public boolean getIncludeLinks() {
		return includeLinks;
	}

	public boolean getIncludeScorecards() {
		return includeScorecards;
	}

	public boolean getIncludeElements() {
		return includeElements;
	}

	public boolean getIncludeAttributes() {
		return includeAttributes;
	}

	public boolean getMaintainElementLinks() {
		return maintainElementLinks;
	}

	public boolean getMaintainElementAttributeLinks() {
		return maintainElementAttributeLinks;
	}

	public boolean getMaintainHierarchyBasis() {
		return maintainHierarchyBasis;
	}

	public void setLanguageId(String languageId) {
		this.languageId = languageId;
	}

	public void setEntityKey(String entityKey) {
		this.entityKey = entityKey;
	}

	public void setUserId(String id) {
		userId = id;
	}

	public void setIncludeMetricAttributeValues(boolean includeMetricAttributeValues) {
		this.includeMetricAttributeValues = includeMetricAttributeValues;
	}

	public void setIncludeFormulas(boolean includeFormulas) {
		this.includeFormulas = includeFormulas;
	}

	public void setIncludeRanges(boolean includeRanges) {
		this.includeRanges = includeRanges;
	}

	public void setIncludeThresholds(boolean includeThresholds) {
		this.includeThresholds = includeThresholds;
	}

	public void setIncludeLinks(boolean includeLinks) {
		this.includeLinks = includeLinks;
	}

	public void setIncludeScorecards(boolean includeScorecards) {
		this.includeScorecards = includeScorecards;
	}

	public void setIncludeElements(boolean includeElements) {
		this.includeElements = includeElements;
	}

	public void setIncludeAttributes(boolean includeAttributes) {
		this.includeAttributes = includeAttributes;
	}

	public void setMaintainElementLinks(boolean maintainElementLinks) {
		this.maintainElementLinks = maintainElementLinks;
	}

	public void setMaintainElementAttributeLinks(boolean maintainElementAttributeLinks) {
		this.maintainElementAttributeLinks = maintainElementAttributeLinks;
	}

	public void setMaintainHierarchyBasis(boolean maintainHierarchyBasis) {
		this.maintainHierarchyBasis = maintainHierarchyBasis;
	}

	/**
	 * Only the string "1" counts as true.
	 */
	private boolean convertToBoolean(String input) {
		// Null, which is what an absent map key produces, is treated as false instead of throwing.
		if (input == null)
			return false;
		if (input.equals(CP_TRUE)) {
			return true;
		} else
			return false;
	}

}
