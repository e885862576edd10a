/*
 * Builds the metadata search filter for stored documents and flattens each found document into a
 * string map for the migration classes. create44Filter selects DOCUMENT objects whose TextType
 * attribute matches the given type, and get44Properties reads the document's fixed attributes
 * under the constant keys before copying its object properties into the same map by name.
 */
package com.ralnoro.solutions.hcm.webapp.migration;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.metadata.DocumentInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.OMRProperty_Stub;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;

public class MigrationCommon {

	/**
	 * Keys under which get44Properties stores the document's fixed attributes; an object property
	 * with the same name is put later and replaces the value.
	 */
	public static final String DOCUMENT_URI = "URI";
	public static final String DOCUMENT_ID = "ID";
	public static final String DOCUMENT_DESC = "DESCRIPTION";
	public static final String DOCUMENT_METADATA_CREATED = "METADATACREATED";
	public static final String DOCUMENT_METADATA_UPDATED = "METADATAUPDATED";
	public static final String DOCUMENT_NAME = "NAME";
	public static final String DOCUMENT_TEXTROLE = "TEXTROLE";
	public static final String DOCUMENT_GUID = "GUID";
	
	
	public static Filter create44Filter(String type) {
		Filter filter = new Filter("TextType", 0, type);
		filter.setType("DOCUMENT");			
		return filter;
	}
	
	
	public static HashMap<String, String> get44Properties(MetadataInterface mi) {
		HashMap<String, String> propertyMap = new HashMap<String, String>();
		try {
			// A search result that is not a DocumentInterface throws ClassCastException, which
			// neither catch below handles, so it leaves this method.
			DocumentInterface di = (DocumentInterface)mi;
			propertyMap.put(MigrationCommon.DOCUMENT_URI, di.getURI());
			propertyMap.put(MigrationCommon.DOCUMENT_ID, di.getReposId());
			propertyMap.put(MigrationCommon.DOCUMENT_DESC, di.getDescription());
			propertyMap.put(MigrationCommon.DOCUMENT_METADATA_CREATED, di.getCreateDate().toString());
			propertyMap.put(MigrationCommon.DOCUMENT_METADATA_UPDATED, di.getModifyDate().toString());
			propertyMap.put(MigrationCommon.DOCUMENT_NAME, di.getName());
			propertyMap.put(MigrationCommon.DOCUMENT_TEXTROLE, di.getTextRole());
			propertyMap.put(MigrationCommon.DOCUMENT_GUID, di.getGUID());
			List<OMRProperty_Stub> properties = mi.getObjectProperties();
			// Later entries overwrite earlier ones, so an object property named "GUID" replaces
			// the value from getGUID().
			for (int j = 0; j < properties.size(); j++) {
				OMRProperty_Stub property = properties.get(j);
				propertyMap.put(property.getName(), property.getValue());
			}
			
			
			
			
		} catch (ServiceException e) {
			// On either failure the stack trace is printed and the map is returned holding only
			// the entries put before the failure.
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return propertyMap;
	}
	
}
