package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.StatusInfo;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.UIConstants;
import com.ralnoro.solutions.rcp.commons.ui.controls.AbstractControlDelegate;
import com.ralnoro.solutions.rcp.commons.ui.controls.ButtonControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.CLabelControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.ComboControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.LabelControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.PageBookControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.SwingComponentControl;
import com.ralnoro.solutions.rcp.dimensions.core.AccountType;
import com.ralnoro.solutions.rcp.dimensions.core.BalanceType;
import com.ralnoro.solutions.rcp.dimensions.core.ExchangeRateType;
import com.ralnoro.solutions.rcp.dimensions.core.IntercompanyType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.RetEarnBasisData;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.RetEarnRollFwdMethod;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.AccountMemberHelper;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MetadataColumns;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MemberSetSelector;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MetadataEntitySelectorInfo;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MetadataEntitySelectorPane;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MetadataEntitySelectorProducer;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.SelectorUtil;
import com.ralnoro.solutions.rcp.dimensions.internal.core.MemberProperties;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.LegacyActionTools;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Account Member Properties eclipse property page.
 */
public class AccountPropertiesPropertyPage extends MemberPropertiesPropertyPage {
    /**
     * The only child this page adds; initializeFromProperties is forwarded to it, so all account
     * state and widgets live in that inner control.
     */
    private AccountDetailsControl _acctDetailsControl;

    /**
     * Constructs a new AccountPropertiesPropertyPage.
     */
    public AccountPropertiesPropertyPage() {
        // NOTE: The restore defaults and apply buttons are not supported on this property page.
        noDefaultAndApplyButton();

        // Creates the account details control and adds to the page
        _acctDetailsControl = new AccountDetailsControl();
        // The inner control is built here, but its account type combo stays empty until
        // initializeFromProperties passes the member's properties down.
        getCompositeControl().add(_acctDetailsControl);
        setHelpContext("propsmemaccountdetails");
    }

    /**
     * Delegates entirely to the inner control; the page itself keeps no account state.
     */
    @Override
    protected void initializeFromProperties(MemberProperties properties) {
        _acctDetailsControl.initializeFromProperties(properties);
    }

    // Control used to select account specific properties
    class AccountDetailsControl extends CompositeControl {

        // Data
        private MemberProperties _properties;
        /**
         * Account types the member may take, from AccountType.getPotentialAccountTypes. The combo
         * items are their labels, and findAccountType maps combo text back through this list, so a
         * label that is not in it reads as no type. Set by initializeFromProperties, and an empty
         * list if that lookup failed.
         */
        private List<AccountType> _acctTypes;
        /**
         * Exchange rate types allowed for the account type last shown on the general page.
         * accountTypeChanged refills it; until a type other than CTA or Retained Earnings has been
         * shown, setExchangeRateType leaves the combo untouched.
         */
        private List<ExchangeRateType> _xRateTypes;

        // Controls
        private ComboControl _acctTypeCombo;
        /**
         * Shows one page at a time, chosen by accountTypeChanged from the selected account type.
         */
        private PageBookControl _pageBook;
        /**
         * Blank page shown while the combo text matches no potential account type.
         */
        private CLabelControl _noSelectionControl;

        // Controls - Non CTA/R/E account types
        private AbstractControlDelegate _detailsControl;
        private ComboControl _xRateTypeCombo;
        /**
         * The Debit and Credit radios and the intercompany box of the general page. Their CTA and
         * Retained Earnings twins are kept in the same state by setBalanceType and
         * setIntercompanyType, which is why the public getters read only these general-page
         * widgets.
         */
        private ButtonControl _debitButton;
        private ButtonControl _creditButton;
        private ButtonControl _icButton;

        // Controls - CTA account types
        private AbstractControlDelegate _ctaControl;
        /**
         * Null unless CTA is a potential type; every use outside createCTAControl is guarded by a
         * null check.
         */
        private ButtonControl _ctaDebitButton;
        private ButtonControl _ctaCreditButton;
        private ButtonControl _ctaICButton;
        /**
         * List of CTA source accounts, refilled from the same list as _reSourceAccounts by
         * setSourceAccounts.
         */
        private MetadataEntitySelectorPane _ctaSourceAccounts;
        /**
         * Wraps the fixed exchange rate label on the CTA page; createControl matches its height to
         * the general page's combo.
         */
        private CompositeControl _ctaXRateTypeLabelContainer;

        // Controls - Retained Earnings account types
        private AbstractControlDelegate _reControl;
        /**
         * Null unless Retained Earnings is a potential type, since the page is created in
         * initializeFromProperties.
         */
        private ButtonControl _reDebitButton;
        private ButtonControl _reCreditButton;
        private ButtonControl _reICButton;
        /**
         * Swing multi-select list of SOURCE dimension members, each standing for one
         * RetEarnBasisData value.
         */
        private MemberSetSelector _reBasisData;
        private MetadataEntitySelectorPane _reSourceAccounts;
        private ComboControl _reRollForwardCombo;

        // Data - Retained Earnings
        private List<RetEarnRollFwdMethod> _rollForwardMethods;
        /**
         * Links each basis data value to its SOURCE dimension member so setBasisData can select
         * the right rows. It is empty when the SOURCE dimension is not found and null when no
         * Retained Earnings page was built.
         */
        private Map<RetEarnBasisData, MemberInterface> _basisDataMap;

        // Listeners
        private Listener _changeListener;
        /**
         * Shared listener instances: one SWT listener for every combo and button, one property
         * listener for both source-account panes, and one Swing change listener for the basis data
         * selector.
         */
        private PropertyChangeListener _propertyListener;
        private ChangeListener _swingChangeListener;

        // Flags
        private boolean _inChange;
        /**
         * _inChange makes the three handlers drop events that arrive while one of them is already
         * running. _inInit stops the setters from writing to _properties while
         * initializeFromProperties loads stored values into the widgets.
         */
        private boolean _inInit;

        /**
         * Constructs a new AccountDetailsControl
         */
        public AccountDetailsControl() {
            // The listeners are created first because createDetailsControl, called further down,
            // registers _changeListener on its widgets; a null listener there would leave the
            // general page unwired.
            _changeListener = new Listener() {
                public void handleEvent(Event event) {
                    handleChange(event);
                }
            };
            _propertyListener = new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent event) {
                    handlePropertyChange(event);
                }
            };

            // Adjust the layout
            GridLayout layout = (GridLayout) getCompositeControl().getLayout();
            // Outer grid: a 12 pixel gap between the account type row and the page book, with no
            // margins.
            layout.verticalSpacing = 12;
            layout.marginWidth = 0;
            layout.marginHeight = 0;

            // Account type composite
            CompositeControl acctTypeContainer = new CompositeControl();
            layout = (GridLayout) acctTypeContainer.getLayout();
            // Two columns: the label, then the account type combo.
            layout.numColumns = 2;
            layout.horizontalSpacing = 5;
            layout.marginWidth = 0;
            layout.marginHeight = 0;

            // Adjust the grid data
            GridData data = (GridData) acctTypeContainer.getLayoutData();
            data.grabExcessHorizontalSpace = true;
            data.grabExcessVerticalSpace = false;
            data.horizontalAlignment = SWT.FILL;
            data.verticalAlignment = SWT.BEGINNING;

            // Create the account type label and combo
            _acctTypeCombo = new ComboControl();

            CLabelControl label = new CLabelControl(Resources.Pane_Member_Properties_Account_AccountType_control_label());
            // setMinimumLabelWidth gives the row labels on all pages a common minimum width.
            UIConstants.setMinimumLabelWidth(label);
            acctTypeContainer.add(label);
            acctTypeContainer.add(_acctTypeCombo);

            // The account type row goes first, above the page book.
            add(acctTypeContainer);

            _pageBook = new PageBookControl();

