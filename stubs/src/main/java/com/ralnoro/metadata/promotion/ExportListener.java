// Stand-in for the maker platform class com.ralnoro.metadata.promotion.ExportListener (members the project calls only).
package com.ralnoro.metadata.promotion;

public class ExportListener {
    public ExportListener() { }
}
