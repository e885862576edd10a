/*
 * Forwards each call on a remote report object to its server-side implementation over Java RMI.
 * Each method packs its arguments into an Object array, passes them with a cached
 * java.lang.reflect.Method and a fixed long method hash to the RemoteRef inherited from
 * RemoteStub, and casts or unboxes the reply to the declared return type. The static initializer
 * resolves every Method handle once, before any instance exists, loading interface classes through
 * class$ and caching each in a static Class field. Every forwarding method handles exceptions the
 * same way: unchecked exceptions, RemoteException and, where declared, ServiceException reach the
 * caller unchanged, and any other Exception is wrapped in UnexpectedException.
 */
package com.ralnoro.solutions.spm.core.metadata;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.AccessControlEntryInterface;
import com.ralnoro.services.information.metadata.AuthorizationUtilInterface;
import com.ralnoro.services.information.metadata.DocumentInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.GroupInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.PropertyGroupInterface;
import com.ralnoro.services.information.metadata.PropertyInterface;
import com.ralnoro.services.information.metadata.PropertySetInterface;
import com.ralnoro.services.information.metadata.RemarksInterface;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.services.information.metadata.TextStoreInterface;
import com.ralnoro.services.information.metadata.prompt.BaseOMRPromptInterface;
import com.ralnoro.services.information.metadata.propertybag.PropertyBagInterface;
import com.ralnoro.services.information.publicobject.ProcessorInterface;
import com.ralnoro.services.information.publicobject.PublicObjectContainerInterface;
import com.ralnoro.services.information.publicobject.PublicObjectInterface;
import com.ralnoro.services.information.publicobject.Responsibility;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;
import com.ralnoro.services.security.PermissionInterface;
import com.ralnoro.util.UsageVersion;
import java.lang.reflect.Method;
import java.net.URI;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Remote stub for SPMReport. Holds the serial version, the cached reflective method handles for
 * the remote interface methods, and the cached class handles used when the stub is loaded.
 */public final class SPMReport_Stub extends RemoteStub implements SPMReportInterface, DocumentInterface, PublicObjectInterface, MetadataInterface, Remote {

  /**
   * Fixed so that a serialized copy of this stub, for example one sent as an argument or return
   * value of another remote call, only deserializes against a class carrying the same value; a
   * peer whose class has a different value rejects the stream with InvalidClassException.
   */
  private static final long serialVersionUID = 2L;

  /**
   * Cache for the MetadataInterface Class object: null until the static block first needs it, then
   * filled by class$ and reused by every later lookup. Most lookups name this interface as the
   * declaring type, and some also use it as a parameter type, for example addObject and
   * transactionEvent.
   */
  static Class class$com$sas$services$information$metadata$MetadataInterface;
  /**
   * Cache for the parameter type shared by addAccessControl and removeAccessControl; filled on the
   * first of those two lookups and read again by the second.
   */
  static Class class$com$sas$services$information$metadata$AccessControlEntryInterface;
  /**
   * Cache for the String class, read once per String parameter in a lookup; addNoteTextStore's
   * second overload reads it four times, and every read after the first in the block finds it
   * already set.
   */
  static Class class$java$lang$String;

  /**
   * Cache for the Map parameter type, used only by the addAttributes and setAttributes lookups.
   */
  static Class class$java$util$Map;
  /**
   * Cache for DocumentInterface, used both as the declaring type of the document operations
   * (addObject, getObjects, getURI, the text role and type accessors) and as the parameter type of
   * addDocument and removeDocument.
   */
  static Class class$com$sas$services$information$metadata$DocumentInterface;
  /**
   * Cache for the parameter type of addGroup and removeGroup.
   */
  static Class class$com$sas$services$information$metadata$GroupInterface;
  /**
   * Cache for the parameter type of addImplementor and removeImplementor.
   */
  static Class class$com$sas$services$information$metadata$SoftwareComponentInterface;
  /**
   * Cache for the parameter type of the first addNoteTextStore overload and of
   * removeNoteTextStore.
   */
  static Class class$com$sas$services$information$metadata$TextStoreInterface;

  /**
   * Cache for the parameter type of the single-argument addObjectProperty overload and of
   * removeObjectProperty.
   */
  static Class class$com$sas$services$information$metadata$PropertyInterface;
  /**
   * Cache for the List class, the parameter type of the bulk setters such as setDocuments and
   * setKeywords, and read twice by addPermissions and removePermissions, which take two lists
   * each.
   */
  static Class class$java$util$List;

  /**
   * Cache for PublicObjectInterface, the declaring type used for getName, getIdentifier,
   * getContainer, getObjectURI, getPathUrl, getTypeDescriptor and both processor-interface
   * lookups.
   */
  static Class class$com$sas$services$information$publicobject$PublicObjectInterface;
  /**
   * Cache for the second parameter type of addProcessorInterface.
   */
  static Class class$com$sas$services$information$publicobject$ProcessorInterface;
  /**
   * Cache for the prompt type taken by addPrompt, removePrompt and setPrompt.
   */
  static Class class$com$sas$services$information$metadata$prompt$BaseOMRPromptInterface;

  /**
   * Cache for the parameter type of addPropertySet and removePropertySet.
   */
  static Class class$com$sas$services$information$metadata$PropertySetInterface;
  /**
   * Cache for the parameter type of addRemark.
   */
  static Class class$com$sas$services$information$metadata$RemarksInterface;
  /**
   * Cache for the Responsibility type taken by addResponsibleParty and removeResponsibleParty.
   */
  static Class class$com$sas$services$information$publicobject$Responsibility;

  /**
   * Cache for the folder type taken by copyTo and moveTo.
   */
  static Class class$com$sas$services$information$metadata$FolderInterface;
  /**
   * Cache for SPMReportInterface, the declaring type used for the report-specific accessors such
   * as getScorecardId, isShowGT and setShowPeriod.
   */
  static Class class$com$sas$solutions$spm$core$metadata$SPMReportInterface;

  /**
   * Cache for the identity type, the first parameter of getPermission, both getPermissions
   * overloads and setPermission.
   */
  static Class class$com$sas$services$information$metadata$IdentityInterface;
  /**
   * Cache for the permission type, the second parameter of getPermission and setPermission.
   */
  static Class class$com$sas$services$security$PermissionInterface;
  /**
   * Cache for the String[] class, loaded by its JVM binary name "[Ljava.lang.String;" because an
   * array class has no source-style name that Class.forName accepts; only the two-argument
   * getPermissions lookup uses it.
   */
  static Class array$Ljava$lang$String;

  /**
   * Cache for Throwable, the fourth parameter type of logMessage.
   */
  static Class class$java$lang$Throwable;
  /**
   * Cache for the parameter type of setPrimaryPropertyGroup.
   */
  static Class class$com$sas$services$information$metadata$PropertyGroupInterface;
  /**
   * Cache for setRepository's parameter type.
   */
  static Class class$com$sas$services$information$RepositoryInterface;

  /**
   * Cache for the bag type taken by updateFromBag.
   */
  static Class class$com$sas$services$information$metadata$propertybag$PropertyBagInterface;

  /**
   * Method handles, one per remote operation, set once by the static block below and only read
   * afterwards. The numeric suffix follows the string order of the method names, with overloads of
   * the same name next to each other.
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

  /**
   * First of two addNoteTextStore handles; this one is resolved for the TextStoreInterface
   * parameter, so it is a different Method from the four-String overload in the next field.
   */
  private static Method $method_addNoteTextStore_9;

  /**
   * Handle for the four-String addNoteTextStore overload, which returns the created text store
   * rather than nothing.
   */
  private static Method $method_addNoteTextStore_10;
  private static Method $method_addObject_11;
  /**
   * Handle for the addObjectProperty overload that takes a ready PropertyInterface.
   */
  private static Method $method_addObjectProperty_12;

  /**
   * Handle for the addObjectProperty overload that takes four Strings; the stub passes them on
   * unparsed.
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

  /**
   * Handle for destroy, whose forwarding method declares only RemoteException.
   */
  private static Method $method_destroy_30;
  private static Method $method_getAccessControls_31;

  private static Method $method_getAggregateSort_32;

  private static Method $method_getAssociationId_33;
  private static Method $method_getAttribute_34;
  private static Method $method_getAttributes_35;

  private static Method $method_getAuthorizationUtil_36;

  private static Method $method_getColumnSelectionId_37;

  private static Method $method_getContainer_38;

  private static Method $method_getCreateDate_39;
  private static Method $method_getCreatedBy_40;

  private static Method $method_getCurrentLanguageId_41;
  private static Method $method_getDate_42;
  private static Method $method_getDescription_43;

  private static Method $method_getDiagramId_44;

  private static Method $method_getDocumentType_45;

  private static Method $method_getDocuments_46;

  private static Method $method_getElementTypeId_47;

  private static Method $method_getEntityKey_48;

  private static Method $method_getEntityURL_49;

  private static Method $method_getExtensions_50;

  private static Method $method_getGUID_51;

  private static Method $method_getGroups_52;

  private static Method $method_getIdentifier_53;

  private static Method $method_getIdentities_54;

  private static Method $method_getImplementors_55;

  private static Method $method_getKeywords_56;

  private static Method $method_getLockedBy_57;

  private static Method $method_getModifiedBy_58;

  private static Method $method_getModifyDate_59;

  private static Method $method_getName_60;

  private static Method $method_getNoteTextStore_61;

  private static Method $method_getNoteTextStores_62;

  private static Method $method_getNoteTextStoresByRole_63;

  private static Method $method_getObjectProperties_64;

  private static Method $method_getObjectURI_65;

  private static Method $method_getObjects_66;

  private static Method $method_getParent_67;

  private static Method $method_getParentPath_68;

  private static Method $method_getParents_69;
  private static Method $method_getPath_70;

  private static Method $method_getPathUrl_71;

  private static Method $method_getPaths_72;

  private static Method $method_getPermission_73;

  /**
   * Handle for the getPermissions overload that takes only an identity.
   */
  private static Method $method_getPermissions_74;

  /**
   * Handle for the getPermissions overload that also takes a String array; the two differ only by
   * that parameter.
   */
  private static Method $method_getPermissions_75;

  private static Method $method_getPortletId_76;

  private static Method $method_getPreviousVersionNames_77;

  private static Method $method_getPrimaryPropertyGroup_78;

  private static Method $method_getProcessorInterface_79;

  private static Method $method_getProjectId_80;

  private static Method $method_getPrompt_81;

  private static Method $method_getPrompts_82;

  private static Method $method_getPropertyBag_83;
  private static Method $method_getPropertySets_84;

  private static Method $method_getRemarksList_85;

  private static Method $method_getReportType_86;

  private static Method $method_getReposId_87;

  private static Method $method_getReposKey_88;

  private static Method $method_getRepository_89;

  private static Method $method_getRepositoryEntity_90;

  private static Method $method_getRepositoryName_91;

  private static Method $method_getResponsibleParties_92;

  private static Method $method_getScorecardId_93;

  private static Method $method_getSort_94;

  private static Method $method_getState_95;

  private static Method $method_getTextRole_96;

  private static Method $method_getTextType_97;

  private static Method $method_getTrackingId_98;

  private static Method $method_getType_99;

  private static Method $method_getTypeDescriptor_100;

  private static Method $method_getURI_101;

  private static Method $method_getUsageVersion_102;

  private static Method $method_getUsedByPrototypes_103;

  private static Method $method_getUsingPrototype_104;

  private static Method $method_getVersion_105;

  private static Method $method_isAuthorized_106;

  private static Method $method_isCompatible_107;

  private static Method $method_isDeleted_108;

  private static Method $method_isDestroyed_109;

  private static Method $method_isLoggingEnabled_110;

  private static Method $method_isObjectAlive_111;

  private static Method $method_isReadCompatible_112;

  private static Method $method_isShowComments_113;

  private static Method $method_isShowCommentsAlert_114;


  /**
   * Handle for the first of the boolean display-flag getters, all declared on SPMReportInterface;
   * each has a matching setter handle further down.
   */
  private static Method $method_isShowFormulaIcon_115;


  private static Method $method_isShowGT_116;


  private static Method $method_isShowHistory_117;


  private static Method $method_isShowPT_118;


  private static Method $method_isShowPeriod_119;


  /**
   * Handle for logMessage, the only lookup with a Throwable among its parameters.
   */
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

  private static Method $method_setElementTypeId_152;

  private static Method $method_setExtensions_153;

  private static Method $method_setGUID_154;

  private static Method $method_setGroups_155;

  private static Method $method_setKeywords_156;

  private static Method $method_setName_157;

  private static Method $method_setNoteTextStores_158;

  private static Method $method_setObjectProperties_159;

  private static Method $method_setObjects_160;

  private static Method $method_setPermission_161;

  private static Method $method_setPortletId_162;

  private static Method $method_setPrimaryPropertyGroup_163;

  private static Method $method_setProjectId_164;

  private static Method $method_setPrompt_165;

  private static Method $method_setPrompts_166;

  private static Method $method_setRemarksList_167;

  private static Method $method_setReportType_168;

  private static Method $method_setRepository_169;

  private static Method $method_setScorecardId_170;

  private static Method $method_setShowComments_171;

  private static Method $method_setShowCommentsAlert_172;

  private static Method $method_setShowFormulaIcon_173;

  private static Method $method_setShowGT_174;

  private static Method $method_setShowHistory_175;

  private static Method $method_setShowPT_176;

  private static Method $method_setShowPeriod_177;

  private static Method $method_setSort_178;

  private static Method $method_setTextRole_179;

  private static Method $method_setTextType_180;

  private static Method $method_setURI_181;

  private static Method $method_setUsingPrototype_182;

  private static Method $method_startTransaction_183;

  private static Method $method_toByteArray_184;

  private static Method $method_transactionEvent_185;

  private static Method $method_uncheckout_186;

  private static Method $method_update_187;

  private static Method $method_updateFromBag_188;

  /**
   * Last handle; suffixes run from 0 here down from 189 without gaps, and each one is read by
   * exactly one forwarding method.
   */
  private static Method $method_version_189;
    
    static {
        // One try spans every lookup, so the first NoSuchMethodException skips all the remaining
        // assignments; getMethod searches the public members of the named interface, including
        // inherited ones, and matches parameter types exactly, in order.
        try {
            // Pattern used by every lookup: read the cached Class field and, only when it is null,
            // load the class through class$ and store it, all inside one conditional expression.
            // An empty Class array selects the overload with no parameters.
            $method_add_0 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("add", new Class[0]);
            // A one-element Class array selects addAccessControl(AccessControlEntryInterface); a
            // different parameter type here would pick another overload or fail the lookup.
            $method_addAccessControl_1 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("addAccessControl", new Class[] { class$com$sas$services$information$metadata$AccessControlEntryInterface == null ? (class$com$sas$services$information$metadata$AccessControlEntryInterface = class$("com.ralnoro.services.information.metadata.AccessControlEntryInterface")) : class$com$sas$services$information$metadata$AccessControlEntryInterface });
            // String appears twice because getMethod needs one entry per parameter in declaration
            // order; the second read finds the cache the first read just filled.
            $method_addAttribute_2 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("addAttribute", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_addAttributes_3 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("addAttributes", new Class[] { class$java$util$Map == null ? (class$java$util$Map = class$("java.util.Map")) : class$java$util$Map });
            $method_addDocument_4 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("addDocument", new Class[] { class$com$sas$services$information$metadata$DocumentInterface == null ? (class$com$sas$services$information$metadata$DocumentInterface = class$("com.ralnoro.services.information.metadata.DocumentInterface")) : class$com$sas$services$information$metadata$DocumentInterface });
            // Three String entries match addExtension's three parameters; the forwarding method
            // sends name, value and extension in this same order.
            $method_addExtension_5 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("addExtension", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_addGroup_6 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("addGroup", new Class[] { class$com$sas$services$information$metadata$GroupInterface == null ? (class$com$sas$services$information$metadata$GroupInterface = class$("com.ralnoro.services.information.metadata.GroupInterface")) : class$com$sas$services$information$metadata$GroupInterface });
            $method_addImplementor_7 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("addImplementor", new Class[] { class$com$sas$services$information$metadata$SoftwareComponentInterface == null ? (class$com$sas$services$information$metadata$SoftwareComponentInterface = class$("com.ralnoro.services.information.metadata.SoftwareComponentInterface")) : class$com$sas$services$information$metadata$SoftwareComponentInterface });
            $method_addKeyword_8 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("addKeyword", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_addNoteTextStore_9 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("addNoteTextStore", new Class[] { class$com$sas$services$information$metadata$TextStoreInterface == null ? (class$com$sas$services$information$metadata$TextStoreInterface = class$("com.ralnoro.services.information.metadata.TextStoreInterface")) : class$com$sas$services$information$metadata$TextStoreInterface });
            // Same name as the previous lookup; the four-String parameter array selects the other
            // addNoteTextStore overload, so the two fields hold different Method objects.
            $method_addNoteTextStore_10 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("addNoteTextStore", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            // Looked up on DocumentInterface instead of MetadataInterface; the class given to
            // getMethod must declare or inherit the method, or NoSuchMethodException ends
            // initialization.
            $method_addObject_11 = (class$com$sas$services$information$metadata$DocumentInterface == null ? (class$com$sas$services$information$metadata$DocumentInterface = class$("com.ralnoro.services.information.metadata.DocumentInterface")) : class$com$sas$services$information$metadata$DocumentInterface).getMethod("addObject", new Class[] { class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface });
            $method_addObjectProperty_12 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("addObjectProperty", new Class[] { class$com$sas$services$information$metadata$PropertyInterface == null ? (class$com$sas$services$information$metadata$PropertyInterface = class$("com.ralnoro.services.information.metadata.PropertyInterface")) : class$com$sas$services$information$metadata$PropertyInterface });
            // Second addObjectProperty overload, told apart from the previous lookup only by its
            // four String parameters.
            $method_addObjectProperty_13 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("addObjectProperty", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_addPermissions_14 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("addPermissions", new Class[] { class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List, class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List });
            // First lookup on PublicObjectInterface; the parameter order String then
            // ProcessorInterface has to match the argument order addProcessorInterface sends.
            $method_addProcessorInterface_15 = (class$com$sas$services$information$publicobject$PublicObjectInterface == null ? (class$com$sas$services$information$publicobject$PublicObjectInterface = class$("com.ralnoro.services.information.publicobject.PublicObjectInterface")) : class$com$sas$services$information$publicobject$PublicObjectInterface).getMethod("addProcessorInterface", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, class$com$sas$services$information$publicobject$ProcessorInterface == null ? (class$com$sas$services$information$publicobject$ProcessorInterface = class$("com.ralnoro.services.information.publicobject.ProcessorInterface")) : class$com$sas$services$information$publicobject$ProcessorInterface });
            $method_addPrompt_16 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("addPrompt", new Class[] { class$com$sas$services$information$metadata$prompt$BaseOMRPromptInterface == null ? (class$com$sas$services$information$metadata$prompt$BaseOMRPromptInterface = class$("com.ralnoro.services.information.metadata.prompt.BaseOMRPromptInterface")) : class$com$sas$services$information$metadata$prompt$BaseOMRPromptInterface });
            $method_addPropertySet_17 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("addPropertySet", new Class[] { class$com$sas$services$information$metadata$PropertySetInterface == null ? (class$com$sas$services$information$metadata$PropertySetInterface = class$("com.ralnoro.services.information.metadata.PropertySetInterface")) : class$com$sas$services$information$metadata$PropertySetInterface });
            $method_addRemark_18 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("addRemark", new Class[] { class$com$sas$services$information$metadata$RemarksInterface == null ? (class$com$sas$services$information$metadata$RemarksInterface = class$("com.ralnoro.services.information.metadata.RemarksInterface")) : class$com$sas$services$information$metadata$RemarksInterface });
            $method_addResponsibleParty_19 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("addResponsibleParty", new Class[] { class$com$sas$services$information$publicobject$Responsibility == null ? (class$com$sas$services$information$publicobject$Responsibility = class$("com.ralnoro.services.information.publicobject.Responsibility")) : class$com$sas$services$information$publicobject$Responsibility });
            // MetadataInterface serves as both the declaring type and the parameter type here;
            // both reads come from the same cache field.
            $method_addTransactionListener_20 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("addTransactionListener", new Class[] { class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface });
            $method_addUsedByPrototype_21 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("addUsedByPrototype", new Class[] { class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface });
            $method_checkin_22 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("checkin", new Class[0]);
            $method_checkout_23 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("checkout", new Class[0]);
            $method_commit_24 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("commit", new Class[0]);
            $method_copyTo_25 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("copyTo", new Class[] { class$com$sas$services$information$metadata$FolderInterface == null ? (class$com$sas$services$information$metadata$FolderInterface = class$("com.ralnoro.services.information.metadata.FolderInterface")) : class$com$sas$services$information$metadata$FolderInterface, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_countAssociatedObjects_26 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("countAssociatedObjects", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_delete_27 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("delete", new Class[0]);
            $method_deleteAttribute_28 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("deleteAttribute", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_deleteAttributes_29 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("deleteAttributes", new Class[] { class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List });
            $method_destroy_30 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("destroy", new Class[0]);
            $method_getAccessControls_31 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getAccessControls", new Class[0]);
            // First lookup against SPMReportInterface in this block, so this line loads and caches
            // that class for the report-specific lookups after it.
            $method_getAggregateSort_32 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("getAggregateSort", new Class[0]);
            $method_getAssociationId_33 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("getAssociationId", new Class[0]);
            $method_getAttribute_34 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getAttribute", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_getAttributes_35 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getAttributes", new Class[0]);
            $method_getAuthorizationUtil_36 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getAuthorizationUtil", new Class[0]);
            $method_getColumnSelectionId_37 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("getColumnSelectionId", new Class[0]);
            $method_getContainer_38 = (class$com$sas$services$information$publicobject$PublicObjectInterface == null ? (class$com$sas$services$information$publicobject$PublicObjectInterface = class$("com.ralnoro.services.information.publicobject.PublicObjectInterface")) : class$com$sas$services$information$publicobject$PublicObjectInterface).getMethod("getContainer", new Class[0]);
            $method_getCreateDate_39 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getCreateDate", new Class[0]);
            $method_getCreatedBy_40 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getCreatedBy", new Class[0]);
            $method_getCurrentLanguageId_41 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("getCurrentLanguageId", new Class[0]);
            $method_getDate_42 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("getDate", new Class[0]);
            $method_getDescription_43 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getDescription", new Class[0]);
            $method_getDiagramId_44 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("getDiagramId", new Class[0]);
            // getDocumentType is resolved on DocumentInterface, like the other text and object
            // accessors of documents.
            $method_getDocumentType_45 = (class$com$sas$services$information$metadata$DocumentInterface == null ? (class$com$sas$services$information$metadata$DocumentInterface = class$("com.ralnoro.services.information.metadata.DocumentInterface")) : class$com$sas$services$information$metadata$DocumentInterface).getMethod("getDocumentType", new Class[0]);
            $method_getDocuments_46 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getDocuments", new Class[0]);
            $method_getElementTypeId_47 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("getElementTypeId", new Class[0]);
            $method_getEntityKey_48 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getEntityKey", new Class[0]);
            $method_getEntityURL_49 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getEntityURL", new Class[0]);
            $method_getExtensions_50 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getExtensions", new Class[0]);
            $method_getGUID_51 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getGUID", new Class[0]);
            $method_getGroups_52 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getGroups", new Class[0]);
            $method_getIdentifier_53 = (class$com$sas$services$information$publicobject$PublicObjectInterface == null ? (class$com$sas$services$information$publicobject$PublicObjectInterface = class$("com.ralnoro.services.information.publicobject.PublicObjectInterface")) : class$com$sas$services$information$publicobject$PublicObjectInterface).getMethod("getIdentifier", new Class[0]);
            $method_getIdentities_54 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getIdentities", new Class[0]);
            $method_getImplementors_55 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getImplementors", new Class[0]);
            $method_getKeywords_56 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getKeywords", new Class[0]);
            $method_getLockedBy_57 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getLockedBy", new Class[0]);
            $method_getModifiedBy_58 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getModifiedBy", new Class[0]);
            $method_getModifyDate_59 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getModifyDate", new Class[0]);
            // getName is resolved on PublicObjectInterface, not on MetadataInterface, even though
            // the stub implements both.
            $method_getName_60 = (class$com$sas$services$information$publicobject$PublicObjectInterface == null ? (class$com$sas$services$information$publicobject$PublicObjectInterface = class$("com.ralnoro.services.information.publicobject.PublicObjectInterface")) : class$com$sas$services$information$publicobject$PublicObjectInterface).getMethod("getName", new Class[0]);
            $method_getNoteTextStore_61 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getNoteTextStore", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_getNoteTextStores_62 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getNoteTextStores", new Class[0]);
            $method_getNoteTextStoresByRole_63 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getNoteTextStoresByRole", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_getObjectProperties_64 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getObjectProperties", new Class[0]);
            $method_getObjectURI_65 = (class$com$sas$services$information$publicobject$PublicObjectInterface == null ? (class$com$sas$services$information$publicobject$PublicObjectInterface = class$("com.ralnoro.services.information.publicobject.PublicObjectInterface")) : class$com$sas$services$information$publicobject$PublicObjectInterface).getMethod("getObjectURI", new Class[0]);
            $method_getObjects_66 = (class$com$sas$services$information$metadata$DocumentInterface == null ? (class$com$sas$services$information$metadata$DocumentInterface = class$("com.ralnoro.services.information.metadata.DocumentInterface")) : class$com$sas$services$information$metadata$DocumentInterface).getMethod("getObjects", new Class[0]);
            $method_getParent_67 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getParent", new Class[0]);
            $method_getParentPath_68 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getParentPath", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_getParents_69 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getParents", new Class[0]);
            $method_getPath_70 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getPath", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_getPathUrl_71 = (class$com$sas$services$information$publicobject$PublicObjectInterface == null ? (class$com$sas$services$information$publicobject$PublicObjectInterface = class$("com.ralnoro.services.information.publicobject.PublicObjectInterface")) : class$com$sas$services$information$publicobject$PublicObjectInterface).getMethod("getPathUrl", new Class[0]);
            $method_getPaths_72 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getPaths", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            // getPermission takes an IdentityInterface and a PermissionInterface.
            // PermissionInterface is in com.ralnoro.services.security, outside the information
            // packages. setPermission_161 uses the same pair, in the same order.
            $method_getPermission_73 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getPermission", new Class[] { class$com$sas$services$information$metadata$IdentityInterface == null ? (class$com$sas$services$information$metadata$IdentityInterface = class$("com.ralnoro.services.information.metadata.IdentityInterface")) : class$com$sas$services$information$metadata$IdentityInterface, class$com$sas$services$security$PermissionInterface == null ? (class$com$sas$services$security$PermissionInterface = class$("com.ralnoro.services.security.PermissionInterface")) : class$com$sas$services$security$PermissionInterface });
            // One-parameter getPermissions overload; the next line resolves the overload with a
            // second, array parameter.
            $method_getPermissions_74 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getPermissions", new Class[] { class$com$sas$services$information$metadata$IdentityInterface == null ? (class$com$sas$services$information$metadata$IdentityInterface = class$("com.ralnoro.services.information.metadata.IdentityInterface")) : class$com$sas$services$information$metadata$IdentityInterface });
            // The array Class here is what tells the two getPermissions lookups apart; plain
            // String instead of String[] would not match and would end initialization.
            $method_getPermissions_75 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getPermissions", new Class[] { class$com$sas$services$information$metadata$IdentityInterface == null ? (class$com$sas$services$information$metadata$IdentityInterface = class$("com.ralnoro.services.information.metadata.IdentityInterface")) : class$com$sas$services$information$metadata$IdentityInterface, array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String });
            $method_getPortletId_76 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("getPortletId", new Class[0]);
            $method_getPreviousVersionNames_77 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getPreviousVersionNames", new Class[0]);
            $method_getPrimaryPropertyGroup_78 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getPrimaryPropertyGroup", new Class[0]);
            $method_getProcessorInterface_79 = (class$com$sas$services$information$publicobject$PublicObjectInterface == null ? (class$com$sas$services$information$publicobject$PublicObjectInterface = class$("com.ralnoro.services.information.publicobject.PublicObjectInterface")) : class$com$sas$services$information$publicobject$PublicObjectInterface).getMethod("getProcessorInterface", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_getProjectId_80 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("getProjectId", new Class[0]);
            $method_getPrompt_81 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getPrompt", new Class[0]);
            $method_getPrompts_82 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getPrompts", new Class[0]);
            $method_getPropertyBag_83 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getPropertyBag", new Class[0]);
            $method_getPropertySets_84 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getPropertySets", new Class[0]);
            $method_getRemarksList_85 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getRemarksList", new Class[0]);
            $method_getReportType_86 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("getReportType", new Class[0]);
            $method_getReposId_87 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getReposId", new Class[0]);
            $method_getReposKey_88 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getReposKey", new Class[0]);
            $method_getRepository_89 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getRepository", new Class[0]);
            $method_getRepositoryEntity_90 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getRepositoryEntity", new Class[0]);
            $method_getRepositoryName_91 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getRepositoryName", new Class[0]);
            $method_getResponsibleParties_92 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getResponsibleParties", new Class[0]);
            $method_getScorecardId_93 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("getScorecardId", new Class[0]);
            $method_getSort_94 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("getSort", new Class[0]);
            $method_getState_95 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getState", new Class[0]);
            $method_getTextRole_96 = (class$com$sas$services$information$metadata$DocumentInterface == null ? (class$com$sas$services$information$metadata$DocumentInterface = class$("com.ralnoro.services.information.metadata.DocumentInterface")) : class$com$sas$services$information$metadata$DocumentInterface).getMethod("getTextRole", new Class[0]);
            $method_getTextType_97 = (class$com$sas$services$information$metadata$DocumentInterface == null ? (class$com$sas$services$information$metadata$DocumentInterface = class$("com.ralnoro.services.information.metadata.DocumentInterface")) : class$com$sas$services$information$metadata$DocumentInterface).getMethod("getTextType", new Class[0]);
            $method_getTrackingId_98 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getTrackingId", new Class[0]);
            $method_getType_99 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getType", new Class[0]);
            $method_getTypeDescriptor_100 = (class$com$sas$services$information$publicobject$PublicObjectInterface == null ? (class$com$sas$services$information$publicobject$PublicObjectInterface = class$("com.ralnoro.services.information.publicobject.PublicObjectInterface")) : class$com$sas$services$information$publicobject$PublicObjectInterface).getMethod("getTypeDescriptor", new Class[0]);
            $method_getURI_101 = (class$com$sas$services$information$metadata$DocumentInterface == null ? (class$com$sas$services$information$metadata$DocumentInterface = class$("com.ralnoro.services.information.metadata.DocumentInterface")) : class$com$sas$services$information$metadata$DocumentInterface).getMethod("getURI", new Class[0]);
            $method_getUsageVersion_102 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getUsageVersion", new Class[0]);
            $method_getUsedByPrototypes_103 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getUsedByPrototypes", new Class[0]);
            $method_getUsingPrototype_104 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getUsingPrototype", new Class[0]);
            // getVersion takes a String and, per the forwarding method, returns a
            // MetadataInterface.
            $method_getVersion_105 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("getVersion", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_isAuthorized_106 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("isAuthorized", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_isCompatible_107 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("isCompatible", new Class[0]);
            $method_isDeleted_108 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("isDeleted", new Class[0]);
            $method_isDestroyed_109 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("isDestroyed", new Class[0]);
            // Integer.TYPE is the Class of primitive int; Integer.class would not match
            // isLoggingEnabled(int, String) and would raise NoSuchMethodException.
            $method_isLoggingEnabled_110 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("isLoggingEnabled", new Class[] { Integer.TYPE, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_isObjectAlive_111 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("isObjectAlive", new Class[0]);
            $method_isReadCompatible_112 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("isReadCompatible", new Class[0]);
            $method_isShowComments_113 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("isShowComments", new Class[0]);
            $method_isShowCommentsAlert_114 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("isShowCommentsAlert", new Class[0]);
            $method_isShowFormulaIcon_115 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("isShowFormulaIcon", new Class[0]);
            $method_isShowGT_116 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("isShowGT", new Class[0]);
            $method_isShowHistory_117 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("isShowHistory", new Class[0]);
            $method_isShowPT_118 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("isShowPT", new Class[0]);
            $method_isShowPeriod_119 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("isShowPeriod", new Class[0]);
            // Four-parameter lookup: primitive int, two Strings and a Throwable, in the order
            // logMessage's forwarding method packs them.
            $method_logMessage_120 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("logMessage", new Class[] { Integer.TYPE, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, class$java$lang$Throwable == null ? (class$java$lang$Throwable = class$("java.lang.Throwable")) : class$java$lang$Throwable });
            // mapNameToFilesystem and the next lookup share the same parameter shape (int, String,
            // String) and differ only by name.
            $method_mapNameToFilesystem_121 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("mapNameToFilesystem", new Class[] { Integer.TYPE, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_mapUrlToFilesystem_122 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("mapUrlToFilesystem", new Class[] { Integer.TYPE, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_moveTo_123 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("moveTo", new Class[] { class$com$sas$services$information$metadata$FolderInterface == null ? (class$com$sas$services$information$metadata$FolderInterface = class$("com.ralnoro.services.information.metadata.FolderInterface")) : class$com$sas$services$information$metadata$FolderInterface });
            $method_newServiceObject_124 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("newServiceObject", new Class[0]);
            $method_refresh_125 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("refresh", new Class[0]);
            $method_removeAccessControl_126 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("removeAccessControl", new Class[] { class$com$sas$services$information$metadata$AccessControlEntryInterface == null ? (class$com$sas$services$information$metadata$AccessControlEntryInterface = class$("com.ralnoro.services.information.metadata.AccessControlEntryInterface")) : class$com$sas$services$information$metadata$AccessControlEntryInterface });
            $method_removeDocument_127 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("removeDocument", new Class[] { class$com$sas$services$information$metadata$DocumentInterface == null ? (class$com$sas$services$information$metadata$DocumentInterface = class$("com.ralnoro.services.information.metadata.DocumentInterface")) : class$com$sas$services$information$metadata$DocumentInterface });
            $method_removeExtension_128 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("removeExtension", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_removeGroup_129 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("removeGroup", new Class[] { class$com$sas$services$information$metadata$GroupInterface == null ? (class$com$sas$services$information$metadata$GroupInterface = class$("com.ralnoro.services.information.metadata.GroupInterface")) : class$com$sas$services$information$metadata$GroupInterface });
            $method_removeImplementor_130 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("removeImplementor", new Class[] { class$com$sas$services$information$metadata$SoftwareComponentInterface == null ? (class$com$sas$services$information$metadata$SoftwareComponentInterface = class$("com.ralnoro.services.information.metadata.SoftwareComponentInterface")) : class$com$sas$services$information$metadata$SoftwareComponentInterface });
            $method_removeKeyword_131 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("removeKeyword", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_removeNoteTextStore_132 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("removeNoteTextStore", new Class[] { class$com$sas$services$information$metadata$TextStoreInterface == null ? (class$com$sas$services$information$metadata$TextStoreInterface = class$("com.ralnoro.services.information.metadata.TextStoreInterface")) : class$com$sas$services$information$metadata$TextStoreInterface });
            $method_removeObject_133 = (class$com$sas$services$information$metadata$DocumentInterface == null ? (class$com$sas$services$information$metadata$DocumentInterface = class$("com.ralnoro.services.information.metadata.DocumentInterface")) : class$com$sas$services$information$metadata$DocumentInterface).getMethod("removeObject", new Class[] { class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface });
            $method_removeObjectProperty_134 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("removeObjectProperty", new Class[] { class$com$sas$services$information$metadata$PropertyInterface == null ? (class$com$sas$services$information$metadata$PropertyInterface = class$("com.ralnoro.services.information.metadata.PropertyInterface")) : class$com$sas$services$information$metadata$PropertyInterface });
            $method_removePermissions_135 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("removePermissions", new Class[] { class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List, class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List });
            $method_removePrompt_136 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("removePrompt", new Class[] { class$com$sas$services$information$metadata$prompt$BaseOMRPromptInterface == null ? (class$com$sas$services$information$metadata$prompt$BaseOMRPromptInterface = class$("com.ralnoro.services.information.metadata.prompt.BaseOMRPromptInterface")) : class$com$sas$services$information$metadata$prompt$BaseOMRPromptInterface });
            $method_removePropertySet_137 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("removePropertySet", new Class[] { class$com$sas$services$information$metadata$PropertySetInterface == null ? (class$com$sas$services$information$metadata$PropertySetInterface = class$("com.ralnoro.services.information.metadata.PropertySetInterface")) : class$com$sas$services$information$metadata$PropertySetInterface });
            $method_removeResponsibleParty_138 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("removeResponsibleParty", new Class[] { class$com$sas$services$information$publicobject$Responsibility == null ? (class$com$sas$services$information$publicobject$Responsibility = class$("com.ralnoro.services.information.publicobject.Responsibility")) : class$com$sas$services$information$publicobject$Responsibility });
            $method_removeUsedByPrototype_139 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("removeUsedByPrototype", new Class[] { class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface });
            $method_rollback_140 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("rollback", new Class[0]);
            $method_setAggregateSort_141 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("setAggregateSort", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_setAssociationId_142 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("setAssociationId", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_setAttribute_143 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("setAttribute", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_setAttributes_144 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("setAttributes", new Class[] { class$java$util$Map == null ? (class$java$util$Map = class$("java.util.Map")) : class$java$util$Map });
            $method_setColumnSelectionId_145 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("setColumnSelectionId", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_setCurrentLanguageId_146 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("setCurrentLanguageId", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_setDate_147 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("setDate", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            // setDeleted is resolved with no parameters, unlike the other setters, which each take
            // one value.
            $method_setDeleted_148 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("setDeleted", new Class[0]);
            $method_setDescription_149 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("setDescription", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_setDiagramId_150 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("setDiagramId", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_setDocuments_151 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("setDocuments", new Class[] { class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List });
            $method_setElementTypeId_152 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("setElementTypeId", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_setExtensions_153 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("setExtensions", new Class[] { class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List });
            $method_setGUID_154 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("setGUID", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_setGroups_155 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("setGroups", new Class[] { class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List });
            $method_setKeywords_156 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("setKeywords", new Class[] { class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List });
            $method_setName_157 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("setName", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_setNoteTextStores_158 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("setNoteTextStores", new Class[] { class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List });
            $method_setObjectProperties_159 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("setObjectProperties", new Class[] { class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List });
            $method_setObjects_160 = (class$com$sas$services$information$metadata$DocumentInterface == null ? (class$com$sas$services$information$metadata$DocumentInterface = class$("com.ralnoro.services.information.metadata.DocumentInterface")) : class$com$sas$services$information$metadata$DocumentInterface).getMethod("setObjects", new Class[] { class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List });
            // Same (identity, permission) pair as the getPermission lookup, so both handles depend
            // on the same two cached interface classes.
            $method_setPermission_161 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("setPermission", new Class[] { class$com$sas$services$information$metadata$IdentityInterface == null ? (class$com$sas$services$information$metadata$IdentityInterface = class$("com.ralnoro.services.information.metadata.IdentityInterface")) : class$com$sas$services$information$metadata$IdentityInterface, class$com$sas$services$security$PermissionInterface == null ? (class$com$sas$services$security$PermissionInterface = class$("com.ralnoro.services.security.PermissionInterface")) : class$com$sas$services$security$PermissionInterface });
            $method_setPortletId_162 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("setPortletId", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_setPrimaryPropertyGroup_163 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("setPrimaryPropertyGroup", new Class[] { class$com$sas$services$information$metadata$PropertyGroupInterface == null ? (class$com$sas$services$information$metadata$PropertyGroupInterface = class$("com.ralnoro.services.information.metadata.PropertyGroupInterface")) : class$com$sas$services$information$metadata$PropertyGroupInterface });
            $method_setProjectId_164 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("setProjectId", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_setPrompt_165 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("setPrompt", new Class[] { class$com$sas$services$information$metadata$prompt$BaseOMRPromptInterface == null ? (class$com$sas$services$information$metadata$prompt$BaseOMRPromptInterface = class$("com.ralnoro.services.information.metadata.prompt.BaseOMRPromptInterface")) : class$com$sas$services$information$metadata$prompt$BaseOMRPromptInterface });
            $method_setPrompts_166 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("setPrompts", new Class[] { class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List });
            $method_setRemarksList_167 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("setRemarksList", new Class[] { class$java$util$List == null ? (class$java$util$List = class$("java.util.List")) : class$java$util$List });
            $method_setReportType_168 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("setReportType", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            // setRepository takes a RepositoryInterface from com.ralnoro.services.information, one
            // level above the metadata package. No other lookup names a type from that package
            // directly.
            $method_setRepository_169 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("setRepository", new Class[] { class$com$sas$services$information$RepositoryInterface == null ? (class$com$sas$services$information$RepositoryInterface = class$("com.ralnoro.services.information.RepositoryInterface")) : class$com$sas$services$information$RepositoryInterface });
            $method_setScorecardId_170 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("setScorecardId", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            // Boolean.TYPE is the Class of primitive boolean; the show-flag setters take boolean,
            // so the wrapper class would not match.
            $method_setShowComments_171 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("setShowComments", new Class[] { Boolean.TYPE });
            $method_setShowCommentsAlert_172 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("setShowCommentsAlert", new Class[] { Boolean.TYPE });
            $method_setShowFormulaIcon_173 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("setShowFormulaIcon", new Class[] { Boolean.TYPE });
            $method_setShowGT_174 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("setShowGT", new Class[] { Boolean.TYPE });
            $method_setShowHistory_175 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("setShowHistory", new Class[] { Boolean.TYPE });
            $method_setShowPT_176 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("setShowPT", new Class[] { Boolean.TYPE });
            $method_setShowPeriod_177 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("setShowPeriod", new Class[] { Boolean.TYPE });
            $method_setSort_178 = (class$com$sas$solutions$spm$core$metadata$SPMReportInterface == null ? (class$com$sas$solutions$spm$core$metadata$SPMReportInterface = class$("com.ralnoro.solutions.spm.core.metadata.SPMReportInterface")) : class$com$sas$solutions$spm$core$metadata$SPMReportInterface).getMethod("setSort", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_setTextRole_179 = (class$com$sas$services$information$metadata$DocumentInterface == null ? (class$com$sas$services$information$metadata$DocumentInterface = class$("com.ralnoro.services.information.metadata.DocumentInterface")) : class$com$sas$services$information$metadata$DocumentInterface).getMethod("setTextRole", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_setTextType_180 = (class$com$sas$services$information$metadata$DocumentInterface == null ? (class$com$sas$services$information$metadata$DocumentInterface = class$("com.ralnoro.services.information.metadata.DocumentInterface")) : class$com$sas$services$information$metadata$DocumentInterface).getMethod("setTextType", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            // setURI is declared on DocumentInterface and takes a String, while getObjectURI on
            // PublicObjectInterface returns a java.net.URI.
            $method_setURI_181 = (class$com$sas$services$information$metadata$DocumentInterface == null ? (class$com$sas$services$information$metadata$DocumentInterface = class$("com.ralnoro.services.information.metadata.DocumentInterface")) : class$com$sas$services$information$metadata$DocumentInterface).getMethod("setURI", new Class[] { class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String });
            $method_setUsingPrototype_182 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("setUsingPrototype", new Class[] { class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface });
            $method_startTransaction_183 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("startTransaction", new Class[0]);
            $method_toByteArray_184 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("toByteArray", new Class[0]);
            $method_transactionEvent_185 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("transactionEvent", new Class[] { class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface });
            $method_uncheckout_186 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("uncheckout", new Class[0]);
            $method_update_187 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("update", new Class[0]);
            // Last use of the property-bag cache; it is read only for updateFromBag.
            $method_updateFromBag_188 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("updateFromBag", new Class[] { class$com$sas$services$information$metadata$propertybag$PropertyBagInterface == null ? (class$com$sas$services$information$metadata$propertybag$PropertyBagInterface = class$("com.ralnoro.services.information.metadata.propertybag.PropertyBagInterface")) : class$com$sas$services$information$metadata$propertybag$PropertyBagInterface });
            // Final lookup; once it returns, every handle field is non-null and stays so for the
            // life of the class.
            $method_version_189 = (class$com$sas$services$information$metadata$MetadataInterface == null ? (class$com$sas$services$information$metadata$MetadataInterface = class$("com.ralnoro.services.information.metadata.MetadataInterface")) : class$com$sas$services$information$metadata$MetadataInterface).getMethod("version", new Class[0]);
        }
        catch (NoSuchMethodException ex) {
            // Turns the checked lookup failure into an Error so the static initializer fails; the
            // JVM then marks the class as unusable, and later attempts to use it fail with
            // NoClassDefFoundError instead of calling out with a null Method.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    
    // constructors
    public SPMReport_Stub(final RemoteRef ref) 
    {
        // Stores the RemoteRef in the protected ref field inherited from RemoteObject; every
        // forwarding method calls invoke on this one reference, passing the stub itself as the
        // Remote target.
        super(ref);
    }
    
    /**
     * Sends the no-argument add call; a null argument array stands for an empty parameter list,
     * and the long is the method hash RemoteRef.invoke uses to name the operation to the far side,
     * so it stays paired with this exact signature.
     */
    public void add() throws ServiceException, RemoteException {
        try {                
            ref.invoke(this, $method_add_0, null, 7442693827464960371L);
        } catch (RuntimeException e) {
            // Unchecked exceptions, whether raised locally or sent back by the far side, are
            // rethrown unchanged; this catch must come before the final Exception catch, or they
            // would be wrapped.
            throw e;
        } catch (RemoteException e) {
            // UnexpectedException is itself a RemoteException, so a caller that catches
            // RemoteException sees transport failures and wrapped failures in the same handler.
            throw e;
        } catch (ServiceException e) {
            // ServiceException is in add's throws clause, so it reaches the caller as is.
            throw e;
        } catch (Exception e) {
           // Any other checked exception cannot leave through this signature; it is wrapped with
           // the original as the cause.
           throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * The entry is placed in a one-element argument array and marshalled by the RMI layer, so the
     * far side receives a serialized copy, or a stub if the entry is itself an exported remote
     * object.
     */
    public void addAccessControl(final AccessControlEntryInterface accessControlEntry) throws ServiceException, RemoteException {
        try {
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
    
    /**
     * Name and value are sent in this order, matching the String, String parameter list resolved
     * for this handle; swapping them here would swap them on the far side too.
     */
    public void addAttribute(final String name, final String value) throws ServiceException, RemoteException {
        try {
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
    
    /**
     * The whole Map travels as one argument; if any entry cannot be marshalled, the call fails
     * during marshalling with a RemoteException subtype that the second catch passes on.
     */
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
    
    /**
     * Forwards one document reference to MetadataInterface.addDocument; nothing is checked
     * locally, so a null document is sent as null and any rule about it is applied remotely.
     */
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
    
    /**
     * Three Strings go out positionally as name, value, extension; the hash identifies the
     * three-String signature, so an extra or missing argument is not accepted by this handle.
     */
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
    
    /**
     * Forwards a single group to addGroup; the matching removal goes through removeGroup with its
     * own handle and hash.
     */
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
    
    /**
     * Forwards a software component to addImplementor; the reply is ignored because the method is
     * void.
     */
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
    
    /**
     * Sends one keyword String; unlike removeKeyword, this method also lets a ServiceException
     * through unwrapped.
     */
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
    
    /**
     * First addNoteTextStore overload: sends a ready text store and returns nothing; the second
     * overload below builds one from Strings and returns it.
     */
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
     * Second overload: four Strings go out in declaration order and the reply is cast to
     * TextStoreInterface; a reply of another type raises ClassCastException, which the
     * RuntimeException catch passes on.
     */
    public TextStoreInterface addNoteTextStore(final String contentString, final String contentType, final String textStoreName, final String type) throws ServiceException, RemoteException {
        try {
            final Object localRetval = ref.invoke(this, $method_addNoteTextStore_10,
                                                  new Object[] { contentString, contentType, textStoreName, type }, 
                                                  9081379497953764428L);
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
    
    /**
     * addObject belongs to DocumentInterface and takes any MetadataInterface; the object is sent
     * as a marshalled argument like every other parameter.
     */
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
    
    /**
     * Overload that sends an existing property object; the four-String overload below uses its own
     * handle and hash.
     */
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
    
    /**
     * Sends propertyString, entrySep, valueEntrySep and propertyName as four separate arguments;
     * the stub does no splitting itself, so any parsing with the two separators happens remotely.
     */
    public void addObjectProperty(final String propertyString, final String entrySep, final String valueEntrySep, final String propertyName) throws ServiceException, RemoteException {
        try {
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
    
    /**
     * Both lists travel as two separate arguments in grantee-then-permission order; the same order
     * is used by removePermissions.
     */
    public void addPermissions(final List grantees, final List permissions) throws ServiceException, RemoteException {
        try {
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
    
    /**
     * Declared on PublicObjectInterface; the name String comes first and the processor second, as
     * in the resolved parameter list.
     */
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
    
    /**
     * Sends one prompt to addPrompt; setPrompt and removePrompt use the same parameter type with
     * their own handles.
     */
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
    
    /**
     * Forwards one property set; removePropertySet is its counterpart.
     */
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
    
    /**
     * Forwards one remark object; the stub has no removeRemark counterpart, and setRemarksList
     * replaces remarks as a whole list.
     */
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
    
    /**
     * Forwards one Responsibility; removeResponsibleParty below takes the same type.
     */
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
     * The throws clause has no ServiceException, so only unchecked exceptions and RemoteException
     * pass through; every other Exception ends up wrapped in UnexpectedException.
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
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Forwards one prototype object to addUsedByPrototype; the list can be read back with
     * getUsedByPrototypes.
     */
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
    
    /**
     * No arguments and no reply; the only effect of this method is the remote checkin call.
     */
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
    
    /**
     * No arguments and no reply; the stub keeps no local record of a checkout, so getLockedBy must
     * be asked remotely to see its state.
     */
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
        // Called only when a cache field is still null. Class.forName uses the loader that defined
        // this stub class, and a missing class becomes NoClassDefFoundError carrying only the
        // message text, which the static block does not catch, so class initialization fails.
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
    /**
     * No arguments; commit, rollback and startTransaction are separate remote operations, and the
     * stub holds no transaction state between them.
     */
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
     * Sends the target folder and a prototype name, and casts the reply to MetadataInterface; a
     * null reply is returned as null because casting null does not fail.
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
    
    /**
     * The count comes back boxed as Integer and is unboxed here; a null reply would throw
     * NullPointerException, which the RuntimeException catch rethrows unchanged.
     */
    public int countAssociatedObjects(final String associationName) throws ServiceException, RemoteException {
        try {
            final Object localRetval = ref.invoke(this, $method_countAssociatedObjects_26, new Object[] { associationName },
                        -8632884651968850056L);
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
    
    /**
     * No arguments and no reply; the stub keeps nothing that would tell it the object was deleted,
     * so isDeleted asks the far side.
     */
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
    
    /**
     * Sends one attribute name; deleteAttributes below sends a whole list in a single call.
     */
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
    
    /**
     * The list of names travels as one argument, so the far side receives the whole list in one
     * round trip instead of one call per name.
     */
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
     * Declares only RemoteException, so unchecked exceptions and RemoteException pass through and
     * any other Exception is wrapped; isDestroyed reports the result remotely.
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
    
    /**
     * Returns the raw List from the far side; element types are not checked here, so a wrong
     * element type only shows up when the caller casts an element.
     */
    public List getAccessControls() throws ServiceException, RemoteException {
        try {
            final Object localRetval = ref.invoke(this, $method_getAccessControls_31, null, 2025869076689622458L);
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
    
    /**
     * Declared on SPMReportInterface; the reply is unboxed from Integer, so a non-Integer reply
     * fails with ClassCastException and a null one with NullPointerException.
     */
    public int getAggregateSort() throws ServiceException, RemoteException {
        try {
            final Object localRetval = ref.invoke(this, $method_getAggregateSort_32, null, -6539713006426203024L);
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

    /**
     * Report-specific getter; the reply is cast to String, and null passes through as null.
     */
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
    
    /**
     * Sends the attribute name and casts the reply to String; a name the far side does not know
     * yields whatever it returns, possibly null.
     */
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
    
    /**
     * Returns the far side's Map as received; changes a caller makes to it are local unless sent
     * back with setAttributes or addAttributes.
     */
    public Map getAttributes() throws ServiceException, RemoteException {
        try {
            final Object localRetval = ref.invoke(this, $method_getAttributes_35, null, 763275660637133954L);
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

    /**
     * Casts the reply to AuthorizationUtilInterface; the returned object is whatever the RMI layer
     * unmarshalled, a copy or a stub.
     */
    public AuthorizationUtilInterface getAuthorizationUtil() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getAuthorizationUtil_36, null, -999185121169981046L);
            return (AuthorizationUtilInterface) result;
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
     * Report-specific getter with no arguments; setColumnSelectionId is its remote counterpart.
     */
    public String getColumnSelectionId() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getColumnSelectionId_37, null, 3991325702121618560L);
            return (String) result;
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
     * Declared on PublicObjectInterface; the reply is cast to PublicObjectContainerInterface.
     */
    public PublicObjectContainerInterface getContainer() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getContainer_38, null, 3548151657593238510L);
            return (PublicObjectContainerInterface) result;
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
     * The reply is cast to java.util.Date; as a serialized copy, changing it does not affect the
     * stored value.
     */
    public Date getCreateDate() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getCreateDate_39, null, 8951706297049082161L);
            return (Date) result;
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
     * No arguments; the creator name comes back as a String.
     */
    public String getCreatedBy() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getCreatedBy_40, null, -8861656628287700036L);
            return (String) result;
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
     * Report-specific getter; pairs with setCurrentLanguageId.
     */
    public String getCurrentLanguageId() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getCurrentLanguageId_41, null, -1772035635541504176L);
            return (String) result;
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
     * Returns the value as a String, not a Date, unlike getCreateDate and getModifyDate; setDate
     * likewise sends a String.
     */
    public String getDate() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getDate_42, null, -3691076916824424033L);
            return (String) result;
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
     * Declares only RemoteException; a checked failure on the far side other than RemoteException
     * therefore reaches the caller wrapped in UnexpectedException.
     */
    public String getDescription() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getDescription_43, null, 6422245352532609268L);
            return (String) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Report-specific getter; pairs with setDiagramId.
     */
    public String getDiagramId() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getDiagramId_44, null, 6217067589767330744L);
            return (String) result;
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
     * Declared on DocumentInterface; the document type comes back as a String.
     */
    public String getDocumentType() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getDocumentType_45, null, -7997100746504557942L);
            return (String) result;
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
     * Returns the raw List of documents; addDocument, removeDocument and setDocuments change the
     * remote list, not this copy.
     */
    public List getDocuments() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getDocuments_46, null, 9220837545405194418L);
            return (List) result;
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
     * Report-specific getter; pairs with setElementTypeId.
     */
    public String getElementTypeId() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getElementTypeId_47, null, 5114382902103503746L);
            return (String) result;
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
     * IllegalStateException in the throws clause is unchecked and needs no catch of its own; when
     * the far side throws it, the RuntimeException catch passes it on unchanged.
     */
    public String getEntityKey() throws IllegalStateException, ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getEntityKey_48, null, -4451258846044427579L);
            return (String) result;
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
     * No arguments; the URL comes back as a String, not as a java.net.URL.
     */
    public String getEntityURL() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getEntityURL_49, null, -7922427105319074282L);
            return (String) result;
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
     * Returns the raw List of extensions; addExtension, removeExtension and setExtensions are the
     * remote ways to change it.
     */
    public List getExtensions() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getExtensions_50, null, -6484744825045916060L);
            return (List) result;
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
     * Declares only RemoteException; setGUID is the paired setter and likewise has no
     * ServiceException in its throws clause.
     */
    public String getGUID() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getGUID_51, null, 3260985488095191836L);
            return (String) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns the raw List of groups from the far side.
     */
    public List getGroups() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getGroups_52, null, -563451600141922064L);
            return (List) result;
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
     * Declared on PublicObjectInterface; the identifier comes back as a String.
     */
    public String getIdentifier() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getIdentifier_53, null, -8978735495292764410L);
            return (String) result;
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
     * Returns the raw List of identities; getPermissions takes one identity at a time.
     */
    public List getIdentities() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getIdentities_54, null, 3284329200960785564L);
            return (List) result;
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
     * Returns the raw List of implementors added through addImplementor or setters on the far
     * side.
     */
    public List getImplementors() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getImplementors_55, null, -1342738320897971246L);
            return (List) result;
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
     * Declares only RemoteException, so any checked exception raised remotely is wrapped in
     * UnexpectedException.
     */
    public List getKeywords() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getKeywords_56, null, -232382517811083357L);
            return (List) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * No arguments; the name of the lock holder comes back as a String.
     */
    public String getLockedBy() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getLockedBy_57, null, 5286113507560349541L);
            return (String) result;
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
     * No arguments; pairs with getModifyDate, which returns the time as a Date.
     */
    public String getModifiedBy() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getModifiedBy_58, null, 5887764925157528303L);
            return (String) result;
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
     * The reply is cast to Date, and null is returned as null.
     */
    public Date getModifyDate() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getModifyDate_59, null, -6340275859991883193L);
            return (Date) result;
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
     * Declared on PublicObjectInterface and throws only RemoteException; setName is its
     * counterpart on MetadataInterface.
     */
    public String getName() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getName_60, null, 6317137956467216454L);
            return (String) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Role and name go out in that order, matching the String, String parameter list of this
     * handle; the reply is cast to TextStoreInterface.
     */
    public TextStoreInterface getNoteTextStore(String role, String name) throws ServiceException,
            RemoteException {
        try {
            Object result = ref.invoke(this, $method_getNoteTextStore_61,
                    new Object[]{role, name}, 8615468627639058808L);
            return (TextStoreInterface) result;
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
     * Returns all text stores as a raw List; getNoteTextStoresByRole narrows by role on the far
     * side.
     */
    public List getNoteTextStores() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getNoteTextStores_62, null, -6307334318002702637L);
            return (List) result;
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
     * The role is the only argument; any filtering happens remotely and the result comes back as a
     * raw List.
     */
    public List getNoteTextStoresByRole(String role) throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getNoteTextStoresByRole_63, new Object[]{role},
                    -5310082019536688684L);
            return (List) result;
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
     * Returns the raw List of object properties; the elements are not checked locally.
     */
    public List getObjectProperties() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getObjectProperties_64, null, 3790727268128200946L);
            return (List) result;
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
     * Declared on PublicObjectInterface; the reply is cast to java.net.URI.
     */
    public URI getObjectURI() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getObjectURI_65, null, -3389451203774971578L);
            return (URI) result;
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
     * Declared on DocumentInterface; returns the objects added through addObject or setObjects as
     * a raw List.
     */
    public List getObjects() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getObjects_66, null, 1349116120192943956L);
            return (List) result;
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
     * The reply is cast to FolderInterface; getParents returns a List instead.
     */
    public FolderInterface getParent() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getParent_67, null, -2900055588143422843L);
            return (FolderInterface) result;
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
     * Sends the path String and returns the far side's String answer; the stub does no path
     * handling itself.
     */
    public String getParentPath(String path) throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getParentPath_68, new Object[]{path},
                    7561765735949755548L);
            return (String) result;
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
     * Returns a raw List, unlike getParent, which returns a single folder.
     */
    public List getParents() throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getParents_69, null, -571488120429575443L);
            return (List) result;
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
     * Sends one path String and returns a String; getPaths takes the same argument and returns a
     * List.
     */
    public String getPath(String path) throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getPath_70, new Object[]{path}, -7796083542636641799L);
            return (String) result;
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
     * Declared on PublicObjectInterface; IllegalStateException is unchecked and passes through the
     * RuntimeException catch.
     */
    public PathUrl getPathUrl() throws IllegalStateException, ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getPathUrl_71, null, -5852690016123371910L);
            return (PathUrl) result;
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
     * Sends the path and returns a raw List, where getPath returns a single String.
     */
    public List getPaths(String path) throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getPaths_72, new Object[]{path}, 4691299650759510396L);
            return (List) result;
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
     * Identity and permission are sent in that order and the reply is cast to PermissionInterface.
     */
    public PermissionInterface getPermission(IdentityInterface identity, PermissionInterface permission)
            throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getPermission_73,
                    new Object[]{identity, permission}, -3552837499407280324L);
            return (PermissionInterface) result;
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
     * Single-identity overload; the hash here is different from the overload below, which lets the
     * far side tell them apart.
     */
    public List getPermissions(IdentityInterface identity) throws ServiceException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_getPermissions_74, new Object[]{identity},
                    -1111078348527248939L);
            return (List) result;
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
   * The String array travels as one element of the argument array, not spread out; a null array is
   * sent as a single null argument.
   */
  public List getPermissions(IdentityInterface identity, String[]  permissions) throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_getPermissions_75, new Object[] {identity, permissions}, 2644692351012011472L);
      return (List)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Report-specific getter; pairs with setPortletId.
   */
  public String getPortletId() throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_getPortletId_76, null, -8972214246167217714L);
      return (String)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Returns the raw List of names; getVersion takes one of these names as its argument.
   */
  public List getPreviousVersionNames() throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_getPreviousVersionNames_77, null, 7204703858847556635L);
      return (List)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * The reply is cast to PropertyGroupInterface; setPrimaryPropertyGroup sends one back.
   */
  public PropertyGroupInterface getPrimaryPropertyGroup() throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_getPrimaryPropertyGroup_78, null, 2631389917080472673L);
      return (PropertyGroupInterface)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Declared on PublicObjectInterface; sends the processor name and casts the reply to
   * ProcessorInterface.
   */
  public ProcessorInterface getProcessorInterface(String processorName) throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_getProcessorInterface_79, new Object[] {processorName}, -7455685152787409860L);
      return (ProcessorInterface)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Report-specific getter; pairs with setProjectId.
   */
  public String getProjectId() throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_getProjectId_80, null, 7111913407542866780L);
      return (String)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Returns one prompt cast to BaseOMRPromptInterface; getPrompts returns the list.
   */
  public BaseOMRPromptInterface getPrompt() throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_getPrompt_81, null, -8198014781657294358L);
      return (BaseOMRPromptInterface)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Returns the raw List of prompts; setPrompts replaces it remotely.
   */
  public List getPrompts() throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_getPrompts_82, null, -1197915598759181214L);
      return (List)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * The reply is cast to PropertyBagInterface; updateFromBag sends a bag back in a separate call.
   */
  public PropertyBagInterface getPropertyBag() throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_getPropertyBag_83, null, -8497447935041176273L);
      return (PropertyBagInterface)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Returns the raw List of property sets.
   */
  public List getPropertySets() throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_getPropertySets_84, null, -8924469251878218100L);
      return (List)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Returns the raw List of remarks; setRemarksList sends a whole list back.
   */
  public List getRemarksList() throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_getRemarksList_85, null, -2226885436011130726L);
      return (List)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Report-specific getter; pairs with setReportType.
   */
  public String getReportType() throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_getReportType_86, null, 848766503998042933L);
      return (String)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Declares only RemoteException, unlike getReposKey below.
   */
  public String getReposId() throws RemoteException {
    try {
      Object object = ref.invoke(this, $method_getReposId_87, null, -6821354962582609225L);
      return (String)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Declares ServiceException, so that exception reaches the caller unwrapped here but not from
   * getReposId.
   */
  public String getReposKey() throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_getReposKey_88, null, -129831054376263649L);
      return (String)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Declares only RemoteException; the reply is cast to RepositoryInterface.
   */
  public RepositoryInterface getRepository() throws RemoteException {
    try {
      Object object = ref.invoke(this, $method_getRepository_89, null, -111660984176700213L);
      return (RepositoryInterface)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Returns the reply uncast as Object, so any unmarshalled type reaches the caller and no
   * ClassCastException can arise here.
   */
  public Object getRepositoryEntity() throws RemoteException {
    try {
      Object object = ref.invoke(this, $method_getRepositoryEntity_90, null, 7600504658432399519L);
      return object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Declares only RemoteException; the name comes back as a String.
   */
  public String getRepositoryName() throws RemoteException {
    try {
      Object object = ref.invoke(this, $method_getRepositoryName_91, null, -3871187540895422399L);
      return (String)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Returns the raw List of responsibilities.
   */
  public List getResponsibleParties() throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_getResponsibleParties_92, null, -2103850685834747036L);
      return (List)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Report-specific getter; pairs with setScorecardId.
   */
  public String getScorecardId() throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_getScorecardId_93, null, 7718496510866803265L);
      return (String)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Report-specific getter returning a String; setSort sends a String back.
   */
  public String getSort() throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_getSort_94, null, -5680728797303501315L);
      return (String)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * The state comes back boxed as Integer and is unboxed; a null reply throws
   * NullPointerException, passed on by the RuntimeException catch.
   */
  public int getState() throws RemoteException {
    try {
      Object object = ref.invoke(this, $method_getState_95, null, 905183520575560769L);
      return ((Integer)object).intValue();
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Declared on DocumentInterface; pairs with setTextRole.
   */
  public String getTextRole() throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_getTextRole_96, null, 6002285327210231772L);
      return (String)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Declared on DocumentInterface; pairs with setTextType.
   */
  public String getTextType() throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_getTextType_97, null, 4217142188423948446L);
      return (String)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Unboxed from an Integer reply like getState, and throws only RemoteException.
   */
  public int getTrackingId() throws RemoteException {
    try {
      Object object = ref.invoke(this, $method_getTrackingId_98, null, -525969323502907592L);
      return ((Integer)object).intValue();
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Declares only RemoteException; the type comes back as a String.
   */
  public String getType() throws RemoteException {
    try {
      Object object = ref.invoke(this, $method_getType_99, null, 6339767745089472097L);
      return (String)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Declared on PublicObjectInterface; the reply is cast to TypeDescriptorInterface.
   */
  public TypeDescriptorInterface getTypeDescriptor() throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_getTypeDescriptor_100, null, -976193137741915495L);
      return (TypeDescriptorInterface)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Declared on DocumentInterface; returns a String, unlike getObjectURI, which returns
   * java.net.URI.
   */
  public String getURI() throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_getURI_101, null, -3978829511091163918L);
      return (String)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * The reply is cast to UsageVersion; this method declares only RemoteException.
   */
  public UsageVersion getUsageVersion() throws RemoteException {
    try {
      Object object = ref.invoke(this, $method_getUsageVersion_102, null, 2479627007455517193L);
      return (UsageVersion)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Returns the raw List built up by addUsedByPrototype and removeUsedByPrototype.
   */
  public List getUsedByPrototypes() throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_getUsedByPrototypes_103, null, -871703469105856936L);
      return (List)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * The reply is cast to MetadataInterface; setUsingPrototype sends one back.
   */
  public MetadataInterface getUsingPrototype() throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_getUsingPrototype_104, null, 5007665736335369826L);
      return (MetadataInterface)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Sends a version name and casts the reply to MetadataInterface; getPreviousVersionNames lists
   * the names.
   */
  public MetadataInterface getVersion(String versionName) throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_getVersion_105, new Object[] {versionName}, -7387317183264214761L);
      return (MetadataInterface)object;
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Sends the permission name and unboxes a Boolean reply; a null reply throws
   * NullPointerException instead of returning false.
   */
  public boolean isAuthorized(String permission) throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_isAuthorized_106, new Object[] {permission}, -7458754144697034750L);
      return ((Boolean)object).booleanValue();
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Unboxes a Boolean reply; declares only RemoteException.
   */
  public boolean isCompatible() throws RemoteException {
    try {
      Object object = ref.invoke(this, $method_isCompatible_107, null, 4396838762240044315L);
      return ((Boolean)object).booleanValue();
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Unboxes a Boolean reply; the stub keeps no deleted flag of its own, so each call asks the far
   * side again.
   */
  public boolean isDeleted() throws RemoteException {
    try {
      Object object = ref.invoke(this, $method_isDeleted_108, null, 8099807911319441201L);
      return ((Boolean)object).booleanValue();
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Unboxes a Boolean reply; throws only RemoteException, like destroy itself.
   */
  public boolean isDestroyed() throws RemoteException {
    try {
      Object object = ref.invoke(this, $method_isDestroyed_109, null, -1148092397092838689L);
      return ((Boolean)object).booleanValue();
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * The int level is boxed into an Integer because the argument array holds objects; the far side
   * unboxes it to match the int parameter resolved through Integer.TYPE.
   */
  public boolean isLoggingEnabled(int level, String name) throws RemoteException {
    try {
      Object object = ref.invoke(this, $method_isLoggingEnabled_110, new Object[] {new Integer(level), name}, 2969419144513885340L);
      return ((Boolean)object).booleanValue();
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Unboxes a Boolean reply and, unlike isDeleted, declares ServiceException.
   */
  public boolean isObjectAlive() throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_isObjectAlive_111, null, 8154455009868232890L);
      return ((Boolean)object).booleanValue();
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Unboxes a Boolean reply; the companion isCompatible is a separate remote call.
   */
  public boolean isReadCompatible() throws RemoteException {
    try {
      Object object = ref.invoke(this, $method_isReadCompatible_112, null, -5239268838906397000L);
      return ((Boolean)object).booleanValue();
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Report flag getter; the Boolean reply is unboxed, so null fails with NullPointerException.
   */
  public boolean isShowComments() throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_isShowComments_113, null, 8464152879015456648L);
      return ((Boolean)object).booleanValue();
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  /**
   * Report flag getter; pairs with setShowCommentsAlert.
   */
  public boolean isShowCommentsAlert() throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_isShowCommentsAlert_114, null, 8887536132186951276L);
      return ((Boolean)object).booleanValue();
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

	/**
	 * Same forwarding as the other flag getters, written with explicit this and class qualifiers;
	 * the (Object[]) cast only types the null argument list.
	 */
	@Override
	public boolean isShowFormulaIcon() throws ServiceException, RemoteException
	{
		try
		{
			final Object $result = this.ref.invoke(this, SPMReport_Stub.$method_isShowFormulaIcon_115, (Object[]) null, -5187790427048441803l);
			// OR with false leaves the unboxed value unchanged, so the result equals the far
			// side's Boolean; a null reply still fails at booleanValue with NullPointerException.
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
	 * Report flag getter resolved on SPMReportInterface; pairs with setShowGT.
	 */
	@Override
	public boolean isShowGT() throws ServiceException, RemoteException
	{
		try
		{
			final Object $result = this.ref.invoke(this, SPMReport_Stub.$method_isShowGT_116, (Object[]) null, -7163096429998338790l);
			// false | x equals x for any boolean x, so true stays true and false stays false.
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
	 * Report flag getter; pairs with setShowHistory.
	 */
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

	/**
	 * Report flag getter; pairs with setShowPT.
	 */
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

	/**
	 * Report flag getter; pairs with setShowPeriod.
	 */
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
	 * Declares only RemoteException; the Throwable is sent as an ordinary argument, so it is
	 * serialized with its cause chain like any other parameter.
	 */
	@Override
	public void logMessage(final int logLevel, final String errorClassification, final String errorMessage, final Throwable t)
			throws RemoteException
	{
		try
		{
			// The int log level is boxed to Integer to fit the Object array, ahead of the
			// classification, message and throwable, in the order of the resolved parameter list.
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
	 * IllegalArgumentException is unchecked and passes through the RuntimeException catch;
	 * ServiceException is not declared here, so a checked failure other than RemoteException is
	 * wrapped.
	 */
	@Override
	public String mapNameToFilesystem(final int classification, final String name, final String startingFilesystemPath)
			throws RemoteException, IllegalArgumentException
	{
		try
		{
			// classification is boxed to Integer; name and starting path follow as Strings in
			// declaration order.
			final Object $result = this.ref.invoke(
				this,
				SPMReport_Stub.$method_mapNameToFilesystem_121,
				new Object[] { new Integer(classification), name, startingFilesystemPath },
				-2603739859729675193l);
			return (String) $result;
		} catch (final RuntimeException e) {
			throw e;
		} catch (final RemoteException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Same argument shape as mapNameToFilesystem, but this method also declares ServiceException
	 * and so lets it through unwrapped.
	 */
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

	/**
	 * Sends only the target folder; copyTo, by contrast, also takes a name and returns the copy.
	 */
	@Override
	public void moveTo(final FolderInterface folder) throws ServiceException,
			RemoteException
	{
		try
		{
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

	/**
	 * Returns the reply uncast as Object, so the caller receives whatever type the far side
	 * produced.
	 */
	@Override
	public Object newServiceObject() throws ServiceException, RemoteException
	{
		try
		{
			final Object $result = this.ref.invoke(this, SPMReport_Stub.$method_newServiceObject_124, (Object[]) null, -1437652691020425890l);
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

	/**
	 * No arguments and no reply; any refreshed data stays on the far side until a getter is
	 * called.
	 */
	@Override
	public void refresh() throws ServiceException, RemoteException
	{
		try
		{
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

	/**
	 * Counterpart of addAccessControl, sending the entry to remove as the only argument.
	 */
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

	/**
	 * Counterpart of addDocument; the stub does not check that the document was added before.
	 */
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

	/**
	 * Removes by extension name, unlike the other remove methods, which take objects.
	 */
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

	/**
	 * Counterpart of addGroup; the group is marshalled like any other argument.
	 */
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

	/**
	 * Counterpart of addImplementor.
	 */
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
	 * Declares only RemoteException, unlike addKeyword, so a checked exception raised remotely is
	 * wrapped here.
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

	/**
	 * Counterpart of the first addNoteTextStore overload; there is no String-based removal.
	 */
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

	/**
	 * Declared on DocumentInterface; counterpart of addObject.
	 */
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

	/**
	 * Counterpart of the single-argument addObjectProperty overload.
	 */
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

	/**
	 * Identities first, then permissions, the same order addPermissions uses for its two lists.
	 */
	@Override
	public void removePermissions(final List identities, final List permissions) throws ServiceException, RemoteException
	{
		try
		{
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

	/**
	 * Counterpart of addPrompt.
	 */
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

	/**
	 * Counterpart of addPropertySet.
	 */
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

	/**
	 * Counterpart of addResponsibleParty.
	 */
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

	/**
	 * Counterpart of addUsedByPrototype.
	 */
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

	/**
	 * No arguments and no reply; pairs with commit and startTransaction on the far side.
	 */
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

	/**
	 * Sends the sort setting as a String; the reply is ignored because the method is void.
	 */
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

	/**
	 * Sends one String; getAssociationId reads it back remotely.
	 */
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

	/**
	 * Same name-then-value order as addAttribute, but bound to a different handle and hash.
	 */
	@Override
	public void setAttribute(final String name, final String value) throws ServiceException, RemoteException
	{
		try
		{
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

	/**
	 * Sends the whole Map as one argument; addAttributes takes the same parameter type through its
	 * own handle.
	 */
	@Override
	public void setAttributes(final Map attributes) throws ServiceException, RemoteException
	{
		try
		{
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

	/**
	 * Sends one String; pairs with getColumnSelectionId.
	 */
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

	/**
	 * Sends the language id String; pairs with getCurrentLanguageId.
	 */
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

	/**
	 * Sends the date as a String, matching the String that getDate returns.
	 */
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
	 * Takes no value, unlike the other setters; declares only RemoteException.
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

	/**
	 * Declares only RemoteException, like getDescription.
	 */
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

	/**
	 * Sends one String; pairs with getDiagramId.
	 */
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

	/**
	 * Replaces the documents with one List argument; addDocument and removeDocument change them
	 * one at a time.
	 */
	@Override
	public void setDocuments(final List documents) throws ServiceException, RemoteException
	{
		try
		{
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
	/**
	 * Sends one String; pairs with getElementTypeId. The explicit return adds nothing to the void
	 * call.
	 */
	public void setElementTypeId(String elementTypeId) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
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
	 * Sends the whole list of extensions as one argument.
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
	 * IllegalStateException is unchecked and passes through the RuntimeException catch;
	 * ServiceException is not declared, so other checked failures are wrapped.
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
	 * Sends the list of groups as one argument.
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

	/**
	 * Sends the keyword list in one call; addKeyword and removeKeyword work one keyword at a time.
	 */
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
	 * Declares only RemoteException; pairs with getName on PublicObjectInterface.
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
	 * Sends the list of text stores as one argument.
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

	/**
	 * Sends the list of object properties as one argument.
	 */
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

	/**
	 * Declared on DocumentInterface; sends the object list as one argument.
	 */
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
	 * Identity and permission are sent in the same order as getPermission, matching the shared
	 * parameter list.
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

	/**
	 * Sends one String; pairs with getPortletId.
	 */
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
	 * Sends one property group; pairs with getPrimaryPropertyGroup.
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

	/**
	 * Sends one String; pairs with getProjectId.
	 */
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
	 * Sends one prompt; getPrompt reads a single prompt back.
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

	/**
	 * Sends the prompt list as one argument; getPrompts reads it back.
	 */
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

	/**
	 * Sends the remarks list as one argument; addRemark adds one at a time.
	 */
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

	/**
	 * Sends one String; pairs with getReportType.
	 */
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
	 * Declares IllegalStateException and RemoteException only; the former is unchecked and passes
	 * through the RuntimeException catch.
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

	/**
	 * Sends one String; pairs with getScorecardId.
	 */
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

	/**
	 * The primitive flag is mapped to the shared Boolean.TRUE or Boolean.FALSE, so no new wrapper
	 * is created; the far side unboxes it for the boolean parameter.
	 */
	public void setShowComments(boolean showComments) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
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

	/**
	 * Same boolean-to-Boolean mapping as setShowComments; pairs with isShowCommentsAlert.
	 */
	public void setShowCommentsAlert(boolean showCommentsAlert) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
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

	/**
	 * Maps the flag to a shared Boolean constant; pairs with isShowFormulaIcon.
	 */
	public void setShowFormulaIcon(boolean showFormulaIcon) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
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

	/**
	 * Maps the flag to a shared Boolean constant; pairs with isShowGT.
	 */
	public void setShowGT(boolean showGT) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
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

	/**
	 * Maps the flag to a shared Boolean constant; pairs with isShowHistory.
	 */
	public void setShowHistory(boolean showHistory) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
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

	/**
	 * Maps the flag to a shared Boolean constant; pairs with isShowPT.
	 */
	public void setShowPT(boolean showPT) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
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

	/**
	 * Maps the flag to a shared Boolean constant; pairs with isShowPeriod.
	 */
	public void setShowPeriod(boolean showPeriod) throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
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

	/**
	 * Sends one String; getSort reads it back as a String.
	 */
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

	/**
	 * Declared on DocumentInterface; pairs with getTextRole.
	 */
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

	/**
	 * Declared on DocumentInterface; pairs with getTextType.
	 */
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

	/**
	 * Declared on DocumentInterface; sends the URI as a String, matching what getURI returns.
	 */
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
	 * Sends one prototype object; getUsingPrototype reads it back.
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

	/**
	 * The reply is cast to the fully qualified MetadataInterface, the same type the imports name;
	 * null passes through as null.
	 */
	public MetadataInterface startTransaction() throws com.ralnoro.services.ServiceException, RemoteException
	{
		try {
			Object result = ref.invoke(this, $method_startTransaction_183, null, -689457942801763159L);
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
	 * The reply is cast to byte[]; the array is a fresh unmarshalled copy, so changing it affects
	 * nothing remote.
	 */
	public byte[] toByteArray() throws RemoteException
	{
		try {
			Object result = ref.invoke(this, $method_toByteArray_184, null, 8118768722891900725L);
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
	 * Declares only RemoteException; sends the metadata object as the single argument.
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
	 * No arguments and no reply; the remote counterpart of checkout.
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
	 * No arguments; sends nothing but the call itself.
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
	 * Sends the bag as one argument; the bag is marshalled like any other parameter.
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
	 * Last forwarding method; it sends no arguments and returns nothing, so its only effect is the
	 * remote call and any exception it raises.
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
