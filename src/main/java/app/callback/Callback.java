/*
 * Declares a contract for objects that take events and can be reset or closed.
 */
package app.callback;

import event.Event;

public interface Callback {
    void dispatch(Event e);

    void reset();

    void handle(Event e);

    void close();
}
