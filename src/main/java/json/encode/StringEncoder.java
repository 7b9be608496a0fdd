package json.encode;

import java.io.IOException;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

/**
 * Default value encoder of {@link JsonEncoderBuilder} for String: writes it as a JSON string.
 */
public final class StringEncoder implements ValueEncoder<String> {
  @Override
  public final void encode(String value, ValueEncoderContext context) throws IOException {
    context.add(value);
  }
}
