/*
 * Reads, writes, copies and deletes Element records and the data that hangs off them: attribute
 * values, column values and display settings, diagram nodes and links, input-form entries and WDE
 * assignments. Queries are named statements run through the inherited
 * queryForList/queryForInt/queryForString helpers, and the date-window check
 * isElementActiveForDate filters several query results. Copying records old-to-new element ids and
 * old link ids in the parameter's mapping bean, and mapLinkedElementsForProjectCopy later uses
 * those maps to re-point link ids between the copies. Adding an element to a scorecard or project
 * copies it down the child scorecard tree inside one SpmThreadBasedTransaction. Helper operations
 * are created on first use and cached per instance, and the Element store and delete overloads
 * submit model-change audit records when auditing is enabled.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.AuditUtil;
import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.brokers.InputFormWDEBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.AggregateTable;
import com.ralnoro.solutions.spm.core.persistence.domain.Container;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramNode;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.operations.inputform.InputFormElementOperation;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Entity operation for elements, bound to one entity key that is handed on to every helper
 * operation it creates.
 */
public class ElementOperation extends LabeledEntityOperation {

	public static final String className = ElementOperation.class.getName();

	/**
	 * Cached column-value helper, created on first use by getECOP or by the dump code; the field
	 * below is a second instance built with the extra true flag and used only for dumping.
	 */
	private ElementColumnOperation _ecop			= null;
	private ElementColumnOperation _wdeecop			= null;

	private ElementAttributeDateOperation _eadop	= null;
	private ElementAttributeKeyOperation _eakop		= null;
	private ElementAttributeTextOperation _eatop	= null;
	private ElementAttributeLinkEmailOperation _ealeop= null;
	private ElementColumnDisplayOperation _colDispOp= null;
	private ScorecardOperationLite _sOpl			= null;
	private UserCellThresholdOperation _uctOp		= null;

	private Logger logger = Logger.getLogger(getClass());

	public ElementOperation(String entityKey) {
		super(entityKey, "Element");
	}

	@Override
	protected PersistentObject decode(PersistentObject po) throws Exception {
		// Decodes the label first, then sets the default culture from the element's type, so every
		// element read back carries its type's default culture.
		Element e = (Element)po;
		decodeLabel(e);
		String cid = getDefaultCultureForElementTypeId(e.getElementTypeId());
		e.setDefaultCulture(cid);
		return e;
	}

	@Override
	protected Map getKeyValues(PersistentObject po) {
		Element e = (Element)po;
		HashMap values = new HashMap();
		values.put("id", e.getId());
		return values;
	}

	@Override
	protected Map getSecurityProperties(PersistentObject po) {
		Element elem = (Element) po;
		Map props = new HashMap();
		props.put("id", elem.getId());
		props.put("containerid", elem.getContainerId());
		props.put("SecurityOwnerId", elem.getSecurityOwnerId());
		props.put("SecurityUseType", elem.getSecurityUseType());
		return props;
	}

	@Override
	protected Map getProperties(PersistentObject po) {
		Element elem = (Element) po;
		Map props = new HashMap();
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
		// Level is stored as a string under ORDERNUM; level 3 becomes "3". storeOrderedElements
		// sets level to the list position.
		props.put("ORDERNUM", "" + elem.getLevel());

		return props;
	}

	public List getElementsOfTypeId(String etId) throws Exception {
		return queryForList("getOrderedElementsOfTypeId", etId);
	}

	public Element getElementWithId(String elementId) throws Exception {
		return (Element)getPersistentObjectForId(elementId);
	}

	public List getElementsForIds(List elementIds) throws Exception {
		return getPersistentObjectsForIdList(elementIds);
	}

	public List getElementsForContainer(String cid) throws Exception {
		return getElementsForContainerId(cid);
	}

	public List getElementsForContainerId(String cid) throws Exception {
		return queryForList("getElementsForContainerId", cid);
	}

	/**
	 * The security action and exception code go unchanged to the inherited query helper, unlike
	 * the one-argument overload above.
	 */
	public List getElementsForContainerId(String cid, String sqlSecurityAction, int iException) throws Exception {
		return queryForList("getElementsForContainerId", cid, true, sqlSecurityAction, iException);
	}

	public List getElementsForLinkId(String linkId) throws Exception {
		return queryForList("getElementsForLinkId", linkId);
	}

	public List getElementsForLinkIdInContainerId(String linkId, String cid) throws Exception {
		// Both keys are required by the named statement; the map keys must match its parameter
		// names.
		Map props = new HashMap();
		props.put("linkid", linkId);
		props.put("containerid", cid);
		return queryForList("getElementsForLinkIdInContainerId", props);
	}

	public List getLinkedElements(String linkId, String scorecardId) throws Exception {
		Map props = new HashMap();
		props.put("scorecardid", scorecardId);
		props.put("linkid", linkId);
		return queryForList("getLinkedElements", props);
	}

	/**
	 * Provides the list of element ids for the given project.
	 *
	 * @return A List of element ids
	 */
	public List getElementIdsForProjectId(String projectId) throws Exception {
		// Passes false and "SELECT" with 0 and a final false to the inherited helper, unlike the
		// plain queryForList overloads used elsewhere.
		List eidL = queryForList("getElementIdsForProjectId", projectId, false, "SELECT", 0, false);
		return eidL;
	}

