/*
 * Maps text-valued element attributes to persistence, keyed by attribute id, element id and
 * culture id, so one attribute of an element can hold a separate text for each culture. The
 * inherited compound-key operations read an ElementAttributeText through getKeyFields,
 * getKeyValues and getProperties. The public methods run named queries and deletes by element,
 * element list, attribute or project. Copying and per-attribute deletion load the matching rows
 * first, then store or delete them one by one.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeText;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ElementAttributeTextOperation extends CompoundKeyedOperations {
	public ElementAttributeTextOperation(String sciEntityKey) {
		super(sciEntityKey, "ElementAttributeText");
	}

	protected List getKeyFields() {
		List keys = new Vector();
		keys.add("attributeid");
		keys.add("elementid");
		keys.add("cultureid");
		return keys;
	}

	protected Map getKeyValues(PersistentObject po) {
		ElementAttributeText eat = (ElementAttributeText) po;
		HashMap values = new HashMap();
		values.put("attributeid", eat.getAttributeId());
		values.put("elementid", eat.getElementId());
		values.put("cultureid", eat.getCultureId());
		return values;
	}

	protected Map getProperties(PersistentObject po) {
		ElementAttributeText eat = (ElementAttributeText) po;
		// Unlike the lookup at the end of the class, this uses HashMap, which accepts null values,
		// so a null culture id or text is passed on as null.
		Map props = new HashMap();
		props.put("attributeid", eat.getAttributeId());
		props.put("elementid", eat.getElementId());
		props.put("cultureid", eat.getCultureId());
		props.put("ATTRTEXT", eat.getValue());
		return props;
	}

	/**
	 * Only casts and returns the same object unchanged; a wrong type fails with
	 * ClassCastException.
	 */
	protected PersistentObject decode(PersistentObject po) throws Exception {
		ElementAttributeText eat = (ElementAttributeText) po;

		return eat;
	}

	public void copyForElement(Element fromElement, Element toElement)
			throws Exception {
		// Loads every culture's text for the source element, then stores each as a copy bound to
		// the target element.
		Iterator iter = getElementAttributeTextsForElementId(
				fromElement.getId()).iterator();
		while (iter.hasNext()) {
			ElementAttributeText eatext = (ElementAttributeText) iter.next();
			store(eatext.copy(toElement));
		}
	}

	public void deleteAllForElementIds(List ids) throws Exception {
		delete("deleteElementAttributeTextsForElementIds", ids);
	}

	public void deleteAttributeTextsForAttribute(
			com.ralnoro.solutions.spm.core.persistence.domain.Attribute attr)
			throws Exception {
		// One inherited single-object delete runs for each text found for the attribute.
		List toDelete = getElementAttributeTextsForAttributeId(attr.getId());
		Iterator iter = toDelete.iterator();
		while (iter.hasNext()) {
			ElementAttributeText eatext = (ElementAttributeText) iter.next();
			delete(eatext);
		}
	}

	public void deleteElementAttributeTextsForProjectId(String projectId)
			throws Exception {
		Map props = new HashMap();
		delete("deleteElementAttributeTextsForProjectId", projectId, props);
	}

	public void deleteForElementAttribute(PersistentObject po) throws Exception {
		// Passes the full property map, including the text under ATTRTEXT, to the inherited
		// deleteUsing, not only the key values from getKeyValues.
		Map props = getProperties(po);
		deleteUsing(props);
	}

	public List getElementAttributeTextsForElementId(String elementId)
			throws Exception {
		return this.queryForList("getElementAttributeTextsForElementId",
				elementId);
	}

	public List getElementAttributeTextsForElements(List ids) throws Exception {
		return this.queryForList("getElementAttributeTextsForElements", ids);
	}

	public List getElementAttributeTextsForAttributeId(String attributeId)
			throws Exception {
		return this.queryForList("getElementAttributeTextsForAttribute",
				attributeId);
	}

	public void collectDumpStringsForElement(Element elem, List ans,
			DumpOptions dumpOpts) throws Exception {
		List attrs = getElementAttributeTextsForElementId(elem.getId());
		Iterator iter_attrs = attrs.iterator();
		super.collectDumpStrings(iter_attrs, ans, dumpOpts);
	}

	public ElementAttributeText getElementAttributeTextForElementAndAttribute(
			String elementId, String attributeId, String cultureId)
			throws Exception {
		// Hashtable rejects nulls, so all three ids, the culture id included, must be non-null or
		// put throws NullPointerException.
		Map props = new Hashtable();
		props.put("elementid", elementId);
		props.put("attributeid", attributeId);
		props.put("cultureid", cultureId);
		return (ElementAttributeText) queryForObject(
				"getElementAttributeTextForElementAndAttribute", props);
	}
}
