/*
 * Checks one dimension's metadata as of a point in time and records every problem it finds as a
 * ValidationAdvice in a ValidationResult, rather than stopping at the first problem. The public
 * validate methods load the dimension, and optionally a chosen set of hierarchies, into a
 * ValidationContext. The private checks then read members, hierarchies, properties and member
 * property values from that context and append advice to its result. The order is: dimension-level
 * checks for role 7, then each hierarchy, then each member with its property values. The static
 * sets hold the enumerated values that property values are compared against, and SQLExceptions
 * from loading are rethrown as unchecked exceptions.
 */
package com.ralnoro.solutions.odcs.metadata;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.ValidateOptions;
import com.ralnoro.solutions.odcs.client.ValidationAdvice;
import com.ralnoro.solutions.odcs.client.ValidationResult;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.data.beans.ChildParent;
import com.ralnoro.solutions.odcs.data.beans.DefaultHierarchyMember;
import com.ralnoro.solutions.odcs.data.beans.Dimension;
import com.ralnoro.solutions.odcs.data.beans.DimensionType;
import com.ralnoro.solutions.odcs.data.beans.Hierarchy;
import com.ralnoro.solutions.odcs.data.beans.Member;
import com.ralnoro.solutions.odcs.data.beans.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.beans.Property;
import com.ralnoro.solutions.odcs.util.PropertyConstants;
import com.ralnoro.solutions.odcs.util.ValidationContext;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.CollectionUtil;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Methods used for validating ODCS metadata.
 */
public final class MetadataValidator
{
    /**
     * Accepted account behavior strings. validateMPV compares with HashSet.contains, so matching
     * is exact and case-sensitive. validateAcctMbr and validateAcctHier branch on these same
     * literals through the is...Acct helpers.
     */
    private static final Set acctBehaviors = new HashSet(5);
    static
    {
        acctBehaviors.add("Balance");
        acctBehaviors.add("CTA");
        acctBehaviors.add("Flow");
        acctBehaviors.add("Hybrid");
        acctBehaviors.add("NonFrequency");
    }

    /**
     * Accepted exchange rate type strings. Of these, "Derived" and "Historic" count as complex
     * (isComplexXrateType) and "None" is tested separately (isNoneXrateType).
     */
    private static final Set acctXrates = new HashSet(8);
    static
    {
        acctXrates.add("Custom1");
        acctXrates.add("Custom2");
        acctXrates.add("Derived");
        acctXrates.add("Historic");
        acctXrates.add("None");
        acctXrates.add("PeriodAverage");
        acctXrates.add("PeriodClose");
        acctXrates.add("PeriodOpen");
    }

    /**
     * Accepted account type strings. Beyond this membership test, the type value appears only as
     * an argument of HierAcctAncestor advice.
     */
    private static final Set acctTypes = new HashSet(10);
    static
    {
        acctTypes.add("Asset");
        acctTypes.add("CTA");
        acctTypes.add("Equity");
        acctTypes.add("Expense");
        acctTypes.add("Liability");
        acctTypes.add("NonFrequency");
        acctTypes.add("RetainedEarnings");
        acctTypes.add("Revenue");
        acctTypes.add("StatisticalBalance");
        acctTypes.add("StatisticalFlow");
    }

    /**
     * Accepted account currency behavior strings. They are checked only when the context defines
     * that property.
     */
    private static final Set acctCurrBehaviors = new HashSet(2);
    static
    {
        acctCurrBehaviors.add("EveryPeriod");
        acctCurrBehaviors.add("FinalPeriod");
    }

    /**
     * Accepted formula type strings. They are checked only when the context defines the formula
     * type property.
     */
    private static final Set formulaTypes = new HashSet(3);
    static
    {
        formulaTypes.add("Leaf");
        formulaTypes.add("NonLeaf");
        formulaTypes.add("All");
    }

    /**
     * Accepted roll-forward method values, taken from PropertyConstants so they match the values
     * used elsewhere.
     */
    private static final Set rollForwardMethods = new HashSet(6);
    static
    {
        rollForwardMethods.add(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTBOP);
        rollForwardMethods.add(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTBOY);
        rollForwardMethods.add(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTD);
        rollForwardMethods.add(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_PA);
        rollForwardMethods.add(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_YTBOP);
        rollForwardMethods.add(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_YTD);
    }

    /**
     * Accepted basis data tokens. A basis data value is a comma-separated list, and every token
     * must appear here. The tokens are checked one by one, not the whole string.
     */
    private static final Set basisDatas = new HashSet(4);
    static
    {
        basisDatas.add("Adj");
        basisDatas.add("BaseForm");
        basisDatas.add("Elim");
        basisDatas.add("TotalAfterImport");
    }

    /**
     * Accepted balance type strings, checked only when the context defines the balance type
     * property.
     */
    private static final Set balanceTypes = new HashSet(2);
    static
    {
        balanceTypes.add("Credit");
        balanceTypes.add("Debit");
    }

    /**
     * Keys of every PeriodTypeName in ALL, sized to that array's length. They are used only to
     * check level values on time dimensions (role 11).
     */
    private static final Set timeLevels = new HashSet(PeriodTypeName.ALL.length);
    static
    {
        for (int i = 0; i < PeriodTypeName.ALL.length; i++)
            timeLevels.add(PeriodTypeName.ALL[i].getKey());
    }


    /**
     * Validates a whole dimension at the asof time given in the options. A new ValidationContext
     * owns the result, and every check appends advice to it. If the dimension lookup returns null,
     * the result holds a single DimMissing dimension advice and nothing else is checked. A
     * SQLException from loading is wrapped in ODCSEJBException.
     */
    public ValidationResult validate(DimensionID dimension, ValidateOptions options)
    {
        Timestamp asof = options.getAsof();
        ValidationContext context = new ValidationContext(asof);
        try
        {
            Dimension dim = DimensionHelper.getDimension(dimension, asof);
            if (dim == null)
            {
                ValidationAdvice advice = new ValidationAdvice((byte) 2,
                        "DimMissing",
                        new Object[] {dimension});
                context.getResult().addDimensionAdvice(advice);
                return context.getResult();
            }
            // The dimension must be set on the context before the private validate runs. That
            // method reads the dimension role, hierarchies and members through the context.
            context.setDim(dim);
            validate(dim, context);
        }
        catch (SQLException se)
        {
            throw new ODCSEJBException(se);
        }
        return context.getResult();
    }

