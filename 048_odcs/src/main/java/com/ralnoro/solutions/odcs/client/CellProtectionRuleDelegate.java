package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.interfaces.CellProtectionRuleManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.client.model.CellProtectionRuleDTO;
import com.ralnoro.solutions.odcs.client.model.CellProtectionRuleID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;

/**
 * <b>CellProtectionRuleDelegate</b>.
 */
public class CellProtectionRuleDelegate extends ODCSBaseDelegate
{
    /**
     * Instance of the rule manager.
     */
    private CellProtectionRuleManagerInterfaceRemote manager = null;

    /**
     * Set rules for a form.
     * 
     * @param aRules
     *            the rules to set.
     * @param aVCubeId
     *            the vcube of the rules.
     * @param aFormSetId
     *            the form set id.
     * @param aFormId
     *            the form id.
     * @param aRuleMask
     *            bit mask of the rule types.
     */
    public void setCellProtectionRules(CellProtectionRuleDTO[] aRules,
            VCubeID aVCubeId, Integer aFormSetId, Integer aFormId,
            int aRuleMask)
    {
        // Passed straight through to the manager; unlike CellProtectionMapDelegate, no exceptions
        // are wrapped here.
        getBean().setCellProtectionRules(aRules, aVCubeId, aFormSetId, aFormId,
                aRuleMask);
    }

    /**
     * Gets the cell protection rules for the objects.
     * 
     * @param aVCubeId
     *            identifies the vcube object.
     * @param aFormSetId
     *            holds the form set id to limit the results by.
     * @param aFormId
     *            holds the form id for the results.
     * @param aIncludeFormSetRules
     *            whether to get all rules
     * @param aIncludeMemberSecurityRules
     *            include the Member Security rules in the resultset
     * 
     * @return array of CellProtectionRules that matches.
     */
    public CellProtectionRuleDTO[] getCellProtectionRules(VCubeID aVCubeId,
            Integer aFormSetId, Integer aFormId, boolean aIncludeFormSetRules,
            boolean aIncludeMemberSecurityRules)
    {
        // This overload passes booleans to the manager, while the overload below passes a rule
        // mask; both are forwarded without change.
        return getBean().getCellProtectionRules(aVCubeId, aFormSetId, aFormId,
                aIncludeFormSetRules, aIncludeMemberSecurityRules);
    }

    /**
     * Gets the cell protection rules for the objects.
     *
     * @param aVCubeId
     *            identifies the vcube object.
     * @param aFormSetId
     *            holds the form set id to limit the results by.
     * @param aFormId
     *            holds the form id for the results.
     * @param aIncludeFormSetRules
     *            whether to get all rules
     * @param aRuleMask
     *            bit mask of the rules to return
     *
     * @return array of CellProtectionRules that matches.
     */
    public CellProtectionRuleDTO[] getCellProtectionRules(VCubeID aVCubeId,
            Integer aFormSetId, Integer aFormId, boolean aIncludeFormSetRules,
            int aRuleMask)
    {
        return getBean().getCellProtectionRules(aVCubeId, aFormSetId, aFormId,
                aIncludeFormSetRules, aRuleMask);
    }

    /**
     * Get all rules related to a vcube and form set/form.
     *
     * @param aVCubeId
     *            the vcube id.
     * @param aFormSetId
     *            the form set id.
     * @param aFormId
     *            the form id.
     * @return array of cell rule dtos.
     */
    public CellProtectionRuleDTO[] getCellProtectionRules(VCubeID aVCubeId,
            Integer aFormSetId, Integer aFormId)
    {
        // 2047 selects all rule types
        return getBean().getCellProtectionRules(aVCubeId, aFormSetId, aFormId, true,
                2047);
    }

    /**
     * Get the rules the related to a vcube for a spsecified ruleMask.
     *
     * @param aVCubeId
     *            the vcube id.
     * @param aRuleMask
     *            the rule mask identifying the rule types of interest.
     * @return array of cell rule dtos.
     */
    public CellProtectionRuleDTO[] getCellProtectionRules(VCubeID aVCubeId,
            int aRuleMask)
    {
        // This form has no form set or form filter and selects rules only by the mask.
        return getBean().getCellProtectionRules(aVCubeId, aRuleMask);
    }

