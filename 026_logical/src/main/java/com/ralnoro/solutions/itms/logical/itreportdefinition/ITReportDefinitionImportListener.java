/*
 * Connects IT report definitions to import: the listener hands its transportable type to its base,
 * and its factory method turns each imported name, fqid and type into an
 * ITReportDefinitionImportItem.
 */
package com.ralnoro.solutions.itms.logical.itreportdefinition;

import com.ralnoro.metadata.logical.TransportableTypeInterface;
import com.ralnoro.metadata.promotion.AbstractImportListener;
import com.ralnoro.metadata.promotion.ImportItemInterface;

/**
 * Listener that creates ITReportDefinitionImportItems when importing a file.
 */
public class ITReportDefinitionImportListener extends AbstractImportListener {

	public ITReportDefinitionImportListener(TransportableTypeInterface type) {
		super(type);
	}

	public ImportItemInterface createImportItem(String name, String fqid, TransportableTypeInterface type) {
		return new ITReportDefinitionImportItem(name, fqid, type);
	}

}
