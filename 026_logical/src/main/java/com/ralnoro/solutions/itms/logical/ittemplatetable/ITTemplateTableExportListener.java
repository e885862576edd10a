package com.ralnoro.solutions.itms.logical.ittemplatetable;

import com.ralnoro.metadata.logical.TransportableTypeInterface;
import com.ralnoro.metadata.promotion.AbstractExportListener;
import com.ralnoro.metadata.promotion.ExportItemInterface;

/**
 * This class implements all the behavior of Promotion Wizard for a ITTemplateTableType
 * (including Export/AddToPackage), without doing anything special.
 * 
 **/
public class ITTemplateTableExportListener extends AbstractExportListener {
	/**
	 * Construct a new ITTemplateTableExportListener.
	 * 
	 * @param objectType
	 *            the object type to which this export listener is aligned.
	 **/
	public ITTemplateTableExportListener(TransportableTypeInterface objectType) {
		// The listener is bound to the type it is given; items it creates receive the type passed
		// to createExportItem.
		super(objectType);
	}

	/**
	 * Creates a new ITTemplateTableExportItem
	 * 
	 * @param objectName
	 *            the foundation name of the object
	 * @param objectId
	 *            the id metadata string of the object
	 * @param objectType
	 *            the object type of the object
	 * 
	 * @return An instance of a ITTemplateTableExportItem corresponding to the supplied
	 *         objectName and objectId.
	 **/
	public ExportItemInterface createExportItem(String objectName, String objectId,
			TransportableTypeInterface objectType) {
		// Every exported object of this type becomes an ITTemplateTableExportItem; the name, id
		// and type are passed on unchanged.
		ExportItemInterface item = new ITTemplateTableExportItem(objectName, objectId, objectType);
		return item;
	}
}
