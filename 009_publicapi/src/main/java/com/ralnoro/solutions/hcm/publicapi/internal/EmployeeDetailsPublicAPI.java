/*
 * Serves the public API calls for one HTTP request by looking up session state and passing it to a
 * new PublicAPI instance. Profile and header calls also read the profile id and employee key that
 * the session holds. They resolve the profile's document id through HcmWebUtil and turn any
 * HCMCoreException into HCMPublicAPIException. Photo paths are built from configuration properties
 * and checked against the servlet context's resources, with a configured placeholder image as the
 * fallback. The class keeps no fields, so any instance behaves the same. The session must already
 * hold the expected attributes before any call.
 */
package com.ralnoro.solutions.hcm.publicapi.internal;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.publicapi.PublicAPIInterface;
import com.ralnoro.solutions.hcm.publicapi.beans.GenericBean;
import com.ralnoro.solutions.hcm.publicapi.beans.GenericResultBean;
import com.ralnoro.solutions.hcm.publicapi.beans.ProfileBean;
import com.ralnoro.solutions.hcm.publicapi.exceptions.HCMPublicAPIException;
import com.ralnoro.solutions.hcm.publicapi.models.PublicAPITableModel;
import com.ralnoro.solutions.hcm.publicapi.util.PublicAPIUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.SecurityUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Implementation of the public API for the HCM Employee Profile. The security information and the
 * profile being viewed are taken from the session of the passed HttpServletRequest.
 */
public class EmployeeDetailsPublicAPI implements PublicAPIInterface
{
   /**
    * getSession() creates a session when none exists; the cast then yields null if nothing was
    * stored under this key.
    */
   private static SecurityDTO getSecurityDTO(HttpServletRequest request)
   {
      return (SecurityDTO) request.getSession().getAttribute("HCMSecurityDTO");
   }

   /**
    * Each delegating method builds a fresh PublicAPI per call, so calls share nothing except what
    * the session holds.
    */
   public GenericResultBean getEmployeeList(HttpServletRequest request)throws HCMPublicAPIException
   {
      return new PublicAPI().getEmployeeList(getSecurityDTO(request));
   }

   /**
    * {@inheritDoc}
    */
   public GenericResultBean getEmployeeDetails(String employeeId, HttpServletRequest request)throws HCMPublicAPIException
   {
      return new PublicAPI().getEmployeeDetails(employeeId, getSecurityDTO(request));
   }

   public List<String> getTableList(HttpServletRequest request)throws HCMPublicAPIException
   {
      return new PublicAPI().getTableList(getSecurityDTO(request));
   }

   /**
    * Not declared on PublicAPIInterface, so callers holding the interface from PublicAPIFactory
    * cannot reach this or getColumnLabelList without a cast.
    */
   public List<String> getColumnNameList(String tableName, HttpServletRequest request) throws HCMPublicAPIException
   {
      return new PublicAPI().getColumnNameList(tableName, getSecurityDTO(request));
   }

   public List<String> getColumnLabelList(String tableName, HttpServletRequest request) throws HCMPublicAPIException
   {
      return new PublicAPI().getColumnLabelList(tableName, getSecurityDTO(request));
   }

   /**
    * Get the data for all employees in the Interface.
    * @param tableName the name of the table from which the data is to be fetched.
    * @param request - HttpServletRequest object to be used for session checks
    * @return the Generic Result Bean containing the list of list.
    * @throws HCMPublicAPIException
    */
   public GenericResultBean getEmployeeList(String tableName,HttpServletRequest request) throws HCMPublicAPIException
   {
      return new PublicAPI().getEmployeeList(tableName,getSecurityDTO(request));
   }

   /**{@inheritDoc}.*/
   public GenericResultBean getEmployeeDetails(String tableName,String employeeId,HttpServletRequest request)throws HCMPublicAPIException
   {
      return new PublicAPI().getEmployeeDetails(tableName,employeeId,getSecurityDTO(request));
   }

