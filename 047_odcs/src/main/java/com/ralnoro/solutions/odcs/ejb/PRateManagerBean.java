/*
 * Spring singleton service that writes PRate data: rate sets with their ordered dimension types
 * and NLS rows, the rates stored in each set, and groups that look through sets and carry
 * precedences. Each public write first checks access with throwIfNotMaster or authorizedToWrite
 * and validates input. It then turns DTOs into entities through the mills and persists them with
 * the factories of ODCSBaseBean. Afterwards it fires a change event, type 1 for create, 2 for
 * update and 3 for delete, naming the sets or groups touched. Composite calls stack:
 * createPRateGroup calls createPRateSets, which calls createPRates, and copyPRateGroup creates
 * empty sets, copies their rates, then remaps the lookthrus.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.RateGroupDeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.event.PRateChangeEvent;
import com.ralnoro.solutions.odcs.client.event.PRateGroupChangeEvent;
import com.ralnoro.solutions.odcs.client.event.PRateSetChangeEvent;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.MemberFactory;
import com.ralnoro.solutions.odcs.data.PRate;
import com.ralnoro.solutions.odcs.data.PRateGroup;
import com.ralnoro.solutions.odcs.data.PRateGroupLookthru;
import com.ralnoro.solutions.odcs.data.PRateGroupMill;
import com.ralnoro.solutions.odcs.data.PRateGroupNLS;
import com.ralnoro.solutions.odcs.data.PRateGroupNLSFactory;
import com.ralnoro.solutions.odcs.data.PRateSet;
import com.ralnoro.solutions.odcs.data.PRateSetNLS;
import com.ralnoro.solutions.odcs.ejb.interfaces.PRateFinderInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.PRateManagerInterface;
import com.ralnoro.solutions.odcs.event.PRateEventManager;
import com.ralnoro.solutions.odcs.event.PRateGroupEventManager;
import com.ralnoro.solutions.odcs.event.PRateSetEventManager;
import com.ralnoro.solutions.odcs.util.AggregatedCollection;
import com.ralnoro.solutions.odcs.util.AnalysisUtil;
import com.ralnoro.solutions.odcs.util.PRateTypeUtil;
import com.ralnoro.solutions.security.client.CapabilityUtil;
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
import java.util.Map;
import java.util.TreeSet;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every public method runs in one REQUIRED transaction with a 600 second timeout that rolls back
 * on any Exception, so a validation throw late in a composite call also undoes rows already
 * inserted earlier in that call.
 */
@Service("odcs.prateManagerService")
@Scope("singleton")
@Transactional(propagation=Propagation.REQUIRED, 
	   timeout=600,
	   rollbackFor=Exception.class)
public class PRateManagerBean extends ODCSBaseBean implements PRateManagerInterface {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Read side of the same data; used only by copyPRateGroup to load the source group and its
	 * sets.
	 */
	@Autowired
	private PRateFinderInterface pRateFinder;
	
    //======================================================================
    //                   PRateSet management BELOW
    //=======================================================================
    
    /**
     * Checks that every rate has one member per DimType of the set, that the RATE_TYPE
     * member is not wild and that all other non-wild members belong to their DimType.
     */
    private void validateRates(PRateSetID setId, PRateDTO[] rates) {
    	// One timestamp is taken so every DimType is resolved against the same moment.
    	Timestamp now = Now.getTimestamp();
    	// The set's DimType ids in column order; position 0 is the RATE_TYPE, as enforced when the
    	// set was created.
    	int[] dts = prateSetDimTypeFactory.find(setId);
		//* We may do some caching here
    	MemberFactory.DimTypeMembers[] dtMbrIds = new MemberFactory.DimTypeMembers[dts.length];
		DimensionTypeID dtId = new DimensionTypeID();
		DimensionTypeFactory dtf = DimensionTypeFactory.getInstance();
    	MemberFactory mf = MemberFactory.getInstance();
    	// Resolves the member list of every column once, so the per-rate loop below does only
    	// lookups.
    	for (int i = 0; i < dts.length; i++) {
			dtId.setId(dts[i]);
			Integer intDimTypeId = new Integer(dtf.getIntId(dtId, now));
    		dtMbrIds[i] = mf.getDimTypeMbrs(intDimTypeId);
    	}
    	
    	for (int i = 0; i < rates.length; i++) {
    		MemberID[] mbrIds = rates[i].getMemberIds();
    		if (mbrIds.length != dts.length) {
    			throw new IllegalArgumentException(
    				"invalid mbrId array for set "+setId+", expected "+dts.length+", found "+mbrIds.length);
    		}
    		for (int j = 0; j < mbrIds.length; j++) {
    			// A member id of 0 is a wildcard and skips the membership check; only column 0 may
    			// not be wild. With columns [RATE_TYPE, A, B], members [5, 0, 9] check 5 and 9,
    			// while [0, 3, 4] throws at column 0.
    			if (mbrIds[j].intValue() == 0) {
    				if (j == 0) {
    					throw new IllegalArgumentException("the RATE_TYPE can't be wild");
    				}
    			}
    			else {
    				if (dtMbrIds[j].contains(mbrIds[j]) == false) {
    					throw new IllegalArgumentException("the Member "+mbrIds[j]+" is invalid for DimType "+dts[j]);
    				}
    			}
    		}
    	}
    }


