/*
 * Manages property definitions and their localized texts for callers authorized on
 * "odcs/property". Each method authorizes first and converts client records into entities with a
 * PropertyMill. It writes the properties through PropertyFactory before the localizations through
 * PropertyNLSFactory, because the localization entities are built from or alongside the property
 * entities. Deletion reverses that order and then broadcasts a change event.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLProperty;
import com.ralnoro.solutions.odcs.client.event.PropertyChangeEvent;
import com.ralnoro.solutions.odcs.client.model.HasCodeComparator;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.data.ChangeManager;
import com.ralnoro.solutions.odcs.data.DefineOptions;
import com.ralnoro.solutions.odcs.data.Property;
import com.ralnoro.solutions.odcs.data.PropertyFactory;
import com.ralnoro.solutions.odcs.data.PropertyMill;
import com.ralnoro.solutions.odcs.data.PropertyNLS;
import com.ralnoro.solutions.odcs.data.PropertyNLSFactory;
import com.ralnoro.solutions.odcs.event.PropertyEventManager;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * This EJB is used to manage property definitions.
 * <p>
 * The following methods are implemented:
 * <ul>
 * <li>{@link #etl} -- ETL type of access: define properties and their
 * localizations in bulk.
 * <li>{@link #createProperties} -- create/insert new property definitions.
 * <li>{@link #updateProperties} -- update property definition metadata.
 * <li>{@link #deleteProperties} -- delete property definitions.
 * </ul>
 */
public class PropertyManagerBean extends AbstractStatelessSessionBean {

    /**
     * Defines the given properties and their localizations, setting the
     * change status on each ETL record.
     */
    public ETLProperty[] etl(ETLProperty[] etls, ETLOptions opts, SecurityContext sec) {
        // Authorization runs before anything is converted or written, so a refused caller causes
        // no changes.
        authorizeCreateUpdate(sec, "odcs/property");

        PropertyMill mill = new PropertyMill();
        // The status loop reads this list back by index, so it must hold one property per ETL
        // record, in the same order.
        List props = mill.toProperties(etls);
        // Properties are matched by code here, whereas their localizations below are matched by
        // id.
        ChangeManager cm = new ChangeManager(new HasCodeComparator());
        PropertyFactory.getInstance().define(props, cm, sec);
        // now handle NLS
        List nlss = mill.toPropertyNLSs(etls, props);
        ChangeManager nlsCM = new ChangeManager(HasId.hasIdComparator);
        PropertyNLSFactory.getInstance().define(nlss, nlsCM,
                new DefineOptions(false, true, true), sec);

        for (int i = 0; i < etls.length; i++) {
            Object p = props.get(i);
            // an unchanged property takes the status of its localizations
            int status = cm.getStatus(p);
            // Only when the property manager reports 4 is the localization manager consulted, for
            // the same property object; any other status is kept as is.
            if (status == 4) {
                status = nlsCM.getStatus(p);
            }
            etls[i].setStatus(status);
            etls[i].setLocalizations(null);
        }

        // The array is updated in place either way; the status option only decides whether it is
        // returned.
        return opts.isStatusEnabled() ? etls : null;
    }

    public PropertyDTO[] createProperties(PropertyDTO[] dto, CreateOptions options,
            SecurityContext sec) {
        authorizeCreate(sec, "odcs/property");

        PropertyMill mill = new PropertyMill();
        Property[] props = (Property[]) mill.toEntities(dto);
        PropertyFactory.getInstance().create(Arrays.asList(props), sec);

        // Takes the created entities so each localization can be linked to its property, which is
        // why properties are created first.
        PropertyNLS[] nlss = (PropertyNLS[]) mill.toNLSEntities(dto, props);
        PropertyNLSFactory.getInstance().create(nlss);

        // Null options mean the DTOs are returned, rebuilt from the entities after both creates.
        return options == null || options.returnDTOs() ? (PropertyDTO[]) mill.toDTOs(props, nlss) : null;
    }

    public PropertyDTO[] updateProperties(PropertyDTO[] dtos, UpdateOptions options,
            SecurityContext sec) {
        authorizeUpdate(sec, "odcs/property");

        PropertyMill mill = new PropertyMill();
        Property[] props = (Property[]) mill.toEntities(dtos);
        PropertyFactory.getInstance().update(props, sec);

        PropertyNLS[] nlss = (PropertyNLS[]) mill.toNLSEntities(dtos);
        PropertyNLSFactory.getInstance().update(nlss, sec);

        // As in create, null options return the DTOs; only an explicit request not to return them
        // yields null.
        return options != null && !options.returnDTOs() ? null : (PropertyDTO[]) mill.toDTOs(props,
                nlss);
    }

    public void deleteProperties(PropertyID[] ids, DeleteOptions opts, SecurityContext sec) {
        ObjectUtil.touch(opts);
        authorizeDelete(sec, "odcs/property");
        List propIds = Arrays.asList(ids);
        // Localizations are removed before the properties they belong to.
        PropertyNLSFactory.getInstance().deleteById(propIds);
        PropertyFactory.getInstance().delete(propIds, sec);

        // The event is fired only after both deletes return; create and update fire none.
        fireChangeEvent(3, propIds);
    }

    private void fireChangeEvent(int type, Collection propIds) {
        PropertyEventManager.getInstance().fireChangeEvent(new PropertyChangeEvent(type, propIds));
    }
}
