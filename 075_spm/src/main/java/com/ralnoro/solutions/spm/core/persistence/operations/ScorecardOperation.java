package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.AuditUtil;
import com.ralnoro.solutions.spm.core.formula.FormulaPostProcessor;
import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.domain.Container;
import com.ralnoro.solutions.spm.core.persistence.domain.Diagram;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramNode;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.operations.inputform.InputFormOperation;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Full scorecard operation: decoding loads child scorecards, and deleting and copying cascade to
 * children, diagrams, diagram nodes, elements and input form associations.
 */
public class ScorecardOperation 
extends AbstractScorecardOperation {
	
	private static final String EMPTY_STRING = ""; //$NON-NLS-1$
		
	private DiagramOperation _dop = null;
	private ScorecardOperationLite _sopLite = null;
	private ElementOperation _eop = null;
	
	/**
	 * Constructor
	 * 
	 * @param sciEntityKey SCI entity key
	 */
	public ScorecardOperation(String sciEntityKey) {
		super(sciEntityKey, "Scorecard"); //$NON-NLS-1$
		_dop = new DiagramOperation(get_sciEntityKey());
		_sopLite = new ScorecardOperationLite(get_sciEntityKey());
		_eop = new ElementOperation(get_sciEntityKey());
	}
	
	/**
	 * Decodes a scorecard.
	 * 
	 * @param po scorecard to decode
	 * @return the decoded scorecard
	 * @throws Exception
	 */
    @SuppressWarnings("rawtypes")
	protected PersistentObject decode(PersistentObject po) throws Exception 
    {
    	Scorecard sc = (Scorecard) po;

    	decodeLabel(sc);
		
		// The default culture comes from the owning project, so the project id must be set before
		// decode runs.
		sc.setDefaultCulture(getDefaultCultureForProjectId(sc.getProjectId()));

		// Each decode fills in the immediate children only; deeper levels appear only if the query
		// results are themselves decoded.
		List scorecards = getChildScorecardsForScorecardId(sc.getId());

		Iterator iter = scorecards.iterator();
		while (iter.hasNext()) {
			Scorecard s = (Scorecard)iter.next();
			sc.addChildScorecard(s);
		}
		
		return sc;
    }
    
    /**
     * Gets a scorecard for the specified id.
     * 
     * @param id scorecard id
     * @return Scorecard
     * @throws Exception
     */
    public Scorecard getScorecardForId(String id) throws Exception {
        return (Scorecard)getPersistentObjectForId(id);
    }
    
    /**
     * Gets a scorecard for the specified project id and member id.
     * 
     * @param projectId project id
     * @param memberId member id
     * @return Scorecard
     * @throws Exception
     */
    public Scorecard getScorecardForProjectAndMemberId(String projectId, int memberId)
    		throws Exception {
    	
    	Integer mInteger = new Integer(memberId);
    	Map<String,Object> props = new HashMap<String,Object>();
    	props.put("projectid", projectId); //$NON-NLS-1$
        props.put("memberid", mInteger); //$NON-NLS-1$
        
        return (Scorecard)queryForObject("getScorecardsForProjectAndMemberId", props);  //$NON-NLS-1$    	
    }
     
    /**
     * retrieves the scorecards for a projectID and scorecard code.
     * 
     * @param projectID project id
     * @param scorecardCode scorecard code
     * @return list of scorecards
     * @throws Exception
     */
    @SuppressWarnings("rawtypes")
	public List getScorecardForProjectIdAndScorecardCode (String projectID, String scorecardCode) 
    		throws Exception {
    	Map<String,String> props = new HashMap<String,String>();
    	props.put("projectid", projectID); //$NON-NLS-1$
    	props.put("scorecardCode", scorecardCode); //$NON-NLS-1$
        return queryForList("getAllScorecardsForProjectIdandScorecardCode", props); //$NON-NLS-1$
    	
    }
	
	/**
	 * Deletes the child scorecards of the specified scorecard, and it's associated diagram.
	 * 
	 * @param po scorecard to delete components for
	 * @throws Exception
	 */
    @SuppressWarnings("rawtypes")
	public void deleteComponents(PersistentObject po) throws Exception {
    	Scorecard scorecard = (Scorecard)po;
    	
		List scorecards = scorecard.getChildScorecards();
		Iterator iter = scorecards.iterator();
		while (iter.hasNext()) {
			Scorecard s = (Scorecard)iter.next();
			// Children are given the parent's dimension and hierarchy ids before deletion, so
			// their own delete runs with the same ids.
			s.setDimId(scorecard.getDimId());
			s.setHierId(scorecard.getHierId());
			// Recursive: delete on a child runs deleteComponents again for that child, so the
			// whole subtree is removed.
			delete(s);
		}
		
		// delete all diagrams associated with scorecard
		DiagramOperation dop = new DiagramOperation(get_sciEntityKey());
		Iterator diagrams = dop.getDiagramsForScorecardId(scorecard.getId()).iterator();
		while (diagrams.hasNext()) {
			Diagram diagram = (Diagram)diagrams.next();
			
			dop.delete(diagram);
		}
		
		// delete the diagram nodes associated with the scorecard
		// and the links attached to those nodes
		DiagramNodeOperation dnop = new DiagramNodeOperation(get_sciEntityKey());
		DiagramLinkOperation dlop = new DiagramLinkOperation(get_sciEntityKey());
		List list = dnop.getDiagramNodesForContainerId(scorecard.getId());
		Iterator nodes = list.iterator();
		ArrayList ids = new ArrayList();
		while (nodes.hasNext()) {
			DiagramNode dn = (DiagramNode)nodes.next();
			String id = dn.getId();
			ids.add(id);
		}		
		// Links are deleted by the ids of the nodes gathered above, before the nodes themselves
		// are deleted. If the nodes went first, this list could not be built. An empty id list is
		// passed through unchanged.
		dlop.deleteAllForNodeIds(ids);
		dnop.deleteAllForContainerId(scorecard.getId());
		
		// remove any associated input forms
		InputFormOperation ifop =
			new InputFormOperation(get_sciEntityKey());
		ifop.removeScorecardFromAssociatedInputForms(scorecard);

		// The base class cleanup runs last, after every scorecard-specific dependent is gone.
		super.deleteComponents(po);
    }
	
	/**
	 * Gets properties for the specified scorecard.
	 * 
	 * @param po Scorecard
	 * @return map of scorecard properties
	 */
	public Map getProperties(PersistentObject po) {
    	Scorecard scorecard = (Scorecard)po;
    	Map<String,Object> props = new HashMap<String,Object>();
    	props.put("id", scorecard.getId()); //$NON-NLS-1$
        props.put("projectid", scorecard.getProjectId()); //$NON-NLS-1$
        props.put("parentscorecardid", scorecard.getParentScorecardId()); //$NON-NLS-1$
        props.put("linkid", scorecard.getLinkId()); //$NON-NLS-1$
        Integer tInt = scorecard.getMemberId();
        // The member id is stored as a string, or null when it is unset.
        props.put("memberid", tInt != null ? tInt.toString() : null); //$NON-NLS-1$
        
        props.put("scorecardCode", scorecard.getScorecardCode()); //$NON-NLS-1$

        props.put(SecurityDbFields.FIELD_SECURITY_OWNER_ID, scorecard.getSecurityOwnerId());
        props.put(SecurityDbFields.FIELD_SECURITY_USE_TYPE, scorecard.getSecurityUseType());
        
        // persist order in parent container
        props.put("ORDERNUM","" + scorecard.getLevel()); //$NON-NLS-1$ //$NON-NLS-2$
        props.put("v14key", scorecard.getV14Key()); //$NON-NLS-1$
        
        return props;
    }
	
	/**
	 * Stores components of 1 scorecard.
	 * 
	 * @param po PersistentObject to store a child scorecard for
	 * @throws Exception
	 */
	public void storeComponents(PersistentObject po) throws Exception {
		Scorecard scorecard = (Scorecard)po;
		String id = scorecard.getId();
		
		List children = scorecard.getChildScorecards();
		Iterator iter = children.iterator();
		while (iter.hasNext()) {
			Scorecard card = (Scorecard)iter.next();
			// Children always take the parent's project id and this scorecard's id as parent,
			// whatever they held before.
			card.setProjectId(scorecard.getProjectId());
			card.setParentScorecardId(id);
			store(card);
		}
	}
	
	/**
	 * Queries for a list of scorecards for the specified project id.
	 * 
	 * @param projId Project id
	 * @return List
	 * @throws Exception
	 */
    @SuppressWarnings("rawtypes")
	public List getScorecardsForProjectId(String projId) throws Exception {
        return queryForList("getImmediateScorecardsForProjectId", projId);  //$NON-NLS-1$
    }
	
	/**
	 * Queries for a list of scorecards for the specified project id.
	 * 
	 * @param projId Project id
	 * @param sqlOp sql operation
	 * @param iException sql exception number
	 * 
	 * @return List
	 * @throws Exception
	 */
    @SuppressWarnings("rawtypes")
	public List getAllScorecardsForProjectId(
			String projId,
			String sqlOp,
			int iException) throws Exception {
        return  queryForList("getImmediateScorecardsForProjectId", projId,  //$NON-NLS-1$
        					 true,
        					 sqlOp,
        					 iException); 
    }
	
	/**
	 * Queries for a list of child scorecards for the specified scorecard id.
	 * 
	 * @param scorecardId scorecard id
	 * @return List
	 * @throws Exception
	 */
    @SuppressWarnings("rawtypes")
	public List getChildScorecardsForScorecardId(String scorecardId) throws Exception {
        return queryForList("getChildScorecardsForScorecardId", scorecardId); //$NON-NLS-1$
    }
    
    /**
     * Gets the scorecard path for the specified id
     * 
     * @param scorecardId
     * @return String
     */
    public String getScorecardPathForId(String scorecardId) throws Exception {
    	String retString = null;
    	Scorecard card = getScorecardForId(scorecardId);
    	retString = card.getPathName();
    	return retString;
    }

    
	/**
	 * Copies scorecard to a new parent scorecard id.
	 * 
	 * @param scorecard Scorecard to copy
	 * @param parentId String id of parent container
	 * @return Scorecard
	 */
    public Scorecard copyToContainerId(Scorecard scorecard, String parentId, CopyContainerParameter copyparm) throws Exception {

    	// copy() reads the new parent id from copyparm, so it must be set before the copy.
    	copyparm.setNewParentId(parentId);
    	
		Scorecard newCard = copy(scorecard,copyparm);
		
		// Formula cells are compiled only after the copy has filled in the cell mappings; an empty
		// mapping skips this step.
		if (copyparm.isScorecardCopy() 
		  && !copyparm.getMappingBean().getCellMappings().isEmpty() ) {
			
			FormulaPostProcessor.compileFormulaCells(copyparm.getMappingBean().getCellMappings(), copyparm, get_sciEntityKey());
			
		}
		
		// The move runs after the copy and sets the final parent and project ids, then stores
		// again.
		Scorecard retCard = moveToContainerId(newCard, parentId);
		return retCard;
    }

    /**
     * Copies a scorecard.
     *
     * @param scorecard to copy
     * @param copyParams copy container parameters
     * @return Scorecard
     */
    public Scorecard copy(Scorecard scorecard, CopyContainerParameter copyParams) throws Exception {
		return (Scorecard)super.copy(scorecard, copyParams);
	}
    
    /**
     *  Basic copying of scorecard.
     *  
     *  This does not copy any elements, formulas or
     *  diagram nodes associated with the scorecard.
     *  
     *  Child scorecards are copied if 
     *  copyparm.isIncludeScorecards() is true.
     * 
     * @param from  scorecard to copy
     * @param copyparm copy container parms
     * @return the Scorecard copy
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
	protected LabeledEntity basicCopy(LabeledEntity from, CopyContainerParameter copyparm) 
    		throws Exception {
    	
    	String projId = copyparm.getNewProjectId();

        Scorecard newScorecard;
        Scorecard fromScorecard = (Scorecard)from;
    
        // A null new project id keeps the copy in the source project; otherwise it is copied into
        // the given project.
        if ( projId == null ) {
			newScorecard = fromScorecard.copy();
		}
		else {
			newScorecard = fromScorecard.copyToProject(projId);
		}
        
		String parentId = copyparm.getNewParentId();
        // A parent id equal to the project id means the container is the project, so no parent
        // scorecard is set.
        if ( ( parentId != null ) && !parentId.equals(newScorecard.getProjectId()) ) {
        	newScorecard.setParentScorecardId(parentId);
        }
        
        // name may change if another name was provided (and not a project)
        if (!copyparm.isProjectCopy()) {
        	newScorecard.setAllNames(copyparm.getDestinationName());
        }
        
        /* Remove the copied children; they are copied
         * separately below if requested
         */
        newScorecard.getChildScorecards().clear();
        
        // owner is the current user
        String ownerId = SecurityMgr.getUserid(this.get_sciEntityKey());
        
        newScorecard.setSecurityOwnerId(ownerId);
        // no members for new objects
        newScorecard.setSecurityUseType("C"); //$NON-NLS-1$

		// The copy must be stored before the children are copied, because they need its id as
		// their parent id.
		store(newScorecard);
			        
        // copy children scorecards
        if (copyparm.isIncludeScorecards()) {
        	List cards = fromScorecard.getChildScorecards();
			Iterator iter = cards.iterator();
			while(iter.hasNext()) {
				Scorecard childCard = (Scorecard)iter.next();
				
			    // must specify the new project and parent before copying
		        copyparm.setNewProjectId(newScorecard.getProjectId());
		        // copyparm is shared and changed on each pass. After this loop it holds the last
		        // child's project, parent and name, not the values the caller passed in.
		        copyparm.setNewParentId(newScorecard.getId());
		        
				// find name to use for new child card
		        String name = childCard.getNameForCultureId(childCard.getDefaultCulture());
		        
		        // set the new name
		        copyparm.setDestinationName(name);
		        
				// finally can copy child
		        Scorecard newChildCard = copy(childCard, copyparm);
		        
		        // no members for new objects
		        newChildCard.setSecurityOwnerId(ownerId);
		        // "C" gives no members, matching the setting on the top copy.
		        newChildCard.setSecurityUseType("C"); //$NON-NLS-1$

				newScorecard.addChildScorecard(newChildCard);
			}			
        }  
        
        return newScorecard;
    }
    
    /**
     * Copies diagram nodes and elements associated with
     * the scorecard.
     *  
     * @param from scorecard to copy
     * @param to scorecard deep copy
     * @param copyparm copy container parms
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
	protected void extendedCopy(LabeledEntity from, LabeledEntity to, CopyContainerParameter copyparm) throws Exception {
    	
        Scorecard fromScorecard = (from instanceof Scorecard) ? (Scorecard)from : null;
        Scorecard toScorecard = (Scorecard)to;

        // save current ids for source and destination containers
        // note that source and destination can be scorecards or projects
        copyparm.setCurrentProjectId(fromScorecard != null ? fromScorecard.getProjectId() : from.getId());
        // The source ids are recorded in copyparm before the element copy, which reads them.
        if (fromScorecard != null)
            copyparm.setCurrentScorecardId(fromScorecard.getId());
        
        // copy elements
		_eop.copyForContainer(from.getId(), to.getId(), copyparm,null,null);
		
		// Map the attributes to the scorecard element(s). 
		if (copyparm.isScorecardCopy() 
		  && copyparm.isIncludeAttributes()
		  && copyparm.isMaintainElementAttributeLinks()) {
			
			_eop.mapElementAttributeKeys(from.getId(), copyparm.getMappingBean().getElementMappings());
		}
        
        if (fromScorecard != null) {
        _dop.copyForScorecard(fromScorecard,toScorecard, copyparm.getMappingBean().getElementMappings());
        
        // record the scorecard mapping
        copyparm.getMappingBean().getScorecardMappings().put(fromScorecard.getId(), toScorecard.getId());
        }
    }
	
	/**
	 * Moves scorecard to the specified parent id.
	 * 
	 * @param scorecard Scorecard
	 * @param parentId String scorecard parent id
	 * @return Scorecard
	 * @throws Exception
	 */
	public Scorecard moveToContainerId(Scorecard scorecard, String parentId) throws Exception {
		String parentContainerId;
		String newContainerId; 

		// remember old project - if it has input forms attached
		// need to remove them
		String oldProjectId = scorecard.getProjectId();

		// either a project folder or scorecard is valid as a container
		if ((parentId != null) && !parentId.equals(EMPTY_STRING)) {

            // may be a folder - doesn't add parent id to folders 
            Scorecard parentCard = _sopLite.getScorecardForId(parentId);
			// When no scorecard has this id, the id is taken as a project, so the scorecard
			// becomes top-level in it.
			if (null == parentCard) {
				// it is a folder or project item, so no scorecard
				// Need to set projectId to the parent id

				parentContainerId = EMPTY_STRING;
				newContainerId = parentId;
			} else {
				parentContainerId = parentId;
				// project id needs to match the project id of the card above
				newContainerId = parentCard.getProjectId();
			}
		} else {
			parentContainerId = EMPTY_STRING;
			newContainerId = oldProjectId;
		}
		
		// if project changes, remove the scorecard
		// from its associated input forms
		if (!newContainerId.equals(oldProjectId)) {
			InputFormOperation ifop =
				new InputFormOperation(get_sciEntityKey());
			ifop.removeScorecardFromAssociatedInputForms(scorecard);
		}
		
		scorecard.setParentScorecardId(parentContainerId);
		scorecard.setProjectId(newContainerId);
		
		store(scorecard);
				
        return scorecard;
	}
    
    /**
     * gets the dimension and hierarchy ids used by the given scorecard.
     * 
     * @param scorecardId scorecard id
     * @return int[2]: 0 - dimension id, 1 - hierarchy id. If a value is not found, int is set to 0.
     * @throws Exception
     */
    public int[] getDimAndHierarchyIdForId(String scorecardId) throws Exception {
    	// Both entries stay 0 when the project, or either id, is missing.
    	int[] ans = new int[2];
    	ProjectOperationLite pop = new ProjectOperationLite(this.get_sciEntityKey());
    	Project proj = pop.getProjectForScorecardId(scorecardId);
    	Integer dimId;
    	Integer hierId;
    	if (proj != null) {
    		dimId = proj.getDimensionId();
    		hierId = proj.getHierarchyId();
    		if (dimId != null) {
    			ans[0] = dimId.intValue();
    		}
    		if (hierId != null) {
    			ans[1] = hierId.intValue();
    		}
    	}

    	return ans;
    }

	protected String getDefaultCultureId(LabeledEntity labeledEntity) throws Exception {
		Scorecard sc = (Scorecard) labeledEntity;
		return getDefaultCultureForProjectId(sc.getProjectId());
	}
	
	/**
	 * Creates a new scorecard as a child to the specified parent id, an inherits all the
	 * elements from that parent.
	 * <p>
	 * The parent id can be a scorecard id or a project id.
	 * 
	 * @param parentId
	 * @param sc
	 * @return Scorecard
	 * @throws Exception
	 */
	public Scorecard createScorecardInheritElementsFrom(String parentId, Scorecard sc)
			throws Exception {
		
		// The id is first looked up as a scorecard, then as a project. An exception is thrown if
		// neither matches.
		Container parent = new ScorecardOperationLite(get_sciEntityKey())
										.getScorecardForId(parentId);
		
		if (null == parent) {	
			parent = new ProjectOperationLite(get_sciEntityKey())
										.getProjectForId(parentId);
			if (null == parent) {
				throw new Exception("Parent not found!"); //$NON-NLS-1$
			}
		}
		
		return createScorecardInheritElementsFrom(parent, sc);
	}
	
	/**
	 * Updates the scorecard passed in (which is expected to be a new scorecard).
	 * Copies elements, attributes, metrics, links, attribute values, thresholds
	 * etc.
	 * 
	 * @param parent Scorecard or Project to inherit elements from
	 * @param ans scorecard to update 
	 * @return Scorecard updated and stored
	 * @throws Exception 
	 */
	private Scorecard createScorecardInheritElementsFrom(Container parent, Scorecard ans) throws Exception {
		try {
			// The store and the element copy run in one transaction, so a failure rolls back both.
			SpmThreadBasedTransaction.begin();

			if (parent instanceof Scorecard) {
				ans.setProjectId(((Scorecard)parent).getProjectId());
			} else if (parent instanceof Project) {
				ans.setProjectId(((Project)parent).getId());
			}
	
			// ans is stored first so that it has an id for extendedCopy to copy into.
			store(ans);
			
			CopyContainerParameter ccp = new CopyContainerParameter();
			// Child scorecards are not copied; everything else is, and element links are kept.
			ccp.setIncludeScorecards(false);
			ccp.setIncludeAttributes(true);
			ccp.setIncludeMetricAttributeValues(true);
			ccp.setIncludeLinks(true);
			ccp.setIncludeThresholds(true);
			ccp.setIncludeRanges(true);
			ccp.setIncludeFormulas(true);
			ccp.setMaintainElementLinks(true);
			ccp.setMaintainElementAttributeLinks(true);
			

			extendedCopy(parent, ans, ccp);
			
			SpmThreadBasedTransaction.commit();
			
			return ans;
			
		} catch (Exception ex) {
			SpmThreadBasedTransaction.rollback();
			throw ex;
		} catch (Throwable ex) {
			SpmThreadBasedTransaction.rollback();
			throw new Exception(ex);
		}
	}
	
	/**
	 * Stores the scorecard using the level attribute as the ORDERNUM.
	 * Loops through the whole list starting at 0
	 * 
	 * @param scorecards
	 * @throws Exception
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void storeOrderedScorecards(List scorecards) throws Exception {
		
		// The list position becomes the stored order number, so the first item gets 0.
		for (int i = 0; i < scorecards.size(); i++) {
			Scorecard sc = (Scorecard)scorecards.get(i);
			sc.setLevel(i);
			store(sc);
		}
	}

	/**
	 * Collects dump strings for the top level scorecards of the
	 * project and, recursively, their children.
	 */
    @SuppressWarnings("rawtypes")
	public void collectDumpStringsForProject(Project project, 
    										 List ans, 
    										 DumpOptions dumpOpts) throws Exception {
    	
    	// this call gives all top level scorecards in the project
    	// in which the project is the immediate parent
    	List scorecards = getScorecardsForProjectId(project.getId());
    	Iterator iter_scorecards = scorecards.iterator();
	    
	    collectDumpStrings(iter_scorecards, ans, dumpOpts);
    }
    
	/**
	 * Override.
	 * <p>
	 * Also collects the diagrams and the child scorecards
	 * of the scorecard.
	 */
    @SuppressWarnings("rawtypes")
	public void collectDumpStrings(PersistentObject po,
								   List ans,
								   DumpOptions dumpOpts) throws Exception {
    	
    	Scorecard sc = (Scorecard)po;
    	if (dumpOpts.bNoPermissions) {
    		// Without permissions, the dump uses a blank owner and "C" use type. This changes the
    		// scorecard object itself, not a copy.
    		sc.setSecurityOwnerId(" ");
    		sc.setSecurityUseType("C");
    	}
    	super.collectDumpStrings(po, ans, dumpOpts);
    	
    	String securityUseType = sc.getSecurityUseType();
    	// The security export marker is written only for the "E" and "H" use types.
    	if ("E".equals(securityUseType) || "H".equals(securityUseType)) {
    		ans.add("-- export security: SPMScorecard "+sc.getId()+" "+sc.getName());
    	}

    	ans.add("-- export scorecard: "+sc.getId());
    	
    	// add any associated diagrams
    	DiagramOperation dop = new DiagramOperation(this.get_sciEntityKey());
    	
    	dop.collectDumpStringsForScorecard(sc, ans, dumpOpts);
    	
    	List children = sc.getChildScorecards();
	    
	    // Recursion through the iterator overload dumps each child with this same method.
	    collectDumpStrings(children.iterator(), ans, dumpOpts);
    }
    
    /**
	 * Removes a scorecard.
	 * 
	 * @param scorecard Scorecard to delete
	 */
	public void delete(Scorecard scorecard) {
		// The audit is sent before the delete, while the scorecard is still readable.
		if (AuditUtil.isModelChangeAuditEnabled())
			AuditUtil.submitModelChangeAudit(get_sciEntityKey(),
										 	 "SPMScorecard", //$NON-NLS-1$
				  							 "Delete", //$NON-NLS-1$
				  							 scorecard, scorecard.getParentScorecardId());		
		super.delete(scorecard);
	}
	
    /**
     * Deletes all the scorecards for the specified project
     * 
     * @param projectId Project id
     * @throws Exception
     */
    public void deleteScorecardsForProjectId(String projectId) throws Exception {
    	Map<String,String> props = new HashMap<String,String>();
    	delete("deleteScorecardsForProjectId", projectId, props);  //$NON-NLS-1$
    }
    
	public void store(@SuppressWarnings("rawtypes") List scorecards) throws Exception {
		super.store(scorecards);
		boolean auditModelChange = AuditUtil.isModelChangeAuditEnabled();
		if (auditModelChange) {
			int size = scorecards.size();
			for (int i = 0; i < size; i++) {
			    Scorecard scorecard  = (Scorecard)scorecards.get(i);
				AuditUtil.submitModelChangeAudit(get_sciEntityKey(),
												 "SPMScorecard", //$NON-NLS-1$
												 "Update", //$NON-NLS-1$
												 scorecard, scorecard.getProjectId());
			}
		}
	
	}
	
	public void store(Scorecard sc) throws Exception {
		super.store(sc);
		if (AuditUtil.isModelChangeAuditEnabled()) 
			AuditUtil.submitModelChangeAudit(get_sciEntityKey(),
											 "SPMScorecard", //$NON-NLS-1$
											 "Update", //$NON-NLS-1$
											 sc, sc.getProjectId());
	}
			
}
