/*
 * Checks that a PDB path is usable before it is saved. A blank path shows an info dialog and
 * fails. When the server is connected, the path is probed remotely and a missing dictlib is
 * reported in a critical dialog along with the trapped log text. In every other case the check
 * returns true.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.sourcePDB;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITRMConnectionESBO;

import java.text.MessageFormat;

public class PDBPathValidator {

	public static boolean isValid(App app, Entity PDB, Entity server) {
		String curPath = (String) PDB.getAttribute("PATH");
		String name = (String) PDB.getAttribute("NAME");
		return isValid(app, name, curPath, server);
	}

	public static boolean isValid(App app, String name, String path,
			Entity server) {
		boolean serverIsActive = false;
		ITRMConnectionESBO connEsbo = null;
		// A whitespace-only path counts as blank and fails before any server call.
		if (path == null || path.trim().length() == 0) {

			String msgTitle = RB.getString("MessageDialog.common.EnterValue.txt");
			String msgPattern = RB
					.getString("MessageDialog.BlankPath.message.txt");
			Object[] args = new String[1];
			args[0] = name;
			String msg = MessageFormat.format(msgPattern, args);

			MessageDialog.showInfoDialog(app, null, msg, msgTitle);
			return false;
		}

		try {
			connEsbo = (ITRMConnectionESBO) ITMSESBO.factory("ITRMCONNECTION",
					app.getEnvironment().getConnection());
			// With a null server or a failed factory call, serverIsActive stays false, so the
			// remote check is skipped and the method returns true.
			if (server != null) {
				serverIsActive = connEsbo.isConnected(server);
			}
		} catch (Exception e) {
			LogHandler.log(LogHandler.ERROR, "", e);
		}
		if (serverIsActive) {
			app.getEnvironment().startLogTrap();
			String details = null;

			try {
				// Need to validate the PDB path.
				connEsbo.deassign(server, "_TEST");
				// A path of "/data/pdb" on "Unix" gives "/data/pdb/dictlib", and "A.B" on "MVS"
				// gives "A.B.dictlib".
				String testDictlib = path
						+ getHostPathDelimiter(connEsbo.getHostOS(server))
						+ "dictlib";
				connEsbo.assign(server, "_TEST", testDictlib, false);
				boolean exists = connEsbo.exist(server, "_TEST.TABINFO",
						"DATA");
				connEsbo.deassign(server, "_TEST");
				app.getEnvironment().stopLogTrap();
				details = app.getEnvironment().getLogTrapText();

				if (!exists) {
					String msgTitle = RB
							.getString("MessageDialog.PDBNotFound.title.txt");
					String msgPattern = RB
							.getString("MessageDialog.PDBNotFound.message.txt");
					Object[] args = new String[1];
					args[0] = name;
					String msg = MessageFormat.format(msgPattern, args);

					MessageDialog.showCriticalDialog(app, null, msg, msgTitle,
							details);
					return false;

				}

			} catch (Exception e) {
				// Exceptions are only logged with the trapped text, then control falls through to
				// return true.
				app.getEnvironment().stopLogTrap();
				details = app.getEnvironment().getLogTrapText();

				LogHandler.log(LogHandler.ERROR, details, e);
			}

		}

		return true;

	}

	private static String getHostPathDelimiter(String hostOS) {
		// Any host OS other than MVS or Unix gets a backslash.
		if (hostOS.equals("MVS"))
			return ".";
		else if (hostOS.equals("Unix"))
			return "/";
		else
			return "\\";
	}
}