	/**
	 * Creates a table of views each presenting a
	 * view of all modification to an element table
	 * at a given time point
	 */
	public List getAggregateTable(Date date, Project project, String elementTypeId, List scorecardIds) throws Exception {
		// The project is not part of the query; it is used only for the date filter below.
		Map props = new HashMap();
		props.put("elementtypeid", elementTypeId);
		props.put("scorecards", scorecardIds);

		List ans = queryForList("getAggregateTableWithLabels", props, false, null, 0, false);

		//Must filter out inactive elements in date
		Iterator iter = ans.iterator();
		List outAns = new ArrayList();
		while(iter.hasNext()) {
			AggregateTable view = (AggregateTable)iter.next();
			//the first element decides whether the whole view is active
			boolean active = isElementActiveForDate((Element)view.getElements().get(0), date, project);
			// Inactive views are dropped from both the raw list and the result.
			if(!active) { iter.remove(); continue; }
			// The security filter runs per view, so a view whose elements are all filtered out is
			// left out of the result.
			view.setElements(securityFilteredList(view.getElements(), "SELECT", 0));
			if(!view.getElements().isEmpty()) { outAns.add(view); }
			// Decoding runs on the filtered list, including for a view that ended up empty and was
			// not added.
			decodeList(view.getElements());
		}
		return outAns;
	}

	public List getElementsOfTypeIdInContainerId(String typeId, String cid) throws Exception {
		return getElementsOfTypeIdInContainerId(typeId, cid, true);
	}

	/**
	 * True when the count query returns anything above zero.
	 */
	public boolean hasElementsOfTypeIdInContainerId(String typeId, String cid) throws Exception {
		Map props = new HashMap();
		props.put("elementtypeid", typeId);
		props.put("containerid", cid);
		Integer count = queryForInt("hasElementsOfTypeIdInContainerId", props);
		return (count.intValue() > 0);

	}

	public List getElementsOfTypeIdInContainerId(String typeId, String cid, boolean applySecurity) throws Exception {
		Map props = new HashMap();
		props.put("elementtypeid", typeId);
		props.put("containerid", cid);
		int iException;
		// The applySecurity flag only changes the exception code passed to the query: 0 when true,
		// 3 when false; the "SELECT" action is passed either way.
		if (applySecurity) {
			iException = 0;
		} else {
			iException = 3;
		}
		return queryForList("getElementsOfTypeIdInContainerId",props, true, "SELECT", iException);
	}

	public List getLinkableElementsOfTypeIdInContainerId(String typeId, String linkContainerId, String elementContainerId, String elementLinkId) throws Exception {

		List results = null;
		Map props = new HashMap();

		//
		// note, this is the container in which the link will occur
		//
		props.put("elementtypeid", typeId);
		props.put("containerid", elementContainerId);
		props.put("linkid", elementLinkId);

		// The first query looks at elements of the type that already sit in the element container
		// with the given link id.
		results = queryForList("getLinkableElementsOfTypeIdInLinkingContainerId", props);

		List links = null;
		// Collects the link id of each match; links stays null when the first query returns
		// nothing, and that null is what the second query receives under "links".
		int count = results.size();
		Element elem;

		if (count > 0) {
			links = new ArrayList();
			for (int i = 0; i < count; i++) {
				elem = (Element)results.get(i);
				links.add(elem.getLinkId());
			}
		}
		props = new HashMap();

		//
		// note, this is the container containing eligible elements
		// to be linked
		//
		props.put("elementtypeid", typeId);
		props.put("containerid", linkContainerId);
		props.put("links", links);

		// The same type id is used for both queries; only the container changes.
		return queryForList("getLinkableElementsOfTypeIdInContainerId", props);

	}

	public List getElementsOfTypeIdAndPeriodTypeIdInContainerId(String typeId, String periodTypeId, String cid) throws Exception {
		Map props = new HashMap();
		props.put("elementtypeid", typeId);
		props.put("periodType", periodTypeId);
		props.put("containerid", cid);
		return queryForList("getElementsOfTypeIdAndPeriodTypeIdInContainerId",props);
	}

	public boolean isElementIdActiveForPeriodId(String elementId, String periodId, Project project) throws Exception {
		return isElementActiveForPeriodId(getElementWithId(elementId), periodId, project);
	}

	public boolean isElementActiveForPeriodId(Element elem, String periodId, Project project) throws Exception {
		// A period counts as active when its start date falls inside the element's window, so only
		// the period's first day is checked.
		return isElementActiveForDate(elem, project.getStartDateForPeriodId(periodId), project);
	}

	public boolean isElementIdActiveForDate(String elementId, Date date, Project project) throws Exception {
		return isElementActiveForDate(getElementWithId(elementId), date, project);
	}

	/**
	 * The window bounds come from the project for this element and are inclusive. A null bound
	 * leaves that side open. With start 10 and end 20 (days), 10 and 20 are active and 21 is not.
	 * With start null and end 20, any date up to and including 20 is active. With both null, every
	 * date is active.
	 */
	public boolean isElementActiveForDate(Element elem, Date date, Project project) throws Exception {
		Date startDate = project.getStartDate(elem);
		Date endDate = project.getEndDate(elem);
		if (null != startDate && null != endDate) {
			// A date equal to either bound is neither before the start nor after the end, so it
			// passes.
			if (! ( date.before(startDate) || date.after(endDate))) {
				return true;
			}
		} else if (null == startDate && null == endDate) {
			return true;
		} else {
			if (null == startDate) {
				if (! date.after(endDate)) {
					return true;
				}
			} else if (! date.before(startDate)) {
				return true;
			}
		}
		// Reached only when the date falls outside a bound that is set.
		return false;
	}

