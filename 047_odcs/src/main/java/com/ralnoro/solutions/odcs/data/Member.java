/*
 * Represents one member of a dimension as a slowly changing, auditable entity carrying its
 * dimension ids, type and hidden and custom flags. Two static transforms extract the id as an int
 * or as a MemberID. hasChanged compares this version with another: a different dimension or custom
 * flag throws, while a different hidden flag or type counts as a change. The object id combines
 * the dimension id and member id.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.etl.ETLMember;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.util.ToIntTransform;
import com.ralnoro.util.transforms.TransformInterface;

public final class Member extends TypicalSlowlyChangingEntity implements
				Auditable2 {

	public final static ToIntTransform INT_TRANSFORM = new ToIntTransform() {
		public int transform(Object o) {
			return ((Member) o).id;
		}
	};

	public final static TransformInterface idTransform = new TransformInterface() {
		public Object transform(Object o) {
			return new MemberID(((Member) o).id);
		}
	};

	int intDimId;

	boolean hidden;

	boolean custom;

	int intDimTypeId;

	int type;

	Member() {
	}

	Member(int intDimId, int id) {
		this.intDimId = intDimId;
		this.id = id;
	}

	public Member(int intDimId, int id, String code, int type) {
		this.intDimId = intDimId;
		this.id = id;
		this.code = code;
		this.type = type;
	}

	public Member(int intDimTypeId, int intDimId, ETLMember etl) {
		// ETL input starts with id 0, revision 1 and zero created and retired times; hidden and
		// custom stay false.
		super(0, etl.getCode(), 1, 0L, 0L);
		this.intDimTypeId = intDimTypeId;
		this.intDimId = intDimId;
		this.type = etl.getType();
	}

	public Member(int intDimTypeId, int intDimId, int id, int revision,
					String code, int type, boolean hidden, boolean custom,
					long created, long retired) {
		super(id, code, revision, created, retired);
		this.intDimTypeId = intDimTypeId;
		this.intDimId = intDimId;
		this.custom = custom;
		this.type = type;
		this.hidden = hidden;
	}

	public int getIntDimId() {
		return intDimId;
	}

	public int getType() {
		return type;
	}

	public boolean isHidden() {
		return hidden;
	}

	public boolean isCustom() {
		return custom;
	}

	public int getIntDimTypeId() {
		return intDimTypeId;
	}

	@Override
	public boolean hasChanged(Object o) {
		return hasChanged((Member) o);
	}

	public boolean hasChanged(Member that) {
		affirmEqualsForUpdate(that);
		// The dimension and custom flag may not differ between versions, so a mismatch is an error
		// rather than a change.
		if (this.intDimId != that.intDimId) {
			throw new ODCSRuntimeException();
		}
		if (this.custom != that.custom) {
			throw new ODCSRuntimeException();
		}
		if (this.hidden != that.hidden) {
			return true;
		}
		if (this.type != that.type) {
			return true;
		}
		return false;
	}

	public String getObjectTypeName() {
		return "odcs/member";
	}

	/**
	 * These are exactly the two fields hasChanged reports as changes.
	 */
	private final static String[] AUDITABLE_PROPERTIES = { "hidden", "type" };

	public String[] getAuditableProperties() {
		return AUDITABLE_PROPERTIES;
	}

	public String getObjectId() {
		return Utils.getCompoundObjectId(intDimId, id);
	}

}
