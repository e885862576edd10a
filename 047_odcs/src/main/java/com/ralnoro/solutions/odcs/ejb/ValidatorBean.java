/*
 * Validates one dimension as of a point in time, together with its hierarchies, members and member
 * property values, and records every problem as an ERROR or WARNING advice in a ValidationResult
 * instead of throwing. Each public overload finds the dimension, and in two overloads a chosen set
 * of hierarchies, then builds a ValidationContext and passes it to the private validate. That
 * method checks hierarchies first and members second. Member checks compare property values with
 * fixed allowed-value sets and then branch on the dimension's role (time, account or intercompany
 * org). Hierarchy checks test the parent/child rows for structure and then apply rules for the
 * same three roles. The context is the one store shared by every step: it holds the members, their
 * property values, the special properties, the date format and the result being built.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.ValidateOptions;
import com.ralnoro.solutions.odcs.client.ValidationAdvice;
import com.ralnoro.solutions.odcs.client.ValidationResult;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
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
import com.ralnoro.solutions.odcs.ejb.interfaces.ValidatorInterface;
import com.ralnoro.solutions.odcs.util.AccountUtil;
import com.ralnoro.solutions.odcs.util.PropertyUtil;
import com.ralnoro.solutions.odcs.util.ValidationContext;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.CollectionUtil;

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

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered as a Spring singleton service. Each public call joins an existing transaction or
 * starts one, rolls back on any Exception and times out after 600 seconds.
 */
@Service("odcs.validatorService")
@Scope("singleton")
@Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class, timeout = 600)
public class ValidatorBean  extends ODCSBaseBean implements ValidatorInterface {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Allowed-value sets, filled once in the static block below and only read after that. Every
	 * validation call on the singleton therefore checks against the same values. Matching uses
	 * String equals, so the values are case-sensitive.
	 */
	private static final Set acctBehaviors;
    private static final Set acctXrates;
    private static final Set acctTypes;
    private static final Set rollForwardMethods;
    private static final Set basisDatas;
    private static final Set balanceTypes;
    private static final Set timeLevels;
    
    static { 
        // Values allowed for the AccountBehavior property. The same five strings drive the
        // branches in validateAcctMbr and validateAcctHier through the isBalance, isFlow,
        // isHybrid, isCTA and isNonFreq helpers at the end of the class.
        acctBehaviors = new HashSet(5);
        acctBehaviors.add("Balance");
        acctBehaviors.add("CTA");
        acctBehaviors.add("Flow");
        acctBehaviors.add("Hybrid");
        acctBehaviors.add("NonFrequency");
        
        acctXrates = new HashSet(8);
        acctXrates.add("Custom1");
        acctXrates.add("Custom2");
        acctXrates.add("Derived");
        acctXrates.add("Historic");
        acctXrates.add("None");
        acctXrates.add("PeriodAverage");
        acctXrates.add("PeriodClose");
        acctXrates.add("PeriodOpen");
        
        acctTypes = new HashSet(10);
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
        
        // Three entries come from PropertyConstants and three are literals. All six are matched as
        // plain strings in validateMPV.
        rollForwardMethods = new HashSet(6);
        rollForwardMethods.add("LTBOP");
        rollForwardMethods.add("LTBOY");
        rollForwardMethods.add(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTD);
        rollForwardMethods.add(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_PA);
        rollForwardMethods.add("YTBOP");
        rollForwardMethods.add(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_YTD);
        
        // BasisData values are checked one token at a time, because the property holds a
        // comma-separated list (see validateMPV).
        basisDatas = new HashSet(4);
        basisDatas.add("Adj");
        basisDatas.add("BaseForm");
        basisDatas.add("Elim");
        basisDatas.add("TotalAfterImport");
        
        balanceTypes = new HashSet(2);
        balanceTypes.add("Credit");
        balanceTypes.add("Debit");
        
        // Built from PeriodTypeName.ALL, so the allowed time levels follow that list with no edit
        // here. The Level check in validateMPV applies this set only to time dimensions.
        timeLevels = new HashSet(PeriodTypeName.ALL.length);
        for (int i = 0; i < PeriodTypeName.ALL.length; i++)
            timeLevels.add(PeriodTypeName.ALL[i].getKey());
    }
    
