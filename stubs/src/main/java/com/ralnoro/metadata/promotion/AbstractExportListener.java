// Stand-in for the maker platform class com.ralnoro.metadata.promotion.AbstractExportListener (members the project calls only).
package com.ralnoro.metadata.promotion;

public class AbstractExportListener extends com.ralnoro.metadata.promotion.ExportListener {
    public AbstractExportListener() { }
    public AbstractExportListener(com.ralnoro.metadata.logical.TransportableTypeInterface a0) { }
}
