package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.util.ExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Command triggered when Apply button is pressed.  It checks the
 * panel for a public method named "onApply".
 * If it finds it it invokes it, otherwise it does nothing.
 *
 */
public class ApplyCommand extends AbstractCommand {
	private App _app;

	/**
	 * Empty constructor for creating dynamic build instance of command
	 * from string.
	 */
	public ApplyCommand()	{}

	/**
	 * Clone method. Must return object of same class as this.
	 * If clone isn't necessary then return null.
	 */
	public Object clone() {
	    return null;
	}

	/**
	 * Execute the command.
	 */
	public void execute(Object arg) {
		// Always log on console as well as execute the command
		super.execute(arg);

		// The app is cached on every execute, so the field reflects the most recent invocation
		// only.
		_app = (App)getApp();
		// The panel comes from the action's "_panel" value; a missing value or a null panel makes
		// Apply do nothing.
		AbstractPanel panel = (AbstractPanel) getAction().getValue("_panel");
		if (panel != null) {
			try {
				Class c = panel.getClass();
				// Only a public no-argument onApply is found, whether declared on the panel's
				// class or inherited; other signatures count as absent.
				Method m = c.getMethod("onApply");
				m.invoke(panel);
			} catch (NoSuchMethodException nsme) {
				// Nothing to do here
				// We're OK with a panel not having this method
				// in which case nothing is done.
			} catch (IllegalAccessException iae) {
				// Report the failure so Apply is not taken as successful.
				ExceptionHandler.handle(_app, iae);
			} catch (InvocationTargetException ite) {
				// Report the panel's failure so Apply is not taken as successful.
				ExceptionHandler.handle(_app, ite.getCause() instanceof Exception
						? (Exception) ite.getCause() : ite);
			}
		}
	}
}
