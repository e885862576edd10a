/*
 * Persists rows that tie an element and an attribute to an instance id, keyed on all three
 * columns, using the compound-key storage inherited from CompoundKeyedOperations. The key hooks
 * fill the three key columns and getProperties stores only those columns. copyForElement re-stores
 * an element's rows under another element, while mapKeyToNewElement rewrites both element and
 * instance ids through a caller's id map. Lookups cover element, attribute, instance and their
 * combinations; bulk deletes by element, association, container or project run named delete
 * statements.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeKey;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ElementAttributeKeyOperation extends CompoundKeyedOperations {

	public ElementAttributeKeyOperation(String entityKey) {
		super(entityKey, "ElementAttributeKey");
	}

	@Override
	protected List getKeyFields() {
		// Because instanceid is part of the key, one element and attribute pair can hold several
		// rows that differ only in instance.
		List keys = new Vector();
		keys.add("attributeid");
		keys.add("elementid");
		keys.add("instanceid");
		return keys;
	}

	@Override
	protected Map getKeyValues(PersistentObject po) {
		ElementAttributeKey eak = (ElementAttributeKey) po;
		HashMap values = new HashMap();
		values.put("attributeid",eak.getAttributeId());
		values.put("elementid",eak.getElementId());
		values.put("instanceid",eak.getInstanceId());
		return values;
	}

	@Override
	protected Map getProperties(PersistentObject po) {
		ElementAttributeKey eak = (ElementAttributeKey) po;
		// Hashtable throws NullPointerException on a null value, so every key part must be set
		// before the row is stored.
		Map props = new Hashtable();
		props.put("attributeid",eak.getAttributeId());
		props.put("elementid",eak.getElementId());
		props.put("instanceid",eak.getInstanceId());
		return props;
	}

	@Override
	protected PersistentObject decode(PersistentObject po) throws Exception {
		ElementAttributeKey eak = (ElementAttributeKey) po;
		return eak;
	}
	
	public void copyForElement(Element fromElement, Element toElement) throws Exception {
		Iterator iter = getElementAttributeKeysForElementId(fromElement.getId()).iterator();
		while(iter.hasNext()) {
			ElementAttributeKey eakey = (ElementAttributeKey) iter.next();
			store(eakey.copy(toElement));
		}
	}
	
	public void mapKeyToNewElement(Element fromElement , HashMap map) throws Exception {
		Iterator iter = getElementAttributeKeysForElementId(fromElement.getId()).iterator();
		while(iter.hasNext()) {
			ElementAttributeKey eakey = (ElementAttributeKey) iter.next();
			// The copy starts from the source row; both ids are then swapped through the map. For
			// map {E1→E9, I1→I7}, rows (A,E1,I1) and (A,E1,I2) are stored as (A,E9,I7) and
			// (A,E9,I2).
			ElementAttributeKey newKey = eakey.copy(fromElement);
			// The element id is replaced unconditionally, so when the map has no entry for it the
			// new row's element id becomes null.
			String id = (String) map.get(eakey.getElementId());
			newKey.setElementId(id);
			// the instance id is kept when it has no mapped counterpart
			id = (String) map.get(eakey.getInstanceId());
			if(id != null) newKey.setInstanceId(id);
			store(newKey);
		}
	}

	
	public void deleteAllForElementIds(List ids) throws Exception {
		delete("deleteElementAttributeKeysForElementIds",ids);
	}
	
	/**
	 * Runs a different named statement from deleteAllForElementIds over the same kind of element
	 * id list.
	 */
	public void deleteElementAssociations(List ids) throws Exception {
		delete("deleteElementAssociationsForElementIds", ids);
	}
	
	public void deleteAttributeKeysForAttribute(Attribute attr) throws Exception {
		List toDelete = getElementAttributeKeysForAttributeId(attr.getId());
		Iterator iter = toDelete.iterator();
		while(iter.hasNext()) {
			ElementAttributeKey eakey = (ElementAttributeKey) iter.next();
			delete(eakey);
		}
	}

	public void deleteElementAttributeKeysForProjectId(String projectId) throws Exception {
		Map props = new HashMap();
		delete("deleteElementAttributeKeysForProjectId",projectId, props);
	}

	public void deleteElementAttributeKeysForContainerIds(List containerIds) throws Exception {
		delete("deleteElementAttributeKeysForContainerIds",containerIds);
	}
	
	public List getElementAttributeKeysForElementId(String elementId) throws Exception {
		return queryForList("getElementAttributeKeysForElementId",elementId);
	}

	public List getElementAttributeKeysForElements(List ids) throws Exception {
		return queryForList("getElementAttributeKeysForElements", ids);
	}
	
	/**
	 * Overload of the single-id lookup that also filters by attribute; it returns a list because
	 * several instance rows can match.
	 */
	public List getElementAttributeKeysForElementId(String elementId, String attributeId) throws Exception {
		Map props = new Hashtable();
		props.put("elementid",elementId);
		props.put("attributeid",attributeId);
		return queryForList("getElementAttributeKeysForElementAndAttribute", props);
	}	
	

	/**
	 * Searches by instance and attribute instead of element, returning every element row that
	 * points at that instance.
	 */
	public List getElementAttributeKeysForElementInstances(String instanceId, String attributeId) throws Exception {
		Map props = new Hashtable();
		props.put("instanceid",instanceId);
		props.put("attributeid",attributeId);		
		return queryForList("getElementAttributeKeysForElementInstances", props);
	}	
	
	public List getElementAttributeKeysForInstanceId(String instanceId) throws Exception {
		return queryForList("getElementAttributeKeysForInstanceId", instanceId);
	}	
	
	public List getElementAttributeKeysForInstanceIds(List instanceIds) throws Exception {
		return queryForList("getElementAttributeKeysForInstances", instanceIds);
	}	
	
	/**
	 * Returns the same rows as getElementAttributeKeysForAttributeId.
	 */
	public List getAssociationsForAttributeKey(String attributeId) throws Exception {
		return getElementAttributeKeysForAttributeId(attributeId);
	}
	
	public List getElementAttributeKeysForAttributeId(String attributeId) throws Exception {
		return queryForList("getElementAttributeKeysForAttributeId", attributeId);
	}
	
	public void collectDumpStringsForElement(Element elem, List ans, DumpOptions dumpOpts) throws Exception {
		List attrs = getElementAttributeKeysForElementId(elem.getId());
		Iterator iter_attrs = attrs.iterator();
		this.collectDumpStrings(iter_attrs,ans,dumpOpts);
	}
	
	/**
	 * Forwards unchanged to the parent implementation.
	 */
	@Override
	public void collectDumpStrings(PersistentObject po, List ans,
			DumpOptions dumpOpts) throws Exception {
		super.collectDumpStrings(po, ans, dumpOpts);
	}
	
	public ElementAttributeKey getElementAttributeKeysForElementAttributeInstance(String instanceid, String eid, String aid) throws Exception {
		// All three key parts go into a Hashtable, so any null argument throws
		// NullPointerException before the query runs.
		Map props = new Hashtable();
		props.put("instanceid", instanceid);
		props.put("attributeid", aid);
		props.put("elementid", eid);
		ElementAttributeKey eak = (ElementAttributeKey) queryForObject("getElementAttributeKeysForElementAttributeInstance",props);
		return eak;
	}
	
	
}