    /**
     * Validates a dimension limited to the given hierarchies. Each HierarchyID is resolved at the
     * asof time in iteration order. The first one that cannot be found ends the call with a
     * HierMissing advice, which is filed as dimension advice. No hierarchy is validated in that
     * case, not even those already resolved. Unlike the single-argument overload, a SQLException
     * here becomes an IllegalStateException carrying it as cause.
     */
    public ValidationResult validate(DimensionID dimension, Collection hierarchies,
                                     ValidateOptions options)
    {
        Timestamp asof = options.getAsof();
        ValidationContext context = new ValidationContext(asof);
        try
        {
            Dimension dim = DimensionHelper.getDimension(dimension, asof);
            if (dim == null)
            {
                ValidationAdvice advice = new ValidationAdvice((byte) 2,
                        "DimMissing",
                        new Object[] {dimension});
                context.getResult().addDimensionAdvice(advice);
                return context.getResult();
            }
            context.setDim(dim);
            List hiers = new ArrayList(hierarchies.size());
            // One Locator built from the asof time is reused for every hierarchy lookup in the
            // loop.
            Locator loc = new Locator(asof, null);
            for (Iterator itr = hierarchies.iterator(); itr.hasNext();)
            {
                HierarchyID hier = (HierarchyID) itr.next();
                Hierarchy hierObj = HierarchyHelper.getHierarchy(hier.intValue(), loc);
                if (hierObj == null)
                {
                    ValidationAdvice advice = new ValidationAdvice((byte) 2,
                            "HierMissing",
                            new Object[] {hier});
                    context.getResult().addDimensionAdvice(advice);
                    return context.getResult();
                }
                // Only hierarchies that resolved are collected, and the list is built to the
                // collection's size.
                hiers.add(hierObj);
            }
            // The resolved list is handed to the context. The private validate then walks
            // context.getHiers() and context.getMbrs().
            context.setHiers(hiers);
            validate(dim, context);
        }
        catch (SQLException se)
        {
            throw (IllegalStateException) new IllegalStateException().initCause(se);
        }
        return context.getResult();
    }

    /**
     * Runs the checks in a fixed order: the organization dimension first, then every hierarchy,
     * then every member. The single codes set detects duplicates by code. Each repeat adds one
     * advice, so three hierarchies coded "H" yield two HierDupCode advices. Duplicates are still
     * validated in full afterwards.
     */
    private void validate(Dimension dim, ValidationContext context)
    {
        // validate the dimension
        Set codes = new HashSet();
        // role 7: internal organization dimension
        if (context.getDimType().getRole() == 7)
            validateOrgDim(context);

        // validate the hierarchies
        for (Iterator miter = context.getHiers().values().iterator(); miter.hasNext();)
        {
            Hierarchy hier = (Hierarchy) miter.next();
            // Set.add returns false when the code was already present, so only the second and
            // later occurrences are reported.
            if (!codes.add(hier.getCode()))
            {
                ValidationAdvice advice = new ValidationAdvice((byte) 2,
                        "HierDupCode",
                        new Object[] {hier.getCode()});
                context.getResult().addHierarchyAdvice(advice);
            }
            // validateHier runs for every hierarchy, whether or not its code was a duplicate.
            validateHier(dim, hier, context);
        }

        // validate the members and their properties
        codes.clear();
        // codes was cleared just before this loop, so a member code that equals a hierarchy code
        // is not reported as a duplicate.
        for (Iterator miter = context.getMbrs().values().iterator(); miter.hasNext();)
        {
            Member mbr = (Member) miter.next();
            if (!codes.add(mbr.getCode()))
            {
                ValidationAdvice advice = new ValidationAdvice((byte) 2,
                        "MbrDupCode",
                        new Object[] {mbr.getCode()});
                context.getResult().addMemberAdvice(advice);
            }
            // Members are validated even when their code repeats, so a duplicated member can
            // collect further advice of its own.
            validateMbr(mbr, context);
        }
    }

    /**
     * For role-7 dimensions, requires members coded ALL and EXT to exist, looked up by code
     * through the context. The two checks are independent, so a dimension missing both receives
     * two DimRqrdMbrMissing advices. validateIntOrgHier later checks where these two members sit
     * in each hierarchy.
     */
    private void validateOrgDim(ValidationContext context)
    {
        // make sure all and ext are present
        Member all = context.getMbr("ALL");
        if (all == null)
        {
            ValidationAdvice advice = new ValidationAdvice((byte) 2,
                    "DimRqrdMbrMissing",
                    new Object[] {"ALL"});
            context.getResult().addDimensionAdvice(advice);
        }
        Member ext = context.getMbr("EXT");
        if (ext == null)
        {
            ValidationAdvice advice = new ValidationAdvice((byte) 2,
                    "DimRqrdMbrMissing",
                    new Object[] {"EXT"});
            context.getResult().addDimensionAdvice(advice);
        }
    }

    /**
     * Validates one member in two stages. First, each of its property values is checked against
     * the enumerated sets in validateMPV. Then the role-specific required-property check runs.
     * Members of dimensions whose role is not 11, 1 or 7 get only the first stage.
     */
    private void validateMbr(Member mbr, ValidationContext context)
    {
        // validate the consistency of the properties on this member
        List mpvs = context.getMPVs(new MemberID(mbr.getRecordKey()));
        // Loops over every value of the member, so a property stored twice is checked twice and
        // may be reported twice.
        for (int i = 0; i < mpvs.size(); i++)
        {
            MemberPropertyValue mpv = (MemberPropertyValue) mpvs.get(i);
            validateMPV(mpv, context);
        }

        // peform validation dependant on the type of dimension we are validating
        // (11: time, 1: account, 7: internal organization)
        int dimType = context.getDimType().getRole();
        if (dimType == 11)
            validateTimeMbr(mbr, context);
        else if (dimType == 1)
            validateAcctMbr(mbr, context);
        else if (dimType == 7)
            validateIntOrgMbr(mbr, context);
    }