	public List getActiveElementsOfTypeIdAndPeriodTypeIdInContainerId(String typeId, String periodTypeId, String cid, String periodId, Project project) throws Exception {
		List ans = new ArrayList();
		// The filter keeps the order of the query result.
		Iterator elements = getElementsOfTypeIdAndPeriodTypeIdInContainerId(typeId, periodTypeId, cid).iterator();
		while(elements.hasNext()) {
			Element elem = (Element)elements.next();
			if(isElementActiveForPeriodId(elem, periodId, project)) { ans.add(elem); }
		}
		return ans;
	}

	public List getActiveElementsOfTypeIdInContainerId(String typeId, String cid, Date date, Project project) throws Exception {
		return getActiveElementsOfTypeIdInContainerId(typeId, cid, date, project, true);
	}

	public List getActiveElementsOfTypeIdInContainerId(String typeId, String cid, Date date, Project project, boolean applySecurity) throws Exception {
		List ans = new ArrayList();
		// Security handling follows applySecurity through getElementsOfTypeIdInContainerId; the
		// date filter runs on whatever that query returns.
		Iterator elements = getElementsOfTypeIdInContainerId(typeId, cid, applySecurity).iterator();
		while(elements.hasNext()) {
			Element elem = (Element)elements.next();
			if(isElementActiveForDate(elem, date, project)) { ans.add(elem); }
		}
		return ans;
	}

	public List getActiveElementsInContainerId(String cid, Date date, Project project) throws Exception {
		List ans = new ArrayList();
		// Uses the single-argument container query, so no extra security action or exception code
		// is passed.
		Iterator elements = getElementsForContainerId(cid).iterator();
		while(elements.hasNext()) {
			Element elem = (Element)elements.next();
			if(isElementActiveForDate(elem, date, project)) { ans.add(elem); }
		}
		return ans;
	}

	/**
	 * Returns all Elements that are used by the specified Project or by the Scorecards associated with it.
	 */
	public List getElementsInProjectIdAndAssociatedScorecards( String projectId ) throws Exception {
		return queryForList("getElementsInProjectIdAndAssociatedScorecards", projectId);
	}

	/**
	 * Returns the last modified date recorded for the Element's columns.
	 */
	public Calendar getLastModifiedDate(Element element) throws Exception {
		return getLastModifiedDate(element.getId());
	}

	/**
	 * Returns the last modified date recorded for the columns of the Element
	 * identified by elementId.
	 */
	public Calendar getLastModifiedDate(String elementId) throws Exception {
		// Delegates to the cached column helper.
		return getECOP().getLastModifiedDate(elementId);
	}

	@Override
	protected void deleteComponents(PersistentObject po) throws Exception {
		// Wraps the single object so single and bulk deletes take the same path.
		List poList = new ArrayList();
		poList.add(po);
		deleteComponents(poList);
	}

	@Override
	protected void deleteComponents(List poList) throws Exception {

		//
		// delete all diagram nodes that reference these elements
		//
		DiagramNodeOperation dnop = new DiagramNodeOperation(get_sciEntityKey());
		// Key maps for all elements, in the form the bulk deleteAllFor... helpers take.
		List ids = getKeyValuesList(poList);
		List keyValues = new ArrayList();
		// Collects the id of every diagram node that shows any of the elements, so links attached
		// to those nodes can be removed first.
		for(int i = 0; i < poList.size(); i++) {
			String id = ((Element)poList.get(i)).getId();
			List tlist = dnop.getDiagramNodesForElement(id);
			Iterator iter = tlist.iterator();
			while(iter.hasNext()) {
				HashMap linkids = new HashMap();
				PersistentObject po = (PersistentObject)iter.next();
				DiagramNode dn = (DiagramNode)po;
				linkids.put("id",dn.getId());
				keyValues.add(linkids);
			}
		}
		//also have to delete diagram links that reference these elements
		if(keyValues.size() > 0) {
			// Links are deleted before the nodes they connect, while the node ids are still known.
			DiagramLinkOperation dlop = new DiagramLinkOperation(get_sciEntityKey());
			dlop.deleteAllForNodeIds(keyValues);
		}

		// Nodes are deleted by element id, which covers the same nodes collected above.
		dnop.deleteAllForElementIds(ids);

		//
		// delete all element attribute values
		//
		getEADOP().deleteAllForElementIds(ids);
		getEATOP().deleteAllForElementIds(ids);
		getEALEOP().deleteAllForElementIds(ids);
		getEAKOP().deleteAllForElementIds(ids);

		//
		// delete all element column values
		//
		getECOP().deleteAllForElementIds(ids);

		//
		// delete all element column display values
		//
		getECDISOP().deleteAllForElementIds(ids);

		//
		// delete InputForm element entries belonging to these elements
		//
		InputFormElementOperation ifeop =
			new InputFormElementOperation(get_sciEntityKey());
		// Input form entries that belong to these elements are removed before the WDE assignments
		// that point to them.
		ifeop.deleteAllForElementIds(ids);


		//
		// remove all wde assignments for these elements
		//  (i.e., any Input Form elements that point to these)
		//
		try {
			// The project is looked up from the first element only, and that project id is used
			// for the whole list.
			if (poList.size() > 0) {
				Element elem = (Element)poList.get(0);
				String projectId = getProjectIdForElementId(elem.getId());

				// With no project found for the first element, the WDE step is skipped without an
				// error.
				if (projectId != null) {
					InputFormWDEBroker ifwdeb =
						new InputFormWDEBroker(get_sciEntityKey(), projectId);
					ifwdeb.deleteAllForElements(poList, projectId);
				}
			}
		} catch (Exception e) {
			logger.error("Exception deleting WDE entries", e);
			// Any failure here is logged and rethrown wrapped in a new Exception, so the link
			// repair below does not run.
			throw new Exception(e);
		}

		//
		// Now need to take care of maintaining link
		// integrity, to the extent possible
		//
		Element elem;
		Element currentElement;

		// Link repair: every other element whose link id is a deleted element's id gets its link
		// id reset to its own id and is stored again. Example: B and C link to A; deleting A
		// leaves B linking to B and C linking to C.
		Iterator i = poList.iterator();
		while(i.hasNext()) {
			elem = (Element)i.next();
			//get all elements for this element's linked id and reset their
			//link ids to themselves if they are not equal to it
			Iterator links = getElementsForLinkId(elem.getId()).iterator();
			while(links.hasNext()) {
				currentElement = (Element)links.next();
				// The deleted element itself is skipped, since it may link to itself.
				if(!currentElement.getId().equals(elem.getId())) {
					currentElement.setLinkId(currentElement.getId());
					// Resolves to the Element overload of store, so each repaired element also
					// gets an audit record.
					store(currentElement);
				}
			}

		}

	}

