package com.ralnoro.solutions.spm.core.metadata;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.DocumentInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PropertyGroupInterface;
import com.ralnoro.services.information.metadata.prompt.BaseOMRPromptInterface;
import com.ralnoro.services.information.metadata.propertybag.PropertyBagInterface;
import com.ralnoro.services.information.publicobject.ProcessorInterface;
import com.ralnoro.services.information.publicobject.PublicObjectInterface;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;
import com.ralnoro.util.UsageVersion;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteStub;
import java.util.List;

/**
 * Client-side proxy for a remote SPM report. Every method forwards its call through the inherited
 * remote reference and returns the server's result. Even a simple getter is a network round trip
 * and can fail with RemoteException.
 */
public final class SPMReport_Stub extends RemoteStub implements SPMReportInterface, DocumentInterface, PublicObjectInterface, MetadataInterface, Remote {
  /**
   * Each static Method field identifies one remote operation for ref.invoke. A field must refer to
   * the same interface method as the stub method that passes it, or the call is dispatched as the
   * wrong operation.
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
   * Both arguments go to the server in declaration order. The returned list is whatever the server
   * produced, cast without checking its elements.
   */
  public List getPermissions(IdentityInterface identity, String[]  permissions) throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      // The long is the operation hash for this method's signature and must match the hash the
      // server derives for the same signature, or the call cannot be dispatched. Changing the
      // method's name or parameter types without updating it breaks the call.
      Object object = ref.invoke(this, $method_getPermissions_75, new Object[] {identity, permissions}, 2644692351012011472L);
      // A null result passes through the cast as null. A result of another type fails here with
      // ClassCastException, which the first catch rethrows unchanged.
      return (List)object;
    } catch (RuntimeException baz) {
      // Unchecked exceptions, including any thrown by the cast above, propagate as they are. This
      // clause must stay ahead of the final catch of Exception, or they would be wrapped.
      throw baz;
    } catch (RemoteException baz) {
      // Transport and marshalling failures are RemoteException and already fit the throws clause,
      // so they pass through untouched.
      throw baz;
    } catch (com.ralnoro.services.ServiceException baz) {
      // ServiceException is declared by this method, so a failure reported by the server reaches
      // the caller with its own type.
      throw baz;
    } catch (Exception baz) {
      // Any other checked exception is outside the throws clause. UnexpectedException is itself a
      // RemoteException, so wrapping keeps the signature valid and keeps the original as the
      // cause.
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

  public String getPortletId() throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      // Null stands for an empty argument list; every no-argument method here passes null rather
      // than an empty array.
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

  public ProcessorInterface getProcessorInterface(String processorName) throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      // processorName is the single element of the argument array; its position must match the
      // remote method's parameter list.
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
   * This method declares only RemoteException. A ServiceException raised for it therefore lands in
   * the last catch and is wrapped in UnexpectedException rather than rethrown as itself. The same
   * holds for every method here whose throws clause lacks ServiceException.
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

  public RepositoryInterface getRepository() throws RemoteException {
    try {
      // The result is cast to RepositoryInterface; a null reply comes back as null.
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
   * The server's value is returned without a cast, so callers must check its type themselves.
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

  public int getState() throws RemoteException {
    try {
      Object object = ref.invoke(this, $method_getState_95, null, 905183520575560769L);
      // The primitive result travels boxed as an Integer. A null reply makes intValue throw
      // NullPointerException, and a reply of another type throws ClassCastException; both leave
      // through the RuntimeException clause.
      return ((Integer)object).intValue();
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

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

  public int getTrackingId() throws RemoteException {
    try {
      Object object = ref.invoke(this, $method_getTrackingId_98, null, -525969323502907592L);
      // Same unboxing rule as getState: the reply must be a non-null Integer or the call fails
      // with an unchecked exception.
      return ((Integer)object).intValue();
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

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

  public MetadataInterface getVersion(String versionName) throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      // versionName is sent as the only argument; the reply is cast to MetadataInterface and may
      // be null.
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

  public boolean isAuthorized(String permission) throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      // permission is sent as the only argument.
      Object object = ref.invoke(this, $method_isAuthorized_106, new Object[] {permission}, -7458754144697034750L);
      // The Boolean reply is unboxed, so a null reply fails with NullPointerException instead of
      // reading as false.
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

  public boolean isCompatible() throws RemoteException {
    try {
      Object object = ref.invoke(this, $method_isCompatible_107, null, 4396838762240044315L);
      // Every boolean getter unboxes the reply the same way; a missing value is never treated as
      // false.
      return ((Boolean)object).booleanValue();
    } catch (RuntimeException baz) {
      throw baz;
    } catch (RemoteException baz) {
      throw baz;
    } catch (Exception baz) {
      throw new UnexpectedException("undeclared checked exception", baz);
    }
  }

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

  public boolean isLoggingEnabled(int level, String name) throws RemoteException {
    try {
      // The int level is boxed because the argument array holds objects. The remote side receives
      // an Integer for the int parameter, and the order is level first, then name.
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

  public boolean isObjectAlive() throws com.ralnoro.services.ServiceException, RemoteException {
    try {
      Object object = ref.invoke(this, $method_isObjectAlive_111, null, 8154455009868232890L);
      // A successful false reply and a RemoteException mean different things here: the first comes
      // from the server, the second means the call itself did not complete.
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
}
