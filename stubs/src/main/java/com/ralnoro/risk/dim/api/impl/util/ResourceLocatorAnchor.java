// Stand-in for the risk environment API's anchor of resource lookups: resources are found beside its class.
package com.ralnoro.risk.dim.api.impl.util;

public class ResourceLocatorAnchor {
}
