/*
 * Maps key-valued element attributes to persistence, keyed by attribute id, element id and
 * instance id, so one element can hold several keys for the same attribute, one per instance. The
 * inherited compound-key operations read an ElementAttributeKey through getKeyFields, getKeyValues
 * and getProperties. The public methods run named queries by element, attribute, instance or their
 * combinations. Copy methods load all keys of a source element, then store one new row per key,
 * either bound to a target element or with its ids rewritten through an id map.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeKey;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ElementAttributeKeyOperation extends CompoundKeyedOperations{
  public ElementAttributeKeyOperation(String entityKey) {
    super(entityKey, "ElementAttributeKey");
  }
  
  protected List getKeyFields() {
    List keys = new Vector();
    keys.add("attributeid");
    keys.add("elementid");
    // The third key field lets the same element and attribute appear in more than one row.
    keys.add("instanceid");
    return keys;
  }
  
  protected Map getKeyValues(PersistentObject po) {
    ElementAttributeKey eak = (ElementAttributeKey) po;
    HashMap values = new HashMap();
    values.put("attributeid", eak.getAttributeId());
    values.put("elementid", eak.getElementId());
    values.put("instanceid", eak.getInstanceId());
    return values;
  }

  protected Map getProperties(PersistentObject po) {
    ElementAttributeKey eak = (ElementAttributeKey)po;
    // Hashtable throws NullPointerException for a null value, so any null id fails here.
    Map props = new Hashtable();
    props.put("attributeid", eak.getAttributeId());
    props.put("elementid", eak.getElementId());
    props.put("instanceid", eak.getInstanceId());
    return props;
  }
  
  /**
   * Only casts and returns the same object unchanged; a wrong type fails with ClassCastException.
   */
  protected PersistentObject decode(PersistentObject po) throws Exception {
    ElementAttributeKey eak = (ElementAttributeKey) po;
    
    return eak;
  }
    
  /**
   * All keys of the source element are loaded first, then each is stored as a copy bound to the
   * target element.
   */
  public void copyForElement(Element fromElement, Element toElement) throws Exception {
    Iterator iter = getElementAttributeKeysForElementId(fromElement.getId()).iterator();
    while (iter.hasNext()) {
      ElementAttributeKey eakey = (ElementAttributeKey) iter.next();
      store(eakey.copy(toElement));
    }
  }  
  
  // Stores copies of the element's keys with element and instance ids remapped through the given map
  public void mapKeyToNewElement(Element fromElement, HashMap map) throws Exception {
	    // Example: with map {E1=E9, I3=I7}, a key (A, E1, I3) is stored as (A, E9, I7), and a key
	    // (A, E1, I5) as (A, E9, I5); map values must be Strings or the cast fails.
	    Iterator iter = getElementAttributeKeysForElementId(fromElement.getId()).iterator();
	    while (iter.hasNext()) {
	      ElementAttributeKey eakey = (ElementAttributeKey) iter.next();
	      ElementAttributeKey newKey = eakey.copy(fromElement);
	      // The element id is always taken from the map, even when the map has no entry for it and
	      // returns null.
	      String id = (String)map.get(eakey.getElementId());
	      newKey.setElementId(id); 
	      // The instance id is replaced only when the map has an entry for it; otherwise the
	      // copied instance id stays.
	      id = (String)map.get(eakey.getInstanceId());
	      if (id!=null)
	        newKey.setInstanceId(id);
	      store(newKey);
	    }
	  }  
  
  public void deleteAllForElementIds(List ids) throws Exception {
    delete("deleteElementAttributeKeysForElementIds", ids);
  }
  
  /**
   * Uses a different named statement from deleteAllForElementIds on the same kind of element id
   * list.
   */
  public void deleteElementAssociations(List ids) throws Exception {
    delete("deleteElementAssociationsForElementIds", ids);
  }    

  public void deleteAttributeKeysForAttribute(com.ralnoro.solutions.spm.core.persistence.domain.Attribute attr) throws Exception {
    // One inherited single-object delete runs for each key found for the attribute.
    List toDelete = getElementAttributeKeysForAttributeId(attr.getId());
    Iterator iter = toDelete.iterator();
    while (iter.hasNext()) {
      ElementAttributeKey eakey = (ElementAttributeKey) iter.next();
      delete(eakey);
    }   
  }
  
  public void deleteElementAttributeKeysForProjectId(String projectId) throws Exception {
    Map props = new HashMap();
    delete("deleteElementAttributeKeysForProjectId", projectId, props);
  }   

  public List getElementAttributeKeysForElementId(String elementId) throws Exception {
    return this.queryForList("getElementAttributeKeysForElementId", elementId);        
  }  
  
  public List getElementAttributeKeysForElements(List ids) throws Exception {
    return this.queryForList("getElementAttributeKeysForElements", ids);        
  }  
  
  /**
   * Returns a list because several instances may share the same element and attribute.
   */
  public List getElementAttributeKeysForElementId(String elementId, String attributeId) throws Exception {
    Map props = new Hashtable();
    props.put("elementid", elementId);
    props.put("attributeid", attributeId);
    return queryForList("getElementAttributeKeysForElementAndAttribute", props);        
  }
  
  public List getElementAttributeKeysForElementInstances(String instanceId, String attributeId) throws Exception {
    Map props = new Hashtable();
    props.put("instanceid", instanceId);
    props.put("attributeid", attributeId);
    return queryForList("getElementAttributeKeysForElementInstances", props);        
  }
    
  public List getElementAttributeKeysForInstanceId(String instanceId) throws Exception {
    return this.queryForList("getElementAttributeKeysForInstanceId", instanceId);
  }
  
  public List getElementAttributeKeysForInstanceIds(List instanceIds) throws Exception {
    return this.queryForList("getElementAttributeKeysForInstances", instanceIds);
  }   
  
  /**
   * Gives the same result as getElementAttributeKeysForAttributeId, which it calls directly.
   */
  public List getAssociationsForAttributeKey(String attributeId) throws Exception {
  	return this.getElementAttributeKeysForAttributeId(attributeId);
  }
    
  public List getElementAttributeKeysForAttributeId(String attributeId) throws Exception {
    return this.queryForList("getElementAttributeKeysForAttributeId", attributeId);
  }  

  //Collects dump strings for each key attribute of the given element
  public void collectDumpStringsForElement(Element elem, List ans, DumpOptions dumpOpts) throws Exception {
    List attrs = getElementAttributeKeysForElementId(elem.getId());
    Iterator iter_attrs = attrs.iterator();
    super.collectDumpStrings(iter_attrs, ans, dumpOpts);
  }  
  
  public void collectDumpStrings(PersistentObject po, List ans, DumpOptions dumpOpts) throws Exception {
    // Adds no behavior; it forwards the single object to the inherited dump.
    super.collectDumpStrings(po, ans, dumpOpts);
  }  

public ElementAttributeKey getElementAttributeKeysForElementAttributeInstance(
			String instanceid, String eid, String aid) throws Exception  {
	  // All three key fields are set, so the lookup uses the full compound key; a null argument
	  // makes Hashtable.put throw NullPointerException.
	  Map props = new Hashtable();
	    props.put("instanceid", instanceid);
	    props.put("attributeid", aid);
	    props.put("elementid", eid);
	    return (ElementAttributeKey)queryForObject("getElementAttributeKeysForElementAttributeInstance",  props);        

	}  
  
  
}
