/*
 * Writes dimension types: ETL load, create, define, alias, update and delete. Each method first
 * runs an authorize check against "odcs/dimension_type". It then converts the incoming DTO or ETL
 * objects into entities with a DimensionTypeMill and writes the base DimensionType before its NLS
 * localization, which is built from the DTO and often from the entity as well. defineDimensionType
 * chains into the DimensionManagerLocal bean and then writes the type a second time to record its
 * default dimension. deleteDimensionType removes the type's dimensions, property values, NLS rows
 * and base row in that order, then fires a change event.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimensionType;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.event.DimensionTypeChangeEvent;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HasCodeComparator;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionManagerLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionManagerLocalHome;
import com.ralnoro.solutions.odcs.data.ChangeManager;
import com.ralnoro.solutions.odcs.data.DefineOptions;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.DimensionTypeMill;
import com.ralnoro.solutions.odcs.data.DimensionTypeNLS;
import com.ralnoro.solutions.odcs.data.DimensionTypeNLSFactory;
import com.ralnoro.solutions.odcs.data.DimensionTypePropertyValueFactory;
import com.ralnoro.solutions.odcs.data.SlowlyChangingNLSEntity;
import com.ralnoro.solutions.odcs.event.DimensionTypeEventManager;
import com.ralnoro.solutions.odcs.util.DimensionTypeUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Collections;
import java.util.List;

/**
 * Stateless session bean for creating, updating, deleting,
 * and defining DimensionTypes.
 */
