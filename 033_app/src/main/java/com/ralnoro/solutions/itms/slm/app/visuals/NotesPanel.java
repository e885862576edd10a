package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Panel class that contains the NotesText field.
 */
public class NotesPanel extends javax.swing.JPanel
{
    /**  the Notes text field */
    private JTextArea   _noteText       = null;

    private JScrollPane _scrollpane     = null;

    private App         _app            = null;

    private Entity      _en             = null;

    private String      _oldNotes = null;

    /**
     * Panel class containing information about notes
     * @param app
     *            the parent app
     * @param en
     *            the Entity we want to be manipulating
     */
    public NotesPanel (App app, Entity en )
    {
        super(false);
        _app = app;
        _en = en;
        setLayout( new BoxLayout( this, BoxLayout.Y_AXIS )  );

        // make a JLabel with notes string for it
        String noteL = RB.getString("Notes.label.txt");
        // The stored notes become the baseline for contentsChanged.
        _oldNotes = en.getAttribute("NOTES").toString();
        // make a JTextArea which holds the note text
        _noteText = new JTextArea( _oldNotes, 4, 60  );

        // let the textarea wrap on word boundaries
        _noteText.setLineWrap( true );
        _noteText.setWrapStyleWord( true );
        JLabel noteLabel = Mnemonics.createLabelFor (_noteText, noteL);
        noteLabel.setAlignmentX( JComponent.LEFT_ALIGNMENT );

        // do something so we get the same font as
        // other things
        JTextField dummyText = new JTextField();
        _noteText.setFont( dummyText.getFont() );
        _scrollpane = new JScrollPane( _noteText );
        _scrollpane.setVerticalScrollBarPolicy(
            JScrollPane.VERTICAL_SCROLLBAR_ALWAYS );
        _scrollpane.setPreferredSize( new Dimension( 550,  50  )  );
        _scrollpane.setAlignmentX( JComponent.LEFT_ALIGNMENT );

        // add note panel
        add( noteLabel );
        add( Box.createRigidArea( new Dimension( 0, 5 ) ) );
        add( _scrollpane );
    }

    /**
     * This overload of Component.setSize resizes only the scroll pane's preferred size and leaves
     * the panel's own bounds alone.
     */
    public void setSize( int width, int height )
    {
        Dimension dim = new Dimension( width, height );
        _scrollpane.setPreferredSize( dim );
    }

    public void setWidth( int width )
    {
        // Keeps the viewport height of the text area, which follows from its 4 rows, and changes
        // only the width.
        Dimension dim = this._noteText.getPreferredScrollableViewportSize();
        dim.setSize( width, dim.getHeight() );
        _scrollpane.setPreferredSize( dim );
    }

    /**
     * Save the state of the notes into the entity attributes.
     */
    public void saveAttributes()
    {
        try
        {
            _en.setAttribute("NOTES", _noteText.getText());
        }
        catch (AttributeSetException e)
        {
           LogHandler.log( LogHandler.ERROR, "", e );
        }

       // The baseline is updated even if setting the attribute failed, so a failed save reads as
       // unchanged.
       _oldNotes = this._noteText.getText();
    }

    /**
     * Check to see whether the current contents of the text field has changed
     * against what we think the current contents were
     *
     * @return true, if the current contents differ from original
     */
    public boolean contentsChanged ()
    {
        String _newNotes = this._noteText.getText();
        // Treats two nulls as equal and a null baseline with any text as changed.
        if ( _oldNotes == null)
        {
            if ( _newNotes == null )
            {
                return false;
            }
            else
            {
                return true;
            }
        }
        if ( _oldNotes.equals( _newNotes) )
        {
            return false;
        }
        return true;
    }


    /**
     * Designed to save any cached values in this component to the backend.
     */
    public void save()
    {
    }

} // End class NotesPanel
