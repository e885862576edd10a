package com.ralnoro.solutions.spm.core.metadata;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.DocumentInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PropertyGroupInterface;
import com.ralnoro.services.information.metadata.prompt.BaseOMRPromptInterface;
import com.ralnoro.services.information.metadata.propertybag.PropertyBagInterface;
import com.ralnoro.services.information.publicobject.PublicObjectInterface;
import com.ralnoro.services.security.PermissionInterface;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteStub;
import java.util.List;

// RMI client stub: each method forwards its arguments through the inherited remote reference.
public final class SPMReport_Stub extends RemoteStub implements SPMReportInterface, DocumentInterface, PublicObjectInterface, MetadataInterface, Remote
{
	/**
	 * Reflected interface methods that the stub methods pass to ref.invoke. Each one must stay
	 * paired with the hash literal in the method that uses it, or the server resolves a different
	 * operation.
	 */
	private static java.lang.reflect.Method $method_setElementTypeId_152;
	private static java.lang.reflect.Method $method_setExtensions_153;
	private static java.lang.reflect.Method $method_setGUID_154;
	private static java.lang.reflect.Method $method_setGroups_155;
	private static java.lang.reflect.Method $method_setKeywords_156;
	private static java.lang.reflect.Method $method_setName_157;
	private static java.lang.reflect.Method $method_setNoteTextStores_158;
	private static java.lang.reflect.Method $method_setObjectProperties_159;
	private static java.lang.reflect.Method $method_setObjects_160;
	private static java.lang.reflect.Method $method_setPermission_161;
	private static java.lang.reflect.Method $method_setPortletId_162;
	private static java.lang.reflect.Method $method_setPrimaryPropertyGroup_163;
	private static java.lang.reflect.Method $method_setProjectId_164;
	private static java.lang.reflect.Method $method_setPrompt_165;
	private static java.lang.reflect.Method $method_setPrompts_166;
	private static java.lang.reflect.Method $method_setRemarksList_167;
	private static java.lang.reflect.Method $method_setReportType_168;
	private static java.lang.reflect.Method $method_setRepository_169;
	private static java.lang.reflect.Method $method_setScorecardId_170;
	private static java.lang.reflect.Method $method_setShowComments_171;
	private static java.lang.reflect.Method $method_setShowCommentsAlert_172;
	private static java.lang.reflect.Method $method_setShowFormulaIcon_173;
	private static java.lang.reflect.Method $method_setShowGT_174;
	private static java.lang.reflect.Method $method_setShowHistory_175;
	private static java.lang.reflect.Method $method_setShowPT_176;
	private static java.lang.reflect.Method $method_setShowPeriod_177;
	private static java.lang.reflect.Method $method_setSort_178;
	private static java.lang.reflect.Method $method_setTextRole_179;
	private static java.lang.reflect.Method $method_setTextType_180;
	private static java.lang.reflect.Method $method_setURI_181;
	private static java.lang.reflect.Method $method_setUsingPrototype_182;
	private static java.lang.reflect.Method $method_startTransaction_183;
	private static java.lang.reflect.Method $method_toByteArray_184;
	private static java.lang.reflect.Method $method_transactionEvent_185;
	private static java.lang.reflect.Method $method_uncheckout_186;
	private static java.lang.reflect.Method $method_update_187;
	private static java.lang.reflect.Method $method_updateFromBag_188;
	private static java.lang.reflect.Method $method_version_189;
	/**
	 * Forwards the id to the remote object as is. Nothing is checked locally, so a null is sent to
	 * the server unchanged.
	 */
	public void setElementTypeId(String elementTypeId) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			// The long literal is the method hash that RemoteRef.invoke sends to identify the
			// server operation. Changing this method's signature without changing the hash on both
			// ends makes the call fail.
			ref.invoke(this, $method_setElementTypeId_152, new Object[] { elementTypeId }, 1828042640892211942L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	/**
	 * The list travels as a single marshalled argument. Its elements must be serializable or
	 * remote objects, or marshalling fails with a RemoteException.
	 */
	public void setExtensions(java.util.List extensions) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			ref.invoke(this, $method_setExtensions_153, new Object[] { extensions }, -8569115626697169622L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	/**
	 * This method does not declare ServiceException, so a ServiceException from the server falls
	 * into the last catch and arrives wrapped in UnexpectedException. The IllegalStateException in
	 * the throws clause is unchecked and leaves through the first catch.
	 */
	public void setGUID(String guid) throws RemoteException, IllegalStateException
	{
		try {
			ref.invoke(this, $method_setGUID_154, new Object[] { guid }, -8022097097633271269L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	/**
	 * Same exception mapping as setExtensions: runtime, remote and service exceptions pass through
	 * unchanged.
	 */
	public void setGroups(java.util.List groups) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			ref.invoke(this, $method_setGroups_155, new Object[] { groups }, -9212897321217132214L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	public void setKeywords(java.util.List keywords) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			ref.invoke(this, $method_setKeywords_156, new Object[] { keywords }, -1309350114524522354L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	/**
	 * Like setGUID, only runtime exceptions and RemoteException pass through. Every other checked
	 * exception from the server is wrapped.
	 */
	public void setName(String name) throws RemoteException
	{
		try {
			ref.invoke(this, $method_setName_157, new Object[] { name }, 1344297395548290975L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	/**
	 * The list is marshalled as one argument, so its contents have the same serializability rule
	 * as in setExtensions.
	 */
	public void setNoteTextStores(java.util.List noteTextStores) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			ref.invoke(this, $method_setNoteTextStores_158, new Object[] { noteTextStores }, 8599850527674908811L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	public void setObjectProperties(java.util.List objectProperties) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			ref.invoke(this, $method_setObjectProperties_159, new Object[] { objectProperties }, 1537039905971296981L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	public void setObjects(java.util.List objects) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			ref.invoke(this, $method_setObjects_160, new Object[] { objects }, 2860854395342866891L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	/**
	 * Both arguments go into one array, in the order the remote method declares them. Swapping
	 * them here would send the wrong types to the server.
	 */
	public void setPermission(IdentityInterface identity, PermissionInterface permission) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			ref.invoke(this, $method_setPermission_161, new Object[] { identity, permission }, 3407969378909405818L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	public void setPortletId(String portletId) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			ref.invoke(this, $method_setPortletId_162, new Object[] { portletId }, 7373322498101701445L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	/**
	 * The property group is marshalled as one argument. A null is sent as is.
	 */
	public void setPrimaryPropertyGroup(PropertyGroupInterface propertyGroup) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			ref.invoke(this, $method_setPrimaryPropertyGroup_163, new Object[] { propertyGroup }, 6416565585152718577L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	public void setProjectId(String projectId) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			ref.invoke(this, $method_setProjectId_164, new Object[] { projectId }, -4518426565493472564L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	/**
	 * A single prompt is sent here, while setPrompts sends a whole list in one call.
	 */
	public void setPrompt(BaseOMRPromptInterface prompt) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			ref.invoke(this, $method_setPrompt_165, new Object[] { prompt }, -3546965409003434592L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	public void setPrompts(java.util.List prompts) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			ref.invoke(this, $method_setPrompts_166, new Object[] { prompts }, -2684518266735598211L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	public void setRemarksList(java.util.List remarksList) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			ref.invoke(this, $method_setRemarksList_167, new Object[] { remarksList }, 3751382643998809091L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	public void setReportType(String reportType) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			ref.invoke(this, $method_setReportType_168, new Object[] { reportType }, -2033781442807015741L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	/**
	 * As in setGUID, the declared IllegalStateException is unchecked, so it leaves through the
	 * RuntimeException catch. A checked ServiceException would arrive wrapped.
	 */
	public void setRepository(RepositoryInterface repository) throws IllegalStateException, RemoteException
	{
		try {
			ref.invoke(this, $method_setRepository_169, new Object[] { repository }, -590793409437549854L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	public void setScorecardId(String scorecardId) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			ref.invoke(this, $method_setScorecardId_170, new Object[] { scorecardId }, 1061816637415633093L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	public void setShowComments(boolean showComments) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			// Primitives cannot go into the Object array, so the boolean is boxed to the shared
			// Boolean constants. The remote side unboxes it to match the declared boolean
			// parameter.
			ref.invoke(this, $method_setShowComments_171, new Object[] { (showComments) ? Boolean.TRUE : Boolean.FALSE }, -6609176960551265543L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	public void setShowCommentsAlert(boolean showCommentsAlert) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			// Boxed the same way as in setShowComments.
			ref.invoke(this, $method_setShowCommentsAlert_172, new Object[] { (showCommentsAlert) ? Boolean.TRUE : Boolean.FALSE }, 6553875195056748973L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	public void setShowFormulaIcon(boolean showFormulaIcon) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			// Boxed the same way as in setShowComments.
			ref.invoke(this, $method_setShowFormulaIcon_173, new Object[] { (showFormulaIcon) ? Boolean.TRUE : Boolean.FALSE }, -7110483305030602867L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	public void setShowGT(boolean showGT) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			// Boxed the same way as in setShowComments.
			ref.invoke(this, $method_setShowGT_174, new Object[] { (showGT) ? Boolean.TRUE : Boolean.FALSE }, 5780612917738507373L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	public void setShowHistory(boolean showHistory) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			// Boxed the same way as in setShowComments.
			ref.invoke(this, $method_setShowHistory_175, new Object[] { (showHistory) ? Boolean.TRUE : Boolean.FALSE }, 1836277130328909784L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	public void setShowPT(boolean showPT) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			// Boxed the same way as in setShowComments.
			ref.invoke(this, $method_setShowPT_176, new Object[] { (showPT) ? Boolean.TRUE : Boolean.FALSE }, -5006452316701765902L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	public void setShowPeriod(boolean showPeriod) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			// Boxed the same way as in setShowComments.
			ref.invoke(this, $method_setShowPeriod_177, new Object[] { (showPeriod) ? Boolean.TRUE : Boolean.FALSE }, 5202538832117078703L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	public void setSort(String sort) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			ref.invoke(this, $method_setSort_178, new Object[] { sort }, 4237247831689383885L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	public void setTextRole(String textRole) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			ref.invoke(this, $method_setTextRole_179, new Object[] { textRole }, 1121541043230016926L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	public void setTextType(String textType) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			ref.invoke(this, $method_setTextType_180, new Object[] { textType }, 2181163506166532352L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	public void setURI(String uri) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			ref.invoke(this, $method_setURI_181, new Object[] { uri }, 5684231051276507294L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	/**
	 * The prototype argument is marshalled like any other parameter. Whether the server gets a
	 * copy or a remote reference depends on what type of object is passed.
	 */
	public void setUsingPrototype(MetadataInterface prototype) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			ref.invoke(this, $method_setUsingPrototype_182, new Object[] { prototype }, -8365965686737243589L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	public MetadataInterface startTransaction() throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			// Methods without parameters pass null instead of an empty argument array.
			Object result = ref.invoke(this, $method_startTransaction_183, null, -689457942801763159L);
			// The cast is inside the try, so a result of another type raises ClassCastException,
			// which the first catch rethrows unwrapped. A null result is returned as null.
			return (com.ralnoro.services.information.metadata.MetadataInterface)result;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	/**
	 * This method declares only RemoteException, so any checked exception from the server reaches
	 * the caller wrapped in UnexpectedException.
	 */
	public byte[] toByteArray() throws RemoteException
	{
		try {
			Object result = ref.invoke(this, $method_toByteArray_184, null, 8118768722891900725L);
			// A null result casts to a null array rather than failing.
			return (byte[])result;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	/**
	 * This method declares only RemoteException, so a checked exception raised on the server while
	 * handling the event arrives wrapped.
	 */
	public void transactionEvent(MetadataInterface metadata) throws RemoteException
	{
		try {
			ref.invoke(this, $method_transactionEvent_185, new Object[] { metadata }, 8887735454357848532L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	/**
	 * No arguments are sent. Any result the server returns is ignored because the method is void.
	 */
	public void uncheckout() throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			ref.invoke(this, $method_uncheckout_186, null, -5716341387863267811L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	/**
	 * No arguments are sent. Failures surface as ServiceException, RemoteException or a runtime
	 * exception, with anything else wrapped.
	 */
	public void update() throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			ref.invoke(this, $method_update_187, null, 1280084423979775606L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	/**
	 * The bag is marshalled as one argument, so its contents must be serializable or remote.
	 */
	public void updateFromBag(PropertyBagInterface bag) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			ref.invoke(this, $method_updateFromBag_188, new Object[] { bag }, 662849026219986492L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

	/**
	 * No arguments are sent and nothing is returned, so the caller learns of failure only through
	 * the exceptions.
	 */
	public void version() throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			ref.invoke(this, $method_version_189, null, 8832550225779068552L);
			return;
		} catch(RuntimeException e) {
			throw e;
		} catch(RemoteException e) {
			throw e;
		} catch(com.ralnoro.services.ServiceException e) {
			throw e;
		} catch(Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);

		}
	}

}
