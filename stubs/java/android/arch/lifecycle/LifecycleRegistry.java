// Stand-in for android.arch.lifecycle (not served by Maven Central): tracks the owner's state and
// steps each GenericLifecycleObserver through the events between its state and the new one.
package android.arch.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, State> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void markState(State next) {
        state = next;
        sync();
    }

    public void handleLifecycleEvent(Event event) {
        markState(stateAfter(event));
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        // In this stub, adding an observer that is already present resets it and replays every
        // event from ON_CREATE; the library's registry ignores a repeated add.
        observers.put(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        sync();
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    private void sync() {
        for (LifecycleObserver observer : new ArrayList<>(observers.keySet())) {
            State at = observers.get(observer);
            while (at != null && at != state && observers.containsKey(observer)) {
                Event event = at.compareTo(state) < 0 ? up(at) : down(at);
                at = stateAfter(event);
                observers.put(observer, at);
                // Only GenericLifecycleObserver instances hear events here; the library also calls
                // observers with annotated or full lifecycle callbacks.
                if (observer instanceof GenericLifecycleObserver) {
                    ((GenericLifecycleObserver) observer).onStateChanged(owner, event);
                }
            }
        }
    }

    static State stateAfter(Event event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                return State.CREATED;
            case ON_START:
            case ON_PAUSE:
                return State.STARTED;
            case ON_RESUME:
                return State.RESUMED;
            case ON_DESTROY:
                return State.DESTROYED;
            default:
                throw new IllegalArgumentException("Unexpected event " + event);
        }
    }

    private static Event up(State state) {
        switch (state) {
            case INITIALIZED:
            case DESTROYED:
                return Event.ON_CREATE;
            case CREATED:
                return Event.ON_START;
            default:
                return Event.ON_RESUME;
        }
    }

    private static Event down(State state) {
        switch (state) {
            case RESUMED:
                return Event.ON_PAUSE;
            case STARTED:
                return Event.ON_STOP;
            default:
                return Event.ON_DESTROY;
        }
    }
}
