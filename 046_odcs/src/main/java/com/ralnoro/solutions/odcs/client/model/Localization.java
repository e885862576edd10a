package com.ralnoro.solutions.odcs.client.model;

import java.io.Serializable;

/**
 * A localization record specifies the string properties of a dimension 
 * or hierarchy's locale specific data.
 */
public class Localization implements Serializable
{
	/** <code>desc</code> property. */
	private String desc;
	
	/** <code>localeId</code> property. */
	private LocaleID localeId;
	
	/** <code>name</code> property. */
	private String name;
	
	/** <code>revision</code> property. */
	private int revision;

	/**
	 * Default constructor.
	 */
	public Localization()
	{
		super();
	}


	/**
	 * Construct an instance with the specified property values.
	 * 
	 * @param revision The revision number.
	 * @param localeId The unique id of the locale to which this
	 * 	localization record corresponds.
	 * @param name The name.
	 * @param desc The description. 
	 */
	public Localization(final LocaleID localeId, final int revision, 
									final String name, final String desc )
	{
		super();
		this.revision = revision;
		this.localeId = localeId;
		this.name = name;
		this.desc = desc;
	}
	
	/**
	 * Construct an instance with the specified property values.
	 * 
	 * @param localeId The unique id of the locale to which this
	 * 	localization record corresponds.
	 * @param name The name.
	 * @param desc The description. 
	 */
	public Localization(final LocaleID localeId, final String name, final String desc )
	{
		// The revision defaults to 0.
		this(localeId, 0, name, desc );
	}


	/**
	 * @return the property's value.
	 */
	public String getDescription()
	{
		return desc;
	}


	/**
	 * @return the property's value.
	 */
	public LocaleID getLocaleId()
	{
		return localeId;
	}


	/**
	 * @return the property's value.
	 */
	public String getName()
	{
		return name;
	}


	/**
	 * @return the property's value.
	 */
	public int getRevision()
	{
		return revision;
	}


	/**
	 * @param desc The parameter's value.
	 */
	public void setDescription(final String desc)
	{
		this.desc = desc;
	}


	/**
	 * @param localeId The parameter's value.
	 */
	public void setLocaleId(final LocaleID localeId)
	{
		this.localeId = localeId;
	}


	/**
	 * @param name The parameter's value.
	 */
	public void setName(final String name)
	{
		this.name = name;
	}


	/**
	 * @param revision The parameter's value.
	 */
	public void setRevision(final int revision)
	{
		this.revision = revision;
	}
}
