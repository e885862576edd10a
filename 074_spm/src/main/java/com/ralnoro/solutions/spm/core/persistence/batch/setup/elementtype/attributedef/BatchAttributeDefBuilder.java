package com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.attributedef;

import com.ralnoro.entities.GUID;
import com.ralnoro.solutions.spm.core.exception.SPMException;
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

import java.io.IOException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * Processes batch attribute definition create and modify operations
 */
public class BatchAttributeDefBuilder
{
    /**
     * log4j logger instance
     */
	private static Logger logger =
			Logger.getLogger(BatchAttributeDefBuilder.class.getName());

    /**
     * Handles operation for create attribute definition record-
     *
     * @param setupBean BatchSetupBean containing input data
     * @param dataBean  BatchDataBean
     * @param operationsBroker OperationsObjectBroker for operation
     * @param errorBroker BatchOperationsErrorBroker
     * @exception BatchIgnoreExceptionException if exception occurs
     *                                          during processing.
     * @exception IOException if fails to generate output data
     * @exception SPMException for error getting unique
     *                         log error resource id
     */
	public static void createAttributeDefinition(BatchSetupBean setupBean,
                                                 BatchDataBean dataBean,
                                                 OperationsObjectBroker operationsBroker,
                                                 BatchOperationsErrorBroker errorBroker)
			throws BatchIgnoreExceptionException,
                   IOException, SPMException
	{
        // Get attribute definition from bean.
        ArrayList setupBeans = dataBean.getSetupData();
		// Both a template argument and a template are assumed present. A null here fails with
		// NullPointerException before anything is stored.
		BatchTemplateBean tBean = dataBean.getTemplateArg();
		Template template = tBean.getTemplate();
		BatchAttributeDefinitionBean adBean = setupBean.getAttributeDefBean();

        Attribute attribute;

        // Get local for translation.
		String cultureId = template.getDefaultCultureId();

		// Generates an id here because it will be part of an error.
		attribute = new Attribute();
		// The id is always freshly generated on create, even for migrate runs, unlike add() which
		// may reuse the input id.
		attribute.setId(GUID.newGUID());
		attribute.setTemplateId(template.getId());
		attribute.setName(adBean.getAttributeLabel(), cultureId);
		attribute.setElementType(adBean.getElementType());
		if(!Utility.isBlank(adBean.getDescription()))
        {
            attribute.setDescription(adBean.getDescription(), cultureId);
        }

		// This runs before the multiple-selection flag is applied. For categories 1 to 4 it forces
		// isMultiple to false, but the block below then overwrites that with the input value.
		setAttributeCategory(adBean,attribute,setupBeans );

		//set IsMultiple
		if(adBean.isMultipleSelections())
		{
			attribute.setIsMultiple(true);
		}
		else
		{
			attribute.setIsMultiple(false);
		}

	  	// Any store failure is logged and rethrown as BatchIgnoreExceptionException, carrying the
	  	// create message with the generated id and the input line number.
	  	try
        {
			operationsBroker.getAttributeOperation().store(attribute);
		}
		catch(Exception e)
        {
			logger.error(e);
			try
            {
				// The create exception is thrown and caught at once only to build its message
				// text.
				throw new BatchObjectCreateException(
                    "bmf.object.type.attribute.definition.txt",
                    attribute.getId(), "bmf.header.attribute.def.txt",
                    setupBean.getLineNumber());
			}
			catch(BatchObjectCreateException boce)
            {
				throw new BatchIgnoreExceptionException(boce.getMessage());
			}
		}
	}