    /**
     * Chooses a check by matching the value's property record key against the properties the
     * context knows, in order, and the first match wins. A branch that leaves acceptableValues
     * null skips the final set test, as for source accounts, formula id, currencies, intercompany,
     * reporting entity and dates. The basis data and level branches do their own checks and also
     * leave it null. The first three properties are read without a null check, so the context is
     * expected to supply them.
     */
    private void validateMPV(MemberPropertyValue mpv, ValidationContext context)
    {
        // validate value used for MPV properties with enumerated values.
        int rkey = mpv.getPropertyRecordKey();
        String value = mpv.getValue();

        // Null means no enumerated check. A property that matches no branch stays null and is
        // accepted as is.
        Set acceptableValues = null;
        if (rkey == context.getAcctBehaviorProp().getRecordKey())
            acceptableValues = acctBehaviors;
        else if (rkey == context.getAcctXrateTypeProp().getRecordKey())
            acceptableValues = acctXrates;
        else if (rkey == context.getAcctTypeProp().getRecordKey())
            acceptableValues = acctTypes;
        else if (context.getSrcAcctsProp() != null && rkey == context.getSrcAcctsProp().getRecordKey())
            acceptableValues = null;
        else if (context.getAcctCurrBehaviorProp() != null &&
                 rkey == context.getAcctCurrBehaviorProp().getRecordKey())
            acceptableValues = acctCurrBehaviors;
        else if (context.getFormulaIdProp() != null && rkey == context.getFormulaIdProp().getRecordKey())
            acceptableValues = null;
        else if (context.getFormulaTypeProp() != null && rkey == context.getFormulaTypeProp().getRecordKey())
            acceptableValues = formulaTypes;
        else if (context.getRollForwardMethodProp() != null &&
                 rkey == context.getRollForwardMethodProp().getRecordKey())
            acceptableValues = rollForwardMethods;
        else if (context.getBasisDataProp() != null && rkey == context.getBasisDataProp().getRecordKey())
        {
            // Each comma-separated token must be in basisDatas, and every bad token produces its
            // own MPVInvalidListValue. For example, "Adj,Foo" gives one advice naming "Foo".
            // Tokens are not trimmed, so "Adj, Elim" fails on " Elim".
            String[] fields = value.split(",");
            for (int i = 0; i < fields.length; i++)
            {
                if (!basisDatas.contains(fields[i]))
                {
                    MemberID member = new MemberID(mpv.getMemberRecordKey());
                    PropertyID property = new PropertyID(rkey);
                    // Argument order: full value, member code, member id, property code, property
                    // id, the allowed list joined with ", ", and the offending token.
                    Object[] args =
                            new Object[] {value, context.getMbr(member).getCode(), member, context
                                    .getProp(property).getCode(), property,
                                    CollectionUtil.toString(basisDatas, ", "), fields[i]};
                    ValidationAdvice advice = new ValidationAdvice((byte) 2,
                            "MPVInvalidListValue",
                            args);
                    context.getResult().addMPVAdvice(advice);
                }
            }
        }
        else if ((context.getBookCurrencyProp() != null &&
                  rkey == context.getBookCurrencyProp().getRecordKey()) ||
                 (context.getFunctionalCurrencyProp() != null &&
                  rkey == context.getFunctionalCurrencyProp().getRecordKey()))
            acceptableValues = null;
        else if (context.getBalanceTypeProp() != null &&
                 rkey == context.getBalanceTypeProp().getRecordKey())
            acceptableValues = balanceTypes;
        else if ((context.getInterCompanyProp() != null &&
                  rkey == context.getInterCompanyProp().getRecordKey()) ||
                 (context.getReportingEntityProp() != null &&
                  rkey == context.getReportingEntityProp().getRecordKey()))
            acceptableValues = null;
        else if (context.getLevelProp() != null && rkey == context.getLevelProp().getRecordKey())
        {
            // Level values are checked only on time dimensions (role 11). Any level string is
            // accepted on other dimension roles.
            if (context.getDimType().getRole() == 11)
            {
                // verify this level is understood within ODCS
                if (!timeLevels.contains(value))
                {
                    // The allowed list in this advice is rendered from PeriodTypeName.ALL through
                    // ArrayUtil.toString, not from the timeLevels keys.
                    MemberID member = new MemberID(mpv.getMemberRecordKey());
                    PropertyID property = new PropertyID(rkey);
                    Object[] args =
                            new Object[] {value, context.getMbr(member).getCode(), member, context
                                    .getProp(property).getCode(), property,
                                    ArrayUtil.toString(PeriodTypeName.ALL, ", ")};
                    ValidationAdvice advice = new ValidationAdvice((byte) 2,
                            "MPVInvalidValue",
                            args);
                    context.getResult().addMPVAdvice(advice);
                }
            }
        }
        else if ((context.getStartDateProp() != null &&
                  rkey == context.getStartDateProp().getRecordKey()) ||
                 (context.getEndDateProp() != null && rkey == context.getEndDateProp().getRecordKey()))
            // XXX: really we should validate that this has a value format of java.sql.Timestamp
            acceptableValues = null;

        // Shared check for the branches that chose a set. The whole value must match one entry
        // exactly, so "balance" fails against "Balance" for the behavior property.
        if (acceptableValues != null && !acceptableValues.contains(value))
        {
            MemberID member = new MemberID(mpv.getMemberRecordKey());
            PropertyID property = new PropertyID(rkey);
            // The allowed values are joined from a HashSet, so their order in the message follows
            // HashSet iteration order rather than the order they were added.
            Object[] args =
                    new Object[] {mpv.getValue(), context.getMbr(member).getCode(), member, context
                            .getProp(property).getCode(), property,
                            CollectionUtil.toString(acceptableValues, ", ")};
            ValidationAdvice advice = new ValidationAdvice((byte) 2,
                    "MPVInvalidValue",
                    args);
            context.getResult().addMPVAdvice(advice);
        }
    }

    /**
     * True only for "Derived" and "Historic". A null (unset) rate type is not complex, so a
     * missing value never triggers the complex-rate rules.
     */
    private boolean isComplexXrateType(String xrateType)
    {
        if (xrateType == null) return false;
        return (xrateType.equals("Derived") ||
                xrateType.equals("Historic"));
    }

    /**
     * True only for exactly "None". validateAcctMbr uses it, together with the complex check, to
     * reject rate types for CTA accounts.
     */
    private boolean isNoneXrateType(String xrateType)
    {
        if (xrateType == null) return false;
        return xrateType.equals("None");
    }

    /**
     * This and the following behavior predicates each compare against one literal, case-sensitive,
     * and return false for null. Callers can therefore pass values that were never set.
     */
    private boolean isBalanceAcct(String acctBehavior)
    {
        if (acctBehavior == null) return false;
        return acctBehavior.equals("Balance");
    }

    private boolean isHybridAcct(String acctBehavior)
    {
        if (acctBehavior == null) return false;
        return acctBehavior.equals("Hybrid");
    }

    private boolean isNonFreqAcct(String acctBehavior)
    {
        if (acctBehavior == null) return false;
        return acctBehavior.equals("NonFrequency");
    }

    private boolean isFlowAcct(String acctBehavior)
    {
        if (acctBehavior == null) return false;
        return acctBehavior.equals("Flow");
    }

    private boolean isCTAAcct(String acctBehavior)
    {
        if (acctBehavior == null) return false;
        return acctBehavior.equals("CTA");
    }

    /**
     * Role 16 is the only role excused from having a default hierarchy member, as checked in
     * validateHier.
     */
    private boolean isToCurrency(DimensionType type)
    {
        return type.getRole() == 16;
    }

