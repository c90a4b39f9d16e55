/*
 * Declares an empty interface with no methods, fields or constants.
 */
package app.common2;

public interface CallBlockState {
}
