package timer

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A screen's refresh clock: after the first delay and then every period, the elapsed time in
 * milliseconds since the start is set on the live data, on the main thread. A screen clears the
 * value once it has handled a tick. The clock stops with the view model.
 */
class TimerViewModel : ViewModel() {
    private val handler = Handler(Looper.getMainLooper())
    private val timerLiveData = MutableLiveData<Long?>()
    private var tick: Runnable? = null

    fun getTimerLiveData(): MutableLiveData<Long?> = timerLiveData

    fun startTimer(delay: Long, period: Long) {
        stopTimer()
        val start = System.currentTimeMillis()
        val next = object : Runnable {
            override fun run() {
                timerLiveData.value = System.currentTimeMillis() - start
                handler.postDelayed(this, period)
            }
        }
        tick = next
        handler.postDelayed(next, delay)
    }

    override fun onCleared() {
        stopTimer()
    }

    fun elapsedTime(): LiveData<Long?> = timerLiveData

    fun stopTimer() {
        tick?.let { handler.removeCallbacks(it) }
        tick = null
    }
}
