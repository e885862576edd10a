/*
 * Writes property definitions and their localizations, and every public method first requires the
 * DimensionAdmin write capability. Client objects go through PropertyMill into Property and
 * PropertyNLS entities, which PropertyFactory and PropertyNLSFactory persist. Properties are
 * written before localizations on create and update, while localizations are removed first on
 * delete. Bulk load, update and delete then notify listeners through PropertyEventManager with a
 * PropertyChangeEvent carrying the affected ids. All work runs in one transaction with a
 * 600-second timeout that rolls back on any exception.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.IdComparator;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLProperty;
import com.ralnoro.solutions.odcs.client.event.PropertyChangeEvent;
import com.ralnoro.solutions.odcs.client.model.HasCodeComparator;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.data.ChangeManager;
import com.ralnoro.solutions.odcs.data.DefineOptions;
import com.ralnoro.solutions.odcs.data.Property;
import com.ralnoro.solutions.odcs.data.PropertyFactory;
import com.ralnoro.solutions.odcs.data.PropertyMill;
import com.ralnoro.solutions.odcs.data.PropertyNLS;
import com.ralnoro.solutions.odcs.data.PropertyNLSFactory;
import com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManagerInterface;
import com.ralnoro.solutions.odcs.event.PropertyEventManager;
import com.ralnoro.solutions.odcs.util.SecurityChecker;
import com.ralnoro.solutions.security.client.CapabilityUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Scope("singleton")
@Service("odcs.propertyManagerService")
@Transactional(propagation=Propagation.REQUIRED, timeout=600, rollbackFor=Exception.class)
public class PropertyManagerBean extends ODCSBaseBean implements PropertyManagerInterface { 

	private static final long serialVersionUID = 1L;

	public ETLProperty[] etl(ETLProperty[] etls, ETLOptions opts) {
		authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);
		PropertyMill mill = new PropertyMill();
		List<Property> props = mill.toProperties(etls);
		for (Property p: props) {
		    // A property that already exists under the same code keeps its stored custom flag;
		    // codes not found keep whatever the mill set.
		    Property existingProperty = PropertyFactory.getInstance().find(p.getCode());
		    if (existingProperty != null) {
		        mill.setCustom(p, existingProperty.isCustom());
		    }
		}
		// Properties are matched to stored ones by code, while localizations below are matched by
		// id. Each ChangeManager records a per-object status that the loop at the end reads back.
		ChangeManager cm = new ChangeManager(new HasCodeComparator());
		PropertyFactory.getInstance().define(props, cm);
		// Localizations are derived from the properties only after define has run on them.
		List nlss = mill.toPropertyNLSs(etls, props);
		ChangeManager nlsCM = new ChangeManager(IdComparator.getInstance());
        PropertyNLSFactory.getInstance().define(nlss, nlsCM, new DefineOptions(false, true, true));

		Collection<PropertyID> pIds = new ArrayList(props.size());
		for (int i = 0; i<props.size(); i++) {
		    pIds.add(new PropertyID(props.get(i).getId()));
		}
		// Fires after both defines with event type 2, and every loaded id is included whether or
		// not it changed.
		fireVetoableChangeEvent(2, pIds);
		// Pairs etls[i] with props.get(i), so it relies on the mill returning one property per
		// input, in input order.
		for (int i=0; i<etls.length; i++) {
			Object p = props.get(i);
			int status = cm.getStatus(p);
			// for status 4 of the property, take the status of its NLSs
			if (status == 4) {
			    status = nlsCM.getStatus(p);
			}
			etls[i].setStatus(status);
			etls[i].setLocalizations(null);  // do not send the nls back
		}
		// When statuses are not requested nothing is returned, though the etls array has still
		// been updated in place.
		return opts.isStatusEnabled()? etls: null;
	}
	
	public PropertyDTO[] createProperties(PropertyDTO[] dto, CreateOptions options) {
		authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);
		PropertyMill mill = new PropertyMill();
		Property[] props = mill.toEntities(dto);
		// Properties are persisted before localizations are built from them, since toNLSEntities
		// takes the created properties as input.
		PropertyFactory.getInstance().createWithAudit(Arrays.asList(props));
		PropertyNLS[] nlss = mill.toNLSEntities(dto, props);
		PropertyNLSFactory.getInstance().create(nlss);
		// A null options object counts as asking for DTOs back.
		if(options == null || options.returnDTOs()) {
			return mill.toDTOs(props, nlss);
		}
		return null;
	}

	public PropertyDTO[] updateProperties(PropertyDTO[] dtos, UpdateOptions options) {
		authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);
		PropertyID[] propIds = new PropertyID[dtos.length];
		for (int i=0; i<propIds.length; i++) {
		    propIds[i] = dtos[i].getID();
		}
		SecurityChecker.getAccessibleProperties(propIds, SecurityChecker.UPDATE_PERMISSION, true);
		PropertyMill mill = new PropertyMill();
		Property[] props = mill.toEntities(dtos);
		PropertyFactory.getInstance().update(props);
		PropertyNLS[] nlss = mill.toNLSEntities(dtos);
		PropertyNLSFactory.getInstance().update(nlss);
		// A forced update skips the change event; null options still fire it.
		if (options == null || !options.isForceUpdate()) {
			Collection<PropertyID> pIds = new ArrayList(propIds.length);
			for (int i = 0; i<propIds.length; i++) {
			    pIds.add(propIds[i]);
			}
			fireVetoableChangeEvent(2, pIds);
		}
		if (options == null || options.returnDTOs()) {
			return mill.toDTOs(props, nlss);
		}
		return null;
	}

	public void deleteProperties(PropertyID[] ids, DeleteOptions opts) {
		ObjectUtil.touch(opts);
		authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);
		// Delete permission is checked for every id before anything is removed.
		SecurityChecker.checkAccessibleProperties(ids, SecurityChecker.DELETE_PERMISSION);
		List dimIds = Arrays.asList(ids);
		// Localizations are deleted before the properties they belong to, and listeners then get
		// event type 3 with the same id list.
		PropertyNLSFactory.getInstance().deleteById(dimIds);
		PropertyFactory.getInstance().delete(dimIds);
		fireChangeEvent(3, dimIds);
	}		
    
    /**
     * Wraps the ids in a PropertyChangeEvent of the given type and hands it to
     * PropertyEventManager.
     */
    private void fireChangeEvent(int type, Collection propIds) {   
        PropertyEventManager.getInstance().fireChangeEvent(new PropertyChangeEvent(type, propIds));
    }

    /**
     * Same as fireChangeEvent, but goes through the manager's vetoable path.
     */
    private void fireVetoableChangeEvent(int type, Collection propIds) {   
        PropertyEventManager.getInstance().fireVetoableChangeEvent(new PropertyChangeEvent(type, propIds));
    }

	public void updateProperty(PropertyID propId,
			Localization[] l10ns, UpdateOptions opts) {
		authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);
		ObjectUtil.touch(opts);
		SecurityChecker.checkPropertyAccessible(propId, SecurityChecker.UPDATE_PERMISSION);
		// Converts the localizations against the numeric property id. They are then defined with
		// DefineOptions(true, true, false), unlike etl's (false, true, true), and this path fires
		// no change event.
		List nlss = (new PropertyMill()).toPropertyNLSs(propId.intValue(), l10ns);                               
		ChangeManager nlsCM = new ChangeManager(IdComparator.getInstance());
		DefineOptions defineOpts = new DefineOptions(true, true, false);
        PropertyNLSFactory.getInstance().define(nlss, nlsCM, defineOpts);
	}
	
}
