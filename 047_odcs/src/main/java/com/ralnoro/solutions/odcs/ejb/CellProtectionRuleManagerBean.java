/*
 * Manages cell protection rules and their per-dimension-type member selectors, storing them
 * through CellProtectionRuleFactory and DimTypeMemberSelectorFactory and serving reads through a
 * rule cache held by the factory. Each rule is scoped to a vcube, a form set or a form through its
 * targetObjectId and carries a bit-valued level. Writes first evict the affected cache keys and
 * then delete, replace or add rules, deleting selectors before their rules and creating rules
 * before their selectors so that new rule ids can be linked. Reads pick the most specific scope
 * given (form, then form set, then vcube) and fill the cache on a miss. In all-rules mode they
 * merge every scope with member-level rules built from write permissions and with period lock
 * rules from the writeback service. Most write methods call throwIfNotMaster first.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.CellProtectionRuleDTO;
import com.ralnoro.solutions.odcs.client.model.CellProtectionRuleID;
import com.ralnoro.solutions.odcs.client.model.DimTypeMemberSelectorDTO;
import com.ralnoro.solutions.odcs.client.model.DimTypeMemberSelectorID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.CellProtectionRule;
import com.ralnoro.solutions.odcs.data.CellProtectionRuleFactory;
import com.ralnoro.solutions.odcs.data.CellProtectionRuleMill;
import com.ralnoro.solutions.odcs.data.DimTypeMemberSelector;
import com.ralnoro.solutions.odcs.data.DimTypeMemberSelectorFactory;
import com.ralnoro.solutions.odcs.ejb.interfaces.CellProtectionRuleManagerInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinderInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.FMWritebackInterface;
import com.ralnoro.solutions.odcs.util.SecurityChecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring singleton service; every public method joins an existing transaction or starts a new one,
 * times out after 600 seconds and rolls back on any Exception, checked or unchecked.
 */
@Scope("singleton")
@Service("odcs.cellProtectionRuleManagerService")
@Transactional(propagation = Propagation.REQUIRED, timeout = 600, rollbackFor=Exception.class)
public class CellProtectionRuleManagerBean extends ODCSBaseBean implements CellProtectionRuleManagerInterface {
    
    private static Logger logger = Logger.getLogger(CellProtectionRuleManagerBean.class);
    /**
     * Source of the period lock rules appended in all-rules reads.
     */
    @Autowired
    private FMWritebackInterface fmWriteback = null;
    /**
     * Resolves dimension types so their roles can be checked when rules with a 1, 2 or 4 level bit
     * are saved.
     */
    @Autowired
    private DimensionTypeFinderInterface dimensionTypeFinder = null;

    public CellProtectionRuleManagerBean() {
    }

    /**
     * Replaces the rules of one scope: the form when formId is set, else the form set when
     * formSetId is set, else the vcube. ruleMask picks which level groups are removed and, for
     * rules arriving with level 0, which default level they get; its 0x7ff bits must not all be
     * zero. The passed DTOs are changed in place (vcube id, target object id, default level)
     * before being saved, and the new ids come back in input order.
     */
    public CellProtectionRuleID[] setCellProtectionRules(CellProtectionRuleDTO[] cellProtectionRuleDTOs, VCubeID vcubeId, Integer formSetId, Integer formId, int ruleMask) {
        throwIfNotMaster();
        if (vcubeId == null) {
            throw new ODCSRuntimeException("vcubeId can't be null");
        }
        // Only the low eleven bits count here, so a mask holding just 0x1000 is rejected.
        if((ruleMask & 0x7ff) == 0) {
            throw new ODCSRuntimeException("ruleMask is not set");
        }

        //remove all cache related to this vcubeId, formSetId, formId
        removeFromCache(vcubeId.intValue(), formSetId==null?-1:formSetId.intValue(), formId==null?-1:formId.intValue());

        //remove rules according of the rule mask passed in
        removeCellProtectionRule(vcubeId, formSetId, formId, ruleMask);

        //create new rules if exist
        if((cellProtectionRuleDTOs == null) || (cellProtectionRuleDTOs.length == 0)) {
            // Removal has already happened at this point, so a null or empty array simply clears
            // the scope.
            return new CellProtectionRuleID[0];
        }

        // Validation runs after the deletions above, so a rejected DTO relies on the class-level
        // rollback rule to undo them.
        for(int i=0; i<cellProtectionRuleDTOs.length; i++) {
            cellProtectionRuleDTOs[i].setVcubeId(vcubeId);
            if( (cellProtectionRuleDTOs[i].getRuleType() != 0)
                    && (cellProtectionRuleDTOs[i].getRuleType() != 1)) {
                throw new ODCSRuntimeException("Rule Type should be either 0 or 1.");
            }

            // Scope defaults for a level-0 rule: vcube scope gives 1 when a 7 bit is set, else 8
            // when a 0x78 bit is set; form set scope gives 2 or 16 the same way. Example:
            // formSetId 5, formId null, ruleMask 0x10 gives level 16 and target 5. If neither bit
            // group is set, the level stays 0.
            if(formSetId==null) {
                if(cellProtectionRuleDTOs[i].getLevel() == 0) {
                    if((ruleMask & 7) != 0) {
                        cellProtectionRuleDTOs[i].setLevel(1);
                    } else if ((ruleMask & 0x78) != 0) {
                        cellProtectionRuleDTOs[i].setLevel(8);
                    }
                }
                // The target id is overwritten with the scope's id, whatever the DTO carried.
                cellProtectionRuleDTOs[i].setTargetObjectId(vcubeId.intValue());
            } else if(formId==null) {
                if(cellProtectionRuleDTOs[i].getLevel() == 0) {
                    if((ruleMask & 7) !=0) {
                        cellProtectionRuleDTOs[i].setLevel(2);
                    } else if((ruleMask & 0x78) != 0) {
                        cellProtectionRuleDTOs[i].setLevel(16);
                    }
                }
                cellProtectionRuleDTOs[i].setTargetObjectId(formSetId.intValue());
            } else {
                // Form scope defaults to 4 without looking at ruleMask.
                if(cellProtectionRuleDTOs[i].getLevel() == 0) {
                    cellProtectionRuleDTOs[i].setLevel(4);
                }

                cellProtectionRuleDTOs[i].setTargetObjectId(formId.intValue());
            }

            int level = cellProtectionRuleDTOs[i].getLevel();
            // The role check applies only to levels with a 1, 2 or 4 bit; level 16, for example,
            // skips it. Each DTO that reaches it must carry a non-null selector array.
            if((level & 7) != 0) {
                DimTypeMemberSelectorDTO[] dimTypeMemberSelectorDtos = cellProtectionRuleDTOs[i].getDimTypeMemberSelectors();
                DimensionTypeID[] dimensionTypeIds = new DimensionTypeID[dimTypeMemberSelectorDtos.length];
                for(int j=0; j<dimTypeMemberSelectorDtos.length; j++) {
                    dimensionTypeIds[j] = dimTypeMemberSelectorDtos[j].getDimensionTypeId();
                }

                // All selector dimension types of one rule are looked up in a single call; the
                // second argument is passed as null.
                DimensionTypeDTO[] dimensionTypeDtos = dimensionTypeFinder.getDimensionTypes(dimensionTypeIds, null);
                // One disallowed role anywhere rejects the whole batch before anything is created.
                for(int j=0; j<dimensionTypeDtos.length; j++) {
                    int dimensionTypeRole = dimensionTypeDtos[j].getRole();
                    //currency, frequency and source roles are not allowed
                    if(dimensionTypeRole == DimensionTypeRole.CURRENCY
                            || dimensionTypeRole == DimensionTypeRole.FREQUENCY
                            || dimensionTypeRole == DimensionTypeRole.SOURCE)
                    {
                        throw new ODCSRuntimeException("Dimension Type can't be CURRENCY, FREQUENCY, or SOURCE.");
                    }
                }
            }
        }
        // Runs only after every DTO has passed validation.
        CellProtectionRuleID[] cellProtectionRuleIds = createCellProtectionRules(cellProtectionRuleDTOs);
        return cellProtectionRuleIds;
    }

