package welratec.trakzee.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.eagleeye.gps.R

/** The sign-up screen that login opens; its form is not part of this program. */
class SignUpActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.sign_up)
    }
}
