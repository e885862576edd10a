/*
 * Serves read-only lookups of P-rate groups, P-rate sets and P-rates. As a singleton Spring
 * service, each public method runs in a required transaction with a 600-second timeout that rolls
 * back on any exception. Each lookup loads entities through a factory, then loads their NLS rows,
 * lookthrus, precedences or dimension types, and hands these results together to a mill that
 * builds the DTOs. The find methods by ID can leave null entries for IDs that are not found, and
 * the get methods turn the first such null into NotFoundRuntimeException. Group lookups add the
 * default locale through getRateGroupLocaleIds, while set lookups use LocatorUtil.getLocaleIds.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.NotFoundRuntimeException;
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
import com.ralnoro.solutions.odcs.ejb.interfaces.PRateFinderInterface;
import com.ralnoro.solutions.odcs.util.LocatorUtil;
import com.ralnoro.solutions.util.ArrayUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Scope("singleton")
@Service("odcs.prateFinderService")
@Transactional(propagation = Propagation.REQUIRED, timeout = 600, rollbackFor = Exception.class)
public class PRateFinderBean extends ODCSBaseBean implements PRateFinderInterface
{
    private static final long serialVersionUID = 1L;

    public String[] getPRateGroupCodes()
    {
        // Copies the factory's code list into an array of the same length and order.
        List<String> list = PRateGroupFactory.getInstance().getCodes();
        return list.toArray(new String[list.size()]);
    }

    public PRateGroupDTO getPRateGroup(PRateGroupID groupId, Locator loc)
    {
      // Wraps the single ID in a one-element array. A missing group therefore raises
      // NotFoundRuntimeException from getPRateGroups instead of returning null.
      return getPRateGroups(new PRateGroupID[] {groupId}, loc)[0];
    }

    public PRateGroupDTO[] getPRateGroups(PRateGroupID[] groupIds, Locator loc)
    {
        PRateGroupDTO[] dtos = findPRateGroups(groupIds, loc);
        // The DTO array lines up with the ID array, so the first null position names the missing
        // ID. For example, with ids [a, b, c] and b missing, dtos[1] is null and the exception
        // carries b.
        int x = ArrayUtil.indexOfNull(dtos);
        if(x>=0) throw new NotFoundRuntimeException(groupIds[x].toString());
        return dtos;
    }

    @Override
    public PRateGroupDTO[] findPRateGroups(PRateGroupID[] ids, Locator loc)
    {
        // The loaded entity list is passed to the private overload, so every group lookup builds
        // its DTOs through the same NLS, lookthru and precedence path.
        List groups = prateGroupFactory.find(Arrays.asList(ids));

        return findPRateGroups(groups, loc);
    }

    private PRateGroupDTO[] findPRateGroups(List groups, Locator loc)
    {
        // NLS rows are fetched for the requested locales plus locale id 0, so group DTOs can also
        // draw on the default-locale text.
        PRateGroupNLS[] nlss = (PRateGroupNLS[]) PRateGroupNLSFactory.getInstance().find(groups, getRateGroupLocaleIds(loc));
        List[] lookthrus = prateGroupLookthruFactory.find(groups);
        List[] precs = prateGroupPrecedenceFactory.find(groups);

        return new PRateGroupMill().toDTOs(groups, nlss, lookthrus, precs);
    }

    public PRateGroupDTO[] findPRateGroups(Locator loc)
    {
        List groups = prateGroupFactory.find();

        return findPRateGroups(groups, loc);
    }

    @Override
    public PRateSetDTO[] findPRateSets(PRateSetID[] ids, Locator loc)
    {
        List sets = prateSetFactory.find(Arrays.asList(ids));
        // Unlike the private overload, NLS rows here are looked up by the ID array rather than by
        // the loaded entities. Dimension types, however, come from the entity list.
        PRateSetNLS[] nlss = (PRateSetNLS[]) prateSetNLSFactory.find(ids, LocatorUtil.getLocaleIds(loc));
        int[][] dts = prateSetDimTypeFactory.find(sets);
        return prateSetDTOMill.toDTOs(sets, nlss, dts);
    }

    /**
     * Shared by the code-based and all-sets lookups once their entities are loaded. Dimension
     * types and NLS rows both key on the same entity list.
     */
    private PRateSetDTO[] findPRateSets(List sets, Locator loc)
    {
        PRateSetNLS[] nlss = (PRateSetNLS[]) prateSetNLSFactory.find(sets, LocatorUtil.getLocaleIds(loc));
        int[][] dts = prateSetDimTypeFactory.find(sets);
        return prateSetDTOMill.toDTOs(sets, nlss, dts);
    }

    public PRateSetDTO[] getPRateSets(Locator loc)
    {
        List sets = prateSetFactory.find();
        return findPRateSets(sets, loc);
    }

    public PRateSetDTO[] getPRateSets(PRateSetID[] setIds, Locator loc)
    {
        PRateSetDTO[] dtos = findPRateSets(setIds, loc);
        int x = ArrayUtil.indexOfNull(dtos);
        // Uses the same first-null rule as getPRateGroups, naming the set ID at the null's
        // position.
        if(x>=0) throw new NotFoundRuntimeException(setIds[x].toString());
        return dtos;
    }

    public PRateDTO[] getPRates(PRateSetID setId)
    {
        List prates = prateFactory.find(setId);
        return prateDTOMill.toDTOs(prates);
    }

    public PRateSetDTO[] findPRateSets(String[] codes, Locator loc)
    {
        // The code-based set lookup loads its entities through findForced, then shares the private
        // NLS and dimension-type path.
        List sets = prateSetFactory.findForced(codes);
        return findPRateSets(sets, loc);
    }

    public PRateGroupDTO[] findPRateGroups(String[] codes, Locator loc)
    {
        List groups = prateGroupFactory.findForced(codes);
        return findPRateGroups(groups, loc);
    }

    public PRateDTO[] getPRates(PRateSetID setId, MemberID rateTypeMbrId)
    {
        // Wraps the single rate type member in an array for the factory's multi-type find, so only
        // rates of that type in the set are returned.
        MemberID[] rateTypes = {rateTypeMbrId};
        ArrayList rates = prateFactory.find(setId, rateTypes);
        return prateDTOMill.toDTOs(rates);
    }
}
