/*
 * Turns a parsed attribute-definition line into a stored Attribute or a deletion through the
 * operations broker, and also turns a stored Attribute back into a bean. createAttributeDefinition
 * and add both build an Attribute from the setup bean's BatchAttributeDefinitionBean and the data
 * bean's template, let setAttributeCategory map the numeric category onto the attribute, and then
 * store it. modifyAttributeDefinition chooses add or delete by operation code. Store, lookup and
 * delete failures are logged and rethrown as BatchIgnoreExceptionException, so the caller can skip
 * that line and go on. getAttributeDefBean works the other way, filling a bean from a stored
 * Attribute with its category shown as a digit or a word.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.attributedef;

import com.ralnoro.entities.GUID;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsBase;
import com.ralnoro.solutions.spm.core.persistence.batch.attribute.BatchAttributeUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchAttributeDefinitionBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchSetupBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchTemplateBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectAddException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectCreateException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectDeleteException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * BatchOperations Process functionality
 * called by Operations Batch processing
 */
public class BatchOperationsAttributeDefOperation extends BatchOperationsBase
{

  /**
   * One static logger is shared by the instance methods and the static helpers, which log errors
   * before they rethrow.
   */
  private static Logger logger = 
    Logger.getLogger(BatchOperationsAttributeDefOperation.class.getName());
  
  /**
   * Resource key used only in the debug start message of modifyAttributeDefinition; OBJECT_TYPE is
   * public because BatchBrokerUtilAttributeDef also passes it when it looks up operation codes and
   * checks token counts.
   */
  private static final String OBJECT_LIST = "bmf.object.type.attribute.definitions.txt";
  public static final String OBJECT_TYPE = "bmf.object.type.attribute.definition.txt";

  /**
   * Create a new instance
   *
   * @param ekey           the event key
   * @param locale         the locale
   */
  public BatchOperationsAttributeDefOperation(String ekey, Locale locale)
  {
    // All state lives in the base class; this class adds no fields of its own.
    super(ekey, locale);
  }

  /**
   * Create an attribute definition
   *
   * @param debug         should we log to debug
   * @param setupBean      the setup infor
   * @param dataBean      the data info
   @param errorBroker     the error broker
   * @param operationsBroker the operations system broker object
   * @throws BatchIgnoreExceptionException thrown when the attribute creation failed
   */
  public void createAttributeDefinition(boolean debug,
                                        BatchSetupBean setupBean,
                                        BatchDataBean dataBean,
                                        OperationsObjectBroker operationsBroker,
                                        BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
          IOException, SPMException
  {
    ArrayList setupBeans = dataBean.getSetupData();
    BatchTemplateBean tBean = dataBean.getTemplateArg();
    // The template from the data bean supplies both the attribute's template id and the culture
    // under which its name and description are stored.
    Template template = tBean.getTemplate();

    BatchAttributeDefinitionBean adBean = setupBean.getAttributeDefBean();
    String cultureId = template.getDefaultCultureId();

    Attribute attribute = new Attribute();
    // Create always assigns a fresh GUID, unlike add, which can keep the id read from the input.
    attribute.setId(GUID.newGUID());
    attribute.setTemplateId(template.getId());
    attribute.setName(adBean.getAttributeLabel(), cultureId);
    attribute.setElementType(adBean.getElementType());
    // A blank description is skipped, so the attribute then has no description entry for that
    // culture.
    if (!Utility.isBlank(adBean.getDescription()))
    {
      attribute.setDescription(adBean.getDescription(), cultureId);
    }

    // For categories 1 to 4, setAttributeCategory also sets the multiple flag to false, but the
    // branch below runs afterwards and sets it from the bean, so the bean's flag is the one that
    // is stored.
    setAttributeCategory(adBean, attribute, setupBeans);
    if (adBean.isMultipleSelections())
    {
      attribute.setIsMultiple(true);
    }
    else
    {
      attribute.setIsMultiple(false);
    }

    // Any exception from store is caught here, not just the declared ones, so every storage
    // failure ends as BatchIgnoreExceptionException.
    try
    {
      operationsBroker.getAttributeOperation().store(attribute);
    }
    catch (Exception e)
    {
      logger.error(e);
      // The create exception is thrown and caught straight away only to build its formatted
      // message, which then travels in the ignore exception that the caller handles.
      try
      {
        throw new BatchObjectCreateException(OBJECT_TYPE, attribute.getId(),
                                             "bmf.header.attribute.def.txt", setupBean.getLineNumber());
      }
      catch (BatchObjectCreateException boce)
      {
        throw new BatchIgnoreExceptionException(boce.getMessage());
      }
    }

  }

  /**
   * Modify the definition
   *
   * @param debug         should we log to debug
   * @param setupBean      the setup infor
   * @param dataBean      the data info
   * @param operationsBroker the operations system broker object
   * @param errorBroker     the error broker object
   * @throws BatchIgnoreExceptionException
   *                   thrown if processing error
   */
  public void modifyAttributeDefinition(boolean debug,
                                        BatchSetupBean setupBean,
                                        BatchDataBean dataBean,
                                        OperationsObjectBroker operationsBroker,
                                        BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
          IOException, SPMException
  {

    BatchAttributeDefinitionBean adBean = setupBean.getAttributeDefBean();
    BatchTemplateBean tBean = dataBean.getTemplateArg();

    // The debug check avoids formatting the message and reading the resource bundle when debug
    // logging is off.
    if (debug)
    {
      logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt",
                                                       RB.getString(OBJECT_LIST)));
    }

    // Code 3 adds and code 2 deletes; any other code falls through and does nothing, since an
    // attribute definition cannot be changed in place.
    switch (adBean.getOperationCode())
    {
      case 3:
        add(setupBean, operationsBroker, tBean.getTemplate(), dataBean, errorBroker);
        break;

      case 2:
        delete(setupBean, operationsBroker, tBean.getTemplate(),
               errorBroker);
        break;

      default:
        // no modify for attr def
    }
  }

