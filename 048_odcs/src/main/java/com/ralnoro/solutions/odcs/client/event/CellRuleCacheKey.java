/*
 * Bundles three int ids (vcube, form set and form) into one serializable object. The constructor
 * sets all three, and each setter replaces one of them in place.
 */
package com.ralnoro.solutions.odcs.client.event;

import java.io.Serializable;

public final class CellRuleCacheKey implements Serializable {

    /**
     * Declared explicitly so Java serialization uses this id rather than one computed from the
     * class shape.
     */
    private static final long serialVersionUID = 1L;

    public CellRuleCacheKey(int vcubeId, int formSetId, int formId) {
        this.vcubeId = vcubeId;
        this.formSetId = formSetId;
        this.formId = formId;
    }

    public int getVcubeId() {
        return vcubeId;
    }

    public void setVcubeId(int vcubeId) {
        this.vcubeId = vcubeId;
    }

    public int getFormSetId() {
        return formSetId;
    }

    public void setFormSetId(int formSetId) {
        this.formSetId = formSetId;
    }

    public int getFormId() {
        return formId;
    }

    public void setFormId(int formId) {
        this.formId = formId;
    }

    private int vcubeId;
    private int formSetId;
    private int formId;
}
