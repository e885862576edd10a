/*
 * Manages cell protection rules keyed either by VCubeID with zone and scope ids or by form set id.
 * It covers adding, setting, updating, reading, deleting and copying rules, and clearing the rule
 * cache. Zone and scope parameters are boxed Integer, so callers may pass null where a plain int
 * could not.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.model.CellProtectionRuleDTO;
import com.ralnoro.solutions.odcs.client.model.CellProtectionRuleID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;

import java.util.List;

public interface CellProtectionRuleManagerInterfaceRemote {
    public static final String SPRING_SERVICE_KEY = "odcs.cellProtectionRuleManagerHttpService";
    public abstract CellProtectionRuleID[] addCellRules (CellProtectionRuleDTO[] rules, VCubeID vcubeId, java.lang.Integer zoneId, java.lang.Integer scopeId);
    public abstract CellProtectionRuleID[] setCellProtectionRules (CellProtectionRuleDTO[] rules, VCubeID vcubeId, java.lang.Integer zoneId, java.lang.Integer scopeId, int mode);
    public abstract void updateCellRules (CellProtectionRuleDTO[] rules, VCubeID vcubeId, java.lang.Integer zoneId, java.lang.Integer scopeId);
    public abstract void clearRuleCache ();
    public abstract CellProtectionRuleID setCellProtectionRule (CellProtectionRuleDTO rule);
    public abstract CellProtectionRuleDTO[] getCellProtectionRules (VCubeID vcubeId, java.lang.Integer zoneId, java.lang.Integer scopeId, int mode);
    public abstract CellProtectionRuleDTO[] getCellProtectionRules (VCubeID vcubeId, int mode);
    /**
     * This is one of four getCellProtectionRules overloads. It filters by the inherited and
     * enabledOnly flags, while the next overload takes inherited with an int mode. Passing int
     * literals for zoneId and scopeId compiles through autoboxing.
     */
    public abstract CellProtectionRuleDTO[] getCellProtectionRules (VCubeID vcubeId, java.lang.Integer zoneId, java.lang.Integer scopeId, boolean inherited, boolean enabledOnly);
    public abstract CellProtectionRuleDTO[] getCellProtectionRules (VCubeID vcubeId, java.lang.Integer zoneId, java.lang.Integer scopeId, boolean inherited, int mode);
    public abstract void deleteCellProtectionRules (VCubeID vcubeId);
    public abstract void deleteCellProtectionRulesByFormSetId (int formSetId);
    public abstract void deleteCellRules (CellProtectionRuleID[] ruleIds, VCubeID vcubeId, java.lang.Integer zoneId, java.lang.Integer scopeId);
    /**
     * This overload identifies rules, zones and scopes by separate int arrays under a formSetId
     * rather than by DTOs, so the signature does not tie entries across the three arrays.
     */
    public abstract void updateCellRules (int formSetId, int[] ruleIds, int[] zoneIds, int[] scopeIds);
    /**
     * This overload returns CellProtectionRuleID values. The form-set overload below instead
     * copies between Integer lists and returns nothing.
     */
    public abstract CellProtectionRuleID[] copyCellProtectionRules (java.lang.Integer sourceId, java.lang.Integer targetId, int mode);
    public abstract void copyCellProtectionRules (int formSetId, List<Integer> sourceIds, List<Integer> targetIds);
}
