/*
 * Converts facts between FactDTO and the Fact entity, and builds FactDTOs from compressed facts.
 * toEntities runs each DTO through toEntity and stamps the given fact set id. The two toDTOs
 * overloads decode each fact's short deltas through one CompressedIndexTree per member position.
 * They use a single scratch array and one MemberIdFactory per call.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdFactory;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class FactDTOMill extends DTOMill {
	/**
	 * Implemented as a singleton. This is the instance.
	 */
	private static final FactDTOMill singleton = new FactDTOMill();

	/**
	 * Retrieve the singleton instance.
	 */
	public static FactDTOMill getInstance() {
		return singleton;
	}

	private FactDTOMill() {
		super(factDTOClass == null ?
			(factDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.FactDTO")) :
			factDTOClass
			, factClass == null ?
				(factClass = classForName("com.ralnoro.solutions.odcs.data.Fact")) :
				factClass);
	}

	// Static class data members
	static Class factDTOClass;
	static Class factClass;

	/**
	 * Member ids are stored as absolute values, so -42 becomes 42. The factSetId is set by the
	 * overload below. tableIdx is left at 0 by the package constructor, not -1 as with the public
	 * constructors.
	 */
	protected Entity toEntity(Object o) {
		final FactDTO fdto = (FactDTO) o;
		final Fact f = new Fact();
		f.objectTypeId = fdto.getObjectTypeID();
		f.objectId = fdto.getObjectID();
		f.value = fdto.getValue();
		final MemberID[] memberIDs = fdto.getMemberIDs();
		f.memberIds = new int[memberIDs.length];
		for (int i = 0; i < f.memberIds.length; ++i)
			f.memberIds[i] = Math.abs(memberIDs[i].intValue());
		return f;
	}

	/**
	 * The plain conversion runs first, then the fact set id is stamped on.
	 */
	protected Entity toEntity(final Object o, final FactSetID factSetID) {
		final Fact f = (Fact) this.toEntity(o);
		f.factSetId = factSetID.intValue();
		return f;
	}

	/**
	 * Every element must be a FactDTO, and the result has the same length and order as the input.
	 */
	public Fact[] toEntities(Object[] o, FactSetID factSetID) {
		Fact[] result = new Fact[o.length];
		for (int i = 0; i < result.length; ++i)
			result[i] = (Fact) this.toEntity(o[i], factSetID);
		return result;
	}

	/**
	 * Fact set id and table index are not carried into the DTO.
	 */
	protected Object toDTO(final Object o) {
		if (o == null)
			return null;
		final Fact f = (Fact) o;
		final FactDTO fdto = new FactDTO();
		fdto.setObjectID(f.getObjectId());
		fdto.setObjectTypeID(f.getObjectTypeId());
		fdto.setMemberIDs(MemberID.toMemberIdArray(f.getMemberIds()));
		fdto.setValue(f.getValue());
		return fdto;
	}

	/**
	 * A null array gives null and an empty array gives an empty result. The member count comes
	 * from facts[0], so every fact must have at least that many deltas. memberIdxs is overwritten
	 * for each fact before idFactory.get is called.
	 */
	public FactDTO[] toDTOs(final CompressedFact[] facts, final CompressedIndexTree indexTrees[]) {
		if (facts == null)
			return null;
		final FactDTO[] fdtos = new FactDTO[facts.length];
		if (fdtos.length > 0) {
			MemberIdFactory idFactory = new MemberIdFactory();
			int memberIdxs[] = new int[facts[0].memberIdxs.length];
			for (int i = 0; i < fdtos.length; ++i) {
				final CompressedFact f = facts[i];
				toIds(memberIdxs, f.memberIdxs, indexTrees);
				fdtos[i] = new FactDTO(idFactory.get(memberIdxs), f.getValue());
			}
		}
		return fdtos;
	}

	/**
	 * idxs.length drives the loop, so deltas and indexTrees need at least that many entries.
	 * Position i is decoded by indexTrees[i].
	 */
	private static void toIds(final int idxs[], final short deltas[], final CompressedIndexTree indexTrees[]) {
		for (int i = 0; i < idxs.length; ++i)
			idxs[i] = indexTrees[i].id(deltas[i]);
	}

	/**
	 * Same decoding as the CompressedFact overload, but the object id and object type id are also
	 * copied onto each DTO.
	 */
	public FactDTO[] toDTOs(final CompressedFactWithIds[] factsWithIds, final CompressedIndexTree indexTrees[]) {
		if (factsWithIds == null)
			return null;
		final FactDTO[] fdtos = new FactDTO[factsWithIds.length];
		if (fdtos.length > 0) {
			MemberIdFactory idFactory = new MemberIdFactory();
			int memberIdxs[] = new int[factsWithIds[0].memberIdxs.length];
			for (int i = 0; i < fdtos.length; ++i) {
				final CompressedFactWithIds fwi = factsWithIds[i];
				toIds(memberIdxs, fwi.memberIdxs, indexTrees);
				fdtos[i] = new FactDTO(idFactory.get(memberIdxs), fwi.getValue());
				fdtos[i].setObjectID(fwi.getObjectId());
				fdtos[i].setObjectTypeID(fwi.getObjectTypeId());
			}
		}
		return fdtos;
	}

	/**
	 * @param clazz Fully qualified java class name to load.
	 * @throws NoClassDefFoundError
	 *          if Class.forName fails.
	 * @return The Class instance for the given class name.
	 */
	static Class classForName(final String clazz) {
		// Turns a missing class into NoClassDefFoundError, so the singleton cannot be built
		// without FactDTO and Fact.
		try {
			return Class.forName(clazz);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