    /**
     * Gathers four account values from the member's own property values, then applies
     * required-value and consistency rules. Exchange rate type, account type and behavior each
     * produce MbrPropValMissing when absent, independently of one another. What follows depends on
     * the behavior: CTA and Hybrid accounts need source accounts of suitable behaviors, and every
     * other behavior must have none. The source accounts property is read without a null check, so
     * account dimensions are expected to define it.
     */
    private void validateAcctMbr(Member mbr, ValidationContext context)
    {
        // verify that all required properties are set
        MemberID mbrID = new MemberID(mbr.getRecordKey());
        String acctBehavior = null;
        String acctXrateType = null;
        String acctType = null;
        String srcAccts = null;

        // get the propery keys for the key properties
        int acctBehaviorKey = context.getAcctBehaviorProp().getRecordKey();
        int acctXrateKey = context.getAcctXrateTypeProp().getRecordKey();
        int acctTypeKey = context.getAcctTypeProp().getRecordKey();
        int acctSrcAccts = context.getSrcAcctsProp().getRecordKey();

        List mpvs = context.getMPVs(mbrID);
        for (int i = 0; i < mpvs.size(); i++)
        {
            MemberPropertyValue mpv = (MemberPropertyValue) mpvs.get(i);
            // If a property appears more than once on the member, the later value overwrites the
            // earlier one.
            if (mpv.getPropertyRecordKey() == acctBehaviorKey)
                acctBehavior = mpv.getValue();
            else if (mpv.getPropertyRecordKey() == acctXrateKey)
                acctXrateType = mpv.getValue();
            else if (mpv.getPropertyRecordKey() == acctTypeKey)
                acctType = mpv.getValue();
            else if (mpv.getPropertyRecordKey() == acctSrcAccts)
                srcAccts = mpv.getValue();
        }

        // The three missing-value checks are separate, so one member can receive up to three
        // MbrPropValMissing advices here.
        if (acctXrateType == null)
        {
            Property prop = context.getAcctXrateTypeProp();
            Object[] args = new Object[] {mbr.getCode(), mbrID, prop.getCode(),
                    new PropertyID(prop.getRecordKey())};
            ValidationAdvice advice = new ValidationAdvice((byte) 2,
                    "MbrPropValMissing",
                    args);
            context.getResult().addMemberAdvice(advice);
        }
        if (acctType == null)
        {
            Property prop = context.getAcctTypeProp();
            Object[] args = new Object[] {mbr.getCode(), mbrID, prop.getCode(),
                    new PropertyID(prop.getRecordKey())};
            ValidationAdvice advice = new ValidationAdvice((byte) 2,
                    "MbrPropValMissing",
                    args);
            context.getResult().addMemberAdvice(advice);
        }
        // validate consistency among the different properties

        if (acctBehavior == null) // missing a required property value
        {
            Property prop = context.getAcctBehaviorProp();
            Object[] args = new Object[] {mbr.getCode(), mbrID, prop.getCode(),
                    new PropertyID(prop.getRecordKey())};
            ValidationAdvice advice = new ValidationAdvice((byte) 2,
                    "MbrPropValMissing",
                    args);
            context.getResult().addMemberAdvice(advice);
        }
        else if (isCTAAcct(acctBehavior))
        {
            // A CTA account may not use a complex rate (Derived, Historic) or None. A CTA with
            // rate "Historic" therefore gets MPVBadXrateTypeForAcct, with arguments behavior,
            // member code, member id and rate type.
            if (acctXrateType != null &&
                (isComplexXrateType(acctXrateType) || isNoneXrateType(acctXrateType)))
            {
                Object[] args = new Object[] {acctBehavior, mbr.getCode(), mbrID, acctXrateType};
                ValidationAdvice advice = new ValidationAdvice((byte) 2,
                        "MPVBadXrateTypeForAcct",
                        args);
                context.getResult().addMemberAdvice(advice);
            }
            // Missing source accounts are filed at level 1, while most advice in this class uses
            // level 2.
            if (srcAccts == null) // missing required value
            {
                Property prop = context.getSrcAcctsProp();
                Object[] args = new Object[] {mbr.getCode(), mbrID, prop.getCode(),
                        new PropertyID(prop.getRecordKey())};
                ValidationAdvice advice = new ValidationAdvice((byte) 1,
                        "MbrPropValMissing",
                        args);
                context.getResult().addMemberAdvice(advice);
            }
            else
            {
                // validate that all source accounts are the correct type
                try
                {
                    // A string that Utils.toMemberIDs cannot parse raises NumberFormatException,
                    // which the catch below reports as MPVCantParseIds. A result of zero ids is
                    // reported under the same key, and the loop after it then does nothing.
                    MemberID[] srcMbrs = Utils.toMemberIDs(srcAccts);
                    if (srcMbrs.length == 0)
                    {
                        Property prop = context.getSrcAcctsProp();
                        Object[] args =
                                new Object[] {srcAccts, mbr.getCode(), mbrID, prop.getCode(),
                                        new PropertyID(prop.getRecordKey())};
                        ValidationAdvice advice = new ValidationAdvice((byte) 2,
                                "MPVCantParseIds",
                                args);
                        context.getResult().addMemberAdvice(advice);
                    }
                    for (int i = 0; i < srcMbrs.length; i++)
                    {
                        // Reads each source account's behavior from that account's own property
                        // values. The break keeps the first behavior found.
                        List afSrc = context.getMPVs(srcMbrs[i]);
                        String srcBehav = null;
                        for (int j = 0; j < afSrc.size(); j++)
                        {
                            MemberPropertyValue mpv = (MemberPropertyValue) afSrc.get(j);
                            if (mpv.getPropertyRecordKey() == acctBehaviorKey)
                            {
                                srcBehav = mpv.getValue();
                                break;
                            }
                        }
                        // A source account with no behavior is skipped here. Its own
                        // validateAcctMbr run reports the missing behavior.
                        if (srcBehav == null) continue;
                        // A CTA's sources must be Balance or Hybrid. A Flow source, for example,
                        // gives MPVSrcAcctWrongType with the found behavior and the two accepted
                        // names.
                        if (!isBalanceAcct(srcBehav) && !isHybridAcct(srcBehav))
                        {
                            Object[] args =
                                    new Object[] {context.getMbr(srcMbrs[i]).getCode(),
                                            srcMbrs[i], mbr.getCode(), mbrID, srcBehav,
                                            "Balance",
                                            "Hybrid"};
                            ValidationAdvice advice = new ValidationAdvice((byte) 2,
                                    "MPVSrcAcctWrongType",
                                    args);
                            context.getResult().addMPVAdvice(advice);
                        }
                    }
                }
                catch (NumberFormatException nfe)
                {
                    Property prop = context.getSrcAcctsProp();
                    Object[] args = new Object[] {srcAccts, mbr.getCode(), mbrID, prop.getCode(),
                            new PropertyID(prop.getRecordKey())};
                    ValidationAdvice advice = new ValidationAdvice((byte) 2,
                            "MPVCantParseIds",
                            args);
                    context.getResult().addMemberAdvice(advice);
                }
            }
        }
        else if (isHybridAcct(acctBehavior))
        {
            // The Hybrid branch mirrors the CTA branch without the rate-type rule. A missing
            // source list is likewise filed at level 1.
            if (srcAccts == null) // missing required value
            {
                Property prop = context.getSrcAcctsProp();
                Object[] args = new Object[] {mbr.getCode(), mbrID, prop.getCode(),
                        new PropertyID(prop.getRecordKey())};
                ValidationAdvice advice = new ValidationAdvice((byte) 1,
                        "MbrPropValMissing",
                        args);
                context.getResult().addMemberAdvice(advice);
            }
            else
            {
                // validate that all source accounts are the correct type
                try
                {
                    MemberID[] srcMbrs = Utils.toMemberIDs(srcAccts);
                    if (srcMbrs.length == 0)
                    {
                        Property prop = context.getSrcAcctsProp();
                        Object[] args =
                                new Object[] {srcAccts, mbr.getCode(), mbrID, prop.getCode(),
                                        new PropertyID(prop.getRecordKey())};
                        ValidationAdvice advice = new ValidationAdvice((byte) 2,
                                "MPVCantParseIds",
                                args);
                        context.getResult().addMemberAdvice(advice);
                    }
                    for (int i = 0; i < srcMbrs.length; i++)
                    {
                        List afSrc = context.getMPVs(srcMbrs[i]);
                        String srcBehav = null;
                        for (int j = 0; j < afSrc.size(); j++)
                        {
                            MemberPropertyValue mpv = (MemberPropertyValue) afSrc.get(j);
                            // This scan has no break, so if the behavior is stored twice the last
                            // value is used. The CTA branch keeps the first.
                            if (mpv.getPropertyRecordKey() == acctBehaviorKey)
                                srcBehav = mpv.getValue();
                        }

                        if (srcBehav == null) continue;
                        // A Hybrid account's sources must be Balance or Flow. A Hybrid or CTA
                        // source gets MPVHybridAcctSrcWrongType, whose arguments carry no behavior
                        // strings.
                        if (!(isBalanceAcct(srcBehav) ||
                              isFlowAcct(srcBehav)))
                        {
                            Object[] args =
                                    new Object[] {context.getMbr(srcMbrs[i]).getCode(),
                                            srcMbrs[i], mbr.getCode(), mbrID};
                            ValidationAdvice advice = new ValidationAdvice((byte) 2,
                                    "MPVHybridAcctSrcWrongType",
                                    args);
                            context.getResult().addMPVAdvice(advice);
                        }
                    }
                }
                catch (NumberFormatException nfe)
                {
                    Property prop = context.getSrcAcctsProp();
                    Object[] args = new Object[] {srcAccts, mbr.getCode(), mbrID, prop.getCode(),
                            new PropertyID(prop.getRecordKey())};
                    ValidationAdvice advice = new ValidationAdvice((byte) 2,
                            "MPVCantParseIds",
                            args);
                    context.getResult().addMemberAdvice(advice);
                }
            }
        }
        else if (srcAccts != null) // source accounts should not exist.
        {
            // Reached for any behavior other than CTA or Hybrid, including values outside
            // acctBehaviors. Any source accounts value then gets a level-1 MPVInappropriate.
            Property prop = context.getSrcAcctsProp();
            Object[] args = new Object[] {mbr.getCode(), mbrID, prop.getCode(),
                    new PropertyID(prop.getRecordKey())};
            ValidationAdvice advice = new ValidationAdvice((byte) 1,
                    "MPVInappropriate",
                    args);
            context.getResult().addMPVAdvice(advice);
        }
    }

