/*
 * Validates one dimension as of a point in time and gathers each finding as a ValidationAdvice in
 * the ValidationResult held by a ValidationContext. Each public validate loads the dimension by
 * code or ID and may narrow the hierarchies. If something is missing it records one advice and
 * returns early; otherwise it passes the context to the private validate. That method checks for
 * duplicate hierarchy and member codes and runs validateHier and validateMbr, which dispatch on
 * the dimension type's role to account, time or organization rules. The static sets hold the
 * allowed values that validateMPV compares against, and the context supplies members, property
 * values, properties and the date format.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.ValidateOptions;
import com.ralnoro.solutions.odcs.client.ValidationAdvice;
import com.ralnoro.solutions.odcs.client.ValidationResult;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PropertyConstants;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.HierarchyDefaultMember;
import com.ralnoro.solutions.odcs.data.HierarchyFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.Property;
import com.ralnoro.solutions.odcs.data.PropertyFactory;
import com.ralnoro.solutions.odcs.util.AccountUtil;
import com.ralnoro.solutions.odcs.util.PropertyUtil;
import com.ralnoro.solutions.odcs.util.ValidationContext;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Holds no per-call fields, so all state for one run lives in the ValidationContext each public
 * validate creates. The static sets below are filled once in the static block and only read
 * afterwards. hierMbrFactory, dfltMbrFactory and hierTreeFactory are not declared in this class
 * and so are inherited from AbstractStatelessSessionBean.
 */
public class ValidatorBean extends AbstractStatelessSessionBean {

    /**
     * Allowed values for the account behavior property. validateMPV matches them through contains,
     * which uses exact, case-sensitive String equality, and lists them joined by ", " in the
     * advice. The initial capacities only presize the sets.
     */
    private static final Set acctBehaviors = new HashSet(5);
    private static final Set acctXrates = new HashSet(8);
    private static final Set acctTypes = new HashSet(10);
    private static final Set rollForwardMethods = new HashSet(6);
    private static final Set basisDatas = new HashSet(4);
    private static final Set balanceTypes = new HashSet(2);
    /**
     * Allowed time level keys, sized to PeriodTypeName.ALL and filled from each entry's getKey in
     * the static block. The set is consulted only for the Level property on a time dimension.
     */
    private static final Set timeLevels = new HashSet(PeriodTypeName.ALL.length);

    static {
        acctBehaviors.add("Balance");
        acctBehaviors.add("CTA");
        acctBehaviors.add("Flow");
        acctBehaviors.add("Hybrid");
        acctBehaviors.add("NonFrequency");

        acctXrates.add("Custom1");
        acctXrates.add("Custom2");
        acctXrates.add("Derived");
        acctXrates.add("Historic");
        acctXrates.add("None");
        acctXrates.add("PeriodAverage");
        acctXrates.add("PeriodClose");
        acctXrates.add("PeriodOpen");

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

        // Roll forward methods come from PropertyConstants rather than literals, so the allowed
        // set follows those constants.
        rollForwardMethods.add(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTBOP);
        rollForwardMethods.add(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTBOY);
        rollForwardMethods.add(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTD);
        rollForwardMethods.add(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_PA);
        rollForwardMethods.add(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_YTBOP);
        rollForwardMethods.add(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_YTD);
        
        // Allowed tokens for the comma-separated basis data property; validateMPV checks each
        // token on its own instead of using the common set check.
        basisDatas.add("Adj");
        basisDatas.add("BaseForm");
        basisDatas.add("Elim");
        basisDatas.add("TotalAfterImport");
    
        balanceTypes.add("Credit");
        balanceTypes.add("Debit");

        // Keys rather than the PeriodTypeName objects go into the set, because stored property
        // values are compared directly; the invalid-level advice still prints PeriodTypeName.ALL
        // itself.
        for (int i = 0; i < PeriodTypeName.ALL.length; i++)
            timeLevels.add(PeriodTypeName.ALL[i].getKey());

    }

    /**
     * Validates the dimension found by code at the as-of time, with whatever hierarchies the
     * context provides. sec is passed only to ObjectUtil.touch. When the code does not resolve,
     * the returned result holds a single DimMissing advice.
     */
    public ValidationResult validate(String dimCd, ValidateOptions options, SecurityContext sec) {
        ObjectUtil.touch(sec);
        // Without options the check runs at the current time; with options, the as-of value is
        // converted by getTimestamp. The same timestamp drives the dimension lookup and is stored
        // in the context for later lookups.
        Timestamp asof = (options == null) ? Now.getTimestamp() : getTimestamp(options.getAsof());
        ValidationContext ctx = new ValidationContext(asof);

        DimensionFactory df = DimensionFactory.getInstance();
        Dimension dim = df.find(dimCd, asof);
        // An unknown dimension is the only finding reported, because nothing else can be checked
        // without it.
        if (dim == null) {
            ValidationAdvice advice = new ValidationAdvice((byte) 2, "DimMissing.fmt",
                    new Object[] { dimCd });
            ctx.getResult().addDimensionAdvice(advice);
            return ctx.getResult();
        }
        // The dimension is set on the context before the shared validate runs, since that method
        // reads the dimension type, hierarchies and members through the context.
        ctx.setDim(dim);

        validate(dim, ctx);
        return ctx.getResult();
    }

    /**
     * Same as the code variant, but the dimension is resolved by DimensionID through get instead
     * of find, and the missing-dimension advice carries the ID object.
     */
    public ValidationResult validate(DimensionID dimId, ValidateOptions options, SecurityContext sec) {
        ObjectUtil.touch(sec);
        Timestamp asof = (options == null) ? Now.getTimestamp() : getTimestamp(options.getAsof());
        ValidationContext ctx = new ValidationContext(asof);
    
        DimensionFactory df = DimensionFactory.getInstance();
        Dimension dim = df.get(dimId, asof);
        if (dim == null) {
            ValidationAdvice advice = new ValidationAdvice((byte) 2, "DimMissing.fmt",
                    new Object[] { dimId });
            ctx.getResult().addDimensionAdvice(advice);
            return ctx.getResult();
        }
        ctx.setDim(dim);
    
        validate(dim, ctx);
        return ctx.getResult();
    }

    /**
     * Validates only the hierarchies named in hierCds. hierCds must not be null, because its
     * length sizes the list before any lookup. Hierarchies are looked up by the dimension's
     * internal id and the as-of time.
     */
    public ValidationResult validate(String dimCd, String[] hierCds, ValidateOptions options, SecurityContext sec) {
        ObjectUtil.touch(sec);
        Timestamp asof = (options == null) ? Now.getTimestamp() : getTimestamp(options.getAsof());
        ValidationContext ctx = new ValidationContext(asof);

        DimensionFactory df = DimensionFactory.getInstance();
        Dimension dim = df.find(dimCd, asof);
        if (dim == null) {
            ValidationAdvice advice = new ValidationAdvice((byte) 2, "DimMissing.fmt",
                    new Object[] { dimCd });
            ctx.getResult().addDimensionAdvice(advice);
            return ctx.getResult();
        }
        ctx.setDim(dim);

        List list = new ArrayList(hierCds.length);
        // The Locator is built only to pass the as-of time on through getTimestamp.
        Locator loc = new Locator(asof, null);

        HierarchyFactory factory = HierarchyFactory.getInstance();
        // Whatever find returns becomes the hierarchy list. Unlike the ID variant, this path adds
        // no missing-hierarchy advice of its own.
        Hierarchy[] hiers = factory.find(new Integer(dim.getIntDimId()), hierCds, loc.getTimestamp());
        int cnt = hiers.length;
        for (int i = 0; i < cnt; i++)
            list.add(hiers[i]);
        // The chosen hierarchies are handed to the context, so the shared validate iterates these.
        ctx.setHiers(list);

        validate(dim, ctx);
        return ctx.getResult();
    }

