package com.ralnoro.solutions.spm.core.persistence.batch.get.writer;

import com.ralnoro.solutions.spm.core.formula.DelegateFormula;
import com.ralnoro.solutions.spm.core.formula.FormulaIdToNameTranslator;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRuleAssociationBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRulesBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGetException;
import com.ralnoro.solutions.spm.core.persistence.batch.get.BatchOperationsGetUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.rule.BatchGetRuleData;
import com.ralnoro.solutions.spm.core.persistence.batch.rule.BatchRulesOutput;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.util.CSVWriter;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.rule.Rule;
import com.ralnoro.solutions.spm.core.util.CoreHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * OutputRuleData.java
 * <P>
 * The Class OutputRuleData.
 */
public class OutputRuleData {

	/** The logger. */
	private static Logger logger = Logger.getLogger(OutputRuleData.class
			.getName());

	/** The Constant EMSG_GET_RULE_FILE. */
	private static final String EMSG_GET_RULE_FILE =
			"bmf.emsg.get.error.outputfile.rule.txt"; //$NON-NLS-1$

	/** The Constant OUTPUT_FILE. */
	private static final String OUTPUT_FILE = "bmf.object.output.file.rule.txt"; //$NON-NLS-1$

	/**
	 * manages output of the rules
	 * 
	 * @param outputBean the output bean
	 * @param operationsBroker
	 * @param outputBroker
	 * @throws BatchOperationsGetException the batch operations get exception
	 * @throws UnsupportedEncodingException the unsupported encoding exception
	 */
	public static void doRules(BatchOutputSPMDataBean outputBean,
				OperationsObjectBroker operationsBroker,
				BatchOutputFileBroker outputBroker)
				throws BatchOperationsGetException,
					UnsupportedEncodingException {

		// get some variables
		boolean debug = logger.isDebugEnabled();
		String outfile = RB.getString(OUTPUT_FILE); //$NON-NLS-1$

		// Output header
		if (debug) {
			logger.debug(BatchOperationsUtil.generateInfoMsg(
						"bmf.imsg.get.init.writer.begin.output.fmt", //$NON-NLS-1$
						outfile));
		}

		// The same error handling as the other writers: encoding errors are rethrown as
		// UnsupportedEncodingException, everything else as a BatchOperationsGetException with the
		// rule file message key.
		try {
			outputRuleData(outputBean, outputBroker, operationsBroker);
		} catch (UnsupportedEncodingException uce) {
			logger.error(uce);
			logger.error(BatchOperationsUtil.generateErrorMsg(
				"bmf.emsg.get.output.error.fmt", outfile)); //$NON-NLS-1$
			throw new UnsupportedEncodingException(uce.getMessage());
		} catch (Exception e) {
			logger.error(e);
			logger.error(BatchOperationsUtil.generateErrorMsg(
				"bmf.emsg.get.output.error.fmt", outfile)); //$NON-NLS-1$
			throw new BatchOperationsGetException(EMSG_GET_RULE_FILE);
		} finally {
			// Closes the rules file on every path, even when the project has no rules.
			outputBroker.closeRulesFile();
			// Output footer
			if (debug) {
				logger.debug(BatchOperationsUtil.generateInfoMsg(
							"bmf.imsg.get.init.writer.end.output.fmt", //$NON-NLS-1$
							outfile));
			}
		}
	}

