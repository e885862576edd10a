/*
 * Writes a template's setup data into a single CSV file. It opens a writer, stores it in slot 8 of
 * the output bean, then writes sections in a fixed order: the template row, the template
 * permissions (only for unprotected templates), element types, metric attributes and attribute
 * definitions. Each section method fetches the same writer back from slot 8, so the writer must be
 * stored before any section runs. A section that finds nothing to write also skips its header. The
 * setup file is closed in every case, and failures are logged and then rethrown.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.get.writer;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchAttributeDefinitionBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementTypeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchPermissionsBaseBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchSetupBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchTemplateBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGetException;
import com.ralnoro.solutions.spm.core.persistence.batch.get.BatchOperationsGetUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.BatchElementTypeOutput;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.attributedef.BatchAttributeDefOutput;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.attributedef.BatchOperationsAttributeDefOperation;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.metricattr.BatchGetMetricAttributeData;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.metricattr.BatchMetricAttributeOutput;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.template.BatchGetTemplateData;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.template.BatchTemplateOutput;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsSecurityPermissions;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class OutputSetupData {

	/**
	 * The logger is registered under DoOutputSPMData's name, so messages from this class appear in
	 * that class's log category.
	 */
	private static Logger logger = Logger.getLogger(DoOutputSPMData.class.getName());
	/**
	 * This resource key supplies the error text used when the writer is opened and the message of
	 * the exception thrown when writing fails.
	 */
	private static final String EMSG_GET_SETUP_FILE = "bmf.emsg.get.error.outputfile.setup.txt";
	private static final String OUTPUT_FILE = "bmf.object.output.file.setup.txt";
	private static final String OBJ_TEMPLATE = "bmf.object.type.template.txt";
	private static final String OBJ_PERMISSIONS = "bmf.object.type.permissions.txt";
	private static final String OBJ_ETYPES = "bmf.object.type.element.types.txt";
	private static final String OBJ_MATTRS = "bmf.object.type.metric.attributes.txt";
	private static final String OBJ_ATTRDEFS = "bmf.object.type.metric.attributes.txt";
	private static final String IMSG_BEGIN_WRITE = "bmf.imsg.get.init.writer.begin.output.fmt";
	private static final String IMSG_END_WRITE = "bmf.imsg.get.init.writer.end.output.fmt";
	private static final String EMSG_WRITE_FAILED = "bmf.emsg.get.output.error.fmt";

	/**
	 * Entry point for the setup file; template is dereferenced throughout, so it must not be null,
	 * and the output bean must already carry its output broker, data bean, headers and display
	 * mode.
	 */
	public static void outputSetupData(boolean debug, BatchOutputSPMDataBean outputBean, Project project, Template template, OperationsObjectBroker operationsBroker) throws BatchOperationsGetException, UnsupportedEncodingException {

		// 8 is the setup file slot of the output bean
		CSVWriter setupWriter = BatchOperationsGetUtil.getWriter(outputBean.getOutputBroker(), 8, RB.getString(EMSG_GET_SETUP_FILE), outputBean.getDataBean().getInputEncoding());
		// The section methods read the writer back from slot 8 rather than receiving it as an
		// argument, so it has to be registered here first.
		outputBean.setWriter(8, setupWriter);
		String outfile = RB.getString(OUTPUT_FILE);

		if (debug) {
			logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_BEGIN_WRITE, outfile));
		}

		// Sections run in this order, so within the file the template row comes first and
		// attribute definitions come last; a failure in one section stops every section after it.
		try {

			// Template //
			doTemplate(debug, outputBean, template, operationsBroker);
			
			//Template Permissions
			if(!template.isProtected()){
				//Template permissions
				doTemplatePermissions(debug, outputBean, template, operationsBroker);
			}
			
			//Element Types
			doElementTypes(debug, outputBean, template, operationsBroker);

			//Metric Attributes///
			doMetricAttributes(debug, outputBean, template, operationsBroker);
			
			//Attribute Definitions
			doAttributeDefinitions(debug, outputBean, template, operationsBroker);
			

		} catch (UnsupportedEncodingException uce) {
			// An encoding failure is rethrown as a fresh UnsupportedEncodingException that carries
			// only the message, so callers can still tell it apart; the original stack trace
			// survives only in this log entry.
			logger.error(uce);
			logger.error(BatchOperationsUtil.generateErrorMsg(EMSG_WRITE_FAILED, outfile));
			throw new UnsupportedEncodingException(uce.getMessage());
		} catch (Exception e) {
			// Any other failure, including SPMException or BatchOperationsGetException from a
			// section, is replaced by a BatchOperationsGetException holding only the localized
			// setup-file message.
			logger.error(e);
			logger.error(BatchOperationsUtil.generateErrorMsg(EMSG_WRITE_FAILED, outfile));
			throw new BatchOperationsGetException(RB.getString(EMSG_GET_SETUP_FILE));
		} finally {
			// Runs on success and on failure, so the setup file is closed before the end-of-output
			// debug message and before any exception reaches the caller.
			outputBean.getOutputBroker().closeSetupFile();
			if (debug) {
				logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_END_WRITE, outfile));
			}
		}

	}
	
	/**
	 * Each do method logs a start message labelled with its object type when debugging, then hands
	 * off to the matching output method.
	 */
	private static void doTemplate(boolean debug, BatchOutputSPMDataBean outputBean, Template template, OperationsObjectBroker operationsBroker) throws Exception{
		
		if (debug) {
			logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt", RB.getString(OBJ_TEMPLATE)));
		}
		outputTemplateData(debug, outputBean, template, operationsBroker);
	}
	

	private static void doTemplatePermissions(boolean debug, BatchOutputSPMDataBean outputBean, Template template, OperationsObjectBroker operationsBroker) throws Exception{
		
		if (debug) {
			logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt", RB.getString(OBJ_PERMISSIONS)));
		}
		outputTemplatePermissions(debug, outputBean, template, operationsBroker);
	}
	
	private static void doElementTypes(boolean debug, BatchOutputSPMDataBean outputBean, Template template, OperationsObjectBroker operationsBroker) throws Exception{
		
		if (debug) {
			logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt", RB.getString(OBJ_ETYPES)));
		}
		outputElementTypes(debug, outputBean, template, operationsBroker);	
		
	}
	
	private static void doMetricAttributes(boolean debug, BatchOutputSPMDataBean outputBean, Template template, OperationsObjectBroker operationsBroker) throws Exception{
		if (debug) {
			logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt", RB.getString(OBJ_MATTRS)));
		}
		outputMetricAttrs(debug, outputBean, template, operationsBroker);
	}
	
	private static void doAttributeDefinitions(boolean debug, BatchOutputSPMDataBean outputBean, Template template, OperationsObjectBroker operationsBroker) throws Exception{
		if (debug) {
			logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt", RB.getString(OBJ_MATTRS)));
		}
		outputAttrDefs(debug, outputBean, template, operationsBroker);
	}

	/**
	 * If no template bean is returned, neither the header nor the data row is written and the
	 * section is silently empty.
	 */
	private static void outputTemplateData(boolean debug, BatchOutputSPMDataBean outputBean, Template template, OperationsObjectBroker operationsBroker) throws Exception {

		BatchTemplateBean tBean = BatchGetTemplateData.getTemplateBean(template, outputBean.getDataBean(), operationsBroker);

		if (tBean != null) {

			CSVWriter setupWriter = outputBean.getWriter(8);

			BatchTemplateOutput.writeTemplateHeader(setupWriter, false, outputBean.isDisplayShort());
			BatchTemplateOutput.writeTemplateResultsData(setupWriter, outputBean.getHeaders(), outputBean.getDataBean(), tBean, outputBean.isDisplayShort());

		}
	}
	
	private static void outputTemplatePermissions(boolean debug, BatchOutputSPMDataBean outputBean, Template template, OperationsObjectBroker operationsBroker) throws SPMException, Exception {

		// The writer is fetched before the permissions are queried, but it is only used when at
		// least one permission bean comes back.
		CSVWriter setupWriter = outputBean.getWriter(8);

		// 4 identifies the template object type
		ArrayList permBeans = BatchOperationsSecurityPermissions.getObjectPermissions(4, template.getId(), outputBean.isDisplayShort(), operationsBroker);
		
		// With an empty permission list, even the permissions header is left out.
		if(!permBeans.isEmpty()){
			
			// The template name in its default culture is computed once and repeated on every
			// permission row.
			String templateName = template.getNameForCultureId(template.getDefaultCultureId());
			boolean displayShort = outputBean.isDisplayShort();
			String[] headers = outputBean.getHeaders();
			
			BatchTemplateOutput.writeTemplatePermissionsHeader(setupWriter, displayShort);
			
			Iterator iter = permBeans.iterator();
			while(iter.hasNext()){
				BatchPermissionsBaseBean permBean = (BatchPermissionsBaseBean) iter.next();
				BatchTemplateOutput.writeTemplatePermissionsData(setupWriter, headers, outputBean.getDataBean(), templateName, permBean, displayShort);
			}
			
		}
		
	}

	/**
	 * Element types are loaded by template id, and each one is turned into a bean through a second
	 * broker operation before it is written.
	 */
	private static void outputElementTypes(boolean debug, BatchOutputSPMDataBean outputBean, Template template, OperationsObjectBroker operationsBroker) throws Exception {

		List etypes = null;
		String templateId = template.getId();
		CSVWriter setupWriter = outputBean.getWriter(8);
		etypes = operationsBroker.getElementTypeOperation().getElementTypesForTemplate(templateId);

		// A null or empty result writes nothing, not even the header.
		if ((etypes != null) && (!etypes.isEmpty())) {

			String[] headers = outputBean.getHeaders();
			String cultureId = template.getDefaultCultureId();
			boolean displayShort = outputBean.isDisplayShort();

			BatchElementTypeOutput.writeElementTypeHeader(setupWriter, false, displayShort);
			Iterator iter = etypes.iterator();
			while (iter.hasNext()) {
				ElementType elementType = (ElementType) iter.next();

				// The bean is built with the template's default culture, so localized fields come
				// out in that culture.
				BatchElementTypeBean etBean = operationsBroker.getBMFElementTypeOperation().getElementTypeBean(templateId, cultureId, elementType);
				
				// Convert back to local id //
				if(displayShort){
					// Type mapping is case-sensitive: "PROJECT" becomes "1", any other non-null
					// value such as "project" becomes "2", and null is left unchanged.
					String value = etBean.getElementTypeType();
					if (value!=null){
						if (value.equals("PROJECT")){
							etBean.setElementTypeType("1");
						}else{
							etBean.setElementTypeType("2");
						}
					}
					value = etBean.getShape();
					if (value!=null){
						// Only the local copy is lowercased. For example, "Ellipse" matches
						// "ellipse" and is stored as "2", while an unlisted shape such as "Star"
						// is left in the bean with its original casing.
						value = value.toLowerCase();
						if (value.equals("none")){
							etBean.setShape("0");
						}else if(value.equals("rectangle")){
							etBean.setShape("1");
						}else if (value.equals("ellipse")){
							etBean.setShape("2");
						}else if (value.equals("diamond")){
							etBean.setShape("3");
						}else if (value.equals("pentagon")){
							etBean.setShape("4");
						}else if (value.equals("octagon")){
							etBean.setShape("5");
						}else if (value.equals("hexagon")){
							etBean.setShape("6");
						}else if (value.equals("trapezoid")){
							etBean.setShape("7");
						}else if (value.equals("triangle")){
							etBean.setShape("8");
						}else if (value.equals("parallelogram")){
							etBean.setShape("9");
						}	
					}
				}

				// In short mode the row is written with the numeric codes set above; otherwise the
				// bean's values go out as built.
				BatchElementTypeOutput.writeElementTypeResultsData(setupWriter, headers, outputBean.getDataBean(), etBean, displayShort);

			}
		}
	}
	
	/**
	 * Metric attributes are the template's column definitions; each is converted into a setup
	 * bean, and only its metric-attribute part is written.
	 */
	private static void outputMetricAttrs(boolean debug, BatchOutputSPMDataBean outputBean, Template template, OperationsObjectBroker operationsBroker) throws Exception {
		List maTypes = null;
		String templateId = template.getId();
		
		maTypes = operationsBroker.getColumnDefinitionOperation().getColumnDefsForTemplateId(templateId);
		CSVWriter setupWriter = outputBean.getWriter(8);

		// As with element types, a null or empty list leaves this section out entirely, header
		// included.
		if ((maTypes != null) && (!maTypes.isEmpty())) {

			String[] headers = outputBean.getHeaders();
			String cultureId = template.getDefaultCultureId();
			boolean displayShort = outputBean.isDisplayShort();

			BatchMetricAttributeOutput.writeMetricAttrHeader(setupWriter, false, displayShort);
			Iterator iter = maTypes.iterator();
			while (iter.hasNext()) {
				ColumnDefinition metricAttr = (ColumnDefinition) iter.next();
				BatchSetupBean setupBean = BatchGetMetricAttributeData.getMetricAttrBean(templateId, cultureId, metricAttr, displayShort, outputBean.getDataBean());
				BatchMetricAttributeOutput.writeMetricAttrResultsData(setupWriter, headers, outputBean.getDataBean(), setupBean.getMetricAttrBean(), outputBean.isDisplayShort());
			}
		}
	}
	
	/**
	 * Element types are queried again here, independently of outputElementTypes, and their
	 * attributes are written as one flat section that spans all of them.
	 */
	private static void outputAttrDefs(boolean debug, BatchOutputSPMDataBean outputBean, Template template, OperationsObjectBroker operationsBroker) throws Exception {
		
		String templateId = template.getId();
		
		List elementTypes = operationsBroker.getElementTypeOperation().getElementTypesForTemplate(templateId);
		CSVWriter setupWriter = outputBean.getWriter(8);
		
		if ((elementTypes != null) && (!elementTypes.isEmpty())) {
			String cultureId = template.getDefaultCultureId();
			List attributes = null;
			boolean displayShort = outputBean.isDisplayShort();
			String[] headers = outputBean.getHeaders();

			// The header is deferred until the first element type that has attributes. For
			// example, with types holding 0, 2 and 1 attributes, the header is written while
			// handling the second type and three rows follow; if no type has attributes, nothing
			// is written.
			boolean first = true;
			Iterator iter = elementTypes.iterator();
			while (iter.hasNext()) {
				ElementType elementType = (ElementType) iter.next();
				attributes = operationsBroker.getAttributeOperation().getAttributesForElementType(elementType.getId());
				if ((attributes != null) && (!attributes.isEmpty())) {
				
					//only write the header once.
					if(first){
						BatchAttributeDefOutput.writeAttrDefsHeader(setupWriter, false, displayShort);
						first = false;
					}
					
					Iterator iter2 = attributes.iterator();
					while (iter2.hasNext()) {
						Attribute attribute = (Attribute) iter2.next();
						// Each definition bean is built from the attribute together with its
						// owning element type, the template id and the default culture.
						BatchAttributeDefinitionBean adBean = BatchOperationsAttributeDefOperation.getAttributeDefBean(attribute, cultureId, templateId, elementType, displayShort);
						BatchAttributeDefOutput.writeAttrDefResultsData(setupWriter, headers, outputBean.getDataBean(), adBean, displayShort);
					}
				}

			}
		}
	}
	

}
