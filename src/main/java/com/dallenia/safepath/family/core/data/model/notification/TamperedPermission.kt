/*
 * Declares TamperedPermission, a class with no state or members of its own.
 */
package com.dallenia.safepath.family.core.data.model.notification

class TamperedPermission
