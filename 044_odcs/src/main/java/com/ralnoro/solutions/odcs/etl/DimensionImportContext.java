package com.ralnoro.solutions.odcs.etl;

import com.ralnoro.entities.GUID;
import com.ralnoro.solutions.odcs.client.MetaDataBeanException;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.ValidationAdvice;
import com.ralnoro.solutions.odcs.client.ValidationResult;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBean;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBeanHome;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.util.ODCSLogger;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 *  This is the context for the dimension import process.
 *
 *  The context is established at the start of the import process.
 *  Throughout the process, the context keeps track of data about
 *  the status of the import process as tasks complete or fail.
 *  Each task is responsible for updating the context as to its status.
 */
public class DimensionImportContext
{
   /** module variables */
   private ODCSMetaDataBean metaData = null;
   private DimensionID dimId = null;
   private DimensionDTO dimDTO = null;
   private DimensionTypeDTO dimTypeDTO = null;
   private LocaleDTO defaultLocaleDTO = null;
   private Date whenImportStarted = null;
   private String searchGUID = null;
   
   // context variables for performing Member import
   private int mbrStatusId = 3;
   private List importMemberResults = new ArrayList();
   private List createMbrDTOs = new ArrayList();
   private Map copyMbrDTOs = new HashMap();
   private List updateMbrDTOs = new ArrayList();
   private List deleteMbrDTOs = new ArrayList();
   // the following maps are the source of data from the OLTP database
   private Map mbrsById = new HashMap();
   private Map mbrsByCode = new HashMap();

   // context variables for performing MemberProperty import
   private int mbrPropStatusId = 3;
   private List createMbrPropDTOs = new ArrayList();
   private List updateMbrPropDTOs = new ArrayList();
   private List deleteMbrPropDTOs = new ArrayList();
   private List importMemberPropResults = new ArrayList();
   
   // context variables for performing Hierarchy import
   private int hierarchyStatusId = 3;
   private List createHierarchyDTOs = new ArrayList();
   private List updateHierarchyDTOs = new ArrayList();
   private List deleteHierarchyDTOs = new ArrayList();
   private List importHierarchyResults = new ArrayList();
   // the following maps are the source of data from the OLTP database
   private Map hierarchiesById = new HashMap();
   private Map hierarchiesByCode = new HashMap();   
   
   // context variables for performing ChildParent import
   private int childParentStatusId = 3;
   private Map childParentDTOs = new HashMap();
   private List importChildParentResults = new ArrayList();
   
   // context variables for performing DefaultMember import
   private int defaultMbrStatusId = 3;
   private List importDefaultMbrResults = new ArrayList();
      
   // context variables for performing Dimension import
   private int dimStatusId = 3;
   private List importDimensionResults = new ArrayList();
   
   // context variables for performing Property import
   private int propertyStatusId = 3;
   private List importPropertyResults = new ArrayList();
   // the following map is the source of data from the OLTP database
   private Map propsById = new HashMap();

   // context for tracking transaction rollback
   private boolean transRollback = false;

   /**
    * The result lines start with one of these headers, and the status roll-up does not read them.
    * Only the numeric status fields decide success or failure.
    */
   private static String ERROR_MSG_HDR = "ERROR @ @ ";
   private static String WARN_MSG_HDR = "WARN @ @ ";
   
   // **********
   // Constructor
   // **********

   /** 
    * Create the context.
    *
    * The other elements in the context are generated as required by the tasks that execute.
    *
    * @param dimId a DimensionID that identifies the dimension where the changes will be performed
    */
   public DimensionImportContext(DimensionID dimId, SecurityDTO securityDTO)
   {
      super();
      
      //Now reference the ODCSMetaDataBean
      this.metaData = getMetaDataBean();
      this.whenImportStarted = new Date();
      this.searchGUID = GUID.newGUID();
      this.dimId = dimId;
      // This only fetches when dimDTO is still null, which is always the case during construction.
      // Lookup failures are rethrown as IllegalStateException with the original exception as the
      // cause.
      this.dimDTO = getDimension(dimId, securityDTO);
      this.dimTypeDTO = getDimensionType(dimId, securityDTO);
   }

   /**
    * Get the status code that is a roll up of all import task statuses.
    *
    * @return Integer a status id of an import task, when any task fails the rolled up status is failure  
    */
   public int getImportStatus()
   {
      // When no task is at 1 and at least one task is not at 3, the roll-up falls through to 0.
      // For example, statuses 3,3,2,3,3,3,3 give 0, not 2.
      int status = 0;
      
      // Status 3 is the initial value of every task status, so the roll-up is 3 only when no task
      // has changed its status. Any task at 1 makes the roll-up 1.
      if (this.mbrStatusId == 3 &&
          this.mbrPropStatusId == 3 &&
          this.hierarchyStatusId == 3 &&
          this.childParentStatusId == 3 &&
          this.defaultMbrStatusId == 3 &&
          this.dimStatusId == 3 &&
          this.propertyStatusId == 3)
      {
         status = 3;
      }
      else if (this.mbrStatusId == 1 ||
               this.mbrPropStatusId == 1 ||
               this.hierarchyStatusId == 1 ||
               this.childParentStatusId == 1 ||
               this.defaultMbrStatusId == 1 ||
               this.dimStatusId == 1 ||
               this.propertyStatusId == 1)
      {
         status = 1;
      }

      return(status);
   }
   
