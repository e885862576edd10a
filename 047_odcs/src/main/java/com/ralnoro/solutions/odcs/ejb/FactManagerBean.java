/*
 * Provides fact and fact-set maintenance as a Spring-managed transactional service: it creates,
 * imports, copies, updates and deletes facts, and creates, updates and deletes the fact sets that
 * hold them. Most public fact write methods follow one sequence: touch the options, check write
 * authorization against the same five capabilities, get the FactFactory chosen by the set id,
 * delegate the work, then fire a FactChangeEvent for the affected set. Creating and deleting fact
 * sets also maintains the NLS rows, the set-to-dimension-type rows and one physical fact table per
 * set, which only the master may create or drop. The factories, DTO mills and authorization
 * helpers are inherited from ODCSBaseBean.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DataProtectionQuery;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.event.FactChangeEvent;
import com.ralnoro.solutions.odcs.client.event.FactSetChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactRequestDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.MDXTuple;
import com.ralnoro.solutions.odcs.client.soap.Crossing;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.Fact;
import com.ralnoro.solutions.odcs.data.FactFactory;
import com.ralnoro.solutions.odcs.data.FactSet;
import com.ralnoro.solutions.odcs.data.FactSetNLS;
import com.ralnoro.solutions.odcs.data.TypicalVersionedEntityFactory;
import com.ralnoro.solutions.odcs.ejb.interfaces.FactManagerInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.FactTableManagerInterface;
import com.ralnoro.solutions.odcs.event.FactEventManager;
import com.ralnoro.solutions.odcs.event.FactSetEventManager;
import com.ralnoro.solutions.odcs.util.AggregatedCollection;
import com.ralnoro.solutions.security.client.CapabilityUtil.FMCapability;
import com.ralnoro.solutions.security.client.SolutionsSecurityUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every public method joins the caller's transaction or starts a new one, times out after 7200
 * seconds, and rolls back on any Exception, checked ones included, so a failure partway through a
 * multi-step method such as createFactSets undoes its earlier inserts.
 */
