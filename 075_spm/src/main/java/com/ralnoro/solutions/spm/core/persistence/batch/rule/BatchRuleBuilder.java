/*
 * Applies batch import rows for validation rules, and for rule associations keyed by element,
 * column and period, to persistence through the operations broker. The public entry points
 * dispatch on the bean's operation code: a rule can be created, modified in place, deleted or
 * added, while an association can only be deleted or added. Each write goes through the broker's
 * rule or rule-association operation. Any failure is logged and surfaced as a
 * BatchIgnoreExceptionException, whose message comes from a typed batch exception built from an
 * object-type key, an identifying value, a header key and the error broker's current line number.
 * Rule text is written in the project's default culture, and a new rule's id either comes from the
 * bean during migration or is generated and written back into the bean.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.rule;

import com.ralnoro.entities.GUID;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRuleAssociationBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRulesBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectAddException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectCreateException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectDeleteException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectModifyException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.rule.Rule;
import com.ralnoro.solutions.spm.core.persistence.domain.rule.RuleAssociation;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * Holds only static methods and a static logger, so callers use it without an instance, and
 * nothing is kept between rows except what the beans and brokers themselves carry.
 */
public class BatchRuleBuilder {

    /**
     * Shared by every method to log the underlying exception before it is replaced by a
     * BatchIgnoreExceptionException, so the original cause survives only in the log.
     */
    private static Logger logger = Logger.getLogger(BatchRuleBuilder.class
        .getName());

    /**
     * Header key reported with every rule-association error in place of a single id column,
     * because an association is identified by its element, column and period ids together.
     */
    public static final String HEADER_RULE_ASSOCIATION = "bmf.header.rules.association.txt";