    /**
     * Clears the factory's whole rule cache, not a single vcube, form set or form key.
     */
    public void clearRuleCache() {
        CellProtectionRuleFactory.getInstance().clearRuleCache();
    }

    /**
     * Saves one rule as given, with no cache eviction, no scope defaulting, no type or role
     * validation and no removal of existing rules.
     */
    public CellProtectionRuleID setCellProtectionRule(CellProtectionRuleDTO cellProtectionRuleDTO) {
        throwIfNotMaster();
        CellProtectionRuleID[] cellProtectionRuleIds = createCellProtectionRules(new CellProtectionRuleDTO[] {cellProtectionRuleDTO});
        return cellProtectionRuleIds[0];
    }

    /**
     * Partial-mode read: only the most specific scope's rules, then filtered by ruleMask.
     */
    public CellProtectionRuleDTO[] getCellProtectionRules(VCubeID vcubeId, Integer formSetId, Integer formId, int ruleMask) {
        return getCellProtectionRules(vcubeId, formSetId, formId, false, ruleMask);
    }

    /**
     * Reads straight from the factory by vcube and mask, bypassing the rule cache, and attaches
     * selectors in the factory's rule order.
     */
    public CellProtectionRuleDTO[] getCellProtectionRules(VCubeID vcubeId, int ruleMask) {
    	 List<CellProtectionRule> rules = CellProtectionRuleFactory.getInstance().findByVCubeIdAndLevel(vcubeId.intValue(), ruleMask);
    	 List<CellProtectionRuleDTO> dtos = new ArrayList<CellProtectionRuleDTO>(rules.size());
    	 return loadRuleSelectors(rules, dtos).toArray(new CellProtectionRuleDTO[0]);
    }
    