    /**
     * Copy rules from one form set/form to another
     * 
     * @param aSourceObjectId
     *            The from objects id
     * @param aDestinationObjectId
     *            The to objects id
     * @param ruleObjectType
     *            The rule object type to copy i.e formset or form
     * @return ids of the copied rules
     */
    public CellProtectionRuleID[] copyCellProtectionRules(
            Integer aSourceObjectId, Integer aDestinationObjectId,
            int ruleObjectType)
    {
        // ruleObjectType decides whether form set rules or form rules are copied; the value is
        // passed on without being checked.
        return getBean().copyCellProtectionRules(aSourceObjectId,
                aDestinationObjectId, ruleObjectType);
    }

    /**
     * Delete the cell protection rules of a vcube.
     * 
     * @param aVCubeId
     *            holds the vcube to delete the rules for
     */
    public void deleteCellProtectionRules(VCubeID aVCubeId)
    {
        getBean().deleteCellProtectionRules(aVCubeId);
    }

    /**
     * Add cell rules to either a vcube or a to a vcube/form (if the form is not
     * null).
     * 
     * @param aRuleDtos
     *            rule dtos to add.
     * @param aVCubeId
     *            vcube to add the rules to.
     * @param aFormSetId
     *            form set to add the rules to.
     * @param aFormId
     *            form to add the rules to.
     * @return array of rule id identifiers.
     */
    public CellProtectionRuleID[] addCellRules(CellProtectionRuleDTO[] aRuleDtos,
            VCubeID aVCubeId, Integer aFormSetId, Integer aFormId)
    {
        return getBean().addCellRules(aRuleDtos, aVCubeId, aFormSetId, aFormId);
    }

    /**
     * Update cell rules to either a vcube or a to a vcube/form (if the form is
     * not null).
     * 
     * @param aRuleDtos
     *            rule dtos to update.
     * @param aVCubeId
     *            vcube of the rules.
     * @param aFormSetId
     *            form set of the rules.
     * @param aFormId
     *            form of the rules.
     */
    public void updateCellRules(CellProtectionRuleDTO[] aRuleDtos,
            VCubeID aVCubeId, Integer aFormSetId, Integer aFormId)
    {
        getBean().updateCellRules(aRuleDtos, aVCubeId, aFormSetId, aFormId);
    }

    /**
     * Delete the given set of rule ids.
     * 
     * @param aRuleIds
     *            holds the rule ids to delete the rules for
     * @param aVCubeId
     *            holds the vcube to delete the rules for
     */
    public void deleteCellRules(CellProtectionRuleID[] aRuleIds,
            VCubeID aVCubeId, Integer aFormSetId, Integer aFormId)
    {
        // The form set and form ids are passed along with the rule ids, so the manager can limit
        // the delete to that scope.
        getBean().deleteCellRules(aRuleIds, aVCubeId, aFormSetId, aFormId);
    }

    /**
     * Delete the rules related to a formset.
     * 
     * @param aFormSetId
     *            holds the formSet to delete the rules for
     */
    public void deleteCellProtectionRulesByFormSetId(int aFormSetId)
    {
        // Takes a primitive int, so unlike the other calls here, a null form set id cannot be
        // passed.
        getBean().deleteCellProtectionRulesByFormSetId(aFormSetId);
    }

    /**
     * Clear the rule cache.
     */
    public void clearRuleCache()
    {
        getBean().clearRuleCache();
    }

    /**
     * Retrieve the manager.
     * 
     * @return the cell protection rule manager
     */
    private CellProtectionRuleManagerInterfaceRemote getBean()
    {
        // This private getBean() with no arguments calls the inherited getBean(Object, String)
        // overload; the stored manager is passed in so it can be reused.
        manager =
                (CellProtectionRuleManagerInterfaceRemote)getBean(manager,
                        "odcs.cellProtectionRuleManagerHttpService");
        return manager;
    }
}
