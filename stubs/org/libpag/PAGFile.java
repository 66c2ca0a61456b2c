// Stand-in for libpag (org.libpag; served, but it needs a native library the JVM cannot load): PAGFile.
package org.libpag;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/** A PAG animation file; here only its name is kept, nothing is decoded. */
public class PAGFile {
    private final String path;

    private PAGFile(String path) {
        this.path = path;
    }

    /** The asset at path, or null when there is none. */
    public static PAGFile Load(AssetManager manager, String path) {
        // Any asset that opens loads, undecoded; libpag parses the file first.
        try (InputStream in = manager.open(path)) {
            return new PAGFile(path);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "PAGFile " + path;
    }
}
