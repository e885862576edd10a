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
import com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.BatchElementTypeFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.attributedef.BatchAttributeDefFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.attributedef.BatchOperationsAttributeDefOperation;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.metricattr.BatchBrokerUtilMetricAttribute;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.metricattr.BatchMetricAttributeFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.template.BatchTemplateFileIO;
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

/**
 *
 * The purpose of this class is to get template setup data
 * 
 */
public class OutputSetupData {
	/** Logger for exceptions */
	private static Logger logger = Logger.getLogger(DoOutputSPMData.class.getName());

	/** Message Keys */
	private static final String EMSG_GET_SETUP_FILE = "bmf.emsg.get.error.outputfile.setup.txt"; //$NON-NLS-1$

	/** Object type keys */
	private static final String OBJ_TEMPLATE = "bmf.object.type.template.txt"; //$NON-NLS-1$
	private static final String OBJ_PERMISSIONS = "bmf.object.type.permissions.txt"; //$NON-NLS-1$
	private static final String OBJ_ETYPES = "bmf.object.type.element.types.txt"; //$NON-NLS-1$
	private static final String OBJ_MATTRS = "bmf.object.type.metric.attributes.txt"; //$NON-NLS-1$
	private static final String OBJ_ATTRDEFS = "bmf.object.type.metric.attributes.txt"; //$NON-NLS-1$

	/**
	 * outputSetupData - for obtaining template setup data
	 * 
	 * @param debug
	 * @param outputBean
	 * @param project
	 * @param template
	 * @param operationsBroker
	 * @throws BatchOperationsGetException
	 * @throws UnsupportedEncodingException
	 */
	public static void outputSetupData(boolean debug, BatchOutputSPMDataBean outputBean, Project project, Template template, OperationsObjectBroker operationsBroker)
			throws BatchOperationsGetException, UnsupportedEncodingException {

		// Writer slot 8 holds the setup file. Every section below writes to this one writer
		// through outputBean.getWriter(8), so the slot number must stay the same in all of them.
		CSVWriter setupWriter = BatchOperationsGetUtil.getWriter(outputBean.getOutputBroker(), 8, RB
				.getString(EMSG_GET_SETUP_FILE), outputBean.getDataBean().getInputEncoding());

		// set setup writer in outputBean
		outputBean.setWriter(8, setupWriter);

		// The order of these calls is the order of the sections in the setup file: template,
		// permissions, element types, metric attributes, then attribute definitions.
		try {
			// template data
			doTemplate(debug, outputBean, template, operationsBroker);

			// process permissions (not for protected templates)
			if (!template.isProtected())
				doTemplatePermissions(debug, outputBean, template, operationsBroker);

			// element type data
			doElementTypes(debug, outputBean, template, operationsBroker);

			// metric attribute (column def) data
			doMetricAttributes(debug, outputBean, template, operationsBroker);

			// attribute def data
			doAttributeDefinitions(debug, outputBean, template, operationsBroker);

		} catch (UnsupportedEncodingException uce) {
			// An encoding failure is rethrown as the same exception type so callers can tell it
			// apart from the other failures. Only its message is carried over.
			throw new UnsupportedEncodingException(uce.getMessage());
		} catch (Exception e) {
			// Any other failure from the sections is logged and reported as a single setup file
			// error.
			logger.error(e);
			throw new BatchOperationsGetException(RB.getString(EMSG_GET_SETUP_FILE));
		} finally {
			// close setup file
			outputBean.getOutputBroker().closeSetupFile();
		}

	}

	/**
	 * doTemplate - for obtaining template data
	 * 
	 * @param debug
	 * @param outputBean
	 * @param template
	 * @param operationsBroker
	 * @throws Exception
	 */
	private static void doTemplate(boolean debug, BatchOutputSPMDataBean outputBean, Template template, OperationsObjectBroker operationsBroker)
			throws Exception {

		// With debug on, a start message is logged for each section before it is processed.
		if (debug)
			BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt", RB.getString(OBJ_TEMPLATE)); //$NON-NLS-1$

		outputTemplateData(debug, outputBean, template, operationsBroker);
	}

