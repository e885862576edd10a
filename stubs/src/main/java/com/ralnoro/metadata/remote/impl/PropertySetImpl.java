// Stand-in for the maker's remote metadata API: the client's object of type PropertySet.
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.PropertySet;

public interface PropertySetImpl extends PropertySet {
}
