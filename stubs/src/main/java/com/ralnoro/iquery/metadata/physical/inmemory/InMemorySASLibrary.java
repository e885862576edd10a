// Stand-in for the platform's com.ralnoro.iquery.metadata.physical.inmemory.InMemorySASLibrary (iquery.metadata.physical.inmemory): only the members this program calls.
package com.ralnoro.iquery.metadata.physical.inmemory;

import java.util.List;
import com.ralnoro.iquery.metadata.physical.Table;

/**
 * Every method throws here; the platform's library answers these calls.
 */
public class InMemorySASLibrary {
    public void validate() {
        throw new UnsupportedOperationException("No information-map server is available: validate is refused");
    }
    public List<String> getTableLabels() {
        throw new UnsupportedOperationException("No information-map server is available: getTableLabels is refused");
    }
    public Table getTableWithLabel(String label) {
        throw new UnsupportedOperationException("No information-map server is available: getTableWithLabel is refused");
    }
}
