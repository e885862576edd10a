// Stand-in for the maker's web context sharing: the URL of a page of another web application with back-link parameters.
package com.ralnoro.webapp.contextsharing;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.rmi.RemoteException;
import java.util.List;

import com.ralnoro.services.session.SessionContextInterface;

public class WebappContextParams {
    private final SessionContextInterface session;
    private final String url;
    private List backUrls;
    private List backLabels;
    private List backDescriptions;

    public WebappContextParams(SessionContextInterface session, String url) {
        this.session = session;
        this.url = url;
    }

    public void setParamRequestBackurlList(List urls) throws RemoteException { backUrls = urls; }
    public void setParamRequestBacklabelList(List labels) throws RemoteException { backLabels = labels; }
    public void setParamRequestBackdescriptionList(List descriptions) throws RemoteException { backDescriptions = descriptions; }

    /** The URL with the back links as request parameters. */
    public String getURL() throws RemoteException {
        StringBuilder s = new StringBuilder(url);
        append(s, "backurl", backUrls);
        append(s, "backlabel", backLabels);
        append(s, "backdescription", backDescriptions);
        return s.toString();
    }

    private static void append(StringBuilder s, String name, List values) {
        if (values == null)
            return;
        try {
            for (Object v : values)
                s.append(s.indexOf("?") < 0 ? '?' : '&').append(name).append('=').append(URLEncoder.encode(String.valueOf(v), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
