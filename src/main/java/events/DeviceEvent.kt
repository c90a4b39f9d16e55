package events

/**
 * An event about the account's devices, posted on the event bus; type names what happened, for
 * example "DEVICE_DELETED" or "CIRCLE_NEW_LOCAL_NETWORK_DEVICE".
 */
open class DeviceEvent(val type: String)
