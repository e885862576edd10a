package com.ralnoro.solutions.risk.irm.server.model;

import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;

/**
 * Refines the <code>JobFlowTaskDefinition</code> by identifying the type of task
 * which will execute the node's "work".
 */
public class MvaTaskDefinition extends JobFlowTaskDefinition {

    private String _sasCodePath;

    /**
     * Default constructor
     */
    public MvaTaskDefinition() {
    }    

    /**
     * Label-only implicit constructor.
     *
     * @param rhs instance from which to copy values.
     */
    public MvaTaskDefinition(NamedEntity rhs) {
        // Only the NamedEntity content is taken; the SAS code path stays null.
        super(rhs);
    }

    /**
     * Copy function for MvaDefinition object.
     *
     * @param rhs MvaDefinition to copy.
     */
    public void copyFrom(MvaTaskDefinition rhs) {
        // Copies the code path after the parent fields so both levels match rhs.
        super.copyFrom(rhs);
        this._sasCodePath = rhs._sasCodePath;
    }

    public String getSasCodePath() {
        return _sasCodePath;
    }

    public void setSasCodePath(String value) {
        this._sasCodePath = value;
    }

}
