package com.ralnoro.solutions.spm.core.metadata;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.AccessControlEntryInterface;
import com.ralnoro.services.information.metadata.DocumentInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.GroupInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PropertyInterface;
import com.ralnoro.services.information.metadata.PropertySetInterface;
import com.ralnoro.services.information.metadata.RemarksInterface;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.services.information.metadata.TextStoreInterface;
import com.ralnoro.services.information.metadata.prompt.BaseOMRPromptInterface;
import com.ralnoro.services.information.publicobject.ProcessorInterface;
import com.ralnoro.services.information.publicobject.PublicObjectInterface;
import com.ralnoro.services.information.publicobject.Responsibility;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.List;
import java.util.Map;

/**
 * Client-side stub for a remote report object. Every call is forwarded through the inherited
 * RemoteRef; no state is kept locally. It implements all of these interfaces so that callers can
 * cast the stub to any of them, just as they would the remote object itself.
 */
public final class SPMReport_Stub extends RemoteStub implements SPMReportInterface, DocumentInterface, PublicObjectInterface, MetadataInterface, Remote
{
    
    /**
     * Each field holds the reflective Method passed to ref.invoke for one remote operation. The
     * numeric suffix gives each field a unique name, so overloads of the same operation never
     * share a field.
     */
    private static Method $method_add_0;
    
    private static Method $method_addAccessControl_1;

    private static Method $method_addAttribute_2;

    private static Method $method_addAttributes_3;

    private static Method $method_addDocument_4;

    private static Method $method_addExtension_5;

    private static Method $method_addGroup_6;

    private static Method $method_addImplementor_7;

    private static Method $method_addKeyword_8;

    private static Method $method_addNoteTextStore_9;

    /**
     * This second overload of addNoteTextStore needs its own Method and its own hash, because the
     * call is matched by signature, not by name.
     */
    private static Method $method_addNoteTextStore_10;
    
    private static Method $method_addObject_11;

    private static Method $method_addObjectProperty_12;

    /**
     * This is a separate field for the four-String overload of addObjectProperty. Mixing it up
     * with the PropertyInterface field would send the call to the wrong signature.
     */
    private static Method $method_addObjectProperty_13;

    private static Method $method_addPermissions_14;

    private static Method $method_addProcessorInterface_15;

    private static Method $method_addPrompt_16;

    private static Method $method_addPropertySet_17;

    private static Method $method_addRemark_18;

    private static Method $method_addResponsibleParty_19;

    private static Method $method_addTransactionListener_20;

    private static Method $method_addUsedByPrototype_21;

    private static Method $method_checkin_22;

    private static Method $method_checkout_23;

    private static Method $method_commit_24;

    private static Method $method_copyTo_25;

    private static Method $method_countAssociatedObjects_26;

    private static Method $method_delete_27;

    private static Method $method_deleteAttribute_28;

    private static Method $method_deleteAttributes_29;

    private static Method $method_destroy_30;

    private static Method $method_getAccessControls_31;

    private static Method $method_getAggregateSort_32;

    private static Method $method_getAssociationId_33;

    private static Method $method_getAttribute_34;

    private static Method $method_getAttributes_35;

    
    // constructors
    public SPMReport_Stub(final RemoteRef ref) 
    {
        // The superclass keeps this reference in the protected field ref, which every method below
        // uses. A stub built with a null ref fails on its first call.
        super(ref);
    }
    
