package unnamed;

import net.lingala.zip4j.model.FileHeader;

/**
 * One entry of a vault archive as the browse screens list it: its path inside the archive and
 * whether it is a folder.
 */
public final class ZipEntryHeader {
    public final String fileName;
    public final boolean directory;
    final FileHeader header;

    ZipEntryHeader(FileHeader header) {
        this.header = header;
        this.fileName = header.getFileName();
        this.directory = header.isDirectory();
    }
}