	public void deleteElementsForContainerId(String id) throws Exception {
		List poList = queryForList("getElementsForContainerId", id);
		// An empty container skips the delete call altogether.
		if ( poList.size() > 0 ) {
			delete(poList);
		}
	}

	public void deleteElementsForProjectId(String projectId) throws Exception {
		Map props = new HashMap();
		props.put("projectid", projectId);
		// Deletes through a named statement keyed by project id rather than by loading the
		// elements first.
		deleteUsing("deleteElementsForProjectId", props);
	}

	public Element moveElementToContainerId(Element elem, String containerId) throws Exception {
		// Changes the caller's element in place and stores it with the audited store.
		elem.setContainerId(containerId);
		store(elem);
		return elem;
	}

	public Element copyElement(Element fromElement, String containerId,
			CopyContainerParameter copyparm, String newName, String cultureId)  throws Exception {

		boolean createLink = false;

		// When both flags are set, link maintenance is switched off on the caller's parameter
		// object, so the copy gets its own id as link id; this change stays on copyparm after the
		// call returns.
		if (copyparm.isMaintainElementLinks() && copyparm.isCreateLink()) {
			createLink = true;
			copyparm.setMaintainElementLinks(false);
		}

		Element newElement = copy(fromElement, containerId, copyparm, newName, cultureId);

		if (createLink) {
			// The original is then re-pointed to link to its new copy and stored again.
			fromElement.setLinkId(newElement.getId());
			store(fromElement);
		}

		// Key attribute links are mapped only when attributes were copied, key links are kept, and
		// this is not a project copy; the mapping uses the element map filled during the copy.
		if (copyparm.isIncludeAttributes() && copyparm.isMaintainElementAttributeLinks() && (copyparm.isProjectCopy() == false)) {
			getEAKOP().mapKeyToNewElement(fromElement, copyparm.getMappingBean().getElementMappings());
		}

		return newElement;
	}

	public Element copy(Element fromElement, String containerId,
			CopyContainerParameter copyparm, String newName, String cultureId)  throws Exception {

		Element newElement;

		// All the work is in copyElementAndBaggageToContainerId; this public method applies no
		// extra rules.
		newElement = copyElementAndBaggageToContainerId(fromElement, containerId, copyparm, newName, cultureId);

		return newElement;
	}

	/**
	 * Every copied element gets the same newName and cultureId, and the copies go out in the order
	 * of the container query.
	 */
	protected void copyForContainer(String fromContainerId,
			String toContainerId, CopyContainerParameter copyparm, String newName, String cultureId) throws Exception {

		// copy all the elements
		//
		if (copyparm.isIncludeElements()) {

			if (logger.isDebugEnabled()) {
				logger.debug("---Beginning element copying---");
			}

			Iterator elements = getElementsForContainer(fromContainerId).iterator();
			while (elements.hasNext()) {
				Element element = (Element) elements.next();
				// Each copy records its old and new ids in copyparm's mapping bean.
				Element newElement = copy(element, toContainerId, copyparm, newName, cultureId);
				if (logger.isDebugEnabled()) {
					StringBuffer sb = new StringBuffer(255);
					sb.append("Old Element id=").append(element.getId());
					sb.append(" maps to ").append(newElement.getId());
					sb.append(",links to ").append(element.getLinkId());
					logger.debug(sb.toString());
				}
			}
			if (logger.isDebugEnabled()) {
				logger.debug("---Ending element copying and mapping---");
			}
		}

	}

