package json.encode;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes objects as JSON using the encoders held by a {@link JsonEncoderBuilder}.
 *
 * @see JsonEncoderBuilder
 */
public final class JsonEncoder {
  public final JsonEncoderBuilder encoder;

  /**
   * @param object The object to encode to the Writer
   * @param writer Will receive the JSON serialized form
   */
  public final void encode(Object object, Writer writer)
      throws IOException {
    JsonEncoderBuilder builder = this.encoder;
    // A new writer is made per call, and the builder's maps are passed by reference, so later
    // registrations apply to later calls.
    JsonValueWriter jsonValueWriter = new JsonValueWriter(writer, builder.objectEncoders, builder.valueEncoders, builder.fallbackEncoder, builder.ignoreNullValues);
    jsonValueWriter.writeValue(object);
    // Throws IllegalStateException before flushing if the context is no longer open.
    jsonValueWriter.checkOpen();
    // Flushes output to the caller's Writer but does not close it.
    jsonValueWriter.jsonWriter.flush();
  }

  public JsonEncoder(JsonEncoderBuilder encoderBuilder) {
    this.encoder = encoderBuilder;
  }
}
