package com.ralnoro.solutions.rcp.dimensions.internal.ui.datalocales;

import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.LabeledTextField;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.rcp.commons.ui.controls.SwingComponentControl;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.CompositeControlPropertyPage;
import com.ralnoro.solutions.rcp.dimensions.core.datalocales.DataLocalesCore;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.datalocales.i18n.Resources;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;

/**
 * DataLocaleGeneralPropertyPage implements the general data locale properties page.
 */
public class DataLocaleGeneralPropertyPage extends CompositeControlPropertyPage
{
    // data members
    private DataLocaleIdentificationControl _editControl;

    /**
     * Creates a new DataLocaleGeneralPropertyPage.
     */
    public DataLocaleGeneralPropertyPage()
    {
        // The control must exist before setElement runs, since setElement pushes the data locale
        // into it.
        _editControl = new DataLocaleIdentificationControl();

        // add composite controls
        getCompositeControl().add(_editControl);

        // the page only displays values, so there is nothing to apply
        noDefaultAndApplyButton();

        // set the help context
        setHelpContext("propsdatalocaleident"); //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IWorkbenchPropertyPage#setElement(org.eclipse.core.runtime.IAdaptable)
     */
    @Override
    public void setElement(IAdaptable element)
    {
        // The superclass must store the element first; getDataLocale reads it back through
        // getElement.
        super.setElement(element);

        // set the id
        _editControl.setDataLocale(getDataLocale());
    }

    /**
     * Returns the data locale which represents this page's element.
     * 
     * @return DataLocale element in question.
     */
    private DataLocale getDataLocale()
    {
        // Yields null when the element cannot adapt to DataLocale, and setDataLocale on the pane
        // then dereferences that null.
        return getElement().getAdapter(DataLocale.class);
    }

    class DataLocaleIdentificationControl extends SwingComponentControl
    {
        /**
         * Constructs a new DataLocaleIdentificationControl.
         */
        public DataLocaleIdentificationControl()
        {
            super(new LocaleEditPane());
            LocaleEditPane editPane = (LocaleEditPane) getComponent();

            // Status changes raised by the Swing pane are forwarded to the page, so any validation
            // message it reports reaches the dialog.
            editPane.addPropertyChangeListener("status", new PropertyChangeListener() //$NON-NLS-1$
            {
                public void propertyChange(PropertyChangeEvent event)
                {
                    setStatus((IStatus) event.getNewValue());
                }
            });
        }

        /**
         * Sets the data locale.
         * 
         * @param dataLocale
         *            The data locale.
         */
        public void setDataLocale(DataLocale dataLocale)
        {
            ((LocaleEditPane) getComponent()).setDataLocale(dataLocale);
        }
    }

    class LocaleEditPane extends DefaultPanel
    {
        /** serial version UID */
        private static final long serialVersionUID = 1L;

        /** known data locales */
        private List<DataLocale> _locales;

        private LabeledTextField _language;

        private LabeledTextField _country;

        /**
         * Constructor
         */
        public LocaleEditPane()
        {
            // controls
            _language = new LabeledTextField(Resources.Language_control_label());
            // Both fields are read-only because this page only displays the identification and
            // never applies changes.
            _language.getTextComponent().setEditable(false);

            _country = new LabeledTextField(Resources.CountryRegion_control_label());
            _country.getTextComponent().setEditable(false);

            // layout
            setLayout(new AutoSizingGridLayout(0, 1, 6, 6, true, false, true));

            // add controls
            add(_language);
            add(_country);
            // Aligns the label columns of the two fields so their text boxes start at the same
            // offset.
            Util.interlockColumns(new Container[] { _language, _country });

            // collect the known data locales
            DataLocale[] dataLocalesArray = DataLocalesCore.getInstance().getDataLocales();
            // The list is always non-null, even when the core returns null or an empty array, so
            // later removals need no null check.
            _locales = new ArrayList<DataLocale>();
            if (dataLocalesArray != null && dataLocalesArray.length > 0)
            {
                _locales.addAll(Arrays.asList(dataLocalesArray));
            }
        }

        /**
         * Formats a display name/code pair.
         *
         * @param displayStr
         *            The display name.
         * @param codeStr
         *            The code.
         * @return The formatted string, the code alone if there is no display name, or null if
         *         there is no code.
         */
        private String transform(String displayStr, String codeStr)
        {
            String result;

            // An empty code means the locale has no such part (for example no country), so the
            // field is left blank.
            if (codeStr == null || codeStr.length() == 0)
            {
                result = null;
            }
            else if (displayStr == null || displayStr.length() == 0)
            {
                result = codeStr;
            }
            else
            {
                // With both parts present, e.g. display "French" and code "fr", the resource
                // format combines them into one string.
                result = Resources.PrimaryLocaleId_AlternateLocaleId_fmt_txt(displayStr, codeStr);
            }

            return result;
        }

        /**
         * Sets the selected data locale.
         * 
         * @param dataLocale
         *            The selected data locale.
         */
        public void setDataLocale(DataLocale dataLocale)
        {
            // The shown locale is dropped from the known list; this relies on DataLocale equality,
            // and removing an absent locale changes nothing.
            _locales.remove(dataLocale);

            // dataLocale must be non-null here, as must its Locale.
            Locale locale = dataLocale.getLocale();
            String primaryLocaleId;
            String alternateLocaleId;

            primaryLocaleId = locale.getDisplayLanguage();
            alternateLocaleId = locale.getLanguage();
            _language.setText(transform(primaryLocaleId, alternateLocaleId));

            // For a language-only locale such as "fr", getCountry is empty and transform leaves
            // the country field blank.
            primaryLocaleId = locale.getDisplayCountry();
            alternateLocaleId = locale.getCountry();
            _country.setText(transform(primaryLocaleId, alternateLocaleId));
        }
    }
}