	private Element copyElementAndBaggageToContainerId(Element oldElement,
			String toContainerId, CopyContainerParameter copyparm, String newName, String cultureId)
			throws Exception {

		// These three maps belong to the caller's mapping bean and are updated in place.
		HashMap elementMap = copyparm.getMappingBean().getElementMappings();
		HashMap linkMap = copyparm.getMappingBean().getLinkMappings();
		HashMap revMap = copyparm.getMappingBean().getReverseElementMappings();

		if (logger.isDebugEnabled()) {
			logger.debug("Copying Element id=" + oldElement.getId());
		}

		// The original is stored first when it has no stored row yet, before its attributes and
		// columns are copied from it.
		if (! oldElement.isStoredInDb()) {
			store(oldElement);
		}

		Element newElement = oldElement.copy(toContainerId);
		// With a culture, only that culture's name is replaced; without one, every name is set to
		// newName; with a null newName the copied names stay.
		if (null != newName) {
			if (cultureId != null) {
				newElement.setName(newName, cultureId);
			} else {
				newElement.setAllNames(newName);
			}
		}

		// The copy gets the copy security use type and is owned by the current user
		//
		newElement.setSecurityUseType("C");
		String ownerId = SecurityMgr.getUserid(get_sciEntityKey());
		newElement.setSecurityOwnerId(ownerId);

		// A fresh GUID is set before the link id, since the default link id is taken from it.
		newElement.setId(Utility.newGuid());
		// By default the link id is the new element id.
		// When element links are maintained, the copy keeps the link id
		// of the element it was copied from.
		newElement.setLinkId(newElement.getId());

		if (copyparm.isMaintainElementLinks()) {
			newElement.setLinkId(oldElement.getLinkId());
		}

		if (logger.isDebugEnabled()) {
			StringBuffer sb = new StringBuffer(255);
			sb.append("Storing new Element id=").append(newElement.getId());
			sb.append(",container id=").append(newElement.getContainerId());
			sb.append(",link id=").append(newElement.getLinkId());
			sb.append(",element type id id=").append(newElement.getElementTypeId());
			logger.debug(sb.toString());
		}

		// The new row is stored before attributes and columns are copied, since those copies refer
		// to the new element.
		store(newElement);

		// Date, text and link-email attributes are copied only with includeAttributes; key
		// attributes are not copied here and are mapped later through mapKeyToNewElement.
		if (copyparm.isIncludeAttributes()) {
			getEADOP().copyForElement(oldElement, newElement);
			getEATOP().copyForElement(oldElement, newElement);
			getEALEOP().copyForElement(oldElement, newElement);
		}

		//
		// copy all column attributes
		//
		getECOP().copyForElement(oldElement, newElement, copyparm);

		getECDISOP().copyForElement(oldElement, newElement);

		// Records old to new, new to old, and old id to old link id.
		// mapLinkedElementsForProjectCopy reads all three to rebuild links between the copies.
		elementMap.put(oldElement.getId(), newElement.getId());
		revMap.put(newElement.getId(), oldElement.getId());
		linkMap.put(oldElement.getId(), oldElement.getLinkId());

		return newElement;

	}

	public void mapElementAttributeKeys(String fromId, HashMap map) throws Exception {

		if (logger.isDebugEnabled()) {
			logger.debug("Starting to map Element attribute key values");
		}

		// Uses the elements of the fromId container and the map the caller supplies, one key
		// mapping per element.
		Iterator elements = getElementsForContainer(fromId).iterator();
		while (elements.hasNext()) {
			Element element = (Element) elements.next();
			getEAKOP().mapKeyToNewElement(element, map);
		}

	}

	public void mapLinkedElementsForProjectCopy(Scorecard to, MappingUtilBean mapBean) throws Exception {

		// Each copied element gets the link id of the copy of the element its
		// original was linked to. Originals that linked to themselves give
		// copies that link to themselves.
		if (logger.isDebugEnabled()) {
			logger.debug("Starting to map linked Elements");
			logger.debug("Begin with primary Scorecard");
		}
		// Worked example: originals A (link A) and B (link A) were copied to A' and B'. For A',
		// the reverse map gives A and the link map gives A, which equals A, so A' links to A'. For
		// B', the reverse map gives B and the link map gives A, and the element map turns A into
		// A', so B' links to A'.
		HashMap elementMap = mapBean.getElementMappings();
		HashMap revElementMap = mapBean.getReverseElementMappings();
		HashMap linkMap = mapBean.getLinkMappings();
		String oldElementId, oldLinkElementId, newLinkElementId;
		List elements = getElementsForContainer(to.getId());
		Iterator iter = elements.iterator();
		while (iter.hasNext()) {
			Element element = (Element) iter.next();
			oldElementId = (String) revElementMap.get(element.getId());
			// Elements with no entry in the reverse map were not created by the copy; they are
			// left unchanged apart from a debug message.
			if (oldElementId != null) {
				oldLinkElementId = (String) linkMap.get(oldElementId);
				if (oldLinkElementId != null) {
					if (oldLinkElementId.equals(oldElementId)) {		// if old element1 link to itself
						element.setLinkId(element.getId());
					} else {
						// If the linked-to original was not copied, this lookup returns null and
						// null is set as the link id.
						newLinkElementId = (String) elementMap.get(oldLinkElementId);
						element.setLinkId (newLinkElementId);
					}
					store(element);
				} else {
					if (logger.isDebugEnabled()) {
						logger.debug("Did not find old Element link value in map as expected");
					}
				}
			} else {
				if (logger.isDebugEnabled()) {
					logger.debug("Did not find old Element in map as expected");
				}
			}
		}

		// and walk through any child scorecards
		if (logger.isDebugEnabled()) {
			logger.debug("Now processing child scorecards for mapping");
		}
		// Recurses depth first through every child scorecard with the same mapping bean, so the
		// whole copied tree is handled.
		List childScorecards = to.getChildScorecards();
		iter = childScorecards.iterator();
		while(iter.hasNext()) {
			Scorecard current = (Scorecard) iter.next();
			mapLinkedElementsForProjectCopy(current, mapBean);
		}
	}

