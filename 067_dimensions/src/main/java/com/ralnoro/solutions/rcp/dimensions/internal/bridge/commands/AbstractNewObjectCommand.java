package com.ralnoro.solutions.rcp.dimensions.internal.bridge.commands;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.lock.client.LockStatus;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinanceApp;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.LockDetailsPane;
import com.ralnoro.storage.olap.OLAPException;

/**
 * Command that creates a new object. Subclasses implement onCreate.
 * <br><br>
 * Once the object is committed, you can retrieve the newly created object
 * by using the getNewObject method.
 */
public abstract class AbstractNewObjectCommand extends AbstractEditObjectCommand 
{
    /* The committed object stored in class scope. */
    private Object _newObject;

    /**
     * Default constructor. Sets the visual type to 3.
     */
    public AbstractNewObjectCommand() 
    {
        // Visual type 3 replaces the 1 set by the superclass constructor, which runs first.
        setVisualType(3);
    }

    /**
     * Constructor that allows passing the context to this command. This
     * method also sets the visual type to 3.
     * @param context The non-null context for this AbstractEditObjectCommand.
     */
    public AbstractNewObjectCommand(final Object context) 
    {
        super(context);
        setVisualType(3);
    }

    /**
     * The return value from this method is of the type the subclass
     * implementation creates.
     * @return Returns the new object just created.
     */
    public final Object getNewObject() 
    {
        return _newObject;
    }

    /**
     * Captures the returned object from onCreate so it is available
     * through getNewObject.
     * @see AbstractEditObjectCommand#onCommit()
     */
    @Override
    protected final Object onCommit()
            throws OLAPException, SASSolutionsException 
    {
        // The result is stored before it is returned so getNewObject returns it after the commit;
        // it stays null until then.
        _newObject = onCreate();
        return _newObject;
    }

    /**
     * This is intended to be sub-classed to create the new object.
     * It is used in place of onCommit.
     * @throws OLAPException
     * @throws SASSolutionsException
     */
    protected abstract Object onCreate() 
    		throws SASSolutionsException, OLAPException;
    
    /**
     * Shows the warning that the lock could not be obtained for
     * the new object.
     * @return Returns <code>false</code> always.
     * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.LockDetailsPane#showLockWarning
     */
    @Override
    protected boolean showUnableToLockWarning(final Object objectToLock, 
    		final LockStatus lockStatus) 
    {
        final String msg = Resources.getMsgNewUnableToObtainLockTxt();
        // The user's answer is ignored and false is always returned, so any lock problem stops the
        // command in onLock.
        LockDetailsPane.showLockWarning(FinanceApp.getInstance().getCurrentWindow(), msg, null, lockStatus, false);
        return false;
    }

    /**
     * Override this method to return <code>null</code>. There is no locking
     * context for New Object operations.
     * @throws SASSolutionsException
     * @throws OLAPException
     */
    @Override
    protected Object getLockContext()
            throws SASSolutionsException, OLAPException 
    {
        // The lock warning therefore gets a null object to lock, since a new object has nothing to
        // lock yet.
        return null;
    }
}