    /**
     * Validates only the hierarchies given by ID, and hierIds must not be null. Each ID is
     * resolved on its own so that a missing one can be named in the advice.
     */
    public ValidationResult validate(DimensionID dimId, HierarchyID[] hierIds, ValidateOptions options, SecurityContext sec) {
        ObjectUtil.touch(sec);
        Timestamp asof = (options == null) ? Now.getTimestamp() : getTimestamp(options.getAsof());
        ValidationContext ctx = new ValidationContext(asof);
    
        DimensionFactory df = DimensionFactory.getInstance();
        Dimension dim = df.get(dimId, asof);
        if (dim == null) {
            ValidationAdvice advice = new ValidationAdvice((byte) 2, "DimMissing.fmt",
                    new Object[] { dimId });
            ctx.getResult().addDimensionAdvice(advice);
            return ctx.getResult();
        }
        ctx.setDim(dim);
    
        List list = new ArrayList(hierIds.length);
        Locator loc = new Locator(asof, null);
    
        HierarchyFactory factory = HierarchyFactory.getInstance();
        for (int i = 0, cnt = hierIds.length; i < cnt; i++) {
            HierarchyID hierId = hierIds[i];
            Hierarchy hier = factory.get(hierId, loc.getTimestamp());
            // The first unresolved hierarchy ends the run. Its HierMissing advice is added as a
            // dimension advice, and the result returns without checking the dimension, its members
            // or the remaining IDs. Example: for IDs 4 and 9 where only 9 is unknown, the result
            // holds one advice, and hierarchy 4 is not checked either.
            if (hier == null) {
                ValidationAdvice advice = new ValidationAdvice((byte) 2, "HierMissing.fmt",
                        new Object[] { hierId });
                ctx.getResult().addDimensionAdvice(advice);
                return ctx.getResult();
            }
            list.add(hier);
        }
        ctx.setHiers(list);
    
        validate(dim, ctx);
        return ctx.getResult();
    }

    /**
     * Core pass shared by all public entry points. Dimensions with the organization role first get
     * the ALL/EXT member check. Each hierarchy and each member is then validated, and duplicate
     * codes are reported along the way without skipping the duplicate's own validation.
     */
    private void validate(Dimension dim, ValidationContext ctx) {
        // One set serves both loops. It holds hierarchy codes first and is then cleared and reused
        // for member codes, so a hierarchy and a member that share a code are not reported.
        HashSet set = new HashSet();

        int role = ctx.getDimType().getRole();
        // role 7: organization dimension
        if (role == 7)
            validateOrgDim(ctx);

        for (Iterator itr = ctx.getHiers().values().iterator(); itr.hasNext();) {
            Hierarchy hier = (Hierarchy) itr.next();
            // add returns false on a repeat. With two hierarchies coded alike, only the second one
            // seen gives HierDupCode, and both still go through validateHier.
            if (!set.add(hier.getCode())) {
                ValidationAdvice advice = new ValidationAdvice((byte) 2, "HierDupCode.fmt",
                        new Object[] { hier.getCode() });
                ctx.getResult().addHierarchyAdvice(advice);
            }
            validateHier(dim, hier, ctx);
        }

        // Clearing is required here; otherwise a member code equal to a hierarchy code would count
        // as a duplicate.
        set.clear();
        for (Iterator itr = ctx.getMbrs().values().iterator(); itr.hasNext();) {
            Member mbr = (Member) itr.next();
            // The same rule applies to members: only the second and later occurrences of a code
            // are reported, and validateMbr still runs on each.
            if (!set.add(mbr.getCode())) {
                ValidationAdvice advice = new ValidationAdvice((byte) 2, "MbrDupCode.fmt",
                        new Object[] { mbr.getCode() });
                ctx.getResult().addMemberAdvice(advice);
            }
            validateMbr(mbr, ctx);
        }
    }

    /**
     * Organization dimensions must contain members coded exactly ALL and EXT, looked up by code
     * through the context. Each missing one gives its own dimension advice naming that code, so a
     * dimension lacking both gets two.
     */
    private void validateOrgDim(ValidationContext ctx) {
        if (ctx.getMbr("ALL") == null) {
            ValidationAdvice advice = new ValidationAdvice((byte) 2, "DimRqrdMbrMissing.fmt",
                    new Object[] { "ALL" });
            ctx.getResult().addDimensionAdvice(advice);
        }

        if (ctx.getMbr("EXT") == null) {
            ValidationAdvice advice = new ValidationAdvice((byte) 2, "DimRqrdMbrMissing.fmt",
                    new Object[] { "EXT" });
            ctx.getResult().addDimensionAdvice(advice);
        }
    }

    /**
     * Every property value of the member is first checked against the allowed-value rules, and
     * then the role-specific member rules apply. Dimensions of any other role get only the value
     * checks.
     */
    private void validateMbr(Member mbr, ValidationContext ctx) {
        MemberID mbrId = new MemberID(mbr.getId());

        MemberPropertyValue[] mpvs = ctx.getMPVs(mbrId);
        for (int i = 0; i < mpvs.length; i++) {
            MemberPropertyValue mpv = mpvs[i];
            validateMPV(mpv, ctx);
        }

        // roles: 11 time, 1 accounts, 7 organization
        int role = ctx.getDimType().getRole();
        // The role is read again from the context rather than passed in, and at most one
        // role-specific check runs per member.
        if (role == 11)
            validateTimeMbr(mbr, ctx);
        else if (role == 1)
            validateAcctMbr(mbr, ctx);
        else if (role == 7)
            validateIntOrgMbr(mbr, ctx);
    }

