/*
 * Exposes fact and fact-set operations as stateless session bean methods. Each public method first
 * authorizes the caller against a resource path, then converts DTOs to entities through the DTO
 * mills and writes through the factories. Every fact create, copy or delete path then fires a
 * change event carrying a numeric type code. A fact-set operation spans three factories (set rows,
 * their NLS rows and their dimension-type links), and later steps read the ids and revisions that
 * earlier steps produced. Most options arguments are only passed to ObjectUtil.touch; only the
 * fact-set create and update methods read options.returnDTOs().
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.event.FactChangeEvent;
import com.ralnoro.solutions.odcs.client.event.FactSetChangeEvent;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.Fact;
import com.ralnoro.solutions.odcs.data.FactSet;
import com.ralnoro.solutions.odcs.data.FactSetNLS;
import com.ralnoro.solutions.odcs.event.FactEventManager;
import com.ralnoro.solutions.odcs.event.FactSetEventManager;
import com.ralnoro.solutions.odcs.util.AggregatedCollection;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class FactManagerBean extends AbstractStatelessSessionBean {

   //---------------------------------------------------------------------------
   //- FACTS

   public void importFacts(FactSetID setID, String xmlDoc, CreateOptions options, SecurityDTO security) {
      ObjectUtil.touch(options);

      this.authorizeCreate(security, "odcs/fact", FACT_ROLES);

      // The returned set is unused; the lookup comes before the write, so any failure it raises
      // stops the import before facts are created.
      factSetFactory.get(setID);
      factFactory.create(setID, xmlDoc);

      // 1: create event
      this.fireFactChangeEvent(1, setID);
   }


   public void deleteFacts(FactSetID setID, String xmlDoc, DeleteOptions options, SecurityDTO security) {
      ObjectUtil.touch(options);

      this.authorizeDelete(security, "odcs/fact", FACT_ROLES);

      factFactory.delete(setID, xmlDoc);

      // 3: delete event
      this.fireFactChangeEvent(3, setID);
   }

   /**
    * Returns the number of facts deleted.
    */
   public int deleteFacts(FactSetID setID, MemberID[] members, int startObjectTypeID, int endObjectTypeID, DeleteOptions options, SecurityDTO security) {
      ObjectUtil.touch(options);

      this.authorizeDelete(security, "odcs/fact", FACT_ROLES);

      int numberDeleted = factFactory.delete(setID, members, startObjectTypeID, endObjectTypeID);
      // The delete event fires even when numberDeleted is zero.
      this.fireFactChangeEvent(3, setID);

      return numberDeleted;
   }


   public FactDTO[] createFacts(FactSetID setID, FactDTO[] dtos, CreateOptions options, SecurityDTO security) {
      ObjectUtil.touch(options);

      this.authorizeCreate(security, "odcs/fact", FACT_ROLES);

      factSetFactory.get(setID);

      // Entities are built against setID, so the set id comes from the argument rather than from
      // each DTO.
      Fact[] facts = factDTOMill.toEntities(dtos, setID);
      factFactory.create(setID, Arrays.asList(facts));
      this.fireFactChangeEvent(1, setID);

      return null;
   }


   public FactSetDTO[] createFactSets(FactSetDTO[] dtos, CreateOptions options, SecurityDTO security) {
      this.authorizeCreate(security, "odcs/fact_set");

      // Sets are created before the NLS rows because the two-argument toNLSEntities below receives
      // the created sets.
      FactSet[] sets = (FactSet[])factSetDTOMill.toEntities(dtos);
      factSetFactory.create(Arrays.asList(sets), security);
      
      FactSetNLS[] nlses = (FactSetNLS[])factSetDTOMill.toNLSEntities(dtos, sets);
      factSetNLSFactory.create(Arrays.asList(nlses));

      // Hook up the FactSetDimensionTypes
      AggregatedCollection setDimTypes = new AggregatedCollection(new ArrayList(dtos.length));
      // The loop assumes sets[i] and nlses[i] line up by index with dtos[i], so the mills must
      // keep input order.
      for (int i = 0; i < dtos.length; i++) {
         this.validate(dtos[i].getDimensionTypeIDs());

         // The caller's DTO array is changed in place to carry the generated id and both
         // revisions, and this same array is what gets returned.
         dtos[i].setID(new FactSetID(sets[i].getId()));
         dtos[i].setRevision(sets[i].getRevision());
         dtos[i].setNLSRevision(nlses[i].getRevision());
         
         // A locale the caller supplied is kept; only a null one is filled from the NLS row, e.g.
         // a DTO with no locale receives nlses[i].getLocaleId().
         if (dtos[i].getLocaleID() == null) {
            dtos[i].setLocaleID(new LocaleID(nlses[i].getLocaleId()));
         }
         
         // toSetDimTypes reads the id set just above, so this call must stay after setID.
         setDimTypes.addAll(factSetDTOMill.toSetDimTypes(dtos[i]));
      }
      // All dimension-type links for every set are created in one call after the loop.
      factSetDimTypeFactory.create(setDimTypes);

      // A null options counts as a request for the DTOs back.
      return (options == null || options.returnDTOs()) ? dtos : null;
   }


   private void validate(DimensionTypeID[] typeIDs) {
      // Looks the types up as of the current timestamp; the result is discarded, so only whatever
      // the lookup raises has an effect.
      dtFactory.get(typeIDs, Now.getTimestamp());
   }


   public void copyFacts(FactSetID sourceID, FactSetID targetID, CopyOptions options, SecurityDTO security) {
      ObjectUtil.touch(options);

      this.authorizeCreate(security, "odcs/fact", FACT_ROLES);

      // Both sets are looked up together before anything is copied.
      factSetFactory.get(new FactSetID[] { sourceID, targetID });
      factFactory.get(targetID);

      factFactory.copy(sourceID, targetID);

      // Only the target set gets an event, since the source is unchanged.
      this.fireFactChangeEvent(1, targetID);
   }


   public FactSetDTO[] updateFactSets(FactSetDTO[] dtos, UpdateOptions options, SecurityDTO security) {
      // Unlike createFactSets, this update authorization passes FACT_ROLES.
      this.authorizeUpdate(security, "odcs/fact_set", FACT_ROLES);

      FactSet[] sets = (FactSet[])factSetDTOMill.toEntities(dtos);
      factSetFactory.update(sets, security);
      
      // This is the one-argument toNLSEntities, so the NLS rows come from the DTOs alone.
      FactSetNLS[] nlses = (FactSetNLS[])factSetDTOMill.toNLSEntities(dtos);
      factSetNLSFactory.update(nlses, security);

      // Update the FactSetDimensionTypes
      for (int i = 0; i < dtos.length; i++) {
         this.validate(dtos[i].getDimensionTypeIDs());

         dtos[i].setRevision(sets[i].getRevision());
         dtos[i].setNLSRevision(nlses[i].getRevision());

         ArrayList newDims = factSetDTOMill.toSetDimTypes(dtos[i]);
         // Dimension links are updated per set by the DTO's own id, so each incoming DTO must
         // already carry its id.
         factSetDimTypeFactory.update(dtos[i].getID(), newDims, security);
      }

      return (options == null || options.returnDTOs()) ? dtos : null;
   }


   public void setFacts(FactSetID setID, FactDTO[] dtos, UpdateOptions options, SecurityDTO security) {
      ObjectUtil.touch(options);

      this.authorizeUpdate(security, "odcs/fact", FACT_ROLES);

      factSetFactory.get(setID);

      Fact[] facts = factDTOMill.toEntities(dtos, setID);
      // Unlike the create and delete paths, no change event is fired here.
      factFactory.setFacts(facts);
   }


   public void updateFactObjectIds(FactSetID setID, int objectTypeId, int[] oldIDs, int[] newIDs, SecurityDTO security) {
      this.authorizeUpdate(security, "odcs/fact", FACT_ROLES);

      // Arrays of lengths 2 and 3, for example, are rejected here before any set lookup or update.
      if (oldIDs.length != newIDs.length) {
         throw new IllegalArgumentException("The oldObjectIds and newObjectIds identifier collections must have the same number of elements");
      }

      factSetFactory.get(setID);

      factFactory.updateFactObjectIds(setID.intValue(), objectTypeId, oldIDs, newIDs);
   }

   public void updateFactMemberIds(FactSetID setID, int dimensionTypeId, int hierarchyId, int[] oldIDs, int[] newIDs, SecurityDTO security) {
      this.authorizeUpdate(security, "odcs/fact", FACT_ROLES);

      // No length check on oldIDs and newIDs is made in this method.
      factSetFactory.get(setID);

      factFactory.updateFactMemberIds(setID.intValue(), dimensionTypeId, hierarchyId, oldIDs, newIDs);
   }


   public void deleteFacts(FactSetID setID, FactDTO[] dtos, DeleteOptions options, SecurityDTO security) {
      ObjectUtil.touch(options);

      this.authorizeDelete(security, "odcs/fact", FACT_ROLES);

      // This call uses the one-argument toEntities with a cast, unlike the set-bound overload used
      // when creating facts.
      Fact[] facts = (Fact[])factDTOMill.toEntities(dtos);
      factFactory.delete(setID, facts);

      this.fireFactChangeEvent(3, setID);
   }


   public void deleteFacts(FactSetID setID, DeleteOptions options, SecurityDTO security) {
      ObjectUtil.touch(options);

      this.authorizeDelete(security, "odcs/fact", FACT_ROLES);

      // The single id is wrapped in a list to reuse the same deleteBySetId used for whole fact
      // sets.
      factFactory.deleteBySetId(Collections.singletonList(setID));

      this.fireFactChangeEvent(3, setID);
   }


   public void deleteFactSets(FactSetID[] setIDs, DeleteOptions options, SecurityDTO security) {
      ObjectUtil.touch(options);

      this.authorizeDelete(security, "odcs/fact_set");

      List factSetIDs = Arrays.asList(setIDs);

      // Set rows go first, then their NLS rows, dimension-type links and facts, all keyed by the
      // same id list.
      factSetFactory.delete(factSetIDs, security);
      factSetNLSFactory.deleteById(factSetIDs);
      factSetDimTypeFactory.deleteBySetId(factSetIDs);
      factFactory.deleteBySetId(factSetIDs);

      // One event covers the whole list rather than one per set.
      this.fireFactSetChangeEvent(3, factSetIDs);
   }


   private void fireFactChangeEvent(int eventType, FactSetID setID) {
      // Events go to a process-wide singleton manager, so every listener registered there sees
      // them.
      FactEventManager.getInstance().fireChangeEvent(new FactChangeEvent(eventType, setID));
   }

   private void fireFactSetChangeEvent(int eventType, Collection setIDs) {
      FactSetEventManager.getInstance().fireChangeEvent(new FactSetChangeEvent(eventType, setIDs));
   }

}