	@Override
	protected Map getNameScopeRule(LabeledEntity labeled) {
		Element e = (Element)labeled;
		Map props = new HashMap();
		props.put("elementtypeid", e.getElementTypeId());
		props.put("containerid", e.getContainerId());
		return props;
	}

	@Override
	protected String getDefaultCultureId(LabeledEntity labeledEntity)
			throws Exception {
		Element o = (Element)labeledEntity;
		// Same culture lookup as in decode, based only on the element type.
		return getDefaultCultureForElementTypeId(o.getElementTypeId());
	}

	public Integer getMemberIdForElementId(String elid) throws Exception {
		return queryForInt("getMemberIdForElementId", elid);
	}

	public String getProjectIdForElementId(String elid) throws Exception {
		// Used by the delete path for WDE cleanup and by storeComponents.
		return queryForString("getProjectIdForElementId", elid);
	}

	public Integer getMemberIdForElement(Element elem) throws Exception {
		return getMemberIdForElementId(elem.getId());
	}

	public void addElementToScorecardAndAllChildren (Element el, Scorecard parentScorecard) throws Exception {
		// The begin must be matched by exactly one commit or rollback on this thread; both catch
		// blocks roll back.
		SpmThreadBasedTransaction.begin();
		try {
			// store the element in parent scorecard
			storeInParentContainer(el, parentScorecard.getId());
			// add it to all child scorecards
			linkToInChildren(el, parentScorecard);
			// The audit is submitted only after a successful commit, so a rolled-back change
			// leaves no audit record.
			SpmThreadBasedTransaction.commit();

			if (AuditUtil.isModelChangeAuditEnabled()) 
				AuditUtil.submitModelChangeAudit(get_sciEntityKey(), "SPMElement", "Update", el.getId(), parentScorecard.getId());

		}
		catch (Exception e) {
			SpmThreadBasedTransaction.rollback();
			// Checked exceptions are rethrown as they are; any other Throwable is wrapped in an
			// Error after rollback.
			throw(e);
		}
		catch (Throwable t) {
			SpmThreadBasedTransaction.rollback();
			throw new Error(t);
		}
	}

	/**
	 * Sets the container, stores once if the element has no row yet, then sets its link id to its
	 * own id and stores again. The element becomes the root of its link group.
	 */
	private void storeInParentContainer (Element el, String parentId) throws Exception {
		el.setContainerId(parentId);
		if (! el.isStoredInDb()) {
			store(el);
		}
		el.setLinkId(el.getId());
		store(el);
	}

	/**
	 * Each element's level becomes its position in the list, so the list order is what is saved.
	 * Example: [x, y, z] gets levels 0, 1, 2, stored as ORDERNUM "0", "1" and "2".
	 */
	public void storeOrderedElements(List elements) throws Exception {
		int count = elements.size();
		Element el;
		for (int i = 0; i < count; i++) {
			el = (Element) elements.get(i);
			el.setLevel(i);
			store(el);
		}
	}

	public void addElementToProjectAndAllChildren (Element el, Project parentProject) throws Exception  {
		SpmThreadBasedTransaction.begin();
		try {
			ScorecardOperationLite sol = getSOPL();
			// add it to all immediate child scorecards (of all levels)
			Iterator children = sol.getImmediateScorecardsForProjectId(parentProject.getId()).iterator();
			Scorecard sc;
			Element el2;

			while (children.hasNext()) {
				sc = (Scorecard) children.next();
				// The copy's container is changed before it is stored, so the original element is
				// never moved.
				el2 = el.copy();
				el2.setContainerId(sc.getId());
				store(el2);
				linkToInChildren(el2, sc);
			}

			SpmThreadBasedTransaction.commit();

			// The audit names the original element and the project, not the per-scorecard copies.
			if (AuditUtil.isModelChangeAuditEnabled()) 
				AuditUtil.submitModelChangeAudit(get_sciEntityKey(), "SPMElement", "Update", el.getId(), parentProject.getId());

		}
		catch (Exception e) {
			SpmThreadBasedTransaction.rollback();
			throw(e);
		}
		catch (Throwable t) {
			SpmThreadBasedTransaction.rollback();
			throw new Error(t);
		}
	}

