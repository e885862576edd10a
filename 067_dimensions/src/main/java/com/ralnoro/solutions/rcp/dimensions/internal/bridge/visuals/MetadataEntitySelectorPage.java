/*
 * A wizard page that collects entities through a MetadataEntitySelectorPane. init builds the pane
 * with the page's columns and the subclass's selector producer. It then keeps the pane's validity
 * in step with getSelectedEntitiesValid whenever the list of chosen entities changes. Subclasses
 * may override getColumns and getSelectedEntitiesValid to change the table and the rule for going
 * on.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.util.ColumnInfoTableModel;
import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.app.visuals.wizards.Wizard;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MetadataColumns;
import com.ralnoro.storage.olap.MetadataEntityInterface;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

/**
 * A wizard page whose worker panel is a list of chosen entities ({@link MetadataEntitySelectorPane}):
 * its Add button shows the selector that {@link #getSelectorProducer()} makes. Next is enabled while
 * the chosen entities are valid ({@link #getSelectedEntitiesValid()}).
 */
public abstract class MetadataEntitySelectorPage extends MessageSupportWorkerPage2
{
    /**
     * Null until init runs; until then getSelectedEntities returns null.
     */
    private MetadataEntitySelectorPane _entitiesPane;

    public MetadataEntitySelectorPage(Wizard wizard, String title, String purpose)
    {
        super(wizard, title, purpose);
    }

    /** Builds the page; subclasses call it once the fields their producer and columns use are set. */
    protected void init()
    {
        _entitiesPane = new MetadataEntitySelectorPane(false);
        _entitiesPane.getEntitiesPane().setTableModel(new ColumnInfoTableModel(getColumns()), true);
        _entitiesPane.setAddSelector(getSelectorProducer());
        // Validity is recomputed on every change to the chosen entities, so an override of
        // getSelectedEntitiesValid decides when the pane is valid.
        _entitiesPane.addPropertyChangeListener(MetadataEntitySelectorPane.ENTITIES_PROPERTY, new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event)
            {
                _entitiesPane.setContentsValid(getSelectedEntitiesValid());
            }
        });
        // Starts invalid; the listener corrects this only on the first change of the chosen
        // entities.
        _entitiesPane.setContentsValid(false);
        setPanel(_entitiesPane);
    }

    public final MetadataEntitySelectorPane getEntitiesPane()
    {
        return _entitiesPane;
    }

    /** The columns of the chosen entities' table. */
    protected List getColumns()
    {
        return MetadataColumns.getDefaultColumns();
    }

    /** Makes the selector that the Add button shows. */
    protected abstract MetadataEntitySelectorProducer getSelectorProducer();

    /** Whether the chosen entities let the wizard go on: at least one is chosen. */
    protected boolean getSelectedEntitiesValid()
    {
        MetadataEntityInterface[] entities = getSelectedEntities();
        return entities != null && entities.length > 0;
    }

    /** The chosen entities, or null when there are none. */
    public MetadataEntityInterface[] getSelectedEntities()
    {
        DefaultListModel entities = (_entitiesPane != null) ? _entitiesPane.getEntities() : null;
        // An empty list gives null, not an empty array; getSelectedEntitiesValid treats both as
        // invalid.
        if (entities == null || entities.isEmpty())
            return null;
        return (MetadataEntityInterface[]) entities.toArray(new MetadataEntityInterface[entities.size()]);
    }
}