    /**
     * In partial mode (getAllRules false) this returns the rules of exactly one scope: the form
     * when formId is positive, else the form set when formSetId is positive, else the vcube.
     * Member-level and period lock rules are then left out. In all-rules mode it merges vcube,
     * form set, form, member-level (when includeMemberSecurity is set) and period lock rules.
     * Scope rules come from the factory cache, keyed by (vcube, form set or -1, form or -1), and
     * are loaded and cached on a miss.
     */
    public CellProtectionRuleDTO[] getCellProtectionRules(VCubeID vcubeId, Integer formSetId, Integer formId, boolean getAllRules, boolean includeMemberSecurity) {
        if(logger.isDebugEnabled()) {
            logger.debug("getting CellProtectionRule instance with vcubeId: " + vcubeId
                                       + ", formSetId: " + formSetId
                                       + ", formId: " + formId);
        }

        // Sizes stay 0 for scopes that are skipped, which keeps those scopes out of the merge
        // below.
        int memberLevelRuleSize=0, formRuleSize=0, formSetRuleSize=0, vcubeRuleSize=0;
        CellProtectionRuleDTO[] memberLevelRules = CellProtectionRuleDTO.emptyArray;
        CellProtectionRuleDTO[] formRules = CellProtectionRuleDTO.emptyArray;
        CellProtectionRuleDTO[] formSetRules = CellProtectionRuleDTO.emptyArray;
        CellProtectionRuleDTO[] vcubeRules = CellProtectionRuleDTO.emptyArray;

        //Create the member level rules
        if(includeMemberSecurity){
        	long startTime = System.currentTimeMillis();
        	// Each returned entry pairs a dimension type with member ids; entries that are null or
        	// have no members produce no rule.
        	MemberDimensionTypeIdSet[] mdtis = SecurityChecker.resolvePermission(vcubeId, 128);
        	List<CellProtectionRuleDTO> mList = new ArrayList<CellProtectionRuleDTO>();
        	for (int i=0;i<mdtis.length;i++){
        		CellProtectionRuleDTO ruleDto = null;
        		if (mdtis[i]!=null && mdtis[i].getMemberIds()!=null && mdtis[i].getMemberIds().length>0) {
        			// One selector per dimension type marks every member SELF_ONLY; for example,
        			// three members give a three-byte rule array with every byte set to SELF_ONLY.
        			DimTypeMemberSelectorDTO dtms = new DimTypeMemberSelectorDTO();
        			dtms.setDimensionTypeId(mdtis[i].getDimensionTypeId());

        			dtms.setMemberIds(mdtis[i].getMemberIds());
        			byte[] rules = new byte[mdtis[i].getMemberIds().length];
        			Arrays.fill(rules, DimTypeMemberSelectorDTO.SELF_ONLY);
        			dtms.setMemberSelectionRule(rules);
        			ruleDto = new CellProtectionRuleDTO();
        			// Level 4096 is the 0x1000 bit that the int-mask read uses to switch member
        			// security on, so these rules pass its filter whenever that bit is set. They
        			// target the vcube, use order -1 and protect type 1.
        			ruleDto.setLevel(4096);
        			ruleDto.setRuleType(0);
        			ruleDto.setVcubeId(vcubeId);
        			ruleDto.setTargetObjectId(vcubeId.intValue());
        			ruleDto.setDimTypeMemberSelectors(new DimTypeMemberSelectorDTO[]{dtms});
        			ruleDto.setOrder(-1);
        			ruleDto.setProtectType(1);
        			mList.add(ruleDto);
        		}
        	}
        	memberLevelRules = mList.toArray(new CellProtectionRuleDTO[mList.size()]);
            memberLevelRuleSize = memberLevelRules.length;
            if(logger.isDebugEnabled()){
            	logger.debug("Timed used to process member write permission "+(System.currentTimeMillis()-startTime));
            }
        }
        
        // Form rules are cached under (vcube, -1, formId); a form id of 0 or less is treated as
        // absent.
        if(formId!=null && formId.intValue()>0){
        	// Only null counts as a miss here, so a cached empty array is returned without
        	// reloading.
        	formRules = CellProtectionRuleFactory.getInstance().getFromCache(vcubeId.intValue(), -1, formId);
        	if( formRules==null ){
        		//get form level rules
        		List<CellProtectionRuleDTO> rList = getRules(vcubeId, formId, 
        				4, 512, 
        				null);
        		// Rules of levels 4 and 512 targeting this form within the vcube are cached in the
        		// order getRules produced them.
        		formRules = rList.toArray(new CellProtectionRuleDTO[rList.size()]);
        		CellProtectionRuleFactory.getInstance().addToCache(vcubeId.intValue(), -1, formId, formRules);
        	}
	        // Partial mode stops at the first scope that applies.
	        if(!getAllRules) return formRules;
        	formRuleSize = formRules.length;
        	if(logger.isDebugEnabled()){
        		logger.debug("Found "+formRuleSize+" form rules.");
        	}
        }
        
        // Form set rules are read in partial mode only when no positive formId was given, because a form id
        // takes priority over the form set.
        if(formSetId!=null && formSetId.intValue()>0 && (getAllRules || formId==null || formId.intValue()<=0)){
        	// Form set rules use the key (vcube, formSetId, -1). They combine levels 2 and 16 with
        	// the level 256 rules, which come from a second query and are appended after them.
        	formSetRules = CellProtectionRuleFactory.getInstance().getFromCache(vcubeId.intValue(), formSetId, -1);
        	if( formSetRules==null ){
	        	//get form set level rules
	        	List<CellProtectionRuleDTO> rList = getRules(vcubeId, formSetId, 
	        			2, 16, 
	        			null);
	        	List<CellProtectionRuleDTO> hList = getRules(vcubeId, formSetId, 
	        			256, -1, 
	        			null);
	        	if (hList.size()>0) rList.addAll(hList);
	        	formSetRules = rList.toArray(new CellProtectionRuleDTO[rList.size()]);
	        	CellProtectionRuleFactory.getInstance().addToCache(vcubeId.intValue(), formSetId, -1, formSetRules);
        	}
        	if(!getAllRules) return formSetRules;
        	formSetRuleSize = formSetRules.length;
        	if(logger.isDebugEnabled()){
        		logger.debug("Found "+formSetRuleSize+" form set rules.");
        	}
        }
        // Because && binds tighter than ||, this reads as getAllRules OR (no positive formId AND
        // no positive formSetId). In partial mode, therefore, the vcube scope is read only when
        // neither narrower scope was given.
        if(getAllRules || (formId==null || formId.intValue()<=0) && (formSetId==null || formSetId.intValue()<=0)){
        	// Vcube rules use the key (vcube, -1, -1) and hold levels 1 and 8 targeting the vcube
        	// id itself.
        	vcubeRules = CellProtectionRuleFactory.getInstance().getFromCache(vcubeId.intValue(), -1, -1);
        	if( vcubeRules==null ){
				//get model level rules
				List<CellProtectionRuleDTO> rList = getRules(vcubeId, vcubeId.toInteger(), 
						1, 8,
						null);
	        	vcubeRules = rList.toArray(new CellProtectionRuleDTO[rList.size()]);
	        	CellProtectionRuleFactory.getInstance().addToCache(vcubeId.intValue(), -1, -1, vcubeRules);
        	}
	        if(!getAllRules) return vcubeRules;
        	vcubeRuleSize = vcubeRules.length;
        	if(logger.isDebugEnabled()){
        		logger.debug("Found "+vcubeRuleSize+" model rules.");
        	}
        }

        if(logger.isDebugEnabled()){
        	logger.debug("Before creating period lock rules.");
        }
        // Reached only in all-rules mode, since every partial-mode path has returned above. Period
        // lock rules are fetched on each call and are not cached here; a null list counts as
        // empty.
        List<CellProtectionRuleDTO> pRules = fmWriteback.getPeriodLockRules(vcubeId);
        if(logger.isDebugEnabled()){
        	logger.debug("After creating period lock rules.");
        }

        // extend the result array from cache
        int size = 0;
        // Example: 2 vcube, 1 form set, 0 form, 3 member-level and 4 period lock rules give a
        // 10-slot array.
        if(includeMemberSecurity){
        	size = formRuleSize + formSetRuleSize + vcubeRuleSize + memberLevelRuleSize + ( (pRules==null)?0:pRules.size());
        }else {
        	size = formRuleSize + formSetRuleSize + vcubeRuleSize + ( (pRules==null)?0:pRules.size());
        }

        // An empty result returns the shared empty array constant rather than a new array.
        if(size==0) return CellProtectionRuleDTO.emptyArray;

        // Merge order: vcube, form set, form, member-level, then period lock rules; j ends equal
        // to size.
        CellProtectionRuleDTO[] dtoArray = new CellProtectionRuleDTO[size];
        int j=0;
        for(int i=0;i<vcubeRuleSize;i++){dtoArray[j++]=vcubeRules[i];}
        for(int i=0;i<formSetRuleSize;i++){dtoArray[j++]=formSetRules[i];}
        for(int i=0;i<formRuleSize;i++){dtoArray[j++]=formRules[i];}
        if(includeMemberSecurity){
        	for(int i=0;i<memberLevelRuleSize;i++){dtoArray[j++]=memberLevelRules[i];}
        }
        if (pRules!=null) {
        	for(Iterator<CellProtectionRuleDTO> itr=pRules.iterator();itr.hasNext();) {
        		dtoArray[j++] = itr.next();
        	}
        }
        return dtoArray;
    }

