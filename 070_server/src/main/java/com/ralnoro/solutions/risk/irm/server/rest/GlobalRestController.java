/*
 * Serves API metadata under apiMeta/ as constant strings, with no service calls and no state. Both
 * handlers always answer 200.
 */
package com.ralnoro.solutions.risk.irm.server.rest;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/*")
public class GlobalRestController extends BaseController {

	@ApiOperation(value = "Get current API version",
		notes = "Returns the current API version")
	@ApiResponses(value = {@ApiResponse(code = 200, message = "OK")})
	@RequestMapping(method = RequestMethod.GET, value = "apiMeta/version")
	public @ResponseBody
			ResponseEntity<String> getApiVersion() {
		// The version is the hard-coded literal "1", so changing the reported version means
		// editing this string.
		return new ResponseEntity<String>("1", HttpStatus.OK);
	}

	/**
	 * hidden = true keeps this endpoint out of the generated Swagger documentation, though it
	 * still answers requests.
	 */
	@ApiOperation(value = "Get API versions", hidden = true)
	@RequestMapping(method = RequestMethod.GET, value = "apiMeta/versions")
	public @ResponseBody
			ResponseEntity<String> getApiVersions() {
		return new ResponseEntity<String>("TODO !", HttpStatus.OK);
	}
}
