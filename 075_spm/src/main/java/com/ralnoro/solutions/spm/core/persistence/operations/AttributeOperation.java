/*
 * Loads, stores and deletes attribute records through named queries on the "Attribute" table,
 * building the parameter maps the base operation class sends with them. Each decoded attribute
 * gets its element type and that type's default culture through a shared ElementTypeOperation.
 * Storing keeps the binding link between two attributes mutual. Deleting clears bindings that
 * point at the attribute, removes its per-element values of the matching kind, trims or drops
 * views that follow it and removes its filter selections. Security lookups name the owning
 * template: the object type is SPMTemplate and the object id is read from the templateid property.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeDate;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeKey;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeLinkEmail;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeText;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.persistence.domain.ViewDefinition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AttributeOperation extends LabeledEntityOperation {

	/**
	 * Created once per instance with the same entity key, and reused by decode for every element
	 * type lookup.
	 */
	private ElementTypeOperation _etop;

	public AttributeOperation(String sciEntityKey) {
		super(sciEntityKey, "Attribute");
		_etop = new ElementTypeOperation(get_sciEntityKey());
	}

	/**
	 * Resolves the element type from the attribute's element type id and copies that type's
	 * default culture onto the attribute; the id must resolve, because the result is used without
	 * a null check.
	 */
	protected PersistentObject decode(PersistentObject po) throws Exception {
		Attribute ans = (Attribute) po;
		decodeLabel(ans);
		ElementType et = _etop.getElementTypeForId(ans.getElementTypeId());
		ans.setElementType(et);
		ans.setDefaultCulture(et.getDefaultCulture());
		return ans;
	}

	/**
	 * The primary key is the id alone.
	 */
	protected Map getKeyValues(PersistentObject po) {
		Attribute a = (Attribute) po;
		HashMap values = new HashMap();
		values.put("id", a.getId());
		return values;
	}

	public List getAttributesForElementType(String etid) throws Exception {
		return queryForList("getAttributesForElementType", etid);
	}

	public List getElementTypeAttributesForElementType(String etid) throws Exception {
		return queryForList("getElementTypeAttributesForElementType", etid);
	}

	public List getAttributesForTemplateId(String tid) throws Exception {
		return queryForList("getAttributesForTemplate", tid);
	}

	/**
	 * An attribute with a null id gets a new empty list without running the query, so callers can
	 * always iterate the result.
	 */
	public List getAttributesLinkedToThis(Attribute attr) throws Exception {
		String id = attr.getId();
		List ans;
		if (null == id) {
			ans = new ArrayList();
		} else {
			ans = queryForList("getAttributesLinkedToAttribute", id);
		}
		return ans;
	}

	public Attribute getAttributeForId(String attribId) throws Exception {
		Attribute ans = (Attribute) getPersistentObjectForId(attribId);
		return ans;
	}

	public List getAttributesForIds(List attrIds) throws Exception {
		return getPersistentObjectsForIdList(attrIds);
	}

	public List getAttributesThatFollow(ElementType et) throws Exception {
		return queryForList("getAttributesForTypeElementType", et.getId());
	}

	public List getAttributesThatFollow(List etList) throws Exception {
		return queryForList("getAttributesForTypeElementTypeList", etList);
	}

	/**
	 * Only id and templateid are exposed here; getSecObjId reads the template id back out of this
	 * map.
	 */
	public Map getSecurityProperties(PersistentObject po) {
		Attribute attr = (Attribute) po;
		Map props = new HashMap();
		props.put("id", attr.getId());
		props.put("templateid", attr.getTemplateId());
		return props;
	}

	/**
	 * Boolean flags are written as the strings "1" and "0", so an attribute with isMultiple true
	 * and expandDetail false yields ismultiple "1" and expanddetail "0".
	 */
	protected Map getProperties(PersistentObject po) {
		Attribute attr = (Attribute) po;
		Map props = new HashMap();
		String isMultiple = "0";
		String expandDetail = "0";
		if (attr.getIsMultiple()) {
			isMultiple = "1";
		}
		if (attr.isExpandDetail()) {
			expandDetail = "1";
		}
		props.put("id", attr.getId());
		props.put("templateid", attr.getTemplateId());
		props.put("typeelementtypeid", attr.getTypeElementTypeId());
		props.put("elementtypeid", attr.getElementTypeId());
		props.put("ismultiple", isMultiple);
		props.put("expanddetail", expandDetail);
		props.put("bindingattributeid", attr.getBindingAttributeId());
		return props;
	}

	public List getAttributesForElementType(ElementType et) throws Exception {
		return getAttributesForElementType(et.getId());
	}

	/**
	 * Loads the elements of the given type inside the container first, then fetches all their
	 * attribute values in bulk through getAttributesForElements.
	 */
	public Map getAttributesForElementTypeInContainer(String elementTypeId, String containerId) throws Exception {
		ElementOperation eop = new ElementOperation(get_sciEntityKey());
		List elements = eop.getElementsOfTypeIdInContainerId(elementTypeId, containerId);
		return getAttributesForElements(elements);
	}

	/**
	 * The result maps each element id to a list holding its date values first, then its key,
	 * link-email and text values, each group in the order its query returned it. Every given
	 * element gets an entry, empty if it has no values.
	 */
	public Map getAttributesForElements(List elements) throws Exception {
		// performance: gets all attributes for a list of elements
		// using 4 queries and returns them mapped by element id
		ElementAttributeDateOperation eado = new ElementAttributeDateOperation(get_sciEntityKey());
		ElementAttributeKeyOperation eako = new ElementAttributeKeyOperation(get_sciEntityKey());
		ElementAttributeLinkEmailOperation ealo = new ElementAttributeLinkEmailOperation(get_sciEntityKey());
		ElementAttributeTextOperation eato = new ElementAttributeTextOperation(get_sciEntityKey());
		Map attrMap = new HashMap();
		List ids = new ArrayList();
		Iterator elementIt = elements.iterator();
		while (elementIt.hasNext()) {
			Element e = (Element) elementIt.next();
			// Seeding an empty list for each element lets the loops below append without creating
			// lists; each returned value's element id must be one of these ids, because the lookup
			// result is used without a null check.
			List elementL = new ArrayList();
			attrMap.put(e.getId(), elementL);
			ids.add(e.getId());
		}
		List dateL = eado.getElementAttributeDatesForElements(ids);
		List keyL = eako.getElementAttributeKeysForElements(ids);
		List emailL = ealo.getElementAttributeLinkEmailsForElements(ids);
		List textL = eato.getElementAttributeTextsForElements(ids);

		Iterator dateIt = dateL.iterator();
		while (dateIt.hasNext()) {
			ElementAttributeDate ead = (ElementAttributeDate) dateIt.next();
			List elementL = (List) attrMap.get(ead.getElementId());
			elementL.add(ead);
		}
		Iterator keyIt = keyL.iterator();
		while (keyIt.hasNext()) {
			ElementAttributeKey eak = (ElementAttributeKey) keyIt.next();
			List elementL = (List) attrMap.get(eak.getElementId());
			elementL.add(eak);
		}
		Iterator emailIt = emailL.iterator();
		while (emailIt.hasNext()) {
			ElementAttributeLinkEmail eal = (ElementAttributeLinkEmail) emailIt.next();
			List elementL = (List) attrMap.get(eal.getElementId());
			elementL.add(eal);
		}
		Iterator textIt = textL.iterator();
		while (textIt.hasNext()) {
			ElementAttributeText eat = (ElementAttributeText) textIt.next();
			List elementL = (List) attrMap.get(eat.getElementId());
			elementL.add(eat);
		}

		return attrMap;
	}

	/**
	 * Keeps bindings mutual. With no binding id, every attribute returned by
	 * getAttributesLinkedToThis has its binding cleared; with a binding id, the bound attribute is
	 * loaded and pointed back at this attribute's id. For example, storing A bound to B sets B's
	 * binding to A's id, and later storing A unbound clears B's binding.
	 */
	public void storeComponents(PersistentObject po) throws Exception {
		Attribute attrib = (Attribute) po;
		String boundId = attrib.getBindingAttributeId();
		if (null == boundId) {
			Iterator links = getAttributesLinkedToThis(attrib).iterator();
			while (links.hasNext()) {
				Attribute linked = (Attribute) links.next();
				linked.setBindingAttributeId(null);
				super.storeRaw(linked);
			}
		} else {
			Attribute linked = getAttributeForId(attrib.getBindingAttributeId());
			// A bound id that loads no attribute is skipped without error.
			if (null != linked) {
				linked.setBindingAttributeId(attrib.getId());
				super.storeRaw(linked);
			}
		}
	}

	/**
	 * Steps run in this order: clear bindings that point here, delete this attribute's stored
	 * values, fix views that follow it, then delete filter selections tied to its id.
	 */
	public void deleteComponents(PersistentObject po) throws Exception {
		Attribute attrib = (Attribute) po;
		Iterator links = getAttributesLinkedToThis(attrib).iterator();
		while (links.hasNext()) {
			Attribute linked = (Attribute) links.next();
			linked.setBindingAttributeId(null);
			store(linked);
		}
		// Values live in one store chosen by kind: attributes of a non-GUID element type keep
		// date, text or link-email values, and all other attributes keep key values. A non-GUID
		// attribute that is none of those three kinds has no values deleted here.
		if (attrib.isOfNonGuidElementType()) {
			if (attrib.isDateType()) {
				ElementAttributeDateOperation eaop = new ElementAttributeDateOperation(get_sciEntityKey());
				eaop.deleteAttributeDatesForAttribute(attrib);
			} else if (attrib.isTextType()) {
				ElementAttributeTextOperation eaop = new ElementAttributeTextOperation(get_sciEntityKey());
				eaop.deleteAttributeTextsForAttribute(attrib);
			} else if (attrib.isLinkEmailType()) {
				ElementAttributeLinkEmailOperation eaop = new ElementAttributeLinkEmailOperation(get_sciEntityKey());
				eaop.deleteAttributeLinkEmailsForAttribute(attrib);
			}
		} else {
			ElementAttributeKeyOperation eaop = new ElementAttributeKeyOperation(get_sciEntityKey());
			eaop.deleteAttributeKeysForAttribute(attrib);
		}

		// Each view definition that follows this attribute is located within its view's ordered
		// level list by its follows-attribute id.
		ViewdefOperation vdOp = new ViewdefOperation(get_sciEntityKey());
		List vdefsForAttr = vdOp.getViewdefsFollowingAttributeId(attrib.getId());
		Iterator vdefAttrI = vdefsForAttr.iterator();
		while (vdefAttrI.hasNext()) {
			ViewDefinition vdef = (ViewDefinition) vdefAttrI.next();
			List vdefs = vdOp.getViewdefsForViewIdOrdered(vdef.getViewId());
			String attrId = vdef.getFollowsAttributeId();
			int i = 0;
			int levels = vdefs.size();
			// After the loop, i is the first level whose follows-attribute id equals attrId, or
			// levels when none matches; every level checked must carry a non-null
			// follows-attribute id for the equals call.
			for (; i < levels; i++) {
				ViewDefinition curViewdef = (ViewDefinition) vdefs.get(i);
				String curAttrId = curViewdef.getFollowsAttributeId();
				if (curAttrId.equals(attrId)) {
					break;
				}
			}
			// Remove the matching level and all levels before it from the view
			if (i != levels) {
				// if deleting top level, get rid of hierarchy
				if (i == (levels - 1)) {
					ViewHierarchyOperation vhOp = new ViewHierarchyOperation(get_sciEntityKey());
					vhOp.delete(vdef.getViewId());
				} else {
					// With three levels, a match at index 2 removes the whole hierarchy above,
					// while a match at index 1 deletes level 1 and then level 0 and keeps level 2.
					for (; i >= 0; i--) {
						ViewDefinition curViewdef = (ViewDefinition) vdefs.get(i);
						vdOp.delete(curViewdef);
					}
				}
			}

		}
		FilterSelectionOperation fsop = new FilterSelectionOperation(get_sciEntityKey());
		fsop.deleteFilterSelectionsForAssociatedId(attrib.getId());
	}

	public List getAllAttributes() throws Exception {
		return queryForList("getAttributeList");
	}

	/**
	 * The template id is sent both as the query parameter and under "templateid" in the property
	 * map passed with it.
	 */
	public void deleteAllForTemplateId(String tid) throws Exception {
		Map props = new HashMap();
		props.put("templateid", tid);
		delete("deleteAllForTemplate", tid, props);
	}

	public void collectDumpStringsForTemplate(Template template, List ans, DumpOptions dumpOpts) throws Exception {
		Iterator etypes = getAttributesForTemplateId(template.getId()).iterator();
		collectDumpStrings(etypes, ans, dumpOpts);
	}

	protected Map getNameScopeRule(LabeledEntity labeled) {
		Map props = new HashMap();
		Attribute attr = (Attribute) labeled;
		props.put("elementtypeid", attr.getElementTypeId());
		return props;
	}

	public List getAttributesForTypeElementType(String typeElementTypeId) throws Exception {
		return queryForList("getAttributesForTypeElementType", typeElementTypeId);
	}

	public void deleteAllForTypeElementTypeId(String etid) throws Exception {
		Map props = new HashMap();
		props.put("typeelementtypeid", etid);
		delete("deleteAllForTypeElementType", etid, props);
	}

	public void deleteAllForElementTypeId(String etid) throws Exception {
		Map props = new HashMap();
		props.put("elementtypeid", etid);
		delete("deleteAllForElementType", etid, props);
	}

	protected String getDefaultCultureId(LabeledEntity labeledEntity) throws Exception {
		Attribute attrib = (Attribute) labeledEntity;
		return getDefaultCultureForTemplateId(attrib.getTemplateId());
	}

	public String getSecObjType() {
		return "SPMTemplate";
	}

	public String getSecObjId(Map props) {
		return (String) props.get("templateid");
	}

	/**
	 * Maps the requested SQL action for the security check: SELECT gives null, INSERT and DELETE
	 * in any letter case are reported as UPDATE, and any other action passes through unchanged.
	 */
	public String getSqlAction(String sqlAction) {
		if (sqlAction.equalsIgnoreCase("SELECT")) {
			return null;
		}

		if (sqlAction.equalsIgnoreCase("INSERT") || sqlAction.equalsIgnoreCase("DELETE")) {
			return "UPDATE";
		}

		return sqlAction;
	}

	public String getSecOwnerId(Map props) {
		return null;
	}

	public boolean isTableSecured() {
		return true;
	}
}
