// Stand-in for Luban 1.1.8 (top.zibin.luban), which no registry serves: shrinks a photo by re-encoding it as a smaller JPEG, off the main thread.
package top.zibin.luban;

import java.io.File;

/** Told, on the main thread, when compressing starts, its result, or what went wrong. */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
