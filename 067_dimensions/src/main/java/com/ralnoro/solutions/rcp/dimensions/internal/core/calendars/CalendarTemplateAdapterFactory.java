/*
 * Adapts fiscal calendar DTOs to IAuditable through the Eclipse adapter mechanism, wrapping each
 * calendar in a small object that exposes it as the single auditable object.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.core.calendars;

import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.object.client.ObjectIdentityInterface;
import com.ralnoro.solutions.rcp.commons.core.IAuditable;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.core.runtime.PlatformObject;

public class CalendarTemplateAdapterFactory implements IAdapterFactory {

	/**
	 * Any other adapter type or adaptable object yields null, and each successful request builds a
	 * new wrapper.
	 */
	public Object getAdapter(Object adaptableObject, @SuppressWarnings("rawtypes")Class adapterType) {
		if (adapterType.equals(IAuditable.class) &&
				adaptableObject instanceof FiscalCalendarDTO)
			return new CalendarTemplateAuditable((FiscalCalendarDTO) adaptableObject);
			
		return null;
	}

	public Class[] getAdapterList() {
		return new Class[] { IAuditable.class };
	}
	/* ------------------------------------------------------------ */
	
	class CalendarTemplateAuditable extends PlatformObject implements IAuditable {
		private FiscalCalendarDTO _entity;
		
		public CalendarTemplateAuditable(FiscalCalendarDTO entity) {
			// A null entity is rejected here rather than later, when the auditable objects are
			// read.
			Assert.isNotNull(entity, "Entity must be non-null.");
			this._entity = entity;
		}

		public ObjectIdentityInterface[] getAuditableObjects() {
			// The calendar itself serves as the object identity, so the array always holds exactly
			// one element.
			return new ObjectIdentityInterface[] { _entity };
		}
		
		public Object getObject() {
			return _entity;
		}
	}
}
