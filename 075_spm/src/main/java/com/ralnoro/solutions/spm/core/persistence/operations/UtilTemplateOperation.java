/*
 * Loads, stores and queries Template records through the helpers inherited from
 * LabeledEntityOperation, supplying id-only keys plus security and column maps. Decode only
 * attaches labels, and the label default culture is read straight from the Template object. A
 * project's default culture is resolved through its template id. Templates can be fetched by id,
 * by id list, by label, or all at once, optionally sorted.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UtilTemplateOperation extends LabeledEntityOperation implements SecurityDbFields {
	public UtilTemplateOperation(String entityKey) {
		super(entityKey, "Template");
	}

	@Override
	protected PersistentObject decode(PersistentObject po) throws Exception {
		Template template = (Template) po;
		decodeLabel(template);
		return template;
	}

	@Override
	protected Map getKeyValues(PersistentObject po) {
		Template template = (Template) po;
		HashMap values = new HashMap();
		values.put("id", template.getId());
		return values;
	}
	@Override
	protected Map getSecurityProperties(PersistentObject po) {
		Template template = (Template) po;
		Map props = new HashMap();
		props.put("id", template.getId());
		// Security properties are the id and the two security fields, without default culture or
		// the protected flag.
		props.put("SecurityOwnerId", template.getSecurityOwnerId());
		props.put("SecurityUseType", template.getSecurityUseType());
		return props;
	}
	@Override
	protected Map getProperties(PersistentObject po) {
		Template template = (Template) po;
		Map props = new HashMap();
		props.put("id", template.getId());
		props.put("defaultcultureid", template.getDefaultCultureId());
		props.put("SecurityOwnerId", template.getSecurityOwnerId());
		props.put("SecurityUseType", template.getSecurityUseType());
		// The protected flag is stored as the string "1" or "0".
		props.put("TEMPLATEPROTECTED", "" + ((template.isProtected() ? "1" : "0")));
		return props;
	}

	public String getDefaultCultureForProject(Project proj) throws Exception {
		String tid = proj.getTemplateId();
		return getDefaultCultureForTemplateId(tid);
	}
	public Template getTemplateForId(String templateId) throws Exception {
		return (Template) getPersistentObjectForId(templateId);
	}

	public List getTemplatesForIds(List ids) throws Exception {
		return getPersistentObjectsForIdList(ids);
	}
	@Override
	protected String getDefaultCultureId(LabeledEntity labeledEntity) {
		// The default culture comes from the template object itself, with no extra query.
		return ((Template) labeledEntity).getDefaultCulture();
	}
	public List getTemplatesForLabel(String cultureId, String labelText)
	throws Exception {
		// Starts from the name scope rule for a blank Template, then adds culture and label text
		// as query parameters.
		Map props = getNameScopeRule(new Template());
		props.put("cultureid", cultureId);
		props.put("DISPLAYLABEL", labelText);
		return queryForList("getTemplatesForLabel", props);
	}
	/********
	 * Returns all Templates
	 */
	public List getAllTemplates() throws Exception {
		return queryForList("getTemplateList");
	}
	/********
	 * Returns all Templates, sorted with the comparator if one is given
	 */
	public List getAllTemplates(Comparator comparator) throws Exception {
		List checkedTemplateList = getAllTemplates();
		if (null != comparator) {
			// Sorts the queried list in place; with a null comparator the list keeps the query's
			// order.
			Collections.sort(checkedTemplateList,comparator);
		}
		return checkedTemplateList;
	}
	@Override
	public String getSecObjType() {
		return "SPMTemplate";
	}

	@Override
	public boolean isTableSecured() {
		return true;
	}
}
