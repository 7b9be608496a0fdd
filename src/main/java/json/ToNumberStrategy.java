package json;

import java.io.IOException;

import com.google.gson.stream.JsonReader;

/**
 * Strategy for reading numbers from JSON.
 */
public interface ToNumberStrategy {
  /**
   * Reads a number from a JSON value.
   *
   * @param in JSON reader to read a number from.
   * @return the read number.
   * @throws IOException if reading failed
   */
  Number readNumber(JsonReader in) throws IOException;
}
