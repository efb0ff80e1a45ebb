package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class ByteArrayLoadable implements LoadOperation {

  /** Describes the data to load. */
  public final DataRequest dataSpec;

  public final DataSourceWrapper dataSource;

  /** The loaded bytes, {@code null} until loading starts. */
  public byte[] data;

  /**
   * Creates an instance.
   *
   * @param dataSpec Describes the data to load.
   * @param source The source to read the data from.
   */
  public ByteArrayLoadable(DataRequest dataSpec, ReadableSource source) {
    LoadTracker.counter.getAndIncrement();
    this.dataSpec = dataSpec;
    this.dataSource = new DataSourceWrapper(source);
  }

  @Override
  public final void cancelLoad() {}
  @Override
  public final void load() throws IOException {
    // Reset total bytes read for this load.
    dataSource.bytesRead = 0;

    final DataSourceWrapper wrapper = dataSource;
    try {
      wrapper.open(dataSpec);
      int readResult = 0;
      // -1 marks the end of input.
      while (readResult != -1) {
        final int targetOffset = (int) wrapper.bytesRead;
        if (this.data == null) {
          this.data = new byte[1024];
        } else if (targetOffset == this.data.length) {
          this.data = Arrays.copyOf(this.data, this.data.length * 2);
        }
        // Read into the buffer.
        readResult = wrapper.read(this.data, targetOffset, this.data.length - targetOffset);
      }
    } finally {
      try {
        wrapper.close();
      } catch (IOException e) {
        // Ignored.
      }
    }
  }
}
