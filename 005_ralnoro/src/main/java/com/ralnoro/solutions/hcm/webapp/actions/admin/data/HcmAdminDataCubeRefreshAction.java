/*
 * Runs one admin command (VIEW, IMAP, REFRESH or REBUILD) against the cube record named by the
 * "cubeid" request parameter. For VIEW or IMAP on a cube that has no metadata id, the cube's macro
 * code is submitted first. REFRESH and REBUILD check the base table, save the cube and measure
 * permissions, submit SAS code that deletes and recreates the cube, then stamp the build date and
 * reapply the saved permissions. IMAP builds an information map, and VIEW redirects to a content
 * launch URL. Unless an unexpected exception escapes, the request then goes to the cubes page with
 * the admin menus selected. getAction maps the same command values to security keys.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASCubes;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmSASCubeOperation;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.sasexecution.SASLogDTO;
import com.ralnoro.solutions.hcm.core.sasexecution.SASLogReader;
import com.ralnoro.solutions.hcm.core.security.access.CubeAccessControl;
import com.ralnoro.solutions.hcm.core.security.access.MeasureAccessControl;
import com.ralnoro.solutions.hcm.core.security.access.model.PermissionsViewTO;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMCrossApplicationUtility;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMTreeModelUtility;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action whose services are injected through the setters below. The configuration service
 * is held statically, so the most recent setter call applies to every instance.
 */
public class HcmAdminDataCubeRefreshAction extends HCMBaseAction {

	/**
	 * Supplies the session context, which gives the user for the metadata search and is passed to
	 * the URL builders for VIEW.
	 */
	private WebappServicesFacadeInterface ServicesDelegate;
	private InformationServiceInterface infoService;
	/**
	 * Static although it is set through an instance setter, so all instances share one value.
	 */
	private static ConfigurationServiceInterface configService;
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(HcmAdminDataCubeRefreshAction.class.getName());

	public void setServicesDelegate(WebappServicesFacadeInterface s) {
		this.ServicesDelegate = s;
	}

	public void setInformationService(InformationServiceInterface i) {
		this.infoService = i;
	}

	public void setConfigurationService(ConfigurationServiceInterface c) {
		configService = c;
	}