   /**{@inheritDoc}.*/
   public GenericResultBean getEmployeeList(String tableName,List<String> columnList,HttpServletRequest request) throws HCMPublicAPIException
   {
      return new PublicAPI().getEmployeeList(tableName, columnList,getSecurityDTO(request));
   }

   /**
    * Get the data for an employee for the input args.
    * @param tableName the name of the table from which the data is to be fetched.
    * @param employeeId the id of the employee
    * @param columnList the list of columns for which the data is to be fetched.
    * @param request - HttpServletRequest object to be used for session checks
    */
   public GenericResultBean getEmployeeDetails(String tableName,String employeeId,List<String> columnList,HttpServletRequest request) throws HCMPublicAPIException
   {
      return new PublicAPI().getEmployeeDetails(tableName,employeeId,columnList,getSecurityDTO(request));
   }

// *************** Methods to handle Profile Area ******************************//

   /**
    * {@inheritDoc}
    */
   public ProfileBean getProfileDetails(String categoryId, HttpServletRequest request) throws HCMPublicAPIException
   {
      SecurityDTO securityDTO = getSecurityDTO(request);
      // Dereferences the DTO straight away, so a SecurityDTO must already be in the session. Its
      // session context is needed further down for the external-actions lookup.
      SessionContextInterface sessionContext = securityDTO.getSci();

      HttpSession session = request.getSession();
      // The profile and employee come from the session rather than from arguments, so the result
      // depends on what the session currently holds, and categoryId only narrows it.
      String profileId = (String) session.getAttribute("DOCUMENT_ID");
      String employeeId = (String) session.getAttribute("VIEWKEY");
      String docId = null;
      try
      {
         // Resolves the document id before the profile is fetched; a core failure is rewrapped so
         // callers only ever see HCMPublicAPIException.
         docId = HcmWebUtil.getEmployeeProfileDocumentId(securityDTO, profileId);
      }
      catch (HCMCoreException e)
      {
         throw new HCMPublicAPIException("Error while getting profile details", e);
      }
      // Unlike the other delegations, this call also receives the raw request.
      ProfileBean profileBean = new PublicAPI().getProfileDetails(profileId, employeeId, categoryId, securityDTO, docId , request);
      // Passed as true on every call from this method.
      boolean empNode = true;
      // Runs before the null check below, so the lookup happens even when no profile bean comes
      // back.
      List<GenericBean> externalActions = PublicAPIUtil.getExternalActions(profileId, sessionContext, request, empNode);
      // A null bean is returned as is, without actions or a photo path.
      if (profileBean != null)
      {
         profileBean.setExternalActions(externalActions);
         profileBean.setEmpPhotoSrc(getEmployeePhotographSrc(employeeId, request));
      }
      return profileBean;
   }

   public String getEmployeePhotographSrc(String employeeId, HttpServletRequest request)
   {
      // When employeeId is empty this stays empty and still goes through the resource check below.
      String src = "";

      if(!HcmCoreUtil.isEmpty(employeeId))
      {
         String imagesFolder = ConfigurationUtility.getPropertyValue("employeeImagesPath");

         String imageExtension = ConfigurationUtility.getPropertyValue("employeeImageExtension");

         // A missing folder or extension returns an empty string at once and skips the placeholder
         // fallback.
         if ( HcmCoreUtil.isEmpty(imageExtension) || HcmCoreUtil.isEmpty(imagesFolder) )
         {
               return src;
         }

         StringBuilder srcbldr = new StringBuilder();
         // With employeeImagesPath "/images/emp", id "E100" and extension "jpg", this gives
         // "/images/emp/E100.jpg".
         srcbldr.append(imagesFolder).append('/').append(employeeId).append('.').append(imageExtension);

         src = srcbldr.toString();
      }

      // The stream is opened only to test whether the web application holds this file; null means
      // the file is absent, so the placeholder path is returned instead.
      InputStream is = request.getSession().getServletContext().getResourceAsStream(src);

      if (is == null)
      {
         src = getNoPhotoFileName();
      }
      else
      {
         try
         {
            // Closed right away because nothing is read from it; a close failure doesn't change
            // the chosen path.
            is.close();
         }
         catch (IOException e)
         {
            // the stream was only opened to check that the photograph exists
         }
      }

      return src;
   }

