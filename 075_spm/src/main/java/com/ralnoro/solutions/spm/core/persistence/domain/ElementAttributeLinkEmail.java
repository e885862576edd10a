/*
 * Holds the value of one attribute for one element, identified by the pair of attribute id and
 * element id. The copy method duplicates it through deepClone and moves the duplicate to another
 * element.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

/**
 * Value of an attribute for the given element.
 */
public class ElementAttributeLinkEmail extends AbstractElementAttribute {

  private String _attributeId;

  private String _elementId;

  private String _value;

  public String getAttributeId() {
    return _attributeId;
  }

  public void setAttributeId(String value) {
    _attributeId = value;
  }

  public String getElementId() {
    return _elementId;
  }

  public void setElementId(String value) {
    _elementId = value;
  }

  public String getValue() {
    return _value;
  }

  public void setValue(String value) {
    _value = value;
  }

  /**
   * Only the element id changes, so the copy keeps the same attribute id and value; a null element
   * fails at getId, and errors from deepClone reach the caller.
   */
  public ElementAttributeLinkEmail copy(Element element) throws Exception {
    ElementAttributeLinkEmail copy = (ElementAttributeLinkEmail) deepClone();
    copy.setElementId(element.getId());
    return copy;
  }

}
