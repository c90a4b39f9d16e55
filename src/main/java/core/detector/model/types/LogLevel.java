package core.detector.model.types;

/**
 * Lowest level the native detector's logger passes to its sink (its C++ enum, as SWIG maps it),
 * one per CLoggerSinkIf method. value is the integer the native side stores; constants take 0, 1,
 * ... in declaration order.
 */
public enum LogLevel {
  Debug(0),
  Info(1),
  Warn(2),
  Error(3);

  public final int value;

  LogLevel(int value) {
    this.value = value;
  }
}
