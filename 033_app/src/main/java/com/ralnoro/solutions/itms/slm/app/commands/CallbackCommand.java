package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.solutions.app.util.AbstractCommand;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls a no-argument public method, named by the action's "_methodName" value, on the action's
 * "_component" object.
 */
public class CallbackCommand extends AbstractCommand {

    public CallbackCommand() {}

    public Object clone() {
        return null;
    }

    /**
     * Subclasses override this to fix the method name instead of reading it from the action.
     */
    public String getMethodName() {
        String method = (String)getAction().getValue("_methodName");
        return method;
    }

    public void execute(Object arg) {
        super.execute(arg);
        Object component = getAction().getValue("_component");
        String method = getMethodName();
        // Both the target and the method name must be present; otherwise the command is silently a
        // no-op.
        if (component != null && method != null) {
            try {
                Class c = component.getClass();
                // A null parameter-type array is treated as no parameters, so only a no-argument
                // public method matches.
                Method m = c.getMethod(method,null);
                if (m != null) {
                    m.invoke(component,null);
                }
            } catch (NoSuchMethodException nsme) {
                // Nothing to do here
                // We're OK with a dialog not having this method
                // in which case nothing is done.
            } catch (IllegalAccessException iae) {
                // We should log / handle this exception
                // TODO: How do we handle this exception?
            } catch (InvocationTargetException ite) {
                // We should log / handle this exception
                // TODO: Handle this exception.
            }
        }
    }
}
