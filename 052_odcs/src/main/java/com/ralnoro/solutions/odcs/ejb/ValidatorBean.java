/*
 * Checks one dimension's members, hierarchies and property values as of a single timestamp, and
 * reports every finding as a ValidationAdvice in a ValidationResult instead of throwing. The
 * public validate methods resolve the dimension, and for the second overload a list of
 * hierarchies, then build one ValidationContext that every private check reads from and writes
 * advice into. After the internal-organization checks on the dimension, each hierarchy is checked
 * (membership, duplicates, ordinals, parents, default member, then account or organization tree
 * rules). Each member is then checked (property values, then role-specific required properties).
 * Static sets hold the accepted codes for enumerated properties, and the public is* helpers test
 * account behavior codes.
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
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PropertyConstants;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.HierarchyDefaultMember;
import com.ralnoro.solutions.odcs.data.HierarchyFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.Property;
import com.ralnoro.solutions.odcs.util.AccountUtil;
import com.ralnoro.solutions.odcs.util.PropertyUtil;
import com.ralnoro.solutions.odcs.util.ValidationContext;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Keeps no instance state of its own; each call builds its own ValidationContext, and the static
 * code sets are filled once by the static block and only read afterwards.
 */
public class ValidatorBean extends AbstractStatelessSessionBean
{
    /**
     * Accepted values of the account behavior property. validateMPV compares the whole value with
     * equals, so matching is exact and case-sensitive: "balance" is rejected.
     */
    private static final Set acctBehaviors = new HashSet(5);
    /**
     * Accepted values of the account exchange rate type property, compared as whole Strings in
     * validateMPV.
     */
    private static final Set acctXrates;
    /**
     * Accepted values of the account type property, compared as whole Strings in validateMPV.
     */
    private static final Set acctTypes;
    /**
     * Accepted rollforward method values, taken from PropertyConstants so this set follows those
     * constants.
     */
    private static final Set rollForwardMethods;
    /**
     * Unlike the other sets, each element of a comma-separated basis data value is checked against
     * this set, not the value as a whole.
     */
    private static final Set basisDatas;
    private static final Set balanceTypes;
    /**
     * Accepted Level values, read only while validating a dimension whose role is 11.
     */
    private static final Set timeLevels;
    
    /**
     * Runs once at class load, before any validate call; each initial capacity matches the number
     * of codes added.
     */
    static
    {
        // account behavior codes (alphabetically)
        acctBehaviors.add("Balance");
        acctBehaviors.add("CTA");
        acctBehaviors.add("Flow");
        acctBehaviors.add("Hybrid");
        acctBehaviors.add("NonFrequency");
        
        // account exchange rate types (alphabetically)
        acctXrates = new HashSet(8);
        acctXrates.add("Custom1");
        acctXrates.add("Custom2");
        acctXrates.add("Derived");
        acctXrates.add("Historic");
        acctXrates.add("None");
        acctXrates.add("PeriodAverage");
        acctXrates.add("PeriodClose");
        acctXrates.add("PeriodOpen");
        
        // account types (alphabetically)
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
        
        // rollforward methods (alphabetically)
        rollForwardMethods = new HashSet(6);
        rollForwardMethods.add(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTBOP);
        rollForwardMethods.add(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTBOY);
        rollForwardMethods.add(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTD);
        rollForwardMethods.add(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_PA);
        rollForwardMethods.add(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_YTBOP);
        rollForwardMethods.add(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_YTD);
        
        // basis data members
        basisDatas = new HashSet(4);
        basisDatas.add("Adj");
        basisDatas.add("BaseForm");
        basisDatas.add("Elim");
        basisDatas.add("TotalAfterImport");
        
        // Finance balance types (alphabetically)
        balanceTypes = new HashSet(2);
        balanceTypes.add("Credit");
        balanceTypes.add("Debit");
        
        // time member levels
        timeLevels = new HashSet(PeriodTypeName.ALL.length);
        // Filled from the keys of PeriodTypeName.ALL, so adding a period type there makes its key
        // a valid Level with no change here.
        for (int i = 0; i < PeriodTypeName.ALL.length; i++)
            timeLevels.add(PeriodTypeName.ALL[i].getKey());
    }


    /**
     * Validates the dimension with the hierarchies and members that the context supplies for it,
     * and returns the collected advice.
     */
    public ValidationResult validate(DimensionID dimID, ValidateOptions options, SecurityDTO sdto)
    {
        // The security object goes to ObjectUtil.touch and is not otherwise read by this method.
        ObjectUtil.touch(sdto);
        
        // Null options mean "as of now"; otherwise the as-of value from options is converted once.
        // That single timestamp is used for every lookup below, so all checks see the dimension at
        // the same moment.
        Timestamp asof = (options == null) ? Now.getTimestamp() : getTimestamp(options.getAsof());
        ValidationContext vc = new ValidationContext(asof);
        Dimension dim = dimFactory.get(dimID, asof);
        
        // A missing dimension yields exactly one dimension advice, and the method returns before
        // setDim, so no hierarchy or member check runs.
        if (dim == null)
        {
            ValidationAdvice advice = new ValidationAdvice
                ((byte) 2, "DimMissing.fmt", new Object[] {dimID});
            vc.getResult().addDimensionAdvice(advice);
            return vc.getResult();
        }
        
        // Must come before the private validate, which reads the dimension type, hierarchies and
        // members through the context.
        vc.setDim(dim);
        
        validate(dim, vc);
        return vc.getResult();
    }


