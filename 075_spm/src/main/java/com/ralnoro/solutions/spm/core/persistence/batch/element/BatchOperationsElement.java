package com.ralnoro.solutions.spm.core.persistence.batch.element;

import com.ralnoro.solutions.spm.core.persistence.batch.element.util.BatchElementData;
import com.ralnoro.entities.GUID;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsBase;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchPermissionsBaseBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchProjectBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchTemplateBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectAddException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectCreateException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectDeleteException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectModifyException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchPeriodUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsSecurityPermissions;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * This is the batch operations class for elements. It
 * has all the Operations possible for the element objects 
 * defined in the DataManagement Input File when passed the row record.
 *
 */
public class BatchOperationsElement extends BatchOperationsBase 
{

  private static Logger logger = Logger.getLogger(BatchOperationsElement.class.getName());

  /**
   * Resource key for the list of the objects we are operating against in this class.
   */
  public static final String OBJECT_LIST = "bmf.object.type.elements.txt";
  /**
   * OBJECT_TYPE property used by BatchOperations
   */
  private static final String OBJECT_TYPE = "bmf.object.type.element.txt";
  /**
   * IMSG_LINKING property used by BatchOperations
   */
  private static final String IMSG_LINKING = "bmf.imsg.resolve.link.fmt";
  
  /**
   * UNLINK_ELEMENT property is used to unlink an element.
   */
  private static final String UNLINK_ELEMENT = "-1";
  
  /**
   * NOTLINKED_ELEMENT property is used to defined no link is 
   * set.
   */
  private static final String NOTLINKED_ELEMENT = "0";

  /**
   * This method constructs the Element Operation class.
   * @param ekey the key passed to the base operations class
   * @param locale the locale
   */
  public BatchOperationsElement(String ekey, Locale locale)
  {
    super(ekey, locale);
  }



  /**
   * This method creates a new element. 
   * The following are done 1. the element is created 2.the linking of the element is
   * resolved. 3.the new element is stored
   * @param debug boolean  is true if debug logging is enabled.
   * @param bBean  ElementBean containing the data from batch file
   * @param dataBean BatchDataBean containing the Element Data.
   * @param operationsBroker OperationsObjectBroker
   * @param errorBroker BatchOperationsErrorBroker
   * @throws BatchIgnoreExceptionException
   * @throws IOException
   */
  
  public void createElements(boolean debug, BatchElementBean bBean,
                         BatchDataBean dataBean,
                         OperationsObjectBroker operationsBroker,
                         BatchOperationsErrorBroker errorBroker)
    throws BatchIgnoreExceptionException, 
        IOException, SPMException 
  {

    
    ElementOperation elementOperation = operationsBroker.getElementOperation();
//  ------- Get the Template and Project associated with this element -------
    BatchTemplateBean tBean = dataBean.getTemplateArg();
    Template template = tBean.getTemplate();
    BatchProjectBean pBean = dataBean.getProjectArg();
    String projectId = pBean.getProject().getId();
  //  ------- Create the new element -------
    Element element = createElementCommon(bBean, dataBean, operationsBroker, projectId,
  		  template, errorBroker);
    // The created element's id is copied back so the bean matches it. When the id was generated,
    // this is the same value createElementCommon already set.
    bBean.setId(element.getId());
    element.setContainerId(bBean.getContainerId());
//  ------- Get the linked element (if any) and set the parent element -------
    resolveElementLinking(debug, bBean, element, dataBean, operationsBroker, errorBroker);
//    ------- Store the new element -------
    try {
        elementOperation.store(element);
    } catch (Exception e) {
      // The create exception is built only so it can be logged. The row is then skipped through
      // BatchIgnoreExceptionException, which here carries no message.
      try {
        throw new BatchObjectCreateException(OBJECT_TYPE, element.getId(),
                           "bmf.header.element.id.txt",
                           errorBroker.getCurrentLineNumber());
      } catch (BatchObjectCreateException boce) {
		logger.error(boce);
        throw new BatchIgnoreExceptionException();
      }
    }
  }

  
  /**
   * This method modifies an existing element.
   * @param  debug - boolean is true if debug is turned on.
   * @param bBean - BatchElementBean containing the batch data from teh inputfile.
   * @param dataBean - BatchDataBean containting the element data.
   * @param operationsBroker - OperationsObjectBroker 
   * @param errorBroker - BatchOperationsErrorBroker
   * @throws BatchIgnoreExceptionException
   * @throws IOException
   */
  