	// ========================  PRate MANIPULATION METHODS  ========================    



    /* --------------------------  Rate Management methods  -------------------------- */
    
	/**
	 * 
	 * 
	 * @param setId a PRateSets id
	 * @param dtos a PRate array
	 * @param options a Create option
	 * @return PRate array
	 */
	public PRateDTO[] createPRates(PRateSetID setId, PRateDTO[] dtos, CreateOptions options) {
		throwIfNotMaster();
		ObjectUtil.touch(options);
		
		// Duplicates are dropped before validation, so both the validation and the insert see only
		// the surviving entries.
		PRateDTO[] uniqueDTOs = checkDuplicateEntity(dtos);
		validateRates(setId, uniqueDTOs);
		
		PRate[] prates = prateDTOMill.toEntities(uniqueDTOs);
		prateFactory.createOnDuplicate(setId, Arrays.asList(prates));
		// Notifies every group that looks through this set, not only the set itself.
		fireRateChangeEvent(1, setId);
		
		// Null options counts as asking for the result; the returned DTOs are rebuilt from the
		// entities after the factory call.
		if (options == null || options.returnDTOs()) {
			return prateDTOMill.toDTOs(Arrays.asList(prates));
		}
		
		return null;
	}
	
	/**
	 * Drops earlier entries that have the same rate type and member ids as a later entry.
	 */
	private PRateDTO[] checkDuplicateEntity(PRateDTO[] dtos) {
		// Null, empty and single-element arrays are returned unchanged.
		if (dtos != null && dtos.length > 1) {
			// We need to process the duplicate records.
			boolean[] dups = new boolean[dtos.length];
			Arrays.fill(dups, false);
			// Scanning from the end lets a later entry mark every earlier entry with the same rate
			// type and member ids, so the last occurrence wins. For [a, b, a2] where a and a2
			// match, i=2 marks index 0 and the result is [b, a2].
			for (int i = dups.length -1; i >= 1; i--) {
		    	// An entry already marked needs no scan of its own, since the later entry that
		    	// marked it has already marked all earlier matches.
		    	if (!dups[i]) {
		    		for (int j = i-1; j >= 0; j--) {
		    			if (!dups[j] && ObjectUtil.equals(dtos[i].getRateTypeId(), dtos[j].getRateTypeId())
		    					&& Arrays.equals(dtos[i].getMemberIds(), dtos[j].getMemberIds())) {
		    				dups[j] = true;
		    			}
		    		}
		    	}
			}
			int uniqueRateNum = 0;
			for (int i = 0; i < dups.length; i++) {
				if (!dups[i]) {
					uniqueRateNum++;
				}
			}
			
			// When nothing was marked, the caller's own array is returned instead of a copy.
			if (uniqueRateNum < dups.length) {
			    PRateDTO[] resDTOs = new PRateDTO[uniqueRateNum];
			    int j = 0;
				for (int i = 0; i < dups.length; i++) {
					if (!dups[i]) {
						resDTOs[j++] = dtos[i];
					}
				}
				return resDTOs;
			}
		}
		
		return dtos;
	}

	
	//* No need to do the parameter validation inside
	private void validate(PRateSetDTO[] dtos) {
		for (int i = 0; i < dtos.length; i++) {
 			DimensionTypeID[] dtIds = dtos[i].getDimensionTypeIDs();
 			// Requires at least one DimType per set, with the RATE_TYPE first.
 			DimensionTypeID dtId = dtIds[0];
 			if (!PRateTypeUtil.getDimTypeId().equals(dtId)) {	
 				throw new IllegalArgumentException("DimType "+dtId+" (index 0) is not RATE_TYPE ("+PRateTypeUtil.getDimTypeId()+")");
 			}
 			
 			// can not have '[ANALYSIS]' selected in a rate definition dimension list
 			DimensionTypeID analysisDimTypeId = AnalysisUtil.getDimTypeId();
 			// Starts at 1 because index 0 was just proven to be the RATE_TYPE.
 			for (int j = 1; j < dtIds.length; j++) {
 				if (dtIds[j].equals(analysisDimTypeId) ) {
 					throw new IllegalArgumentException("ANALYSIS cannot be in the set");
 				}
 			}
		}
	}
	
