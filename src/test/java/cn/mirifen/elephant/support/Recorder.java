/*
 * Stands in for a presenter's contract View. view builds a dynamic proxy that logs every view
 * call's method name and arguments into two parallel lists. await then idles the main looper until
 * a named call shows up in those lists. The usual order is: attach a presenter to view(...), make
 * its request, then call await once for each reply expected. A recorded onError fails the wait if
 * the awaited call is not found in the same pass.
 */
package cn.mirifen.elephant.support;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** A contract View that records what the presenter hands it. */
public class Recorder {
    /**
     * Kept index-aligned with args: entry i of args holds the arguments of the call named at
     * names[i].
     */
    public final List<String> names = new ArrayList<>();
    public final List<Object[]> args = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <V> V view(Class<V> type) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, a) -> {
            switch (method.getName()) {
                case "bindAutoDispose":
                    // Presenters pipe requests through bindAutoDispose; an unbound scope never
                    // disposes them, so replies still reach the proxy.
                    return AutoDispose.autoDisposable(ScopeProvider.UNBOUND);
                // Object's own methods are answered here so that identity checks and logging are
                // not recorded as view calls.
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == a[0];
                case "toString":
                    return "Recorder view";
                default:
                    names.add(method.getName());
                    // A call with no arguments arrives with a null array; storing an empty one
                    // keeps await's length check valid.
                    args.add(a == null ? new Object[0] : a);
                    return null;
            }
        });
    }

    /** Runs the main looper until the view is handed a call to method; returns its first argument. */
    @SuppressWarnings("unchecked")
    public <T> T await(String method) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            int i = names.indexOf(method);
            if (i >= 0) {
                // The entry is marked rather than removed so indexes stay aligned with args, and a
                // second await for the same method finds the next such call.
                names.set(i, "(seen)");
                Object[] a = args.get(i);
                return a.length == 0 ? null : (T) a[0];
            }
            int err = names.indexOf("onError");
            if (err >= 0) {
                throw new AssertionError("onError instead of " + method, (Throwable) args.get(err)[0]);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("no " + method + " within 10 s; calls: " + names);
        return null;
    }
}
