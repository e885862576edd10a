/*
 * Exposes GET endpoints for business entities and their roles, delegating each lookup to the
 * engine's entity service and wrapping the result in a 200 response. The entity list is fetched
 * for the caller's user name, which is obtained by first refreshing the user info from the
 * request.
 */
package com.ralnoro.solutions.risk.irm.server.rest;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.membership.UserInfo;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntity;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntityRole;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value="/*")
public class BusinessEntityController extends BaseController {

    /**
     * Declared to produce both plain JSON and the entity-specific media type, so a request
     * accepting either one matches.
     */
    @io.swagger.annotations.ApiOperation(
            value = "Get all entities",
            notes = "Returns all entities")
    @io.swagger.annotations.ApiResponses(value = {
            @io.swagger.annotations.ApiResponse(code = 200, message = "OK")})
    @RequestMapping(value="entities", method=RequestMethod.GET,
            produces = {"application/json", "application/vnd.sas.irm.entity+json"})
    @ResponseBody
    public ResponseEntity<List<BusinessEntity>> getEntities(HttpServletRequest request) {
		ComputationServerEngine.getInstance().getFileVersionService().getUserFederatedArea(false);
		// The user info is rebuilt with refresh set, so the user name passed below comes from the
		// current token.
		UserInfo info = updateUserInfo(request, true);
		List<BusinessEntity> list = ComputationServerEngine.getInstance().getEntityService().getEntities(info.getUsername());
		return new ResponseEntity<List<BusinessEntity>>(list, HttpStatus.OK);
    }
    
    @io.swagger.annotations.ApiOperation(
            value = "Get an entity",
            notes = "Returns the entity by its key")
    @io.swagger.annotations.ApiResponses(value = {
            @io.swagger.annotations.ApiResponse(code = 200, message = "OK")})
    @RequestMapping(value="entity/{entitykey}", method=RequestMethod.GET)
    @ResponseBody
    public ResponseEntity<BusinessEntity> getEntity(@PathVariable("entitykey") long entitykey) {
		// The key is bound from the URL path, and whatever the service returns is sent back with
		// status 200.
		BusinessEntity entity = ComputationServerEngine.getInstance().getEntityService().getEntity(entitykey);
		return new ResponseEntity<BusinessEntity>(entity, HttpStatus.OK);
    }

    
    @RequestMapping(value="entityroles", method=RequestMethod.GET)
    @ResponseBody
    public ResponseEntity<List<BusinessEntityRole>> getEntityRoles() {
		// Roles are fetched without reference to the caller, so no user lookup is made here.
		List<BusinessEntityRole> list = ComputationServerEngine.getInstance().getEntityService().getEntityRoles();
		return new ResponseEntity<List<BusinessEntityRole>>(list, HttpStatus.OK);
    }

}
