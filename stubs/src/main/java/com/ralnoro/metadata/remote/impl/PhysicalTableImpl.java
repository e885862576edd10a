// Stand-in for the maker's remote metadata API: the client's object of type PhysicalTable.
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.PhysicalTable;

public interface PhysicalTableImpl extends PhysicalTable {
}
