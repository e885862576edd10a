package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.AuditUtil;
import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.formula.DelegateFormula;
import com.ralnoro.solutions.spm.core.formula.FormulaPostProcessor;
import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.brokers.AlertBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Container;
import com.ralnoro.solutions.spm.core.persistence.domain.Diagram;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramNode;
import com.ralnoro.solutions.spm.core.persistence.domain.FormulaCount;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.operations.dataentry.DataEntryOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.rule.RuleAssociationOperation;
import com.ralnoro.solutions.spm.core.security.SecurityHelper;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ScorecardOperation extends AbstractScorecardOperation {

	private static final String EMPTY_STRING = "";
	
	private DiagramOperation _dop;
	private ScorecardOperationLite _sopLite;
	private ElementOperation _eop;
	
	public ScorecardOperation(String sciEntityKey) {
		super(sciEntityKey, "Scorecard");
		_dop = new DiagramOperation(get_sciEntityKey());
		_sopLite =new ScorecardOperationLite(get_sciEntityKey());
		_eop = new ElementOperation(get_sciEntityKey());
	}

	// ============================================================================================
	//
	// Persistence Operations
	//
	// ============================================================================================


    @Override
    protected PersistentObject decode(PersistentObject po) throws Exception { 
		Scorecard sc = (Scorecard) po;
		this.decodeLabel(sc);

		// The default culture always comes from the owning project and is never stored on the
		// scorecard.
		sc.setDefaultCulture(getDefaultCultureForProjectId(sc.getProjectId()));

		// Child scorecards are loaded on decode. Each one is decoded in the same way, so the whole
		// subtree is loaded.
		List scorecards = getChildScorecardsForScorecardId(sc.getId());
		Iterator iter = scorecards.iterator();
		while (iter.hasNext()) {
			Scorecard s =(Scorecard) iter.next();
			sc.addChildScorecard( s );
		}

		return sc;
	}

	@Override
	public Scorecard getScorecardForId( String id) throws Exception {
		return (Scorecard)  getPersistentObjectForId( id );
	}
	
	public Scorecard getScorecardForProjectAndMemberId(String projectId, int memberId) throws Exception {
		Integer mInteger = new Integer(memberId);
		Map props = new HashMap();
		props.put("projectid",projectId);
		props.put("memberid", mInteger);
		
		return (Scorecard) queryForObject("getScorecardsForProjectAndMemberId", props);
	}
	
	
	public List getScorecardForProjectIdAndScorecardCode(String projectId, String scorecardCode) throws Exception {
		Map props = new HashMap();
		props.put("projectid",projectId);
		props.put("scorecardCode", scorecardCode);
		return queryForList("getAllScorecardsForProjectIdandScorecardCode", props);
	}

	@Override
	public void deleteComponents(PersistentObject po) throws Exception {
		Scorecard scorecard = (Scorecard) po;
		List scorecards = scorecard.getChildScorecards();
		Iterator iter = scorecards.iterator();
		while (iter.hasNext()) {
			Scorecard s = (Scorecard) iter.next();
			
			// child scorecards take the parent's dimension and hierarchy before being deleted
			s.setDimId(scorecard.getDimId());
			s.setHierId(scorecard.getHierId());
			delete(s);
		}
		DiagramOperation dop = new DiagramOperation( get_sciEntityKey() );
		Iterator diagrams = dop.getDiagramsForScorecardId(scorecard.getId()).iterator();
		while (diagrams.hasNext())
		{
			Diagram diagram = (Diagram) diagrams.next();
			dop.delete( diagram );
		}
		
		// delete diagram links and nodes in bulk per containerId instead of
		// deleting individual records of Diagram Nodes
		DiagramNodeOperation dnop = new DiagramNodeOperation( get_sciEntityKey() );
		DiagramLinkOperation dlop = new DiagramLinkOperation( get_sciEntityKey() );
		// Node ids are wrapped as {"id": nodeId} maps, the shape deleteAllForNodeIds takes. Links
		// are deleted before their nodes.
		List list = dnop.getDiagramNodesForContainerId(scorecard.getId());
		Iterator nodes = list.iterator();
	    ArrayList ids = new ArrayList();
		while (nodes.hasNext())
		{
			DiagramNode dn = (DiagramNode) nodes.next();
			HashMap linkids = new HashMap();
			linkids.put("id", dn.getId());
			ids.add(linkids);
		}
	    dlop.deleteAllForNodeIds( ids );
	    dnop.deleteAllForContainerId(scorecard.getId());
	    
	    DataEntryOperation deop = new DataEntryOperation( get_sciEntityKey() );
	    deop.removeScorecardFromAssociatedDataEntryForms( scorecard );
	    
		// Scorecard-specific data is removed before the inherited component deletion runs.
		super.deleteComponents(po);
	}

	@Override
	public Map getProperties(PersistentObject po ) {
		Scorecard scorecard = (Scorecard)po;
		Map props = new HashMap();
		props.put("id",scorecard.getId());
		props.put("projectid", scorecard.getProjectId());
		props.put("parentscorecardid", scorecard.getParentScorecardId());
		props.put("linkid",scorecard.getLinkId());
		Integer tInt = scorecard.getMemberId();
		// memberid is passed as a String, or null when it is unset, not as an Integer.
		props.put("memberid", (tInt!=null?tInt.toString():null));
		props.put("scorecardCode", scorecard.getScorecardCode());
		props.put("SecurityOwnerId", scorecard.getSecurityOwnerId());
		props.put("SecurityUseType", scorecard.getSecurityUseType());
		// ORDERNUM carries the sibling position that storeOrderedScorecards assigns through
		// setLevel.
		props.put("ORDERNUM",""+scorecard.getLevel());
		props.put("v14key", scorecard.getV14Key());

		return props;
	}

	@Override
	public void storeComponents(PersistentObject po) throws Exception {
		Scorecard scorecard = (Scorecard)po;
		String id = scorecard.getId();
		
		List children = scorecard.getChildScorecards();
		Iterator iter = children.iterator();
		while (iter.hasNext()) {
			Scorecard card = (Scorecard)iter.next();
			card.setProjectId(scorecard.getProjectId());
			// Each child is stamped with this scorecard's project and id before being stored, so
			// the parent must already have its id.
			card.setParentScorecardId(id);
			store(card);
		}
		
	}

    public List getScorecardsForProjectId(String projId) throws Exception {
    	return queryForList("getImmediateScorecardsForProjectId",projId);
    }

    
    public List getAllScorecardsForProjectId(String projId, String sqlOp, 
    			int iException) throws Exception {
    	return queryForList("getImmediateScorecardsForProjectId",
    						projId, true, sqlOp, iException);
    }

    public List getChildScorecardsForScorecardId(String scorecardId) throws Exception {
        return queryForList("getChildScorecardsForScorecardId",scorecardId);
    }

	public String getScorecardPathForId( String scorecardId ) throws Exception {
		  Scorecard card = getScorecardForId( scorecardId );
		  return card.getPathName();
	}

    public Scorecard copyToContainerId(Scorecard scorecard, String parentId,
			    					   CopyContainerParameter copyparm) throws Exception {
    	
    	copyparm.setNewParentId( parentId );

    	Scorecard newCard = copy(scorecard, copyparm);
    	
    	// Formula cells are compiled only for a scorecard copy whose mapping bean has recorded
    	// cell mappings. This happens after copy() has filled the mappings.
    	if(copyparm.isScorecardCopy() && !copyparm.getMappingBean().getCellMappings().isEmpty())
    	{
    		FormulaPostProcessor.compileFormulaCells(copyparm.getMappingBean().getCellMappings(),
					copyparm, get_sciEntityKey());
    	}
    	// The copy is stored, then moved under parentId. That move can change its project and drop
    	// data entry links.
    	Scorecard resultCard = moveToContainerId(newCard, parentId);
    	
    	return resultCard;
    	
	}
    

    public Scorecard copy(Scorecard scorecard, CopyContainerParameter copyparm) throws Exception {
       	return (Scorecard) super.copy(scorecard, copyparm);
	}

    @Override
    protected LabeledEntity basicCopy(LabeledEntity from,
            						   CopyContainerParameter copyparm) throws Exception {

    	String projId = copyparm.getNewProjectId();
        Scorecard fromScorecard = (Scorecard) from;
        Scorecard newScorecard;
        if (projId == null) {
			newScorecard = fromScorecard.copy();
		}
        else {
			newScorecard = fromScorecard.copyToProject(projId);
		}
        
        
        // When the copied scorecard comes from inside a copy of a project, parent id is properly set. When used in the list insert, the parent id needs to be set to that of the container whereinto the copy resides.
        String parentId = copyparm.getNewParentId();
        // A parentId equal to the new project id means the copy sits directly under the project,
        // so the parent scorecard id carried over by copy() is left unchanged.
        if (parentId != null && !parentId.equals(newScorecard.getProjectId())) {
            newScorecard.setParentScorecardId(parentId);
        }
        
        if (!copyparm.isProjectCopy()) {
        	newScorecard.setAllNames( copyparm.getDestinationName() );
		}
        // Children carried over by copy() are cleared. They are only re-added as fresh copies
        // below when isIncludeScorecards is set.
        newScorecard.getChildScorecards().clear();
		String ownerId = SecurityMgr.getUserid(get_sciEntityKey());
        newScorecard.setSecurityOwnerId(ownerId); 
        // Every copy, including each copied child, is owned by the current user with use type "C".
        newScorecard.setSecurityUseType("C");
		
        // The copy must be stored before its children are copied, because they take
        // newScorecard.getId() as their parent id.
        store(newScorecard);
        if (copyparm.isIncludeScorecards()) {
            Iterator cards = fromScorecard.getChildScorecards().iterator();
            while (cards.hasNext()) {
                Scorecard childCard = (Scorecard) cards.next();
                // copyparm is shared and changed on each child. After this loop, its project,
                // parent and destination name hold the last child's values.
                copyparm.setNewProjectId(newScorecard.getProjectId());
                // The parent id needs to be set at this point, otherwise the
                // recursion in copy(...) loses its way towards the top of the parent chain.
                copyparm.setNewParentId(newScorecard.getId());
                String name = childCard.getNameForCultureId(childCard.getDefaultCulture());
                copyparm.setDestinationName(name);
		        Scorecard newChildCard = copy(childCard, copyparm);
		        newChildCard.setSecurityOwnerId(ownerId);
		        newChildCard.setSecurityUseType("C");
		        
                newScorecard.addChildScorecard(newChildCard);
            }
        }
        return newScorecard;
    }

    @Override
    protected void extendedCopy(LabeledEntity from, LabeledEntity to, CopyContainerParameter copyparm)
    				throws Exception {

    	Scorecard fromScorecard = (from instanceof Scorecard) ? (Scorecard) from : null;
        Scorecard toScorecard = (Scorecard) to;
		
		// Current project and scorecard ids are set before the element copy, which reads them from
		// copyparm.
		copyparm.setCurrentProjectId(fromScorecard != null ? fromScorecard.getProjectId() : from.getId());
		if (fromScorecard != null)
			copyparm.setCurrentScorecardId(fromScorecard.getId());
		
		_eop.copyForContainer( from.getId(), to.getId(), copyparm, null, null);

		// Element attribute keys are mapped only when all three flags are set.
		if (copyparm.isScorecardCopy()) 
			if (copyparm.isIncludeAttributes())
				if (copyparm.isMaintainElementAttributeLinks() )
					_eop.mapElementAttributeKeys( from.getId(), 
												  copyparm.getMappingBean().getElementMappings() );
		
        //Diagram to diagram copying should be done by a single call to the dop.
        if (fromScorecard != null) {
        _dop.copyForScorecard(fromScorecard,toScorecard, copyparm.getMappingBean().getElementMappings());
		// The source-to-copy scorecard id pair is recorded for later formula and mapping
		// resolution.
		copyparm.getMappingBean().getScorecardMappings().put(fromScorecard.getId(),
				 											 toScorecard.getId());
        }
       }
	
    /**
     * We move to project if either parentId is a project id or the project of a scorecard id.
     *
     * @param scorecard
     *            the scorecard to move
     * @param parentId
     *            the id to which we move
     * @return the moved scorecard
     * @throws Exception
     *             if something fails
     */
    public Scorecard moveToContainerId(Scorecard scorecard, String parentId) throws Exception {
        // figure out if we need to assign to a project or a scorecard
    	String oldProjectId = scorecard.getProjectId();
        String newParentId;
        String newProjectId;
        // A null or empty parentId keeps the current project and clears the parent scorecard.
        if (parentId != null && !parentId.equals(EMPTY_STRING)) {
            // here parentId may or may not be a scorecard it depends on
            // context when called from a treetable, we only know the valid ID
            // of the scorecard and not whether it's a project or a scorecard
            // Thus we take our best guess here.
            Scorecard parentCard = _sopLite.getScorecardForId(parentId);
            if (null==parentCard) {
                // parentId is not a scorecard, so it is taken as a project id
                // and the scorecard gets no parent scorecard
                newParentId = EMPTY_STRING;
                newProjectId = parentId;
            } else {
                newParentId = parentId;
                // either the parent's project or the scorecard is under the
                // project
                newProjectId = parentCard.getProjectId();
            }
        } else {
            newParentId = EMPTY_STRING;
            // the now parent project is the same as the current project
            newProjectId = oldProjectId;
        }
        // If we move scorecard to another project, we need to remove associated
        // links in DataEntry forms.  The DataEntry form must only be associated
        // to one project.
        if (!newProjectId.equals(oldProjectId)) {
            DataEntryOperation deop = new DataEntryOperation( get_sciEntityKey() );
            deop.removeScorecardFromAssociatedDataEntryForms( scorecard );
        }
        scorecard.setParentScorecardId(newParentId);
        scorecard.setProjectId(newProjectId);
        this.store(scorecard);
        return scorecard;
    }

	
	/**
	 * Get the dimension and hierarchy ids for the given scorecard, taken from its project.
	 * If the project is not found or has no dim or hier, 0 is returned for it.  The first
	 * value in the array will contain the dim, and the second the hier.
	 * @param scorecardId
	 * @return dimension and hierarchy ids, 0 if none, or a number if set.
	 * @throws Exception
	 */
	public int[] getDimAndHierarchyIdForId( String scorecardId ) throws Exception 
	{
		// Both slots default to 0, the value returned when the project or its ids are missing.
		int[] ans = new int[2];
		ProjectOperationLite pop = new ProjectOperationLite( get_sciEntityKey() );
		// everything is being traced back to its project.
		Project proj= pop.getProjectForScorecardId( scorecardId );
		if (proj!=null) 
		{
			Integer dimId = proj.getDimensionId();
			Integer hierId = proj.getHierarchyId();
			if (dimId!=null) 
			{
				ans[0] = dimId.intValue();
			}
			if (hierId!=null) 
			{
				ans[1] = hierId.intValue();
			}
		}
		return ans;
	}



	/**
	 * Get the default culture id of the scorecard's project.
	 *
	 * @param labeledEntity
	 *            the scorecard whose culture id is inquired
	 * @return the default culture id of the project
	 * @throws Exception
	 *             if something fails
	 */
	@Override
	protected String getDefaultCultureId(LabeledEntity labeledEntity) throws Exception {
		Scorecard sc = (Scorecard)labeledEntity;
		return getDefaultCultureForProjectId(sc.getProjectId());
	}


	 /**
	 * Creates a scorecard as a child of the container with given id.
	 * This call has been added for creating new scorecards
	 * so that the basic container inherits it's elements from.
	 * @param parentId id of the parent scorecard or project
	 * @param sc scorecard to be stored
	 * @return Scorecard created
	 * @exception Exception if something fails.
	 */
	public Scorecard createScorecardInheritElementsFrom(String parentId, Scorecard sc) throws Exception {
		// parentId is tried as a scorecard first and then as a project. If neither is found, an
		// Exception is thrown.
		Container parent = new ScorecardOperationLite( get_sciEntityKey() ).getScorecardForId( parentId );
		if ( null==parent )
		{
			parent = new ProjectOperationLite( get_sciEntityKey() ).getProjectForId( parentId );
			if ( null==parent )
			{
				throw new Exception("Parent not found!");
			}
		}
		return createScorecardInheritElementsFrom(parent, sc);
	}

	
	 /**
	 * Creates a scorecard as a child of the container with given id.
	 * This call has been added for creating new scorecards
	 * so that the basic container inherits it's elements from.
	 * @param parent parent container
	 * @param ans scorecard to be stored
	 * @return Scorecard created
	 * @exception Exception if something fails.
	 */
	private Scorecard createScorecardInheritElementsFrom(Container parent, Scorecard ans) throws Exception 
	{
		try {	
			// The store and the element copy either both commit or both roll back. A non-Exception
			// Throwable is wrapped in an Exception.
			SpmThreadBasedTransaction.begin();
			
			// For any other kind of Container, the project id is left as it was set on ans.
			if (parent instanceof Scorecard) 
			{
				ans.setProjectId(((Scorecard) parent).getProjectId());
			}
			else if (parent instanceof Project) 
			{
				ans.setProjectId(((Project) parent).getId());
			}
			// ans must be stored before extendedCopy, which copies elements to its id.
			store(ans);
			CopyContainerParameter ccp = new CopyContainerParameter();
			// Child scorecards are never copied. Elements, attributes, links, thresholds, ranges
			// and formulas are inherited from the parent.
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
		}
		catch (Exception ex) {
			SpmThreadBasedTransaction.rollback();
			throw ex;
		}
		catch (Throwable ex) {
			SpmThreadBasedTransaction.rollback();
			throw new Exception(ex);
		}
		
		return ans;		
	} 
	
	/**
	 * Store a list of sibling scorecards.  It is assumed they are all in the same project,
	 * and nested in the same scorecard.   They are stored in the order that the list is
	 * given.
	 *
	 * @param  scorecards list of persistent objects to store.
	 */
	public void storeOrderedScorecards( List scorecards ) throws Exception
	{
		for (int i = 0; i < scorecards.size(); i++) 
		{
			Scorecard sc = (Scorecard) scorecards.get(i);
			// Level is the index in the list, so the first scorecard gets 0.
			sc.setLevel(i);
			store( sc );
		}
	}
	
	/**
	 * Add string representation of the project's scorecards.
	 */
	public void collectDumpStringsForProject( Project project, List ans, DumpOptions dumpOpts ) throws Exception
	{
		List scorecards = getScorecardsForProjectId(project.getId());
		Iterator iter_scorecards = scorecards.iterator();
		collectDumpStrings( iter_scorecards, ans, dumpOpts );
	}

	/**
	 * Add string representation of this scorecard and associated diagrams.
	 * @param po must be instance of Scorecard
	 */
	@Override
	public void collectDumpStrings(PersistentObject po, List ans, DumpOptions dumpOpts) throws Exception
	{
		Scorecard sc = (Scorecard) po;
		// With bNoPermissions set, the in-memory scorecard is changed to a blank owner and use
		// type "C" before it is dumped. The object itself stays modified afterwards.
		if (dumpOpts.bNoPermissions) 
		{
			sc.setSecurityOwnerId(" ");
			sc.setSecurityUseType("C");
		}
		super.collectDumpStrings(po, ans, dumpOpts);
		// export security for scorecard
		String securityUseType = sc.getSecurityUseType();
		// The export security line is added only for use types "E" and "H".
		if ("E".equals(securityUseType)||"H".equals(securityUseType))
		{
			ans.add("-- export security: SPMScorecard "  + sc.getId() + " " + sc.getName());
		}

		ans.add("-- export scorecard: " + sc.getId());
		// The diagram stuff per scorecard
		new DiagramOperation(get_sciEntityKey()).collectDumpStringsForScorecard( sc, ans, dumpOpts );
		
		List children = sc.getChildScorecards();
		// The dump recurses into child scorecards, so a whole subtree is emitted depth first after
		// its parent.
		collectDumpStrings(children.iterator(), ans, dumpOpts);
	}
	
	// DELETE
   	public void delete(Scorecard scorecard) 
   	{
        try 
        {
            // The security check, the bulk deletes and the commit all share one thread
            // transaction. Any Throwable rolls it back and is rethrown unchecked, so callers do
            // not need to declare Exception.
            SpmThreadBasedTransaction.begin(get_sciEntityKey());
            // Perform security check
            Map props = getSecurityProperties(scorecard);
            checkSecurity( props, "DELETE" , null );
            deleteQuick(scorecard);
            SpmThreadBasedTransaction.commit(scorecard); 
            // The flag is cleared only after the commit, so a later store() treats this object as
            // new and audits it as Create.
            scorecard.setStoredInDb( false );
        }
        catch (Throwable ex) 
        {
            SpmThreadBasedTransaction.rollback();
            throw new ExceptionCoreBaseUnchecked(ex);
        }
  	}

	
	// Used instead of the standard delete(): removes the scorecard, its child
	// scorecards and their sub-data with bulk deletes per container id
	private void deleteQuick(Scorecard s) throws Exception 
	{
		String scId = s.getId();
		List scIds = new ArrayList();
		scIds.add( scId );
		// scIds starts with this scorecard's id, and its descendants are appended after it, so
		// every bulk delete below covers the whole subtree in one call.
		s.getFlatListOfAllChildren( scIds, true );

		// Permission rules are removed first, before any of the container data is touched.
		SecurityHelper.deletePermissionRulesForContainerIds( scIds );

		// Delete formulas that are only used by these containers
		DelegateFormula formulaDelegate = null;
		ElementColumnOperation ecop = new ElementColumnOperation( get_sciEntityKey() );
		
		List formulaL = ecop.getFormulaCountForContainerIds( scIds );
		if (formulaL != null && formulaL.size() > 0)
		{
			List totalL = ecop.getTotalFormulaCountForFormulaIds(formulaL);
			
			if (totalL!=null && totalL.size()>0)
			{
				formulaDelegate = new DelegateFormula( get_sciEntityKey() );
				
				for(int i=0; i<formulaL.size(); i++) 
				{
					// Entries of totalL are paired with formulaL by position, so both queries must
					// return their formulas in the same order and totalL must be at least as long
					// as formulaL. A formula is deleted only when every one of its uses lies in
					// the containers being removed. For example, 3 uses inside these containers
					// out of 3 in total means delete, while 3 out of 5 means keep.
					FormulaCount totalNode = (FormulaCount)totalL.get(i);
					FormulaCount formulaNode = (FormulaCount)formulaL.get(i);
					if(totalNode.getCount().intValue()==formulaNode.getCount().intValue())
					{
						formulaDelegate.delete(formulaNode.getFormula());
					}
				}
			}
		}
		
		ElementOperation eop=new ElementOperation( get_sciEntityKey() );
		// removing the alerts
		List eids=eop.getElementIdsForContainerIds(scIds);
		if(eids!=null && eids.size()>0)
		{
			AlertBroker ab=new AlertBroker( get_sciEntityKey() );
			ab.deleteAlertsForElementIds(eids);
		}

		// diagrams
		new DiagramCorrOperation(get_sciEntityKey()).deleteDiagramCorrsForContainerIds(scIds);
		new DiagramElementTypeOperation(get_sciEntityKey()).deleteDiagramElementTypesForContainerIds(scIds);
		new DiagramGroupEntryOperation(get_sciEntityKey()).deleteDiagramGroupEntriesForContainerIds(scIds);
		new DiagramLinkOperation(get_sciEntityKey()).deleteDiagramLinksForContainerIds(scIds);
		new DiagramNodeOperation(get_sciEntityKey()).deleteDiagramNodesForContainerIds(scIds);
		new ShapeOperation(get_sciEntityKey()).deleteShapesForContainerIds(scIds);
		new DiagramOperation(get_sciEntityKey()).deleteDiagramsForContainerIds(scIds);

		// elements
		new ElementAttributeDateOperation(get_sciEntityKey()).deleteElementAttributeDatesForContainerIds(scIds);
		new ElementAttributeKeyOperation(get_sciEntityKey()).deleteElementAttributeKeysForContainerIds(scIds);
		new ElementAttributeTextOperation(get_sciEntityKey()).deleteElementAttributeTextsForContainerIds(scIds);
		new ElementAttributeLinkEmailOperation(get_sciEntityKey()).deleteElementAttributeLinkEmailsForContainerIds(scIds);
		new ElementColumnDisplayOperation(get_sciEntityKey()).deleteElementColumnDisplaysForContainerIds(scIds);
		// ecop is reused from the formula count step. Element columns are deleted only after the
		// formula counts were read from them.
		ecop.deleteElementColumnsForContainerIds(scIds);
		new SuggestionElementOperation(get_sciEntityKey()).deleteSuggestionElementsForContainerIds(scIds);	
		new UserCellThresholdOperation(get_sciEntityKey()).deleteUserCellThresholdsForContainerIds(scIds);	
		new RuleAssociationOperation(get_sciEntityKey()).deleteRuleAssociationsForContainerIds(scIds);	

		// Elements go after every attribute, column, suggestion, threshold and rule row that is
		// looked up by container.
		eop.deleteElementsForContainerIds(scIds);

		// data entry forms
		new DataEntryOperation(get_sciEntityKey()).removeScorecardsFromAssociatedDataEntryForms(scIds, s);
		
		// and scorecard
		List objs = new ArrayList();
		// When auditing is on, each scorecard is loaded before the bulk delete, since it can no
		// longer be read once deleted. The audit records are submitted only after
		// deleteScorecardsForContainerIds succeeds.
		if (AuditUtil.isModelChangeAuditEnabled()) {
			for (int i=0; i<scIds.size(); i++) {
				String id = (String) scIds.get(i);
				objs.add(getScorecardForId(id));
			}
		}
		deleteScorecardsForContainerIds(scIds);
		
		if (AuditUtil.isModelChangeAuditEnabled()) {
			for (int i=0; i<objs.size(); i++) {
				Scorecard sc = (Scorecard) objs.get(i);
				AuditUtil.submitModelChangeAudit(get_sciEntityKey(), "SPMScorecard", "Delete", sc, sc.getProjectId());
			}
		}
	}

	public void deleteScorecardsForProjectId(String projectId) throws Exception {
		Map props = new HashMap();
		delete("deleteScorecardsForProjectId", projectId, props);
	}

	public void deleteScorecardsForContainerIds(List containerIds) throws Exception {
		delete("deleteScorecardsForContainerIds", containerIds);
	}

	@Override
	public void store(List scorecards) throws Exception {
		// Create or Update is decided before super.store, because storing sets the stored flag and
		// would make every entry read as Update.
		boolean isAudit = AuditUtil.isModelChangeAuditEnabled();
		Map actionTypeMap = null;
		
		if (isAudit) {
			actionTypeMap = new HashMap();
			int size = scorecards.size();
			for (int i=0; i<size; i++) {
				Scorecard scorecard = (Scorecard) scorecards.get(i);
				if (scorecard.isStoredInDb()) {
					// Scorecards are keyed by id. If the list holds the same id twice, the later
					// entry's action wins for both audit records.
					actionTypeMap.put(scorecard.getId(), "Update");
				} else {
					actionTypeMap.put(scorecard.getId(), "Create");
				}
			}
		}
		super.store(scorecards);
		if (isAudit) {
			int size = scorecards.size();
			for (int i=0; i<size; i++) {
				Scorecard scorecard = (Scorecard) scorecards.get(i);
				AuditUtil.submitModelChangeAudit
					(get_sciEntityKey(), "SPMScorecard",
					(String) actionTypeMap.get(scorecard.getId()), scorecard, scorecard.getProjectId());
			}
		}		
	}
	
	public void store(Scorecard sc) throws Exception {
		boolean isAudit = AuditUtil.isModelChangeAuditEnabled();
		// The action type stays empty unless auditing is on, and it is only used in that case.
		String actionType = "";
		if (isAudit) {
			if (sc.isStoredInDb()) {
				actionType = "Update";
			} else {
				actionType = "Create";
			}
		}
		super.store(sc);
		if (isAudit) {
			AuditUtil.submitModelChangeAudit(get_sciEntityKey(), "SPMScorecard", actionType, sc, sc.getProjectId());
		}
	}
}