   /**
    * Builds the placeholder path: "/images/emp" and "nophoto.gif" give "/images/emp/nophoto.gif".
    * Returns an empty string when either property is empty, and the placeholder's own existence is
    * not checked.
    */
   private static String getNoPhotoFileName()
   {
      String src = "";

      String imagesFolder = ConfigurationUtility.getPropertyValue("employeeImagesPath");

      String noPhotoFileName = ConfigurationUtility.getPropertyValue("noPhotoFileName");

      if ( HcmCoreUtil.isEmpty(noPhotoFileName) || HcmCoreUtil.isEmpty(imagesFolder) )
      {
            return src;
      }

      StringBuilder srcbldr = new StringBuilder();
      srcbldr.append(imagesFolder).append('/').append(noPhotoFileName);

      src = srcbldr.toString();

      return src;
   }

   /**
    * {@inheritDoc}
    */
   public List<GenericBean> getHeaderDetails(HttpServletRequest request)throws HCMPublicAPIException
   {
      SecurityDTO securityDTO = getSecurityDTO(request);

      // Uses the same session lookups and document id resolution as getProfileDetails, and
      // additionally passes the request's HCM locale to PublicAPI.
      HttpSession session = request.getSession();
      String profileId = (String) session.getAttribute("DOCUMENT_ID");
      String employeeId = (String) session.getAttribute("VIEWKEY");
      String docId;
      try
      {
         docId = HcmWebUtil.getEmployeeProfileDocumentId(securityDTO, profileId);
      }
      catch (HCMCoreException e)
      {
         throw new HCMPublicAPIException("Error while getting header details", e);
      }

      return new PublicAPI().getHeaderDetails(profileId,employeeId, securityDTO,docId,HcmWebUtil.getHCMLocale(request));
   }

   /**
    * Declares no checked exception, unlike most methods here, so any failure handling stays inside
    * PublicAPI.
    */
   public String getConfigValue(String configKey,HttpServletRequest request)
   {
      return new PublicAPI().getConfigValue(configKey, getSecurityDTO(request));
   }

   public FastRelationshipTree getHierarchyTree(String hierarchyCode,HttpServletRequest request) throws HCMPublicAPIException
   {
      return new PublicAPI().getHierarchyTree(hierarchyCode,getSecurityDTO(request));
   }

   public PublicAPITableModel getTableModel(String[] columnNames, String viewName, String whereClause,HttpServletRequest request ) throws HCMPublicAPIException
   {
      return new PublicAPI().getTableModel(columnNames, viewName, whereClause, getSecurityDTO(request));
   }

   public List<GenericBean> getAuthorizedColumns(String tableName, HttpServletRequest request) throws HCMPublicAPIException
   {
      return new PublicAPI().getAuthorizedColumns(tableName, getSecurityDTO(request));
   }

   public boolean isActionPermitted(String actionName, HttpServletRequest request) throws HCMPublicAPIException
   {
      // Only returned after SecurityUtil answers; any core failure is rethrown instead of falling
      // back to false.
      boolean permitted = false;
      try
      {
         // Passes the request itself rather than the session's SecurityDTO.
         permitted = SecurityUtil.isPermitted(actionName, request);
      }
      catch (HCMCoreException e)
      {
         throw new HCMPublicAPIException("HCMCoreException while checking for permitted action.",e);
      }
      return permitted;
   }

   public String getCategoryLink(String categoryName, HttpServletRequest request) throws HCMPublicAPIException
   {
      // The name is appended without URL encoding, so "Pay" gives
      // "ProfileViewerSetup.do?select=Pay". This method never throws the declared exception.
      StringBuilder url = new StringBuilder(50);
      url.append("ProfileViewerSetup.do?select=");
      url.append(categoryName);

      return url.toString();
   }
}
