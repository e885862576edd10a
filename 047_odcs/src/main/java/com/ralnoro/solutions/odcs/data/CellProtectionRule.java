/*
 * Holds one cell protection rule as int fields and exposes it to the audit writer under a fixed
 * object type name. Equality and hashing cover every attribute except id, so two rules with
 * different ids but identical settings are equal, while their audit object ids differ.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable;

import java.util.Objects;

/**
 * Auditable rule keyed by id for audit identity.
 */
public final class CellProtectionRule extends Entity implements Auditable {
    public static final String OBJECT_TYPE_NAME =
        "fms/cellprotectionrule";
    /**
     * Package-private fields, so other classes in this package can assign them directly, bypassing
     * the two setters.
     */
    int id;
    int level;
    int vcubeId;
    int targetObjectId;
    int ruleOrder;
    int ruleType;
    int protectType;

    public CellProtectionRule() {
    }

    public CellProtectionRule(int id, int level, int vcubeId, int targetObjectId, int ruleOrder, int ruleType, int appType, int protectType) {
        this.id = id;
        this.level = level;
        this.vcubeId = vcubeId;
        this.targetObjectId = targetObjectId;
        this.ruleOrder = ruleOrder;
        this.ruleType = ruleType;
        this.protectType = protectType;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public int getVcubeId() {
        return vcubeId;
    }

    /**
     * vcubeId takes part in equals and hashCode, so changing it while the rule sits in a
     * hash-based collection leaves the rule filed under its old hash.
     */
    public void setVcubeId(int vcubeId) {
        this.vcubeId = vcubeId;
    }

    public int getTargetObjectId() {
        return targetObjectId;
    }

    public void setTargetObjectId(int targetObjectId) {
        this.targetObjectId = targetObjectId;
    }

    public int getRuleOrder() {
        return ruleOrder;
    }

    public int getRuleType() {
        return ruleType;
    }

    public int getProtectType() {
        return protectType;
    }

    /**
     * Hashes the same attributes that equals compares, so equal rules share a hash code.
     */
    public int hashCode() {
        return Objects.hash(level, vcubeId, targetObjectId, ruleOrder, ruleType, protectType);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof CellProtectionRule) {
            CellProtectionRule that = (CellProtectionRule) o;
            // id is deliberately left out of the comparison. For example, rules with id 5 and id 9
            // and otherwise equal fields compare equal.
            if (this.level == that.level &&
                this.vcubeId == that.vcubeId &&
                this.targetObjectId == that.targetObjectId &&
                this.ruleOrder == that.ruleOrder &&
                this.ruleType == that.ruleType &&
                this.protectType == that.protectType) {
                return true;
            }
        }
        return false;
    }

    /**
     * Implemented for the Auditable interface.
     */
    public String getObjectId() {
        // The audit identity is the decimal text of id, for example "42" for id 42, independent of
        // the fields that equals uses.
        return String.valueOf(id);
    }

    /**
     * Implemented for the Auditable interface.
     */
    public String getObjectTypeName() {
        return OBJECT_TYPE_NAME;
    }
}
