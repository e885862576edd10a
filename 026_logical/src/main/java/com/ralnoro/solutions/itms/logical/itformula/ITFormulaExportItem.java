/*
 * Export item for ITFormula objects; it passes name, id and type unchanged to DefaultExportItem
 * and adds no behaviour.
 */
package com.ralnoro.solutions.itms.logical.itformula;

import com.ralnoro.metadata.logical.TransportableTypeInterface;
import com.ralnoro.metadata.promotion.DefaultExportItem;

public class ITFormulaExportItem extends DefaultExportItem {
  public ITFormulaExportItem(String name, String id, TransportableTypeInterface type) {
    super(name, id, type);
  }

}
