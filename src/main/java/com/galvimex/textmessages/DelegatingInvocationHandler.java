/*
 * Proxy handler with two behaviours chosen by mode. Mode 0 forwards each call to target: it loads
 * a class of the same name through the target's class loader, finds the same-named method with the
 * same parameter types, and invokes it there. Any other mode stores the called method into the
 * target's mLastInvokedMethod field and returns null.
 */
package com.galvimex.textmessages;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DelegatingInvocationHandler implements InvocationHandler {
    public final int mode;
    public final Object target;

    public DelegatingInvocationHandler(Object proxyObject, int index) {
        this.mode = index;
        this.target = proxyObject;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        switch (this.mode) {
            case 0:
                Object obj = this.target;
                ClassLoader classLoader = obj.getClass().getClassLoader();
                try {
                    return Class.forName(method.getDeclaringClass().getName(), true, classLoader).getDeclaredMethod(method.getName(), method.getParameterTypes()).invoke(obj, args);
                } catch (InvocationTargetException e) {
                    // Unwraps the exception so proxy callers see the target's own exception
                    // instead of the reflection wrapper.
                    throw e.getTargetException();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Reflection failed for method " + method, e);
                }
            default:
                // toString calls are not recorded, so they leave the stored method unchanged.
                if (!"toString".equals(method.getName())) {
                    HiddenMembers.set(this.target, "mLastInvokedMethod", method);
                    break;
                }
                break;
        }
        return null;
    }
}
