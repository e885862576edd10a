// Stand-in for the risk environment API's event for a changed risk object.
package com.ralnoro.risk.dim.api.ifs.old.objs.models;

import com.ralnoro.risk.dim.api.ifs.types.RiskDimObjectType;

import java.beans.PropertyChangeEvent;

public class RiskObjectChangeEvent extends PropertyChangeEvent {
    private static final long serialVersionUID = 1L;
    private final RiskDimObjectType objectType;
    private final String objectName;
    private final boolean envSaved;

    public RiskObjectChangeEvent(Object source, RiskDimObjectType objectType, String objectName, boolean envSaved) {
        super(source, objectName, null, null);
        this.objectType = objectType;
        this.objectName = objectName;
        this.envSaved = envSaved;
    }

    public RiskDimObjectType getObjectType() {
        return objectType;
    }

    public String getObjectName() {
        return objectName;
    }

    public boolean wasEnvSavedOnChange() {
        return envSaved;
    }
}