    /**
     * Like the first overload, but the hierarchies come from hierIDs and are handed to the context
     * with setHiers. hierIDs must be non-null (size is called unguarded) and must hold only
     * HierarchyID objects, because of the cast below.
     */
    public ValidationResult validate(DimensionID dimID, Collection hierIDs, ValidateOptions options, 
                                     SecurityDTO sdto)
    {
        ObjectUtil.touch(sdto);
        
        Timestamp asof = (options == null) ? Now.getTimestamp() : getTimestamp(options.getAsof());
        ValidationContext vc = new ValidationContext(asof);
        Dimension dim = dimFactory.get(dimID, asof);
        
        if (dim == null)
        {
            ValidationAdvice advice = new ValidationAdvice
                ((byte) 2, "DimMissing.fmt", new Object[] {dimID});
            vc.getResult().addDimensionAdvice(advice);
            return vc.getResult();
        }
        
        vc.setDim(dim);
        
        List hierList = new ArrayList(hierIDs.size());
        // The Locator only supplies the as-of timestamp, so every hierarchy is fetched at the same
        // moment as the dimension.
        Locator locator = new Locator(asof, null);
        HierarchyFactory hierarchyFactory = HierarchyFactory.getInstance();
        
        for (Iterator iter = hierIDs.iterator(); iter.hasNext();)
        {
            HierarchyID hierID = (HierarchyID) iter.next();
            Hierarchy hier = hierarchyFactory.get(hierID, locator.getAsofTimestamp());
            
            // The first unknown hierarchy ends the whole call with only that advice. For ids [h1,
            // unknown, h3], h3 is never looked up and h1 is never validated.
            if (hier == null)
            {
                ValidationAdvice advice = new ValidationAdvice
                    ((byte) 2, "HierMissing.fmt", new Object[] {hierID});
                vc.getResult().addDimensionAdvice(advice);
                return vc.getResult();
            }
            
            hierList.add(hier);
        }
        
        // Set before the private validate so that its hierarchy loop iterates over exactly these
        // hierarchies.
        vc.setHiers(hierList);
        
        validate(dim, vc);
        
        return vc.getResult();
    }


    /**
     * Order of work: dimension-level checks for role 7, then every hierarchy, then every member.
     * All findings accumulate in vc's result, and nothing stops early.
     */
    private void validate(Dimension dim, ValidationContext vc)
    {
        // One set is reused, first for hierarchy codes and then for member codes.
        Set codes = new HashSet();
        
        // role 7: internal organization dimension
        if (vc.getDimType().getRole() == 7)
            validateOrgDim(vc);
        
        // Each repeat of a code after its first use adds one advice, so three hierarchies coded
        // "Main" give two advices. Duplicates are still passed to validateHier.
        for (Iterator iter = vc.getHiers().values().iterator(); iter.hasNext();)
        {
            Hierarchy hier = (Hierarchy) iter.next();
            
            if (!codes.add(hier.getCode()))
            {
                ValidationAdvice advice = new ValidationAdvice
                    ((byte) 2, "HierDupCode.fmt", new Object[] {hier.getCode()});
                vc.getResult().addHierarchyAdvice(advice);
            }
                
            validateHier(dim, hier, vc);
        }
        
        // Cleared so that a member whose code equals a hierarchy code is not reported as a
        // duplicate member.
        codes.clear();
        
        // Member duplicates follow the same rule as hierarchies, and validateMbr runs for every
        // member, duplicates included.
        for (Iterator iter = vc.getMbrs().values().iterator(); iter.hasNext();)
        {
            Member mbr = (Member) iter.next();
            
            if (!codes.add(mbr.getCode()))
            {
                ValidationAdvice advice = new ValidationAdvice
                    ((byte) 2, "MbrDupCode.fmt", new Object[] {mbr.getCode()});
                vc.getResult().addMemberAdvice(advice);
            }
            
            validateMbr(mbr, vc);
        }
    }


    /**
     * Looks up the required members by code. Each one missing gives its own advice, so a dimension
     * with neither ALL nor EXT gets two.
     */
    private void validateOrgDim(ValidationContext vc)
    {
        if (vc.getMbr("ALL") == null)
        {
            ValidationAdvice advice = new ValidationAdvice
                ((byte) 2, "DimRqrdMbrMissing.fmt", new Object[] {"ALL"});
            vc.getResult().addDimensionAdvice(advice);
        }
        
        if (vc.getMbr("EXT") == null)
        {
            ValidationAdvice advice = new ValidationAdvice
                ((byte) 2, "DimRqrdMbrMissing.fmt", new Object[] {"EXT"});
            vc.getResult().addDimensionAdvice(advice);
        }
    }



    /**
     * Runs the generic property-value checks for the member, then the role-specific
     * required-property checks, which fetch the same values from the context again.
     */
    private void validateMbr(Member mbr, ValidationContext vc)
    {
        // The loop below needs getMPVs to return an array, possibly empty, never null.
        MemberPropertyValue[] mpvs = vc.getMPVs(new MemberID(mbr.getId()));
        for (int i = 0; i < mpvs.length; i++)
            validateMPV(mpvs[i], vc);
        
        // Dimensions with a role other than 11, 1 or 7 get only the property-value checks above.
        int dimRole = vc.getDimType().getRole();
        
        // roles: 11 time, 1 accounts, 7 internal organization
        if (dimRole == 11)
            validateTimeMbr(mbr, vc);
        else if (dimRole == 1)
            validateAcctMbr(mbr, vc);
        else if (dimRole == 7)
            validateIntOrgMbr(mbr, vc);
    }