  /**
   * Set the category attributes
   *
   * @param adBean the attribute definition bean
   * @param attribute the attribute
   * @param elementTypeBeans the setup beans
   */
  private static void setAttributeCategory(BatchAttributeDefinitionBean adBean,
                                           Attribute attribute, ArrayList elementTypeBeans)
  {

    // Maps the numeric category to a lower-case type id: for example, category 2 becomes "email",
    // and the binding attribute is cleared. A value outside 1 to 5 leaves the attribute unchanged.
    switch (adBean.getCategory())
    {
      case 1:
        attribute.setTypeElementTypeId("TEXT".toLowerCase());
        attribute.setBindingAttributeId(null);
        attribute.setIsMultiple(false);
        break;
      case 2:
        attribute.setTypeElementTypeId("EMAIL".toLowerCase());
        attribute.setBindingAttributeId(null);
        attribute.setIsMultiple(false);
        break;
      case 3:
        attribute.setTypeElementTypeId("DATE".toLowerCase());
        attribute.setBindingAttributeId(null);
        attribute.setIsMultiple(false);
        break;
      case 4:
        attribute.setTypeElementTypeId("LINK".toLowerCase());
        attribute.setBindingAttributeId(null);
        attribute.setIsMultiple(false);
        break;
      case 5:
        // Category 5 points the type at the chosen element type attribute's id and leaves the
        // binding and multiple fields alone.
        attribute.setTypeElementTypeId(adBean.getElementTypeAttribute().getId());
        break;
    }

  }

  /**
   * Get the attribute definition bean
   *
   * @param attribute the attribute for which to create the def
   *  @param cultureId   the culture id for names
   * @param templateId the template id
   * @param elementType the element type
   * @param displayShort use short category names
   * @return the filled attribute def bean
   */
  public static BatchAttributeDefinitionBean getAttributeDefBean(Attribute attribute,
                                                                 String cultureId, String templateId,
                                                                 ElementType elementType, boolean displayShort)
  {
    // Builds a bean for reading out a stored attribute; the name and the description are looked up
    // under the given culture id.
    BatchAttributeDefinitionBean adBean =
      new BatchAttributeDefinitionBean();

    adBean.setId(attribute.getId());
    adBean.setTemplateId(templateId);
    // Reference numbers are always written as 0 here, both for the definition and for its element
    // type.
    adBean.setRefNumber(0);
    adBean.setElementTypeName(elementType.getName(cultureId));
    adBean.setElementTypeRefNum(0);
    adBean.setAttributeLabel(attribute.getNameForCultureId(cultureId));
    adBean.setDescription(attribute.getDescriptionForCultureId(cultureId));
    adBean.setElementType(elementType);
    // A single space is the placeholder for the element type attribute id; only category 5
    // overwrites it below with the attribute's type element type id.
    adBean.setElementTypeAttributeId(" ");
    String category = attribute.getTypeElementTypeId();
    // Turns the stored type id back into a category number; a number outside 1 to 5 matches no
    // case and leaves the category string unset.
    int cat = BatchAttributeUtil.getCategoryForString(category);
    switch (cat)
    {
      case 1:
        // With displayShort the category is written as its digit, otherwise as a word; for
        // example, category 4 gives "4" or "URL".
        if (displayShort)
        {
          adBean.setCategoryString("1");
        }
        else
        {
          adBean.setCategoryString("TEXT");
        }
        break;
      case 2:
        if (displayShort)
        {
          adBean.setCategoryString("2");
        }
        else
        {
          adBean.setCategoryString("EMAIL");
        }
        break;
      case 3:
        if (displayShort)
        {
          adBean.setCategoryString("3");
        }
        else
        {
          adBean.setCategoryString("DATE");
        }
        break;
      case 4:
        if (displayShort)
        {
          adBean.setCategoryString("4");
        }
        else
        {
          adBean.setCategoryString("URL");
        }
        break;
      case 5:
        if (displayShort)
        {
          adBean.setCategoryString("5");
        }
        else
        {
          adBean.setCategoryString("ELEMENT TYPE");
        }
        adBean.setElementTypeAttributeId(attribute.getTypeElementTypeId());
        break;
    }

    // Multiple selection is copied straight from the attribute, whatever its category.
    adBean.setElementTypeAttributeRefNum(0);
    adBean.setMultipleSelections(attribute.getIsMultiple());
    return adBean;
  }

