// Stand-in for the maker's remote metadata API: the client's object of type AccessControlEntry.
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.AccessControlEntry;

public interface AccessControlEntryImpl extends AccessControlEntry {
}
