/*
 * Builds the set of hierarchy members chosen by a list of member selection rules, then narrows
 * that set with member property filters. applyMemberRules starts from every member when all rule
 * types are exclude, and lets orderMemberRules sort the rules by hierarchy level. It then applies
 * each rule in that order, so later rules can add or remove what earlier ones chose.
 * applyMemberPropertyFilterRules maps virtual-child ids to plain ids and keeps, for each filter in
 * turn, only members whose stored or placeholder property value passes. It then maps the survivors
 * back to the ids of the input set.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberSelectionRule;
import com.ralnoro.solutions.odcs.client.model.MemberSelectionRuleType;
import com.ralnoro.solutions.odcs.client.model.OperatorType;
import com.ralnoro.solutions.odcs.client.model.PropertyFilterRule;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyFilterRule;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;

public abstract class MemberSelectionAbstractFactory {

    protected MemberSelectionAbstractFactory() {}

    private static final Logger logger = Logger
            .getLogger(MemberSelectionAbstractFactory.class);

    /**
     * msrMbrIds and msrTypes are parallel arrays: index i of both describes one rule. The result
     * is a new mutable HashSet built up by the rule passes.
     */
    public Set<MemberID> applyMemberRules(final int[] msrMbrIds, final int[] msrTypes,
            final HierarchyTree tree) {

        Set<MemberID> mbrIds = new HashSet<MemberID>();

        // The assert runs only when assertions are enabled. Otherwise a shorter msrTypes fails
        // with ArrayIndexOutOfBoundsException in orderMemberRules, and the extra entries of a
        // longer one are ignored.
        assert (msrMbrIds.length == msrTypes.length);

        // The seeding must happen before any rule runs, so that exclude-only rules have members to
        // remove. With an empty type array the set stays empty.
        mbrIds = excludeOnlyRulesAdjustment(mbrIds, msrTypes, tree);

        // Rules whose member has a level below zero in the tree are dropped here and never
        // applied.
        TreeSet<MemberSelectionRule> orderedMbrRules = orderMemberRules(msrMbrIds,
                msrTypes, tree);

        for (MemberSelectionRule msr : orderedMbrRules) {

            MemberID mbrId = msr.getMemberID();

            // A virtual child or a leaf has nothing under it, so only its include-self flag
            // matters: set adds it and clear removes it, undoing any earlier rule.
            if (mbrId.isVC() || tree.isLeaf(mbrId)) {
                if (msr.isIncludeSelf()) {
                    mbrIds.add(mbrId);
                } else {
                    mbrIds.remove(mbrId);
                }
            } else {
                // For a rollup, the members under it (as getDescendants with true returns them)
                // are cleared first. The child and descendant parts of this rule then decide
                // afresh which of them are selected.
                removeMembersForChildMemberRule(msr, tree, mbrIds);
                if (msr.isIncludeSelf()) {
                    mbrIds.add(mbrId);
                }
                applyChildrenMemberRule(msr, tree, mbrIds);
                applyDescendantMemberRule(msr, tree, mbrIds);
            }
        }

        return mbrIds;
    }

    protected void removeMembersForChildMemberRule(MemberSelectionRule msr,
            HierarchyTree tree, Set<MemberID> mbrIds) {
        List<MemberID> treeMbrIds = tree.getDescendants(msr.getMemberID(), true);
        mbrIds.removeAll(treeMbrIds);
    }

    /**
     * The TreeSet sorts by MemberSelectionRule's own ordering. If two rules compare as equal, the
     * set keeps only the first one added.
     */
    protected TreeSet<MemberSelectionRule> orderMemberRules(final int[] msrMbrIds,
            final int[] msrTypes, final HierarchyTree tree) {

        TreeSet<MemberSelectionRule> orderedMbrRules = new TreeSet<MemberSelectionRule>();

        /*
         * Add all of the member rules to a TreeSet so that they get sorted by hierarchyLevel
         */
        MemberSelectionRule msr;
        MemberID mbrId;
        boolean isVC;
        int level;

        for (int i = 0; i < msrMbrIds.length; i++) {
            msr = new MemberSelectionRule(msrMbrIds[i], msrTypes[i]);
            mbrId = msr.getMemberID();
            isVC = mbrId.isVC();
            
            // A virtual child's level is read from its plain counterpart and then increased by
            // one. For example, if member 12 sits at level 2, a virtual-child rule on 12 is given
            // level 3.
            if (isVC) {
                mbrId = new MemberID(mbrId.getId(), false);
            }
            
            level = tree.getLevel(mbrId);

            // A negative level skips the rule silently, with no log and no error.
            if (level >= 0) {
                if (isVC) {
                    level++;
                }

                msr.setHierarchyLevel(level);
                orderedMbrRules.add(msr); // we order them based on selection rule's level
            }
        }

        return orderedMbrRules;

    }

    /**
     * Adds members to 'mbrIds' based on the children part of the specified MemberSelectionRule.
     *
     * @param msr MemberSelectionRule
     * @param tree HierarchyTree
     * @param mbrIds the memberIds to be included in the selection
     * @return boolean - true if at least one member was included; false otherwise
     */
    protected boolean applyChildrenMemberRule(MemberSelectionRule msr, HierarchyTree tree,
            Set<MemberID> mbrIds) {

        boolean isMbrIdAdded = false;

        /* apply a "children" rule */
        if (msr.isIncludeChildLeaves() || msr.isIncludeChildRollups()) {

            // Only direct children are visited. Each child is tested for leaf or rollup on its
            // own, so a rule can pick just the leaves, just the rollups, or both.
            List<MemberID> treeMbrIds = tree.getChildren(msr.getMemberID());

            for (MemberID mbrId : treeMbrIds) {

                if (tree.isLeaf(mbrId)) {
                    if (msr.isIncludeChildLeaves()) {
                        mbrIds.add(mbrId);
                        isMbrIdAdded = true;
                    }
                } else {
                    if (msr.isIncludeChildRollups()) {
                        mbrIds.add(mbrId);
                        isMbrIdAdded = true;
                    }
                }
            }
        }

        return isMbrIdAdded;
    }

    /**
     * Adds members to 'mbrIds' based on the descendant part of the specified MemberSelectionRule
     *
     * @param msr MemberSelectionRule
     * @param tree HierarchyTree
     * @param mbrIds the memberIds to be included in the selection
     * @return 'true' if at least one member was included, 'false' otherwise
     */
    protected boolean applyDescendantMemberRule(MemberSelectionRule msr, HierarchyTree tree,
            Set<MemberID> mbrIds) {

        boolean isMbrIdAdded = false;

        /* apply a "descendant" rule */
        if (msr.isIncludeDescendentLeaves() || msr.isIncludeDescendentRollups()) {

            // The descendants are fetched with false, unlike the true used in
            // removeMembersForChildMemberRule. Leaves and rollups are filtered separately, as in
            // the children rule.
            List<MemberID> treeMbrIds = tree.getDescendants(msr.getMemberID(), false);

            for (MemberID mbrId : treeMbrIds) {
                if (tree.isLeaf(mbrId)) {
                    if (msr.isIncludeDescendentLeaves()) {
                        mbrIds.add(mbrId);
                        isMbrIdAdded = true;
                    }
                } else // if it's not a leaf, it must be a roll-up
                {
                    if (msr.isIncludeDescendentRollups()) {
                        mbrIds.add(mbrId);
                        isMbrIdAdded = true;
                    }
                }
            }
        }

        return isMbrIdAdded;
    }

    /**
     * When there are only exclude rules in the hierarchy then all the member ids are included prior
     * to any exclusion rules are applied.
     */
    protected Set<MemberID> excludeOnlyRulesAdjustment(Set<MemberID> mbrIds, int[] msrTypes,
            HierarchyTree tree) {

        // The tree's full member list is added into the set that was passed in, and that same set
        // is returned.
        if (excludeOnlyRulesCheck(msrTypes)) {
            List<MemberID> treeMbrIds = tree.getAllMembers();
            mbrIds.addAll(treeMbrIds);
        }

        return mbrIds;
    }

    /**
     * Returns true if the only selection rule type represented is exclude.
     */
    protected boolean excludeOnlyRulesCheck(int[] msrTypes) {
        // Null or empty types give false, so no seeding happens. For example, {EXCLUDE, EXCLUDE}
        // gives true, while {EXCLUDE, INCLUDE} stops at the second entry and gives false.
        if (msrTypes == null || msrTypes.length == 0) {
            return false;
        }

        for (int msrType : msrTypes) {
            if (msrType != MemberSelectionRuleType.EXCLUDE.getValue()) {
                return false;
            }
        }

        return true;
    }

    /**
     * The filters are combined as AND: each one narrows the set left by the previous one. A null
     * or empty rule array or id set returns the input unchanged, as the same instance.
     */
    public Set<MemberID> applyMemberPropertyFilterRules(MemberPropertyFilterRule[] mpfRules,
            Set<MemberID> origMbrIds, HierarchyID hierId, Timestamp asOf) {

        if (mpfRules == null || mpfRules.length == 0) {
            return origMbrIds;
        }

        if (origMbrIds == null || origMbrIds.size() == 0) {
            return origMbrIds;
        }

        // The filters work on plain ids, so a virtual child and its plain member collapse into one
        // entry. This also leaves origMbrIds unmodified for the restore step at the end.
        Set<MemberID> noVCMbrIds = convertVirtualChildren(origMbrIds);

        HierarchyFactory hf = HierarchyFactory.getInstance();
        int intDimId = hf.getIntDimId(hierId);

        for (MemberPropertyFilterRule mpfRule : mpfRules) {

            String propCd = mpfRule.getPropertyCode();
            Property prop = PropertyFactory.getInstance().find(propCd);

            // An unknown property code skips the rule rather than filtering everyone out.
            if (prop == null) {
                if (logger.isInfoEnabled()) {
                    logger.info("For MPV Filter, Propert Code: " + propCd + ", does not exist. "
                            + " Skipping this " + "MemberPropertyFilterRule.");
                }
                continue;
            }

            // eliminates unneccessary db query
            if (!propertyExistInHierarchy(intDimId, hierId, prop.getId(), asOf)) {
                if (logger.isInfoEnabled()) {
                    logger.info("No members in hierarchy: " + hierId
                            + ", contain member property " + "records for property: " + propCd
                            + ".  Skipping this Property Filter Rule.");
                }
                continue;
            }

            PropertyFilterRule pfr = new PropertyFilterRule(mpfRule.getPropertyCode(),
                    mpfRule.getOperatorType(), mpfRule.getValues(), prop.getType());

            PropertyID[] propIds = new PropertyID[] { new PropertyID(prop.getId()) };

            // The lookup array is rebuilt on each pass from the set that has already been
            // narrowed.
            MemberID[] mbrs = noVCMbrIds.toArray(new MemberID[noVCMbrIds.size()]);

            List<MemberPropertyValue> mpvs = MemberPropertyValueFactory.getInstance().find(
                    Integer.valueOf(intDimId), mbrs, propIds, asOf, null);

            // Members with no stored value get a placeholder value, so the filter still judges
            // them instead of dropping them outright.
            mpvs = addNoneMPVs(mpvs, mbrs, prop.getId(), intDimId, pfr);

            // need to determine which members are included and update noVCMbrIds
            noVCMbrIds = includedMembers(noVCMbrIds, mpvs, pfr);

            // Once the set is empty no later filter can add members back, so the loop stops.
            if (noVCMbrIds.isEmpty()) {
                break;
            }
        }

        return restoreVirtualChildren(noVCMbrIds, origMbrIds);
    }

    /**
     * A null asOf is replaced with the current timestamp before the lookup. The property counts as
     * present only when the distinct-value set is non-null and non-empty.
     */
    protected boolean propertyExistInHierarchy(int intDimId, HierarchyID hierId, int propId,
            Timestamp asOf) {

        Set<String> unqPropValues = MemberPropertyValueFactory.getInstance().findDistinctValues(
                intDimId, hierId, new PropertyID(propId),
                (asOf == null) ? Now.getTimestamp() : asOf);

        boolean propExist = false;

        if (unqPropValues != null && unqPropValues.isEmpty() != true) {
            propExist = true;
        }

        return propExist;
    }

    /**
     * The set passed in is cleared and refilled in place. On return it holds only the ids of
     * values that pass pfr, so the caller's set is changed.
     */
    protected Set<MemberID> includedMembers(Set<MemberID> noVCMbrIds,
            List<MemberPropertyValue> mpvs, PropertyFilterRule pfr) {

        noVCMbrIds.clear();

        for (MemberPropertyValue mpv : mpvs) {

            if (includeMemberPropertyValue(pfr, mpv)) {
                noVCMbrIds.add(new MemberID(mpv.getMbrId()));
            }
        }
        return noVCMbrIds;
    }

    protected boolean includeMemberPropertyValue(PropertyFilterRule pfr, MemberPropertyValue mpv) {

        // A null value passes only a NOT_EQUALS rule. Every other operator excludes the member.
        if (mpv == null) {

            if (pfr.getOperatorTypeEnum().equals(OperatorType.NOT_EQUALS)) {
                return true;
            }

            return false;
        }

        boolean include = false;

        try {
            include = pfr.includeMember((String) mpv.getValue());
        } catch (NumberFormatException e) {
            if (logger.isInfoEnabled()) {
                logger
                        .info("NumberFormatException occuring during Member Selection Rule MPV Filtering on MPV"
                                + " mbrId: "
                                + mpv.getMbrId()
                                + ", propertyId: "
                                + mpv.getPropId() + ", value: " + mpv.getValue());
            }
            include = false;
        }

        return include;
    }

    /**
     * Each surviving plain id is kept in whichever forms, plain and/or virtual child, appeared in
     * the original set. For example, original {7, VC 7} with survivor 7 gives both; original {VC
     * 7} alone gives only VC 7. An id that appears in neither form is dropped.
     */
    protected Set<MemberID> restoreVirtualChildren(Set<MemberID> noVCmbrIds,
            Set<MemberID> origMbrIds) {

        Set<MemberID> filteredMbrIds = new HashSet<MemberID>();
        for(MemberID mbrId : noVCmbrIds) {
            if (origMbrIds.contains(mbrId)) {
                filteredMbrIds.add(mbrId);
            }
            
            MemberID vcMbrId = new MemberID(mbrId.getId(), true);
            if (origMbrIds.contains(vcMbrId)) {
                filteredMbrIds.add(vcMbrId);
            }
        }
        
        return filteredMbrIds;
    }

    protected Set<MemberID> convertVirtualChildren(Set<MemberID> mbrIds) {

        Set<MemberID> noVcMbrIds = new HashSet<MemberID>();

        for (MemberID mbrId : mbrIds) {
            if (mbrId.isVC()) {
                noVcMbrIds.add(new MemberID(mbrId.getId(), false));
            } else {
                noVcMbrIds.add(mbrId);
            }
        }
        return noVcMbrIds;
    }

    /**
     * The list passed in is extended in place. Null entries are skipped when collecting ids, so a
     * member whose only entry is null also gets a placeholder.
     */
    protected List<MemberPropertyValue> addNoneMPVs(List<MemberPropertyValue> mpvs,
            MemberID[] mbrs, int propId, int intDimId, PropertyFilterRule pfr) {

        Set<MemberID> mpvMbrIds = new HashSet<MemberID>();

        for (MemberPropertyValue mpv : mpvs) {
            if (mpv != null) {
                mpvMbrIds.add(new MemberID(mpv.getMbrId()));
            }
        }

        for (MemberID mbr : mbrs) {
            if (mpvMbrIds.contains(mbr) != true) {

                Object noneValue = getNonePropertyValue(pfr);

                // Apart from the ids and the placeholder value, every field of the placeholder is
                // zero.
                MemberPropertyValue mpv = new MemberPropertyValue(intDimId, mbr.getId(), propId,
                        0, noneValue, 0, 0L, 0L);
                mpvs.add(mpv);
            }
        }

        return mpvs;
    }

    /**
     * Types 2 and 4 get the string "_None", while types 3, 5 and 6 get the string form of NaN. Any
     * other type throws UnsupportedOperationException, which propagates out of
     * applyMemberPropertyFilterRules.
     */
    protected Object getNonePropertyValue(PropertyFilterRule pfr) {

        Object noneValue = null;

        if (pfr.getPropertyType() == 4) {
            noneValue = "_None";
        } else if (pfr.getPropertyType() == 2) {
            noneValue = "_None";
        } else if (pfr.getPropertyType() == 3
                      || pfr.getPropertyType() == 5
                      || pfr.getPropertyType() == 6) {
            noneValue = Double.valueOf(Double.NaN).toString();
        }else{
            throw new UnsupportedOperationException("Property Type " + pfr.getPropertyType()
                    + ", is unsupported for Property " + "Filter Rule operations, " + "for Property code: "
                    + pfr.getPropertyCode());
        }

        return noneValue;
    }
}
