package com.ralnoro.solutions.risk.irm.server.bpmn.model;

/**
 * Represents an data object in the BPMN model.
 * 
 * 
 */
public class DataObject extends FlowElement {

    /** The _value. */
    private Object _value;

    /** The _is collection. */
    private boolean _isCollection;

    /**
     * Gets the value.
     * 
     * @return the value
     */
    public Object getValue() {
        return _value;
    }

    /**
     * Sets the value.
     * 
     * @param value
     *            the new value
     */
    public void setValue(Object value) {
        this._value = value;
    }

    /**
     * Sets the checks if is collection.
     * 
     * @param value
     *            the new checks if is collection
     */
    public void setIsCollection(boolean value) {
        _isCollection = value;
    }

    /**
     * Checks if is collection.
     * 
     * @return true, if is collection
     */
    public boolean isCollection() {
        return _isCollection;
    }

    /**
     * Clone.
     * 
     * @return the data object
     * @see com.ralnoro.solutions.risk.irm.server.bpmn.model.BaseElement#clone()
     */
    @Override
    public DataObject clone() {

        DataObject clone = new DataObject();
        // The copy gets a fresh key.
        clone.copyFrom(this);
        clone.resetKey();
        return clone;
    }

    /**
     * Copy from.
     * 
     * @param rhs
     *            the rhs
     */
    public void copyFrom(DataObject rhs) {
        // Copies base fields and the collection flag; the value is not copied.
        super.copyFrom(rhs);
        this._isCollection = rhs.isCollection();
    }

}
