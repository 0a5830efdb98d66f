package welratec.trakzee.main

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.eagleeye.gps.R
import utils.AppPreferences

/**
 * The main screen that sign-in opens. Its dashboard is not part of this program; it greets the
 * signed-in user and shows the warning that sign-in passes on.
 */
class BottomNavigationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bottom_navigation)
        findViewById<TextView>(R.id.tvWelcome).text =
            getString(R.string.welcome_user, AppPreferences(this).username)
        findViewById<TextView>(R.id.tvWarning).text = intent.getStringExtra("warningMessage").orEmpty()
    }
}