    /**
     * The if-chain selects at most one branch by property id. Enumerated branches only choose
     * enmCodes, and the shared check at the end reports against it. Branches that leave enmCodes
     * null accept any value, and property ids that match no branch are not checked at all.
     */
    private void validateMPV(MemberPropertyValue mpv, ValidationContext vc)
    {
        int propId = mpv.getPropId();
        Object value = mpv.getValue();
        Set enmCodes = null;
        
        // Account property ids come from PropertyUtil on every call and are compared as ints. The
        // context-based properties further down are guarded against being absent from the context.
        if (propId == PropertyUtil.getAccountBehaviorId().intValue())
        {
            enmCodes = acctBehaviors;
        } 
        else if (propId == PropertyUtil.getAccountXRateTypeId().intValue())
        {
            enmCodes = acctXrates;
        }
        else if (propId == PropertyUtil.getAccountTypeId().intValue())
        {
            enmCodes = acctTypes;
        }
        else if (propId == PropertyUtil.getSourceAccountsId().intValue())
        {
            // no-op
        }
        else if (propId == PropertyUtil.getRollForwardMethodId().intValue())
        {
            enmCodes = rollForwardMethods;      
        }
        else if (propId == PropertyUtil.getBasisDataId().intValue())
        {
            // The value is cast to String, so basis data must be stored as a String. The split
            // does not trim: "Adj,Elim" passes, "Adj, Elim" fails on " Elim", and "Adj,Foo,Bar"
            // gives two advices, one for each unknown piece.
            String listStr = (String) value;
            String[] slStrs = listStr.split(",");

            for (int i = 0; i < slStrs.length; i++)
            {
                if (!basisDatas.contains(slStrs[i]))
                {
                    // The member is found through the value's own id. The message carries the
                    // whole value, the member code and id, a fixed property label, the property
                    // id, the allowed list and the offending piece.
                    MemberID mid = new MemberID(mpv.getId());
                    Object[] parms = {value, vc.getMbr(mid).getCode(), mid, 
                        "BasisData", new PropertyID(propId), CollectionUtil.toString(basisDatas, ", "), slStrs[i]};
                    ValidationAdvice advice = new ValidationAdvice
                        ((byte) 2, "MPVInvalidListValue.fmt", parms);
                    vc.getResult().addMPVAdvice(advice);
                }
            }
        }
        else if ((vc.getFunctionalCurrencyProp() != null) && 
                 (propId == vc.getFunctionalCurrencyProp().getId()))
        {
            // no-op
        }
        else if (propId == PropertyUtil.getBalanceTypeId().intValue())
        {
            enmCodes = balanceTypes;
        }
        else if ((vc.getReportingEntityProp() != null) &&
                 (propId == vc.getReportingEntityProp().getId()))
        {
            // no-op, can put any value here for now
        }
        else if ((vc.getLevelProp() != null) && (propId == vc.getLevelProp().getId()))
        {
            // Level values are checked only in a time dimension (role 11); in any other dimension
            // the Level property accepts anything.
            if ((vc.getDimType().getRole() == 11) && !timeLevels.contains(value))
            {
                MemberID mid = new MemberID(mpv.getId());
                Object[] parms = {value, vc.getMbr(mid).getCode(), mid, 
                    "Level", new PropertyID(propId), ArrayUtil.toString(PeriodTypeName.ALL, ", ")};
                ValidationAdvice advice = new ValidationAdvice
                    ((byte) 2, "MPVInvalidValue.fmt", parms);
                vc.getResult().addMPVAdvice(advice);
            }
        }
        else if (((vc.getStartDateProp() != null) && (propId == vc.getStartDateProp().getId())) ||
                 ((vc.getEndDateProp() != null) && (propId == vc.getEndDateProp().getId())))
        {
            // no-op
        }
        
        // HashSet.contains uses equals, so the value must be an equal String. A null value is
        // never contained and is therefore reported. A value of another type, such as an Integer,
        // is also reported.
        if ((enmCodes != null) && !enmCodes.contains(value))
        {
            MemberID mid = new MemberID(mpv.getId());
            PropertyID pid = new PropertyID(propId);
            // The property code here comes from propFactory, while the basis data and Level
            // messages above use fixed labels.
            Object[] objs = {mpv.getValue(), vc.getMbr(mid).getCode(), mid,
                propFactory.getCode(pid), pid,
                CollectionUtil.toString(enmCodes, ", ")};
            ValidationAdvice advice = new ValidationAdvice
                ((byte) 2, "MPVInvalidValue.fmt", objs);
            vc.getResult().addMPVAdvice(advice);
        }
    }
    
    
    /**
     * Used only to exempt role-16 dimensions from the missing-default-member advice in
     * validateHier.
     */
    private boolean isToCurrency(DimensionType dimType)
    {
        // role 16: to-currency dimension
        return dimType.getRole() == 16;
    }


