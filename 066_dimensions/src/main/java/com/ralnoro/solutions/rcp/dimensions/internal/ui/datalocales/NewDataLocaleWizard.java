package com.ralnoro.solutions.rcp.dimensions.internal.ui.datalocales;

import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.util.ColumnInfo;
import com.ralnoro.solutions.app.visuals.util.TableUtil;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.commons.core.StatusInfo;
import com.ralnoro.solutions.rcp.commons.ui.AbstractColumnViewerView;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.controls.ButtonControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.SwingComponentControl;
import com.ralnoro.solutions.rcp.commons.ui.wizards.CompositeControlWizardPage;
import com.ralnoro.solutions.rcp.dimensions.core.datalocales.DataLocalesCore;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.LocaleUtil;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.ObjectManagerPanel;
import com.ralnoro.solutions.rcp.dimensions.internal.core.datalocales.DataLocaleUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.datalocales.i18n.Resources;

import java.awt.BorderLayout;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * The New ODCS Data Locale wizard.
 */
public class NewDataLocaleWizard
    extends Wizard
{
    /** Default Method page. */
    private MethodPage _methodPage;

    /** Custom Method page. */
    private CustomLocalePage _customPage;

    /**
     * Create the wizard.
     * @param isDuplicateWizard true if the title should be Duplicate, otherwise New.
     */
    public NewDataLocaleWizard( boolean isDuplicateWizard )
    {
        // Set the title and enable progress monitor
        setWindowTitle( isDuplicateWizard ? Resources.Duplicate_window_title() : Resources.New_window_title() );
        // getContainer().run in performFinish needs a progress monitor part in the dialog.
        setNeedsProgressMonitor( true );

        // Add the method page.
        addPage( _methodPage = new MethodPage() );

        // Add the custom page.
        addPage( _customPage = new CustomLocalePage() );
    }

    /**
     * Returns true if the wizard can finish now.
     * @return true if the wizard can finish now.
     */
    public boolean canFinish()
    {
        // With the default method the custom page is never visited and may still be incomplete. It
        // must not block Finish, so only this page is checked.
        if( _methodPage.isDefaultMethod() ) {
            // Custom method page is not relevant, just return the
            // default method page status.
            return _methodPage.isPageComplete();
        }

        // Use the standard implementation
        return super.canFinish();
    }

    /**
     * Perform the finish of the wizard.
     */
    public boolean performFinish()
    {
        try {
            // Hold the new locale in array to access it from the anonymous inner class.
            final DataLocale[] newLocale = new DataLocale[1];

            // The runnable reads the page state and does the create, so the page that is used
            // depends on the radio choice at the moment Finish is pressed.
            IRunnableWithProgress runnable = new IRunnableWithProgress() {
                public void run( IProgressMonitor monitor )
                    throws InvocationTargetException, InterruptedException
                {
                    DataLocale dataLocale;

                    // Get the locale from the correct page depend what was
                    // selected from the method page.
                    if( _methodPage.isDefaultMethod() ) {
                        dataLocale = _methodPage.getDataLocale();
                    }
                    else {
                        dataLocale = _customPage.getDataLocale();
                    }

                    // Check if the page has been filled.
                    if( dataLocale != null ) {
                        // Add the new locale. This may take some time.
                        try {
                            // This line is reached only with a non-null locale from the chosen
                            // page. The result is kept in newLocale[0] so the selection step after
                            // run() can find it.
                            newLocale[0] = DataLocalesCore.getInstance().createDataLocale( dataLocale );
                        }
                        catch( RuntimeException ex ) {
                            // Wrapping the RuntimeException lets it leave run(). The container
                            // rethrows it as an InvocationTargetException, which the outer catch
                            // hands to handleUnknownException, and performFinish then returns
                            // false so the wizard stays open.
                            throw new InvocationTargetException( ex ); 
                        }
                    }
                }
            };

            // Runs the runnable on a forked thread (fork true) with no Cancel button (cancelable
            // false). The wizard stays modal until it returns. Any InvocationTargetException or
            // InterruptedException goes to the catch below.
            getContainer().run( true, false, runnable );

            // Check if the new locale was created.
            if( newLocale[0] == null ) {
                // No locale then skip finish.
                return true;
            }

            // Force update view in SWT display.
            SolutionsCommonsUIUtils.asyncExecOnSWTThread( new Runnable() {
                // This runs later on the SWT thread, after the wizard has closed. By then the
                // active part is expected to be the data locale view.
                public void run()
                {
                    // Get active workbench page.
                    IWorkbenchPage page = PlatformUI.getWorkbench()
                        .getActiveWorkbenchWindow()
                        .getActivePage();

                    // Get active viewer.
                    StructuredViewer viewer = ( (AbstractColumnViewerView) page.getActivePart() ).getViewer();

                    // Set the created locale as the selected one.
                    viewer.setSelection( new StructuredSelection( newLocale[0] ) );
                    // Reveal scrolls the new row into view after it is selected. The viewer must
                    // already hold the created object, or neither call has an effect.
                    viewer.reveal( newLocale[0] );
                }
            }, false );
            // Returning true closes the wizard before the async selection runs.
            return true;
        }
        catch( Exception ex ) {
            // Handle any possible exceptions
            SolutionsCommonsUIUtils.handleUnknownException( this, ex );
        }

        // Reached only after an exception was handled. False keeps the wizard open.
        return false;
    }

    /**
     * The default locale method page.
     */
    public class MethodPage
        extends CompositeControlWizardPage
    {
        /** Create a new data locale method. */
        private ButtonControl _newLocale;

        /** Adapted a default Java locale. */
        private ButtonControl _defaultLocale;

        /** List of available Java locales what can be adapted. */
        private DefaultLocaleControl _defaultLocalesList;

        /**
         * Create the page.
         */
        public MethodPage()
        {
            super( "methodPage" ); //$NON-NLS-1$

            setTitle( Resources.MethodPage_header_title() );
            setDescription( Resources.MethodPage_description_txt() );

            setHelpContext( "wizlocalemethod" ); //$NON-NLS-1$

            // Create the control.
            _newLocale = new ButtonControl( SWT.RADIO, Resources.MethodPage_Custom_radio_label() );
            _defaultLocale = new ButtonControl( SWT.RADIO, Resources.MethodPage_Default_radio_label() );

            // The list is indented under the default radio button, which shows that it belongs to
            // that option.
            _defaultLocalesList = new DefaultLocaleControl();
            ( (GridData) _defaultLocalesList.getLayoutData() ).horizontalIndent = 22;

            // Create the common listener by which the enabled state is handled.
            Listener listener = new Listener() {
                public void handleEvent( Event event )
                {
                    // Both radio buttons share this listener. The list is enabled only when the
                    // event comes from the default radio button. The custom radio button disables
                    // it.
                    boolean defaultLocale = event.widget.equals( _defaultLocale.getControl() );
                    _defaultLocalesList.setEnabled( defaultLocale );

                    // Switching method changes whether an empty list selection is an error, so the
                    // status is recomputed on every radio change.
                    updateStatus();
                }
            };

            // Add the Selection listener for the radio buttons.
            _newLocale.addListener( SWT.Selection, listener );
            // Selecting a radio button programmatically may not fire SWT.Selection, so the
            // constructor calls updateStatus itself afterwards.
            _defaultLocale.addListener( SWT.Selection, listener );

            // Add the controls 
            CompositeControl control = getCompositeControl();
            control.add( _newLocale );
            control.add( _defaultLocale );
            control.add( _defaultLocalesList );

            // Add the listener for the default list. Note, the list has
            // only select existing data locale option.
            _defaultLocalesList.addListSelectionListener( new ListSelectionListener() {
                public void valueChanged( ListSelectionEvent event )
                {
                    // Swing fires several events while a selection is being dragged. Only the
                    // final one is handled.
                    if( !event.getValueIsAdjusting() ) {
                        // The listener runs on the Swing thread. Page status touches SWT widgets,
                        // so it must be posted to the SWT thread.
                        SolutionsCommonsUIUtils.asyncExecOnSWTThread( new Runnable() {
                            public void run()
                            {
                                // updateStatus reads the selection again when it runs, so a late
                                // run still sees the current state.
                                updateStatus();
                            }
                        }, false );
                    }
                }
            } );

            // Default is copying a Java locale.
            _defaultLocale.setSelection( true );

            // Update the status of this page
            updateStatus();
        }

        /**
         * Returns whether we are on the last page of the wizard if the can
         * flip to next should be disabled.
         * 
         * @return true if we can flip to the next page
         */
        public boolean canFlipToNextPage()
        {
            // Copying a Java locale is finished on this page alone. Next stays disabled so the
            // custom page cannot be reached.
            if( _defaultLocale.getSelection() ) {
                // Use has selected to copy a Java locale. In this case
                // custom page should not be visible and should not be accessible.
                return false;
            }

            return super.canFlipToNextPage();
        }

        /**
         * Set the current status to the page.
         */
        void updateStatus()
        {
            // Container for validation status.
            StatusInfo status = new StatusInfo();

            // Check if required fields has been filled.
            if( _defaultLocale.getSelection() && _defaultLocalesList.getSelectedDataLocales().isEmpty() ) {
                // Locale copy option selected and no locale selection.
                // Set the error status. Why? Not shown on page, but needs to be 
                // have to prevent Finish button from activating.
                status.setError( "" ); //$NON-NLS-1$
            }

            // Update the status of this page to reflect the new state.
            updateStatus( status );
        }

        /**
         * Return the data locale from the page or null if it is not valid.
         * @return data locale from the page or null if not valid.
         */
        public DataLocale getDataLocale()
        {
            // For the default method a complete page means at least one locale is selected, so
            // get(0) below cannot fail. If the custom method is chosen, this page is still
            // complete and the list may be empty.
            if( !isPageComplete() ) {
                // Not valid page, no locale selected.
                return null;
            }

            // Get the first selected one from the list.
            List<DataLocale> list = _defaultLocalesList.getSelectedDataLocales();
            // Only the first selection is used. Further selected locales are ignored.
            return list.get( 0 );
        }

        /**
         * Returns the last state of the Default button.
         * @return state of the default button.
         */
        public boolean isDefaultMethod()
        {
            // This is read from the performFinish runnable and from canFinish, so the radio state
            // decides which page provides the locale.
            return _defaultLocale.getSelection();
        }
    }

    /**
     * Custom method data locale page.
     */
    public class CustomLocalePage
        extends CompositeControlWizardPage
    {
        /** Languages list. */
        private LanguageControl _language;

        /** Country list. */
        private CountryRegionControl _country;

        /** Local available locale as ODCS locales. */
        private List<DataLocale> _locales;

        /**
         * Create the custom locale page.
         */
        public CustomLocalePage()
        {
            super( "custom" ); //$NON-NLS-1$

            setTitle( Resources.CustomPage_header_title() );
            setDescription( Resources.CustomPage_description_txt() );

            setHelpContext( "wizlocalecustom" ); //$NON-NLS-1$

            // Add the selects
            CompositeControl control = getCompositeControl();
            control.add( _language = new LanguageControl() );
            control.add( _country = new CountryRegionControl() );

            IPropertyChangeListener listener = new IPropertyChangeListener() {
                public void propertyChange( PropertyChangeEvent event )
                {
                    // Every language or country change validates the whole page again, not only
                    // the field that changed.
                    updateStatus( getStatus() );
                }
            };

            // Get the available locales 
            DataLocale[] dataLocalesArray = DataLocalesCore.getInstance().getDataLocales();
            // This is a copy of the data locales taken when the page is built. Locales created or
            // reloaded later are not seen by the duplicate check.
            _locales = new ArrayList<DataLocale>();
            // A null or empty array leaves the list empty, so no choice is reported as already
            // existing.
            if( dataLocalesArray != null && dataLocalesArray.length > 0 ) {
                _locales.addAll( Arrays.asList( dataLocalesArray ) );
            }

            // Add the listeners
            _language.setPropertyChangeListener( listener );
            _country.setPropertyChangeListener( listener );

            // Update status
            updateStatus( getStatus() );
        }

        /**
         * Return the current status from controls.
         * @return current status from controls.
         */
        IStatus getStatus()
        {
            // Container to hold the current validation status
            StatusInfo status = new StatusInfo();

            // getLanguage returns null when nothing is selected, so it is normalised to "" before
            // the length checks.
            String language = _language.getLanguage();
            if( language == null ) {
                language = ""; //$NON-NLS-1$
            }

            // getCountry already returns "" when nothing is selected, but it can return null if
            // adapt fails. Both cases become "".
            String country = _country.getCountry();
            if( country == null ) {
                country = ""; //$NON-NLS-1$
            }

            // Either value alone is enough. Only an empty language and an empty country together
            // count as incomplete.
            if( language.length() == 0 && country.length() == 0 ) {
                // Both are empty
                // This is forced to prevent Finish button being enabled while
                // nothing is selected.
                // This is actually not a visual status but more control of 
                // wizard behavior.
                status.setError( "" ); //$NON-NLS-1$

                // Return early, no need to check existing locales.
                return status;
            }

            // Prevents Finish for a language and country pair that is already a data locale, and
            // shows the message to the user.
            if( DataLocaleUtils.containsLocale( _locales, language, country ) ) {
                // Locale already exists, set the error status.
                status.setError( Resources.CustomPage_LocalesExists_msg_txt() );
            }

            return status;
        }

        /**
         * Return the data locale from the page or null if it is not valid.
         * @return data locale from the page or null if not valid.
         */
        public DataLocale getDataLocale()
        {
            // An incomplete page covers both the nothing-selected case and the duplicate case.
            // Either one gives null, and no create is attempted.
            if( !isPageComplete() ) {
                // Not valid page, no locale.
                return null;
            }

            String language = _language.getLanguage();
            if( language == null ) {
                language = ""; //$NON-NLS-1$
            }

            String country = _country.getCountry();
            if( country == null ) {
                country = ""; //$NON-NLS-1$
            }

            // Create the new locale with selected parameters.
            Locale locale = new Locale( language, country );
            return new DataLocale( locale );
        }
    }

    /**
     * A control to show and edit a language.
     */
    public class LanguageControl
        extends SwingComponentControl
    {
        /** Property change, value being language. */
        public static final String LANGUAGE_PROPERTY = "language"; //$NON-NLS-1$

        /** Panel containing the language list. */
        private ObjectManagerPanel _languages;

        /** Notify listener. */
        private IPropertyChangeListener _listener;

        /**
         * Create the language control.
         */
        public LanguageControl()
        {
            super( new DefaultPanel() );

            // Set the layout
            DefaultPanel panel = (DefaultPanel) getComponent();
            panel.setLayout( new BorderLayout() );

            // Get the languages.
            String[] isoLanguages = Locale.getISOLanguages();
            // Each ISO language code becomes a language-only Locale, so the table can show a
            // display name for it.
            Locale[] languageLocales = new Locale[isoLanguages.length];
            for( int i = 0; i < isoLanguages.length; i++ ) {
                languageLocales[i] = new Locale( isoLanguages[i] );
            }

            // Create object manager panel to show the languages.
            _languages = new ObjectManagerPanel();
            _languages.setLabel( Resources.CustomPage_Language_control_label() );

            JTable table = _languages.getTable();
            table.setShowGrid( false );
            // Cancel is removed so Escape in the table does not act on the wizard.
            TableUtil.removeCancelAction( table );

            // The columns must be set before sorting by name, because the sort uses the name of
            // the first column info.
            _languages.setColumns( LocaleUtil.LANGUAGE_COLUMN_INFOS );
            _languages.setObjects( Arrays.asList( languageLocales ) );

            // Just sort by name ascending.
            _languages.getTableController().getSortAdapter().sortColumn(
                ( (ColumnInfo) LocaleUtil.LANGUAGE_COLUMN_INFOS.get( 0 ) ).getName() );

            // Add the objectmanager to panel
            panel.add( _languages, BorderLayout.CENTER );

            // Add the selection listener in swing way.
            _languages.getTable().getSelectionModel().addListSelectionListener( new ListSelectionListener() {
                public void valueChanged( ListSelectionEvent e )
                {
                    if( !e.getValueIsAdjusting() ) {
                        selectionChanged();
                    }
                }
            } );
        }

        /**
         * Selection has been changed.
         * Now its time to update the page.
         */
        void selectionChanged()
        {
            // Changes made before setPropertyChangeListener is called are not reported.
            if( _listener == null ) {
                // No listener so don't bother to notify.
                return;
            }

            // Just notify with swt thread to prevent hanging of the display.
            // This component is SWT and there may be listener what does some
            // swt actions on value change. Just to make window prettier and
            // easier to move around call this in async way 
            asyncExecOnSWTThread( new Runnable() {
                // _listener is read when this runs, not when it is posted.
                public void run()
                {
                    // The old value is always null. Listeners must read the new value or query the
                    // control.
                    _listener.propertyChange( new PropertyChangeEvent( LanguageControl.this,
                        LANGUAGE_PROPERTY,
                        null,
                        getLanguage() ) );
                }
            } );
        }

        /**
         * Return selected language.
         * @return selected language.
         */
        public String getLanguage()
        {
            // Get selected objects from object manager panel.
            Object[] selObjs = _languages.getSelectedObjects();
            if( selObjs != null && selObjs.length > 0 ) {
                // Adapt and return the language.
                Locale locale = CoreUtilities.adapt( Locale.class, selObjs[0] );
                // Adapt can return null. In that case the language is null, the same as no
                // selection.
                return locale != null ? locale.getLanguage() : null;
            }

            // Nothing selected return null.
            return null;
        }

        /**
         * Set the property change listener.
         * @param listener property change listener.
         */
        public void setPropertyChangeListener( IPropertyChangeListener listener )
        {
            _listener = listener;
        }
    }

    /**
     * A control to show and edit a country and a region.
     */
    public class CountryRegionControl
        extends SwingComponentControl
    {
        /** Property change, value being country. */
        public static final String COUNTRY_PROPERTY = "country"; //$NON-NLS-1$

        /** Panel containing the country list. */
        private ObjectManagerPanel _countries;

        /** Notify listener. */
        private IPropertyChangeListener _listener;

        /**
         * Create the country and region control.
         */
        public CountryRegionControl()
        {
            super( new DefaultPanel() );

            // Set the layout
            DefaultPanel panel = (DefaultPanel) getComponent();
            panel.setLayout( new BorderLayout() );

            // Get the countries.
            String[] isoCountries = Locale.getISOCountries();
            Locale[] countryLocales = new Locale[isoCountries.length];
            for( int i = 0; i < isoCountries.length; i++ ) {
                // Each country becomes a Locale with an empty language, so only the country part
                // is shown and returned.
                countryLocales[i] = new Locale( "", isoCountries[i] ); //$NON-NLS-1$
            }

            // Create object manager panel to show the countries.
            _countries = new ObjectManagerPanel();
            _countries.setLabel( Resources.CustomPage_Country_control_label() );

            JTable table = _countries.getTable();
            table.setShowGrid( false );
            TableUtil.removeCancelAction( table );

            _countries.setColumns( LocaleUtil.COUNTRY_COLUMN_INFOS );
            _countries.setObjects( Arrays.asList( countryLocales ) );

            // Just sort by name ascending.
            _countries.getTableController().getSortAdapter().sortColumn(
                ( (ColumnInfo) LocaleUtil.COUNTRY_COLUMN_INFOS.get( 0 ) ).getName() );

            // Add the objectmanager to panel
            panel.add( _countries, BorderLayout.CENTER );

            // Add the selection listener in swing way.
            _countries.getTable().getSelectionModel().addListSelectionListener( new ListSelectionListener() {
                public void valueChanged( ListSelectionEvent e )
                {
                    if( !e.getValueIsAdjusting() ) {
                        selectionChanged();
                    }
                }
            } );
        }

        /**
         * Selection has been changed.
         * Now its time to update the page.
         */
        void selectionChanged()
        {
            if( _listener == null ) {
                // No listener so don't bother to notify.
                return;
            }

            // Just notify with swt thread to prevent hanging of the display.
            // This component is SWT and there may be listener what does some
            // swt actions on value change. Just to make window prettier and
            // easier to move around call this in async way 
            asyncExecOnSWTThread( new Runnable() {
                public void run()
                {
                    // The old value is always null, the same as in LanguageControl.
                    _listener.propertyChange( new PropertyChangeEvent( CountryRegionControl.this,
                        COUNTRY_PROPERTY,
                        null,
                        getCountry() ) );
                }
            } );
        }

        /**
         * Return selected country.
         * @return selected country.
         */
        public String getCountry()
        {
            // Get selected objects from object manager panel.
            Object[] selObjs = _countries.getSelectedObjects();
            if( selObjs != null && selObjs.length > 0 ) {
                // Adapt and return the country.
                Locale locale = CoreUtilities.adapt( Locale.class, selObjs[0] );
                // Adapt can return null. In that case null is returned instead of "".
                return locale != null ? locale.getCountry() : null;
            }

            // Nothing selected return empty string.
            return ""; //$NON-NLS-1$
        }

        /**
         * Set the property change listener.
         * @param listener property change listener.
         */
        public void setPropertyChangeListener( IPropertyChangeListener listener )
        {
            _listener = listener;
        }
    }

    /**
     * A control containing a list of available Java locales what can be copy.
     */
    public class DefaultLocaleControl
        extends SwingComponentControl
    {
        /**
         * Create the the control.
         */
        public DefaultLocaleControl()
        {
            super( new ObjectManagerPanel() );

            // Get the object manager panel.
            ObjectManagerPanel omp = (ObjectManagerPanel) getComponent();

            JTable table = omp.getTable();
            table.setShowGrid( false );
            TableUtil.removeCancelAction( table );

            // Get the locales what are allowed, no existing data locales.
            List<Locale> locales = getSelectableLocales();

            // The columns must be set before sorting, because the sort uses the name of the first
            // METHOD column info.
            omp.setColumns( LocaleUtil.METHOD_COLUMN_INFOS );
            omp.setObjects( locales );

            // Just sort by name ascending.
            omp.getTableController().getSortAdapter().sortColumn(
                ( (ColumnInfo) LocaleUtil.METHOD_COLUMN_INFOS.get( 0 ) ).getName() );
        }

        /**
         * Returns a java list of available locales what can be selected in this list.
         * 
         * @return available locales what can be selected in this list.
         */
        private List<Locale> getSelectableLocales()
        {
            // All the available java locales.
            Locale[] localeList = Locale.getAvailableLocales();

            // List all available data locales.
            DataLocale[] cachedLocalesList = DataLocalesCore.getInstance().getDataLocales();
            // With no data locales there is nothing to exclude. The list returned from asList has
            // a fixed size.
            if( cachedLocalesList == null || cachedLocalesList.length == 0 ) {
                // No data locales, all java locales are selectable.
                return Arrays.asList( localeList );
            }

            // Create list of locales and fill it with java locales whose not existing in ODCS list.
            List<Locale> locales = new ArrayList<Locale>( localeList.length );
            List<DataLocale> cachedLocales = Arrays.asList( cachedLocalesList );

            for( int i = 0; i < localeList.length; i++ ) {
                // A Java locale is dropped when a matching data locale already exists.
                if( !DataLocaleUtils.containsLocale( cachedLocales, localeList[i] ) ) {
                    // For each java locale check if corresponding datalocale can be found,
                    // take only locales what has no data locale.
                    locales.add( localeList[i] );
                }
            }

            return locales;
        }

        /**
         * Returns the selected data locales. The list may be empty if nothing has been selected.
         * All the returned data locale has specified the language but the country and locale part 
         * may be empty.
         * 
         * @return The selected data locales.
         */
        public List<DataLocale> getSelectedDataLocales()
        {
            // 5 is only the initial capacity. Any number of selections is accepted.
            List<DataLocale> list = new ArrayList<DataLocale>( 5 );

            ObjectManagerPanel omp = (ObjectManagerPanel) getComponent();
            Object[] selObjs = omp.getSelectedObjects();
            if( selObjs != null && selObjs.length > 0 ) {
                int cnt = selObjs.length;

                for( int i = 0; i < cnt; i++ ) {
                    // Adapt and form the data locale
                    Locale locale = CoreUtilities.adapt( Locale.class, selObjs[i] );
                    // If adapt returns null, both parts are null, and they are passed to new
                    // Locale as null.
                    String language = locale != null ? locale.getLanguage() : null;
                    String country = locale != null ? locale.getCountry() : null;

                    // Create the new locale and data locale. The new locale is needed because
                    // initially the list contains variant item per region per language.
                    // And just ignore the variant in this context.
                    locale = new Locale( language, country );
                    list.add( new DataLocale( locale ) );
                }
            }

            return list;
        }

        /**
         * Add the list selection listener.
         * @param listener listener to add.
         */
        public void addListSelectionListener( ListSelectionListener listener )
        {
            ObjectManagerPanel omp = (ObjectManagerPanel) getComponent();
            // The listener is added to the Swing selection model, so it runs on the Swing thread
            // and not on the SWT thread.
            omp.getTable().getSelectionModel().addListSelectionListener( listener );
        }

        /**
         * Updates the enabled state of the table as well.
         */
        protected void updateEnableState()
        {
            super.updateEnableState();

            ObjectManagerPanel omp = (ObjectManagerPanel) getComponent();
            // The Swing table does not follow the enabled state of the SWT wrapper by itself, so
            // it is set explicitly.
            com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.TableUtil.setTableEnabled( omp.getTable(), isEnabled() );
        }
    }
}
