package com.ralnoro.solutions.itms.logical.itreportdefinition;

import com.ralnoro.metadata.logical.TransportableTypeInterface;
import com.ralnoro.metadata.promotion.DefaultImportItem;

/**
 * Item that retains state about ITReportDefinitionLogicalObjects that are being imported.
 */
public class ITReportDefinitionImportItem extends DefaultImportItem {

	public ITReportDefinitionImportItem(String name, String fqid, TransportableTypeInterface type) {
		// Adds no state; it only gives imported report definitions their own item type.
		super(name, fqid, type);
	}
}
