package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import java.util.ArrayList;

/**
 * This class acts as an object representation of the contents of the rules 
 * that are identified by the contents of the input file.
 *
 **/
public class BatchRulesBean extends BatchBaseBean 
{
    private String ruleName;
    private String ruleDescription;
    private String validationMessage;
    private String formulaText;
    private String choiceText;
    private String formulaId;
    /**
     * A rule is optional until setRequiredEntry(true) is called.
     */
    private boolean requiredEntry = false;

    /**
     * Rule type defaults to 0 until it is set.
     */
    private int ruleType;

    /**
     * A null maximum length means no length limit was given.
     */
    private Integer maximumLength;
    private Double lowerBound;
    /**
     * A null bound means no limit was given. Zero would be a real bound, which is why these fields
     * are Double objects and not primitives.
     */
    private Double upperBound = null;

    private ArrayList<BatchRuleAssociationBean> ruleAssociationBeans;

    public BatchRulesBean()
    {
        super();
        lowerBound = null;
        maximumLength = null;
        // The association list starts empty, never null, so callers can add to it directly.
        ruleAssociationBeans = new ArrayList<BatchRuleAssociationBean>();

    }

    /**
     * @return Returns the choiceText.
     */
    public String getChoiceText()
    {
        return choiceText;
    }

    /**
     * @param choiceText The choiceText to set.
     */
    public void setChoiceText(String choiceText)
    {
        this.choiceText = choiceText;
    }

    /**
     * @return Returns the formulaText.
     */
    public String getFormulaText()
    {
        return formulaText;
    }

    /**
     * @param formulaText The formulaText to set.
     */
    public void setFormulaText(String formulaText)
    {
        this.formulaText = formulaText;
    }

    /**
     * @return Returns the maximumLength.
     */
    public Integer getMaximumLength()
    {
        return maximumLength;
    }

    /**
     * @param maximumLength The maximumLength to set.
     */
    public void setMaximumLength(Integer maximumLength)
    {
        this.maximumLength = maximumLength;
    }

    /**
     * @return Returns the requiredEntry.
     */
    public boolean isRequiredEntry()
    {
        return requiredEntry;
    }

    /**
     * @param requiredEntry The requiredEntry to set.
     */
    public void setRequiredEntry(boolean requiredEntry)
    {
        this.requiredEntry = requiredEntry;
    }

    /**
     * @return Returns the ruleDescription.
     */
    public String getRuleDescription()
    {
        return ruleDescription;
    }

    /**
     * @param ruleDescription The ruleDescription to set.
     */
    public void setRuleDescription(String ruleDescription)
    {
        this.ruleDescription = ruleDescription;
    }

    /**
     * @return Returns the ruleName.
     */
    public String getRuleName()
    {
        return ruleName;
    }

    /**
     * @param ruleName The ruleName to set.
     */
    public void setRuleName(String ruleName)
    {
        this.ruleName = ruleName;
    }

    /**
     * @return Returns the upperBound.
     */
    public Double getUpperBound()
    {
        return upperBound;
    }

    /**
     * @param upperBound The upperBound to set.
     */
    public void setUpperBound(Double upperBound)
    {
        this.upperBound = upperBound;
    }

    /**
     * @return Returns the ruleType.
     */
    public int getRuleType()
    {
        return ruleType;
    }

    /**
     * @param ruleType The ruleType to set.
     */
    public void setRuleType(int ruleType)
    {
        this.ruleType = ruleType;
    }

    /**
     * @return Returns the lowerBound.
     */
    public Double getLowerBound()
    {
        return lowerBound;
    }

    /**
     * @param lowerBound The lowerBound to set.
     */
    public void setLowerBound(Double lowerBound)
    {
        this.lowerBound = lowerBound;
    }

    /**
     * @return Returns the ruleAssociationBeans.
     */
    public ArrayList<BatchRuleAssociationBean> getRuleAssociationBeans()
    {
        // Returns the live list, so adding to the result changes this bean. After
        // setRuleAssociationBeans(null), this returns null.
        return ruleAssociationBeans;
    }

    /**
     * @param ruleAssociationBeans The ruleAssociationBeans to set.
     */
    public void setRuleAssociationBeans(ArrayList<BatchRuleAssociationBean> ruleAssociationBeans)
    {
        this.ruleAssociationBeans = ruleAssociationBeans;
    }

    /**
     * @return Returns the formulaId.
     */
    public String getFormulaId()
    {
        return formulaId;
    }

    /**
     * @param formulaId The formulaId to set.
     */
    public void setFormulaId(String formulaId)
    {
        this.formulaId = formulaId;
    }

    /**
     * @return the validationMessage
     */
    public String getValidationMessage()
    {
        return validationMessage;
    }

    /**
     * @param validationMessage The validationMessage value to set.
     */
    public void setValidationMessage(String validationMessage)
    {
        this.validationMessage = validationMessage;
    }
}