   /**
    * Get the message for a key, formatted with the given arguments.
    * 
    */
   public String buildMessage(String key, Object[] args)
   {
      String bundleKey = null;
      String message = null;
      
      try
      {
         // The bundle name is built from the runtime class's package, so a subclass in another
         // package looks up its own DimensionImport bundle.
         bundleKey = this.getClass().getPackage().getName();
         bundleKey = bundleKey + ".DimensionImport";
         
         ResourceBundle b = ResourceBundle.getBundle(bundleKey);
         message = b.getString(key);

         // If args is null or holds fewer values than the pattern uses, MessageFormat leaves the
         // unmatched placeholders in the text as they are.
         message = MessageFormat.format(message, args);
      }
      catch (MissingResourceException e)
      {
         // build up the non-resourced message
         StringBuffer value = new StringBuffer(key);
         value.append(": ");
         Utils.toString(value, args, ", ");
         
         message = value.toString();
      }

      return message;
   }

   // **********
   // Dimension and DimensionType
   // **********

   /** 
    * Get the dimension being processed.
    *
    * @return DimensionDTO dimension being processed
    */
   public DimensionDTO getDimension(DimensionID dimId, SecurityDTO securityDTO)
   {
      // This lazily caches the first dimension fetched. Later calls return the cached DTO even
      // when a different dimId or securityDTO is passed.
      if (null == this.dimDTO) {
         try
         {
            this.dimDTO = metaData.getDimension(securityDTO, dimId, null);
         } 
         catch (NotFoundException e)
         {
            throw (IllegalStateException) new IllegalStateException().initCause(e);
         }
         catch (MetaDataBeanException e)
         {
            throw (IllegalStateException) new IllegalStateException().initCause(e);
         }
         catch (RemoteException e)
         {
            throw (IllegalStateException) new IllegalStateException().initCause(e);
         }

      }
      return dimDTO;
   }
   public DimensionDTO getDimension()
   {
      return this.dimDTO;
   }
   

   /**
    * Get the code of the dimension being processed.
    *
    * @return String the code of the DimensionDTO thats is currently being processed
    */
   public String getDimensionCode()
   {
      if (this.dimDTO == null)
      {
         return null;
      }
      return (this.dimDTO.getCode());
   }

   /**
    * Get the Id of the dimension that is being processed.
    *
    * @return DimensionID
    */
   public DimensionID getDimensionId()
   {
      return (dimId);
   }

   /**
    * Set the dimension being processed.
    *
    * @param dimDTO the DimensionDTO that is currently being processed
    */
   public void setDimension(DimensionDTO dimDTO)
   {
      this.dimDTO = dimDTO;
   }
   
   /** 
    * Get the dimension type for the dimension being processed.
    *
    * @return DimensionTypeDTO dimension type for the dimension the process
    */
   public DimensionTypeDTO getDimensionType(DimensionID id, SecurityDTO securityDTO)
   {
      // Once dimTypeDTO is set, the id and securityDTO arguments are ignored and the cached value
      // is returned.
      if (this.dimTypeDTO == null){
         try
         {
            this.dimTypeDTO = metaData.getDimensionType(securityDTO, id, null);
         }
         catch (NotFoundException e)
         {
            throw (IllegalStateException) new IllegalStateException().initCause(e);
         }
         catch (MetaDataBeanException e)
         {
            throw (IllegalStateException) new IllegalStateException().initCause(e);
         }
         catch (RemoteException e)
         {
            throw (IllegalStateException) new IllegalStateException().initCause(e);
         }
      }

      return dimTypeDTO;
   }

   /**
    * Get the dimension type being processed.
    *
    * @return DimensionTypeDTO the dimension type that is currently being processed
    */
   public DimensionTypeDTO getDimensionType()
   {
      return this.dimTypeDTO;
   }
   

   /**
    * Get the code of the dimension type being processed.
    *
    * @return String the code of the DimensionTypeDTO that is currently being processed
    */
   public String getDimensionTypeCode()
   {
      if (this.dimTypeDTO == null)
      {
         return null;
      }
      return (this.dimTypeDTO.getCode());
   }   

   /**
    * Get the Id of the Dimension Type being processed.
    *
    * @return DimensionTypeID
    */
   public DimensionTypeID getDimensionTypeId()
   {
      if (this.dimTypeDTO == null)
      {
         return null;
      }
      
      return (this.dimTypeDTO.getID());
   }

   /**
    * Set the dimension type being processed.
    *
    * @param dimTypeDTO the DimensionTypeDTO that is currently being processed
    */
   public void setDimensionType(DimensionTypeDTO dimTypeDTO)
   {
      this.dimTypeDTO = dimTypeDTO;
   }
   
   // **********
   // Default Locale
   // **********

   /** 
    * Get the default locale.
    *
    * @return LocaleDTO default locale for the system
    */
   public LocaleDTO getDefaultLocale()
   {
      // The default locale is fetched once and cached. Calling setDefaultLocale replaces the
      // cached value and prevents the fetch.
      if (this.defaultLocaleDTO == null){
         try
         {
            this.defaultLocaleDTO = metaData.getDefaultLocale();
         }
         catch (RemoteException e)
         {
            throw (IllegalStateException) new IllegalStateException().initCause(e);
         }
      }
      return (this.defaultLocaleDTO);
   }

   /**
    * Set the default locale.
    *
    * @param defaultLocaleDTO the LocaleDTO that is the default
    */
   public void setDefaultLocale(LocaleDTO defaultLocaleDTO)
   {
      this.defaultLocaleDTO = defaultLocaleDTO;
   }
   
   // **********
   // Other data
   // **********
   
   public Date getWhenImportStarted() {
      return whenImportStarted;
   }

   public String getSearchGUID() {
      return searchGUID;
   }   
   
   // **********
   // Validation data
   // **********