    /**
     * Time members must carry level, start date and end date values. Only presence is tested here;
     * level content is checked in validateMPV. Each missing property adds its own
     * MbrPropValMissing. All three properties are read without a null check, so time dimensions
     * are expected to define them.
     */
    private void validateTimeMbr(Member mbr, ValidationContext context)
    {
        // get the member property keys for the key properties
        boolean haveLevel = false;
        boolean haveStartDate = false;
        boolean haveEndDate = false;
        int levelKey = context.getLevelProp().getRecordKey();
        int startDateKey = context.getStartDateProp().getRecordKey();
        int endDateKey = context.getEndDateProp().getRecordKey();

        // validate that all properties are present
        MemberID mid = new MemberID(mbr.getRecordKey());
        List mpvs = context.getMPVs(mid);
        for (int i = 0; i < mpvs.size(); i++)
        {
            // Only the property key matters here, so a value stored under one of these properties
            // counts as present whatever it contains.
            int propKey = ((MemberPropertyValue) mpvs.get(i)).getPropertyRecordKey();
            if (propKey == levelKey)
                haveLevel = true;
            else if (propKey == startDateKey)
                haveStartDate = true;
            else if (propKey == endDateKey) haveEndDate = true;
        }
        if (!haveLevel)
        {
            Property prop = context.getLevelProp();
            Object[] args = new Object[] {mbr.getCode(), mid, prop.getCode(),
                    new PropertyID(prop.getRecordKey())};
            ValidationAdvice advice = new ValidationAdvice((byte) 2,
                    "MbrPropValMissing",
                    args);
            context.getResult().addMemberAdvice(advice);
        }
        if (!haveStartDate)
        {
            Property prop = context.getStartDateProp();
            Object[] args = new Object[] {mbr.getCode(), mid, prop.getCode(),
                    new PropertyID(prop.getRecordKey())};
            ValidationAdvice advice = new ValidationAdvice((byte) 2,
                    "MbrPropValMissing",
                    args);
            context.getResult().addMemberAdvice(advice);
        }
        if (!haveEndDate)
        {
            Property prop = context.getEndDateProp();
            Object[] args = new Object[] {mbr.getCode(), mid, prop.getCode(),
                    new PropertyID(prop.getRecordKey())};
            ValidationAdvice advice = new ValidationAdvice((byte) 2,
                    "MbrPropValMissing",
                    args);
            context.getResult().addMemberAdvice(advice);
        }
    }

    /**
     * Each internal organization member needs a functional currency value, except the members
     * coded ALL and EXT. Only presence is tested, since validateMPV applies no allowed-value set
     * to currencies. The property itself is read without a null check.
     */
    private void validateIntOrgMbr(Member mbr, ValidationContext context)
    {
        // validate that the mbr has a functional currency
        boolean haveCurrency = false;
        int currencyKey = context.getFunctionalCurrencyProp().getRecordKey();

        // validate that all properties are present
        MemberID mid = new MemberID(mbr.getRecordKey());
        List mpvs = context.getMPVs(mid);
        for (int i = 0; i < mpvs.size(); i++)
        {
            int propKey = ((MemberPropertyValue) mpvs.get(i)).getPropertyRecordKey();
            if (propKey == currencyKey) haveCurrency = true;
        }

        // because the all and ext members do not have a functional currency properties they are
        // being filtered out
        if (!haveCurrency && !mbr.getCode().equals("ALL") &&
            !mbr.getCode().equals("EXT"))
        {
            Property prop = context.getFunctionalCurrencyProp();
            Object[] args = new Object[] {mbr.getCode(), mid, prop.getCode(),
                    new PropertyID(prop.getRecordKey())};
            ValidationAdvice advice = new ValidationAdvice((byte) 2,
                    "MbrPropValMissing",
                    args);
            context.getResult().addMemberAdvice(advice);
        }
    }

