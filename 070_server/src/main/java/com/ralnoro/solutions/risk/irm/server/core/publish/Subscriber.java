package com.ralnoro.solutions.risk.irm.server.core.publish;

/**
 * <p>
 * This interface has to be implemented by any subscriber. A subscriber has to
 * register with a publisher.
 * <p>
 * After registration, the publisher will forward any event of interest to the
 * subscriber by calling the "onNotify()" method with the event.
 * <p>
 * <br/>
 *
 *
 */
public interface Subscriber {

  /**
   * Notifies the implementor.
   * <p>
   *
   * @param event
   * @return indicator for the event being handled.
   */
  public boolean onNotify(SubscriberEvent event);

}
