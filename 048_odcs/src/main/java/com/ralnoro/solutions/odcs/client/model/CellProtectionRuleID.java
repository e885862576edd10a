/*
 * Typed integer id for cell protection rules; equality, hashing, ordering and cloning all come
 * from BaseEntityID.
 */
package com.ralnoro.solutions.odcs.client.model;

/**
 * A CellProtectionRuleID uniquely identifies a CellProtectionRuleDTO.
 * 
 */
public final class CellProtectionRuleID extends BaseEntityID {

    private static final long serialVersionUID = 1L;

    public CellProtectionRuleID() {
        super();
    }

    public CellProtectionRuleID(int id) {
        super(id);
    }
}
