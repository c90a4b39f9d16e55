package core.detector.model.types;

/**
 * Severity the native collision detector gives an event (its C++ enum, as SWIG maps it). value is
 * the integer the native side stores; constants take 0, 1, ... in declaration order.
 */
public enum Severity {
  Low(0),
  Medium(1),
  High(2);

  public final int value;

  Severity(int value) {
    this.value = value;
  }

  /** The constant whose value is the given integer; an unknown value throws IllegalArgumentException. */
  public static Severity fromValue(int value) {
    for (Severity s : values()) {
      if (s.value == value) {
        return s;
      }
    }
    throw new IllegalArgumentException("No enum " + Severity.class + " with value " + value);
  }
}