    /**
     * Delegates with member security switched on by bit 0x1000 of ruleMask, then keeps only the
     * rules whose level shares a bit with the mask. Example: mask 0x1004 includes member-level
     * rules and keeps levels 4 and 4096, dropping level 512 and any period lock rule whose level
     * shares no bit with the mask.
     */
    public CellProtectionRuleDTO[] getCellProtectionRules(VCubeID vcubeId, Integer formSetId, Integer formId, boolean getAllRules, int ruleMask) {
        CellProtectionRuleDTO[] rules = getCellProtectionRules(vcubeId, formSetId, formId, getAllRules, (ruleMask&0x1000) != 0);

        // A mask of exactly 2047 (0x7ff) returns everything unfiltered, including period lock
        // rules of any level. Member-level rules are absent in that case because bit 0x1000 is
        // off.
        if(ruleMask==2047) return rules;

        List<CellProtectionRuleDTO> returnRules = new ArrayList<CellProtectionRuleDTO>(rules.length);
        for(int i=0;i<rules.length;i++) {
            if((rules[i].getLevel() & ruleMask)>0 ){
                returnRules.add(rules[i]);
            }
        }
        return returnRules.toArray(new CellProtectionRuleDTO[returnRules.size()]);
    }

    /**
     * Deletes every rule of the vcube and then clears the whole cache, because entries under many
     * form set and form keys of that vcube may hold its rules.
     */
    public void deleteCellProtectionRules(VCubeID vcubeId) {
        throwIfNotMaster();
        CellProtectionRuleFactory.getInstance().deleteByVCubeId(vcubeId);
        clearRuleCache();
    }

    /**
     * Clears the whole cache after the delete, for the same reason as the vcube delete above.
     */
    public void deleteCellProtectionRulesByFormSetId(int formSetId) {
        throwIfNotMaster();
        CellProtectionRuleFactory.getInstance().deleteByFormSetId(formSetId);
        clearRuleCache();
    }

    /**
     * Moves the rules of one form set from each old vcube to the matching new vcube. oldVcubeIds
     * and newVcubeIds are parallel, so newVcubeIds needs at least as many entries. formIds is
     * passed through to the factory lookup, and cache keys are evicted under the new vcube ids
     * only.
     */
    public void updateCellRules(int formSetId, int[] formIds, int[] oldVcubeIds, int[] newVcubeIds) {
        for(int i=0; i<oldVcubeIds.length; i++){
            List<CellProtectionRule> rules = CellProtectionRuleFactory.getInstance().findAllRuleByVCubeIdAndFormSetId(oldVcubeIds[i], formSetId, formIds);

            for(CellProtectionRule rule:rules){
                rule.setVcubeId(newVcubeIds[i]);
                CellProtectionRuleFactory.getInstance().update(rule);

                //clear cache
                if((rule.getLevel() & 0x204) != 0) {
                    removeFromCache(newVcubeIds[i], formSetId, rule.getTargetObjectId());
                }
            }

            // Evicts the form set key once for each vcube pair, after all of that pair's rules
            // were updated.
            removeFromCache(newVcubeIds[i], formSetId, -1);
        }
    }

    /**
     * Copies one scope's rules from one object to another. The branch is chosen by level bits in
     * this order: 1 or 8 (vcube), then 2, 16 or 256 (form set), else 4 and 512 (form). The source
     * lookup passes a null vcube, which getRules turns into -1. Returns the ids of the new rules,
     * or an empty array when the source has none.
     */
    public CellProtectionRuleID[] copyCellProtectionRules(Integer fromObjectId, Integer toObjectId, int level) {
        throwIfNotMaster();
        if(logger.isDebugEnabled()) {
            logger.debug("copying CellProtectionRules instance from formObjectId: " + fromObjectId
                                       + " to toObjectId: " + toObjectId);
        }

        List<CellProtectionRuleDTO> cellProtectionRules = new ArrayList<CellProtectionRuleDTO> ();
        CellProtectionRuleID[] ids = null;
        int level1 = 0;
        int level2 = 0;

        // The vcube branch goes through setCellProtectionRules with toObjectId as the vcube. That
        // call first removes the target's existing rules by level and rewrites the vcube id and
        // target id of every copied DTO. Example: level 9 copies levels 1 and 8, while level 1
        // alone leaves level2 at 0.
        if((level & 9) != 0) {
            if((level & 1) != 0) {
                level1 = 1;
            }

            if((level & 8) != 0) {
                level2 = 8;
            }

            cellProtectionRules = getRules(fromObjectId, level1, level2, cellProtectionRules);

            ids = new CellProtectionRuleID[cellProtectionRules.size()];
            if(cellProtectionRules.size() > 0) {
                ids = setCellProtectionRules(cellProtectionRules.toArray(new CellProtectionRuleDTO [cellProtectionRules.size()]), new VCubeID(toObjectId), null, null, level);
            }
        } else if((level & 0x112) != 0) {
            if((level & 2) != 0) {
                level1 = 2;
            }

            if((level & 0x10) != 0) {
                level2 = 16;
            }

            cellProtectionRules = getRules(fromObjectId, level1, level2, cellProtectionRules);

            if((level & 0x100) != 0) {
                getRules(fromObjectId, 256, -1, cellProtectionRules);
            }

            ids = new CellProtectionRuleID[cellProtectionRules.size()];
            if(cellProtectionRules.size() > 0) {               
            	for (CellProtectionRuleDTO rule:cellProtectionRules) {
					rule.setTargetObjectId(toObjectId);
				}
                ids = createCellProtectionRules(cellProtectionRules.toArray(new CellProtectionRuleDTO[0]));
            }
        } else {
            // The form branch covers everything else, including a level with neither the 4 nor the
            // 512 bit, in which case both levels passed are 0.
            if((level & 4) != 0) {
                level1 = 4;
            }

            if((level & 0x200) != 0) {
                level2 = 512;
            }

            cellProtectionRules = getRules(fromObjectId, level1, level2, cellProtectionRules);       

            ids = new CellProtectionRuleID[cellProtectionRules.size()];
            if(cellProtectionRules.size() > 0) {
				for (CellProtectionRuleDTO rule:cellProtectionRules) {
					rule.setTargetObjectId(toObjectId);
				}
                ids = createCellProtectionRules(cellProtectionRules.toArray(new CellProtectionRuleDTO [0]));
            }
        }
        return ids;
    }

