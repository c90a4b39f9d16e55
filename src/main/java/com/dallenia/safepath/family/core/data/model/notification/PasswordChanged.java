package com.dallenia.safepath.family.core.data.model.notification;

/**
 * A password is never sent via this object.
 */
public class PasswordChanged {
}