	//* Will validate the parameters inside
    @Override
	public PRateSetDTO[] createPRateSets(PRateSetDTO[] dtos, PRateDTO[][] rates, CreateOptions options) {
		throwIfNotMaster();

		//0. Validation
    	validate(dtos);
    	
		//1. Create the Sets.
		PRateSet[] sets = prateSetDTOMill.toEntities(dtos);
		List setsAsList = Arrays.asList(sets);
		// The audited insert supplies the id, code and revision that step 3 copies back into the
		// DTOs.
		prateSetFactory.createWithAudit(setsAsList);
		
		//2. Create the NLS Sets 
		PRateSetNLS[] nlss = prateSetDTOMill.toNLSEntities(dtos, sets);
		prateSetNLSFactory.create(Arrays.asList(nlss));
		
		//3. Create the DimTypes for the Sets
		AggregatedCollection c = new AggregatedCollection(new ArrayList<List>(dtos.length));
		for (int i = 0; i < dtos.length; i++) {
			// Checks the DimType ids against DimensionTypeFactory, which throws for ids it cannot
			// resolve.
			validate(dtos[i].getDimensionTypeIDs());	//* make sure we have validated all parameters
			//* Fill missing properties, like code
			dtos[i].setCode(sets[i].getCode());
			// The caller's DTOs are updated in place; createPRateGroup depends on this to read the
			// new set ids.
			dtos[i].setID(new PRateSetID(sets[i].getId()));
			dtos[i].setRevision(sets[i].getRevision());
			// A set can lack an NLS entity, in which case the NLS revision is left as it was.
			if (nlss[i] != null) dtos[i].setNLSRevision(nlss[i].getRevision());
			
			List dts = prateSetDTOMill.toSetDimTypes(dtos[i]);
			c.addAll(dts);
		}
		// The DimType rows of all sets go to the factory in a single call.
		prateSetDimTypeFactory.create(c);
		
		//4. Create the PRates of set if any
		if (rates != null) {
			// rates is parallel to dtos: rates[i] holds the rates of the set dtos[i]. The assert
			// is checked only when assertions are enabled.
			assert rates.length == dtos.length;
	    	for (int i = 0; i < rates.length; i++) {
	    		// Must follow step 3, because the set id is only known once it is filled in there.
	    		createPRates(dtos[i].getID(), rates[i], options);
	    	}
		}
		
    	if (options == null || options.returnDTOs()) {
    		return dtos;
    	}
    	return null;
	}
	
	//=======================================================================
	//                   PRateGroup Management BELOW
	//=======================================================================
	
    @Override
	public PRateGroupDTO createPRateGroup(PRateGroupDTO dto, PRateSetDTO[] sets, PRateDTO[][] rates, CreateOptions options) {
		throwIfNotMaster();

		//1. Create the Set 
		PRateSetDTO[] setDTOs = createPRateSets(sets, rates, options);
		
		// The group must arrive without set ids; they come from the sets created just above.
		assert (dto.getPrateSetIds()==null || dto.getPrateSetIds().length == 0);
		PRateSetID[] setIds = new PRateSetID[sets.length];
		// Reads ids from the caller's sets array, which createPRateSets filled in place, so this
		// works even when options suppress the returned DTOs.
		ArrayUtil.transform(sets, BaseEntityDTO.idTransform, setIds);
		dto.setPrateSetIds(setIds);
		
		//3. Create the New Group if all are success
		PRateGroupDTO[] dtos = createPRateGroups(new PRateGroupDTO[] {dto}, options);
		// Null only when createPRateGroups returns null.
		return (dtos==null)? null : dtos[0];
	}