	/**
	 * doTemplatePermissions - for obtaining template permissions data
	 * 
	 * @param debug
	 * @param outputBean
	 * @param template
	 * @param operationsBroker
	 * @throws Exception
	 */
	private static void doTemplatePermissions(boolean debug, BatchOutputSPMDataBean outputBean, Template template,
			OperationsObjectBroker operationsBroker) throws Exception {

		if (debug)
			BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt", RB.getString(OBJ_PERMISSIONS)); //$NON-NLS-1$

		outputTemplatePermissions(debug, outputBean, template, operationsBroker);
	}

	/**
	 * doElementTypes - for obtaining element type data
	 * 
	 * @param debug
	 * @param outputBean
	 * @param template
	 * @param operationsBroker
	 * @throws Exception
	 */
	private static void doElementTypes(boolean debug, BatchOutputSPMDataBean outputBean, Template template, OperationsObjectBroker operationsBroker)
			throws Exception {

		if (debug)
			BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt", RB.getString(OBJ_ETYPES)); //$NON-NLS-1$

		outputElementTypes(debug, outputBean, template, operationsBroker);
	}

	/**
	 * doMetricAttributes - for obtaining column definition data
	 * 
	 * @param debug
	 * @param outputBean
	 * @param template
	 * @param operationsBroker
	 * @throws Exception
	 */
	private static void doMetricAttributes(boolean debug, BatchOutputSPMDataBean outputBean, Template template, OperationsObjectBroker operationsBroker)
			throws Exception {

		if (debug)
			BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt", RB.getString(OBJ_MATTRS)); //$NON-NLS-1$

		outputMetricAttrs(debug, outputBean, template, operationsBroker);
	}

	/**
	 * doAttributeDefinitions - for obtaining attribute definition data
	 * 
	 * @param debug
	 * @param outputBean
	 * @param template
	 * @param operationsBroker
	 * @throws Exception
	 */
	private static void doAttributeDefinitions(boolean debug, BatchOutputSPMDataBean outputBean, Template template, OperationsObjectBroker operationsBroker)
			throws Exception {

		if (debug)
			BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt", RB.getString(OBJ_MATTRS)); //$NON-NLS-1$

		outputAttrDefs(debug, outputBean, template, operationsBroker);
	}

	/**
	 * outputTemplateData - output template data
	 * 
	 * @param debug
	 * @param outputBean
	 * @param template
	 * @param operationsBroker
	 * @throws Exception
	 */
	private static void outputTemplateData(boolean debug, BatchOutputSPMDataBean outputBean, Template template, OperationsObjectBroker operationsBroker)
			throws Exception {
		BatchTemplateBean tBean = null;

		// The template bean is built from the template together with the output data bean.
		tBean = operationsBroker.getBMFTemplateOperation().getTemplateBean(template, outputBean.getDataBean(), operationsBroker);

		// write template data
		if (tBean != null) {
			// Header and data are written only when the broker returns a template bean. With a
			// null bean, the template section is left out of the file.
			BatchTemplateFileIO.writeTemplateHeader(outputBean.getWriter(8), false, outputBean.isDisplayShort());

			BatchTemplateFileIO.writeTemplateResultsData(outputBean.getWriter(8), outputBean.getHeaders(), outputBean
					.getDataBean(), tBean, outputBean.isDisplayShort());
		}
	}

