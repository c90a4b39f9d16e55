/*
 * Unchecked exception with only the implicit no-argument constructor, so it carries no message.
 */
package com.avast.android.utils.permission;

public class InsufficientPermissionException extends RuntimeException {

}
