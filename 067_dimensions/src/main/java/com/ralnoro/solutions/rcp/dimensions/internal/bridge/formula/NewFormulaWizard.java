/*
 * Runs a four-page wizard that defines one formula: identification, expression, range and summary.
 * Pages are created on demand by id in createNamedPage, and the first three can be pre-filled from
 * an existing formula. saveResult does nothing, so the caller gets the result through
 * getFormulaTarget, which builds a fresh Formula of the wizard's type and lets every page that
 * edits targets write its values into it.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.help.ISASJavaHelp;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.app.visuals.wizards.BasePage;
import com.ralnoro.solutions.app.visuals.wizards.SummaryPage;
import com.ralnoro.solutions.app.visuals.wizards.Wizard;
import com.ralnoro.solutions.rcp.commons.ui.application.SASApplication;
import com.ralnoro.solutions.rcp.commons.ui.bridge.RCPSASJavaHelp;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.swing.visuals.wizard.WizardPageInterface;

/**
 * NewFormulaWizard
 */
public class NewFormulaWizard extends Wizard {
    private DimensionInterface _dimension;
    private HierarchyInterface _hierarchy;
    /**
     * Used both as the type of the formula built by getFormulaTarget and as input to the range
     * page.
     */
    private int _formulaType;
    /**
     * Passed to the expression page, which draws its formula targets from it.
     */
    private IFormulaTargetsProvider _provider;
    /**
     * Null when starting a new formula; otherwise used to pre-fill the identification, expression
     * and range pages.
     */
    private Formula _formula;
    /**
     * Constructor for NewFormulaWizard.
     * @param dimension dimension
     * @param hierarchy hierarchy
     * @param formulaType formula type
     * @param provider formula target provider
     */
    public NewFormulaWizard(DimensionInterface dimension, HierarchyInterface hierarchy, int formulaType, IFormulaTargetsProvider provider) {
        // The public constructor always starts a blank formula.
        this(dimension, hierarchy, null, formulaType, provider);
    }
    /**
     * Constructor for NewFormulaWizard.
     * @param dimension dimension
     * @param hierarchy hierarchy
     * @param formula existing formula or null to start a new one
     * @param formulaType formula type
     * @param provider formula target provider
     */
    protected NewFormulaWizard(DimensionInterface dimension, HierarchyInterface hierarchy, Formula formula, int formulaType, IFormulaTargetsProvider provider) {
        super(null, Resources.getWizardNewFormulaWindowTitle(), 1);
        _dimension = dimension;
        _hierarchy = hierarchy;
        _formulaType = formulaType;
        _provider = provider;
        _formula = formula;
        // Pages are registered in this order, each identified by its PAGE_ID.
        addPage(FormulaIdentificationPage.PAGE_ID);
        addPage(FormulaExpressionPage.PAGE_ID);
        addPage(FormulaRangePage.PAGE_ID);
        addPage(SummaryPage.PAGE_ID);
    }
    /**
     * Returns dimension
     * @return dimension
     */
    public final DimensionInterface getDimension() {
        return _dimension;
    }
    /**
     * Returns hierarchy
     * @return hierarchy
     */
    public final HierarchyInterface getHierarchy() {
        return _hierarchy;
    }
    /**
     * @see Wizard#saveResult()
     */
    protected void saveResult() {
    }
    /**
     * @see Wizard#help
     */
    public void help() {
        // Help is shown only for a BasePage that has a help topic; any other page does nothing.
        WizardPageInterface curPage = getPage(getCurrentPageName());
        if (curPage instanceof BasePage) {
            BasePage basePage = (BasePage)curPage;
            if (basePage.getHelpTopic() != null) {
                // The help system is looked up by the application's help content plugin id and
                // opened over the page's parent window.
                ISASJavaHelp sjh = RCPSASJavaHelp.getSASJavaHelp(SASApplication.getInstance().getHelpContentPluginId());
                sjh.setActivationWindow(Util.getParentWindow(basePage));
                sjh.showHelp(basePage.getHelpTopic());
            }
        }
    }
    /**
     * Returns a formula from the data entered into this wizard.
     * @return Formula
     */
    public Formula getFormulaTarget() {
        // Each call builds a new Formula; the type is set first and the pages then fill in the
        // rest in deck order, so a later page may overwrite a value set by an earlier one.
        Formula target = new Formula();
        target.setFormulaType(_formulaType);
        WizardPageInterface[] pages = deck.getPages();
        for (int i = 0, cnt = pages.length; i < cnt; i++) {
            // Only pages that edit formula targets contribute; any other page is skipped.
            if (pages[i] instanceof IFormulaTargetEditor) {
                ((IFormulaTargetEditor)pages[i]).update(target);
            }
        }
        return target;
    }
    /**
     * @see Wizard#createNamedPage
     */
    public WizardPageInterface createNamedPage(String pageId) {
        if (FormulaExpressionPage.PAGE_ID == pageId) {
            FormulaExpressionPage page = new FormulaExpressionPage(this, _provider);
            // Message support is set up before any existing formula is loaded into the page; the
            // same order is used for each editing page.
            page.initializeMessageSupport();
            if (_formula != null) {
                page.initialize(_formula);
            }
            return page;
        } else if (FormulaRangePage.PAGE_ID == pageId) {
            FormulaRangePage page = new FormulaRangePage(this, _formulaType);
            page.initializeMessageSupport();
            if (_formula != null) {
                page.initialize(_formula);
            }
            return page;
        } else if (FormulaIdentificationPage.PAGE_ID == pageId) {
            FormulaIdentificationPage page = new FormulaIdentificationPage(this);
            page.initializeMessageSupport();
            if (_formula != null) {
                page.initialize(_formula);
            }
            return page;
        } else if (SummaryPage.PAGE_ID == pageId) {
            SummaryPage page = new SummaryPage(this);
            page.setHelpTopic("wizsummary");
            return page;
        } else {
            // Any id other than the four registered pages raises an exception.
            throw new IllegalArgumentException("Unrecognized page id: " + pageId);
        }
    }
}
