// Stand-in for the maker platform class com.ralnoro.metadata.promotion.MetadataPromotionException (members the project calls only).
package com.ralnoro.metadata.promotion;

public class MetadataPromotionException extends java.lang.RuntimeException {
    public MetadataPromotionException() { }
}