   /**
    * Update the results of imports based on the validation results.
    * 
    * For each type of validation, such as member, hierarchy, dimension, etc.
    * then update the import context based on the contents of 
    * the validation results that match the type.
    *
    */
   public void updateImportResultsFromValidation(ValidationResult validationResult)
   {
      // Each task status is read through its getter and written back directly to the field, not
      // through the setter. This step can therefore move a status to 1 but never away from 1,
      // because the helper only ever assigns 1.
      this.mbrStatusId = updateImportResultsFromValidation(this.getMemberStatus(),
                                                            this.getMemberResults(),
                                                            validationResult.getMemberAdvice());

      this.mbrPropStatusId = updateImportResultsFromValidation(this.getMemberPropertyStatus(),
                                                                this.getMemberPropertyResults(),
                                                                validationResult.getMPVAdvice());
      
      this.hierarchyStatusId = updateImportResultsFromValidation(this.getHierarchyStatus(),
                                                  this.getHierarchyResults(),
                                                  validationResult.getHierarchyAdvice());

      this.childParentStatusId = updateImportResultsFromValidation(this.getChildParentStatus(),
                                                     this.getChildParentResults(),
                                                     validationResult.getChildParentAdvice());

      this.defaultMbrStatusId = updateImportResultsFromValidation(this.getDefaultMemberStatus(),
                                                    this.getDefaultMemberResults(),
                                                    validationResult.getDefaultMemberAdvice());

      this.dimStatusId = updateImportResultsFromValidation(this.getDimensionStatus(),
                                                this.getDimensionResults(),
                                                validationResult.getDimensionAdvice());

      this.propertyStatusId = updateImportResultsFromValidation(this.getPropertyStatus(),
                                                 this.getPropertyResults(),
                                                 validationResult.getPropertyAdvice());
      

   }

   public boolean isTransactionRollback() {
      return transRollback;
   }

   public void setTransactionRollbackStatus(boolean transRollback) {
      this.transRollback = transRollback;
   }
   // **********
   // Import Member processing data
   // **********

   /**
    * Get the member import status.
    *
    * @return int a status id of a member import task
    */
   public int getMemberStatus()
   {
      return (mbrStatusId);
   }

   /**
    * Set the member import status code to the status id that indicates 
    * the state of importing the members.
    *
    * @param mbrStatusId a status id of a member import task
    */
   public void setMemberStatus(int mbrStatusId)
   {
      // Once the member status is 1, later calls cannot change it, so a failure set by one step
      // survives any later success. The same sticky rule holds for every set...Status method in
      // this class.
      if (this.mbrStatusId != 1)
      {
         this.mbrStatusId = mbrStatusId;
      }
   }

   /**
    * Get the member information messages.
    *
    * @return List of Strings, warnings and information messages for display 
    * to the user
    */
   public List getMemberResults()
   {
      return (importMemberResults);
   }

   /**
    * Add a member information message.
    *
    * @param result a String that contains warnings and information for the user
    */
   public void addMemberResult(String result)
   {
      addMemberResult(result, null, null);
   }

   /**
    * Add a member information message.
    *
    * @param result a String that contains warnings and information for the user
    */
   public void addMemberResult(String result, String key, Object[] args)
   {
      if (key != null) {
         // The result text and the resolved message are joined with a single space, for example
         // "Row 5" plus "bad code" gives "Row 5 bad code".
         importMemberResults.add(new StringBuffer().append(result).append(" ").append(buildMessage(key, args)).toString());
      } else {
         importMemberResults.add(result);
      }
   }

   public void addMemberWarning() {
      // The bare warning header is added only while the task still has its initial status 3 and
      // has no messages yet. Any message already in the list, or a changed status, suppresses it.
      if (this.mbrStatusId == 3 &&
            importMemberResults.size() == 0) {
         importMemberResults.add(WARN_MSG_HDR);
      }      
   }
   
   /**
    * Get the list of MemberDTOs to create.
    *
    * Format for display to the user in the summary.
    *
    * @return List with the MemberDTO to create
    */
   public List getCreateMemberDTOs()
   {
      return (createMbrDTOs);
   }

   /**
    * Add MemberDTO to the list of MemberDTOs to create.
    *
    * @param mbrDTO a MemberDTO that will be added when importing into OLTP
    */
   public void addCreateMemberDTO(MemberDTO mbrDTO)
   {
      createMbrDTOs.add(mbrDTO);
   }

   /**
    * Get the list of MemberDTOs to update.
    *
    * Format for display to the user in the summary.
    *
    * @return List with the MemberDTO to update
    */
   public List getUpdateMemberDTOs()
   {
      return (updateMbrDTOs);
   }

   /**
    * Add MemberDTO to the list of MemberDTOs to update.
    *
    * @param mbrDTO a MemberDTO that will be updated when importing into OLTP
    */
   public void addUpdateMemberDTO(MemberDTO mbrDTO)
   {
      updateMbrDTOs.add(mbrDTO);
   }

   /**
    * Get the list of MemberDTOs to delete.
    *
    * Format for display to the user in the summary.
    *
    * @return List with the MemberDTO to delete
    */
   public List getDeleteMemberDTOs()
   {
      return (deleteMbrDTOs);
   }

   /**
    * Add MemberDTO to the list of MemberDTOs to delete.
    *
    * @param mbrDTO a MemberDTO that will be deleted when importing into OLTP
    */
   public void addDeleteMemberDTO(MemberDTO mbrDTO)
   {
      deleteMbrDTOs.add(mbrDTO);
   }