	/**
	 * No command runs unless "command", "cubeid" and "cubename" are all present, but the cubes
	 * page is still rendered. Outcomes are reported through the request's Messages, not through
	 * the return value.
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws HCMCoreException {
		ActionForward af = null;
		String cubeId = request.getParameter("cubeid");
		String cubeName = request.getParameter("cubename");
		String command = request.getParameter("command");
		Messages messages = VisualsHelper.getMessages(request);

		HttpSession session = request.getSession();
		SessionContextInterface sci = null;
		try {
			sci = this.ServicesDelegate.getSessionContext(request);
			if(command != null && cubeId != null && cubeName != null){
				String metaId = null;
				String cubeMacroCode=null;
				// First lookup. It only decides whether VIEW or IMAP must build the cube before
				// going on.
				HcmSASCubes hcmSASCube = new HcmSASCubeOperation().getHcmCube(cubeId);
				boolean executeFlag = true;
				if(hcmSASCube !=null){
					metaId = hcmSASCube.getMetadataId();
					cubeMacroCode = hcmSASCube.getMacroCode();

					// Applies only when the cube has no metadata id. An empty macro code then
					// blocks the command, and otherwise the code is submitted with the DELETE
					// delete type.
					if(("VIEW".equalsIgnoreCase(command)||"IMAP".equalsIgnoreCase(command)) 
							&& (metaId==null || "".equals(metaId))){
						if(cubeMacroCode==null || "".equals(cubeMacroCode)){
							executeFlag =false;
						}
						else{
							StringBuilder sasCubeCode = new StringBuilder();
							sasCubeCode.append(hcmSASCube.getMacroCode());
							int returnCode = 0;
							returnCode = submitCubeCode(request, sasCubeCode,hcmSASCube.getCubeName(),true);
							// Status 1 or 2 from the SAS log counts as failure and stops the
							// command. Any other status, such as 0, lets it continue.
							if (returnCode == 1 || returnCode == 2) {
								logger.debug("Some erros in submitting sas code in cube Refresh");
								executeFlag=false;
							} 
						}
					}
				}

				// Reads the cube again after any submission above. metaId and cubeMacroCode are
				// overwritten from this copy, and this copy drives the rest of the method.
				HcmSASCubes hcmSASCubes = new HcmSASCubeOperation().getHcmCube(cubeId);
				StringBuilder sasCode= new StringBuilder();
				if(hcmSASCubes !=null){
					metaId = hcmSASCubes.getMetadataId();
					cubeMacroCode = hcmSASCubes.getMacroCode();
					// An empty macro code stops every command, including VIEW, for this cube.
					if(cubeMacroCode==null || "".equals(cubeMacroCode)){
						executeFlag =false;
					}

					if(executeFlag){
						boolean isTableExist =false;
						boolean isTableAuthorized = false;
						// Only REFRESH and REBUILD check the table. For IMAP and VIEW both flags
						// stay false, which is harmless because those commands take their own
						// branches before the flags are tested.
						if("REFRESH".equalsIgnoreCase(command)||"REBUILD".equalsIgnoreCase(command)){
							String tableName = hcmSASCubes.getBaseTableName();						

							logger.debug("Table Name ="+tableName);
							isTableExist = HcmWebUtil.isTableExist(tableName);
							// A missing table only adds an error and does not stop the method. The
							// authorization lookup still runs, and the flag test further down then
							// skips the submission.
							if(!isTableExist){
								logger.debug("Source Table "+tableName+" of Cube "+hcmSASCubes.getCubeName()+" does not exist");										
								messages.addError(RB.formatString("Admin.CubeImap.Table.notexist.error.msg.fmt", HcmWebUtil.getHCMLocale(request), tableName,hcmSASCubes.getCubeName()));
							}

							logger.debug("Source Table "+tableName+" of Cube "+hcmSASCubes.getCubeName()+" exists");
							isTableAuthorized =HcmWebUtil.isTableAuthorized(session,tableName);

							if(isTableExist&&!isTableAuthorized){
								logger.debug("Source Table "+tableName+" of Cube "+hcmSASCubes.getCubeName()+" is not authorized");
								messages.addError(RB.formatString("Admin.CubeImap.Table.notauthorized.error.msg.fmt", HcmWebUtil.getHCMLocale(request), tableName,hcmSASCubes.getCubeName()));
							}

							logger.debug("Source Table "+tableName+" of Cube "+hcmSASCubes.getCubeName()+" is authorized");
						}
						// Builds the macro from the credentials, the library macro and a %hcmcubrf
						// call. For cube "hr_cube" it ends in "%hcmcubrf(cube=HR_CUBE);", and the
						// map is named "hr_cube_MAP".
						if(command.equalsIgnoreCase("IMAP")){
							//build information map for cube
							StringBuilder macro = new StringBuilder();
							String credentials = HcmWebUtil.getSubmissionCredentials();
							macro.append(credentials);
							macro.append("%hcmlibol;");
							macro.append("%hcmcubrf(cube=").append(hcmSASCubes.getCubeName().toUpperCase()).append(");");


							int returnCode = 0;
							if(hcmSASCubes !=null){
								returnCode =HCMWebDataUtil.buildInfoMapForCube(hcmSASCubes.getCubeName(),hcmSASCubes.getCubeDesc(),hcmSASCubes.getCubeName()+'_'+"MAP",request,macro.toString());
							}
							// Same status convention as the cube submission: 1 or 2 gives an error
							// message, and any other status gives a success message.
							if (returnCode == 1 || returnCode == 2) { 
								messages.addError(RB.formatString("Admin.CubeImap.error.msg.fmt.txt", HcmWebUtil.getHCMLocale(request), cubeName)); 
							} 
							else {
								messages.addInfo(RB.formatString("Admin.CubeImap.success.msg.fmt.txt", HcmWebUtil.getHCMLocale(request), cubeName)); 
							}
						}

						else{
							//view,refresh,rebuild of cube

							SecurityDTO securityDTO =(SecurityDTO) session.getAttribute("HCMSecurityDTO");

							// Permissions are read before submission because the submitted code
							// deletes the cube. The saved objects are written back once the
							// rebuild succeeds.
							CubeAccessControl cas = new CubeAccessControl();
							cas.setValidateUpdate(false);
							PermissionsViewTO pvto=null;

							MeasureAccessControl mac = new MeasureAccessControl();
							mac.setValidateUpdate(false);
							String [] dbMeasures = new String[0];

							if(hcmSASCubes.getMeasureStats()!=null){
								// Measures are stored space-separated, so "SUM AVG" gives
								// ["SUM","AVG"]. A double space would yield an empty entry.
								dbMeasures=hcmSASCubes.getMeasureStats().split(" ");
							}

							Map <String,PermissionsViewTO> measureToMap = null;
							String repos = ConfigurationUtility.getPropertyValue("HCMRepos");
							// A failure here is only logged. Whatever stayed null (pvto,
							// measureToMap or both) is then skipped when permissions are
							// reapplied.
							try{
								pvto = cas.getPermissions(hcmSASCubes.getCubeName(), repos, securityDTO);
								List<String> measureList = new ArrayList<String>();

								for(String measure: dbMeasures){
									measureList.add(measure);
								}
								measureToMap = mac.getPermissions(hcmSASCubes.getCubeName(),measureList,repos, securityDTO);
							}catch(Exception ex){
								logger.debug("Exception while retriving permissions of cube :"+hcmSASCubes.getCubeName(),ex );
							}

							boolean submitFlag = true;
							// Stays true for REBUILD, which selects the DELETE delete type.
							// REFRESH sets it to false, which selects DELETE_PHYSICAL.
							boolean rebuildCube = true;

							if("VIEW".equalsIgnoreCase(command)){
								//view cube
								if(metaId!=null && metaId.length() > 0){
									// Searches the information service by object ID for the cube's
									// metadata id.
									com.ralnoro.services.information.Filter filter = new com.ralnoro.services.information.Filter("ID",0, metaId);
									UserContextInterface user = sci.getUserContext();
									List<MetadataInterface> contentObjects = this.infoService.search(user, filter);
									if(contentObjects == null || contentObjects.isEmpty()){
										messages.addError(RB.get("hcm.admin.imap.error.no.metaid.txt",
												HcmWebUtil.getHCMLocale(request)));
									}
									else{
									// Only the first match is used. Its path, prefixed with the
									// SBIP root, identifies the content to open.
									MetadataInterface mi = contentObjects.get(0);
									PathUrl path = mi.getPathUrl();
									String sbip = HCMTreeModelUtility.SBIPROOT + path.getAbsolutePath();

									HCMCrossApplicationUtility hcmCA = new HCMCrossApplicationUtility();
									hcmCA.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASHCM"));
									hcmCA.setEntryPoint("HcmAdmin.do?defaultSelectedNodeId=cubes");
									// The launch URL is built with an entry point of the admin
									// page's cubes node. The browser is redirected there, yet the
									// method still goes on to set the forward below.
									String url = HCMCrossApplicationUtility.getContentLaunchUrl(sci, this.configService, null, sbip, hcmCA.getApplicationURLWithoutContext(sci, this.configService, request),request); 
									//Redirect to the url 
									response.sendRedirect(url); 		
									}
								}
								else{
									//no metadata id present...
									messages.addError(RB.get("hcm.admin.imap.error.no.metaid.txt",
											HcmWebUtil.getHCMLocale(request)));
								}
								// VIEW never submits SAS code, whether or not the redirect
								// happened.
								submitFlag =false;
							}

							else if(isTableExist&&isTableAuthorized){
								if("REFRESH".equalsIgnoreCase(command)){
									//Refresh cube
									rebuildCube = false;
									sasCode.append(hcmSASCubes.getMacroCode());
								}
								else if("REBUILD".equalsIgnoreCase(command)){
									//Rebuild cube
									sasCode.append(hcmSASCubes.getMacroCode());
								}
							}
							else{
								// Any other case, such as a missing or unauthorized table, submits
								// nothing. The error added earlier explains why.
								submitFlag =false;
							}
							if(submitFlag){
								try {
									int returnCode = 0;
									// The delete type follows rebuildCube: REBUILD passes true
									// (DELETE) and REFRESH passes false (DELETE_PHYSICAL).
									returnCode = submitCubeCode(request, sasCode,hcmSASCube.getCubeName(),rebuildCube);
									if (returnCode == 1 || returnCode == 2) {
										logger.debug("Some erros in submitting sas code in cube Refresh");
										if(rebuildCube){
											messages.addError(RB.formatString("Admin.RebuildCube.error.msg.fmt.txt", HcmWebUtil.getHCMLocale(request), cubeName)); 
										}
										else{
											messages.addError(RB.formatString("Admin.RefreshCube.error.msg.fmt.txt", HcmWebUtil.getHCMLocale(request), cubeName)); 
										}
									} 
									else { 
										// Re-reads the cube, sets its build date to the current
										// time as a java.sql.Date and persists the record.
										hcmSASCubes = new HcmSASCubeOperation().getHcmCube(cubeId);
										hcmSASCubes.setBuildDate(new Date((new java.util.Date().getTime())));
										AdminDataBroker.updateCube(hcmSASCubes);
										if(rebuildCube){
											messages.addInfo(RB.formatString("Admin.RebuildCube.success.msg.fmt.txt", HcmWebUtil.getHCMLocale(request), cubeName)); 
										}
										else{
											messages.addInfo(RB.formatString("Admin.RefreshCube.success.msg.fmt.txt", HcmWebUtil.getHCMLocale(request), cubeName)); 
										}
										// Restores the permissions saved before the delete.
										// Failures here are only logged, and the success message
										// has already been added.
										try{
											if(pvto!=null){
												cas.updatePermissions(hcmSASCubes.getCubeName(),repos, securityDTO, pvto);
											}
											if(measureToMap!=null){
												mac.updatePermissions(hcmSASCubes.getCubeName(), repos, securityDTO, measureToMap);
											}
										}catch(Exception ex){
											logger.debug("Exception while updating security permission on cube"+hcmSASCubes.getCubeName() , ex);

										}
									}
								} catch (HCMCoreException hce) {
									logger.debug("Exception while creating cube"+hcmSASCubes.getCubeName() , hce);
								}   

							}


						}



					}				
				}


			}		

		} catch (ServiceException e) {
			logger.debug("ServiceException in HcmAdminDataCubeRefreshAction", e);
		} catch (SASServicesException e) {
			logger.debug("SASServicesException in HcmAdminDataCubeRefreshAction", e);
		} catch (RemoteException e) {
			logger.debug("RemoteException in HcmAdminDataCubeRefreshAction", e);
		} catch (IOException e) {
			logger.debug("IOException in HcmAdminDataCubeRefreshAction", e);
		}

		// Drops the session's cached cube table model before the cubes page is shown.
		session.removeAttribute("cubetablemodel");	
		af = StrutsHelper.forward(mapping, "return");
		request.setAttribute("content", "/HcmAdminCubes.jsp");
		HCMMenuHelper.setMenus("HCMAdminMenu", "SecondaryMenuData", request);
		HCMMenuHelper.setSelectedMenus("HCMAdminMenu", "data", request);
		// Falls back to the dialog forward when the mapping has no "return" forward.
		if (af == null) {
			af = StrutsHelper.forwardDialog(mapping, request);
		}
		return af;

	}

	/**
	 * Maps each command to the security key checked for the request, ignoring case. A missing or
	 * unknown command returns the unsecured action id.
	 */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		String command = request.getParameter("command");
		if("IMAP".equalsIgnoreCase(command)){
			return new RequestTypeDTO(HCMObjectSecurityKey.AdminCubeConstants.HCM_ADMIN_DATA_CUBE_CREATE_IMAP.toString());
		}
		else if("VIEW".equalsIgnoreCase(command)){
			return new RequestTypeDTO(HCMObjectSecurityKey.AdminCubeConstants.HCM_ADMIN_DATA_CUBE_VIEW.toString());
		}
		else if("REFRESH".equalsIgnoreCase(command)){
			return new RequestTypeDTO(HCMObjectSecurityKey.AdminCubeConstants.HCM_ADMIN_DATA_CUBE_REFRESH.toString());
		}
		else if("REBUILD".equalsIgnoreCase(command)){
			return new RequestTypeDTO(HCMObjectSecurityKey.AdminCubeConstants.HCM_ADMIN_DATA_CUBE_REBUILD.toString());
		}
		return new RequestTypeDTO("ALLOW_UNSECURED_OLS_ACTION_ID");


	}

	/**
	 * Assembles the program in this order: library macro, prebuild, credentials, protocol, delete
	 * type, cube delete, then the caller's code. The delete type must be set before the delete
	 * step because that step refers to &cube_delete_type. Waits for the run and returns the status
	 * from the SAS log.
	 */
	private int submitCubeCode(HttpServletRequest request, StringBuilder sasCode, String cubeName, boolean deleteType){
		StringBuilder finalSasCode = new StringBuilder();

		String credentials = HcmWebUtil.getSubmissionCredentials();

		finalSasCode.append("%hcmlibol;");
		finalSasCode.append("%prebuild;");
		finalSasCode.append(credentials);
		finalSasCode.append("%let protocol=BRIDGE;");

		// true gives DELETE and false gives DELETE_PHYSICAL.
		if(deleteType){
			finalSasCode.append("%let cube_delete_type=DELETE;");
		}

		else{
			finalSasCode.append("%let cube_delete_type=DELETE_PHYSICAL;");
		}

		finalSasCode.append(generateSASCodeForDelete(cubeName)); //delete olap cube
		finalSasCode.append(sasCode);

		SASLogReader reader = HcmWebUtil.submitSASCodeAsyncWithWait(finalSasCode.toString(), request);
		SASLogDTO dto = reader.getSASLogDTO();
		return dto.getStatus();
	}

	/**
	 * For cube "HR" this returns "proc olap  cube=HR &cube_delete_type; metasvr host="&metaserver"
	 * port=&metaport repository=&metaRepository olap_server="&HRschema"; run;". The macro
	 * variables are resolved by SAS when the program runs.
	 */
	private String generateSASCodeForDelete(String cubeName){
		StringBuilder sasCode = new  StringBuilder();
		sasCode.append("proc olap  cube=").append(cubeName).append(" &cube_delete_type;");
		sasCode.append(" metasvr host=\"&metaserver\"");
		sasCode.append(" port=&metaport repository=&metaRepository");
		sasCode.append(" olap_server=\"&HRschema\";");
		sasCode.append(" run;");
		return sasCode.toString();
	}

}