  /**
   * Add path for operation code 3; it builds and stores the attribute the same way
   * createAttributeDefinition does, except for how the id is chosen.
   */
  private static void add(BatchSetupBean setupBean,
                          OperationsObjectBroker operationsBroker,
                          Template template, BatchDataBean dataBean,
                          BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
          IOException, SPMException
  {
    BatchAttributeDefinitionBean adBean = setupBean.getAttributeDefBean();
    String cultureId = template.getDefaultCultureId();
    ArrayList setupBeans = dataBean.getSetupData();
    Attribute attribute = new Attribute();
    // When migrating, or when the bean is GUID based, the id from the input line is kept, so the
    // stored attribute has the same identity as its source.
    if(dataBean.isMigrate() || adBean.isGuidBased())
    {
      attribute.setId(adBean.getId());
    } else
    {
      attribute.setId(GUID.newGUID());  
    }
    attribute.setTemplateId(template.getId());
    attribute.setName(adBean.getAttributeLabel(), cultureId);
    attribute.setElementType(adBean.getElementType());
    if (!Utility.isBlank(adBean.getDescription()))
    {
      attribute.setDescription(adBean.getDescription(), cultureId);
    }

    setAttributeCategory(adBean, attribute, setupBeans);
    if (adBean.isMultipleSelections())
    {
      attribute.setIsMultiple(true);
    }
    else
    {
      attribute.setIsMultiple(false);
    }

    try
    {
      operationsBroker.getAttributeOperation().store(attribute);
    }
    catch (Exception e)
    {
      logger.error(e);
      try
      {
        // Same throw-and-catch pattern as in create, with the add exception's message and the
        // setup bean's line number.
        throw new BatchObjectAddException(OBJECT_TYPE, attribute.getId(),
                                          "bmf.header.attribute.def.txt", setupBean.getLineNumber());
      }
      catch (BatchObjectAddException boae)
      {
        throw new BatchIgnoreExceptionException(boae.getMessage());
      }
    }

  }

  /**
   * Delete path for operation code 2; it finds the attribute by the bean's id before removing it.
   */
  private static void delete(BatchSetupBean setupBean,
                             OperationsObjectBroker operationsBroker,
                             Template template, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
          IOException, SPMException
  {

    Attribute attribute = null;
    BatchAttributeDefinitionBean adBean = setupBean.getAttributeDefBean();
    boolean err = false;
    // A lookup that throws is treated the same as one that finds nothing, so both end in the
    // not-found error below.
    try
    {
      attribute = operationsBroker.getAttributeOperation().getAttributeForId(adBean.getId());
    }
    catch (Exception ex)
    {
      err = true;
    }

    if (attribute == null || err)
    {
      // not found -> error
      try
      {
        // Unlike the add path, the line number here comes from the error broker's current line,
        // not from the setup bean.
        throw new BatchObjectNotFoundException("bmf.object.input.file.setup.txt",
                                               OBJECT_TYPE, "bmf.imsg.while.attribute.def.txt",
                                               errorBroker.getCurrentLineNumber());
      }
      catch (BatchObjectNotFoundException bonfe)
      {
        logger.error(bonfe);
        throw new BatchIgnoreExceptionException(bonfe.getMessage());
      }
    }
    else
    {
      try
      {
        // Any exception from the delete call is logged and turned into an ignore exception, so the
        // batch continues with the next line.
        operationsBroker.getAttributeOperation().delete(attribute);
      }
      catch (Exception e)
      {
        logger.error(e);
        try
        {
          throw new BatchObjectDeleteException(OBJECT_TYPE, attribute.getId(),
                                               "bmf.header.attribute.def.txt", errorBroker.getCurrentLineNumber());
        }
        catch (BatchObjectDeleteException bode)
        {
          // This ignore exception is created without a message, while every other failure path
          // passes one on.
          throw new BatchIgnoreExceptionException();
        }
      }
    }
  }

}
