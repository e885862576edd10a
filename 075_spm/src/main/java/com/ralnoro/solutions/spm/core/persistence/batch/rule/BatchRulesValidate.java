/*
 * Validates one parsed batch input line for a rule, or for a rule association, before it is saved.
 * Each check either returns normally or throws BatchIgnoreExceptionException, whose text RB builds
 * from a message key, localized labels and the input line number. Create and modify use the same
 * type-driven checks, then a version hook that currently does nothing for any version. Association
 * checks confirm that the rule, element, column definition and time period exist, and that the
 * association type is valid. Ids found once are kept in lists on the BatchDataBean, so later lines
 * skip the repeated lookups.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.rule;

import com.ralnoro.solutions.spm.core.formula.DelegateFormula;
import com.ralnoro.solutions.spm.core.formula.EnumResultType;
import com.ralnoro.solutions.spm.core.formula.ExceptionFormula;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRuleAssociationBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRulesBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.rule.Rule;
import com.ralnoro.solutions.spm.core.persistence.operations.ColumnDefinitionOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.rule.RuleOperation;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.time.TimePeriod;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Batch specific validation routines for rules
 */
public class BatchRulesValidate {

    /**
     * Shared static logger; lookup and formula failures are logged here before they are turned
     * into batch errors.
     */
    private static Logger logger = Logger.getLogger(BatchRulesValidate.class.getName());

    /**
     * Keys passed to RB.generateMessage or RB.getString; the calls below fill them with the bad
     * value, the localized object and column labels, and the line number.
     */
    private static final String EMSG_RULE_TYPE = "bmf.emsg.rule.invalid.rule.type.fmt";
    private static final String EMSG_RULE_BOUND_LOWER = "bmf.emsg.rule.invalid.lower.bound.fmt";
    private static final String EMSG_RULE_BOUND_UPPER = "bmf.emsg.rule.invalid.upper.bound.fmt";
    private static final String EMSG_MAX_LENGTH = "bmf.emsg.rule.invalid.max.length.fmt";
    private static final String EMSG_CHOICE_LIST = "sww.ralnoro.com/eclipse/updates";
    /**
     * Looked up with RB.getString and used as the displayed value when the input field is null or
     * blank.
     */
    private static final String EMSG_BLANK = "bmf.emsg.blank.value.txt";
    private static final String EMSG_FORMULA = "bmf.emsg.rule.invalid.formula.fmt";

    /**
     * Used only when a bound rule supplies neither a lower nor an upper bound.
     */
    private static final String EMSG_BOUNDS_NULL = "bmf.emsg.rule.both.bounds.null.fmt";
    
    /**
     * Shared by all four existence checks on associations; each call fills it with the rule id, a
     * column header label, the offending id and a line number.
     */
    private static final String EMSG_RULE_ASSOC = "bmf.emsg.rule.invalid.association.fmt";
    private static final String EMSG_RULE_ASSOC_TYPE = "bmf.emsg.rule.invalid.association.type.fmt";

    /**
     * Bound values must lie within the int range, stored as Double so they can be compared
     * directly with the Double bounds from the bean.
     */
    private static final Double LOWER_BOUND = new Double(Integer.MIN_VALUE);
    private static final Double UPPER_BOUND = new Double(Integer.MAX_VALUE);

    /**
     * Inclusive range for a length rule's maximum length: 1 and 65535 pass, while 0 and 65536
     * fail.
     */
    private static final Integer MAXLENGTH_LOWER_LIMIT = new Integer(1);
    private static final Integer MAXLENGTH_UPPER_LIMIT = new Integer(65535);


