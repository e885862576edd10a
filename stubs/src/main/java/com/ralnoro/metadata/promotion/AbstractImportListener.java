// Stand-in for the maker platform class com.ralnoro.metadata.promotion.AbstractImportListener (members the project calls only).
package com.ralnoro.metadata.promotion;

public class AbstractImportListener extends com.ralnoro.metadata.promotion.ImportListener {
    public AbstractImportListener() { }
    public AbstractImportListener(com.ralnoro.metadata.logical.TransportableTypeInterface a0) { }
}
