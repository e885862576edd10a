/*
 * Starts a JDK HTTP server on localhost that exports a summing Calculator through Spring's HTTP
 * invoker. It then calls the service through SASClientHttpServiceProxy, whose stub registry always
 * answers with that server's URL. The first argument picks the request executor, and the remaining
 * arguments are parsed as longs and summed remotely. The server is stopped whether or not the call
 * succeeds.
 */
package com.ralnoro.svcs.remoting.example;

import com.ralnoro.svcs.registry.client.RegisteredService;
import com.ralnoro.svcs.registry.client.ServiceRegistryInterface;
import com.ralnoro.svcs.remoting.client.SASClientHttpServiceProxy;
import com.ralnoro.svcs.remoting.httpinvoker.ProxyAwareCommonsRequestExecutor;
import com.ralnoro.svcs.springframework.remoting.httpinvoker.Commons40HttpInvokerRequestExecutor;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.springframework.remoting.httpinvoker.HttpInvokerRequestExecutor;
import org.springframework.remoting.httpinvoker.SimpleHttpInvokerServiceExporter;

/**
 * Calls a remote service as a client of the platform's services does: the service registry names the
 * service's URL, the client proxy {@link SASClientHttpServiceProxy} sends each call over HTTP invoker with the
 * chosen transport. The service (a sum) is exported by Spring on a JDK HTTP server on localhost. Arguments:
 * the transport, "commons" (085's {@link ProxyAwareCommonsRequestExecutor}, commons-httpclient 3) or
 * "httpclient4" (086's {@link Commons40HttpInvokerRequestExecutor}), then the numbers to add.
 */
public class RemoteCallExample {

    /** The remote service. */
    public interface Calculator {
        long sum(long[] values);
    }

    public static void main(String[] args) throws Exception {
        SimpleHttpInvokerServiceExporter exporter = new SimpleHttpInvokerServiceExporter();
        exporter.setServiceInterface(Calculator.class);
        exporter.setService(new Calculator() {
            public long sum(long[] values) {
                // The sum is plain long arithmetic, so a total beyond Long.MAX_VALUE wraps around
                // without an error.
                long total = 0;
                for (long value : values) {
                    total += value;
                }
                return total;
            }
        });
        // Completes the exporter's setup from the interface and service set above, before the
        // server can route any request to it.
        exporter.afterPropertiesSet();
        // Port 0 lets the system pick a free port, and a backlog of 0 asks for the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/services/Calculator", exporter);
        server.start();
        // The port chosen by the system is known only after binding, so the URL is built from the
        // server's actual address.
        final String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/services/Calculator";
        try {
            // The registry ignores the interface name it is asked about and always returns the one
            // local URL.
            SASClientHttpServiceProxy proxy = new SASClientHttpServiceProxy(new ServiceRegistryInterface() {
                public RegisteredService getServiceByInterface(String interfaceName) {
                    return new RegisteredService() {
                        public String getUrl() {
                            return url;
                        }
                    };
                }
            }, Calculator.class);
            // The first argument must be present. Any value other than "httpclient4", including
            // "commons", selects ProxyAwareCommonsRequestExecutor.
            HttpInvokerRequestExecutor transport = "httpclient4".equals(args[0])
                    ? new Commons40HttpInvokerRequestExecutor() : new ProxyAwareCommonsRequestExecutor();
            proxy.setHttpInvokerRequestExecutor(transport);
            // Called only after the executor is set, so the proxy is prepared with every property
            // in place.
            proxy.afterPropertiesSet();
            // Every argument after the first is parsed as a number; for example, "commons 2 3"
            // gives {2, 3} and prints "sum = 5". A non-numeric argument throws
            // NumberFormatException before any remote call is made.
            long[] values = new long[args.length - 1];
            for (int i = 1; i < args.length; i++) {
                values[i - 1] = Long.parseLong(args[i]);
            }
            System.out.println(transport.getClass().getSimpleName() + ": sum = " + ((Calculator) proxy.getObject()).sum(values));
        } finally {
            // A delay of 0 stops the server at once; the finally block also runs when the call or
            // the parsing fails.
            server.stop(0);
        }
    }
}
