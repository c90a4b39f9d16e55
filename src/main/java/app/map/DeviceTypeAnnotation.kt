package app.map

/**
 * A device's marker with its info window on the profile map: the annotation
 * [MapDeviceMarkerProvider] builds for each device, [io.DeviceInfoBoxPresenter].
 */
typealias DeviceTypeAnnotation = io.DeviceInfoBoxPresenter