    /**
     * Loads the hierarchy's child-parent relations at the context's locator and makes several
     * passes over them. It checks that every child is a dimension member, that no child appears
     * twice, that sibling ordinals increase, and that every parent is also a child in this
     * hierarchy. It then checks the default member and runs the role-specific checks. Membership
     * in the hierarchy is based on child keys only, so a parent counts as present only when some
     * relation lists it as a child.
     */
    private void validateHier(Dimension dim, Hierarchy hier, ValidationContext context)
    {
        // validate the containment of members from the dim in the hier and other consistency
        // issues of the hier
        try
        {
            HierarchyID hierID = new HierarchyID(hier.getRecordKey());
            DimensionID dimID = new DimensionID(dim.getRecordKey());
            // The order of rels matters for the ordinal pass below, which compares only
            // neighbouring relations.
            List rels = ChildParentHelper.getRelationships(hier.getRecordKey(), context.getLocator());
            Map mbrs = context.getMbrs();
            for (int i = 0; i < rels.size(); i++)
            {
                // make sure all members in the hierarchy are in the dim
                ChildParent rel = (ChildParent) rels.get(i);
                MemberID childRKey = new MemberID(rel.getChildMemberRecordKey());
                // Members are looked up in the context's map keyed by MemberID. A null result
                // means the hierarchy references a member the dimension does not hold.
                Member childMbr = (Member) mbrs.get(childRKey);
                if (childMbr == null)
                {
                    ValidationAdvice advice = new ValidationAdvice((byte) 2,
                            "HierMbrMissingFromDim",
                            new Object[] {childRKey, hier.getCode(), hierID});
                    context.getResult().addHierarchyAdvice(advice);
                }
            }

            // build a set of members in the hier so that we can verify constraints about the dim
            Map mbrsInHier = new HashMap(rels.size());
            // put returns the relation previously stored for the child. Non-null therefore means a
            // second relation lists the same child: a member placed under two parents gives one
            // HierMbrDuplicate.
            for (int i = 0; i < rels.size(); i++)
            {
                // make sure that no member appears in the hier more than once
                ChildParent rel = (ChildParent) rels.get(i);
                MemberID childRKey = new MemberID(rel.getChildMemberRecordKey());
                if (mbrsInHier.put(childRKey, rel) != null)
                {
                    ValidationAdvice advice = new ValidationAdvice((byte) 2,
                            "HierMbrDuplicate",
                            new Object[] {hierID, dimID, childRKey});
                    context.getResult().addHierarchyAdvice(advice);
                }
            }

            // validate uniformity and validity of ordinals for all the children of a given parent;
            // children of the same parent are only compared while they are adjacent in rels
            int lastParent = -1;
            // lastOrd keeps the highest accepted ordinal of the current run of same-parent
            // relations. lastParent starts at -1, which differs from the 0 used for roots.
            int lastOrd = -1;
            for (int i = 0; i < rels.size(); i++)
            {
                ChildParent rel = (ChildParent) rels.get(i);
                // Every root relation is grouped under the key 0, whatever parent key it stores,
                // so adjacent roots are ordinal-checked together.
                int parent = rel.isRoot() ? 0 : rel.getParentMemberRecordKey();
                int ord = rel.getChildOrder();
                // Ordinals must strictly increase within a run. For parent 5 with ordinals 1, 3,
                // 2, 4, the 2 is reported against last 3. Equal ordinals such as 1, 1 are also
                // reported.
                if (parent == lastParent)
                {
                    if (ord > lastOrd)
                        lastOrd = ord;
                    else
                    {
                        MemberID child = new MemberID(rel.getChildMemberRecordKey());
                        Object[] args =
                                new Object[] {new Integer(ord), context.getMbr(child).getCode(),
                                        child, hier.getCode(), hierID, new Integer(lastOrd)};
                        ValidationAdvice advice = new ValidationAdvice((byte) 2,
                                "HierMbrInvalidOrdinal",
                                args);
                        context.getResult().addHierarchyAdvice(advice);
                        // After a bad ordinal the threshold becomes ord + 1. In the 1, 3, 2, 4
                        // example lastOrd becomes 3, and the 4 is accepted.
                        lastOrd = ord + 1;
                    }
                }
                else
                {
                    // A new parent starts a new run. If one parent's children are split by another
                    // parent's relations, the two parts are never compared with each other.
                    lastParent = parent;
                    lastOrd = ord;
                }
            }

            // foreach child.parent verify that they are in the hier as valid members
            for (int i = 0; i < rels.size(); i++)
            {
                ChildParent rel = (ChildParent) rels.get(i);
                // The parent key is read as stored in each relation and must name a member that
                // appears as a child somewhere in this hierarchy.
                MemberID prntRKey = new MemberID(rel.getParentMemberRecordKey());
                if (mbrsInHier.get(prntRKey) == null)
                {
                    ValidationAdvice advice = new ValidationAdvice((byte) 2,
                            "HierParentMbrMissingFromHier",
                            new Object[] {hierID, dimID, prntRKey});
                    context.getResult().addHierarchyAdvice(advice);
                }
            }

            // verify that the default member is valid
            DefaultHierarchyMember defLink =
                    DefaultHierarchyMemberHelper.getDefaultHierarchyMember(hierID.intValue(),
                            dimID.intValue(),
                            context.getLocator());
            // A missing default member is reported for every role except 16, as decided by
            // isToCurrency.
            if (defLink == null)
            {
                if (!isToCurrency(context.getDimType()))
                {
                    ValidationAdvice advice = new ValidationAdvice((byte) 2,
                            "HierDefaultMbrNotSet",
                            new Object[] {hier.getCode(), hierID});
                    context.getResult().addHierarchyAdvice(advice);
                }
            }
            else
            {
                // check that def provided is in the dim and the hier
                MemberID defRKey = new MemberID(defLink.getDefaultMemberRecordKey());
                // The default member must be in the dimension and also be a child in this
                // hierarchy. The two checks are independent, so both advices can appear.
                if (mbrs.get(defRKey) == null)
                {
                    ValidationAdvice advice = new ValidationAdvice((byte) 2,
                            "HierDefaultMbrMissingFromDim",
                            new Object[] {hierID, dimID, defRKey});
                    context.getResult().addHierarchyAdvice(advice);
                }
                if (mbrsInHier.get(defRKey) == null)
                {
                    ValidationAdvice advice = new ValidationAdvice((byte) 2,
                            "HierDefaultMbrMissingFromHier",
                            new Object[] {hierID, dimID, defRKey});
                    context.getResult().addHierarchyAdvice(advice);
                }
            }

            // validate for aspects specific to account and internal organization dimensions
            int dimType = context.getDimType().getRole();
            // Account hierarchies also receive the relation list so they can visit each child. The
            // organization check needs only the hierarchy id.
            if (dimType == 1)
                validateAcctHier(hierID, rels, context);
            else if (dimType == 7) validateIntOrgHier(hierID,
                    context);
        }
        catch (SQLException se)
        {
            // SQL failures while reading relations or the default member become an
            // IllegalStateException with the original as cause.
            throw (IllegalStateException) new IllegalStateException().initCause(se);
        }
    }