    public ValidationResult validate(String dimCd, ValidateOptions options) {
        // When options is null the current transaction time is used. Otherwise the caller's as-of
        // value is converted by the inherited getTimestamp. Every later lookup in this call uses
        // the same instant.
        Timestamp asof = options == null? Now.getTimestamp() : getTimestamp( options.getAsof() );
        ValidationContext ctx = new ValidationContext(asof);
        DimensionFactory df = DimensionFactory.getInstance();
        // Looks the dimension up by code. If nothing is found, one DimMissing error is returned
        // and no hierarchy or member checks run. No setHiers call is made here, so the hierarchies
        // checked are whatever the context supplies once the dimension is set.
        Dimension dim = df.find(dimCd, asof);
        if (dim == null) {
            ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "DimMissing.fmt", new Object[] {dimCd});
            ctx.getResult().addDimensionAdvice(advice);
            return ctx.getResult();
        }
        ctx.setDim(dim);
        validate(dim, ctx);
        return ctx.getResult();
    }
    
    public ValidationResult validate(DimensionID dimId, ValidateOptions options) {
        Timestamp asof = options == null? Now.getTimestamp() : getTimestamp( options.getAsof() );
        ValidationContext ctx = new ValidationContext(asof);
        DimensionFactory df = DimensionFactory.getInstance();
        // Same flow as the code overload, but the dimension is fetched by its ID.
        Dimension dim = df.get(dimId, asof);
        if (dim == null) {
            ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "DimMissing.fmt", new Object[] {dimId});
            ctx.getResult().addDimensionAdvice(advice);
            return ctx.getResult();
        }
        ctx.setDim(dim);
        validate(dim, ctx);
        return ctx.getResult();
    }

    /**
     * Restricts validation to the hierarchies named by code. hierCds must not be null, because its
     * length sizes the list.
     */
    public ValidationResult validate(String dimCd, String[] hierCds, ValidateOptions options) {
        Timestamp asof = options == null? Now.getTimestamp() : getTimestamp( options.getAsof() );
        ValidationContext ctx = new ValidationContext(asof);
        
        DimensionFactory df = DimensionFactory.getInstance();
        Dimension dim = df.find(dimCd, asof);
        if (dim == null) {
            ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "DimMissing.fmt", new Object[] {dimCd});
            ctx.getResult().addDimensionAdvice(advice);
            return ctx.getResult();
        }
        ctx.setDim(dim);
        
        List list = new ArrayList(hierCds.length);
        Locator loc = new Locator(asof);
        HierarchyFactory factory = HierarchyFactory.getInstance();
        // The list holds exactly what the factory returns for these codes. Unlike the ID overload,
        // this method adds no advice for a requested code that yields no hierarchy.
        Hierarchy[] hiers = factory.find(new Integer(dim.getIntDimId()), hierCds, loc.getTimestamp());
        int cnt = hiers.length;
        for (int i = 0; i < cnt; i++)
            list.add(hiers[i]);
        ctx.setHiers(list);

        validate(dim, ctx);
        return ctx.getResult();
    }
    
    /**
     * Restricts validation to the given hierarchy IDs. The first ID that resolves to nothing ends
     * the call. For IDs A, B and C with B unknown, the result has one HierMissing advice (filed as
     * dimension advice), and no dimension, hierarchy or member checks run at all.
     */
    public ValidationResult validate(DimensionID dimId, HierarchyID[] hierIds, ValidateOptions options) {
        Timestamp asof = options == null? Now.getTimestamp() : getTimestamp( options.getAsof() );
        ValidationContext ctx = new ValidationContext(asof);
        
        DimensionFactory df = DimensionFactory.getInstance();
        Dimension dim = df.get(dimId, asof);
        if (dim == null) {
            ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "DimMissing.fmt", new Object[] {dimId});
            ctx.getResult().addDimensionAdvice(advice);
            return ctx.getResult();
        }
        ctx.setDim(dim);
        
        List list = new ArrayList(hierIds.length);
        Locator loc = new Locator(asof);
        HierarchyFactory factory = HierarchyFactory.getInstance();
        Hierarchy hier;
        int cnt = hierIds.length;
        for (int i = 0; i < cnt; i++) {
            HierarchyID hierId = hierIds[i];
            hier = factory.get(hierId, loc.getTimestamp());
            if (hier == null) {
                ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "HierMissing.fmt", new Object[] {hierId});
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
     * Shared driver for all public overloads. The dimension must already be set on the context,
     * because getDimType is read immediately. Org-dimension checks run first, then every
     * hierarchy, then every member. One HashSet finds duplicate codes and is cleared between the
     * hierarchy pass and the member pass.
     */
    private void validate(Dimension dim, ValidationContext ctx) {
        HashSet set = new HashSet();
        int role = ctx.getDimType().getRole();
        if (role == DimensionTypeRole.INT_ORG)
            validateOrgDim(ctx);

        Iterator iterator = ctx.getHiers().values().iterator();
        Hierarchy hier;
        while (iterator.hasNext()) {
            hier = (Hierarchy)iterator.next();
            // Validate uniqueness of hierarchy code within a particular dimension
            if (set.add(hier.getCode()) == false) {
                ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "HierDupCode.fmt", new Object[] {hier.getCode()});
                ctx.getResult().addHierarchyAdvice(advice);
            }
        	validateHier(dim, hier, ctx);
        }

        set.clear();
        Member mbr;
        // Members come from the context's member map. The same map is used later for existence
        // checks in validateHier and validateIntOrgHier.
        iterator = ctx.getMbrs().values().iterator();
        while (iterator.hasNext()) {
            mbr = (Member)iterator.next();
            // Validate uniqueness of member code within a particular dimension
            if (set.add(mbr.getCode()) == false) {
                ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "MbrDupCode.fmt", new Object[] {mbr.getCode()});
                ctx.getResult().addMemberAdvice(advice);
            } 
        	validateMbr(mbr, ctx);
        }
    }
    
    /**
     * An org dimension must contain members coded ALL and EXT. The two lookups are independent, so
     * a dimension missing both gets two DimRqrdMbrMissing advices.
     */
    private void validateOrgDim(ValidationContext ctx) {
    	
    	// Should have ALL and EXT members
    	Member mbr;
    	mbr = ctx.getMbr("ALL");
    	if (mbr == null) {
            ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "DimRqrdMbrMissing.fmt", new Object[] {"ALL"});
            ctx.getResult().addDimensionAdvice(advice);
    	}
    	mbr = ctx.getMbr("EXT");
    	if (mbr == null) {
            ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "DimRqrdMbrMissing.fmt", new Object[] {"EXT"});
            ctx.getResult().addDimensionAdvice(advice); 
    	}
    }
    
    /**
     * Validates each property value of the member on its own, then applies the role-specific
     * cross-property rules. The role branches exclude each other. Members of dimensions with other
     * roles get only the per-value checks.
     */
    private void validateMbr(Member mbr, ValidationContext ctx) {
    	MemberPropertyValue mpvs[];
    	
        MemberID mbrId = new MemberID(mbr.getId());
        mpvs = ctx.getMPVs(mbrId);
        
        int cnt = mpvs.length;
        MemberPropertyValue mpv;
        for (int i = 0; i < cnt; i++) {
            mpv = mpvs[i];
            validateMPV(mpv, ctx);
        }
        
        int role = ctx.getDimType().getRole();
        if (role == DimensionTypeRole.TIME)
        	validateTimeMbr(mbr, ctx);
        else if (role == DimensionTypeRole.ACCOUNT)
        	validateAcctMbr(mbr, ctx);
        else if (role == DimensionTypeRole.INT_ORG)
        	validateIntOrgMbr(mbr, ctx);
    }
    
    /**
     * Picks the allowed-value set for this property ID, and the set is tested after the chain.
     * BasisData and time Level are checked inside their own branches. SourceAccounts, start date
     * and end date are only checked in the role methods. Functional currency, reporting entity and
     * any property not named here are not checked at all. The first matching branch wins, so the
     * order of the chain decides which rule applies.
     */
    private void validateMPV(MemberPropertyValue mpv, ValidationContext ctx) {
        final int propId = mpv.getPropId();
        final Object value = mpv.getValue();
        Set valid = null;
        if (propId == PropertyUtil.getAccountBehaviorId().intValue())
            valid = acctBehaviors;
        else if (propId == PropertyUtil.getAccountXRateTypeId().intValue())
            valid = acctXrates;
        else if (propId == PropertyUtil.getAccountTypeId().intValue())
            valid = acctTypes;
        else if (propId == PropertyUtil.getSourceAccountsId().intValue())
            ; // handle this in validateAcctMbr()
        else if (propId == PropertyUtil.getRollForwardMethodId().intValue())
            valid = rollForwardMethods;
        else if (propId == PropertyUtil.getBasisDataId().intValue()) {
            // The value is cast to String and split on commas with no trimming. For "Adj,Elim"
            // both tokens pass. For "Adj, Elim" the second token is " Elim" with a leading space,
            // and it fails. Each bad token adds its own MPVInvalidListValue advice.
            String strings[] = ((String)value).split(",");
            for (int i = 0; i < strings.length; i++) {
                if (!basisDatas.contains(strings[i])) {
                    // The property value's getId() is used as the owning member's ID to look up
                    // the member code for the message.
                    MemberID mbrId = new MemberID(mpv.getId());
                    Object args[] = new Object[] {value, ctx.getMbr(mbrId).getCode(), mbrId,
                                                  "BasisData", new PropertyID(propId),
                                                  CollectionUtil.toString(basisDatas, ", "), strings[i] };
                    ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "MPVInvalidListValue.fmt", args);
                    ctx.getResult().addMPVAdvice(advice);
                }
            }
        }
        else if (ctx.getFunctionalCurrencyProp() != null && propId == ctx.getFunctionalCurrencyProp().getId())
            ; // not validated
        else if (propId == PropertyUtil.getBalanceTypeId().intValue())
            valid = balanceTypes;
        else if (ctx.getReportingEntityProp() != null && propId == ctx.getReportingEntityProp().getId())
            ; // not validated
        else if (ctx.getLevelProp() != null && propId == ctx.getLevelProp().getId()) {
            // Level values are checked against the PeriodTypeName keys only in time dimensions. In
            // other dimensions any Level value passes here.
            if (ctx.getDimType().getRole() == DimensionTypeRole.TIME && !timeLevels.contains(value)) {
                MemberID mbrId = new MemberID(mpv.getId());
                Object args[] = new Object[] { value, ctx.getMbr(mbrId).getCode(), mbrId, 
                                               "Level", new PropertyID(propId),
                                               ArrayUtil.toString(PeriodTypeName.ALL, ", ") };
                ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "MPVInvalidValue.fmt", args);
                ctx.getResult().addMPVAdvice(advice);
            }
        }
        else if (ctx.getStartDateProp() != null && propId == ctx.getStartDateProp().getId())
            ; // handled in validateTimeMbr()
        else if (ctx.getEndDateProp() != null && propId == ctx.getEndDateProp().getId())
            ; // handled in validateTimeMbr()
        
        // Generic membership test for the branches that chose a set. contains uses equals, so
        // "balance" in lower case fails against "Balance", and any non-String value also fails.
        // The message lists the property code and every allowed value.
        if (valid != null) {
            if (!valid.contains(value)) {
                MemberID mbrId = new MemberID(mpv.getId());
                PropertyID propertyId = new PropertyID(propId);
                Object args[] = new Object[] { mpv.getValue(), ctx.getMbr(mbrId).getCode(), mbrId, 
                                               PropertyFactory.getInstance().getCode(propertyId), 
                                               propertyId, 
                                               CollectionUtil.toString(valid, ", ") };
                ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "MPVInvalidValue.fmt", args);
                ctx.getResult().addMPVAdvice(advice);
            }
        }
    }
    
    /**
     * Cross-property rules for account members. First one pass collects the account-specific
     * values; if a property occurs twice, the later value overwrites the earlier one.
     * ExchangeRateType, AccountType and AccountBehavior are each required on their own. The
     * behavior then decides the rest: CTA and Hybrid need valid source accounts, and any other
     * non-null behavior must not carry SourceAccounts.
     */
    private void validateAcctMbr(Member mbr, ValidationContext ctx) {
        MemberID mbrId = new MemberID(mbr.getId());
        Object behavior = null;
        Object xrateType = null;
        Object acctType = null;
        Object srcAccts = null;
        MemberPropertyValue mpv;
        MemberPropertyValue mpvs[];
        int propId;
        int acctBehaviorPropId = PropertyUtil.getAccountBehaviorId().intValue();
        int acctXrateTypePropId = PropertyUtil.getAccountXRateTypeId().intValue();
        int acctTypePropId = PropertyUtil.getAccountTypeId().intValue();
        int srcAcctsPropId = PropertyUtil.getSourceAccountsId().intValue();
        int basisDataPropId = PropertyUtil.getBasisDataId().intValue();
        boolean hasBasisDataMPV = false;
        
        mpvs = ctx.getMPVs(mbrId);
        for (int i = 0; i < mpvs.length; i++) {
            mpv = mpvs[i];
            propId = mpv.getPropId();
            if (propId == acctBehaviorPropId)
                behavior = mpv.getValue();
            else if (propId == acctXrateTypePropId)
                xrateType = mpv.getValue();
            else if (propId == acctTypePropId)
                acctType = mpv.getValue();
            else if (propId == srcAcctsPropId)
                srcAccts = mpv.getValue();
            else if (propId == basisDataPropId)
                hasBasisDataMPV = true;
        }
        
        if (xrateType == null) {
        	Object args[] = new Object[] { mbr.getCode(), 
        								   mbrId, 
        								   "ExchangeRateType",
        								   PropertyUtil.getAccountXRateTypeId() };
            ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "MbrPropValMissing.fmt", args);
            ctx.getResult().addMemberAdvice(advice);
        }
        
        if (acctType == null) {
        	Object args[] = new Object[] { mbr.getCode(), 
        								   mbrId, 
        								   "AccountType",
        								   PropertyUtil.getAccountTypeId() };
            ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "MbrPropValMissing.fmt", args);
            ctx.getResult().addMemberAdvice(advice);
        }

        // When behavior is missing, the whole else-if chain below is skipped. Such a member is
        // never checked for source accounts.
        if (behavior == null) {
        	Object args[] = new Object[] { mbr.getCode(), 
        								   mbrId, 
        								   "AccountBehavior",
        								   PropertyUtil.getAccountBehaviorId() };
            ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "MbrPropValMissing.fmt", args);
            ctx.getResult().addMemberAdvice(advice);
        }
            
        else if (isCTA(behavior)) {
            // A CTA account may not use an exchange rate type that AccountUtil classes as complex
            // or as None. A missing rate type was already reported above and is not reported again
            // here.
            if (xrateType != null && (AccountUtil.isComplexXrateType(xrateType) || AccountUtil.isNoneXrateType(xrateType))) {
                Object args[] = new Object[] { behavior, mbr.getCode(), mbrId, xrateType };
                ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "MPVBadXrateTypeForAcct.fmt", args);
                ctx.getResult().addMemberAdvice(advice);
            }
            
            if    (srcAccts == null){
            	Object args[] = new Object[] { mbr.getCode(), 
            								   mbrId, 
            								   "SourceAccounts",
            								   PropertyUtil.getSourceAccountsId() };
                ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "MbrPropValMissing.fmt", args);
                ctx.getResult().addMemberAdvice(advice);
            }
            else {
                try {
                    // SourceAccounts must be a String that Utils.toMemberIDs can turn into member
                    // IDs. A NumberFormatException from it is caught below and reported with the
                    // same MPVCantParseIds advice as a list that parses to nothing. An empty list
                    // only adds the advice; the loop then has nothing to visit.
                    MemberID mbrIds[] = Utils.toMemberIDs((String)srcAccts);
                    if (mbrIds.length == 0) {
                        Object args[] = new Object[] { srcAccts, mbr.getCode(), mbrId, 
                                                       "SourceAccounts",
                                                       PropertyUtil.getSourceAccountsId() };
                        ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "MPVCantParseIds.fmt", args);
                        ctx.getResult().addMemberAdvice(advice);
                    } 
                    Object srcAcctBehavior;
                    MemberPropertyValue srcMPV, srcMPVs[];
                    // For each source account, the first AccountBehavior value found is used,
                    // thanks to the break. A source with no behavior value is not reported.
                    for (int i = 0; i < mbrIds.length; i++) {
                        srcMPVs = ctx.getMPVs(mbrIds[i]);
                        srcAcctBehavior = null;
                        for (int j = 0; j < srcMPVs.length; j++) {
                            srcMPV = srcMPVs[j];
                            if (srcMPV.getPropId() == acctBehaviorPropId) {
                                srcAcctBehavior = srcMPV.getValue();
                                break;
                            }
                        }
                        // A CTA source must be Balance or Hybrid. For example, a source whose
                        // behavior is "Flow" adds an MPVSrcAcctWrongType advice that names both
                        // accounts and the two accepted behaviors.
                        if (srcAcctBehavior != null && !isBalance(srcAcctBehavior) && !isHybrid(srcAcctBehavior)) {
                            Object args[] = new Object[] { ctx.getMbr(mbrIds[i]).getCode(), mbrIds[i],
                                                           mbr.getCode(), mbrId,
                                                           srcAcctBehavior, "Balance", 
                                                           "Hybrid" };
                            ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "MPVSrcAcctWrongType.fmt", args);
                            ctx.getResult().addMPVAdvice(advice);
                        }
                    }
                }
                catch (NumberFormatException x) {
                    Object args[] = new Object[] { srcAccts, mbr.getCode(), mbrId, 
                            "SourceAccounts",
                            PropertyUtil.getSourceAccountsId() };
                    ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "MPVCantParseIds.fmt", args);
                    ctx.getResult().addMemberAdvice(advice);
                }
            }
            
        }
        		
        else if (isHybrid(behavior)) {
            // A Hybrid account needs a BasisData value to be present. What that value contains is
            // checked in validateMPV, not here.
            if (!hasBasisDataMPV) {
                Property p = ctx.getBasisDataProp();
            	Object args[] = new Object[] { mbr.getCode(), 
            								   mbrId, 
            								   p.getCode(),
            								   new PropertyID(p.getId()) };
                ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "MbrPropValMissing.fmt", args);
                ctx.getResult().addMemberAdvice(advice);
            }
            
            if    (srcAccts == null){
            	Object args[] = new Object[] { mbr.getCode(), 
									   		   mbrId, 
									   		   "SourceAccounts",
									   		   PropertyUtil.getSourceAccountsId() };
                ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "MbrPropValMissing.fmt", args);
                ctx.getResult().addMemberAdvice(advice);
            }  
            else {
                try {
                    // Parsing and reporting work the same as in the CTA branch: a parse failure
                    // and an empty list both give MPVCantParseIds.
                    MemberID mbrIds[] = Utils.toMemberIDs((String)srcAccts);
                    if (mbrIds.length == 0) {
                        Object args[] = new Object[] { srcAccts, mbr.getCode(), mbrId, 
                                                       "SourceAccounts",
                                                       PropertyUtil.getSourceAccountsId() };
                        ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "MPVCantParseIds.fmt", args);
                        ctx.getResult().addMemberAdvice(advice);
                    } 
                    MemberPropertyValue srcMPV, srcMPVs[];
                    Object srcAcctBehavior;
                    for (int i = 0; i < mbrIds.length; i++) {
                        srcMPVs = ctx.getMPVs(mbrIds[i]);
                        srcAcctBehavior = null;
                        // There is no break here, so the last behavior value wins, while the CTA
                        // loop keeps the first. The two give the same answer when a source has one
                        // behavior value.
                        for (int j = 0; j < srcMPVs.length; j++) {
                            srcMPV = srcMPVs[j];
                            if (srcMPV.getPropId() == acctBehaviorPropId) {
                                srcAcctBehavior = srcMPV.getValue();
                            }
                        }
                        // A Hybrid source must be Balance or Flow, which differs from the
                        // Balance-or-Hybrid rule for CTA sources.
                        if (srcAcctBehavior != null && !isBalance(srcAcctBehavior) && !isFlow(srcAcctBehavior)) {
                            Object args[] = new Object[] { ctx.getMbr(mbrIds[i]).getCode(), mbrIds[i],
                                                           mbr.getCode(), mbrId};
                            ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "MPVHybridAcctSrcWrongType.fmt", args);
                            ctx.getResult().addMPVAdvice(advice);
                        }
                    }
                }
                catch (NumberFormatException x) {
                    Object args[] = new Object[] { srcAccts, mbr.getCode(), mbrId, 
                            "SourceAccounts",
                            PropertyUtil.getSourceAccountsId() };
                    ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "MPVCantParseIds.fmt", args);
                    ctx.getResult().addMemberAdvice(advice);
                }
            }
        }  

        else if (srcAccts != null) {
        	Object args[] = new Object[] { mbr.getCode(), 
										   mbrId, 
										   "SourceAccounts",
										   PropertyUtil.getSourceAccountsId() };
            ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.WARNING, "MPVInappropriate.fmt", args);
            ctx.getResult().addMPVAdvice(advice);
        }
    }
    
    /**
     * Time members need a level, a start date and an end date. The context must supply the level,
     * start-date and end-date properties, because their IDs are read at once. A date that fails to
     * parse gets an Invalid advice in the loop and stays null, so it also gets the
     * MbrPropValMissing advice further down. One bad start date therefore produces two advices.
     */
    private void validateTimeMbr(Member mbr, ValidationContext ctx) {
        MemberID mbrId;
        String level = null;
        Date startDate = null;
        Date endDate = null;
        int levelPropId = ctx.getLevelProp().getId();
        int startDatePropId = ctx.getStartDateProp().getId();
        int endDatePropId = ctx.getEndDateProp().getId();
        MemberPropertyValue mpv;
        MemberPropertyValue mpvs[];
        int propId;
        
        mbrId = new MemberID(mbr.getId());
        SimpleDateFormat format = ctx.getDateFormat();
        mpvs = ctx.getMPVs(mbrId);
        for (int i = 0; i < mpvs.length; i++) {
            mpv = mpvs[i];
            propId = mpv.getPropId();
            if (propId == levelPropId) {
                level = (String)mpv.getValue();
                // An unrecognized level only warns. Because level is now non-null, the
                // missing-level error below does not fire for it.
                PeriodTypeName ptn = PeriodTypeName.getPeriodTypeName(level);
                if (ptn == null) {
                    Object args[] = new Object[] { level, mbr.getCode(), mbrId };
                    ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.WARNING, "TimeMbrUnrecognizedLevel.fmt", args);
                    ctx.getResult().addMemberAdvice(advice);
                }
                
            }
            else if (propId == startDatePropId) {
                startDate = parseDate(format, mpv);
                if (startDate == null) {
                    Object args[] = new Object[] { mpv.getValue(), mbr.getCode(), mbrId };
                    ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "TimeMbrInvalidStart.fmt", args);
                    ctx.getResult().addMemberAdvice(advice);
                }
            }
            else if (propId == endDatePropId) {
                endDate = parseDate(format, mpv);
                if (endDate == null) {
                    Object args[] = new Object[] { mpv.getValue(), mbr.getCode(), mbrId };
                    ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "TimeMbrInvalidEnd.fmt", args);
                    ctx.getResult().addMemberAdvice(advice);
                }
            }
        }
        
        if (level == null) {
            Property p = ctx.getLevelProp();
        	Object args[] = new Object[] { mbr.getCode(), 
        								   mbrId, 
        								   p.getCode(),
        								   new PropertyID(p.getId()) };
            ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "MbrPropValMissing.fmt", args);
            ctx.getResult().addMemberAdvice(advice);
        }
        if (startDate == null) {
            Property p = ctx.getStartDateProp();
        	Object args[] = new Object[] { mbr.getCode(), 
        								   mbrId, 
        								   p.getCode(),
        								   new PropertyID(p.getId()) };
            ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "MbrPropValMissing.fmt", args);
            ctx.getResult().addMemberAdvice(advice);
        }
        if (endDate == null) {
            Property p = ctx.getEndDateProp();
        	Object args[] = new Object[] { mbr.getCode(), 
        								   mbrId, 
        								   p.getCode(),
        								   new PropertyID(p.getId()) };
            ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "MbrPropValMissing.fmt", args);
            ctx.getResult().addMemberAdvice(advice);
        }
        // before is strict, so a member whose end date equals its start date passes. The check
        // runs only when both dates parsed.
        if (startDate != null && endDate != null && endDate.before(startDate)) {
        	Object args[] = new Object[] { endDate, mbr.getCode(), mbrId, startDate };
            ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "TimeMbrInvalidStartEnd.fmt", args);
            ctx.getResult().addMemberAdvice(advice);
        }
    }
    
    /**
     * Intercompany org members must carry a functional currency value; only its presence is
     * checked, not its content. The context must supply the functional currency property. Members
     * coded exactly "ALL" or "EXT" are exempt, and the match is case-sensitive.
     */
    private void validateIntOrgMbr(Member mbr, ValidationContext ctx) {
    
    	boolean hasFunctionalCurrency = false;
    	int funcCurrPropId = ctx.getFunctionalCurrencyProp().getId();
        MemberID mbrId = new MemberID(mbr.getId());
        MemberPropertyValue mpv;
        MemberPropertyValue mpvs[];
        int propId;
        
        mpvs = ctx.getMPVs(mbrId);
        for (int i = 0; i < mpvs.length; i++) {
            mpv = mpvs[i];
            propId = mpv.getPropId();
            if (propId == funcCurrPropId) {
            	hasFunctionalCurrency = true;
            }
        }
        // Functional Currency required on all members except "ALL" and "EXT"
        if (hasFunctionalCurrency)
        	;
        else if (mbr.getCode().equals("ALL"))
        	;
        else if (mbr.getCode().equals("EXT"))
        	;
        else {
            Property p = ctx.getFunctionalCurrencyProp();
        	Object args[] = new Object[] { mbr.getCode(), 
        								   mbrId, 
        								   p.getCode(),
        								   new PropertyID(p.getId()) };
            ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "MbrPropValMissing.fmt", args);
            ctx.getResult().addMemberAdvice(advice);
        }
    }

    private void validateHier(Dimension dim, Hierarchy hier, ValidationContext ctx) {
        HierarchyID hierId = new HierarchyID(hier.getId());
        DimensionID dimId = new DimensionID(dim.getId());
        // Parent/child rows are held in a TreeSet, so they are visited in HierarchyMember's own
        // ordering, and rows that compare equal are kept once. The ordinal check below and
        // validateTimeHier treat a change of parent ID as the start of a new sibling group, so
        // they depend on siblings being next to each other in this order.
        TreeSet cps = new TreeSet(Arrays.asList(hierMbrFactory.find(hierId, ctx.getAsof())));
        HierarchyMember cp;
        MemberID mbrId;
        
        // Validate that all child members mentioned in this hierarchy also appear in the dimension
        
        Map mbrs = ctx.getMbrs();
        for (Iterator itr = cps.iterator(); itr.hasNext(); ) {
            cp = (HierarchyMember)itr.next();
            mbrId = new MemberID(cp.getChildId());
            // A child ID with no entry in the dimension's member map adds a HierMbrMissingFromDim
            // advice.
            if (mbrs.get(mbrId) == null) {
                ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "HierMbrMissingFromDim.fmt", new Object[] {mbrId, hier.getCode(), hierId});
                ctx.getResult().addHierarchyAdvice(advice);
            }
        }

        // Validate that the hierarchy doesn't contain duplicate members
        
        HashMap map = new HashMap(cps.size());
        for (Iterator itr = cps.iterator(); itr.hasNext(); ) {
            cp = (HierarchyMember)itr.next();
            mbrId = new MemberID(cp.getChildId());
            if (map.put(mbrId, cp) != null) {
                ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "HierMbrDuplicate.fmt", new Object[] {mbrId, hierId});
                ctx.getResult().addHierarchyAdvice(advice);
                
            }
        }
        
        // Validate that members having the same parent occur in the hierarchy in ascending ordinal order
        // and don't contain duplicate ordinals
        
        int lastParentId = -1;
        // lastParentId starts at -1, so the first row always opens a new sibling group.
        int lastOrdinal = -1;
        int parentId;
        int ordinal;
        for (Iterator itr = cps.iterator(); itr.hasNext(); ) {
            cp = (HierarchyMember)itr.next();
            parentId = cp.getParentId();
            ordinal = cp.getRank();
            // Within a group, ranks must strictly increase. After a bad rank the bar becomes rank
            // + 1. For sibling ranks 1, 3, 3, 5: the second 3 is reported with 3 as the previous
            // ordinal, the bar becomes 4, and 5 then passes.
            if (parentId == lastParentId) {
                if (ordinal > lastOrdinal)
                    lastOrdinal = ordinal;
                else { // ordinal is <= lastOrdinal
                    mbrId = new MemberID(cp.getChildId());
                    Object args[] = new Object[] {new Integer(ordinal), ctx.getMbr(mbrId).getCode(), mbrId, hier.getCode(), hierId, new Integer(lastOrdinal)};
                    ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "HierMbrInvalidOrdinal.fmt", args);
                    ctx.getResult().addHierarchyAdvice(advice);
                    lastOrdinal = ordinal + 1;
                }
            }
            else {
                lastParentId = parentId;
                lastOrdinal = ordinal;
            } 
        }
        
        // Validate that all parent ids of a hierarchy occur also as child ids of it
        // EXCEPT for parent id == root node which does NOT have to be a child of any relationship
        
        for (Iterator itr = cps.iterator(); itr.hasNext(); ) {
            // Root rows are skipped. Every other row's parent must itself appear as a child
            // somewhere in this hierarchy, which is looked up in the child map built above.
            cp = (HierarchyMember)itr.next();
            if (cp.isRoot())
            	continue;
            mbrId = new MemberID(cp.getParentId()); 
            if (map.get(mbrId) == null) {
                ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "HierParentMbrMissingFromHier.fmt", new Object[] {mbrId, hier.getCode(), hierId, new MemberID(cp.getChildId())});
                ctx.getResult().addHierarchyAdvice(advice);
                
            }
        }
        
        // The default member is looked up for this dimension and hierarchy at the context's as-of
        // time.
        HierarchyDefaultMember dfltMbr = dfltMbrFactory.find(dimId, hierId, ctx.getAsof());
        if (dfltMbr == null) {
        	int role;
        	role = ctx.getDimType().getRole();
        	// roles 16 and 15 don't require a default member
        	if (role != DimensionTypeRole.TO_CURRENCY &&
        		role != DimensionTypeRole.RATE_TYPE)
        	{
	            // Every other role requires a default member, and a hierarchy without one adds
	            // HierDefaultMbrNotSet.
	            ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "HierDefaultMbrNotSet.fmt", new Object[] {hier.getCode(), hierId});
	            ctx.getResult().addHierarchyAdvice(advice);
        		
        	}
        }
        else {
            // Validate that hier's default mbr appears in the mbrs of the dim
            MemberID dfltMbrId = new MemberID(dfltMbr.getDefaultMemberId());
            // The default member must exist in the dimension and also appear as a child row of
            // this hierarchy. These are separate checks, so one default member can produce two
            // advices.
            if (mbrs.get(dfltMbrId) == null) {
                ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "HierDefaultMbrMissingFromDim.fmt", new Object[] {dfltMbrId, hierId, dimId});
                ctx.getResult().addHierarchyAdvice(advice);
            }
            // Validate that hier's default mbr appears in the mbrs of the hier
            if (map.get(dfltMbrId) == null) {
                ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "HierDefaultMbrMissingFromHier.fmt", new Object[] {dfltMbrId, hierId, dimId});
                ctx.getResult().addHierarchyAdvice(advice);
            }
        }
        
        // Role-specific hierarchy rules run last, after all the structural checks above.
        int role = ctx.getDimType().getRole();
        if (role == DimensionTypeRole.ACCOUNT)
            validateAcctHier(hierId, cps, ctx);
        else if (role == DimensionTypeRole.INT_ORG)
            validateIntOrgHier(hierId, ctx);
        else if (role == DimensionTypeRole.TIME)
            validateTimeHier(hier, cps, ctx);
    }

    /**
     * Returns null when the value cannot be parsed, so callers treat a bad date like a missing
     * one. DateFormat.parse(String) reads from the start of the text and may leave trailing
     * characters unused. A value that is not a String throws ClassCastException, which is not
     * caught.
     */
    private Date parseDate(SimpleDateFormat format, MemberPropertyValue mpv) {
        try {
            return format.parse((String)mpv.getValue());
        } catch (ParseException x) {
            // ignore
        }
        return null;
    }

    /**
     * Walks the sorted rows once, keeping the current parent's dates and the end date of the
     * previous sibling. It checks three things: a child must not start before its parent starts,
     * must not start before its left sibling ends, and must not end after its parent ends. Every
     * finding here is only a WARNING. A single MemberID object is reused for every lookup and
     * re-pointed with setId before each find.
     */
    private void validateTimeHier(Hierarchy hier, TreeSet cps, ValidationContext ctx) {
        HierarchyID hierId = new HierarchyID(hier.getId());
        MemberPropertyValueFactory.MPVs mpvs = ctx.getMPVs();
        MemberPropertyValue mpv;
        MemberID mutableMbrId = new MemberID();
        int startPropId = ctx.getStartDateProp().getId();
        int endPropId = ctx.getEndDateProp().getId();
        Date start, end, parentStart = null, parentEnd = null, leftSiblingEnd = null;
        HierarchyMember cp;
        MemberID mbrId, parentMbrId, siblingMbrId;
        int lastParentId = -1, leftSiblingMbrId = -1;
        SimpleDateFormat dateFormat = ctx.getDateFormat();
        for (Iterator itr = cps.iterator(); itr.hasNext(); ) {
            cp = (HierarchyMember)itr.next();
            
            // Validate that children have start/end dates within the scope of their parents
            // and don't start before their left sibling ends
    
            if (cp.getParentId() != lastParentId) { // node is first child of a new parent
                // At the first child of a new parent, the sibling state is reset and the parent's
                // dates are loaded. A parent date that is missing or unparsable leaves that bound
                // null, and the matching check is skipped for every child.
                lastParentId = cp.getParentId();
                leftSiblingMbrId = -1;
                leftSiblingEnd = null;
                mutableMbrId.setId(lastParentId);
                mpv = mpvs.find(mutableMbrId, startPropId, null);
                parentStart = mpv == null? null : parseDate(dateFormat, mpv);
                mpv = mpvs.find(mutableMbrId, endPropId, null);
                parentEnd = mpv == null? null : parseDate(dateFormat, mpv);
            }
            
            mutableMbrId.setId(cp.getChildId());
            
            mpv = mpvs.find(mutableMbrId, startPropId, null);
            if (mpv != null) {
                start = parseDate(dateFormat, mpv);
                if (start != null) {
                    if (parentStart != null && start.before(parentStart)) {
                        mbrId = new MemberID(cp.getChildId());
                        parentMbrId = new MemberID(cp.getParentId());
                        Object args[] = new Object[] {start, ctx.getMbr(mbrId).getCode(), mbrId, hier.getCode(), hierId, parentStart, ctx.getMbr(parentMbrId).getCode(), parentMbrId};
                        ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.WARNING, "TimeHierMbrInvalidChildStart.fmt", args);
                        ctx.getResult().addHierarchyAdvice(advice);
                    }
                    // The comparison is strict. If the left sibling ends on 31 January, a child
                    // starting on 31 January passes and one starting on 15 January warns.
                    if (leftSiblingEnd != null && start.before(leftSiblingEnd)) {
                        mbrId = new MemberID(cp.getChildId());
                        siblingMbrId = new MemberID(leftSiblingMbrId);
                        Object args[] = new Object[] {start, ctx.getMbr(mbrId).getCode(), mbrId, hier.getCode(), hierId, leftSiblingEnd, ctx.getMbr(siblingMbrId).getCode(), siblingMbrId};
                        ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.WARNING, "TimeHierMbrInvalidSiblingStart.fmt", args);
                        ctx.getResult().addHierarchyAdvice(advice);
                    }
                }
            }
            
            mpv = mpvs.find(mutableMbrId, endPropId, null);
            if (mpv != null) {
                end = parseDate(dateFormat, mpv);
                // leftSiblingEnd is replaced only when the child has an end-date value; an
                // unparsable one sets it to null. A child with no end-date value leaves the
                // earlier sibling's end in place, so the next child is compared with that earlier
                // sibling.
                leftSiblingEnd = end;
                leftSiblingMbrId = cp.getChildId();
                if (end != null && parentEnd != null && end.after(parentEnd)) {
                    mbrId = new MemberID(cp.getChildId());
                    parentMbrId = new MemberID(cp.getParentId());
                    Object args[] = new Object[] {end, ctx.getMbr(mbrId).getCode(), mbrId, hier.getCode(), hierId, parentEnd, ctx.getMbr(parentMbrId).getCode(), parentMbrId};
                    ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.WARNING, "TimeHierMbrInvalidChildEnd.fmt", args);
                    ctx.getResult().addHierarchyAdvice(advice);
                }
            }
        }
    }
    
    /**
     * Account hierarchy rules, read from the FastRelationshipTree for this hierarchy. For each
     * row's child, its behavior decides which ancestors it may have and whether it may itself be a
     * parent. The infos map caches each member's account properties, so repeated ancestor walks
     * read them only once. A member with a null or unrecognized behavior gets no check here.
     */
    private void validateAcctHier(HierarchyID hierId, Collection cps, ValidationContext ctx) {
        
        FastRelationshipTree tree = hierTreeFactory.getFRT(hierId, ctx.getAsof());
        HashMap infos = new HashMap(cps.size());
        
        MemberID mbrId;
        int parent;
        MemberID parentId;
        AcctMbrInfo mbrInfo, parentInfo;
        for (Iterator itr = cps.iterator(); itr.hasNext(); ) {
            HierarchyMember cp = (HierarchyMember)itr.next();
            mbrId = new MemberID(cp.getChildId());
            mbrInfo = getAcctMbrInfo(infos, mbrId, ctx);
            // A Balance account: each ancestor, followed through getParent until it returns a
            // negative value, must be Balance, and any ancestor with a complex rate type is
            // reported. For a Balance leaf under a Flow parent under a Balance root, one
            // HierAcctAncestor advice names the Flow parent. A Balance account with a complex rate
            // type must also have no children.
            if (isBalance(mbrInfo.behavior)) {
                // Validate that all ancestors are type Balance
                for (parent = tree.getParent(mbrId.intValue()); parent >= 0; parent = tree.getParent(parent)) {
                    parentId = new MemberID(parent);
                    parentInfo = getAcctMbrInfo(infos, parentId, ctx);
                    if (!isBalance(parentInfo.behavior)) {
                        Object args[] = new Object[] { ctx.getMbr(mbrId).getCode(), mbrId,
                                                       ctx.getMbr(parentId).getCode(), parentId, 
                                                       ctx.getHier(hierId).getCode(), hierId,                                
                                                       mbrInfo.behavior, "Balance", mbrInfo.type};
                        ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "HierAcctAncestor.fmt", args);
                        ctx.getResult().addHierarchyAdvice(advice);
                    }
                    else if (AccountUtil.isComplexXrateType(parentInfo.xrateType)) {
                        Object args[] = new Object[] { ctx.getMbr(mbrId).getCode(), mbrId,
                                                       ctx.getMbr(parentId).getCode(), parentId, 
                                                       ctx.getHier(hierId).getCode(), hierId,                                
                                                       "Balance", "Balance"};
                        ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "HierAcctAncCplx.fmt", args);
                        ctx.getResult().addHierarchyAdvice(advice);
                    }
                }

                // Validate that it's not complex and a parent
                if (AccountUtil.isComplexXrateType(mbrInfo.xrateType) && tree.getChildrenList(mbrId.intValue()).size() > 0) {
                	Object args[] = new Object[] { ctx.getMbr(mbrId).getCode(), mbrId, ctx.getHier(hierId).getCode(), hierId, "Balance" };
                    ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "HierCplxAcctChild.fmt", args);
                    ctx.getResult().addHierarchyAdvice(advice);
                }
            }
            
            else if (isFlow(mbrInfo.behavior)) {
                // Validate that all ancestors are type Flow
                for (parent = tree.getParent(mbrId.intValue()); parent >= 0; parent = tree.getParent(parent)) {
                    parentId = new MemberID(parent);
                    parentInfo = getAcctMbrInfo(infos, parentId, ctx);
                    if (!isFlow(parentInfo.behavior)) {
                        Object args[] = new Object[] { ctx.getMbr(mbrId).getCode(), mbrId,
                                                       ctx.getMbr(parentId).getCode(), parentId, 
                                                       ctx.getHier(hierId).getCode(), hierId,                                
                                                       mbrInfo.behavior, "Flow", mbrInfo.type};
                        ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "HierAcctAncestor.fmt", args);
                        ctx.getResult().addHierarchyAdvice(advice);
                    }
                    else if (AccountUtil.isComplexXrateType(parentInfo.xrateType)) {
                        Object args[] = new Object[] { ctx.getMbr(mbrId).getCode(), mbrId,
                                                       ctx.getMbr(parentId).getCode(), parentId, 
                                                       ctx.getHier(hierId).getCode(), hierId,                                
                                                       "Flow", "Flow"};
                        ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "HierAcctAncCplx.fmt", args);
                        ctx.getResult().addHierarchyAdvice(advice);
                    }
                }

                // Validate that it's not complex and a parent
            	if (AccountUtil.isComplexXrateType(mbrInfo.xrateType) && tree.getChildrenList(mbrId.intValue()).size() > 0) {
                	Object args[] = new Object[] { ctx.getMbr(mbrId).getCode(), mbrId, ctx.getHier(hierId).getCode(), hierId, "Flow" };
                    ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "HierCplxAcctChild.fmt", args);
                    ctx.getResult().addHierarchyAdvice(advice);
                }
            }
            
            else if (isHybrid(mbrInfo.behavior) || isCTA(mbrInfo.behavior)) {
                // Validate that all ancestors are type Balance
                for (parent = tree.getParent(mbrId.intValue()); parent >= 0; parent = tree.getParent(parent)) {
                    parentId = new MemberID(parent);
                    parentInfo = getAcctMbrInfo(infos, parentId, ctx);
                    if (!isBalance(parentInfo.behavior)) {
                        Object args[] = new Object[] { ctx.getMbr(mbrId).getCode(), mbrId,
                                                       ctx.getMbr(parentId).getCode(), parentId, 
                                                       ctx.getHier(hierId).getCode(), hierId,                                
                                                       mbrInfo.behavior, "Balance", mbrInfo.type};
                        ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "HierAcctAncestor.fmt", args);
                        ctx.getResult().addHierarchyAdvice(advice);
                    }
                    else if (AccountUtil.isComplexXrateType(parentInfo.xrateType)) {
                        Object args[] = new Object[] { ctx.getMbr(mbrId).getCode(), mbrId,
                                                       ctx.getMbr(parentId).getCode(), parentId, 
                                                       ctx.getHier(hierId).getCode(), hierId,                                
                                                       mbrInfo.behavior, "Flow"};
                        ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "HierAcctAncCplx.fmt", args);
                        ctx.getResult().addHierarchyAdvice(advice);
                    }
                }

                // Validate that it's not a parent
               if (tree.getChildrenList(mbrId.intValue()).size() > 0) {
                	Object args[] = new Object[] { ctx.getMbr(mbrId).getCode(), mbrId, ctx.getHier(hierId).getCode(), hierId, mbrInfo.behavior };
                    ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "HierAcctChild.fmt", args);
                    ctx.getResult().addHierarchyAdvice(advice);
                }
            }

            
            else if (isNonFreq(mbrInfo.behavior)) {
                // Validate that it does not have a parent
                
                if (tree.getParent(mbrId.intValue()) >= 0) {
                	Object args[] = new Object[] { ctx.getMbr(mbrId).getCode(), mbrId, ctx.getHier(hierId).getCode(), hierId, mbrInfo.behavior };
                    ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "HierAcctParent.fmt", args);
                    ctx.getResult().addHierarchyAdvice(advice);
                }
                
                // Validate that it does not have children
                
                if (tree.getChildrenList(mbrId.intValue()).size() > 0) {
                	Object args[] = new Object[] { ctx.getMbr(mbrId).getCode(), mbrId, ctx.getHier(hierId).getCode(), hierId, mbrInfo.behavior };
                    ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "HierAcctChild.fmt", args);
                    ctx.getResult().addHierarchyAdvice(advice);
                }
            }
        }
    }
     
    /**
     * Intercompany org hierarchy rules. There must be exactly one root, and one of the roots must
     * be the member coded ALL. When ALL is the only root, EXT must be a direct child of ALL and
     * have no children. With roots ALL and X, a TopLevelCnt advice is added and the EXT checks are
     * skipped, because they need a single root.
     */
    private void validateIntOrgHier(HierarchyID hierId, ValidationContext ctx) {
        
    	HashMap mbrs = ctx.getMbrs();
        FastRelationshipTree tree = hierTreeFactory.getFRT(hierId, ctx.getAsof());
        
        // Validate that top node is ALL, that EXT is a child of ALL and that EXT has no children.
        List root = tree.getRootList();
        
        // Validate one root only
        if (root.size() != 1) {
            Object args[] = new Object[] { ctx.getHier(hierId).getCode(), hierId, ctx.getDimType().getCode(), new Integer(root.size()), "ALL" };
            ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "HierIntOrgTopLevelCnt.fmt", args);
            ctx.getResult().addHierarchyAdvice(advice);
        }
        
        // Validate root is ALL
        
        Integer mbrAllInt = null;
        Integer topLvlMbrInt;
        Member mbrTopLvl;
        // A root ID that is not in the dimension's member map is passed over; it is not reported
        // here.
        for (Iterator it = root.iterator(); it.hasNext(); ) {
        	topLvlMbrInt = (Integer)it.next();
        	mbrTopLvl = (Member)mbrs.get(new MemberID(topLvlMbrInt.intValue()));
        	if (mbrTopLvl != null && mbrTopLvl.getCode().equals("ALL"))
        		mbrAllInt = topLvlMbrInt;
        }
        if (mbrAllInt == null) {
            Object args[] = new Object[] { ctx.getHier(hierId).getCode(), hierId, ctx.getDimType().getCode(), "ALL" };
            ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "HierIntOrgTopLevelAll.fmt", args);
            ctx.getResult().addHierarchyAdvice(advice);
        }
        
        else {
        	// Only checked when ALL is the single root
        	
        	if (root.size() == 1) {
        		Integer mbrExtInt = null;
        		Member mbr;
        		Integer mbrInt;
        		// Only the direct children of ALL are searched, so an EXT placed deeper in the
        		// tree counts as missing.
        		List mbrAllChildren = tree.getChildrenList(mbrAllInt);
        		for (Iterator it = mbrAllChildren.iterator(); it.hasNext(); ) {
        			mbrInt = (Integer)it.next();
        			mbr = (Member)mbrs.get(new MemberID(mbrInt.intValue()));
        			if (mbr != null && mbr.getCode().equals("EXT"))
        				mbrExtInt = mbrInt;
        		}
        		
        		// Validate EXT is a child of ALL
        		
        		if (mbrExtInt == null) {
                    Object args[] = new Object[] { ctx.getHier(hierId).getCode(), hierId, ctx.getDimType().getCode(), "EXT", "ALL" };
                    ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "HierIntOrgTopLevelExt.fmt", args);
                    ctx.getResult().addHierarchyAdvice(advice);
                }
        		// Validate EXT has no children
        		else {
            		List mbrExtChildren = tree.getChildrenList(mbrExtInt);
            		if (!mbrExtChildren.isEmpty()) {
                        Object args[] = new Object[] { ctx.getHier(hierId).getCode(), hierId, ctx.getDimType().getCode(), "EXT", "EXT" };
                        ValidationAdvice advice = new ValidationAdvice(ValidationAdvice.ERROR, "HierIntOrgTopLevelExtChild.fmt", args);
                        ctx.getResult().addHierarchyAdvice(advice);
            		}
        		}
        	}
        }
    }
    
    /**
     * Lazy cache: the first request for a member builds its AcctMbrInfo from the context and later
     * requests reuse it. The map lives only for one validateAcctHier call.
     */
    private AcctMbrInfo getAcctMbrInfo(Map map, MemberID mbrId, ValidationContext ctx) {
        AcctMbrInfo mbrInfo = (AcctMbrInfo)map.get(mbrId);
        if (mbrInfo == null) {
            mbrInfo = new AcctMbrInfo(mbrId, ctx);
            map.put(mbrId, mbrInfo);
        }
        return mbrInfo;
    }

    /**
     * Snapshot of one account member's behavior, exchange rate type and account type. A property
     * the member lacks stays null, which every is-helper treats as no match.
     */
    private static class AcctMbrInfo {
        Object behavior;
        Object xrateType;
        Object type;
        
        AcctMbrInfo(MemberID mbrId, ValidationContext ctx) {
            behavior = null;
            xrateType = null;
            type = null;
            MemberPropertyValue mpv, mpvs[];
            
            // If a property repeats, the later value overwrites the earlier one, the same rule
            // validateAcctMbr follows.
            mpvs = ctx.getMPVs(mbrId);
            int behaviorPropId = PropertyUtil.getAccountBehaviorId().intValue();
            int xrateTypePropId = PropertyUtil.getAccountXRateTypeId().intValue();
            int typePropId = PropertyUtil.getAccountTypeId().intValue();

            for (int i = 0; i < mpvs.length; i++) {
                mpv = mpvs[i];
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
     * These helpers compare behavior values. Null gives false, a non-String value throws
     * ClassCastException, and otherwise the result is an exact, case-sensitive equals against the
     * behavior name. isBalance, for example, is true only for "Balance".
     */
    public static boolean isBalance(Object val) { 
    	if (val == null)
    		return false;
        String s = (String)val;
        return s.equals("Balance") ? true : false;
    }
    public static boolean isHybrid(Object val) { 
    	if (val == null)
    		return false;
        String s = (String)val;
        return s.equals("Hybrid") ? true : false; 
    }
    public static boolean isNonFreq(Object val) {
       	if (val == null)
    		return false;
    	String s = (String)val;
        return s.equals("NonFrequency") ? true : false; 
    }
    public static boolean isFlow(Object val) { 
    	if (val == null)
    		return false;
       	String s = (String)val;
        return s.equals("Flow") ? true : false; 
    }
    public static boolean isCTA(Object val) { 
    	if (val == null)
    		return false;
       	String s = (String)val;
        return s.equals("CTA") ? true : false; 
    }
}
