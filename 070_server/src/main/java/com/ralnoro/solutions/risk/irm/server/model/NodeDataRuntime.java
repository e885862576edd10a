/*
 * Entity subclass carrying two long keys and an external URL, each with a plain getter and setter
 * that stores values unchecked.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import com.ralnoro.solutions.risk.irm.mid.api.core.Entity;

public class NodeDataRuntime extends Entity {
    /**
     * Unset keys read as zero and an unset URL as null.
     */
    private long _dataObjRefKey;
    private long _rootProcessKey;
    private GenericUrl _extUrl;

    public GenericUrl getExtUrl() {
        return _extUrl;
    }

    public void setExtUrl(GenericUrl extUrl) {
        _extUrl = extUrl;
    }

    public long getRootProcessKey() {
        return _rootProcessKey;
    }

    public void setRootProcessKey(long value) {
        _rootProcessKey = value;
    }

    public long getDataObjRefKey() {
        return _dataObjRefKey;
    }

    public void setDataObjRefKey(long value) {
        _dataObjRefKey = value;
    }
}