    /**
     * Picks the allowed-value set by matching the property id against a fixed order of branches,
     * where the first match wins. Most branches only set valid and leave the report to the common
     * check at the end. Basis data and level report on their own, and the empty branches leave
     * valid null so no check follows. A property that matches no branch is not checked at all.
     */
    private void validateMPV(MemberPropertyValue mpv, ValidationContext ctx) {
        int propId = mpv.getPropId();
        Object value = mpv.getValue();

        // null means no set-based check; it stays null for every property without an allowed set.
        Set valid = null;
        if (propId == PropertyUtil.getAccountBehaviorId().intValue())
            valid = acctBehaviors;
        else if (propId == PropertyUtil.getAccountXRateTypeId().intValue())
            valid = acctXrates;
        else if (propId == PropertyUtil.getAccountTypeId().intValue())
            valid = acctTypes;
        else if (propId == PropertyUtil.getSourceAccountsId().intValue())
            ; // do nothing, validated by validateAcctMbr()
        else if (propId == PropertyUtil.getRollForwardMethodId().intValue())
            valid = rollForwardMethods;
        else if (propId == PropertyUtil.getBasisDataId().intValue()){
        	// The value must be a String here. Each comma-separated token is compared exactly,
        	// without trimming. "Adj,Elim" passes, while "Adj, Elim" yields one
        	// MPVInvalidListValue advice for the token " Elim" with its leading space. Every bad
        	// token gets its own advice, and valid stays null so the final check does not repeat
        	// it.
        	String[] strings = ((String)value).split(",");
        	for (int i=0; i<strings.length; i++)
        		if (!basisDatas.contains(strings[i])) {
        			   // The property value's own id is used as the member id for the report, and
        			   // the member code is taken from the context.
        			   MemberID mbrId = new MemberID(mpv.getId());
        	           Object[] args = new Object[]{value, ctx.getMbr(mbrId).getCode(), mbrId,  
        	                                        "BasisData", 
        	                                        new PropertyID(propId), 
        	                                        CollectionUtil.toString(basisDatas, ", "), strings[i]};
        	            ValidationAdvice advice = new ValidationAdvice((byte) 2, "MPVInvalidListValue.fmt", args);
        	            ctx.getResult().addMPVAdvice(advice);
        		}
        }
        else if (ctx.getFunctionalCurrencyProp() != null && propId == ctx.getFunctionalCurrencyProp().getId())
            ; // value not checked
        else if (propId == PropertyUtil.getBalanceTypeId().intValue())
        	valid = balanceTypes;
        else if (ctx.getReportingEntityProp() != null && propId == ctx.getReportingEntityProp().getId())
            ; // value not checked
        else if (ctx.getLevelProp() != null && propId == ctx.getLevelProp().getId()) {
            // Level values are constrained only on time dimensions (role 11); on any other role
            // every level passes. The advice lists PeriodTypeName.ALL as the allowed values.
            if (ctx.getDimType().getRole() == 11 && !timeLevels.contains(value)) {
                MemberID mbrId = new MemberID(mpv.getId());
                Object[] args = new Object[]{value, ctx.getMbr(mbrId).getCode(), mbrId,
                                             "Level",
                                             new PropertyID(propId), 
                                             ArrayUtil.toString(PeriodTypeName.ALL, ", ")};
                ValidationAdvice advice = new ValidationAdvice((byte) 2, "MPVInvalidValue.fmt", args);
                ctx.getResult().addMPVAdvice(advice);
            }
        } else if ((ctx.getStartDateProp() != null && propId == ctx.getStartDateProp().getId()) || 
                            ctx.getEndDateProp() == null || propId == ctx.getEndDateProp().getId())
            ; // value not checked

        // The common report for set-based properties. contains compares the raw value with equals,
        // so case and spaces matter: a balance type of "debit" fails. Its advice lists the set,
        // for example "Credit, Debit", in whatever order the HashSet yields. The property code in
        // the message comes from PropertyFactory.
        if (valid != null && !valid.contains(value)) {
            MemberID mbrId = new MemberID(mpv.getId());
            PropertyID propertyId = new PropertyID(propId);
            Object[] args = new Object[] { mpv.getValue(), ctx.getMbr(mbrId).getCode(), mbrId,
                    PropertyFactory.getInstance().getCode(propertyId), propertyId,
                    CollectionUtil.toString(valid, ", ") };
            ValidationAdvice advice = new ValidationAdvice((byte) 2, "MPVInvalidValue.fmt", args);
            ctx.getResult().addMPVAdvice(advice);
        }
    }

