/*
 * Describes a library: its name, its source, an optional libref, the raw path as given, the
 * resolved path, and resolved and temporary flags. It also holds a lazily created map of
 * MvAttribute objects keyed by name. copyFrom and the copy constructor carry the key over, so a
 * copy keeps the identity of the original. Callers must tell apart a null attribute list (the map
 * was never created) from an empty one (the map was cleared).
 */
package com.ralnoro.solutions.risk.irm.server.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Libname extends NamedEntity
{
	private String _source;

	// libref, could be null
	private String _libref;
	// raw path to a library, could contain metadata parameters
	private String _rawPath;
	
	// resolved path, does not contain any parameters and contains full path to the library.
	private String _path;
	
	/**
	 * Starts false; setResolved must be called once the path has been resolved.
	 */
	private boolean _resolved;
	private boolean _tempLib;

	// mv attributes of this library, keyed by name
	private Map<String, MvAttribute> _mvAttributes;

	public Libname()
	{
		_resolved = false;
	}

	public Libname(Libname rhs)
	{
		// A null argument leaves every field at its default.
		copyFrom(rhs);
	}

	public void copyFrom(Libname rhs)
	{
		if (rhs == null)
		{
			return;
		}
		super.copyFrom(rhs);
		_rawPath = rhs.getRawPath();
		_path = rhs.getPath();
		_source = rhs.getSource();
		_libref = rhs.getLibref();
		_resolved = rhs.isResolved();
		_tempLib = rhs.isTempLib();
		_mvAttributes = null;
		if (rhs._mvAttributes != null)
		{
			// The map is copied, but the MvAttribute objects are shared with rhs.
			_mvAttributes = new HashMap<String, MvAttribute>(rhs._mvAttributes);
		}
		// The key is copied explicitly so the copy stays identifiable as the same library.
		setKey(rhs.getKey());
	}

	@JsonIgnore
	public MvAttribute addMvAttribute(String name, String value, String dataPath)
	{
		if (name == null)
		{
			return null;
		}
		if (_mvAttributes == null)
		{
			_mvAttributes = new HashMap<String, MvAttribute>();
		}
		if (_mvAttributes.containsKey(name))
		{
			return null;
		}
		MvAttribute attr = new MvAttribute(name, value, dataPath);
		_mvAttributes.put(name, attr);
		return attr;
	}

	@JsonIgnore
	public MvAttribute getMvAttribute(String name)
	{
		if (_mvAttributes == null)
		{
			return null;
		}
		if (!_mvAttributes.containsKey(name))
		{
			return null;
		}
		return _mvAttributes.get(name);
	}

	@JsonIgnore
	public List<MvAttribute> getMvAttributes()
	{
		// Null means no attribute was ever added. After clearMvAttributes this returns an empty
		// snapshot list instead.
		if (_mvAttributes == null)
		{
			return null;
		}
		return new ArrayList<MvAttribute>(_mvAttributes.values());
	}
	@JsonIgnore
	public int getNoMvAttributes()
	{
		if (_mvAttributes == null)
		{
			return 0;
		}
		return _mvAttributes.size();
	}
	public void clearMvAttributes()
	{
		if (_mvAttributes == null)
		{
			return;
		}
		_mvAttributes.clear();
	}
	public String getRawPath()
	{
		return _rawPath;
	}

	public void setRawPath(String value)
	{
		_rawPath = value;
	}

	public String getSource()
	{
		return _source;
	}

	public void setSource(String value)
	{
		_source = value;
	}

	public String getLibref()
	{
		return _libref;
	}

	public void setLibref(String value)
	{
		_libref = value;
	}

	public boolean isLibref()
	{
		// False for both null and the empty string.
		return _libref != null && _libref.length() > 0;
	}
	
	public boolean isResolved()
	{
		return _resolved;
	}

	public void setResolved(boolean value)
	{
		_resolved = value;
	}

	public boolean isTempLib()
	{
		return _tempLib;
	}

	public void setTempLib(boolean value)
	{
		_tempLib = value;
	}
	
	
	public String getPath()
	{
		return _path;
	}

	public void setPath(String value)
	{
		_path = value;
	}

	@Override
	public String toString()
	{
		// For example, name "L", source "S" and path "/p" give "[L:S] /p". Null fields print as
		// "null".
		return "[" + _name + ":" + _source + "] " + _path;
	}
}