	/**
	 * outputTemplatePermissions - output template permissions
	 * 
	 * @param debug
	 * @param outputBean
	 * @param template
	 * @param operationsBroker
	 * @throws Exception
	 */
	private static void outputTemplatePermissions(boolean debug, BatchOutputSPMDataBean outputBean, Template template, OperationsObjectBroker operationsBroker)
			throws SPMException, Exception {
		// Later sections read the writer from the output bean, not from a local created here, so
		// slot 8 must already be set when they run.
		String templateId = template.getId();
		CSVWriter setupWriter = outputBean.getWriter(8);

		// 4 designates the template object type
		ArrayList permBeans = BatchOperationsSecurityPermissions.getObjectPermissions(4, templateId, outputBean.isDisplayShort(),
				operationsBroker);

		// An empty permissions list writes no header. The loop assumes the returned list is never
		// null.
		if (!permBeans.isEmpty()) {
			// Every permission row carries the template name in the template's default culture.
			String templateName = template.getNameForCultureId(template.getDefaultCultureId());

			// write header row
			BatchTemplateFileIO.writeTemplatePermissionsHeader(setupWriter, outputBean.isDisplayShort());

			for (Iterator iter = permBeans.iterator(); iter.hasNext();) {
				BatchPermissionsBaseBean pBaseBean = (BatchPermissionsBaseBean) iter.next();

				BatchTemplateFileIO.writeTemplatePermissionsData(setupWriter, outputBean.getHeaders(), outputBean.getDataBean(), templateName, pBaseBean,
						outputBean.isDisplayShort());
			}
		}
	}

	/**
	 * outputElementTypes - output element type data
	 * 
	 * @param debug
	 * @param outputBean
	 * @param template
	 * @param operationsBroker
	 * @throws Exception
	 */
	private static void outputElementTypes(boolean debug, BatchOutputSPMDataBean outputBean, Template template, OperationsObjectBroker operationsBroker)
			throws Exception {
		List etypes = null;
		String value = null;
		String templateId = template.getId();
		CSVWriter setupWriter = outputBean.getWriter(8);

		// When the template has no element types, or the list is null, this section is skipped
		// entirely, header included.
		etypes = operationsBroker.getElementTypeOperation().getElementTypesForTemplate(templateId);

		if (etypes != null && !etypes.isEmpty()) {
			String cultureId = template.getDefaultCultureId();

			// write header row
			BatchElementTypeFileIO.writeElementTypeHeader(setupWriter, false, outputBean.isDisplayShort());

			for (Iterator iter = etypes.iterator(); iter.hasNext();) {
				ElementType elementType = (ElementType) iter.next();

				// Element type beans are built in the template's default culture.
				BatchElementTypeBean etBean = operationsBroker.getBMFElementTypeOperation().getElementTypeBean(templateId, cultureId, elementType);

				// convert to short format?
				if (outputBean.isDisplayShort()) {
					// Short format replaces the element type type on the bean itself before it is
					// written: "PROJECT" becomes "1" and any other non-null value becomes "2". A
					// null value is left as it is.
					value = etBean.getElementTypeType();
					if (value != null) {
						if (value.equals("PROJECT")) //$NON-NLS-1$
							etBean.setElementTypeType("1"); //$NON-NLS-1$
						else
							etBean.setElementTypeType("2"); //$NON-NLS-1$
					}

					// Short format maps the shape name to a digit, ignoring case. For example,
					// "Ellipse" becomes "2" and "parallelogram" becomes "9". A name not in this
					// list keeps its text, and a null shape is left as it is.
					value = etBean.getShape();
					if (value != null) {
						value = value.toLowerCase();
						if (value.equals("none")) //$NON-NLS-1$
							etBean.setShape("0"); //$NON-NLS-1$
						else if (value.equals("rectangle")) //$NON-NLS-1$
							etBean.setShape("1"); //$NON-NLS-1$
						else if (value.equals("ellipse")) //$NON-NLS-1$
							etBean.setShape("2"); //$NON-NLS-1$
						else if (value.equals("diamond")) //$NON-NLS-1$
							etBean.setShape("3"); //$NON-NLS-1$
						else if (value.equals("pentagon")) //$NON-NLS-1$
							etBean.setShape("4"); //$NON-NLS-1$
						else if (value.equals("octagon")) //$NON-NLS-1$
							etBean.setShape("5"); //$NON-NLS-1$
						else if (value.equals("hexagon")) //$NON-NLS-1$
							etBean.setShape("6"); //$NON-NLS-1$
						else if (value.equals("trapezoid")) //$NON-NLS-1$
							etBean.setShape("7"); //$NON-NLS-1$
						else if (value.equals("triangle")) //$NON-NLS-1$
							etBean.setShape("8"); //$NON-NLS-1$
						else if (value.equals("parallelogram")) //$NON-NLS-1$
							etBean.setShape("9"); //$NON-NLS-1$
					}
				}
				// Each row is written after any short format conversion, so the bean passed here
				// already holds the digit codes.
				BatchElementTypeFileIO.writeElementTypeResultsData(setupWriter, outputBean.getHeaders(), outputBean.getDataBean(), etBean, outputBean
						.isDisplayShort());
			}
		}
	}

