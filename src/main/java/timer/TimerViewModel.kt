package timer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Timer
import java.util.TimerTask

/**
 * A screen's refresh clock: after the first delay and then every period, the elapsed time in
 * milliseconds since the start is posted to the live data. A screen clears the value once it has
 * handled a tick. The clock stops with the view model.
 */
class TimerViewModel : ViewModel() {
    private val timerLiveData = MutableLiveData<Long?>()
    private var timer: Timer? = null

    fun getTimerLiveData(): MutableLiveData<Long?> = timerLiveData

    fun startTimer(delay: Long, period: Long) {
        timer?.cancel()
        val start = System.currentTimeMillis()
        timer = Timer(true).apply {
            schedule(object : TimerTask() {
                override fun run() {
                    timerLiveData.postValue(System.currentTimeMillis() - start)
                }
            }, delay, period)
        }
    }

    override fun onCleared() {
        stopTimer()
    }

    fun elapsedTime(): LiveData<Long?> = timerLiveData

    fun stopTimer() {
        timer?.cancel()
        timer = null
    }
}
