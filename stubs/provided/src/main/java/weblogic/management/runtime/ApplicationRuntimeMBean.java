// Stand-in for the WebLogic application runtime bean (compile only).
package weblogic.management.runtime;

public interface ApplicationRuntimeMBean {

	String getName();
}
