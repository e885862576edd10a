/*
 * Reads, lists and deletes template rows through the inherited SqlTableOperation helpers, with the
 * template id as the key column. Public methods build column-to-value maps of string criteria.
 * Lookups get decoded SASTemplate objects back, while deletes pass their map to deleteUsing.
 * getProperties and decode translate between a SASTemplate and its columns: the int id and the
 * is-default flag become text on the way out and ints on the way back in.
 */
package com.ralnoro.solutions.hcm.core.common.operations;

import com.ralnoro.solutions.hcm.core.common.domain.SASTemplate;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants.SASTemplatesConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is the operations module which is responsible for reading data from the database related to 
 * SAS templates and returning them in the Domain Objects
 * 
 */

public class SASTemplatesOperation extends SqlTableOperation<SASTemplate> {
	public SASTemplatesOperation() {
		super(SASTemplatesConstants.SAS_TEMPLATES.toString());
	}

	public SASTemplate getSASTemplate(String templateId) throws HCMCoreException {
		Map<String, String> map = new HashMap<String, String>();
		map.put(SASTemplatesConstants.TEMPLATE_ID.toString(), templateId);
		// Looks up a template by the single key column listed in getKeyFields.
		SASTemplate sasTemplates = this.getPersistentObjectFor(map);
		return sasTemplates;
	}

	
	public List<SASTemplate> getTemplateListOfType(String templateType) throws HCMCoreException {
		Map<String, String> where = new HashMap<String, String>();
		Map<String, String> order = new HashMap<String, String>();
		where.put(SASTemplatesConstants.TEMPLATE_TYPE.toString(), templateType);
		order.put(SASTemplatesConstants.TEMPLATE_NAME.toString(), "");
		// Uses the three-argument queryUsing form: the where criteria first, a fresh empty map
		// second, and third the order map keyed by the template-name column.
		List<SASTemplate> templateList = this.queryUsing(where, new HashMap<String, String>(),
				order);
		return templateList;
	}

	public List<SASTemplate> defaultTemplateOfType(String templateType) throws HCMCoreException {
		Map<String, String> where = new HashMap<String, String>();

		where.put(SASTemplatesConstants.TEMPLATE_TYPE.toString(), templateType);
		where.put(SASTemplatesConstants.TEMPLATE_IS_DEFAULT.toString(), "1");
		List<SASTemplate> templateList = this.queryUsing(where);
		return templateList;
	}

	public void deleteTemplate(String templateId) throws HCMCoreException {
		Map<String, String> props = new HashMap<String, String>();
		props.put(SASTemplatesConstants.TEMPLATE_ID.toString(), templateId);
		// Deletes by id alone, while the overload below also puts file name and type into the
		// criteria.
		this.deleteUsing(props);
	}

	public void deleteTemplate(String templateFileName, String templateType, String templateId)
			throws HCMCoreException {
		Map<String, String> props = new HashMap<String, String>();
		props.put(SASTemplatesConstants.TEMPLATE_FILE.toString(), templateFileName);
		props.put(SASTemplatesConstants.TEMPLATE_TYPE.toString(), templateType);
		props.put(SASTemplatesConstants.TEMPLATE_ID.toString(), templateId);
		// All three columns go into one criteria map, so the delete is narrowed to rows that match
		// on file name, type and id together.
		this.deleteUsing(props);
	}
	
	public void deleteAll() throws HCMCoreException {
		// An empty criteria map is passed, so no column value restricts the delete.
		this.deleteUsing(new HashMap<String, String>());
	}

	@Override
	protected List<String> getAttributes() {
		List<String> attributes = new ArrayList<String>();

		return attributes;
	}

	@Override
	protected List<String> getKeyFields() {
		List<String> keyFields = new ArrayList<String>();
		keyFields.add(SASTemplatesConstants.TEMPLATE_ID.toString());
		return keyFields;
	}

	@Override
	protected Map<String, String> getProperties(SASTemplate sasTemplates) {
		// key value pair of what we would be passsing to the DB.
		Map<String, String> props = new HashMap<String, String>();
		// The int id becomes text by concatenation; for example, 42 becomes "42".
		props.put(SASTemplatesConstants.TEMPLATE_ID.toString(), sasTemplates.getTemplateId() + "");
		props.put(SASTemplatesConstants.TEMPLATE_NAME.toString(), sasTemplates.getTemplateName());
		props.put(SASTemplatesConstants.TEMPLATE_DESCRIPTION.toString(), sasTemplates.getTemplateDescription());
		props.put(SASTemplatesConstants.TEMPLATE_FILE.toString(), sasTemplates.getFileName());
		// The is-default flag is turned into text the same way, so 1 becomes "1", which is the
		// value defaultTemplateOfType matches on.
		props.put(SASTemplatesConstants.TEMPLATE_IS_DEFAULT.toString(), sasTemplates.getIsDefault() + "");
		props.put(SASTemplatesConstants.TEMPLATE_TYPE.toString(), sasTemplates.getTemplateType());
		return props;
	}

	@Override
	protected SASTemplate decode(ResultSet rs) throws HCMCoreException {
		SASTemplate sasTemplates = new SASTemplate();
		try {
			sasTemplates.setTemplateId(rs.getInt(SASTemplatesConstants.TEMPLATE_ID.toString()));
			sasTemplates.setTemplateName(rs.getString(SASTemplatesConstants.TEMPLATE_NAME.toString()));
			sasTemplates.setTemplateDescription(rs.getString(SASTemplatesConstants.TEMPLATE_DESCRIPTION.toString()));
			// The is-default flag is read back as an int, undoing the text form written by
			// getProperties.
			sasTemplates.setIsDefault(rs.getInt(SASTemplatesConstants.TEMPLATE_IS_DEFAULT.toString()));
			sasTemplates.setFileName(rs.getString(SASTemplatesConstants.TEMPLATE_FILE.toString()));
			sasTemplates.setTemplateType(rs.getString(SASTemplatesConstants.TEMPLATE_TYPE.toString()));

		} catch (SQLException ex) {
			// A SQLException from any column read is wrapped in HCMCoreException.
			throw new HCMCoreException("", ex);
		}
		return sasTemplates;
	}

}
