package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

/**
 * Contains common attributes to classes the implement the Element Attribute and
 * Element Type Attribute concepts.
 *
 */
public abstract class AbstractElementAttribute extends PersistentObject {
    private String  _attributeId;
    private String  _elementId; // Denotes for which Element/ElementType an
                                // attribute is defined.
    private String  _type;
    private String  _linkId; // The named link of the attribute value, if any.

    /**
     * Gets the AttributeId attribute of this ElementAttribute object.
     *
     * @return the AttributeId value.
     */
    public String getAttributeId() {
        return _attributeId;
    }

    /**
     * Sets the AttributeId attribute of this ElementAttribute object.
     *
     * @param attributeId
     *            String representing guid of Attribute
     */
    public void setAttributeId(String attributeId) {
        _attributeId = attributeId;
    }

    /**
     * Gets the ElementId attribute of this ElementAttribute object.
     *
     * @return the ElementId value.
     */
    public String getElementId() {
        return _elementId;
    }

    /**
     * Sets the ElementId attribute of this ElementAttribute object.
     *
     * @param elementId
     *            String representing guid of element
     */
    public void setElementId(String elementId) {
        _elementId = elementId;
    }

    public String getType() {
        return _type;
    }

    public void setType(String type) {
        _type = type;
    }

    /**
     * Returns whether the attribute is of type 'date'
     * 
     * @return boolean <code>true</code> if the elementattribute is of type date
     */
    public boolean isDateType() {
        // The comparison is case sensitive and throws NullPointerException if the type was never
        // set.
        return _type.equals("date");
    }

    /**
     * Returns whether the attribute is of type 'link' or 'email'
     * 
     * @return boolean <code>true</code> if the elementattribute is of type link or email
     */
    public boolean isLinkEmailType() {
        // Both link and email count as one kind; matching is case sensitive.
        if(_type.equals("email") || _type.equals("link")) {
            return true;
        }
        return false;
    }

    /**
     * Returns whether the attribute is of type 'text'
     * 
     * @return boolean <code>true</code> if the elementattribute is of type text
     */
    public boolean isTextType() {
        return _type.equals("text");
    }

    /**
     * Returns whether the attribute is of type 'key'
     * 
     * @return boolean <code>true</code> if the elementattribute is of type key
     */
    public boolean isKeyType() {
        return _type.equals("key");
    }

    /**
     * Gets the named link of this attribute value.
     *
     * @return the link id, or null.
     */
    public String getLinkId() {
        return _linkId;
    }

    /**
     * Sets the named link of this attribute value.
     *
     * @param linkId
     *            String naming the link
     */
    public void setLinkId(String linkId) {
        _linkId = linkId;
    }
}
