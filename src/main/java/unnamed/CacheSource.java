package unnamed;

/**
 * One source of a cache configuration: its tag, index, mode, timestamp and file name.
 */
public class CacheSource {
    /**
     * Plain mutable fields with no checks; only index and fileName have getters.
     */
    public String tag;
    public int index;
    public int mode;
    public long timestamp;
    public String fileName;

    public int getIndex() {
        return this.index;
    }

    public String getFileName() {
        return this.fileName;
    }
}
