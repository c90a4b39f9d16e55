package supplied

/** A fresh value handed out by a ValueSupplier; each instance is distinct (identity equality). */
class SuppliedValue
