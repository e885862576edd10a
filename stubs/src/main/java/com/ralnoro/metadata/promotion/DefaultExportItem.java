// Stand-in for the maker platform class com.ralnoro.metadata.promotion.DefaultExportItem (members the project calls only).
package com.ralnoro.metadata.promotion;

public class DefaultExportItem implements com.ralnoro.metadata.promotion.ExportItemInterface {
    public DefaultExportItem() { }
    protected String _name, _sourceID;
    protected com.ralnoro.metadata.logical.TransportableTypeInterface _type;
    public DefaultExportItem(String name, String sourceID, com.ralnoro.metadata.logical.TransportableTypeInterface type) { _name = name; _sourceID = sourceID; _type = type; }
}