    /**
     * Applies account rollup rules along the hierarchy tree for each relation's child. Balance and
     * Flow accounts need every ancestor to share their behavior and not use a complex rate. Hybrid
     * and CTA accounts need every ancestor to be Balance and must be leaves. Complex-rate Balance
     * or Flow accounts must be leaves, and NonFrequency accounts may have neither parent nor
     * children. Each offending ancestor adds its own advice. A member with no behavior, or with an
     * unlisted one, gets none of these checks.
     */
    private void validateAcctHier(HierarchyID hierID, List relations, ValidationContext context)
    {
        try
        {
            // 1. based on its type, the confinements of the children of a parent valid
            // 2. based on its xrate type, the confinements of the children of a parent are valid
            // 3. hybrid and CTA accounts are leaf members

            // get the hierarchy relation tree
            FastRelationshipTree tree =
                    RelationshipTreeHelper.getTree(hierID, context.getLocator());

            // traverse the tree validating for the different rules
            Map acctMbrInfo = new HashMap(relations.size());
            // acctMbrInfo caches each member's three account values for this hierarchy only. A
            // member visited as a child and later as an ancestor has its property values scanned
            // once.
            for (int i = 0; i < relations.size(); i++)
            {
                MemberID acctMbrID =
                        new MemberID(((ChildParent) relations.get(i)).getChildMemberRecordKey());
                AcctMbrInfo info = getAcctMbrInfo(acctMbrInfo, acctMbrID, context);
                if (isBalanceAcct(info.behavior))
                {
                    // Climbs from the parent toward the top and stops when getParent yields a
                    // negative key. With chain child, parent, grandparent, both ancestors are
                    // tested.
                    int pKey = tree.getParent(acctMbrID.intValue());
                    while (pKey >= 0)
                    {
                        MemberID pID = new MemberID(pKey);
                        AcctMbrInfo prntInfo = getAcctMbrInfo(acctMbrInfo, pID, context);
                        // An ancestor without a Balance behavior, including one with no behavior
                        // at all, gets HierAcctAncestor. A Balance account under a Flow parent
                        // under a Balance grandparent yields one advice, for the parent.
                        if (!isBalanceAcct(prntInfo.behavior))
                        {
                            Object[] args =
                                    new Object[] {context.getMbr(acctMbrID).getCode(), acctMbrID,
                                            context.getMbr(pID).getCode(), pID,
                                            context.getHier(hierID).getCode(), hierID,
                                            info.behavior,
                                            "Balance",
                                            info.type};
                            ValidationAdvice advice = new ValidationAdvice((byte) 2,
                                    "HierAcctAncestor",
                                    args);
                            context.getResult().addHierarchyAdvice(advice);
                        }
                        else if (isComplexXrateType(prntInfo.xrateType))
                        {
                            Object[] args =
                                    new Object[] {context.getMbr(acctMbrID).getCode(), acctMbrID,
                                            context.getMbr(pID).getCode(), pID,
                                            context.getHier(hierID).getCode(), hierID,
                                            "Balance",
                                            "Balance"};
                            ValidationAdvice advice = new ValidationAdvice((byte) 2,
                                    "HierAcctAncCplx",
                                    args);
                            context.getResult().addHierarchyAdvice(advice);
                        }
                        pKey = tree.getParent(pKey);
                    }
                    // A Balance account with a Derived or Historic rate must be a leaf in this
                    // tree.
                    if (isComplexXrateType(info.xrateType))
                    {
                        if (tree.getChildrenList(acctMbrID.intValue()).size() > 0)
                        {
                            Object[] args =
                                    new Object[] {context.getMbr(acctMbrID).getCode(), acctMbrID,
                                            context.getHier(hierID).getCode(), hierID,
                                            "Balance"};
                            ValidationAdvice advice = new ValidationAdvice((byte) 2,
                                    "HierCplxAcctChild",
                                    args);
                            context.getResult().addHierarchyAdvice(advice);
                        }
                    }
                }
                else if (isFlowAcct(info.behavior))
                {
                    // The Flow branch mirrors the Balance branch with "Flow" as the required
                    // ancestor behavior.
                    int pKey = tree.getParent(acctMbrID.intValue());
                    while (pKey >= 0)
                    {
                        MemberID pID = new MemberID(pKey);
                        AcctMbrInfo prntInfo = getAcctMbrInfo(acctMbrInfo, pID, context);
                        if (!isFlowAcct(prntInfo.behavior))
                        {
                            Object[] args =
                                    new Object[] {context.getMbr(acctMbrID).getCode(), acctMbrID,
                                            context.getMbr(pID).getCode(), pID,
                                            context.getHier(hierID).getCode(), hierID,
                                            info.behavior,
                                            "Flow",
                                            info.type};
                            ValidationAdvice advice = new ValidationAdvice((byte) 2,
                                    "HierAcctAncestor",
                                    args);
                            context.getResult().addHierarchyAdvice(advice);
                        }
                        else if (isComplexXrateType(prntInfo.xrateType))
                        {
                            Object[] args =
                                    new Object[] {context.getMbr(acctMbrID).getCode(), acctMbrID,
                                            context.getMbr(pID).getCode(), pID,
                                            context.getHier(hierID).getCode(), hierID,
                                            "Flow",
                                            "Flow"};
                            ValidationAdvice advice = new ValidationAdvice((byte) 2,
                                    "HierAcctAncCplx",
                                    args);
                            context.getResult().addHierarchyAdvice(advice);
                        }
                        pKey = tree.getParent(pKey);
                    }
                    // A Flow account with a Derived or Historic rate must be a leaf in this tree.
                    if (isComplexXrateType(info.xrateType))
                    {
                        if (tree.getChildrenList(acctMbrID.intValue()).size() > 0)
                        {
                            Object[] args =
                                    new Object[] {context.getMbr(acctMbrID).getCode(), acctMbrID,
                                            context.getHier(hierID).getCode(), hierID,
                                            "Flow"};
                            ValidationAdvice advice = new ValidationAdvice((byte) 2,
                                    "HierCplxAcctChild",
                                    args);
                            context.getResult().addHierarchyAdvice(advice);
                        }
                    }
                }
                else if (isHybridAcct(info.behavior) || isCTAAcct(info.behavior))
                {
                    // Hybrid and CTA accounts require Balance ancestors, the same as Balance
                    // accounts, rather than ancestors of their own behavior.
                    int pKey = tree.getParent(acctMbrID.intValue());
                    while (pKey >= 0)
                    {
                        MemberID pID = new MemberID(pKey);
                        AcctMbrInfo prntInfo = getAcctMbrInfo(acctMbrInfo, pID, context);
                        if (!isBalanceAcct(prntInfo.behavior))
                        {
                            Object[] args =
                                    new Object[] {context.getMbr(acctMbrID).getCode(), acctMbrID,
                                            context.getMbr(pID).getCode(), pID,
                                            context.getHier(hierID).getCode(), hierID,
                                            info.behavior,
                                            "Balance",
                                            info.type};
                            ValidationAdvice advice = new ValidationAdvice((byte) 2,
                                    "HierAcctAncestor",
                                    args);
                            context.getResult().addHierarchyAdvice(advice);
                        }
                        else if (isComplexXrateType(prntInfo.xrateType))
                        {
                            Object[] args =
                                    new Object[] {context.getMbr(acctMbrID).getCode(), acctMbrID,
                                            context.getMbr(pID).getCode(), pID,
                                            context.getHier(hierID).getCode(), hierID, info.behavior,
                                            "Flow"};
                            ValidationAdvice advice = new ValidationAdvice((byte) 2,
                                    "HierAcctAncCplx",
                                    args);
                            context.getResult().addHierarchyAdvice(advice);
                        }
                        pKey = tree.getParent(pKey);
                    }

                    // hybrid and CTA accounts cannot have children
                    if (tree.getChildrenList(acctMbrID.intValue()).size() > 0)
                    {
                        Object[] args = new Object[] {context.getMbr(acctMbrID).getCode(),
                                acctMbrID, context.getHier(hierID).getCode(), hierID, info.behavior};
                        ValidationAdvice advice = new ValidationAdvice((byte) 2,
                                "HierAcctChild",
                                args);
                        context.getResult().addHierarchyAdvice(advice);
                    }

                }
                else if (isNonFreqAcct(info.behavior))
                {
                    // no parent or child
                    if (tree.getParent(acctMbrID.intValue()) >= 0)
                    {
                        // A NonFrequency account with any parent gets HierAcctParent. The child
                        // check below is separate, so both can fire for the same account.
                        Object[] args = new Object[] {context.getMbr(acctMbrID).getCode(),
                                acctMbrID, context.getHier(hierID).getCode(), hierID, info.behavior};
                        ValidationAdvice advice = new ValidationAdvice((byte) 2,
                                "HierAcctParent",
                                args);
                        context.getResult().addHierarchyAdvice(advice);
                    }
                    if (tree.getChildrenList(acctMbrID.intValue()).size() > 0)
                    {
                        Object[] args = new Object[] {context.getMbr(acctMbrID).getCode(),
                                acctMbrID, context.getHier(hierID).getCode(), hierID, info.behavior};
                        ValidationAdvice advice = new ValidationAdvice((byte) 2,
                                "HierAcctChild",
                                args);
                        context.getResult().addHierarchyAdvice(advice);
                    }
                }
            }
        }
        catch (SQLException se)
        {
            throw (IllegalStateException) new IllegalStateException().initCause(se);
        }
    }

