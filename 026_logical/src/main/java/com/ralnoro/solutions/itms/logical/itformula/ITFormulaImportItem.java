/*
 * Import item for ITFormula objects; it passes name, id and type unchanged to DefaultImportItem
 * and adds no behaviour.
 */
package com.ralnoro.solutions.itms.logical.itformula;

import com.ralnoro.metadata.logical.TransportableTypeInterface;
import com.ralnoro.metadata.promotion.DefaultImportItem;

public class ITFormulaImportItem extends DefaultImportItem {
  public ITFormulaImportItem(String name, String id, TransportableTypeInterface type) {
    super(name, id, type);
  }

}
