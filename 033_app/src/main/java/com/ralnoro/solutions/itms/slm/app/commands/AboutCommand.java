package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.Environment;
import com.ralnoro.solutions.itms.slm.app.util.ExceptionHandler;
import com.ralnoro.solutions.itms.slm.app.visuals.AboutDialog;

/**
 * Command for "Help >> About".
 *
 */
public class AboutCommand extends AbstractCommand {
	Environment _previous = null;

	/**
	 * Empty constructor for creating dynamic build instance of command
	 * from string.
	 */
	public AboutCommand()	{}

	/**
	 * Clone method. Must return object of same class as this.
	 * If clone isn't necessary then return null.
	 */
	public Object clone() {
	    // Returning null means this command offers no copy; callers that clone commands must
	    // handle a null result.
	    return null;
	}

	/**
	 * Execute the command.
	 */
	public void execute(Object arg) {
		// Always log on console as well as execute the command
		super.execute(arg);

		// Get the current App
		App app = (App)getApp();

		// Open the about box
		try {
			new AboutDialog(app);
		} catch (Exception e) {
			// The two message lines go to ExceptionHandler in this order: first and second line of
			// the about-box failure text.
			Object[] msg = new Object[2];
			msg[0] = RB.getString("About.exception1.txt");
			msg[1] = RB.getString("About.exception2.txt");
			ExceptionHandler.handle(msg, app, e);
		}
	}
}
