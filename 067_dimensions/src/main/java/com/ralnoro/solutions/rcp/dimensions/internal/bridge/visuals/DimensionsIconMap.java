/*
 * Picks a Swing icon for OLAP metadata objects by turning the object's kind and dimension type
 * into a SASIcons key. getObjectIcon is the entry point: dimension types and dimensions map
 * straight to a key, and hierarchies and formulas get fixed keys. Members go to the static
 * getMemberIcon, which adds per-member lookups for formulas, intercompany, reporting-entity and
 * default state. Those lookups run through private helpers that log OLAPException and answer
 * false, so a failed lookup gives the plain variant of an icon instead of an error. The class
 * keeps no state.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.net.ResourceLocatorInterface;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula.Formula;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.swing.visuals.util.IconMap;

import javax.swing.Icon;

import org.apache.log4j.Logger;

/**
 * Icon map for dimension related objects.
 * <p>
 * The implementation uses the {@link SASIcons} class as well as the hard coded implementation of the
 * utility methods {@link #getMemberIcon(com.ralnoro.solutions.odcs.client.olap.DimensionType)} and
 * {@link #getMemberIcon(com.ralnoro.storage.olap.MemberInterface, boolean)}.
 * </p>
 */
public class DimensionsIconMap implements IconMap {

    /**
     * Returns no resource locator; every icon here comes from a SASIcons key instead.
     */
    public ResourceLocatorInterface getResourceLocator() {
        return null;
    }

    /**
     * Lookup by id has no mappings: each id is logged at debug level and answered with null, so
     * icons come only from getObjectIcon or the static getMemberIcon methods.
     */
    public Icon getIcon(String id) {
        DimensionsCoreActivator.logDebug(this, "###DIM### Id (" + id + ") has no icon mapping registered.");
        return null;
    }

    /**
     * Tests the source against DimensionType, DimensionInterface, HierarchyInterface,
     * MemberInterface and the two formula types, in that order, so an object matching several of
     * them gets the icon of the first branch. A null source gives null without logging.
     */
    public Icon getObjectIcon(Object source) {
        if (source == null) {
            return null;
        }
        // A bare DimensionType gets its type icon. Rate and exchange-rate types have no branch
        // here and fall to the generic DimType key.
        if (source instanceof DimensionType) {
            DimensionType dimType = (DimensionType) source;
            if (dimType.isAccount()) {
                return SASIcons.getIcon("ACCOUNT");
            } else if (dimType.isAnalysis()) {
                return SASIcons.getIcon("ANALYSIS");
            } else if (dimType.isCurrency()) {
                return SASIcons.getIcon("CURRENCY");
            } else if (dimType.isFrequency()) {
                return SASIcons.getIcon("Frequency");
            } else if (dimType.isInternalOrganization()) {
                return SASIcons.getIcon("INTORG");
            } else if (dimType.isSource()) {
                return SASIcons.getIcon("SOURCE");
            } else if (dimType.isTime()) {
                return SASIcons.getIcon("TIME");
            } else if (dimType.isTrader()) {
                return SASIcons.getIcon("TRADER");
            } else {
                return SASIcons.getIcon("DimType");
            }
        } else if (source instanceof DimensionInterface) {
            // The dimension is resolved to its type first; both a null type and a type with no
            // branch get the generic Dimension icon.
            DimensionType dimType = OLAPUtilities.getDimensionType((MetadataEntityInterface) source);
            if (dimType == null) {
                return SASIcons.getIcon("Dimension");
            }
            if (dimType.isAccount()) {
                return SASIcons.getIcon("AccountDim");
            } else if (dimType.isAnalysis()) {
                return SASIcons.getIcon("AnalysisDim");
            } else if (dimType.isCurrency()) {
                return SASIcons.getIcon("CurrencyDim");
            } else if (dimType.isFrequency()) {
                return SASIcons.getIcon("FrequencyDim");
            } else if (dimType.isInternalOrganization()) {
                return SASIcons.getIcon("OrgDim");
            } else if (dimType.isSource()) {
                return SASIcons.getIcon("SourceDim");
            } else if (dimType.isTime()) {
                return SASIcons.getIcon("TimeDim");
            } else if (dimType.isTrader()) {
                return SASIcons.getIcon("TraderDim");
            } else {
                return SASIcons.getIcon("Dimension");
            }
        } else if (source instanceof HierarchyInterface) {
            return SASIcons.getIcon("Hierarchy");
        } else if (source instanceof MemberInterface) {
            // considerDefault is false here, so the member's hierarchy is never queried and no
            // Default variant is ever returned from this path.
            return getMemberIcon((MemberInterface) source, false);
        } else if (source instanceof FormulaTargetDTO || source instanceof Formula) {
            // Formula DTOs and bridge formulas share one icon.
            return SASIcons.getIcon("Formula");
        } else {
        	// Any other object is logged at debug level and gets null.
        	DimensionsCoreActivator.logDebug(this, "###DIM### Object (" + source + ") has no icon mapping registered.");
            return null;
        }
    }