	/**
	 * outputMetricAttrs - output metric attribute (column definition) data
	 * 
	 * @param debug
	 * @param outputBean
	 * @param template
	 * @param operationsBroker
	 * @throws Exception
	 */
	private static void outputMetricAttrs(boolean debug, BatchOutputSPMDataBean outputBean, Template template, OperationsObjectBroker operationsBroker)
			throws Exception {
		List maTypes = null;
		String templateId = template.getId();
		maTypes = operationsBroker.getColumnDefinitionOperation().getColumnDefsForTemplateId(templateId);

		CSVWriter setupWriter = outputBean.getWriter(8);

		// A null or empty column definition list skips this section, header included.
		if (maTypes != null && !maTypes.isEmpty()) {
			String cultureId = template.getDefaultCultureId();

			// write header row
			BatchMetricAttributeFileIO.writeMetricAttrHeader(setupWriter, false, outputBean.isDisplayShort());

			for (Iterator iter = maTypes.iterator(); iter.hasNext();) {
				ColumnDefinition metricAttr = (ColumnDefinition) iter.next();

				// The metric attribute bean is reached through the setup bean that wraps it. Short
				// format is applied when the setup bean is built, not here.
				BatchSetupBean setupBean = BatchBrokerUtilMetricAttribute.getMetricAttrBean(templateId, cultureId, metricAttr, outputBean.isDisplayShort(),
						outputBean.getDataBean());

				// metric data
				BatchMetricAttributeFileIO.writeMetricAttrResultsData(setupWriter, outputBean.getHeaders(), outputBean.getDataBean(), setupBean
						.getMetricAttrBean(), outputBean.isDisplayShort());
			}
		}
	}

	/**
	 * outputAttrDefs - output follows element type metadata sequence
	 * 
	 * @param debug
	 * @param outputBean
	 * @param template
	 * @param operationsBroker
	 * @throws Exception
	 */
	private static void outputAttrDefs(boolean debug, BatchOutputSPMDataBean outputBean, Template template, OperationsObjectBroker operationsBroker)
			throws Exception {
		String templateId = template.getId();
		// Element types are fetched again here so that attribute definitions follow the same
		// element type order as the element type section.
		List elementTypes = operationsBroker.getElementTypeOperation().getElementTypesForTemplate(templateId);

		CSVWriter setupWriter = outputBean.getWriter(8);

		if (elementTypes != null && !elementTypes.isEmpty()) {
			String cultureId = template.getDefaultCultureId();
			List attributes = null;
			// The attribute definition header is written at most once, just before the first
			// element type that has any attributes. If no element type has attributes, neither
			// header nor rows are written.
			boolean write = true;

			for (Iterator iter = elementTypes.iterator(); iter.hasNext();) {
				ElementType elementType = (ElementType) iter.next();

				attributes = operationsBroker.getAttributeOperation().getAttributesForElementType(elementType.getId());

				if (attributes != null && !attributes.isEmpty()) {
					// write header
					if (write) {
						BatchAttributeDefFileIO.writeAttrDefsHeader(setupWriter, false, outputBean.isDisplayShort());
						write = false;
					}

					for (Iterator iter2 = attributes.iterator(); iter2.hasNext();) {
						Attribute attribute = (Attribute) iter2.next();

						// Each attribute definition is built with its owning element type and the
						// template's default culture.
						BatchAttributeDefinitionBean adBean = BatchOperationsAttributeDefOperation.getAttributeDefBean(attribute, cultureId, templateId,
								elementType, outputBean.isDisplayShort());

						BatchAttributeDefFileIO.writeAttrDefResultsData(setupWriter, outputBean.getHeaders(), outputBean.getDataBean(), adBean, outputBean
								.isDisplayShort());
					}
				}
			}
		}
	}
}