    public void add() throws ServiceException, RemoteException {
        // This catch pattern repeats in every method. Unchecked exceptions, RemoteException and
        // ServiceException pass through unchanged. Any other checked exception is wrapped, so that
        // nothing escapes that the method does not declare. The broad Exception clause has to come
        // last, or the more specific clauses above it would be unreachable and would not compile.
        try {                
            // The long argument is the hash that RMI uses to pick the remote method. It must
            // belong to this exact signature, and changing parameter types without changing it
            // breaks the call. A method with no parameters passes null rather than an empty array.
            ref.invoke(this, $method_add_0, null, 7442693827464960371L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
           // UnexpectedException is a RemoteException, so this satisfies the throws clause. The
           // original exception stays reachable as the cause.
           throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void addAccessControl(final AccessControlEntryInterface accessControlEntry) throws ServiceException, RemoteException {
        try {
            // The argument array must list values in the declared parameter order, since the
            // remote side unpacks them by position.
            ref.invoke(this, $method_addAccessControl_1, new Object[] { accessControlEntry }, 
                -1959013048160515739L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void addAttribute(final String name, final String value) throws ServiceException, RemoteException {
        try {
            // name comes before value. Both are Strings, so a swap would still compile but would
            // store the wrong data.
            ref.invoke(this, $method_addAttribute_2, new Object[] { name, value },
                    761079132610767109L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void addAttributes(final Map attributes) throws ServiceException, RemoteException {
        try {
            ref.invoke(this, $method_addAttributes_3, new Object[] { attributes },
                    7593328259419364732L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void addDocument(final DocumentInterface document) throws ServiceException, RemoteException {
        try {
            ref.invoke(this, $method_addDocument_4, new Object[] { document },
                    -8602279291696268165L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void addExtension(final String name, final String value, final String extension) throws ServiceException, RemoteException {
        try {
            ref.invoke(this, $method_addExtension_5, new Object[] { name, value, extension },
                    -8576251689251054743L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void addGroup(final GroupInterface group) throws ServiceException, RemoteException {
        try {
            ref.invoke(this, $method_addGroup_6, new Object[] { group },
                    -4510615404322099249L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void addImplementor(final SoftwareComponentInterface implementor) throws ServiceException, RemoteException {
        try {
            ref.invoke(this, $method_addImplementor_7, new Object[] { implementor },
                    3671917689200591261L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void addKeyword(final String keyword) throws ServiceException, RemoteException {
        try {
            ref.invoke(this, $method_addKeyword_8, new Object[] { keyword },
                    4441610229541387665L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void addNoteTextStore(final TextStoreInterface textStore) throws ServiceException, RemoteException {
        try {
            ref.invoke(this, $method_addNoteTextStore_9, new Object[] { textStore },
                    5903230379870836708L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * This overload creates a text store from four Strings and returns the result that the remote
     * call produced.
     */
    public TextStoreInterface addNoteTextStore(final String contentString, final String contentType, final String textStoreName, final String type) throws ServiceException, RemoteException {
        try {
            final Object localRetval = ref.invoke(this, $method_addNoteTextStore_10,
                                                  new Object[] { contentString, contentType, textStoreName, type }, 
                                                  9081379497953764428L);
            // invoke returns Object, so the result is cast here. A result of the wrong type throws
            // ClassCastException, and the RuntimeException clause rethrows it unchanged.
            return (TextStoreInterface) localRetval;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void addObject(final MetadataInterface object) throws ServiceException, RemoteException {
        try {
            ref.invoke(this, $method_addObject_11, new Object[] { object },
                    -6880911018981978102L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void addObjectProperty(final PropertyInterface property) throws ServiceException, RemoteException {
        try {
            ref.invoke(this, $method_addObjectProperty_12, new Object[] { property },
                    -201275909706460916L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void addObjectProperty(final String propertyString, final String entrySep, final String valueEntrySep, final String propertyName) throws ServiceException, RemoteException {
        try {
            // All four arguments are Strings, so their order is checked only at the remote end.
            // Keep propertyString, entrySep, valueEntrySep and propertyName in this sequence.
            ref.invoke(this, $method_addObjectProperty_13, new Object[] { propertyString, entrySep, valueEntrySep, propertyName },
                    -623876053988348648L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void addPermissions(final List grantees, final List permissions) throws ServiceException, RemoteException {
        try {
            // grantees and permissions are both raw Lists and are passed by position. Swapping
            // them compiles but changes the meaning.
            ref.invoke(this, $method_addPermissions_14, new Object[] { grantees, permissions },
                    4266949707165814556L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void addProcessorInterface(final String name, final ProcessorInterface processorInterface) throws ServiceException, RemoteException {
        try {
            ref.invoke(this, $method_addProcessorInterface_15, new Object[] { name, processorInterface },
                    765618523448401727L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void addPrompt(final BaseOMRPromptInterface prompt) throws ServiceException, RemoteException {
        try {
            ref.invoke(this, $method_addPrompt_16, new Object[] { prompt },
                    2387313239210872053L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void addPropertySet(final PropertySetInterface propertySet) throws ServiceException, RemoteException {
        try {
            ref.invoke(this, $method_addPropertySet_17, new Object[] { propertySet },
                    -5307732752993837446L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void addRemark(final RemarksInterface remark) throws ServiceException, RemoteException {
        try {
            ref.invoke(this, $method_addRemark_18, new Object[] { remark },
                    1300461909816599354L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void addResponsibleParty(final Responsibility responsibleParty) throws ServiceException, RemoteException {
        try {
            ref.invoke(this, $method_addResponsibleParty_19, new Object[] { responsibleParty },
                    -4792776271873261033L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Unlike most methods here, this one does not declare ServiceException. A ServiceException
     * raised remotely therefore falls into the Exception clause below and arrives wrapped.
     */
    public void addTransactionListener(final MetadataInterface transactionListener) throws RemoteException {
        try {
            ref.invoke(this, $method_addTransactionListener_20, new Object[] { transactionListener },
                    -6511777332369908940L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            // For this method, this clause also catches ServiceException, because that exception
            // is not in the throws clause.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void addUsedByPrototype(final MetadataInterface prototype) throws ServiceException, RemoteException {
        try {
            ref.invoke(this, $method_addUsedByPrototype_21, new Object[] { prototype },
                    -56984416780417172L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void checkin() throws ServiceException, RemoteException {
        try {
            ref.invoke(this, $method_checkin_22, null, -8833240841754761330L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void checkout() throws ServiceException, RemoteException {
        try {
            ref.invoke(this, $method_checkout_23, null, 6153307880765361497L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * load class by name
     */
    static Class class$(final String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
    public void commit() throws ServiceException, RemoteException {
        try {
            ref.invoke(this, $method_commit_24, null, 8461082169793485964L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Returns the MetadataInterface object that the remote call produced, cast from the invoke
     * result.
     */
    public MetadataInterface copyTo(final FolderInterface folder, final String prototypeMetadataName) throws ServiceException, RemoteException {
        try {
            final Object localRetval = ref.invoke(this, $method_copyTo_25, new Object[] { folder, prototypeMetadataName },
                    -8693026299199155888L);
            return (MetadataInterface) localRetval;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public int countAssociatedObjects(final String associationName) throws ServiceException, RemoteException {
        try {
            final Object localRetval = ref.invoke(this, $method_countAssociatedObjects_26, new Object[] { associationName },
                        -8632884651968850056L);
            // A primitive int comes back from invoke as an Integer and is unboxed here. A null
            // result throws NullPointerException, and a result of another type throws
            // ClassCastException. Both are unchecked and pass through unwrapped.
            return ((Integer) localRetval).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void delete() throws ServiceException, RemoteException {
        try {
            ref.invoke(this, $method_delete_27, null, 5524676105212060426L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void deleteAttribute(final String name) throws ServiceException, RemoteException {
        try {
            ref.invoke(this, $method_deleteAttribute_28, new Object[] { name },
                    -7430859456983296692L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void deleteAttributes(final List names) throws ServiceException, RemoteException {
        try {
            ref.invoke(this, $method_deleteAttributes_29, new Object[] { names },
                    5911159917882062437L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * This method also omits ServiceException, so a ServiceException raised remotely surfaces as
     * UnexpectedException.
     */
    public void destroy() throws RemoteException {
        try {
            ref.invoke(this, $method_destroy_30, null, 6818594404755407126L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public List getAccessControls() throws ServiceException, RemoteException {
        try {
            final Object localRetval = ref.invoke(this, $method_getAccessControls_31, null, 2025869076689622458L);
            // The result is a raw List, with no element type checked here. Elements are cast only
            // when the caller reads them.
            return (List) localRetval;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
           throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public int getAggregateSort() throws ServiceException, RemoteException {
        try {
            final Object localRetval = ref.invoke(this, $method_getAggregateSort_32, null, -6539713006426203024L);
            // The same unboxing applies as in countAssociatedObjects: a null or non-Integer result
            // surfaces as an unchecked exception.
            return ((Integer) localRetval).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getAssociationId() throws ServiceException, RemoteException {
        try {
            final Object localRetval = ref.invoke(this, $method_getAssociationId_33, null, 973736349965817877L);
            return (String) localRetval;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public String getAttribute(final String name) throws ServiceException, RemoteException {
        try {
            final Object localRetval = ref.invoke(this, $method_getAttribute_34, new Object[] { name },
                    2963675235010960570L);
            return (String) localRetval;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public Map getAttributes() throws ServiceException, RemoteException {
        try {
            final Object localRetval = ref.invoke(this, $method_getAttributes_35, null, 763275660637133954L);
            // The result is a raw Map. The key and value types are not checked until the caller
            // uses the entries.
            return (Map) localRetval;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
           throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    

}