	/**
	 * Recursive, depth first: every scorecard below parentScorecard, at any depth, gets one copy.
	 * Each copy's link id is the id of the top element, not of the copy in the scorecard above.
	 * Example: root R in S1, children S2 and S2/S3 give copies in S2 and S3 that both link to R.
	 */
	private void linkToInChildren (Element linkToThisElement, Scorecard parentScorecard) throws Exception {
		// A fresh parameter per call with element links kept, so each copy starts out with the
		// source element's link id.
		CopyContainerParameter copyParms = getCopyParms();
		copyParms.setMaintainElementLinks(true);
		ScorecardOperationLite sol = getSOPL();
		Iterator children = sol.getAllImmediateChildScorecardsForScorecardId(parentScorecard.getId()).iterator();
		Scorecard sc;
		Element e2;
		while (children.hasNext()) {
			sc = (Scorecard) children.next();
			// The copy is stored once inside copy; its link id is then set and it is stored again.
			e2 = copy(linkToThisElement, sc.getId(), copyParms, null, null);
			e2.setLinkId(linkToThisElement.getId());
			store(e2);
			// The same top element is passed down, which keeps every descendant pointing at it.
			linkToInChildren(linkToThisElement, sc);
		}
	}

	public void addElementToProjectAndAllChildren(Element sourceElement, String projectId) throws Exception {
		// Loads the project and delegates to the Project overload, which already submits an audit
		// after committing; the audit below adds one more record for the same element and project.
		Project p = new ProjectOperationLite(get_sciEntityKey()).getProjectForId(projectId);
		addElementToProjectAndAllChildren(sourceElement, p);

		if (AuditUtil.isModelChangeAuditEnabled()) 
			AuditUtil.submitModelChangeAudit(get_sciEntityKey(), "SPMElement", "Update", sourceElement.getId(), p.getId());
	}

	public void addElementToProjectAndAllChildren(String elementId, String projectId) throws Exception {
		// The element is loaded by id first; the call below already submits audit records, and
		// this method adds another.
		Element element = getElementWithId(elementId);
		addElementToProjectAndAllChildren(element, projectId);

		if (AuditUtil.isModelChangeAuditEnabled()) 
			AuditUtil.submitModelChangeAudit(get_sciEntityKey(), "SPMElement", "Update", element.getId(), projectId);
	}

	public void addElementToScorecardAndAllChildren(Element sourceElement, String scorecardId) throws Exception{
		// Loads the scorecard and delegates; both this method and the overload it calls submit
		// audits for the same element and scorecard.
		Scorecard sc = new ScorecardOperation(get_sciEntityKey()).getScorecardForId(scorecardId);
		addElementToScorecardAndAllChildren(sourceElement, sc);

		if (AuditUtil.isModelChangeAuditEnabled()) 
			AuditUtil.submitModelChangeAudit(get_sciEntityKey(), "SPMElement", "Update", sourceElement.getId(), sc.getId());
	}

	public void addElementToScorecardAndAllChildren (String elementId, String scorecardId) throws Exception {
		// Loads the element by id and delegates; the audit below adds a record on top of those
		// submitted further down.
		Element element = getElementWithId(elementId);
		addElementToScorecardAndAllChildren(element, scorecardId);

		if (AuditUtil.isModelChangeAuditEnabled()) 
			AuditUtil.submitModelChangeAudit(get_sciEntityKey(), "SPMElement", "Update", element.getId(), scorecardId);

	}

	public List getElementsForLabel(String cultureId, String labelText, String elementTypeId, String containerId) throws Exception {
		// A throwaway element carries only the type and container, so getNameScopeRule builds the
		// same scope keys the naming rules use.
		Element bogusElement = new Element();
		bogusElement.setElementTypeId(elementTypeId);
		bogusElement.setContainerId(containerId);
		Map props = getNameScopeRule(bogusElement);
		props.put("cultureid", cultureId);
		// The label goes in under DISPLAYLABEL and the culture under cultureid, next to the scope
		// keys.
		props.put("DISPLAYLABEL", labelText);
		return queryForList("getElementsForLabel", props);
	}

	/**
	 * Each getter below creates its helper once per ElementOperation with the same entity key and
	 * reuses it for later calls.
	 */
	private ElementColumnOperation getECOP() {
		if(_ecop == null) { _ecop = new ElementColumnOperation(get_sciEntityKey()); }
		return _ecop;
	}

	private ElementAttributeDateOperation getEADOP() {
		if(_eadop == null) { _eadop = new ElementAttributeDateOperation(get_sciEntityKey()); }
		return _eadop;
	}

	private ElementAttributeKeyOperation getEAKOP() {
		if(_eakop == null) { _eakop = new ElementAttributeKeyOperation(get_sciEntityKey()); }
		return _eakop;
	}

	private ElementAttributeTextOperation getEATOP() {
		if(_eatop == null) { _eatop = new ElementAttributeTextOperation(get_sciEntityKey()); }
		return _eatop;
	}

	private ElementAttributeLinkEmailOperation getEALEOP() {
		if(_ealeop == null) { _ealeop = new ElementAttributeLinkEmailOperation(get_sciEntityKey()); }
		return _ealeop;
	}

	private ElementColumnDisplayOperation getECDISOP() {
		if(_colDispOp == null) { _colDispOp = new ElementColumnDisplayOperation(get_sciEntityKey()); }
		return _colDispOp;
	}

	private ScorecardOperationLite getSOPL() {
		if(_sOpl == null) { _sOpl = new ScorecardOperationLite(get_sciEntityKey()); }
		return _sOpl;
	}

	public void collectDumpStringsForContainer(Container co, List ans, DumpOptions dumpOpts) throws Exception {
		// Dumps the container's elements in the order the container query returns them.
		List elements = getElementsForContainer(co.getId());
		Iterator iter_elements = elements.iterator();
		collectDumpStrings(iter_elements, ans, dumpOpts);
	}

