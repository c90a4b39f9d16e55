/*
 * Reports the start of a firmware upgrade: on subscription it logs the FIRMWARE_UPGRADE_STARTED
 * event to the manager's event bus and ignores the Disposable.
 */
package app.firmware

import events.EventLogger

class FirmwareStartedConsumer<T : Any>(private val manager: FirmwareUpgradeManager) : io.reactivex.rxjava3.functions.Consumer<io.reactivex.rxjava3.disposables.Disposable> {
    override fun accept(t: io.reactivex.rxjava3.disposables.Disposable) {
        EventLogger.logEvent("FIRMWARE_UPGRADE_STARTED", manager.eventBus)
    }
}
