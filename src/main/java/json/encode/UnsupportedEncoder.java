package json.encode;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Fallback encoder of {@link JsonEncoder} that throws when no encoder is registered for a type.
 */
public final class UnsupportedEncoder implements ObjectEncoder<Object> {
  @Override
  public final void encode(Object obj, ObjectEncoderContext encoderContext)
      throws EncodingException {
    // When reached from JsonValueWriter, obj is never null, because null values are written as
    // JSON null before any encoder lookup.
    throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
  }
}