   /**
    * Get the MemberDTOs to copy into a target dimension.
    *
    * Format for display to the user in the summary.
    *
    * @return Map of DimensionID to List of MemberDTO to copy
    */
   public Map getCopyMemberDTOs()
   {
      return (copyMbrDTOs);
   }

   /**
    * Add MemberDTO to the list of MemberDTOs to copy into a target dimension.
    *
    * @param dimId a DimensionID under which the MemberDTO is collected
    * @param mbrDTO a MemberDTO that will be inserted into the target dimension
    */
   public void addCopyMemberDTO(DimensionID dimId, MemberDTO mbrDTO)
   {
      // This creates the per-dimension list on first use. Putting the list back on every call is
      // harmless because it is the same list object.
      List dimList = (List) copyMbrDTOs.get(dimId);
      if (dimList == null)
      {
         dimList = new java.util.ArrayList();
      }

      dimList.add(mbrDTO);

      copyMbrDTOs.put(dimId, dimList);
   }

   /**
    * Load the data from OLTP for members of a dimension
    * 
    * @param dimId - the dimension to get the members for
    */
   public void loadMemberDTOs(DimensionID dimId, SecurityDTO securityDTO)
   {
      // The maps are cleared before the fetch, so if the fetch fails, both maps are left empty
      // rather than keeping data from an earlier load.
      if (!mbrsById.isEmpty()) mbrsById.clear();
      if (!mbrsByCode.isEmpty()) mbrsByCode.clear();
      
      MemberDTO[] mbrDTOs;
      try {
         mbrDTOs = metaData.getMembers(securityDTO, dimId, null);

         for (int idx=0; idx<mbrDTOs.length; idx++)
         {
            // When several members share an id, the first one in the returned array is kept and
            // later duplicates are ignored.
            if (!mbrsById.containsKey(mbrDTOs[idx].getID()))
            {
               mbrsById.put(mbrDTOs[idx].getID(), mbrDTOs[idx]);
            }
         }

         for (int idx=0; idx<mbrDTOs.length; idx++)
         {
            // Codes are indexed separately from ids. When codes repeat, the code map keeps the
            // first member with that code, so it can hold fewer entries than the id map.
            if (!mbrsByCode.containsKey(mbrDTOs[idx].getCode()))
            {
               mbrsByCode.put(mbrDTOs[idx].getCode(), mbrDTOs[idx]);
            }
         }
      } 
      catch (NotFoundException e)
      {
         throw (IllegalStateException) new IllegalStateException().initCause(e);
      }
      catch (MetaDataBeanException e)
      {
         throw (IllegalStateException) new IllegalStateException().initCause(e);
      }
      catch (RemoteException e)
      {
         throw (IllegalStateException) new IllegalStateException().initCause(e);
      }      
   }

   /**
    * Get member from the map of members using member id as lookup
    * 
    * @param - MemberID that identifies the value
    * @return MemberDTO related to the id, null if not found
    */
   public MemberDTO getMember(MemberID mbrId)
   {
      MemberDTO mbrDTO = null;
      
      mbrDTO = (MemberDTO) mbrsById.get(mbrId);
      
      return (mbrDTO);
   }
   /**
    * Get the code of a member from the map of members using member id as lookup
    * 
    * @param - MemberID that identifies the value
    * @return String code of the member related to the id, null if not found
    */
   public String getMemberCode(MemberID mbrId)
   {
	  String memcode = null;
      MemberDTO mbrDTO = null;
      
      mbrDTO = (MemberDTO) mbrsById.get(mbrId);
      if(mbrDTO!=null)
      {
    	  memcode=mbrDTO.getCode();
      }
      return (memcode);
   }   
   /**
    * Get member from the map of members using member code as lookup
    * 
    * @param - String code that identifies the value
    * @return MemberDTO related to the code, null if not found
    */
   public MemberDTO getMember(String code)
   {
      MemberDTO mbrDTO = null;
      
      mbrDTO = (MemberDTO) mbrsByCode.get(code);
      
      return (mbrDTO);
   }

   /**
    * Get the map of all MemberDTOs in the dimension.
    * 
    * The map is indexed by the unique ID of the member DTO.
    *
    * @return Map of MemberIDs to MemberDTOs
    */
   public Map getMemberMapById()
   {
      return (mbrsById);
   }
   
   /**
    * Get the map of all MemberDTOs in the dimension.
    * 
    * The map is indexed by the code of the member DTO.
    *
    * @return Map of member codes to MemberDTOs
    */
   public Map getMemberMapByCode()
   {
      return (mbrsByCode);
   }   

   // **********
   // Import MemberProperty processing data
   // **********

   /**
    * Get the member property import status.
    *
    * @return Integer a status id of a member property import task
    */
   public int getMemberPropertyStatus()
   {
      return (mbrPropStatusId);
   }

   /**
    * Set the member property import status code to the status id that indicates 
    * the state of importing the member property values.
    *
    * @param mbrPropStatusId an int representing the current state of importing 
    *                                     member properties
    */
   public void setMemberPropertyStatus(int mbrPropStatusId)
   {
      if (this.mbrPropStatusId != 1)
      {
         this.mbrPropStatusId = mbrPropStatusId;
      }
   }

   /**
    * Get the member property information messages.
    *
    * @return List of Strings, warnings and information messages for display 
    * to the user
    */
   public List getMemberPropertyResults()
   {
      return (importMemberPropResults);
   }

   /**
    * Add a member property information message.
    *
    * @param result a String that contains warnings and information for the user
    */
   public void addMemberPropertyResult(String result)
   {
      addMemberPropertyResult(result, null, null);
   }

