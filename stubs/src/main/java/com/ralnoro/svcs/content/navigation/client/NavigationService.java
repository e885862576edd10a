// Stand-in for the platform content navigation service.
package com.ralnoro.svcs.content.navigation.client;

public interface NavigationService {
    NavigationNode getObjectByPath(String path, long typeMask) throws Exception;
}
