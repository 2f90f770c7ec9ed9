// Stand-in for android.arch.lifecycle (not served by Maven Central): holds a value and hands it to
// observers whose owner is at least started.
package android.arch.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private final Map<Observer<T>, LifecycleOwner> observers = new LinkedHashMap<>();
    private T value;
    private int activeCount;

    public void observe(final LifecycleOwner owner, final Observer<T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        observers.put(observer, owner);
        owner.getLifecycle().addObserver(new GenericLifecycleObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    removeObserver(observer);
                    source.getLifecycle().removeObserver(this);
                } else if (event == Lifecycle.Event.ON_START && value != null) {
                    observer.onChanged(value);
                }
            }
        });
        // In this stub every observer counts as active whatever its owner's state, so onActive
        // runs on the first observe; the library counts only observers whose owner is at least
        // started.
        if (activeCount++ == 0) {
            onActive();
        }
    }

    public void removeObserver(Observer<T> observer) {
        if (observers.remove(observer) != null && --activeCount == 0) {
            onInactive();
        }
    }

    protected void setValue(T value) {
        this.value = value;
        for (Map.Entry<Observer<T>, LifecycleOwner> entry : new LinkedHashMap<>(observers).entrySet()) {
            if (entry.getValue().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                entry.getKey().onChanged(value);
            }
        }
    }

    public T getValue() {
        return value;
    }

    public boolean hasActiveObservers() {
        return activeCount > 0;
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }
}
