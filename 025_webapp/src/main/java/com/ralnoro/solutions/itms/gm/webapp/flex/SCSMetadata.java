/*
 * Carries the static filter key/values and the date-by variable names to the Flex client.
 * Serialization is written by hand through Externalizable.
 */
package com.ralnoro.solutions.itms.gm.webapp.flex;

import com.ralnoro.solutions.itms.gm.core.KeyValues;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Collection;

public class SCSMetadata implements Externalizable {

	private Collection<KeyValues> staticFilterMap;
	private Collection<String> dateTypeBYVariables;
	
	public void setStaticFilterMap(Collection<KeyValues> staticFilterMap) {
		this.staticFilterMap = staticFilterMap;
	}
	public Collection<String> getDateTypeBYVariables() {
		return dateTypeBYVariables;
	}
	public void setDateTypeBYVariables(Collection<String> dateTypeBYVariables) {
		this.dateTypeBYVariables = dateTypeBYVariables;
	}
	
	/**
	 * Fields must be read in the same order writeExternal writes them: the static filter
	 * collection first, then the date-by names.
	 */
	public void readExternal(ObjectInput input) throws IOException,ClassNotFoundException   {
		this.staticFilterMap = (Collection)input.readObject();
		this.dateTypeBYVariables = (Collection)input.readObject();
	}
	
	public void writeExternal(ObjectOutput output)  throws IOException	{
		output.writeObject(this.staticFilterMap);
		output.writeObject(this.dateTypeBYVariables);
	}
}