@Scope("singleton")
@Service("odcs.factManagerService")
@Transactional(propagation=Propagation.REQUIRED, timeout=7200, rollbackFor=Exception.class)
public class FactManagerBean extends ODCSBaseBean implements
		FactManagerInterface {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = Logger
			.getLogger(FactManagerBean.class);

	/**
	 * Runs the physical create and drop of fact tables; only createFactTable and deleteFactTable
	 * use it.
	 */
	@Autowired
	private FactTableManagerInterface factTableManager;

	/**
	 * Data source on which createFactSets creates and deleteFactSets drops each fact table.
	 */
	private static final String DATASOURCE = ODCSConfig.FACT_DATASOURCE_NAME;
	/**
	 * Joined with the FactSetID's toString() to name a set's table; creation and deletion build
	 * the name the same way, e.g. an id whose toString is 42 gives SAS_FACT_42 in both.
	 */
	private final static String FACTTABLE_PREFIX = "SAS_FACT_";

	public void createFactTable(String aDataSource, String aFactTableName,
			@SuppressWarnings("rawtypes") List aDimensionTypeIDs) {
		// force this to be executed on the master only
		throwIfNotMaster();
		// Only the count of dimension type IDs is passed on, e.g. a list of three IDs gives a call
		// with 3; the raw List may hold any element type.
		try {
			factTableManager.createFactTable(aDataSource, aFactTableName,
					aDimensionTypeIDs.size());
		} catch (RuntimeException aRuntimeException) {
			// Marks the transaction rollback-only before rethrowing, so the failed DDL cannot be
			// committed even if a caller catches the exception.
			setRollbackOnly();
			throw aRuntimeException;
		}
	}

	public void deleteFactTable(String aDataSource, String aFactTableName) {
		// force this to be executed on the master only
		throwIfNotMaster();
		try {
			// Same rollback-then-rethrow handling as createFactTable, so a failed drop also aborts
			// the deleteFactSets call that made it.
			factTableManager.dropFactTable(aDataSource, aFactTableName);
		} catch (RuntimeException aRuntimeException) {
			setRollbackOnly();
			throw aRuntimeException;
		}
	}

	public void importFacts(FactSetID factSetID, String sasLibrary,CreateOptions options)
	 {
		ObjectUtil.touch(options);
		// Every fact write method here passes these same five capabilities, so a change to who may
		// write facts must be repeated in each of them.
		authorizedToWrite(FMCapability.FormAdmin,
				FMCapability.ModelAdmin, FMCapability.CycleAdmin,
				FMCapability.RateAdmin, FMCapability.SubmitFMForms);

		FactFactory factFactory = FactFactory.getInstance(factSetID);
		
		// Get the FactSet just to verify the setID.  The return is unnecessary.
		((TypicalVersionedEntityFactory) factSetFactory).get(factSetID);
		
		// Loads the facts from the named SAS library into the set, passing the current user name,
		// then fires one CREATE event for the whole set.
		factFactory.create(factSetID,sasLibrary,SolutionsSecurityUtil.getUserName());
		fireFactChangeEvent(ODCSChangeEvent.TYPE_CREATE, factSetID);
		
	  }
    public void importFactsETL(FactSetID factSetID, String sasLibrary,CreateOptions options)
	 {
		ObjectUtil.touch(options);
		authorizedToWrite(FMCapability.FormAdmin,
				FMCapability.ModelAdmin, FMCapability.CycleAdmin,
				FMCapability.RateAdmin, FMCapability.SubmitFMForms);

		FactFactory factFactory = FactFactory.getInstance(factSetID);
		
		// Get the FactSet just to verify the setID.  The return is unnecessary.
		((TypicalVersionedEntityFactory) factSetFactory).get(factSetID);
		
		// Same checks and CREATE event as importFacts; only the factory call differs.
		factFactory.importFactsETL(factSetID,sasLibrary,SolutionsSecurityUtil.getUserName());
		fireFactChangeEvent(ODCSChangeEvent.TYPE_CREATE, factSetID);
		
	  }
	
	public void deleteFacts(FactSetID factSetID, String sasLibrary,DeleteOptions options)
	 {
		ObjectUtil.touch(options);
		authorizedToWrite(FMCapability.FormAdmin,
				FMCapability.ModelAdmin, FMCapability.CycleAdmin,
				FMCapability.RateAdmin, FMCapability.SubmitFMForms);

		FactFactory factFactory = FactFactory.getInstance(factSetID);
		// Unlike the import methods, no set lookup comes first, so an unknown id goes straight to
		// the factory.
		factFactory.delete(factSetID, sasLibrary);
		fireFactChangeEvent(ODCSChangeEvent.TYPE_DELETE, factSetID);
		
	  }

	public int deleteFactsWithNegativeObjectIds (FactSetID setID,
			DeleteOptions options) {
		ObjectUtil.touch(options);
		authorizedToWrite(FMCapability.FormAdmin,
				FMCapability.ModelAdmin, FMCapability.CycleAdmin,
				FMCapability.RateAdmin, FMCapability.SubmitFMForms);

		FactFactory factFactory = FactFactory.getInstance(setID);
		// Returns the factory's count of deleted facts; the DELETE event fires even when that
		// count is zero.
		int numFactsDeleted = factFactory.deleteNegativeObjectIds(setID);
		fireFactChangeEvent(ODCSChangeEvent.TYPE_DELETE, setID);
		return numFactsDeleted;
	}

	
	public int deleteFacts (FactSetID setID, MemberID [] dropMemberIDs,
			DeleteOptions options){
		// Passes Integer.MIN_VALUE for both objectTypeID and objectID into the five-argument form,
		// which does the authorization and fires the event.
		return deleteFacts (setID, dropMemberIDs, Integer.MIN_VALUE, Integer.MIN_VALUE, options);
	}

	public int deleteFacts (FactSetID setID, int objectTypeID, DeleteOptions options){
		// Passes a null member array and Integer.MIN_VALUE for objectID, keeping the given
		// objectTypeID.
		return deleteFacts (setID, (MemberID []) null, objectTypeID, Integer.MIN_VALUE, options);
	}

	public int deleteFacts (FactSetID setID, int objectTypeID, int objectID,
			DeleteOptions options){
		// Passes a null member array with both object values as given.
		return deleteFacts (setID, (MemberID []) null, objectTypeID, objectID, options);
	}

	public int deleteFacts (FactSetID setID, MemberID [] memberIDs,
			int objectTypeID, int objectID, DeleteOptions options) {

		// The three overloads above all end here, so each of their calls is authorized once and
		// fires exactly one DELETE event.
		ObjectUtil.touch(options);
		authorizedToWrite(FMCapability.FormAdmin,
				FMCapability.ModelAdmin, FMCapability.CycleAdmin,
				FMCapability.RateAdmin, FMCapability.SubmitFMForms);

		FactFactory factFactory = FactFactory.getInstance(setID);
		int numFactsDeleted = factFactory.delete (setID, memberIDs, objectTypeID,
				objectID);
		fireFactChangeEvent(ODCSChangeEvent.TYPE_DELETE, setID);
		return numFactsDeleted;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.ejb.interfaces.FactManagerInterface#deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID, com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet[], com.ralnoro.solutions.odcs.client.DeleteOptions)
	 */
	@Override
	public int deleteFacts (FactSetID setID, MemberDimensionTypeIdSet[] memberIDSets,
			DeleteOptions options) {
		ObjectUtil.touch(options);
		authorizedToWrite(FMCapability.FormAdmin,
				FMCapability.ModelAdmin, FMCapability.CycleAdmin,
				FMCapability.RateAdmin, FMCapability.SubmitFMForms);

		FactFactory factFactory = FactFactory.getInstance(setID);
		int numFactsDeleted = factFactory.delete(setID, memberIDSets);
		fireFactChangeEvent(ODCSChangeEvent.TYPE_DELETE, setID);
		return numFactsDeleted;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.ejb.interfaces.FactManagerInterface#deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID, com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet[], java.lang.Integer, boolean, com.ralnoro.solutions.odcs.client.DeleteOptions)
	 */
	@Override
	public int deleteFacts (FactSetID setID,
			MemberDimensionTypeIdSet[] memberIDSets,
			Integer dropObjectType,
			boolean retainDriverOrFormulaBasedCells,
			DeleteOptions options) {
		ObjectUtil.touch(options);
		authorizedToWrite(FMCapability.FormAdmin,
				FMCapability.ModelAdmin, FMCapability.CycleAdmin,
				FMCapability.RateAdmin, FMCapability.SubmitFMForms);

		FactFactory factFactory = FactFactory.getInstance(setID);
		// retainDriverOrFormulaBasedCells and dropObjectType go to the factory unchanged.
		int numFactsDeleted = factFactory.delete (setID, memberIDSets,
				dropObjectType, retainDriverOrFormulaBasedCells);
		fireFactChangeEvent(ODCSChangeEvent.TYPE_DELETE, setID);
		return numFactsDeleted;
	}

	public int deleteFacts (FactSetID setID,
			MemberDimensionTypeIdSet[] memberIDSets,
			Integer dropObjectType,
			Integer[] retainObjectIds,
			DeleteOptions options) {
		ObjectUtil.touch(options);
		authorizedToWrite(FMCapability.FormAdmin,
				FMCapability.ModelAdmin, FMCapability.CycleAdmin,
				FMCapability.RateAdmin, FMCapability.SubmitFMForms);

		FactFactory factFactory = FactFactory.getInstance(setID);
		int numFactsDeleted = factFactory.delete (setID, memberIDSets,
				dropObjectType, retainObjectIds);
		fireFactChangeEvent(ODCSChangeEvent.TYPE_DELETE, setID);
		return numFactsDeleted;
	}

	public int deleteFacts (VCubeID vcubeID, FactSetID setID,
			MemberDimensionTypeIdSet[] memberIDSets,
			DeleteOptions options) {
		// Delegates to the three-argument memberIDSets form, which supplies the authorization and
		// the event.
		return deleteFacts (setID, memberIDSets, options);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.ejb.interfaces.FactManagerInterface#deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID, com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet[], java.lang.Integer, java.lang.Integer[], com.ralnoro.solutions.odcs.client.query.MDXTuple[], com.ralnoro.solutions.odcs.client.DeleteOptions)
	 */
	public int deleteFacts (FactSetID setID, MemberDimensionTypeIdSet[] memberIDSets,
			Integer dropObjectType,
			Integer[] dropObjectIDs,
			MDXTuple[] retainedCells,
			DeleteOptions options) {
		ObjectUtil.touch(options);
		authorizedToWrite(FMCapability.FormAdmin,
				FMCapability.ModelAdmin, FMCapability.CycleAdmin,
				FMCapability.RateAdmin, FMCapability.SubmitFMForms);

		FactFactory factFactory = FactFactory.getInstance(setID);
		int numFactsDeleted = factFactory.delete (setID, memberIDSets,
				dropObjectType, dropObjectIDs, retainedCells);
		fireFactChangeEvent(ODCSChangeEvent.TYPE_DELETE, setID);
		return numFactsDeleted;
	}

	public int deleteFacts(FactSetID aFactSetID, MemberDimensionTypeIdSet aTargetCrossingMemberDimensionTypeIdSet,
			Crossing[] someTargetCrossings, Integer aTargetCrossingObjectTypeId,
			Integer aTargetCrossingObjectId, MDXTuple[] someDropTuples,
			DataProtectionQuery aDataProtectionQuery, Set<DimensionTypeID> someSecurityDimensionTypes,
			Map<DimensionTypeID, MemberID> aDefaultWriteDimensionTypeMemberMap,
			Map<DimensionTypeID, MemberID> aDefaultReadDimensionTypeMemberMap,
			Map<DimensionTypeID, Set<MemberID>> aLeftHandSideMapValueCompanyIds,
			DeleteOptions options) {
		ObjectUtil.touch(options);
		authorizedToWrite(FMCapability.FormAdmin,
				FMCapability.ModelAdmin, FMCapability.CycleAdmin,
				FMCapability.RateAdmin, FMCapability.SubmitFMForms);

		FactFactory factFactory = FactFactory.getInstance(aFactSetID);
		// The crossing, protection and security-map arguments go to the factory in the order they
		// arrive, with no check or default here, so null arrays or maps reach it as they are.
		int numFactsDeleted = factFactory.delete(aFactSetID, aTargetCrossingMemberDimensionTypeIdSet, someTargetCrossings, aTargetCrossingObjectTypeId, aTargetCrossingObjectId, someDropTuples,
				aDataProtectionQuery, someSecurityDimensionTypes, aDefaultWriteDimensionTypeMemberMap, aDefaultReadDimensionTypeMemberMap, aLeftHandSideMapValueCompanyIds);
		fireFactChangeEvent(ODCSChangeEvent.TYPE_DELETE, aFactSetID);
		return numFactsDeleted;
}
	
	@Override
	public FactDTO[] createFacts(FactSetID factSetID, FactDTO[] factDTOs,
			CreateOptions options) {
		ObjectUtil.touch(options);
		authorizedToWrite(FMCapability.FormAdmin,
				FMCapability.ModelAdmin, FMCapability.CycleAdmin,
				FMCapability.RateAdmin, FMCapability.SubmitFMForms);

		//just go get it to verify the set exists.
		//the return is unnecessary.
		((TypicalVersionedEntityFactory) factSetFactory).get(factSetID);

		Fact[] facts = factDTOMill.toEntities(factDTOs, factSetID, true);
		// Each entity is stamped with the current user name and Now.getTimestamp().getTime()
		// before any insert.
		factDTOMill.updateAuditInfo(facts,
				SolutionsSecurityUtil.getUserName(),
				Now.getTimestamp().getTime(), false);
		// An empty input skips both the insert and the event; the caller still gets its array
		// back.
		if (facts.length > 0) {
			FactFactory factFactory = FactFactory.getInstance(factSetID);
			factFactory.create(factSetID, Arrays.asList(facts));
			fireFactChangeEvent(ODCSChangeEvent.TYPE_CREATE, factSetID);
		}

		// Returns the same array that was passed in.
		return factDTOs;
	}

	public FactSetDTO createFactSet(FactSetDTO factSetDTO,
			CreateOptions options) {
		// Requires master before delegating, then unwraps the single result; if the options ask
		// for no DTOs, createFactSets returns null and so does this method.
		throwIfNotMaster();
		FactSetDTO[] factSetDTOs = createFactSets(
				new FactSetDTO[] { factSetDTO }, options);
		return (factSetDTOs == null ? null : factSetDTOs[0]);
	}

	public FactSetDTO[] createFactSets(FactSetDTO[] factSetDTOs,
			CreateOptions options) {
		authorizedToWrite(FMCapability.FormAdmin,
				FMCapability.ModelAdmin, FMCapability.CycleAdmin,
				FMCapability.RateAdmin, FMCapability.SubmitFMForms);

		FactSet[] factSets = factSetDTOMill.toEntities(factSetDTOs);
		// The set entities are created first, and the NLS rows are then built from both the DTOs
		// and those created entities.
		factSetFactory.createWithAudit(Arrays.asList(factSets));

		FactSetNLS[] factSetNLSs = factSetDTOMill.toNLSEntities(factSetDTOs,
				factSets);
		factSetNLSFactory.create(Arrays.asList(factSetNLSs));

		// Set-to-dimension-type rows from every DTO are gathered here and inserted with one create
		// after the loop.
		AggregatedCollection c = new AggregatedCollection(new ArrayList(
				factSetDTOs.length));
		DimensionTypeID[] dimTypeIDs = null;
		//Now, update our dtos with the new ids.
		for (int i = 0; i < factSetDTOs.length; i++) {
			// factSets[i] and factSetNLSs[i] are read at the same index as factSetDTOs[i], so the
			// mills must return arrays in input order and length.
			dimTypeIDs = factSetDTOs[i].getDimensionTypeIDs();
			// Validation runs after the set rows are inserted; an exception here leaves the
			// transactional method, and the class-level rollbackFor setting rolls those inserts
			// back.
			validate(dimTypeIDs);
			factSetDTOs[i].setID(new FactSetID(factSets[i].getId()));
			factSetDTOs[i].setRevision(factSets[i].getRevision());
			// An NLS entry can be null for a DTO; its NLS revision is then left as it was.
			if (factSetNLSs[i] != null) {
				factSetDTOs[i].setNLSRevision(factSetNLSs[i].getRevision());
			}
			List dts = factSetDTOMill.toSetDimTypes(factSetDTOs[i]);
			c.addAll(dts);
			// createFactTable requires master, so on a non-master node this throws after the set
			// rows were written and the transaction rolls back.
			createFactTable(DATASOURCE,
					FACTTABLE_PREFIX + factSetDTOs[i].getID().toString(),
					Arrays.asList(dimTypeIDs));
		}
		factSetDimTypeFactory.create(c);
		// With null options or returnDTOs true the DTOs are returned; otherwise null, though their
		// ids and revisions were updated in place either way.
		return options == null || options.returnDTOs() == true ? factSetDTOs
				: null;
	}

	private void validate(DimensionTypeID[] dimTypeIDs) {
		DimensionTypeFactory factory = DimensionTypeFactory.getInstance();
		// The dimension types looked up as of the current timestamp are discarded; only the lookup
		// itself is used.
		factory.get(dimTypeIDs, Now.getTimestamp());
	}

	public void copyFacts(FactSetID srcID, FactSetID tgtID, CopyOptions opts) {
		// Runs the copy on behalf of the current user.
		copyFacts(srcID, tgtID, opts, SolutionsSecurityUtil.getUserName());
	}

	public void copyFacts(FactSetID srcID, FactSetID tgtID, CopyOptions opts,
			String userID) {
		ObjectUtil.touch(opts);
		authorizedToWrite(FMCapability.FormAdmin,
				FMCapability.ModelAdmin, FMCapability.CycleAdmin,
				FMCapability.RateAdmin, FMCapability.SubmitFMForms);

		// Both sets are fetched first so a missing source or target stops the copy; the factory
		// comes from the source id and the CREATE event names only the target.
		factSetFactory.get(new FactSetID[] { srcID, tgtID });
		FactFactory factFactory = FactFactory.getInstance(srcID);
		factFactory.copy(srcID, tgtID, userID);
		fireFactChangeEvent(ODCSChangeEvent.TYPE_CREATE, tgtID);
	}

	public FactSetDTO[] updateFactSets(FactSetDTO[] factSetDTOs,
			UpdateOptions options) {
		authorizedToWrite(FMCapability.FormAdmin,
				FMCapability.ModelAdmin, FMCapability.CycleAdmin,
				FMCapability.RateAdmin, FMCapability.SubmitFMForms);

		// Set and NLS entities are updated first, then for each DTO its dimension types are
		// validated, the new revisions copied back and its dimension type rows replaced.
		FactSet[] factSet = factSetDTOMill.toEntities(factSetDTOs);
        factSetFactory.update (factSet);
		FactSetNLS[] factSetNLSs = factSetDTOMill.toNLSEntities(factSetDTOs);
        factSetNLSFactory.update (factSetNLSs);
		for (int i = 0; i < factSetDTOs.length; i++) {
			validate(factSetDTOs[i].getDimensionTypeIDs());
			factSetDTOs[i].setRevision(factSet[i].getRevision());
			factSetDTOs[i].setNLSRevision(factSetNLSs[i].getRevision());
			List setDimTypes = factSetDTOMill.toSetDimTypes(factSetDTOs[i]);
			// Dimension type rows are updated one set at a time, unlike the single batched create
			// in createFactSets.
			factSetDimTypeFactory.update(factSetDTOs[i].getID(), setDimTypes);
		}
		return options == null || options.returnDTOs() == true ? factSetDTOs
				: null;
	}

	public void setFact(FactSetID factSetID, FactDTO factDTO,
			UpdateOptions options) {
		// Wraps one DTO and goes through setFacts with the same options.
		setFacts(factSetID, new FactDTO[] { factDTO }, options);

	}

	public void setFacts(FactSetID factSetID, FactDTO[] factDTOs,
			UpdateOptions options) {
		ObjectUtil.touch(options);
		authorizedToWrite(FMCapability.FormAdmin,
				FMCapability.ModelAdmin, FMCapability.CycleAdmin,
				FMCapability.RateAdmin, FMCapability.SubmitFMForms);
		
		//just go get it to verify the set exists.
		//the return is unnecessary.
		((TypicalVersionedEntityFactory) factSetFactory).get(factSetID);

		// Uses the two-argument toEntities, unlike createFacts; audit stamping matches
		// createFacts, and setFacts fires no change event.
		Fact[] facts = factDTOMill.toEntities(factDTOs, factSetID);
		factDTOMill.updateAuditInfo(facts,
				SolutionsSecurityUtil.getUserName(),
				Now.getTimestamp().getTime(), false);
		FactFactory factFactory = FactFactory.getInstance(factSetID);
		factFactory.setFacts(facts);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.ejb.interfaces.FactManagerInterface#updateFactObjectIds(com.ralnoro.solutions.odcs.client.model.FactSetID, int, int[], int[])
	 */
	public void updateFactObjectIds (FactSetID setID,
			int objectTypeID, int[] oldObjectIDs, int[] newObjectIDs) {
		authorizedToWrite(FMCapability.FormAdmin, FMCapability.ModelAdmin,
				FMCapability.CycleAdmin, FMCapability.RateAdmin,
				FMCapability.SubmitFMForms);
		// The arrays must match in length, e.g. {5, 6} against {7} throws here before the set is
		// looked up or any fact is touched.
		if(oldObjectIDs.length != newObjectIDs.length ){
			throw new IllegalArgumentException("The oldObjectIds and newObjectIds identifier collections must have the same number of elements");

		}
		// Get the FactSet just to verify the setID.  The return is unnecessary.
		((TypicalVersionedEntityFactory) factSetFactory).get(setID);
		FactFactory factFactory = FactFactory.getInstance(setID);
		// The factory takes the set's int value rather than the FactSetID.
		factFactory.updateFactObjectIds (setID.intValue(), objectTypeID,
				oldObjectIDs, newObjectIDs);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.ejb.interfaces.FactManagerInterface#updateFactMemberIds(com.ralnoro.solutions.odcs.client.model.FactSetID, int, int, int[], int[])
	 */
	public void updateFactMemberIds (FactSetID setID,
			int dimensionTypeID, int objectID, int[] oldAtDimensionTypeMemberIDs,
			int[] newAtDimensionTypeMemberIDs) {
		authorizedToWrite(FMCapability.FormAdmin, FMCapability.ModelAdmin,
				FMCapability.CycleAdmin, FMCapability.RateAdmin,
				FMCapability.SubmitFMForms);

		// Get the FactSet just to verify the setID.  The return is unnecessary.
		((TypicalVersionedEntityFactory) factSetFactory).get(setID);
		FactFactory factFactory = FactFactory.getInstance(setID);
		// Both member ID arrays are forwarded as given, with the set id as its int value.
		factFactory.updateFactMemberIds (setID.intValue(), dimensionTypeID,
				objectID, oldAtDimensionTypeMemberIDs, newAtDimensionTypeMemberIDs);
	}

	public void deleteFacts(FactSetID factSetID, FactDTO[] factDTOs,
			DeleteOptions options) {
		ObjectUtil.touch(options);
		authorizedToWrite(FMCapability.FormAdmin,
				FMCapability.ModelAdmin, FMCapability.CycleAdmin,
				FMCapability.RateAdmin, FMCapability.SubmitFMForms);

		// These DTOs are converted without a set id; the set is passed separately to the factory
		// delete.
		Fact[] facts = factDTOMill.toEntities(factDTOs);
		FactFactory factFactory = FactFactory.getInstance(factSetID);
		factFactory.delete(factSetID, facts);
		fireFactChangeEvent(ODCSChangeEvent.TYPE_DELETE, factSetID);
	}

	public void deleteFacts(FactSetID[] factSetIDs, DeleteOptions options) {
		// A null array does nothing and skips the master check; any non-null array, even an empty
		// one, first requires master.
		if (factSetIDs != null) {
			throwIfNotMaster();
			for (int i = 0; i < factSetIDs.length; i++) {
				// Each set goes through the single-set deleteFacts, so authorization runs and one
				// DELETE event fires per set.
				deleteFacts(factSetIDs[i], options);
			}
		}
	}

	public void deleteFacts(List<FactRequestDTO> factRequestDTOs, DeleteOptions deleteOptions) {

		// Same null and master handling as the array form; each request goes to the memberIDSets
		// overload with the shared options.
		if (factRequestDTOs != null) {
			throwIfNotMaster();
			for (FactRequestDTO frDTO : factRequestDTOs) {
				deleteFacts(frDTO.getFactSetId(),
						frDTO.getMemberDimensionTypeIdSets(), deleteOptions);
			}
		}

	}

	public void deleteFacts(FactSetID factSetID, DeleteOptions options) {
		ObjectUtil.touch(options);
		authorizedToWrite(FMCapability.FormAdmin,
				FMCapability.ModelAdmin, FMCapability.CycleAdmin,
				FMCapability.RateAdmin, FMCapability.SubmitFMForms);

		FactFactory factFactory = FactFactory.getInstance(factSetID);
		// Removes every fact of the one set by wrapping its id in a singleton list for the
		// factory's batch delete.
		factFactory.deleteBySetId(Collections.singletonList(factSetID));
		fireFactChangeEvent(ODCSChangeEvent.TYPE_DELETE, factSetID);
	}

	public void deleteFactSet(FactSetID factSetID, DeleteOptions options) {
		// Wraps the single id so it takes the same path as a batch.
		deleteFactSets(new FactSetID[] { factSetID }, options);
	}

	public void deleteFactSets(FactSetID[] factSetIDs, DeleteOptions options) {
		ObjectUtil.touch(options);
		authorizedToWrite(FMCapability.FormAdmin,
				FMCapability.ModelAdmin, FMCapability.CycleAdmin,
				FMCapability.RateAdmin, FMCapability.SubmitFMForms);

		// Authorization is checked here because the private list overload does not check it.
		List factSetIDList = Arrays.asList(factSetIDs);
		deleteFactSets(factSetIDList, options);
	}

	private void deleteFactSets(List factSetIDs, DeleteOptions options) {
		ObjectUtil.touch(options);

		// The set rows, their NLS rows and their dimension type rows are deleted before any table
		// is dropped.
		factSetFactory.delete(factSetIDs);
		factSetNLSFactory.deleteById(factSetIDs);
		factSetDimTypeFactory.deleteBySetId(factSetIDs);

		// the fact factory is obtained from the first set id
		FactFactory factFactory = FactFactory
				.getInstance((FactSetID) factSetIDs.get(0));

		// Tables are dropped in list order through deleteFactTable, which requires master; an
		// empty list never reaches this loop, because get(0) above throws and the earlier deletes
		// roll back.
		for (int i = 0; i < factSetIDs.size(); i++) {
			deleteFactTable(DATASOURCE, FACTTABLE_PREFIX + factSetIDs.get(i));
		}
		// Key generator records for all ids are cleared in one call through the factory taken from
		// the first id.
		factFactory.deleteKeyGenRecords(factSetIDs);

		// One FactSetChangeEvent carries every deleted id, unlike the per-set FactChangeEvents of
		// the fact methods.
		fireFactSetChangeEvent(ODCSChangeEvent.TYPE_DELETE, factSetIDs);
	}

	/**
	 * Wraps the state and set id in a new event and hands it to the FactEventManager instance.
	 */
	private void fireFactChangeEvent(int newState, FactSetID setID) {
		FactEventManager.getInstance().fireChangeEvent(
				new FactChangeEvent(newState, setID));
	}

	/**
	 * Wraps the state and the whole id collection in one event for the FactSetEventManager
	 * instance.
	 */
	private void fireFactSetChangeEvent(int newState, Collection setIDs) {
		FactSetEventManager.getInstance().fireChangeEvent(
				new FactSetChangeEvent(newState, setIDs));
	}

}
