/*
 * Calls URLRedirectAction.execute once from the command line, with a request and a response built
 * as dynamic proxies. The request answers getParameter from the name=value arguments and returns
 * null for every other call. The response prints a sendRedirect target and ignores the rest. The
 * output is therefore either the redirect target or the refusal message.
 */
package com.ralnoro.solutions.webapp.example;

import com.ralnoro.solutions.webapp.actions.URLRedirectAction;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionMapping;

/**
 * Runs the framework's redirect action as Struts runs a mapped action: {@link URLRedirectAction#execute} with
 * the request of a page link and the response, here the container's request and response reduced to the
 * members the action uses (the request's parameters, the response's redirect). Arguments: the link's
 * parameters, name=value each (the action reads "URL" or "url").
 */
public class RedirectExample {

    public static void main(final String[] args) throws Exception {
        // Only getParameter is answered; any other request method returns null.
        HttpServletRequest request = (HttpServletRequest) container(HttpServletRequest.class, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] call) {
                for (String arg : args) {
                    // call[0] is the parameter name. The first argument starting with "name="
                    // wins, and its value is everything after the first '='.
                    if (method.getName().equals("getParameter") && arg.startsWith(call[0] + "=")) {
                        return arg.substring(arg.indexOf('=') + 1);
                    }
                }
                return null;
            }
        });
        HttpServletResponse response = (HttpServletResponse) container(HttpServletResponse.class, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] call) {
                // Nothing is sent; printing the target shows where the action would redirect.
                if (method.getName().equals("sendRedirect")) {
                    System.out.println("302 redirect to " + call[0]);
                }
                return null;
            }
        });
        try {
            // An empty mapping and no form, so the action runs with only the request's parameters.
            new URLRedirectAction().execute(new ActionMapping(), null, request, response);
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the action is printed as a refusal instead of
            // ending the program with a stack trace.
            System.out.println("refused: " + e.getMessage());
        }
    }

    private static Object container(Class<?> type, InvocationHandler handler) {
        // The proxy implements only the one interface, loaded with this class's loader.
        return Proxy.newProxyInstance(RedirectExample.class.getClassLoader(), new Class<?>[] { type }, handler);
    }
}
