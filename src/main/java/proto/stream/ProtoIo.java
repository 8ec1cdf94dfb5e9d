/*
 * Protobuf marshalling for an RPC layer. marshallerFor wraps a default instance in a
 * ProtoMarshaller, which turns messages into ProtoInputStreams and parses streams back into
 * messages. parse first hands back the message of an unread ProtoInputStream that has the same
 * parser. Known-length streams of up to 4 MiB are read into a per-thread cached buffer,
 * zero-length ones yield the default instance, and all other input is parsed from the stream
 * directly. Every parse uses the shared extensionRegistry and must end on a clean message
 * boundary.
 */
package proto.stream;

import com.google.common.base.Preconditions;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rpc.CallDescriptor;
import rpc.CallStatus;
import rpc.KnownLengthStream;

/**
 * Protobuf marshalling and stream helpers.
 */
public final class ProtoIo {

  /**
   * Starts as the empty registry. The field is volatile, so a registry assigned on one thread is
   * seen by parses running on other threads.
   */
  public static volatile ExtensionRegistryLite extensionRegistry =
      ExtensionRegistryLite.getEmptyRegistry();

  /**
   * Produce a {@code StreamMarshaller} for the given protobuf instance.
   */
  public static <T extends MessageLite> CallDescriptor.StreamMarshaller<T> marshallerFor(T defaultInstance) {
    return new ProtoMarshaller<>(defaultInstance);
  }

  /**
   * Copies the data from the given InputStream into the given OutputStream.
   *
   * @param inputStream the InputStream to read from
   * @param outputStream the OutputStream to write to
   */
  public static long copy(InputStream inputStream, OutputStream outputStream)
      throws IOException {
    Preconditions.checkNotNull(inputStream, "inputStream cannot be null!");
    Preconditions.checkNotNull(outputStream, "outputStream cannot be null!");
    long written = 0;
    // Copies in 8 KiB chunks. The return value is the total number of bytes written, which is 0
    // for an empty stream.
    byte[] buffer = new byte[8192];

    int size;
    while ((size = inputStream.read(buffer)) != -1) {
      outputStream.write(buffer, 0, size);
      written += size;
    }
    return written;
  }

  public static final class ProtoMarshaller<T extends MessageLite> implements CallDescriptor.StreamMarshaller {
    public final T defaultInstance;
    public final Parser<T> parser;

    public ProtoMarshaller(T defaultInstance) {
      this.defaultInstance = defaultInstance;
      // The parser is cast unchecked to T. parse compares this exact object by reference.
      parser = (Parser<T>) defaultInstance.getParserForType();
    }

    @Override
    public InputStream stream(Object value) {
      // The cast is unchecked, so the value is passed on as the marshaller's message type without
      // a runtime check here.
      return toStream((T) value);
    }

    public InputStream toStream(T message) {
      return new ProtoInputStream(message, parser);
    }

    @Override
    public T parse(InputStream stream) {
      // Reference comparison: only a stream built with this same parser object can return its
      // message directly, skipping serialization and parsing.
      if (stream instanceof ProtoInputStream && ((ProtoInputStream) stream).getParser() == parser) {
        try {
          // If the stream was already read, getMessage throws, and the code falls through to
          // parsing the remaining bytes.
          return (T) ((ProtoInputStream) stream).getMessage();
        } catch (IllegalStateException ignored) {
          // Stream must have been read from.
        }
      }
      CodedInputStream cis;
      try {
        if (stream instanceof KnownLengthStream) {
          // Known-length streams up to 4 MiB are read fully into a reusable per-thread buffer.
          int size = stream.available();
          // 4194304 is 4 MiB. For example, a 1,000-byte stream is copied into the cached buffer,
          // while a 5,000,000-byte stream is parsed from the stream itself.
          if (size > 0 && size <= 4194304) {
            Reference<byte[]> ref = bufferCache.get();
            byte[] buf;
            // A new buffer is allocated when there is no cache entry, when the weakly held array
            // was collected, or when the array is smaller than size. Because the array is replaced
            // only when it is too small, the cached buffer per thread only grows.
            if (ref == null || (buf = ref.get()) == null || buf.length < size) {
              buf = new byte[size];
              bufferCache.set(new WeakReference<byte[]>(buf));
            }

            int remaining = size;
            // Loops because read may return fewer bytes than requested. For example, with size
            // 100, reads of 60 and then 40 end with remaining at 0.
            while (remaining > 0) {
              int position = size - remaining;
              int count = stream.read(buf, position, remaining);
              if (count == -1) {
                break;
              }
              remaining -= count;
            }

            // The stream ended before its advertised size. For example, size 100 with only 70
            // bytes read reports "size inaccurate: 100 != 70".
            if (remaining != 0) {
              int position = size - remaining;
              throw new RuntimeException("size inaccurate: " + size + " != " + position);
            }
            cis = CodedInputStream.newInstance(buf, 0, size);
          } else if (size == 0) {
            // A known-length stream with no bytes parses as the default instance without being
            // read.
            return defaultInstance;
          } else {
            // Sizes above 4 MiB, or negative sizes, leave parsing to a CodedInputStream built over
            // the stream itself.
            cis = null;
          }
        } else {
          cis = null;
        }
      } catch (IOException ex) {
        // I/O failures are rethrown unchecked because parse declares no checked exceptions.
        throw new RuntimeException(ex);
      }
      if (cis == null) {
        cis = CodedInputStream.newInstance(stream);
      }

      // Pre-create the CodedInputStream so that we can remove the size limit restriction
      // when parsing.
      cis.setSizeLimit(Integer.MAX_VALUE);

      try {
        return parseFrom(cis);
      } catch (InvalidProtocolBufferException ipbe) {
        // Malformed bytes become an INTERNAL call status runtime exception, with the protobuf
        // error as its cause.
        throw CallStatus.INTERNAL.withDescription("Invalid protobuf byte sequence")
            .withCause(ipbe).asRuntimeException();
      }
    }

    /**
     * Helper for parsing an instance from a CodedInputStream.
     */
    public final T parseFrom(CodedInputStream cis) throws InvalidProtocolBufferException {
      // Uses whatever registry extensionRegistry holds at the moment of the call.
      T message = parser.parseFrom(cis, extensionRegistry);
      try {
        // checkLastTagWas(0) requires the input to end cleanly rather than on a group-end tag. On
        // failure, the partly parsed message is attached to the exception.
        cis.checkLastTagWas(0);
      } catch (InvalidProtocolBufferException ipbe) {
        ipbe.setUnfinishedMessage(message);
        throw ipbe;
      }
      return message;
    }

    /**
     * Cache for re-usable buffer.
     */
    public static final ThreadLocal<Reference<byte[]>> bufferCache =
        new ThreadLocal<Reference<byte[]>>();
  }
}
