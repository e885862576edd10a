package com.ralnoro.storage.olap;

/**
 * Stores the formatted cell cache tunable properties
 */
class FormattedCellCacheProperties extends CellCacheProperties
{
}
