// Stand-in for the platform's com.ralnoro.iquery.metadata.physical.oma.OMATable (iquery.metadata.physical.oma): only the members this program calls.
package com.ralnoro.iquery.metadata.physical.oma;

import java.util.List;
import com.ralnoro.iquery.metadata.physical.AccessPath;

public class OMATable {
    public List<AccessPath> getAccessPaths() {
        throw new UnsupportedOperationException("No information-map server is available: getAccessPaths is refused");
    }
}