	/**
	 * manages the output of the rule data
	 * 
	 * @param outputBean the output bean
	 * @param outputBroker
	 * @param operationsBroker
	 * @throws Exception on any output error
	 */
	private static void outputRuleData(BatchOutputSPMDataBean outputBean,
				BatchOutputFileBroker outputBroker,
				OperationsObjectBroker operationsBroker)
					throws UnsupportedEncodingException, Exception {

		// get some variables
		String projectId = outputBean.getProject().getId();
		String cultureId = outputBean.getTemplate().getDefaultCultureId();
		boolean displayShort = outputBean.isDisplayShort();
		String[] headers = outputBean.getHeaders();
		BatchDataBean dataBean = outputBean.getDataBean();

		// get some initial values from the files or default values
		ArrayList<BatchRulesBean> ruleBeans = new ArrayList<BatchRulesBean>();
		int versionIn = dataBean.getVersionIn();
		int action = dataBean.getAction();
		// Uses the key from the current user context, so a user context must be set on this thread
		// before this call.
		String entityKey = CoreHelper.getUserContext().getKey();
		FormulaIdToNameTranslator translator =
			new FormulaIdToNameTranslator(entityKey, cultureId, projectId,
							true);

		DelegateFormula delegate = new DelegateFormula(translator);

		// get the rules for the project
		List rules = operationsBroker.getRuleOperation()
				.getAllRulesForProject(projectId);

		// With no rules, no writer is requested and no header is written.
		if ((rules != null) && (rules.isEmpty() == false)) {

			// get the CSVWriter class (file key 11 is the rule file)
			CSVWriter writer = BatchOperationsGetUtil
						.getWriter(outputBroker,
						11,
						RB.getString(EMSG_GET_RULE_FILE),
						outputBean.getDataBean()
						.getInputEncoding());

			// get the rule data
			BatchRulesOutput.writeRulesHeader(writer, versionIn,
							action, displayShort);
			// All rule beans are built before any general row is written, because the general rows
			// and then the association rows both loop over the same list.
			Iterator iter = rules.iterator();
			while (iter.hasNext()) {
				Rule rule = (Rule)iter.next();
				BatchRulesBean rBean = BatchGetRuleData.getRuleData(rule,
						cultureId, delegate, operationsBroker,
						displayShort);
				ruleBeans.add(rBean);
			} // end while

			OutputRuleData.outputGeneral(ruleBeans, versionIn, action,
				writer, headers, dataBean, displayShort);

			// output the rule associations too, unless the action is 1
			if (action != 1) {
				// The association header is written even if no rule has any associations.
				BatchRulesOutput
					.writeRulesAssociationHeader(writer,
								versionIn, action,
								displayShort);

				OutputRuleData.outputRuleAssociations(ruleBeans,
					action, versionIn, writer, headers,
					dataBean, displayShort);
			}
		}
	}// end outputRuleData

	/**
	 * Output the general rule information
	 * 
	 * @param ruleBeans the rule beans
	 * @param versionIn the version in
	 * @param action the action
	 * @param writer the writer
	 * @param headers the headers
	 * @param dataBean the data bean
	 * @param displayShort the display short
	 * @throws Exception on any output error
	 */
	private static void outputGeneral(
			ArrayList<BatchRulesBean> ruleBeans,
			int versionIn,
			int action,
			CSVWriter writer,
			String[] headers,
			BatchDataBean dataBean,
			boolean displayShort)
			throws Exception {

		// output the rule information
		Iterator<BatchRulesBean> iter = ruleBeans.iterator();
		while (iter.hasNext()) {
			BatchRulesBean rBean = iter.next();
			BatchRulesOutput
				.writeRuleGeneral(rBean, writer,
						versionIn, action, headers,
						dataBean, displayShort);
		} // end while
	} // end outputGeneral

	/**
	 * outputs all the rule associations
	 * 
	 * @param ruleBeans the rule beans
	 * @param action the action
	 * @param versionIn the version in
	 * @param writer the writer
	 * @param headers the headers
	 * @param dataBean the data bean
	 * @param displayShort the display short
	 * @throws Exception on any output error
	 */
	private static void outputRuleAssociations(
				ArrayList<BatchRulesBean> ruleBeans, int action,
				int versionIn, CSVWriter writer,
				String[] headers, BatchDataBean dataBean,
				boolean displayShort) throws Exception {

		// output the rule association information
		Iterator<BatchRulesBean> iter = ruleBeans.iterator();
		// Association rows are grouped by rule, in the same order as the general rows.
		while (iter.hasNext()) {
			BatchRulesBean rBean = iter.next();
			OutputRuleData.outputAssociation(rBean
				.getRuleAssociationBeans(),
				action, versionIn, writer, headers,
				dataBean, displayShort);
		} // end while
	} // end outputRuleAssociations

	/**
	 * Output association.
	 * 
	 * @param ruleAssocBeans the rule assoc beans
	 * @param action the action
	 * @param versionIn the version in
	 * @param writer the writer
	 * @param headers the headers
	 * @param dataBean the data bean
	 * @param displayShort the display short
	 * @throws Exception on any output error
	 */
	private static void outputAssociation(
			ArrayList<BatchRuleAssociationBean> ruleAssocBeans,
			int action,
			int versionIn,
			CSVWriter writer,
			String[] headers,
			BatchDataBean dataBean,
			boolean displayShort) throws Exception {

		// output the association
		Iterator<BatchRuleAssociationBean> iter = ruleAssocBeans.iterator();
		// Note that this call takes action before versionIn, which is the reverse of the order
		// used by writeRuleGeneral.
		while (iter.hasNext()) {
			BatchRuleAssociationBean raBean = iter.next();
			BatchRulesOutput
					.writeRuleAssociationGeneral(raBean, writer,
								action, versionIn, headers,
								dataBean, displayShort);
		}
	}
}
