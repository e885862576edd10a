package com.ralnoro.solutions.rcp.dimensions.ui;

import com.ralnoro.storage.olap.MemberInterface;

import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.TransferData;

/**
 * This class provides a mechanism to transfer one hierarchy member between hierarchies. The ID
 * used to identify objects of this transfer type will be <b>unique within the local
 * VM</b>.
 * 
 */
public class LocalHierarchyMemberTransfer extends ByteArrayTransfer {

	/**
	 * Created eagerly while the class loads, ahead of TYPE_NAME and TYPEID in textual order, so
	 * the constructor must not use them.
	 */
	private static LocalHierarchyMemberTransfer instance = new LocalHierarchyMemberTransfer();

	private static final String TYPE_NAME = "local-hierarchy-member-transfer-format"; //$NON-NLS-1$
	private static final int TYPEID = registerType(TYPE_NAME);

	/**
	 * Only one member is held, and it stays set until replaced, so a later drop without a new
	 * setMember returns the last member again.
	 */
	private MemberInterface _member;

	/**
	 * Method getInstance.
	 * 
	 * @return LocalHierarchyMemberTransfer
	 */
	public static LocalHierarchyMemberTransfer getInstance() {
		return instance;
	}

	/**
	 * Constructor LocalHierarchyMemberTransfer.
	 */
	private LocalHierarchyMemberTransfer() {
		super();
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

	public MemberInterface getMember() {
		return _member;
	}
	
	public void setMember(MemberInterface member) {
		_member = member;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.dnd.Transfer#javaToNative(java.lang.Object,
	 *      org.eclipse.swt.dnd.TransferData)
	 */
	protected void javaToNative(Object object, TransferData transferData) {
		// The native payload is just the type name; the member itself never leaves this VM.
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
		
		// The marker matched, so the member set on this singleton is returned; it may be null.
		return _member;
	}

	/**
	 * Method isInvalidNativeType.
	 * @param result Object
	 * @return boolean
	 */
	private boolean isInvalidNativeType(Object result) {
		return !(result instanceof byte[])
				|| !TYPE_NAME.equals(new String((byte[]) result));
	}
}
