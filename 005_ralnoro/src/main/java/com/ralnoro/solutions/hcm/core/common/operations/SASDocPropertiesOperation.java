/*
 * Stores, reads and deletes document property rows, keyed by document id, through the inherited
 * SqlTableOperation helpers. Each public method builds a one-entry column-to-value map and passes
 * it to the base class as lookup or delete criteria. getProperties turns a SASDocProperty into
 * column values for the base class. decode does the reverse for each row read, covering id, name,
 * description, creator and the property XML.
 */
package com.ralnoro.solutions.hcm.core.common.operations;

import com.ralnoro.solutions.hcm.core.common.domain.SASDocProperty;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants.SASDocPropertiesConstants;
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
 * Document Properties and returning them in the Domain Objects
 * 
 */
public class SASDocPropertiesOperation extends SqlTableOperation<SASDocProperty> {
	public SASDocPropertiesOperation() {
		super(SASDocPropertiesConstants.SAS_DOC_PROPERTIES.toString());
	}

	public SASDocProperty getContentDocument(String docId) throws HCMCoreException {
		Map<String, String> map = new HashMap<String, String>();
		map.put(SASDocPropertiesConstants.DOC_ID.toString(), docId);
		// Matches on the document id, the single key column named in getKeyFields.
		SASDocProperty sasDocProperty = this.getPersistentObjectFor(map);
		return sasDocProperty;
	}

	public void deleteAll(String documentName) throws HCMCoreException {
		Map<String, String> where = new HashMap<String, String>();

		where.put(SASDocPropertiesConstants.DOC_NM.toString(), documentName);
		// Deletes by document name rather than id, so unlike deleteDocumentByDocumentId the
		// criteria can match several documents that share one name.
		this.deleteUsing(where);
	}

	public void deleteDocumentByDocumentId(String docId) throws HCMCoreException {
		Map<String, String> where = new HashMap<String, String>();

		where.put(SASDocPropertiesConstants.DOC_ID.toString(), docId);
		// Deletes by document id, the key column, so the criteria name a single document.
		this.deleteUsing(where);
	}

	@Override
	protected List<String> getAttributes() {
		List<String> attributes = new ArrayList<String>();
		return attributes;
	}

	@Override
	protected List<String> getKeyFields() {
		List<String> keyFields = new ArrayList<String>();
		keyFields.add(SASDocPropertiesConstants.DOC_ID.toString());
		return keyFields;
	}

	@Override
	protected Map<String, String> getProperties(SASDocProperty sasDocProperty) {
		Map<String, String> props = new HashMap<String, String>();
		props.put(SASDocPropertiesConstants.DOC_ID.toString(), sasDocProperty.getDocId());
		props.put(SASDocPropertiesConstants.DOC_NM.toString(), sasDocProperty.getDocName());
		props.put(SASDocPropertiesConstants.DOC_DESC.toString(), sasDocProperty.getDocDescription());
		props.put(SASDocPropertiesConstants.CREATED_BY.toString(), sasDocProperty.getCreatedBy());
		// The property XML goes into the map as one string value, like the other columns.
		props.put(SASDocPropertiesConstants.PROPERTY_XML.toString(), sasDocProperty.getPropertyXML());
		return props;
	}

	@Override
	protected SASDocProperty decode(ResultSet rs) throws HCMCoreException {
		SASDocProperty sasDocProperty = new SASDocProperty();
		String docId = null;
		String propertyXML = null;
		String docName = null;
		String docDesc = null;
		String createdBy = null;

		// All five columns are read into locals first; the setters below run only after every read
		// has succeeded, because a SQLException leaves through the throw.
		try {
			docId = rs.getString(SASDocPropertiesConstants.DOC_ID.toString());
			propertyXML = rs.getString(SASDocPropertiesConstants.PROPERTY_XML.toString());
			docName = rs.getString(SASDocPropertiesConstants.DOC_NM.toString());
			docDesc = rs.getString(SASDocPropertiesConstants.DOC_DESC.toString());
			createdBy = rs.getString(SASDocPropertiesConstants.CREATED_BY.toString());

		} catch (SQLException e) {
			// The SQLException is wrapped together with the method name, so callers see a single
			// exception type.
			throw new HCMCoreException("SQLException SASDocPropertiesOperation.decode()", e);
		}

		sasDocProperty.setDocId(docId);
		sasDocProperty.setDocName(docName);
		sasDocProperty.setDocDescription(docDesc);
		sasDocProperty.setCreatedBy(createdBy);
		sasDocProperty.setPropertyXML(propertyXML);

		return sasDocProperty;
	}

}
