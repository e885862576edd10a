package com.ralnoro.solutions.spm.core.metadata;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.AccessControlEntryInterface;
import com.ralnoro.services.information.metadata.DocumentInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.GroupInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PropertyInterface;
import com.ralnoro.services.information.metadata.PropertySetInterface;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.services.information.metadata.TextStoreInterface;
import com.ralnoro.services.information.metadata.prompt.BaseOMRPromptInterface;
import com.ralnoro.services.information.publicobject.PublicObjectInterface;
import com.ralnoro.services.information.publicobject.Responsibility;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteStub;
import java.util.List;
import java.util.Map;

/**
 * Client-side proxy for a remote report. It keeps no state of its own: every method packs its
 * arguments, sends the call through the remote reference inherited from RemoteStub, and returns or
 * rethrows whatever comes back.
 */
public final class SPMReport_Stub extends RemoteStub implements SPMReportInterface , DocumentInterface, PublicObjectInterface, MetadataInterface, Remote
{
	/**
	 * Each field holds the reflected interface method handed to ref.invoke for the matching call.
	 * It must match the method's name and parameter types on the remote interface.
	 */
	private static Method $method_isShowFormulaIcon_115;

	private static Method $method_isShowGT_116;

	private static Method $method_isShowHistory_117;

	private static Method $method_isShowPT_118;

	private static Method $method_isShowPeriod_119;

	private static Method $method_logMessage_120;

	private static Method $method_mapNameToFilesystem_121;

	private static Method $method_mapUrlToFilesystem_122;

	private static Method $method_moveTo_123;

	private static Method $method_newServiceObject_124;

	private static Method $method_refresh_125;

	private static Method $method_removeAccessControl_126;

	private static Method $method_removeDocument_127;

	private static Method $method_removeExtension_128;

	private static Method $method_removeGroup_129;

	private static Method $method_removeImplementor_130;

	private static Method $method_removeKeyword_131;

	private static Method $method_removeNoteTextStore_132;

	private static Method $method_removeObject_133;

	private static Method $method_removeObjectProperty_134;

	private static Method $method_removePermissions_135;

	private static Method $method_removePrompt_136;

	private static Method $method_removePropertySet_137;

	private static Method $method_removeResponsibleParty_138;

	private static Method $method_removeUsedByPrototype_139;

	private static Method $method_rollback_140;

	private static Method $method_setAggregateSort_141;

	private static Method $method_setAssociationId_142;

	private static Method $method_setAttribute_143;

	private static Method $method_setAttributes_144;

	private static Method $method_setColumnSelectionId_145;

	private static Method $method_setCurrentLanguageId_146;

	private static Method $method_setDate_147;

	private static Method $method_setDeleted_148;

	private static Method $method_setDescription_149;

	private static Method $method_setDiagramId_150;

	private static Method $method_setDocuments_151;

