/*
 * InputStream over one protobuf message that stays unserialized until bytes are requested. The
 * stream holds the message until a drain or read consumes it. Partial reads switch it to a
 * ByteArrayInputStream of the serialized bytes. drainTo writes the message straight to a target.
 * read into an array serializes directly into the caller's array when the whole message fits, and
 * otherwise falls back to the buffer. After consumption the message field is null, so getMessage
 * throws.
 */
package proto.stream;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import rpc.DrainableStream;
import rpc.KnownLengthStream;

public final class ProtoInputStream extends InputStream implements DrainableStream, KnownLengthStream {
  /**
   * Stays non-null until the first read or drain. ProtoIo's marshaller checks this to hand the
   * message back without parsing it.
   */
  public MessageLite message;
  public final Parser<?> parser;
  public ByteArrayInputStream buffer;

  public ProtoInputStream(MessageLite message, Parser<?> parser) {
    this.message = message;
    this.parser = parser;
  }

  public MessageLite getMessage() {
    if (message != null) {
      return message;
    }
    throw new IllegalStateException("message not available");
  }

  public Parser<?> getParser() {
    return parser;
  }

  @Override
  public int drainTo(OutputStream target) throws IOException {
    int written;
    if (message != null) {
      written = message.getSerializedSize();
      message.writeTo(target);
      message = null;
    } else if (buffer != null) {
      // Drains whatever remains after earlier reads. The long byte count is narrowed to int.
      written = (int) ProtoIo.copy(buffer, target);
      buffer = null;
    } else {
      written = 0;
    }
    return written;
  }

  @Override
  public int available() {
    if (message != null) {
      // Before any read this is the full serialized size, and ProtoIo reads it as the stream's
      // known length.
      return message.getSerializedSize();
    } else if (buffer != null) {
      return buffer.available();
    } else {
      return 0;
    }
  }

  @Override
  public int read() {
    if (message != null) {
      buffer = new ByteArrayInputStream(message.toByteArray());
      message = null;
    }
    if (buffer != null) {
      return buffer.read();
    }

    return -1;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    if (message != null) {
      int size = message.getSerializedSize();
      // An empty message ends the stream at once and drops both sources.
      if (size == 0) {
        message = null;
        buffer = null;
        return -1;
      }
      // Example: with size 10 and len 16, 10 bytes are written at off and 10 is returned. With len
      // 4, the message is serialized into the buffer and its first 4 bytes are returned.
      if (len >= size) {
        CodedOutputStream stream = CodedOutputStream.newInstance(b, off, size);
        message.writeTo(stream);
        stream.flush();
        // checkNoSpaceLeft confirms that exactly size bytes were written into the slice.
        stream.checkNoSpaceLeft();

        message = null;
        buffer = null;
        return size;
      } else {
        buffer = new ByteArrayInputStream(message.toByteArray());
        message = null;
      }
    }
    if (buffer != null) {
      return buffer.read(b, off, len);
    }

    return -1;
  }
}
