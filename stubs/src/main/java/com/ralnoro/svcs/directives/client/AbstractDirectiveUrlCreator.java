// Stand-in for the platform's web application directives: the URL of a named directive, ready for parameters.
package com.ralnoro.svcs.directives.client;

public abstract class AbstractDirectiveUrlCreator {
    /** Base of the directive URLs; the stand-in serves them from this host. */
    private static String base = "/directives/";

    protected abstract String getDirectiveName();

    public String getUrl() {
        return base + getDirectiveName() + "?";
    }
}
