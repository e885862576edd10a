// Stand-in for the maker's remote metadata API: the client's object of type PropertySet.
package com.ralnoro.metadata.remote.impl;

public class PropertySetImpl extends com.ralnoro.metadata.remote.PropertySet {
}
