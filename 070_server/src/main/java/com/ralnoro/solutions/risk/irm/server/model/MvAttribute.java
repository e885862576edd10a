/*
 * Holds a string attribute together with a data path, carrying the path along whenever another
 * attribute is copied into it.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import com.ralnoro.solutions.risk.irm.mid.api.core.AttributeString;

/**
 * Class to represent an MV attribute on node level 
 * (vs. on process level for example).
 */
public class MvAttribute extends AttributeString {
    private String _dataPath;
    
    public MvAttribute() {
        super();
    }
    
    public MvAttribute(String name, String value, String dataPath) {
        super(name, value);
        _dataPath = dataPath;
    }
    
    public MvAttribute(AttributeString rhs) {
        super(rhs);
        copyFrom(rhs);
        // A plain AttributeString has no data path, so the copy leaves the path null.
        if (rhs instanceof MvAttribute) {
            _dataPath = ((MvAttribute) rhs)._dataPath;
        }
    }
    
    /**
     * Copies the inherited fields first, then the data path.
     */
    public void copyFrom(MvAttribute rhs) {
        super.copyFrom(rhs);
        _dataPath = rhs._dataPath;
    }

    public void setDataPath(String value) {
        _dataPath = value;
    }
    
    public String getDataPath() {
        return _dataPath;
    }
}
