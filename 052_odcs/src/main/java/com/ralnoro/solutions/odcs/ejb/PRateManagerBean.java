/*
 * Implements the stateless bean's create, copy, update and delete operations for rate sets, rate
 * groups and the rates inside sets, converting client DTOs to entities through the DTO mills and
 * persisting them through the factory fields. Validation runs before any write, and generated
 * codes, ids and revisions are copied back into the caller's DTO arrays, so later steps and
 * callers read ids from those same arrays. Set creation must come before group creation, because a
 * group's lookthru rows reference existing set ids. Each mutation then fires a change event
 * through the matching event manager singleton.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.PRateDelegate;
import com.ralnoro.solutions.odcs.client.RateGroupDeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.event.PRateChangeEvent;
import com.ralnoro.solutions.odcs.client.event.PRateGroupChangeEvent;
import com.ralnoro.solutions.odcs.client.event.PRateSetChangeEvent;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.data.PRate;
import com.ralnoro.solutions.odcs.data.PRateGroup;
import com.ralnoro.solutions.odcs.data.PRateGroupLookthru;
import com.ralnoro.solutions.odcs.data.PRateGroupNLS;
import com.ralnoro.solutions.odcs.data.PRateSet;
import com.ralnoro.solutions.odcs.data.PRateSetNLS;
import com.ralnoro.solutions.odcs.event.PRateEventManager;
import com.ralnoro.solutions.odcs.event.PRateGroupEventManager;
import com.ralnoro.solutions.odcs.event.PRateSetEventManager;
import com.ralnoro.solutions.odcs.util.AggregatedCollection;
import com.ralnoro.solutions.odcs.util.AnalysisUtil;
import com.ralnoro.solutions.odcs.util.PRateTypeUtil;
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
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class PRateManagerBean extends AbstractStatelessSessionBean
{

	// /////////////////////////////////////////////////////////////////////////
	// Rate Set Operations
	// /////////////////////////////////////////////////////////////////////////

	private void validateRates(PRateSetID rateSetID, PRateDTO[] rates)
	{
		// One timestamp is taken so that every dimension type id is resolved as of the same
		// instant.
		Timestamp now = Now.getTimestamp();
		int[] dtids = prateSetDimTypeFactory.find(rateSetID);
		Set[] mbrIds = new Set[dtids.length];
		// A single DimensionTypeID is reused and re-pointed on each pass, because it only carries
		// the id into getIntId.
		DimensionTypeID dtid = new DimensionTypeID();
		for (int i = 0; i < dtids.length; i++)
		{
			dtid.setId(dtids[i]);
			Integer dimTypeIntId = new Integer(dtFactory.getIntId(dtid, now));
			mbrIds[i] = mbrFactory.getDimTypeMbrIds(dimTypeIntId);
		}
		for (int i = 0; i < rates.length; i++)
		{
			// A member id of 0 acts as a wildcard and skips the membership check, except at
			// position 0, which must name a concrete rate type. For a set with two dimension
			// types, [0, 5] is rejected, while [7, 0] passes as long as 7 is valid for position 0.
			MemberID[] setMbrIds = rates[i].getMemberIds();
			if (setMbrIds.length != dtids.length)
				throw new IllegalArgumentException("invalid mbrId array for set " + rateSetID + ", expected "
						+ dtids.length + ", found " + setMbrIds.length);
			for (int j = 0; j < setMbrIds.length; j++)
			{
				if (setMbrIds[j].intValue() == 0)
				{
					if (j == 0)
					{
						throw new IllegalArgumentException("the RATE_TYPE can't be wild");
					}
				}
				else if (!mbrIds[j].contains(setMbrIds[j]))
				{
					throw new IllegalArgumentException("the Member " + setMbrIds[j] + " is invalid for DimType "
							+ dtids[j]);
				}
			}
		}
	}

	/**
	 * Validates the rates before converting them, creates them in one factory call, and then fires
	 * a change event for the set with operation value 1. The DTOs that are returned are rebuilt
	 * from the created entities, so they show whatever the factory set on them.
	 */
	public PRateDTO[] createPRates(PRateSetID rateSetID, PRateDTO[] rates, CreateOptions options, SecurityDTO security)
	{
		ObjectUtil.touch(options);
		validateRates(rateSetID, rates);
		PRate[] entities = (PRate[]) prateDTOMill.toEntities(rates);
		prateFactory.create(rateSetID, Arrays.asList(entities), security);
		fireRateChangeEvent(1, rateSetID);
		if (options != null && !options.returnDTOs())
			return null;
		return (PRateDTO[]) prateDTOMill.toDTOs(Arrays.asList(entities));
	}

	/**
	 * Each set's dimension type list must hold the rate type dimension at index 0 and must not
	 * contain the analysis dimension at any later index. An empty list fails on the index-0
	 * access.
	 */
	private void validate(PRateSetDTO[] prateSets)
	{
		for (int i = 0; i < prateSets.length; i++)
		{
			DimensionTypeID[] dimTypeIDs = prateSets[i].getDimensionTypeIDs();
			DimensionTypeID dimTypeID = dimTypeIDs[0];
			if (!PRateTypeUtil.getDimTypeId().equals(dimTypeID))
			{
				throw new IllegalArgumentException("DimType " + dimTypeID + " (index 0) is not " + "RATE_TYPE ("
						+ PRateTypeUtil.getDimTypeId() + ")");
			}
			DimensionTypeID analysisID = AnalysisUtil.getDimTypeId();
			for (int j = 1; j < dimTypeIDs.length; j++)
			{
				if (dimTypeIDs[j].equals(analysisID))
				{
					throw new IllegalArgumentException("ANALYSIS cannot be in the set");
				}
			}
		}
	}
	
	

	public PRateSetDTO[] createPRateSets(PRateSetDTO[] prateSetDTOs, PRateDTO[][] rates,
			com.ralnoro.solutions.odcs.client.CreateOptions options, SecurityDTO security)
	{
		// The structural checks run before any entity is written, so an invalid set in the batch
		// stops the whole batch before anything is persisted.
		validate(prateSetDTOs);
		PRateSet[] prateSets = (PRateSet[]) prateSetDTOMill.toEntities(prateSetDTOs);
		List prateSetList = Arrays.asList(prateSets);
		prateSetFactory.create(prateSetList, security);
		PRateSetNLS[] prateSetNLSs = (PRateSetNLS[]) prateSetDTOMill.toNLSEntities(prateSetDTOs, prateSets);
		prateSetNLSFactory.create(Arrays.asList(prateSetNLSs));
		// Dimension type rows for every set are gathered into one collection, so that a single
		// factory call creates them after all set ids exist.
		AggregatedCollection allSetDimTypes = new AggregatedCollection(new ArrayList(prateSetDTOs.length));
		for (int i = 0; i < prateSetDTOs.length; i++)
		{
			validate(prateSetDTOs[i].getDimensionTypeIDs());
			// The code, id and revisions that come back from the created entities are written into
			// the caller's DTOs. Later steps, and createPRateGroup, read set ids from these same
			// objects.
			prateSetDTOs[i].setCode(prateSets[i].getCode());
			prateSetDTOs[i].setID(new PRateSetID(prateSets[i].getId()));
			prateSetDTOs[i].setRevision(prateSets[i].getRevision());
			prateSetDTOs[i].setNLSRevision(prateSetNLSs[i].getRevision());
			// The locale is filled from the NLS entity only when the caller left it null. An
			// explicit locale is kept.
			if (prateSetDTOs[i].getLocaleID() == null)
				prateSetDTOs[i].setLocaleID(new LocaleID(prateSetNLSs[i].getLocaleId()));
			allSetDimTypes.addAll(prateSetDTOMill.toSetDimTypes(prateSetDTOs[i]));
		}
		prateSetDimTypeFactory.create(allSetDimTypes);

		// rates[i] belongs to prateSetDTOs[i]. Rates are created only after the set ids have been
		// assigned above, and the arrays returned by createPRates are not used.
		if (rates != null)
		{
			assert (rates.length == prateSetDTOs.length);
			for (int i = 0; i < rates.length; i++)
			{
				createPRates(prateSetDTOs[i].getID(), rates[i], options, security);
			}
		}
		if (options != null && !options.returnDTOs())
			return null;
		return prateSetDTOs;
	}

	// /////////////////////////////////////////////////////////////////////////
	// Rate Group Operations
	// /////////////////////////////////////////////////////////////////////////

	public PRateGroupDTO[] createPRateGroups(PRateGroupDTO[] prateGroupDTOs, CreateOptions options,
			SecurityDTO security)
	{
		ObjectUtil.touch(options);
		// Group validation, which checks dimension types and membership of the referenced sets,
		// runs before anything is written.
		validate(prateGroupDTOs);
		PRateGroup[] prateGroups = (PRateGroup[]) prateGroupDTOMill.toEntities(prateGroupDTOs);
		prateGroupFactory.create(Arrays.asList(prateGroups), security);
		PRateGroupNLS[] rateGroupNLSs = (PRateGroupNLS[]) prateGroupDTOMill.toNLSEntities(prateGroupDTOs,
				prateGroups);
		prateGroupNLSFactory.create(Arrays.asList(rateGroupNLSs));
		// Lookthru and precedence rows for all groups are built after each group's generated id is
		// known, then created in one factory call each.
		AggregatedCollection allLookthrus = new AggregatedCollection(new ArrayList(prateGroupDTOs.length));
		AggregatedCollection allPrecedences = new AggregatedCollection(new ArrayList(prateGroupDTOs.length));
		for (int i = 0; i < prateGroupDTOs.length; i++)
		{
			PRateGroupDTO groupDTO = prateGroupDTOs[i];
			int prateGroupID = prateGroups[i].getId();
			groupDTO.setCode(prateGroups[i].getCode());
			groupDTO.setId(new PRateGroupID(prateGroupID));
			groupDTO.setRevision(prateGroups[i].getRevision());
			groupDTO.setNLSRevision(rateGroupNLSs[i].getRevision());
			// Unlike set creation, the locale is always overwritten here with the locale stored on
			// the NLS entity.
			groupDTO.setLocaleID(new LocaleID(rateGroupNLSs[i].getLocaleId()));
			allLookthrus.addAll(prateGroupDTOMill.toLookthrus(prateGroupID, prateGroupDTOs[i]));
			allPrecedences.addAll(prateGroupDTOMill.toPrecedences(prateGroupID, prateGroupDTOs[i]));
		}
		prateGroupLookthruFactory.create(allLookthrus);
		prateGroupPrecedenceFactory.create(allPrecedences);

		// The filled input array is returned without looking at options.returnDTOs().
		return prateGroupDTOs;
	}

	/**
	 * Creates the sets and their rates first. The group's set ids are then taken from rateSetDTOs
	 * rather than from the returned array, because createPRateSets writes ids into its input and
	 * may return null when options ask for no DTOs.
	 */
	public PRateGroupDTO createPRateGroup(PRateGroupDTO prateGroupDTO, PRateSetDTO[] rateSetDTOs,
			PRateDTO[][] prateDTOs, CreateOptions options, SecurityDTO security)
	{
		PRateSetDTO[] createdSetDTOs = createPRateSets(rateSetDTOs, prateDTOs, options, security);
		// The group must arrive with no set ids, since they are replaced here with the ids of the
		// sets just created.
		assert (prateGroupDTO.getPrateSetIds() == null || prateGroupDTO.getPrateSetIds().length == 0);
		PRateSetID[] setIDs = new PRateSetID[rateSetDTOs.length];
		ArrayUtil.transform(rateSetDTOs, BaseEntityDTO.idTransform, setIDs);
		prateGroupDTO.setPrateSetIds(setIDs);
		PRateGroupDTO[] createdGroupDTOs = createPRateGroups(new PRateGroupDTO[]
		{ prateGroupDTO }, options, security);
		return createdGroupDTOs == null ? null : createdGroupDTOs[0];
	}

	/**
	 * Copies a group by creating fresh sets that have the same dimension types, copying each
	 * source set's rates into its new set, and then creating a new group that points at the new
	 * sets.
	 */
	public PRateGroupDTO copyPRateGroup(PRateGroupID groupID, String newName, String newDescription,
			LocaleID newLocaleID, CopyOptions options, SecurityDTO security)
	{
		// get the group and get the group's set.
		PRateDelegate delegate = new PRateDelegate(null, security);
		PRateGroupDTO groupDTO = delegate.getPRateGroup(groupID);
		// The set ids pass through a TreeSet, so duplicates collapse and the sets come back in
		// sorted order rather than in group order. The mappings table built below is what restores
		// the correspondence.
		PRateSetDTO[] sets = delegate.getPRateSets(new TreeSet<>(Arrays.asList(groupDTO.getPrateSetIds())));
		PRateSetID[] sourceSetIDs = new PRateSetID[sets.length];
		for (int i = 0; i < sets.length; i++)
		{
			sourceSetIDs[i] = sets[i].getID();
			// Each copy carries only the dimension type ids. Codes, ids and names are left for
			// createPRateSets to fill.
			PRateSetDTO copy = new PRateSetDTO();
			copy.setDimensionTypeIDs(sets[i].getDimensionTypeIDs());
			sets[i] = copy;
		}
		sets = createPRateSets(sets, null, null, security);
		// for each copy the rates over.
		HashMap mappings = new HashMap();
		for (int i = 0; i < sets.length; i++)
		{
			copyPRates(sourceSetIDs[i], sets[i].getID(), options, security);
			mappings.put(sourceSetIDs[i], sets[i].getID());
		}
		// create the new group.
		PRateGroupDTO newDTO = new PRateGroupDTO();
		newDTO.setName(newName);
		newDTO.setDescription(newDescription);
		newDTO.setLocaleID(newLocaleID);
		newDTO.setDimTypeIds(groupDTO.getDimTypeIds());
		// The group's set id array is rewritten in place, with each source id replaced by the id
		// of the copy found in mappings.
		newDTO.setPrateSetIds(groupDTO.getPrateSetIds());
		PRateSetID[] copiedSetIDs = newDTO.getPrateSetIds();
		for (int i = 0; i < copiedSetIDs.length; i++)
		{
			copiedSetIDs[i] = (PRateSetID) mappings.get(copiedSetIDs[i]);
		}
		// return the new group.
		newDTO = createPRateGroups(new PRateGroupDTO[]
		{ newDTO }, null, security)[0];
		return newDTO;
	}

	/**
	 * The group's dimension type ids are sorted once into an int array, so that each referenced
	 * set can be checked against them by binary search.
	 */
	private void validate(PRateGroupDTO[] prateGroups)
	{
		// individual dim types
		// prate sets
		for (int i = 0; i < prateGroups.length; i++)
		{
			int[] dmtids = BaseEntityID.toIntArray(prateGroups[i].getDimTypeIds());
			Arrays.sort(dmtids);
			validate(prateGroups[i].getDimTypeIds());
			validate(prateGroups[i].getPrateSetIds(), dmtids);
		}
	}

	/**
	 * A group with no set ids passes. For example, a group with dimension types {3, 7, 9} accepts
	 * a set with {3, 9}, but rejects a set with {3, 8} because 8 is not found.
	 */
	private void validate(PRateSetID[] prateSets, int[] sortedDmtids)
	{
		if (prateSets == null)
			return;
		for (int i = 0; i < prateSets.length; i++)
		{
			int[] dmtids = prateSetDimTypeFactory.find(prateSets[i]);
			// Every entry in the set's dim type list is checked against the group's sorted dim
			// types, so binarySearch needs sortedDmtids in ascending order.
			for (int j = 0; j < dmtids.length; j++)
			{
				if (Arrays.binarySearch(sortedDmtids, dmtids[j]) < 0)
				{
					throw new IllegalArgumentException("PRateSet " + prateSets[i] + " is inappropriate, " + "DimType "
							+ dmtids[j] + " is not in the PRateGroup (sorted DimTypes: "
							+ ArrayUtil.toString(sortedDmtids, ",") + ")");
				}
			}
		}
	}

	// /////////////////////////////////////////////////////////////////////////
	// Rate Operations
	// /////////////////////////////////////////////////////////////////////////

	public void copyPRates(PRateSetID source, PRateSetID target, CopyOptions options, SecurityDTO security)
	{
		ObjectUtil.touch(options);
		int[] dt1 = prateSetDimTypeFactory.find(source);
		int[] dt2 = prateSetDimTypeFactory.find(target);
		if (dt1.length != dt2.length)
			throw new IllegalArgumentException("the source and target are incompatable");
		for (int i = 0; i < dt1.length; i++)
			if (dt1[i] != dt2[i])
				throw new IllegalArgumentException("the source and target are incompatable");
		prateFactory.copy(source, target, security);
		fireRateChangeEvent(1, target);
	}

	/**
	 * Rates are converted and updated without validateRates, and the change event uses operation
	 * value 2.
	 */
	public void updatePRates(PRateSetID rateSetID, PRateDTO[] prateDTOs, UpdateOptions options, SecurityDTO security)
	{
		ObjectUtil.touch(options);
		PRate[] prates = (PRate[]) prateDTOMill.toEntities(prateDTOs);
		prateFactory.update(rateSetID, Arrays.asList(prates), security);
		fireRateChangeEvent(2, rateSetID);
	}

	// /////////////////////////////////////////////////////////////////////////
	// Rate Set Operations
	// /////////////////////////////////////////////////////////////////////////

	public PRateSetDTO[] updatePRateSets(PRateSetDTO[] prateSetDTOs,
			com.ralnoro.solutions.odcs.client.UpdateOptions options, SecurityDTO security)
	{
		// The dimension type structure is checked before the set and NLS rows are updated.
		validate(prateSetDTOs);
		PRateSet[] prateSets = (PRateSet[]) prateSetDTOMill.toEntities(prateSetDTOs);
		prateSetFactory.update(prateSets, security);
		PRateSetNLS[] prateSetNLSs = (PRateSetNLS[]) prateSetDTOMill.toNLSEntities(prateSetDTOs);
		prateSetNLSFactory.update(prateSetNLSs, security);
		for (int i = 0; i < prateSetDTOs.length; i++)
		{
			validate(prateSetDTOs[i].getDimensionTypeIDs());
			// Revisions are copied back from the updated entities, so the caller's DTOs carry the
			// values the factories left on them.
			prateSetDTOs[i].setRevision(prateSets[i].getRevision());
			prateSetDTOs[i].setNLSRevision(prateSetNLSs[i].getRevision());
			// fix up the PRateSetDimType
			ArrayList dimTypes = prateSetDTOMill.toSetDimTypes(prateSetDTOs[i]);
			// The set's dimension type rows are rebuilt from the DTO and handed to the factory by
			// set id.
			prateSetDimTypeFactory.update(prateSetDTOs[i].getID(), dimTypes, security);
		}
		if (options != null && !options.returnDTOs())
			return null;
		return prateSetDTOs;
	}

	/**
	 * The value returned by dtFactory.get is discarded. Only the call itself, and anything it
	 * throws for the given ids at the current time, matters here.
	 */
	private void validate(DimensionTypeID[] ids)
	{
		dtFactory.get(ids, Now.getTimestamp());
	}

	// /////////////////////////////////////////////////////////////////////////
	// Rate Group Operations
	// /////////////////////////////////////////////////////////////////////////

	public PRateGroupDTO[] updatePRateGroups(PRateGroupDTO[] prateGroupDTOs, UpdateOptions options, SecurityDTO security)
	{
		ObjectUtil.touch(options);
		// After the group and NLS rows, each group's precedence and lookthru rows are rebuilt from
		// its DTO by group id. A single event then covers every group in the batch.
		validate(prateGroupDTOs);
		PRateGroup[] prateGroups = (PRateGroup[]) prateGroupDTOMill.toEntities(prateGroupDTOs);
		prateGroupFactory.update(prateGroups, security);
		PRateGroupNLS[] prateGroupNLSs = (PRateGroupNLS[]) prateGroupDTOMill.toNLSEntities(prateGroupDTOs);
		prateGroupNLSFactory.update(prateGroupNLSs, security);
		for (int i = 0; i < prateGroupDTOs.length; i++)
		{
			PRateGroupDTO groupDTO = prateGroupDTOs[i];
			groupDTO.setRevision(prateGroups[i].getRevision());
			groupDTO.setNLSRevision(prateGroupNLSs[i].getRevision());
			// fix up the children
			ArrayList prates = prateGroupDTOMill.toPrecedences(groupDTO.getId().intValue(), groupDTO);
			prateGroupPrecedenceFactory.update(groupDTO.getId(), prates, security);
			List archers = prateGroupDTOMill.toLookthrus(groupDTO.getId().intValue(), groupDTO);
			prateGroupLookthruFactory.update(groupDTO.getId(), archers, security);
		}
		fireRateGroupChangeEvent(2, Arrays.asList(ArrayUtil.transform(prateGroupDTOs,
				BaseEntityDTO.idTransform)));
		return prateGroupDTOs;
	}

	// /////////////////////////////////////////////////////////////////////////
	// Rate Operations
	// /////////////////////////////////////////////////////////////////////////

	public void deletePRates(PRateSetID rateSetID, PRateDTO[] prateDTOs, DeleteOptions options, SecurityDTO security)
	{
		ObjectUtil.touch(options);
		PRate[] rates = (PRate[]) prateDTOMill.toEntities(prateDTOs);
		prateFactory.delete(rateSetID, rates, security);
		fireRateChangeEvent(3, rateSetID);
	}

	// /////////////////////////////////////////////////////////////////////////
	// Set Operations
	// /////////////////////////////////////////////////////////////////////////

	public void deletePRateSets(PRateSetID[] rateSetIDs, DeleteOptions options, SecurityDTO security)
	{
		ObjectUtil.touch(options);
		List setList = Arrays.asList(rateSetIDs);
		prateFactory.deleteBySetId(setList);
		prateSetDimTypeFactory.deleteBySetId(setList);
		prateSetNLSFactory.deleteById(setList);
		prateSetFactory.delete(setList, security);
		fireRateSetChangeEvent(3, setList);
	}

	public void deletePRateGroups(PRateGroupID[] groupIDs, DeleteOptions options, SecurityDTO security)
	{
		// When the factory reports that no group rows were deleted, the method returns at once: no
		// child rows are touched and no event is fired.
		List groupIDList = Arrays.asList(groupIDs);
		int deleteCount = prateGroupFactory.delete(groupIDList, security);
		if (deleteCount == 0)
			return;
		HashSet rateSetIds = null;
		// Cascading to sets happens only when options is a RateGroupDeleteOptions with cascade
		// enabled. The set ids are read from the lookthru rows before those rows are deleted a few
		// lines below.
		if ((Object) options instanceof RateGroupDeleteOptions
				&& ((RateGroupDeleteOptions) (Object) options).isCascadeToSetsEnabled())
		{
			rateSetIds = prateGroupLookthruFactory.getHashSetByGroups(groupIDList);
		}
		prateGroupPrecedenceFactory.deleteById(groupIDList);
		prateGroupLookthruFactory.deleteById(groupIDList);
		prateGroupNLSFactory.deleteById(groupIDList);
		if (rateSetIds != null && rateSetIds.size() > 0)
		{
			PRateSetID[] setIDs = new PRateSetID[rateSetIds.size()];
			CollectionUtil.toArray(rateSetIds, PRateGroupLookthru.rateSetIdTransform, setIDs);
			// The same options object is passed on when the collected sets are deleted, which also
			// fires the set change event.
			deletePRateSets(setIDs, options, security);
		}
		fireRateGroupChangeEvent(3, groupIDList);
	}

	/**
	 * Looks up every group whose lookthru rows reference the set, so that the rate change event
	 * names the set together with each group that uses it.
	 */
	private void fireRateChangeEvent(int operation, PRateSetID prateSetID)
	{
		ArrayList groupIDList = prateGroupLookthruFactory.findBySetId(prateSetID);
		PRateGroupID[] groupIDs = new PRateGroupID[groupIDList.size()];
		CollectionUtil.toArray(groupIDList, PRateGroupLookthru.prateGroupIdTransform, groupIDs);
		PRateChangeEvent event = new PRateChangeEvent(operation, prateSetID, groupIDs);
		PRateEventManager.getInstance().fireChangeEvent(event);
	}

	private void fireRateSetChangeEvent(int operation, Collection prateSetIDs)
	{
		PRateSetChangeEvent event = new PRateSetChangeEvent(operation, prateSetIDs);
		PRateSetEventManager.getInstance().fireChangeEvent(event);
	}

	private void fireRateGroupChangeEvent(int operation, Collection prateGroupIDs)
	{
		PRateGroupChangeEvent event = new PRateGroupChangeEvent(operation, prateGroupIDs);
		PRateGroupEventManager.getInstance().fireChangeEvent(event);
	}

	// /////////////////////////////////////////////////////////////////////////
	// Bean Infrastructure
	// /////////////////////////////////////////////////////////////////////////

	static Class class$(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
