package com.ralnoro.solutions.itms.logical.ittemplatetable;

import com.ralnoro.metadata.logical.TransportableTypeInterface;
import com.ralnoro.metadata.promotion.DefaultImportItem;

/**
 * This is the package's implementation of an import item for a ITTemplateTableType.
 * 
 **/
public class ITTemplateTableImportItem extends DefaultImportItem {
	/**
	 * Construct a new ITTemplateTableImportItem.
	 * 
	 * @param objectName
	 *            the foundation name of the object.
	 * @param objectId
	 *            the id of the object.
	 * @param objectType
	 *            the foundation type.
	 **/
	public ITTemplateTableImportItem(String objectName, String objectId, TransportableTypeInterface objectType) {
		// Adds nothing to DefaultImportItem; only the class differs, so imported items of this
		// type can be told apart.
		super(objectName, objectId, objectType);
	}
}
