package app.firmware

import events.EventLogger

/**
 * Ignores its argument; each call logs FIRMWARE_UPGRADE_STARTED to the manager's eventBus.
 */
class FirmwareStartedConsumer<T>(private val manager: FirmwareUpgradeManager) : fr.e_2<er.c_2> {
    override fun accept(t: er.c_2) {
        EventLogger.logEvent("FIRMWARE_UPGRADE_STARTED", manager.eventBus)
    }
}
