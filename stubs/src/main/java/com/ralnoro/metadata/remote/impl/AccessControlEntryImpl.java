// Stand-in for the maker's remote metadata API: the client's object of type AccessControlEntry.
package com.ralnoro.metadata.remote.impl;

public class AccessControlEntryImpl extends com.ralnoro.metadata.remote.AccessControlEntry {
}
