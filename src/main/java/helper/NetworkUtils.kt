package helper

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import welratec.trakzee.models.MqttLiveData

/**
 * The live feed of one vehicle's positions: an MQTT client on the broker at mqttHost ("ip:port"),
 * subscribed to the topic vehicle/<vehicleId>. Each message (JSON) is read into MqttLiveData and
 * handed to the listener on the main thread.
 */
class NetworkUtils(
    private val vehicleId: Int,
    private val listener: ConnectionListener,
    private val mqttHost: String,
    private val mqttUserName: String,
    private val mqttPassword: String
) {
    interface ConnectionListener {
        fun onMqttData(response: MqttLiveData)
    }

    private val handler = Handler(Looper.getMainLooper())

    /** Whether the screen still wants the feed; a connection that completes after disconnect() is closed again. */
    private var wanted = false

    /** One client for the screen: connecting again while it connects or is connected opens no second one. */
    private val client by lazy {
        MqttAsyncClient("tcp://$mqttHost", MqttAsyncClient.generateClientId(), MemoryPersistence()).apply {
            setCallback(object : MqttCallback {
                override fun connectionLost(cause: Throwable?) {
                    Log.d("Connection", "Live feed lost: $cause")
                }

                override fun messageArrived(topic: String, message: MqttMessage) {
                    val data = Gson().fromJson(String(message.payload), MqttLiveData::class.java) ?: return
                    handler.post { listener.onMqttData(data) }
                }

                override fun deliveryComplete(token: IMqttDeliveryToken?) {}
            })
        }
    }

    fun isConnected() = client.isConnected

    fun connect() {
        wanted = true
        val options = MqttConnectOptions()
        if (mqttUserName.isNotEmpty()) {
            options.userName = mqttUserName
            options.password = mqttPassword.toCharArray()
        }
        try {
            client.connect(options, null, object : IMqttActionListener {
                override fun onSuccess(token: IMqttToken) {
                    // Paho refuses disconnect() on its callback thread, where this runs; the main thread decides.
                    handler.post {
                        try {
                            if (wanted) client.subscribe("vehicle/$vehicleId", 1) else client.disconnect()
                        } catch (e: MqttException) {
                            Log.d("Connection", "Live feed: ${e.message}")
                        }
                    }
                }

                override fun onFailure(token: IMqttToken?, exception: Throwable?) {
                    Log.d("Connection", "Live feed not connected: $exception")
                }
            })
        } catch (e: MqttException) {
            // already connected or connecting
            Log.d("Connection", "Live feed: ${e.message}")
        }
    }

    fun disconnect() {
        wanted = false
        if (client.isConnected) client.disconnect()
    }
}