    /**
     * Checks one account member. The exchange rate type, account type and behavior are required,
     * and the behavior decides what else applies. CTA and Hybrid members need source accounts
     * whose own behaviors fit, and Hybrid members also need basis data. Any other non-null
     * behavior that still has source accounts gets a level-1 MPVInappropriate advice instead of
     * the level-2 advices used elsewhere.
     */
    private void validateAcctMbr(Member mbr, ValidationContext ctx) {
        MemberID mbrId = new MemberID(mbr.getId());

        Object behavior = null;
        Object xrateType = null;
        Object acctType = null;
        Object srcAccts = null;

        // The property ids are fetched once, so the loops below compare plain ints.
        int acctBehaviorPropId = PropertyUtil.getAccountBehaviorId().intValue();
        int acctXrateTypePropId = PropertyUtil.getAccountXRateTypeId().intValue();
        int acctTypePropId = PropertyUtil.getAccountTypeId().intValue();
        int srcAcctsPropId = PropertyUtil.getSourceAccountsId().intValue();
        int basisDataPropId = PropertyUtil.getBasisDataId().intValue();
        
        boolean hasBasisDataMPV = false;

        // If a property occurs more than once, the last value read wins. Basis data is checked
        // only for presence here, because validateMPV checks its value.
        MemberPropertyValue[] mpvs = ctx.getMPVs(mbrId);
        for (int i = 0; i < mpvs.length; i++) {
            MemberPropertyValue mpv = mpvs[i];
            if (mpv.getPropId() == acctBehaviorPropId)
                behavior = mpv.getValue();
            else if (mpv.getPropId() == acctXrateTypePropId)
                xrateType = mpv.getValue();
            else if (mpv.getPropId() == acctTypePropId)
                acctType = mpv.getValue();
            else if (mpv.getPropId() == srcAcctsPropId)
                srcAccts = mpv.getValue();
            else if (mpv.getPropId() == basisDataPropId)
                hasBasisDataMPV = true;
        }

        // Each missing required property yields its own MbrPropValMissing advice, so a member with
        // none of the three gets three advices.
        if (xrateType == null) {
            Object[] args = new Object[] { mbr.getCode(), mbrId, "ExchangeRateType",
                    PropertyUtil.getAccountXRateTypeId() };
            ValidationAdvice advice = new ValidationAdvice((byte) 2, "MbrPropValMissing.fmt", args);
            ctx.getResult().addMemberAdvice(advice);
        }

        if (acctType == null) {
            Object[] args = new Object[] { mbr.getCode(), mbrId, "AccountType",
                    PropertyUtil.getAccountTypeId() };
            ValidationAdvice advice = new ValidationAdvice((byte) 2, "MbrPropValMissing.fmt", args);
            ctx.getResult().addMemberAdvice(advice);
        }

        // When the behavior is missing, none of the behavior-specific checks run, including the
        // source account checks.
        if (behavior == null) {
            Object[] args = new Object[] { mbr.getCode(), mbrId, "AccountBehavior",
                    PropertyUtil.getAccountBehaviorId() };
            ValidationAdvice advice = new ValidationAdvice((byte) 2, "MbrPropValMissing.fmt", args);
            ctx.getResult().addMemberAdvice(advice);
        } else if (isCTA(behavior)) {
            // A CTA account may not use a complex or None exchange rate type, as AccountUtil
            // judges them. An absent rate type was already reported above and is skipped here.
            if (xrateType != null && (AccountUtil.isComplexXrateType(xrateType) || 
                                        AccountUtil.isNoneXrateType(xrateType))) {
                Object[] args = new Object[] { behavior, mbr.getCode(), mbrId, xrateType };
                ValidationAdvice advice = new ValidationAdvice((byte) 2, "MPVBadXrateTypeForAcct.fmt",
                        args);
                ctx.getResult().addMemberAdvice(advice);
            }

            if (srcAccts == null) {
                Object[] args = new Object[] { mbr.getCode(), mbrId, "SourceAccounts",
                        PropertyUtil.getSourceAccountsId() };
                ValidationAdvice advice = new ValidationAdvice((byte) 2, "MbrPropValMissing.fmt", args);
                ctx.getResult().addMemberAdvice(advice);
            } else {
                try {
                    // Source accounts are stored as a string of member ids. A parse failure
                    // surfaces as NumberFormatException and is caught below as MPVCantParseIds.
                    MemberID[] mbrIds = Utils.toMemberIDs((String) srcAccts);
                    // A string that parses to no ids is reported the same way as an unparseable
                    // one, and the loop below then has nothing to do.
                    if (mbrIds.length == 0) {
                        Object[] args = new Object[] { srcAccts, mbr.getCode(), mbrId, 
                                                       "SourceAccounts",
                                                       PropertyUtil.getSourceAccountsId() };
                        ValidationAdvice advice = new ValidationAdvice((byte) 2, "MPVCantParseIds.fmt", args);
                        ctx.getResult().addMemberAdvice(advice);
                    }

                    for (int i = 0; i < mbrIds.length; i++) {
                        // Only the first behavior value of each source account is taken, and a
                        // source with no behavior is not reported here.
                        MemberPropertyValue[] srcMPVs = ctx.getMPVs(mbrIds[i]);
                        Object srcAcctBehavior = null;
                        for (int j = 0; j < srcMPVs.length; j++) {
                            MemberPropertyValue srcMPV = srcMPVs[j];
                            if (srcMPV.getPropId() == acctBehaviorPropId) {
                                srcAcctBehavior = srcMPV.getValue();
                                break;
                            }
                        }

                        // CTA sources must be Balance or Hybrid accounts. For example, a Flow
                        // source gives MPVSrcAcctWrongType, naming both accounts and the two
                        // allowed behaviors.
                        if (srcAcctBehavior != null && !isBalance(srcAcctBehavior) && !isHybrid(srcAcctBehavior)) {
                            Object[] args = new Object[] { ctx.getMbr(mbrIds[i]).getCode(), mbrIds[i],
                                    mbr.getCode(), mbrId, srcAcctBehavior, "Balance", "Hybrid" };
                            ValidationAdvice advice = new ValidationAdvice((byte) 2,
                                    "MPVSrcAcctWrongType.fmt", args);
                            ctx.getResult().addMPVAdvice(advice);
                        }
                    }
                } catch (NumberFormatException x) {
                    Object[] args = new Object[] { srcAccts, mbr.getCode(), mbrId, "SourceAccounts",
                            PropertyUtil.getSourceAccountsId() };
                    ValidationAdvice advice = new ValidationAdvice((byte) 2, "MPVCantParseIds.fmt", args);
                    ctx.getResult().addMemberAdvice(advice);
                }
            }
        } else if (isHybrid(behavior)) {
        	// Hybrid accounts must carry a basis data value. The advice takes its property code
        	// and id from the context's basis data property.
        	if (!hasBasisDataMPV){
        		Property p = ctx.getBasisDataProp();
			    Object[] args = new Object[] { mbr.getCode(), mbrId, p.getCode(), new PropertyID(p.getId()) };
			    ValidationAdvice advice = new ValidationAdvice((byte) 2, "MbrPropValMissing.fmt", args);
			    ctx.getResult().addMemberAdvice(advice);
        	}
            if (srcAccts == null) {
                Object[] args = new Object[] { mbr.getCode(), mbrId, "SourceAccounts",
                        PropertyUtil.getSourceAccountsId() };
                ValidationAdvice advice = new ValidationAdvice((byte) 2, "MbrPropValMissing.fmt", args);
                ctx.getResult().addMemberAdvice(advice);
            } else {
                try {
                    MemberID[] mbrIds = Utils.toMemberIDs((String) srcAccts);
                    if (mbrIds.length == 0) {
                        Object[] args = new Object[] { srcAccts, mbr.getCode(), mbrId, 
                                                       "SourceAccounts",
                                                       PropertyUtil.getSourceAccountsId() };
                        ValidationAdvice advice = new ValidationAdvice((byte) 2, "MPVCantParseIds.fmt", args);
                        ctx.getResult().addMemberAdvice(advice);
                    }

                    for (int i = 0; i < mbrIds.length; i++) {
                        MemberPropertyValue[] srcMPVs = ctx.getMPVs(mbrIds[i]);
                        Object srcAcctBehavior = null;
                        // Unlike the CTA loop, this scan does not stop early, so the last behavior
                        // value found for the source wins.
                        for (int j = 0; j < srcMPVs.length; j++) {
                            MemberPropertyValue v = srcMPVs[j];
                            if (v.getPropId() == acctBehaviorPropId) {
                                srcAcctBehavior = v.getValue();
                            }
                        }

                        // Hybrid sources must be Balance or Flow, a different allowed pair than
                        // the one for CTA.
                        if (srcAcctBehavior != null && !isBalance(srcAcctBehavior) && !isFlow(srcAcctBehavior)) {
                            Object[] args = new Object[] { ctx.getMbr(mbrIds[i]).getCode(), mbrIds[i], mbr.getCode(), mbrId };
                            ValidationAdvice advice = new ValidationAdvice((byte) 2,
                                    "MPVHybridAcctSrcWrongType.fmt", args);
                            ctx.getResult().addMPVAdvice(advice);
                        }
                    }
                } catch (NumberFormatException x) {
                    Object[] args = new Object[] { srcAccts, mbr.getCode(), mbrId, "SourceAccounts",
                            PropertyUtil.getSourceAccountsId() };
                    ValidationAdvice advice = new ValidationAdvice((byte) 2, "MPVCantParseIds.fmt", args);
                    ctx.getResult().addMemberAdvice(advice);
                }
            }
        } else if (srcAccts != null) {
            Object[] args = new Object[] { mbr.getCode(), mbrId, "SourceAccounts",
                    PropertyUtil.getSourceAccountsId() };
            ValidationAdvice advice = new ValidationAdvice((byte) 1, "MPVInappropriate.fmt", args);
            ctx.getResult().addMPVAdvice(advice);
        }
    }

