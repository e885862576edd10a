// Stand-in for the maker's web context sharing: the URL of a page of another web application with the session's key, request and back-link parameters.
package com.ralnoro.webapp.contextsharing;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.rmi.RemoteException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.ralnoro.services.session.SessionContextInterface;

public class WebappContextParams {
    private final SessionContextInterface session;
    private final String url;
    private List backUrls;
    private List backLabels;
    private List backDescriptions;
    private final Map<String, Object> requestParams = new LinkedHashMap<String, Object>();

    public WebappContextParams(SessionContextInterface session, String url) {
        this.session = session;
        this.url = url;
    }

    public void setParamRequestBackurlList(List urls) throws RemoteException { backUrls = urls; }
    public void setParamRequestBacklabelList(List labels) throws RemoteException { backLabels = labels; }
    public void setParamRequestBackdescriptionList(List descriptions) throws RemoteException { backDescriptions = descriptions; }

    public void setParamRequestType(String value) { requestParams.put("saspfs_request_type", value); }
    public void setParamRequestAction(String value) { requestParams.put("saspfs_request_action", value); }
    public void setParamRequestSource(String value) { requestParams.put("saspfs_request_source", value); }
    public void setParamRequestAuthDomain(String value) { requestParams.put("saspfs_request_authdomain", value); }
    public void setParamRequestPathUrl(String value) { requestParams.put("saspfs_request_path_url", value); }
    public void setParamRequestLogoffurl(String value) { requestParams.put("saspfs_request_logoffurl", value); }

    /** The request parameters the URL carries (a caller may add its own). */
    public Map<String, Object> getRequestParams() { return requestParams; }

    /** The URL with the session's key, the request parameters and the back links. */
    public String getURL() throws RemoteException {
        StringBuilder s = new StringBuilder(url);
        if (session != null)
            append(s, "saspfs_sessionid", java.util.Collections.singletonList(session.getEntityKey()));
        for (Map.Entry<String, Object> e : requestParams.entrySet())
            append(s, e.getKey(), java.util.Collections.singletonList(e.getValue()));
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
