/*
 * Builder for a record message in which every setter first calls copyOnWrite and then writes one
 * field into the wrapped instance through a static ProtoRecord writer. Any new setter should keep
 * the same order, because the write goes to whatever this.instance refers to once copyOnWrite has
 * returned.
 */
package unnamed;

public final class ProtoBuilder extends MessageBuilderBase implements ProtoRecordView {
  public final void setHeaderData(ByteData data) {
    copyOnWrite();
    // The cast assumes this builder wraps a ProtoRecord; an instance of any other type throws
    // ClassCastException.
    ProtoRecord.writeHeaderData((ProtoRecord) this.instance, data);
  }

  public final void setBodyData(ByteData data) {
    copyOnWrite();
    ProtoRecord.writeBodyData((ProtoRecord) this.instance, data);
  }

  public final void setVersion(int value) {
    copyOnWrite();
    ProtoRecord.writeVersion((ProtoRecord) this.instance, value);
  }

  public final void setState(RecordState state) {
    copyOnWrite();
    ProtoRecord.writeState((ProtoRecord) this.instance, state);
  }

  public final void setOptions(RecordOptions options) {
    copyOnWrite();
    ProtoRecord.writeOptions((ProtoRecord) this.instance, options);
  }

  public final void setTrailerData(ByteData data) {
    copyOnWrite();
    ProtoRecord.writeTrailerData((ProtoRecord) this.instance, data);
  }

  public final void setCount(int value) {
    copyOnWrite();
    ProtoRecord.writeCount((ProtoRecord) this.instance, value);
  }

  public final void setKeyData(ByteData data) {
    copyOnWrite();
    ProtoRecord.writeKeyData((ProtoRecord) this.instance, data);
  }

  public final void setAttributes(RecordAttributes attributes) {
    copyOnWrite();
    ProtoRecord.writeAttributes((ProtoRecord) this.instance, attributes);
  }

  /**
   * The default instance passed here becomes the builder's starting instance.
   */
  public ProtoBuilder(MessageBase defaultInstance) {
    super(defaultInstance);
  }
}