    /**
     * Handles attribute definition modify operations.  Determines
     * if operation if add or delete a handles it.
     *
     * @param setupBean BatchSetupBean containing input data
     * @param dataBean  BatchDataBean
     * @param operationsBroker OperationsObjectBroker for operation
     * @param errorBroker BatchOperationsErrorBroker
     * @exception BatchIgnoreExceptionException if bad data is read or
     *                                          fails to exist in DB
     * @exception IOException
     * @exception SPMException for error getting unique
     *                         log error resource id
     */
	public static void modifyAttributeDefinition(BatchSetupBean setupBean,
                                                 BatchDataBean dataBean,
                                                 OperationsObjectBroker operationsBroker,
                                                 BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException,
                   IOException, SPMException
	{
        BatchAttributeDefinitionBean bean =
                setupBean.getAttributeDefBean();
		BatchTemplateBean tBean = dataBean.getTemplateArg();

        if (logger.isDebugEnabled()) {
            logger.debug(BatchOperationsUtil.generateInfoMsg(
                    "bmf.imsg.process.start.fmt",
					RB.getString(
                            "bmf.object.type.attribute.definition.txt")));
        }

		// Only operation codes 2 (delete) and 3 (add) do anything. Every other code is silently
		// ignored here.
		switch (bean.getOperationCode())
		{
		    case 2: // delete
			    delete(setupBean,operationsBroker, tBean.getTemplate(),
                          errorBroker);
			break;
			case 3: // add
			    add(setupBean,operationsBroker, tBean.getTemplate(),dataBean,
                        errorBroker);
			break;
			default:
				//do nothing
			break;
		}
	}

    /**
     * Adds a new attribute definition to the database.
     *
     * @param setupBean BatchSetupBean containing input data
     * @param operationsBroker OperationsObjectBroker for operation
     * @param template Template associated with add operation
     * @param dataBean  BatchDataBean
     * @param errorBroker BatchOperationsErrorBroker
     * @exception BatchIgnoreExceptionException if exception occurs
     *                                          during processing.
     * @exception IOException if fails to generate output data
     * @exception SPMException for error getting unique
     *                         log error resource id
     */
	private static void add(BatchSetupBean setupBean,
                            OperationsObjectBroker operationsBroker,
                            Template template, BatchDataBean dataBean,
                            BatchOperationsErrorBroker errorBroker)
    	throws BatchIgnoreExceptionException,
                   IOException, SPMException
	{
		BatchAttributeDefinitionBean adBean =
                setupBean.getAttributeDefBean();
		String cultureId = template.getDefaultCultureId();
		ArrayList setupBeans = dataBean.getSetupData();

		Attribute attribute = new Attribute();
		// A new GUID is used only for a non-migrate, non-GUID-based record. Otherwise the input id
		// is kept so that references to it stay valid.
		if(!dataBean.isMigrate() && !adBean.isGuidBased())
        {
			attribute.setId(GUID.newGUID());
		}
		else
		{
			attribute.setId(adBean.getId());
		}

		attribute.setTemplateId(template.getId());
		attribute.setName(adBean.getAttributeLabel(), cultureId);
		attribute.setElementType(adBean.getElementType());
		if(!Utility.isBlank(adBean.getDescription()))
		{
			attribute.setDescription(adBean.getDescription(), cultureId);
		}
		// set Category
		setAttributeCategory(adBean,attribute,setupBeans );
		//set IsMultiple
		if(adBean.isMultipleSelections())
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
		catch(Exception e)
		{
			logger.error(e);
			try
			{
				// The add exception is built only for its message. Unlike create, the error also
				// reports the caller-chosen id when that id came from the input.
				throw new BatchObjectAddException(
                        "bmf.object.type.attribute.definition.txt",
                        attribute.getId(), "bmf.header.attribute.def.txt",
                        setupBean.getLineNumber());
			}
			catch(BatchObjectAddException boae)
			{
				throw new BatchIgnoreExceptionException(boae.getMessage());
			}
		}
 	}


    /**
     * Deletes an attribute definition record using GUID as
     * key used to identify it.
     *
     * @param setupBean BatchSetupBean containing input data
     * @param operationsBroker OperationsObjectBroker for operation
     * @param template Template associated with delete operation
     * @param errorBroker BatchOperationsErrorBroker
     * @exception BatchIgnoreExceptionException if bad data is read or
     *                                          fails to exist in DB
     * @exception IOException
     * @exception SPMException for error getting unique
     *                         log error resource id
     */
	private static void delete(BatchSetupBean setupBean,
                               OperationsObjectBroker operationsBroker,
                               Template template,
                               BatchOperationsErrorBroker errorBroker)
                      throws BatchIgnoreExceptionException, IOException,
                             SPMException
	{
        Attribute attribute = null;
		BatchAttributeDefinitionBean adBean =
                setupBean.getAttributeDefBean();

        // A lookup failure and a missing record are both reported as not found.
        boolean err = false;
		try
        {
			attribute = operationsBroker.getAttributeOperation().
                            getAttributeForId(adBean.getId());
		}
		catch(Exception e)
        {
			err = true;
		}

		if(attribute!=null && !err)
        {
			try
            {
				operationsBroker.getAttributeOperation().delete(attribute);
			}
			catch(Exception e)
            {
				logger.error(e);
                try
                {
				    // Here the line number comes from the error broker, not from setupBean as in
				    // add and create.
				    throw new BatchObjectDeleteException(
                                "bmf.object.type.attribute.definition.txt",
                                attribute.getId(),
                                "bmf.header.attribute.def.txt",
                                errorBroker.getCurrentLineNumber());
                }
                catch(BatchObjectDeleteException bode)
                {
                    // This exception carries no message, unlike the other error paths.
                    throw new
                            BatchIgnoreExceptionException();
                }
			}
		}
		else
		{
            try
            {
                throw new BatchObjectNotFoundException(
                        "bmf.object.input.file.setup.txt",
                        "bmf.object.type.attribute.definition.txt",
                        "bmf.imsg.while.attribute.def.txt",
                        errorBroker.getCurrentLineNumber());
            }
            catch(BatchObjectNotFoundException bonfe)
            {
                logger.error(bonfe);
            	throw new BatchIgnoreExceptionException(bonfe.getMessage());
            }
		}
	}


    /**
     *Helper method to set attribute Attribute's category field
     *
     * @param adBean
     * @param attribute A domain Attribute object
     * @param elementTypeBeans
     */
	private static void setAttributeCategory(BatchAttributeDefinitionBean adBean,
                                             Attribute attribute,
                                             ArrayList elementTypeBeans)
	{
		// Category codes map as follows: 1 text, 2 email, 3 date, 4 link, each with no binding
		// attribute and single-valued. Code 5 points at the selected element-type attribute. Any
		// other code leaves the type unset.
		switch(adBean.getCategory())
		{
			case 1:
				// The lowercase form is what is stored as the type element type id, for example
				// "text".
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
				attribute.setTypeElementTypeId(
                        adBean.getElementTypeAttribute().getId());
			break;
			default:
		break;
		}
	}

}
