/*
 * Persists the e-mail value attached to an element for one attribute, keyed on the attribute and
 * element pair, via storage methods inherited from CompoundKeyedOperations. getKeyValues supplies
 * the two key columns, and getProperties adds the raw value under ATTREMAIL without formatting.
 * Copy, dump and per-attribute delete helpers load rows through named queries and act on each one.
 * Bulk deletes by element, container or project run named delete statements. Link lookups go to a
 * LinkOperation with the same entity key, created on first use.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeLinkEmail;
import com.ralnoro.solutions.spm.core.persistence.domain.link.Link;
import com.ralnoro.solutions.spm.core.persistence.operations.link.LinkOperation;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ElementAttributeLinkEmailOperation extends CompoundKeyedOperations {

	private LinkOperation _linkOp = null;
	
	public ElementAttributeLinkEmailOperation(String sciEntityKey) {
		super(sciEntityKey, "ElementAttributeLinkEmail");
	}

	@Override
	protected List getKeyFields() {
		// Key names must match those put by getKeyValues, or the inherited code cannot find a key
		// value.
		List keys = new Vector();
		keys.add("attributeid");
		keys.add("elementid");
		return keys;
	}

	@Override
	protected Map getKeyValues(PersistentObject po) {
		ElementAttributeLinkEmail eak = (ElementAttributeLinkEmail) po;
		HashMap values = new HashMap();
		values.put("attributeid",eak.getAttributeId());
		values.put("elementid",eak.getElementId());
		return values;
	}

	@Override
	protected Map getProperties(PersistentObject po) {
		ElementAttributeLinkEmail eak = (ElementAttributeLinkEmail) po;
		// With Hashtable, a null id or e-mail value makes put throw NullPointerException, so a row
		// without a value cannot be stored this way.
		Map props = new Hashtable();
		props.put("attributeid",eak.getAttributeId());
		props.put("elementid",eak.getElementId());
		props.put("ATTREMAIL",eak.getValue());
		return props;
	}

	@Override
	protected PersistentObject decode(PersistentObject po) throws Exception {
		// No conversion is done on read; the cast only checks the type.
		ElementAttributeLinkEmail eal = (ElementAttributeLinkEmail) po;
		return eal;
	}
	
	public void copyForElement(Element fromElement, Element toElement) throws Exception {
		// A source element with no e-mail rows leaves the target unchanged; otherwise each row is
		// stored as a copy bound to the target.
		Iterator iter = getElementAttributeLinkEmailsForElementId(fromElement.getId()).iterator();
		while(iter.hasNext()) {
			ElementAttributeLinkEmail eakey = (ElementAttributeLinkEmail) iter.next();
			store(eakey.copy(toElement));
		}
	}
	

	
	public void deleteAllForElementIds(List ids) throws Exception {
		delete("deleteElementAttributeLinkEmailsForElementIds",ids);
	}
	
	public void deleteAttributeLinkEmailsForAttribute(Attribute attr) throws Exception {
		// Each matching row is deleted separately through the inherited single-object delete
		// rather than by a bulk statement.
		List toDelete = getElementAttributeLinkEmailsForAttributeId(attr.getId());
		Iterator iter = toDelete.iterator();
		while(iter.hasNext()) {
			ElementAttributeLinkEmail ealinkemail = (ElementAttributeLinkEmail) iter.next();
			delete(ealinkemail);
		}
	}

	public void deleteElementAttributeLinkEmailsForProjectId(String projectId) throws Exception {
		Map props = new HashMap();
		// The project id is the statement parameter; the map passed with it stays empty.
		delete("deleteElementAttributeLinkEmailsForProjectId",projectId, props);
	}

	public void deleteElementAttributeLinkEmailsForContainerIds(List containerIds) throws Exception {
		delete("deleteElementAttributeLinkEmailsForContainerIds",containerIds);
	}
	
	public List getElementAttributeLinkEmailsForElementId(String elementId) throws Exception {
		return queryForList("getElementAttributeLinkEmailsForElementId",elementId);
	}
	
	public List getElementAttributeLinkEmailsForElements(List ids) throws Exception {
		return queryForList("getElementAttributeLinkEmailsForElements", ids);
	}
	
	
	public List getElementAttributeLinkEmailsForAttributeId(String attributeId) throws Exception {
		return queryForList("getElementAttributeLinkEmailsForAttributeId", attributeId);
	}
	
	public void collectDumpStringsForElement(Element elem, List ans, DumpOptions dumpOpts) throws Exception {
		List attrs = getElementAttributeLinkEmailsForElementId(elem.getId());
		Iterator iter_attrs = attrs.iterator();
		this.collectDumpStrings(iter_attrs,ans,dumpOpts);
	}
	
	
	/**
	 * Both arguments go into a Hashtable, so a null id throws NullPointerException before the
	 * query; the single result is cast to ElementAttributeLinkEmail.
	 */
	public ElementAttributeLinkEmail getElementAttributeLinkEmailForElementAndAttribute(String elementId, String attributeId) throws Exception {
		Map props = new Hashtable();
		props.put("elementid",elementId);
		props.put("attributeid",attributeId);
		ElementAttributeLinkEmail retVal = (ElementAttributeLinkEmail) queryForObject("getElementAttributeLinkEmailForElementAndAttribute", props);
		return retVal;
	}	
	
	public Link getLinkById(String linkId) throws Exception {
		return getLOP().getLinkById(linkId);
	}
	
	/**
	 * Created once with this operation's entity key and kept in _linkOp for every later
	 * getLinkById call.
	 */
	private LinkOperation getLOP() {
		if(_linkOp == null) {
			_linkOp = new LinkOperation(get_sciEntityKey());
		}
		return _linkOp;
	}
	

}
