package location

/**
 * A location engine the app's location code is written against; [LocationEngineCommonCompat]
 * adapts a Mapbox compat engine to it.
 */
interface LocationEngineCommon
