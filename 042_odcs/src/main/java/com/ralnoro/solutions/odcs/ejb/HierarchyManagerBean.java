/*
 * Session bean operations that create, copy, update and delete hierarchies and edit their members,
 * default members and localized names. Each public method first checks either authorization for
 * "odcs/hierarchy" or that it runs on the master. Entities are built from DTOs or ETL records by
 * mill objects and written through per-entity factories. Member, default-member and hierarchy
 * changes are announced as change events whose integer type is 1 for add, 2 for change and 3 for
 * delete. The define and etl paths pass a ChangeManager to each factory and afterwards read
 * per-item statuses back from it.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLHierarchy;
import com.ralnoro.solutions.odcs.client.etl.ETLHierarchyDefaultMember;
import com.ralnoro.solutions.odcs.client.etl.ETLHierarchyMember;
import com.ralnoro.solutions.odcs.client.event.HierarchyChangeEvent;
import com.ralnoro.solutions.odcs.client.event.HierarchyDefaultMemberChangeEvent;
import com.ralnoro.solutions.odcs.client.event.HierarchyMemberChangeEvent;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HasCodeComparator;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.ChangeManager;
import com.ralnoro.solutions.odcs.data.DefineOptions;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.HierarchyDefaultMember;
import com.ralnoro.solutions.odcs.data.HierarchyDefaultMemberFactory;
import com.ralnoro.solutions.odcs.data.HierarchyDefaultMemberMill;
import com.ralnoro.solutions.odcs.data.HierarchyFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.HierarchyMemberFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMemberMill;
import com.ralnoro.solutions.odcs.data.HierarchyMill;
import com.ralnoro.solutions.odcs.data.HierarchyNLS;
import com.ralnoro.solutions.odcs.data.HierarchyNLSFactory;
import com.ralnoro.solutions.odcs.data.SlowlyChangingNLSEntity;
import com.ralnoro.solutions.odcs.event.HierarchyDefaultMemberEventManager;
import com.ralnoro.solutions.odcs.event.HierarchyEventManager;
import com.ralnoro.solutions.odcs.event.HierarchyMemberEventManager;
import com.ralnoro.solutions.odcs.util.ObjObjMap;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class HierarchyManagerBean extends AbstractStatelessSessionBean
{
    /**
     * Writes the hierarchy row and its NLS row, then optionally members and a default member. A
     * null options returns the DTO; only options whose returnDTOs() is false return null.
     */
    public HierarchyDTO
    createHierarchy(DimensionID    dimId,
                    HierarchyDTO   dto,
                    ChildParentDTO cps[],
                    MemberID       dfltMbrId,
                    CreateOptions  options,
                    SecurityContext sec)
    {
        authorizeCreate(sec, "odcs/hierarchy");
        
        DimensionFactory   df  = DimensionFactory.getInstance();
        Dimension          dim = df.get(dimId, Now.getTimestamp());
        // The dimension's internal id must be on the DTO before toEntity so the new entity carries
        // it.
        dto.setDimInternalId(dim.getIntDimId());
        
        HierarchyMill      mill      = new HierarchyMill();
        Hierarchy          hier      = (Hierarchy)mill.toEntity(dto);
        HierarchyFactory.getInstance().create(hier, sec);
        
        // The NLS entity is built from hier after create, and the member and default-member rows
        // below use hier.getId() read after create as well.
        SlowlyChangingNLSEntity nls = mill.toNLSEntity(dto, hier);
        HierarchyNLSFactory.getInstance().create(nls);
        
        if (cps != null) {
            // This delegates to addMembers, which calls throwIfNotMaster, so supplying cps also
            // requires running on the master.
            addMembers(new HierarchyID(hier.getId()), cps, sec);
            
            // Nested under the cps check, so dfltMbrId is ignored whenever cps is null.
            if (dfltMbrId != null) {
                dfltMbrFactory.create(new HierarchyDefaultMember(dimId.intValue(), hier.getId(), dfltMbrId.intValue()));
            }
        }
        
        if (options != null  &&  !options.returnDTOs()) return null;
        
        return (HierarchyDTO)mill.toDTO(hier, nls);
    }
    
    
    /**
     * Creates a new hierarchy in the source's dimension, then copies three kinds of rows from the
     * source snapshot into it. The DTO is always returned here, whatever the options, and no
     * change event is fired.
     */
    public HierarchyDTO
    copyHierarchy(HierarchyID  srcHierId,
                  HierarchyDTO dto,
                  CopyOptions  options,
                  SecurityContext sec)
    {
        authorizeCreate(sec, "odcs/hierarchy");
        
        Timestamp currDt = Now.getTimestamp();
        Timestamp srcDt  = null;
        // Example: null options, or options whose getAsOf() is null, make srcDt equal currDt, so
        // the current source state is copied.
        if (options != null) srcDt = options.getAsOf();
        if (srcDt == null) srcDt = currDt;
        
        HierarchyFactory  hf = HierarchyFactory.getInstance();
        Hierarchy srcHier    = hf.get(srcHierId, srcDt);
        
        Integer   intDimId   = new Integer(srcHier.getIntDimId());
        // The new code is checked against the source's dimension at the current time, not at
        // srcDt.
        hf.affirmMissing(intDimId, dto.getCode(), currDt);
        
        HierarchyMill  mill  = new HierarchyMill();
        dto.setDimInternalId(srcHier.getIntDimId());
        Hierarchy   hier     = (Hierarchy)mill.toEntity(dto);
        hf.create(hier, sec);
        HierarchyID tgtHierId= new HierarchyID(hier.getId());
        
        HierarchyNLS  nls = (HierarchyNLS)mill.toNLSEntity(dto, hier);
        HierarchyNLSFactory.getInstance().create(nls);
        
        // All three copies read the source as of srcDt, so a past snapshot can seed a hierarchy
        // created now.
        hpvFactory.copy(srcHierId, tgtHierId, srcDt);
        hierMbrFactory.copy(srcHierId, tgtHierId, srcDt);
        dfltMbrFactory.copy(srcHierId, tgtHierId, srcDt);
        
        return (HierarchyDTO)mill.toDTO(hier, nls);
    }
    
    
    /**
     * Both the hierarchy row and its NLS row are updated; unlike delete, no change event is fired.
     */
    public HierarchyDTO
    updateHierarchy(HierarchyDTO    dto,
                    UpdateOptions   options,
                    SecurityContext sec)
    {
        authorizeUpdate(sec, "odcs/hierarchy");
        
        HierarchyMill  mill  = new HierarchyMill();
        Hierarchy      hier  = (Hierarchy)mill.toEntity(dto);
        HierarchyFactory.getInstance().update(hier, sec);
        
        SlowlyChangingNLSEntity nls = mill.toNLSEntity(dto);
        HierarchyNLSFactory.getInstance().update(nls, sec);
        
        if (options != null  &&  !options.returnDTOs()) return null;
        
        return (HierarchyDTO) mill.toDTO(hier, nls);
    }
    
    
    public void
    deleteHierarchy(HierarchyID hierId, DeleteOptions options, SecurityContext sec)
    {
        authorizeDelete(sec, "odcs/hierarchy");
        
        boolean purge = isPurge(options);
        
        // Dependent rows go first: default members, then the rows removed by hpvFactory, then
        // members and NLS rows, and the hierarchy row last.
        dfltMbrFactory.deleteByHierId(hierId, purge);
        
        Collection hierIds = Collections.singleton(hierId);
        hpvFactory.deleteById(hierIds, purge);
        hierMbrFactory.deleteByHierId(hierIds, purge);
        HierarchyNLSFactory.getInstance().deleteById(hierIds, purge);
        HierarchyFactory.getInstance().deleteById(hierIds, purge, sec);
        
        // event type 3: delete
        fireHierarchyChangeEvent(3, hierIds);
    }
    
    
    /**
     * Requires the master, not an authorization check.
     */
    public void
    setDefaultMember(DimensionID     dimId,
                     HierarchyID     hierId,
                     MemberID        mbrId,
                     SecurityContext sec)
    {
        throwIfNotMaster();
        // The result is discarded; the call serves only as a lookup of the member in this
        // hierarchy at the current time before the default is set.
        hierMbrFactory.get(hierId, mbrId, Now.getTimestamp());
        
        // The event fires only when set returns true.
        if (dfltMbrFactory.set(dimId, hierId, mbrId, sec)) {
            fireDefaultMemberChangeEvent(2, dimId, hierId);
        }
    }
    
     
    /**
     * Converts the DTOs into member entities tied to this hierarchy's int id, then delegates to
     * the entity overload below.
     */
    public void
    addMembers(HierarchyID    hierId,
               ChildParentDTO dtos[],
               SecurityContext sec)
    {
        throwIfNotMaster();

        HierarchyMemberMill   hmm = new HierarchyMemberMill();
        HierarchyMember hms[]     = hmm.toEntities(hierId.intValue(), dtos);
        
        addMembers(hierId, hms, sec);
    }
    
    
    public void
    addMembers(HierarchyID     hierId,
               HierarchyMember hms[],
               SecurityContext sec)
    {
        throwIfNotMaster();

        hierMbrFactory.addMembers(hierId, hms, sec);
        
        // The event carries the child id of every added member, in input order.
        MemberID mbrIds[] = new MemberID[hms.length];
        ArrayUtil.transform(hms, HierarchyMember.childIdTransform, mbrIds);
        
        // event type 1: add
        fireMemberChangeEvent(1, hierId, Arrays.asList(mbrIds));
    }
    
    
    /**
     * Unlike addMembers, the event lists only the ids the factory returns as moved, not every
     * input.
     */
    public void
    moveMembers(HierarchyID    hierId,
                ChildParentDTO dtos[],
                SecurityContext sec)
    {
        throwIfNotMaster();

        HierarchyMemberMill   hmm= new HierarchyMemberMill();
        HierarchyMember hms[]    = hmm.toEntities(hierId.intValue(), dtos);
        
        Collection movedMbrIds = hierMbrFactory.moveMembers(hierId, hms, sec);
        
        // event type 2: change
        fireMemberChangeEvent(2, hierId, movedMbrIds);
    }
    
    
    public void
    removeMembersAndDescendants(HierarchyID hierId,
                                MemberID    mbrIds[],
                                SecurityContext sec)
    {
        throwIfNotMaster();

        // The returned ids, not the mbrIds argument, go into the event.
        Collection deletedMbrIds =
             hierMbrFactory.removeMembersAndDescendants(hierId, mbrIds, false, sec);
        
        // event type 3: delete
        fireMemberChangeEvent(3, hierId, deletedMbrIds);
    }
    
    
    private void
    fireHierarchyChangeEvent(int type, Collection hierIds)
    {
        HierarchyEventManager.getInstance().fireChangeEvent(new HierarchyChangeEvent(type, hierIds));
    }
    
    
    private void
    fireMemberChangeEvent(int type, HierarchyID hierId, Collection mbrIds)
    {
        // An empty collection fires no event, so a call that adds, moves or removes nothing is
        // silent.
        if (mbrIds.size() > 0) {
            HierarchyMemberEventManager.getInstance().fireChangeEvent(
                    new HierarchyMemberChangeEvent(type, hierId, mbrIds));
        }
    }
    
    
    private void
    fireDefaultMemberChangeEvent(int type, DimensionID dimId, HierarchyID hierId)
    {
        HierarchyDefaultMemberEventManager.getInstance().fireChangeEvent(
                new HierarchyDefaultMemberChangeEvent(type, dimId, hierId));
    }
    
    
    /**
     * Defines rather than creates: the factory compares the hierarchy by code and the members by
     * id through the ChangeManager instances.
     */
    public void
    defineHierarchy(Integer         intDimId,
                    HierarchyDTO    hierDTO, 
                    HierarchyMember hierMbrs[],
                    CreateOptions   opts,
                    SecurityContext sec)
    {
        throwIfNotMaster();

        ObjectUtil.touch(opts);
        
        HierarchyMill   hMill   = new HierarchyMill();
        
        Hierarchy hier = (Hierarchy)hMill.toEntity(hierDTO);
        
        ChangeManager cm   = new ChangeManager(new HasCodeComparator());
        HierarchyFactory.getInstance().define(intDimId, hier, false, cm, sec);
        
        // method mutates 'hier'
        hierDTO.setID(new HierarchyID(hier.getId()));
        
        // toNLSEntity gets only the DTO here, so the id copied into the DTO above is what ties the
        // NLS row to the hierarchy.
        HierarchyNLS nls = (HierarchyNLS)hMill.toNLSEntity(hierDTO);
        HierarchyNLSFactory.getInstance().define(nls, sec);
        
        // A null member array leaves members untouched; only then is the id-based ChangeManager
        // used.
        if (hierMbrs != null) {
            cm = new ChangeManager(HasId.hasIdComparator);
            hierMbrFactory.defineHierarchy(intDimId, hierDTO.getID(),
                                           hierMbrs, cm, sec);
        }
    }
    
    
    /**
     * Defines hierarchies, their localizations, members and default members from ETL records. Each
     * record then gets a status from the matching ChangeManager, and its localizations are
     * cleared.
     */
    public void
    etl(Integer          intDimId,
        ETLHierarchy     etls[], 
        ObjObjMap        dimsByCode,
        ObjObjMap        mbrsByCode,
        SecurityContext  sec)
    {
        throwIfNotMaster();

        // step 1: translate ETLHierarchy[] into Hierarchy[]
        
        HierarchyMill mill = new HierarchyMill();
        // The loop below pairs etls[i] with hiers[i], so this array is read index by index against
        // the input.
        Hierarchy  hiers[] = mill.toHierarchies(intDimId, etls);
        
        ChangeManager hierCM = new ChangeManager(new HasCodeComparator());
        HierarchyFactory.getInstance().define(intDimId, hiers, true, hierCM, sec);
        
        // step 2: translate ETLHierarchy[] localizations to HierarchyNLS[]
        
        List nlss  = mill.toHierarchyNLSs(hiers, etls);
        ChangeManager nlsCM = new ChangeManager(HasId.hasIdComparator);
        HierarchyNLSFactory.getInstance().define(nlss, nlsCM, 
                               new DefineOptions(false, true, true), sec);
        
        // step 3: translate ETLHierarchyMember[] into HierarchyMember[] 
        
        HierarchyMemberMill hmMill = new HierarchyMemberMill();
        HierarchyMemberFactory hmf = HierarchyMemberFactory.getInstance();
        
        HierarchyDefaultMemberMill dmMill = new HierarchyDefaultMemberMill();
        HierarchyDefaultMemberFactory df  = HierarchyDefaultMemberFactory.getInstance();
        
        // hierCM is queried with the ETL record while nlsCM is queried with the entity, matching
        // what each define call was given.
        for (int i = 0;  i < etls.length;  i++) {
            ETLHierarchy  etl = etls [i];
            Hierarchy     hier= hiers[i];
            
            int status = hierCM.getStatus(etl);
            // hierarchy itself unchanged: report the localization status instead
            if (status == 4) status = nlsCM.getStatus(hier);
            etl.setStatus(status);
            // Localizations are cleared only after the status has been taken from them.
            etl.setLocalizations(null);
            
            ETLHierarchyMember ehms[] = etl.getHierarchyMembers();
            // This continue also skips default members, so a record with no members has its
            // default members ignored.
            if (ehms == null  ||  ehms.length == 0) {
                continue;
            }
            
            HierarchyID hierId  = new HierarchyID(hier.getId());
            HierarchyMember hms[] =
                hmMill.toHierarchyMembers(hier.getId(), ehms, mbrsByCode);
            
            ChangeManager cm = new ChangeManager(HasId.hasIdComparator);
            hmf.defineHierarchy(intDimId, hierId, hms, cm, sec);
            
            // Statuses are copied back by index, pairing ehms[j] with hms[j] from the conversion.
            for (int j = 0;  j < hms.length;  j++) {
                status = cm.getStatus(hms[j]);
                ehms[j].setStatus(status);
            }
            
            ETLHierarchyDefaultMember dflts[] = etl.getDefaultMembers();
            // When default members are missing, the continue only skips this step, since member
            // statuses are already set.
            if (dflts == null  ||  dflts.length == 0) {
                continue;
            }
            HierarchyDefaultMember hdms[] = 
                dmMill.toEntities(hier.getId(), dflts, dimsByCode, mbrsByCode);
            
            // Default members get a ChangeManager built on HierarchyDefaultMember.DIM_COMPARATOR,
            // unlike the id-based ones above.
            cm = new ChangeManager(HierarchyDefaultMember.DIM_COMPARATOR);
            df.define(hierId, hdms, cm, sec);
            
            for (int j = 0;  j < hdms.length;  j++) {
                status = cm.getStatus(hdms[j]);
                dflts[j].setStatus(status);
            }
        }
    }
    
    
    /**
     * Replaces a hierarchy's localizations after looking the hierarchy up at the current time; the
     * lookup's result itself is unused. This uses authorization rather than the master check,
     * unlike the member operations.
     */
    public void
    updateHierarchy(HierarchyID     hierId, 
                    Localization    l10ns[],
                    UpdateOptions   opts,
                    SecurityContext sec)
    {
        authorizeUpdate(sec, "odcs/hierarchy");
        ObjectUtil.touch(opts);
        
        HierarchyFactory.getInstance().get(hierId, Now.getTimestamp()); 
        List nlss = new HierarchyMill().toNLSEntities(hierId.intValue(), l10ns);
        
        ChangeManager cm = new ChangeManager(HasId.hasIdComparator);
        // These DefineOptions differ from the ones used in etl.
        HierarchyNLSFactory.getInstance().define(nlss, cm, 
                                       new DefineOptions(true, true, false), sec);
    }
}
