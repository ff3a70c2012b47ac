// Stand-in for AndroidX's DefaultLifecycleObserver as the app sees it (shortened name c_2): three
// callbacks kept only short names (t, x, d).
package androidx.lifecycle;

public interface c_2 extends DefaultLifecycleObserver {
    void t();

    void x();

    void d();
}