   /**
    * Add a member property information message.
    *
    * @param result a String that contains warnings and information for the user
    */
   public void addMemberPropertyResult(String result, String key, Object[] args)
   {
      if (key != null) {
         importMemberPropResults.add(new StringBuffer().append(result).append(" ").append(buildMessage(key, args)).toString());
      } else {
         importMemberPropResults.add(result);
      }
   }

   public void addMemberPropertyWarning() {
       if (this.mbrPropStatusId == 3 &&
             importMemberPropResults.size() == 0) {
          this.importMemberPropResults.add(WARN_MSG_HDR);
       }      
    }   

   /**
    * Get the list of MemberPropertyValueDTOs to create.
    *
    * Format for display to the user in the summary.
    *
    * @return List with the MemberPropertyValueDTO to create
    */
   public List getCreateMemberPropertyDTOs()
   {
      return (createMbrPropDTOs);
   }

   /**
    * Add MemberPropertyValueDTO to the list of MemberPropertyValueDTOs to create.
    *
    * @param mbrPropValueDTO a MemberPropertyValueDTO that will be added when 
    *                                importing into OLTP
    */
   public void addCreateMemberPropertyDTO(MemberPropertyValueDTO mbrPropValueDTO)
   {
      createMbrPropDTOs.add(mbrPropValueDTO);
   }

   /**
    * Get the list of MemberPropertyValueDTOs to update.
    *
    * Format for display to the user in the summary.
    *
    * @return List with the MemberPropertyValueDTO to update
    */
   public List getUpdateMemberPropertyDTOs()
   {
      return (updateMbrPropDTOs);
   }

   /**
    * Add MemberPropertyValueDTO to the list of MemberPropertyValueDTOs to 
    * update.
    *
    * @param mbrPropValueDTO a MemberPropertyValueDTO that will be updated when importing 
    *                                   into OLTP
    */
   public void addUpdateMemberPropertyDTO(MemberPropertyValueDTO mbrPropValueDTO)
   {
      updateMbrPropDTOs.add(mbrPropValueDTO);
   }

   /**
    * Get the list of MemberPropertyValueDTOs to delete.
    *
    * Format for display to the user in the summary.
    *
    * @return List with the MemberPropertyValueDTO to delete
    */
   public List getDeleteMemberPropertyDTOs()
   {
      return (deleteMbrPropDTOs);
   }

   /**
    * Add MemberPropertyValueDTOs to the list of MemberPropertyValueDTOs to delete.
    *
    * @param mbrPropValueDTO a MemberPropertyValueDTO that will be deleted when importing into OLTP
    */
   public void addDeleteMemberPropertyDTO(MemberPropertyValueDTO mbrPropValueDTO)
   {
      deleteMbrPropDTOs.add(mbrPropValueDTO);
   }

   // **********
   // Import Hierarchy processing data
   // **********

   /**
    * Get the hierarchy import status.
    *
    * @return Integer a status id of a hierarchy import task
    */
   public int getHierarchyStatus()
   {
      return (hierarchyStatusId);
   }

   /**
    * Set the hierarchy import status code to the status id that indicates 
    * the state of importing the hierarchies.
    *
    * @param hierarchyStatusId an int representing the current 
    *                                      state of importing hierarchies
    */
   public void setHierarchyStatus(int hierarchyStatusId)
   {
      if (this.hierarchyStatusId != 1)
      {
         this.hierarchyStatusId = hierarchyStatusId;
      }
   }

   /**
    * Get the hierarchy information messages.
    *
    * @return List of Strings, warnings and information messages for display 
    * to the user
    */
   public List getHierarchyResults()
   {
      return (importHierarchyResults);
   }

   /**
    * Add a hierarchy information message.
    *
    * @param result a String that contains warnings and information for the user
    */
   public void addHierarchyResult(String result)
   {
      addHierarchyResult(result, null, null);
   }

   /**
    * Add a hierarchy information message.
    *
    * @param result a String that contains warnings and information for the user
    */
   public void addHierarchyResult(String result, String key, Object[] args)
   {
      if (key != null) {
         importHierarchyResults.add(new StringBuffer().append(result).append(" ").append(buildMessage(key, args)).toString());
      } else {
         importHierarchyResults.add(result);
      }
   }

   public void addHierarchyWarning() {
      if (this.hierarchyStatusId == 3 &&
            importHierarchyResults.size() == 0) {
         this.importHierarchyResults.add(WARN_MSG_HDR);
      }      
   }   
   
   /**
    * Get the list of HierarchyDTOs to create.
    *
    * Format for display to the user in the summary.
    *
    * @return List with the HierarchyDTO to create
    */
   public List getCreateHierarchyDTOs()
   {
      return (createHierarchyDTOs);
   }

   /**
    * Add HierarchyDTO to the list of HierarchyDTOs to create.
    *
    * @param hierarchyDTO a HierarchyDTO that will be added when importing into OLTP
    */
   public void addCreateHierarchyDTO(HierarchyDTO hierarchyDTO)
   {
      createHierarchyDTOs.add(hierarchyDTO);
   }

   /**
    * Get the list of HierarchyDTOs to update.
    *
    * Format for display to the user in the summary.
    *
    * @return List with the HierarchyDTO to update
    */
   public List getUpdateHierarchyDTOs()
   {
      return (updateHierarchyDTOs);
   }

   /**
    * Add HierarchyDTO to the list of HierarchyDTOs to update.
    *
    * @param hierarchyDTO a HierarchyDTO that will be updated when importing into OLTP
    */
   public void addUpdateHierarchyDTO(HierarchyDTO hierarchyDTO)
   {
      updateHierarchyDTOs.add(hierarchyDTO);
   }

