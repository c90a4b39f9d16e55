package core.detector.model.types;

/**
 * Kinds of events the native collision detector reports (its C++ enum, as SWIG maps it). value is
 * the integer the native side stores; constants take 0, 1, ... in declaration order.
 */
public enum EventType {
  Accident(0),
  NearAccident(1);

  public final int value;

  EventType(int value) {
    this.value = value;
  }
}
