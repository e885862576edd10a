package com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype;

import com.ralnoro.entities.GUID;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsBase;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementTypeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchSetupBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchTemplateBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectAddException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectCreateException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectDeleteException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectModifyException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * Provides the operations needed to Create/Modify Element Type objects
 * in the Batch Manager tool
 *
 */

public class BatchOperationsElementTypeOperation extends BatchOperationsBase {

	private static Logger logger = Logger.getLogger(BatchOperationsElementTypeOperation.class.getName());
	
	// Constants
	static public final String OBJECT_TYPE = "bmf.object.type.element.type.txt";			// Object Name in the BMF.
	static public final String OBJECT_LIST = "bmf.object.type.element.types.txt";			// Object Name in the BMF for lists of items.

	public BatchOperationsElementTypeOperation(String ekey, Locale locale) {
		super(ekey, locale);
	}

	/**
	 * Create the new Element Type.  Expects all fields to be of the correct
	 * data type and structural formatting.  Handles the details of creating
	 * the Element Type object and storing it in the database.
	 * @param debug (boolean) Indicator of whether the Debug level message are to be logged
	 * @param setupBean (BatchSetupBean) Holds the setup data for the Element Type object
	 * @param dataBean (BatchDataBean) Holds all the data that has been parsed so far
	 * @param operationsBroker (OperationsObjectBroker) Access to the processing operations
	 * @param errorBroker (BatchOperationsErrorBroker) Handles the process of recording errors that have occurred
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 * @throws SPMException
	 */
	public void createElementType(
			boolean debug, 
			BatchSetupBean setupBean,
			BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {
		// Get the Element Type data
		BatchElementTypeBean etBean = setupBean.getElementTypeBean();
		// get template for convenience
		BatchTemplateBean tBean = dataBean.getTemplateArg();
		// The template argument must already be set on the data bean. Its default culture provides
		// the localized name and description.
		Template template = tBean.getTemplate();
		// Get culture Id for modification
		String cultureId = template.getDefaultCultureId();
		if (debug)
			logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt", RB.getString(BatchOperationsElementTypeOperation.OBJECT_LIST)));
		// Create a new Element Type object
		ElementType elementType = new ElementType();
		// A create always gets a fresh GUID. Any id given in the data line is not used here.
		elementType.setId(GUID.newGUID());
		elementType.setTemplateId(template.getId());
		// Set data into the Element Type object
		elementType.setScope(etBean.getElementTypeType());
		//Description
		elementType.setDescription(etBean.getDescription());
		// Each field is set twice: once as the plain value and once for the default culture, so
		// reads in either form find it.
		elementType.setDescription(etBean.getDescription(), cultureId);
		//FontColor
		elementType.setFgColor(etBean.getFontColor());
		//BackColor
		elementType.setBgColor(etBean.getBackColor());
		//ImagePath
		elementType.setImagePath(etBean.getImageName());
		//Shape
		elementType.setShape(etBean.getShape());
		//Name
		elementType.setName(etBean.getElementTypeName());
		elementType.setName(etBean.getElementTypeName(), cultureId);
		// save object
		try {
			// Any store failure turns into a BatchIgnoreExceptionException after the bean has been
			// dropped from the setup data, so later lines cannot refer to this element type.
			operationsBroker.getElementTypeOperation().store(elementType);
		} catch (Exception e) {
			logger.error(e);
			try {
				// log error
				throw new BatchObjectCreateException(OBJECT_TYPE,
						elementType.getId(),
						"bmf.header.element.type.txt",
						errorBroker.getCurrentLineNumber());
			} catch (BatchObjectCreateException boce) {
				// object creation failed.
				// remove element type from in memory list so it can't be referenced
				BatchBrokerUtilElementType.removeElementTypeByRefnum(etBean.getElementTypeRefNum(), dataBean.getSetupData());
				// ignore anything referencing this element type.
				throw new BatchIgnoreExceptionException(boce.getMessage());
			}
		}
		// Set the Element Type Id and the Element Type so it can be referenced
		etBean.setElementTypeId(elementType.getId());
		// Downstream lines find this element type through these bean fields, so they are set only
		// after the store succeeds.
		etBean.setElementType(elementType);
	}

	/**
	 * Modifies the Element Type for the given data.
	 * @param debug (boolean) Indicator of whether the Debug level message are to be logged
	 * @param setupBean (BatchSetupBean) Holds the setup data for the Element Type object
	 * @param dataBean (BatchDataBean) Holds all the data that has been parsed so far
	 * @param operationsBroker (OperationsObjectBroker) Access to the processing operations
	 * @param errorBroker (BatchOperationsErrorBroker) Handles the process of recording errors that have occurred
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 * @throws SPMException
	 */
	public void modifyElementType(
			boolean debug,
			BatchSetupBean setupBean,
			BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {
		// Get the Element Type data
		BatchElementTypeBean etBean = setupBean.getElementTypeBean();
		// get template for convenience
		BatchTemplateBean tBean = dataBean.getTemplateArg();
		if (debug)
			logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt", RB.getString(BatchOperationsElementTypeOperation.OBJECT_LIST)));
		// The codes are: 1 = modify, 2 = delete, 3 = add. Any other code does nothing and raises
		// no error.
		switch(etBean.getOperationCode()) {
		case 1:
			// translate data from in to db
			modify(setupBean, tBean.getTemplate(), operationsBroker, errorBroker);
			break;
		case 2:
			// translate data from in to db
			delete(setupBean, tBean.getTemplate(), operationsBroker, errorBroker);
			break;
		case 3:
			// do the add
			add(setupBean, tBean.getTemplate(), dataBean, operationsBroker, errorBroker, dataBean.isMigrate());
			break;
		default: {
			break; // no-op
		}
		}
	}

	/**
	 * Get the bean for the given object, loading to data
	 * @param templateId
	 * @param cultureId
	 * @param elementType
	 * @return BatchElementTypeBean
	 */
	public BatchElementTypeBean getElementTypeBean(String templateId, String cultureId, ElementType elementType) {
		BatchElementTypeBean etBean = new BatchElementTypeBean();
		etBean.setId(elementType.getId());
		etBean.setTemplateId(templateId);
		etBean.setElementTypeName(elementType.getName(cultureId));
		etBean.setDescription(elementType.getDescriptionForCultureId(cultureId));
		// Scope "P" maps to PROJECT. Every other value, including an unexpected one, maps to
		// SCORECARD. A null scope would throw here.
		if (elementType.getScope().equalsIgnoreCase("P"))
			etBean.setElementTypeType("PROJECT");
		else
			etBean.setElementTypeType("SCORECARD");
		etBean.setImageName(elementType.getImagePath());
		etBean.setFontColor(elementType.getFgColor());
		etBean.setBackColor(elementType.getBgColor());
		etBean.setShape(elementType.getShape());		
		return etBean;
	}

	/**
	 * Delete the object
	 * @param setupBean (BatchSetupBean) Holds the data for this line
	 * @param template (Template) used for the therein held ElementType
	 * @param operationsBroker (OperationsObjectBroker) Handles the details of creating and storing the object
	 * @param errorBroker (BatchOperationsErrorBroker) Handles the process of recording errors that have occurred
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	static private void delete(
			BatchSetupBean setupBean, 
			Template template,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		// Get the Element Type data
		BatchElementTypeBean etBean = setupBean.getElementTypeBean();
		// A lookup failure and a delete failure are reported the same way, as a delete exception
		// naming the id from the bean.
		ElementType elementType;
		try {
			// Get the element type to delete
			elementType = operationsBroker.getElementTypeOperation().getElementTypeForId(etBean.getId());
			// use operations persistence to do the delete
			operationsBroker.getElementTypeOperation().delete(elementType);
		} catch (Exception e) {
			logger.error(e);
			try {
				// throw and log error
				throw new BatchObjectDeleteException(OBJECT_TYPE,
						etBean.getId(),
						"bmf.header.element.type.txt",
						errorBroker.getCurrentLineNumber());
			} catch (BatchObjectDeleteException bode) {
				// ignore anything referencing this element type.
				throw new BatchIgnoreExceptionException(bode.getMessage());
			}
		}	
	}

	/**
	 * Add the object
	 * @param setupBean (BatchSetupBean) Holds the data for this line
	 * @param template (Template) used for the therein held ElementType
	 * @param dataBean
	 * @param operationsBroker (OperationsObjectBroker) Handles the details of creating and storing the object
	 * @param errorBroker (BatchOperationsErrorBroker) Handles the process of recording errors that have occurred
	 * @param migrate ( boolean) Indicator that this is being run in migrate mode
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	static private void add(
			BatchSetupBean setupBean, 
			Template template,
			BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker,
			boolean migrate) throws BatchIgnoreExceptionException, IOException {
		ElementType elementType = null;
		// Grab the bean with the data
		BatchElementTypeBean etBean = setupBean.getElementTypeBean();
		// Get culture Id for additions
		String cultureId = template.getDefaultCultureId();
		// Add, so create a new element type
		elementType = new ElementType();
		// Get ID based on current in bean
		// If migrating or is create by ID
		if (!migrate && !etBean.isGuidBased())
			elementType.setId(GUID.newGUID());
		else
			elementType.setId(etBean.getId());
		elementType.setTemplateId(template.getId());
		// Set data into the Element Type object
		elementType.setScope(etBean.getElementTypeType());
		//Description
		elementType.setDescription(etBean.getDescription());
		elementType.setDescription(etBean.getDescription(), cultureId);
		//FontColor
		elementType.setFgColor(etBean.getFontColor());
		//BackColor
		elementType.setBgColor(etBean.getBackColor());
		//ImagePath
		elementType.setImagePath(etBean.getImageName());
		//Shape
		elementType.setShape(etBean.getShape());
		//Name
		elementType.setName(etBean.getElementTypeName());
		elementType.setName(etBean.getElementTypeName(), cultureId);
		// save object
		try {
			// If the store fails, the bean is removed from memory by the same key it was created
			// by: by id for GUID-based lines, by ref num otherwise.
			operationsBroker.getElementTypeOperation().store(elementType);
		} catch (Exception e) {
			logger.error(e);
			try {
				// throw expception for logging
				throw new BatchObjectAddException(
						OBJECT_TYPE,
						elementType.getId(),
						"bmf.header.element.type.txt",
						errorBroker.getCurrentLineNumber());
			} catch (BatchObjectAddException boae) {
				// remove element type from in memory list so it can't be referenced
				if (etBean.isGuidBased())
					// If created by Id, remove from memory by ID
					BatchBrokerUtilElementType.removeElementTypeById(etBean.getId(), dataBean.getSetupData());
				else
					// create by ref num, remove from memory by ref num
					BatchBrokerUtilElementType.removeElementTypeByRefnum(etBean.getElementTypeRefNum(), dataBean.getSetupData());
				// ignore anything referencing this element type.
				throw new BatchIgnoreExceptionException(boae.getMessage());
			}
		}
		// Set the Element Type Id and the Element Type so it can be referenced
		etBean.setElementTypeId(elementType.getId());
		etBean.setElementType(elementType);
	}

	/**
	 * Modify the object
	 * @param setupBean (BatchSetupBean) Holds the data for this line
	 * @param template (Template) used for the therein held ElementType
	 * @param operationsBroker (OperationsObjectBroker) Handles the details of creating and storing the object
	 * @param errorBroker (BatchOperationsErrorBroker) Handles the process of recording errors that have occurred
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	static private void modify(
			BatchSetupBean setupBean, 
			Template template,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {
		ElementType elementType = null;
		// Grab the bean with the data
		BatchElementTypeBean etBean = setupBean.getElementTypeBean();
		// Modify so get existing Element Type
		try {
			// If the existing element type cannot be loaded, the line is skipped with no object
			// exception recorded.
			elementType = operationsBroker.getElementTypeOperation().getElementTypeForId(etBean.getId());
		} catch (Exception e) {
			logger.error(e);
			throw new BatchIgnoreExceptionException(e.getMessage());
		}
		//new element type name check
		String languageId = template.getDefaultCultureId();
		String etName = etBean.getNewElementTypeName();
		// A blank new value leaves the stored field unchanged. This means a modify can never clear
		// a field back to empty.
		if (!Utility.isBlank(etName)) {
			elementType.setName(etName);
			elementType.setName(etName, languageId);
		}
		//Description
		String desc = etBean.getNewDescription();
		if (!Utility.isBlank(desc)) {
			elementType.setDescription(desc);
			elementType.setDescription(desc, languageId);
		}
		//ImagePath
		if (!Utility.isBlank(etBean.getImageName()))
			elementType.setImagePath(etBean.getImageName());
		//FontColor
		if (!Utility.isBlank(etBean.getFontColor()))
			elementType.setFgColor(etBean.getFontColor());
		//BackColor
		if (!Utility.isBlank(etBean.getBackColor()))
			elementType.setBgColor(etBean.getBackColor());
		//Shape
		if (!Utility.isBlank(etBean.getShape()))
			elementType.setShape(etBean.getShape());
		// save object
		try {
			// Unlike add, a failed modify leaves the bean in the setup data, because the stored
			// object still exists.
			operationsBroker.getElementTypeOperation().store(elementType);
		} catch (Exception e) {
			logger.error(e);
			try {
				// throw the exception for logging
				throw new BatchObjectModifyException(
						OBJECT_TYPE,
						elementType.getId(),
						OBJECT_TYPE,
						errorBroker.getCurrentLineNumber());
			} catch (BatchObjectModifyException bome) {
				// ignore anything referencing this element type.
				throw new BatchIgnoreExceptionException(bome.getMessage());
			}
		}
		// Set the Element Type so it can be referenced
		etBean.setElementType(elementType);
	}
}
