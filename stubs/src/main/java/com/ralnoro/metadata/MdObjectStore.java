// Stand-in for the maker's metadata object store: the objects created in it until it is disposed.
package com.ralnoro.metadata;

import java.util.ArrayList;
import java.util.List;

public class MdObjectStore {
    final List<CMetadata> objects = new ArrayList<>();

    public void dispose() {
        objects.clear();
    }
}
