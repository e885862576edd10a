package com.ralnoro.storage.olap;

/**
 * Stores the unformatted cell cache tunable properties
 */
class UnformattedCellCacheProperties extends CellCacheProperties
{
}
