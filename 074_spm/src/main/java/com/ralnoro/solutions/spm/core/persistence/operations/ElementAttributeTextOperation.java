/*
 * Persists text values attached to an element for one attribute, with a separate row per culture,
 * through storage methods inherited from CompoundKeyedOperations. The key is attribute, element
 * and culture, and getProperties adds the text under ATTRTEXT. Copy, dump and per-attribute delete
 * helpers load rows through named queries and act on them one at a time. deleteForElementAttribute
 * instead hands a whole property map to the inherited deleteUsing. Link lookups use a
 * LinkOperation created lazily with the same entity key.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeText;
import com.ralnoro.solutions.spm.core.persistence.domain.link.Link;
import com.ralnoro.solutions.spm.core.persistence.operations.link.LinkOperation;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ElementAttributeTextOperation extends CompoundKeyedOperations {

	private LinkOperation _linkOp = null;
	
	public ElementAttributeTextOperation(String sciEntityKey) {
		super(sciEntityKey, "ElementAttributeText");
	}

	@Override
	protected List getKeyFields() {
		// cultureid in the key lets one element and attribute pair hold one text per culture, such
		// as two rows differing only in culture.
		List keys = new Vector();
		keys.add("attributeid");
		keys.add("elementid");
		keys.add("cultureid");
		return keys;
	}

	@Override
	protected Map getKeyValues(PersistentObject po) {
		ElementAttributeText eat = (ElementAttributeText) po;
		HashMap values = new HashMap();
		values.put("attributeid",eat.getAttributeId());
		values.put("elementid",eat.getElementId());
		values.put("cultureid",eat.getCultureId());
		return values;
	}

	@Override
	protected Map getProperties(PersistentObject po) {
		ElementAttributeText eat = (ElementAttributeText) po;
		// A HashMap is used here, so a null culture or text value is put into the map instead of
		// throwing.
		Map props = new HashMap();
		props.put("attributeid",eat.getAttributeId());
		props.put("elementid",eat.getElementId());
		props.put("cultureid",eat.getCultureId());
		props.put("ATTRTEXT",eat.getValue());
		return props;
	}

	@Override
	protected PersistentObject decode(PersistentObject po) throws Exception {
		ElementAttributeText eat = (ElementAttributeText) po;
		return eat;
	}
	
	
	public void copyForElement(Element fromElement, Element toElement) throws Exception {
		// All cultures of the source element's texts are copied, since the lookup filters only by
		// element id.
		Iterator iter = getElementAttributeTextsForElementId(fromElement.getId()).iterator();
		while(iter.hasNext()) {
			ElementAttributeText eatext = (ElementAttributeText) iter.next();
			store(eatext.copy(toElement));
		}
	}
		
	public void deleteAllForElementIds(List ids) throws Exception {
		delete("deleteElementAttributeTextsForElementIds",ids);
	}
	
	public void deleteAttributeTextsForAttribute(Attribute attr) throws Exception {
		// Rows are fetched and then deleted individually, one inherited delete call per row.
		List toDelete = getElementAttributeTextsForAttributeId(attr.getId());
		Iterator iter = toDelete.iterator();
		 while(iter.hasNext()) {
			 ElementAttributeText eatext = (ElementAttributeText) iter.next();
			 delete(eatext);
		 }
	}
	
	public void deleteElementAttributeTextsForProjectId(String projectId) throws Exception {
		// The project id is the parameter; the property map passed with it is empty.
		Map props = new HashMap();		
		delete("deleteElementAttributeTextsForProjectId",projectId, props);
	}

	public void deleteElementAttributeTextsForContainerIds(List containerIds) throws Exception {
		delete("deleteElementAttributeTextsForContainerIds",containerIds);
	}
	
	public void deleteForElementAttribute(PersistentObject po) throws Exception {
		// The map holds every column, the text value included, and goes to the inherited
		// deleteUsing as is.
		Map props = getProperties(po);
		deleteUsing(props);
	}
	
	public List getElementAttributeTextsForElementId(String elementId) throws Exception {
		return queryForList("getElementAttributeTextsForElementId", elementId);
	}
	
	public List getElementAttributeTextsForElements(List ids) throws Exception {
		return queryForList("getElementAttributeTextsForElements", ids);
	}
	
	public List getElementAttributeTextsForAttributeId(String attributeId) throws Exception {
		// The attribute lookup uses the statement named getElementAttributeTextsForAttribute,
		// without the Id suffix used by the other attribute lookups.
		return queryForList("getElementAttributeTextsForAttribute", attributeId);
	}
	
	public void collectDumpStringsForElement(Element elem, List ans, DumpOptions dumpOpts) throws Exception {
		List attrs = getElementAttributeTextsForElementId(elem.getId());
		Iterator iter_attrs = attrs.iterator();
		this.collectDumpStrings(iter_attrs,ans,dumpOpts);
	}
	
	public ElementAttributeText getElementAttributeTextForElementAndAttribute(String elementId, String attributeId, String cultureId) throws Exception {
		// Hashtable rejects nulls, so a null element, attribute or culture id throws
		// NullPointerException before the query runs.
		Map props = new Hashtable();
		props.put("elementid",elementId);
		props.put("attributeid",attributeId);
		props.put("cultureid",cultureId);
		ElementAttributeText retVal = (ElementAttributeText) queryForObject("getElementAttributeTextForElementAndAttribute", props);
		return retVal;
	}	

	public Link getLinkById(String linkId) throws Exception {
		return getLOP().getLinkById(linkId);
	}
	
	/**
	 * Created on first call and then reused, so every link lookup shares one LinkOperation.
	 */
	private LinkOperation getLOP() {
		if(_linkOp == null) {
			_linkOp = new LinkOperation(get_sciEntityKey());
		}
		return _linkOp;
	}
	

}
