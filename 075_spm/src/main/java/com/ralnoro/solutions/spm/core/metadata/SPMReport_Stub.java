package com.ralnoro.solutions.spm.core.metadata;

import com.ralnoro.services.information.metadata.DocumentInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.publicobject.PublicObjectInterface;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.server.RemoteStub;

/**
 * Remote stub for SPMReport. Holds the serial version, the cached reflective method handles for
 * the remote interface methods, and the cached class handles used when the stub is loaded.
 */
public final class SPMReport_Stub extends RemoteStub implements SPMReportInterface, DocumentInterface, PublicObjectInterface, MetadataInterface, Remote {

  /**
   * The serial version is part of the serialized form of this stub, which RemoteStub makes
   * Serializable. Every copy of this class that exchanges stubs over RMI must carry the same
   * value, or deserializing a received stub fails with InvalidClassException.
   */
  private static final long serialVersionUID = 2L;

  /**
   * These cached class handles are static and not final. They are null until something assigns
   * them, and one value is shared by every stub instance loaded by the same class loader. The
   * handles are package-private, so other classes in this package can read or replace them.
   */
  static Class class$com$sas$services$information$metadata$MetadataInterface;
  static Class class$com$sas$services$information$metadata$AccessControlEntryInterface;
  static Class class$java$lang$String;

  static Class class$java$util$Map;
  static Class class$com$sas$services$information$metadata$DocumentInterface;
  static Class class$com$sas$services$information$metadata$GroupInterface;
  static Class class$com$sas$services$information$metadata$SoftwareComponentInterface;
  static Class class$com$sas$services$information$metadata$TextStoreInterface;

  static Class class$com$sas$services$information$metadata$PropertyInterface;
  static Class class$java$util$List;

  static Class class$com$sas$services$information$publicobject$PublicObjectInterface;
  static Class class$com$sas$services$information$publicobject$ProcessorInterface;
  static Class class$com$sas$services$information$metadata$prompt$BaseOMRPromptInterface;

  static Class class$com$sas$services$information$metadata$PropertySetInterface;
  static Class class$com$sas$services$information$metadata$RemarksInterface;
  static Class class$com$sas$services$information$publicobject$Responsibility;

  static Class class$com$sas$services$information$metadata$FolderInterface;
  static Class class$com$sas$solutions$spm$core$metadata$SPMReportInterface;

  static Class class$com$sas$services$information$metadata$IdentityInterface;
  static Class class$com$sas$services$security$PermissionInterface;
  /**
   * This holds the class handle for String[], which is a different class from the one cached in
   * class$java$lang$String. A lookup by parameter type that takes an array needs this handle, not
   * the element class.
   */
  static Class array$Ljava$lang$String;

  static Class class$java$lang$Throwable;
  static Class class$com$sas$services$information$metadata$PropertyGroupInterface;
  static Class class$com$sas$services$information$RepositoryInterface;

  static Class class$com$sas$services$information$metadata$propertybag$PropertyBagInterface;

  /**
   * There is one cached reflective handle per remote method, and all stub instances share it
   * because the field is private static. The numeric suffixes follow the alphabetical order of the
   * method names, running from add_0 to version_189. Overloads of the same name get consecutive
   * numbers, so the suffix, not the name, tells them apart.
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
   * This is the second overload of addNoteTextStore. Only the suffix separates it from
   * $method_addNoteTextStore_9, so keep each handle paired with the signature it was taken from.
   */
  private static Method $method_addNoteTextStore_10;
  private static Method $method_addObject_11;
  private static Method $method_addObjectProperty_12;

  /**
   * This is the second overload of addObjectProperty. It is told apart from
   * $method_addObjectProperty_12 only by its suffix.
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

  private static Method $method_getPermissions_74;

  /**
   * This is the second overload of getPermissions. It is told apart from $method_getPermissions_74
   * only by its suffix.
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
   * This is the last method handle, so there are 190 in total, numbered 0 to 189. A new remote
   * method inserted by name would shift the suffix of every handle after it.
   */
  private static Method $method_version_189;

}