    /**
     * Enforces required account properties and the source-account rules that depend on the
     * member's behavior. The rule applied is chosen by the behavior value, with CTA, Hybrid and
     * all other behaviors handled separately.
     */
    private void validateAcctMbr(Member mbr, ValidationContext vc)
    {
        MemberID mid = new MemberID(mbr.getId());
        // Null means the member has no value for that property. If a property appears more than
        // once, the last value in the array is kept.
        Object beh = null;
        Object xrate = null;
        Object type = null;
        Object srcAccts = null;
        int behId = PropertyUtil.getAccountBehaviorId().intValue();
        int xrateId = PropertyUtil.getAccountXRateTypeId().intValue();
        int typeId = PropertyUtil.getAccountTypeId().intValue();
        int srcAcctsId = PropertyUtil.getSourceAccountsId().intValue();
        int dataId = PropertyUtil.getBasisDataId().intValue();
        // Only the presence of basis data matters here; its content is checked in validateMPV.
        boolean hasDataId = false;

        MemberPropertyValue[] mpvs = vc.getMPVs(mid);
        
        for (int i = 0; i < mpvs.length; i++)
        {
            MemberPropertyValue mpv = (MemberPropertyValue) mpvs[i];
            
            if (mpv.getPropId() == behId)
                beh = mpv.getValue();
            else if (mpv.getPropId() == xrateId)
                xrate = mpv.getValue();
            else if (mpv.getPropId() == typeId)
                type = mpv.getValue();
            else if (mpv.getPropId() == srcAcctsId)
                srcAccts = mpv.getValue();
            else if (mpv.getPropId() == dataId)
                hasDataId = true;
        }

        // all accounts must have exch rate type, account type, and account behavior
        
        if (xrate == null)
        {
            // Each missing required property gives its own advice, so an account with none of the
            // three gets three advices.
            Object[] parms = {mbr.getCode(), mid, "ExchangeRateType",
                PropertyUtil.getAccountXRateTypeId()};
            ValidationAdvice advice = new ValidationAdvice
                ((byte) 2, "MbrPropValMissing.fmt", parms);
            vc.getResult().addMemberAdvice(advice);
        }
            
        if (type == null)
        {
            Object[] parms = {mbr.getCode(), mid, "AccountType",
                PropertyUtil.getAccountTypeId()};
            ValidationAdvice advice = new ValidationAdvice
                ((byte) 2, "MbrPropValMissing.fmt", parms);
            vc.getResult().addMemberAdvice(advice);
        }
            
        // With no behavior, none of the behavior-specific checks below run, even when source
        // accounts are set.
        if (beh == null)
        {
            Object[] parms = {mbr.getCode(), mid, "AccountBehavior",
                PropertyUtil.getAccountBehaviorId()};
            ValidationAdvice advice = new ValidationAdvice
                ((byte) 2, "MbrPropValMissing.fmt", parms);
            vc.getResult().addMemberAdvice(advice);
        }
        else if (isCTA(beh))
        {
            // accounts with CTA behavior cannot use a complex or none exchange rate type
            if (xrate != null &&
                    (AccountUtil.isComplexXrateType(xrate) || 
                            AccountUtil.isNoneXrateType(xrate))) 
            {
                // Only tested when an exchange rate type exists, because a missing one was already
                // reported above.
                Object[] parms = {beh, mbr.getCode(), mid, xrate};
                ValidationAdvice advice = new ValidationAdvice
                    ((byte) 2, "MPVBadXrateTypeForAcct.fmt", parms);
                vc.getResult().addMemberAdvice(advice);
            }
              
            // all accounts with CTA behavior must have source acct
            if (srcAccts == null)
            {
                // A CTA account without source accounts is reported, and the source list checks
                // are skipped.
                Object[] parms = {mbr.getCode(), mid, "SourceAccounts", PropertyUtil.getSourceAccountsId()};
                ValidationAdvice advice = new ValidationAdvice
                    ((byte) 2, "MbrPropValMissing.fmt", parms);
                vc.getResult().addMemberAdvice(advice);
            }
            else
            {           
                // check for source accounts list format errors
                // source accounts must have Balance or Hybrid behavior
                try
                {
                    // The source accounts value must be a String. A NumberFormatException from
                    // parsing and an empty parse result both produce the same MPVCantParseIds
                    // advice.
                    MemberID[] mbrIDs = Utils.toMemberIDs((String) srcAccts);
                    
                    if (mbrIDs.length == 0)
                    {
                        Object[] parms = {srcAccts, mbr.getCode(), mid, 
                            "SourceAccounts", PropertyUtil.getSourceAccountsId()};
                        ValidationAdvice advice = new ValidationAdvice
                            ((byte) 2, "MPVCantParseIds.fmt", parms);
                        vc.getResult().addMemberAdvice(advice);
                    }
                    
                    for (int i = 0; i < mbrIDs.length; i++)
                    {
                        // Each listed source account's values are read from the context. A source
                        // account with no behavior value is not reported.
                        MemberPropertyValue[] srcAcctMpvs = vc.getMPVs(mbrIDs[i]);
                      
                        Object srcBeh = null;
                        
                        // Stops at the first behavior value found for the source account.
                        for (int j = 0; j < srcAcctMpvs.length; j++)
                        {
                            MemberPropertyValue mpv = (MemberPropertyValue) srcAcctMpvs[j];
                          
                            if (mpv.getPropId() == behId)
                            {
                                srcBeh = mpv.getValue();
                                break;
                            }
                        }
                      
                        // CTA sources may be Balance or Hybrid. A Flow source gives one advice
                        // naming the found behavior and the two accepted ones.
                        if (srcBeh != null && !isBalance(srcBeh) && !isHybrid(srcBeh))
                        {
                            Object[] parms = {vc.getMbr(mbrIDs[i]).getCode(), mbrIDs[i], mbr.getCode(), 
                                mid, srcBeh, "Balance", "Hybrid"};
                            ValidationAdvice advice = new ValidationAdvice
                                ((byte) 2, "MPVSrcAcctWrongType.fmt", parms);
                            vc.getResult().addMPVAdvice(advice);
                        }
                    }
                }
                catch (NumberFormatException ex)
                {
                    // Reported at member level with the raw value, as for an empty list, so the
                    // advice does not say which of the two cases occurred.
                    Object[] parms = {srcAccts, mbr.getCode(), mid, 
                        "SourceAccounts", PropertyUtil.getSourceAccountsId()};
                    ValidationAdvice advice = new ValidationAdvice
                        ((byte) 2, "MPVCantParseIds.fmt", parms);
                    vc.getResult().addMemberAdvice(advice);
                }
            }
        } else if (isHybrid(beh))
        {
            // all accounts with Hybrid behavior must have source acct and data ID
            if (!hasDataId)
            {
                // Hybrid accounts need basis data. The property code and id come from the
                // context's basis data property, which therefore must be present when this branch
                // runs.
                Property dataProp = vc.getBasisDataProp();
                Object[] parms = {mbr.getCode(), mid, dataProp.getCode(), new PropertyID(dataProp.getId())};
                ValidationAdvice advice = new ValidationAdvice
                    ((byte) 2, "MbrPropValMissing.fmt", parms);
                vc.getResult().addMemberAdvice(advice);
            }
            
            if (srcAccts == null)
            {
                // A Hybrid account without source accounts is reported, and the source list checks
                // are skipped.
                Object[] parms = {mbr.getCode(), mid, "SourceAccounts", PropertyUtil.getSourceAccountsId()};
                ValidationAdvice advice = new ValidationAdvice
                    ((byte) 2, "MbrPropValMissing.fmt", parms);
                vc.getResult().addMemberAdvice(advice);
            }
            else
            {
                // check for source accounts list format errors
                // MUST ONLY BE Balance or Flow behaviors
                try
                {
                    // Parsed and reported exactly as in the CTA branch above.
                    MemberID[] mbrIDs = Utils.toMemberIDs((String) srcAccts);
                    
                    if (mbrIDs.length == 0)
                    {
                        Object[] parms = {srcAccts, mbr.getCode(), mid, 
                            "SourceAccounts", PropertyUtil.getSourceAccountsId()};
                        ValidationAdvice advice = new ValidationAdvice
                            ((byte) 2, "MPVCantParseIds.fmt", parms);
                        vc.getResult().addMemberAdvice(advice);
                    }
                    
                    for (int i = 0; i < mbrIDs.length; i++)
                    {
                        MemberPropertyValue[] srcAcctMpvs = vc.getMPVs(mbrIDs[i]);
                      
                        Object srcBeh = null;
                        
                        // Unlike the CTA loop, this one has no break, so if several behavior
                        // values exist, the last one is checked.
                        for (int j = 0; j < srcAcctMpvs.length; j++)
                        {
                            MemberPropertyValue mpv = (MemberPropertyValue) srcAcctMpvs[j];
                          
                            if (mpv.getPropId() == behId)
                                srcBeh = mpv.getValue();
                        }
                      
                        // Hybrid sources may be Balance or Flow, the reverse of the CTA rule: a
                        // Hybrid source is rejected here but accepted for CTA, and a Flow source
                        // is accepted here but rejected for CTA.
                        if (srcBeh != null && !isBalance(srcBeh) && !isFlow(srcBeh))
                        {
                            Object[] parms = {vc.getMbr(mbrIDs[i]).getCode(), mbrIDs[i], mbr.getCode(), mid};
                            ValidationAdvice advice = new ValidationAdvice
                                ((byte) 2, "MPVHybridAcctSrcWrongType.fmt", parms);
                            vc.getResult().addMPVAdvice(advice);
                        }
                    }
                }
                catch (NumberFormatException ex)
                {
                    Object[] parms = {srcAccts, mbr.getCode(), mid, 
                        "SourceAccounts", PropertyUtil.getSourceAccountsId()};
                    ValidationAdvice advice = new ValidationAdvice
                        ((byte) 2, "MPVCantParseIds.fmt", parms);
                    vc.getResult().addMemberAdvice(advice);
                }
            }
        } else {
            // advise user that source accounts not appropriate for these accounts
            if (srcAccts != null)
            {
                // Covers Balance, Flow, NonFrequency and any unlisted behavior code. Source
                // accounts there get severity 1, not the 2 used elsewhere, and are filed as
                // property-value advice.
                Object[] params = {mbr.getCode(), mid, "SourceAccounts", PropertyUtil.getSourceAccountsId()};
                ValidationAdvice advice = new ValidationAdvice
                    ((byte) 1, "MPVInappropriate.fmt", params);
                vc.getResult().addMPVAdvice(advice);
            }
        }
    }


