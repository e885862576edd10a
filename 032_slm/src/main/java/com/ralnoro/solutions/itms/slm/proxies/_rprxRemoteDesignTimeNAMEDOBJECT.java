/*
 * Client-side proxy for the remote NAMEDOBJECT class, tied to a fixed catalog entry and name when
 * it is constructed. Each property accessor passes a string key to the inherited _getValue,
 * _getDoubleValue or _setValue. The key has the form property name, a dot, then a Java type name,
 * so the key string, not the method name, decides which stored value is read or written.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RemoteDesignTimeBaseClient;

public class _rprxRemoteDesignTimeNAMEDOBJECT extends RemoteDesignTimeBaseClient implements NAMEDOBJECTInterface, ComponentInterface
{
	public _rprxRemoteDesignTimeNAMEDOBJECT()
	{
		// The catalog path and the object name are fixed strings, so pointing at a different
		// catalog entry takes a different proxy class.
		_RemoteObject_setCatalog("SLMLIB.SLMENV.NAMEDOBJECT.CLASS");
		_RemoteObject_setName("NAMEDOBJECT");
	}

	public int _RemoteObject_version()
	{
		// The fixed value 12 is the same in every proxy class shown alongside this one, and it is
		// not derived from any property.
		return 12;
	}

	public Object clone() throws CloneNotSupportedException
	{
		// Every clone call fails, so this proxy cannot be copied through Object.clone.
		throw new CloneNotSupportedException();
	}

	public String getName()
	{
		// The cast gives null when the stored value is null, and throws ClassCastException when
		// the value is not a String.
		return (String) _getValue("Name.java.lang.String");
	}

	public HListInterface getParent()
	{
		return (HListInterface) _getValue("Parent.com.sas.collection.hlist.HListInterface");
	}

	public HListInterface load(double arg1)
	{
		return null;
	}

	public void setName(String arg1)
	{
		// This uses the exact key that getName reads, so changing either string on its own would
		// split the property in two.
		_setValue("Name.java.lang.String", arg1);
	}

	public HListInterface list()
	{
		return null;
	}

	public double save()
	{
		return 0.0;
	}

	public double delete()
	{
		return 0.0;
	}

	public HListInterface duplicate()
	{
		return null;
	}

	public double addURL(Object arg1)
	{
		return 0.0;
	}

	public HListInterface getURLs()
	{
		return (HListInterface) _getValue("URLs.com.sas.collection.hlist.HListInterface");
	}

	public double saveValues(double arg1)
	{
		return 0.0;
	}

	// Field from Metadata
	public String getNotes()
	{
		return (String) _getValue("Notes.java.lang.String");
	}

	// Field from Metadata
	public void setNotes(String arg1)
	{
		_setValue("Notes.java.lang.String", arg1);
	}

	// Class Member from Metadata
	public void submitLogEntry(String arg1, String arg2)
	{}

	public double removeURL(Object arg1)
	{
		return 0.0;
	}

	public double clearURLs()
	{
		return 0.0;
	}

	public double loadKeepOpen(double arg1, double arg2)
	{
		return 0.0;
	}

	public void addParent(Object arg1)
	{}

	public void removeParent(Object arg1)
	{}

	public double getID()
	{
		// _getDoubleValue returns a primitive, so unlike the String getters this one cannot return
		// null.
		return _getDoubleValue("ID.double");
	}

	public double refresh()
	{
		return 0.0;
	}

	public double refreshParents()
	{
		return 0.0;
	}

	// Field from Metadata
	public String getModuser()
	{
		// Moduser, DeleteFlag, Created, Modified and Deleted have getters but no setters in this
		// class.
		return (String) _getValue("Moduser.java.lang.String");
	}

	public double saveWithAuditLogFlag(double arg1)
	{
		return 0.0;
	}

	public double forceSave()
	{
		return 0.0;
	}

	// Field from Metadata
	public String getDeleteFlag()
	{
		return (String) _getValue("DeleteFlag.java.lang.String");
	}

	// Field from Metadata
	public String getCreated()
	{
		return (String) _getValue("Created.java.lang.String");
	}

	// Field from Metadata
	public String getModified()
	{
		return (String) _getValue("Modified.java.lang.String");
	}

	// Field from Metadata
	public String getDeleted()
	{
		return (String) _getValue("Deleted.java.lang.String");
	}

	// Field from Metadata
	public String getSasSupplied()
	{
		return (String) _getValue("SasSupplied.java.lang.String");
	}

	// Field from Metadata
	public void setSasSupplied(String arg1)
	{
		_setValue("SasSupplied.java.lang.String", arg1);
	}

	/**
	 * This holds the fully qualified name of a sibling proxy class as a plain string, so the
	 * compiler does not check that the class exists or follows a rename.
	 */
	String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2NAMEDOBJECT";

	String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLNAMEDOBJECT";

	// Field from Metadata
	public double getUpdateCount()
	{
		return _getDoubleValue("UpdateCount.double");
	}

	// Field from Metadata
	public double getMasterId()
	{
		return _getDoubleValue("MasterId.double");
	}

	// Field from Metadata
	public void setMasterId(double arg1)
	{
		// This pairs with getMasterId through the shared key MasterId.double.
		_setValue("MasterId.double", arg1);
	}

	// Additional Imported Fields
	static final long serialVersionUID = 4392522388994828023L;
}
