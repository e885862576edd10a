/*
 * Declares helpers for publishing over WebDAV. One resolves a DAV resource for a parent and path
 * on an HTTP server for a given user context; the other returns a server's URL.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.services.information.metadata.HttpServerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.webdav.DAVResourceInterface;

public interface PublishHelper
{

   public abstract DAVResourceInterface ensureDavPath(UserContextInterface userContext, HttpServerInterface server,
         String parent, String path) throws Exception;

   public abstract String getServerUrl(HttpServerInterface srv) throws Exception;

}
