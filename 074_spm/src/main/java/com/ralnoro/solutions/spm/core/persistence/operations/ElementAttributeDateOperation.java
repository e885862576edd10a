/*
 * Persists date values attached to an element for one attribute, keyed on the attribute and
 * element pair, through the storage methods inherited from CompoundKeyedOperations. The key hooks
 * name and fill the two key columns, getProperties adds the formatted date, and decode returns
 * loaded rows unchanged. Copy, per-attribute delete and dump helpers load rows through named
 * queries, then store, delete or dump them one by one. Bulk deletes by element, container or
 * project go straight to named delete statements.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeDate;
import com.ralnoro.solutions.spm.core.persistence.domain.link.Link;
import com.ralnoro.solutions.spm.core.persistence.operations.link.LinkOperation;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ElementAttributeDateOperation extends CompoundKeyedOperations {

	private LinkOperation _linkOp = null;
	
	public ElementAttributeDateOperation(String entityKey) {
		super(entityKey, "ElementAttributeDate");
	}

	@Override
	protected List getKeyFields() {
		// Each name here must match a key put by getKeyValues, so the inherited code finds a value
		// for every key column.
		List keys = new Vector();
		keys.add("attributeid");
		keys.add("elementid");
		return keys;
	}

	@Override
	protected Map getKeyValues(PersistentObject po) {
		ElementAttributeDate ead = (ElementAttributeDate) po;
		HashMap values = new HashMap();
		values.put("attributeid",ead.getAttributeId());
		values.put("elementid",ead.getElementId());
		return values;
	}

	@Override
	protected Map getProperties(PersistentObject po) {
		ElementAttributeDate ead = (ElementAttributeDate) po;
		// Hashtable rejects nulls, so a null attribute id, element id or formatted date makes its
		// put throw NullPointerException.
		Map props = new Hashtable();
		props.put("attributeid",ead.getAttributeId());
		props.put("elementid",ead.getElementId());
		// the date value is stored as a formatted string
		props.put("ATTRDATE",getDateString(ead.getValue()));
		return props;
	}

	@Override
	protected PersistentObject decode(PersistentObject po) throws Exception {
		// Loaded rows need no conversion; the cast fails with ClassCastException only when another
		// persistent type is passed.
		ElementAttributeDate ead = (ElementAttributeDate) po;
		return ead;
	}
	
	public void copyForElement(Element fromElement, Element toElement) throws Exception {
		// Every date row of the source element is stored again as a copy bound to the target
		// element; a source with no dates stores nothing.
		Iterator iter = getElementAttributeDatesForElementId(fromElement.getId()).iterator();
		while(iter.hasNext()) {
			ElementAttributeDate eadate = (ElementAttributeDate) iter.next();
			store(eadate.copy(toElement));
		}
	}
	
	public void deleteAllForElementIds(List ids) throws Exception {
		delete("deleteElementAttributeDatesForElementIds",ids);
	}
	
	public void deleteElementAttributeDatesForProjectId(String projectId) throws Exception {
		Map props = new HashMap();
		// The project id is passed as the statement parameter, along with an empty property map.
		delete("deleteElementAttributeDatesForProjectId",projectId, props);
	}

	public void deleteElementAttributeDatesForContainerIds(List containerIds) throws Exception {
		delete("deleteElementAttributeDatesForContainerIds",containerIds);
	}
	
	public List getElementAttributeDatesForElementId(String elementId) throws Exception {
		return queryForList("getElementAttributeDatesForElementId", elementId);
	}
	
	public List getElementAttributeDatesForElements(List ids) throws Exception {
		return queryForList("getElementAttributeDatesForElements", ids);
	}
	
	public ElementAttributeDate getElementAttributeDateForElementAndAttribute(String elementId, String attributeId) throws Exception {
		Map props = new Hashtable();
		props.put("elementid",elementId);
		props.put("attributeid",attributeId);
		ElementAttributeDate retVal = (ElementAttributeDate) queryForObject("getElementAttributeDateForElementAndAttribute", props);
		return retVal;
	}	
	
	public void deleteAttributeDatesForAttribute(Attribute attr) throws Exception {
		// Rows are loaded first and removed one at a time through the inherited single-object
		// delete, one call per row.
		List toDelete = getElementAttributeDatesForAttributeId(attr.getId());
		Iterator iter = toDelete.iterator();
		 while(iter.hasNext()) {
			 ElementAttributeDate eadate = (ElementAttributeDate) iter.next();
			 delete(eadate);
		 }
	}
	
	public List getElementAttributeDatesForAttributeId(String attributeId) throws Exception {
		return queryForList("getElementAttributeDatesForAttributeId", attributeId);
	}
	
	public void collectDumpStringsForElement(Element elem, List ans, DumpOptions dumpOpts) throws Exception {
		// The element's rows go to the inherited iterator form of collectDumpStrings, which adds
		// its output to ans.
		List attrs = getElementAttributeDatesForElementId(elem.getId());
		Iterator iter_attrs = attrs.iterator();
		this.collectDumpStrings(iter_attrs,ans,dumpOpts);
	}

	public Link getLinkById(String linkId) throws Exception {
		return getLOP().getLinkById(linkId);
	}
	
	/**
	 * Built on first use with this operation's entity key, then kept in _linkOp so later link
	 * lookups reuse it.
	 */
	private LinkOperation getLOP() {
		if(_linkOp == null) {
			_linkOp = new LinkOperation(get_sciEntityKey());
		}
		return _linkOp;
	}
	
	
}
