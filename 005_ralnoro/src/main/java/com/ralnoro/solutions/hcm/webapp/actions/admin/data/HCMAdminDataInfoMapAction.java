/*
 * Serves the admin page that lists information maps and runs the command chosen on it: rebuild
 * every map, or delete, refresh or view a single map. executeSpecific branches on the form
 * command. An empty command only prepares the session, while each named command works on the table
 * model stored in the session under infomaptablemodel, using a row index taken from the form.
 * After any command the table model is rebuilt and stored again. Rebuild and refresh save map
 * permissions before running SAS macros and reapply them afterwards, turning permission refusals
 * into warnings. getAction picks the security key from the same command.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.MetadataServerInterface;
import com.ralnoro.services.information.metadata.IdFilter;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASInfoMaps;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.exceptions.PermissionDeniedException;
import com.ralnoro.solutions.hcm.core.sasexecution.SASCodeSubmissionOperation;
import com.ralnoro.solutions.hcm.core.sasexecution.SASLogReader;
import com.ralnoro.solutions.hcm.core.security.access.IMapAccessControl;
import com.ralnoro.solutions.hcm.core.security.access.model.PermissionsViewTO;
import com.ralnoro.solutions.hcm.core.security.authorization.model.IdentityDTO;
import com.ralnoro.solutions.hcm.core.security.authorization.util.IdentityHelper;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.actions.forms.HcmAdminDataImapForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMContentUtility;
import com.ralnoro.solutions.hcm.webapp.util.HCMCrossApplicationUtility;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMTreeModelUtility;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.TableModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This action class will handle all the actions related to the Information Map objects.
 */
public class HCMAdminDataInfoMapAction extends HCMBaseAction {