    /**
     * Chooses from the dimension type alone, with no per-member lookups, so it always gives the
     * plain member variant. A null type gives the generic Member icon. Example: an account type
     * gives AccountMem, never CalcAccount.
     */
    public static Icon getMemberIcon(DimensionType dimType) {
        if (dimType == null) {
            return SASIcons.getIcon("Member");
        }
        if (dimType.isAccount()) {
            return SASIcons.getIcon("AccountMem");
        } else if (dimType.isAnalysis()) {
            return SASIcons.getIcon("AnalysisMem");
        } else if (dimType.isCurrency()) {
            return SASIcons.getIcon("CurrencyMem");
        } else if (dimType.isFrequency()) {
            return SASIcons.getIcon("FrequencyMem");
        } else if (dimType.isOrganization()) {
            return SASIcons.getIcon("OrgMem");
        } else if (dimType.isSource()) {
            return SASIcons.getIcon("SourceMem");
        } else if (dimType.isTime()) {
            return SASIcons.getIcon("TimeMem");
        } else if (dimType.isTrader()) {
            return SASIcons.getIcon("TraderMem");
        } else if (dimType.isRateType()) {
            return SASIcons.getIcon("DriverRateType");
        } else if (dimType.isExchangeRateType()) {
            return SASIcons.getIcon("XRateType");
        } else {
            return SASIcons.getIcon("Member");
        }
    }