    /**
     * Calls getId on the level, start date and end date properties without null checks, so the
     * context must provide all three for a time dimension. Only their presence is checked;
     * validateMPV checks the Level content and accepts any date.
     */
    private void validateTimeMbr(Member mbr, ValidationContext vc)
    {
        boolean hasLevel = false;
        boolean hasStartDate = false;
        boolean hasEndDate = false;
        int levelId = vc.getLevelProp().getId();
        int startId = vc.getStartDateProp().getId();
        int endId = vc.getEndDateProp().getId();
        MemberID mid = new MemberID(mbr.getId());

        MemberPropertyValue[] mpvs = vc.getMPVs(mid);

        for (int i = 0; i < mpvs.length; i++)
        {
            MemberPropertyValue mpv = (MemberPropertyValue) mpvs[i];
            int pid = mpv.getPropId();

            if (pid == levelId)
                hasLevel = true;
            else if (pid == startId)
                hasStartDate = true;
            else if (pid == endId)
                hasEndDate = true;
        }

        // Each missing property gives its own advice, so a member with none gets three.
        if (!hasLevel)
        {
            // time member missing level property value
            Property levelProp = vc.getLevelProp();
            Object[] parms = {mbr.getCode(), mid, levelProp.getCode(), new PropertyID(levelProp.getId())};
            ValidationAdvice advice = new ValidationAdvice
                ((byte) 2, "MbrPropValMissing.fmt", parms);
            vc.getResult().addMemberAdvice(advice);
        }

        if (!hasStartDate)
        {
            // time member missing start date property value
            Property startDateProp = vc.getStartDateProp();
            Object[] parms = {mbr.getCode(), mid, startDateProp.getCode(), new PropertyID(startDateProp.getId())};
            ValidationAdvice advice = new ValidationAdvice
                ((byte) 2, "MbrPropValMissing.fmt", parms);
            vc.getResult().addMemberAdvice(advice);

        }

        if (!hasEndDate)
        {
            // time member missing end date property value
            Property endDateProp = vc.getEndDateProp();
            Object[] parms = {mbr.getCode(), mid, endDateProp.getCode(), new PropertyID(endDateProp.getId())};
            ValidationAdvice advice = new ValidationAdvice
                ((byte) 2, "MbrPropValMissing.fmt", parms);
            vc.getResult().addMemberAdvice(advice);
        }
    }


    /**
     * Calls getFunctionalCurrencyProp().getId() unguarded, so the context must provide that
     * property for an internal organization dimension.
     */
    private void validateIntOrgMbr(Member mbr, ValidationContext vc)
    {
        boolean hasFxCur = false;
        int pid = vc.getFunctionalCurrencyProp().getId();
        MemberID mid = new MemberID(mbr.getId());

        MemberPropertyValue[] mpvs = vc.getMPVs(mid);

        for (int i = 0; i < mpvs.length; i++)
        {
            MemberPropertyValue mpv = (MemberPropertyValue) mpvs[i];

            if (mpv.getPropId() == pid)
            {
                hasFxCur = true;
            }
        }

        // ALL and EXT, the required members checked by validateOrgDim, are exempt; the code
        // comparison is exact and case-sensitive.
        if (!hasFxCur && !(mbr.getCode().equals("ALL") || mbr.getCode().equals("EXT")))
        {
            // internal org member missing functional currency property value
            Property fxCurProp = vc.getFunctionalCurrencyProp();
            Object[] parms = {mbr.getCode(), mid, fxCurProp.getCode(), new PropertyID(fxCurProp.getId())};
            ValidationAdvice advice = new ValidationAdvice
                ((byte) 2, "MbrPropValMissing.fmt", parms);
            vc.getResult().addMemberAdvice(advice);
        }
    }


