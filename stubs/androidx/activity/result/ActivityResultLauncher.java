// Stand-in for AndroidX's ActivityResultLauncher: n(input) starts the registered request.
package androidx.activity.result;

public interface ActivityResultLauncher {
    void n(Object input);
}
