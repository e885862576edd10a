/*
 * Job flow category as a named entity that also carries a business entity role key, a role id and
 * a federated area id; copyFrom copies the base fields first, then these three.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;

public class JobFlowCategory extends NamedEntity { 
    /**
     * Stores the ordinal of the SOLO role type as a long, so the default depends on SOLO's
     * position in that enum.
     */
    private long _entityRoleKey = BusinessEntityRole.RoleType.SOLO.ordinal();
    private String _entityRoleId = null;
    /**
     * Defaults to the string "0" rather than null, unlike the role id.
     */
    private String _federatedAreaId = "0";
    
    public JobFlowCategory() { }
    public void copyFrom(JobFlowCategory rhs) {
        super.copyFrom(rhs);
        _entityRoleKey = rhs.getEntityRoleKey();
        _entityRoleId = rhs.getEntityRoleId();
        _federatedAreaId = rhs.getFederatedAreaId();
        // Passes the key from the base copy back through setKey.
        setKey(super.getKey());
    }
    public long getEntityRoleKey() {
        return _entityRoleKey;
    }
    public void setEntityRoleKey(long value) {
        _entityRoleKey = value;
    }
    public String getEntityRoleId() {
        return _entityRoleId;
    }
    public void setEntityRoleId(String value) {
        _entityRoleId = value;
    }
    public String getFederatedAreaId() {
        return _federatedAreaId;
    }
    public void setFederatedAreaId(String value) {
        _federatedAreaId = value;
    }
}
