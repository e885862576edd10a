/*
 * Describes a computation server by its inherited name as host name plus an IP address, and
 * identifies it by joining the two with a slash.
 */
package com.ralnoro.solutions.risk.irm.server;

import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;

public class ComputationServerInfo  extends NamedEntity {
    
    private String _ipAddress;

    public String getHostName() {
        return _name;
    }

    public String getIpAddress() {
        return _ipAddress;
    }

    public void setIpAddress(String value) {
        this._ipAddress = value;
    }
    
    @Override
    public String getId() {
        return getHostName() + "/" + getIpAddress();
    }
    
    @Override
    public String toString() {
        return getId();
    }
    
}
