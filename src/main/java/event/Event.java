package event;

/**
 * An event that a {@link app.callback.Callback} dispatches and handles.
 */
public class Event {
}
