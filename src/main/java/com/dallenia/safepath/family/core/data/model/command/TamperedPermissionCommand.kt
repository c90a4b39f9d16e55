/*
 * A device command with no fields, only the tampered-permission tag.
 */
package com.dallenia.safepath.family.core.data.model.command

class TamperedPermissionCommand : DeviceCommand(DeviceCommandType.TamperedPermission)
