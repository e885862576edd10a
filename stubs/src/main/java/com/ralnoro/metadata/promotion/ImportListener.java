// Stand-in for the maker platform class com.ralnoro.metadata.promotion.ImportListener (members the project calls only).
package com.ralnoro.metadata.promotion;

public class ImportListener {
    public ImportListener() { }
}