    /**
     * Batch copy at one level. fromObjectIds and toObjectIds are parallel lists, so toObjectIds
     * needs at least as many entries. The rule entities found for the source ids are retargeted in
     * place and passed to create, and their selectors are re-pointed to the saved rules and
     * created too.
     */
    public void copyCellProtectionRules(int level, List<Integer> fromObjectIds, List<Integer> toObjectIds) {
        throwIfNotMaster();
        if(logger.isDebugEnabled()) {
        	logger.debug("Begin batch copying CellProtectionRules");
        }
        List<CellProtectionRule> rules 
            = CellProtectionRuleFactory.getInstance().findByTargetObjectIds(level, fromObjectIds);
        // With nothing to copy, no selector lookup or save happens.
        if (rules==null || rules.size()==0) return;
        if(logger.isDebugEnabled()) {
        	for (CellProtectionRule rule:rules) {
        		logger.debug("To copy: Rule id "+rule.getId());
        	}
        }
        
        // ruleIdToIndex records each rule's id before the save, mapped to its position in rules,
        // so that selectors found by those ids can later be matched to the saved entity.
        Map<Integer,List<CellProtectionRule>> idToRuleMap = new HashMap<Integer, List<CellProtectionRule>>(rules.size());
        Map<Integer,Integer> ruleIdToIndex = new HashMap<Integer, Integer>();
        int i=0;
        for(CellProtectionRule rule:rules) {
        	// Keyed by target object id; every rule of a source object is kept, so all of them
        	// get retargeted.
        	List<CellProtectionRule> sameTarget = idToRuleMap.get(rule.getTargetObjectId());
        	if (sameTarget == null) {
        		sameTarget = new ArrayList<CellProtectionRule>();
        		idToRuleMap.put(rule.getTargetObjectId(), sameTarget);
        	}
        	sameTarget.add(rule);
        	ruleIdToIndex.put(rule.getId(), i++);
        }
        
        Iterator<Integer> itrFrom = fromObjectIds.iterator();
        Iterator<Integer> itrTo = toObjectIds.iterator();
        // A source id with no rules is skipped. A repeated source id retargets the same entities
        // again, so its last pairing wins.
        while(itrFrom.hasNext()) {
        	Integer fromId = itrFrom.next();
        	Integer toId = itrTo.next();
        	List<CellProtectionRule> fromRules = idToRuleMap.get(fromId);
        	if (fromRules != null) {
        		for (CellProtectionRule rule:fromRules) {
        			rule.setTargetObjectId(toId);
        		}
        	}
        }
        
        //save new rules
        CellProtectionRuleFactory.getInstance().create(rules);
        
        // ruleId starts at 0, so the first selector always triggers a lookup. Later lookups happen
        // only when the rule id changes, so each selector reaches its own rule only when a rule's
        // selectors arrive next to each other.
        Integer ruleId = 0;
        CellProtectionRule rule = null; //current rule
        // Selectors are looked up by the ids recorded before the save, that is, the source rules'
        // selectors.
        Collection<DimTypeMemberSelector> selectors = DimTypeMemberSelectorFactory.getInstance().findByRuleIds(ruleIdToIndex.keySet());
        if (selectors!=null)
        for(DimTypeMemberSelector selector:selectors) {
        	
        	//set new rule id
        	if (selector.getCellProtectionRuleId() != ruleId.intValue()) {
        		ruleId = selector.getCellProtectionRuleId();
        		Integer index = ruleIdToIndex.get(ruleId);
        		rule = rules.get(index);
        	}
        	if(rule != null) {
        		// Reads the id the saved entity holds after create, so each selector follows its
        		// rule to the copy.
        		selector.setCellProtectionRuleId(rule.getId());
        	}
        }

        //save all new selectors
        DimTypeMemberSelectorFactory.getInstance().create(selectors);
        
        if(logger.isDebugEnabled()) {
        	for (CellProtectionRule rule1:rules) {
        		logger.debug("Copy: Rule id "+rule1.getId());
        	}
        	if (selectors!=null) {
                for(DimTypeMemberSelector selector:selectors) {
                	logger.debug("rule id "+selector.getCellProtectionRuleId()
                			+", selector id "+selector.getId()
                			+", dim type id "+selector.getDimTypeId());
                	logger.debug("members "+selector.getSelector());
                }
        	}
        	logger.debug("End batch copying CellProtectionRules");
        }

    }
    
