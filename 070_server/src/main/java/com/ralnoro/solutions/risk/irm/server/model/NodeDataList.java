/*
 * Holds a list of NodeData as one Entity, keeping whatever list reference setList receives and
 * handing it back from getList without copying.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import com.ralnoro.solutions.risk.irm.mid.api.core.Entity;

import java.util.List;

public class NodeDataList extends Entity {
    
    public NodeDataList() {
        super();
    }

    public List<NodeData> getList() {
        return _nodeDataList;
    }

    public void setList( List<NodeData> value) {
        this._nodeDataList = value;
    }
    
    /**
     * Has no initializer, so getList returns null until setList assigns it.
     */
    private List<NodeData> _nodeDataList;

}
