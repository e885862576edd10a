/*
 * Maps a fiscal calendar DTO to its name, and any other object, including null, to null.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.core.calendars;

import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.rcp.commons.core.ITransform;

public class FiscalCalendarNameTransform implements ITransform {

	public Object transform(Object object) {
		if (object instanceof FiscalCalendarDTO)
			return ((FiscalCalendarDTO)object).getName();
		
		return null;
	}
}