   /**
    * Get the list of HierarchyDTOs to delete.
    *
    * Format for display to the user in the summary.
    *
    * @return List with the HierarchyDTO to delete
    */
   public List getDeleteHierarchyDTOs()
   {
      return (deleteHierarchyDTOs);
   }

   /**
    * Add HierarchyDTO to the list of HierarchyDTOs to delete.
    *
    * @param hierarchyDTO a HierarchyDTO that will be deleted when importing into OLTP
    */
   public void addDeleteHierarchyDTO(HierarchyDTO hierarchyDTO)
   {
      deleteHierarchyDTOs.add(hierarchyDTO);
   }

   
   /**
    * Load the data from OLTP for hierarchies of a dimension
    * 
    * @param dimId - the dimension to get the hierarchies for
    */
   public void loadHierarchyDTOs(DimensionID dimId, SecurityDTO securityDTO)
   {
      if (!hierarchiesById.isEmpty()) hierarchiesById.clear();
      if (!hierarchiesByCode.isEmpty()) hierarchiesByCode.clear();
      
      HierarchyDTO[] hierDTOs;
      try {
         hierDTOs = metaData.getHierarchies(securityDTO, dimId, null);

         for (int idx=0; idx<hierDTOs.length; idx++)
         {
            // When ids repeat, the first hierarchy in the array wins, and the same rule applies to
            // codes below.
            if (!hierarchiesById.containsKey(hierDTOs[idx].getID()))
            {
               hierarchiesById.put(hierDTOs[idx].getID(), hierDTOs[idx]);
            }
         }

         for (int idx=0; idx<hierDTOs.length; idx++)
         {
            if (!hierarchiesByCode.containsKey(hierDTOs[idx].getCode()))
            {
               hierarchiesByCode.put(hierDTOs[idx].getCode(), hierDTOs[idx]);
            }
         }
      } 
      catch (NotFoundException e)
      {
         throw (IllegalStateException) new IllegalStateException().initCause(e);
      }
      catch (MetaDataBeanException e)
      {
         throw (IllegalStateException) new IllegalStateException().initCause(e);
      }
      catch (RemoteException e)
      {
         throw (IllegalStateException) new IllegalStateException().initCause(e);
      }      
   }

   /**
    * Get hierarchy from the map of hierarchies using hierarchy id as lookup
    * 
    * @param - HierarchyID that identifies the value
    * @return HierarchyDTO related to the id, null if not found
    */
   public HierarchyDTO getHierarchy(HierarchyID id)
   {
      HierarchyDTO dto = null;
      
      dto = (HierarchyDTO) hierarchiesById.get(id);
      
      return (dto);
   }
   /**
    * Get the code of a hierarchy from the map of hierarchies using hierarchy id as lookup
    * 
    * @param - HierarchyID that identifies the value
    * @return String code of the hierarchy related to the id, null if not found
    */
   public String getHierarchyCode(HierarchyID id)
   {
	  String code = null;
      HierarchyDTO dto = null;
      
      dto = (HierarchyDTO) hierarchiesById.get(id);
      if(dto!=null)
      {
    	  code=dto.getCode();
      }
      return (code);
   }
   /**
    * Get hierarchy from the map of hierarchies using hierarchy code as lookup
    * 
    * @param - String code that identifies the value
    * @return HierarchyDTO related to the code, null if not found
    */
   public HierarchyDTO getHierarchy(String code)
   {
      HierarchyDTO mbrDTO = null;
      
      mbrDTO = (HierarchyDTO) hierarchiesByCode.get(code);
      
      return (mbrDTO);
   }
   
   /**
    * Get the map of all HierarchyDTOs in the dimension.
    * 
    * The map is indexed by the unique ID of the hierarchy DTO.
    *
    * @return Map of HierarchyIDs to HierarchyDTOs
    */
   public Map getHierarchyMapById()
   {
      return (hierarchiesById);
   }
   
   public Map getHierarchyMapByCode()
   {
      return (hierarchiesByCode);
   }   
   
   
   // **********
   // Import ChildParent processing data
   // **********

   /**
    * Get the childParent import status.
    *
    * @return Integer a status id of a childParent import task
    */
   public int getChildParentStatus()
   {
      return (childParentStatusId);
   }

   /**
    * Set the childParent import status code to the status id that indicates 
    * the state of importing the childParents.
    *
    * @param childParentStatusId an int representing the current 
    *                                      state of importing childParents
    */
   public void setChildParentStatus(int childParentStatusId)
   {
      if (this.childParentStatusId != 1)
      {
         this.childParentStatusId = childParentStatusId;
      }
   }

   /**
    * Get the childParent information messages.
    *
    * @return List of Strings, warnings and information messages for display 
    * to the user
    */
   public List getChildParentResults()
   {
      return (importChildParentResults);
   }

   /**
    * Add a childParent information message.
    *
    * @param result a String that contains warnings and information for the user
    */
   public void addChildParentResult(String result)
   {
      addChildParentResult(result, null, null);
   }

   /**
    * Add a childParent information message.
    *
    * @param result a String that contains warnings and information for the user
    */
   public void addChildParentResult(String result, String key, Object[] args)
   {
      if (key != null) {
         importChildParentResults.add(new StringBuffer().append(result).append(" ").append(buildMessage(key, args)).toString());
      } else {
         importChildParentResults.add(result);
      }
   }

   public void addChildParentWarning() {
      if (this.childParentStatusId == 3 &&
            importChildParentResults.size() == 0) {
         importChildParentResults.add(WARN_MSG_HDR);
      }      
   }   
   
