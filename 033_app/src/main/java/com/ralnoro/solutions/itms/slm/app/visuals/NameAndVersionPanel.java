package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.EventHandler;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.util.LimitedStyledDocument;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Dimension;
import java.text.MessageFormat;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Name and version panel allows entry/edit of both name and version.
 */

public class NameAndVersionPanel extends javax.swing.JPanel
{

    private App             _app    = null;

    private Entity          _en     = null;

    static final int DEFAULT_MAX_CHARACTERS_FOR_NAME    = 40;

    static final int MAX_CHARACTERS_FOR_VERSION         = 8;

    private JTextField _nameText       = null;
    private JTextField _versionText    = null;

    private String     _name           = null;
    private String     _oldName        = null;

    private String     _version        = null;
    private String     _oldVersion     = null;

    private String     _entType        = null;

    /**
     * @param app
     *            the parent app
     * @param en
     *            the Entity containing the entries to use/edit
     */
    public NameAndVersionPanel (App app, Entity en )
    {
        // Delegates with a name limit of 40 characters; the version limit is fixed at 8
        // regardless.
        this(app, en, DEFAULT_MAX_CHARACTERS_FOR_NAME);
    }

    /**
     * @param app
     *            the parent app
     * @param en
     *            the Entity containing the entries to use/edit
     * @param nameLength
     *            the maximum characters for the name field
     */
    public NameAndVersionPanel (App app, Entity en, int nameLength )
    {
        super(false);
        _app = app;
        _en  = en;

        // The upper-cased entity type is used both as a resource key prefix and in the AGREEMENT
        // check in isContentsValid, so it must be set before either runs.
        _entType = en.getAttribute("TYPE").toString().toUpperCase();
        String nameLabelText = RB.getString(_entType + ".nameLabel.txt");

        setLayout( new BoxLayout(this, BoxLayout.X_AXIS) );
        setAlignmentX(0.0f);

        JPanel namePanel = new JPanel();
        namePanel.setLayout( new AutoSizingGridLayout( 2, 1, 5, 5 ) );

        LimitedStyledDocument lsd = new LimitedStyledDocument(nameLength);
        // The name is trimmed on load so that contentsChanged, which compares trimmed text, does
        // not report a change for surrounding blanks alone.
        _name = _en.getAttribute("NAME").toString().trim();
        _oldName = _name;
        _nameText = new javax.swing.JTextField(lsd, _name, 50);
        JLabel nameLabel = Mnemonics.createLabelFor (_nameText, nameLabelText);

        // Every edit of the name text, including attribute-only changes, publishes the current
        // untrimmed text together with the entity to listeners of this event.
        _nameText.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent de) {
                EventHandler.fireEvent("NameAndVersionPanel.NameText.Changed",
                        new Object[] { _en, getName() });
            }
            public void removeUpdate(DocumentEvent de) {
                EventHandler.fireEvent("NameAndVersionPanel.NameText.Changed",
                        new Object[] { _en, getName() });
            }
            public void changedUpdate(DocumentEvent de) {
                EventHandler.fireEvent("NameAndVersionPanel.NameText.Changed",
                        new Object[] { _en, getName() });
            }
        });

        namePanel.add( nameLabel );
        namePanel.add( _nameText );
        Runnable doRequestFocus = new Runnable ()
        {
            public void run ()
            {
                _nameText.requestFocusInWindow();
            }
        };
        // Focus is requested later on the event thread because the field is not yet displayable
        // while the constructor runs.
        SwingUtilities.invokeLater( doRequestFocus );

        JPanel versionPanel = new JPanel();
        versionPanel.setLayout( new AutoSizingGridLayout( 2, 1, 5, 5 ) );

        String item = RB.getString("Version.label.txt");
        LimitedStyledDocument lsdv = new LimitedStyledDocument(MAX_CHARACTERS_FOR_VERSION);
        // Unlike the name, the version is not trimmed on load, yet contentsChanged compares
        // trimmed text against it, so a stored version with blanks reads as changed.
        _version = _en.getAttribute("VERSION").toString();
        _oldVersion = _version;
        _versionText = new javax.swing.JTextField(lsdv, _version, 12);
        JLabel versionLabel = Mnemonics.createLabelFor (_versionText, item);
        versionPanel.add( versionLabel );
        versionPanel.add( _versionText );

        add( namePanel );
        add( Box.createRigidArea (new Dimension (15, 0)) );
        add( versionPanel );
    }

    /**
     * Retrieve the name from the UI
     */
    public String getName()
    {
        // Overrides Component.getName, so any caller asking for the component name receives the
        // field text instead.
        return _nameText.getText();
    }


    /**
     * Get the version number
     *
     * @return the version String as entered in the TextField
     */
    public String getVersionNumber ()
    {
        return _versionText.getText();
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

            // An AGREEMENT entity is shown to the user by the SLA resource text; every other type
            // uses its own type key.
            if (_entType.equalsIgnoreCase( "AGREEMENT")) {
                args[0] = RB.getString( "SLA.txt" );
            } else {
                args[0] = RB.getString( _entType + ".txt" );
            }

            String msgTitle = RB.getString("MessageDialog.common.EnterValue.txt");

            String msgPattern = RB.getString(
                    "MessageDialog.InvalidName.message.txt");

            // The single argument fills placeholder {0} of the message pattern with the entity
            // type text.
            String msg = MessageFormat.format(msgPattern, args);

            MessageDialog.showInfoDialog(
                    _app,
                    Util.getParentFrame( this ),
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
     * Determines if the value in this panel has changed
     *
     * @return true if the value has changed
     */
    public boolean contentsChanged()
    {
        boolean changed = false;
        // The version is compared only when the name is unchanged, since either difference alone
        // is enough.
        if (!_nameText.getText().trim().equals( _oldName ) )
        {
            changed = true;
        }
        else if (!_versionText.getText().trim().equals( _oldVersion ))
        {
            changed = true;
        }

        return changed;
    }


    /**
     * Saves the contents to the input entity attributes.
     */
    public void saveAttributes()
    {
//      local to store \"
        String dQuoteString = "\"";
//      local to store \'
        String sQuoteString = "'";

        char doubleQuote = dQuoteString.charAt(0);
        char singleQuote = sQuoteString.charAt(0);

        // The baseline is updated before writing, so after a save contentsChanged returns false
        // even if setAttribute failed.
        _oldName = _nameText.getText().trim();
        _oldVersion = _versionText.getText();
        // replace " with '
        String name = _oldName.replace(doubleQuote, singleQuote);

        try
        {
            _en.setAttribute("NAME", name);
            _en.setAttribute("VERSION", _oldVersion);
        }
        catch (AttributeSetException e)
        {
            // A failed set is only logged; the user gets no message and the panel state is not
            // rolled back.
            LogHandler.log( LogHandler.ERROR, "", e );
        }
    }

    /**
     * Designed to save any cached values in this component to the backend.
     */
    public void save()
    {
    }

} // End NameAndVersionPanel class.