  public void modifyElements(boolean debug, BatchElementBean bBean,
                         BatchDataBean dataBean,
                         OperationsObjectBroker operationsBroker,
                         BatchOperationsErrorBroker errorBroker)
       throws BatchIgnoreExceptionException, 
              IOException, SPMException 
  {
   
    BatchTemplateBean tBean = dataBean.getTemplateArg();
    BatchProjectBean pBean = dataBean.getProjectArg();
    String cultureId = tBean.getTemplate().getDefaultCultureId();
    String projectId = pBean.getProject().getId();
    // 1 = modify, 2 = delete, 3 = add
    switch (bBean.getOperationCode()) {
      case 1:
        modifyElement(debug, bBean, dataBean, 
      		operationsBroker, cultureId, projectId, errorBroker);
        break;
      
      case 2:
        deleteElement(bBean, operationsBroker, errorBroker);
        break;
      
      case 3:
        addElement(debug, bBean, dataBean, operationsBroker, projectId, tBean.getTemplate(), errorBroker);
        break;
    } 
  }


  /**
   * This method retrieves all of the elements that are in a particular
   * project and in its associated scorecards. The method will return a 
   * list of Element Objects.
   * 
   * @param projectId The projectId identifier for the elements to retrieve.
   * @param entityKey The entity key for the element operation.
   * @throws SPMException if the elements cannot be retrieved
   * @return List of Elements
   */
  public static List getAllElements(String projectId, String entityKey) 
    throws SPMException
  {
    
	List elements =null;
   
    try {
     
      // A new ElementOperation is built for the given entity key. Any failure is logged and
      // rethrown as SPMException with the same resource key.
      ElementOperation elementOperation = new ElementOperation(entityKey);
      elements = elementOperation.getElementsInProjectIdAndAssociatedScorecards(projectId);
      
    } catch (Exception e) {
        logger.error("bmf.emsg.error.getting.element.list.for.project.txt",e);
        throw new SPMException("bmf.emsg.error.getting.element.list.for.project.txt");
    }
    
    return elements;
  }



  
  /**
   * Method getElementBeans - This method returns a List of ElementBeans for the passed in 
   * element. It sets all the ElementBEan properties for the element by gettings 
   * the associatied Elment properties. If the template is not protected, an ElementBean
   * is added to the list for each security permission of the element; otherwise, or if
   * there are no permissions, the single ElementBean is added.
   * @param element - Element
   * @param dataBean - BatchDataBean containing the element data
   * @param operationsBroker
   * @param cacheBean - BatchCacheBean containing the cached data
   * @param displayShort - boolean 
   * @param errorBroker - BatchOperationsErrorBroker
   * @return List elements
   * @throws Exception
   */
  public List getElementBeans(Element element, BatchDataBean dataBean,
                              OperationsObjectBroker operationsBroker,
                              Template template, String projectId,
                              BatchCacheBean cacheBean, boolean displayShort, 
                              BatchOperationsErrorBroker errorBroker)
    throws Exception
  {
	String cultureId = template.getDefaultCultureId();
    List elementBeans = new ArrayList();
    ArrayList permissionObjects = null;
    BatchElementBean bBean = new BatchElementBean();

    /*======== Populate ElementBean =============*/
    // Set the Id, Name, PeriodType, StartPerId, EndPerId, Owner, Type, LinkId, 
    // Description and Order into the BatchElementBean

    //====== Set Element ID    ===========
    String elementId = element.getId();
    bBean.setId(elementId);
    
    //====== Set Container ID    ===========
    String containerId = element.getContainerId();
    bBean.setContainerId(containerId);
    
    // An element held directly by the project gets container reference number 0.
    if (!Utility.isBlank(containerId) && containerId.equals(projectId)) {
        bBean.setContainerRefNumber(0);
    }   
    
    //====== Set Element Name and Description   ===========
    bBean.setElementName(element.getName(cultureId));
    bBean.setDescription(element.getDescriptionForCultureId(cultureId));

    //====== Set Element Type ===========
    bBean.setElementTypeName(getElementTypeNameFromId(element.getElementTypeId(), 
    		 dataBean.getElementTypes(operationsBroker, template.getId(), cultureId), 
                                                 cultureId, "bmf.imsg.while.elements.txt"));

    //====== Set Period Type ===========
    PeriodType periodType = cacheBean.getCurrentPeriodType();
    // A missing period type, start label or end label drops the element. An empty list is
    // returned, so nothing is exported for it.
    if (periodType == null) {
      logger.info(
	    RB.formatString("bmf.imsg.element.period.type.not.found.fmt",
              BatchOperationsUtil.generateErrorMsg(element.getPeriodType())));
      return elementBeans;
    } else {
      bBean.setPeriodName(periodType.getName());
    }

    //======= Set Start/End periods   ===========
    String periodLabel = BatchPeriodUtil.getPeriodLabelFromId(element.getFromPeriodId(), 
    		dataBean.getPeriodData(), cacheBean.getTps(), periodType, displayShort);
    if (Utility.isBlank(periodLabel)) {
      logger.info(RB.formatString("bmf.imsg.element.period.not.found.fmt",
                            BatchOperationsUtil.generateErrorMsg(element.getFromPeriodId())));
      return elementBeans;
    }
    bBean.setStartPeriod(periodLabel);

    periodLabel = BatchPeriodUtil.getPeriodLabelFromId(element.getToPeriodId(),
    		       dataBean.getPeriodData(), cacheBean.getTps(), 
    		       periodType, displayShort);
    if (Utility.isBlank(periodLabel)) {
      logger.info(RB.formatString("bmf.imsg.element.period.not.found.fmt",
                            BatchOperationsUtil.generateErrorMsg(element.getToPeriodId())));
      return elementBeans;
    }
    bBean.setEndPeriod(periodLabel);

    //======= Set LinkId   ===========
    if (element.getLinkId().equals(elementId)) {
      bBean.setLinkId(NOTLINKED_ELEMENT); // linked to nothing.
    } else {
      bBean.setLinkId(element.getLinkId());
    }

    //======== Set Owner   ===========
    bBean.setOwner(element.getSecurityOwnerId());

    //======== Set Order   ===========
    bBean.setOrder(element.getLevel());

    // Retrieve the permissions associated with the element.
    if (!template.isProtected()) {
      permissionObjects = BatchOperationsSecurityPermissions.getObjectPermissions(
    		  1, elementId, 
    		  displayShort, operationsBroker);
    }
    
    // One cloned bean is emitted per permission entry, each carrying the same element data. With
    // no entries, only the base bean is returned.
    if (permissionObjects != null && !permissionObjects.isEmpty()) {
   	
      Iterator iter = permissionObjects.iterator();
      while (iter.hasNext()) {
      
        BatchPermissionsBaseBean permBean = (BatchPermissionsBaseBean) iter.next();
        BatchElementBean neBean = (BatchElementBean) bBean.clone();

        neBean.setSecurityIdentity(permBean.getSecurityIdentity());
        neBean.setSecurityIDType(permBean.getSecurityIDType());
        neBean.setPermissions(permBean.getPermissions());

        elementBeans.add(neBean);
        
      }
    }
    
    else
     elementBeans.add(bBean);

    return elementBeans;
  }



