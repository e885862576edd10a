/*
 * Wraps one stored element record and the attribute and column values attached to it. The
 * constructor finds the element's template by going from its container to a project, which is
 * reached through a scorecard for scope "S". Attribute objects are created on demand and cached by
 * attribute id, but only for ids listed in the element type's attribute definition, which is
 * fetched once from Spm. The loadAttributes and loadValues methods read stored rows for this
 * element id and add each row to its cached attribute or value object. The update method applies
 * XML attribute actions to that same cache and then passes labels and descriptions on to Spm.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.data.DTOCollection;
import com.ralnoro.solutions.spm.core.data.SpmDTO;
import com.ralnoro.solutions.spm.core.util.Dom;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

class SpmElement {

	Spm _spm;
	SpmDTO _elementDTO;
	SpmDTO _templateDTO;
	String _templateId;
	String _elementId;
	/**
	 * Attribute objects keyed by attribute id; getAttribute fills this map, so setting, loading
	 * and updating all share one object per id.
	 */
	HashMap _attributes;
	/**
	 * Column value objects keyed by column id; the map is created on the first getValue call.
	 */
	HashMap _values;
	/**
	 * Attribute definition list for the element type; it stays null until getDefinition runs, and
	 * a null result is fetched again on the next call.
	 */
	DTOCollection _definition;

	SpmElement(Spm spm, SpmDTO elementDTO) throws ScorecardException {
		_spm = spm;
		_elementDTO = elementDTO;
		String containerId = _elementDTO.getString("containerid");
		SpmDTO elementtypeDTO = _spm.getElementtypeDTO(_elementDTO
				.getString("elementtypeid"));
		boolean singleton = false;
		// The scope check ignores case, so "s" also makes the element a singleton.
		if (elementtypeDTO.getString("scope").equalsIgnoreCase("S")) {
			singleton = true;
		}

		SpmDTO projectDTO = null;

		// for scope "S" the container is a scorecard, otherwise a project
		if (singleton) {
			// A singleton's container id names a scorecard, so two lookups are needed to reach the
			// project and its template.
			SpmDTO scorecardDTO = _spm.getScorecardDTO(containerId);
			projectDTO = _spm.getProjectDTO(scorecardDTO.getString("projectid"));
		} else {
			projectDTO = _spm.getProjectDTO(containerId);
		}

		// The template always comes from the project, whichever kind of container the element has.
		_templateDTO = _spm.getTemplateDTO(projectDTO.getString("templateid"));
		_templateId = _templateDTO.getString("id");
		_elementId = _elementDTO.getString("id");
		_attributes = new HashMap();
	}

	/**
	 * getAttribute already builds and caches the object whenever the id is defined, so false comes
	 * back only when the definition list is missing or lacks the id; otherwise the value is set on
	 * the cached object.
	 */
	public boolean setAttribute(String id, String attributeName,
			String attributeValue) throws ScorecardException {
		SpmAttributeValue attribute = getAttribute(id);
		if (attribute == null) {
			DTOCollection elementAttributes = getDefinition();
			if (elementAttributes == null)
				return false;
			SpmDTO definitionDTO = elementAttributes.findEntityByValue("id", id);
			if (definitionDTO == null)
				return false;
			attribute = new SpmAttributeValue(_spm, _elementDTO, id,
					definitionDTO);
			attribute.setValue(attributeName, attributeValue);
			_attributes.put(id, attribute);
		} else {
			attribute.setValue(attributeName, attributeValue);
		}
		if (attribute == null)
			return false;
		return true;
	}

	/**
	 * Uses the same lookup as setAttribute and returns false in the same cases, but appends the
	 * value through addValue.
	 */
	public boolean addAttribute(String id, String attributeName,
			String attributeValue) throws ScorecardException {
		SpmAttributeValue attribute = getAttribute(id);
		if (attribute == null) {
			DTOCollection elementAttributes = getDefinition();
			if (elementAttributes == null)
				return false;
			SpmDTO definitionDTO = elementAttributes.findEntityByValue("id", id);
			if (definitionDTO == null)
				return false;
			attribute = new SpmAttributeValue(_spm, _elementDTO, id,
					definitionDTO);
			attribute.addValue(attributeName, attributeValue);
			_attributes.put(id, attribute);
		} else {
			attribute.addValue(attributeName, attributeValue);
		}
		if (attribute == null)
			return false;
		return true;
	}

	/**
	 * Uses the same lookup as setAttribute and returns false in the same cases, but removes the
	 * value through removeValue.
	 */
	public boolean removeAttribute(String id, String attributeName,
			String attributeValue) throws ScorecardException {
		SpmAttributeValue attribute = getAttribute(id);
		if (attribute == null) {
			DTOCollection elementAttributes = getDefinition();
			if (elementAttributes == null)
				return false;
			SpmDTO definitionDTO = elementAttributes.findEntityByValue("id", id);
			if (definitionDTO == null)
				return false;
			attribute = new SpmAttributeValue(_spm, _elementDTO, id,
					definitionDTO);
			attribute.removeValue(attributeName, attributeValue);
			_attributes.put(id, attribute);
		} else {
			attribute.removeValue(attributeName, attributeValue);
		}
		if (attribute == null)
			return false;
		return true;
	}

	/**
	 * Returns the cached object or builds one from the matching definition row and caches it.
	 * Returns null when the definition list is missing or has no row with this id.
	 */
	public SpmAttributeValue getAttribute(String id)
			throws ScorecardException {
		SpmAttributeValue attribute = (SpmAttributeValue) _attributes.get(id);
		if (attribute == null) {

			DTOCollection elementAttributes = getDefinition();
			if (elementAttributes == null)
				return null;
			SpmDTO definitionDTO = elementAttributes.findEntityByValue("id", id);
			if (definitionDTO == null)
				return null;
			attribute = new SpmAttributeValue(_spm, _elementDTO, id,
					definitionDTO);
			_attributes.put(id, attribute);
		}
		return attribute;
	}

	/**
	 * Unlike getAttribute, this checks no definition, so any column id gets a value object and
	 * null is never returned.
	 */
	public SpmValue getValue(String id) throws ScorecardException {
		SpmValue value = null;
		String columnId = id;
		if (_values == null) {
			_values = new HashMap();
		}

		value = (SpmValue) _values.get(columnId);
		if (value == null) {
			value = new SpmValue(_spm, _elementDTO, columnId);
			_values.put(columnId, value);
		}

		return value;
	}

	public DTOCollection getDefinition() throws ScorecardException {
		if (_definition == null)
			_definition = _spm.getAttributeList(_elementDTO
					.getString("elementtypeid"));
		return _definition;
	}

	/**
	 * Each attribute child is routed by its action, compared without case: "add" adds, "delete"
	 * removes, and anything else, including an empty action, sets. The child's text goes in as the
	 * second argument and the third is always empty, so <attribute name="owner"
	 * action="add">x</attribute> becomes addAttribute("owner", "x", "").
	 */
	public void update(Element updateElement) throws ScorecardException {
		String attributeValue = "";
		for (Element attributeElement : (List<Element>) Dom.getChildren(
				updateElement, "attribute")) {
			String attributeName = attributeElement.getAttribute("name");
			String action = attributeElement.getAttribute("action");
			if (action.equalsIgnoreCase("add"))
				addAttribute(attributeName, Dom.getTextValue(attributeElement),
						attributeValue);
			else if (action.equalsIgnoreCase("delete"))
				removeAttribute(attributeName, Dom
						.getTextValue(attributeElement), attributeValue);
			else
				setAttribute(attributeName, Dom.getTextValue(attributeElement),
						attributeValue);
		}
		// Labels and descriptions are applied only after every attribute child has been processed.
		_spm.setEntityLabels(_elementId, updateElement);
		_spm.setEntityDescriptions(_elementId, updateElement);
	}

	/**
	 * Attribute rows are stored in four tables (key, text, date and link/email); rows from all of
	 * them are merged into the same objects by attribute id.
	 */
	void loadAttributes() throws ScorecardException, IOException {
		// Retrieve attribute DTOs
		loadAttributes(_spm.getElementattributekeyDAO().findEntitiesByValue(
				"elementid", _elementId));
		loadAttributes(_spm.getElementattributetextDAO().findEntitiesByValue(
				"elementid", _elementId));
		loadAttributes(_spm.getElementattributedateDAO().findEntitiesByValue(
				"elementid", _elementId));
		loadAttributes(_spm.getElementattributelinkemailDAO()
				.findEntitiesByValue("elementid", _elementId));
	}

	/**
	 * Rows whose attributeid is not in the element type's definition get no attribute object and
	 * are skipped.
	 */
	void loadAttributes(DTOCollection attributes) throws ScorecardException {
		for (Iterator iter = attributes.iterator(); iter.hasNext();) {
			SpmDTO dto = (SpmDTO) iter.next();
			SpmAttributeValue attribute = getAttribute(dto
					.getString("attributeid"));
			if (attribute == null)
				continue;
			attribute.addDTO(dto);
		}
	}

	void loadValues() throws ScorecardException, IOException {

		loadValues(_spm.getElementcolumnDAO().findEntitiesByValue("elementid",
				_elementId));
	}

	void loadValues(DTOCollection values) throws ScorecardException {
		for (Iterator iter = values.iterator(); iter.hasNext();) {
			SpmDTO dto = (SpmDTO) iter.next();
			// Because getValue always creates a missing value, every column row is kept and the
			// null check never skips one.
			SpmValue value = getValue(dto.getString("columnid"));
			if (value == null)
				continue;
			value.addDTO(dto);
		}
	}

	String getTemplateId() {
		return _templateId;
	}
}