    /*
     * see additionalValidationModify
     */
    public static void additionalValidationCreate ( ArrayList<String> tok, int lineNumber,
            BatchRulesBean rBean, BatchDataBean dataBean, DelegateFormula delegate,
            BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {

        // The common type checks run first and throw on the first failure, so the version hook is
        // reached only for lines that already passed them.
        validationCreate(tok, lineNumber, rBean, dataBean, delegate,  errorBroker);

        validateCreateVersionBased(tok, rBean, dataBean.getVersionIn(), errorBroker);

    }

    /**
     * Does any other validation specific to batch that the rules operation may 
     * not have.
     *  
     * Determines validation based on the version in value in the dataBean
     *  
     * @param tok
     * @param lineNumber
     * @param rBean
     * @param dataBean
     * @param delegate
     * @param operationsBroker
     * @param errorBroker
     * @throws BatchIgnoreExceptionException
     */
    public static void additionalValidationModify ( ArrayList<String> tok, int lineNumber,
            BatchRulesBean rBean, BatchDataBean dataBean, DelegateFormula delegate,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {

        // Same order as create: the common checks run first, then the version hook.
        validationModify(tok, lineNumber, rBean, dataBean, delegate, operationsBroker, errorBroker);

        validateModifyVersionBased(tok, rBean, dataBean.getVersionIn(), errorBroker);
        
    }

    /**
     * Public entry for association lines: the existence and type checks run first, then the
     * version hook, which currently adds nothing.
     */
    public static void additionalValidationAssociationsModify (BatchRuleAssociationBean raBean,
            int lineNumber, BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {

        // The first failing check throws, so later checks are skipped for that line.
        validationAssociationModify(raBean, lineNumber, dataBean, operationsBroker, errorBroker);

        validationAssociationModifyVersionBased(raBean, lineNumber, dataBean.getVersionIn(),
                operationsBroker, errorBroker);

    }

    private static void validationAssociationModifyVersionBased (BatchRuleAssociationBean raBean,
            int lineNumber, int versionIn, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {

        // A switch with only a default is a placeholder where per-version checks can be added as
        // new cases.
        switch (versionIn) {
        default: {
            // do nothing
        }
        }

    }

    /**
     * Validates the rule type and the values required by that type.
     * 
     * @param tok
     * @param lineNumber
     * @param rBean
     * @param dataBean
     * @param delegate
     * @param errorBroker
     * @throws BatchIgnoreExceptionException
     */
    private static void validationCreate ( ArrayList<String> tok, int lineNumber, BatchRulesBean rBean,
            BatchDataBean dataBean, DelegateFormula delegate, BatchOperationsErrorBroker errorBroker) 
            throws BatchIgnoreExceptionException {

        // Sets the current tokens and line number on the shared error broker before any check can
        // throw.
        errorBroker.setCurrentItems(tok, lineNumber, 29);

        // Must run before the switch: it throws for any type outside 1 to 4, so every value that
        // reaches the switch matches one of its cases.
        validateRuleType(rBean, lineNumber);

        // Type 1 checks the bounds, 2 the maximum length, 3 the choice list, and 4 compiles the
        // formula. Only type 4 changes the bean, by storing the formula id.
        switch (rBean.getRuleType()) {
        case 1:
            validateRuleBoundValues(rBean, lineNumber);
            break;
        case 2:
            validateMaxLength(rBean, lineNumber);
            break;
        case 3:
            validateChoiceList(rBean, lineNumber);
            break;
        case 4:
            validateFormula(rBean, lineNumber, delegate);
            break;
        }

    }    

    /**
     * Validates the rule type and the values required by that type.
     * 
     * @param tok
     * @param lineNumber
     * @param rBean
     * @param dataBean
     * @param delegate
     * @param operationsBroker
     * @param errorBroker
     * @throws BatchIgnoreExceptionException
     */
    private static void validationModify ( ArrayList<String> tok, int lineNumber, BatchRulesBean rBean,
            BatchDataBean dataBean, DelegateFormula delegate, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {

        // Same sequence as validationCreate, so a change to the per-type checks must be made in
        // both methods.
        errorBroker.setCurrentItems(tok, lineNumber, 29);

        validateRuleType(rBean, lineNumber);

        switch (rBean.getRuleType()) {
        case 1:
            validateRuleBoundValues(rBean, lineNumber);
            break;
        case 2:
            validateMaxLength(rBean, lineNumber);
            break;
        case 3:
            validateChoiceList(rBean, lineNumber);
            break;
        case 4:
            validateFormula(rBean, lineNumber, delegate);
            break;
        }

    }

    /**
     * Version specific validation for create; no version currently adds any.
     * 
     * @param tok
     * @param rBean
     * @param versionIn
     * @param errorBroker
     */
    private static void validateCreateVersionBased ( ArrayList<String> tok, BatchRulesBean rBean,
            int versionIn, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {

        // No version case exists yet, so every versionIn falls to the empty default.
        switch (versionIn) {
        default: {
            // do nothing
        }
        }

    }

    /**
     * Version specific validation for modify; no version currently adds any.
     * 
     * @param tok
     * @param rBean
     * @param versionIn
     * @param errorBroker
     */
    private static void validateModifyVersionBased ( ArrayList<String> tok, BatchRulesBean rBean,
            int versionIn, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {

        // No version case exists yet, so every versionIn falls to the empty default.
        switch (versionIn) {
        default: {
            // do nothing
        }
        }

    }


    private static void validateRuleType ( BatchRulesBean rBean, int lineNumber ) throws BatchIgnoreExceptionException {

        // The raw rule type from the bean; it is reported in the message as its integer text, so
        // an input of 7 shows as "7".
        int type = rBean.getRuleType();
        String emsg = null;

        // Accepts only 1, 2, 3 or 4; for example, 0 or 5 throws before any type-specific check
        // runs.
        if ((type != 1) && (type != 2)
                && (type != 3) && (type != 4)) {
            emsg = RB.generateMessage(EMSG_RULE_TYPE, Integer.toString(type), RB
                    .getString("bmf.object.input.file.rule.txt"), RB
                    .getString("bmf.header.rules.type.txt"), Integer.toString(lineNumber));
            throw new BatchIgnoreExceptionException(emsg);
        }

    }

    /**
     * A bound rule may omit one bound but not both. Each present bound must lie within the int
     * range, and when both are present lower must not exceed upper.
     */
    private static void validateRuleBoundValues ( BatchRulesBean rBean, int lineNumber )
            throws BatchIgnoreExceptionException {

        String emsg = null;

        Double lower = rBean.getLowerBound();
        if (lower != null) {
            // Each present bound is checked against the int range before the null and ordering
            // checks, so an out-of-range value is reported even if the other bound is missing.
            if (!isBoundOK(lower)) {
                emsg = RB.generateMessage(EMSG_RULE_BOUND_LOWER, Double.toString(lower.doubleValue()), RB
                        .getString("bmf.object.input.file.rule.txt"), RB
                        .getString("bmf.header.rules.lower.txt"), Integer.toString(lineNumber));
                throw new BatchIgnoreExceptionException(emsg);
            }
        }

        Double upper = rBean.getUpperBound();
        if (upper != null) {
            if (!isBoundOK(upper)) {
                emsg = RB.generateMessage(EMSG_RULE_BOUND_UPPER, Double.toString(upper.doubleValue()), RB
                        .getString("bmf.object.input.file.rule.txt"), RB
                        .getString("bmf.header.rules.upper.txt"), Integer.toString(lineNumber));
                throw new BatchIgnoreExceptionException(emsg);
            }
        }

        // Both missing is rejected here, after the range checks. A single missing bound is allowed
        // and gives a one-sided rule.
        if (lower == null && upper == null) {
            emsg = RB.generateMessage(EMSG_BOUNDS_NULL, RB
                    .getString("bmf.object.input.file.rule.txt"), Integer.toString(lineNumber));
            throw new BatchIgnoreExceptionException(emsg);
        }

        // verify that the lower bound is less than or equal to the upper
        if (lower != null && upper != null) {
            // Double.compareTo orders the values, so equal bounds pass (compare is 0). With lower
            // 5.0 and upper 3.0, compare is positive, and the error is reported against the lower
            // bound.
            int compare = lower.compareTo(upper);
            if (compare > 0) {
                emsg = RB.generateMessage(EMSG_RULE_BOUND_LOWER, Double.toString(lower.doubleValue()), RB
                        .getString("bmf.object.input.file.rule.txt"), RB
                        .getString("bmf.header.rules.lower.txt"), Integer.toString(lineNumber));
                throw new BatchIgnoreExceptionException(emsg);

            }
        }


    }

    /**
     * Rejects a missing maximum length, or one outside 1..65535, for length rules.
     */
    private static void validateMaxLength ( BatchRulesBean rBean, int lineNumber ) throws BatchIgnoreExceptionException {

        Integer max = rBean.getMaximumLength();
        String emsg = null;

        // isMaxLengthOK also returns false for null, so a missing value reaches this branch and is
        // shown using the blank text, not "null".
        if (!isMaxLengthOK(max)) {
            String value = null;
            if (max == null) {
                value = RB.getString(EMSG_BLANK);
            } else {
                value = max.toString();
            }

            emsg = RB.generateMessage(EMSG_MAX_LENGTH, value, RB
                    .getString("bmf.object.input.file.rule.txt"), RB
                    .getString("bmf.header.rules.max.txt"), Integer.toString(lineNumber));
            throw new BatchIgnoreExceptionException(emsg);
        }

    }

    /**
     * A choice rule needs non-blank choice text. Only blankness is checked here; the individual
     * choices are not parsed.
     */
    private static void validateChoiceList ( BatchRulesBean rBean, int lineNumber ) throws BatchIgnoreExceptionException {

        String choiceList = rBean.getChoiceText();
        String emsg = null;

        // Utility.isBlank decides what counts as empty; the message shows the localized blank
        // text, not the input.
        if (Utility.isBlank(choiceList)) {
            emsg = RB.generateMessage(EMSG_CHOICE_LIST, RB.getString(EMSG_BLANK), RB
                    .getString("bmf.object.input.file.rule.txt"), RB
                    .getString("bmf.header.rules.choice.txt"), Integer.toString(lineNumber));
            throw new BatchIgnoreExceptionException(emsg);
        }

    }
    
    
    /**
     * Compiles the formula text through the delegate and requires a boolean result type. On
     * success the returned id is stored on the bean; any failure becomes a batch error.
     */
    private static void validateFormula ( BatchRulesBean rBean, int lineNumber, DelegateFormula delegate )
            throws BatchIgnoreExceptionException {

        String emsg = null;
        String formulaId = null;

        try {
            // No existing formula id is passed (first argument null). EnumResultType.BOOL requests
            // a formula that yields a boolean, which suits a rule check.
            formulaId = delegate.validate(null, rBean.getFormulaText(), EnumResultType.BOOL);
            // The bean is changed only when validation succeeds, so a rejected line leaves its
            // formula id untouched.
            rBean.setFormulaId(formulaId);

        } catch (ExceptionFormula ef) {
            // Formula errors log both the exception and the built message, while other exceptions
            // log only the exception. In both cases the same batch error is thrown.
            logger.error(ef);
            emsg = RB.generateMessage(EMSG_FORMULA, rBean.getFormulaText(), RB
                    .getString("bmf.object.input.file.rule.txt"), RB
                    .getString("bmf.header.rules.formula.txt"), Integer.toString(lineNumber));
            logger.error(emsg);
            throw new BatchIgnoreExceptionException(emsg);

        } catch (Exception e) {
            logger.error(e);
            emsg = RB.generateMessage(EMSG_FORMULA, rBean.getFormulaText(), RB
                    .getString("bmf.object.input.file.rule.txt"), RB
                    .getString("bmf.header.rules.formula.txt"), Integer.toString(lineNumber));
            throw new BatchIgnoreExceptionException(emsg);
        }

    }

    /**
     * Returns true only for a non-null value from 1 to 65535 inclusive.
     */
    private static boolean isMaxLengthOK ( Integer max ) {

        // Null is treated as invalid rather than as "no limit".
        if (max == null) {
            return false;
        }

        int compare = max.compareTo(MAXLENGTH_LOWER_LIMIT);
        if (compare < 0) {
            return false;
        }

        compare = max.compareTo(MAXLENGTH_UPPER_LIMIT);
        if (compare > 0) {
            return false;
        }

        return true;
    }

    /**
     * Callers pass only non-null values. Because Double.compareTo ranks NaN above every other
     * value, including infinity, NaN fails the upper check, and so do infinities outside the
     * range.
     */
    private static boolean isBoundOK ( Double bound ) {

        // For example, -3.0E9 compares below Integer.MIN_VALUE as a Double (-2147483648.0) and is
        // rejected.
        int compare = bound.compareTo(LOWER_BOUND);
        if (compare < 0) {
            return false;
        }

        compare = bound.compareTo(UPPER_BOUND);
        if (compare > 0) {
            return false;
        }

        return true;
    }
    
    /**
     * Validations include:
     *   does the rule exist
     *   does the element exist
     *   does the column def exist
     *   does the period exist
     *   is the association type 1 or 2?
     * 
     * @param raBean
     * @param lineNumber
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     * @throws BatchIgnoreExceptionException
     */
    private static void validationAssociationModify ( BatchRuleAssociationBean raBean,
            int lineNumber, BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {

        // The rule id is read once and passed into the later checks, so every association error
        // message names the rule.
        String ruleId = raBean.getRuleId();

        // Order: rule, element, column definition, period, then association type. Ids verified
        // before a later check fails stay in the cache lists.
        verifyRule(raBean, lineNumber, dataBean.getVerifiedRules(), operationsBroker.getRuleOperation());

        verifyElement(ruleId, lineNumber, raBean, dataBean.getVerifiedElements(), 
                operationsBroker.getElementOperation());

        verifyColumnDef(ruleId, lineNumber, raBean, dataBean.getVerifiedColumnDefs(), 
                operationsBroker.getColumnDefinitionOperation());

        verifyTimePeriod(ruleId, lineNumber, raBean, dataBean.getVerifiedPeriods(), dataBean);

        validateAssociationType(ruleId, lineNumber, raBean);

    }
    
    /**
     * Looks up the rule id only if it is not already in verifiedRules, and caches it once found. A
     * lookup that throws or returns null is reported as a missing rule.
     */
    private static void verifyRule ( BatchRuleAssociationBean raBean, int lineNumber,
            ArrayList<String> verifiedRules, RuleOperation ruleOperation) throws BatchIgnoreExceptionException {

        Rule rule = null;
        boolean found = false;
        String emsg = null;
 
        String ruleId = raBean.getRuleId();

        // verifiedRules comes from the data bean and persists across lines, so each rule id hits
        // the rule operation at most once while it stays cached.
        if ( !verifiedRules.contains(ruleId) ) {
            
            try {
                // Any exception from the lookup is only logged, and found stays false, so a lookup
                // failure gives the same error as an absent rule.
                rule = ruleOperation.getRuleForId(ruleId);
                if ( rule != null ) {
                verifiedRules.add(ruleId);
                found = true;
                }
            } catch (Exception e) {
                logger.error(e);
            }

            // The rule id is passed both as the subject and as the offending value, because here
            // the rule itself is what is missing.
            if ( !found ) {
                emsg = RB.generateMessage(EMSG_RULE_ASSOC, ruleId, RB
                        .getString("bmf.object.input.file.rule.txt"), RB
                        .getString("bmf.header.rules.id.txt"), 
                        ruleId, Integer.toString(lineNumber));
                throw new BatchIgnoreExceptionException(emsg);
            }
            
        }
        
    }
    
    /**
     * Same cached existence check as verifyRule, applied to the element id through the element
     * operation.
     */
    private static void verifyElement ( String ruleId, int lineNumber, BatchRuleAssociationBean raBean,
            ArrayList<String> verifiedElements, ElementOperation elementOperation)
            throws BatchIgnoreExceptionException {

        Element element = null;
        boolean found = false;
        String emsg = null;

        String elementId = raBean.getElementId();

        // Only ids not yet in the shared list are looked up.
        if ( !verifiedElements.contains(elementId)) {

            try {

                element = elementOperation.getElementWithId(elementId);
                if ( element != null ) {
                    // The cache stores the id returned by the loaded element, not the input
                    // string, and later lines are matched against this stored value.
                    verifiedElements.add(element.getId());
                    found = true;
                }
            } catch (Exception e){
                logger.error(e);
            }

            if ( !found ) {
                emsg = RB.generateMessage(EMSG_RULE_ASSOC, ruleId, RB
                        .getString("bmf.object.input.file.rule.txt"), RB
                        .getString("bmf.header.element.id.txt"), 
                        elementId, Integer.toString(lineNumber));
                throw new BatchIgnoreExceptionException(emsg);
            }
            
        }
        
    }
    
    /**
     * Same cached existence check, applied to the column definition id.
     */
    private static void verifyColumnDef ( String ruleId, int lineNumber, BatchRuleAssociationBean raBean,
            ArrayList<String> verifiedColumns, ColumnDefinitionOperation columnDefOperation) 
            throws BatchIgnoreExceptionException {

        ColumnDefinition columnDefinition = null;
        boolean found = false;
        String emsg = null;

        String colDefId = raBean.getColumnId();

        if ( !verifiedColumns.contains(colDefId) ) {

            try {
                columnDefinition = columnDefOperation.getColumnDefinitionForId(colDefId);
                if ( columnDefinition != null ) {
                    // As with elements, the id from the loaded column definition is what gets
                    // cached.
                    verifiedColumns.add(columnDefinition.getId());
                    found = true;
                }
            } catch (Exception e){
                logger.error(e);
            }

            if ( !found ) {
                emsg = RB.generateMessage(EMSG_RULE_ASSOC, ruleId, RB
                        .getString("bmf.object.input.file.rule.txt"), RB
                        .getString("bmf.header.column.id.txt"), 
                        colDefId, Integer.toString(lineNumber));
                throw new BatchIgnoreExceptionException(emsg);
            }
        }
        
    }
    
    /**
     * Checks the period id against the cached time periods of every cached period type, not
     * against a persistence lookup. A match in any type is enough.
     */
    private static void verifyTimePeriod( String ruleId, int lineNumber,
            BatchRuleAssociationBean raBean, ArrayList<String> verifiedPeriods, BatchDataBean dataBean)
            throws BatchIgnoreExceptionException {

        boolean found = false;
        String emsg = null;

        String timePeriodId = raBean.getPeriodId();

        // Ids already found are skipped, so the search over every period type runs once per new
        // period id.
        if ( !verifiedPeriods.contains(timePeriodId)) {
            // Period types and time periods come from the data bean's cache, so the check reflects
            // the cache contents at the time it runs.
            Iterator iter = dataBean.getCacheBean().getPeriodTypes().iterator();
            while ( iter.hasNext() ) {
                PeriodType periodType = (PeriodType)iter.next();
                // The loop does not stop at the first match, so every period type is searched even
                // after a hit.
                if ( foundTimePeriod(timePeriodId, periodType, dataBean) ){
                    verifiedPeriods.add(timePeriodId);
                    found = true;
                }
            }

            if ( !found ) {
                emsg = RB.generateMessage(EMSG_RULE_ASSOC, ruleId, RB
                        .getString("bmf.object.input.file.rule.txt"), RB
                        .getString("bmf.header.period.id.txt"),
                        timePeriodId, Integer.toString(raBean.getLineNumber()));
                throw new BatchIgnoreExceptionException(emsg);
            }
        }
    }

    /**
     * Linear search of one period type's time periods, comparing ids with equals. It stops at the
     * first match and returns false for an empty list.
     */
    private static boolean foundTimePeriod ( String periodId, PeriodType periodType, BatchDataBean dataBean){

        List periods = dataBean.getCacheBean().getTps().getTimePeriods(periodType);
        boolean found = false;

        TimePeriod period = null;
        Iterator iter = periods.iterator();
        while ( iter.hasNext() && !found ) {
            period = (TimePeriod)iter.next();
            // period.getId() is the receiver, so the comparison depends on each cached period
            // having a non-null id, while a null periodId simply never matches.
            if ( period.getId().equals(periodId) ) {
                found = true;
            }
        }

        return found;
    }

    /**
     * Only association types 1 and 2 are accepted; any other value is reported with its integer
     * text and the line number.
     */
    private static void validateAssociationType ( String ruleId, int lineNumber, 
            BatchRuleAssociationBean raBean ) throws BatchIgnoreExceptionException {

        int type = raBean.getRuleAssociation();
        String emsg = null;

        // For example, 0 or 3 throws, while 1 or 2 passes. This check runs last, after all the
        // existence checks have succeeded.
        if ( (type != 1) && (type != 2) ) {
            emsg = RB.generateMessage(EMSG_RULE_ASSOC_TYPE, ruleId, RB
                    .getString("bmf.object.input.file.rule.txt"), RB
                    .getString("bmf.header.rules.association.type.txt"),
                    Integer.toString(type), Integer.toString(lineNumber));
            throw new BatchIgnoreExceptionException(emsg);
        }

    }

}
