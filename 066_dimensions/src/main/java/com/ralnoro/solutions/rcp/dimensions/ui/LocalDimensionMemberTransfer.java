package com.ralnoro.solutions.rcp.dimensions.ui;

import com.ralnoro.storage.olap.MemberInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.TransferData;

/**
 * This class provides a drag and drop mechanism of dimension members in the local VM of the given application.
 * I.e.: this DND mechanism will not allow DND between instances of the application.
 * 
 */
public class LocalDimensionMemberTransfer extends ByteArrayTransfer {

	/**
	 * Created eagerly while the class loads, before TYPE_NAME and TYPEID in textual order, so the
	 * constructor must not read either field.
	 */
	private static LocalDimensionMemberTransfer instance = new LocalDimensionMemberTransfer();

	private static final String TYPE_NAME = "local-dimension-member-transfer-format"; //$NON-NLS-1$
	/**
	 * SWT registers the type name and returns a platform id; getTypeIds and getTypeNames must stay
	 * in step with it.
	 */
	private static final int TYPEID = registerType(TYPE_NAME);

	/**
	 * The members live in this VM-wide singleton rather than in the native data, so only one drag
	 * can be in progress at a time.
	 */
	private List<MemberInterface> _members;

	/**
	 * Method getInstance.
	 * 
	 * @return LocalDimensionMemberTransfer
	 */
	public static LocalDimensionMemberTransfer getInstance() {
		return instance;
	}

	/**
	 * Constructor LocalDimensionMemberTransfer.
	 */
	private LocalDimensionMemberTransfer() {
		super();
	}

	/**
	 * Returns the members to be transfered.
	 * @return the dropped members.
	 */
	public List<MemberInterface> getMembers() {
		return _members;
	}

	/**
	 * Sets the dimension members.
	 * @param members the members to be transfered.
	 */
	public void setMembers(List<MemberInterface> members) {
		/* create a copy list to make sure we always return an unmodifiable copy of the passed in list */
		if ( members != null && !members.isEmpty() ) {
			List<MemberInterface> localList = new ArrayList<MemberInterface>(members.size());
			localList.addAll(members);
			_members = Collections.unmodifiableList(localList);
		}
		else {
			_members = new ArrayList<MemberInterface>(0);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.dnd.Transfer#getTypeIds()
	 */
	protected int[] getTypeIds() {
		return new int[] { TYPEID };
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.dnd.Transfer#getTypeNames()
	 */
	protected String[] getTypeNames() {
		return new String[] { TYPE_NAME };
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.dnd.Transfer#javaToNative(java.lang.Object,
	 *      org.eclipse.swt.dnd.TransferData)
	 */
	protected void javaToNative(Object object, TransferData transferData) {
		// Only the type name goes to the native side as a marker; nativeToJava checks it and then
		// hands back the members kept in this VM.
		byte[] check = TYPE_NAME.getBytes();
		super.javaToNative(check, transferData);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.dnd.Transfer#nativeToJava(org.eclipse.swt.dnd.TransferData)
	 */
	protected Object nativeToJava(TransferData transferData) {
		Object result = super.nativeToJava(transferData);

		if (isInvalidNativeType(result)) {
			return null;
		}

		return getMembers();
	}

	/**
	 * Method isInvalidNativeType.
	 * @param result Object
	 * @return boolean
	 */
	private boolean isInvalidNativeType(Object result) {
		// The bytes are decoded with the platform charset, the same charset getBytes used when
		// sending, so the marker matches within one VM.
		return !(result instanceof byte[])
				|| !TYPE_NAME.equals(new String((byte[]) result));
	}
}
