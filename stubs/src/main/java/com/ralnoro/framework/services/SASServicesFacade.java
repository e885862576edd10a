// Stand-in for the platform's SASServicesFacade (com.ralnoro.framework.services).
package com.ralnoro.framework.services;

public class SASServicesFacade {
}
