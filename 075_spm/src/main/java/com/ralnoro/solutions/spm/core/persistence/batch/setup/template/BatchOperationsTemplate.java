package com.ralnoro.solutions.spm.core.persistence.batch.setup.template;

import com.ralnoro.entities.GUID;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsBase;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchTemplateBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectAddException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectBuildException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectCreateException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectDeleteException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectModifyException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.security.EnumSecurityAction;
import com.ralnoro.solutions.spm.core.security.ExceptionSecurity;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;
import com.ralnoro.solutions.spm.core.util.Utility;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * BatchOperationsTemplate
 * 
 */

public class BatchOperationsTemplate
     extends BatchOperationsBase
{

        //
        // fields/constants
        //

    private static           Logger logger = Logger.getLogger(BatchOperationsTemplate.class.getName());   

        /** object type text template 'Template'*/
    public  static final String OBJECT_TYPE                = "bmf.object.type.template.txt";

    private static final String OBJECT_LIST                = "bmf.object.type.templates.txt";
    private static final String SECURITY_TYPE              = "SPMTemplate";
    private static final String EMSG_AUTH_DELETE           = "bmf.emsg.auth.insufficient.delete.fmt";

        //
        // constructor        
        //

        /**
         * Constructor
         * @param ekey application entry key
         * @param locale the locale
         * @see      java.util.Locale
         */
    public BatchOperationsTemplate(String ekey, Locale locale)
    {
        super(ekey, locale);
    }

        //
        // Instance Methods        
        //


        /**
         * Create a template.
         *
         * @param   debug  indicates whether debug logging is enabled
         * @param   dataBean the data bean
         * @param   operationsBroker the operations broker
         * @param   errorBroker the error message io broker
         * @exception  BatchObjectBuildException on batch object build errors
         *
         */
    public void createTemplate(boolean debug, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchObjectBuildException
    {
        BatchTemplateBean tBean = dataBean.getTemplateArg();
        Template template = new Template();

        template.setId(GUID.newGUID());
        template.setName(tBean.getTemplateName());
        String desc = tBean.getDescription();

        if (!Utility.isBlank(desc))
        {
            template.setDescription(desc);
        }
        else
        {
            template.setDescription(" ");
        }

        try
        {
            operationsBroker.getTemplateOperation().store(template, dataBean.getLocale());

            tBean.setTemplate(template);
            // The bean name is read back from the stored template under its default culture, so
            // later steps see the name as stored.
            tBean.setTemplateName(template.getNameForCultureId(template.getDefaultCultureId()));
        }
        catch(Exception e)
        {
            logger.error(e);
            try
            {
                // The exception is thrown and caught at once only to build its message, which is
                // then passed on as a BatchObjectBuildException, the one checked type callers must
                // handle.
                throw new BatchObjectCreateException(OBJECT_TYPE, template.getId(), "bmf.header.template.id.txt", errorBroker.getCurrentLineNumber());
            }
            catch (BatchObjectCreateException boce)
            {
                throw new BatchObjectBuildException(boce.getMessage());
            }
        }
    }

        /**
         * Modify a template.
         *
         * @param   debug  indicates whether debug logging is enabled
         * @param   dataBean the data bean
         * @param   operationsBroker the operations broker
         * @param   errorBroker the error message io broker
         * @exception  BatchObjectBuildException on batch object build errors
         *
         */
    public void modifyTemplate(boolean debug, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchObjectBuildException
    {
        BatchTemplateBean tBean = dataBean.getTemplateArg();

        if (debug)
        {
            logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt", RB.getString(OBJECT_LIST)));
        }

            // 1 = edit, 2 = delete, 3 = add
        switch (tBean.getOperationCode())
        {
            case 1:
                editTemplate(tBean, dataBean, operationsBroker, errorBroker);
                break;

            case 2:
                deleteTemplate(tBean, dataBean, operationsBroker, errorBroker);
                break;

            case 3:
                addTemplate(tBean, dataBean, operationsBroker, errorBroker);
                break;

            default:
        }
    }

        /**
         * Get the template bean given the passed template object.
         * 
         * @param    template the template
         * @param   dataBean the data bean
         * @param   operationsBroker the operations broker
         * @return   the Template bean
         * @throws Exception on errors retrieving the template bean
         */
    public BatchTemplateBean getTemplateBean(Template template, BatchDataBean dataBean, OperationsObjectBroker operationsBroker) throws Exception
    {
            // - create template bean
        BatchTemplateBean tBean = new BatchTemplateBean();
    
            // - extract non-localized data
        tBean.setId(template.getId());

            // - extract localized data
        String cultureId = template.getDefaultCultureId();
    
        String name = template.getName(cultureId);
        tBean.setTemplateName(name);
    
        String desc = template.getDescriptionForCultureId(cultureId);
        tBean.setDescription(desc);
    
            // - migration of template, use the template's security owner id or fall back to the current user
        if (dataBean.isMigrate())
        {
            String owner;

            if (!Utility.isBlank(template.getSecurityOwnerId()))
            {        
                owner = template.getSecurityOwnerId();        
            }
            else
            {
                owner = operationsBroker.getSessionContextInterface().getUserContext().getName();
                if (logger.isDebugEnabled())
                {
                    logger.debug(BatchOperationsUtil.generateErrorMsg("bmf.imsg.template.owner.blank.fmt", name, owner));
                }
            }
        
            tBean.setOwner(owner);
        }
        else
        {
            // Outside migration the owner is copied as is, even when blank.
            tBean.setOwner(template.getSecurityOwnerId());
        }
    
        return tBean;
    }

        /**
         * Add a template to a db using the bean details
         * 
         * @param   tBean the template bean containing the template attributes
         * @param   dataBean                 	the data bean
         * @param   operationsBroker			the operations broker
         * @param   errorBroker  		 		the error message io broker
         * @exception  BatchObjectBuildException on batch object build errors
         */
    public void addTemplate(BatchTemplateBean tBean, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchObjectBuildException
    {
        Template template = new Template();
    
        // Migration and GUID-based input keep the id supplied in the bean, while other input gets
        // a fresh GUID that is copied back into the bean so later steps can refer to it.
        if(dataBean.isMigrate() || tBean.isGuidBased())
        {
            template.setId(tBean.getId());
        }
        else
        {
            template.setId(GUID.newGUID());
            tBean.setId(template.getId());
        }
    
        template.setName(tBean.getTemplateName());
    
        // A blank description is stored as a single space rather than left empty, here and in
        // createTemplate.
        if (!Utility.isBlank(tBean.getDescription()))
            template.setDescription(tBean.getDescription(), template.getDefaultCultureId());
        else
            template.setDescription(" ", template.getDefaultCultureId());
    
        tBean.setTemplate(template);
    
        try
        {
            // The bean id is reused here, so any security owner recorded for that id is reset
            // before storing. A failure of the reset is ignored and the store still goes ahead.
            if( dataBean.isMigrate() || tBean.isGuidBased())
                SecurityMgr.resetSecurityOwner(tBean.getId(), SECURITY_TYPE);
        }
        catch(Exception e) 
        {
               //ignore
        }
    
        try
        {
            operationsBroker.getTemplateOperation().store(template, dataBean.getLocale());
        }
        catch(Exception e)
        {
            logger.error(e);
            try
            {
                String id;
                // The error names the GUID when one was supplied, and otherwise the row's
                // reference number, because the GUID generated above means nothing to the person
                // who wrote the input.
                if (dataBean.isMigrate() || tBean.isGuidBased())
                    id = tBean.getId();
                else
                    id = Integer.toString(tBean.getRefNumber());

 	           throw new BatchObjectAddException(OBJECT_TYPE, id, 
                                                 OBJECT_TYPE, errorBroker.getCurrentLineNumber());
            }
            catch (BatchObjectAddException boae)
            {
                throw new BatchObjectBuildException(boae.getMessage());
            }
        }
    }

        /**
         * Edit a template in the db using the bean details
         * 
         * @param   tBean	the template bean containing the template attributes
         * @param   dataBean                 	           the data bean
         * @param   operationsBroker	    the operations broker
         * @param   errorBroker  		 		           the error message io broker
         * @exception  BatchObjectBuildException on batch object build errors
         */
    public void editTemplate(BatchTemplateBean tBean, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchObjectBuildException
    {
        Template    template = null;
    
        template = tBean.getTemplate();
    
        try
        {
            if (!Utility.isBlank(tBean.getNewTemplateName()))
            {        
                // The name is set under the culture that is in force before any language change
                // below.
                template.setName(tBean.getNewTemplateName(), template.getDefaultCultureId());
            }
        
            if (!Utility.isBlank(tBean.getOwner()))
            {        
                template.setSecurityOwnerId(tBean.getOwner());
            }
        
            // The default culture is changed before the description is set, so a new description
            // is stored under the new language.
            if (!Utility.isBlank(tBean.getLanguage()))
            {        
                template.setDefaultCultureId(tBean.getLanguage());
            }
        
            // Fields that are blank in the bean leave the stored value unchanged; an edit can
            // therefore never clear a field.
            if (!Utility.isBlank(tBean.getDescription()))
            {        
                template.setDescription(tBean.getDescription(), template.getDefaultCultureId() );
            }
        
            // Unlike add and create, this store call passes no locale.
            operationsBroker.getTemplateOperation().store(template);
        }
        catch(Exception e)
        {
            logger.error(e);
            try
            {
                throw new BatchObjectModifyException(OBJECT_TYPE, template.getId(), 
                                                     BatchOperationsTemplate.OBJECT_TYPE, errorBroker.getCurrentLineNumber());
            }
            catch (BatchObjectModifyException bome)
            {
                throw new BatchObjectBuildException(bome.getMessage());
            }
        }
    }

        /**
         * Delete a template from a db using the bean details.
         * 
         * @param   tBean      the template bean containing the template attributes
         * @param   dataBean   the data bean
         * @param   operationsBroker the operations broker
         * @param   errorBroker the error message io broker
         * @exception  BatchObjectBuildException on batch object build errors
         */
    public void deleteTemplate(BatchTemplateBean tBean, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchObjectBuildException
    {
        Template          template 		= null;
        List              projectList 	= null;

        template 	= tBean.getTemplate();

        boolean okToDelete = true;
        boolean err        = false;

        try
        {
            // A failure here or in the authorization check is reported as a plain delete error,
            // while a denied authorization is reported with the insufficient-authorization
            // message.
            projectList = operationsBroker.getProjectLiteOperation().getProjectsForTemplate(template);

            okToDelete = verifyProjectsForDeletion(template, dataBean, operationsBroker, projectList, operationsBroker.getSessionContextInterface());
        }
        catch(Exception e)
        {
            logger.error(e);
            err = true; 
        }

        if( err || !okToDelete )
        {
            try
            {
                if( err )
                {
                    throw new BatchObjectDeleteException(OBJECT_TYPE, tBean.getId(), 
                                                         "bmf.header.template.id.txt", errorBroker.getCurrentLineNumber());
                }
                else
                {
                    throw new BatchObjectDeleteException(OBJECT_TYPE, tBean.getId(), 
                                              "bmf.header.template.id.txt", 
                                              errorBroker.getCurrentLineNumber(), 
                                              "bmf.emsg.auth.insufficient.txt" );
                }
            }
            catch (BatchObjectDeleteException bode)
            {
                // Only the pre-check failure is logged again here; the failure during deletion was
                // already logged before it was wrapped.
                logger.error(bode);
                throw new BatchObjectBuildException(bode.getMessage());
            }
        }

        try
        {
            // If the check above failed, the method has already thrown, so projectList is set
            // here; every project under the template is deleted before the template itself.
            Iterator iter = projectList.iterator();
            while (iter.hasNext()) 
            { 	  
                Project project = (Project)iter.next(); 
                operationsBroker.getProjectBroker().delete(operationsBroker.getSessionContextInterface(), project, true);
    	    } 
            operationsBroker.getTemplateOperation().delete(template, true);
    
            // A return code of 5 is set only after the projects and the template have all been
            // deleted.
            dataBean.setRC(5);
        }
        catch(Exception e)
        {
            logger.error(e);
            try
            {
                throw new BatchObjectDeleteException(OBJECT_TYPE, template.getId(), 
                                                     "bmf.header.template.id.txt", errorBroker.getCurrentLineNumber());
            }
            catch (BatchObjectDeleteException bode)
            {
                throw new BatchObjectBuildException(bode.getMessage());
            }
        }
    }

        /**
         * Verify that the security context has delete access to
         * the projects under a given template.
         * 
         * @param   template			the template whose projects we are verifying    
         * @param   dataBean                 	the data bean
         * @param   operationsBroker            the operations broker
         * @param   projectList			the projects to verify 
         * @param   sci					the SessionContextInterface object
         * @return  boolean					true if all is well with the projects, 
         *                                      false otherwise
         * @throws Exception on errors verifying projects for deletion
         */
    private boolean verifyProjectsForDeletion(Template template, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, List projectList, SessionContextInterface sci) throws Exception
    {

        boolean                 okToDelete = true;
        SecurityContext 	secDTO = SecurityMgr.getSecurityDTO(sci);

        Iterator iter = projectList.iterator();
        // The loop stops at the first project the caller may not delete, so at most one
        // authorization error is logged per template.
        while (iter.hasNext() && okToDelete) 
        { 	  
            Project project = (Project)iter.next(); 

            try
            {
                // Each project is checked against the template security type, and a refusal
                // surfaces as ExceptionSecurity rather than a return value.
                SecurityMgr.authorize(secDTO, EnumSecurityAction.DELETE, project.getId(), SECURITY_TYPE);
            }
            catch(ExceptionSecurity esec)
            {
                logger.error(esec);
                        //
                        // delete failed because of insufficient
                        // authorization
                        //
                String emsg = BatchOperationsUtil.generateErrorMsg(EMSG_AUTH_DELETE, project.getId());
                BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
        
                // Marking the data bean as failed lets the batch run report an error even though
                // this method only returns false.
                BatchOperationsUtil.flagForError(dataBean);
        
                okToDelete = false;
            }
        }

        return okToDelete;
    }
}
