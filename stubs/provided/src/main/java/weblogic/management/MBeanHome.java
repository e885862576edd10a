// Stand-in for the WebLogic management home (compile only: a WebLogic server is detected by this class being present).
package weblogic.management;

import java.util.Set;

public interface MBeanHome {

	Set getMBeansByType(String type);
}
