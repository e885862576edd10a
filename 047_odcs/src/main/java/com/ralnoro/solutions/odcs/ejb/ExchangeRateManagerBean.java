/*
 * Provides the write side of exchange-rate data as a Spring singleton service: rates inside a rate
 * set, rate sets with their dimension-type lists and NLS rows, rate groups with their lookthru,
 * precedence and target-currency rows, and rate types as members handled by the member manager.
 * Every public method runs in the class-level transaction, which joins or starts one, times out
 * after ten minutes and rolls back on any Exception. Most writers call throwIfNotMaster, convert
 * DTOs to entities through the DTO mills, validate them, persist through the factory fields and
 * then fire a change event. Composite operations such as createExchangeRateGroup and
 * copyExchangeRateGroup chain set, rate and group creation, passing ids produced by earlier steps
 * into later ones.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.RateGroupDeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.event.ExchangeRateChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ExchangeRateGroupChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ExchangeRateSetChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.XRate;
import com.ralnoro.solutions.odcs.data.XRateGroup;
import com.ralnoro.solutions.odcs.data.XRateGroupLookthru;
import com.ralnoro.solutions.odcs.data.XRateGroupNLS;
import com.ralnoro.solutions.odcs.data.XRateGroupNLSFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupPrecedence;
import com.ralnoro.solutions.odcs.data.XRateGroupTargetCurrency;
import com.ralnoro.solutions.odcs.data.XRateSet;
import com.ralnoro.solutions.odcs.data.XRateSetNLS;
import com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinderInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManagerInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.MemberManagerInterface;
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
import com.ralnoro.solutions.security.client.CapabilityUtil;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Scope("singleton")
@Service("odcs.exchangeRateManagerService")
@Transactional(
        propagation=Propagation.REQUIRED,
        timeout=60*10,
        rollbackFor=Exception.class
)
public class ExchangeRateManagerBean 
extends ODCSBaseBean
implements ExchangeRateManagerInterface
{

	public ExchangeRateManagerBean()
	{
		super();
	}
	
    private static final long serialVersionUID = 1L;
	private static final Logger logger = Logger.getLogger(ExchangeRateManagerBean.class);
	
	/**
	 * Used only by copyExchangeRateGroup, to read the source group and its rate sets.
	 */
	private @Autowired ExchangeRateFinderInterface exchangeRateFinder;
    /**
     * Rate types are members of the rate-type dimension, so their create, update and delete are
     * handed to this manager.
     */
    private @Autowired MemberManagerInterface memberManager;
	
	/**
	 * Bulk-loads the rates of a set from the named table; it is guarded by the RateAdmin write
	 * capability check rather than throwIfNotMaster, and fires a create event for the set once the
	 * factory call returns.
	 */
	public void importExchangeRates(ExchangeRateSetID setId, String table,
			CreateOptions options)
	{
		ObjectUtil.touch(options);
		authorizedToWrite(CapabilityUtil.FMCapability.RateAdmin);
		/* ENTITY CREATE */ xrateFactory.create(setId, table);
		/* NOTIFICATION  */ fireRateChangeEvent(ODCSChangeEvent.TYPE_CREATE, setId);
	}

	/**
	 * Counterpart of importExchangeRates that deletes by set and table name under the same
	 * capability check, then fires a delete event.
	 */
	public void deleteExchangeRates(ExchangeRateSetID setId, String table,
			DeleteOptions options)
	{
		ObjectUtil.touch(options);
		authorizedToWrite(CapabilityUtil.FMCapability.RateAdmin);
		/* ENTITY DELETE */ xrateFactory.delete(setId, table);
		/* NOTIFICATION  */ fireRateChangeEvent(ODCSChangeEvent.TYPE_DELETE, setId);
	}

	/**
	 * Removes duplicate rates from the input, checks each rate's member count against the set's
	 * dimension types, creates or merges the rows, fires a create event and returns DTOs rebuilt
	 * from the entities. Because of de-duplication the result can be shorter than dtos, while the
	 * debug message reports the input length.
	 */
	public ExchangeRateDTO[] createExchangeRates(ExchangeRateSetID setId,
			ExchangeRateDTO[] dtos, CreateOptions options)
	{
		throwIfNotMaster();
		// Zero means no timing was taken, so the debug message at the end is skipped when debug
		// logging is off.
		long start = 0;
		if (logger.isDebugEnabled())
			start = System.currentTimeMillis();  
		ObjectUtil.touch(options);
		
		// The last occurrence of each rate key wins; see checkDuplicateEntity.
		ExchangeRateDTO[] uniqueDTOs = checkDuplicateEntity(dtos);
		XRate[] xrates = xrateDTOMill.toEntities(uniqueDTOs);
		validate(setId, xrates);
		
		/* ENTITY CREATE */ xrateFactory.createOnDuplicate(setId, Arrays.asList(xrates));
		/* NOTIFICATION */  fireRateChangeEvent(ODCSChangeEvent.TYPE_CREATE, setId);
		
		// Rebuilt from the entities after the factory call, so the returned DTOs carry whatever
		// state the create left on them rather than the caller's values.
		uniqueDTOs = xrateDTOMill.toDTOs(xrates);
		if (start != 0)
			logger.debug("createExchangeRates("+setId+", ["+dtos.length+"]) took "+(System.currentTimeMillis()-start)+"ms");
		return uniqueDTOs;
	}
	
	/**
	 * Returns the input minus duplicates, where two rates match when rate type, from, to and time
	 * members are equal and their member-id arrays are equal element by element. Scanning i from
	 * the end and marking earlier matches keeps the last occurrence of each key, in input order:
	 * keys [A,B,A,C,B] mark indexes 1 and 0, giving [A,C,B] taken from indexes 2, 3 and 4. Null or
	 * one-element input, or input without duplicates, returns the same array instance.
	 */
	private ExchangeRateDTO[] checkDuplicateEntity(ExchangeRateDTO[] dtos)
	{
		if ((dtos == null) || dtos.length < 2)
			return dtos;
		boolean[] dups = new boolean[dtos.length];
		Arrays.fill(dups, false);
		for (int i = dups.length - 1; i >= 1; i--)
		{
			// An entry marked here equals some later entry, and that later entry has already
			// marked every earlier match, so rescanning from it would find nothing new.
			if (dups[i])
				// duplicated to be skipped
				continue;
			for (int j = i - 1; j >= 0; j--)
			{
				if ( dups[j] )
					// duplicated to be skipped
					continue;
				//else check duplication and mark as duplicated if found
				if (
				ObjectUtil.equals(dtos[i].getRateTypeId(), dtos[j].getRateTypeId()) &&
				ObjectUtil.equals(dtos[i].getFromMemberID(), dtos[j].getFromMemberID()) &&
				ObjectUtil.equals(dtos[i].getToMemberID(), dtos[j].getToMemberID()) &&
				ObjectUtil.equals(dtos[i].getTimeMemberID(), dtos[j].getTimeMemberID()) &&
				Arrays.equals(dtos[i].getMemberIds(), dtos[j].getMemberIds())
				)
				{
					dups[j] = true;
				}
			}//for j
		}//For i
    	//check count of unique combo
		int uniqueRateNum = 0;
		// Counts the survivors to size the result array.
		for (int i = 0; i < dups.length; i++)
			if (!dups[i])
				uniqueRateNum++;
		//construct the results based on count of unique dtos
		if (uniqueRateNum < dups.length)
		{
			ExchangeRateDTO[] resDTOs = new ExchangeRateDTO[uniqueRateNum];
			for (int i = 0, j = 0; i < dups.length; i++)
				if (!dups[i])
				{
					resDTOs[j++] = dtos[i];
				}
			return resDTOs;
		}
		else
			return dtos;
	}

	/**
	 * Each rate needs exactly one member id per dimension type registered for the set, so a set
	 * with five dimension types requires five member ids per rate. The first mismatch throws, and
	 * an empty rates array passes.
	 */
	private void validate(ExchangeRateSetID setId, XRate[] rates)
	{
		int[] dtIds = xrateSetDimTypeFactory.find(setId);
		for (int i = 0; i < rates.length; i++)
		{
			XRate rate = rates[i];
			if (rate.getMbrIds().length != dtIds.length)
				throw new IllegalArgumentException(dtIds.length + " mbrIds are required for each rate in set " + setId);
		}//for i
	}

	/**
	 * A null dimension-type list is replaced in place on the caller's DTO with the defaults; any
	 * other list, an empty one included, goes through the order check and fails it when shorter
	 * than four.
	 */
	private void validate(ExchangeRateGroupDTO[] dtos)
	{
		for (int i = 0; i < dtos.length; i++)
		{
			DimensionTypeID[] dtIds = dtos[i].getDimTypeIds();
			if (dtIds == null)
				/* default value */ dtos[i].setDimTypeIds(XRateUtil.getDefaultDimTypeIds());
			else
				/* validate */ validate(dtIds);
		}//for i
	}

	/**
	 * The existence lookup runs before the length check, so unknown types fail there even in a
	 * short array. Positions 0 to 3 are fixed to rate type, currency, to-currency and time, and
	 * extra types after index 3 are not position-checked here. For example [XRATE_TYPE, CURRENCY,
	 * TIME, TO_CURRENCY] is rejected at index 2.
	 */
	private void validate(DimensionTypeID[] dtIds)
	{
		/* make sure ALL DimensionTypes exist */ DimensionTypeFactory.getInstance().get(dtIds, Now.getTimestamp());
		// we expect at least XRate Type, Currency, To Currency, Time dimensions
		if (dtIds.length < 4)
			throw new IllegalArgumentException("insufficient DimTypes, use 'null' for defaults or start with: XRATE_TYPE, CURRENCY, TO_CURRENCY, TIME");
		DimensionTypeID dtId = dtIds[0];
		if (!XRateTypeUtil.getDimTypeId().equals(dtId))
			throw new IllegalArgumentException("DimType "+dtId+" (index 0) is not XRATE_TYPE ("+XRateTypeUtil.getDimTypeId()+")");
		dtId = dtIds[1];
		if (!CurrencyUtil.getDimTypeId().equals(dtId))
			throw new IllegalArgumentException("DimType "+dtId+" (index 1) is not CURRENCY ("+CurrencyUtil.getDimTypeId()+")");
		dtId = dtIds[2];
		if (!ToCurrencyUtil.getDimTypeId().equals(dtId))
			throw new IllegalArgumentException("DimType "+dtId+" (index 2) is not TO_CURRENCY ("+ToCurrencyUtil.getDimTypeId()+")");
		dtId = dtIds[3];
		if (!TimeUtil.getDimTypeId().equals(dtId))
			throw new IllegalArgumentException("DimType "+dtId+" (index 3) is not TIME ("+TimeUtil.getDimTypeId()+")");
	}

	/**
	 * Same default filling and order check as for groups, and in addition a set may not list the
	 * analysis dimension type. Only indexes from 4 upward need that check because indexes 0 to 3
	 * were already pinned to other types.
	 */
	private void validate(ExchangeRateSetDTO[] dtos)
	{
		for (int i = 0; i < dtos.length; i++)
		{
			DimensionTypeID[] dtIds = dtos[i].getDimensionTypeIDs();
			if (dtIds == null)
				/* default value */ dtos[i].setDimensionTypeIDs(XRateUtil.getDefaultDimTypeIds());
			else
			{
				/* validate */ validate(dtIds);
				DimensionTypeID analysisDimTypeId = AnalysisUtil.getDimTypeId();
				// check there is no Analysis dimension
				for (int j = 4; j < dtIds.length; j++)
					if (dtIds[j].equals(analysisDimTypeId))
						throw new IllegalArgumentException("ANALYSIS cannot be in the set");
			}
		}//for i
	}

	/**
	 * Validation fills default dimension types before conversion, so the entities and the later
	 * set-dimension-type rows both see them. Sets are created with audit, their NLS rows are built
	 * from the DTOs and the created sets, and each DTO is then refreshed with the code, id and
	 * revisions of the created rows. The set-dimension-type rows of all sets are gathered and
	 * written in one batch, and only then are rates created, because rate validation reads those
	 * rows.
	 */
	public ExchangeRateSetDTO[] createExchangeRateSets(
			ExchangeRateSetDTO[] dtos, ExchangeRateDTO[][] rates, CreateOptions options)
	{
		throwIfNotMaster();
		ObjectUtil.touch(options);
		validate(dtos);
		XRateSet[] sets = xrateSetDTOMill.toEntities(dtos);
		/* ENTITY CREATE */ xrateSetFactory.createWithAudit(Arrays.asList(sets));
		XRateSetNLS[] nlss = xrateSetDTOMill.toNLSEntities(dtos, sets);
		/* ENTITY CREATE */ xrateSetNLSFactory.create(Arrays.asList(nlss));
		AggregatedCollection c = new AggregatedCollection(new ArrayList(dtos.length));
		for (int i = 0; i < dtos.length; i++)
		{
			// Runs on the list the first validation may have filled with defaults, so defaults are
			// checked here as well.
			validate(dtos[i].getDimensionTypeIDs());
			/* update DTOs */ dtos[i].setCode(sets[i].getCode());
			/* update DTOs */ dtos[i].setID(new ExchangeRateSetID(sets[i].getId()));
			/* update DTOs */ dtos[i].setRevision(sets[i].getRevision());
			/* update DTOs */ if (nlss[i] != null) dtos[i].setNLSRevision(nlss[i].getRevision());
			// aggregate to allow bulk create later
			List dts =  xrateSetDTOMill.toSetDimTypes(dtos[i]);
			// Aggregated across all sets so the factory can write them in a single call after the
			// loop.
			c.addAll(dts);
		}//for i
		/* ENTITY CREATE (batch) */
		xrateSetDimTypeFactory.create(c);
		// create the exchange rates if any
		if (rates != null)
		{
			// rates[i] belongs to dtos[i]; the assert is checked only when assertions are enabled,
			// and each inner call uses the same options and fires its own rate event.
			assert rates.length == dtos.length;
			for (int i = 0; i < rates.length; i++)
				createExchangeRates(dtos[i].getID(), rates[i], options);
		}//if rates
		
		// Only a non-null options object can suppress the result; the input DTOs have been updated
		// in place either way.
		if ((options != null) && (!options.returnDTOs()))
			return null;
		else
			return dtos;
	}

	/**
	 * Groups and their NLS rows are created first so that each group id exists before the child
	 * rows are built from it. Lookthru, precedence and target-currency rows of all groups are
	 * collected in the loop and written in three batches afterwards. The input array is always
	 * returned, whatever the options say.
	 */
	public ExchangeRateGroupDTO[] createExchangeRateGroups(
			ExchangeRateGroupDTO[] dtos, CreateOptions options)
	{
		throwIfNotMaster();
		ObjectUtil.touch(options);
		validate(dtos);
		XRateGroup[] groups = xrateGroupDTOMill.toEntities(dtos);
		/* ENTITY CREATE */ xrateGroupFactory.createWithAudit(Arrays.asList(groups));
		XRateGroupNLS[] nlss = xrateGroupDTOMill.toXRateGroupNLSs(dtos, groups);
		/* ENTITY CREATE */ XRateGroupNLSFactory.getInstance().create(Arrays.asList(nlss));
		AggregatedCollection lookthrus = new AggregatedCollection(new ArrayList(dtos.length));
		AggregatedCollection precedences = new AggregatedCollection(new ArrayList(dtos.length));
		AggregatedCollection tgtCurrencies = new AggregatedCollection(new ArrayList(dtos.length));
		for (int i = 0; i < dtos.length; i++)
		{
			ExchangeRateGroupDTO dto = dtos[i];
			int groupId = groups[i].getId();
			/* update DTOs */ dto.setCode(groups[i].getCode());
			/* update DTOs */ dto.setId(new ExchangeRateGroupID(groupId));
			/* update DTOs */ dto.setRevision(groups[i].getRevision());
			/* update DTOs */ if (nlss[i] != null) dto.setNLSRevision(nlss[i].getRevision());
			// aggregate to allow bulk create later
			List lkthrus = xrateGroupDTOMill.toLookthrus(groupId, dto);
			List precs = xrateGroupDTOMill.toPrecedences(groupId, dto);
			lookthrus.addAll(lkthrus);
			precedences.addAll(precs);
			tgtCurrencies.addAll(xrateGroupDTOMill.toTgtCurrencies(groupId, dto));
		}//for i
		/* ENTITY CREATE (batch) */
		xrateGroupLookthruFactory.create(lookthrus);
		/* ENTITY CREATE (batch) */
		xrateGroupPrecedenceFactory.create(precedences);
		/* ENTITY CREATE (batch) */
		xrateGroupTgtCurrencyFactory.create(tgtCurrencies);
		return dtos;
	}

	/**
	 * Creates the sets and their rates, records the new set ids on the group DTO in set order,
	 * then creates the group with the same options.
	 */
	public ExchangeRateGroupDTO createExchangeRateGroup(
			ExchangeRateGroupDTO dto, ExchangeRateSetDTO[] sets,
			ExchangeRateDTO[][] rates, CreateOptions options)
	{
		throwIfNotMaster();
		// createExchangeRateSets may return null when options turn off returning DTOs; it updates
		// the input DTOs in place, so the set ids are read from them in that case.
		ExchangeRateSetDTO[] setDTOs = createExchangeRateSets(sets, rates, options);
		if (setDTOs == null)
			setDTOs = sets;
		// update dto with the created rate sets
		assert (dto.getExchageRateSetIds() == null) || (dto.getExchageRateSetIds().length == 0);
		// createExchangeRateSets hands back its input array, so setDTOs and sets have the same
		// length and order.
		ExchangeRateSetID[] setIds = new ExchangeRateSetID[sets.length];
		ArrayUtil.transform(setDTOs, BaseEntityDTO.idTransform, setIds);
		dto.setExchangeRateSetIds(setIds);
		ExchangeRateGroupDTO[] dtos = createExchangeRateGroups(new ExchangeRateGroupDTO[]{dto}, options);
		return ((dtos == null) ? null : dtos[0]);
	}

	public MemberDTO[] createExchangeRateTypes(MemberDTO[] dtos, CreateOptions options)
	{
		throwIfNotMaster();
		// Rate types live in the default rate-type dimension, resolved at the current timestamp;
		// no member property values are passed.
		DimensionID dimId = XRateTypeUtil.getDefaultDimensionId(Now.getTimestamp());
		return memberManager.createMembers(dimId, dtos, (MemberPropertyValueDTO[][]) null, options);
	}

	public MemberDTO[] updateExchangeRateTypes(MemberDTO[] dtos,
			UpdateOptions options) 
	{
		throwIfNotMaster();
		return memberManager.updateMembers(dtos, options);
	}

	public void deleteExchangeRateTypes(MemberID[] mbrIds, DeleteOptions options)
	{
		throwIfNotMaster();
		// Resolved the same way as on create, so deletions target the same dimension that creation
		// used.
		DimensionID dimId = XRateTypeUtil.getDefaultDimensionId(Now.getTimestamp());
		memberManager.deleteMembers(dimId, mbrIds, options);
	}

	/**
	 * Copies every rate of the source set into an existing target set after reading the target set
	 * through its factory, then fires a create event for the target only.
	 */
	public void copyExchangeRates(ExchangeRateSetID srcSetId,
		ExchangeRateSetID tgtSetId, CopyOptions opts)
	{
		throwIfNotMaster();
		ObjectUtil.touch(opts);
		/* entity READ    */ xrateSetFactory.get(tgtSetId);
		/* entity COPY    */ xrateFactory.copy(srcSetId, tgtSetId);
		/* NOTIFICATION   */ fireRateChangeEvent(ODCSChangeEvent.TYPE_CREATE, tgtSetId);
	}

	/**
	 * The asserts require the target DTO to bring only descriptive fields, since base currency,
	 * dimension types, sets and target currencies are taken from the source group. Distinct source
	 * sets are copied into new sets, the rates are copied set by set, and the new group looks
	 * through the new sets in place of the originals.
	 */
	public ExchangeRateGroupDTO copyExchangeRateGroup(
		ExchangeRateGroupID srcId, ExchangeRateGroupDTO tgt, CopyOptions opts)
	{
		throwIfNotMaster();
		assert tgt.getBaseCurrencyMbrId() == null; 
		assert (tgt.getDimTypeIds() == null) || (tgt.getDimTypeIds().length == 0);
		assert (tgt.getExchageRateSetIds() == null) || (tgt.getExchageRateSetIds().length == 0);
		assert (tgt.getTargetCurrencyMbrIds() == null) || (tgt.getTargetCurrencyMbrIds().length == 0);
		/* ENTITY READS     */
		ExchangeRateGroupDTO groupDTO = exchangeRateFinder.findExchangeRateGroups(new ExchangeRateGroupID[]{srcId}, null)[0];
		// The TreeSet removes repeated set ids and sorts them, which relies on ExchangeRateSetID
		// having a natural ordering.
		TreeSet srcSetIdsSet = new TreeSet(Arrays.asList(groupDTO.getExchageRateSetIds()));
		ExchangeRateSetID[] srcSetArray = new ExchangeRateSetID[srcSetIdsSet.size()];
		srcSetIdsSet.toArray(srcSetArray);
		ExchangeRateSetDTO[] setDTOs = exchangeRateFinder.findExchangeRateSets(srcSetArray, null);
		// Source ids are taken from the returned DTOs, so each index lines up with the new set
		// created from the same DTO at that index.
		ExchangeRateSetID[] srcSetIds = new ExchangeRateSetID[setDTOs.length];
		for (int i = 0; i < setDTOs.length; i++)
		{
			ExchangeRateSetID id = setDTOs[i].getID();
			srcSetIds[i] = id;
			// update setDTOs for creation
			ExchangeRateSetDTO dto = new ExchangeRateSetDTO();
			dto.setBaseCurrency(setDTOs[i].getBaseCurrency());
			dto.setDimensionTypeIDs(setDTOs[i].getDimensionTypeIDs());
			// code/rev/nls-rev cannot be copied, and description is NOT copied
			setDTOs[i] = dto;
		}
		/* ENTITY CREATE (batch) */ setDTOs = createExchangeRateSets(setDTOs, null, null);
		// copy rates (set by set) and keep map of source set ID to tgt Set ID
		Map<ExchangeRateSetID,ExchangeRateSetID> setMap = new HashMap<ExchangeRateSetID,ExchangeRateSetID>();
		for (int i = 0; i < setDTOs.length; i++)
		{
			/* ENTITY COPY      */ copyExchangeRates(srcSetIds[i], setDTOs[i].getID(), opts);
			setMap.put(srcSetIds[i], setDTOs[i].getID());
		}//for i
		// update tgt group to create
		tgt.setBaseCurrencyMbrId(groupDTO.getBaseCurrencyMbrId());
		tgt.setDimTypeIds(groupDTO.getDimTypeIds());
		tgt.setExchangeRateSetIds(groupDTO.getExchageRateSetIds());
		tgt.setTargetCurrencyMbrIds(groupDTO.getTargetCurrencyMbrIds());
		// update lookthru with created set IDs
		ExchangeRateSetID[] lookthrus = tgt.getExchageRateSetIds();
		// Repeated source ids all map to the one new set made for them: lookthrus [S2,S1,S2] with
		// new sets N1 and N2 become [N2,N1,N2].
		for (int i = 0; i < lookthrus.length; i++)
			lookthrus[i] = setMap.get(lookthrus[i]);

		// Null options, and the group create always returns its input array, so index 0 is the
		// created target group.
		return createExchangeRateGroups(new ExchangeRateGroupDTO[]{tgt}, null)[0];
	}

	/**
	 * Checks member counts against the set's dimension types before updating, then fires an update
	 * event for the set.
	 */
	public void updateExchangeRates(ExchangeRateSetID setId,
			ExchangeRateDTO[] dtos, UpdateOptions options) 
	{
		throwIfNotMaster();
		ObjectUtil.touch(options);
		XRate[] xrates = xrateDTOMill.toEntities(dtos);
		validate(setId, xrates);
		/* ENTITY UPDATE */ xrateFactory.update(setId, Arrays.asList(xrates));
		/* NOTIFICATION  */ fireRateChangeEvent(ODCSChangeEvent.TYPE_UPDATE, setId);
	}

	/**
	 * Same validation and update event as updateExchangeRates, with the rate array handed to the
	 * factory's set operation and no options argument.
	 */
	public void setExchangeRates(ExchangeRateSetID setId,
			ExchangeRateDTO[] dtos)
	{
		throwIfNotMaster();
		XRate[] xrates = xrateDTOMill.toEntities(dtos);
		validate(setId, xrates);
		/* ENTITY SET    */ xrateFactory.set(setId, xrates);
		/* NOTIFICATION  */ fireRateChangeEvent(ODCSChangeEvent.TYPE_UPDATE, setId);
	}

	/**
	 * Fills default dimension types, updates set and NLS rows, and returns DTOs rebuilt from those
	 * entities rather than the input array.
	 */
	public ExchangeRateSetDTO[] updateExchangeRateSets(
			ExchangeRateSetDTO[] dtos, UpdateOptions options) 
	{
		throwIfNotMaster();
		ObjectUtil.touch(options);
		validate(dtos);
		XRateSet[] sets = xrateSetDTOMill.toEntities(dtos);
		/* ENTITY UPDATE */ xrateSetFactory.update(sets);
		XRateSetNLS[] nlss = xrateSetDTOMill.toNLSEntities(dtos);
		/* ENTITY UPDATE */ xrateSetNLSFactory.update(nlss);
		ExchangeRateSetDTO[] uDTOs = xrateSetDTOMill.toDTOs(sets, nlss);
		return uDTOs;
	}

	/**
	 * Group and NLS rows are updated for all groups first; then, group by group, the precedence,
	 * lookthru and target-currency rows are rebuilt from the DTO and passed with the group id to
	 * each factory update. Each DTO must already carry an id, as intValue is called on it. One
	 * update event covering every group id follows.
	 */
	public ExchangeRateGroupDTO[] updateExchangeRateGroups(
			ExchangeRateGroupDTO[] dtos, UpdateOptions options) 
	{
		throwIfNotMaster();
		ObjectUtil.touch(options);
		validate(dtos);
		XRateGroup[] groups = xrateGroupDTOMill.toEntities(dtos);
		/* ENTITY UPDATE */ xrateGroupFactory.update(groups);
		XRateGroupNLS[] nlss = xrateGroupDTOMill.toXRateGroupNLSs(dtos, groups);
		/* ENTITY UPDATE */ XRateGroupNLSFactory.getInstance().update(nlss);
		for (int i = 0; i < dtos.length; i++)
		{
			ExchangeRateGroupDTO dto = dtos[i];
			/* update DTOs */ dto.setRevision(groups[i].getRevision());
			/* update DTOs */ if (nlss[i] != null) dto.setNLSRevision(nlss[i].getRevision());
			List<XRateGroupPrecedence> precs = xrateGroupDTOMill.toPrecedences(dto.getId().intValue(), dto);
			/* ENTITY UPDATE */ xrateGroupPrecedenceFactory.update(dto.getId(), precs);
			List<XRateGroupLookthru> lkthrus = xrateGroupDTOMill.toLookthrus(dto.getId().intValue(), dto);
			/* ENTITY UPDATE */ xrateGroupLookthruFactory.update(dto.getId(), lkthrus);
			List<XRateGroupTargetCurrency> tgtCurrencies = xrateGroupDTOMill.toTgtCurrencies(dto.getId().intValue(), dto);
			/* ENTITY UPDATE */ xrateGroupTgtCurrencyFactory.update(dto.getId(), tgtCurrencies);
		}//for i
		/* NOTIFICATION */ fireRateGroupChangeEvent(ODCSChangeEvent.TYPE_UPDATE, 
			Arrays.asList(ArrayUtil.transform(dtos, BaseEntityDTO.idTransform)));
		return dtos;
	}

	/**
	 * Deletes the given rates of the set, matched through their entity form, then fires a delete
	 * event for the set.
	 */
	public void deleteExchangeRates(ExchangeRateSetID setId,
			ExchangeRateDTO[] dtos, DeleteOptions options) 
	{
		throwIfNotMaster();
		ObjectUtil.touch(options);
		XRate[] xrates = xrateDTOMill.toEntities(dtos);
		/* ENTITY DELETE */ xrateFactory.delete(setId, xrates);
		/* NOTIFICATION  */ fireRateChangeEvent(ODCSChangeEvent.TYPE_DELETE, setId);
	}

	/**
	 * Deletes the set's rates of one rate type at one time member, then fires a delete event.
	 */
	public void deleteExchangeRates(ExchangeRateSetID setId, MemberID xrateTypeMbrId, MemberID timeMbrId,
			DeleteOptions options) 
	{
		throwIfNotMaster();
		ObjectUtil.touch(options);
		/* ENTITY DELETE */ xrateFactory.delete(setId, xrateTypeMbrId, timeMbrId);
		/* NOTIFICATION  */ fireRateChangeEvent(ODCSChangeEvent.TYPE_DELETE, setId);
	}

	/**
	 * Narrows the rate-type and time delete further by the given member ids.
	 */
	public void deleteExchangeRates(ExchangeRateSetID setId, MemberID xrateTypeMbrId, MemberID timeMbrId, MemberID[] mbrIds,
			DeleteOptions options) 
	{
		throwIfNotMaster();
		ObjectUtil.touch(options);
		/* ENTITY DELETE */ xrateFactory.delete(setId, xrateTypeMbrId, timeMbrId, mbrIds);
		/* NOTIFICATION  */ fireRateChangeEvent(ODCSChangeEvent.TYPE_DELETE, setId);
	}
	
	/**
	 * The event names the set and every group whose lookthru rows reference it, read at firing
	 * time, so callers fire it only after their write. A set that no group looks through yields an
	 * empty group-id array.
	 */
	private void fireRateChangeEvent(int type, ExchangeRateSetID setId)
	{
		// fire rate change for the set and the groups looking through it
		List lookthrus = xrateGroupLookthruFactory.findBySetId(setId);
		ExchangeRateGroupID[] groupIds = new ExchangeRateGroupID[lookthrus.size()];
		CollectionUtil.toArray(lookthrus, XRateGroupLookthru.xrateGroupIdTransform, groupIds);
		ExchangeRateEventManager.getInstance().fireChangeEvent(
			new ExchangeRateChangeEvent(type, setId, groupIds)
		);
	}

	/**
	 * Called only by deleteExchangeRateSets.
	 */
	private void fireRateSetChangeEvent(int type, Collection setIds)
	{
		ExchangeRateSetEventManager.getInstance().fireChangeEvent(
			new ExchangeRateSetChangeEvent(type, setIds)
		);
	}

	/**
	 * Called by updateExchangeRateGroups and deleteExchangeRateGroups.
	 */
	private void fireRateGroupChangeEvent(int type, Collection groupIds)
	{
		ExchangeRateGroupEventManager.getInstance().fireChangeEvent(
			new ExchangeRateGroupChangeEvent(type, groupIds)
		);
	}

	/**
	 * Rates, set-dimension-type rows and NLS rows are deleted before the set rows themselves, then
	 * one delete event covers all the ids.
	 */
	public void deleteExchangeRateSets(ExchangeRateSetID[] ids, DeleteOptions options) 
	{
		throwIfNotMaster();
		ObjectUtil.touch(options);
		List setIds = Arrays.asList(ids);
		/* ENTITY DELETE   */ xrateFactory.deleteBySetId(setIds);
		/* ENTITY DELETE   */ xrateSetDimTypeFactory.deleteBySetId(setIds);
		/* ENTITY DELETE   */ xrateSetNLSFactory.deleteById(setIds);
		/* ENTITY DELETE   */ xrateSetFactory.delete(setIds);
		/* NOTIFICATION    */ fireRateSetChangeEvent(ODCSChangeEvent.TYPE_DELETE, setIds);
	}

	public void deleteExchangeRateGroup(
			ExchangeRateGroupID xrateGroupId, DeleteOptions options)
	{
		// Single-id form of deleteExchangeRateGroups.
		deleteExchangeRateGroups(new ExchangeRateGroupID[]{xrateGroupId},options);
	}

	/**
	 * When the group delete removes no rows the method returns at once, with no child deletes and
	 * no event. Otherwise it deletes precedence, NLS and lookthru rows, optionally cascades to the
	 * sets the groups looked through, and fires a group delete event last.
	 */
	public void deleteExchangeRateGroups(ExchangeRateGroupID[] ids, DeleteOptions opts) 
	{
		throwIfNotMaster();
		List groupIds = Arrays.asList(ids);
		/* ENTITY DELETE     */ if (xrateGroupFactory.delete(groupIds) == 0) return;
		HashSet sets = null;
		// The casts through Object let the instanceof test and downcast compile whatever the
		// declared relationship of the two option types.
		if (((Object)opts instanceof RateGroupDeleteOptions) &&
			((RateGroupDeleteOptions)(Object)opts).isCascadeToSetsEnabled())
			/* ENTITY READ     */ sets = xrateGroupLookthruFactory.getHashSetByGroups(groupIds);
		/* ENTITY DELETE     */ xrateGroupPrecedenceFactory.deleteById(groupIds);
		/* ENTITY DELETE     */ XRateGroupNLSFactory.getInstance().deleteById(groupIds);
		/* ENTITY DELETE     */ xrateGroupLookthruFactory.deleteById(groupIds);
		if ((sets != null) && (sets.size() > 0))
		{
			ExchangeRateSetID[] setIds = new ExchangeRateSetID[sets.size()];
			CollectionUtil.toArray(sets, XRateGroupLookthru.xrateSetIdTransform, setIds);
			// Reuses the set delete, so the cascaded sets also lose their rates and child rows and
			// raise their own set delete event.
			deleteExchangeRateSets(setIds, opts);
		}//if
		/* NOTIFICATION      */ fireRateGroupChangeEvent(ODCSChangeEvent.TYPE_DELETE, groupIds);
	}

}
