package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.storage.olap.OLAPException;

import java.awt.Dimension;

import org.apache.log4j.Logger;

/**
 * A simple implementation of {@link MetadataEntitySelectorProducer}.
 */
public class DefaultMetadataEntitySelectorProducer
    implements MetadataEntitySelectorProducer
{
    /**
     * Used unless a subclass overrides getSelectorPreferredSize.
     */
    private static Dimension DEFAULT_PREFERRED_SIZE = new Dimension(500, 400);

    //
    //  Private fields
    //
    private MetadataEntitySelector _selector;
    /**
     * Must be set before the first getMetadataEntitySelector call, or initialization fails on a
     * null model.
     */
    private MetadataEntitySelectorModel _model;

    /**
     * Returns the {@link MetadataEntitySelectorModel} to be set into <code>this</code> producer's
     * {@link MetadataEntitySelector}.
     *
     * @return The {@link MetadataEntitySelectorModel} to be set into <code>this</code> producer's
     *         {@link MetadataEntitySelector}, or <code>null</code> if no such model has been set.
     */
    public final MetadataEntitySelectorModel getSelectorModel()
    {
        return _model;
    }


    /**
     * Sets the {@link MetadataEntitySelectorModel} to be used by this producers
     * {@link MetadataEntitySelector} control.
     *
     * @param newValue The {@link MetadataEntitySelectorModel} to set.
     */
    public void setSelectorModel(MetadataEntitySelectorModel newValue)
    {
        // Setting a model drops any cached selector, so the next request builds one against the
        // new model.
        _model = newValue;
        resetSelector();
    }


    /**
     * Returns the preferred size of this producer's selector control.  The default implementation
     * returns the static {@link #DEFAULT_PREFERRED_SIZE}, and clients may set another by
     * overriding this method in a subclass.
     *
     * @return The preferred size of this producer's selector control.
     */
    protected Dimension getSelectorPreferredSize()
    {
        // A shared static instance; callers should not change it.
        return DEFAULT_PREFERRED_SIZE;
    }


    /**
     * Resets this producer's {@link MetadataEntitySelector} reference, forcing
     * the next call to {@link #getMetadataEntitySelector()} to create a new
     * instance of the {@link MetadataEntitySelector}.
     */
    public void resetSelector()
    {
        // The old selector is not detached; only the reference is dropped.
        _selector = null;
    }


    /**
     * Returns the {@link MetadataEntitySelector} produced by this producer,
     * creating such a control if needed.
     *
     * @return A {@link MetadataEntitySelectorInterface} that will be presented in the containing
     * {@link MetadataEntitySelectorPage}'s {@link MetadataEntitySelectorPane}.
     */
    public final MetadataEntitySelectorInterface getMetadataEntitySelector()
    {
        // Built once and cached until resetSelector or setSelectorModel clears it.
        if (_selector == null) {
            _selector = createSelector();
            // If initialization fails the selector is still cached, without a model.
            initializeSelector(_selector);
        }

        return _selector;
    }


    /**
     * Returns a newly allocated {@link MetadataEntitySelector} that will be shown in the entity selector pane.
     *
     * @return A newly allocated {@link MetadataEntitySelector} that will be shown
     *         in the entity selector pane.
     */
    protected MetadataEntitySelector createSelector()
    {
        return new MetadataEntitySelector();
    }


    /**
     * Called to initialize a newly created empty {@link MetadataEntitySelector} instance.
     *
     * @param selector The selector we will initialize
     */
    protected void initializeSelector(MetadataEntitySelector selector)
    {
        MetadataEntitySelectorModel model = getSelectorModel();
        try {
            // Initialized before being installed, so the selector never sees a half-loaded model.
            model.initialize();
        }
        catch (OLAPException ex) {
            Logger.getLogger(getClass()).error(ex.getMessage(), ex);
            // On failure the error is logged and the model is left out, leaving the selector empty
            // rather than throwing.
            return;
        }

        // install its main tree model
        selector.setModel(model);

    }
}
