package com.ralnoro.solutions.itms.logical.ittemplatetable;

import com.ralnoro.metadata.logical.TransportableTypeInterface;
import com.ralnoro.metadata.promotion.AbstractImportListener;
import com.ralnoro.metadata.promotion.ImportItemInterface;

/**
 * This class implements all the behavior of Promotion Wizard for a ITTemplateTableType
 * (including Import/AddToPackage), without doing anything special.
 * 
 **/
public class ITTemplateTableImportListener extends AbstractImportListener {
	/**
	 * Construct a new ITTemplateTableImportListener.
	 * 
	 * @param objectType
	 *            the object type to which this import listener is aligned.
	 **/
	public ITTemplateTableImportListener(TransportableTypeInterface objectType) {
		// The listener is bound to the type it is given; items it creates receive the type passed
		// to createImportItem.
		super(objectType);
	}

	/**
	 * Creates a new ITTemplateTableImportItem
	 * 
	 * @param objectName
	 *            the foundation name of the object
	 * @param objectId
	 *            the id of the object
	 * @param objectType
	 *            the object type of the object
	 * 
	 * @return An instance of a ITTemplateTableImportItem corresponding to the supplied
	 *         objectName and objectId.
	 **/
	public ImportItemInterface createImportItem(String objectName, String objectId,
			TransportableTypeInterface objectType) {
		// Every imported object of this type becomes an ITTemplateTableImportItem; the name, id
		// and type are passed on unchanged.
		ImportItemInterface item = new ITTemplateTableImportItem(objectName, objectId, objectType);
		return item;
	}
}
