/*
 * Maps date-valued element attributes to persistence, keyed by the pair of attribute id and
 * element id. The inherited compound-key operations call getKeyFields, getKeyValues and
 * getProperties to turn an ElementAttributeDate into named values. The public methods run named
 * queries and deletes for one element, a list of elements, an attribute or a project. Copying and
 * per-attribute deletion first load the matching rows with a query, then store or delete each row
 * one at a time.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeDate;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ElementAttributeDateOperation extends CompoundKeyedOperations{
  public ElementAttributeDateOperation(String entityKey) {
    super(entityKey, "ElementAttributeDate");
  }
  
  /**
   * Key field names, spelled the same as the map keys built by getKeyValues below.
   */
  protected List getKeyFields() {
    List keys = new Vector();
    keys.add("attributeid");
    keys.add("elementid");
    return keys;
  }
  
  protected Map getKeyValues(PersistentObject po) {
    ElementAttributeDate ead = (ElementAttributeDate) po;
    HashMap values = new HashMap();
    values.put("attributeid", ead.getAttributeId());
    values.put("elementid", ead.getElementId());
    return values;
  }

  protected Map getProperties(PersistentObject po) {
    ElementAttributeDate ead = (ElementAttributeDate)po;
    // Hashtable throws NullPointerException for a null value, so a null attribute id, element id
    // or formatted date fails here.
    Map props = new Hashtable();
    props.put("attributeid", ead.getAttributeId());
    props.put("elementid", ead.getElementId());
    // The date goes in as the string returned by the inherited getDateString, under the upper-case
    // key ATTRDATE.
    props.put("ATTRDATE", getDateString(ead.getValue()));
    return props;
  }
  
  /**
   * Only casts to ElementAttributeDate and returns the same object unchanged; any other type fails
   * with ClassCastException.
   */
  protected PersistentObject decode(PersistentObject po) throws Exception {
    ElementAttributeDate ead = (ElementAttributeDate) po;
    
    return ead;
  }
    
  /**
   * All dates of the source element are read before any store, and each is stored as a copy bound
   * to the target element; a source with no dates stores nothing.
   */
  public void copyForElement(Element fromElement, Element toElement) throws Exception {
    Iterator iter = getElementAttributeDatesForElementId(fromElement.getId()).iterator();
    while (iter.hasNext()) {
      ElementAttributeDate eadate = (ElementAttributeDate) iter.next();
      store(eadate.copy(toElement));
    }
  }

  public void deleteAllForElementIds(List ids) throws Exception {
    delete("deleteElementAttributeDatesForElementIds", ids);
  }
  
  public void deleteElementAttributeDatesForProjectId(String projectId) throws Exception {
    Map props = new HashMap();
    delete("deleteElementAttributeDatesForProjectId", projectId, props);
  }   

  public List getElementAttributeDatesForElementId(String elementId) throws Exception {
    return this.queryForList("getElementAttributeDatesForElementId", elementId);        
  }  
  
  public List getElementAttributeDatesForElements(List ids) throws Exception {
    return this.queryForList("getElementAttributeDatesForElements", ids);        
  }  
  
  public ElementAttributeDate getElementAttributeDateForElementAndAttribute(String elementId, String attributeId) throws Exception {
    Map props = new Hashtable();
    props.put("elementid", elementId);
    props.put("attributeid", attributeId);
    return (ElementAttributeDate)queryForObject("getElementAttributeDateForElementAndAttribute",  props);        
  }

  public void deleteAttributeDatesForAttribute(com.ralnoro.solutions.spm.core.persistence.domain.Attribute attr) throws Exception {
    // Rows are removed one by one through the inherited single-object delete, so one delete runs
    // for each date found for the attribute.
    List toDelete = getElementAttributeDatesForAttributeId(attr.getId());
    Iterator iter = toDelete.iterator();
    while (iter.hasNext()) {
      ElementAttributeDate eadate = (ElementAttributeDate) iter.next();
      delete(eadate);
    }   
  }  
  
  public List getElementAttributeDatesForAttributeId(String attributeId) throws Exception {
    return this.queryForList("getElementAttributeDatesForAttributeId", attributeId);
  }  
  
  //Collects dump strings for each date attribute of the given element
  public void collectDumpStringsForElement(Element elem, List ans, DumpOptions dumpOpts) throws Exception {
    List attrs = getElementAttributeDatesForElementId(elem.getId());
    Iterator iter_attrs = attrs.iterator();
    super.collectDumpStrings(iter_attrs, ans, dumpOpts);
  }  
      
}
