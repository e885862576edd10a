/*
 * Gives, for one data item of a job flow instance, either a WebDAV URL or a ready-to-run LIBNAME
 * statement pointing at it. Both are built from the request's scheme, host and port plus a path
 * from IrmWebdavServlet. Both handlers resolve the caller with updateUserInfo, and lookup failures
 * become 404 responses.
 */
package com.ralnoro.solutions.risk.irm.server.rest;

import com.ralnoro.solutions.risk.irm.server.membership.UserInfo;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmWebdavServlet;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/*")
public class WebDavController extends BaseController {

    /**
     * Returns a single LIBNAME statement as text for the given instance and data keys.
     */
    @ApiOperation(value = "Get WebDAV libname", notes = "Returns the WebDAV libname")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK"), @ApiResponse(code = 404, message = "Not found") })
    @RequestMapping(value = "jobflow/instances/{instance}/webdavlibname/data/{data}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseEntity<?> getWebDavLibname(@PathVariable("instance") long instanceKey, @PathVariable("data") long dataKey, HttpServletRequest request) {
        // If no servlet instance exists, the lookup below throws NullPointerException inside the
        // try, which is answered with 404.
        IrmWebdavServlet webDavObj = IrmWebdavServlet.getInstance();
        try {
            UserInfo userInfo = updateUserInfo(request, false /* no Auth-Cookie */);
            String domain = userInfo.getDomain();
            String userId = userInfo.getId();

            // Turn "id@domain" into "domain/id", except for the saspw domain
              int idx = userId.indexOf('@');
              if( idx > 0 ){
                  String domainName = userId.substring(idx+1);
                  String id = userId.substring(0,idx);
                  if( !"saspw".equalsIgnoreCase(domainName)){
                      userId = domainName + '/' + id;
                  }
              }

            String path = webDavObj.getWebdavLibPathForNodeData(instanceKey, dataKey, userInfo);
            String url = request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort() + path;
            StringBuffer sb = new StringBuffer("LIBNAME ");

            // The last path segment becomes the library name. An i of 0 or less means no '/' or
            // only a leading one, so the request ends with 404.
            int i = path.lastIndexOf('/');
            if (i <= 0) {
                throw new RuntimeException("Unexpected context path for data: " + path);
            }
            String lib = path.substring(i + 1);
            sb.append(lib).append(" \"").append(url).append("\" WEBDAV ACCESS=READONLY AUTHDOMAIN='").append(domain).append("' USER='").append(userId).append("';");

            return new ResponseEntity<>(sb.toString(), HttpStatus.OK);
        }
        catch (Exception exception) {
            return newResponseEntity(exception, HttpStatus.NOT_FOUND);
        }
    }

    @ApiOperation(value = "Get node WebDAV URL", notes = "Returns the node WebDAV URL")
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK"), @ApiResponse(code = 404, message = "Not found") })
    @RequestMapping(value = "jobflow/instances/{instance}/webdavurl/data/{data}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseEntity<?> getNodeWebDavUrl(@ApiParam(value="Job flow instance key", required=true) @PathVariable("instance") long instanceKey
                                            , @ApiParam(value="Node data key", required=true) @PathVariable("data") long dataKey
                                            , HttpServletRequest request) {
        String path = "";
        // The user is resolved outside the try, so a failure here is not turned into 404 like the
        // lookup below.
        UserInfo user = updateUserInfo(request, false /* no Auth-Cookie */);

        IrmWebdavServlet webDavObj = IrmWebdavServlet.getInstance();
        try {
            path = webDavObj.getWebdavURLForNodeData(instanceKey, dataKey, user);
        }
        catch (Exception exception) {
            return newResponseEntity(exception, HttpStatus.NOT_FOUND);
        }
        // Same URL form as the libname endpoint: scheme, host, explicit port, then the servlet's
        // path.
        String url = request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort() + path;
        return new ResponseEntity<>(url, HttpStatus.OK);
    }

}
