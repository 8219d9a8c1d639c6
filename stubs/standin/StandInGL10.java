/* Stand-in for the GL thread's GL10 (Robolectric has no OpenGL): a GL10 that draws nothing and records
 * the name of every call and each sprite quad given to glVertexPointer (its texture, alpha and vertices, and
 * how many of them the draws that follow read), so
 * the engine's own code runs and what it would draw can be read back. glGenTextures hands out fresh
 * texture names. */
package standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public final class StandInGL10 implements InvocationHandler {
    public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    public final List<Quad> quads = Collections.synchronizedList(new ArrayList<Quad>());
    private int nextTexture = 1;
    private int boundTexture;
    private float alpha;

    /** A quad as drawn: its texture, its alpha, and x, y, u, v of its four corners. */
    public static final class Quad {
        public final int texture;
        public final float alpha;
        public final float[] vertices;
        /** One past the last vertex that a glDrawArrays call read. */
        public int verticesRead;

        Quad(int texture, float alpha, float[] vertices) {
            this.texture = texture;
            this.alpha = alpha;
            this.vertices = vertices;
        }

        public float width() {
            return vertices[4] - vertices[0];
        }

        public float height() {
            return vertices[9] - vertices[1];
        }
    }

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
        if (name.equals("glColor4f")) {
            alpha = (Float) args[3];
        }
        if (name.equals("glBindTexture")) {
            boundTexture = (Integer) args[1];
        }
        if (name.equals("glVertexPointer") && args[3] instanceof FloatBuffer) {
            FloatBuffer buffer = ((FloatBuffer) args[3]).duplicate();
            buffer.position(0);
            float[] vertices = new float[buffer.remaining()];
            buffer.get(vertices);
            quads.add(new Quad(boundTexture, alpha, vertices));
        }
        if (name.equals("glDrawArrays") && !quads.isEmpty()) {
            Quad last = quads.get(quads.size() - 1);
            last.verticesRead = Math.max(last.verticesRead, (Integer) args[1] + (Integer) args[2]);
        }
        // Every call returns false, 0 or null, and the arrays passed to glGet calls stay
        // untouched. So glGetString gives null and glIsTexture gives false here, where a real GL10
        // reports its driver's strings and state.
        Class<?> type = method.getReturnType();
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        return null;
    }
}
