package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.util.LimitedStyledDocument;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.text.MessageFormat;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Panel which contains a field for name of objects. The cached name value
 * (_name) is the last value written through saveAttributes.
 */

public class NamePanel extends javax.swing.JPanel
{

    private App             _app    = null;

    private Entity          _en     = null;

    private JTextField      _nameText   = null;

    private String          _entType    = null;

    private String          _oldName    = null;

    private String          _name       = null;

    static final int DEFAULT_MAX_CHARACTERS_FOR_NAME    = 40;


    /**
     * @param app
     *            the parent app
     * @param en
     *            the Entity containing the entries to use/edit
     */
    public NamePanel (App app, Entity en )
    {
        // The label argument is passed on but never used; the label text comes from the entity
        // type.
        this(app, en, RB.getString("Name.label.txt"));
    }


    /**
     * @param app
     *            the parent app
     * @param en
     *            the Entity containing the entries to use/edit
     * @param nameLength
     *            the maximum characters for the name field
     */
    public NamePanel (App app, Entity en, int nameLength )
    {
        this(app, en, RB.getString("Name.label.txt"), nameLength);
    }


    /**
     * Creates the panel with a name length of
     * {@link #DEFAULT_MAX_CHARACTERS_FOR_NAME}
     *
     * @param app
     *            the parent app
     * @param en
     *            the Entity containing the entries to use/edit
     * @param label
     *            unused; the label text comes from the entity type
     */
    public NamePanel (App app, Entity en, String label )
    {
        this(app, en, label, DEFAULT_MAX_CHARACTERS_FOR_NAME);
    }

    /**
     * Creates the panel, given a string and length
     *
     * @param app
     *            the parent app
     * @param en
     *            the Entity containing the entries to use/edit
     * @param label
     *            unused; the label text comes from the entity type
     * @param nameLength
     *            the maximum characters for the name field
     */
    public NamePanel (App app, Entity en, String label, int nameLength )
    {
        _app = app;
        _en = en;
        _entType = en.getAttribute("TYPE").toString().toUpperCase();
        // The resource key is built from the upper-cased TYPE, for example CUSTOMER.nameLabel.txt.
        String nameLabelText =  RB.getString(_entType + ".nameLabel.txt");

        setLayout( new BoxLayout(this, BoxLayout.Y_AXIS) );
        setAlignmentX(0.0f);

        LimitedStyledDocument lsd = new LimitedStyledDocument(nameLength);
        String nameAttr = en.getAttribute("NAME").toString().trim();
        _nameText = new javax.swing.JTextField(lsd, nameAttr, 50);
        // The baseline holds the trimmed stored name, matching what saveAttributes would write for
        // unchanged text.
        _oldName = nameAttr;
        JLabel nameLabel = Mnemonics.createLabelFor (_nameText, nameLabelText);


        JPanel aPanel = new JPanel();
        aPanel.setLayout( new AutoSizingGridLayout( 2, 1, 5, 5 ) );
        aPanel.setAlignmentX(0.0f);
        aPanel.add( nameLabel );
        aPanel.add( _nameText );
        Runnable doRequestFocus = new Runnable ()
        {
            public void run ()
            {
                _nameText.requestFocusInWindow();
            }
        };
        SwingUtilities.invokeLater( doRequestFocus );
        add( aPanel );
    }

    /**
     * Retrieve the name from the UI
     */
    public String getName()
    {
        // Overrides Component.getName with the live field text.
        return _nameText.getText();
    }

    /**
     * Compares the field text, normalised as saveAttributes would write it, with the baseline.
     */
    public boolean contentsChanged ()
    {
        boolean changed = false;
        String current = _nameText.getText().trim().replace( '"', '\'' );
        if (!current.equals( _oldName))
        {
            changed = true;
        }
        return changed;
    }

    /**
     * Determine if the GUI field which contains the name is valid (non length
     * 0)
     *
     * @return true if the name string is not zero length
     */
    public boolean isContentsValid()
    {
        // valid if the name is of non 0 length
        boolean isValid = false;
        String name = _nameText.getText().trim();
        if ( 0 == name.length() )
        {
            isValid=false;
            Object[] args = new Object[1];

            // All folder types share one generic folder word in the message instead of a per-type
            // text.
            if (_entType.equalsIgnoreCase( "AGREEMENTFOLDER")
                || _entType.equalsIgnoreCase( "COMPONENTFOLDER")
                || _entType.equalsIgnoreCase( "CONTACTFOLDER")
                || _entType.equalsIgnoreCase( "CONTRACTFOLDER")
                || _entType.equalsIgnoreCase( "CUSTOMERFOLDER")
                || _entType.equalsIgnoreCase( "RANGESETFOLDER")
                || _entType.equalsIgnoreCase( "SERVICEFOLDER"))
            {
                args[0] = RB.getString("MessageDialog.Folder.txt");
            }
            else if (_entType.equalsIgnoreCase( "AGREEMENT"))
            {
                args[0] = RB.getString("SLA.txt");
            }
            else
            {
                args[0] = RB.getString(_entType + ".txt");
            }

            String msgTitle = RB.getString("MessageDialog.common.EnterValue.txt");

            String msgPattern = RB.getString(
                "MessageDialog.InvalidName.message.txt");

            String msg = MessageFormat.format(msgPattern, args);

            // A null parent frame lets the dialog position itself independently of this panel.
            MessageDialog.showInfoDialog(
                _app,
                null,
                msg,
                msgTitle);
        }
        else
        {
            isValid = true;
        }

        return isValid;
    }

    /**
     * Enable or disable the edit ability on this entity
     *
     * @param flag  true indicates editability
     */
    public void setEditable (boolean flag)
    {
        this._nameText.setEditable( flag );
    }
    /**
     * Save the contents of the UI into the entity attributes.
     */
    public void saveAttributes()
    {
        // A read-only field is never written back, so _name keeps its previous value.
        if (_nameText.isEditable())
        {
            // local to store "
            String dQuoteString = "\"";
            // local to store '
            String sQuoteString = "'";

            char doubleQuote = dQuoteString.charAt(0);
            char singleQuote = sQuoteString.charAt(0);

            String nameBefore = _nameText.getText().trim();
            // replace " with '
            _name = nameBefore.replace( doubleQuote, singleQuote );

            try
            {
                _en.setAttribute( "NAME", _name );
            }
            catch (AttributeSetException e)
            {
                LogHandler.log( LogHandler.ERROR, "", e );
            }
        }
    }

    public void save ()
    {
        // Makes the last written name the new baseline, so contentsChanged returns false until the
        // field text is edited.
        if (_name != null)
        {
            _oldName = _name;
        }
    }


} // End NamePanel class.
