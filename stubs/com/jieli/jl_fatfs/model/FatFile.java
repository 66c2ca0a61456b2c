// Stand-in for the JieLi watch SDK (jl_fatfs): a file on the watch.
package com.jieli.jl_fatfs.model;

public class FatFile {
    private final String path;

    public FatFile(String path) {
        this.path = path;
    }

    public String getPath() { return path; }

    public String getName() { return path.substring(path.lastIndexOf('/') + 1); }

    public boolean isFile() { return true; }
}
