package geocoding

/**
 * The address lookup under the name several screens import; it is the same interface as
 * [Geocoder2] (coordinates to an address, text to candidate addresses).
 */
typealias Geocoder = Geocoder2