    @Override
	public PRateGroupDTO[] createPRateGroups(PRateGroupDTO[] dtos, CreateOptions options) {
		throwIfNotMaster();
		ObjectUtil.touch(options);
		
		//1. Create the Group
		validate(dtos);
		PRateGroupMill mill = new PRateGroupMill(); 
		PRateGroup[] groups = mill.toEntities(dtos);
		prateGroupFactory.createWithAudit(Arrays.asList(groups));

		//2. Create the NLS Group
		PRateGroupNLS[] nlss = mill.toPRateGroupNLSs(dtos, groups);
		PRateGroupNLSFactory.getInstance().create(Arrays.asList(nlss));
		
		//3. Create the Lookthrus
		AggregatedCollection lookthrus = new AggregatedCollection(new ArrayList<List>(dtos.length));
		AggregatedCollection precedences = new AggregatedCollection(new ArrayList<List>(dtos.length));
		// Copies the generated code, id and revisions back into the caller's DTOs and gathers the
		// lookthrus and precedences of all groups, so each kind goes to its factory in one call.
		for (int i = 0; i < dtos.length; i++) {
			PRateGroupDTO dto = dtos[i];
			int groupId = groups[i].getId();
			//* Fill the internal fields for DTO;
			dto.setCode(groups[i].getCode());
			dto.setId(new PRateGroupID(groupId));
			dto.setRevision(groups[i].getRevision());
			if (nlss[i] != null) dto.setNLSRevision(nlss[i].getRevision());
			
			lookthrus.addAll(mill.toLookthrus(groupId, dtos[i]));
			precedences.addAll(mill.toPrecedences(groupId, dtos[i]));
		}
		prateGroupLookthruFactory.create(lookthrus);
		prateGroupPrecedenceFactory.create(precedences);
		return dtos;
	}

	/**
	 * Will throw IllegalArgument if invalid dimension types or incompatiable DimTypes in the setIds
	 * @param dtos
	 */
	private void validate(PRateGroupDTO[] dtos) {
		for (int i = 0; i < dtos.length; i++) {
			// Sorted so the set check can use binary search.
			int[] sortedDimTypeIds = BaseEntityID.toIntArray(dtos[i].getDimTypeIds());
			Arrays.sort(sortedDimTypeIds);
			validate(dtos[i].getDimTypeIds());
			validate(dtos[i].getPrateSetIds(), sortedDimTypeIds);
		}
	}
	
	//* here 'sortedDimTypeIds' should be sorted in ascending order.
	private void validate(PRateSetID[] setIds, int[] sortedDimTypeIds) {
		// A group with no set ids has nothing to check.
		if (setIds == null) return;
		for (int i = 0; i < setIds.length; i++) {
			int[] dts = prateSetDimTypeFactory.find(setIds[i]);
			for (int j = 0; j < dts.length; j++) {
				// Every DimType of every set must be in the group. With group DimTypes {2, 5, 9},
				// a set with [2, 9] passes, while one with [2, 7] throws on 7.
				if (Arrays.binarySearch(sortedDimTypeIds, dts[j]) < 0) {
					throw new IllegalArgumentException("PRateSet "+setIds[i]+" is inappropriate"+
						", DimType "+dts[j]+" is not in the PRateGroup (sorted DimTypes: "+ArrayUtil.toString(sortedDimTypeIds, ",")+")");
				}
			}
		}
	}
	
