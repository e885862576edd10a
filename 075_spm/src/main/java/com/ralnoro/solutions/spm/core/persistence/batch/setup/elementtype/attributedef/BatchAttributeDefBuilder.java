/*
 * Turns one attribute-definition row of a batch setup into an Attribute domain object, then stores
 * or deletes it through the operations broker. createAttributeDefinition always builds and stores
 * a new attribute with a fresh GUID. modifyAttributeDefinition reads the row's operation code and
 * routes it to add or delete. Both building paths fill the attribute from the row's
 * BatchAttributeDefinitionBean and the template's default culture, then apply
 * setAttributeCategory. A failed lookup, store or delete is logged and surfaces as a
 * BatchIgnoreExceptionException.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.attributedef;

import com.ralnoro.entities.GUID;
import com.ralnoro.solutions.spm.core.i18n.RB;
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
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class BatchAttributeDefBuilder {
    /**
     * One logger is shared by all the static methods; it records broker failures before they are
     * rethrown.
     */
    private static Logger logger = Logger.getLogger(BatchAttributeDefBuilder.class.getName());

    /**
     * The template comes from the data bean and the attribute fields from the setup row. The ID is
     * always a new GUID, even during migration or for GUID-based rows; add is the method that
     * honours those cases.
     */
    public static void createAttributeDefinition(BatchSetupBean setupBean, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) 
        throws BatchIgnoreExceptionException {        
        ArrayList setupBeans = dataBean.getSetupData();
        BatchTemplateBean tBean = dataBean.getTemplateArg();
        Template template = tBean.getTemplate();
        BatchAttributeDefinitionBean adBean = setupBean.getAttributeDefBean();        
        
        // The name and the description are both stored under this single culture, the template's
        // default, so a row sets text for one language only.
        String cultureId = template.getDefaultCultureId();
        
        Attribute attribute = new Attribute();
        attribute.setId(GUID.newGUID());
        attribute.setTemplateId(template.getId());
        // The name is set without a blank check, unlike the description below.
        attribute.setName(adBean.getAttributeLabel(), cultureId);
        attribute.setElementType(adBean.getElementType());
        
        if (!Utility.isBlank(adBean.getDescription()))
            attribute.setDescription(adBean.getDescription(), cultureId);

        // This runs before the multiple-selection flag is set. That flag therefore ends up with
        // the row's value for every category, including the ones whose branch sets it to false.
        setAttributeCategory(adBean, attribute, setupBeans);
        
        if (adBean.isMultipleSelections())
            attribute.setIsMultiple(true);
        else
            attribute.setIsMultiple(false);

        try {
            operationsBroker.getAttributeOperation().store(attribute);
        } catch (Exception e) {
            logger.error(e);
            // The batch exception is thrown and caught at once only to obtain its formatted
            // message, which is then wrapped. The original broker exception is logged but not
            // chained.
            try {
                throw new BatchObjectCreateException("bmf.object.type.attribute.definition.txt",
                                 attribute.getId(), "bmf.header.attribute.def.txt", setupBean.getLineNumber());
            } catch (BatchObjectCreateException boce) {
                throw new BatchIgnoreExceptionException(boce.getMessage());
            }
        }               
    }

    /**
     * The debug message is built first. The row's operation code then decides the work; the
     * template always comes from the data bean's template argument.
     */
    public static void modifyAttributeDefinition(BatchSetupBean setupBean, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) 
        throws BatchIgnoreExceptionException {
        BatchAttributeDefinitionBean adBean = setupBean.getAttributeDefBean();
        BatchTemplateBean tBean = dataBean.getTemplateArg();

        // The guard keeps the resource lookup and message formatting from running when debug
        // logging is off.
        if (logger.isDebugEnabled()) {
                logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt",
                                         RB.getString("bmf.object.type.attribute.definition.txt")));
        }

        // Code 3 adds and code 2 deletes. Any other code, for example 1, returns without touching
        // the store and without an error.
        switch (adBean.getOperationCode()) {
        case 3:
            add(setupBean, operationsBroker, tBean.getTemplate(), dataBean, errorBroker);
            break;
        case 2:
            delete(setupBean, operationsBroker, tBean.getTemplate(), errorBroker);
            break;
        default:
            break;
        }
    }

    /**
     * This builds the attribute the same way as createAttributeDefinition, except for how the ID
     * is chosen and which exception is raised on failure.
     */
    private static void add(BatchSetupBean setupBean, OperationsObjectBroker operationsBroker, 
                            Template template, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) 
        throws BatchIgnoreExceptionException {          
        BatchAttributeDefinitionBean adBean = setupBean.getAttributeDefBean();
        String cultureId = template.getDefaultCultureId();
        ArrayList setupBeans = dataBean.getSetupData();

        Attribute attribute = new Attribute();

        // assign new GUID for ID if this is not a migration process and this is not
        // a GUID-based setup structure. Otherwise, use the provided ID
        if (!dataBean.isMigrate() && !adBean.isGuidBased())
            attribute.setId(GUID.newGUID());
        else
            attribute.setId(adBean.getId());
        
        // For example, with migrate false and a GUID-based row, the row's own ID is kept.
        attribute.setTemplateId(template.getId());
        attribute.setName(adBean.getAttributeLabel(), cultureId);
        attribute.setElementType(adBean.getElementType());
        
        if (!Utility.isBlank(adBean.getDescription()))
            attribute.setDescription(adBean.getDescription(), cultureId);

        setAttributeCategory(adBean, attribute, setupBeans);
        
        if (adBean.isMultipleSelections())
            attribute.setIsMultiple(true);
        else
            attribute.setIsMultiple(false);

        try {
            operationsBroker.getAttributeOperation().store(attribute);
        } catch (Exception e) {
            logger.error(e);
            try {
                throw new BatchObjectAddException("bmf.object.type.attribute.definition.txt",
                                                  attribute.getId(),
                                                  "bmf.header.attribute.def.txt", 
                                                  setupBean.getLineNumber());
            } catch (BatchObjectAddException boae) {
                    throw new BatchIgnoreExceptionException(boae.getMessage());
                }
        }
    }

    /**
     * The attribute is looked up by the row's ID and then deleted. Error line numbers come from
     * the error broker's current line, not from the setup bean.
     */
    private static void delete(BatchSetupBean setupBean, OperationsObjectBroker operationsBroker, Template template, BatchOperationsErrorBroker errorBroker) 
        throws BatchIgnoreExceptionException {
        Attribute attribute = null;
        BatchAttributeDefinitionBean adBean = setupBean.getAttributeDefBean();

        // The flag merges two cases into one not-found outcome: the lookup throwing, and the
        // lookup returning null.
        boolean err = false;
        try {
            attribute = operationsBroker.getAttributeOperation().getAttributeForId(adBean.getId());
        } catch(Exception e) {
            err = true;
        }

        if (attribute == null || err) {
            try {
                // Every path through this block throws, so the delete below runs only with a
                // non-null attribute.
                throw new BatchObjectNotFoundException("bmf.object.input.file.setup.txt",
                                                       "bmf.object.type.attribute.definition.txt",
                                                       "bmf.imsg.while.attribute.def.txt", 
                                                       errorBroker.getCurrentLineNumber());
            }
            catch (BatchObjectNotFoundException bonfe) {
                logger.error(bonfe);
                throw new BatchIgnoreExceptionException(bonfe.getMessage());
            }    
        }

        try {
            // A delete failure is logged and then wrapped.
            operationsBroker.getAttributeOperation().delete(attribute);
        } catch (Exception e) {
            logger.error(e);
            try {
                throw new BatchObjectDeleteException("bmf.object.type.attribute.definition.txt",
                                                     attribute.getId(),
                                                     "bmf.header.attribute.def.txt", 
                                                     errorBroker.getCurrentLineNumber());
            } catch (BatchObjectDeleteException bode) {
                // Unlike the other failure paths, this exception is created without the batch
                // message, so the delete exception's text is lost.
                throw new BatchIgnoreExceptionException();
            }          
        }   
    }

    /**
     * Categories 1 to 4 map to fixed lowercase type names: 1 is "text", 2 "email", 3 "date", 4
     * "link". Each of these clears the binding attribute and sets multiple to false. Category 5
     * takes its type from the row's element-type attribute and leaves binding and multiple
     * unchanged. Any other category leaves the type unset.
     */
    private static void setAttributeCategory(BatchAttributeDefinitionBean adBean, Attribute attribute, ArrayList elementTypeBeans) {
        switch(adBean.getCategory()) {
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
            // Category 5 needs getElementTypeAttribute to be non-null, or the getId call throws a
            // NullPointerException.
            attribute.setTypeElementTypeId(adBean.getElementTypeAttribute().getId());
            break;
        default:
            break;
       }    
    }

}