  /**
   * Returns the element type name using the passed in element type Guid.
   * @param elementTypeId - String represents the unique element type ID
   * @param eTypes - List that contains ElementTypes
   * @param cultureId - String
   * @param whileString - String
   * @return string representation of element type name.
   * @throws BatchObjectNotFoundException
   */
  private String getElementTypeNameFromId(String elementTypeId, List eTypes, String cultureId, String whileString)
      throws BatchObjectNotFoundException
  {
    String elementTypeName = null;
    boolean debug = logger.isDebugEnabled();

    if (debug) {
      logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.getting.element.type.list.fmt",
			  		   Integer.toString(eTypes.size())));
    }

    // The search stops at the first type whose id matches. An unmatched id throws, naming the
    // calling context passed in whileString.
    boolean found = false;
    Iterator iter = eTypes.iterator();
    while (iter.hasNext() && !found) {
      ElementType elementType = (ElementType) iter.next();

      if (debug) {
        logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.element.type.equals.fmt",
            elementType.getId()));
      }

      if (elementType.getId().equals(elementTypeId)) {
        elementTypeName = elementType.getNameForCultureId(cultureId);
        found = true;
      }

    }
    if (!found) {
      throw new BatchObjectNotFoundException(elementTypeId, "bmf.header.element.type.txt", 
                                               whileString);
    }
    return elementTypeName;
  }

  /**
   * Method resolveElementLinkingRelative - This method resolves the Parent linking of the Element by
   * loop through the ElementBeans to find the original parent element 
   *
   *@param debug - boolean is true if debug logging is enabled.
   *@param bBean - BatchElementBean containing elemetn data from the inputfile.
   *@param elementData - BatchElementData representing the elemenet data from teh input file.
   *@param errorBroker - BatchOperationsErrorBroker
   *@return linkId - String representing the link of the element. 
   * @throws BatchIgnoreExceptionException
   * @throws IOException
   * 
   */
  private String resolveElementLinkingRelative(boolean debug, BatchElementBean bBean,
                                               BatchElementData elementData, 
                                               BatchOperationsErrorBroker errorBroker) 
    throws  BatchIgnoreExceptionException, IOException
  {
    BatchElementBean last = null;
    String linkId = bBean.getId();
    int linkNumber = bBean.getLinkNumber();

    if (debug) {
      logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_LINKING,
    		  						bBean.getId(), Integer.toString(linkNumber)));
    }

    // A link number of 0 marks an element with no parent, so the element's own id is returned. A
    // self-link is the "not linked" form, and getElementBeans turns it back into "0" on export.
    if (linkNumber == 0) {      // This element is not linked to any other element.
      return linkId;
    }

    // Link numbers refer to other rows of the same input file, so the chain is followed in memory
    // rather than through stored elements.
    BatchElementBean current =  elementData.getElement(linkNumber);
    Set visitedLinks = new HashSet();
    visitedLinks.add(Integer.valueOf(linkNumber));

    // This walks parent links until a number resolves to no row or repeats one already followed. The last row reached is the top
    // of the chain, and its id becomes the link. For example, 5 links to 3, 3 links to 0, and 0
    // finds no row, so row 3's id is used.
    while (current != null) {   // while there is an element--keep looking
      last = current;

      if (debug && last != null) {
        logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_LINKING, 
        		last.getId(), Integer.toString(last.getLinkNumber())));
      }

      if (!visitedLinks.add(Integer.valueOf(last.getLinkNumber()))) {
        break;
      }
      current =  elementData.getElement(last.getLinkNumber());
    }

    // last stays null only when the first link number resolves to no row. In that case the element
    // falls back to linking to itself.
    if (last != null) {
      linkId = last.getId();
    }

    return linkId;
  }


  /**
   * Method resolveElementLinkingAbsolute - This method resolves the Parent linking of the Element by 
   * checking the element that contains the link parent by looping thru the element fetched from the 
   * element Id that is passed in from the inputfile. This method looks into the database for the parent
   * element 
   *
   *@param debug - boolean is true if debug logging is enabled.
   *@param element - Element containing the link parent
   *@param bBean - BatchElementBean containing elemetn data from the inputfile.
   *@param operationsBroker - OperationsObjectBroker
   *@param errorBroker - BatchOperationsErrorBroker
   *@return linkId - String representing the link of the element.
   * @throws BatchIgnoreExceptionException
   * @throws IOException 
   */
  private String resolveElementLinkingAbsolute(boolean debug, Element element, 
                                               BatchElementBean bBean, 
                                               OperationsObjectBroker operationsBroker,
                                               BatchOperationsErrorBroker errorBroker) 
    throws BatchIgnoreExceptionException, 
    IOException
  {
    Element last = null;
    String linkId = element.getId();
    String targetLinkId;

    // GUID-based beans name their parent by id. Other beans carry a numeric link, which is
    // compared as text against the same markers.
    if (bBean.isLinkGuidBased()) {
      targetLinkId = bBean.getLinkId();
    } else {
      targetLinkId = Integer.toString(bBean.getLinkNumber());
    }

    // A blank or "0" target means the input gives no link, so the element keeps the link it
    // already has. An add or create builds a new Element, so in that case it keeps whatever a new
    // Element holds.
    if (Utility.isBlank(targetLinkId) || targetLinkId.equals(NOTLINKED_ELEMENT)) {
      return element.getLinkId();
    } else if ( targetLinkId.equals(UNLINK_ELEMENT))  {
      return linkId;
    }

    if (debug) {
      logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_LINKING, linkId, targetLinkId));
    }

    // The parent is looked up among stored elements, and its own links are followed in turn. The
    // top of the chain becomes this element's link, the same result the relative walk gives.
    Element current = BatchBrokerUtilElement.getElementFromList(targetLinkId, element, operationsBroker, 
    		"bmf.imsg.while.elements.txt", errorBroker);

    while (current != null) {
      last = current;

      if (debug && last != null) {
        logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_LINKING,
        		last.getId(), last.getLinkId()));
      }

      current = BatchBrokerUtilElement.getElementFromList(last.getLinkId(), last, 
    		  operationsBroker, "bmf.imsg.while.elements.txt", errorBroker);
     
    }

    // If the first target is not found, the element links to itself, which is the same as being
    // unlinked.
    if (last != null) {
      linkId = last.getId();
    }

    return linkId;
  }


  /**
   * addElement is used to add a Element in the Data Management process.  This
   * addElement method takes the element found in the object data section of the
   * data management text file and stores it as a new element.  If the element
   * cannot be stored, the error is logged and a BatchIgnoreExceptionException
   * is thrown.
   *
   * @param debug - boolean
   * @param bBean elementBean from the data management text file
   * @param dataBean BatchDataBean
   * @param operationsBroker OperationsObjectBroker 
   * @param projectId String
   * @param template Template
   * @param errorBroker BatchOperationsErrorBroker
   * @throws BatchIgnoreExceptionException
   * @throws IOException
   */

  private void addElement(boolean debug, BatchElementBean bBean, 
                          BatchDataBean dataBean,
                          OperationsObjectBroker operationsBroker,
                          String projectId,
                          Template template,
                          BatchOperationsErrorBroker errorBroker)
      throws BatchIgnoreExceptionException, 
      IOException, SPMException
  {
    // The same steps as createElements, except that the bean id is not copied back afterwards.
    // Store failures keep the exception message in the ignore exception.
    Element element = createElementCommon(bBean, dataBean, operationsBroker, 
		    		projectId, template, errorBroker);

    element.setContainerId(bBean.getContainerId());
   
    resolveElementLinking(debug, bBean, element, dataBean, operationsBroker, errorBroker);
 
    try {
      operationsBroker.getElementOperation().store(element);
    } catch (Exception e) {
      logger.error(e);
      try {
        throw new BatchObjectAddException(OBJECT_TYPE, element.getId(),
                           "bmf.header.element.id.txt",
                           errorBroker.getCurrentLineNumber());
      } catch (BatchObjectAddException boae) {
		throw new BatchIgnoreExceptionException(boae.getMessage());
      }
    }
  }

  // Create a new element
  /**
 * Method createElementCommon - This method is used to create an element with the 
 * properties associated
 * @param bBean - BatchElementBean 
 * @param dataBean - BatchDataBean
 * @param operationsBroker - OperationsObjectBroker
 * @param projectId - String
 * @param template - Template
 * @param errorBroker - BatchOperationsErrorBroker
 * @return Element - Element object
 * @throws BatchIgnoreExceptionException
 * @throws IOException
 */
