package com.ralnoro.solutions.risk.irm.server.bpmn.model;

/**
 * Represents an association in the BPMN model.
 * 
 * @see BpmnModel
 * 
 * 
 */
public class Association extends BaseElement {

    /** The _source ref. */
    private String _sourceRef;

    /** The _target ref. */
    private String _targetRef;

    /*
     * @see com.ralnoro.solutions.risk.irm.server.bpmn.model.BaseElement#clone()
     */
    @Override
    public BaseElement clone() {

        // The copy gets a fresh key so it is distinct from the source.
        Association clone = new Association();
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
    public void copyFrom(Association rhs) {
        // Copies the base fields such as id, name and attributes, then the references.
        super.copyFrom(rhs);
        this.setSourceRef(rhs.getSourceRef());
        this.setTargetRef(rhs.getTargetRef());
    }

    /**
     * Gets the source ref.
     * 
     * @return the source ref
     */
    public String getSourceRef() {
        return _sourceRef;
    }

    /**
     * Sets the source ref.
     * 
     * @param value
     *            the new source ref
     */
    public void setSourceRef(String value) {
        _sourceRef = value;
    }

    /**
     * Gets the target ref.
     * 
     * @return the target ref
     */
    public String getTargetRef() {
        return _targetRef;
    }

    /**
     * Sets the target ref.
     * 
     * @param value
     *            the new target ref
     */
    public void setTargetRef(String value) {
        _targetRef = value;
    }

}
