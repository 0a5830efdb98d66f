package helper

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import welratec.trakzee.models.MqttLiveData

/**
 * The live feed of one vehicle's positions (MQTT on the device): each message the feed delivers is
 * read into MqttLiveData and handed to the listener on the main thread. No MQTT client is served
 * here, so nothing connects to a broker: connect only marks the feed as wanted, and the messages
 * come through onMessage.
 */
class NetworkUtils(private val vehicleId: Int, private val listener: ConnectionListener) {
    interface ConnectionListener {
        fun onMqttData(response: MqttLiveData)
    }

    private var connected = false
    private val handler = Handler(Looper.getMainLooper())

    fun isConnected() = connected

    fun connect() {
        connected = true
    }

    fun disconnect() {
        connected = false
    }

    /** One message of the feed (JSON); dropped while disconnected. */
    fun onMessage(json: String) {
        if (!connected) return
        val data = Gson().fromJson(json, MqttLiveData::class.java) ?: return
        handler.post { listener.onMqttData(data) }
    }
}
