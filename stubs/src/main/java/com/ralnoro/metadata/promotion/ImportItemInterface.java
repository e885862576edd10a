// Stand-in for the maker platform class com.ralnoro.metadata.promotion.ImportItemInterface (members the project calls only).
package com.ralnoro.metadata.promotion;

public interface ImportItemInterface {
}