    /**
     * Entry point for a new-rule row; it passes action 4 so that a failed store is reported as a
     * create error rather than an add error. Unlike the add path in modifyRule, it does not record
     * the id among the verified rules.
     */
    public static void createRule(BatchRulesBean rBean, BatchDataBean dataBean,
                    OperationsObjectBroker operationsBroker,
                    BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException {
        // action 4: create
        createNewRule(rBean, 4, dataBean, operationsBroker, errorBroker);
    }

    /**
     * Method for modifying a rule
     * 
     * @param rBean
     * @param operationsBroker
     * @param errorBroker
     * @throws BatchIgnoreExceptionException
     */
    public static void modifyRule(BatchRulesBean rBean, BatchDataBean dataBean,
                    OperationsObjectBroker operationsBroker,
                    BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException {
        // operation codes: 1 modify, 2 delete, 3 add
        switch (rBean.getOperationCode()) {
            // Code 1 updates an existing rule in place; a rule that cannot be found ends the row
            // inside getRuleFromDatabase before any field is changed.
            case 1:
                modify(rBean, dataBean, operationsBroker, errorBroker);
                break;
            // Code 2 deletes by id; a rule that is not found is skipped without any error being
            // raised.
            case 2:
                deleteRule(rBean, operationsBroker, errorBroker);
                break;
            // Code 3 creates a rule with action 1, so a failed store is reported as an add error.
            case 3:
                createNewRule(rBean, 1, dataBean,
                                operationsBroker, errorBroker);
                // Reached only when createNewRule returns normally, since its failures propagate
                // as BatchIgnoreExceptionException. Outside migration the bean's id has already
                // been replaced with the generated GUID, so the new rule's id is what gets
                // recorded as verified. A code other than 1, 2 or 3 matches no case and leaves the
                // row untouched.
                dataBean.getVerifiedRules().add(rBean.getId());
                break;
        }
    }

    /**
     * Method for modifying the rule associations
     * 
     * @param raBean
     * @param dataBean
     * @param operationsBroker
     * @throws BatchIgnoreExceptionException
     */
    public static void modifyRuleAssociations(BatchRuleAssociationBean raBean,
                    BatchDataBean dataBean,
                    OperationsObjectBroker operationsBroker,
                    BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException {

        // operation codes: 2 delete, 3 add
        switch (raBean.getOperationCode()) {
            // Associations have no in-place modify: code 2 deletes, code 3 adds, and any other
            // code does nothing.
            case 2:
                deleteRuleAssociation(raBean, operationsBroker, errorBroker);
                break;
            case 3:
                addRuleAssociation(raBean, operationsBroker, errorBroker);
                break;
        }
    }

    /**
     * Method for adding the rule association
     * 
     * @param raBean
     * @param operationsBroker
     * @throws BatchIgnoreExceptionException
     */
    private static void addRuleAssociation(BatchRuleAssociationBean raBean,
                    OperationsObjectBroker operationsBroker,
                    BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException {
        // Copies the element, column, period, association type and rule id into a fresh entity. No
        // lookup is made first, so how an existing association with the same key is handled is
        // left to the store operation.
        RuleAssociation ruleAssociation = new RuleAssociation();
        ruleAssociation.setElementId(raBean.getElementId());
        ruleAssociation.setColumnId(raBean.getColumnId());
        ruleAssociation.setPeriodId(raBean.getPeriodId());
        ruleAssociation.setRuleAssociationType(raBean.getRuleAssociation());
        ruleAssociation.setRuleId(raBean.getRuleId());

        try {
            operationsBroker.getRuleAssociationOperation().store(
                            ruleAssociation);
        } catch (Exception e) {
            logger.error(e);
            try {
                // The error key combines the element, column and period ids, because no single id
                // names an association.
                String key = BatchOperationsUtil
                                .concatKeys(
                                                raBean.getElementId(),
                                                raBean.getColumnId(),
                                                raBean.getPeriodId());
                // The typed exception is thrown and caught right away only to obtain its message,
                // which is rethrown as BatchIgnoreExceptionException, the one checked exception
                // these methods declare.
                throw new BatchObjectAddException(
                                "bmf.object.type.rule.association.txt",
                                key,
                                HEADER_RULE_ASSOCIATION,
                                errorBroker.getCurrentLineNumber());
            } catch (BatchObjectAddException boae) {
                throw new BatchIgnoreExceptionException(boae.getMessage());
            }
        }
    }

    /**
     * Method for deleting the rule association
     * 
     * @param raBean
     * @param operationsBroker
     * @throws BatchIgnoreExceptionException
     */
    private static void deleteRuleAssociation(BatchRuleAssociationBean raBean,
                    OperationsObjectBroker operationsBroker,
                    BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException {
        // Throws BatchIgnoreExceptionException when no association matches, so the delete below
        // runs only with a non-null association.
        RuleAssociation ruleAssociation = getRuleAssociationFromDatabase(
                        raBean, operationsBroker, errorBroker);

        try {
            operationsBroker.getRuleAssociationOperation().delete(
                            ruleAssociation);
        } catch (Exception e) {
            logger.error(e);
            try {
                String key = BatchOperationsUtil
                                .concatKeys(
                                                raBean.getElementId(),
                                                raBean.getColumnId(),
                                                raBean.getPeriodId());
                // As with add, the delete error carries the combined element/column/period key and
                // the current line number.
                throw new BatchObjectDeleteException(
                                "bmf.object.type.rule.association.txt",
                                key,
                                HEADER_RULE_ASSOCIATION,
                                errorBroker.getCurrentLineNumber());
            } catch (BatchObjectDeleteException boce) {
                throw new BatchIgnoreExceptionException(boce.getMessage());
            }
        }

    }

    private static void deleteRule(BatchRulesBean rBean,
                    OperationsObjectBroker operationsBroker,
                    BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException {
        // Delete rule
        try {
            // A lookup that returns null deletes nothing and reports nothing; only an exception
            // from the lookup or the delete produces an error.
            Rule rule = operationsBroker.getRuleOperation().getRuleForId(
                            rBean.getId());
            if(rule != null) {
                operationsBroker.getRuleOperation().delete(rule);
            }
        } catch (Exception e) {
            logger.error(e);
            try {
                // Here the rule id itself is the key, reported under the rules id header.
                throw new BatchObjectDeleteException(
                                "bmf.object.type.rule.txt",
                                rBean.getId(),
                                "bmf.header.rules.id.txt",
                                errorBroker.getCurrentLineNumber());
            } catch (BatchObjectDeleteException boce) {
                throw new BatchIgnoreExceptionException(boce.getMessage());
            }
        }
    }

    private static void modify(BatchRulesBean rBean, BatchDataBean dataBean,
                    OperationsObjectBroker operationsBroker,
                    BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException {
        // Name and description are stored per culture, and only the project's default culture is
        // updated here.
        String cultureId = dataBean.getProjectArg().getProject()
                        .getDefaultCulture();

        /*
         * Get rule info from db
         */
        Rule rule = getRuleFromDatabase(rBean, operationsBroker, errorBroker);

        // Bean fields act as a partial update: a blank name, description, choice text or
        // validation message, or a null bound or maximum length, leaves the stored value
        // unchanged.
        String value = rBean.getRuleName();
        if (!Utility.isBlank(value)) {
            rule.setName(value, cultureId);
        }

        value = rBean.getRuleDescription();
        if (!Utility.isBlank(value)) {
            rule.setDescription(value, cultureId);
        }

        // The required-entry flag and rule type are always overwritten, unlike the optional
        // fields, so the bean must carry their intended values even when the row changes something
        // else.
        rule.setRequiredEntry(rBean.isRequiredEntry());

        rule.setRuleType(rBean.getRuleType());

        // For example, a row giving only an upper bound of 10 keeps the stored low range and sets
        // the high range to 10.
        Double bound = rBean.getLowerBound();
        if (bound != null) {
            rule.setLowRange(bound);
        }

        bound = rBean.getUpperBound();
        if (bound != null) {
            rule.setHighRange(bound);
        }

        // Unlike createNewRule, every type-specific field is applied whatever the rule type, so
        // switching type does not clear values belonging to the old type.
        Integer maxlength = rBean.getMaximumLength();
        if (maxlength != null) {
            rule.setMaxLength(maxlength);
        }

        value = rBean.getChoiceText();
        if (!Utility.isBlank(value)) {
            rule.setChoiceList(value);
        }

        // The formula id is checked only for null, not for blank, so an empty string from the row
        // is still written to the rule.
        value = rBean.getFormulaId();
        if (value != null) {
            rule.setFormulaId(value);

        }

        value = rBean.getValidationMessage();
        if (!Utility.isBlank(value)) {
            rule.setFormulaMsg(value);
        }

        try {
            operationsBroker.getRuleOperation().store(rule);
        } catch (Exception e) {
            logger.error(e);
            try {
                // Reported as a modify error keyed by the rule id and the current line number.
                throw new BatchObjectModifyException(
                                "bmf.object.type.rule.txt",
                                rBean.getId(), "bmf.header.rules.id.txt",
                                errorBroker.getCurrentLineNumber());
            } catch (BatchObjectModifyException bome) {
                throw new BatchIgnoreExceptionException(bome.getMessage());
            }
        }

    }

    private static void storeRuleAssociations(int action, String ruleId,
                    ArrayList<BatchRuleAssociationBean> associationBeans,
                    OperationsObjectBroker operationsBroker,
                    BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException {

        if (!associationBeans.isEmpty()) {
        }
    }

    private static void createNewRule(BatchRulesBean rBean, int action,
                    BatchDataBean dataBean,
                    OperationsObjectBroker operationsBroker,
                    BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException {

        // Name and description are set in the project's default culture, the same one modify
        // updates.
        String cultureId = dataBean.getProjectArg().getProject()
                        .getDefaultCulture();
        Rule rule = new Rule();

        // Create new rule
        String id;
        // During migration the row's own id is reused; otherwise a new GUID is generated and
        // written back into the bean, so callers reading rBean.getId() afterwards see the stored
        // rule's id.
        if (dataBean.isMigrate()) {
            id = rBean.getId();
        } else {
            id = GUID.newGUID();
            rBean.setId(id);
        }

        rule.setId(id);
        // Name and description are set unconditionally, unlike in modify, so a blank value in the
        // row is stored as given.
        rule.setName(rBean.getRuleName(), cultureId);
        rule.setDescription(rBean.getRuleDescription(), cultureId);
        rule.setProjectId(dataBean.getProjectArg().getProject().getId());

        rule.setRequiredEntry(rBean.isRequiredEntry());

        int type = rBean.getRuleType();
        rule.setRuleType(type);

        // Only the fields for the rule's type are copied: 1 takes the bounds, 2 the maximum
        // length, 3 the choice list, 4 the formula id and an optional message; any other type gets
        // only the common fields.
        switch (type) {
            case 1:
                // Either bound may be missing; a row with only a lower bound of 0 sets the low
                // range and leaves the high range as the new Rule defaults it.
                Double bound = rBean.getLowerBound();
                if (bound != null) {
                    rule.setLowRange(bound);
                }

                bound = rBean.getUpperBound();
                if (bound != null) {
                    rule.setHighRange(bound);
                }
                break;
            case 2:
                rule.setMaxLength(rBean.getMaximumLength());
                break;
            case 3:
                rule.setChoiceList(rBean.getChoiceText());
                break;
            case 4:
                rule.setFormulaId(rBean.getFormulaId());
                String msg = rBean.getValidationMessage();
                if (!Utility.isBlank(msg)) {
                    rule.setFormulaMsg(msg);
                }
                break;
        }

        try {
            operationsBroker.getRuleOperation().store(rule);
        } catch (Exception e) {
            logger.error(e);
            try {
                // Action 4, passed by createRule, yields a create error; any other action,
                // including the 1 passed by modifyRule, yields an add error. Both are keyed by the
                // row's reference number rather than by the rule id.
                if (action == 4) {
                    throw new BatchObjectCreateException(
                                    "bmf.object.type.rule.txt",
                                    Integer.toString(rBean
                                                    .getRefNumber()),
                                    "bmf.header.reference.number.txt",
                                    errorBroker.getCurrentLineNumber());
                } else { // ADD
                    throw new BatchObjectAddException(
                                    "bmf.object.type.rule.txt",
                                    Integer.toString(rBean
                                                    .getRefNumber()),
                                    "bmf.header.reference.number.txt",
                                    errorBroker.getCurrentLineNumber());
                }

            } catch (BatchObjectCreateException boce) {
                throw new BatchIgnoreExceptionException(boce.getMessage());
            } catch (BatchObjectAddException boae) {
                throw new BatchIgnoreExceptionException(boae.getMessage());
            }
        }
    }

    private static Rule getRuleFromDatabase(BatchRulesBean rBean,
                    OperationsObjectBroker operationsBroker,
                    BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException {
        // An exception from the lookup is logged and treated like a missing rule, so both cases
        // end in the same not-found error.
        Rule rule = null;
        try {
            rule = operationsBroker.getRuleOperation().getRuleForId(
                            rBean.getId());
        } catch (Exception e) {
        	//rule is null
            logger.error(e);
        }
        if (rule == null) {
            try {
                // The not-found message names the object type and the id header and passes the
                // current line number, but no key value.
                throw new BatchObjectNotFoundException(
                                "bmf.object.type.rule.txt",
                                "bmf.header.rules.id.txt",
                                "bmf.imsg.while.elements.txt",
                                errorBroker.getCurrentLineNumber());
            } catch (BatchObjectNotFoundException bonf) {
                logger.error(bonf);
                throw new BatchIgnoreExceptionException(bonf.getMessage());
            }
        }
        return rule;
    }

    private static RuleAssociation getRuleAssociationFromDatabase(
                    BatchRuleAssociationBean raBean,
                    OperationsObjectBroker operationsBroker,
                    BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException {
        RuleAssociation ruleAssociation = null;
        try {
            // As for rules, a lookup exception is logged and leaves the association null, so it is
            // reported as not found.
            ruleAssociation = getRuleAssociation(raBean, operationsBroker);
        } catch (Exception e) {
            //leave ruleAssociation null
            logger.error(e);
        }
        if (ruleAssociation == null) {
            try {
                throw new BatchObjectNotFoundException(
                                "bmf.object.type.rule.association.txt",
                                HEADER_RULE_ASSOCIATION,
                                "bmf.imsg.while.elements.txt",
                                errorBroker.getCurrentLineNumber());
            } catch (BatchObjectNotFoundException bonf) {
                logger.error(bonf);
                throw new BatchIgnoreExceptionException(bonf.getMessage());
            }
        }
        return ruleAssociation;
    }

    private static RuleAssociation getRuleAssociation(
                    BatchRuleAssociationBean raBean,
                    OperationsObjectBroker operationsBroker)
        throws Exception {
        // An ElementColumn built from the element, column and period ids serves as the lookup key.
        ElementColumn elementColumn = new ElementColumn();
        elementColumn.setElementId(raBean.getElementId());
        elementColumn.setColumnId(raBean.getColumnId());
        elementColumn.setPeriodId(raBean.getPeriodId());
        RuleAssociation ruleAssociation = null;
        // Association type 1 queries value rule associations; every other type value is looked up
        // as a text rule association.
        if (raBean.getRuleAssociation() == 1) {
            ruleAssociation = operationsBroker.getRuleAssociationOperation()
                            .getValueRuleAssociationForElementColumn(
                                            elementColumn);
        } else { // text rule
            ruleAssociation = operationsBroker.getRuleAssociationOperation()
                            .getTextRuleAssociationForElementColumn(
                                            elementColumn);
        }
        return ruleAssociation;
    }

}