    @Override
	public PRateGroupDTO copyPRateGroup(PRateGroupID srcId, PRateGroupDTO tgt, CopyOptions opts) {
		throwIfNotMaster();
    	// The target's DimTypes and set ids are both taken from the source group, so they must
    	// arrive empty.
    	assert (tgt.getDimTypeIds() == null || tgt.getDimTypeIds().length == 0);
    	assert (tgt.getPrateSetIds() == null || tgt.getPrateSetIds().length == 0);
    	
    	PRateGroupDTO groupDTO = pRateFinder.findPRateGroups(new PRateGroupID[] {srcId}, null)[0];
    	
    	// A TreeSet removes repeated set ids, so a set that the group lists twice is copied once.
    	TreeSet srcSetIdsSet = new TreeSet(Arrays.asList(groupDTO.getPrateSetIds()));
    	PRateSetID[] srcSetArray = new PRateSetID[srcSetIdsSet.size()];
    	srcSetIdsSet.toArray(srcSetArray);
    	// Source ids are read back from these results below, which keeps each source id paired
    	// with its copy whatever order the finder returns.
    	PRateSetDTO[] setDTOs = pRateFinder.findPRateSets(srcSetArray, null);
    	
		//* create the new Sets and their PRates
    	PRateSetID[] srcSetIds = new PRateSetID[setDTOs.length];
    	for (int i = 0; i < setDTOs.length; i++) {
    		srcSetIds[i] = setDTOs[i].getID();
    		//* Hide the rates from next call to speed up
     		PRateSetDTO dto = new PRateSetDTO();
    		dto.setDimensionTypeIDs(setDTOs[i].getDimensionTypeIDs());
    		setDTOs[i] = dto;
    	}

    	// Null options makes createPRateSets return the DTOs, now holding the new ids in the same
    	// order as srcSetIds.
    	setDTOs = createPRateSets(setDTOs, null, null);

    	//* Copy the rates
    	Map setMap = new HashMap();
    	for (int i = 0; i < setDTOs.length; i++) {
			// The new set has the source's DimTypes, so the compatibility check in copyPRates
			// passes.
			copyPRates(srcSetIds[i], setDTOs[i].getID(), opts);
    		setMap.put(srcSetIds[i], setDTOs[i].getID());
    	}
    	
    	//* Create the new PRateGroup
    	tgt.setDimTypeIds(groupDTO.getDimTypeIds());
    	// Takes the source's full lookthru list, with its order and any repeats, before rewriting
    	// it below.
    	tgt.setPrateSetIds(groupDTO.getPrateSetIds());
    	
    	PRateSetID[] lookthrus = tgt.getPrateSetIds();
    	for (int i = 0; i < lookthrus.length; i++) {
    		// Replaces each source set id with the id of its copy, so the new group looks through
    		// the copies and not the originals.
    		lookthrus[i] = (PRateSetID)setMap.get(lookthrus[i]);
    	}
    	// Null options passed here, so the group DTO comes back filled with its id and code.
    	return createPRateGroups(new PRateGroupDTO[] {tgt}, null)[0];
	}

	/* --------------------------  Rate Management methods  -------------------------- */

	public void copyPRates(PRateSetID srcSetId, PRateSetID tgtSetId, CopyOptions options)  {
		throwIfNotMaster();
		ObjectUtil.touch(options);
		//* Validation
		int[] src = prateSetDimTypeFactory.find(srcSetId);
		int[] tgt = prateSetDimTypeFactory.find(tgtSetId);
		// Source and target need the same DimTypes in the same order; [1, 4, 6] against [1, 6, 4]
		// is rejected even though the members match.
		if (src.length != tgt.length) {
			throw new IllegalArgumentException("the source and target are incompatable");
		}
		for (int i = 0; i < src.length; i++) {
			if (src[i] != tgt[i]) {
				throw new IllegalArgumentException("the source and target are incompatable");
			}
		}
		// The copy runs in the factory, so rates are not loaded into this bean.
		prateFactory.copy(srcSetId, tgtSetId);
		fireRateChangeEvent(1, tgtSetId);
	}
    


	public void updatePRates(PRateSetID setId, PRateDTO[] dtos, UpdateOptions options) {
		throwIfNotMaster();
		ObjectUtil.touch(options);
		PRate[] prates = prateDTOMill.toEntities(dtos);
		prateFactory.update(setId, Arrays.asList(prates));
		// Event type 2 reaches the groups that look through the set.
		fireRateChangeEvent(2, setId);
	}
	
