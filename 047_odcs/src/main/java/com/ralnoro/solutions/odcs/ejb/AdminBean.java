/*
 * Spring singleton service for administrative operations. Each call runs in a required transaction
 * with a 600-second timeout and rolls back on any Exception. It returns server time and registers
 * remote listeners for change events. It forwards create, update and remove of security actions to
 * a remote action manager, clearing the SecurityFilter cache whenever a batch contains an action
 * with object type ODCSQuery. It also switches the global ODCSConfig.FLOWYTD flag on or off.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.event.EventManager;
import com.ralnoro.solutions.odcs.ejb.interfaces.AdminInterface;
import com.ralnoro.solutions.odcs.event.EventProxyFactory;
import com.ralnoro.solutions.odcs.event.ODCSChangedListenerProxy;
import com.ralnoro.solutions.odcs.util.SecurityFilter;
import com.ralnoro.solutions.odcs.util.ServerUtil;
import com.ralnoro.solutions.security.SecurityDataException;
import com.ralnoro.solutions.security.client.ActionManagerInterfaceRemote;
import com.ralnoro.solutions.security.dto.ActionDTO;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Scope("singleton")
@Service("odcs.adminService")
@Transactional(propagation = Propagation.REQUIRED, timeout = 600, rollbackFor = Exception.class)
public class AdminBean extends ODCSBaseBean implements AdminInterface
{
  private static final Logger logger = Logger.getLogger(AdminBean.class);
  private static final long serialVersionUID = 1L;
  private static Map<Class, EventManager> eventManagerMap = null;
  /**
   * Cached remote reference; getActionManager refreshes it through ServerUtil on every use.
   */
  private ActionManagerInterfaceRemote actionMgr;

  public AdminBean()
  {
    super();
    init();
  }

  private void init()
  {
  }

  public Timestamp getTimestamp() {
    return Now.getTimestamp();
  }

  public Date getDateTime() {
    return Now.getDateTime();
  }

  public void registerChangeEventListener(InetAddress address, int port, Class[] eventClasses) {
    // A single proxy wraps the event endpoint at address:port and is added as a listener to the
    // EventManager of each listed event class; an empty array registers nothing.
    ODCSChangedListenerProxy proxy = new ODCSChangedListenerProxy(EventProxyFactory.getInstance().getEventProxy(address, port));
    for (Class eventClass : eventClasses)
      EventManager.getEventManager(eventClass).addListener(proxy);
  }

  public ActionDTO[] createAction(ActionDTO[] actions) throws RemoteException, SASSolutionsException {
    // The cache is cleared only after the remote call returns, so a call that throws leaves the
    // cache untouched.
    ActionDTO[] newActions = getActionManager().createAction(actions);
    if (containsMemberAction(actions)) {
      SecurityFilter.clearCache();
    }
    return newActions;
  }

  public ActionDTO[] updateAction(ActionDTO[] actions) throws SecurityDataException, RemoteException
  {
    ActionDTO[] updatedActions = getActionManager().updateAction(actions);
    if (containsMemberAction(actions)) {
      SecurityFilter.clearCache();
    }
    return updatedActions;
  }

  public void removeAction(ActionDTO[] actions) throws SecurityDataException, RemoteException
  {
    getActionManager().removeAction(actions);
    if (containsMemberAction(actions)) {
      SecurityFilter.clearCache();
    }
  }

  @Override
  public void clearActionCache() {
      SecurityFilter.clearCache();
  }

  /**
   * Returns true at the first action whose object type is ODCSQuery; a null array gives false.
   */
  private boolean containsMemberAction(ActionDTO[] actions)
  {
    if (actions == null)
    {
      return false;
    }
    for (ActionDTO action : actions)
    {
      String objType = action.getObjType();
      if (objType != null && "ODCSQuery".equals(objType))
      {
        return true;
      }
    }
    return false;
  }

  public void enableFlowYTD() {
    // Static flag, so the change affects every user of ODCSConfig in the process, not just this
    // bean.
    ODCSConfig.FLOWYTD = true;
    logger.info("FLOWYTD behaviors enabled via admin interface");
  }

  public void disableFlowYTD() {
    ODCSConfig.FLOWYTD = false;
    logger.info("FLOWYTD behaviors disabled via admin interface");
  }

  private ActionManagerInterfaceRemote getActionManager() {
    // Hands the cached reference to ServerUtil and stores whatever it returns, which the next call
    // reuses.
    actionMgr = ServerUtil.getSecurityActionBean(actionMgr);
    return actionMgr;
  }

}
