package com.ralnoro.solutions.risk.irm.server.bpmn.model;

/**
 * The Class DataSpecification.
 */
public class DataSpecification extends BaseElement {

    /** The _item subject ref. */
    protected String _itemSubjectRef;

    /** The _is collection. */
    protected boolean _isCollection;

    /**
     * Clone.
     * 
     * @return the data specification
     * @see com.ralnoro.solutions.risk.irm.server.bpmn.model.BaseElement#clone()
     */
    @Override
    public DataSpecification clone() {

        DataSpecification clone = new DataSpecification();
        // Copies only name, item subject ref and collection flag; the id, documentation and
        // attributes are not copied.
        clone.setValues(this);
        clone.resetKey();
        return clone;
    }

    /**
     * Sets the values.
     * 
     * @param otherDataSpec
     *            the new values
     */
    public void setValues(DataSpecification otherDataSpec) {
        this.setName(otherDataSpec.getName());
        this.setItemSubjectRef(otherDataSpec.getItemSubjectRef());
        this.setCollection(otherDataSpec.isCollection());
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
     * @param itemSubjectRef
     *            the new item subject ref
     */
    public void setItemSubjectRef(String itemSubjectRef) {
        this._itemSubjectRef = itemSubjectRef;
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
     * Sets the checks if is collection.
     * 
     * @param isCollection
     *            the new checks if is collection
     */
    public void setCollection(boolean isCollection) {
        this._isCollection = isCollection;
    }
}