    /**
     * Checks one time member. It needs a level, a start date and an end date, and the end may not
     * precede the start. Dates are parsed with the context's date format.
     */
    private void validateTimeMbr(Member mbr, ValidationContext ctx) {
        String level = null;
        Date startDate = null;
        Date endDate = null;

        // For time dimensions the context must supply the level, start date and end date
        // properties, whose ids are read up front.
        int levelPropId = ctx.getLevelProp().getId();
        int startDatePropId = ctx.getStartDateProp().getId();
        int endDatePropId = ctx.getEndDateProp().getId();

        MemberID mbrId = new MemberID(mbr.getId());
        SimpleDateFormat format = ctx.getDateFormat();

        MemberPropertyValue[] mpvs = ctx.getMPVs(mbrId);
        for (int i = 0; i < mpvs.length; i++) {
            MemberPropertyValue mpv = mpvs[i];

            int propId = mpv.getPropId();
            if (propId == levelPropId) {
                level = (String) mpv.getValue();

                // An unrecognized level gives only a level-1 advice. level itself stays non-null,
                // so no missing-level advice follows.
                PeriodTypeName ptn = PeriodTypeName.getPeriodTypeName(level);
                if (ptn == null) {
                    Object[] args = new Object[] { level, mbr.getCode(), mbrId };
                    ValidationAdvice advice = new ValidationAdvice((byte) 1,
                            "TimeMbrUnrecognizedLevel.fmt", args);
                    ctx.getResult().addMemberAdvice(advice);
                }
            } else if (propId == startDatePropId) {
                // An unparseable start date leaves startDate null. The member then gets both
                // TimeMbrInvalidStart here and MbrPropValMissing for the start date below, and the
                // end date behaves the same way.
                startDate = parseDate(format, mpv);
                if (startDate == null) {
                    Object[] args = new Object[] { mpv.getValue(), mbr.getCode(), mbrId };
                    ValidationAdvice advice = new ValidationAdvice((byte) 2,
                            "TimeMbrInvalidStart.fmt", args);
                    ctx.getResult().addMemberAdvice(advice);
                }
            } else if (propId == endDatePropId) {
                endDate = parseDate(format, mpv);
                if (endDate == null) {
                    Object[] args = new Object[] { mpv.getValue(), mbr.getCode(), mbrId };
                    ValidationAdvice advice = new ValidationAdvice((byte) 2, "TimeMbrInvalidEnd.fmt",
                            args);
                    ctx.getResult().addMemberAdvice(advice);
                }
            }
        }

        // The missing-value checks run after the scan so that they see all of the member's values.
        // Each missing value is reported with the property's code and id.
        if (level == null) {
            Property p = ctx.getLevelProp();
            Object[] args = new Object[] { mbr.getCode(), mbrId, p.getCode(), new PropertyID(p.getId()) };
            ValidationAdvice advice = new ValidationAdvice((byte) 2, "MbrPropValMissing.fmt", args);
            ctx.getResult().addMemberAdvice(advice);
        }

        if (startDate == null) {
            Property p = ctx.getStartDateProp();
            Object[] args = new Object[] { mbr.getCode(), mbrId, p.getCode(), new PropertyID(p.getId()) };
            ValidationAdvice advice = new ValidationAdvice((byte) 2, "MbrPropValMissing.fmt", args);
            ctx.getResult().addMemberAdvice(advice);
        }

        if (endDate == null) {
            Property p = ctx.getEndDateProp();
            Object[] args = new Object[] { mbr.getCode(), mbrId, p.getCode(), new PropertyID(p.getId()) };
            ValidationAdvice advice = new ValidationAdvice((byte) 2, "MbrPropValMissing.fmt", args);
            ctx.getResult().addMemberAdvice(advice);
        }

        // Checked only when both dates parsed; an end equal to the start passes, because before is
        // strict.
        if (startDate != null && endDate != null && endDate.before(startDate)) {
            Object[] args = new Object[] { endDate, mbr.getCode(), mbrId, startDate };
            ValidationAdvice advice = new ValidationAdvice((byte) 2, "TimeMbrInvalidStartEnd.fmt",
                    args);
            ctx.getResult().addMemberAdvice(advice);
        }
    }

    /**
     * Organization members other than ALL and EXT must carry a functional currency value. Only its
     * presence is checked here, not its value.
     */
    private void validateIntOrgMbr(Member mbr, ValidationContext ctx) {
        boolean hasFunctionalCurrency = false;

        // For organization dimensions the context must supply the functional currency property.
        int funcCurrPropId = ctx.getFunctionalCurrencyProp().getId();

        MemberID mbrId = new MemberID(mbr.getId());
        MemberPropertyValue[] mpvs = ctx.getMPVs(mbrId);
        for (int i = 0; i < mpvs.length; i++) {
            MemberPropertyValue mpv = mpvs[i];

            int propId = mpv.getPropId();
            if (propId == funcCurrPropId)
                hasFunctionalCurrency = true;
        }

        // ALL and EXT are exempt by exact code; these are the same codes that validateOrgDim
        // requires.
        if (!hasFunctionalCurrency)
            if (!mbr.getCode().equals("ALL") && !mbr.getCode().equals("EXT")) {
                Property p = ctx.getFunctionalCurrencyProp();
                Object[] args = new Object[] { mbr.getCode(), mbrId, p.getCode(), new PropertyID(p.getId()) };
                ValidationAdvice advice = new ValidationAdvice((byte) 2, "MbrPropValMissing.fmt", args);
                ctx.getResult().addMemberAdvice(advice);
            }
    }

    /**
     * Checks one hierarchy's parent-child entries. Children must be dimension members, each child
     * may appear once, sibling ordinals must rise, non-root parents must be in the hierarchy, and
     * the default member must be set and present. The role-specific hierarchy rules run last on
     * the same entries.
     */
    private void validateHier(Dimension dim, Hierarchy hier, ValidationContext ctx) {
        HierarchyID hierId = new HierarchyID(hier.getId());
        DimensionID dimId = new DimensionID(dim.getId());

        // The entries are read as of the context time and sorted by HierarchyMember's natural
        // order. The sibling checks below depend on that order placing entries with the same
        // parent next to each other. A TreeSet keeps only one of any entries that compare as
        // equal.
        TreeSet cps = new TreeSet(Arrays.asList(hierMbrFactory.find(hierId, ctx.getAsof())));

        Map mbrs = ctx.getMbrs();

        for (Iterator itr = cps.iterator(); itr.hasNext();) {
            HierarchyMember cp = (HierarchyMember) itr.next();

            MemberID mbrId = new MemberID(cp.getChildId());
            // Each child missing from the dimension's members is reported by member id only, since
            // there is no member to take a code from.
            if (mbrs.get(mbrId) == null) {
                ValidationAdvice advice = new ValidationAdvice((byte) 2, "HierMbrMissingFromDim.fmt",
                        new Object[] { mbrId, hier.getCode(), hierId });
                ctx.getResult().addHierarchyAdvice(advice);
            }
        }

        // Maps each child id to its entry. A second entry with the same child replaces the first
        // and is reported. The map is reused below to test whether parents and the default member
        // are in the hierarchy.
        HashMap map = new HashMap(cps.size());
        for (Iterator itr = cps.iterator(); itr.hasNext();) {
            HierarchyMember cp = (HierarchyMember) itr.next();

            MemberID mbrId = new MemberID(cp.getChildId());
            HierarchyMember old = (HierarchyMember) map.put(mbrId, cp);
            if (old != null) {
                ValidationAdvice advice = new ValidationAdvice((byte) 2, "HierMbrDuplicate.fmt",
                        new Object[] { mbrId, hierId });
                ctx.getResult().addHierarchyAdvice(advice);
            }
        }

        // lastParentId and lastOrdinal begin at -1. A change of parent id starts a new sibling
        // group, whose first rank is taken as is, and within a group each rank must exceed the
        // previous one. Ranks 1, 2, 2 under one parent report the second 2, naming 2 as the
        // previous ordinal, after which lastOrdinal becomes 3.
        int lastParentId = -1;
        int lastOrdinal = -1;
        for (Iterator itr = cps.iterator(); itr.hasNext();) {
            HierarchyMember cp = (HierarchyMember) itr.next();

            int parentId = cp.getParentId();
            int ordinal = cp.getRank();

            if (parentId == lastParentId) {
                if (ordinal > lastOrdinal)
                    lastOrdinal = ordinal;
                else {
                    MemberID mbrId = new MemberID(cp.getChildId());
                    Object[] args = new Object[] { new Integer(ordinal), ctx.getMbr(mbrId).getCode(), mbrId,
                            hier.getCode(), hierId, new Integer(lastOrdinal) };
                    ValidationAdvice advice = new ValidationAdvice((byte) 2,
                            "HierMbrInvalidOrdinal.fmt", args);
                    ctx.getResult().addHierarchyAdvice(advice);
                    lastOrdinal = ordinal + 1;
                }
            } else {
                lastParentId = parentId;
                lastOrdinal = ordinal;
            }
        }

        // Roots have no parent to look for. For every other entry, the parent must itself appear
        // as a child in this hierarchy; otherwise HierParentMbrMissingFromHier names both the
        // parent and the child.
        for (Iterator itr = cps.iterator(); itr.hasNext();) {
            HierarchyMember cp = (HierarchyMember) itr.next();

            if (cp.isRoot())
                continue;

            MemberID mbrId = new MemberID(cp.getParentId());
            if (map.get(mbrId) == null) {
                ValidationAdvice advice = new ValidationAdvice((byte) 2,
                        "HierParentMbrMissingFromHier.fmt", new Object[] { mbrId, hier.getCode(), hierId,
                                new MemberID(cp.getChildId()) });
                ctx.getResult().addHierarchyAdvice(advice);
            }
        }

        // The default member is looked up per dimension and hierarchy at the as-of time.
        HierarchyDefaultMember dfltMbr = dfltMbrFactory.find(dimId, hierId, ctx.getAsof());
        if (dfltMbr == null) {
            int role = ctx.getDimType().getRole();
            // roles 16 and 15 need no default member
            if (role == 16 || role == 15)
                ;
            else {
                ValidationAdvice advice = new ValidationAdvice((byte) 2, "HierDefaultMbrNotSet.fmt",
                        new Object[] { hier.getCode(), hierId });
                ctx.getResult().addHierarchyAdvice(advice);
            }
        } else {

            // A set default member is checked against the dimension's members and against the
            // hierarchy's entries, so one absent from both yields two advices.
            MemberID dfltMbrId = new MemberID(dfltMbr.getDefaultMemberId());
            if (mbrs.get(dfltMbrId) == null) {
                ValidationAdvice advice = new ValidationAdvice((byte) 2,
                        "HierDefaultMbrMissingFromDim.fmt", new Object[] { dfltMbrId, hierId, dimId });
                ctx.getResult().addHierarchyAdvice(advice);
            }

            if (map.get(dfltMbrId) == null) {
                ValidationAdvice advice = new ValidationAdvice((byte) 2,
                        "HierDefaultMbrMissingFromHier.fmt", new Object[] { dfltMbrId, hierId, dimId });
                ctx.getResult().addHierarchyAdvice(advice);
            }
        }

        // roles: 1 accounts, 7 organization, 11 time
        int role = ctx.getDimType().getRole();
        // The role-specific checks reuse the sorted entries loaded above; the organization check
        // reads its tree on its own.
        if (role == 1)
            validateAcctHier(hierId, cps, ctx);
        else if (role == 7)
            validateIntOrgHier(hierId, ctx);
        else if (role == 11)
            validateTimeHier(hier, cps, ctx);
    }

