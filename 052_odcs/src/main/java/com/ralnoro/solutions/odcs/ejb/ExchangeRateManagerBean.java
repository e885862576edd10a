/*
 * Stateless session bean that creates, imports, updates, copies and deletes exchange rates, the
 * rate sets that hold them and the rate groups that combine sets. DTO mills turn client DTOs into
 * entities, and factories persist them. Set and group creation run in a fixed order: parent rows
 * first, then their NLS rows, then the generated codes, IDs and revisions are copied back into the
 * caller's DTOs, then dependent rows are built from those DTOs. Every method that changes rates
 * fires a rate change event naming the set and the groups found through lookthrus for it. Set
 * deletion, group deletion and group updates fire their own events. Rate types are members of the
 * default rate type dimension and are handled by the member manager bean, which is looked up on
 * each call.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.ExchangeRateDelegate;
import com.ralnoro.solutions.odcs.client.RateGroupDeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.event.ExchangeRateChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ExchangeRateGroupChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ExchangeRateSetChangeEvent;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.XRate;
import com.ralnoro.solutions.odcs.data.XRateGroup;
import com.ralnoro.solutions.odcs.data.XRateGroupLookthru;
import com.ralnoro.solutions.odcs.data.XRateGroupNLS;
import com.ralnoro.solutions.odcs.data.XRateSet;
import com.ralnoro.solutions.odcs.data.XRateSetNLS;
import com.ralnoro.solutions.odcs.ejb.interfaces.MemberManagerLocal;
import com.ralnoro.solutions.odcs.ejb.interfaces.MemberManagerLocalHome;
import com.ralnoro.solutions.odcs.event.ExchangeRateEventManager;
import com.ralnoro.solutions.odcs.event.ExchangeRateGroupEventManager;
import com.ralnoro.solutions.odcs.event.ExchangeRateSetEventManager;
import com.ralnoro.solutions.odcs.util.AggregatedCollection;
import com.ralnoro.solutions.odcs.util.AnalysisUtil;
import com.ralnoro.solutions.odcs.util.CurrencyUtil;
import com.ralnoro.solutions.odcs.util.TimeUtil;
import com.ralnoro.solutions.odcs.util.ToCurrencyUtil;
import com.ralnoro.solutions.odcs.util.XRateTypeUtil;
import com.ralnoro.solutions.odcs.util.XRateUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;

import org.apache.log4j.Logger;

/**
 * The factories, mills, authorization helpers, FACT_ROLES and getEJBLocalObject are not declared
 * in this class, so they are inherited through AbstractStatelessSessionBean.
 */
