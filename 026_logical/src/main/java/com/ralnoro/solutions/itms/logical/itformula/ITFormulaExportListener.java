/*
 * Export listener for ITFormula objects: the transportable type is kept by AbstractExportListener,
 * and createExportItem returns an ITFormulaExportItem built from the given name, id and type.
 */
package com.ralnoro.solutions.itms.logical.itformula;

import com.ralnoro.metadata.logical.TransportableTypeInterface;
import com.ralnoro.metadata.promotion.AbstractExportListener;
import com.ralnoro.metadata.promotion.ExportItemInterface;

public class ITFormulaExportListener extends AbstractExportListener {

  public ITFormulaExportListener(TransportableTypeInterface type) {
    super(type);
  }

  public ExportItemInterface createExportItem(String name, String id, TransportableTypeInterface type) {
    return new ITFormulaExportItem(name, id, type);
  }

}
