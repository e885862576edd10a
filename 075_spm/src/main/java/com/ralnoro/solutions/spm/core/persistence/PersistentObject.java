/*
 * Base for persistent entities that tracks two flags: whether the object came from the database
 * and whether the current user is denied access. It also offers shallow and serialization-based
 * copies. Both copies come back with isStoredInDb false, while the access flag travels with either
 * copy.
 */
package com.ralnoro.solutions.spm.core.persistence;

import com.ralnoro.solutions.spm.core.i18n.SpmMessages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.MessageFormat;

/**
 * Common base class for persistent entities
 *
 * Assume objects will be cloned for static DB interactions
 * Assume objects will be serialized for dynamic (user) requests
 */
public class PersistentObject implements Cloneable, Serializable {
	
	/**
	 * Transient, so it is not serialized and reads back false after deserialization.
	 */
	private transient boolean storedInDb;
	private boolean _bNoAccess = false;


	public PersistentObject() {
		this.storedInDb = false;
	}
	
	protected Object clone() throws CloneNotSupportedException {
		// Object.clone copies every field shallowly; the class implements Cloneable, so the call
		// does not throw here.
		PersistentObject po = (PersistentObject) super.clone();
		
		po.setStoredInDb(false);
		po.setNoAccess(_bNoAccess);
		
		return po; 		
	}
	
	public boolean isStoredInDb() {
		return storedInDb;
	}

    public void setStoredInDb(boolean storedInDb) {
		this.storedInDb = storedInDb;
	}
    
    public void setBirthId() {}
    
    public final void setNoAccess(boolean bNoAccess) {
		_bNoAccess = bNoAccess;
	}
    
    /** Indicates whether the current user has access to the object */
    public final boolean isAccessDenied() {
    	return _bNoAccess;
    }
    
    protected PersistentObject deepClone() throws Exception {

	ObjectOutputStream oos = null;
	ObjectInputStream ois = null;
	PersistentObject ans = null;
	
    try
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        oos = new ObjectOutputStream(bos);
        // Every object reachable from this one must be Serializable; otherwise writeObject throws,
        // and the catch block logs and rethrows.
        oos.writeObject(this);
        oos.flush();
        ByteArrayInputStream bin = new ByteArrayInputStream(bos.toByteArray());
        ois = new ObjectInputStream(bin);
        ans = (PersistentObject)ois.readObject();
        ans.setStoredInDb(false);
        return ans;
        
    }
    catch (Exception e)
    {
    	Object[] args = { SpmMessages.getString("PersistentObject.PERSISTENT_CLONE_FAILED.txt"), e.toString() }; //$NON-NLS-1$
        MessageFormat mf = new MessageFormat("{0} {1}"); //$NON-NLS-1$
        PersistenceLog.error(mf.format(args));
        throw e;
    }
    finally
    {
    	// Both streams are closed on success and on failure; ois stays null if the failure came
    	// before it was made.
    	if (null != oos)
    		oos.close();
    	
    	if (null != ois)
        	ois.close();
    }
	}

}
