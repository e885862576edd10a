// Stand-in for the WebSphere admin client (no WebSphere server here).
package com.ibm.websphere.management;

public interface AdminClient {
}
