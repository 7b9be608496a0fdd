package json.encode;

import java.io.IOException;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

/**
 * Default value encoder of {@link JsonEncoderBuilder} for Boolean: writes it as true or false.
 */
public final class BooleanEncoder implements ValueEncoder<Boolean> {
  @Override
  public final void encode(Boolean value, ValueEncoderContext context) throws IOException {
    context.add(value.booleanValue());
  }
}
