/*
 * Exposes GET endpoints that list all configuration sets or fetch one by numeric id. Each
 * delegates to the engine's configuration set service and returns the result with status 200. No
 * user information is read from the request.
 */
package com.ralnoro.solutions.risk.irm.server.rest;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.model.ConfigurationSet;

import java.util.List;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value="/*")
public class ConfigurationSetController extends BaseController {


    /**
     * Return a list of configuration sets.
     * 
     * @return all configuration sets
     */
    @io.swagger.annotations.ApiOperation(
            value = "Get configuration sets",
            notes = "Returns all configuration sets")
    @io.swagger.annotations.ApiResponses(value = {
            @io.swagger.annotations.ApiResponse(code = 200, message = "OK")})
    @RequestMapping(value="configsets", method=RequestMethod.GET)
    @ResponseBody
    public ResponseEntity<List<ConfigurationSet>> getConfigSets() {
		// No filtering by user is done; the full list from the service is returned.
		List<ConfigurationSet> list = ComputationServerEngine.getInstance().getConfigurationSetService().getConfigSets();
		return new ResponseEntity<List<ConfigurationSet>>(list, HttpStatus.OK);
    }
    
    /**
     * Return a configuration set for a given id.
     * 
     * @return the configuration set
     */
    @io.swagger.annotations.ApiOperation(
            value = "Get configuration set",
            notes = "Returns a configuration set by its id")
    @io.swagger.annotations.ApiResponses(value = {
            @io.swagger.annotations.ApiResponse(code = 200, message = "OK")})
    @RequestMapping(value="configset/{configsetid}", method=RequestMethod.GET)
    @ResponseBody
    public ResponseEntity<ConfigurationSet> getEntity(@PathVariable("configsetid") long configsetid) {
		// The id is bound from the path as a long, and whatever the service returns is sent with
		// status 200.
		ConfigurationSet configSet = ComputationServerEngine.getInstance().getConfigurationSetService().getConfigSet(configsetid);
		return new ResponseEntity<ConfigurationSet>(configSet, HttpStatus.OK);
    }
    
}