public class ExchangeRateManagerBean
    extends AbstractStatelessSessionBean
{
    /**
     * Used only by createExchangeRates, and only to log timings when debug logging is on.
     */
    private static final Logger logger = Logger.getLogger(
            ExchangeRateManagerBean.class);

    /**
     * Public no-argument constructor, which the EJB container needs to instantiate a session bean.
     */
    public ExchangeRateManagerBean()
    {
    }

    /**
     * Loads rates for a set from a file path instead of from DTOs, so validate(xrateSetId, xrates)
     * never sees them and the member count per rate is not checked here.
     */
    public void importExchangeRates(ExchangeRateSetID xrateSetId,
                                    String filePath,
                                    CreateOptions options,
                                    SecurityDTO securityDTO)
    {
        ObjectUtil.touch(options);

        // Create rights on the exchange rate resource are checked before the factory writes
        // anything.
        authorizeCreate(securityDTO,  "odcs/exchng_rate",  FACT_ROLES);

        xrateFactory.create(xrateSetId,
                            filePath
                           );

        // fire ChangeEvent (created)
        fireRateChangeEvent(1, xrateSetId);
    }

    /**
     * File-driven counterpart of the DTO delete methods below; the same path-based factory
     * overload is used, only with delete.
     */
    public void deleteExchangeRates(ExchangeRateSetID xrateSetId,
                                    String filePath,
                                    DeleteOptions options,
                                    SecurityDTO securityDTO)
    {
        ObjectUtil.touch(options);

        // Delete rights are checked before the factory removes anything; the DTO-based delete
        // overloads further down do no such check.
        authorizeDelete(securityDTO, "odcs/exchng_rate", FACT_ROLES);

        xrateFactory.delete(xrateSetId,
                            filePath
                           );

        // fire ChangeEvent (deleted)
        fireRateChangeEvent(3, xrateSetId);
    }

    /**
     * Retrieve the result for each new fact that was created
     *
     * @ejb.interface-method
     * @ejb.transaction type="Required"
     */
    public ExchangeRateDTO[] createExchangeRates(ExchangeRateSetID xrateSetId,
                                                 ExchangeRateDTO[] dtos,
                                                 CreateOptions options,
                                                 SecurityDTO securityDTO)
    {
        // start stays 0 when debug is off, and the check before the log call relies on that to
        // skip the timing message.
        long start = 0;
        if (logger.isDebugEnabled()) {
            start = System.currentTimeMillis();
        }
        ObjectUtil.touch(options);

        // The mill builds one XRate entity per DTO, and the same array is later turned back into
        // the returned DTOs.
        XRate[] xrates = (XRate[]) xrateDTOMill.toEntities(dtos);

        // Validation reads the set's dimension types, so the set and its XRATE_SET_DIMTYPE rows
        // must already exist before rates are created for it.
        validate(xrateSetId, xrates);
        xrateFactory.create(xrateSetId, Arrays.asList(xrates), securityDTO);

        // fire ChangeEvent (created)
        fireRateChangeEvent(1, xrateSetId);

        // The DTOs are rebuilt from the entities after the factory create call, so any values the
        // factory wrote onto the entities are reflected in the result.
        ExchangeRateDTO[] ret = (ExchangeRateDTO[]) xrateDTOMill.toDTOs(xrates);

        if (start != 0) {
            logger.debug("createExchangeRates(" + xrateSetId + ", ["
                         + ret.length + "]) took "
                         + (System.currentTimeMillis() - start) + "ms");
        }

        return ret;
    }

    /**
     * Checks only the number of member IDs per rate against the number of dimension types stored
     * for the set, not which members they are. For example, a set with 5 dimension types rejects a
     * rate carrying 4 mbrIds with an IllegalArgumentException.
     */
    private void validate(ExchangeRateSetID xrateSetId, XRate[] xrates) {
        // set must allow this xrate combination ...

        int[] dimTypeIds =
                xrateSetDimTypeFactory.find(xrateSetId);

        // every rate needs one member per dim type of the set
        for (int i = 0; i < xrates.length; i++) {
            // The first rate with a wrong count aborts the whole batch, so no rate in the array
            // reaches the factory.
            if (xrates[i].getMbrIds().length != dimTypeIds.length) {
                throw new IllegalArgumentException(
                            dimTypeIds.length
                            + " mbrIds are required for each rate in set "
                            + xrateSetId);
            }
        }
    }

    /*
     * This method checks whether the passed DimensionTypeIDs are in a
     * valid order.
     */
    private void validate(ExchangeRateSetDTO[] xrateSetDTOs) {
        for (int i = 0; i < xrateSetDTOs.length; i++) {
            DimensionTypeID[] dimTypeIds = xrateSetDTOs[i]
                                           .getDimensionTypeIDs();
            if (dimTypeIds != null) {
                // At least the four fixed dimension types are required; for example, a 3-element
                // array is rejected here before any index is read.
                if (dimTypeIds.length < 4) {
                    throw new IllegalArgumentException("insufficient DimTypes, use 'null' for defaults or start with: " +
                                                       "" +
                                                       "XRATE_TYPE, " +
                                                       "CURRENCY, " +
                                                       "TO_CURRENCY, " +
                                                       "TIME");
                }

                // Indexes 0 to 3 must hold exactly XRATE_TYPE, CURRENCY, TO_CURRENCY and TIME in
                // that order; a correct set of types in a different order is rejected.
                DimensionTypeID xRateTypeDimId = dimTypeIds[0];
                if (!XRateTypeUtil.getDimTypeId().equals(xRateTypeDimId)) {
                    throw new IllegalArgumentException("DimType " +
                                                       xRateTypeDimId +
                                                       " (index 0) is not XRATE_TYPE (" +
                                                       XRateTypeUtil.getDimTypeId() +
                                                       ")");
                }
                DimensionTypeID currencyDimId = dimTypeIds[1];
                if (!CurrencyUtil.getDimTypeId().equals(currencyDimId)) {
                    throw new IllegalArgumentException("DimType " +
                                                       currencyDimId +
                                                       " (index 1) is not CURRENCY (" +
                                                       CurrencyUtil.getDimTypeId() +
                                                       ")");
                }
                DimensionTypeID toCurrencyDimId = dimTypeIds[2];
                if (!ToCurrencyUtil.getDimTypeId().equals(toCurrencyDimId)) {
                    throw new IllegalArgumentException("DimType " +
                                                       toCurrencyDimId +
                                                       " (index 2) is not TO_CURRENCY (" +
                                                       ToCurrencyUtil.
                                                       getDimTypeId() +
                                                       ")");
                }
                DimensionTypeID timeDimId = dimTypeIds[3];
                if (!TimeUtil.getDimTypeId().equals(timeDimId)) {
                    throw new IllegalArgumentException("DimType " +
                                                       timeDimId +
                                                       " (index 3) is not TIME (" +
                                                       TimeUtil.getDimTypeId() +
                                                       ")");
                }

                DimensionTypeID analysisDimId = AnalysisUtil.
                                                getDimTypeId();
                // Extra dimension types start at index 4 and may be anything except ANALYSIS. For
                // example, [XRATE_TYPE, CURRENCY, TO_CURRENCY, TIME, ANALYSIS] fails at j = 4.
                for (int j = 4; j < dimTypeIds.length; j++) {
                    if (dimTypeIds[j].equals(analysisDimId)) {
                        throw new IllegalArgumentException(
                                "ANALYSIS cannot be in the set");
                    }
                }
            }
            else {
                // Writes into the caller's DTO, so the defaults are what later reach the mill, the
                // dimension type check and the returned DTO.
                xrateSetDTOs[i].setDimensionTypeIDs(
                    XRateUtil.getDefaultDimTypeIds());
            }
        }
    }

    /**
     * @ejb.interface-method
     * @ejb.transaction type="Required"
     */
    public ExchangeRateSetDTO[] createExchangeRateSets(
            ExchangeRateSetDTO[] xrateSetDTOs,
            ExchangeRateDTO[][] xratesBySet,
            CreateOptions options,
            SecurityDTO securityDTO)
    {
        ObjectUtil.touch(options);

        // Runs before toEntities so that DTOs with null dimension types carry the defaults when
        // entities and set dimension types are built from them.
        validate(xrateSetDTOs);
        XRateSet[] xrateSets = (XRateSet[]) xrateSetDTOMill.toEntities(xrateSetDTOs);
        // The sets must be created first: the NLS entities below are built from the created sets,
        // and the loop reads their generated IDs.
        xrateSetFactory.create(Arrays.asList(xrateSets), securityDTO);

        //
        // finish creating xrateSet before using it
        //
        XRateSetNLS[] nlsEntities = (XRateSetNLS[]) xrateSetDTOMill.toNLSEntities(
                xrateSetDTOs, xrateSets);
        xrateSetNLSFactory.create(Arrays.asList(nlsEntities));

        //
        // create objects from DTOs knowing that the input list order and
        // the creation order are the same (the factory guarantees this)
        //
        AggregatedCollection xrateSetDimTypes = new AggregatedCollection(new ArrayList(
                xrateSetDTOs.length));

        // validate the dim types and copy the generated values back
        for (int i = 0; i < xrateSetDTOs.length; i++) {
            // Each set's dimension types are checked against the model factory at the current
            // timestamp, after the sets and NLS rows have already been created in this
            // transaction.
            validate(xrateSetDTOs[i].getDimensionTypeIDs());

            // The generated code, ID and revisions are copied into the caller's DTOs, which is
            // what the returned array, or the caller's own array when null is returned, exposes.
            xrateSetDTOs[i].setCode(xrateSets[i].getCode());
            xrateSetDTOs[i].setID(new ExchangeRateSetID(xrateSets[i].getId()));
            xrateSetDTOs[i].setRevision(xrateSets[i].getRevision());
            xrateSetDTOs[i].setNLSRevision(nlsEntities[i].getRevision());

            // toSetDimTypes runs after setID, so the rows it builds can use the set's new ID.
            xrateSetDimTypes.addAll(
                    xrateSetDTOMill.toSetDimTypes(xrateSetDTOs[i]));
        }

        //
        // create the XRATE_SET_DIMTYPEs together
        //
        xrateSetDimTypeFactory.create(xrateSetDimTypes);

        //
        // create xrates if provided
        //
        if (xratesBySet != null) {
            // Arrays of rates line up with sets by index, so xratesBySet[i] goes into the set
            // created from xrateSetDTOs[i]; the assert only runs with assertions enabled.
            assert xratesBySet.length == xrateSetDTOs.length;
            for (int i = 0; i < xratesBySet.length; i++) {
                // The same options object is passed on, and each call fires its own created event
                // for that set.
                createExchangeRates(xrateSetDTOs[i].getID(),
                                    xratesBySet[i],
                                    options,
                                    securityDTO);
            }
        }

        // pull out the factory's changed values
        return ((options == null) || options.returnDTOs())
               ? xrateSetDTOs
               : null;
    }

    /*
     * Call the ModelFactory to validate DimensionTypeIds.
     */
    private void validate(DimensionTypeID[] dimIds)
    {
        dtFactory.get(dimIds, Now.getTimestamp());
    }

    /**
     * @ejb.interface-method
     * @ejb.transaction type="Required"
     */
    public ExchangeRateGroupDTO[] createExchangeRateGroups(
            ExchangeRateGroupDTO[] groupDTOs,
            CreateOptions options,
            SecurityDTO securityDTO)
    {
        ObjectUtil.touch(options);
        // Creation order is taken to match input order, so xrateGroups[i] and nlsEntities[i]
        // belong to groupDTOs[i] in the loop below.
        XRateGroup[] xrateGroups = (XRateGroup[]) xrateGroupDTOMill.toEntities(groupDTOs);
        xrateGroupFactory.create(Arrays.asList(xrateGroups), securityDTO);

        //
        // create NLS entities
        //
        XRateGroupNLS[] nlsEntities = (XRateGroupNLS[]) xrateGroupDTOMill.toNLSEntities(
                groupDTOs, xrateGroups);
        // NLS rows are created after the groups because they are built from the created group
        // entities.
        xrateGroupNLSFactory.create(Arrays.asList(nlsEntities));

        //
        // collect xrate group lookthrus, precedences and target currencies
        //
        AggregatedCollection lookthrus = new AggregatedCollection(new ArrayList(
                groupDTOs.length));

        AggregatedCollection precedences = new AggregatedCollection(new ArrayList(
                groupDTOs.length));

        AggregatedCollection tgtCurrencies = new AggregatedCollection(new ArrayList(
                groupDTOs.length));

        //
        // create objects from DTOs knowing that the input list order and
        // the creation order are the same (the factory guarantees this)
        //
        for (int i = 0; i < groupDTOs.length; i++) {
            ExchangeRateGroupDTO groupDTO = groupDTOs[i];
            // The generated group ID is read before the conversions below because lookthrus,
            // precedences and target currencies are built for that ID.
            int rateGroupId = xrateGroups[i].getId();
            groupDTO.setCode(xrateGroups[i].getCode());
            groupDTO.setId(new ExchangeRateGroupID(rateGroupId));
            groupDTO.setRevision(xrateGroups[i].getRevision());
            groupDTO.setNLSRevision(nlsEntities[i].getRevision());
            groupDTO.setLocaleID(new LocaleID(nlsEntities[i].getLocaleId()));

            List lookthru =
                    xrateGroupDTOMill.toLookthrus(rateGroupId, groupDTO);

            ArrayList precedence =
                    xrateGroupDTOMill.toPrecedences(rateGroupId, groupDTO);

            lookthrus.addAll(lookthru);
            precedences.addAll(precedence);
            tgtCurrencies.addAll(
                    xrateGroupDTOMill.toTgtCurrencies(rateGroupId, groupDTO));
        }
        xrateGroupLookthruFactory.create(lookthrus);

        xrateGroupPrecedenceFactory.create(precedences);

        xrateGroupTgtCurrencyFactory.create(tgtCurrencies);

        // Returns the caller's array, now holding generated codes, IDs, revisions and locale; no
        // change event is fired for new groups.
        return groupDTOs;
    }

    /**
     * @ejb.interface-method
     * @ejb.transaction type="Required"
     */
    public ExchangeRateGroupDTO createExchangeRateGroup(
            ExchangeRateGroupDTO groupDTO,
            ExchangeRateSetDTO[] newXRateSets,
            ExchangeRateDTO[][] newXRates,
            CreateOptions options,
            SecurityDTO securityDTO)
    {
        //
        // create any new xrs's
        //
        ExchangeRateSetDTO[] subGroupSetDTOs = createExchangeRateSets(
                newXRateSets,
                newXRates,
                options,
                securityDTO);

        // The group may only reference sets created in this call, since any set IDs it already
        // held would be overwritten below.
        assert (groupDTO.getExchageRateSetIds() == null) ||
               groupDTO.getExchageRateSetIds().length == 0;
        // Sized by newXRateSets, whose DTOs createExchangeRateSets fills with the generated ids
        // whether or not it returns them.
        ExchangeRateSetID[] subGroupIds =
                new ExchangeRateSetID[newXRateSets.length];
        // Each set ID is taken from the input DTOs through the id transform, in input order, so
        // the group lists its sets in the order they were passed.
        ArrayUtil.transform(newXRateSets,
                            BaseEntityDTO.idTransform,
                            subGroupIds);
        groupDTO.setExchangeRateSetIds(subGroupIds);

        //
        // create the group
        //
        ExchangeRateGroupDTO[] groupDTOs = createExchangeRateGroups(
                new ExchangeRateGroupDTO[]{groupDTO},
                options,
                securityDTO);

        // The group array is returned by createExchangeRateGroups as passed, so this yields the
        // same, now filled-in, groupDTO.
        return (groupDTOs == null) ? null : groupDTOs[0];
    }

    /**
     * @ejb.interface-method
     * @ejb.transaction type="Required"
     */
    public MemberDTO[] createExchangeRateTypes(MemberDTO[] xrates,
                                               CreateOptions options,
                                               SecurityDTO securityDTO)
    {
        // The member manager is looked up through the bean's JNDI environment on every call rather
        // than held in a field.
        MemberManagerLocal memberManager = (MemberManagerLocal) getEJBLocalObject(
                "java:comp/env/ejb/MemberManagerLocal",
                MemberManagerLocalHome.class);

        // New rate types become members of the rate type dimension that is the default at the
        // current transaction timestamp.
        DimensionID dimensionId = XRateTypeUtil.getDefaultDimensionId(Now.
                getTimestamp());

        return memberManager.createMembers(dimensionId,
                                           xrates,
                                           null,
                                           options,
                                           securityDTO);
    }

    /**
     * @ejb.interface-method
     */
    public MemberDTO[] updateExchangeRateTypes(MemberDTO[] xrates,
                                               UpdateOptions options,
                                               SecurityDTO securityDTO)
    {
        MemberManagerLocal memberManager =
                (MemberManagerLocal) getEJBLocalObject(
                        "java:comp/env/ejb/MemberManagerLocal",
                        MemberManagerLocalHome.class);

        // Unlike create and delete, no dimension is passed here, so the member DTOs themselves
        // must identify what is updated.
        return memberManager.updateMembers(xrates, options, securityDTO);
    }

    /**
     * @ejb.interface-method
     * @ejb.transaction type="Required"
     */
    public void deleteExchangeRateTypes(MemberID[] xrates,
                                        DeleteOptions options,
                                        SecurityDTO securityDTO)
    {
        MemberManagerLocal memberManager =
                (MemberManagerLocal) getEJBLocalObject(
                        "java:comp/env/ejb/MemberManagerLocal",
                        MemberManagerLocalHome.class);

        DimensionID dimensionId = XRateTypeUtil.getDefaultDimensionId(Now.
                getTimestamp());

        // Deletion is scoped to the default rate type dimension at the current timestamp, the same
        // dimension createExchangeRateTypes uses.
        memberManager.deleteMembers(dimensionId, xrates, options, securityDTO);
    }

    /**
     * @ejb.interface-method
     * @ejb.transaction type="Required"
     */
    public void copyExchangeRates(ExchangeRateSetID fromSetId,
                                  ExchangeRateSetID toSetId,
                                  CopyOptions options,
                                  SecurityDTO securityDTO)
    {
        ObjectUtil.touch(options);

        // look up the target set before copying into it
        xrateSetFactory.get(toSetId);

        // Copies all rates of the source set into the target set; only the target gets a created
        // event, and the source set is left unchanged.
        xrateFactory.copy(fromSetId, toSetId, securityDTO);

        // fire ChangeEvent (created)
        fireRateChangeEvent(1, toSetId);
    }

    public ExchangeRateGroupDTO copyExchangeRateGroup(ExchangeRateGroupID idToCopy,
                                                      String name,
                                                      String description,
                                                      LocaleID locale,
                                                      CopyOptions options,
                                                      SecurityDTO securityDTO)
    {
        // get the group and all of its sub sets
        ExchangeRateDelegate xRateDelegate =
                new ExchangeRateDelegate(null, securityDTO);
        // The group and its sets are read back through the client delegate. Set IDs pass through a
        // TreeSet, so duplicates collapse and the sets come back in sorted ID order rather than in
        // the group's order.
        ExchangeRateGroupDTO xRateGroupDTO =
                xRateDelegate.getExchangeRateGroup(idToCopy);
        ExchangeRateSetDTO[] xRateSetDTOsToCopy =
                xRateDelegate.getExchangeRateSets(new TreeSet(Arrays.asList(
                xRateGroupDTO.getExchageRateSetIds())));

        // prep the sets DTOs for cloning in the create call
        ExchangeRateSetID[] clonedFromIds =
                new ExchangeRateSetID[xRateSetDTOsToCopy.length];
        // Each new DTO keeps only the base currency and dimension types of its source set; the
        // original ID is saved in clonedFromIds[i] before the slot is overwritten.
        for (int i = 0; i < xRateSetDTOsToCopy.length; ++i) {
            clonedFromIds[i] = xRateSetDTOsToCopy[i].getID();

            ExchangeRateSetDTO xRateSetDTO = new ExchangeRateSetDTO();
            xRateSetDTO.setBaseCurrency(xRateSetDTOsToCopy[i].getBaseCurrency());
            xRateSetDTO.setDimensionTypeIDs(xRateSetDTOsToCopy[i].
                                            getDimensionTypeIDs());

            xRateSetDTOsToCopy[i] = xRateSetDTO;
        }

        // create the new sets and their contents
        ExchangeRateSetDTO[] clonedSets =
                createExchangeRateSets(xRateSetDTOsToCopy, null, null, securityDTO);

        // copy the fact values to the new sets and associate the new set IDs
        // with the old sets for later setting on the new group
        HashMap map = new HashMap();
        // clonedSets[i] was created from the DTO at index i, so it pairs with clonedFromIds[i].
        // The map then lets the group's own set order be translated: with group sets [7, 3] cloned
        // as 3→12 and 7→13, the new group gets [13, 12].
        for (int i = 0; i < clonedSets.length; ++i) {
            copyExchangeRates(clonedFromIds[i],
                              clonedSets[i].getID(),
                              options,
                              securityDTO);
            map.put(clonedFromIds[i], clonedSets[i].getID());
        }

        // create a copy of the group passed in and set the new sets on
        // the copy replacing the old sets of the passed in group
        ExchangeRateGroupDTO copyMe = new ExchangeRateGroupDTO();
        // Name, description and locale come from the arguments; base currency, dimension types and
        // target currencies are taken from the source group.
        copyMe.setName(name);
        copyMe.setDescription(description);
        copyMe.setLocaleID(locale);
        copyMe.setBaseCurrencyMbrId(xRateGroupDTO.getBaseCurrencyMbrId());
        copyMe.setDimTypeIds(xRateGroupDTO.getDimTypeIds());
        copyMe.setExchangeRateSetIds(xRateGroupDTO.getExchageRateSetIds());
        copyMe.setTargetCurrencyMbrIds(xRateGroupDTO.getTargetCurrencyMbrIds());

        ExchangeRateSetID[] newGroupSetIds = copyMe.getExchageRateSetIds();
        // Every set ID is replaced through the map, so the new group references only the cloned
        // sets, never the source sets.
        for (int i = 0; i < newGroupSetIds.length; ++i) {
            newGroupSetIds[i] = (ExchangeRateSetID) map.get(newGroupSetIds[i]);
        }

        // Options are not passed on; the group is created with null options and the single created
        // group is returned.
        ExchangeRateGroupDTO copiedRateGroup = createExchangeRateGroups(
                new ExchangeRateGroupDTO[]{copyMe},
                null,
                securityDTO)[0];

        return copiedRateGroup;
    }

    /**
     * @ejb.interface-method
     * @ejb.transaction type="Required"
     */
    public void updateExchangeRates(ExchangeRateSetID xrateSetId,
                                    ExchangeRateDTO[] dtos,
                                    UpdateOptions options,
                                    SecurityDTO securityDTO)
    {
        ObjectUtil.touch(options);

        XRate[] xrates = (XRate[]) xrateDTOMill.toEntities(dtos);
        // Updated rates are held to the same member-count rule as new ones before the factory
        // writes them.
        validate(xrateSetId, xrates);
        xrateFactory.update(xrateSetId, Arrays.asList(xrates), securityDTO);

        // fire ChangeEvent (updated)
        fireRateChangeEvent(2, xrateSetId);
    }

    /**
     * Updates rates if they exist or creates them if they don't.
     *
     * @ejb.interface-method
     */
    public void setExchangeRates(ExchangeRateSetID xrateSetId,
                                 ExchangeRateDTO[] dtos,
                                 SecurityDTO securityDTO)
    {
        // No options parameter here; whether each rate is updated or created is up to the
        // factory's set call, and listeners always receive change type 2.
        XRate[] xrates = (XRate[]) xrateDTOMill.toEntities(dtos);
        validate(xrateSetId, xrates);
        xrateFactory.set(xrateSetId, xrates, securityDTO);

        // fire ChangeEvent (updated)
        fireRateChangeEvent(2, xrateSetId);
    }

    /**
     * @ejb.interface-method
     * @ejb.transaction type="Required"
     */
    public ExchangeRateSetDTO[] updateExchangeRateSets(
            ExchangeRateSetDTO[] xrateSetDTOs,
            UpdateOptions options,
            SecurityDTO securityDTO)
    {
        ObjectUtil.touch(options);

        // Runs the same order and defaults check as creation, so a null dimension type array in an
        // update DTO is also replaced with the defaults.
        validate(xrateSetDTOs);

        //
        // create entities
        //
        XRateSet[] xrateSets = (XRateSet[]) xrateSetDTOMill.toEntities(xrateSetDTOs);
        xrateSetFactory.update(xrateSets, securityDTO);

        //
        // create nls entities
        //
        XRateSetNLS[] nlsEntities = (XRateSetNLS[]) xrateSetDTOMill.toNLSEntities(
                xrateSetDTOs);
        xrateSetNLSFactory.update(nlsEntities, securityDTO);

        // Returns new DTOs rebuilt from the updated entities and NLS entities rather than the
        // caller's array; no change event is fired for set updates.
        return (ExchangeRateSetDTO[]) xrateSetDTOMill.toDTOs(xrateSets, nlsEntities);
    }

    /**
     * @ejb.interface-method
     * @ejb.transaction type="Required"
     */
    public ExchangeRateGroupDTO[] updateExchangeRateGroups(
            ExchangeRateGroupDTO[] groupDTOs,
            UpdateOptions options,
            SecurityDTO securityDTO)
    {
        ObjectUtil.touch(options);

        XRateGroup[] xrateGroups = (XRateGroup[]) xrateGroupDTOMill.toEntities(groupDTOs);

        List lookthrus = null;

        // Group and NLS updates run for all groups before the per-group loop, which reads the new
        // revisions from those entities.
        xrateGroupFactory.update(xrateGroups, securityDTO);

        //
        // create nls entities
        //
        XRateGroupNLS[] nlsEntities = (XRateGroupNLS[]) xrateGroupDTOMill.toNLSEntities(
                groupDTOs);
        xrateGroupNLSFactory.update(nlsEntities, securityDTO);

        //
        // pick up and set new revisions
        //
        for (int i = 0; i < groupDTOs.length; i++) {
            ExchangeRateGroupDTO groupDTO = groupDTOs[i];
            groupDTO.setRevision(xrateGroups[i].getRevision());
            groupDTO.setNLSRevision(nlsEntities[i].getRevision());

            //
            // update precedences
            //
            ArrayList precedences =
                    xrateGroupDTOMill.toPrecedences(groupDTO.getId().intValue(),
                                                    groupDTO);
            xrateGroupPrecedenceFactory.update(groupDTO.getId(),
                                               precedences,
                                               securityDTO);

            //
            // update lookthrus
            //
            lookthrus = xrateGroupDTOMill.toLookthrus(groupDTO.getId().
                    intValue(),
                    groupDTO);

            xrateGroupLookthruFactory.update(groupDTO.getId(), lookthrus, securityDTO);

            List tgtCurrencies = xrateGroupDTOMill.toTgtCurrencies(
                    groupDTO.getId().intValue(), groupDTO);
            xrateGroupTgtCurrencyFactory.update(groupDTO.getId(), tgtCurrencies, securityDTO);

        }

        // fire ChangeEvent (updated)
        fireRateGroupChangeEvent(2,
                 Arrays.asList(ArrayUtil.transform(groupDTOs,
                                                   BaseEntityDTO.idTransform)));

        return groupDTOs;
    }

    /**
     * @ejb.interface-method
     * @ejb.transaction type="Required"
     */
    public void deleteExchangeRates(ExchangeRateSetID xrateSetId,
                                    ExchangeRateDTO[] dtos,
                                    DeleteOptions options,
                                    SecurityDTO securityDTO)
    {
        // The rates are identified through entities built from the DTOs. No authorization check
        // runs here, unlike the file-based overload.
        ObjectUtil.touch(options);

        XRate[] xrates = (XRate[]) xrateDTOMill.toEntities(dtos);
        xrateFactory.delete(xrateSetId, xrates, securityDTO);

        // fire ChangeEvent (deleted)
        fireRateChangeEvent(3, xrateSetId);

    }


    /**
     * @ejb.interface-method
     * @ejb.transaction type="Required"
     */
    public void deleteExchangeRates(ExchangeRateSetID xrateSetId,
                                    MemberID mbr1,
                                    MemberID mbr2,
                                    DeleteOptions options,
                                    SecurityDTO securityDTO)
    {
        ObjectUtil.touch(options);
        // Removes the set's rates matching the two member IDs; the factory decides how mbr1 and
        // mbr2 are matched.
        xrateFactory.delete(xrateSetId, mbr1, mbr2, securityDTO);

        // fire ChangeEvent (deleted)
        fireRateChangeEvent(3, xrateSetId);
    }

    /*
     * Retrieves all {@link XRateGroupLookthru}s containing the specified
     * {@link ExchangeRateSetID}, collects their group IDs and fires a
     * change event for the rates of that set.
     *
     * @param changeType The change type: 1 created, 2 updated, 3 deleted
     * @param xrateSetId The {@link ExchangeRateSetID} of the changed rates
     */
    @SuppressWarnings({"unchecked"})
    private void fireRateChangeEvent(int changeType, ExchangeRateSetID xrateSetId) {
        // Finds the lookthrus that reference the set and maps each one to its group ID. An empty
        // result still fires the event, with an empty group array.
        ArrayList lookthruGroups =
                xrateGroupLookthruFactory.findBySetId(xrateSetId);

        ExchangeRateGroupID[] groupIds =
                new ExchangeRateGroupID[lookthruGroups.size()];
        CollectionUtil.toArray(lookthruGroups,
                               XRateGroupLookthru.xrateGroupIdTransform,
                               groupIds);

        ExchangeRateEventManager.getInstance().fireChangeEvent(
                new ExchangeRateChangeEvent(changeType,
                                            xrateSetId,
                                            groupIds));
    }

    /**
     * Used only by deleteExchangeRateSets, with the set ID list passed through unchanged.
     */
    private void fireRateSetChangeEvent(int changeType,
                                        Collection setIds) {
        ExchangeRateSetEventManager.getInstance().fireChangeEvent(
                new ExchangeRateSetChangeEvent(changeType, setIds));
    }

    private void fireRateGroupChangeEvent(int changeType,
                                        Collection groupIds) {
        ExchangeRateGroupEventManager.getInstance().fireChangeEvent(
                new ExchangeRateGroupChangeEvent(changeType, groupIds));
    }


    /**
     * @ejb.interface-method
     * @ejb.transaction type="Required"
     */
    public void deleteExchangeRateSets(ExchangeRateSetID[] xrateSetIds,
                                       DeleteOptions options,
                                       SecurityDTO securityDTO)
    {
        ObjectUtil.touch(options);

        //
        // delete rates
        //
        List setIds = Arrays.asList(xrateSetIds);

        // Rates, set dimension types and NLS rows are removed before the set itself, so the set is
        // deleted last, after everything stored under it.
        xrateFactory.deleteBySetId(setIds);

        // delete dimTypes
        xrateSetDimTypeFactory.deleteBySetId(setIds);

        // delete NLS data
        xrateSetNLSFactory.deleteById(setIds);

        xrateSetFactory.delete(setIds, securityDTO);

        // fire ChangeEvent (deleted)
        fireRateSetChangeEvent(3, setIds);
    }

    /**
     * @ejb.interface-method
     * @ejb.transaction type="Required"
     */
    public void deleteExchangeRateGroups(ExchangeRateGroupID[] xrateGroupIds,
                                         DeleteOptions options,
                                         SecurityDTO securityDTO)
    {
        // Groups are deleted first, and the rest of the cleanup depends on how many the factory
        // reports.
        List groupIds = Arrays.asList(xrateGroupIds);

        //
        // delete groups
        //
        int deleted = xrateGroupFactory.delete(groupIds, securityDTO);

        // When no group was deleted, the method stops here: nothing else is removed and no event
        // is fired.
        if (deleted == 0) {
            return;
        }

        // in case we are cascading sets, collect the groups' sets
        HashSet setIds = null;
        // Cascading happens only when options is a RateGroupDeleteOptions with cascading enabled;
        // a plain DeleteOptions or null leaves the sets in place.
        if ((options instanceof RateGroupDeleteOptions) &&
            ((RateGroupDeleteOptions) options).isCascadeToSetsEnabled()) {
            // The sets are gathered from the lookthrus here, before the lookthrus for these groups
            // are deleted below.
            setIds = xrateGroupLookthruFactory.getHashSetByGroups(groupIds);
        }

        //
        // delete precedences
        //
        xrateGroupPrecedenceFactory.deleteById(groupIds);

        //
        // delete NLS data
        //
        xrateGroupNLSFactory.deleteById(groupIds);

        //
        // delete lookthrus
        //
        xrateGroupLookthruFactory.deleteById(groupIds);

        if ((setIds != null) && (setIds.size() > 0)) {
            ExchangeRateSetID[] setIdsAry = new ExchangeRateSetID[setIds.
                                            size()];
            // The collected entries are turned into set IDs through the lookthru set ID transform
            // before being passed to deleteExchangeRateSets.
            CollectionUtil.toArray(setIds,
                                   XRateGroupLookthru.xrateSetIdTransform,
                                   setIdsAry);
            // Reuses the set delete path with the same options, so those sets lose their rates,
            // dimension types and NLS rows and fire their own deleted event before the group event
            // below.
            deleteExchangeRateSets(setIdsAry, options, securityDTO);
        }

        // fire ChangeEvent (deleted)
        fireRateGroupChangeEvent(3, groupIds);
    }
}
