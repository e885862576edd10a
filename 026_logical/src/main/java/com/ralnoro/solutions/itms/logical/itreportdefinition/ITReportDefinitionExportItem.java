package com.ralnoro.solutions.itms.logical.itreportdefinition;

import com.ralnoro.metadata.logical.TransportableTypeInterface;
import com.ralnoro.metadata.promotion.DefaultExportItem;

/**
 * Item that retains state about ITReportDefinitionLogicalObjects that are being exported.
 */
public class ITReportDefinitionExportItem extends DefaultExportItem {

	public ITReportDefinitionExportItem(String name, String fqid, TransportableTypeInterface type) {
		// Adds no state of its own; it only gives exported report definitions their own item type.
		super(name, fqid, type);
	}

}
