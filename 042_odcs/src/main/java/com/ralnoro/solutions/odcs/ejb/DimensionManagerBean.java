/*
 * Session bean operations that load, define, create, copy, update and delete dimensions with their
 * localized NLS rows, aliases, members, hierarchies, property values, default members and
 * formulas. A dimension and its aliases share one internal dimension id. Members, hierarchies and
 * formulas are keyed by that internal id, while NLS rows, property values and default members
 * belong to each dimension id. Creation and loading convert DTOs and ETL objects through
 * DimensionMill and the entity factories, then pass members to the member manager bean and
 * hierarchies to the hierarchy manager bean, both looked up through JNDI. Deletion reaches the
 * internal-id data only when the cascade rules below allow it, and single updates and deletes fire
 * DimensionChangeEvents.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CopySourceTarget;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.DimensionCopyOptions;
import com.ralnoro.solutions.odcs.client.DimensionDeleteOptions;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimension;
import com.ralnoro.solutions.odcs.client.etl.ETLHierarchy;
import com.ralnoro.solutions.odcs.client.etl.ETLMember;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.event.DimensionChangeEvent;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HasCodeComparator;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.services.ejb.HierarchyManagerLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.HierarchyManagerLocalHome;
import com.ralnoro.solutions.odcs.client.services.ejb.MemberManagerLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.MemberManagerLocalHome;
import com.ralnoro.solutions.odcs.data.ChangeManager;
import com.ralnoro.solutions.odcs.data.DefineOptions;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.DimensionMill;
import com.ralnoro.solutions.odcs.data.DimensionNLS;
import com.ralnoro.solutions.odcs.data.DimensionNLSFactory;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.HierarchyFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.HierarchyNLSFactory;
import com.ralnoro.solutions.odcs.data.MemberFactory;
import com.ralnoro.solutions.odcs.data.MemberNLSFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.SlowlyChangingNLSEntity;
import com.ralnoro.solutions.odcs.event.DimensionEventManager;
import com.ralnoro.solutions.odcs.formulas.FormulaUtil;
import com.ralnoro.solutions.odcs.util.ObjObjMap;
import com.ralnoro.solutions.odcs.util.ObjObjMapBuilder;
import com.ralnoro.solutions.odcs.util.PRateTypeUtil;
import com.ralnoro.solutions.odcs.util.XRateTypeUtil;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class DimensionManagerBean extends AbstractStatelessSessionBean {

    /**
     * Loads a dimension and its aliases, members and hierarchies from an ETL description. The
     * source dimension is defined first, so its internal id exists before the aliases reuse it and
     * before members and hierarchies are keyed by it. One ChangeManager for dimensions and one for
     * NLS rows collect results across the source and every alias, and each ETL object gets its own
     * status written back. Returns the ETL object only when the options enable status, else null.
     */
    public ETLDimension etlDimension(ETLDimension etl, ETLOptions opts, SecurityContext sec) {
    	throwIfNotMaster();
    	Timestamp now = Now.getTimestamp();
        DimensionMill dm = new DimensionMill();
        DimensionTypeFactory dtf = DimensionTypeFactory.getInstance();
        DimensionFactory df = DimensionFactory.getInstance();
        DimensionNLSFactory dnf = DimensionNLSFactory.getInstance();

        // define the dimension
        DimensionType dt = dtf.get(etl.getDimensionType(), now);
        // The source is built with internal id 0 and defined before the alias loop, which reads
        // dim.getIntDimId() only after this define.
        Dimension dim = new Dimension(dt.getId(), 0, etl);
        ChangeManager cm = new ChangeManager(new HasCodeComparator());
        // cm keeps a change result for each dimension passed to define, and getStatus reads it
        // back per entity below.
        df.define(dim, true, cm, sec);

        // define the dimension nls
		DefineOptions dopts = new DefineOptions(false, true, true);
        List nlss = dm.toDimensionNLSs(dim.getId(), etl);
        ChangeManager nlsCM = new ChangeManager(HasId.hasIdComparator);
        dnf.define(nlss, nlsCM, dopts, sec);

        // collect status, falling back to the nls status when the dimension is unchanged
        int status = cm.getStatus(dim);
        // The same fallback to the NLS change manager is applied to each alias inside the loop
        // below.
        if (status == 4) {
            status = nlsCM.getStatus(dim);
        }
        etl.setStatus(status);
        // Localizations are cleared only after they have been written, so the returned ETL object
        // carries statuses without them.
        etl.setLocalizations(null);

        // alias dimensions
        ETLDimension[] aliases = (ETLDimension[]) etl.getAliases();
        // map of dimensions by code, includes the source dimension
        ObjObjMapBuilder bldr = new ObjObjMapBuilder(3, 1);
        // The map is handed to the hierarchy manager's ETL call, so the hierarchies can look up
        // the source or an alias by code.
        bldr.put(dim.getCode(), dim);
        if (aliases != null) {
            for (int i = 0; i < aliases.length; i++) {
                ETLDimension alias = aliases[i];
                // Aliases must be flat, carrying only dimension and NLS data; these asserts check
                // that only when assertions are enabled.
                assert(alias.getAliases() == null);
                assert(alias.getMembers() == null);
                assert(alias.getHierarchies() == null);
                // Each alias may have its own dimension type, resolved at the same timestamp as
                // the source's type.
                int dtId = dtf.getId(alias.getDimensionType(), now);
                // internal id is same as source dimension
                Dimension d = new Dimension(dtId, dim.getIntDimId(), alias);
                df.define(d, true, cm, sec);
                bldr.put(d.getCode(), d);
                // define the dimension nls
                nlss = dm.toDimensionNLSs(d.getId(), alias);
                dnf.define(nlss, nlsCM, dopts, sec);
                status = cm.getStatus(d);
                if (status == 4) {
                    status = nlsCM.getStatus(d);
                }
                alias.setStatus(status);
                alias.setLocalizations(null);
            }
        }

        // members
        Integer intDimId = new Integer(dim.getIntDimId());
        ObjObjMap mbrsByCode = null;
        ETLMember[] embrs = (ETLMember[]) etl.getMembers();
        if (embrs != null && embrs.length > 0) {
            MemberManagerLocal mgr = (MemberManagerLocal) 
            getEJBLocalObject("java:comp/env/ejb/MemberManagerLocal", MemberManagerLocalHome.class);
            Integer intDimTypeId = new Integer(dt.getIntDimTypeId());
            // The returned map of members by code goes to the hierarchy ETL below; when there are
            // no members it stays null.
            mbrsByCode = mgr.etl(intDimTypeId, intDimId, embrs, sec);
        }

        // hierarchies
        ETLHierarchy[] hiers = (ETLHierarchy[]) etl.getHierarchies();
        if (hiers != null && hiers.length > 0) {
            HierarchyManagerLocal mgr = (HierarchyManagerLocal) 
            getEJBLocalObject("java:comp/env/ejb/HierarchyManagerLocal", HierarchyManagerLocalHome.class);
            ObjObjMap dimsByCode = bldr.getMap();
            mgr.etl(intDimId, hiers, dimsByCode, mbrsByCode, sec);
        }

        return (opts.isStatusEnabled() ? etl : null);
    }

    /**
     * Defines a dimension, its members and a default hierarchy.
     * 
     * parentIdxs[i] is the index in mbrDTOs of the parent of member i; a
     * negative value or i itself makes the member a top level node.
     * ordinals[i] is the ordinal of member i in the hierarchy.
     */
    public void defineDimension(Integer intDimTypeId, DimensionDTO dimDTO, MemberDTO[] mbrDTOs, MemberPropertyValueDTO[][] mpvDTOs, 
            HierarchyDTO hierDTO, int[] parentIdxs, int[] ordinals, CreateOptions opts, SecurityContext sec) {
    	throwIfNotMaster();
        DimensionMill mill = new DimensionMill();
        Dimension dim = (Dimension) mill.toEntity(dimDTO);
        DimensionFactory df = DimensionFactory.getInstance();
        ChangeManager cm = new ChangeManager(new HasCodeComparator());
        // Unlike the ETL path, define is called with false as its second argument. The count it
        // returns goes to validateUpdate, which rejects past-editable dimensions outright and
        // non-editable ones only when the count is above zero.
        int updated = df.define(dim, false, cm, sec);
        validateUpdate(dim, updated);
        // The id set by define is written back to the DTO before the NLS entity is built from it.
        dimDTO.setID(new DimensionID(dim.getId()));
        // define nls
        DimensionNLS nls = (DimensionNLS) mill.toNLSEntity(dimDTO);
        DimensionNLSFactory.getInstance().define(nls, sec);

        Integer intDimId = new Integer(dim.getIntDimId());

        // members
        if (mbrDTOs != null) {
            MemberManagerLocal mbrMgr = (MemberManagerLocal) 
            getEJBLocalObject("java:comp/env/ejb/MemberManagerLocal", MemberManagerLocalHome.class);
            // Members are defined before the hierarchy loop, which reads each member DTO's id.
            mbrMgr.defineDimension(intDimTypeId, intDimId, mbrDTOs, mpvDTOs, opts, sec);
        }

        if (hierDTO != null) {
            hierDTO.setDimInternalId(dim.getIntDimId());

            // hierarchy members from the parent indexes
            HierarchyMember[] hms = new HierarchyMember[mbrDTOs.length];
            for (int i=0; i<hms.length; i++) {
                int parent = parentIdxs[i];
                if (parent >= 0 && parent != i) {
                    parent = mbrDTOs[parent].getID().intValue();
                } else {
                    parent = 0;
                }
                hms[i] = new HierarchyMember(0, mbrDTOs[i].getID().intValue(), parent, ordinals[i], 0);
            }

            // define default hierarchy
            HierarchyManagerLocal hierMgr = (HierarchyManagerLocal) 
            getEJBLocalObject("java:comp/env/ejb/HierarchyManagerLocal", HierarchyManagerLocalHome.class);
            hierMgr.defineHierarchy(intDimId, hierDTO, hms, opts, sec);

            // update the default hierarchy id
            dimDTO.setDefaultHierarchyId(hierDTO.getID());
            dimDTO.setRevision(dim.getRevision());
            dimDTO.setID(new DimensionID(dim.getId()));
            dimDTO.setDimInternalId(dim.getIntDimId());
            dim = (Dimension) mill.toEntity(dimDTO);
            df.update(dim, sec);
        }
    }

    /**
     * Creates a dimension row and its NLS, then a default hierarchy named after the dimension code
     * for the PRATE and XRATE types only, then the members. The DTO is filled in place with the
     * generated id, revision, internal id and NLS revision, and it is returned only when
     * returnDTOs accepts the options.
     */
    public DimensionDTO createDimension(DimensionDTO dto, MemberDTO[] mbrDTOs, MemberPropertyValueDTO[][] mpvDTOs, 
                                        CreateOptions opts, SecurityContext sec)
    {
    	authorizeCreate(sec, "odcs/dimension");
        DimensionTypeFactory dtf = DimensionTypeFactory.getInstance();
        // The type is loaded here only to be passed to the member manager at the end.
        DimensionType dt = dtf.get(dto.getDimensionTypeId(), Now.getTimestamp());

        // don't set the default hierarchy until it exists
        dto.setDefaultHierarchyId(null);

        // create the dimension and its nls
        DimensionMill mill = new DimensionMill();
        Dimension dim = (Dimension) mill.toEntity(dto);
        DimensionFactory df = DimensionFactory.getInstance();
        df.create(dim, sec);
        // These values are written back before any later toEntity call, so an entity rebuilt for
        // the default hierarchy update keeps the generated id, revision and internal id.
        dto.setID(new DimensionID(dim.getId()));
        dto.setRevision(dim.getRevision());
        dto.setDimInternalId(dim.getIntDimId());

        SlowlyChangingNLSEntity nls = mill.toNLSEntity(dto, dim);
        // When the mill returns null, no NLS row is created and the DTO's NLS revision is left
        // unchanged.
        if (nls != null) {
            DimensionNLSFactory.getInstance().create(nls);
            dto.setNLSRevision(nls.getRevision());
        }

        //
        // create the default hierarchy for PRATE and XRATE
        //
        if (dim.getDimTypeId() == PRateTypeUtil.getDimTypeId().intValue() || 
            dim.getDimTypeId() == XRateTypeUtil.getDimTypeId().intValue()) {

            // Other dimension types are created with no default hierarchy.
            Hierarchy hier = new Hierarchy(0, dim.getCode(), dim.getIntDimId(), false, 0, 0L, 0L);
            HierarchyFactory.getInstance().create(hier, sec);

            // update the default hierarchy id
            dto.setDefaultHierarchyId(new HierarchyID(hier.getId()));
            // The DTO is converted again so the updated entity carries the new hierarchy id, and
            // dim then refers to this entity for member creation.
            dim = (Dimension) mill.toEntity(dto);
            df.update(dim, sec);
        }

        // members
        if (mbrDTOs != null) {
            MemberManagerLocal mgr = (MemberManagerLocal) 
            getEJBLocalObject("java:comp/env/ejb/MemberManagerLocal", MemberManagerLocalHome.class);
            mgr.createMembers(dt, dim, mbrDTOs, mpvDTOs, opts, sec);
        }

        return (returnDTOs(opts) ? dto : null);
    }

    /**
     * Creates another dimension that shares the internal id of the dimension named by aliasId, so
     * it shares the members and hierarchies stored under that id but has its own row and NLS. The
     * existing dimension is read at the current time, and its internal id is copied onto the DTO
     * before conversion. The result is rebuilt from the stored entities and returned when options
     * are null or ask for DTOs.
     */
    public DimensionDTO createDimensionAlias(DimensionID aliasId, DimensionDTO dto, CreateOptions options, SecurityContext sec)
    {
    	authorizeCreate(sec, "odcs/dimension");
        Timestamp now = Now.getTimestamp();

        DimensionFactory df = DimensionFactory.getInstance();
        Dimension alias = df.get(aliasId, now);

        DimensionMill mill = new DimensionMill();
        dto.setDimInternalId(alias.getIntDimId());
        Dimension dim = (Dimension) mill.toEntity(dto);
        df.create(dim, sec);

        DimensionNLS nls = (DimensionNLS) mill.toNLSEntity(dto, dim);
        DimensionNLSFactory.getInstance().create(nls);

        return (options == null || options.returnDTOs() ? (DimensionDTO) mill.toDTO(dim, nls) : null);
    }

    /**
     * Copies a source dimension, read at the options' as-of time or now when none is given, into
     * the dimension described by the DTO. Data under the source dimension id and internal id is
     * copied to the target: property values, members and their NLS, user cross members, actions,
     * formulas and member property values. Each visible hierarchy is then recreated with its NLS,
     * members, property values and default members. The target's default hierarchy is set
     * afterwards from hierarchy map, and DimensionCopyOptions can add aliases of the source on the
     * target's internal id.
     */
    public DimensionDTO copyDimension(DimensionID srcDimId, DimensionDTO dto, CopyOptions options, SecurityContext sec)
    {
    	throwIfNotMaster();
    	authorizeCreate(sec, "odcs/dimension");
        Timestamp now = Now.getTimestamp();
        Timestamp then = null;
        if (options != null) {
            then = options.getAsOf();
        }
        if (then == null) {
            then = now;
        }

        DimensionFactory df = DimensionFactory.getInstance();
        Dimension srcDim = df.get(srcDimId, then);
        // make sure the dimtypes are "compatible"
        DimensionTypeFactory dtf = DimensionTypeFactory.getInstance();
        // Dimension types are compared at the current time, not at the as-of time. Both must
        // resolve to the same internal type id, or the copy stops before anything is created.
        int srcIntDimTypeId = dtf.getIntId(new DimensionTypeID(srcDim.getDimTypeId()), now);
        int tgtIntDimTypeId = dtf.getIntId((DimensionTypeID) dto.getDimensionTypeId(), now);
        if (srcIntDimTypeId != tgtIntDimTypeId) {
            throw new ODCSRuntimeException("the source and target don't share the same internal DimensionTypeId");
        }

        // don't set the default hierarchy until it exists
        DimensionMill mill = new DimensionMill();
        dto.setDefaultHierarchyId(null);
        // The entity is built with the source dimension's type id.
        Dimension tgtDim = (Dimension) mill.toEntity(srcDim.getDimTypeId(), dto);

        // create the shell of the target dimension and its nls
        df.create(tgtDim, sec);

        DimensionNLS nls = (DimensionNLS) mill.toNLSEntity(dto, tgtDim);
        DimensionNLSFactory.getInstance().create(nls);

        DimensionID tgtDimId = new DimensionID(tgtDim.getId());

        Integer srcIntDimId = new Integer(srcDim.getIntDimId());
        Integer tgtIntDimId = new Integer(tgtDim.getIntDimId());

        // dim property values
        dpvFactory.copy(srcDimId, tgtDimId, then);

        // members, their nls, user x members, actions
        Collection mbrs = MemberFactory.getInstance().copy(srcIntDimId, tgtIntDimId, then, sec);
        MemberNLSFactory.getInstance().copy(srcIntDimId, tgtIntDimId, then);
        MemberManagerBean.copyUserXMembers(srcDimId, mbrs, tgtDimId, sec);
        MemberManagerBean.copyActions(srcIntDimId, mbrs, sec);
        // rules and formulas
        FormulaUtil.copy(srcIntDimId, tgtIntDimId, then, sec);
        // member property values
        MemberPropertyValueFactory.getInstance().copy(srcIntDimId, tgtIntDimId, then);

        // hierarchies and hierarchy members
        HashMap hierMap = new HashMap();
        HierarchyFactory hf = HierarchyFactory.getInstance();
        HierarchyNLSFactory hnf = HierarchyNLSFactory.getInstance();
        ArrayList hiers = hf.find(srcIntDimId, then);
        for (int i=0; i<hiers.size(); i++) {
            Hierarchy src = (Hierarchy) hiers.get(i);
            // skip the hidden hierarchies
            if (src.isHidden()) {
                continue;
            }
            // The new hierarchy keeps the source code and belongs to the target's internal id.
            Hierarchy tgt = new Hierarchy(0, src.getCode(), tgtDim.getIntDimId(), false, 0, 0L, 0L);
            hf.create(tgt, sec);
            HierarchyID srcHierId = new HierarchyID(src.getId());
            HierarchyID tgtHierId = new HierarchyID(tgt.getId());
            hierMap.put(srcHierId, tgtHierId);
            // hierarchy nls
            hnf.copy(srcHierId, tgtHierId, then);
            // hierarchy members
            hierMbrFactory.copy(srcHierId, tgtHierId, then);
            // hierarchy property values
            hpvFactory.copy(srcHierId, tgtHierId, then);
            // default members
            dfltMbrFactory.copy(srcDimId, srcHierId, tgtDimId, tgtHierId, then);
        }

        // update the target dimension with its default hierarchy
        if (srcDim.getDefaultHierarchyId() != 0) {
            HierarchyID tgtHierId = (HierarchyID) hierMap.get(new HierarchyID(srcDim.getDefaultHierarchyId()));
            if (tgtHierId != null) {
                // The entity is rebuilt from the target's own fields with the mapped hierarchy id
                // and the target's current revision.
                tgtDim = new Dimension(tgtDim.getId(), tgtDim.getCode(), tgtDim.getIntDimId(), 
                        tgtDim.getDimTypeId(), tgtHierId.intValue(), tgtDim.isHidden(), tgtDim.isEditable(), 
                        tgtDim.isEditablePast(), tgtDim.getRevision(), 0L, 0L);
                df.update(tgtDim, sec);
            }
        }

        if (options instanceof DimensionCopyOptions) {
            // copy aliases
            Collection c = ((DimensionCopyOptions) options).getAliases();
            DimensionNLSFactory dnf = DimensionNLSFactory.getInstance();
            Iterator itr = c.iterator();
            while (itr.hasNext()) {
                // src is the alias id, tgt is the alias dto
                CopySourceTarget cst = (CopySourceTarget) itr.next();
                // ensure the alias belongs to the source dimension
                DimensionID srcAliasId = (DimensionID) cst.getSourceId();
                Dimension srcAliasDim = df.get(srcAliasId, then);
                // An alias must share the source's internal id. A mismatch throws, by which point
                // any aliases earlier in the collection have already been created.
                if (srcAliasDim.getIntDimId() != srcDim.getIntDimId()) {
                    throw new IllegalArgumentException("the alias source dimension \"" + srcAliasDim.getCode() + "\" (" + srcAliasId +
                    ") is not an alias of " + " the copy's source dimension \"" + srcDim.getCode() + "\" (" + srcDim.getId() + ")");
                }
                DimensionDTO tgtAliasDTO = (DimensionDTO) cst.getTargetDTO();
                // get the hier id
                HierarchyID srcHierId = null, tgtHierId = null;
                if (srcAliasDim.getDefaultHierarchyId() != 0) {
                    srcHierId = new HierarchyID(srcAliasDim.getDefaultHierarchyId());
                    // The alias keeps its own default hierarchy, mapped to its copy. It has none
                    // when it had none before or when that hierarchy was hidden.
                    tgtHierId = (HierarchyID) hierMap.get(srcHierId);
                }
                // The new alias shares the target's internal id.
                tgtAliasDTO.setDimInternalId(tgtDim.getIntDimId());
                tgtAliasDTO.setDefaultHierarchyId(tgtHierId);
                Dimension dim = (Dimension) mill.toEntity(tgtAliasDTO);
                df.create(dim, sec);
                DimensionNLS aliasNLS = (DimensionNLS) mill.toNLSEntity(tgtAliasDTO, dim);
                dnf.create(aliasNLS);

                // default members
                for (int i=0; i<hiers.size(); i++) {
                    Hierarchy src = (Hierarchy) hiers.get(i);
                    // skip the hidden hierarchies
                    if (src.isHidden()) {
                        continue;
                    }
                    srcHierId = new HierarchyID(src.getId());
                    tgtHierId = (HierarchyID) hierMap.get(srcHierId);
                    if (tgtHierId != null) {
                        // tgtDimId is pointed at the new alias so the source alias's default
                        // members are copied onto it. From here on it no longer names the target
                        // dimension.
                        tgtDimId.setId(dim.getId());
                        dfltMbrFactory.copy(srcAliasId, srcHierId, tgtDimId, tgtHierId, then);
                    }
                }
            }
        }

        // tgtDim carries the default hierarchy only when the update above ran.
        return (DimensionDTO) mill.toDTO(tgtDim, nls);
    }

    /**
     * Checks a dimension after define or update has reported how many rows it changed. Dimensions
     * with past editing enabled are always rejected here, because such changes must go through
     * ETL. Dimensions with editing disabled are rejected only when updated is above zero. Example:
     * editable false with updated 0 returns normally, while editable false with updated 1 throws.
     */
    private void validateUpdate(Dimension dim, int updated)
    {
        if (dim.isEditablePast()) {
            throw new IllegalArgumentException("Dimension " + dim.getLabel() + 
                                               " cannot be edited directly because historical " + 
                                               "editing is enabled, use ETL instead");
        }
        if (updated > 0 && !dim.isEditable()) {
            throw new IllegalArgumentException("Dimension " + dim.getLabel() + 
                                               " cannot be edited because editing is disabled");
        }
    }

    /**
     * Updates the dimension row and its NLS from the DTO. The count returned by update drives both
     * the editing check and the event, so a change event fires only when the dimension row itself
     * changed, and an NLS-only change fires none.
     */
    public DimensionDTO updateDimension(DimensionDTO dto, UpdateOptions options, SecurityContext sec)
    {
    	authorizeUpdate(sec, "odcs/dimension");
        DimensionMill mill = new DimensionMill();
        Dimension dim = (Dimension) mill.toEntity(dto);
        DimensionFactory df = DimensionFactory.getInstance();
        int updated = df.update(dim, sec);
        validateUpdate(dim, updated);

        SlowlyChangingNLSEntity nls = mill.toNLSEntity(dto);
        DimensionNLSFactory.getInstance().update(nls, sec);

        if (updated > 0) {
            // fire the update event
            DimensionEventManager.getInstance().
            fireChangeEvent(new DimensionChangeEvent(2, 
                                                     Collections.singleton(dto.getID())));
        }

        return (options == null || options.returnDTOs() ? (DimensionDTO) mill.toDTO(dim, nls) : null);
    }

    /**
     * Writes the given localizations as the dimension's NLS rows through define, leaving the
     * dimension row alone. The options are only touched, and the dimension read serves only as an
     * existence check; its result is discarded.
     */
    public void updateDimension(DimensionID dimId, Localization[] l10ns, UpdateOptions opts, SecurityContext sec)
    {
    	authorizeUpdate(sec, "odcs/dimension");
        ObjectUtil.touch(opts);

        // check existence
        DimensionFactory.getInstance().get(dimId, Now.getTimestamp());

        DimensionMill mill = new DimensionMill();
        DimensionNLS[] dnlss = mill.toDimensionNLSs(dimId.intValue(), l10ns);

        // This change manager gets no comparator, and its results are not read afterwards.
        ChangeManager cm = new ChangeManager(null);

        DimensionNLSFactory.getInstance().define(Arrays.asList(dnlss), cm, new DefineOptions(true,true,false), sec);
    }

    /**
     * Deletes the dimension current at this moment. A missing id returns quietly and fires no
     * event. The event lists every id in the returned collection, which includes the aliases when
     * the options ask for them.
     */
    public void deleteDimension(DimensionID dimId, DeleteOptions options, SecurityContext sec)
    {
    	authorizeDelete(sec, "odcs/dimension");
        DimensionFactory df = DimensionFactory.getInstance();
        Dimension dim = df.find(dimId, Now.getTimestamp());
        if (dim == null) {
            return;
        }

        Collection deletes = delete(dim, options, sec);

        if (deletes.size() > 0) {
            // fire the delete event
            DimensionEventManager.getInstance().
            fireChangeEvent(new DimensionChangeEvent(3, deletes));
        }
    }

    /**
     * Deletes each dimension of a type one at a time through the private delete. A purge works on
     * the last version of each dimension, found with findLasts; otherwise the dimensions current
     * now are used. This path fires no change event.
     */
    public void delete(DimensionTypeID dimTypeId, DeleteOptions opts, SecurityContext sec)
    {
        boolean purge = isPurge(opts);
        DimensionFactory df = DimensionFactory.getInstance();
        ArrayList dims;
        if (purge) {
            dims = df.findLasts(dimTypeId);
        } else {
            dims = df.find(dimTypeId, Now.getTimestamp());
        }
        for (int i=0; i<dims.size(); i++) {
            delete((Dimension) dims.get(i), opts, sec);
        }
    }

    /**
     * Deletes one dimension, plus its aliases when DimensionDeleteOptions asks for them, and
     * returns the deleted dimension ids. Data keyed by dimension id is deleted for every id in the
     * list. Data keyed by the shared internal id is deleted only when cascade is set.
     */
    private Collection delete(Dimension dim, DeleteOptions options, SecurityContext sec)
    {
        // delete the dimension, any labels, aliases, members, hierarchies, rules, formulas,
        Timestamp now = Now.getTimestamp();
        ArrayList deletes = new ArrayList();
        deletes.add(new DimensionID(dim.getId()));
        boolean purge = isPurge(options);
        Integer intDimId = new Integer(dim.getIntDimId());
        DimensionFactory df = DimensionFactory.getInstance();
        boolean cascade = false;
        // cascade the delete to all associated members if last dimension with its intDimId
        if (options instanceof DimensionDeleteOptions) {
            if (((DimensionDeleteOptions) options).isDeleteAliases()) {
                ArrayList aliases = df.findAliases(dim, now);
                // The alias entities are turned into their ids so they join deletes next to the
                // dimension's own id.
                CollectionUtil.transform(aliases, Dimension.idTransform);
                deletes.addAll(aliases);
                cascade = true;
            } else if (purge ? df.getDimCount(intDimId) <= 1 : df.findAliases(dim, now).size() == 0) {
                cascade = true;
            }
        } else if (purge) {
            if (df.getDimCount(intDimId) <= 1) {
                cascade = true;
            }
        } else if (df.findAliases(dim, now).size() == 0) {
            cascade = true;
        }

        // default members
        dfltMbrFactory.deleteByDimId(deletes, purge);

        // if the dimension isn't an alias cascade the delete to all related entities
        if (cascade) {
            // hierarchies
            HierarchyFactory hf = HierarchyFactory.getInstance();
            ArrayList hiers;
            // A purge works on the last versions of the hierarchies; otherwise only the ones
            // current now are used.
            if (purge) {
                hiers = hf.findLasts(intDimId);
            } else {
                hiers = hf.find(intDimId, now);
            }
            // Dependent hierarchy rows are deleted before the hierarchies, and the same
            // dependents-first order holds for the members below and for the dimension rows at the
            // end.
            if (hiers.size() > 0) {
                // hierarchy members
                hierMbrFactory.deleteByHierId(hiers, purge);
                // hierarchy property values
                hpvFactory.deleteById(hiers, purge);
                // delete hierarchy NLS
                HierarchyNLSFactory.getInstance().deleteById(hiers, purge);
                // delete the hierarchy(ies)
                hf.deleteById(hiers, purge, sec);
            }
            // member property values
            MemberPropertyValueFactory.getInstance().deleteByIntDimId(intDimId, purge);
            // delete member nls
            MemberNLSFactory.getInstance().deleteByIntDimId(intDimId, purge);
            // delete members
            MemberFactory.getInstance().deleteByIntDimId(intDimId, purge);
            // rules and formulas
            deleteFormulas(intDimId, purge);
        }

        // dimension property values
        dpvFactory.deleteById(deletes, purge);
        // delete dimension nls
        DimensionNLSFactory.getInstance().deleteById(deletes, purge);
        // delete the dimension
        df.deleteById(deletes, purge, sec);

        return deletes;
    }

    /**
     * Removes the formula targets on an internal dimension id; on a purge, it also removes
     * formulas left with no target. The ids are collected before the targets are deleted, and any
     * still found afterwards are kept. Example: formulas 10 and 11 target this dimension and 11
     * also targets another; the lookup after the delete returns 11, so only 10 is deleted. Without
     * purge, only the targets are deleted.
     */
    private void deleteFormulas(Integer intDimId, boolean purge)
    {
        // find the deleted formulas in case purged
        HashSet formulaIds = null;
        if (purge) {
            ArrayList list = formulaTargetFactory.findFormulaIdsByIntDimId(intDimId);
            formulaIds = new HashSet(list);
        }
        formulaTargetFactory.deleteByIntDimId(intDimId, purge);

        if (purge) {
            // delete the formulas that are no longer referenced
            ArrayList list = formulaTargetFactory.findFormulaIdsByFormulaIds(formulaIds);
            formulaIds.removeAll(list);
            Formula.deleteFormulas(formulaIds);
        }
    }

}