	@Override
	public void collectDumpStrings(PersistentObject po, List ans, DumpOptions dumpOpts) throws Exception {
		Element elem = (Element)po;

		// With bNoPermissions, owner ids are blanked and the "E" use type is turned into "C" on
		// the element itself before the base dump, so the caller's object is changed too.
		if (dumpOpts.bNoPermissions) {
			elem.setSecurityOwnerId(" ");
			elem.setOwnerId(" ");
			if ("E".equals(elem.getSecurityUseType())) {
				elem.setSecurityUseType("C");
			}
		}
		super.collectDumpStrings(po, ans, dumpOpts);

		// The export-security marker line is written only when the use type is still "E", so it
		// never appears when bNoPermissions is set.
		if(elem.getSecurityUseType().equals("E")) {
			ans.add("-- export security: SPMElement " + elem.getId() + " " + elem.getName());
		}
		// Dependent data is dumped in a fixed order: date, key, link-email and text attributes,
		// then column values, WDE column values, column display settings and user cell thresholds.
		if(_eadop == null) { _eadop = new ElementAttributeDateOperation(get_sciEntityKey()); }
		_eadop.collectDumpStringsForElement(elem, ans, dumpOpts);

		if(_eakop == null) { _eakop = new ElementAttributeKeyOperation(get_sciEntityKey()); }
		_eakop.collectDumpStringsForElement(elem, ans, dumpOpts);

		if(_ealeop == null) { _ealeop = new ElementAttributeLinkEmailOperation(get_sciEntityKey()); }
		_ealeop.collectDumpStringsForElement(elem, ans, dumpOpts);

		if(_eatop == null) { _eatop = new ElementAttributeTextOperation(get_sciEntityKey()); }
		_eatop.collectDumpStringsForElement(elem, ans, dumpOpts);

		if(_ecop == null) { _ecop = new ElementColumnOperation(get_sciEntityKey()); }
		_ecop.collectDumpStringsForElementId(elem.getId(), ans, dumpOpts);

		// A separate column helper built with the true flag, kept apart from the cached column
		// helper used everywhere else.
		if(_wdeecop == null) { _wdeecop = new ElementColumnOperation(get_sciEntityKey(), true); }
		_wdeecop.collectDumpStringsForElementId(elem.getId(), ans, dumpOpts);

		if (_colDispOp == null) { _colDispOp = new ElementColumnDisplayOperation(get_sciEntityKey());}
		_colDispOp.collectDumpStringsForElement(elem, ans, dumpOpts);

		if (_uctOp == null) { _uctOp = new UserCellThresholdOperation(get_sciEntityKey());}
		_uctOp.collectDumpStringsForElement(elem, ans, dumpOpts);

	}

	/**
	 * Copy parameters with every include flag on and both link-maintenance flags off;
	 * linkToInChildren turns element links back on for its own copies.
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

	public void delete(Element element) {
		// The audit is submitted after the base delete and passes the element object with its
		// container id.
		super.delete(element);
		if (AuditUtil.isModelChangeAuditEnabled()) {
			AuditUtil.submitModelChangeAudit(get_sciEntityKey(), "SPMElement", "Delete", element, element.getContainerId());
		}
	}

	public void store(Element element) throws Exception {
		// Base store first, then an "Update" audit when auditing is enabled; calls with an Element
		// argument in this class resolve to this overload.
		super.store(element);

		if (AuditUtil.isModelChangeAuditEnabled()) {
			AuditUtil.submitModelChangeAudit(get_sciEntityKey(), "SPMElement", "Update", element, element.getContainerId());
		}
	}

	@Override
	public void storeComponents(PersistentObject po) throws Exception {
		ElementColumnOperation ecop = getECOP();
		Element elem = (Element) po;
		// Removes the element's column values that fall outside its time period, using the project
		// found for the element's id.
		ecop.deleteElementColumnsOutsideElementTimePeriod(elem, getProjectIdForElementId(elem.getId()));
	}

	@Override
	public void store(List elements) throws Exception {
		// The batch is stored first, then one audit record is submitted per element, in list
		// order.
		super.store(elements);
		boolean auditModelChange = AuditUtil.isModelChangeAuditEnabled();
		if (auditModelChange) {
			for(int i = 0, size = elements.size(); i < size; ++i) {
				Element element = (Element)elements.get(i);
				AuditUtil.submitModelChangeAudit(get_sciEntityKey(), "SPMElement", "Update", element, element.getContainerId());
			}
		}
	}

	@Override
	public String getSecObjType() {
		// The same object type string is used in every audit record this class submits.
		return "SPMElement";
	}

	@Override
	public boolean isTableSecured() {
		// Returns true, marking the element table as secured.
		return true;
	}

	public void deleteElementsForContainerIds(java.util.List containerIds) throws Exception {
		// Deletes in one statement for the whole list of container ids.
		delete("deleteElementsForContainerIds", containerIds);
	}

	public List getElementIdsForContainerIds(List containerIds) throws Exception {
		// Uses the same six-argument query form as getElementIdsForProjectId, with a list of
		// container ids as the parameter.
		return queryForList("getElementIdsForContainerIds", containerIds, false, "SELECT", 0, false);
	}
}