    /**
     * Runs the generic structural checks on one hierarchy's records as of the context timestamp,
     * then the default member check, then the tree rules for the dimension's role.
     */
    private void validateHier(Dimension dim, Hierarchy hier, ValidationContext vc)
    {
        HierarchyID hierId = new HierarchyID(hier.getId());
        DimensionID dimId = new DimensionID(dim.getId());

        // The TreeSet orders the records by HierarchyMember's natural ordering and keeps only one
        // of any records that compare as equal. Every later pass iterates this same ordered set.
        Collection members = Arrays.asList(hierMbrFactory.find(hierId, vc.getAsof()));
        Set children = new TreeSet(members);
        Map mbrs = vc.getMbrs();

        for (Iterator i = children.iterator(); i.hasNext();)
        {
            HierarchyMember hm = (HierarchyMember) i.next();
            MemberID mid = new MemberID(hm.getChildId());

            // Reports records whose child member is not among the dimension's members.
            if (mbrs.get(mid) == null)
            {
                ValidationAdvice advice = new ValidationAdvice
                    ((byte) 2, "HierMbrMissingFromDim.fmt",
                     new Object[] {mid, hier.getCode(), hierId});
                vc.getResult().addHierarchyAdvice(advice);
            }
        }

        // Maps each child id to its record. It serves duplicate detection, the parent check and
        // the default member check.
        Map childToRecordMap = new HashMap(children.size());

        for (Iterator i = children.iterator(); i.hasNext();)
        {
            HierarchyMember hm = (HierarchyMember) i.next();
            MemberID childId = new MemberID(hm.getChildId());

            // put returns the earlier record, so a second record for the same child adds one
            // advice. If member 42 appears under parents 1 and 2, one advice is added and the map
            // keeps the later record.
            if (childToRecordMap.put(childId, hm) != null)
            {
                ValidationAdvice advice = new ValidationAdvice
                    ((byte) 2, "HierMbrDuplicate.fmt",
                     new Object[] {childId, hierId});
                vc.getResult().addHierarchyAdvice(advice);
            }
        }

        // Holds the parent and ordinal of the previous record in set order, starting at -1 before
        // the first record.
        int currentParent = -1;
        int currentChild = -1;

        for (Iterator i = children.iterator(); i.hasNext();)
        {
            HierarchyMember record = (HierarchyMember) i.next();
            int parent = record.getParentId();
            int child = record.getOrdinal();

            // Each record is compared only with the previous record in set order, so ordinals must
            // strictly increase across consecutive records of one parent. For ordinals 0,1,1 under
            // parent 5, the second 1 is reported with 1 as the last accepted ordinal.
            if (parent == currentParent)
            {
                if (child > currentChild)
                {
                    currentChild = child;
                }
                else
                {
                    MemberID mid = new MemberID(record.getChildId());
                    Object[] parms = {new Integer(child), vc.getMbr(mid).getCode(),
                        mid, hier.getCode(), hierId, new Integer(currentChild)};
                    ValidationAdvice advice = new ValidationAdvice
                        ((byte) 2, "HierMbrInvalidOrdinal.fmt", parms);
                    vc.getResult().addHierarchyAdvice(advice);
                    // After a bad ordinal the expected minimum becomes that ordinal plus one.
                    // Continuing 0,1,1 with 2 then 3: after the second 1 it is 2, so 2 is also
                    // reported and the minimum becomes 3, and 3 is reported as well.
                    currentChild = child + 1;
                }

                continue;
            }

            // A new parent starts a new run with its first ordinal, and no comparison is made.
            currentParent = parent;
            currentChild = child;
        }

        for (Iterator i = children.iterator(); i.hasNext();)
        {
            HierarchyMember hm = (HierarchyMember) i.next();

            // Root records have no parent to look up.
            if (hm.isRoot())
                continue;

            MemberID parentId = new MemberID(hm.getParentId());

            // A parent must itself be the child of some record in this hierarchy. A record with
            // child 7 and parent 3 is reported when no record has child 3.
            if (childToRecordMap.get(parentId) == null)
            {
                ValidationAdvice advice =
                    new ValidationAdvice
                        ((byte) 2, "HierParentMbrMissingFromHier.fmt",
                        new Object[] {parentId, hier.getCode(), hierId, new MemberID(hm.getChildId())} );
                vc.getResult().addHierarchyAdvice(advice);
            }
        }

        // The default member is looked up for this dimension and hierarchy pair at the context
        // timestamp.
        HierarchyDefaultMember dm = dfltMbrFactory.find(dimId, hierId, vc.getAsof());

        if (dm == null)
        {
            // A missing default member is reported for every dimension except role 16
            // (to-currency).
            if (!isToCurrency(vc.getDimType()))
            {
                // hierarchy default member not set
                ValidationAdvice advice = new ValidationAdvice
                    ((byte) 2, "HierDefaultMbrNotSet.fmt", new Object[] {hier.getCode(), hierId});
                vc.getResult().addHierarchyAdvice(advice);
            }
        }
        else
        {
            // hierarchy default member missing from dimension
            MemberID defaultMemberId = new MemberID(dm.getDefaultMemberId());

            // This check and the next run independently, so a default member absent from both the
            // dimension and the hierarchy gives two advices.
            if (mbrs.get(defaultMemberId) == null)
            {
                ValidationAdvice advice = new ValidationAdvice
                    ((byte) 2, "HierDefaultMbrMissingFromDim.fmt",
                     new Object[] {defaultMemberId, hierId, dimId});
                vc.getResult().addHierarchyAdvice(advice);
            }

            // hierarchy default member missing from hierarchy
            if (childToRecordMap.get(defaultMemberId) == null)
            {
                ValidationAdvice advice = new ValidationAdvice
                    ((byte) 2, "HierDefaultMbrMissingFromHier.fmt",
                     new Object[] {defaultMemberId, hierId, dimId});
                vc.getResult().addHierarchyAdvice(advice);
            }
        }

        // Tree rules apply only to account (1) and internal organization (7) dimensions; the other
        // roles get none.
        int dimRole = vc.getDimType().getRole();

        // roles: 1 accounts, 7 internal organization
        if (dimRole == 1)
            validateAcctHier(hierId, children, vc);
        else if (dimRole == 7)
            validateIntOrgHier(hierId, vc);
    }