            // Adjust the grid data
            data = (GridData) _pageBook.getLayoutData();
            data.grabExcessHorizontalSpace = true;
            // The page book takes all remaining height and width, so the page shown inside it,
            // including its source account list, can grow with the composite.
            data.grabExcessVerticalSpace = true;
            data.horizontalAlignment = SWT.FILL;
            data.verticalAlignment = SWT.FILL;

            add(_pageBook);

            // Create the page book controls
            _detailsControl = createDetailsControl();
            // Only the general page and the blank page exist at construction. The CTA and Retained
            // Earnings pages are added in initializeFromProperties once the member's potential
            // account types are known.
            _pageBook.add(_detailsControl);

            _noSelectionControl = new CLabelControl();
            _pageBook.add(_noSelectionControl);

            // Add listeners
            _acctTypeCombo.addListener(SWT.Selection, _changeListener);
        }

        // Creates the details control for account types other than CTA and R/E
        private AbstractControlDelegate createDetailsControl() {
            // Builds the general page: a two-column grid of exchange rate type and balance type
            // rows, followed by the intercompany check box. All of this is wrapped in one more
            // composite, which becomes the page book entry.
            CompositeControl detailsControl = new CompositeControl();
            GridLayout layout = (GridLayout) detailsControl.getLayout();
            layout.verticalSpacing = 12;
            layout.marginWidth = 0;
            layout.marginHeight = 0;

            // Adjust the grid data
            GridData data = (GridData) detailsControl.getLayoutData();
            data.grabExcessHorizontalSpace = true;
            data.grabExcessVerticalSpace = false;
            data.horizontalAlignment = SWT.FILL;
            data.verticalAlignment = SWT.BEGINNING;

            // Create the exchange rate type composite
            CompositeControl typeContainer = new CompositeControl();
            layout = (GridLayout) typeContainer.getLayout();
            layout.numColumns = 2;
            layout.horizontalSpacing = 5;
            layout.verticalSpacing = 12;
            layout.marginWidth = 0;
            layout.marginHeight = 0;

            // Adjust the grid data
            data = (GridData) typeContainer.getLayoutData();
            data.grabExcessHorizontalSpace = true;
            data.grabExcessVerticalSpace = false;
            data.horizontalAlignment = SWT.FILL;
            data.verticalAlignment = SWT.BEGINNING;

            // Exchange rate type label
            CLabelControl xRateTypeLabel = new CLabelControl(Resources.Pane_Member_Properties_Account_ExchangeRateType_control_label());
            data = (GridData) xRateTypeLabel.getLayoutData();
            // Centered so the label sits level with the combo in the same row.
            data.verticalAlignment = SWT.CENTER;

            UIConstants.setMinimumLabelWidth(xRateTypeLabel);
            _xRateTypeCombo = new ComboControl();
            typeContainer.add(xRateTypeLabel);
            typeContainer.add(_xRateTypeCombo);

            // Balance type composite
            CompositeControl balTypeContainer = new CompositeControl();
            layout = (GridLayout) balTypeContainer.getLayout();
            layout.numColumns = 2;
            // Debit and Credit radios sit side by side in a two-column grid that does not stretch.
            layout.horizontalSpacing = 6;
            layout.marginWidth = 0;
            layout.marginHeight = 0;

            // Adjust the grid data
            data = (GridData) balTypeContainer.getLayoutData();
            data.grabExcessHorizontalSpace = false;
            data.grabExcessVerticalSpace = false;
            data.horizontalAlignment = SWT.BEGINNING;
            data.verticalAlignment = SWT.BEGINNING;

            // Balance Type label
            CLabelControl label = new CLabelControl(Resources.Pane_Member_Properties_Account_BalanceType_txt());
            UIConstants.setMinimumLabelWidth(label);
            // Label and radio container fill the two columns of typeContainer, under the exchange
            // rate row.
            typeContainer.add(label);
            typeContainer.add(balTypeContainer);

            // Debit Balance type button
            _debitButton = new ButtonControl(SWT.RADIO, Resources.Pane_Member_Properties_Account_BalanceType_Debit_radio_label());
            balTypeContainer.add(_debitButton);

            // Credit Balance type button
            _creditButton = new ButtonControl(SWT.RADIO, Resources.Pane_Member_Properties_Account_BalanceType_Credit_radio_label());
            // Both radios are added to balTypeContainer, the usual way SWT groups radio buttons so
            // that selecting one clears the other.
            balTypeContainer.add(_creditButton);

            // Intercompany check box
            _icButton = new ButtonControl(SWT.CHECK, Resources.Pane_Member_Properties_Account_Intercompany_checkbox_label());

            // Adjust the grid data
            data = (GridData) _icButton.getLayoutData();
            data.grabExcessHorizontalSpace = true;
            data.grabExcessVerticalSpace = false;
            data.horizontalAlignment = SWT.FILL;
            data.verticalAlignment = SWT.BEGINNING;

            detailsControl.add(typeContainer);
            detailsControl.add(_icButton);

            // Add listeners
            _xRateTypeCombo.addListener(SWT.Selection, _changeListener);
            // All four widgets report through the same listener; handleChange tells them apart by
            // comparing event.widget with each wrapped control.
            _icButton.addListener(SWT.Selection, _changeListener);
            _debitButton.addListener(SWT.Selection, _changeListener);
            _creditButton.addListener(SWT.Selection, _changeListener);

            // The extra wrapper is what the page book shows, and detailsControl inside it keeps
            // its top-aligned, non-stretching layout data.
            CompositeControl composite = new CompositeControl();
            composite.add(detailsControl);
            return composite;
        }

        // Creates the additional controls for Retained Earnings specific data
        private AbstractControlDelegate createRetainedEarningsControl() {
            // Builds the Retained Earnings page in two parts. reBasicControl holds the balance
            // type radios and the intercompany box. reControl, which stretches vertically, holds
            // the roll forward combo, the basis data selector and the source account list.
            CompositeControl reBasicControl = new CompositeControl();
            GridLayout layout = (GridLayout) reBasicControl.getLayout();
            layout.verticalSpacing = 12;
            layout.marginWidth = 0;
            layout.marginHeight = 0;

            // Adjust the grid data
            GridData data = (GridData) reBasicControl.getLayoutData();
            data.grabExcessHorizontalSpace = true;
            data.grabExcessVerticalSpace = false;
            data.horizontalAlignment = SWT.FILL;
            data.verticalAlignment = SWT.BEGINNING;

            CompositeControl reControl = new CompositeControl();
            layout = (GridLayout) reControl.getLayout();
            layout.verticalSpacing = 12;
            layout.marginWidth = 0;
            layout.marginHeight = 0;

            // Adjust the grid data
            data = (GridData) reControl.getLayoutData();
            data.grabExcessHorizontalSpace = true;
            data.grabExcessVerticalSpace = true;
            data.horizontalAlignment = SWT.FILL;
            data.verticalAlignment = SWT.FILL;

            // Create the type composite
            CompositeControl typeContainer = new CompositeControl();
            layout = (GridLayout) typeContainer.getLayout();
            layout.numColumns = 2;
            layout.horizontalSpacing = 5;
            layout.verticalSpacing = 12;
            layout.marginWidth = 0;
            layout.marginHeight = 0;

            // Adjust the grid data
            data = (GridData) typeContainer.getLayoutData();
            data.grabExcessHorizontalSpace = true;
            data.grabExcessVerticalSpace = false;
            data.horizontalAlignment = SWT.FILL;
            data.verticalAlignment = SWT.BEGINNING;

            // Balance type composite
            CompositeControl balTypeContainer = new CompositeControl();
            layout = (GridLayout) balTypeContainer.getLayout();
            layout.numColumns = 2;
            layout.horizontalSpacing = 6;
            layout.marginWidth = 0;
            layout.marginHeight = 0;

            // Adjust the grid data
            data = (GridData) balTypeContainer.getLayoutData();
            data.grabExcessHorizontalSpace = false;
            data.grabExcessVerticalSpace = false;
            data.horizontalAlignment = SWT.BEGINNING;
            data.verticalAlignment = SWT.BEGINNING;

            // Balance Type label
            LabelControl label = new LabelControl(Resources.Pane_Member_Properties_Account_BalanceType_txt());
            UIConstants.setMinimumLabelWidth(label);
            typeContainer.add(label);
            typeContainer.add(balTypeContainer);

            // Debit Balance type button
            _reDebitButton = new ButtonControl(SWT.RADIO, Resources.Pane_Member_Properties_Account_BalanceType_Debit_radio_label());
            balTypeContainer.add(_reDebitButton);

            // Credit Balance type button
            _reCreditButton = new ButtonControl(SWT.RADIO, Resources.Pane_Member_Properties_Account_BalanceType_Credit_radio_label());
            balTypeContainer.add(_reCreditButton);

            // Intercompany check box
            _reICButton = new ButtonControl(SWT.CHECK, Resources.Pane_Member_Properties_Account_Intercompany_checkbox_label());

            // A second grid holds only the roll forward row, with a tighter 6 pixel vertical gap.
            CompositeControl typeContainer2 = new CompositeControl();
            layout = (GridLayout) typeContainer2.getLayout();
            layout.numColumns = 2;
            layout.horizontalSpacing = 5;
            layout.verticalSpacing = 6;
            layout.marginWidth = 0;
            layout.marginHeight = 0;

            // Adjust the grid data
            data = (GridData) typeContainer2.getLayoutData();
            data.grabExcessHorizontalSpace = true;
            data.grabExcessVerticalSpace = false;
            data.horizontalAlignment = SWT.FILL;
            data.verticalAlignment = SWT.BEGINNING;

            // Roll forward method label
            label = new LabelControl(Resources.Pane_Member_Properties_Account_RollForwardMethod_control_label());
            UIConstants.setMinimumLabelWidth(label);
            typeContainer2.add(label);

            // Roll forward method combo.
            _reRollForwardCombo = new ComboControl();
            typeContainer2.add(_reRollForwardCombo);

            // Initialize roll forward methods
            _rollForwardMethods = new ArrayList<RetEarnRollFwdMethod>(RetEarnRollFwdMethod.ALL.length);
            _rollForwardMethods.addAll(Arrays.asList(RetEarnRollFwdMethod.ALL));
            for (RetEarnRollFwdMethod rollFwdMethod : _rollForwardMethods) {
                _reRollForwardCombo.add(rollFwdMethod.getLabel());
            }

            // Basis data
            _reBasisData = new MemberSetSelector();

            // Set the label for the member selector.
            _reBasisData.setMemberLabel(com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources.getPanePropertiesMemberAccountREDataLabelTxt());

            // Remove the button panel
            _reBasisData.setButtonPanelVisible(false);

            // The Swing selector is embedded in the SWT page through SwingComponentControl. Its
            // rows are filled later from the SOURCE dimension in initializeFromProperties.
            SwingComponentControl swingControl = new SwingComponentControl(_reBasisData);

            // Adjust the grid data
            data = (GridData) swingControl.getLayoutData();
            data.grabExcessHorizontalSpace = true;
            data.grabExcessVerticalSpace = false;
            data.horizontalAlignment = SWT.FILL;
            data.verticalAlignment = SWT.BEGINNING;

            // Source account selector
            _reSourceAccounts = new MetadataEntitySelectorPane(false);
            // Uses the same source-account column set as the CTA pane. The add selector that feeds
            // this pane is attached in initializeFromProperties, once the member's dimension is
            // known.
            _reSourceAccounts.getEntitiesPane().setColumnInfo(MetadataColumns.getSourceAccountsEditorColumns());

            CompositeControl srcAccountsComposite = new CompositeControl();
            layout = (GridLayout) srcAccountsComposite.getLayout();
            layout.marginHeight = 0;
            layout.marginWidth = 0;
            layout.verticalSpacing = 2;

            // Caption placed directly above the source account list, with a 2 pixel gap.
            srcAccountsComposite.add(new CLabelControl(com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources.getPanePropertiesMemberAccountSourceAccountLabelTxt()));

            SwingComponentControl swingControl2 = new SwingComponentControl(_reSourceAccounts);
            srcAccountsComposite.add(swingControl2);

            // Adjust the grid data
            data = (GridData) swingControl2.getLayoutData();
            data.grabExcessHorizontalSpace = true;
            // The list takes all remaining height of the page, while its caption keeps its natural
            // size.
            data.grabExcessVerticalSpace = true;
            data.horizontalAlignment = SWT.FILL;
            data.verticalAlignment = SWT.FILL;

            reBasicControl.add(typeContainer);
            reBasicControl.add(_reICButton);

            // Roll forward, basis data and source accounts go into reControl, whose layout data
            // lets it fill the rest of the page.
            reControl.add(typeContainer2);
            reControl.add(swingControl);
            reControl.add(srcAccountsComposite);

            // Add listeners
            _reICButton.addListener(SWT.Selection, _changeListener);
            _reDebitButton.addListener(SWT.Selection, _changeListener);
            _reCreditButton.addListener(SWT.Selection, _changeListener);
            _reRollForwardCombo.addListener(SWT.Selection, _changeListener);

            // The pane reports list edits as an "entities" property change, which goes to
            // handlePropertyChange rather than the SWT listener.
            _reSourceAccounts.addPropertyChangeListener("entities", _propertyListener);

            // This listener is created only when a Retained Earnings page is built. The basis data
            // selector is a Swing component and reports its selection through ChangeListener.
            _swingChangeListener = new ChangeListener() {
                public void stateChanged(ChangeEvent event) {
                    handleSwingChange(event);
                }
            };
            _reBasisData.addChangeListener(_swingChangeListener);

            // Wrapper that the page book shows, stacking the fixed-height basic part above the
            // stretching part.
            CompositeControl composite = new CompositeControl();
            composite.add(reBasicControl);
            composite.add(reControl);

            return composite;
        }

        // Creates the additional controls for CTA specific account data
        private AbstractControlDelegate createCTAControl() {
            // Builds the CTA page. The exchange rate row shows a fixed PERIOD_CLOSE label instead
            // of a combo, matching getExchangeRateType, which returns PERIOD_CLOSE for CTA without
            // reading any widget. Balance type radios, the intercompany box and the source account
            // list follow.
            CompositeControl ctaBasicControl = new CompositeControl();
            GridLayout layout = (GridLayout) ctaBasicControl.getLayout();
            layout.verticalSpacing = 12;
            layout.marginWidth = 0;
            layout.marginHeight = 0;

            // Adjust the grid data
            GridData data = (GridData) ctaBasicControl.getLayoutData();
            data.grabExcessHorizontalSpace = true;
            data.grabExcessVerticalSpace = false;
            data.horizontalAlignment = SWT.FILL;
            data.verticalAlignment = SWT.BEGINNING;

            CompositeControl ctaControl = new CompositeControl();
            layout = (GridLayout) ctaControl.getLayout();
            layout.marginWidth = 0;
            layout.marginHeight = 0;

            // Adjust the grid data
            data = (GridData) ctaControl.getLayoutData();
            data.grabExcessHorizontalSpace = true;
            data.grabExcessVerticalSpace = true;
            data.horizontalAlignment = SWT.FILL;
            data.verticalAlignment = SWT.FILL;

            // Create the exchange rate type composite
            CompositeControl typeContainer = new CompositeControl();
            layout = (GridLayout) typeContainer.getLayout();
            layout.numColumns = 2;
            layout.horizontalSpacing = 5;
            layout.verticalSpacing = 12;
            layout.marginWidth = 0;
            layout.marginHeight = 0;

            // Adjust the grid data
            data = (GridData) typeContainer.getLayoutData();
            data.grabExcessHorizontalSpace = true;
            data.grabExcessVerticalSpace = false;
            data.horizontalAlignment = SWT.FILL;
            data.verticalAlignment = SWT.BEGINNING;

            // XRate type label
            String xrtLabel = Resources.Pane_Member_Properties_Account_ExchangeRateType_control_label();
            // LegacyActionTools strips accelerator text and mnemonic ampersands from the shared
            // resource string, leaving plain label text.
            xrtLabel = LegacyActionTools.removeAcceleratorText(xrtLabel);
            xrtLabel = LegacyActionTools.removeMnemonics(xrtLabel);
            CLabelControl xRateTypeLabel = new CLabelControl(xrtLabel);

            data = (GridData) xRateTypeLabel.getLayoutData();
            data.verticalAlignment = SWT.CENTER;

            UIConstants.setMinimumLabelWidth(xRateTypeLabel);
            typeContainer.add(xRateTypeLabel);

            // The height hint of _ctaXRateTypeLabelContainer is set in the createControl method.
            _ctaXRateTypeLabelContainer = new CompositeControl();
            // This container stands where the general page has its combo, so the row can be given
            // the same height as that combo row.
            typeContainer.add(_ctaXRateTypeLabelContainer);

            layout = (GridLayout) _ctaXRateTypeLabelContainer.getLayout();
            layout.marginHeight = 0;
            layout.marginWidth = 0;

            // The text is the label of PERIOD_CLOSE, the only rate type this code gives a CTA
            // account.
            CLabelControl ctaXRateTypeLabel = new CLabelControl(ExchangeRateType.PERIOD_CLOSE.getLabel());

            data = (GridData) ctaXRateTypeLabel.getLayoutData();
            data.verticalAlignment = SWT.CENTER;
            // Vertical grab together with CENTER alignment keeps the label centered inside the
            // height-hinted container.
            data.grabExcessVerticalSpace = true;
            UIConstants.setMinimumLabelWidth(ctaXRateTypeLabel);

            _ctaXRateTypeLabelContainer.add(ctaXRateTypeLabel);

            // Balance type composite
            CompositeControl balTypeContainer = new CompositeControl();
            layout = (GridLayout) balTypeContainer.getLayout();
            layout.numColumns = 2;
            layout.horizontalSpacing = 6;
            layout.marginWidth = 0;
            layout.marginHeight = 0;

            // Adjust the grid data
            data = (GridData) balTypeContainer.getLayoutData();
            data.grabExcessHorizontalSpace = false;
            data.grabExcessVerticalSpace = false;
            data.horizontalAlignment = SWT.BEGINNING;
            data.verticalAlignment = SWT.BEGINNING;

            // Balance Type label
            CLabelControl label = new CLabelControl(Resources.Pane_Member_Properties_Account_BalanceType_txt());
            UIConstants.setMinimumLabelWidth(label);
            typeContainer.add(label);
            typeContainer.add(balTypeContainer);

            // Debit Balance type button
            _ctaDebitButton = new ButtonControl(SWT.RADIO, Resources.Pane_Member_Properties_Account_BalanceType_Debit_radio_label());
            balTypeContainer.add(_ctaDebitButton);

            // Credit Balance type button
            _ctaCreditButton = new ButtonControl(SWT.RADIO, Resources.Pane_Member_Properties_Account_BalanceType_Credit_radio_label());
            balTypeContainer.add(_ctaCreditButton);

            // Intercompany check box
            _ctaICButton = new ButtonControl(SWT.CHECK, Resources.Pane_Member_Properties_Account_Intercompany_checkbox_label());

            // Adjust the grid data
            data = (GridData) _ctaICButton.getLayoutData();
            data.grabExcessHorizontalSpace = true;
            data.grabExcessVerticalSpace = false;
            data.horizontalAlignment = SWT.FILL;
            data.verticalAlignment = SWT.BEGINNING;

            // Source account selector
            _ctaSourceAccounts = new MetadataEntitySelectorPane(false);
            // Same source-account column set as the Retained Earnings pane.
            _ctaSourceAccounts.getEntitiesPane().setColumnInfo(MetadataColumns.getSourceAccountsEditorColumns());

            CompositeControl srcAccountsComposite = new CompositeControl();
            layout = (GridLayout) srcAccountsComposite.getLayout();
            layout.marginHeight = 0;
            layout.marginWidth = 0;
            layout.verticalSpacing = 2;

            CLabelControl srcAccountsLabel = new CLabelControl(com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources.getPanePropertiesMemberAccountSourceAccountLabelTxt());
            srcAccountsComposite.add(srcAccountsLabel);

            SwingComponentControl swingControl = new SwingComponentControl(_ctaSourceAccounts);
            srcAccountsComposite.add(swingControl);

            // Adjust the grid data
            data = (GridData) swingControl.getLayoutData();
            data.grabExcessHorizontalSpace = true;
            data.grabExcessVerticalSpace = true;
            data.horizontalAlignment = SWT.FILL;
            data.verticalAlignment = SWT.FILL;

            ctaBasicControl.add(typeContainer);
            ctaBasicControl.add(_ctaICButton);

            // ctaControl holds only the source account list and fills the remaining height.
            ctaControl.add(srcAccountsComposite);

            // Add listeners
            _ctaICButton.addListener(SWT.Selection, _changeListener);
            _ctaDebitButton.addListener(SWT.Selection, _changeListener);
            _ctaCreditButton.addListener(SWT.Selection, _changeListener);

            // List edits reach handlePropertyChange as "entities" property changes, in the same
            // way as on the Retained Earnings page.
            _ctaSourceAccounts.addPropertyChangeListener("entities", _propertyListener);

            CompositeControl composite = new CompositeControl();
            // Zero margins so the wrapper adds no extra inset around the two parts.
            layout = (GridLayout) composite.getLayout();
            layout.marginWidth = 0;
            layout.marginHeight = 0;

            composite.add(ctaBasicControl);
            composite.add(ctaControl);

            return composite;
        }

        // Handles change events from controls
        private void handleChange(Event event) {
            // Check to see if we are already processing a change
            if (_inChange) {
                // Events that arrive while a change is already being handled are dropped, so
                // values the setters push into the twin widgets are not fed back in as new user
                // changes.
                return;
            }

            try {
                // Flag that we are processing the change
                _inChange = true;

                // Check to see what has changed, update the properties
                // and UI as necessary.
                if (event.widget == _acctTypeCombo.getControl()) {
                    // The account type is re-read from the combo text, so a label that matches no
                    // potential type gives null.
                    setAccountType(getAccountType());
                } else if (event.widget == _icButton.getControl()) {
                    // All three intercompany boxes map to one value, and setIntercompanyType then
                    // copies it onto the other two boxes.
                    IntercompanyType icType = getIntercompanyType((Button) event.widget);
                    setIntercompanyType(icType);
                } else if (_reICButton != null && event.widget == _reICButton.getControl()) {
                    IntercompanyType icType = getIntercompanyType((Button) event.widget);
                    setIntercompanyType(icType);
                } else if (_ctaICButton != null && event.widget == _ctaICButton.getControl()) {
                    IntercompanyType icType = getIntercompanyType((Button) event.widget);
                    setIntercompanyType(icType);
                } else if (event.widget == _debitButton.getControl()) {
                    // SWT sends a Selection event to the radio being cleared as well as to the one
                    // being set, so the flag says which radio fired. For example, clicking Credit
                    // while Debit is set gives a Debit event with selection false and a Credit
                    // event with selection true, and both map to CREDIT.
                    BalanceType balType = getBalanceType((Button) event.widget, true);
                    setBalanceType(balType);
                } else if (event.widget == _creditButton.getControl()) {
                    BalanceType balType = getBalanceType((Button) event.widget, false);
                    setBalanceType(balType);
                } else if (_reDebitButton != null && event.widget == _reDebitButton.getControl()) {
                    BalanceType balType = getBalanceType((Button) event.widget, true);
                    setBalanceType(balType);
                } else if (_reCreditButton != null && event.widget == _reCreditButton.getControl()) {
                    BalanceType balType = getBalanceType((Button) event.widget, false);
                    setBalanceType(balType);
                } else if (_ctaDebitButton != null && event.widget == _ctaDebitButton.getControl()) {
                    BalanceType balType = getBalanceType((Button) event.widget, true);
                    setBalanceType(balType);
                } else if (_ctaCreditButton != null && event.widget == _ctaCreditButton.getControl()) {
                    BalanceType balType = getBalanceType((Button) event.widget, false);
                    setBalanceType(balType);
                } else if (event.widget == _xRateTypeCombo.getControl()) {
                    // Only the general page has an exchange rate combo; the CTA value is fixed.
                    setExchangeRateType(getExchangeRateType());
                } else if (_reRollForwardCombo != null && event.widget == _reRollForwardCombo.getControl()) {
                    // The roll forward combo exists only on the Retained Earnings page.
                    setRollForwardMethod(getRollForwardMethod());
                }
            } finally {
                // Update the status color and message, reset change flag
                _inChange = false;
                // The whole form is re-validated directly after every handled event, because SWT
                // listeners already run on the UI thread.
                updateAccountStatus();
            }
        }

        // Handles change events for property based controls
        private void handlePropertyChange(PropertyChangeEvent event) {
            // Check to see if we are already processing a change
            if (_inChange) {
                // Dropped while another change is being handled, for example when
                // setSourceAccounts refills the panes.
                return;
            }

            try {
                // Flag that we are processing the change
                _inChange = true;

                // Check to see what has changed, update the properties
                // and UI as necessary.
                Object source = event.getSource();
                // The source is compared by identity to find which pane changed. Either pane's
                // list is then stored and pushed into both panes.
                if (_reSourceAccounts != null && _reSourceAccounts == source) {
                    @SuppressWarnings("unchecked")
                    List<MemberInterface> srcAccts = _reSourceAccounts.getEntities();
                    setSourceAccounts(srcAccts);
                } else if (_ctaSourceAccounts != null && _ctaSourceAccounts == source) {
                    @SuppressWarnings("unchecked")
                    List<MemberInterface> srcAccts = _ctaSourceAccounts.getEntities();
                    setSourceAccounts(srcAccts);
                }
            } finally {
                // Update the status color and message, reset change flag
                _inChange = false;
                // Unlike handleChange, validation is queued through safeUpdateAccountStatus,
                // because these events come from Swing components rather than SWT widgets.
                safeUpdateAccountStatus();
            }
        }

        // Handles change events for swing based controls
        private void handleSwingChange(ChangeEvent event) {
            // Check to see if we are already processing a change
            if (_inChange) {
                return;
            }

            try {
                // Flag that we are processing the change
                _inChange = true;

                // Update the properties and UI from the selected basis data.
                List<RetEarnBasisData> basisData = getBasisData();
                // The full selection is read back and stored, not just the row that changed. An
                // empty selection leaves _properties unchanged because setBasisData only stores
                // non-empty lists.
                setBasisData(basisData);
            } finally {
                // Update the status color and message, reset change flag
                _inChange = false;
                // Queued for the SWT thread for the same reason as in handlePropertyChange.
                safeUpdateAccountStatus();
            }
        }

        @Override
        public Control createControl(Composite parent) {
            // _ctaXRateTypeLabelContainer is non-null only when initializeFromProperties built a
            // CTA page before this runs. In that case its height hint is set to the general
            // combo's preferred height, so the CTA exchange rate row is as tall as the combo row
            // on the general page.
            Control control = super.createControl(parent);
            if (_ctaXRateTypeLabelContainer != null) {
                // Only prefSize.y, the combo's natural height, is used; the width is ignored.
                Point prefSize = _xRateTypeCombo.getControl().computeSize(SWT.DEFAULT, SWT.DEFAULT);
                GridData data = (GridData) _ctaXRateTypeLabelContainer.getLayoutData();
                data.heightHint = prefSize.y;
            }
            control.addDisposeListener(new DisposeListener() {
                public void widgetDisposed(DisposeEvent event) {
                    removeListenersOnDispose();
                }
            });
            return control;
        }

        // Called when the SWT control is disposed; nothing is released here
        private void removeListenersOnDispose() {
        }

        // Performs update on UI thread
        private void safeUpdateAccountStatus() {
            // Wraps updateAccountStatus in a Runnable handed to
            // SolutionsCommonsUIUtils.asyncExecOnSWTThread, so the combo and button reads it makes
            // run on the SWT thread.
            SolutionsCommonsUIUtils.asyncExecOnSWTThread(new Runnable() {
                @Override
                public void run() {
                    updateAccountStatus();
                }
            }, true);
        }

        // Updates the status of the account properties
        private void updateAccountStatus() {
            // Collects one error status per missing or invalid field and passes them to
            // updateStatus; if there are none, a single StatusInfo with no error set is passed
            // instead. For example, an empty account type combo gives MissingAccountType plus
            // MissingXRateType, because a null type falls through to the general branch and
            // getExchangeRateType returns null for it.
            List<IStatus> statusList = new ArrayList<IStatus>(5);

            // Is the required account type provided?
            AccountType acctType = getAccountType();
            if (acctType == null) {
                StatusInfo status = new StatusInfo("sas.solutions.rcp.dimensions.ui");
                String acctTypeText = _acctTypeCombo.getText();
                // Non-empty text that findAccountType cannot match is reported as invalid rather
                // than missing, as with a member type that was added to the combo but is not among
                // the potential types.
                if (acctTypeText != null && acctTypeText.length() > 0) {
                    status.setError(Resources.Pane_Member_Properties_Account_Error_InvalidAccountType_txt());
                } else {
                    status.setError(Resources.Pane_Member_Properties_Account_Error_MissingAccountType_txt());
                }
                statusList.add(status);
            }

            // Is the required balance type provided?
            BalanceType balType = getBalanceType();
            if (balType == null) {
                StatusInfo status = new StatusInfo("sas.solutions.rcp.dimensions.ui");
                status.setError(Resources.Pane_Member_Properties_Account_Error_MissingBalanceType_txt());
                statusList.add(status);
            }

            // Which other fields are required depends on the type. CTA needs source accounts;
            // Retained Earnings needs a roll forward method, basis data and source accounts; every
            // other type, and no type at all, needs an exchange rate type.
            if (AccountType.CTA.equals(acctType)) {
                // Is a source member provided?
                List<MemberInterface> sourceAccounts = getSourceAccounts();
                if (sourceAccounts == null || sourceAccounts.isEmpty()) {
                    StatusInfo status = new StatusInfo("sas.solutions.rcp.dimensions.ui");
                    status.setError(Resources.Pane_Member_Properties_Account_Error_MissingSourceAccounts_txt());
                    statusList.add(status);
                }
            } else if (AccountType.RETAINED_EARNINGS.equals(acctType)) {
                // Is the required roll forward method provided?
                RetEarnRollFwdMethod rollForwardMethod = getRollForwardMethod();
                if (rollForwardMethod == null) {
                    StatusInfo status = new StatusInfo("sas.solutions.rcp.dimensions.ui");
                    status.setError(Resources.Pane_Member_Properties_Account_Error_MissingRollForwardMethod_txt());
                    statusList.add(status);
                }
                // Is the required basis data provided?
                List<RetEarnBasisData> basisData = getBasisData();
                if (basisData == null || basisData.isEmpty()) {
                    StatusInfo status = new StatusInfo("sas.solutions.rcp.dimensions.ui");
                    status.setError(Resources.Pane_Member_Properties_Account_Error_MissingBasisData_txt());
                    statusList.add(status);
                }
                // Is the required source accounts provided?
                List<MemberInterface> sourceAccounts = getSourceAccounts();
                if (sourceAccounts == null || sourceAccounts.isEmpty()) {
                    StatusInfo status = new StatusInfo("sas.solutions.rcp.dimensions.ui");
                    status.setError(Resources.Pane_Member_Properties_Account_Error_MissingSourceAccounts_txt());
                    statusList.add(status);
                }
            } else {
                // Is the required exchange rate type provided?
                ExchangeRateType xRateType = getExchangeRateType();
                if (xRateType == null) {
                    StatusInfo status = new StatusInfo("sas.solutions.rcp.dimensions.ui");
                    status.setError(Resources.Pane_Member_Properties_Account_Error_MissingXRateType_txt());
                    statusList.add(status);
                }
            }

            // Update the status
            if (statusList.isEmpty()) {
                // The same plug-in id string is passed to each StatusInfo.
                updateStatus(new StatusInfo("sas.solutions.rcp.dimensions.ui"));
            } else {
                updateStatus(statusList.toArray(new IStatus[statusList.size()]));
            }
        }

        /**
         * Initializes the page from the member properties specified.
         * 
         * @param properties
         *            The Member Properties to load
         */
        public void initializeFromProperties(MemberProperties properties) {
            // Check to see if we are already processing an init
            if (_inInit) {
                // A nested call made while loading is ignored.
                return;
            }
            // Stored first; later user changes are written into this object through the setters.
            _properties = properties;
            try {
                _inInit = true;
                // Get the potential account types for the member
                MemberInterface member = properties.getMember();
                try {
                    // Potential types come from the member. If the lookup throws, the error is
                    // logged and the list is left empty, so the combo can show only the member's
                    // own stored type, if it has one.
                    _acctTypes = AccountType.getPotentialAccountTypes(member);
                } catch (OLAPException ex) {
                    DimensionsUIActivator.logError(this, ex);
                    _acctTypes = new ArrayList<AccountType>(0);
                }

                // Initialize the combo
                for (AccountType acctType : _acctTypes) {
                    _acctTypeCombo.add(acctType.getLabel());
                }

                // Sets the account type
                AccountType accountType = properties.getAccountType();
                if (accountType != null) {

                    // A current type that is not among the potential types still has its label
                    // added and selected, so the user sees it. findAccountType cannot map that
                    // label back, though, so getAccountType gives null, the blank page is shown
                    // and validation reports an invalid type.
                    int index = _acctTypes.indexOf(accountType);
                    if (index != -1) {
                        _acctTypeCombo.setText(accountType.getLabel());
                    } else {
                        // Add the account type to the combo.
                        _acctTypeCombo.add(accountType.getLabel());

                        // Change the current selection to the member's account
                        // type.
                        _acctTypeCombo.setText(accountType.getLabel());
                    }
                }
                // The CTA page and its add selector are built only when CTA is a potential type.
                // This has to happen before the accountTypeChanged call below, which shows this
                // page.
                if (_acctTypes.contains(AccountType.CTA)) {
                    // Create the account type page
                    _ctaControl = createCTAControl();

                    _pageBook.add(_ctaControl);
                    try {
                        // Set up the source accounts selector
                        MetadataEntitySelectorInfo info = new MetadataEntitySelectorInfo();
                        info.setDialogTitle(com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources.getPaneMemberSelectorSourceAccountsDialogTitleTxt());
                        // The CTA and Retained Earnings selectors use different serialization
                        // keys.
                        info.setSerializationKey("CTA.SourceAccounts");
                        info.setMultipleSelectionAllowed(true);
                        // The MemberFilter built over this pane lets the selector accept only
                        // members not already listed in it.
                        MetadataEntitySelectorProducer producer = SelectorUtil.getSourceAccountsSelectorProducer(
                                OLAPUtilities.getDimension(member), AccountType.CTA, new MemberFilter(_ctaSourceAccounts),
                                info);
                        _ctaSourceAccounts.setAddSelector(producer);
                    } catch (OLAPException ex) {
                        // On failure the page is still added, just without an add selector.
                        DimensionsUIActivator.logError(this, ex);
                    }
                }
                // Same sequence for Retained Earnings, which also fills the basis data selector.
                if (_acctTypes.contains(AccountType.RETAINED_EARNINGS)) {
                    // Create the account type page
                    _reControl = createRetainedEarningsControl();

                    _pageBook.add(_reControl);
                    try {
                        // Set up the source accounts selector
                        MetadataEntitySelectorInfo info = new MetadataEntitySelectorInfo();
                        info.setDialogTitle(com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources.getPaneMemberSelectorSourceAccountsDialogTitleTxt());
                        info.setSerializationKey("RE.SourceAccounts");
                        info.setMultipleSelectionAllowed(true);
                        MetadataEntitySelectorProducer producer = SelectorUtil.getSourceAccountsSelectorProducer(
                                OLAPUtilities.getDimension(member), AccountType.RETAINED_EARNINGS, new MemberFilter(
                                        _reSourceAccounts), info);
                        _reSourceAccounts.setAddSelector(producer);
                    } catch (OLAPException ex) {
                        DimensionsUIActivator.logError(this, ex);
                    }

                    // Initialize the basis data list. The basis data is fixed to 4 items:
                    // TotalAfterImport, BaseForm, Adj, Elim
                    try {
                        // Basis data rows are looked up by name in the SOURCE dimension of the
                        // member's metadata. With no metadata or no such dimension, the selector
                        // gets an empty list and the map stays empty.
                        MetadataInterface metadata = member.getMetadata();
                        DimensionInterface dimension = null;
                        if (metadata != null) {
                            dimension = OLAPUtilities.getDimension(metadata, "SOURCE");
                        }

                        List<MemberInterface> members = new ArrayList<MemberInterface>(4);
                        _basisDataMap = new HashMap<RetEarnBasisData, MemberInterface>();

                        if (dimension != null) {
                            // Each member is both listed in the selector and mapped from its
                            // RetEarnBasisData value, so setBasisData can turn stored values back
                            // into rows.
                            MemberInterface srcMember = OLAPUtilities.getMember(dimension, "TotalAfterImport");
                            members.add(srcMember);
                            _basisDataMap.put(RetEarnBasisData.IMPORTED_DATA, srcMember);

                            srcMember = OLAPUtilities.getMember(dimension, "BaseForm");
                            members.add(srcMember);
                            _basisDataMap.put(RetEarnBasisData.FORM_DATA, srcMember);

                            srcMember = OLAPUtilities.getMember(dimension, "Adj");
                            members.add(srcMember);
                            _basisDataMap.put(RetEarnBasisData.ADJUSTMENT_DATA, srcMember);

                            srcMember = OLAPUtilities.getMember(dimension, "Elim");
                            members.add(srcMember);
                            _basisDataMap.put(RetEarnBasisData.ELIMINATION_DATA, srcMember);
                        }

                        _reBasisData.setMembers(members);
                        // Four visible rows, one per basis data member.
                        _reBasisData.setVisibleRowCount(4);
                    } catch (OLAPException ex) {
                        // A lookup failure is only logged as a warning; the page stays usable but
                        // the selector gets no rows from this call.
                        DimensionsUIActivator
                                .logWarning(this, "An error occurred while retrieving source dimension members.", ex);
                    }
                }

                // Show the page for the account type
                accountTypeChanged();
                // accountTypeChanged runs before the values below are loaded. It fills
                // _xRateTypes, which setExchangeRateType needs before it will select anything, and
                // it shows the page whose widgets are about to be set.
                if (accountType != null) {
                    // The helper is cast to AccountMemberHelper and supplies the member's stored
                    // account values.
                    AccountMemberHelper helper = (AccountMemberHelper) properties.getMemberHelper();

                    // Only the fields used by the member's type are loaded; balance type and
                    // intercompany apply to every type and are loaded afterwards.
                    if (AccountType.CTA.equals(accountType)) {
                        setSourceAccounts(helper.getSourceAccountsList());
                    } else if (AccountType.RETAINED_EARNINGS.equals(accountType)) {
                        // Retained Earnings
                        setRollForwardMethod(helper.getRetEarnRollFwdMethod());
                        setBasisData(helper.getRetEarnBasisData());
                        setSourceAccounts(helper.getSourceAccountsList());
                    } else {
                        // Normal account type
                        setExchangeRateType(helper.getExchangeRateType());
                    }
                    // Set the balance type
                    setBalanceType(helper.getBalanceType());

                    // Set the IC flag
                    setIntercompanyType(helper.getIntercompanyType());
                }
            } finally {
                // _inInit is cleared before validation so that later user changes are written to
                // _properties again; validation then reports any fields still missing after
                // loading.
                _inInit = false;
                updateAccountStatus();
            }
        }

        /**
         * Gets the selected AccountType, null if none.
         * 
         * @return The AccountType, null if none.
         */
        public AccountType getAccountType() {
            // Reads the combo text and maps it through _acctTypes; empty text or a label outside
            // that list gives null.
            String text = _acctTypeCombo.getText();
            AccountType acctType = findAccountType(text);
            return acctType;
        }

        /**
         * Sets the AccountType to respond to changes.
         * 
         * @param acctType
         *            The AccountType
         */
        public void setAccountType(AccountType acctType) {
            // Outside initialization the new type is stored even when it is null or not offered;
            // the combo and the page change only for a type in _acctTypes.
            if (!_inInit) {
                _properties.setAccountType(acctType);
            }
            if (_acctTypes == null) {
                return;
            }
            if (_acctTypes.contains(acctType)) {
                _acctTypeCombo.setText(acctType.getLabel());
            } else {
                return;
            }

            // Switches the visible page and, for general types, reloads the exchange rate choices.
            accountTypeChanged();
        }

        /**
         * Gets the ExchangeRateType, null if none.
         * 
         * @return The ExchangeRateType, null if none.
         */
        public ExchangeRateType getExchangeRateType() {
            AccountType acctType = getAccountType();
            // Retained Earnings has no exchange rate type and CTA is fixed to PERIOD_CLOSE. Only
            // for other types is the general combo read, and only labels in the current
            // _xRateTypes count.
            if (acctType == null || AccountType.RETAINED_EARNINGS.equals(acctType)) {
                return null;
            }
            if (AccountType.CTA.equals(acctType)) {
                return ExchangeRateType.PERIOD_CLOSE;
            }
            String text = _xRateTypeCombo.getText();
            ExchangeRateType xRateType = findExchangeRateType(text);
            return xRateType;
        }

        /**
         * Sets the ExchangeRateType to respond to changes.
         * 
         * @param xRateType
         *            The ExchangeRateType
         */
        public void setExchangeRateType(ExchangeRateType xRateType) {
            if (!_inInit) {
                _properties.setExchangeRateType(xRateType);
            }
            // When no general account type has been shown yet, or the value is not allowed for the
            // current type, only _properties is updated and the combo is left as it is.
            if (_xRateTypes == null) {
                return;
            }
            if (_xRateTypes.contains(xRateType)) {
                _xRateTypeCombo.setText(xRateType.getLabel());
            } else {
                return;
            }

        }

        /**
         * Gets the BalanceType.
         * 
         * @return The BalanceType
         */
        public BalanceType getBalanceType() {
            // Reads only the general page's Debit radio; this is valid on every page because
            // setBalanceType keeps all three radio pairs in step. It never returns null, because
            // anything other than Debit selected counts as CREDIT.
            return (_debitButton.getSelection() ? BalanceType.DEBIT : BalanceType.CREDIT);
        }

        /**
         * Sets the BalanceType to respond to changes.
         * 
         * @param balType
         *            The BalanceType
         */
        public void setBalanceType(BalanceType balType) {
            if (!_inInit) {
                _properties.setBalanceType(balType);
            }
            // Any value other than DEBIT, including null, selects the Credit radios.
            if (BalanceType.DEBIT.equals(balType)) {
                _debitButton.setSelection(true);
                if (_reDebitButton != null) {
                    _reDebitButton.setSelection(true);
                }
                if (_ctaDebitButton != null) {
                    _ctaDebitButton.setSelection(true);
                }
            } else {
                _creditButton.setSelection(true);
                if (_reCreditButton != null) {
                    _reCreditButton.setSelection(true);
                }
                if (_ctaCreditButton != null) {
                    _ctaCreditButton.setSelection(true);
                }
            }
        }

        /**
         * Gets the BalanceType.
         * 
         * @param button
         *            The Dialog Button Selected.
         * @param debitButton
         *            Is it the Debit Button. If false then it is the Credit Button.
         * @return The BalanceType
         */
        private BalanceType getBalanceType(Button button, boolean debitButton) {
            // With the flag true, a selected button gives DEBIT and a cleared one CREDIT; with it
            // false the mapping is reversed, so a Credit radio being cleared reads as DEBIT.
            if (debitButton) {
                return (button.getSelection() ? BalanceType.DEBIT : BalanceType.CREDIT);
            } else {
                return (button.getSelection() ? BalanceType.CREDIT : BalanceType.DEBIT);
            }
        }

        /**
         * Gets the IntercompanyType.
         * 
         * @return The IntercompanyType
         */
        public IntercompanyType getIntercompanyType() {
            // Reads the general page's box only, relying on setIntercompanyType to keep the other
            // two boxes in step.
            return (_icButton.getSelection() ? IntercompanyType.INTERCOMPANY : IntercompanyType.NON_INTERCOMPANY);
        }

        /**
         * Sets the IntercompanyType to respond to changes.
         * 
         * @param icType
         *            The IntercompanyType
         */
        public void setIntercompanyType(IntercompanyType icType) {
            if (!_inInit) {
                _properties.setIntercompanyType(icType);
            }
            // All three boxes are set to the same state, and null counts as non-intercompany.
            _icButton.setSelection(IntercompanyType.INTERCOMPANY.equals(icType));
            if (_reICButton != null) {
                _reICButton.setSelection(IntercompanyType.INTERCOMPANY.equals(icType));
            }
            if (_ctaICButton != null) {
                _ctaICButton.setSelection(IntercompanyType.INTERCOMPANY.equals(icType));
            }
        }

        /**
         * Gets the IntercompanyType.
         * 
         * @param button
         *            The Dialog Button Selected.
         * @return The IntercompanyType
         */
        private IntercompanyType getIntercompanyType(Button button) {
            // Reads the state of the box that fired rather than the general one, since a click on
            // the CTA or Retained Earnings box is handled before the boxes are synced.
            return (button.getSelection() ? IntercompanyType.INTERCOMPANY : IntercompanyType.NON_INTERCOMPANY);
        }

        /**
         * Gets the RetEarnRollFwdMethod.
         * 
         * @return The RetEarnRollFwdMethod
         */
        public RetEarnRollFwdMethod getRollForwardMethod() {
            // Null when no Retained Earnings page exists or when the combo text matches no method
            // label.
            if (_reRollForwardCombo != null) {
                String item = _reRollForwardCombo.getText();
                RetEarnRollFwdMethod rollFwdMethod = findRollForwardMethod(item);
                return rollFwdMethod;
            } else {
                return null;
            }
        }

        /**
         * Sets the RetEarnRollFwdMethod to respond to changes.
         * 
         * @param rollFwdMethod
         *            The RetEarnRollFwdMethod
         */
        public void setRollForwardMethod(RetEarnRollFwdMethod rollFwdMethod) {
            if (!_inInit) {
                _properties.setRetEarnRollFwdMethod(rollFwdMethod);
            }
            if (_reRollForwardCombo != null) {
                // NONE is displayed by passing null to setText rather than a label; empty combo
                // text is read back by getRollForwardMethod as null.
                if (RetEarnRollFwdMethod.NONE.equals(rollFwdMethod)) {
                    _reRollForwardCombo.setText(null);
                } else {
                    _reRollForwardCombo.setText(rollFwdMethod.getLabel());
                }
            }
        }

        /**
         * Gets a List of RetEarnBasisData selected.
         * 
         * @return The List of RetEarnBasisData
         */
        public List<RetEarnBasisData> getBasisData() {
            if (_reBasisData != null) {
                // Maps each selected SOURCE member back to its RetEarnBasisData through
                // RetEarnBasisData.getBasisDataForSourceMember, keeping the selection order.
                List<MemberInterface> selectedMembers = _reBasisData.getSelectedMembers();
                List<RetEarnBasisData> basisData = new ArrayList<RetEarnBasisData>(selectedMembers.size());
                for (MemberInterface member : selectedMembers) {
                    RetEarnBasisData basisDataValue = RetEarnBasisData.getBasisDataForSourceMember(member);
                    basisData.add(basisDataValue);
                }
                return basisData;
            } else {
                // Without a Retained Earnings page the result is an empty list, so validation
                // never sees null here.
                return new ArrayList<RetEarnBasisData>(0);
            }
        }

        /**
         * Sets the List of RetEarnBasisData to respond to changes.
         * 
         * @param basisData
         *            The List of RetEarnBasisData
         */
        public void setBasisData(List<RetEarnBasisData> basisData) {
            // Only non-empty lists are stored, so clearing the selection leaves the earlier basis
            // data in _properties while validation reports basis data as missing.
            if (!_inInit && basisData != null && !basisData.isEmpty()) {
                _properties.setRetEarnBasisData(basisData);
            }
            if (_reBasisData != null) {
                // A null or empty list, or a missing map, clears the selection.
                if (basisData == null || basisData.isEmpty() || _basisDataMap == null) {
                    _reBasisData.deselectAll();
                } else {
                    List<MemberInterface> sourceMembers = new ArrayList<MemberInterface>(basisData.size());
                    for (RetEarnBasisData basisDataValue : basisData) {
                        // Values with no SOURCE member in the map are skipped; when the SOURCE
                        // dimension was not found, that is every value.
                        MemberInterface sourceMember = _basisDataMap.get(basisDataValue);
                        if (sourceMember != null) {
                            sourceMembers.add(sourceMember);
                        }
                    }
                    _reBasisData.setSelectedMembers(sourceMembers);
                }
            }
        }

        /**
         * Gets the selected source accounts.
         * 
         * @return A List of MemberInterface.
         */
        public List<MemberInterface> getSourceAccounts() {
            // The Retained Earnings pane is read when it exists. setSourceAccounts gives both panes
            // the same list model, so this also gives the CTA list when both pages exist. When only
            // the CTA page exists, the CTA pane is read.
            MetadataEntitySelectorPane pane = (_reSourceAccounts != null) ? _reSourceAccounts : _ctaSourceAccounts;
            // Copies the pane's list model into a new list; a missing pane, a null model or an
            // empty model all give a new empty list rather than null.
            if (pane != null) {
                @SuppressWarnings("unchecked")
                DefaultListModel entities = pane.getEntities();
                if (entities == null || entities.isEmpty()) {
                    return new ArrayList<MemberInterface>(0);
                } else {
                    List<MemberInterface> srcAccounts = new ArrayList<MemberInterface>(
                            entities.size());
                    for (int i = 0, cnt = entities.size(); i < cnt; i++) {
                        // Each entry is cast to MemberInterface, the type this class puts into the
                        // model in setSourceAccounts.
                        srcAccounts.add((MemberInterface) entities.get(i));
                    }
                    return srcAccounts;
                }
            } else {
                return new ArrayList<MemberInterface>(0);
            }
        }

        /**
         * Sets the source accounts.
         * 
         * @param srcAccounts
         *            The List of source account members
         */
        public void setSourceAccounts(List<MemberInterface> srcAccounts) {
            if (!_inInit) {
                // During initialization the list only fills the panes; afterwards it is also
                // stored in _properties.
                _properties.setSourceAccounts(srcAccounts);
            }
            // Whichever pane fired, both are refilled from the same list, which keeps the CTA and
            // Retained Earnings pages in step.
            DefaultListModel dlm = new DefaultListModel();
            dlm.addAll(srcAccounts);
            if (_reSourceAccounts != null) {
                _reSourceAccounts.setEntities(dlm);
            }
            if (_ctaSourceAccounts != null) {
                _ctaSourceAccounts.setEntities(dlm);
            }
        }

        // Sets up the UI when the account type changes
        private void accountTypeChanged() {
            AccountType acctType = getAccountType();
            // A null type shows the blank page. The CTA and Retained Earnings pages exist whenever
            // those types can be returned, because getAccountType only yields types from
            // _acctTypes and initializeFromProperties builds a page for each of those two types it
            // finds there.
            if (acctType == null) {
                _pageBook.showControl(_noSelectionControl);
            } else if (AccountType.CTA.equals(acctType)) {
                _pageBook.showControl(_ctaControl);
            } else if (AccountType.RETAINED_EARNINGS.equals(acctType)) {
                _pageBook.showControl(_reControl);
            } else {
                _pageBook.showControl(_detailsControl);
                // Any other type shows the general page and refills its combo with that type's
                // exchange rate types.
                _xRateTypes = acctType.getPotentialExchangeRateTypes();
                // The old text is saved and put back after the refill, so a rate chosen earlier
                // stays shown when the new type offers it too; findExchangeRateType then maps that
                // text against the new list.
                String xrtText = _xRateTypeCombo.getText();
                _xRateTypeCombo.removeAll();
                for (ExchangeRateType xRateType : _xRateTypes) {
                    _xRateTypeCombo.add(xRateType.getLabel());
                }
                _xRateTypeCombo.setText(xrtText);
            }
        }

        // Finds the account type for the label specified
        private AccountType findAccountType(String acctTypeLabel) {
            // The label comparison is exact and case-sensitive, and the first match in _acctTypes
            // wins.
            if (acctTypeLabel == null || acctTypeLabel.length() == 0) {
                return null;
            }
            for (AccountType acctType : _acctTypes) {
                if (acctType.getLabel().equals(acctTypeLabel)) {
                    return acctType;
                }
            }
            return null;
        }

        // Finds the exchange rate type for the label specified
        private ExchangeRateType findExchangeRateType(String xRateTypeLabel) {
            if (xRateTypeLabel == null || xRateTypeLabel.length() == 0) {
                return null;
            }
            // Searches the list set by the last accountTypeChanged, so a label allowed for an
            // earlier type but not for the current one gives null.
            for (ExchangeRateType xRateType : _xRateTypes) {
                if (xRateType.getLabel().equals(xRateTypeLabel)) {
                    return xRateType;
                }
            }
            return null;
        }

        // Finds the RetEarnRollFwdMethod for the label specified
        private RetEarnRollFwdMethod findRollForwardMethod(String rollFwdMethodLabel) {
            // _rollForwardMethods is null until the Retained Earnings page has been built, so
            // without that page every label gives null.
            if (rollFwdMethodLabel == null || rollFwdMethodLabel.length() == 0 || _rollForwardMethods == null) {
                return null;
            }
            for (RetEarnRollFwdMethod rollFwdMethod : _rollForwardMethods) {
                if (rollFwdMethod.getLabel().equals(rollFwdMethodLabel)) {
                    return rollFwdMethod;
                }
            }
            return null;
        }
    }

    /**
     * Filters for uniqueness against all values in the MetadataEntitySelectorPane.
     */
    static class MemberFilter implements FilterInterface {

        /**
         * The pane whose current list decides what the filter rejects; it is read on every isMatch
         * call, so members added later are taken into account.
         */
        private MetadataEntitySelectorPane _curEntitiesPane;

        public MemberFilter(MetadataEntitySelectorPane curEntitiesPane) {
            _curEntitiesPane = curEntitiesPane;
        }

        @SuppressWarnings("rawtypes")
        @Override
        public boolean isMatch(Object obj) {
            // For example, with members A and B already listed, isMatch(B) is false and isMatch(C)
            // is true; an empty or null list accepts everything.
            List entities = _curEntitiesPane.getEntities();
            if (entities == null || entities.isEmpty()) {
                return true;
            }
            return !entities.contains(obj);
        }
    }
}
