/* Stand-in for the GL thread's GL10 (Robolectric has no OpenGL): a GL10 that draws nothing and records
 * the name of every call, so the engine's own code runs and what it would draw can be read back.
 * glGenTextures hands out fresh texture names. */
package standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public final class StandInGL10 implements InvocationHandler {
    public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    private int nextTexture = 1;

    public static StandInGL10 recorder() {
        return new StandInGL10();
    }

    public GL10 gl() {
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, this);
    }

    public int count(String name) {
        int n = 0;
        synchronized (calls) {
            for (String call : calls) if (call.equals(name)) n++;
        }
        return n;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if (method.getDeclaringClass() == Object.class) {
            return name.equals("equals") ? proxy == args[0] : name.equals("hashCode") ? System.identityHashCode(proxy) : "StandInGL10";
        }
        calls.add(name);
        if (name.equals("glGenTextures")) {
            int[] ids = (int[]) args[1];
            int offset = (Integer) args[2];
            for (int n = 0; n < (Integer) args[0]; n++) ids[offset + n] = nextTexture++;
        }
        Class<?> type = method.getReturnType();
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        return null;
    }
}
