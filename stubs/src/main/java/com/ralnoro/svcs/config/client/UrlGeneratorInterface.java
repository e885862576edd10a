// Stand-in for the platform's URL generator of the platform.
package com.ralnoro.svcs.config.client;

public interface UrlGeneratorInterface
{
    String getRootExternalUrl(String component);
}
