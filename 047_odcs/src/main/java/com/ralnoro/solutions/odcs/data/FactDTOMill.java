/*
 * Converts between Fact entities and client FactDTO objects through one shared instance. Incoming
 * DTOs become facts with absolute member ids and the caller's fact set id, and zero or reserved
 * values can be dropped. Outgoing facts and query results become DTOs, and for query results each
 * member index is turned back into a member id through a CompressedIndexTree lookup. The
 * updateAuditInfo overloads fill in the user and time on DTOs or on facts.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.util.DoubleUtils;
import com.ralnoro.solutions.odcs.query.CubeFactInfo;
import com.ralnoro.solutions.odcs.query.QueryFact;
import com.ralnoro.solutions.odcs.query.QueryFactWithIds;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class FactDTOMill extends AbstractMill <Fact, FactDTO> {

	private static final FactDTOMill singleton = new FactDTOMill();

	public static FactDTOMill getInstance() {
		return singleton;
	}

	private FactDTOMill() {
		super (FactDTO.class, Fact.class);
	}

	/**
	 * Copies the object, value and audit fields. factSetId and tableIdx keep the
	 * default-constructor value 0 until the two-argument overload sets the set id.
	 */
	protected Fact toEntity (FactDTO o) {
		FactDTO dto = o;
		Fact fact = new Fact();

		fact.objectTypeId = dto.getObjectTypeID();
		fact.objectId = dto.getObjectID();
		fact.value = dto.getValue();
		fact.setUserID(dto.getUserID());
		fact.setTimestamp(dto.getTimestamp());

		int[] clientMemberIds = dto.getMemberIds();
		fact.memberIds = new int[clientMemberIds.length];

		// To convert negative values back to positive values
		for (int i = 0; i < fact.memberIds.length; i++){
			fact.memberIds[i] = Math.abs(clientMemberIds[i]);
		}

		return fact;
	}

	/**
	 * Declared to return Entity, so callers cast the result back to Fact, as toEntities does.
	 */
	protected Entity toEntity (FactDTO o, FactSetID factSetID) {
		Fact fact = toEntity (o);
		fact.factSetId = factSetID.intValue();
		return fact;
	}

	public Fact[] toEntities (FactDTO[] dtos, FactSetID factSetID) {
		return toEntities(dtos, factSetID, false);
	}

	/**
	 * Runs two passes. The first counts zero or reserved values so the array gets its exact size,
	 * and the second converts the rest in input order. For example, values 5, 0, 3 with
	 * removeZeros give two facts, for 5 and 3. The filter test must stay the same in both loops,
	 * or the array size and factIdx disagree.
	 */
	public Fact[] toEntities (FactDTO[] dtos, FactSetID factSetID, boolean removeZeros) {
		int zeros = 0;
		if (removeZeros) {
			for (int i = 0; i < dtos.length; i++) {
				double d = dtos[i].getValue();
				if (d == 0 || DoubleUtils.isReservedValue(d)) {
					zeros++;
				}
			}
		}

		int size = removeZeros ?  dtos.length - zeros : dtos.length;
		Fact[] facts = new Fact[size];
		int factIdx = 0;
		for (int i = 0; i < dtos.length; i++) {
			double d = dtos[i].getValue();
			if (!removeZeros || (d != 0 && !DoubleUtils.isReservedValue(d))){
				facts[factIdx] = (Fact)toEntity (dtos[i], factSetID);
				factIdx++;
			}
		}
		assert factIdx == size;
		return facts;
	}

	protected FactDTO toDTO( Fact o)
	{
		if (o == null) {
			return null;
		}

		Fact fact = o;
		FactDTO dto = new FactDTO();
		dto.setObjectID(fact.getObjectId());
		dto.setObjectTypeID(fact.getObjectTypeId());
		dto.setMemberIds(fact.getMemberIds());
		dto.setValue(fact.getValue());
		dto.setUserID(fact.getUserID());
		dto.setTimestamp(fact.getTimestamp());
		return dto;
	}

	public FactDTO toDTO (QueryFact fact, CompressedIndexTree[] trees,
			CubeFactInfo factInfo) {

		// The fact set's row of dimension positions. Each entry picks both the tree and the member
		// index slot: mappings {2, 0} gives ids[0] = trees[2].id(memberIdxs[2]) and ids[1] =
		// trees[0].id(memberIdxs[0]).
		int mappings[] = factInfo.getFsDimTypeIdxs()[fact.factSetIdx];
		int ids[] = new int[mappings.length];

		for (int i = 0; i < ids.length; i++) {
			ids[i] = trees[mappings[i]].id(fact.memberIdxs[mappings[i]]);
		}

		FactDTO dto = new FactDTO(ids, fact.getValue());
		return dto;
	}

	public FactDTO toDTO (QueryFactWithIds fact, CompressedIndexTree[] trees,
			CubeFactInfo factInfo) {
		// Builds the member ids and value through the QueryFact overload, then adds the object and
		// audit fields that QueryFactWithIds carries.
		FactDTO dto = toDTO ((QueryFact)fact, trees, factInfo);
		dto.setObjectID(fact.getObjectId());
		dto.setObjectTypeID(fact.getObjectTypeId());
		dto.setUserID(fact.getUserId());
		dto.setTimestamp(fact.getTimestamp());
		return dto;
	}

	public void updateAuditInfo(FactDTO[] dtos, String userID, long timestamp, boolean overwrite) {
		for (int index = 0; index < dtos.length; index++) {
			FactDTO dto = dtos[index];
			updateAuditInfo(dto, userID, timestamp, overwrite);
		}
	}

	/**
	 * With overwrite set, the user and time are always replaced. Otherwise a null or empty user is
	 * filled in together with the timestamp, and a timestamp that is still 0 is filled even when
	 * the user is kept. A present user with a nonzero timestamp stays untouched.
	 */
	public void updateAuditInfo(FactDTO dto, String userID, long timestamp, boolean overwrite) {
		if (overwrite) {
			dto.setUserID(userID);
			dto.setTimestamp(timestamp);
		} else {
			if (dto.getUserID() == null || "".equals(dto.getUserID())) {
				dto.setUserID(userID);
				dto.setTimestamp(timestamp);
			}
			if (dto.getTimestamp() == 0) {
				dto.setTimestamp(timestamp);
			}
		}
	}

	public void updateAuditInfo(Fact[] facts, String userID, long timestamp, boolean overwrite) {
		for (int index = 0; index < facts.length; index++) {
			Fact fact = facts[index];
			updateAuditInfo(fact, userID, timestamp, overwrite);
		}
	}

	/**
	 * Follows the same rules as the FactDTO overload, applied to a Fact.
	 */
	public void updateAuditInfo(Fact fact, String userID, long timestamp, boolean overwrite) {
		if (overwrite) {
			fact.setUserID(userID);
			fact.setTimestamp(timestamp);
		} else {
			if (fact.getUserID() == null || "".equals(fact.getUserID())) {
				fact.setUserID(userID);
				fact.setTimestamp(timestamp);
			}
			if (fact.getTimestamp() == 0) {
				fact.setTimestamp(timestamp);
			}
		}
	}

}
