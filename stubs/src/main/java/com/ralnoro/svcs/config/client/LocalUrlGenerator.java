// Stand-in for the platform's URL generator: every component is a web app of that name on one configured server.
package com.ralnoro.svcs.config.client;

public class LocalUrlGenerator implements UrlGeneratorInterface
{
    private String serverUrl = "http://localhost";

    /** The server's URL, such as http://localhost:8080. */
    public void setServerUrl(String serverUrl)
    {
        this.serverUrl = serverUrl;
    }

    public String getRootExternalUrl(String component)
    {
        return serverUrl + "/" + component;
    }
}