	/**
	 * Asks the remote report for the flag. No argument goes out, and the reply is expected to be a
	 * Boolean.
	 */
	@Override
	public boolean isShowFormulaIcon() throws ServiceException, RemoteException
	{
		try
		{
			// The long argument is the method hash. The server uses it to choose the method to
			// run, so it must stay paired with this method's signature. A mismatch makes the call
			// fail on the server rather than run another method.
			final Object $result = this.ref.invoke(this, SPMReport_Stub.$method_isShowFormulaIcon_115, (Object[]) null, -5187790427048441803l);
			// ORing with false leaves the value unchanged. A null reply throws
			// NullPointerException, and a non-Boolean reply throws ClassCastException. Both leave
			// through the RuntimeException branch below.
			return false | ((Boolean) $result).booleanValue();
		} catch (final RuntimeException e) {
			// Unchecked exceptions, including those thrown on the server and returned by invoke,
			// are rethrown as they are. Catching them first keeps them out of the
			// UnexpectedException wrapping at the end.
			throw e;
		} catch (final RemoteException e) {
			// A RemoteException means the call itself failed, for example through connection or
			// marshalling trouble, or it was raised remotely. It is rethrown so callers can tell
			// transport failures from service errors.
			throw e;
		} catch (final ServiceException e) {
			// ServiceException is a checked exception that is neither a RuntimeException nor a
			// RemoteException, otherwise this catch could not compile. It is rethrown unchanged
			// because this method declares it.
			throw e;
		} catch (final java.lang.Exception e) {
			// Any other checked exception is not declared here. Wrapping it in
			// UnexpectedException, a RemoteException, means callers only ever see the declared
			// types.
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public boolean isShowGT() throws ServiceException, RemoteException
	{
		try
		{
			final Object $result = this.ref.invoke(this, SPMReport_Stub.$method_isShowGT_116, (Object[]) null, -7163096429998338790l);
			return false | ((Boolean) $result).booleanValue();
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public boolean isShowHistory() throws ServiceException, RemoteException
	{
		try
		{
			final Object $result = this.ref.invoke(this, SPMReport_Stub.$method_isShowHistory_117, (Object[]) null, 2092300104598439131l);
			return false | ((Boolean) $result).booleanValue();
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public boolean isShowPT() throws ServiceException, RemoteException
	{
		try
		{
			final Object $result = this.ref.invoke(this, SPMReport_Stub.$method_isShowPT_118, (Object[]) null, 5818634986628494839l);
			return false | ((Boolean) $result).booleanValue();
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public boolean isShowPeriod() throws ServiceException, RemoteException
	{
		try
		{
			final Object $result = this.ref.invoke(this, SPMReport_Stub.$method_isShowPeriod_119, (Object[]) null, -8301778288509976323l);
			return false | ((Boolean) $result).booleanValue();
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * This method declares only RemoteException. A ServiceException arriving from the call is
	 * therefore wrapped in UnexpectedException by the last catch instead of being rethrown.
	 */
	@Override
	public void logMessage(final int logLevel, final String errorClassification, final String errorMessage, final Throwable t)
			throws RemoteException
	{
		try
		{
			// The argument array must list values in the remote method's parameter order. The int
			// is boxed because the array holds only objects. The Throwable is marshalled with the
			// call, so it must be serializable.
			this.ref.invoke(
				this,
				SPMReport_Stub.$method_logMessage_120,
				new Object[] { new Integer(logLevel), errorClassification, errorMessage, t },
				906756488655417102l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * IllegalArgumentException is unchecked. It leaves through the RuntimeException branch, and
	 * the throws clause only documents it. A ServiceException is wrapped, since this method does
	 * not declare it.
	 */
	@Override
	public String mapNameToFilesystem(final int classification, final String name, final String startingFilesystemPath)
			throws RemoteException, IllegalArgumentException
	{
		try
		{
			final Object $result = this.ref.invoke(
				this,
				SPMReport_Stub.$method_mapNameToFilesystem_121,
				new Object[] { new Integer(classification), name, startingFilesystemPath },
				-2603739859729675193l);
			// A null reply is returned as null. A reply of another type throws ClassCastException,
			// which passes through unchanged.
			return (String) $result;
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public String mapUrlToFilesystem(final int classification, final String referringUrl, final String startingFilesystemPath)
			throws ServiceException, RemoteException, IllegalArgumentException
	{
		try
		{
			final Object $result = this.ref.invoke(
				this,
				SPMReport_Stub.$method_mapUrlToFilesystem_122,
				new Object[] { new Integer(classification), referringUrl, startingFilesystemPath },
				6144668774629123352l);
			return (String) $result;
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public void moveTo(final FolderInterface folder) throws ServiceException,
			RemoteException
	{
		try
		{
			// The folder is marshalled with the call, so it must be serializable or an exported
			// remote object. Otherwise the call fails with a RemoteException before reaching the
			// server.
			this.ref.invoke(this, SPMReport_Stub.$method_moveTo_123, new Object[] { folder }, 7580459055171175779l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public Object newServiceObject() throws ServiceException, RemoteException
	{
		try
		{
			final Object $result = this.ref.invoke(this, SPMReport_Stub.$method_newServiceObject_124, (Object[]) null, -1437652691020425890l);
			// The reply is returned without a cast, so its runtime type is whatever the server
			// sends back.
			return $result;
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public void refresh() throws ServiceException, RemoteException
	{
		try
		{
			// A call with no arguments passes a null argument array instead of an empty one. The
			// cast only makes the intended parameter type explicit.
			this.ref.invoke(this, SPMReport_Stub.$method_refresh_125, (Object[]) null, -1839555486148286050l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public void removeAccessControl(final AccessControlEntryInterface accessControl)
			throws ServiceException, RemoteException
	{
		try
		{
			this.ref.invoke(this, SPMReport_Stub.$method_removeAccessControl_126, new Object[] { accessControl }, -1862049023385373997l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public void removeDocument(final DocumentInterface document) throws ServiceException,
			RemoteException
	{
		try
		{
			this.ref.invoke(this, SPMReport_Stub.$method_removeDocument_127, new Object[] { document }, -626157738803042824l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public void removeExtension(final String extensionName) throws ServiceException, RemoteException
	{
		try
		{
			this.ref.invoke(this, SPMReport_Stub.$method_removeExtension_128, new Object[] { extensionName }, -2243322018182452874l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public void removeGroup(final GroupInterface group) throws ServiceException,
			RemoteException
	{
		try
		{
			this.ref.invoke(this, SPMReport_Stub.$method_removeGroup_129, new Object[] { group }, -3683212088916611931l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public void removeImplementor(final SoftwareComponentInterface implementor)
			throws ServiceException, RemoteException
	{
		try
		{
			this.ref.invoke(this, SPMReport_Stub.$method_removeImplementor_130, new Object[] { implementor }, -4242807329324674108l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Only RemoteException is declared. Any ServiceException raised by the call reaches the caller
	 * as UnexpectedException.
	 */
	@Override
	public void removeKeyword(final String keyword) throws RemoteException
	{
		try
		{
			this.ref.invoke(this, SPMReport_Stub.$method_removeKeyword_131, new Object[] { keyword }, -2945422562335956220l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public void removeNoteTextStore(final TextStoreInterface note) throws ServiceException,
			RemoteException
	{
		try
		{
			this.ref.invoke(this, SPMReport_Stub.$method_removeNoteTextStore_132, new Object[] { note }, 7667713811179607676l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public void removeObject(final MetadataInterface object) throws ServiceException,
			RemoteException
	{
		try
		{
			this.ref.invoke(this, SPMReport_Stub.$method_removeObject_133, new Object[] { object }, -796308812373323686l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public void removeObjectProperty(final PropertyInterface property) throws ServiceException,
			RemoteException
	{
		try
		{
			this.ref.invoke(this, SPMReport_Stub.$method_removeObjectProperty_134, new Object[] { property }, 8562020026125038827l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public void removePermissions(final List identities, final List permissions) throws ServiceException, RemoteException
	{
		try
		{
			// Both lists travel in one call, in this order, with identities first. Every element
			// must be marshallable, or the whole call fails with a RemoteException.
			this.ref.invoke(this, SPMReport_Stub.$method_removePermissions_135, new Object[] { identities, permissions }, -1430451686368349931l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public void removePrompt(final BaseOMRPromptInterface prompt) throws ServiceException,
			RemoteException
	{
		try
		{
			this.ref.invoke(this, SPMReport_Stub.$method_removePrompt_136, new Object[] { prompt }, 4878571439251676625l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public void removePropertySet(final PropertySetInterface propertySet) throws ServiceException,
			RemoteException
	{
		try
		{
			this.ref.invoke(this, SPMReport_Stub.$method_removePropertySet_137, new Object[] { propertySet }, -1762761268643204279l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public void removeResponsibleParty(final Responsibility responsibility)
			throws ServiceException, RemoteException
	{
		try
		{
			this.ref.invoke(this, SPMReport_Stub.$method_removeResponsibleParty_138, new Object[] { responsibility }, 4830765569045425021l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public void removeUsedByPrototype(final MetadataInterface prototype) throws ServiceException,
			RemoteException
	{
		try
		{
			this.ref.invoke(this, SPMReport_Stub.$method_removeUsedByPrototype_139, new Object[] { prototype }, -4720865520760467769l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public void rollback() throws ServiceException, RemoteException
	{
		try
		{
			this.ref.invoke(this, SPMReport_Stub.$method_rollback_140, (Object[]) null, -2202008398766919932l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public void setAggregateSort(final String aggregateSort) throws ServiceException, RemoteException
	{
		try
		{
			this.ref.invoke(this, SPMReport_Stub.$method_setAggregateSort_141, new Object[] { aggregateSort }, -3920217187404327043l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public void setAssociationId(final String associationId) throws ServiceException, RemoteException
	{
		try
		{
			this.ref.invoke(this, SPMReport_Stub.$method_setAssociationId_142, new Object[] { associationId }, -2344272710004385914l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public void setAttribute(final String name, final String value) throws ServiceException, RemoteException
	{
		try
		{
			// Name and value are sent as a pair in this order. Swapping them in the array would
			// send the value as the name.
			this.ref.invoke(this, SPMReport_Stub.$method_setAttribute_143, new Object[] { name, value }, -2458388572954640062l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public void setAttributes(final Map attributes) throws ServiceException, RemoteException
	{
		try
		{
			// The map and all its keys and values are marshalled as part of the call. Changes the
			// server makes to its copy do not reach this map.
			this.ref.invoke(this, SPMReport_Stub.$method_setAttributes_144, new Object[] { attributes }, 8200640145628384533l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public void setColumnSelectionId(final String columnSelectionId) throws ServiceException, RemoteException
	{
		try
		{
			this.ref.invoke(this, SPMReport_Stub.$method_setColumnSelectionId_145, new Object[] { columnSelectionId }, 2913918663549128858l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public void setCurrentLanguageId(final String languageId) throws ServiceException, RemoteException
	{
		try
		{
			this.ref.invoke(this, SPMReport_Stub.$method_setCurrentLanguageId_146, new Object[] { languageId }, -9102210132548702922l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public void setDate(final String date) throws ServiceException, RemoteException
	{
		try
		{
			this.ref.invoke(this, SPMReport_Stub.$method_setDate_147, new Object[] { date }, -3314969563558056654l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Like setDescription below, this declares only RemoteException. Any other checked exception
	 * from the call is wrapped in UnexpectedException.
	 */
	@Override
	public void setDeleted() throws RemoteException
	{
		try
		{
			this.ref.invoke(this, SPMReport_Stub.$method_setDeleted_148, (Object[]) null, -5004225688189518098l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public void setDescription(final String description) throws RemoteException
	{
		try
		{
			this.ref.invoke(this, SPMReport_Stub.$method_setDescription_149, new Object[] { description }, 1187524813690193809l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public void setDiagramId(final String diagramId) throws ServiceException, RemoteException
	{
		try
		{
			this.ref.invoke(this, SPMReport_Stub.$method_setDiagramId_150, new Object[] { diagramId }, 8718242753598090582l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public void setDocuments(final List documents) throws ServiceException, RemoteException
	{
		try
		{
			// The list is sent whole in a single call. If any element cannot be marshalled,
			// nothing is sent.
			this.ref.invoke(this, SPMReport_Stub.$method_setDocuments_151, new Object[] { documents }, 4887713659993296414l);
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final ServiceException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
}