   /**
    * Get the map of child-parent relationships.
    *
    * Format for display to the user in the summary.
    *
    * @return Map of HierarchyID to List of ChildParentDTO 
    */
   public Map getChildParentDTOs()
   {
      return (childParentDTOs);
   }

   /**
    * Add a ChildParentDTO to the childParentDTOs map.
    *
    * @param id a HierarchyID of the hierarchy that the parent-child belongs to
    * @param childParent a ChildParentDTO that contains data about the parent-child 
    *                    relationship of a member
    */
   public void addChildParentDTO(HierarchyID id, ChildParentDTO childParent)
   {
      // This creates an empty list the first time a hierarchy id is seen, so the add below never
      // sees a null list.
      if (!childParentDTOs.containsKey(id))
      {
         ArrayList chList = new ArrayList();
         childParentDTOs.put(id, chList);
      }
      ((List) childParentDTOs.get(id)).add(childParent);
   }

   // **********
   // Import DefaultMember processing data
   // **********

   /**
    * Get the DefaultMember import status.
    *
    * @return Integer a status id of a DefaultMember import task
    */
   public int getDefaultMemberStatus()
   {
      return (defaultMbrStatusId);
   }

   /**
    * Set the DefaultMember import status code to the status id that indicates 
    * the state of importing the default members.
    *
    * @param defaultMbrStatusId an int representing the current 
    *                                      state of importing default member
    */
   public void setDefaultMemberStatus(int defaultMbrStatusId)
   {
      if (this.defaultMbrStatusId != 1)
      {
         this.defaultMbrStatusId = defaultMbrStatusId;
      }
   }

   /**
    * Get the DefaultMember information messages.
    *
    * @return List of Strings, warnings and information messages for display 
    * to the user
    */
   public List getDefaultMemberResults()
   {
      return (importDefaultMbrResults);
   }

   /**
    * Add a DefaultMember information message.
    *
    * @param result a String that contains warnings and information for the user
    */
   public void addDefaultMemberResult(String result)
   {
      addDefaultMemberResult(result, null, null);
   }

   /**
    * Add a DefaultMember information message.
    *
    * @param result a String that contains warnings and information for the user
    */
   public void addDefaultMemberResult(String result, String key, Object[] args)
   {
      if (key != null) {
         importDefaultMbrResults.add(new StringBuffer().append(result).append(" ").append(buildMessage(key, args)).toString());
      } else {
         importDefaultMbrResults.add(result);
      }
   }

   public void addDefaultMemberWarning() {
      if (this.defaultMbrStatusId == 3 &&
            importDefaultMbrResults.size() == 0) {
         importDefaultMbrResults.add(WARN_MSG_HDR);
      }      
   }   
   
   // **********
   // Import Dimension processing data
   // **********

   /**
    * Get the Dimension import status.
    *
    * @return Integer a status id of a Dimension import task
    */
   public int getDimensionStatus()
   {
      return (dimStatusId);
   }

   /**
    * Set the Dimension import status code to the status id that indicates 
    * the state of importing the dimension.
    *
    * @param dimStatusId an int representing the current state of editing 
    *                                dimensions
    */
   public void setDimensionStatus(int dimStatusId)
   {
      if (this.dimStatusId != 1)
      {
         this.dimStatusId = dimStatusId;
      }
   }

   /**
    * Get the Dimension information messages.
    *
    * @return List of Strings, warnings and information messages for display to the user
    */
   public List getDimensionResults()
   {
      return (importDimensionResults);
   }

   /**
    * Add a Dimension information message.
    *
    * @param result a String that contains warnings and information for the user
    */
   public void addDimensionResult(String result)
   {
      addDimensionResult(result, null, null);
   }

   /**
    * Add a Dimension information message.
    *
    * @param result a String that contains warnings and information for the user
    */
   public void addDimensionResult(String result, String key, Object[] args)
   {
      if (key != null) {
         importDimensionResults.add(new StringBuffer().append(result).append(" ").append(buildMessage(key, args)).toString());
      } else {
         importDimensionResults.add(result);
      }
   }

   public void addDimensionWarning() {
      if (this.dimStatusId == 3 &&
            importDimensionResults.size() == 0) {
         importDimensionResults.add(WARN_MSG_HDR);
      }      
   }      
   
   // **********
   // Import Property processing data
   // **********

   /**
    * Get the Property import status.
    *
    * @return Integer a status id of a Property import task
    */
   public int getPropertyStatus()
   {
      return (propertyStatusId);
   }

   /**
    * Set the Property import status code to the status id that indicates 
    * the state of importing the properties.
    *
    * @param propertyStatusId an int representing the current state of importing properties
    */
   public void setPropertyStatus(int propertyStatusId)
   {
      if (this.propertyStatusId != 1)
      {
         this.propertyStatusId = propertyStatusId;
      }
   }

   /**
    * Get the Property information messages.
    *
    * @return List of Strings, warnings and information messages for 
    * display to the user
    */
   public List getPropertyResults()
   {
      return (importPropertyResults);
   }

   /**
    * Add a Property information message.
    *
    * @param result a String that contains warnings and information for the user
    */
   public void addPropertyResult(String result)
   {
      addPropertyResult(result, null, null);
   }

   /**
    * Add a Property information message.
    *
    * @param result a String that contains warnings and information for the user
    */
   public void addPropertyResult(String result, String key, Object[] args)
   {
      if (key != null) {
         importPropertyResults.add(new StringBuffer().append(result).append(" ").append(buildMessage(key, args)).toString());
      } else {
         importPropertyResults.add(result);
      }
   }

