/*
 * Converts a stored Rule into a BatchRulesBean for output. It copies the rule's culture-specific
 * name and description, flags, bounds, length, choice list and formula, then adds one association
 * bean for each rule association the broker returns for the rule id. Errors while translating the
 * formula or loading associations are logged to the output file, and the partly filled bean is
 * still returned.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.rule;

import com.ralnoro.solutions.spm.core.formula.DelegateFormula;
import com.ralnoro.solutions.spm.core.formula.ExceptionFormula;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRuleAssociationBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRulesBean;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.rule.Rule;
import com.ralnoro.solutions.spm.core.persistence.domain.rule.RuleAssociation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class BatchGetRuleData {

	private static Logger logger = Logger.getLogger(BatchGetRuleData.class.getName());
   private static final String EMSG_GET_FORMULA = "bmf.emsg.rule.error.getting.formula.text.fmt";
   private static final String EMSG_GET_RULE_ASSOC = "bmf.emsg.rule.error.getting.rule.associations.fmt";  	
   
	// -----------------------------------------------------
	// Get rule data for output
	// ---------------------------------------------------
	
	public static BatchRulesBean getRuleData(Rule rule, String cultureId, DelegateFormula delegate,
			OperationsObjectBroker operationsBroker, boolean displayShort) {

		BatchRulesBean rBean = new BatchRulesBean();
		String id = rule.getId();
		
		rBean.setId (id);
		rBean.setRuleName(rule.getNameForCultureId(cultureId));
		rBean.setRuleDescription(rule.getDescriptionForCultureId(cultureId));
		rBean.setRequiredEntry(rule.isRequiredEntry());
		rBean.setRuleType(rule.getRuleType());
		// A NaN range end means no bound and is stored as null; any other value, 0.0 included, is
		// boxed. For example, a low of NaN and a high of 100 give a null lower bound and an upper
		// bound of 100.0.
		double value = rule.getLowRange();
		if (Double.isNaN(value))
			rBean.setLowerBound(null);
		else
			rBean.setLowerBound(new Double(value));
		value = rule.getHighRange();
		if (Double.isNaN(value))
			rBean.setUpperBound(null);
		else
			rBean.setUpperBound(new Double(value));
		rBean.setMaximumLength(rule.getMaxLength());
		rBean.setChoiceText(rule.getChoiceList());		

		String formulaId = rule.getFormulaId();
		rBean.setFormulaId(formulaId);
		// Formula text is filled only when the rule has a formula id. If the delegate cannot
		// translate it, the id stays set, the text is left unset, and a message naming the formula
		// and the rule is written.
		if (formulaId != null) {
			try {
				rBean.setFormulaText(delegate.getHumanReadableVersion(formulaId));
				
			}
			catch (ExceptionFormula ef) {
			   logger.error(ef);
				String emsg = RB.generateMessage(EMSG_GET_FORMULA, formulaId, id);
				BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			}
				
		}		
		
		rBean.setValidationMessage(rule.getFormulaMsg());

		// Rule associations
		ArrayList<BatchRuleAssociationBean>ruleAssociationBeans = rBean.getRuleAssociationBeans();

		// Now add each existing rule association
		try {
		
			// Every association bean gets the rule's id as its own id and is marked GUID based; if
			// the lookup or any conversion fails, the beans added before the failure stay in the
			// list.
			List ruleAssociations = operationsBroker.getRuleAssociationOperation().
				getRuleAssociationsForRuleId(id);
			Iterator iter = ruleAssociations.iterator();
			while (iter.hasNext()) {
			
				RuleAssociation ruleAssociation = (RuleAssociation) iter.next();

				BatchRuleAssociationBean raBean = new BatchRuleAssociationBean(id);
				raBean.setId(id);
				raBean.setElementId(ruleAssociation.getElementId());
				raBean.setColumnId(ruleAssociation.getColumnId());
				raBean.setPeriodId(ruleAssociation.getPeriodId());
				raBean.setRuleAssociation(ruleAssociation.getRuleAssociationType());
				raBean.setGuidBased(true);
				
				
				ruleAssociationBeans.add(raBean);
			}
		}
		catch (Exception e) {
		   logger.error(e);
			String emsg = RB.generateMessage(EMSG_GET_RULE_ASSOC, id);
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
		}

		return rBean;
	}

}
