/*
 * Maps email-link values of element attributes to persistence, keyed by attribute id and element
 * id. The inherited compound-key operations use getKeyFields, getKeyValues and getProperties, the
 * last adding the value under ATTREMAIL. The public methods run named queries and deletes by
 * element, element list, attribute or project. Copying and per-attribute deletion load the
 * matching rows first, then store or delete them one by one.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeLinkEmail;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ElementAttributeLinkEmailOperation extends CompoundKeyedOperations{
  public ElementAttributeLinkEmailOperation(String sciEntityKey) {
    super(sciEntityKey, "ElementAttributeLinkEmail");    
  }
  
  protected List getKeyFields() {
    List keys = new Vector();
    keys.add("attributeid");
    keys.add("elementid");
    return keys;
  }
  
  protected Map getKeyValues(PersistentObject po) {
    ElementAttributeLinkEmail eak = (ElementAttributeLinkEmail) po;
    HashMap values = new HashMap();
    values.put("attributeid", eak.getAttributeId());
    values.put("elementid", eak.getElementId());
    return values;
  }

  protected Map getProperties(PersistentObject po) {
    ElementAttributeLinkEmail eak = (ElementAttributeLinkEmail)po;
    // Hashtable rejects nulls, so a null attribute id, element id or email value makes put throw
    // NullPointerException.
    Map props = new Hashtable();
    props.put("attributeid", eak.getAttributeId());
    props.put("elementid", eak.getElementId());
    props.put("ATTREMAIL", eak.getValue());
    return props;
  }
  
  /**
   * Only casts to ElementAttributeLinkEmail and returns the same object unchanged; a wrong type
   * fails with ClassCastException.
   */
  protected PersistentObject decode(PersistentObject po) throws Exception {
    ElementAttributeLinkEmail eal = (ElementAttributeLinkEmail) po;
    
    return eal;
  }
    
  public void copyForElement(Element fromElement, Element toElement) throws Exception {
    // All email links of the source element are loaded first, then each is stored as a copy bound
    // to the target element; none found means nothing is stored.
    Iterator iter = getElementAttributeLinkEmailsForElementId(fromElement.getId()).iterator();
    while (iter.hasNext()) {
      ElementAttributeLinkEmail eakey = (ElementAttributeLinkEmail) iter.next();
      store(eakey.copy(toElement));
    }
  }  
  
  public void deleteAllForElementIds(List ids) throws Exception {
    delete("deleteElementAttributeLinkEmailsForElementIds", ids);
  }
  
  public void deleteAttributeLinkEmailsForAttribute(com.ralnoro.solutions.spm.core.persistence.domain.Attribute attr) throws Exception {
    // One inherited single-object delete runs for each email link found for the attribute.
    List toDelete = getElementAttributeLinkEmailsForAttributeId(attr.getId());
    Iterator iter = toDelete.iterator();
    while (iter.hasNext()) {
      ElementAttributeLinkEmail ealinkemail = (ElementAttributeLinkEmail) iter.next();
      delete(ealinkemail);
    }   
  }

  public void deleteElementAttributeLinkEmailsForProjectId(String projectId) throws Exception {
    Map props = new HashMap();
    delete("deleteElementAttributeLinkEmailsForProjectId", projectId, props);
  }    

  public List getElementAttributeLinkEmailsForElementId(String elementId) throws Exception {
    return this.queryForList("getElementAttributeLinkEmailsForElementId", elementId);
  }  
  
  public List getElementAttributeLinkEmailsForElements(List ids) throws Exception {
    return this.queryForList("getElementAttributeLinkEmailsForElements", ids);
  }  
  
  public List getElementAttributeLinkEmailsForAttributeId(String attributeId) throws Exception {
    return this.queryForList("getElementAttributeLinkEmailsForAttributeId", attributeId);
  }  
  
  public void collectDumpStringsForElement(Element elem, List ans, DumpOptions dumpOpts) throws Exception {
    // Hands the iterator of this element's email links, together with the caller's ans list, to
    // the inherited collectDumpStrings.
    List attrs = getElementAttributeLinkEmailsForElementId(elem.getId());
    Iterator iter_attrs = attrs.iterator();
    super.collectDumpStrings(iter_attrs, ans, dumpOpts);
  }  
  
  public ElementAttributeLinkEmail getElementAttributeLinkEmailForElementAndAttribute(String elementId, String attributeId) throws Exception {
    // Hashtable rejects nulls, so a null element id or attribute id fails with
    // NullPointerException before the query runs.
    Map props = new Hashtable();
    props.put("elementid", elementId);
    props.put("attributeid", attributeId);
    return (ElementAttributeLinkEmail)queryForObject("getElementAttributeLinkEmailForElementAndAttribute",  props);        
  }   
 
}
