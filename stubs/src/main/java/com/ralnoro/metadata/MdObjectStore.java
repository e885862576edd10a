// Stand-in for the maker's metadata object store: the objects created in it until they are written or it is disposed.
package com.ralnoro.metadata;

import java.util.ArrayList;
import java.util.List;

public class MdObjectStore {
    final List<CMetadata> objects = new ArrayList<>();
    private boolean disposed;

    public void dispose() {
        objects.clear();
        disposed = true;
    }

    void add(CMetadata object) {
        if (disposed) {
            throw new IllegalStateException("object store already disposed");
        }
        objects.add(object);
    }
}
