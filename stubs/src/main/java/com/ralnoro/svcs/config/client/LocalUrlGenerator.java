// Stand-in for the platform's URL generator (also the web framework's): every component is a web app of that name on one configured server.
package com.ralnoro.svcs.config.client;

public class LocalUrlGenerator implements UrlGeneratorInterface, com.ralnoro.framework.config.UrlGeneratorInterface
{
    private String serverUrl = "http://localhost";

    /** The server's URL, such as http://localhost:8080. */
    public void setServerUrl(String serverUrl)
    {
        this.serverUrl = serverUrl;
    }

    private java.util.Map<String, String> rootUrls = new java.util.HashMap<String, String>();

    /** The root URLs of the components that are not served under their own name. */
    public void setRootUrls(java.util.Map<String, String> rootUrls)
    {
        this.rootUrls = rootUrls;
    }

    public String getRootExternalUrl(String component)
    {
        return rootUrls.containsKey(component) ? rootUrls.get(component) : serverUrl + "/" + component;
    }

    public String generateUrl(String component, String path, java.util.Properties parameters)
    {
        return UrlGeneratorInterface.super.generateUrl(component, path, parameters);
    }
}
