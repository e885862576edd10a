package com.ralnoro.solutions.hcm.core.persistence;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.MessageFormat;

/**
 * A generic persistent object other object models can extend.
 * 
 */

public class PersistentObject implements Cloneable, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Flag indicating whether or not the object is persistent (stored in the
	 * database)(not saved in the model).
	 */
	private transient boolean _storedInDb;

	/**
	 * Flag indicating whether or not the object can be accessed.
	 */
	private boolean _bNoAccess = false;

	public PersistentObject() {
		_storedInDb = false;
	}

	/**
	 * Clones a copy of an object just like the current object. Since all
	 * objects are created by a class loader which insures unique instances of
	 * each object Java assumes all objects are unique and does not care about
	 * preventing multiple objects being brought into memory which represent the
	 * same database entry. That is you are free to create a new object on your
	 * own, but you would have the same effect if you clone an existing object
	 * (at least in PersistentObjects). The only difference between a
	 * PersistentObject and its clone is that the clone will not be persistent
	 * (as determined by the isStoredInDb() method) -- it has no corresponding
	 * object stored in the database.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		// super.clone copies fields shallowly; the copy is then marked as not stored while the
		// access flag is kept.
		PersistentObject po = (PersistentObject) super.clone();
		po.setStoredInDb(false);
		po.setNoAccess(_bNoAccess);
		return po;
	}

	/**
	 * Returns the object's persistence.
	 * 
	 * @return boolean Returns TRUE if the object is persistent (retrieved from
	 *         or saved in the database).
	 */
	public boolean isStoredInDb() {
		return _storedInDb;
	}

	/**
	 * Setter for the persistence.
	 * 
	 * @param storedInDb
	 *            the new value for the persistence.
	 */
	public void setStoredInDb(final boolean storedInDb) {
		_storedInDb = storedInDb;
	}

	/**
	 * Sets if the access to the object is allowed.
	 * 
	 * @param bNoAccess
	 *            TRUE if the object cannot be accessed.
	 */
	public final void setNoAccess(final boolean bNoAccess) {
		_bNoAccess = bNoAccess;
	}

	/**
	 * Identifies if the access to the object is allowed.
	 * 
	 * @return boolean TRUE if the object cannot be accessed.
	 */
	public final boolean isAccessDenied() {
		return _bNoAccess;
	}

	/**
	 * Makes a true deep copy of any persistent object. The clone method only
	 * makes a "semi deep" copy of a PersistentObject (i.e. a copy of the
	 * PersistentObject but not its children. This method is safe as long as all
	 * of the children are also serializable.
	 * <p>
	 * This method does not physically create a new entity in the database. A
	 * "store" operation must follow if you want to make an actual copy of it.
	 * 
	 * @return A deep clone of the object.
	 * @throws HCMCoreException
	 */
	protected PersistentObject deepClone() throws HCMCoreException {
		ObjectOutputStream oos = null;
		ObjectInputStream ois = null;
		PersistentObject ans = null;
		try {
			// Round-tripping through serialization copies the whole object graph; every reachable
			// field must be Serializable or an IOException is raised.
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(bos);
			oos.writeObject(this);
			oos.flush();
			ByteArrayInputStream bin = new ByteArrayInputStream(bos
					.toByteArray());
			ois = new ObjectInputStream(bin);
			ans = (PersistentObject) ois.readObject();
			// Transient fields are lost in the round trip; the stored flag is set to false
			// explicitly anyway.
			ans.setStoredInDb(false); // no longer corresponds to a stored
			// object
			return ans;
		} catch (IOException e) {
			Object[] args = { "PERSISTENT_CLONE_FAILED", e.toString() };
			MessageFormat mf = new MessageFormat("{0} {1}");
			PersistenceLog.error(mf.format(args));
			HCMCoreException hcmCoreEx = new HCMCoreException("IOException @PersistantObject.deepClone()",e);
			throw hcmCoreEx;
		} catch (ClassNotFoundException e) {
			Object[] args = { "PERSISTENT_CLONE_FAILED", e.toString() };
			MessageFormat mf = new MessageFormat("{0} {1}");
			PersistenceLog.error(mf.format(args));
			HCMCoreException hcmCoreEx = new HCMCoreException("ClassNotFoundException @PersistantObject.deepClone()",e);
			throw hcmCoreEx;
		}
		finally
		{
			// A close failure here throws from finally and replaces any exception or return value
			// of the try block.
			try 
			{
				if(null != oos) oos.close();
				if(null != ois) ois.close();
			} 
			catch (IOException e)
			{
				throw new HCMCoreException("IOException @PersistantObject.deepClone()",e);
			}
		}
	}
}
