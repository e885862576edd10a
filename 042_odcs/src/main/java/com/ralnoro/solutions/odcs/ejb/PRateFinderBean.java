package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.data.PRateGroupFactory;
import com.ralnoro.solutions.odcs.data.PRateGroupMill;
import com.ralnoro.solutions.odcs.data.PRateGroupNLS;
import com.ralnoro.solutions.odcs.data.PRateGroupNLSFactory;
import com.ralnoro.solutions.odcs.data.PRateSetNLS;
import com.ralnoro.solutions.odcs.util.LocatorUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Returns persistable rate objects (PRate*) and PRateGroup/Set codes, but not cell values.
 */
public class PRateFinderBean extends AbstractStatelessSessionBean
    {
    /**
     * Returns an array of PRateGroup codes.
     * @param context The SecurityContext.
     */
    public String[] getPRateGroupCodes(SecurityContext context)
        {
        // The context is passed to touch and not otherwise read by this bean.
        ObjectUtil.touch(context);
        ArrayList list = PRateGroupFactory.getInstance().getCodes();
        // The array is sized to the list, so toArray fills it in place and returns a typed
        // String[]. An empty list gives a zero-length array.
        String[] codes = new String[list.size()];
        list.toArray(codes);
        return codes;
        }
    /**
     * Find PRateGroupDTOs that match the given PRateGroupIDs (for the locale defined by the Locator).
     * @param context The SecurityContext.
     */
    public PRateGroupDTO[] findPRateGroups(PRateGroupID[] ids, Locator locator, SecurityContext context)
        {
        ObjectUtil.touch(context);
        // Arrays.asList wraps the array without copying and throws NullPointerException when ids
        // is null. An empty array gives an empty list.
        List rateGroups = prateGroupFactory.find(Arrays.asList(ids));
        return findPRateGroups(rateGroups, locator);
        }
    /**
     * Find PRateGroupDTOs for all the given PRateGroups.
     */
    private PRateGroupDTO[] findPRateGroups(List rateGroups, Locator locator)
        {
        // Group names come from the locale ids that getRateGroupLocaleIds derives from the
        // locator, not from LocatorUtil.getLocaleIds as in the rate-set lookups.
        PRateGroupNLS[] nls = (PRateGroupNLS[]) PRateGroupNLSFactory.getInstance().find(rateGroups, getRateGroupLocaleIds(locator));
        // Lookthrus and precedences are looked up from the same rateGroups list as the NLS rows,
        // and all of them go to the mill together.
        ArrayList/*<MemberID>*/[] lookthrus = prateGroupLookthruFactory.find(rateGroups);
        ArrayList/*<Integer>*/ [] precedences = prateGroupPrecedenceFactory.find(rateGroups);
        return new PRateGroupMill().toDTOs(rateGroups, nls, lookthrus, precedences);
        }
    /**
     * Find all PRateGroupDTOs (for the locale defined by the Locator).
     * @param context The SecurityContext.
     */
    public PRateGroupDTO[] findPRateGroups(Locator locator, SecurityContext context)
        {
        ObjectUtil.touch(context);
        ArrayList rateGroups = prateGroupFactory.find();
        return findPRateGroups(rateGroups, locator);
        }
    /**
     * Find PRateSetDTOs that match the given PRateSetIDs (for the locale defined by the Locator).
     * @param context The SecurityContext.
     */
    public PRateSetDTO[] findPRateSets(PRateSetID[] ids, Locator locator, SecurityContext context)
        {
        ObjectUtil.touch(context);
        List rateSets = prateSetFactory.find(Arrays.asList(ids));
        // This lookup is keyed by the requested ids array, while the private overload keys the
        // same factory by the loaded rate-set list.
        PRateSetNLS[] nls = (PRateSetNLS[]) prateSetNLSFactory.find(ids, LocatorUtil.getLocaleIds(locator));
        // The spans, the NLS rows and the rate sets all go to the mill together, so each lookup
        // must be built from the same rateSets list.
        int[][] spans = prateSetDimTypeFactory.find(rateSets);
        // The cast succeeds only if the mill builds an array whose runtime type is PRateSetDTO[].
        // An Object[] holding DTOs would throw ClassCastException.
        PRateSetDTO[] dtos = (PRateSetDTO[]) prateSetDTOMill.toDTOs(rateSets, nls, spans);
        return dtos;
        }
    /**
     * Find PRateSetDTOs for all the given PRateSets.
     */
    private PRateSetDTO[] findPRateSets(List rateSets, Locator locator)
        {
        PRateSetNLS[] nls = (PRateSetNLS[]) prateSetNLSFactory.find(rateSets, LocatorUtil.getLocaleIds(locator));
        int[][] spans = prateSetDimTypeFactory.find(rateSets);
        PRateSetDTO[] dtos = (PRateSetDTO[]) prateSetDTOMill.toDTOs(rateSets, nls, spans);
        return dtos;
        }
    /**
     * Returns an array of all PRateSetDTOs in the locale of interest.
     * @param locator Identifies the locale of interest.
     * @param context The SecurityContext.
     */
    public PRateSetDTO[] getPRateSets(Locator locator, SecurityContext context)
        {
        ObjectUtil.touch(context);
        ArrayList rateSets = prateSetFactory.find();
        return findPRateSets(rateSets, locator);
        }
    /**
     * Returns an array of all PRateDTOs of the given PRateSet.
     * @param id the ID of the PRateSet for which the PRateDTOs are desired.
     * @param context The SecurityContext.
     */
    public PRateDTO[] getPRates(PRateSetID id, SecurityContext context)
        {
        ObjectUtil.touch(context);
        ArrayList rates = prateFactory.find(id);
        // The cast requires the mill to return an array created as PRateDTO[].
        PRateDTO[] dtos = (PRateDTO[]) prateDTOMill.toDTOs(rates);
        return dtos;
        }
    /**
     * Returns an array of PRateSetDTOs in the locale of interest.
     * @param codes specify which persistable rate sets to return.
     * @param locator Identifies the locale of interest.
     * @param context The SecurityContext.
     */
    public PRateSetDTO[] findPRateSets(String[] codes, Locator locator, SecurityContext context)
        {
        ObjectUtil.touch(context);
        // The codes go through findForced, and the sets it returns are converted by the same path
        // as getPRateSets.
        List sets = prateSetFactory.findForced(codes);
        return findPRateSets(sets, locator);
        }
    /**
     * Returns an array of PRateGroupDTOs in the locale of interest.
     * @param codes specify which persistable rate groups to return.
     * @param locator Identifies the locale of interest.
     * @param context The SecurityContext.
     */
    public PRateGroupDTO[] findPRateGroups(String[] codes, Locator locator, SecurityContext context)
        {
        ObjectUtil.touch(context);
        // Groups found by code share the conversion path used for all groups and for groups found
        // by id.
        List groups = prateGroupFactory.findForced(codes);
        return findPRateGroups(groups, locator);
        }
    /**
     * Returns the PRateDTOs of the given PRateSet that have the given rate type.
     */
    public PRateDTO[] getPRates(PRateSetID setId, MemberID rateTypeMbrId,
            SecurityContext context)
        {
        ObjectUtil.touch(context);
        // The factory takes an array of rate types, so the single member is wrapped as a
        // one-element array.
        MemberID[] rateTypes = new MemberID[]{ rateTypeMbrId };
        ArrayList rates = prateFactory.find(setId, rateTypes);
        PRateDTO[] dtos = (PRateDTO[]) prateDTOMill.toDTOs(rates);
        return dtos;
        }

    }
