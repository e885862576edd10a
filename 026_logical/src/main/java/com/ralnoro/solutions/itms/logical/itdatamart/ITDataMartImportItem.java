/*
 * Import counterpart of ITDataMartExportItem; it adds nothing to DefaultImportItem and passes
 * name, id and type straight to it.
 */
package com.ralnoro.solutions.itms.logical.itdatamart;

import com.ralnoro.metadata.logical.TransportableTypeInterface;
import com.ralnoro.metadata.promotion.DefaultImportItem;

public class ITDataMartImportItem
        extends DefaultImportItem
{
    public ITDataMartImportItem(String name, String id, TransportableTypeInterface type)
    {
        super(name, id, type);
    }

}