    /**
     * Adds rules without removing any. Unlike setCellProtectionRules, it applies no scope defaults
     * or validation and keeps the vcube and target ids the DTOs carry.
     */
    public CellProtectionRuleID[] addCellRules(CellProtectionRuleDTO[] cellRuleDTOs, VCubeID vcubeId, Integer formSetId, Integer formId) {
        throwIfNotMaster();
        if (vcubeId == null) {
            throw new ODCSRuntimeException("vcubeId can't be null");
        }

        //remove all cache related to this vcubeId, formSetId, formId
        removeFromCache(vcubeId.intValue(), formSetId==null?-1:formSetId.intValue(), formId==null?-1:formId.intValue());
        return createCellProtectionRules(cellRuleDTOs);
    }

    /**
     * Updates existing rules and reconciles their selectors, after evicting the cache key of the
     * given scope.
     */
    public void updateCellRules(CellProtectionRuleDTO[] cellRuleDTOs, VCubeID vcubeId, Integer formSetId, Integer formId) {
        throwIfNotMaster();
        if (vcubeId == null) {
            throw new ODCSRuntimeException("vcubeId can't be null");
        }

        //remove all cache related to this vcubeId, formSetId, formId
        removeFromCache(vcubeId.intValue(), formSetId==null?-1:formSetId.intValue(), formId==null?-1:formId.intValue());
        updateCellProtectionRules(cellRuleDTOs);
    }

    /**
     * Deletes by id; the vcube and scope arguments are used only for the cache eviction.
     */
    public void deleteCellRules(CellProtectionRuleID[] ruleIds, VCubeID vcubeId, Integer formSetId, Integer formId) {
        throwIfNotMaster();
        if (vcubeId == null) {
            throw new ODCSRuntimeException("vcubeId can't be null");
        }

        //remove all cache related to this vcubeId, formSetId, formId
        removeFromCache(vcubeId.intValue(), formSetId==null?-1:formSetId.intValue(), formId==null?-1:formId.intValue());

        Collection<BaseEntityID> ids = new ArrayList<BaseEntityID> (ruleIds.length);
        for(BaseEntityID ruleId: ruleIds){
            ids.add(ruleId);
        }

        // Selectors go first, then their rules, the same order deleteRuleByIds uses.
        DimTypeMemberSelectorFactory df = DimTypeMemberSelectorFactory.getInstance();
        df.deleteByRuleIds(ids);

        CellProtectionRuleFactory cf = CellProtectionRuleFactory.getInstance();
        cf.deleteByIds(ids);
    }

    /**
     * Works in two passes. All rule entities are created first so that each holds its id; then one
     * selector entity with id 0 is built per DTO selector against that rule id, and all are
     * created in one call. DTOs and entities are paired by position, and each DTO needs a non-null
     * selector array. Example: two DTOs with 2 and 1 selectors give two rules and three selectors,
     * with the returned ids in DTO order.
     */
    private CellProtectionRuleID[] createCellProtectionRules (CellProtectionRuleDTO[] cellProtectionRuleDTOs) {
        List<CellProtectionRule> ruleEntities = new ArrayList<CellProtectionRule>(cellProtectionRuleDTOs.length);
        CellProtectionRuleID[] cellProtectionRuleIds = new CellProtectionRuleID[cellProtectionRuleDTOs.length];

        CellProtectionRuleFactory cf = CellProtectionRuleFactory.getInstance();

        for(int i=0; i<cellProtectionRuleDTOs.length; i++) {
            CellProtectionRule cellProtectionRule = CellProtectionRuleMill.getInstance().toEntity(cellProtectionRuleDTOs[i]);
            ruleEntities.add(cellProtectionRule);
        }
        cf.create(ruleEntities);

        DimTypeMemberSelectorFactory df = DimTypeMemberSelectorFactory.getInstance();
        List<DimTypeMemberSelector> selectorEntities = new ArrayList<DimTypeMemberSelector>();
        int i=0;
        for (CellProtectionRule rule:ruleEntities) {
            cellProtectionRuleIds[i] = new CellProtectionRuleID(rule.getId());
            DimTypeMemberSelectorDTO[] selectors = cellProtectionRuleDTOs[i++].getDimTypeMemberSelectors();
            for(int j=0; j<selectors.length; j++){
                DimTypeMemberSelector dimTypeMemberSelector = new DimTypeMemberSelector(0,
                        rule.getId(),
                        selectors[j].getDimensionTypeId().intValue(),
                        selectors[j].getSelector());
                selectorEntities.add(dimTypeMemberSelector);
            }
        }
        df.create(selectorEntities);

        return cellProtectionRuleIds;
    }