    /**
     * Returns null when the text does not parse, and callers treat that as an invalid or missing
     * date. The value must be a String. SimpleDateFormat.parse(String) need not consume the whole
     * text, so trailing characters after a valid date are accepted.
     */
    private Date parseDate(SimpleDateFormat format, MemberPropertyValue mpv) {
        try {
            return format.parse((String) mpv.getValue());
        } catch (ParseException x) {
        }
        return null;
    }

    /**
     * Checks how dates nest in a time hierarchy. A child should not start before its parent starts
     * or end after it ends, and it should not start before its left sibling ends. All findings are
     * level 1, and siblings are taken in the order of the sorted entries.
     */
    private void validateTimeHier(Hierarchy hier, TreeSet cps, ValidationContext ctx) {
        HierarchyID hierId = new HierarchyID(hier.getId());

        MemberPropertyValueFactory.MPVs mpvs = ctx.getMPVs();
        // One mutable MemberID is reused for every property lookup. Fresh MemberID objects are
        // built for the advice arguments, since the mutable one changes on the next lookup.
        MemberID mutableMbrId = new MemberID();
        MemberPropertyValue mpv;
        Date start;
        Date end;
        MemberID mbrId;
        MemberID parentMbrId;

        int startPropId = ctx.getStartDateProp().getId();
        int endPropId = ctx.getEndDateProp().getId();

        SimpleDateFormat dateFormat = ctx.getDateFormat();

        int lastParentId = -1;
        Date parentStart = null;
        Date parentEnd = null;
        int leftSiblingMbrId = -1;
        Date leftSiblingEnd = null;

        for (Iterator itr = cps.iterator(); itr.hasNext();) {
            HierarchyMember cp = (HierarchyMember) itr.next();
            // A new parent resets the left-sibling state and loads that parent's start and end
            // dates. A missing or unparseable parent date becomes null and turns off the matching
            // child check.
            if (cp.getParentId() != lastParentId) {
                lastParentId = cp.getParentId();
                leftSiblingMbrId = -1;
                leftSiblingEnd = null;

                mutableMbrId.setId(lastParentId);
                mpv = mpvs.find(mutableMbrId, startPropId, null);
                parentStart = (mpv == null) ? null : parseDate(dateFormat, mpv);

                mpv = mpvs.find(mutableMbrId, endPropId, null);
                parentEnd = (mpv == null) ? null : parseDate(dateFormat, mpv);
            }

            mutableMbrId.setId(cp.getChildId());

            mpv = mpvs.find(mutableMbrId, startPropId, null);
            if (mpv != null) {
                start = parseDate(dateFormat, mpv);
                if (start != null) {
                    if (parentStart != null && start.before(parentStart)) {
                        mbrId = new MemberID(cp.getChildId());
                        parentMbrId = new MemberID(cp.getParentId());
                        Object[] args = new Object[] { start, ctx.getMbr(mbrId).getCode(), mbrId, hier.getCode(),
                                hierId, parentStart, ctx.getMbr(parentMbrId).getCode(), parentMbrId };
                        ValidationAdvice advice = new ValidationAdvice((byte) 1,
                                "TimeHierMbrInvalidChildStart.fmt", args);
                        ctx.getResult().addHierarchyAdvice(advice);
                    }

                    // The left sibling is the previous child under the same parent that had an end
                    // value. Starting at the same instant the sibling ends is allowed, because
                    // before is strict, while starting a day before the sibling's end is reported.
                    if (leftSiblingEnd != null && start.before(leftSiblingEnd)) {
                        mbrId = new MemberID(cp.getChildId());
                        MemberID siblingMbrId = new MemberID(leftSiblingMbrId);
                        Object[] args = new Object[] { start, ctx.getMbr(mbrId).getCode(), mbrId, hier.getCode(),
                                hierId, leftSiblingEnd, ctx.getMbr(siblingMbrId).getCode(), siblingMbrId };
                        ValidationAdvice advice = new ValidationAdvice((byte) 1,
                                "TimeHierMbrInvalidSiblingStart.fmt", args);
                        ctx.getResult().addHierarchyAdvice(advice);
                    }
                }
            }

            mpv = mpvs.find(mutableMbrId, endPropId, null);
            if (mpv != null) {
                end = parseDate(dateFormat, mpv);

                // The left-sibling state changes only when this child has an end value. An
                // unparseable end stores null, so the next sibling is not compared; a child with
                // no end value leaves the earlier sibling in place.
                leftSiblingEnd = end;
                leftSiblingMbrId = cp.getChildId();

                // A child ending after its parent gives TimeHierMbrInvalidChildEnd, while an end
                // equal to the parent's passes.
                if (end != null && (parentEnd != null && end.after(parentEnd))) {
                    mbrId = new MemberID(cp.getChildId());
                    parentMbrId = new MemberID(cp.getParentId());
                    Object[] args = new Object[] { end, ctx.getMbr(mbrId).getCode(), mbrId, hier.getCode(), hierId,
                            parentEnd, ctx.getMbr(parentMbrId).getCode(), parentMbrId };
                    ValidationAdvice advice = new ValidationAdvice((byte) 1,
                            "TimeHierMbrInvalidChildEnd.fmt", args);
                    ctx.getResult().addHierarchyAdvice(advice);
                }
            }
        }
    }

