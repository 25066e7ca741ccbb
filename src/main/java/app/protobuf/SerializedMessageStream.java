package app.protobuf;

import stream.SizedStream;

import com.google.protobuf.A0_2;
import com.google.protobuf.r;
import com.google.protobuf.s0_2;
import com.google.protobuf.u_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

/**
 * Serializes the message lazily. Until the first read, message holds the data. After that it is
 * null and partial holds the bytes still to be returned. When both are null the stream is at its
 * end.
 */
public final class SerializedMessageStream extends InputStream implements SizedStream {

    public s0_2 message;

    public final A0_2 parser;

    public ByteArrayInputStream partial;

    public SerializedMessageStream(s0_2 message, A0_2 parser) {
        this.message = message;
        this.parser = parser;
    }

    @Override // java.io.InputStream
    public final int available() {
        // Before any read this reports the full serialized size. After that it reports the bytes
        // left in partial, or 0 once both are cleared.
        s0_2 current = this.message;
        if (current != null) {
            return current.getSerializedSize();
        }
        ByteArrayInputStream byteArrayInputStream = this.partial;
        return byteArrayInputStream != null ? byteArrayInputStream.available() : 0;
    }

    @Override // java.io.InputStream
    public final int read() {
        s0_2 current = this.message;
        if (current != null) {
            // A single-byte read serializes the whole message once. This and later reads then
            // drain partial.
            this.partial = new ByteArrayInputStream(current.toByteArray());
            this.message = null;
        }
        ByteArrayInputStream byteArrayInputStream = this.partial;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.read();
        }
        return -1;
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        s0_2 current = this.message;
        if (current != null) {
            int serializedSize = current.getSerializedSize();
            // An empty message produces no bytes. The stream goes straight to end of stream with
            // both fields cleared.
            if (serializedSize == 0) {
                this.message = null;
                this.partial = null;
                return -1;
            }
            if (length >= serializedSize) {
                // The whole message fits: serialize it straight into the caller's buffer
                Logger logger = u_2.d;
                r output = new r(buffer, offset, serializedSize);
                this.message.writeTo(output);
                if (output.Q0() != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                this.message = null;
                this.partial = null;
                return serializedSize;
            }
            // The caller's buffer is too small, so the message is serialized once into partial and
            // the rest is served across later calls.
            this.partial = new ByteArrayInputStream(this.message.toByteArray());
            this.message = null;
        }
        ByteArrayInputStream byteArrayInputStream = this.partial;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.read(buffer, offset, length);
        }
        return -1;
    }
}
