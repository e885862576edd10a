// Stand-in for the risk platform's bundle loader: finds a code bundle by its id.
package com.ralnoro.risk.common.mva;

public interface BundleLoader {
    SasCodeBundle loadBundle(String bundleId) throws Exception;
}
