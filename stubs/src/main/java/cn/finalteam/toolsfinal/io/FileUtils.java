// Stand-in for toolsfinal's file helpers (cn.finalteam.toolsfinal, not served by any registry).
package cn.finalteam.toolsfinal.io;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileUtils {
    /**
     * Moves a file, making the destination's folders; fails if the destination exists.
     */
    public static void moveFile(File srcFile, File destFile) throws IOException {
        if (!srcFile.isFile()) {
            throw new IOException("Source '" + srcFile + "' is not a file");
        }
        if (destFile.exists()) {
            throw new IOException("Destination '" + destFile + "' already exists");
        }
        File parent = destFile.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create folder '" + parent + "'");
        }
        // Files.move renames when it can and copies then deletes across file systems.
        Files.move(srcFile.toPath(), destFile.toPath());
    }
}
