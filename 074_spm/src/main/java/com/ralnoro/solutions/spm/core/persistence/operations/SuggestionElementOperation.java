/*
 * Maps SuggestionElement rows to and from column maps for the inherited labeled-entity persistence
 * layer, and wraps a set of named queries that look elements up by container, link, type, owner,
 * project or label. Rows are decoded column by column, and the label and the default culture of
 * the element's type are filled in afterwards. Before elements are deleted, every other element
 * linked to one of them is re-pointed to itself. The store and delete overloads that take
 * SuggestionElement, and the list store, also submit model-change audits when auditing is enabled.
 * Dumps can strip owner and security data first.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.AuditUtil;
import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.Container;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.SuggestionElement;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class SuggestionElementOperation extends LabeledEntityOperation {

	public static final String className = SuggestionElementOperation.class.getName();

	
	private Logger logger= Logger.getLogger(getClass());
	
	private boolean duplicateElementsFeature = false;
	
	public SuggestionElementOperation(String entityKey)  {
		super(entityKey, "SuggestionElement");
	}

	/**
	 * Reads each column into a new SuggestionElement, with ORDERNUM becoming the level. The label
	 * is then decoded through the superclass, and the default culture is looked up from the
	 * element type id, so the type id must already be set by this point.
	 */
	protected PersistentObject decode(ResultSet rs) throws Exception {
		SuggestionElement ans = new SuggestionElement();
		ans.setId(rs.getString("id"));
		ans.setContainerId(rs.getString("containerid"));
		ans.setLinkId(rs.getString("linkid"));
		ans.setElementTypeId(rs.getString("elementtypeid"));
		ans.setOwnerId(rs.getString("ownerid"));
		ans.setSecurityOwnerId(rs.getString("SecurityOwnerId"));
		ans.setSecurityUseType(rs.getString("SecurityUseType"));
		ans.setPeriodType(rs.getString("periodType"));
		ans.setFromPeriodId(rs.getString("fromperiodid"));
		ans.setToPeriodId(rs.getString("toperiodid"));
		ans.setSuggestionScope(rs.getString("SUGGESTIONSCOPE"));
		ans.setLevel(rs.getInt("ORDERNUM"));
		ans.setSuggestionStatus(rs.getString("SUGGESTIONSTATUS"));
		super.decodeLabel(ans);
		String cid = getDefaultCultureForElementTypeId(ans.getElementTypeId());
		ans.setDefaultCulture(cid);
		return ans;
	}
	
	@Override
	protected PersistentObject decode(PersistentObject po) throws Exception {
		SuggestionElement e = (SuggestionElement) po;
		decodeLabel(e);
		String cid = getDefaultCultureForElementTypeId(e.getElementTypeId());
		e.setDefaultCulture(cid);
		return e;
	}
	

	@Override
	protected Map getKeyValues(PersistentObject po) {
		SuggestionElement e = (SuggestionElement)po;
		HashMap values = new HashMap();
		values.put("id",e.getId());
		return values;
	}
	
	@Override
	protected Map getProperties(PersistentObject po) {
		SuggestionElement elem = (SuggestionElement)po;
		Map props = new HashMap();
		props.put("id",elem.getId());
		props.put("containerid",elem.getContainerId());
		props.put("linkid",elem.getLinkId());
		props.put("elementtypeid",elem.getElementTypeId());
		props.put("ownerid",elem.getOwnerId());
		props.put("SecurityOwnerId",elem.getSecurityOwnerId());
		props.put("SecurityUseType",elem.getSecurityUseType());
		props.put("periodType",elem.getPeriodType());
		props.put("fromperiodid",elem.getFromPeriodId());
		props.put("toperiodid",elem.getToPeriodId());
		// Values are stored as strings; a null scope or status is written as a database null.
		props.put("ORDERNUM",""+elem.getLevel());
		props.put("SUGGESTIONSCOPE",elem.getSuggestionScope() == null ? null : ""+elem.getSuggestionScope());
		props.put("SUGGESTIONSTATUS", elem.getSuggestionStatus() == null ? null : "" + elem.getSuggestionStatus());
		return props;
	}
	
	public List getSuggestionElementsOfTypeId(String etId) throws Exception {
		return queryForList("getOrderedSuggestionElementsOfTypeId", etId);
	}

	public SuggestionElement getSuggestionElementWithId(String elementId) throws Exception {
		return (SuggestionElement) getPersistentObjectForId(elementId);
	}

	public List getSuggestionElementsForIds(List elementIds) throws Exception {
		return getPersistentObjectsForIdList(elementIds);
	}


	public List getSuggestionElementsForContainer(String cid) throws Exception {
		return getSuggestionElementsForContainerId(cid);
	}
	
	
	public List getSuggestionElementsForContainerId(String cid) throws Exception {
		return queryForList("getSuggestionElementsForContainerId", cid);
	}

	/**
	 * Same query as the one-argument overload, but run through the queryForList variant that takes
	 * a security action and an int flag, both passed on unchanged.
	 */
	public List getSuggestionElementsForContainerId(String cid, String sqlSecurityAction, int iException) throws Exception {
		return queryForList("getSuggestionElementsForContainerId", cid, true, sqlSecurityAction, iException);
	}

	public List getSuggestionElementsForLinkId(String linkId) throws Exception {
		return queryForList("getSuggestionElementsForLinkId", linkId);
	}

	public List getSuggestionElementsForLinkIdInContainerId(String linkId, String cid) throws Exception {
		Map props = new HashMap();
		props.put("linkid", linkId);
		props.put("containerid", cid);
		return queryForList("getSuggestionElementsForLinkIdInContainerId", props);
	}

	public List getLinkedSuggestionElements(String linkId, String scorecardId) throws Exception {
		Map props = new HashMap();
		props.put("scorecardid", scorecardId);
		props.put("linkid", linkId);
		return queryForList("getLinkedSuggestionElements", props);
	}

	public List getSuggestionElementsOfTypeIdInContainerId(String typeId, String cid) throws Exception {
		Map props = new HashMap();
		props.put("elementtypeid", typeId);
		props.put("containerid", cid);
		return queryForList("getSuggestionElementsOfTypeIdInContainerId", props);
	}
	
	public List getSuggestionElementsOfTypeIdAndOwnerIdInContainerId(String typeId, String ownerId, String cid) throws Exception {
		Map props = new HashMap();
		props.put("elementtypeid", typeId);
		props.put("ownerid", ownerId);
		props.put("containerid", cid);
		return queryForList("getSuggestionElementsOfTypeIdAndOwnerIdInContainerId", props);
	}	

	public List getSuggestionElementsInProjectIdAndAssociatedScorecards(String projectId) throws Exception {
        return queryForList("getSuggestionElementsInProjectIdAndAssociatedScorecards", projectId);
    }	  
	public List getSuggestionElementsOfTypeIdInScorecardsForProjectId(String typeId, String projectId) throws Exception {
        Map props = new HashMap();
        props.put("elementtypeid", typeId);
        props.put("projectid", projectId);
        return queryForList("getSuggestionElementsOfTypeIdInScorecardsForProjectId", props);
    }
	 

	@Override
	protected void deleteComponents(PersistentObject po) throws Exception {
		List poList = new ArrayList();
		poList.add(po);
		deleteComponents(poList);
	}

	@Override
	protected void deleteComponents(List poList) throws Exception {
		Iterator i = poList.iterator();
		SuggestionElement elem;
		SuggestionElement currentElement;
		Iterator links;
		while (i.hasNext()) {
			elem = (SuggestionElement) i.next();
			//find all the elements linked to this one and make them their own owners now
			links = getSuggestionElementsForLinkId(elem.getId()).iterator();
			while (links.hasNext()) {
				currentElement = (SuggestionElement) links.next();
				// The query also returns the element itself when its linkid equals its own id, so
				// it is skipped here. The others become their own link root by getting linkid =
				// id, and each one is saved through the audited store overload.
				if (!currentElement.getId().equals(elem.getId())) {
					currentElement.setLinkId(currentElement.getId());
					store(currentElement);
				}
			}
		}
	}
	
	public void deleteSuggestionElementsForContainerId(String id) throws Exception {
		List poList = queryForList("getSuggestionElementsForContainerId", id);
		// An empty result skips the delete call altogether.
		if (poList.size() > 0)
			delete(poList);
		}

	public void deleteSuggestionElementsForProjectId(String projectId) throws Exception {
	    Map props = new HashMap();
	    delete("deleteSuggestionElementsForProjectId", projectId, props);
	}
	
	public void deleteSuggestionElementsForContainerIds(List containerIds) throws Exception {
		delete("deleteSuggestionElementsForContainerIds", containerIds);
	}

	/**
	 * Mutates and returns the same instance, and the store call submits an Update audit when
	 * auditing is on.
	 */
	public SuggestionElement moveSuggestionElementToContainerId(SuggestionElement elem, String containerId) throws Exception {
		elem.setContainerId(containerId);
		store(elem);
		return elem;
	}

	@Override
	protected Map getNameScopeRule(LabeledEntity labeled) {
		SuggestionElement e = (SuggestionElement) labeled;
		Map props = new HashMap();
		props.put("elementtypeid", e.getElementTypeId());
		props.put("containerid", e.getContainerId());
		return props;
	}

	@Override
	protected String getDefaultCultureId(LabeledEntity labeledEntity) throws Exception {
		SuggestionElement o = (SuggestionElement)labeledEntity;
		return getDefaultCultureForElementTypeId(o.getElementTypeId());
	}
	
	

	public String getProjectIdForSuggestionElementId(String elid) throws Exception {
		return queryForString("getProjectIdForSuggestionElementId", elid);
	}
	
	
	

	/**
	 * The list position becomes the level, so a list of three elements is stored with ORDERNUM 0,
	 * 1 and 2, and each element is stored and audited on its own.
	 */
	public void storeOrderedSuggestionElements(List elements) throws Exception {
		SuggestionElement el;
		int count=elements.size();
		for (int i=0;i<count;i++) {
			el=(SuggestionElement)elements.get(i);
			el.setLevel(i);
			store(el);
		}
	}  
	
	

	public List getSuggestionElementsForLabel(String cultureId, String labelText, String elementTypeId, String containerId) throws Exception {
		// A throwaway element carries only the type and container, so the label query reuses
		// exactly the keys that getNameScopeRule produces and then adds culture and label text.
		SuggestionElement bogusElement = new SuggestionElement();
		bogusElement.setElementTypeId(elementTypeId);
		bogusElement.setContainerId(containerId);
		Map props = getNameScopeRule(bogusElement);
		props.put("cultureid", cultureId);
		props.put("DISPLAYLABEL", labelText);
		return queryForList("getSuggestionElementsForLabel", props);
	} 	
	
		
    /**
     * Dumps every element of the container through the inherited iterator form of
     * collectDumpStrings, which lets the per-element override below run for each one.
     */
    public void collectDumpStringsForContainer(Container co, List ans, DumpOptions dumpOpts) throws Exception 
    {
        List elements = getSuggestionElementsForContainer(co.getId());
        Iterator iter_elements = elements.iterator();
        collectDumpStrings(iter_elements, ans, dumpOpts);
    }
    
	@Override
	public void collectDumpStrings(PersistentObject po, List ans, DumpOptions dumpOpts) throws Exception {
		SuggestionElement elem = (SuggestionElement)po;
		if ( dumpOpts.bNoPermissions ) {
		    elem.setSecurityOwnerId(" ");
		    elem.setOwnerId(" ");
		    if ("E".equals(elem.getSecurityUseType())) {
		        elem.setSecurityUseType("C");
		    }
		}
		super.collectDumpStrings(po, ans, dumpOpts);
	}	

    /**
     * Builds copy parameters that include attributes, formulas, values, ranges, scorecards,
     * thresholds and elements, but with element links and element attribute links switched off.
     */
    private CopyContainerParameter getCopyParms() {
    	CopyContainerParameter copyparm = new CopyContainerParameter();
    	
        copyparm.setIncludeAttributes(true);
        copyparm.setIncludeFormulas(true);
        copyparm.setIncludeMetricAttributeValues(true);
        copyparm.setIncludeRanges(true);
        copyparm.setIncludeScorecards(true);
        copyparm.setIncludeThresholds(true);
        
        copyparm.setIncludeElements(true);
        copyparm.setIncludeValues(true);
        copyparm.setMaintainElementLinks(false);
        copyparm.setMaintainElementAttributeLinks(false);
        return copyparm;
    }
    
    
	public void delete(SuggestionElement element) {
		// The audit is submitted before the row is removed, while the element still holds its
		// container id.
		if (AuditUtil.isModelChangeAuditEnabled()) {
			AuditUtil.submitModelChangeAudit(get_sciEntityKey(),"SPMElement","Delete",element,element.getContainerId());
		}
		super.delete(element);
	}
	
	public void store(SuggestionElement element) throws Exception {
		super.store(element);
		if (AuditUtil.isModelChangeAuditEnabled()) {
			AuditUtil.submitModelChangeAudit(get_sciEntityKey(),"SPMElement","Update",element,element.getContainerId());
		}
	}
	
	@Override
	public void store(List elements) throws Exception {
		// Every element in the list is audited as "Update" after the base store has finished,
		// including any element that was new.
		super.store(elements);
		boolean auditModelChange = AuditUtil.isModelChangeAuditEnabled();
		if (auditModelChange) {
			SuggestionElement element;
			int size = elements.size();
			for (int i=0;i<size;i++) {
				element = (SuggestionElement)elements.get(i);
				AuditUtil.submitModelChangeAudit(get_sciEntityKey(),"SPMElement","Update",element,element.getContainerId());
			}
		}
	}
	
	@Override
	public boolean isTableSecured() {
		return false;
	}

	public void setDuplicateElementsFeature(boolean duplicateElementsFeature) {
		this.duplicateElementsFeature = duplicateElementsFeature;
	}
}
