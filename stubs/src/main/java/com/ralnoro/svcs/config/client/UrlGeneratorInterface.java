// Stand-in for the platform's URL generator of the platform.
package com.ralnoro.svcs.config.client;

public interface UrlGeneratorInterface
{
    String getRootExternalUrl(String component);

    /** The root URL of the component's web application. */
    default String getRootUrl(String component) {
        return getRootExternalUrl(component);
    }

    /** The URL of the path in the component's web application, with the parameters as its query. */
    default String generateUrl(String component, String path, java.util.Properties parameters) {
        StringBuilder url = new StringBuilder(getRootUrl(component));
        if (path != null) {
            url.append(path.startsWith("/") ? "" : "/").append(path);
        }
        char sep = '?';
        if (parameters != null) {
            for (String name : parameters.stringPropertyNames()) {
                url.append(sep).append(name).append('=').append(parameters.getProperty(name));
                sep = '&';
            }
        }
        return url.toString();
    }
}
