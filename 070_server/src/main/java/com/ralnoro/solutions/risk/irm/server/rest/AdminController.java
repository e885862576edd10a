/*
 * Serves two GET endpoints. The first returns the caller's user data, refreshed from the
 * authentication token and marked with whether a stored password exists for the user's domain. The
 * second resolves a named directive to its owning component's root external URL. Both rely on
 * Spring-injected collaborators and on helpers inherited from the base controller.
 */
package com.ralnoro.solutions.risk.irm.server.rest;

import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.membership.UserInfo;
import com.ralnoro.solutions.risk.irm.server.rest.model.UserData;
import com.ralnoro.solutions.risk.irm.server.taskexec.UserCredentialsHelper;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.svcs.directives.client.Directive;
import com.ralnoro.svcs.directives.client.DirectiveServiceInterface;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value="/*")
public class AdminController extends BaseController {

	/**
	 * Turns the owning component of the matched directive into its root external URL.
	 */
	@Autowired
	private UrlGeneratorInterface urlGenerator;

	@Autowired
	private DirectiveServiceInterface directiveService;


	/**
	 * Get current user info.
	 *
	 * @return user info
	 */
    @RequestMapping(value="user/info", method=RequestMethod.GET)
    @ResponseBody
    public ResponseEntity<UserData> getUserData(HttpServletRequest request) {
    	// Passing true forces a rebuild of the user info instead of reusing a cached logged-in
    	// entry.
    	UserInfo info = updateUserInfo(request, true);
        UserData data = new UserData(info);

        // Any failure while reading credentials leaves the password flag unset by this method, and
        // the response is still 200.
        try {
			String userCred[] = UserCredentialsHelper.getUserCredentials(data.getDomain(), null, true);
			// The flag is true only when more than two credential values come back and the second
			// one is non-blank; for example, a three-element array with a blank second entry
			// yields false.
			if (userCred != null && userCred.length > 2 && userCred[1] != null && userCred[1].trim().length() > 0) {
				data.setPasswordInOMR(true);
			} else {
				data.setPasswordInOMR(false);
			}
        } catch (Exception e) {
        	// ignore
		}
        return new ResponseEntity<>(data, HttpStatus.OK);
    }

	/**
	 * Get SAS Studio url.
	 *
	 * @param request
	 * @return the root external url of SAS Studio
	 */
    @RequestMapping(value="url/sasstudio", method=RequestMethod.GET)
    @ResponseBody
    public ResponseEntity<?> getSASStudioUrl(HttpServletRequest request) {
        String url = "";
        List<Directive> directives = this.directiveService.find("SASStudioMidTierLogon");
        // Zero matches and several matches both count as not configured and produce a 404 that
        // carries error code 201.
        if (directives.size() != 1) {
        	return newResponseEntity(
        			new GenericServerException(201, "SAS Studio (SASStudioMidTierLogon) "
        					+ "does not appear to be configured on the server"), HttpStatus.NOT_FOUND);
        }
        url = this.urlGenerator.getRootExternalUrl(directives.get(0).getOwningComponent());
        return new ResponseEntity<>(url, HttpStatus.OK);
    }


}