    /**
     * Checks the shape of an internal organization hierarchy's tree. It requires exactly one root,
     * a root coded ALL, a child of ALL coded EXT, and that EXT has no children. Without a root
     * coded ALL the method stops after reporting it. The EXT checks run only when there is exactly
     * one root. For roots ALL and X, only HierIntOrgTopLevelCnt with count 2 is reported.
     */
    private void validateIntOrgHier(HierarchyID hierID, ValidationContext context)
    {
        try
        {
            // a hierarchy has:
            // 1. One top level member (ALL)
            // 2. ALL has a child EXT, which is a leaf
            Map mbrs = context.getMbrs();
            FastRelationshipTree tree =
                    RelationshipTreeHelper.getTree(hierID, context.getLocator());

            // test for exactly 1 root member
            List roots = tree.getRootList();
            // Any count other than one is reported, both zero and several roots, with the count as
            // an argument.
            if (roots.size() != 1)
            {
                Object[] args = new Object[] {context.getHier(hierID).getCode(), hierID,
                        context.getDimType().getCode(), new Integer(roots.size()), "ALL"};
                ValidationAdvice advice = new ValidationAdvice((byte) 2,
                        "HierIntOrgTopLevelCnt",
                        args);
                context.getResult().addHierarchyAdvice(advice);
            }

            // test for the top level member being named 'all'
            Integer all = null;
            // Root keys are Integers from the tree. If several roots are coded ALL, the last one
            // visited is kept.
            for (Iterator iter = roots.iterator(); iter.hasNext();)
            {
                Integer key = (Integer) iter.next();
                // A root key with no member in the dimension map is skipped here; it is already
                // reported as missing from the dimension.
                Member rootMbr = (Member) mbrs.get(new MemberID(key));
                if (rootMbr != null && rootMbr.getCode().equals("ALL"))
                    all = key;
            }
            if (all == null)
            {
                Object[] args = new Object[] {context.getHier(hierID).getCode(), hierID,
                        context.getDimType().getCode(), "ALL"};
                ValidationAdvice advice = new ValidationAdvice((byte) 2,
                        "HierIntOrgTopLevelAll",
                        args);
                context.getResult().addHierarchyAdvice(advice);
                // this prevents us from continuing
                return;
            }

            // test for all having the ext member
            if (roots.size() == 1)
            {
                Integer ext = null;
                for (Iterator iter = tree.getChildrenList(all).iterator(); iter.hasNext();)
                {
                    Integer key = (Integer) iter.next();
                    // Assumes every child of ALL is present in the dimension map, since its code
                    // is read straight from the lookup. If several children are coded EXT, the
                    // last one is kept.
                    if (((Member) mbrs.get(new MemberID(key))).getCode().equals("EXT"))
                        ext = key;
                }
                if (ext == null)
                {
                    Object[] args = new Object[] {context.getHier(hierID).getCode(), hierID,
                            context.getDimType().getCode(), "EXT", "ALL"};
                    ValidationAdvice advice = new ValidationAdvice((byte) 2,
                            "HierIntOrgTopLevelExt",
                            args);
                    context.getResult().addHierarchyAdvice(advice);
                }
                else
                // test to be sure that ext is a leaf
                if (!tree.getChildrenList(ext).isEmpty())
                {
                    // EXT must be a leaf, so any child under it produces
                    // HierIntOrgTopLevelExtChild.
                    Object[] args = new Object[] {context.getHier(hierID).getCode(), hierID,
                            context.getDimType().getCode(), "EXT",
                            "EXT"};
                    ValidationAdvice advice = new ValidationAdvice((byte) 2,
                            "HierIntOrgTopLevelExtChild",
                            args);
                    context.getResult().addHierarchyAdvice(advice);
                }
            }
        }
        catch (SQLException se)
        {
            throw (IllegalStateException) new IllegalStateException().initCause(se);
        }
    }

    /* internal code */
    private AcctMbrInfo getAcctMbrInfo(Map infoMap, MemberID mbrID, ValidationContext context)
    {
        // Returns the cached entry for the member, building it from the context and caching it on
        // first request. Repeated calls for the same id return the same object.
        AcctMbrInfo info = (AcctMbrInfo) infoMap.get(mbrID);
        if (info == null)
        {
            info = new AcctMbrInfo(mbrID, context);
            infoMap.put(mbrID, info);
        }
        return info;
    }

    /**
     * Holds one account member's behavior, exchange rate type and account type as read from its
     * property values. A field stays null when the member lacks that property.
     */
    static private class AcctMbrInfo
    {
        String behavior = null;
        String xrateType = null;
        String type = null;

        /**
         * Scans the member's values once and matches each against the three property keys. A
         * property stored twice keeps its later value.
         */
        AcctMbrInfo(MemberID mbr, ValidationContext context)
        {
            List mpvs = context.getMPVs(mbr);
            int acctBehaviorKey = context.getAcctBehaviorProp().getRecordKey();
            int acctXrateKey = context.getAcctXrateTypeProp().getRecordKey();
            int acctTypeKey = context.getAcctTypeProp().getRecordKey();
            for (int i = 0; i < mpvs.size(); i++)
            {
                MemberPropertyValue mpv = (MemberPropertyValue) mpvs.get(i);
                if (mpv.getPropertyRecordKey() == acctBehaviorKey)
                    behavior = mpv.getValue();
                else if (mpv.getPropertyRecordKey() == acctXrateKey)
                    xrateType = mpv.getValue();
                else if (mpv.getPropertyRecordKey() == acctTypeKey) type = mpv.getValue();
            }
        }
    }
}
