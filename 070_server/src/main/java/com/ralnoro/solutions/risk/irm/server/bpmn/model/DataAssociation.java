package com.ralnoro.solutions.risk.irm.server.bpmn.model;

/**
 * The Class DataAssociation.
 * 
 * 
 */
public class DataAssociation extends Association {

    /** The _association type. */
    private AssociationType _associationType = AssociationType.NONE;

    /**
     * Clone.
     * 
     * @return the data association
     */
    @Override
    public DataAssociation clone() {

        // The copy gets a fresh key.
        DataAssociation clone = new DataAssociation();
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
    public void copyFrom(DataAssociation rhs) {
        // copy base
        super.copyFrom(rhs);
        this._associationType = rhs._associationType;
    }

    /**
     * Sets the association type.
     * 
     * @param value
     *            the new association type
     */
    public void setAssociationType(AssociationType value) {
        this._associationType = value;
    }

    /**
     * Gets the association type.
     * 
     * @return the association type
     */
    public AssociationType getAssociationType() {
        return _associationType;
    }

}
