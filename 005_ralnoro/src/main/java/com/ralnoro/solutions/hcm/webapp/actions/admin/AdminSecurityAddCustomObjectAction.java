/*
 * Saves the custom-object rows posted from the security screen. It parses the posted row count and
 * caps it at a limit read from the resource bundle. It then checks each posted object id against
 * the ActionDTO list held in the session. Unknown ids become new objects, and known ids named in
 * "UpdatedObject" are renamed. Both lists go to the broker in one call. The messages shown depend
 * on whether anything needed saving and whether the broker's count matches. Every path forwards to
 * "security".
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminSecurityBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.authorization.model.ActionDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebSecurityUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AdminSecurityAddCustomObjectAction extends HCMBaseAction {
	
	
	private static LoggerInterface logger = HcmCoreUtil.getLogger(AdminSecurityAddCustomObjectAction.class.getName());
	
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws HCMCoreException {
		int rows = 0;
		// NumRows is copied to the session before parsing, so even a value that fails to parse is
		// kept there.
		String numRows = request.getParameter("NumRows");
		Messages message = VisualsHelper.getMessages(request);
		Locale locale = HcmWebUtil.getHCMLocale(request);
		// Setting numRows to session
		request.getSession().setAttribute("NumRows", numRows);
		try{
		 // A missing parameter also lands in the catch, because Integer.parseInt(null) throws
		 // NumberFormatException. The request then forwards with only an info message and nothing
		 // is saved.
		 rows = Integer.parseInt(numRows);
		}catch(NumberFormatException ex){
			logger.error("NumRows parameter should be numeric....current NumRows="+numRows);
			message.addInfo(RB
					.getString("Admin.Security.Custom.UpdatedFailed.txt",locale));
			return StrutsHelper.forward(mapping, "security");
		}
		logger.debug("Rows to be persisted = "+rows);
		List actionList = (List) request.getSession().getAttribute("ACTIONS_LIST");
		// If the session holds no ACTIONS_LIST, the map is empty and every non-blank posted id is
		// treated as new.
		Map objMap = getCustomObjMap(actionList);
		boolean isDatabaseUpdateRequired = false;
		boolean isUpdateFailed = false;
		String maxModulesSupportedStr = RB
				.getString("Admin.Security.Custom.MaxCustomModulesSupported.txt",locale);
		// The limit comes from bundle text. A non-numeric value throws NumberFormatException,
		// which is not caught here.
		int maxModulesSupported = Integer.valueOf(maxModulesSupportedStr);
		
		List<ActionDTO> objectsToBeAdded = getObjectsToAdded(objMap,request, locale, maxModulesSupported, rows);
		//update the modified objects ids
		List<ActionDTO> objectsToBeUpdated = getObjectsToBeUpdated(objMap,request, locale);
		int countOfPersistableObjects = objectsToBeAdded.size() + objectsToBeUpdated.size();
		if(countOfPersistableObjects > 0){
			isDatabaseUpdateRequired = true;
			int persistedObjectsCount = AdminSecurityBroker.updateCustomObjects(objectsToBeUpdated, objectsToBeAdded);
			// The broker must report one persisted object per DTO sent. For example, 2 adds plus 1
			// update expect 3, and a return of 2 marks the save as failed.
			if(persistedObjectsCount != countOfPersistableObjects){
				isUpdateFailed = true;
			}
		}
 		// Rows past the limit were never read. For example, rows=12 with a limit of 10 saves at
 		// most rows 1 to 10 and shows this warning.
 		if(rows > maxModulesSupported

				){
 			    // Show a message
			message.addWarning(RB
					.formatString(
							"Admin.Security.Custom.MaxCustomModulesExceeded.txt",locale, maxModulesSupportedStr
									));
 			// isUpdateFailed is only set when an update was attempted, so this reduces to "no
 			// failure". The security tree is not cleaned in this over-limit branch.
 			if ((!isDatabaseUpdateRequired)||(isDatabaseUpdateRequired && !isUpdateFailed)) {
	 			message.addInfo(RB.formatString(
	 					 "Admin.Security.Custom.SaveConfirmationWithMaxExceeded.txt"
	 					 													,locale,maxModulesSupportedStr 
	 					 								));
 			}
		}else{
			if ((!isDatabaseUpdateRequired)||(isDatabaseUpdateRequired && !isUpdateFailed)) {
				message.addInfo(RB
						.getString("Admin.Security.Custom.SaveConfirmation.txt",
								locale));
				HCMWebSecurityUtil.cleanSecurityTree(request);
			}
		}
 		// The error is added on top of any over-limit warning already queued.
 		if (isUpdateFailed) {
 			// Show a message
					message.addError(RB
						.getString("Admin.Security.Custom.UpdatedFailed.txt",locale));
		}
		return StrutsHelper.forward(mapping, "security");
	}

	/**
	 * Entries are keyed by action id. If an id appears twice in the list, the later DTO replaces
	 * the earlier one.
	 */
	private Map getCustomObjMap(List list) {
		Map map = new HashMap();
		if(list != null){
			for (int i=0 ; i<list.size();i++) {
				ActionDTO actionDTO = (ActionDTO) list.get(i);
				map.put(actionDTO.getActionId(), actionDTO);
			}
		}
		return map;
	}
	
	private List<ActionDTO> getObjectsToAdded(Map map, HttpServletRequest request, Locale locale,int maxModulesSupported, int totalNumberofRows){
		List<ActionDTO> tobeAddedDTOList = new ArrayList<ActionDTO>();
		int selectedModuleId = -1;
		//get the module id from request, falling back to the session
		String  moduleId = request.getParameter("moduleid");
		if(moduleId==null){
			moduleId = (String) request.getSession().getAttribute("moduleid");
		}
		// The module id comes from the request, or from the session if the request lacks it. If
		// neither holds a number, NumberFormatException propagates.
		selectedModuleId = Integer.parseInt(moduleId);
		int rowsToTraverse = totalNumberofRows>maxModulesSupported?maxModulesSupported:totalNumberofRows;
		logger.debug("Total number of rows to traverse = "+rowsToTraverse);
		// Form fields are numbered from 1 (ObjectId1, ObjectName1, …), so the loop is 1-based and
		// inclusive.
		for (int i = 1; i <= rowsToTraverse; i++) {
			String objectId = request.getParameter("ObjectId" + i);
			String objectName = request.getParameter("ObjectName" + i);
			// check if objectId is present in the map, if not then add
			if(objectId != null && !"".equals(objectId) && !map.containsKey(objectId)){
				logger.debug("objectId = "+objectId +", objectName = "+objectName
						+" is being added as a custom object");
				ActionDTO dto = new ActionDTO();
				dto.setActionId(objectId);
				dto.setActionName(objectName);
				dto.setActionDesc(objectName);
				dto.setModule(selectedModuleId);
				dto.setImage("Folder.gif");
				tobeAddedDTOList.add(dto);
			}
		}
		return tobeAddedDTOList;
	}

	private List<ActionDTO> getObjectsToBeUpdated(Map map, HttpServletRequest request, Locale locale){
		// Each value is a field name such as "ObjectId3", not an object id. The id is read from
		// that field below.
		String [] updatedObjects = request.getParameterValues("UpdatedObject");
		List<ActionDTO> tobeUpdatedDTOList = new ArrayList<ActionDTO>();
		
		VisualsHelper.getMessages(request);
		if(updatedObjects != null){
			int updatedObjectsLen = updatedObjects.length;
			// update the object names
			for(int i=0 ; i <updatedObjectsLen ;i++){
				String objIdText = updatedObjects[i];
				String objId = request.getParameter(objIdText);
				ActionDTO dto = (ActionDTO)map.get(objId);
				// DTOs from the map are the same instances held in the session list, so renaming
				// them changes the session copy too. The contains check keeps a DTO from being
				// queued twice.
				if(dto != null && !tobeUpdatedDTOList.contains(dto)){
					// The row suffix pairs the id field with its name field. For example,
					// "ObjectId3" gives "3" and then "ObjectName3".
					String customObjetNumberStr = objIdText.substring("ObjectId".length());
					String objNameText = "ObjectName"+customObjetNumberStr;
					String objName = request.getParameter(objNameText);
					dto.setActionName(objName);
					dto.setActionDesc(objName);
					tobeUpdatedDTOList.add(dto);
					logger.debug("objectId = "+objId +", objectName = "+objName
							+" curent object is being updated");
				}
			}
		}
		return tobeUpdatedDTOList;
	}
	
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		return new RequestTypeDTO(
				HCMObjectSecurityKey.AdminSecurityConstants.OLS_ADD_CUSTOM_OBJECTS
						.toString());
	}

}
