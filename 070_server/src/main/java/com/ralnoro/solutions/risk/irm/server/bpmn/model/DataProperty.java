package com.ralnoro.solutions.risk.irm.server.bpmn.model;

import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;

/**
 * The Class DataProperty.
 */
public class DataProperty extends NamedEntity {

    private String _itemSubjectRef;

    /**
     * Instantiates a new data property.
     */
    public DataProperty() {

    }

    /**
     * Instantiates a new data property.
     * 
     * @param rhs
     *            the rhs
     */
    public DataProperty(DataProperty rhs) {
        // Copies id, name and item subject ref; a null source leaves the new property empty.
        copyFrom(rhs);
    }

    /**
     * Sets the value. For a property value is same as name
     * 
     * @param value
     *            the new value
     */
    public void setValue(String value) {
        // The value is stored as the name, so setting one replaces the other.
        super.setName(value);
    }

    /**
     * Gets the value. For a property value is same as name
     * 
     * @return the value
     */
    public String getValue() {
        return super.getName();
    }

    /**
     * Gets the item subject ref.
     * 
     * @return the item subject ref
     */
    public String getItemSubjectRef() {
        return _itemSubjectRef;
    }

    /**
     * Sets the item subject ref.
     * 
     * @param value
     *            the new item subject ref
     */
    public void setItemSubjectRef(String value) {
        this._itemSubjectRef = value;
    }

    /**
     * Copy from.
     * 
     * @param rhs
     *            the rhs
     */
    public void copyFrom(DataProperty rhs) {

        // A null source is ignored rather than rejected.
        if (rhs == null) {
            return;
        }

        this.setId(rhs.getId());
        this.setName(rhs.getName());
        this.setItemSubjectRef(rhs.getItemSubjectRef());
    }
}
