package timer

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A repeating timer for a screen: after the delay, and then every period, elapsedTime gets the
 * milliseconds since the timer started. It stops when the screen's view model is cleared.
 */
class TimerViewModel : ViewModel() {
    private val handler = Handler(Looper.getMainLooper())
    private val elapsed = MutableLiveData<Long>()
    private var tick: Runnable? = null

    fun elapsedTime(): LiveData<Long> = elapsed

    /** The same ticks, which a screen clears once it has handled one. */
    fun getTimerLiveData(): MutableLiveData<Long> = elapsed

    fun startTimer(delay: Long, period: Long) {
        stopTimer()
        val start = System.currentTimeMillis()
        val next = object : Runnable {
            override fun run() {
                elapsed.value = System.currentTimeMillis() - start
                handler.postDelayed(this, period)
            }
        }
        tick = next
        handler.postDelayed(next, delay)
    }

    fun stopTimer() {
        tick?.let { handler.removeCallbacks(it) }
        tick = null
    }

    override fun onCleared() = stopTimer()
}