    /**
     * Checks each account record against the behavior and exchange rate type of its ancestors and
     * the count of its children, using a relationship tree built for the hierarchy at the context
     * timestamp.
     */
    private void validateAcctHier(HierarchyID hierId, Collection mbrHiers, ValidationContext vc)
    {
        // getParent returns a negative value at a root, which ends each ancestor walk below.
        FastRelationshipTree frt =
            hierTreeFactory.getFRT(hierId, true, vc.getAsof());
        // Caches per-member account properties, since an ancestor is revisited once for every
        // descendant.
        Map mbrInfo = new HashMap(mbrHiers.size());

        for (Iterator i = mbrHiers.iterator(); i.hasNext();)
        {
            HierarchyMember mbrHier = (HierarchyMember) i.next();
            MemberID mid = new MemberID(mbrHier.getChildId());
            // Members whose behavior is null or not one of the four codes tested below get no
            // hierarchy checks.
            AcctMbrInfo ammi = getAcctMbrInfo(mbrInfo, mid, vc);

            if (isBalance(ammi.behavior))
            {
                // Have Balance member. All ancestors must be Balance and must not use a complex exchange rate type
                
                // Check parents
                for (int parent = frt.getParent(mid.intValue()); parent >= 0; parent = frt.getParent(parent))
                {
                    // Every ancestor is checked, not only the parent, and each offending ancestor
                    // gives its own advice. In A(Balance) > B(Flow) > C(Balance), for C, B is
                    // reported and A passes.
                    MemberID parentId = new MemberID(parent);
                    AcctMbrInfo ammi2 = getAcctMbrInfo(mbrInfo, parentId, vc);

                    // The complex-rate test applies only to ancestors that have the right
                    // behavior, because it sits in the else branch.
                    if (!isBalance(ammi2.behavior))
                    {
                        Object[] params = {vc.getMbr(mid).getCode(), mid, vc.getMbr(parentId).getCode(),
                            parentId, vc.getHier(hierId).getCode(), hierId, ammi.behavior, "Balance", ammi.type};
                        ValidationAdvice advice = new ValidationAdvice
                            ((byte) 2, "HierAcctAncestor.fmt", params);
                        vc.getResult().addHierarchyAdvice(advice);
                    }
                    else if (AccountUtil.isComplexXrateType(ammi2.xrateType))
                    {
                        Object[] params = {vc.getMbr(mid).getCode(), mid, vc.getMbr(parentId).getCode(),
                            parentId, vc.getHier(hierId).getCode(), hierId, "Balance", "Balance"};
                        ValidationAdvice advice = new ValidationAdvice
                            ((byte) 2, "HierAcctAncCplx.fmt", params);
                        vc.getResult().addHierarchyAdvice(advice);
                    }
                }
                
                // Check properties of self
                if (AccountUtil.isComplexXrateType(ammi.xrateType))
                {
                    // Complex balance member cannot have children
                    if (frt.getChildrenList(mid.intValue()).size() > 0)
                    {
                        // A Balance account with a complex exchange rate type must be a leaf; a
                        // simple-rate Balance account may have children.
                        Object[] parms =
                            {vc.getMbr(mid).getCode(), mid, vc.getHier(hierId).getCode(),
                             hierId, "Balance"};
                        ValidationAdvice advice = new ValidationAdvice
                            ((byte) 2, "HierCplxAcctChild.fmt", parms);
                        vc.getResult().addHierarchyAdvice(advice);
                    }
                }
            }
            else if (isFlow(ammi.behavior))
            {
                // Have Flow member. All ancestors must be Flow and must not use a complex exchange rate type
                
                // Check parents
                for (int parent = frt.getParent(mid.intValue()); parent >= 0; parent = frt.getParent(parent))
                {
                    // Same ancestor walk as for Balance, but every ancestor must be Flow.
                    MemberID parentId = new MemberID(parent);
                    AcctMbrInfo ammi2 = getAcctMbrInfo(mbrInfo, parentId, vc);

                    if (!isFlow(ammi2.behavior))
                    {
                        Object[] params = {vc.getMbr(mid).getCode(), mid, vc.getMbr(parentId).getCode(),
                            parentId, vc.getHier(hierId).getCode(), hierId, ammi.behavior, "Flow", ammi.type};
                        ValidationAdvice advice = new ValidationAdvice
                            ((byte) 2, "HierAcctAncestor.fmt", params);
                        vc.getResult().addHierarchyAdvice(advice);
                    }
                    else if (AccountUtil.isComplexXrateType(ammi2.xrateType))
                    {
                        Object[] params = {vc.getMbr(mid).getCode(), mid, vc.getMbr(parentId).getCode(),
                            parentId, vc.getHier(hierId).getCode(), hierId, "Flow", "Flow"};
                        ValidationAdvice advice = new ValidationAdvice
                            ((byte) 2, "HierAcctAncCplx.fmt", params);
                        vc.getResult().addHierarchyAdvice(advice);
                    }
                }
                
                // Check properties of self
                if (AccountUtil.isComplexXrateType(ammi.xrateType))
                {
                    // Complex account cannot have children
                    if (frt.getChildrenList(mid.intValue()).size() > 0)
                    {
                        // A Flow account with a complex exchange rate type must be a leaf.
                        Object[] parms =
                            {vc.getMbr(mid).getCode(), mid, vc.getHier(hierId).getCode(),
                             hierId, "Flow"};
                        ValidationAdvice advice = new ValidationAdvice
                            ((byte) 2, "HierCplxAcctChild.fmt", parms);
                        vc.getResult().addHierarchyAdvice(advice);
                    }
                }
            }
            else if (isHybrid(ammi.behavior) || isCTA(ammi.behavior))
            { // Hybrid and CTA are treated the same here.
                // All ancestors must be Balance and must not use a complex exchange rate type
                
                // Check parents
                for (int parent = frt.getParent(mid.intValue()); parent >= 0; parent = frt.getParent(parent))
                {
                    // Hybrid and CTA accounts need Balance ancestors, as Balance accounts do.
                    MemberID parentId = new MemberID(parent);
                    AcctMbrInfo ammi2 = getAcctMbrInfo(mbrInfo, parentId, vc);

                    if (!isBalance(ammi2.behavior))
                    {
                        Object[] params = {vc.getMbr(mid).getCode(), mid, vc.getMbr(parentId).getCode(),
                            parentId, vc.getHier(hierId).getCode(), hierId, ammi.behavior, "Balance", ammi.type};
                        ValidationAdvice advice = new ValidationAdvice
                            ((byte) 2, "HierAcctAncestor.fmt", params);
                        vc.getResult().addHierarchyAdvice(advice);
                    }
                    else if (AccountUtil.isComplexXrateType(ammi2.xrateType))
                    {
                        Object[] params = {vc.getMbr(mid).getCode(), mid, vc.getMbr(parentId).getCode(),
                            parentId, vc.getHier(hierId).getCode(), hierId, ammi.behavior, "Flow"};
                        ValidationAdvice advice = new ValidationAdvice
                            ((byte) 2, "HierAcctAncCplx.fmt", params);
                        vc.getResult().addHierarchyAdvice(advice);
                    }
                }
                
                // Check children
                if (frt.getChildrenList(mid.intValue()).size() > 0)
                {
                    // Hybrid and CTA accounts may have no children at all, whatever their exchange
                    // rate type, unlike Balance and Flow, where only complex-rate accounts must be
                    // leaves.
                    Object[] parms =
                        {vc.getMbr(mid).getCode(), mid, vc.getHier(hierId).getCode(),
                         hierId, ammi.behavior};
                    ValidationAdvice advice = new ValidationAdvice
                        ((byte) 2, "HierAcctChild.fmt", parms);
                    vc.getResult().addHierarchyAdvice(advice);
                }
            }
            else if (isNonFreq(ammi.behavior))
            {
                // Accounts with nonfrequency behavior cannot have parents or children
                if (frt.getParent(mid.intValue()) >= 0)
                {
                    // Having a parent and having children are reported separately, so a
                    // NonFrequency account with both gets two advices.
                    Object[] parms =
                        {vc.getMbr(mid).getCode(), mid, vc.getHier(hierId).getCode(),
                         hierId, ammi.behavior};
                    ValidationAdvice advice = new ValidationAdvice
                        ((byte) 2, "HierAcctParent.fmt", parms);
                    vc.getResult().addHierarchyAdvice(advice);
                }
                
                if (frt.getChildrenList(mid.intValue()).size() > 0)
                {
                    Object[] parms =
                        {vc.getMbr(mid).getCode(), mid, vc.getHier(hierId).getCode(),
                         hierId, ammi.behavior};
                    ValidationAdvice advice = new ValidationAdvice
                        ((byte) 2, "HierAcctChild.fmt", parms);
                    vc.getResult().addHierarchyAdvice(advice);
                }
            }
        } // for
    } // method validateAcctHier

