/*
 * Base for transfer objects that carry a revision number. The copy constructor takes the revision
 * from another instance, and equality depends on the revision alone. equals(Object) accepts any
 * VersionedDTO and routes it to the protected overload, which checks identity, then null, then
 * revision.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.io.Serializable;

public abstract class VersionedDTO implements Serializable
{
	private int revision;

    public VersionedDTO()
    {
    }
    public VersionedDTO(VersionedDTO that)
    {
        this.revision = that.getRevision();
    }


    public int getRevision()
	{
		return revision;
	}

	public void setRevision(int revision)
	{
		this.revision = revision;
	}

	public boolean equals(final Object object)
	{
		if (object instanceof VersionedDTO)
		{
			return this.equals((VersionedDTO) object);
		}
		return false;
	}

	protected boolean equals(final VersionedDTO that)
	{
		if (this == that)
		{
			return true;
		}
		else if (that == null)
		{
			return false;
		}

		else if (this.revision != that.revision)
		{
			return false;
		}
		return true;
	}
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("rev=").append(revision);
		return buffer.toString();

	}

}
