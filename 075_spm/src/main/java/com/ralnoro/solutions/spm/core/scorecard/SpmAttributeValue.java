/*
 * Holds the stored value of one attribute on one element, keeping each database row as an SpmDTO
 * in a map and writing changes through DAOs obtained from the Spm object. The constructor turns
 * the attribute's type into a single flag bit, and every other method branches on that bit to pick
 * the map key and the DAO. Text rows are keyed by culture id, and date, link and email rows by a
 * fixed key. Any other type is keyed by instance id, so it can hold several rows. addDTO caches
 * rows without writing them, so the setters update those rows instead of creating new ones.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.data.DTOCollection;
import com.ralnoro.solutions.spm.core.data.SpmDTO;

import java.io.IOException;
import java.sql.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

public class SpmAttributeValue
{
	/**
	 * Supplies the DAOs used to add, update and remove rows.
	 */
	Spm _spm;
	/**
	 * Its "id" column is written as elementid on every new row.
	 */
	SpmDTO _elementDTO;
	SpmDTO _attributeDTO;
	/**
	 * Cache of rows for this attribute, keyed as chosen in addDTO; the setters keep it in step
	 * with what they write.
	 */
	HashMap _data;
	String _name;
	String _type;
	/**
	 * Holds exactly one of the bits below, set once by the constructor.
	 */
	int _flags;

	/**
	 * Distinct powers of two so each method can test its type with a bitwise and.
	 */
	private final static int TextAttribute = 1;
	private final static int DateAttribute = 2;
	private final static int LinkAttribute = 4;
	private final static int EmailAttribute = 8;
	private final static int TypedAttribute = 16;

	/**
	 * SpmAttributeValue.
	 *
	 * @param spm Spm
	 * @param elementDTO SpmDTO
	 * @param name String
	 * @param attributeDTO SpmDTO
	 */
	SpmAttributeValue(Spm spm, SpmDTO elementDTO, String name, SpmDTO attributeDTO)
	{
		this._spm = spm;
		this._elementDTO = elementDTO;
		this._attributeDTO = attributeDTO;
		this._name = name;
		this._type = this._attributeDTO.getString("typeelementtypeid");
		_flags = 0;
		// An empty type string is treated as text. Any name that is not text, date, link or email
		// (compared case-insensitively) makes a typed attribute whose values are instance ids.
		if (_type.length() == 0)
		{
			_type = "text";
			_flags = TextAttribute;
		}
		else
		{
			if (_type.equalsIgnoreCase("text"))
			{
				_flags = TextAttribute;
			}
			else if (_type.equalsIgnoreCase("date"))
			{
				_flags = DateAttribute;
			}
			else if (_type.equalsIgnoreCase("link"))
			{
				_flags = LinkAttribute;
			}
			else if (_type.equalsIgnoreCase("email"))
			{
				_flags = EmailAttribute;
			}
			else
			{
				_flags = TypedAttribute;
			}
		}
		_data = new HashMap();
	}

	void addDTO(SpmDTO dto)
	{
		// A second row with the same key replaces the first, so at most one date, link or email
		// row is kept, and one text row per culture.
		if ((_flags & TextAttribute) != 0)
		{
			_data.put(dto.getString("cultureid"), dto);
		}
		else if ((_flags & DateAttribute) != 0)
		{
			_data.put("date", dto);
		}
		else if ((_flags & LinkAttribute) != 0)
		{
			_data.put("link", dto);
		}
		else if ((_flags & EmailAttribute) != 0)
		{
			_data.put("email", dto);
		}
		else if ((_flags & TypedAttribute) != 0)
		{
			_data.put(dto.getString("instanceid"), dto);
		}
	}

	/**
	 * setValue.
	 *
	 * @param pValue String
	 * @param cultureId String
	 */
	public void setValue(String pValue, String cultureId) throws ScorecardException
	{
		// cultureId is read only in the text branch. Each branch updates and saves a cached row
		// with setDTO, or creates one through addDTO and caches it. An IOException from either is
		// rethrown as ScorecardException.
		if ((_flags & TextAttribute) != 0)
		{
			SpmDTO dto = (SpmDTO)_data.get(cultureId);
			if (dto == null)
			{
				HashMap cols = new HashMap();
				cols.put("elementid", _elementDTO.getString("id"));
				cols.put("attributeid", _name);
				cols.put("cultureid", cultureId);
				cols.put("value", pValue);
				try
				{
					dto = _spm.getElementattributetextDAO().addDTO(cols);
				}
				catch (IOException e)
				{
					throw new ScorecardException(e.getMessage(), e);
				}
				// Caching the new row makes the next call for the same culture update it rather
				// than add a second row.
				_data.put(cultureId, dto);
			}
			else
			{
				dto.setValue("value", pValue);
				try
				{
					dto.getDAO().setDTO(dto);
				}
				catch (IOException e)
				{
					throw new ScorecardException(e.getMessage(), e);
				}
			}
		}
		else if ((_flags & DateAttribute) != 0)
		{
			SpmDTO dto = (SpmDTO)_data.get("date");
			// Non-blank input must be in yyyy-[m]m-[d]d form. Date.valueOf throws
			// IllegalArgumentException otherwise, and that exception is not wrapped.
			if (pValue != null && pValue.trim().length() != 0)
			{
				Date date = Date.valueOf(pValue);
				if (dto == null)
				{
					HashMap cols = new HashMap();
					cols.put("elementid", _elementDTO.getString("id"));
					cols.put("attributeid", _name);
					cols.put("value", date);
					try
					{
						dto = _spm.getElementattributedateDAO().addDTO(cols);
					}
					catch (IOException e)
					{
						throw new ScorecardException(e.getMessage(), e);
					}
					_data.put("date", dto);
				}
				else
				{
					dto.setValue("value", date);
					try
					{
						dto.getDAO().setDTO(dto);
					}
					catch (IOException e)
					{
						throw new ScorecardException(e.getMessage(), e);
					}
				}
			}
			else
			{
				// Blank or null input still creates a row, with a null value, when none is cached,
				// so a date row exists afterwards either way.
				if (dto == null)
				{
					HashMap cols = new HashMap();
					cols.put("elementid", _elementDTO.getString("id"));
					cols.put("attributeid", _name);
					cols.put("value", null);
					try
					{
						dto = _spm.getElementattributedateDAO().addDTO(cols);
					}
					catch (IOException e)
					{
						throw new ScorecardException(e.getMessage(), e);
					}
					_data.put("date", dto);
				}
				else
				{
					// The cast fixes which setValue overload receives the null.
					dto.setValue("value", (String)null);
					try
					{
						dto.getDAO().setDTO(dto);
					}
					catch (IOException e)
					{
						throw new ScorecardException(e.getMessage(), e);
					}
				}
			}
		}
		else if ((_flags & LinkAttribute) != 0)
		{
			// Link and email rows go through the same DAO and differ only in their cache key.
			SpmDTO dto = (SpmDTO)_data.get("link");
			if (dto == null)
			{
				HashMap cols = new HashMap();
				cols.put("elementid", _elementDTO.getString("id"));
				cols.put("attributeid", _name);
				cols.put("value", pValue);
				try
				{
					dto = _spm.getElementattributelinkemailDAO().addDTO(cols);
				}
				catch (IOException e)
				{
					throw new ScorecardException(e.getMessage(), e);
				}
				_data.put("link", dto);
			}
			else
			{
				dto.setValue("value", pValue);
				try
				{
					dto.getDAO().setDTO(dto);
				}
				catch (IOException e)
				{
					throw new ScorecardException(e.getMessage(), e);
				}
			}
		}
		else if ((_flags & EmailAttribute) != 0)
		{
			SpmDTO dto = (SpmDTO)_data.get("email");
			if (dto == null)
			{
				HashMap cols = new HashMap();
				cols.put("elementid", _elementDTO.getString("id"));
				cols.put("attributeid", _name);
				cols.put("value", pValue);
				try
				{
					dto = _spm.getElementattributelinkemailDAO().addDTO(cols);
				}
				catch (IOException e)
				{
					throw new ScorecardException(e.getMessage(), e);
				}
				_data.put("email", dto);
			}
			else
			{
				dto.setValue("value", pValue);
				try
				{
					dto.getDAO().setDTO(dto);
				}
				catch (IOException e)
				{
					throw new ScorecardException(e.getMessage(), e);
				}
			}
		}
		else if ((_flags & TypedAttribute) != 0)
		{
			// The comma-separated ids become the full stored set. With a, b cached and pValue
			// "b,c", c is created, b is kept and a is deleted. StringTokenizer skips empty tokens,
			// so an empty string deletes every row.
			StringTokenizer st = new StringTokenizer(pValue, ",");
			HashMap map = new HashMap();
			while (st.hasMoreTokens())
			{
				String v = st.nextToken();
				SpmDTO dto = (SpmDTO)_data.get(v);
				if (dto == null)
				{
					HashMap cols = new HashMap();
					cols.put("elementid", _elementDTO.getString("id"));
					cols.put("attributeid", _name);
					cols.put("instanceid", v);
					try
					{
						dto = _spm.getElementattributekeyDAO().addDTO(cols);
					}
					catch (IOException e)
					{
						throw new ScorecardException(e.getMessage(), e);
					}
					_data.put(v, dto);
				}
				if (dto != null)
				{
					map.put(v, dto);
				}
			}
			// remove the instances that are no longer listed
			HashMap tmp = new HashMap();
			// Doomed entries are first copied to tmp, because removing from _data while iterating
			// its entry set would throw ConcurrentModificationException.
			for (Iterator i = _data.entrySet().iterator(); i.hasNext(); )
			{
				Map.Entry entry = (Map.Entry)i.next();
				String key = (String)entry.getKey();
				SpmDTO value = (SpmDTO)entry.getValue();
				if (map.get(key) == null)
				{
					tmp.put(key, value);
				}
			}
			for (Iterator i = tmp.entrySet().iterator(); i.hasNext(); )
			{
				Map.Entry entry = (Map.Entry)i.next();
				String key = (String)entry.getKey();
				SpmDTO value = (SpmDTO)entry.getValue();
				try
				{
					// A failure here stops the loop, so rows deleted earlier in the loop stay
					// deleted while later ones remain.
					_spm.getElementattributekeyDAO().removeDTO(value);
				}
				catch (IOException e)
				{
					throw new ScorecardException(e.getMessage(), e);
				}
				_data.remove(key);
			}
		}
	}

	/**
	 * setValue.
	 *
	 * @param date Date
	 */
	public void setValue(Date date) throws ScorecardException
	{
		// Does nothing for non-date attributes. A null date is stored as a null value.
		if ((_flags & DateAttribute) != 0)
		{
			SpmDTO dto = (SpmDTO)_data.get("date");
			if (dto == null)
			{
				HashMap cols = new HashMap();
				cols.put("elementid", _elementDTO.getString("id"));
				cols.put("attributeid", _name);
				cols.put("value", date);
				try
				{
					dto = _spm.getElementattributedateDAO().addDTO(cols);
				}
				catch (IOException e)
				{
					throw new ScorecardException(e.getMessage(), e);
				}
				_data.put("date", dto);
			}
			else
			{
				dto.setValue("value", date);
				try
				{
					dto.getDAO().setDTO(dto);
				}
				catch (IOException e)
				{
					throw new ScorecardException(e.getMessage(), e);
				}
			}
		}
	}

	/**
	 * addValue.
	 *
	 * @param pInstanceId String
	 * @param cultureId String
	 */
	public void addValue(String pInstanceId, String cultureId) throws ScorecardException
	{
		// Non-typed and single-valued typed attributes go through setValue. For a typed attribute
		// that replaces the whole set with this id, and an id containing commas would be split.
		if ((_flags & TypedAttribute) == 0)
		{
			setValue(pInstanceId, cultureId);
		}
		else if (!_attributeDTO.getBoolean("ismultiple"))
		{
			setValue(pInstanceId, cultureId);
		}
		else
		{
			// In the multi-valued case the id is added without touching other rows. An id already
			// cached is left as it is.
			SpmDTO dto = (SpmDTO)_data.get(pInstanceId);
			if (dto == null)
			{
				HashMap cols = new HashMap();
				cols.put("elementid", _elementDTO.getString("id"));
				cols.put("attributeid", _name);
				cols.put("instanceid", pInstanceId);
				try
				{
					dto = _spm.getElementattributekeyDAO().addDTO(cols);
				}
				catch (IOException e)
				{
					throw new ScorecardException(e.getMessage(), e);
				}
				_data.put(pInstanceId, dto);
			}
		}
	}

	/**
	 * removeValue.
	 *
	 * @param pInstanceId String
	 * @param cultureId String
	 */
	public void removeValue(String pInstanceId, String cultureId) throws ScorecardException
	{
		// Only typed attributes are affected, and cultureId is not read. An id that is not cached
		// is ignored.
		if ((_flags & TypedAttribute) != 0)
		{
			SpmDTO dto = (SpmDTO)_data.get(pInstanceId);
			if (dto != null)
			{
				try
				{
					_spm.getElementattributekeyDAO().removeDTO(dto);
				}
				catch (IOException e)
				{
					throw new ScorecardException(e.getMessage(), e);
				}
				_data.remove(pInstanceId);
			}
		}
	}

	/**
	 * Gets the value of the attribute. The culture id is only used for text attributes;
	 * typed attributes return their instance ids separated by commas.
	 * @return A string representation of the attribute value, or an empty string.
	 */
	public String getValue(String cultureId)
	{
		// Stays empty when no matching row is cached or the stored date is null.
		String proposedValue = "";
		if ((_flags & TextAttribute) != 0)
		{
			SpmDTO dto = (SpmDTO)_data.get(cultureId);
			if (dto != null)
			{
				proposedValue = dto.getString("value");
			}
		}
		else if ((_flags & DateAttribute) != 0)
		{
			SpmDTO dto = (SpmDTO)_data.get("date");
			if (dto != null && dto.getDate("value") != null)
			{
				proposedValue = dto.getDate("value").toString();
			}
		}
		else if ((_flags & LinkAttribute) != 0)
		{
			SpmDTO dto = (SpmDTO)_data.get("link");
			if (dto != null)
			{
				proposedValue = dto.getString("value");
			}
		}
		else if ((_flags & EmailAttribute) != 0)
		{
			SpmDTO dto = (SpmDTO)_data.get("email");
			if (dto != null)
			{
				proposedValue = dto.getString("value");
			}
		}
		else if ((_flags & TypedAttribute) != 0)
		{
			// Ids are joined in HashMap iteration order, which need not match the order they were
			// added.
			for (Iterator i = _data.entrySet().iterator(); i.hasNext(); )
			{
				Map.Entry entry = (Map.Entry)i.next();
				if (proposedValue.length() > 0)
				{
					proposedValue = proposedValue+",";
				}
				proposedValue = proposedValue+entry.getKey();
			}
		}
		return proposedValue;
	}

	public Date getValue(Date dfltValue)
	{
		// The default, or the epoch when the default is null, is returned only for non-date
		// attributes or when no date row is cached.
		Date proposedValue = dfltValue != null ? dfltValue : new Date(0L);
		if ((_flags & DateAttribute) != 0)
		{
			SpmDTO dto = (SpmDTO)_data.get("date");
			if (dto != null)
			{
				// With a cached row, its stored date is returned even if it is null, overriding
				// the default.
				proposedValue = (Date)dto.getDate("value");
			}
		}
		return proposedValue;
	}

	/**
	 * Both branches collect every cached row, whatever the type, in map iteration order.
	 */
	public DTOCollection getValues()
	{
		DTOCollection rv = new DTOCollection();
		if ((_flags & TypedAttribute) != 0)
		{
			for (Iterator i = _data.entrySet().iterator(); i.hasNext(); )
			{
				Map.Entry entry = (Map.Entry)i.next();
				SpmDTO dto = (SpmDTO)entry.getValue();
				rv.add(dto);
			}
		}
		else
		{
			for (Iterator i = _data.entrySet().iterator(); i.hasNext(); )
			{
				Map.Entry entry = (Map.Entry)i.next();
				rv.add((SpmDTO)entry.getValue());
			}
		}
		return rv;
	}

	public String getName()
	{
		return _name;
	}

	/**
	 * Since only one flag bit is set, exactly one of these five type checks returns true.
	 */
	public boolean isTextAttribute()
	{
		if ((_flags & TextAttribute) != 0)
		{
			return true;
		}
		return false;
	}

	public boolean isDateAttribute()
	{
		if ((_flags & DateAttribute) != 0)
		{
			return true;
		}
		return false;
	}

	public boolean isLinkAttribute()
	{
		if ((_flags & LinkAttribute) != 0)
		{
			return true;
		}
		return false;
	}

	public boolean isEmailAttribute()
	{
		if ((_flags & EmailAttribute) != 0)
		{
			return true;
		}
		return false;
	}

	public boolean isTypedAttribute()
	{
		if ((_flags & TypedAttribute) != 0)
		{
			return true;
		}
		return false;
	}
}