    /**
     * Requires the hierarchy to have ALL as its only root and EXT as a leaf child of ALL, each
     * check adding its own advice.
     */
    private void validateIntOrgHier(HierarchyID hierId, ValidationContext vc)
    {
        Map mbrs = vc.getMbrs();
        FastRelationshipTree frt = hierTreeFactory.getFRT(hierId, true, vc.getAsof());
        List topLevelList = frt.getRootList();

        // The advice carries the actual root count: zero roots and two roots are both reported.
        if ((topLevelList.size() != 1))
        {
            // internal org hierarchy top level count error
            Object[] parms =
                {vc.getHier(hierId).getCode(), hierId, vc.getDimType().getCode(),
                 new Integer(topLevelList.size()), "ALL"};
            ValidationAdvice advice = new ValidationAdvice
                ((byte) 2, "HierIntOrgTopLevelCnt.fmt", parms);
            vc.getResult().addHierarchyAdvice(advice);
        }

        Integer topLevelMember = null;

        // All roots are searched for ALL, even when there are several. Each root id must map to a
        // member, because getCode is called on the lookup result.
        for (Iterator it = topLevelList.iterator(); it.hasNext();)
        {
            Integer memberId = (Integer) it.next();
            Member thisMbr = (Member) mbrs.get(new MemberID(memberId.intValue()));

            if (thisMbr.getCode().equals("ALL"))
                topLevelMember = memberId;
        }

        if (topLevelMember == null)
        {
            // internal org hierarchy top level member not ALL
            Object[] parms =
                {vc.getHier(hierId).getCode(), hierId, vc.getDimType().getCode(), "ALL"};
            ValidationAdvice advice = new ValidationAdvice
                ((byte) 2, "HierIntOrgTopLevelAll.fmt", parms);
            vc.getResult().addHierarchyAdvice(advice);
        }
        else if (topLevelList.size() == 1)
        {
            // The EXT checks run only when ALL is found and is the only root. With roots [ALL, X],
            // only the count advice is added.
            Integer extSubtreeTopLevelMember = null;
            // Only direct children of ALL are searched, so an EXT placed deeper counts as missing.
            List al2 = (List) frt.getChildrenList(topLevelMember);

            for (Iterator it = al2.iterator(); it.hasNext();)
            {
                Integer memberId = (Integer) it.next();
                Member thisMbr = (Member) mbrs.get(new MemberID(memberId.intValue()));

                if (thisMbr.getCode().equals("EXT"))
                    extSubtreeTopLevelMember = memberId;
            }

            if (extSubtreeTopLevelMember == null)
            {
                // internal org hierarchy top level member must have child EXT member
                Object[] parms =
                    {vc.getHier(hierId).getCode(), hierId, vc.getDimType().getCode(), "EXT", "ALL"};
                ValidationAdvice advice = new ValidationAdvice
                    ((byte) 2, "HierIntOrgTopLevelExt.fmt", parms);
                vc.getResult().addHierarchyAdvice(advice);
            }
            else
            {
                // EXT must be a leaf; one advice is added if it has any children.
                if (!(frt.getChildrenList(extSubtreeTopLevelMember)).isEmpty())
                {
                    // internal org hierarchy EXT member must be leaf
                    Object[] parms =
                        {vc.getHier(hierId).getCode(), hierId, vc.getDimType().getCode(), "EXT", "EXT"};
                    ValidationAdvice advice = new ValidationAdvice
                        ((byte) 2, "HierIntOrgTopLevelExtChild.fmt", parms);
                    vc.getResult().addHierarchyAdvice(advice);
                }
            }
        }
    }


    /**
     * Returns the cached info for the member, building and storing it on first request, so each
     * member's values are read from the context at most once per call of validateAcctHier.
     */
    private AcctMbrInfo getAcctMbrInfo(Map mbrInfo, MemberID mbrId, ValidationContext vc)
    {
        AcctMbrInfo ammi = (AcctMbrInfo) mbrInfo.get(mbrId);

        if (ammi == null)
        {
            ammi = new AcctMbrInfo(mbrId, vc);
            mbrInfo.put(mbrId, ammi);
        }

        return ammi;
    }



    /**
     * Holds a member's behavior, exchange rate type and account type, each null when the member
     * has no value for it. If a property appears more than once, the last value wins.
     */
    private static class AcctMbrInfo
    {
        Object behavior = null;
        Object xrateType = null;
        Object type = null;

        AcctMbrInfo(MemberID mid, ValidationContext vc)
        {
            MemberPropertyValue[] mpvs = vc.getMPVs(mid);
            int behId = PropertyUtil.getAccountBehaviorId().intValue();
            int xrateTypeId = PropertyUtil.getAccountXRateTypeId().intValue();
            int typeId = PropertyUtil.getAccountTypeId().intValue();

            for (int i = 0; i < mpvs.length; i++)
            {
                MemberPropertyValue mpv = (MemberPropertyValue) mpvs[i];
                if (mpv.getPropId() == behId)
                    behavior = mpv.getValue();
                else if (mpv.getPropId() == xrateTypeId)
                    xrateType = mpv.getValue();
                else if (mpv.getPropId() == typeId)
                    type = mpv.getValue();
            }
        }
    }
    
    
    /**
     * Null gives false. Any non-null value is cast to String, so a value of another type throws
     * ClassCastException, and the match is exact and case-sensitive.
     */
    public static boolean isBalance(Object code)
    {
        if (code == null)
            return false;
        else
            return ((String) code).equals("Balance");
    }
    

    /**
     * Same null, cast and exact-match rules as isBalance, for the code "Hybrid".
     */
    public static boolean isHybrid(Object code)
    {
        if (code == null)
            return false;
        else
            return ((String) code).equals("Hybrid");
    }
    

    /**
     * Same rules as isBalance, for the code "NonFrequency".
     */
    public static boolean isNonFreq(Object code)
    {
        if (code == null)
            return false;
        else
            return ((String) code).equals("NonFrequency");
    }
    

    /**
     * Same rules as isBalance, for the code "Flow".
     */
    public static boolean isFlow(Object code)
    {
        if (code == null)
            return false;
        else
            return ((String) code).equals("Flow");
    }
    

    /**
     * Same rules as isBalance, for the code "CTA".
     */
    public static boolean isCTA(Object code)
    {
        if (code == null)
            return false;
        else
            return ((String) code).equals("CTA");
    }
    
}  // class ValidatorBean
