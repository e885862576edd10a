/*
 * Wraps a Swing account-type page in an SWT wizard page and broadcasts the chosen account type to
 * registered listeners. A click on any of the Swing radio buttons is handed to the SWT thread,
 * where the current type is read back from the Swing page and passed to each listener. Every
 * visibility change sends the current type again, and the first one also resizes the wizard
 * container. The page adds its own line to the wizard summary, pairing a resource label with the
 * Swing page's summary text.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummary;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummaryContributor;
import com.ralnoro.solutions.rcp.dimensions.core.AccountType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.EntityProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JRadioButton;

import org.eclipse.jface.wizard.IWizardContainer2;

public class AccountTypeWizardPage
    extends SESAppWizardPage
    implements IWizardSummaryContributor
{
    public static final String PAGE_ID = AccountTypeWizardPage.class.getName();

    /**
     * Created lazily by the first add, so it stays null while nobody listens; firing and removing
     * both check for null before touching it.
     */
    private List<IAccountTypeChangeListener> _listeners;
    /**
     * Guards the one-time container resize in setVisible; it is set before updateSize runs.
     */
    private boolean _hasBeenVisible;

    public AccountTypeWizardPage(
        EntityProvider provider )
    {
        super(
            new SwingAccountTypeWizardPage(provider),
            PAGE_ID);

        setTitle(Resources.Member_New_AccountTypePage_header_title());
        setDescription(Resources.Member_New_AccountTypePage_description_txt());
        setHelpContext("wizmemaccttype");
        setDisplayRequired(true);
        
        // One listener instance is shared by every radio button. The Swing event is handed to the
        // SWT thread asynchronously, and the account type is read only when the runnable runs, not
        // at click time.
        ActionListener actionListener = new ActionListener() {
            public void actionPerformed(
                ActionEvent e )
            {
            	SolutionsCommonsUIUtils.asyncExecOnSWTThread(new Runnable() {
					public void run() {
						fireAccountTypeChanged(getAccountType());
					}
                	
                }, true);
            }
        };
        // Buttons are collected once, here in the constructor; a button added to the Swing page
        // afterwards gets no listener.
        for( JRadioButton btn : getAccountTypeWizardPage().getRadioButtons() ) {
            btn.addActionListener(actionListener);
        }
    }

    private SwingAccountTypeWizardPage getAccountTypeWizardPage()
    {
        return (SwingAccountTypeWizardPage)getSwingWizardPage();
    }

    public AccountType getAccountType()
    {
        return getAccountTypeWizardPage().getAccountType();
    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummaryContributor#contributeSummary(com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummary)
     */
    public void contributeSummary(
        IWizardSummary summary )
    {
        summary.addSummaryDetails(
            Resources.Member_New_AccountTypePage_summary_txt(),
            getAccountTypeWizardPage().getSummaryMessage());
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.DialogPage#setVisible(boolean)
     */
    @Override
    public void setVisible(
        boolean visible )
    {
        super.setVisible(visible);

        // The cast requires the container to implement IWizardContainer2, otherwise a
        // ClassCastException is thrown on first display.
        if (!_hasBeenVisible) {
            _hasBeenVisible = true;
            ((IWizardContainer2)getContainer()).updateSize();
        }   // end if

        // Runs on hide as well as show, so listeners receive the current type even when no radio
        // button was clicked.
        fireAccountTypeChanged(getAccountType());
    }

    public void addAccountTypeChangeListener(
        IAccountTypeChangeListener listener )
    {
        if (_listeners == null) {
            // Starts with capacity 3; the list accepts duplicates, so adding the same listener
            // twice means it is called twice per event.
            _listeners = new ArrayList<IAccountTypeChangeListener>(3);
        }   // end if

        _listeners.add(listener);
    }

    public void removeAccountTypeChangeListener(
        IAccountTypeChangeListener listener )
    {
        // ArrayList.remove takes out only the first matching entry, so a listener added twice
        // stays registered once.
        if (_listeners != null) {
            _listeners.remove(listener);
        }   // end if
    }

    private void fireAccountTypeChanged(
        AccountType acctType )
    {
        if (_listeners != null) {
            // Listeners run in the order they were added; adding or removing a listener from
            // inside a callback would make the ArrayList iterator throw
            // ConcurrentModificationException.
            for( IAccountTypeChangeListener listener : _listeners ) {
                listener.accountTypeChanged(acctType);
            }   // end for
        }   // end if
    }

    public interface IAccountTypeChangeListener
    {
        void accountTypeChanged(
            AccountType acctType );
    }
}
