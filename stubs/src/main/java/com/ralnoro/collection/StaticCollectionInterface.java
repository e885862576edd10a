// Stand-in for the platform's com.ralnoro.collection.StaticCollectionInterface (a read-only collection).
package com.ralnoro.collection;

import java.util.Enumeration;

/**
 * A collection whose items can be enumerated.
 */
public interface StaticCollectionInterface {
    Enumeration getItems();
}
