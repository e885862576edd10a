package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;

import javax.swing.JComponent;

/**
 * This class contains panels for maintaining Notes/Outage information
 */
public class NotesOutagePane extends NotesPane
{

    public NotesOutagePane ( App app, Entity en )
    {
        super(app, en);
    }

    /**
     * Replaces the plain URL panel with the outage variant; _urlPanel must still be assigned, as
     * the parent's change and save calls use it.
     */
    protected void addURLPanel (JComponent container )
    {
        // create the outages URL panel
        _urlPanel = new URLOutagesPanel( getApp(), getEntity() );
        _urlPanel.setAlignmentX( JComponent.LEFT_ALIGNMENT );
        container.add( _urlPanel );
    }

} // end NotesOutagePane class
