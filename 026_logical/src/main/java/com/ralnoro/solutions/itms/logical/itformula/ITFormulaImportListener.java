/*
 * Import listener for ITFormula objects: the transportable type is kept by AbstractImportListener,
 * and createImportItem returns an ITFormulaImportItem built from the given name, id and type.
 */
package com.ralnoro.solutions.itms.logical.itformula;

import com.ralnoro.metadata.logical.TransportableTypeInterface;
import com.ralnoro.metadata.promotion.AbstractImportListener;
import com.ralnoro.metadata.promotion.ImportItemInterface;

public class ITFormulaImportListener extends AbstractImportListener {

  public ITFormulaImportListener(TransportableTypeInterface type) {
    super(type);
  }

  public ImportItemInterface createImportItem(String name, String id, TransportableTypeInterface type) {
    return new ITFormulaImportItem(name, id, type);
  }

}
