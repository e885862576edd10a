/*
 * Persists suggestion elements by mapping database rows to SuggestionElement objects and back to
 * column maps, and by running named queries keyed by container, link, element type, owner, project
 * or label. Decoding copies the row columns, then fills in the inherited label data and a default
 * culture taken from the element's type. Single and batch stores, and single deletes, submit a
 * model-change audit tagged SPMElement with the element's container id when auditing is enabled.
 * Removing an element relinks any other element that linked to it, and dumps can blank owner data
 * when permissions are excluded.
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
  
  private Logger logger;
  private boolean duplicateElementsFeature = false;
  
  public SuggestionElementOperation(String entityKey) {
    super(entityKey,"SuggestionElement");
    logger = Logger.getLogger( getClass());
  }

  /**
   * Builds an element from the current row: the columns are copied first, then the inherited label
   * decoding runs, and the default culture comes from the element type rather than from the row.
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
    ans.setPeriodType( rs.getString("periodType"));
    ans.setFromPeriodId(rs.getString("fromperiodid"));
    ans.setToPeriodId(rs.getString("toperiodid"));
    ans.setSuggestionScope(rs.getString("SUGGESTIONSCOPE"));
    // ORDERNUM is read as an int into level, and getProperties writes it back as its decimal
    // string, so a level of 4 goes back out as "4".
    ans.setLevel(rs.getInt("ORDERNUM"));
    ans.setSuggestionStatus(rs.getString("SUGGESTIONSTATUS"));
    super.decodeLabel(ans);
    String cid = getDefaultCultureForElementTypeId(ans.getElementTypeId());
    ans.setDefaultCulture(cid);
    return ans;
  }

  /**
   * Re-decodes an element that is already loaded: its label and default culture are refreshed on
   * the same instance, which is returned instead of a new object.
   */
  protected PersistentObject decode(PersistentObject po) throws Exception {
    SuggestionElement e = (SuggestionElement)po;
    decodeLabel(e);
    String cid = getDefaultCultureForElementTypeId(e.getElementTypeId());
    e.setDefaultCulture(cid);
    return e;
  }

  /**
   * Only the id identifies a row; every other column comes from getProperties.
   */
  protected Map getKeyValues(PersistentObject po) {
    SuggestionElement e = (SuggestionElement)po;
    HashMap values = new HashMap();
    values.put("id",e.getId());
    return values;
  }
  
  protected Map getProperties(PersistentObject po) {
    SuggestionElement elem = (SuggestionElement) po;
    Map props = new java.util.HashMap();
    props.put("id", elem.getId());
    props.put("containerid", elem.getContainerId());
    props.put("linkid", elem.getLinkId());
    props.put("elementtypeid", elem.getElementTypeId());
    props.put("ownerid", elem.getOwnerId());
    props.put("SecurityOwnerId", elem.getSecurityOwnerId());
    props.put("SecurityUseType", elem.getSecurityUseType());
    props.put("periodType", elem.getPeriodType());
    props.put("fromperiodid", elem.getFromPeriodId());
    props.put("toperiodid", elem.getToPeriodId());
    // Level, scope and status are written as strings; a null scope or status is written as a
    // database null.
    props.put("ORDERNUM", "" + elem.getLevel());
    props.put("SUGGESTIONSCOPE", elem.getSuggestionScope() == null ? null : "" + elem.getSuggestionScope());
    props.put("SUGGESTIONSTATUS", elem.getSuggestionStatus() == null ? null : "" + elem.getSuggestionStatus());
    return props;
  }
  
  /**
   * Uses the ordered named query, so the order of the list comes from that statement and is not
   * sorted here.
   */
  public List getSuggestionElementsOfTypeId(String etId) throws Exception {
    return queryForList("getOrderedSuggestionElementsOfTypeId", etId);
  }
  
  public SuggestionElement getSuggestionElementWithId(String elementId) throws Exception {
    return (SuggestionElement) getPersistentObjectForId(elementId);
  }
  
  public List getSuggestionElementsForIds(List elementIds) throws Exception {
    return getPersistentObjectsForIdList(elementIds);
  }
  
  /**
   * Gives the same result as getSuggestionElementsForContainerId(cid);
   * collectDumpStringsForContainer calls it under this name.
   */
  public List getSuggestionElementsForContainer(String cid) throws Exception {
    return getSuggestionElementsForContainerId(cid);
  }

  public List getSuggestionElementsForContainerId(String cid) throws Exception {
    return queryForList("getSuggestionElementsForContainerId", cid);
  }
  
  /**
   * Runs the same named query as the one-argument form, but passes the security action and
   * exception code on to the inherited queryForList with its flag set to true.
   */
  public List getSuggestionElementsForContainerId(String cid,String sqlSecurityAction,int iException) throws Exception {
    return queryForList("getSuggestionElementsForContainerId", cid,true,sqlSecurityAction,iException);
  }
  
  public List getSuggestionElementsForLinkId( String linkId) throws Exception {
    return queryForList("getSuggestionElementsForLinkId", linkId);
  }
  
  /**
   * The map keys must match the parameter names of the named statement, here linkid and
   * containerid.
   */
  public List getSuggestionElementsForLinkIdInContainerId( String linkId, String cid) throws Exception {
    Map props = new HashMap();
    props.put("linkid", linkId);
    props.put("containerid", cid);
  return queryForList("getSuggestionElementsForLinkIdInContainerId", props);
  }
  
  public List getLinkedSuggestionElements( String linkId, String scorecardId) throws Exception {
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
    props.put("ownerid",ownerId);
    props.put("containerid", cid);
    return queryForList("getSuggestionElementsOfTypeIdAndOwnerIdInContainerId", props);
  }
  
  public List getSuggestionElementsInProjectIdAndAssociatedScorecards(String projectId) throws Exception {
    return queryForList("getSuggestionElementsInProjectIdAndAssociatedScorecards",projectId);
  }
  
  public List getSuggestionElementsOfTypeIdInScorecardsForProjectId(String typeId, String projectId) throws Exception {
    Map props = new HashMap();
    props.put("elementtypeid", typeId);
    props.put("projectid", projectId);
    return queryForList("getSuggestionElementsOfTypeIdInScorecardsForProjectId", props);
  }

  /**
   * Wraps the single object in a list so that both deletion paths share the loop below.
   */
  protected void deleteComponents(PersistentObject po) throws Exception {
    List poList = new ArrayList();
    poList.add(po);
    deleteComponents(poList);
  }

  /**
   * For each element passed in, every other element whose linkId equals its id is relinked to
   * itself and stored, so no remaining element points at it. Example: when A is passed and B has
   * linkId A, B's linkId becomes B; if A also has linkId A, the id check skips it. Each relinked
   * element goes through store(SuggestionElement) and is audited when auditing is on.
   */
  protected void deleteComponents(List poList) throws Exception {
    Iterator i = poList.iterator();
    while (i.hasNext()) {
      SuggestionElement elem = (SuggestionElement) i.next();
      Iterator links = getSuggestionElementsForLinkId( elem.getId()).iterator();
      while (links.hasNext()) {
        SuggestionElement currentElement = (SuggestionElement) links.next();
        if (!currentElement.getId().equals(elem.getId())) {
          currentElement.setLinkId(currentElement.getId());
          store(currentElement);
        }
      }
    }
  }

  /**
   * Loads the container's elements and hands them as one list to the inherited delete; an empty
   * result skips that call.
   */
  public void deleteSuggestionElementsForContainerId(String id) throws Exception {
    List poList = queryForList("getSuggestionElementsForContainerId", id);
    if (poList.size() > 0)
      delete(poList);
  }

  /**
   * Deletes through a named statement with the project id and an empty property map, so no
   * elements are loaded and this method submits no audit of its own.
   */
  public void deleteSuggestionElementsForProjectId(String projectId) throws Exception {
    Map props = new HashMap();
    delete("deleteSuggestionElementsForProjectId", projectId, props);
  }

  /**
   * Changes the element that was passed in, stores it (with an Update audit when enabled) and
   * returns that same instance.
   */
  public SuggestionElement moveSuggestionElementToContainerId( SuggestionElement elem, String containerId) throws Exception {
    elem.setContainerId(containerId);
    store(elem);
    return elem;
  }

  /**
   * An element's label is matched within its element type together with its container;
   * getSuggestionElementsForLabel builds its query keys from this same map.
   */
  protected Map getNameScopeRule(LabeledEntity labeled) {
    SuggestionElement e = (SuggestionElement)labeled;
    Map props = new HashMap();
    props.put("elementtypeid", e.getElementTypeId());
    props.put("containerid", e.getContainerId());
    return props;
  }

  protected String getDefaultCultureId(LabeledEntity labeledEntity) throws Exception {
    SuggestionElement o = (SuggestionElement)labeledEntity;
    return getDefaultCultureForElementTypeId(o.getElementTypeId());
  }

  public String getProjectIdForSuggestionElementId( String elid) throws Exception {
    return this.queryForString("getProjectIdForSuggestionElementId", elid);
  }

  /**
   * Sets each level from the element's list position and stores the elements one at a time, so
   * each gets its own audit. Example: [X, Y, Z] gets levels 0, 1 and 2, written to ORDERNUM as
   * "0", "1" and "2". An empty list stores nothing.
   */
  public void storeOrderedSuggestionElements(List elements) throws Exception {
    int count = elements.size();
    for (int i = 0; i < count; i++) {
      SuggestionElement el = (SuggestionElement) elements.get(i);
      el.setLevel(i);
      store(el);
    }
  }

  /**
   * A throwaway element carries only the type and the container, so the query keys come from
   * getNameScopeRule and this lookup uses the same scope as labels; the culture and the label text
   * are added on top.
   */
  public List getSuggestionElementsForLabel(String cultureId, String labelText, String elementTypeId, String containerId) throws Exception {
    SuggestionElement bogusElement = new SuggestionElement();
    bogusElement.setElementTypeId(elementTypeId);
    bogusElement.setContainerId(containerId);
    Map props = getNameScopeRule(bogusElement);
    props.put("cultureid", cultureId);
    props.put("DISPLAYLABEL", labelText);
    return queryForList("getSuggestionElementsForLabel", props);
  }

  public void collectDumpStringsForContainer( Container co, List ans, DumpOptions dumpOpts) throws Exception {
    List elements = getSuggestionElementsForContainer(co.getId());
    Iterator iter_elements = elements.iterator();
    collectDumpStrings(iter_elements, ans, dumpOpts);
  }
  
  /**
   * When dumping without permissions, the element passed in is changed before the inherited dump:
   * both owner ids become a single space and a security use type of "E" becomes "C", while other
   * use types are left alone. The change is not stored here, but it stays on the caller's object.
   */
  public void collectDumpStrings( PersistentObject po, java.util.List ans, com.ralnoro.solutions.spm.core.persistence.DumpOptions dumpOpts) throws Exception {
      SuggestionElement elem = (SuggestionElement)po;
      //do not print securityOwnerId and ownerId information when dumping without permissions
      if (dumpOpts.bNoPermissions)
      {
    	  elem.setSecurityOwnerId(" ");
    	  elem.setOwnerId(" ");
    	  if ("E".equals(elem.getSecurityUseType()))
    		  elem.setSecurityUseType("C");
      }
	  super.collectDumpStrings(po,ans,dumpOpts);
	}
  
  /**
   * Builds copy settings that include every kind of content listed here but do not keep element
   * links or element-attribute links.
   */
  private CopyContainerParameter getCopyParms(){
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
  
  /**
   * The Delete audit is submitted before the inherited delete runs, while the element and its
   * container id are still at hand.
   */
  public void delete(SuggestionElement element){
	  if (AuditUtil.isModelChangeAuditEnabled()){
  			AuditUtil.submitModelChangeAudit(get_sciEntityKey(), "SPMElement", "Delete", element, element.getContainerId());
  		}
      super.delete(element);
  }
	  
  /**
   * The audit comes after the store, so if the store throws, no Update audit is submitted.
   */
  public void store(SuggestionElement element) throws Exception{		  
	  super.store(element);
		if (AuditUtil.isModelChangeAuditEnabled()){
			AuditUtil.submitModelChangeAudit(get_sciEntityKey(), "SPMElement", "Update", element, element.getContainerId());
		}
  }
  /**
   * Gives a fixed answer for this operation: its table is reported as not secured.
   */
  public boolean isTableSecured()
  {
   return false;
  }
  
  /**
   * Stores the whole list first, then submits one Update audit per element in list order, each
   * tagged with its container id; an empty list gives no audits.
   */
  public void store(List elements) throws Exception{		  
	  super.store(elements);
	  boolean auditModelChange = AuditUtil.isModelChangeAuditEnabled();
	  if (auditModelChange){
		  int size = elements.size();
		  for (int i = 0; i < size; i++){
			  SuggestionElement element = (SuggestionElement) elements.get(i);
			  AuditUtil.submitModelChangeAudit(get_sciEntityKey(), "SPMElement", "Update", element, element.getContainerId());
		  }
	  }
  }
  public void setDuplicateElementsFeature(boolean duplicateElementsFeature) {
    this.duplicateElementsFeature = duplicateElementsFeature;
  }
}
