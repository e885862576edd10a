/*
 * Plugs data-mart export into the generic export listener by overriding createExportItem. Each
 * item it creates is an ITDataMartExportItem, whose getRelatedObjects collects the contents of the
 * data mart's folder.
 */
package com.ralnoro.solutions.itms.logical.itdatamart;

import com.ralnoro.metadata.logical.TransportableTypeInterface;
import com.ralnoro.metadata.promotion.AbstractExportListener;
import com.ralnoro.metadata.promotion.ExportItemInterface;

public class ITDataMartExportListener
        extends AbstractExportListener
{
    public ITDataMartExportListener(TransportableTypeInterface typeInterface)
    {
        super(typeInterface);
    }

    /**
     * @see com.ralnoro.metadata.promotion.AbstractExportListener#createExportItem(java.lang.String,
     *      java.lang.String,
     *      com.ralnoro.metadata.logical.TransportableTypeInterface)
     */
    public ExportItemInterface createExportItem(String name, String id, TransportableTypeInterface type)
    {
        return new ITDataMartExportItem(name, id, type);
    }


}
