/*
 * Connects IT report definitions to export: the listener hands its transportable type to its base,
 * and its factory method turns each exported name, fqid and type into an
 * ITReportDefinitionExportItem.
 */
package com.ralnoro.solutions.itms.logical.itreportdefinition;

import com.ralnoro.metadata.logical.TransportableTypeInterface;
import com.ralnoro.metadata.promotion.AbstractExportListener;
import com.ralnoro.metadata.promotion.ExportItemInterface;

/**
 * Listener that creates ITReportDefinitionExportItems when exporting a file.
 */
public class ITReportDefinitionExportListener extends AbstractExportListener {

	public ITReportDefinitionExportListener(TransportableTypeInterface type) {
		super(type);
	}

	public ExportItemInterface createExportItem(String name, String fqid, TransportableTypeInterface type) {
		return new ITReportDefinitionExportItem(name, fqid, type);
	}

}