	public PRateSetDTO[] updatePRateSets(PRateSetDTO[] dtos, UpdateOptions options) {
		throwIfNotMaster();
		//0. validation
		validate(dtos);
		
    	//1. Update the Sets.
		PRateSet[] sets = prateSetDTOMill.toEntities(dtos);
		// Sets and NLS rows are updated first; their new revisions are copied into the DTOs in the
		// loop below.
		prateSetFactory.update(sets);
		
		//2. Update the NLS Set 
		PRateSetNLS[] nlss = prateSetDTOMill.toNLSEntities(dtos);
		prateSetNLSFactory.update(nlss);

		for (int i = 0; i < dtos.length; i++) {
			validate(dtos[i].getDimensionTypeIDs()); 	//* make sure we have validated all parameters
			//* Fill missing properties, like revision
			dtos[i].setRevision(sets[i].getRevision());
			dtos[i].setNLSRevision(nlss[i].getRevision());
			
			List dts = prateSetDTOMill.toSetDimTypes(dtos[i]);
			// Replaces the DimType rows stored for this set id with those built from the DTO.
			prateSetDimTypeFactory.update(dtos[i].getID(), dts);
		}

    	if (options == null || options.returnDTOs()) {
    		return dtos;
    	}
    	return null;
	}
	
	/**
	 * The lookup's result is discarded; it is called only so that unknown DimType ids throw.
	 */
	private void validate(DimensionTypeID[] dts) {
		//* Will fail if invalid
		DimensionTypeFactory.getInstance().get(dts, Now.getTimestamp());
	}
	
	public PRateGroupDTO[] updatePRateGroups(PRateGroupDTO[] dtos,
			UpdateOptions options) {
		throwIfNotMaster();
		ObjectUtil.touch(options);
		
		// Same set-versus-group DimType check as on create, run before anything is written.
		validate(dtos);
		
		PRateGroupMill mill = new PRateGroupMill();
    	//1. Update the Group.
		PRateGroup[] groups = mill.toEntities(dtos);
		prateGroupFactory.update(groups);
		
		//2. Update the NLS Group 
		PRateGroupNLS[] nlss = mill.toPRateGroupNLSs(dtos, groups);
		PRateGroupNLSFactory.getInstance().update(nlss);
		
		//3. Update the Lookthru's and Precedences
		for (int i = 0; i < dtos.length; i++) {
			PRateGroupDTO dto = dtos[i];
			dto.setRevision(groups[i].getRevision());
			dto.setNLSRevision(nlss[i].getRevision());

			// Precedences and lookthrus are rebuilt from the DTO and replace the stored ones for
			// the group's existing id.
			List precs = mill.toPrecedences(dto.getId().intValue(), dto);
			prateGroupPrecedenceFactory.update(dto.getId(), precs);

			List lkthrus = mill.toLookthrus(dto.getId().intValue(), dto);
			prateGroupLookthruFactory.update(dto.getId(), lkthrus);
		}
		// One update event carries the ids of all updated groups.
		fireRateGroupChangeEvent(2, 
			Arrays.asList(ArrayUtil.transform(dtos, BaseEntityDTO.idTransform)));
		
    	return dtos;
	}
	
	public void deletePRates(PRateSetID setId, PRateDTO[] dtos, DeleteOptions options) {
		throwIfNotMaster();
		ObjectUtil.touch(options);
		PRate[] prates = prateDTOMill.toEntities(dtos);
		// Deletes the listed rates from the set.
		prateFactory.delete(setId, prates);
		fireRateChangeEvent(3, setId);
	}
	
	public void deletePRates(PRateSetID setId, MemberID rateTypeMbrId, DeleteOptions options) {
		throwIfNotMaster();
		ObjectUtil.touch(options);
		// A null member array is passed on; what it selects is left to the factory.
		prateFactory.delete(setId, rateTypeMbrId, null);
		fireRateChangeEvent(3, setId);
	}

	public void deletePRates(PRateSetID setId, MemberID rateTypeMbrId, MemberID[] mbrIds, DeleteOptions options) {
		throwIfNotMaster();
		ObjectUtil.touch(options);
		// Deletes rates of one rate type that match the given member ids.
		prateFactory.delete(setId, rateTypeMbrId, mbrIds);
		fireRateChangeEvent(3, setId);
	}
	
	public void deletePRateSets(PRateSetID[] ids, DeleteOptions options) {
		throwIfNotMaster();
		ObjectUtil.touch(options);
		List setIds = Arrays.asList(ids);
		// The rates, DimType rows and NLS rows of the sets are removed before the set rows
		// themselves.
		prateFactory.deleteBySetId(setIds);
		prateSetDimTypeFactory.deleteBySetId(setIds);
		prateSetNLSFactory.deleteById(setIds);
		prateSetFactory.delete(setIds);
		// One delete event covers all the given set ids.
		fireRateSetChangeEvent(3, setIds);
	}
	