    /**
     * Updates rules from the DTOs and then reconciles selectors against those stored for these
     * rules. A DTO selector with a null id becomes id 0 and is created, one with an id is updated,
     * and any stored selector whose id no DTO carries is deleted.
     */
    private void updateCellProtectionRules (CellProtectionRuleDTO[] cellProtectionRuleDTOs) {
        List<CellProtectionRule> ruleEntities = new ArrayList<CellProtectionRule>(cellProtectionRuleDTOs.length);
        CellProtectionRuleID[] cellProtectionRuleIds = new CellProtectionRuleID[cellProtectionRuleDTOs.length];
        List<Integer> ruleIds = new ArrayList<Integer>(cellProtectionRuleDTOs.length);
        CellProtectionRuleFactory cf = CellProtectionRuleFactory.getInstance();

        for(int i=0; i<cellProtectionRuleDTOs.length; i++) {
            CellProtectionRule cellProtectionRule = CellProtectionRuleMill.getInstance().toEntity(cellProtectionRuleDTOs[i]);
            ruleEntities.add(cellProtectionRule);
            ruleIds.add(Integer.valueOf(cellProtectionRule.getId()));
        }
        cf.update(ruleEntities);

        // Stored selectors are keyed by their ID object, with an initial capacity of twice the
        // rule count. Removal below builds a new DimTypeMemberSelectorID from the same int, so
        // matching relies on that type's equals and hashCode.
        Map<BaseEntityID, DimTypeMemberSelector> existingSelectorMap = new HashMap<BaseEntityID, DimTypeMemberSelector> (ruleIds.size() << 1);
        Collection<DimTypeMemberSelector> existingSelectors = DimTypeMemberSelectorFactory.getInstance().findByRuleIds(ruleIds);

        for(DimTypeMemberSelector selector:existingSelectors) {
            existingSelectorMap.put(new DimTypeMemberSelectorID(selector.getId()), selector);
        }

        DimTypeMemberSelectorFactory df = DimTypeMemberSelectorFactory.getInstance();
        List<DimTypeMemberSelector> selectorEntities = new ArrayList<DimTypeMemberSelector>();
        int i=0;
        for (CellProtectionRule rule:ruleEntities) {
            cellProtectionRuleIds[i] = new CellProtectionRuleID(rule.getId());
            DimTypeMemberSelectorDTO[] selectors = cellProtectionRuleDTOs[i++].getDimTypeMemberSelectors();
            for(int j=0; j<selectors.length; j++){
                DimTypeMemberSelector dimTypeMemberSelector = new DimTypeMemberSelector(selectors[j].getId()==null?0:selectors[j].getId().intValue(),
                        rule.getId(),
                        selectors[j].getDimensionTypeId().intValue(),
                        selectors[j].getSelector());
                selectorEntities.add(dimTypeMemberSelector);
            }
        }

        Set<DimTypeMemberSelector> toAdd = new HashSet<DimTypeMemberSelector>();

        // Splits the list in place: entries with id 0 move to toAdd, and each non-zero id is
        // struck off the stored map, leaving only the stored selectors that no DTO kept.
        for(Iterator<DimTypeMemberSelector> itr=selectorEntities.iterator();itr.hasNext();){
            DimTypeMemberSelector selector = itr.next();
            if(selector.getId()==0){
                toAdd.add(selector);
                itr.remove();
            } else {
                existingSelectorMap.remove(new DimTypeMemberSelectorID(selector.getId()));
            }
        }

        // Order: delete the leftovers, update the rest, then create the new ones. Example: stored
        // selectors 10 and 11, with DTOs carrying 10 and one new selector, delete 11, update 10
        // and create the new one.
        df.deleteByIds(existingSelectorMap.keySet());
        df.update(selectorEntities);
        df.create(toAdd);
    }

    /**
     * return an arrayList of object of CellProtectionRuleDTO
     * @param vcubeId ID of a virtual cube, or null to match rules of any vcube
     * @param targetObjectId ID of the object the rules are attached to
     */
    private List<CellProtectionRuleDTO> getRules(VCubeID vcubeId, Integer targetObjectId, int level1, int level2, List<CellProtectionRuleDTO> cellProtectionRuleDTOs){
        // A null vcube becomes -1 for the lookup. The rules found are turned into DTOs and
        // appended to the given list, or to a new list when it is null.
        List<CellProtectionRule> rules = CellProtectionRuleFactory.getInstance().findByTargetObjectId(vcubeId==null?-1:vcubeId.intValue(), level1, level2, targetObjectId);
        return loadRuleSelectors(rules, cellProtectionRuleDTOs);
    }

    /*
     * load the selectors of all rules
     */
    private List<CellProtectionRuleDTO> loadRuleSelectors(List<CellProtectionRule> rules, List<CellProtectionRuleDTO> cellProtectionRuleDTOs) {
        // Returns the list it appended to, which is the caller's own list when one was passed, so
        // repeated calls can accumulate into a single list.
        if(cellProtectionRuleDTOs==null){
        	cellProtectionRuleDTOs = new ArrayList<CellProtectionRuleDTO>();
        }
        
        if(rules==null || rules.size()==0) return cellProtectionRuleDTOs;

        // ruleMap also tracks the rules not yet paired with selectors: each rule is removed when
        // its selector group is seen, and whatever remains later gets an empty selector list.
        List<Integer> ruleIds = new ArrayList<Integer>(rules.size());
        Map<Integer, CellProtectionRule> ruleMap = new HashMap<Integer, CellProtectionRule>(rules.size());
        for(CellProtectionRule rule: rules){
            Integer ruleId = rule.getId();
            ruleIds.add(ruleId);
            ruleMap.put(ruleId, rule);
        }

        //load all selectors and pair them up with rules
        Collection<DimTypeMemberSelector> allSelectors = DimTypeMemberSelectorFactory.getInstance().findByRuleIds(ruleIds);
        
        // selectorsInARule is reused and cleared after each toDTO call, so toDTO must not keep the
        // list it is handed.
        List<DimTypeMemberSelector> selectorsInARule=new ArrayList<DimTypeMemberSelector>();
        // With no selectors at all, every rule gets a DTO built from the same empty list, in the
        // factory's order.
        if(allSelectors==null || allSelectors.size()==0){
        	for (CellProtectionRule rule:rules) {
        		CellProtectionRuleDTO ruleDTO = CellProtectionRuleMill.getInstance().toDTO(rule, selectorsInARule);
            	cellProtectionRuleDTOs.add(ruleDTO);
        	}
        } else {
        	CellProtectionRuleDTO ruleDTO;
        	Map<CellProtectionRuleID, CellProtectionRuleDTO> ruleDtoMap = 
        		new HashMap<CellProtectionRuleID, CellProtectionRuleDTO>(rules.size());
	        Iterator<DimTypeMemberSelector> itr = allSelectors.iterator();
	        //group them into members of a rule and generate rule dto objects
	        if(itr.hasNext()) {
	            DimTypeMemberSelector selector = itr.next();
	            Integer ruleId;
	            CellProtectionRule rule;
	            boolean moreRule = false;
	            //generate the rule dto object for each rule, which contains the related selectors
	            //rules without any selectors will be handled in the next round
	            ruleIds: while(true) {
	            	ruleId = selector.getCellProtectionRuleId();
	            	rule = ruleMap.remove(ruleId);
	            	moreRule = false;
	                //group selectors in a rule together
	                selectorsInARule.add(selector);
	                // When a different rule id turns up, the selector just read stays in selector
	                // and starts the next outer round, so it is not lost.
	                while(itr.hasNext()) {
	                    selector = itr.next();
	                    if(selector.getCellProtectionRuleId() != selectorsInARule.get(0).getCellProtectionRuleId()) {
	                        moreRule = true;
	                        break;
	                    }
	                    else selectorsInARule.add(selector);
	                }
	                ruleDTO = CellProtectionRuleMill.getInstance().toDTO(rule, selectorsInARule);
	                ruleDtoMap.put(ruleDTO.getId(), ruleDTO);
	                selectorsInARule.clear();
	                // moreRule stays false once the iterator runs out, which ends the walk.
	                if (!moreRule) {
	                	break ruleIds;
	                }
	            }
	        }
	        selectorsInARule.clear();
	        //rule without selectors
	        for(Map.Entry<Integer, CellProtectionRule> entry:ruleMap.entrySet()) {
	            ruleDTO = CellProtectionRuleMill.getInstance().toDTO(entry.getValue(), selectorsInARule);
	            ruleDtoMap.put(ruleDTO.getId(), ruleDTO);
	        }
	        //order the rules according to the id list
	        for (CellProtectionRule rule:rules) {
	        	cellProtectionRuleDTOs.add(ruleDtoMap.get(new CellProtectionRuleID(rule.getId())));
	        }
        }
        return cellProtectionRuleDTOs;
    }
    