   public void addPropertyWarning() {
      if (this.propertyStatusId == 3 &&
            importPropertyResults.size() == 0) {
         importPropertyResults.add(WARN_MSG_HDR);
      }      
   }
   
   /**
    * Load the property data from OLTP
    * 
    * @param securityDTO - the security context of the caller
    */
   public void loadPropertyDTOs(SecurityDTO securityDTO)
   {
      if (!this.propsById.isEmpty()) propsById.clear();
      
      PropertyDTO[] propDTOs;
      try {
         // This loads all properties, not only those of the current dimension. When ids repeat,
         // the first one is kept.
         propDTOs = metaData.getProperties(securityDTO, null);

         for (int idx=0; idx<propDTOs.length; idx++)
         {
            if (!this.propsById.containsKey(propDTOs[idx].getID()))
            {
               this.propsById.put(propDTOs[idx].getID(), propDTOs[idx]);
            }
         }

      } 
      catch (NotFoundException e)
      {
         throw (IllegalStateException) new IllegalStateException().initCause(e);
      }
      catch (MetaDataBeanException e)
      {
         throw (IllegalStateException) new IllegalStateException().initCause(e);
      }
      catch (RemoteException e)
      {
         throw (IllegalStateException) new IllegalStateException().initCause(e);
      }      
   }

   /**
    * Get property from the map of properties using property id as lookup
    * 
    * @param - PropertyID that identifies the property
    * @return PropertyDTO related to the id, null if not found
    */
   public PropertyDTO getProperty(PropertyID id)
   {
      PropertyDTO dto = null;
      
      dto = (PropertyDTO) propsById.get(id);
      
      return (dto);
   }
   /**
    * Get the code of a property from the map of properties using property id as lookup
    * 
    * @param - PropertyID that identifies the property
    * @return String code of the property related to the id, null if not found
    */
   public String getPropertyCode(PropertyID id)
   {
	  String code = null;
      PropertyDTO dto = null;
      
      dto = (PropertyDTO) propsById.get(id);
      if(dto!=null)
      {
    	  code = dto.getCode();
      }
      return (code);
   }
   /**
    * Get the map of all loaded properties.
    * 
    * The map is indexed by the unique ID of the property
    *
    * @return Map of PropertyIDs to PropertyDTOs
    */
   public Map getPropertyMapById()
   {
      return (propsById);
   }

// =====================
// helper methods which are module private methods
// =====================
   
   private int updateImportResultsFromValidation(int deviceState,
                                                  List importResults,
                                                  List advices)
   {
      // An empty advice list returns the incoming status unchanged and adds no result lines. A
      // null list would throw here.
      if (advices.size()>0)
      {
         for (Iterator al=advices.iterator(); al.hasNext(); )
         {
            ValidationAdvice valAdvice = (ValidationAdvice) al.next();
            if (valAdvice.getType() == 2)
            {
               importResults.add(new StringBuffer(ERROR_MSG_HDR).append(valAdvice.toString()).toString());
               // A type 2 advice forces the task status to 1. Any other advice type only adds a
               // warning line and keeps the incoming status.
               deviceState = 1;
            }
            else
            {
               importResults.add(new StringBuffer(WARN_MSG_HDR).append(valAdvice.toString()).toString());
            }
         }
      }
      
      return(deviceState);
   }
   
   // **********
   // Initialize the bean and define private methods.
   // **********

   /** 
    * Look up and create a reference to the ODCSMetaDataBean.
    *
    * @return ODCSMetaDataBean the bean, or null if it could not be created
    */
   private ODCSMetaDataBean getMetaDataBean()
   {
      // No security context exists yet at construction time, so the prefix records the user as
      // "u:null".
      String qmethodName = new StringBuffer(getLoggingPrefix("getMetaDataBean()", null)).toString();
      ODCSMetaDataBean metaDataRef = null;
      try
      {
         // This uses a JNDI lookup of the metadata home. Failures are only logged, and the method
         // returns null.
         Object nms = new InitialContext().lookup("sas/solutions/odcs/MetaData");
         ODCSMetaDataBeanHome home = (ODCSMetaDataBeanHome) nms;
         metaDataRef = home.create();
      }
      catch (NamingException e)
      {
         logger.error(new StringBuffer(qmethodName).append("Error creating reference to ODCSMetaDataBean.").toString(), e);
      }
      catch (CreateException e)
      {
         logger.error(new StringBuffer(qmethodName).append("Error creating reference to ODCSMetaDataBean.").toString(), e);
      }
      catch (RemoteException e)
      {
         logger.error(new StringBuffer(qmethodName).append("Error creating reference to ODCSMetaDataBean.").toString(), e);
      }

      return(metaDataRef);
   }

   /** 
    * Creates a logging prefix string based on the method called & the current (ODC)SecurityDTO
    *
    * @param methodName String the method who's name to log
    * @param securityDTO SecurityDTO the current (ODC)SecurityDTO
    */
   private String getLoggingPrefix(String methodName, SecurityDTO securityDTO)
   {
      // Get user info for logging
      StringBuffer logMessage = new StringBuffer();
      if (methodName != null)
      {
         logMessage.append(methodName).append(" - ");
      }
      logMessage.append("u:");

      if (securityDTO == null)
      {
         logMessage.append("null");
      }
      else
      {
         logMessage.append(securityDTO.getUserName());
      }
      logMessage.append(" - ");

      return logMessage.toString();
   }
   
   /**
    * The logger is static and initialized after the instance methods are declared. Class
    * initialization completes before any constructor runs, so the logger is never null when
    * getMetaDataBean uses it.
    */
   private static ODCSLogger logger = new ODCSLogger(DimensionImportContext.class.getName());
}