    /**
     * Resolves the member's dimension type, then combines per-member flags into a key for that
     * type. When considerDefault is false, isDefaultMember is not called at all and the member
     * counts as non-default.
     */
    public static Icon getMemberIcon(MemberInterface member, boolean considerDefault) {
        DimensionType dimType = OLAPUtilities.getDimensionType(member);
        if (dimType == null) {
            return SASIcons.getIcon("Member");
        }
        // The formula and intercompany lookups always run for account members. Each of the eight
        // flag combinations gets its own key, and the most specific combination is checked first.
        // Example: a default intercompany account without formulas gives DefaultICAccountMem. With
        // considerDefault false, an intercompany account with formulas gives ICCalcAccount.
        if (dimType.isAccount()) {
            boolean isDefault = considerDefault ? isDefaultMember(member) : false;
            boolean hasFormulas = hasFormulas(member);
            boolean interco = isIntercompany(member);
            if (isDefault && hasFormulas && interco) {
                return SASIcons.getIcon("DefaultICCalcAccount");
            } else if (isDefault && hasFormulas) {
                return SASIcons.getIcon("DefaultCalcAccount");
            } else if (isDefault && interco) {
                return SASIcons.getIcon("DefaultICAccountMem");
            } else if (hasFormulas && interco) {
                return SASIcons.getIcon("ICCalcAccount");
            } else if (hasFormulas) {
                return SASIcons.getIcon("CalcAccount");
            } else if (interco) {
                return SASIcons.getIcon("ICAccountMem");
            } else if (isDefault) {
                return SASIcons.getIcon("DefaultAccountMem");
            } else {
                return SASIcons.getIcon("AccountMem");
            }
        } else if (dimType.isAnalysis()) {
            // Same scheme with only the default and formula flags, giving four keys.
            boolean isDefault = considerDefault ? isDefaultMember(member) : false;
            boolean hasFormulas = hasFormulas(member);
            if (isDefault && hasFormulas) {
                return SASIcons.getIcon("DefaultCalcAnalysis");
            } else if (hasFormulas) {
                return SASIcons.getIcon("CalcAnalysis");
            } else if (isDefault) {
                return SASIcons.getIcon("DefaultAnalysisMem");
            } else {
                return SASIcons.getIcon("AnalysisMem");
            }
        } else if (dimType.isCurrency()) {
            // Currency, source, time and trader members only tell default from non-default;
            // formulas are not looked up.
            boolean isDefault = considerDefault ? isDefaultMember(member) : false;
            return SASIcons.getIcon(isDefault ? "DefaultCurrencyMem" : "CurrencyMem");
        } else if (dimType.isFrequency()) {
            // Frequency members ignore every flag.
            return SASIcons.getIcon("FrequencyMem");
        } else if (dimType.isOrganization()) {
            // Mirrors the account case, with the reporting-entity flag in place of intercompany.
            // Example: a non-default reporting entity with formulas gives RECalcOrg.
            boolean isDefault = considerDefault ? isDefaultMember(member) : false;
            boolean hasFormulas = hasFormulas(member);
            boolean isRE = isReportingEntity(member);
            if (isDefault && hasFormulas && isRE) {
                return SASIcons.getIcon("DefaultRECalcOrg");
            } else if (isDefault && hasFormulas) {
                return SASIcons.getIcon("DefaultCalcOrg");
            } else if (isDefault && isRE) {
                return SASIcons.getIcon("DefaultREOrgMem");
            } else if (hasFormulas && isRE) {
                return SASIcons.getIcon("RECalcOrg");
            } else if (hasFormulas) {
                return SASIcons.getIcon("CalcOrg");
            } else if (isRE) {
                return SASIcons.getIcon("REOrgMem");
            } else if (isDefault) {
                return SASIcons.getIcon("DefaultOrgMem");
            } else {
                return SASIcons.getIcon("OrgMem");
            }
        } else if (dimType.isSource()) {
            boolean isDefault = considerDefault ? isDefaultMember(member) : false;
            return SASIcons.getIcon(isDefault ? "DefaultSourceMem" : "SourceMem");
        } else if (dimType.isTime()) {
            boolean isDefault = considerDefault ? isDefaultMember(member) : false;
            return SASIcons.getIcon(isDefault ? "DefaultTimeMem" : "TimeMem");
        } else if (dimType.isTrader()) {
            boolean isDefault = considerDefault ? isDefaultMember(member) : false;
            return SASIcons.getIcon(isDefault ? "DefaultTraderMem" : "TraderMem");
        } else if (dimType.isRateType()) {
            return SASIcons.getIcon("DriverRateType");
        } else if (dimType.isExchangeRateType()) {
            return SASIcons.getIcon("XRateType");
        } else {
            // Any other type gets the default and formula variants of the generic member icon.
            boolean isDefault = considerDefault ? isDefaultMember(member) : false;
            boolean hasFormulas = hasFormulas(member);
            if (isDefault && hasFormulas) {
                return SASIcons.getIcon("DefaultCalcMember");
            } else if (hasFormulas) {
                return SASIcons.getIcon("CalcMember");
            } else if (isDefault) {
                return SASIcons.getIcon("DefaultMember");
            } else {
                return SASIcons.getIcon("Member");
            }
        }
    }

    /**
     * Each helper wraps one lookup, logs an OLAPException through log4j and returns false. A
     * failed lookup therefore drops that flag instead of stopping icon selection.
     */
    private static boolean hasFormulas(MemberInterface member) {
        boolean hasFormulas = false;
        try {
            hasFormulas = DimensionCoreUtils.getHasFormulas(member);
        } catch (OLAPException ex) {
            Logger.getLogger(DimensionsIconMap.class).error("Error looking up formulas on member: " + member, ex);
        }
        return hasFormulas;
    }

    private static boolean isIntercompany(MemberInterface member) {
        boolean interco = false;
        try {
            interco = DimensionCoreUtils.isIntercompanyAccount(member);
        } catch (OLAPException ex) {
            Logger.getLogger(DimensionsIconMap.class).error("Error looking up intercompany property on member: " + member, ex);
        }
        return interco;
    }

    private static boolean isReportingEntity(MemberInterface member) {
        boolean re = false;
        try {
            re = DimensionCoreUtils.isReportingEntity(member);
        } catch (OLAPException ex) {
            Logger.getLogger(DimensionsIconMap.class).error("Error looking up reporting entity property on member: " + member, ex);
        }
        return re;
    }

    /**
     * A member counts as default only when its hierarchy exists, has a default member and that
     * default equals the member by equals. A missing hierarchy or default member gives false.
     */
    private static boolean isDefaultMember(MemberInterface member) {
        boolean isDefault = false;
        try {
            HierarchyInterface hierarchy = OLAPUtilities.getHierarchy(member);
            isDefault = (hierarchy != null && hierarchy.getDefaultMember() != null && hierarchy.getDefaultMember().equals(member));
        } catch (OLAPException ex) {
            Logger.getLogger(DimensionsIconMap.class).error("Error looking up default state on member: " + member, ex);
        }
        return isDefault;
    }

}
