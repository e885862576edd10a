/*
 * Export item for template-table objects; it keeps all DefaultExportItem behaviour and only
 * forwards the name, id and type.
 */
package com.ralnoro.solutions.itms.logical.ittemplatetable;

import com.ralnoro.metadata.logical.TransportableTypeInterface;
import com.ralnoro.metadata.promotion.DefaultExportItem;

public class ITTemplateTableExportItem extends DefaultExportItem {
	public ITTemplateTableExportItem(String name, String id, TransportableTypeInterface objectType) {
		super(name, id, objectType);
	}
}