public class DimensionTypeManagerBean
    extends AbstractStatelessSessionBean
{

    public ETLDimensionType[] etlDimensionTypes(ETLDimensionType[] edts, ETLOptions opts,
        SecurityContext sec)
    {
        // Authorize DimensionType Create/Update since user is creating or updating
        authorizeCreateUpdate(sec, "odcs/dimension_type");

        DimensionTypeMill mill = new DimensionTypeMill();
        // dts[i] is built from edts[i], and the status loop below relies on the two arrays lining
        // up index by index.
        DimensionType[] dts = mill.toDimensionTypes(edts);

        // Define DimensionTypes
        ChangeManager cm = new ChangeManager(new HasCodeComparator());
        // The ChangeManager records a status per DimensionType, matching entities by code through
        // HasCodeComparator. The loop reads that status back after the NLS define has also run.
        DimensionTypeFactory.getInstance().define(dts, true, cm, sec);

        // Define DimensionTypeNLSs
        List nlss = mill.toDimensionTypeNLSs(edts, dts);

        // NLS changes are tracked in a second ChangeManager that compares by ID, so base and NLS
        // statuses can be looked up separately.
        ChangeManager nlsCM = new ChangeManager(HasId.hasIdComparator);

        DimensionTypeNLSFactory.getInstance().define(nlss, nlsCM,
            new DefineOptions(false, true, true), sec);

        // The loop assumes dts.length equals edts.length.
        for (int i = 0; i < dts.length; i++)
        {
            // If the base entity is unchanged (4), report the NLS status instead
            int status = cm.getStatus(dts[i]);
            if (status == 4)
            {
                // For example, if the base status is 4 and nlsCM recorded a different status for
                // the same type, edts[i] receives nlsCM's value.
                status = nlsCM.getStatus(dts[i]);
            }

            edts[i].setStatus(status);
            // The localizations are cleared on the caller's ETL objects, so the returned objects
            // do not carry the NLS payload back.
            edts[i].setLocalizations(null);
        }

        // Statuses are written and localizations cleared on edts even when status reporting is
        // disabled and null is returned.
        return (opts.isStatusEnabled()) ? edts : null;
    }

    public DimensionTypeDTO[] createDimensionType(DimensionTypeDTO[] dtos, CreateOptions options,
        SecurityContext sec)
    {
        authorizeCreate(sec, "odcs/dimension_type");

        DimensionTypeMill mill = new DimensionTypeMill();
        DimensionType[] dts = (DimensionType[]) mill.toEntities(dtos);
        // The NLS entities are built from dts only after create has run, so the conversion sees
        // the entities as the factory left them.
        DimensionTypeFactory.getInstance().create(dts, sec);

        SlowlyChangingNLSEntity[] nlss = mill.toNLSEntities(dtos, dts);
        DimensionTypeNLSFactory.getInstance().create(nlss);

        // A null options object is treated as a request to return the DTOs.
        return (options == null || options.returnDTOs()) ? (DimensionTypeDTO[]) mill.toDTOs(dts, nlss) : null;
    }

    public void defineDimensionType(DimensionTypeDTO dtDTO, DimensionDTO dimDTO,
        MemberDTO[] mbrDTOs, MemberPropertyValueDTO[][] mpvDTOs,
        HierarchyDTO hierDTO, int[] parentIdxs, int[] ordinals,
        CreateOptions opts, SecurityContext sec)
    {
        // throwIfNotMaster runs before authorization and before any write, so a rejected call
        // changes nothing.
        throwIfNotMaster();
        authorizeCreateUpdate(sec, "odcs/dimension_type");

        DimensionTypeMill mill = new DimensionTypeMill();
        DimensionType dt = (DimensionType) mill.toEntity(dtDTO);
        DimensionTypeFactory dtf = DimensionTypeFactory.getInstance();
        ChangeManager cm = new ChangeManager(null);
        // No comparator is given to this ChangeManager, and its recorded statuses are never read
        // in this method.
        dtf.define(dt, false, cm, sec);
        // The DTO receives the type's ID after define, so the NLS entity built from the DTO and
        // the dimension linked below both carry that ID.
        dtDTO.setID(new DimensionTypeID(dt.getId()));

        DimensionTypeNLS nls = (DimensionTypeNLS) mill.toNLSEntity(dtDTO);
        DimensionTypeNLSFactory.getInstance().define(nls, sec);

        if (dimDTO != null)
        {
            dimDTO.setDimensionTypeId(dtDTO.getID());

            DimensionManagerLocal dimMgr = (DimensionManagerLocal) getEJBLocalObject(
                    "java:comp/env/ejb/DimensionManagerLocal", DimensionManagerLocalHome.class);

            Integer intDimTypeId = new Integer(dt.getIntDimTypeId());
            // The dimension, its members, member property values and hierarchy are all defined by
            // the DimensionManagerLocal bean under the type's internal dimension type ID.
            dimMgr.defineDimension(intDimTypeId, dimDTO, mbrDTOs, mpvDTOs,
                hierDTO, parentIdxs, ordinals, opts, sec);

            // now update the DimensionType to reflect the default dimension
            dtDTO.setIntDimTypeId(dt.getIntDimTypeId());
            // The DTO takes the intDimTypeId and revision of the entity just defined, so the
            // rebuilt entity can be passed to update. The default dimension ID is read only after
            // defineDimension has returned.
            dtDTO.setRevision(dt.getRevision());
            dtDTO.setDefaultDimensionId(dimDTO.getID());
            dt = (DimensionType) mill.toEntity(dtDTO);

            // Without a dimDTO, this second write never happens and the type is left with no
            // default dimension set here.
            dtf.update(dt, sec);
        }   // if (dimDTO != null)
    }

    public DimensionTypeDTO createDimensionTypeAlias(DimensionTypeID aliasId,
        DimensionTypeDTO dto, CreateOptions options, SecurityContext sec)
    {
        authorizeCreate(sec, "odcs/dimension_type");

        DimensionTypeFactory dtf = DimensionTypeFactory.getInstance();
        // The existing type named by aliasId is fetched at the current timestamp, and its
        // intDimTypeId is then shared with the new type.
        DimensionType alias = dtf.get(aliasId, Now.getTimestamp());

        DimensionTypeMill mill = new DimensionTypeMill();

        // Link the alias to the original's internal dimension type id
        dto.setIntDimTypeId(alias.getIntDimTypeId());
        DimensionType dt = (DimensionType) mill.toEntity(dto);
        dtf.create(dt, sec);

        // The NLS entity is built from both the DTO and the newly created entity.
        DimensionTypeNLS nls = (DimensionTypeNLS) mill.toNLSEntity(dto, dt);
        DimensionTypeNLSFactory.getInstance().create(nls);

        return (options == null || options.returnDTOs()) ? (DimensionTypeDTO) mill.toDTO(dt, nls) : null;
    }

    public DimensionTypeDTO updateDimensionType(DimensionTypeDTO dto, UpdateOptions options,
        SecurityContext sec)
    {
        authorizeUpdate(sec, "odcs/dimension_type");

        DimensionTypeMill mill = new DimensionTypeMill();
        DimensionType dt = (DimensionType) mill.toEntity(dto);
        // The base type is updated before its NLS row, and both values are built from the same
        // incoming DTO.
        DimensionTypeFactory.getInstance().update(dt, sec);

        SlowlyChangingNLSEntity nls = mill.toNLSEntity(dto);
        DimensionTypeNLSFactory.getInstance().update(nls, sec);

        return (options == null || options.returnDTOs()) ? (DimensionTypeDTO) mill.toDTO(dt, nls) : null;
    }

    public void deleteDimensionType(DimensionTypeID dimTypeId, DeleteOptions options,
        SecurityContext sec)
    {
        authorizeDelete(sec, "odcs/dimension_type");

        // Special DimensionTypes cannot be deleted
        if (DimensionTypeUtil.isSpecial(dimTypeId))
        {
            // This check runs before anything is deleted, so a special type is rejected with no
            // side effects.
            throw new IllegalArgumentException("The DimType " + dimTypeId + " is required and " +
                "cannot be deleted.");
        }

        // The purge flag is worked out once and passed to every factory delete below, so all the
        // layers use the same mode.
        boolean purge = isPurge(options);

        // Delete the dimensions of this type before the type itself
        DimensionManagerLocal dimMgr = (DimensionManagerLocal) getEJBLocalObject(
                "java:comp/env/ejb/DimensionManagerLocal", DimensionManagerLocalHome.class);
        // The caller's DeleteOptions are passed on unchanged to the dimension deletion.
        dimMgr.delete(dimTypeId, options, sec);

        // Then delete the base
        List dimTypeIds = Collections.singletonList(dimTypeId);
        // Property values and NLS rows keyed by this type ID are removed before the base
        // DimensionType row.
        DimensionTypePropertyValueFactory.getInstance().deleteById(dimTypeIds, purge);

        DimensionTypeNLSFactory.getInstance().deleteById(dimTypeIds, purge);

        DimensionTypeFactory.getInstance().deleteById(dimTypeId, purge, sec);

        // Global event (3 = deleted) to notify other DimensionType listeners
        DimensionTypeEventManager mgr = DimensionTypeEventManager.getInstance();
        // The event is fired only after all the deletes have returned without throwing.
        mgr.fireChangeEvent(new DimensionTypeChangeEvent(3, dimTypeId));
    }

    public void updateDimensionType(DimensionTypeID dimTypeId, Localization[] l10ns,
        UpdateOptions opts, SecurityContext sec)
    {
        authorizeUpdate(sec, "odcs/dimension_type");
        // The UpdateOptions are only passed to ObjectUtil.touch, so their settings do not change
        // what this method does.
        ObjectUtil.touch(opts);

        DimensionTypeFactory dtf = DimensionTypeFactory.getInstance();
        // causes exception on failure
        dtf.get(dimTypeId, Now.getTimestamp());

        DimensionTypeMill mill = new DimensionTypeMill();
        // The mill builds one NLS entity per Localization, keyed by the type's int ID.
        List dnlss = mill.toNLSEntities(dimTypeId.intValue(), l10ns);
        ChangeManager cm = new ChangeManager(null);
        // A fresh ChangeManager without a comparator is used, and its statuses are not read
        // afterward.
        DimensionTypeNLSFactory.getInstance().define(dnlss, cm, new DefineOptions(true, true, false), sec);
    }

}
