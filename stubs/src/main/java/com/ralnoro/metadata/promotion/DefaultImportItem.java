// Stand-in for the maker platform class com.ralnoro.metadata.promotion.DefaultImportItem (members the project calls only).
package com.ralnoro.metadata.promotion;

public class DefaultImportItem implements com.ralnoro.metadata.promotion.ImportItemInterface {
    public DefaultImportItem() { }
    public DefaultImportItem(java.lang.String a0, java.lang.String a1, com.ralnoro.metadata.logical.TransportableTypeInterface a2) { }
    public java.lang.String getName() { return null; }
    public java.lang.String getTargetID() { return null; }
}
