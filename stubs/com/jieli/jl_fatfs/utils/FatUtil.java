// Stand-in for the JieLi watch SDK (jl_fatfs): maps a local file to its path on the watch's file system.
package com.jieli.jl_fatfs.utils;

import java.io.File;

public class FatUtil {
    public static String getFatFilePath(String localPath) {
        return "/" + new File(localPath).getName().toUpperCase();
    }
}