	public void deletePRateGroup(PRateGroupID groupId, DeleteOptions options) {
		// Delegates with a one-element array, so single and batch deletes share the same path.
		deletePRateGroups(new PRateGroupID[] {groupId}, options);
	}
	
	/*
	 * Deletes the groups and, if the options ask for it, the PRateSets they look through.
	 * */
	@SuppressWarnings("rawtypes")
	public void deletePRateGroups(PRateGroupID[] ids, DeleteOptions opts) {
		throwIfNotMaster();
		
		List groupIds = Arrays.asList(ids);
		
		// When no group row is deleted, the method returns with no cascade and no event.
		if (prateGroupFactory.delete(groupIds) == 0) {
			return;
		}
		
		HashSet sets = null;
		// Cascading happens only when opts is a RateGroupDeleteOptions with cascade enabled; a
		// plain DeleteOptions or null never cascades.
		if (((Object) opts instanceof RateGroupDeleteOptions) 
				&& ((RateGroupDeleteOptions) (Object) opts).isCascadeToSetsEnabled()) {
			// The looked-through set ids are read here, before the lookthru rows are deleted below
			// and the lookup could no longer find them.
			sets = prateGroupLookthruFactory.getHashSetByGroups(groupIds);
		}
		
		prateGroupPrecedenceFactory.deleteById(groupIds);
		prateGroupLookthruFactory.deleteById(groupIds);
		
		PRateGroupNLSFactory.getInstance().deleteById(groupIds);
		
		if (sets != null && sets.size() > 0) {
			PRateSetID[] setIds = new PRateSetID[sets.size()];
			CollectionUtil.toArray(sets, PRateGroupLookthru.rateSetIdTransform, setIds);
			// The cascade goes through deletePRateSets, which also fires its own set delete event.
			deletePRateSets(setIds, opts);
		}
		
		// The group event is fired last, after any cascade to the sets.
		fireRateGroupChangeEvent(3, groupIds);
	}
	
	//======================================================================
	//                             Events
	//======================================================================
	
    /**
     * Collect the affected groups to fire an event.
     * @param type 1 create, 2 update, 3 delete
     */
    private void fireRateChangeEvent(int type, PRateSetID setId) {
    	// Groups are found through lookthru rows; a set that no group references yields an event
    	// with an empty group array.
    	List lookthrus = prateGroupLookthruFactory.findBySetId(setId);
    	PRateGroupID[] groupIds = new PRateGroupID[lookthrus.size()];
    	CollectionUtil.toArray(lookthrus, PRateGroupLookthru.prateGroupIdTransform, groupIds);
    	PRateEventManager.getInstance().fireChangeEvent(new PRateChangeEvent(type, setId, groupIds));
    }
    
    private void fireRateSetChangeEvent(int type, Collection setIds) {
    	PRateSetEventManager.getInstance().fireChangeEvent(new PRateSetChangeEvent(type, setIds));
    }
    
    private void fireRateGroupChangeEvent(int type, Collection setIds) {
    	PRateGroupEventManager.getInstance().fireChangeEvent(new PRateGroupChangeEvent(type, setIds));
    }
    
    
    //=======================================================================
	//                             Original RateManager Methods
	//=======================================================================

    public void importPRates(PRateSetID setId, String table, CreateOptions options) {
    	ObjectUtil.touch(options);
		// Checks the RateAdmin write capability instead of the master check used by the other
		// writes.
		authorizedToWrite(CapabilityUtil.FMCapability.RateAdmin);
		// The table name is passed unchanged to the factory, which inserts the set's rates from
		// it.
		prateFactory.create(setId, table);
		fireRateChangeEvent(1, setId);
    }
   
    public void deletePRates(PRateSetID setId, String table, DeleteOptions options) {
    	ObjectUtil.touch(options);
		authorizedToWrite(CapabilityUtil.FMCapability.RateAdmin);
		// Uses the same capability check as the import; the table name is passed unchanged to the
		// factory delete.
		prateFactory.delete(setId, table);
		fireRateChangeEvent(3, setId);
    }
}
