package com.ralnoro.solutions.risk.irm.server.bpmn.model;

/**
 * The Class DataObjectReference.
 */
public class DataObjectReference extends FlowElement {

    private String _dataObjectRef;

    private String _dataState;

    /**
     * Sets the data object ref.
     * 
     * @param value
     *            the new data object ref
     */
    public void setDataObjectRef(String value) {
        _dataObjectRef = value;
    }

    /**
     * Gets the data object ref.
     * 
     * @return the data object ref
     */
    public String getDataObjectRef() {
        return _dataObjectRef;
    }

    /**
     * Sets the data state.
     * 
     * @param value
     *            the new data state
     */
    public void setDataState(String value) {
        _dataState = value;
    }

    /**
     * Gets the data state.
     * 
     * @return the data state
     */
    public String getDataState() {
        return _dataState;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ralnoro.solutions.risk.irm.server.bpmn.model.BaseElement#clone()
     */
    @Override
    public DataObjectReference clone() {

        DataObjectReference clone = new DataObjectReference();
        clone.copyFrom(this);
        // The copy gets a fresh key.
        clone.resetKey();
        return clone;
    }

    /**
     * Copy from.
     * 
     * @param rhs
     *            the rhs
     */
    public void copyFrom(DataObjectReference rhs) {
        // Copies the base fields and both refs.
        super.copyFrom(rhs);
        this._dataObjectRef = rhs._dataObjectRef;
        this._dataState = rhs._dataState;
    }

}