private Element createElementCommon(BatchElementBean bBean, 
                                      BatchDataBean dataBean,
                                      OperationsObjectBroker operationsBroker,
                                      String projectId, Template template,
                                      BatchOperationsErrorBroker errorBroker) 
    throws  BatchIgnoreExceptionException, 
    IOException, SPMException
  {


	  String id = null;
    String cultureId = template.getDefaultCultureId();

    //Retrieve data from cacheBean for the the Period Information
    BatchCacheBean cacheBean = dataBean.getCacheBean();

//  ------- Create the new element -------
    Element element = new Element();
    
   
//  ------- Generate the Id for the new element -------              
    if (!(dataBean.isMigrate() || bBean.isGuidBased())) {
      id = GUID.newGUID();
      bBean.setId(id);
    }
    else {
      id = bBean.getId();  
    }
 
    // The element id is fixed here. id is reused below for period ids, and that does not change
    // the element.
    element.setId(id);
      
//  ------- Set the name and description for the new element -------
    element.setName(bBean.getElementName(), cultureId);
    // A blank description is stored as a single space rather than left empty.
    if (!Utility.isBlank(bBean.getDescription()))
      element.setDescription(bBean.getDescription(), cultureId);
    else
      element.setDescription(" ", cultureId);
//  ------- Set the period type  -------
    element.setPeriodType(cacheBean.getCurrentPeriodType().getId());
//  ------- Set the from period -------
    if (cacheBean.isPeriod1Float()) {
      element.setFromPeriodId(null);
    } else {
    	id = cacheBean.getCurrentPeriod1().getId();
      element.setFromPeriodId(id);
      bBean.setStartPeriodId(id);
    }
//  ------- Set the to period -------
    if (cacheBean.isPeriod2Float()) {
      element.setToPeriodId(null);
    } else {
    	id = cacheBean.getCurrentPeriod2().getId();
      element.setToPeriodId(id);
      bBean.setEndPeriodId(id);
    }
//  ------- Lookup the element type in the template by name  -------
    List elementTypes = dataBean.getElementTypes(operationsBroker, template.getId(), cultureId);
    String elementTypeId = BatchBrokerUtilElement.getElementTypeIdFromLabel(bBean.getElementTypeName(),
                                                       elementTypes, cultureId);
    // An element type name not found in the template aborts only this row. The error is logged and
    // BatchIgnoreExceptionException is thrown so the batch can go on.
    if (elementTypeId == null) {
      try {
        throw new BatchObjectNotFoundException(
              "bmf.object.input.file.element.txt",
              "bmf.header.element.type.txt", "bmf.imsg.while.elements.txt",
              errorBroker.getCurrentLineNumber());
      } catch (BatchObjectNotFoundException bonf) {
		logger.error(bonf);
        throw new BatchIgnoreExceptionException(bonf.getMessage());
      }
    }

    bBean.setElementTypeId(elementTypeId);
    element.setElementTypeId(elementTypeId);

//  ------- Set the security owner -------
    element.setSecurityOwnerId(bBean.getOwner());
//  ------- Set the security use type -------
    element.setSecurityUseType("C");
//  ------- Set the level -------
    element.setLevel(bBean.getOrder());

    return element;
  }

  /**
   * This method is used to modify a particular element based on the input 
   * file containing the modified data for the element.
   * @param debug - boolean is true if debug is enabled
   * @param bBean - BatchElementBean containing the data from input file for element
   * @param dataBean - BatchDataBean
   * @param operationsBroker - OperationsObjectBroker
   * @param cultureId - String
   * @param projectId - String containing the project guid
   * @param errorBroker - BatchOperationsErrorBroker
   * @exception BatchIgnoreExceptionException, IOException
   */
  private void modifyElement(boolean debug, BatchElementBean bBean, 
                             BatchDataBean dataBean,
                             OperationsObjectBroker operationsBroker,
                             String cultureId, String projectId, BatchOperationsErrorBroker errorBroker) 
   throws BatchIgnoreExceptionException, 
    IOException, SPMException
  {

    BatchCacheBean cacheBean = dataBean.getCacheBean();
   //  ------- Get the element we are modifying -------
    Element element = BatchBrokerUtilElement.getElement(bBean.getId(), operationsBroker, 
    		"bmf.object.input.file.element.txt", "bmf.imsg.while.elements.txt", errorBroker);
    String value = bBean.getElementName();
     if (!Utility.isBlank(value)) {
      element.setName(value, cultureId);
    }
     //  ------- For description, blank is okay also
    value = bBean.getDescription();
    
    // Unlike the other fields, the description is always overwritten, even when the input is
    // blank.
    element.setDescription(value, cultureId);
    
    value = bBean.getPeriodName();
   
    // The period name only gates the change. The new period type comes from the cache, not from
    // this value.
    if (!Utility.isBlank(value)) {
      element.setPeriodType(cacheBean.getCurrentPeriodType().getId());
    }

    value = bBean.getStartPeriod();
    if (!Utility.isBlank(value)) {
      if (cacheBean.isPeriod1Float()) {
        element.setFromPeriodId(null);
      } else {
        element.setFromPeriodId(cacheBean.getCurrentPeriod1().getId());
      }
    }

    value = bBean.getEndPeriod();
    if (!Utility.isBlank(value)) {
      if (cacheBean.isPeriod2Float()) {
        element.setToPeriodId(null);
      } else {
        element.setToPeriodId(cacheBean.getCurrentPeriod2().getId());
      }
    }

    // Linking must run after the fields above are set. With a blank or "0" target, the element
    // keeps its existing link.
    resolveElementLinking(debug, bBean, element, dataBean, operationsBroker, errorBroker);

    value = bBean.getOwner();
    if (!Utility.isBlank(value))
      element.setSecurityOwnerId(value);
    int order = bBean.getOrder();
    // A negative order means "unchanged". 0 and above replace the level.
    if (order >= 0) {
      element.setLevel(order);
    }

    // Any store failure is logged and turned into BatchIgnoreExceptionException, so only this row
    // is skipped.
    try {
      operationsBroker.getElementOperation().store(element);
    } catch (Exception e) {
      logger.error(e);
      try {
        throw new BatchObjectModifyException(OBJECT_TYPE, element.getId(),
                           "bmf.header.element.id.txt",
                           errorBroker.getCurrentLineNumber());
      } catch (BatchObjectModifyException bome) {
        throw new BatchIgnoreExceptionException(bome.getMessage());
      }
    }
  }
  
  /**
   * method deleteElement - This method is used to delete an element.
   * @param bBean BatchElementBean
   * @param operationsBroker OperationsObjectBroker 
   * @param errorBroker BatchOperationsErrorBroker 
   * @throws BatchIgnoreExceptionException
   * @throws IOException
   */

  private void deleteElement(BatchElementBean bBean, 
                             OperationsObjectBroker operationsBroker,
                             BatchOperationsErrorBroker errorBroker) 
    throws BatchIgnoreExceptionException, 
    IOException
  {
    // Lookup failures and delete failures alike are reported as a delete error for the bean's id.
    try {
      Element element = BatchBrokerUtilElement.getElement(bBean.getId(), operationsBroker, 
      		"bmf.object.input.file.element.txt", "bmf.imsg.while.elements.txt", errorBroker);
      operationsBroker.getElementOperation().delete(element);
    } catch (Exception e) {
      logger.error(e);
      try {
        throw new BatchObjectDeleteException(OBJECT_TYPE,
                           bBean.getId(),
                           "bmf.header.element.id.txt",
                           errorBroker.getCurrentLineNumber());
      } catch (BatchObjectDeleteException bode) {
        throw new BatchIgnoreExceptionException(bode.getMessage());
      }
    }
  }



  /**
   * The resolveElementLinking method is used to set the linked elementId based upon the 
   * operation code of the bean.
   * 
   * 1 (modify) = link resolved against the stored elements.
   * 3 (add) = link resolved against the stored elements when the link is GUID based,
   *     otherwise through the link numbers of the input file.
   * 4 = link resolved through the link numbers of the input file.
   * Any other code sets no link.
   * 
   * @param debug - boolean is true if debug logging is enable.
   * @param bBean- BatchElementBean
   * @param element - Element
   * @param dataBean - BatchDataBean
   * @param operationsBroker - OperationsObjectBroker
   * @param errorBroker BatchOperationsErrorBroker 
   * @throws IOException
   * @throws BatchIgnoreExceptionException
   */
  private void resolveElementLinking(boolean debug, BatchElementBean bBean,
                                     Element element, BatchDataBean dataBean,
                                     OperationsObjectBroker operationsBroker,
                                     BatchOperationsErrorBroker errorBroker)
    throws IOException, BatchIgnoreExceptionException
  {
      // Operation codes other than 1, 3 and 4 leave this null, so the element's link is set to
      // null.
      String linkId = null;

    switch (bBean.getOperationCode()) {
      case 1:
        // Get the linked element -- if any -- and set this element's parent

        linkId = resolveElementLinkingAbsolute(debug, element, bBean, operationsBroker, 
        		errorBroker);
        break;
      case 3:
        // Added rows may name their parent by GUID, which is resolved against stored elements, or
        // by a row number within the file.
        if (bBean.isLinkGuidBased()) {
          linkId = resolveElementLinkingAbsolute(debug, element, bBean, operationsBroker,
        		  errorBroker);
        } else {
          linkId = resolveElementLinkingRelative(debug, bBean, dataBean.getElementData(),
        		  errorBroker);
        }
        break;
      case 4:
        linkId = resolveElementLinkingRelative(debug, bBean, dataBean.getElementData(),
      		  errorBroker);
        break;
    }

//  ------- Set the element link id -------
    element.setLinkId(linkId);
  }
  
}
