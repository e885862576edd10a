// Stand-in for the WebLogic management helper (compile only).
package weblogic.management;

public final class Helper {

	private Helper() {
	}

	/**
	 * Both lookups in this stub always throw, whatever the arguments; WebLogic's own Helper
	 * returns the MBeanHome of the server reached at that URL.
	 */
	public static MBeanHome getMBeanHome(String user, String password, String url, String serverName) {
		throw new IllegalArgumentException("No WebLogic server at " + url);
	}

	public static MBeanHome getAdminMBeanHome(String user, String password, String url) {
		throw new IllegalArgumentException("No WebLogic admin server at " + url);
	}
}
