// Stand-in for the B4A runtime's JavaObject library: reflection calls and field reads, boxed args to primitives.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class JavaObject extends AbsObjectWrapper<Object> {
    private static final HashMap<Class<?>, Class<?>> BOXES = new HashMap<>();

    static {
        BOXES.put(int.class, Integer.class);
        BOXES.put(long.class, Long.class);
        BOXES.put(float.class, Float.class);
        BOXES.put(double.class, Double.class);
        BOXES.put(boolean.class, Boolean.class);
        BOXES.put(short.class, Short.class);
        BOXES.put(byte.class, Byte.class);
        BOXES.put(char.class, Character.class);
    }

    /** Wraps the current activity of ba (or of its process), else its context. */
    public JavaObject InitializeContext(BA ba) {
        Object context = ba.activity;
        if (context == null && ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
            context = ba.sharedProcessBA.activityBA.get().activity;
        if (context == null)
            context = ba.context != null ? ba.context : BA.applicationContext;
        setObject(context);
        return this;
    }

    /** Calls the method name of the wrapped object with args (null = no arguments). */
    public Object RunMethod(String name, Object[] args) throws Exception {
        if (args == null)
            args = new Object[0];
        Object target = getObject();
        Method best = null;
        int bestScore = -1;
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (!m.getName().equals(name) || m.getParameterTypes().length != args.length)
                    continue;
                int score = score(m.getParameterTypes(), args);
                if (score > bestScore) {
                    best = m;
                    bestScore = score;
                }
            }
        }
        if (best == null)
            throw new NoSuchMethodException(target.getClass().getName() + "." + name + " with " + args.length + " arguments");
        try {
            best.setAccessible(true);
        } catch (RuntimeException e) {
            // a public member of a closed module is still callable
        }
        try {
            return best.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof Exception ? (Exception) cause : new RuntimeException(cause);
        }
    }

    /** Per argument: 2 for the exact (boxed) type, 1 for a widening or assignable match; -1 if any fails. */
    private static int score(Class<?>[] types, Object[] args) {
        int total = 0;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            Object a = args[i];
            if (t.isPrimitive()) {
                if (a == null)
                    return -1;
                if (BOXES.get(t) == a.getClass())
                    total += 2;
                else if (a instanceof Number && t != boolean.class && t != char.class && widens(a, t))
                    total += 1;
                else
                    return -1;
            } else if (a == null || t == a.getClass()) {
                total += 2;
            } else if (t.isInstance(a)) {
                total += 1;
            } else {
                return -1;
            }
        }
        return total;
    }

    /** Java's widening primitive conversions (what Method.invoke applies after unboxing). */
    private static boolean widens(Object a, Class<?> t) {
        int from = rank(a.getClass()), to = rank(BOXES.get(t));
        return from >= 0 && to > from;
    }

    private static int rank(Class<?> c) {
        Class<?>[] order = {Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class};
        for (int i = 0; i < order.length; i++)
            if (order[i] == c)
                return i;
        return -1;
    }

    /** Like RunMethod, with the result wrapped in a new JavaObject. */
    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(name, args));
        return jo;
    }

    /** The value of the field name of the wrapped object. */
    public Object GetField(String name) throws Exception {
        Object target = getObject();
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                try {
                    f.setAccessible(true);
                } catch (RuntimeException e) {
                    // public fields stay readable
                }
                return f.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(target.getClass().getName() + "." + name);
    }
}