    /**
     * Passes a null vcube, which the other overload turns into -1 for the lookup.
     */
    private List<CellProtectionRuleDTO> getRules(Integer targetObjectId, int level1, int level2, List<CellProtectionRuleDTO> cellProtectionRuleDTOs){
    	List<CellProtectionRuleDTO> rules = getRules(null, targetObjectId, level1, level2, cellProtectionRuleDTOs);

        return rules;
    }

    /**
     * remove rules according to vcubeId, formSetId and formId.
     * if only vcubeId is given, then only remove model level and model access level rules.
     * if vcubeId and formSetId are given, then only remove form level, form access level, and form hide level rules.
     * if vcubeId, formSetId, and formId are given, only remove form level, and form access level rules.
     * Which of these levels are removed is further limited by ruleMask.
     *
     * @param vcubeId
     * @param formSetId
     * @param formId
     * @param ruleMask
     */
    private void removeCellProtectionRule(VCubeID vcubeId, Integer formSetId, Integer formId, int ruleMask) {
        List<CellProtectionRule> ruleList = null;

        if(logger.isDebugEnabled()) {
            logger.debug("removing CellProtectionRule instance with modelId: " + vcubeId
                                       + ", formTemplateId: " + formSetId
                                       + ", formId: " + formId);
        }

        // Mask groups: 7 selects the scope's level 1, 2 or 4, 0x78 selects 8 or 16, and 0x300
        // selects 256 or 512; form scope has no 0x78 group. Each selected level is found by scope
        // id and deleted together with its selectors. Example: vcube scope with mask 0x7ff deletes
        // the level 1 and level 8 rules targeting the vcube id.
        if(formId != null) {
            // Form scope deletes level 4 rules only when the 7 mask bits are set; the 512 rules go only
            // when the 0x300 mask bits are set.
            if((ruleMask & 7) != 0) {
                ruleList = CellProtectionRuleFactory.getInstance().findByTargetObjectId(vcubeId.intValue(), 4, -1, formId);
                deleteRuleByIds(ruleList);
            }

            if((ruleMask & 0x300) != 0) {
                ruleList = CellProtectionRuleFactory.getInstance().findByTargetObjectId(vcubeId.intValue(), 512, -1, formId);
                deleteRuleByIds(ruleList);
            }
        } else if(formSetId != null) {
            if((ruleMask & 7) != 0) {
                ruleList = CellProtectionRuleFactory.getInstance().findByTargetObjectId(vcubeId.intValue(), 2, -1, formSetId);
                deleteRuleByIds(ruleList);
            }

            if((ruleMask & 0x78) != 0) {
                ruleList = CellProtectionRuleFactory.getInstance().findByTargetObjectId(vcubeId.intValue(), 16, -1, formSetId);
                deleteRuleByIds(ruleList);
            }

            if((ruleMask & 0x300) != 0) {
                ruleList = CellProtectionRuleFactory.getInstance().findByTargetObjectId(vcubeId.intValue(), 256, -1, formSetId);
                deleteRuleByIds(ruleList);
            }
        } else if(vcubeId != null) {
            if((ruleMask & 7) != 0) {
                ruleList = CellProtectionRuleFactory.getInstance().findByTargetObjectId(vcubeId.intValue(), 1, -1, vcubeId.intValue());
                deleteRuleByIds(ruleList);
		    }

			if((ruleMask & 0x78) != 0) {
		        ruleList = CellProtectionRuleFactory.getInstance().findByTargetObjectId(vcubeId.intValue(), 8, -1, vcubeId.intValue());
		        deleteRuleByIds(ruleList);
			}
		}

	    if(logger.isDebugEnabled()) {
	        logger.debug("remove cellProtectionRules successfully.");
        }
    }

    /**
     * Collects the ids and, only when there are any, deletes selectors before rules; an empty list
     * makes no factory calls.
     */
    private void deleteRuleByIds(List<CellProtectionRule> ruleList) {
        List<BaseEntityID> ruleIds = new ArrayList<BaseEntityID>(ruleList.size());
        for(CellProtectionRule rule: ruleList) {
            ruleIds.add(new CellProtectionRuleID(rule.getId()));
        }

        if(ruleIds.size() > 0) {
            DimTypeMemberSelectorFactory.getInstance().deleteByRuleIds(ruleIds);
            CellProtectionRuleFactory.getInstance().deleteByIds(ruleIds);
        }
    }
    
    /**
     * Evicts one cache key through the factory; -1 stands for an absent form set or form, matching
     * the keys used by the reads above.
     */
    public void removeFromCache(int vcubeId, int formSetId, int formId) {
    	CellProtectionRuleFactory.getInstance().removeFromCache(vcubeId, formSetId, formId);
    }
    
    /**
     * Compares by identity first, then treats exactly one null as a change, then falls back to
     * equals; two nulls count as unchanged.
     */
    private boolean hasChanged(Object oldValue, Object newValue){
    	if (oldValue == newValue) return false;
    	if (oldValue==null) return true;
    	if (newValue==null) return true;
    	if (oldValue.equals(newValue)) return false;
    	return true;
    }
}
