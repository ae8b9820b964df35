/*
 * Groups observer methods by event and invokes them reflectively. The constructor keeps the
 * method-to-event map and inverts it into lists keyed by EventType. dispatch then calls each
 * method in one such list on a target instance, passing as many of owner and event as the method
 * declares.
 */
package com.galvimex.textmessages;

import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverRegistry {
    public final Map eventMap;
    public final HashMap observersByEvent;

    public ObserverRegistry(HashMap hashMap) {
        this.eventMap = hashMap;
        this.observersByEvent = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            EventType eventType = (EventType) entry.getValue();
            // A list is created the first time an event is seen, so events with no methods have no
            // entry; a lookup for them yields null, which dispatch accepts and ignores.
            List list = (List) this.observersByEvent.get(eventType);
            if (list == null) {
                list = new ArrayList();
                this.observersByEvent.put(eventType, list);
            }
            list.add((ObserverMethod) entry.getKey());
        }
    }

    public static void dispatch(List list, LifecycleOwner eventArg, EventType eventType, Object targetInstance) {
        if (list != null) {
            // Walks the list from last to first, so methods added later run first.
            for (int i = list.size() - 1; i >= 0; i--) {
                ObserverMethod observerMethod = (ObserverMethod) list.get(i);
                try {
                    int paramCount = observerMethod.paramCount;
                    Method method = observerMethod.method;
                    if (paramCount == 0) {
                        method.invoke(targetInstance, null);
                    } else if (paramCount == 1) {
                        method.invoke(targetInstance, eventArg);
                    } else if (paramCount == 2) {
                        // Methods with more than two parameters are skipped without error; an
                        // exception thrown inside a method is rethrown unchecked with its cause.
                        method.invoke(targetInstance, eventArg, eventType);
                    }
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Failed to call observer method", e.getCause());
                } catch (IllegalAccessException e2) {
                    throw new RuntimeException(e2);
                }
            }
        }
    }
}
