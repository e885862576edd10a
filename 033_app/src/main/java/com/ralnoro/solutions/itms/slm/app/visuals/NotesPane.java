package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.itms.slm.app.App;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;

/**
 * This class contains panels for maintaining Notes/URL information
 */
public class NotesPane extends AbstractPanel
{

    private App     _app    = null;

    private Entity  _entity = null;

    private NotesPanel  _notesPanel = null;

    protected URLPanel     _urlPanel = null;

    private String _entityName;

    /**
     * Creates the notes pane for the given entity.
     *
     * @param app
     *            the parent app
     * @param en
     *            the Entity whose notes and URLs are edited
     */
    public NotesPane ( App app, Entity en )
    {
        super();
        _app = app;
        _entity = en;
        // The name is captured once here; later edits to the NAME attribute are not reflected by
        // getEntityName.
        _entityName = en.getAttribute( "NAME" ).toString();
        // createGUI calls the overridable add methods, so subclass overrides run before subclass
        // fields are initialised.
        createGUI();
    }

    public void onApply()
    {
    }

    /**
     * Returns the app
     *
     * @return the _app
     */
    public App getApp ()
    {
        return _app;
    }

    /**
     * Return the _entity
     *
     * @return the _entity
     */
    public Entity getEntity ()
    {
        return _entity;
    }

    /**
     * Returns the entity name.
     *
     * @return the main entity name.
     */
    public String getEntityName ()
    {
        return _entityName;
    }

    /**
     * Order matters: notes first, a 15-pixel gap, then URLs, with glue at the bottom taking any
     * extra height.
     */
    public void createGUI ()
    {
        JComponent container = getPanel();

        // make the layout
        container.setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );

        // add the swing stuff
        addNotesPanel( container );
        container.add( Box.createRigidArea( new Dimension( 0, 15 ) ) );

        addURLPanel( container );
        container.add( Box.createGlue() );
    }

    protected void addNotesPanel( JComponent container )
    {
        // get the notes panel
        _notesPanel = new NotesPanel( getApp(), getEntity() );
        _notesPanel.setAlignmentX( JComponent.LEFT_ALIGNMENT );
        container.add( _notesPanel );
    }

    protected void addURLPanel (JComponent container )
    {
        // create the URL panel
        _urlPanel = new URLPanel( getApp(), getEntity() );
        _urlPanel.setAlignmentX( JComponent.LEFT_ALIGNMENT );
        container.add( _urlPanel );
    }

    /**
     * Determines if the contents of the notes/url panel changed
     *
     * @return true if it changed
     */
    public boolean contentsChanged()
    {
        // Short-circuits, so the URL panel is not asked once the notes have changed.
        boolean changed =
               _notesPanel.contentsChanged()
            || _urlPanel.contentsChanged();

        return changed;
    }


    /**
     * This method is used to call the individual save routine on notes/URL
     * panel. Note, we do no validation stuff.
     */
    public void saveAttributes()
    {
        // Both panels are written without validation; failures are handled inside each panel.
        _notesPanel.saveAttributes();
        _urlPanel.saveAttributes();
    }

    public void save ()
    {
        _notesPanel.save();
        _urlPanel.save();
    }

} // end NotesPane class
