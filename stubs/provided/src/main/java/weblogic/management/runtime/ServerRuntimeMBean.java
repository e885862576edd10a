// Stand-in for the WebLogic server runtime bean (compile only).
package weblogic.management.runtime;

public interface ServerRuntimeMBean {

	String getName();

	String getListenAddress();

	int getListenPort();
}
