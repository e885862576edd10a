package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

/**
 * Index class for attached full text url, attached html url and attached
 * supporting document url to an element.
 */
public class ElementAttributeKey extends AbstractElementAttribute {

  private String _attributeId;

  private String _elementId;

  private String _instanceId;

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

  public String getInstanceId() {
    return _instanceId;
  }

  public void setInstanceId(String value) {
    _instanceId = value;
  }

  /**
   * Copies this key for the given element. The InstanceId is kept in the
   * copy.
   */
  public ElementAttributeKey copy(Element element) throws Exception {
    // Re-points the copy at the given element; element must not be null.
    ElementAttributeKey copy = (ElementAttributeKey) deepClone();
    copy.setElementId(element.getId());
    return copy;
  }

}
