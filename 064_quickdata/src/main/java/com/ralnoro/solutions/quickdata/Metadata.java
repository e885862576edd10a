/*
 * Answers questions about a document's metadata by loading a MetadataModel once per document and
 * caching it: its data source, label, key attributes, search and summary columns, and categories.
 * Every public getter goes through getModel, which checks a per-instance map before calling
 * MetadataXML, so each Metadata instance keeps its own cache for its lifetime.
 */
package com.ralnoro.solutions.quickdata;

import com.ralnoro.solutions.quickdata.util.ProfileAttributeModel;
import com.ralnoro.solutions.quickdata.util.QuickDataException;

import java.util.HashMap;

public class Metadata {
	private static final String RB_KEY = "Metadata.";
	private static final String loggingContext = Metadata.class.getName();

	/**
	 * Maps a documentID to its loaded MetadataModel; _getNewInstance fills it in, and getModel
	 * recreates it if it is null.
	 */
	HashMap cache = null;
	private Metadata() {
	}

	/**
	 * This is the only way to build an instance, since the constructor is private; each call
	 * returns a new object with an empty cache, so caches are not shared between instances.
	 */
	public static final Metadata _getNewInstance() {
		Metadata pdm = new Metadata();
		pdm.cache = new HashMap();
		return pdm;
	}

	/**
	 * The cache key is the documentID alone, so once a document is loaded, later calls for the
	 * same documentID with a different entityKey get the cached model. A null result from
	 * MetadataXML is not stored, so the load is tried again on the next call.
	 */
	private MetadataModel getModel(String entityKey, String documentID) throws QuickDataException {
		MetadataModel model = null;
		if(cache == null)
		{
			cache = new HashMap();
		}
		else
		{
			model = (MetadataModel) cache.get(documentID);
		}

		if(model == null)
		{
	                 model = MetadataXML.getMetadata(entityKey,documentID);
			if(model != null) cache.put(documentID, model);
		}
		return model;
	}

	public String getDatasourceName(String entityKey, String documentID) throws QuickDataException {
		MetadataModel model = getModel(entityKey, documentID);
		String datasrcName = model.getDataSourceName();
		return datasrcName;
	}

	public String getLabel(String entityKey, String documentID) throws QuickDataException {
		MetadataModel model = getModel(entityKey, documentID);
		String label = model.getLabel();
		return label;
	}

	public ProfileAttributeModel getUniqueKeyAttribute(String entityKey, String documentID) throws QuickDataException {
		MetadataModel model = getModel(entityKey, documentID);
		ProfileAttributeModel attrInfo = model.getKeyAttribute();
		return attrInfo;
	}

	public ProfileAttributeModel getIdentifierAttribute(String entityKey, String documentID) throws QuickDataException {
		MetadataModel model = getModel(entityKey, documentID);
		ProfileAttributeModel attrInfo = model.getIdentifierAttribute();
		return attrInfo;
	}

	public ProfileAttributeModel getSummaryTableLinkAttribute(String entityKey, String documentID) throws QuickDataException {
		MetadataModel model = getModel(entityKey, documentID);
		ProfileAttributeModel attrInfo = model.getLinkAttribute();
		String attrName = null;
		if (attrInfo != null) {
			attrName = attrInfo.getName();
		}
		// Falls back to the unique key attribute when there is no link attribute or its name is
		// null or empty.
		if(attrName == null || (!(attrName.length() > 0))) {
			attrInfo = getUniqueKeyAttribute(entityKey, documentID);
		}
		return attrInfo;
	}

	public ProfileAttributeModel[] getSearchAttributes(String entityKey, String documentID) throws QuickDataException
	{
		MetadataModel model = getModel(entityKey, documentID);
		ProfileAttributeModel[] attributesInfo = model.getSearchAttributes();
		return attributesInfo;
	}

	public ProfileAttributeModel[] getSummaryTableAttributes(String entityKey, String documentID) throws QuickDataException
	{
		MetadataModel model = getModel(entityKey, documentID);
		ProfileAttributeModel[] attributesInfo = model.getSummaryTableAttributes();
		return attributesInfo;
	}

	public AttributeModel[] getHeaderAttributes(String entityKey, String documentID) throws QuickDataException
	{
		MetadataModel model = getModel(entityKey, documentID);
		AttributeModel[] attributesInfo = model.getHeaderAttributes();
		return attributesInfo;
	}

	public CategoryModel[] getCategories(String entityKey, String documentID) throws QuickDataException
	{
		MetadataModel model = getModel(entityKey, documentID);
		CategoryModel[] categoriesInfo = model.getCategories();
		return categoriesInfo;
	}

	/**
	 * Scans the categories in order and returns the attributes of the first one whose name equals
	 * categoryName, or null when none matches.
	 */
	public AttributeModel[] getAttributesByCategoryName(String entityKey, String documentID, String categoryName) throws QuickDataException
	{
      AttributeModel[] attributesInfo = null;
      CategoryModel[] cmodelArray = getCategories(entityKey, documentID);
      for(int i=0; i<cmodelArray.length; i++) {
        CategoryModel cmodel = cmodelArray[i];
        String name = cmodel.getName();
        if(name.equals(categoryName)) {
          attributesInfo = cmodel.getAttributes();
          break;
        }
      }
      return attributesInfo;
	}

	public DataModel[] getAdditionalTables(String entityKey, String documentID) throws QuickDataException {
		MetadataModel model = getModel(entityKey, documentID);
		DataModel[] tablesInfo = model.getAdditionalTables();
		return tablesInfo;
	}
}
