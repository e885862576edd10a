/*
 * Stateless session bean methods that answer member queries for a dimension, hierarchy or
 * dimension type as of a point in time. Most methods share one pipeline: read the valid-at
 * timestamp and the locale preferences from the Locator through LocatorUtil, resolve the public id
 * to an internal integer id through the inherited dimension, type or hierarchy factory, load
 * Member rows from mbrFactory, load MemberNLS rows for the same members and locales from
 * mbrNLSFactory, and merge both into MemberDTOs with mbrDTOMill. Overloads taking a DimensionID or
 * a property name resolve it first and delegate to the Integer or PropertyID forms.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.odcs.data.MemberFactory;
import com.ralnoro.solutions.odcs.data.MemberNLS;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueDTOMill;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.util.LocatorUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MemberFinderBean extends com.ralnoro.solutions.odcs.ejb.AbstractStatelessSessionBean
{

    public String[] findMemberCodes(DimensionTypeID dimTypeId, MemberID[] mbrIds, SecurityDTO securityDTO)
    {
        ObjectUtil.touch(securityDTO);
            // The dimension type is resolved once, and the boxed id is reused for every member
            // lookup in the loop.
            Integer dimTypeIdInt = new Integer(dtFactory.getIntId(dimTypeId));
            // The result is index-aligned with mbrIds, so codes[i] is the code for mbrIds[i]; an
            // empty array gives an empty result, and a null array fails at .length.
            String[] codes = new String[mbrIds.length];
            for (int i = 0; i < mbrIds.length; i++)
            {
                codes[i] = mbrFactory.findMemberCode(dimTypeIdInt, mbrIds[i]);
            }
            return codes;
    }
    
    public String[] getActiveMemberCodes(DimensionTypeID dimTypeId, Timestamp timestamp, SecurityDTO securityDTO)
    {
        ObjectUtil.touch(securityDTO);
            // The timestamp is passed through the inherited getTimestamp, and that one value is
            // then used for both the type lookup and the active-code query, so both see the same
            // moment.
            timestamp = getTimestamp(timestamp);
            DimensionType dimType = dtFactory.get(dimTypeId, timestamp);
            return mbrFactory.findActiveCodes(dimType.getIntDimTypeId(), timestamp);
    }

    public String[] getHistoricalMemberCodes(DimensionTypeID dimTypeId, SecurityDTO securityDTO)
    {
        ObjectUtil.touch(securityDTO);
            // The current time is used only to resolve the dimension type; findAllCodes receives
            // just the type id and no time bound.
            Timestamp now = Now.getTimestamp();
            DimensionType dimType = dtFactory.get(dimTypeId, now);
            return mbrFactory.findAllCodes(new Integer(dimType.getIntDimTypeId()));
    }

    public MemberDTO[] findMembers(DimensionID dId, MemberID[] mIds, Locator locator, SecurityDTO securityDTO)
    {
        // The dimension id is resolved as of the locator's timestamp; the delegate reads that
        // timestamp again for the member lookups.
        Timestamp validAt = LocatorUtil.getTimestamp(locator);
        Integer dimId = new Integer(dimFactory.getIntDimId(dId, validAt));
        return findMembers(dimId, mIds, locator, securityDTO);
    }
     
    public MemberDTO[] findMembers(Integer dimId, MemberID[] mIds, Locator locator, SecurityDTO securityDTO)
    {
        ObjectUtil.touch(securityDTO);
            Timestamp validAt = LocatorUtil.getTimestamp(locator);
            // A single list view of mIds feeds both the member lookup and the NLS lookup, so both
            // work on the same ids in the same order.
            List mIdList = Arrays.asList(mIds);
            Member[] mbrs = mbrFactory.find(dimId, mIdList, validAt);
            LocaleID[] nlsPrefs = LocatorUtil.getLocaleIds(locator);
            // Localized rows are fetched separately, for the locales named in the locator, and
            // toDTOs pairs them with the members.
            MemberNLS[] mbrNlss = mbrNLSFactory.find(dimId, mIdList, nlsPrefs, validAt);
            MemberDTO[] rval = (MemberDTO[])mbrDTOMill.toDTOs(mbrs, mbrNlss);
            return rval;
    }
     
    public MemberDTO[] findMembers(Integer dimId, String[] mbrCodes, Locator locator, SecurityDTO securityDTO)
    {
        ObjectUtil.touch(securityDTO);
            Timestamp validAt = LocatorUtil.getTimestamp(locator);
            Member[] mbrs = mbrFactory.find(dimId, mbrCodes, validAt);
            LocaleID[] nlsPrefs = LocatorUtil.getLocaleIds(locator);
            // The NLS lookup is keyed on the Member objects found by code rather than on the codes
            // themselves.
            MemberNLS[] mbrNlss = mbrNLSFactory.find(dimId, Arrays.asList(mbrs), nlsPrefs, validAt);
            MemberDTO[] rval = (MemberDTO[])mbrDTOMill.toDTOs(mbrs, mbrNlss);
            return rval;
    }
     
    public MemberDTO[] getMembers(DimensionID dId, HierarchyID hId, Locator locator, SecurityDTO securityDTO)
    {
        ObjectUtil.touch(securityDTO);
            Timestamp validAt = LocatorUtil.getTimestamp(locator);
            Integer dimId = new Integer(dimFactory.getIntDimId(dId, validAt));
            // Hierarchy membership is looked up by HierarchyID alone; the integer dimension id is
            // needed only to load the members and their NLS rows.
            HierarchyMember[] hierMbrs = hierMbrFactory.find(hId, validAt);
            Member[] mbrs = mbrFactory.find(dimId, hierMbrs, validAt);
            MemberNLS[] mbrNLSs = mbrNLSFactory.find(dimId, Arrays.asList(mbrs), LocatorUtil.getLocaleIds(locator), validAt);
            MemberDTO[] rval = (MemberDTO[])mbrDTOMill.toDTOs(mbrs, mbrNLSs);
            return rval;
    }
    
    public MemberDTO[] findMembers(DimensionID dId, String[] mbrCodes, Locator locator, SecurityDTO securityDTO)
    {
        ObjectUtil.touch(securityDTO);
            Dimension dim = dimFactory.get(dId, LocatorUtil.getTimestamp(locator));
            Integer dimId = new Integer(dim.getIntDimId());
            return findMembers(dimId, mbrCodes, locator, securityDTO);
    }
     
    public MemberDTO[] getMembers(DimensionID dId, Locator locator, SecurityDTO securityDTO)
    {
        // The dimension is resolved here and the call is handed to the Integer overload, which
        // also passes securityDTO to ObjectUtil.touch.
        Dimension dim = dimFactory.get(dId, LocatorUtil.getTimestamp(locator));
        return getMembers(new Integer(dim.getIntDimId()), locator, securityDTO);
    }
    
    public MemberDTO[] getMembers(Integer dId, Locator locator, SecurityDTO securityDTO)
    {
        ObjectUtil.touch(securityDTO);
            Timestamp validAt = LocatorUtil.getTimestamp(locator);
            MemberFactory.Members mbrs = mbrFactory.find(dId, validAt);
            LocaleID[] localeIds = LocatorUtil.getLocaleIds(locator);
            // getAllSortedById is called for both the NLS lookup and the DTO conversion, so
            // members and NLS rows are handled in the same id order.
            MemberNLS[] mbrNLSs = mbrNLSFactory.find(dId, java.util.Arrays.asList(mbrs.getAllSortedById()), localeIds, validAt);
            MemberDTO[] rval = (MemberDTO[])mbrDTOMill.toDTOs(mbrs.getAllSortedById(), mbrNLSs);
            return rval;
    }
    
    public MemberPropertyValueDTO[] findPropertyValues(MemberIdSet[] mbrSets, String[] propertyNames, Locator locator, SecurityDTO securityDTO)
    {
        ObjectUtil.touch(securityDTO);
            Timestamp validAt = LocatorUtil.getTimestamp(locator);
            // Property names are turned into integer ids before the value lookup, which also takes
            // the member sets, locales and timestamp.
            int[] propertyIds = propFactory.getIds(propertyNames);
            MemberPropertyValue[] mpvs = mpvFactory.find(mbrSets, propertyIds, LocatorUtil.getLocaleIds(locator), validAt);
            MemberPropertyValueDTO[] rval = (MemberPropertyValueDTO[])new MemberPropertyValueDTOMill().toDTOs(mpvs);
            return rval;
    }
    
    public MemberPropertyValueDTO[] getPropertyValues(DimensionID dId, Locator locator, SecurityDTO securityDTO)
    {
        ObjectUtil.touch(securityDTO);
            Timestamp validAt = LocatorUtil.getTimestamp(locator);
            Dimension dim = dimFactory.get(dId, validAt);
            // Takes every property value of the dimension in the locator's locales, unlike the
            // overload below, which groups the values per member.
            MemberPropertyValue[] mpvs = mpvFactory.find(new Integer(dim.getIntDimId()), LocatorUtil.getLocaleIds(locator), validAt);
            MemberPropertyValueDTO[] rval = (MemberPropertyValueDTO[])new MemberPropertyValueDTOMill().toDTOs(mpvs);
            return rval;
    }
    
    public MemberPropertyValueDTO[][] getPropertyValues(DimensionID dId, MemberID[] mIds, Locator locator, SecurityDTO securityDTO)
    {    
        ObjectUtil.touch(securityDTO);
            Timestamp validAt = LocatorUtil.getTimestamp(locator);
            LocaleID[] localeIds = LocatorUtil.getLocaleIds(locator);

            Integer dimId = new Integer(dimFactory.getIntDimId(dId, validAt));
            // All values of the dimension are loaded once into an MPVs holder and then queried per
            // member in memory, not with one lookup per member.
            MemberPropertyValueFactory.MPVs mpvs = mpvFactory.find(dimId, validAt);
            
            MemberPropertyValueDTOMill mill = new MemberPropertyValueDTOMill();
            // The outer array has exactly mIds.length rows, and rval[i] holds the DTOs for mIds[i]
            // in the locator's locales.
            MemberPropertyValueDTO[][] rval = new MemberPropertyValueDTO[mIds.length][];
            for (int i = 0; i < mIds.length; i++)
            {
                rval[i] = (MemberPropertyValueDTO[])mill.toDTOs(mpvs.find(mIds[i], localeIds));
            }
            return rval;
    }
    
    public MemberDTO[] getMembersWithProperty(DimensionID dId, String propertyName, Object propertyValue, Locator locator,
            SecurityDTO securityDTO)
    {
        // The property name is resolved to a PropertyID once, and the PropertyID overload does the
        // lookup.
        PropertyID propId = propFactory.getPropertyId(propertyName);
        return getMembersWithProperty(dId, propId, propertyValue, locator, securityDTO);
    }
    
    public MemberDTO[] getMembersWithProperty(HierarchyID hId, String propertyName, Object propertyValue, Locator locator,
            SecurityDTO securityDTO)
    {
        PropertyID propId = propFactory.getPropertyId(propertyName);
        return getMembersWithProperty(hId, propId, propertyValue, locator, securityDTO);
    }
    
    public MemberDTO[] getMembersWithProperty(DimensionID dId, PropertyID propertyId, Object propertyValue, 
            Locator locator, SecurityDTO securityDTO)
    {
        ObjectUtil.touch(securityDTO);
            Timestamp validAt = LocatorUtil.getTimestamp(locator);
            LocaleID[] localeIds = LocatorUtil.getLocaleIds(locator);
            
            Dimension dim = dimFactory.get(dId, validAt);
            // First finds the values that match the property and value in the dimension; the
            // members are then fetched from those matched values.
            MemberPropertyValue[] mpvs = mpvFactory.find(new Integer(dim.getIntDimId()), propertyId, propertyValue, localeIds, validAt);
            
            Integer dimId = new Integer(dim.getIntDimId());
            Member[] mbrs = mbrFactory.get(dimId, mpvs, validAt);
            
            MemberNLS[] mbrNLSs = mbrNLSFactory.find(dimId, Arrays.asList(mbrs), localeIds, validAt);
            
            MemberDTO[] rval = (MemberDTO[])mbrDTOMill.toDTOs(mbrs, mbrNLSs);
            return rval;
    }
    
    public MemberDTO[] getMembersWithProperty(HierarchyID hId, PropertyID propertyId, Object propertyValue, 
            Locator locator, SecurityDTO securityDTO)
    {
        ObjectUtil.touch(securityDTO);
            Timestamp validAt = LocatorUtil.getTimestamp(locator);
            LocaleID[] localeIds = LocatorUtil.getLocaleIds(locator);
            Hierarchy hierarchy = hierFactory.get(hId, validAt);
            MemberPropertyValue[] mpvs = mpvFactory.find(new Integer(hierarchy.getIntDimId()), propertyId, propertyValue, localeIds, validAt);
            // mpvs are in the dimension but might or might not be in the hierarchy
            Set hierMbrs = new HashSet(Arrays.asList(hierMbrFactory.find(hId, validAt)));
            // This is only an initial capacity; the list grows if more values pass the filter.
            List mbrsInHier = new ArrayList(Math.min(mpvs.length, hierMbrs.size()));
            for (int i = 0; i < mpvs.length; i++)
            {
                // The membership test depends on HierarchyMember equality for a probe that carries
                // only mpvs[i]'s member id, with zeros in the other constructor arguments.
                if (hierMbrs.contains(new HierarchyMember(0, mpvs[i].getMbrId(), 0,0, 0)))
                {
                    // The filtered values are kept whole, not just their member ids, and passed to
                    // mbrFactory.get as a list.
                    mbrsInHier.add(mpvs[i]);
                }
            }
            Integer dimId = new Integer(hierarchy.getIntDimId());
            Member[] mbrs = mbrFactory.get(dimId, mbrsInHier, validAt);
            
            MemberNLS[] mbrNLSs = mbrNLSFactory.find(dimId, Arrays.asList(mbrs), localeIds, validAt);
            
            // The same merge as in the dimension overload, so the result holds only members that
            // have the value and appear in the hierarchy.
            MemberDTO[] rval = (MemberDTO[])mbrDTOMill.toDTOs(mbrs, mbrNLSs);
            return rval;
    }
}
