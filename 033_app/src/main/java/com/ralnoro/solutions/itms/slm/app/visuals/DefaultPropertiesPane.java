/*
 * Properties dialog content for a single entity, built as a tabbed pane holding a general tab. The
 * constructor builds the tabs at once, and onClose saves the entity through an ITMSESBO chosen by
 * the entity's TYPE attribute and the environment's connection, but only if the dialog was not
 * cancelled and an entity is present.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.PanelInterfaceTabbedPane;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;

public class DefaultPropertiesPane extends PanelInterfaceTabbedPane
{
    private App _app;
    private Entity _obj;
    private GeneralPane _generalPane;
    
    public DefaultPropertiesPane(App app)
    {
        this(app, null);
    }

    public DefaultPropertiesPane(App myApp, Entity myEntity)
    {
        _app = myApp;
        _obj = myEntity;
        createGUI();
    }
    public App getApp()
    {
        return _app;
    }

    public Entity getSelectedObject()
    {
        return _obj;
    }
    public void createGUI()
    {
        setDialogTitle(RB.getString("DefaultPropertiesPane.title.txt")); //$NON-NLS-1$
        // getGeneralPane creates the general pane on first use and returns the same instance
        // afterwards, so each call refers to the one tab.
        super.addPanel(-1, this.getGeneralPane());      // tab 0
    }
    
    public void onClose()
    {
        if (!wasCancelled() && _obj != null)
        {
            try
            {
                // The persistence object is picked by the entity's TYPE value, read as a String,
                // and uses the application environment's current connection.
                ITMSESBO esbo = ITMSESBO.factory((String) _obj.getAttribute("TYPE"), _app.getEnvironment().getConnection());
                esbo.save(_obj);
            }
            catch (SLMMidTierException e)
            {
            }
        }
    }
    
    protected GeneralPane getGeneralPane()
    {
        if (_generalPane == null)
        {
            // The pane is built for the entity passed to the constructor, which can be null when
            // the one-argument constructor was used.
            _generalPane = new GeneralPane(getSelectedObject());
            _generalPane.setTabTitle(getDefaultGeneralPaneTabTitle());
        }
        return _generalPane;
    }

    protected String getDefaultGeneralPaneTabTitle()
    {
        return RB.getString("GeneralPane.title.txt");
    }
}
