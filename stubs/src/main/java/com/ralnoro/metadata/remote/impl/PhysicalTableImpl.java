// Stand-in for the maker's remote metadata API: the client's object of type PhysicalTable.
package com.ralnoro.metadata.remote.impl;

public class PhysicalTableImpl extends com.ralnoro.metadata.remote.PhysicalTable {
}