    /**
     * Checks account behaviors along the hierarchy tree. Balance and Flow accounts need ancestors
     * of the same behavior that do not use complex rate types. Hybrid and CTA accounts need
     * Balance ancestors and no children, and NonFrequency accounts may have neither a parent nor
     * children. Members with any other behavior, or none, are not checked.
     */
    private void validateAcctHier(HierarchyID hierId, Collection cps, ValidationContext ctx) {
        // The tree comes from hierTreeFactory at the as-of time. Parents and children are read
        // from it as int ids, and a negative parent ends the upward walk.
        FastRelationshipTree tree = hierTreeFactory.getFRT(hierId, true, ctx.getAsof());

        // Caches each member's behavior, rate type and account type, since the same ancestors are
        // read again for every descendant.
        HashMap infos = new HashMap(cps.size());

        MemberID parentId;
        for (Iterator itr = cps.iterator(); itr.hasNext();) {
            MemberID mbrId = new MemberID(((HierarchyMember) itr.next()).getChildId());

            AcctMbrInfo mbrInfo = getAcctMbrInfo(infos, mbrId, ctx);
            if (isBalance(mbrInfo.behavior)) {
                // Every ancestor up to the root is checked, not only the parent, and each
                // offending ancestor is reported. A Balance account under a Flow parent and a Flow
                // grandparent gets two HierAcctAncestor advices.
                for (int parent = tree.getParent(mbrId.intValue()); parent >= 0; parent = tree.getParent(parent)) {
                    parentId = new MemberID(parent);

                    AcctMbrInfo parentInfo = getAcctMbrInfo(infos, parentId, ctx);
                    if (!isBalance(parentInfo.behavior)) {
                        Object[] args = new Object[] { ctx.getMbr(mbrId).getCode(), mbrId, ctx.getMbr(parentId).getCode(),
                                parentId, ctx.getHier(hierId).getCode(), hierId, mbrInfo.behavior, "Balance", mbrInfo.type };
                        ValidationAdvice advice = new ValidationAdvice((byte) 2, "HierAcctAncestor.fmt",
                                args);
                        ctx.getResult().addHierarchyAdvice(advice);
                    } else if (AccountUtil.isComplexXrateType(parentInfo.xrateType)) {
                        Object[] args = new Object[] { ctx.getMbr(mbrId).getCode(), mbrId, ctx.getMbr(parentId).getCode(),
                                parentId, ctx.getHier(hierId).getCode(), hierId, "Balance", "Balance" };
                        ValidationAdvice advice = new ValidationAdvice((byte) 2, "HierAcctAncCplx.fmt",
                                args);
                        ctx.getResult().addHierarchyAdvice(advice);
                    }
                }

                // A Balance account with a complex rate type must be a leaf, and having any
                // children gives HierCplxAcctChild.
                if (AccountUtil.isComplexXrateType(mbrInfo.xrateType)) {
                    if (tree.getChildrenList(mbrId.intValue()).size() > 0) {
                        Object[] args = new Object[] { ctx.getMbr(mbrId).getCode(), mbrId, ctx.getHier(hierId).getCode(),
                                hierId, "Balance" };
                        ValidationAdvice advice = new ValidationAdvice((byte) 2, "HierCplxAcctChild.fmt",
                                args);
                        ctx.getResult().addHierarchyAdvice(advice);
                    }
                }
            } else if (isFlow(mbrInfo.behavior)) {
                // Same as the Balance rules, with Flow as the required ancestor behavior.
                for (int parent = tree.getParent(mbrId.intValue()); parent >= 0; parent = tree.getParent(parent)) {
                    parentId = new MemberID(parent);

                    AcctMbrInfo parentInfo = getAcctMbrInfo(infos, parentId, ctx);
                    if (!isFlow(parentInfo.behavior)) {
                        Object[] args = new Object[] { ctx.getMbr(mbrId).getCode(), mbrId, ctx.getMbr(parentId).getCode(),
                                parentId, ctx.getHier(hierId).getCode(), hierId, mbrInfo.behavior, "Flow", mbrInfo.type };
                        ValidationAdvice advice = new ValidationAdvice((byte) 2, "HierAcctAncestor.fmt",
                                args);
                        ctx.getResult().addHierarchyAdvice(advice);
                    } else if (AccountUtil.isComplexXrateType(parentInfo.xrateType)) {
                        Object[] args = new Object[] { ctx.getMbr(mbrId).getCode(), mbrId, ctx.getMbr(parentId).getCode(),
                                parentId, ctx.getHier(hierId).getCode(), hierId, "Flow", "Flow" };
                        ValidationAdvice advice = new ValidationAdvice((byte) 2, "HierAcctAncCplx.fmt",
                                args);
                        ctx.getResult().addHierarchyAdvice(advice);
                    }
                }

                if (AccountUtil.isComplexXrateType(mbrInfo.xrateType)) {
                    if (tree.getChildrenList(mbrId.intValue()).size() > 0) {
                        Object[] args = new Object[] { ctx.getMbr(mbrId).getCode(), mbrId, ctx.getHier(hierId).getCode(),
                                hierId, "Flow" };
                        ValidationAdvice advice = new ValidationAdvice((byte) 2, "HierCplxAcctChild.fmt",
                                args);
                        ctx.getResult().addHierarchyAdvice(advice);
                    }
                }
            } else if (isHybrid(mbrInfo.behavior) || isCTA(mbrInfo.behavior)) {
                // Hybrid and CTA accounts need Balance ancestors. They are reported if they have
                // children, whatever their rate type.
                for (int parent = tree.getParent(mbrId.intValue()); parent >= 0; parent = tree.getParent(parent)) {
                    parentId = new MemberID(parent);

                    AcctMbrInfo parentInfo = getAcctMbrInfo(infos, parentId, ctx);
                    if (!isBalance(parentInfo.behavior)) {
                        Object[] args = new Object[] { ctx.getMbr(mbrId).getCode(), mbrId, ctx.getMbr(parentId).getCode(),
                                parentId, ctx.getHier(hierId).getCode(), hierId, mbrInfo.behavior, "Balance", mbrInfo.type };
                        ValidationAdvice advice = new ValidationAdvice((byte) 2, "HierAcctAncestor.fmt",
                                args);
                        ctx.getResult().addHierarchyAdvice(advice);
                    } else if (AccountUtil.isComplexXrateType(parentInfo.xrateType)) {
                        Object[] args = new Object[] { ctx.getMbr(mbrId).getCode(), mbrId, ctx.getMbr(parentId).getCode(),
                                parentId, ctx.getHier(hierId).getCode(), hierId, mbrInfo.behavior, "Flow" };
                        ValidationAdvice advice = new ValidationAdvice((byte) 2, "HierAcctAncCplx.fmt",
                                args);
                        ctx.getResult().addHierarchyAdvice(advice);
                    }
                }

                if (tree.getChildrenList(mbrId.intValue()).size() > 0) {
                    Object[] args = new Object[] { ctx.getMbr(mbrId).getCode(), mbrId, ctx.getHier(hierId).getCode(), hierId,
                            mbrInfo.behavior };
                    ValidationAdvice advice = new ValidationAdvice((byte) 2, "HierAcctChild.fmt", args);
                    ctx.getResult().addHierarchyAdvice(advice);
                }
            } else if (isNonFreq(mbrInfo.behavior)) {
                // A getParent result of zero or more means the account has a parent, which
                // NonFrequency accounts may not have.
                if (tree.getParent(mbrId.intValue()) >= 0) {
                    Object[] args = new Object[] { ctx.getMbr(mbrId).getCode(), mbrId, ctx.getHier(hierId).getCode(), hierId,
                            mbrInfo.behavior };
                    ValidationAdvice advice = new ValidationAdvice((byte) 2, "HierAcctParent.fmt", args);
                    ctx.getResult().addHierarchyAdvice(advice);
                }

                if (tree.getChildrenList(mbrId.intValue()).size() > 0) {
                    Object[] args = new Object[] { ctx.getMbr(mbrId).getCode(), mbrId, ctx.getHier(hierId).getCode(), hierId,
                            mbrInfo.behavior };
                    ValidationAdvice advice = new ValidationAdvice((byte) 2, "HierAcctChild.fmt", args);
                    ctx.getResult().addHierarchyAdvice(advice);
                }
            }
        }
    }

