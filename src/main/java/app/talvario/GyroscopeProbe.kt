/*
 * A Callable whose result depends on its type code: 0 answers whether the device has a gyroscope
 * sensor, and any other value returns RxJava's single-thread scheduler. The companion holds one
 * shared instance of each kind, and callers receive Any and must cast it.
 */
package app.talvario

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import app.resources4.BaseApplication
import java.util.concurrent.Callable

class GyroscopeProbe(private val type: Int) : Callable<Any> {

    override fun call(): Any {
        when (type) {
            0 -> {
                // Reads DriveManager's flag; the value is not used.
                DriveManager.sdkInitialized
                // A Boolean: true when the application's SensorManager reports a default gyroscope
                // sensor, false when it returns null.
                return (BaseApplication.instance.applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
                    .getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null
            }
            else -> {
                // Reads the scheduler field; the value is not used.
                io.reactivex.rxjava3.schedulers.Schedulers.single()
                return io.reactivex.rxjava3.schedulers.Schedulers.single()
            }
        }
    }

    companion object {
        val gyroscopeProbe = GyroscopeProbe(0)
        val defaultProbe = GyroscopeProbe(1)
    }
}