   /** this class logger */
   private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMAdminDataInfoMapAction.class);

   /** Configuration service used to build the content launch URL */
   private static com.ralnoro.framework.config.ConfigurationServiceInterface configService = null;

   /**
    * Setting the value of ConfigurationServiceInterface
    * @param c
    */
   public void setConfigurationService(ConfigurationServiceInterface c) {
      // The field is static, so the service set through any instance is the one every instance
      // uses to build the viewMap launch URL; until this setter runs it stays null.
      configService = c;
   }

   /**
    * @param mapping ActionMapping
    * @param form  ActionForm
    * @param request  HttpServletRequest
    * @param response HttpServletResponse
    * @return ActionForward
    * @throws HCMCoreException Exception
    * @throws IOException IO Exception
    * @throws SASServicesException SASServicesException
    * @throws ServiceException ServiceException
    */
   public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
         HttpServletResponse response) throws HCMCoreException, IOException, SASServicesException, ServiceException {

      HcmAdminDataImapForm imapForm = (HcmAdminDataImapForm) form;
      Locale locale = HcmWebUtil.getHCMLocale(request);

      String command = imapForm.getCommand();

      // A missing command is treated as empty so the equals checks below never see null; the empty
      // case is the plain page display.
      if (command == null) {
         command = "";
      }

      HttpSession session = request.getSession();
      // The security DTO kept in the session supplies the session context, user context and info
      // service used by the command branches.
      SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");

      if (command.equals("")) {
         HttpActionProvider actionProvider = (HttpActionProvider) session.getAttribute("imapActionProvider");

         // The action provider is created once per session and reused after that; its controller
         // URL points back to the admin page with the information map node selected.
         if (actionProvider == null) {
            actionProvider = new HttpActionProvider();
            actionProvider.setLocale(request.getLocale());
            actionProvider.setControllerURL("HcmAdmin.do?defaultSelectedNodeId=informationmap");

            actionProvider.setName("imapActionProvider");
            session.setAttribute("imapActionProvider", actionProvider);
         }

         // Command requests later read their selected row from this stored model, so it must be in
         // the session before any row-based command arrives.
         TableModel stm = HCMWebDataUtil.getInfoMapTableModel(locale);
         session.setAttribute("infomaptablemodel", stm);
      }
      else {
         Messages messages = VisualsHelper.getMessages(request);
         String repos = ConfigurationUtility.getPropertyValue("HCMRepos");
         IMapAccessControl imapAccessControl = new IMapAccessControl();
         // These three lists gather the names of maps whose permissions could not be restored, one
         // list per PermissionDeniedException type, for the rebuildAll warning.
         List<String> noWriteAccessList = new ArrayList<String>();
         List<String> selfDeniedList = new ArrayList<String>();
         List<String> parentUpdateWithoutSelfAllowedList = new ArrayList<String>();
         if (command.equals("rebuildAll")) {
            List<HcmSASInfoMaps> infoMapList = AdminDataBroker.getInfoMapsList();
            // metaDataIdList is filled in the same order as infoMapList, so index i in both lists
            // refers to the same map.
            List<String> metaDataIdList = new ArrayList<String>();
            for (HcmSASInfoMaps hcmSASInfoMaps : infoMapList) {
               metaDataIdList.add(hcmSASInfoMaps.getMetadataId());
            }
            List<MetadataInterface> metaDataList = imapAccessControl.getMetadataObject(metaDataIdList, repos, securityDTO.getSci()
                  .getUserContext());

            // Ids found in the repository are kept in the same order as metaDataList, so indexOf
            // on this list also gives the position of the matching metadata object.
            List<String> presentOMRMetaDataList = new ArrayList<String>();
            if (metaDataList != null) {
               for (MetadataInterface metadata : metaDataList) {
                  presentOMRMetaDataList.add(metadata.getReposId());
               }
            }
            Map<String, PermissionsViewTO> infoMapPermissionsMap = new HashMap<String, PermissionsViewTO>();

            // Permissions are saved by info map code before the rebuild, only for maps whose id
            // was found. For example, if maps X and Y have ids m1 and m2 and only m2 is found,
            // only Y's permissions are saved and later restored. If an id appears twice, indexOf
            // returns the first match.
            for (int i = 0; i < metaDataIdList.size(); i++) {
               if (presentOMRMetaDataList.contains(metaDataIdList.get(i))) {
                  int index = presentOMRMetaDataList.indexOf(metaDataIdList.get(i));
                  infoMapPermissionsMap.put(infoMapList.get(i).getInfoMapCode(), imapAccessControl
                        .getPermissions(metaDataList.get(index)));
               }
            }
            // Any exception from getting credentials or submitting the %hcmimap macro is only
            // logged and no message is added; the permission restore below still runs.
            try {
               String credentials = HcmWebUtil.getSubmissionCredentials();
               String macro = credentials + "%hcmimap;";
               SASLogReader logReader = HcmWebUtil.submitSASCodeAsyncWithWait(macro, request);
               if (logReader.getSASLogDTO().getStatus() == SASCodeSubmissionOperation.SASERRORS) {
                  messages.addError(RB.get("Admin.RefreshMap.error.msg.fmt.txt", locale));
               }
               else {
                  messages.addInfo(RB.get("Admin.RefreshMap.success.msg.fmt.txt", locale));
               }
            }
            catch (Exception e) {
               logger.error(e);
            }
            Set<String> mapCodeSet = infoMapPermissionsMap.keySet();
            // The list is reloaded because the rebuild may change the stored maps and their
            // metadata ids. Only maps whose code was saved before the rebuild are kept for the
            // restore.
            infoMapList = AdminDataBroker.getInfoMapsList();
            List<HcmSASInfoMaps> filteredInfoMapList = new ArrayList<HcmSASInfoMaps>();
            for (HcmSASInfoMaps hcmSASInfoMaps : infoMapList) {
               if (mapCodeSet.contains(hcmSASInfoMaps.getInfoMapCode())) {
                  filteredInfoMapList.add(hcmSASInfoMaps);
               }
            }
            for (HcmSASInfoMaps hcmSASInfoMaps : filteredInfoMapList) {
               String iMapCode = hcmSASInfoMaps.getInfoMapCode();
               String metaDataId = hcmSASInfoMaps.getMetadataId();

               PermissionsViewTO permissoinViewTO = infoMapPermissionsMap.get(iMapCode);

               // Permissions read before the rebuild are applied to the metadata id the map has
               // after it. A refusal is sorted by its type into one of the name lists, and the
               // loop goes on to the next map.
               try {
                  imapAccessControl.updatePermissions(metaDataId, repos, securityDTO, permissoinViewTO);
               }
               catch (PermissionDeniedException pde) {
                  if (pde.getExceptionType().equals(PermissionDeniedException.PermissionExcpetionType.NO_WRITE_ACCESS)) {
                     noWriteAccessList.add(hcmSASInfoMaps.getInfoMapName());
                  }
                  if (pde.getExceptionType().equals(PermissionDeniedException.PermissionExcpetionType.SELF_DENY_DISALLOWED)) {
                     selfDeniedList.add(hcmSASInfoMaps.getInfoMapName());
                  }
                  if (pde.getExceptionType().equals(PermissionDeniedException.PermissionExcpetionType.PARENT_UPDATE_WITHOUT_SELF_DISALLOWED)) {
                     parentUpdateWithoutSelfAllowedList.add(hcmSASInfoMaps.getInfoMapName());
                  }
               }

            }
            // One warning joins a sentence for each non-empty list. Each name is followed by a
            // comma and a space, and deleteCharAt(length - 2) then removes the last comma: names A
            // and B give "A, B, " and then "A, B ".
            if (noWriteAccessList.size() + selfDeniedList.size() + parentUpdateWithoutSelfAllowedList.size() > 0) {
               StringBuilder eSB = new StringBuilder();
               if (noWriteAccessList.size() > 0) {
                  StringBuilder sb = new StringBuilder();
                  for (String infoMapName : noWriteAccessList) {
                     sb.append(infoMapName);
                     sb.append(", ");
                  }
                  sb.deleteCharAt(sb.length() - 2);
                  eSB.append(RB.formatString("hcm.admin.imap.warning.permission.nowriteaccess.txt", locale,
                        sb.toString()));

               }
               if (selfDeniedList.size() > 0) {
                  StringBuilder sb = new StringBuilder();
                  for (String infoMapName : selfDeniedList) {
                     sb.append(infoMapName);
                     sb.append(", ");
                  }
                  sb.deleteCharAt(sb.length() - 2);
                  eSB.append(RB.formatString("hcm.admin.imap.warning.permission.selfdenied.txt", locale,
                        sb.toString()));
               }
               if (parentUpdateWithoutSelfAllowedList.size() > 0) {
                  StringBuilder sb = new StringBuilder();
                  for (String infoMapName : parentUpdateWithoutSelfAllowedList) {
                     sb.append(infoMapName);
                     sb.append(", ");
                  }
                  sb.deleteCharAt(sb.length() - 2);
                  eSB.append(RB.formatString("hcm.admin.imap.warning.permission.parentupdatedenied.txt", locale,
                        sb.toString()));
               }
               messages.addWarning(eSB.toString());
               // The warning and its title are set only when at least one map was refused.
               messages.setWarningTitle(RB.getString("hcm.admin.imap.warning.title.txt", locale));
            }
         }
         else {
            // The selected row is parsed as an int index into the stored table model. Column 6
            // supplies the metadata id and column 7 the database id used below, so the model from
            // an earlier page display must still be in the session.
            String selectedRow = imapForm.getSelectedRow();
            TableModel model = (TableModel) session.getAttribute("infomaptablemodel");

            String metaId = (String) model.getValueAt(Integer.parseInt(selectedRow), 6);
            String dbId = (String) model.getValueAt(Integer.parseInt(selectedRow), 7);

            if (command.equals("deleteMap")) {
               SessionContextInterface sci = securityDTO.getSci();
               MetadataServerInterface server = (MetadataServerInterface) sci.getUserContext().getAuthServer();

               // The count looks for a Transformation with this id and skips security filtering,
               // so it tells whether the object exists at all rather than whether this user can
               // see it.
               Filter filter = new IdFilter(metaId);
               filter.setType("Transformation");
               int count = server.getCountNoSecurity(filter, null);

               // delete the mapping from db
               boolean deletedSuccessfully = false;
               // A count of zero means no repository object is left, so only the database row is
               // removed and the delete counts as done.
               if (count == 0) {
                  AdminDataBroker.deleteIMAPById(dbId);
                  deletedSuccessfully = true;
               }
               else {
                  if (metaId != null && metaId.length() > 0) {

                     // An identity lookup failure is logged and leaves the list null. With no
                     // identity the write check below is skipped and the error message is shown.
                     List<IdentityDTO> identityDTOList = null;
                     try {
                        identityDTOList = IdentityHelper.getIdentities(sci, securityDTO.getSci().getUserContext().getName(),
                              true, false, false);
                     }
                     catch (java.lang.IllegalStateException e) {
                        logger.error("IllegalStateException while fetching identityDTO list", e);
                     }
                     catch (Exception e) {
                        logger.error("Exception while fetching identityDTO list", e);
                     }
                     // Only the first identity returned is used for the write check.
                     IdentityDTO identityDTO = null;
                     if (identityDTOList != null && identityDTOList.size() > 0) {
                        identityDTO = identityDTOList.get(0);
                     }
                     MetadataInterface mi = imapAccessControl.getMetadataObject(metaId, repos, securityDTO.getSci()
                           .getUserContext());
                     // Content is deleted only if the object was found and the user's identity may
                     // write it. The database row is removed only after the content delete reports
                     // success; otherwise deletedSuccessfully stays false and the error message is
                     // added.
                     if (mi != null && identityDTO != null && imapAccessControl.isObjectWritable(identityDTO, mi, sci)) {
                        deletedSuccessfully = HCMContentUtility.deleteContent(securityDTO.getSci(), securityDTO.getInfoService(),
                              metaId);
                        if (deletedSuccessfully) {
                           AdminDataBroker.deleteIMAPById(dbId);
                           deletedSuccessfully = true;
                        }
                     }

                  }
               }
               if (deletedSuccessfully) {
                  messages.addInfo(RB.get("hcm.admin.imap.message.delete.txt", locale));
               }
               else {
                  messages.addError(RB.get("hcm.admin.imap.error.delete.txt", locale));
               }
            }
            else if (command.equals("refreshMap")) {
               // In this branch column 4 supplies the cube source, column 2 the map name, column 8
               // the map type and column 5 the map code.
               String mapSource = (String) model.getValueAt(Integer.parseInt(selectedRow), 4);
               String mapName = (String) model.getValueAt(Integer.parseInt(selectedRow), 2);
               String mapType = (String) model.getValueAt(Integer.parseInt(selectedRow), 8);
               String mapCode = (String) model.getValueAt(Integer.parseInt(selectedRow), 5);
               PermissionsViewTO permissionViewTO = null;
               // Permissions are read before the refresh only when the metadata id is not blank. A
               // read failure is logged and leaves them null, and a null value skips the restore
               // below.
               if (metaId != null && !"".equals(metaId.trim())) {
                  try {
                     permissionViewTO = imapAccessControl.getPermissions(metaId, repos, securityDTO);
                  }
                  catch (HCMCoreException e) {
                     logger.error("Error while fetching permission for infomap.", e);
                  }
               }
               try {
                  String credentials = HcmWebUtil.getSubmissionCredentials();
                  String macro = "";
                  // Type "0" runs %hcmmaprf with the map name; any other type runs %hcmcubrf with
                  // the cube source. Submission exceptions are only logged and no message is
                  // added.
                  if (mapType.equals("0")) {
                     macro = credentials + "%hcmmaprf(imap=" + mapName + ");";
                  }
                  else {
                     macro = credentials + "%hcmcubrf(cube=" + mapSource + ");";
                  }
                  SASLogReader saslog = HcmWebUtil.submitSASCodeAsyncWithWait(macro, request);
                  if (saslog.getSASLogDTO().getStatus() == SASCodeSubmissionOperation.SASERRORS) {
                     messages.addError(RB.get("Admin.RefreshMap.error.msg.fmt.txt", locale));
                  }
                  else {
                     messages.addInfo(RB.get("Admin.RefreshMap.success.msg.fmt.txt", locale));
                  }
               }
               catch (Exception e) {
                  logger.error(e);
               }
               // The map is looked up again by its code, so the saved permissions go to the
               // metadata id the map has after the refresh.
               HcmSASInfoMaps infoMap = HCMWebDataUtil.getInfoMapFromMapCode(mapCode);
               if (infoMap != null && permissionViewTO != null) {
                  try {
                     imapAccessControl.updatePermissions(infoMap.getMetadataId(), repos, securityDTO, permissionViewTO);
                  }
                  catch (PermissionDeniedException pde) {
                     // Unlike rebuildAll, this warning names only the one map, with the sentence
                     // chosen by the refusal type.
                     StringBuilder sb = new StringBuilder();
                     if (pde.getExceptionType().equals(PermissionDeniedException.PermissionExcpetionType.NO_WRITE_ACCESS)) {
                        sb.append(RB.formatString("hcm.admin.imap.warning.permission.nowriteaccess.txt", locale, infoMap
                              .getInfoMapName()));
                     }
                     if (pde.getExceptionType().equals(PermissionDeniedException.PermissionExcpetionType.SELF_DENY_DISALLOWED)) {
                        sb.append(RB.formatString("hcm.admin.imap.warning.permission.selfdenied.txt", locale, infoMap
                              .getInfoMapName()));
                     }
                     if (pde.getExceptionType().equals(
                           PermissionDeniedException.PermissionExcpetionType.PARENT_UPDATE_WITHOUT_SELF_DISALLOWED)) {
                        sb.append(RB.formatString("hcm.admin.imap.warning.permission.parentupdatedenied.txt", locale, infoMap
                              .getInfoMapName()));
                     }
                     messages.addWarning(sb.toString());
                     messages.setWarningTitle(RB.getString("hcm.admin.imap.warning.title.txt", locale));
                  }
               }
            }
            else if (command.equals("viewMap")) {
               // The object is searched by ID with the user's context; an empty result, or a blank
               // id, gives the no-metaid error.
               if (metaId != null && metaId.length() > 0) {
                  Filter filter = new Filter("ID", 0, metaId);
                  UserContextInterface user = securityDTO.getSci().getUserContext();
                  List<MetadataInterface> contentObjects = securityDTO.getInfoService().search(user, filter);
                  if (contentObjects.size() == 0) {
                     messages.addError(RB.get("hcm.admin.imap.error.no.metaid.txt", locale));
                  }
                  else {
                     MetadataInterface mi = contentObjects.get(0);
                     HCMCrossApplicationUtility hcmCA = new HCMCrossApplicationUtility();
                     hcmCA.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASHCM"));
                     hcmCA.setEntryPoint("HcmAdmin.do?defaultSelectedNodeId=informationmap");
                     PathUrl path = mi.getPathUrl();
                     // The launch path is the object's absolute repository path prefixed with
                     // HCMTreeModelUtility.SBIPROOT. The application URL passed along points back
                     // to the admin page with the information map node selected.
                     String sbip = HCMTreeModelUtility.SBIPROOT + path.getAbsolutePath();

                     String url = HCMCrossApplicationUtility.getContentLaunchUrl(securityDTO.getSci(), configService, null,
                           sbip, hcmCA.getApplicationURLWithoutContext(securityDTO.getSci(), configService, request), request);
                     // The browser is redirected to a launch URL built with the static
                     // configService.
                     response.sendRedirect(url);

                  }
               }
               else {
                  messages.addError(RB.get("hcm.admin.imap.error.no.metaid.txt", locale));
               }
            }
         }
         // Every command ends by storing a freshly built table model, so the next selected row
         // index refers to the list just shown; the refresh attribute is set only on this command
         // path.
         TableModel stm = HCMWebDataUtil.getInfoMapTableModel(locale);
         session.setAttribute("infomaptablemodel", stm);
         request.setAttribute("refresh", "true");

      }
      // The command is cleared on the form before the page is shown, so a form object that
      // outlives this request does not carry the old command into the next one.
      imapForm.setCommand(null);
      request.setAttribute("content", "/HcmAdminInfoMaps.jsp");

      // The template has {image}, {url} and {text} placeholders; HCMWebDataUtil builds the
      // rebuild-all link markup from it under the rebuild-info-maps security key.
      String template = "<td class=\"commonLabel\"><img src=\"{image}\" /></td>"
            + "<td class=\"commonLabel\"><a href=\"{url}\">{text}</a></td>";
      request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminDataRebuildInfoMaps.toString(), HCMWebDataUtil
            .getApplyChangesCode(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_REBUILD_INFO_MAPS.toString(), template,
                  request));

      HCMMenuHelper.setMenus("HCMAdminMenu", "SecondaryMenuData", request);
      HCMMenuHelper.setSelectedMenus("HCMAdminMenu", "data", request);

      return StrutsHelper.forward(mapping, request);
   }

   /**
    * @param mapping ActionMapping
    * @param form  ActionForm
    * @param request  HttpServletRequest
    * @param response HttpServletResponse
    */
   public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
         HttpServletResponse response) {

      HcmAdminDataImapForm imapForm = (HcmAdminDataImapForm) form;
      String command = imapForm.getCommand();

      RequestTypeDTO requestTypeDTO;

      // rebuildAll and refreshMap require the build-info-map key. A null or empty command and
      // every other command, including deleteMap and viewMap, are checked only against the admin
      // home link key.
      if (command != null
            && (command.equals("rebuildAll") || command.equals("refreshMap"))) {
         requestTypeDTO = new RequestTypeDTO(
               HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_BUILD_INFOMAP.toString());
      }
      else {
         requestTypeDTO = new RequestTypeDTO(
               HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
      }

      return requestTypeDTO;
   }
}