    /**
     * Checks the top of an organization hierarchy: exactly one root, a root coded ALL, an EXT
     * child under ALL, and no children under EXT. Both the root count and the ALL search read the
     * tree's root list.
     */
    private void validateIntOrgHier(HierarchyID hierId, ValidationContext ctx) {
        HashMap mbrs = ctx.getMbrs();
        FastRelationshipTree tree = hierTreeFactory.getFRT(hierId, true, ctx.getAsof());

        List root = tree.getRootList();
        // Any root count other than one is reported with the count, so two roots give a count of 2
        // even when one of them is ALL.
        if (root.size() != 1) {
            Object[] args = new Object[] { ctx.getHier(hierId).getCode(), hierId, ctx.getDimType().getCode(),
                    new Integer(root.size()), "ALL" };
            ValidationAdvice advice = new ValidationAdvice((byte) 2, "HierIntOrgTopLevelCnt.fmt", args);
            ctx.getResult().addHierarchyAdvice(advice);
        }
        Integer mbrAllInt = null;
        for (Iterator it = root.iterator(); it.hasNext();) {
            Integer topLvlMbrInt = (Integer) it.next();
            // A root missing from the dimension's member map is already reported by validateHier,
            // so it is skipped here.
            Member mbrTopLvl = (Member) mbrs.get(new MemberID(topLvlMbrInt.intValue()));
            if (mbrTopLvl != null && mbrTopLvl.getCode().equals("ALL"))
                mbrAllInt = topLvlMbrInt;
        }
        if (mbrAllInt == null) {
            Object[] args = new Object[] { ctx.getHier(hierId).getCode(), hierId, ctx.getDimType().getCode(), "ALL" };
            ValidationAdvice advice = new ValidationAdvice((byte) 2, "HierIntOrgTopLevelAll.fmt", args);
            ctx.getResult().addHierarchyAdvice(advice);
        } else if (root.size() == 1) {
            Integer mbrExtInt = null;
            List mbrAllChildren = tree.getChildrenList(mbrAllInt);
            for (Iterator it = mbrAllChildren.iterator(); it.hasNext();) {

                Integer mbrInt = (Integer) it.next();
                Member mbr = (Member) mbrs.get(new MemberID(mbrInt.intValue()));
                // EXT is found by exact code among ALL's direct children only, so an EXT deeper in
                // the tree does not count.
                if (mbr != null && mbr.getCode().equals("EXT"))
                    mbrExtInt = mbrInt;
            }
            if (mbrExtInt == null) {
                Object[] args = new Object[] { ctx.getHier(hierId).getCode(), hierId, ctx.getDimType().getCode(), "EXT",
                        "ALL" };
                ValidationAdvice advice = new ValidationAdvice((byte) 2, "HierIntOrgTopLevelExt.fmt", args);
                ctx.getResult().addHierarchyAdvice(advice);
            } else {
                List mbrExtChildren = tree.getChildrenList(mbrExtInt);
                // EXT must be a leaf; any child gives HierIntOrgTopLevelExtChild.
                if (!mbrExtChildren.isEmpty()) {
                    Object[] args = new Object[] { ctx.getHier(hierId).getCode(), hierId, ctx.getDimType().getCode(),
                            "EXT", "EXT" };
                    ValidationAdvice advice = new ValidationAdvice((byte) 2,
                            "HierIntOrgTopLevelExtChild.fmt", args);
                    ctx.getResult().addHierarchyAdvice(advice);
                }
            }
        }
    }

    /**
     * Returns the cached info for a member, building it from the context's property values on
     * first request. Each member's values are therefore scanned once per account hierarchy check.
     */
    private AcctMbrInfo getAcctMbrInfo(Map map, MemberID mbrId, ValidationContext ctx) {
        AcctMbrInfo mbrInfo = (AcctMbrInfo) map.get(mbrId);
        if (mbrInfo == null) {
            mbrInfo = new AcctMbrInfo(mbrId, ctx);
            map.put(mbrId, mbrInfo);
        }
        return mbrInfo;
    }

    /**
     * Behavior, exchange rate type and account type of one account, kept as raw property values.
     * Each stays null when the member has no such value, and the last matching value wins if a
     * property repeats.
     */
    private static class AcctMbrInfo {
        Object behavior = null;
        Object xrateType = null;
        Object type = null;

        AcctMbrInfo(MemberID mbrId, ValidationContext ctx) {
            MemberPropertyValue[] mpvs = ctx.getMPVs(mbrId);

            int behaviorPropId = PropertyUtil.getAccountBehaviorId().intValue();
            int xrateTypePropId = PropertyUtil.getAccountXRateTypeId().intValue();
            int typePropId = PropertyUtil.getAccountTypeId().intValue();

            for (int i = 0; i < mpvs.length; i++) {
                MemberPropertyValue mpv = mpvs[i];

                if (mpv.getPropId() == behaviorPropId)
                    behavior = mpv.getValue();
                else if (mpv.getPropId() == xrateTypePropId)
                    xrateType = mpv.getValue();
                else if (mpv.getPropId() == typePropId)
                    type = mpv.getValue();
            }
        }
    }

    /**
     * Exact, case-sensitive match against "Balance". null gives false, and a non-String value
     * would throw ClassCastException. The other is* helpers follow the same pattern with their own
     * literal.
     */
    public static boolean isBalance(Object val) {
        if (val == null)
            return false;

        String s = (String) val;
        return s.equals("Balance");
    }

    /**
     * Matches "Hybrid" only; used both for member source-account rules and for hierarchy rules.
     */
    public static boolean isHybrid(Object val) {
        if (val == null)
            return false;

        String s = (String) val;
        String s1 = "Hybrid";
        return s.equals(s1);
    }

    /**
     * Matches "NonFrequency" only; in this class only the account hierarchy check uses it.
     */
    public static boolean isNonFreq(Object val) {
        if (val == null)
            return false;

        String s = (String) val;
        String s1 = "NonFrequency";
        return s.equals(s1);
    }

    /**
     * Matches "Flow" only; a Flow value is an allowed source for Hybrid accounts but not for CTA
     * accounts.
     */
    public static boolean isFlow(Object val) {
        if (val == null)
            return false;

        String s = (String) val;
        String s1 = "Flow";
        return s.equals(s1);
    }

    /**
     * Matches "CTA" only; it selects the CTA source-account and rate-type rules in
     * validateAcctMbr.
     */
    public static boolean isCTA(Object val) {
        if (val == null)
            return false;

        String s = (String) val;
        String s1 = "CTA";
        return s.equals(s1);
    }
}
