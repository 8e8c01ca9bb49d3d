package unnamed;

import net.lingala.zip4j.core.HeaderReader;
import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipModel;
import net.lingala.zip4j.progress.ProgressMonitor;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * The folder vault's archive: zip4j's ZipFile with the fields the vault's tasks set and poll.
 * runInThread is handed to zip4j before each extraction, progressMonitor is the one zip4j
 * updates, and initialize() loads (or starts) the zip model that a ZipEngine adds files to.
 */
public final class ZipArchive {
    private final ZipFile zipFile;
    private final File file;
    public String charset;
    public boolean runInThread;
    public final ProgressMonitor progressMonitor;
    public ZipModel zipModel;

    public ZipArchive(String path) throws ZipException {
        this(new File(path));
    }

    public ZipArchive(File file) throws ZipException {
        this.file = file;
        zipFile = new ZipFile(file);
        progressMonitor = zipFile.getProgressMonitor();
    }

    public void initialize() throws ZipException {
        if (!file.exists()) {
            zipModel = new ZipModel();
            zipModel.setZipFile(file.getPath());
            zipModel.setFileNameCharset(charset);
            return;
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            zipModel = new HeaderReader(raf).readAllHeaders(charset);
            zipModel.setZipFile(file.getPath());
        } catch (IOException e) {
            throw new ZipException(e);
        }
    }

    public void setPassword(String password) throws ZipException {
        zipFile.setPassword(password);
    }

    public List<ZipEntryHeader> getFileHeaders() throws ZipException {
        List<ZipEntryHeader> entries = new ArrayList<>();
        for (Object header : zipFile.getFileHeaders()) {
            entries.add(new ZipEntryHeader((FileHeader) header));
        }
        return entries;
    }

    public boolean isEncrypted() throws ZipException {
        return zipFile.isEncrypted();
    }

    public void removeFile(ZipEntryHeader entry) throws ZipException {
        zipFile.removeFile(entry.header);
    }

    public void extractEntry(ZipEntryHeader entry, String destination) throws ZipException {
        zipFile.setRunInThread(runInThread);
        zipFile.extractFile(entry.header, destination);
    }

    public void extractAll(String destination) throws ZipException {
        zipFile.setRunInThread(runInThread);
        zipFile.extractAll(destination);
    }
}
